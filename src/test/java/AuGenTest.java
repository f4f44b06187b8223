/*
 * Drives the AuGen window in developer mode ("-d") as a user would, through the Gui helpers. These
 * click menu items and buttons, set fields on the event thread, and answer dialogs and file
 * choosers. One window is started once and shared by every test, so each test first selects its
 * own tab. Each test also leaves behind tab contents and picture entries that later tests must
 * tolerate. Files are written into a fresh temporary directory per test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// AuGen im Entwicklermodus, bedient wie von einem Nutzer
class AuGenTest
{
 /**
  * Shared by all test methods; created once in start and never reset between tests.
  */
 static AuGen f;
 @TempDir File dir;

 @BeforeAll static void start() throws Exception {f = Gui.start("-d");}

 /**
  * Selects tab i on the event thread before returning it, so that tab's components are showing
  * when the test works on them.
  */
 static AufgabenTab tab(int i) throws Exception {Gui.edt(() -> f.taufgaben.setSelectedIndex(i)); return f.tabs[i];}

 // die Zahl, die in der Lösung an der Stelle von "?" steht
 static String loesung(Aufgabe a)
 {
  // Splits question and solution at single spaces and returns the solution word at the position of
  // "?". This relies on both texts having the same word count. For example, "3 x ? = 12" against
  // "3 x 4 = 12" gives "4". Without any "?", the test fails and shows the question text.
  String[] o = a.ausgabe(false," ").split(" "), l = a.ausgabe(true," ").split(" ");
  for (int i = 0; i < o.length; i++) if (o[i].equals("?")) return l[i];
  return fail(a.ausgabe(false," "));
 }

 @Test
 void fenster() throws Exception
 {
  // Title and tab count expected in developer mode; the last of the twenty tabs is titled "20".
  assertEquals("AuGen-Devel", f.getTitle());
  assertEquals(20, f.taufgaben.getTabCount());
  assertEquals("20", f.taufgaben.getTitleAt(19));
  assertNotNull(Gui.menue("Aufgaben", "Deutsch", "Buchstaben"));   // alle Typen im Entwicklermodus
  assertTrue(tab(0).vermutung.isShowing() && f.tabs[0].ueberpruefen.isShowing());
 }

 @Test
 void aufgabeStellenUndPruefen() throws Exception
 {
  AufgabenTab t = tab(0);
  Gui.klick(Gui.menue("Aufgaben", "Mathematik I", "Kleines Einmaleins"));
  assertEquals("Kleines Einmaleins", t.aufgabe.name());
  assertTrue(t.pparameter.getComponentCount() > 0);
  assertTrue(t.displaylsg.getText().contains(loesung(t.aufgabe)));
  Set<String> s = new HashSet<>();
  // Twenty new tasks must not all display identically, so the set of display texts has to hold
  // more than one entry.
  for (int i = 0; i < 20; i++) {Gui.klick(t.neueaufgabe); s.add(t.displayaufg.getText());}
  assertTrue(s.size() > 1);
  // The right answer turns the guess green. A wrong one ("-1") turns it red and makes the rating
  // mention "falsch".
  Gui.edt(() -> t.vermutung.setText(loesung(t.aufgabe)));
  Gui.klick(t.ueberpruefen);
  assertEquals(f.GRUEN, t.vermutung.getForeground());
  Gui.edt(() -> t.vermutung.setText("-1"));
  Gui.klick(t.ueberpruefen);
  assertEquals(f.ROT, t.vermutung.getForeground());
  assertTrue(t.bewertung.getText().contains("falsch"));
  Gui.edt(() -> t.vermutung.setText(""));
  assertEquals(t.cvermutung, t.vermutung.getForeground());        // Ändern macht wieder schwarz
  Gui.edt(() -> t.vermutung.postActionEvent());                    // Enter bei leerer Eingabe: neue Aufgabe
  assertEquals("", t.bewertung.getText());
  AufgabenTab t1 = f.tabs[1];                                       // Typ über die Auswahl im Reiter
  Gui.edt(() -> t1.atyp.setSelectedItem(t1.aufgaben[2]));
  // Choosing the third entry of the tab's type box makes aufgabentyp report index 2, and the
  // solution display then shows that task's HTML with its solution.
  assertEquals(2, t1.aufgabentyp());
  assertEquals(t1.aufgabe.htmlausgabe(true), t1.displaylsg.getText());
 }

 @Test
 void zuruecksetzen() throws Exception
 {
  AufgabenTab t = tab(2);
  Gui.klick(Gui.menue("Aufgaben", "Mathematik I", "Brüche"));
  BruchaufgabeG b = (BruchaufgabeG)t.aufgabe;
  // Moves a spinner and a check box away from their start values, so the reset menu item can be
  // seen restoring 20 and the selected state.
  Gui.edt(() -> {b.sbereich.setValue(55); b.add.setSelected(false);});
  Gui.klick(Gui.menue("Bearbeiten", "Zurücksetzen"));
  assertEquals(20, b.sbereich.getValue());
  assertTrue(b.add.isSelected());
 }

 @Test
 void text() throws Exception
 {
  AufgabenTab t = tab(3);
  Gui.edt(() -> {t.text.setText("Hallo Welt"); t.text.select(6, 10);});
  // The first toolbar button wraps the selection in [b]...[/b]; characters 6 to 10 of "Hallo Welt"
  // are "Welt".
  Gui.klick((AbstractButton)Gui.finde(f.getContentPane(), JToolBar.class).getComponent(0));
  assertEquals("Hallo [b]Welt[/b]", t.text.getText());
  Gui.edt(() -> t.text.setCaretPosition(0));
  Gui.klick(Gui.menue("Bearbeiten", "Hilfe einfügen"));
  // The inserted help goes in at caret position 0, with "-\n" breaks removed and the remaining
  // line breaks turned into spaces.
  assertTrue(t.text.getText().startsWith(t.aufgabe.hilfe().replace("-\n", "").replace("\n", " ")));
  Gui.edt(() -> {t.text.setText("a<b & [i]c[/i]\n[img01]"); t.text.select(0, 2);});
  // htmltext escapes < and &, turns [i] markers into HTML and line breaks into <br>, and leaves
  // picture markers such as [img01] as written.
  assertEquals("a&lt;b &amp; <i>c</i><br>[img01]", t.htmltext());
  Gui.klick(Gui.menue("Bearbeiten", "Ausschneiden"));
  // Cut removes the selected "a<", and Paste at the end of the text puts it back.
  assertEquals("b & [i]c[/i]\n[img01]", t.text.getText());
  Gui.edt(() -> t.text.setCaretPosition(t.text.getText().length()));
  Gui.klick(Gui.menue("Bearbeiten", "Einfügen"));
  assertTrue(t.text.getText().endsWith("a<"));
 }

 @Test
 void reiterSchiebenUndLoeschen() throws Exception
 {
  AufgabenTab t = tab(4);
  // Gives this tab task type 11, a text and a count of 3. Inserting a task then moves all of this
  // into the next tab and leaves an empty task here. Deleting moves it back and leaves the last
  // tab (index 19) empty.
  Gui.edt(() -> {t.parameter(11, false); t.neueaufgabe(); t.text.setText("vier"); t.azahl.setValue(3);});
  Gui.klick(Gui.menue("Bearbeiten", "Aufgabe einfügen"));
  assertTrue(t.aufgabe.keineaufgabe);
  assertEquals("", t.text.getText());
  assertEquals("Pythuramide", f.tabs[5].aufgabe.name());
  assertEquals("vier", f.tabs[5].text.getText());
  assertEquals(3, f.tabs[5].azahl());
  Gui.klick(Gui.menue("Bearbeiten", "Aufgabe löschen"));
  assertEquals("Pythuramide", t.aufgabe.name());
  assertEquals(3, t.azahl());
  assertTrue(f.tabs[19].aufgabe.keineaufgabe);
 }

 @Test
 void bilder() throws Exception
 {
  File png = new File(dir, "bild.png");
  ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
  AufgabenTab t = tab(6);
  // A table row must be selected for the picture buttons to act; after choosing row 0, the added
  // file shows up in bilder[0].
  Gui.edt(() -> f.tabelle.changeSelection(0, 0, false, false));
  Gui.klick(Gui.suche(f.pbilder, "Bild hinzufügen"));
  Gui.datei(png);
  assertEquals(png.getPath(), f.bilder[0].pfad());
  assertNotSame(f.nullbild, f.lkleinbild.getIcon());
  Gui.klick(Gui.suche(f.pbilder, "Bild einfügen"));
  assertEquals("[img01]", t.text.getText());
  Gui.klick(Gui.suche(f.pbilder, "Bild zeigen"));
  Window w = null;
  // Polls up to 100 times every 50 ms, about five seconds, for any window other than the main one
  // that is showing the picture.
  for (int i = 0; i < 100 && w == null; i++, Thread.sleep(50))
   for (Window x : Window.getWindows()) if (x != f && x.isShowing()) w = x;
  assertNotNull(w);
  w.dispose();
  Gui.klick(Gui.suche(f.pbilder, "Bild entfernen"));
  assertEquals("", f.bilder[0].pfad());
  assertSame(f.nullbild, f.lkleinbild.getIcon());
  // With no row selected, showing a picture only gives a message that mentions the table row.
  Gui.edt(() -> f.tabelle.clearSelection());
  Gui.klick(Gui.suche(f.pbilder, "Bild zeigen"));
  assertTrue(Gui.meldung().contains("Tabellenzeile"));
 }

 @Test
 void dateien() throws Exception
 {
  File png = new File(dir, "bild.png");
  ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
  AufgabenTab t = tab(0);
  Gui.klick(Gui.menue("Aufgaben", "Mathematik I", "Kleines Einmaleins"));
  EinmaleinsAufgabeG e = (EinmaleinsAufgabeG)t.aufgabe;
  // Changes settings on two tabs and in picture entry 4, so that saving and reopening can be
  // checked value by value.
  Gui.edt(() -> {e.r3.setSelected(false); t.text.setText("Text\neins"); t.azahl.setValue(2); t.zufall.setSelected(true); f.bilder[4].neu(png);
   f.tabs[1].parameter(2, true); ((BruchaufgabeG)f.tabs[1].aufgabe).sbereich.setValue(41);});
  Gui.klick(Gui.menue("Datei", "Datei speichern"));
  // The name "a" is chosen without a suffix; the save adds ".xml".
  Gui.datei(new File(dir, "a"));
  File a = new File(dir, "a.xml");
  assertTrue(a.exists());
  Gui.klick(Gui.menue("Datei", "Neu"));
  // Confirming "Neu" empties the tasks and the picture entries.
  Gui.antwort(JOptionPane.YES_OPTION);
  assertTrue(t.aufgabe.keineaufgabe);
  assertEquals("", f.bilder[4].pfad());
  Gui.klick(Gui.menue("Datei", "Datei öffnen"));
  Gui.datei(a);
  assertEquals("Kleines Einmaleins", t.aufgabe.name());
  assertFalse(((EinmaleinsAufgabeG)t.aufgabe).r3.isSelected());
  assertEquals("Text\neins", t.text.getText());
  assertEquals(2, t.azahl());
  assertTrue(t.zufall());
  assertEquals(png.getPath(), f.bilder[4].pfad());
  assertEquals(41, ((BruchaufgabeG)f.tabs[1].aufgabe).sbereich.getValue());
  // mit Bildern: Kopie neben der Datei, Liste zeigt die Kopie, Datei nennt sie ohne Pfad
  Gui.klick(Gui.menue("Datei", "mit Bildern speichern"));
  Gui.datei(new File(dir, "b.xml"));
  // Entry index 4 is copied as b05.png: the page's base name plus the two-digit index plus one,
  // with the source suffix kept.
  assertEquals(new File(dir, "b05.png").getPath(), f.bilder[4].pfad());
  assertTrue(Files.readString(new File(dir, "b.xml").toPath()).contains(">b05.png<"));
  File p = new File(dir, "x.y");                                    // Punkt im Ordnernamen: Endung und Kopie trotzdem neben der Datei
  p.mkdir();
  Gui.klick(Gui.menue("Datei", "mit Bildern speichern"));
  Gui.datei(new File(p, "c"));
  assertTrue(new File(p, "c.xml").exists());
  assertEquals(new File(p, "c05.png").getPath(), f.bilder[4].pfad());
  // Fehler: keine XML-Datei, unbekannter Typ, falscher Parameter, Bild fehlt
  Files.writeString(new File(dir, "x.xml").toPath(), "kein XML");
  Gui.klick(Gui.menue("Datei", "Datei öffnen"));
  Gui.datei(new File(dir, "x.xml"));
  assertTrue(Gui.meldung().startsWith("Fehler beim Laden"));
  // Replaces one task id with an unknown one and a Bruch parameter with the non-number "x".
  // Loading then names tabs 01 and 02 in its message, leaves tab 01 empty and resets tab 02 to its
  // start value 20. The tab text still loads.
  Files.writeString(a.toPath(), Files.readString(a.toPath()).replace("id=\"2023\"", "id=\"9999\"").replace(">41<", ">x<"));
  Gui.klick(Gui.menue("Datei", "Datei öffnen"));
  Gui.datei(a);
  assertEquals("01: Kleines Einmaleins\n02: Brüche", Gui.meldung().split(":\n")[1]);
  assertEquals(20, ((BruchaufgabeG)f.tabs[1].aufgabe).sbereich.getValue());   // Startwerte statt halber Parameter
  assertTrue(t.aufgabe.keineaufgabe);
  assertEquals("Text\neins", t.text.getText());
  // With the copied picture gone, opening b.xml reports that file's name.
  new File(dir, "b05.png").delete();
  Gui.klick(Gui.menue("Datei", "Datei öffnen"));
  Gui.datei(new File(dir, "b.xml"));
  assertTrue(Gui.meldung().contains("b05.png"));
 }

 @Test
 void hilfeUndEnde() throws Exception
 {
  // Tab 0 is selected so that the help for the task refers to its task.
  tab(0);
  Gui.klick(Gui.menue("Hilfe", "Allgemein"));
  assertEquals(Hilfe.augen, Gui.meldung());
  Gui.klick(Gui.menue("Hilfe", "zur Aufgabe"));
  assertTrue(Gui.meldung().contains(f.tabs[0].aufgabe.hilfe()));
  Gui.klick(Gui.menue("Hilfe", "Text und Bilder"));
  assertEquals(Hilfe.text, Gui.meldung());
  Gui.klick(Gui.menue("Hilfe", "Lizenz"));
  assertTrue(Gui.meldung().contains("GNU General"));
  Gui.klick(Gui.menue("Hilfe", "Über AuGen-Devel"));
  assertTrue(Gui.meldung().contains("vom 03.02.2025"));
  // The quit question mentions "beendet"; answering No keeps the window open.
  Gui.klick(Gui.menue("Datei", "Ende"));
  assertTrue(Gui.antwort(JOptionPane.NO_OPTION).contains("beendet"));
  assertTrue(f.isShowing());
 }
}
