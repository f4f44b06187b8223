/*
 * Starts AuGen in normal mode and produces worksheets two ways: through the window's worksheet
 * dialog and directly with Aufgabenblatt. The dialog is filled in through its spinner and its
 * plain text fields, taken in component order as task file, solution file and CSV file. The
 * written HTML, the pictures beside it and the CSV are then checked.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// AuGen im Normalmodus und die Aufgabenblätter
class BlattTest
{
 static AuGen f;
 @TempDir File dir;

 @BeforeAll static void start() throws Exception {f = Gui.start();}

 /**
  * Reads file n in directory d as one string.
  */
 static String lies(File d, String n) throws Exception {return Files.readString(new File(d, n).toPath());}

 // alle Bilder, auf die die Seite verweist, liegen neben ihr
 static int bilderDa(File d, String html)
 {
  // Resolves each img src against d and requires a non-empty file there. Returns the number of img
  // tags found, so task and solution pages can be compared.
  Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
  int n = 0;
  for (; m.find(); n++) assertTrue(new File(d, m.group(1)).length() > 0, m.group(1));
  return n;
 }

 @Test
 void normalmodus() throws Exception
 {
  assertEquals("AuGen", f.getTitle());
  assertEquals(20, f.taufgaben.getTabCount());
  assertNotNull(Gui.menue("Aufgaben", "Mathematik II", "Pythuramide"));
  assertNull(Gui.menue("Aufgaben", "Deutsch"));                  // Buchstaben nur im Entwicklermodus
  // In normal mode the guess field is not added to any container.
  assertNull(f.tabs[0].vermutung.getParent());
 }

 // Blattdialog ausfüllen: Anzahl, Aufgaben-, Lösungs- und CSV-Datei, dann erzeugen
 static void dialog(int anzahl, String a, String l, String csv) throws Exception
 {
  Gui.klick(Gui.menue("Aufgaben", "Aufgabenblätter erzeugen"));
  JDialog d = Gui.dialog();
  List<JTextField> t = new ArrayList<>();
  felder(d, t);
  // The first spinner found holds the number of sheets; text fields 0, 1 and 2 take task file,
  // solution file and CSV file.
  Gui.edt(() -> {Gui.finde(d, JSpinner.class).setValue(anzahl); t.get(0).setText(a); t.get(1).setText(l); t.get(2).setText(csv);});
  Gui.klick(Gui.suche(d, "erzeugen"));
 }

 static void felder(java.awt.Container c, List<JTextField> t)
 {
  // Counts only components whose class is exactly JTextField, so subclasses such as a spinner's
  // formatted editor field are skipped. The search is depth-first in component order.
  for (java.awt.Component x : c.getComponents())
   if (x.getClass() == JTextField.class) t.add((JTextField)x);
   else if (x instanceof java.awt.Container) felder((java.awt.Container)x, t);
 }

 @Test
 void aufgabenblaetter() throws Exception
 {
  File png = new File(dir, "bild.png");
  ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
  AufgabenTab[] t = f.tabs;
  Gui.edt(() -> {
   // Tab 0 gets marked-up text with a picture marker and count 2, tab 1 gets type 11 with random
   // order, and tab 2 is unnumbered; the picture goes into entry index 0.
   t[0].parameter(1, true); t[0].text.setText("[b]Fett[/b] & [img01]"); t[0].azahl.setValue(2);
   t[1].parameter(11, true); t[1].neueaufgabe(); t[1].zufall.setSelected(true);
   t[2].parameter(5, true); t[2].nummer.setSelected(false);
   f.bilder[0].neu(png);
  });
  // The solution file is given without a suffix; the test then reads loe.html.
  dialog(2, new File(dir, "auf.html").getPath(), new File(dir, "loe").getPath(), new File(dir, "t.csv").getPath());
  assertTrue(Gui.meldung().contains("erzeugt"));
  assertEquals(t[1].aufgabe.htmlausgabe(true), t[1].displaylsg.getText());   // Anzeige zeigt die Aufgabe, gegen die geprüft wird
  String a = lies(dir, "auf.html"), l = lies(dir, "loe.html");
  assertTrue(a.contains("Aufgabenblatt 2") && l.contains("L&ouml;sungsblatt 2"));
  // The task page is auf.html, so picture entry index 0 is copied as auf01.png and escaped text
  // sits next to it.
  assertTrue(a.contains("<b>Fett</b> &amp; <img src=\"auf01.png\""));
  assertTrue(a.contains("Aufgabe 2:") && !a.contains("Aufgabe 3:"));  // dritte ohne Nummer
  assertEquals(bilderDa(dir, a), bilderDa(dir, l));
  assertTrue(new File(dir, "auf1_2a.png").exists());                 // Pyramide von Reiter 2
  assertEquals(8, Files.readAllLines(new File(dir, "t.csv").toPath()).size());
  // A folder that does not exist makes writing fail; the dialog stays open and is then cancelled.
  dialog(1, new File(dir, "nix/auf.html").getPath(), new File(dir, "loe.html").getPath(), "");
  assertTrue(Gui.meldung().startsWith("Fehler beim Schreiben"));
  Gui.klick(Gui.suche(Gui.dialog(), "abbrechen"));
 }

 @Test
 void einzelaufgaben() throws Exception
 {
  Aufgabe[] a = {new EinmaleinsAufgabe(), new PythAufgabe()};
  // Builds a sheet directly from two task generators; speichern with 8 returns 0 here, and the
  // page must contain solutions and the files of its pictures.
  Aufgabenblatt b = new Aufgabenblatt(a, 100, Color.BLACK, Color.WHITE);
  assertEquals(0, b.speichern(new File(dir, "blatt.html").getPath(), 8));
  String s = lies(dir, "blatt.html");
  assertTrue(s.contains("L&ouml;sungen"));
  assertEquals(16, s.split("<table").length - 1);                  // 8 Aufgaben, 8 Lösungen
  bilderDa(dir, s);
 }
}
