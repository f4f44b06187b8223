import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

// Hilfen für die Oberflächentests: Programm starten, Menüs und Knöpfe auslösen, Dialoge beantworten
class Gui
{
 static AuGen fenster;

 // startet das Programm über main, einmal je Modus
 static AuGen start(String... args) throws Exception
 {
  SwingUtilities.invokeAndWait(() -> AuGen.main(args));
  return fenster = AuGen.fenster;
 }

 static void edt(Runnable r) throws Exception {SwingUtilities.invokeAndWait(r);}

 // auslösen, ohne auf modale Dialoge zu warten
 static void klick(AbstractButton b) throws Exception {SwingUtilities.invokeLater(b::doClick); edt(() -> {});}

 // Menüpunkt über seine Texte, z.B. menue("Datei", "Neu")
 static JMenuItem menue(String... pfad)
 {
  MenuElement m = fenster.getJMenuBar();
  for (String t : pfad)
  {
   MenuElement n = null;
   for (MenuElement e : (m instanceof JMenu ? ((JMenu)m).getPopupMenu() : m).getSubElements())
    if (e instanceof JMenuItem && ((JMenuItem)e).getText().equals(t)) n = e;
   if (n == null) return null;
   m = n;
  }
  return (JMenuItem)m;
 }

 // wartet auf einen sichtbaren Dialog, den jüngsten
 static JDialog dialog() throws Exception
 {
  for (int i = 0; i < 200; i++, Thread.sleep(50))
  {
   JDialog d = null;
   for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) d = (JDialog)w;
   if (d != null) return d;
  }
  return fail("kein Dialog");
 }

 static <T> T finde(Container c, Class<T> k)
 {
  for (Component x : c.getComponents())
  {
   if (k.isInstance(x)) return k.cast(x);
   if (x instanceof Container) {T t = finde((Container)x, k); if (t != null) return t;}
  }
  return null;
 }

 // Knopf über seinen Text
 static AbstractButton suche(Container c, String text)
 {
  for (Component x : c.getComponents())
  {
   if (x instanceof AbstractButton && text.equals(((AbstractButton)x).getText())) return (AbstractButton)x;
   if (x instanceof Container) {AbstractButton b = suche((Container)x, text); if (b != null) return b;}
  }
  return null;
 }

 // Meldung eines Hinweisdialogs lesen und ihn mit wert schließen
 static String antwort(int wert) throws Exception
 {
  JOptionPane p = finde(dialog(), JOptionPane.class);
  String text = String.valueOf(p.getMessage());
  edt(() -> p.setValue(wert));
  edt(() -> {});
  return text;
 }

 static String meldung() throws Exception {return antwort(JOptionPane.OK_OPTION);}

 // Dateiwahl mit f bestätigen
 static void datei(File f) throws Exception
 {
  JFileChooser c = finde(dialog(), JFileChooser.class);
  edt(() -> {c.setSelectedFile(f); c.approveSelection();});
  edt(() -> {});
 }
}
