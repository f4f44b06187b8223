/*
 * Manages one tab: a task type picked from the fixed array aufgaben, its parameter controls, the
 * sheet settings and a free text with simple bracket tags. neueaufgabe draws a fresh instance of
 * the current type and fills the task and solution displays, while parameter switches types by
 * swapping their controls in pparameter. schreiben and lesen turn a tab's state into an XML
 * element and back, which serves both for shifting tabs and for the file under the root "augen".
 * The field aufgabe must be set before any of these run.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//*-----------------------------------------------------------*
//|Klasse: AufgabenTab										  |
//|														  |
//|ein Reiter mit Aufgabe, Aufgabentext und Blattvorgaben     |
//*-----------------------------------------------------------*

public class AufgabenTab
{
 // alle Aufgabentypen, je Fach zusammenhängend
 Aufgabe aufgaben[] = {new KeineAufgabe(),
	new EinmaleinsAufgabeG(),new BruchaufgabeG(),new BruchVglAufgabeG(),new ExpAufgabeG(),
	new QuadrataufgabeG(),new RoemAufgabeG(),
	new QGlgAufgabeG(),new GAbstandsAufgabeG(),new GParOrthAufgabeG(),new RDreiecksAufgabeG(),new PythAufgabeG(),
	new FallAufgabeG(),
	new BuchstabenAufgabeG()};
 /**
  * Always one of the objects in aufgaben, so indexOf finds it by identity.
  */
 Aufgabe aufgabe;                           // aktuelle Aufgabe

 JComboBox<Aufgabe> atyp = new JComboBox<Aufgabe>();  // Aufgabenwahl
 JButton neueaufgabe = new JButton("neue Aufgabe");
 JLabel lazahl = new JLabel("    Teilaufgaben:");
 JSpinner azahl = new JSpinner(new SpinnerNumberModel(1,0,26,1)); // Teilaufgaben je Blatt
 JLabel lbilder = new JLabel("    Bilder:");
 JCheckBox bilder = new JCheckBox();        // Aufgabenbilder auf den Blättern
 JCheckBox nummer = new JCheckBox("Nummer"); // Aufgabe nummeriert
 JCheckBox zufall = new JCheckBox("Zufall"); // Platz auf dem Blatt zufällig
 JLabel spacer1a = new JLabel("    "), spacer2a = new JLabel("    ");
 JLabel spacer1l = new JLabel("    "), spacer2l = new JLabel("    ");
 JButton displayaufg = new JButton();       // Aufgabendisplay
 JButton displaylsg = new JButton();        // Lösungsdisplay
 JButton bewertung = new JButton();         // Bewertung der Eingabe
 JTextField vermutung = new JTextField(12); // Nutzereingabe
 Color cvermutung = vermutung.getForeground(); // normale Textfarbe der Eingabe
 JButton ueberpruefen = new JButton("überprüfen");
 JLabel protokoll = new JLabel();
 JTextArea text = new JTextArea(4,60);      // Aufgabentext
 JScrollPane stext = new JScrollPane(text);
 JPanel pparameter = new JPanel(new FlowLayout()); // Parameter der aktuellen Aufgabe


 //-------------------------------------------------------------------------
 // neue Aufgabe mit den aktuellen Parametern anzeigen
 //-------------------------------------------------------------------------
 void neueaufgabe()
 {
  // guiset runs before neu so the new task is drawn with the current control values.
  aufgabe.guiset();
  aufgabe.neu();
  displayaufg.setText(aufgabe.htmlausgabe(false));
  displaylsg.setText(aufgabe.htmlausgabe(true));
  BufferedImage b = aufgabe.bild(NinumBasis.displayhoehe,displayaufg.getForeground(),displayaufg.getBackground());
  // bild may return null, as the base class does; then both displays lose any earlier icon, and
  // the solution display shares the task display's icon.
  displayaufg.setIcon(b==null ? null : new ImageIcon(b));
  displaylsg.setIcon(displayaufg.getIcon());
  vermutung.setText("");
  vermutung.setEditable(!aufgabe.keineaufgabe); // nur mit Aufgabe
  bewertung.setText("");
 }

 // Typ wechseln, mit startwerte auch Parameter auf Anfang
 void parameter(int typ,boolean startwerte)
 {
  // The old type's controls leave the panel first, so it only ever holds those of the current
  // type.
  aufgabe.guiremove(pparameter);
  aufgabe = aufgaben[typ];
  if (startwerte) aufgabe.guiinit();
  aufgabe.guiadd(pparameter);
  // The combo box listener ignores this call because aufgabe already equals the selected item.
  atyp.setSelectedItem(aufgabe);
  pparameter.revalidate();
  pparameter.repaint();
 }

 int aufgabentyp() {return Arrays.asList(aufgaben).indexOf(aufgabe);}

 int azahl() {return (Integer)azahl.getValue();}
 boolean bilder() {return bilder.isSelected();}
 boolean nummer() {return nummer.isSelected();}
 boolean zufall() {return zufall.isSelected();}

 // an der Schreibmarke einfügen
 void text(String s)
 {
  text.insert(s,text.getCaretPosition());
 }

 // Auswahl einschließen, ohne Auswahl beides an der Schreibmarke
 void text(String auf,String zu)
 {
  // zu goes in at the end first so the start offset stays valid: with a selection from 3 to 7, zu
  // lands at 7 and auf at 3.
  int a = text.getSelectionStart(), e = text.getSelectionEnd();
  text.insert(zu,e);
  text.insert(auf,a);
 }

 // Aufgabentext als HTML, [imgNN] bleibt für das Aufgabenblatt
 String htmltext()
 {
  // Ampersands are escaped first so the entities added next are not escaped twice; only the listed
  // bracket tags become HTML, e.g. "[b]x[/b]" gives "<b>x</b>", while others such as [img12] stay
  // as typed.
  return text.getText().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")
	.replaceAll("\\[(/?)(b|i|u|s|sup|sub|tt|big|small)\\]","<$1$2>").replace("\n","<br>");
 }

 void ausschneiden() {text.cut();}
 void kopieren() {text.copy();}
 void einfuegen() {text.paste();}

 // Reiter auf den Anfang: keine Aufgabe, leerer Text, Startwerte
 private void leeren()
 {
  // Every type gets its start values, not only the one shown.
  for (Aufgabe a : aufgaben) a.guiinit();
  parameter(0,false);
  text.setText("");
  azahl.setValue(1);
  bilder.setSelected(true);
  nummer.setSelected(true);
  zufall.setSelected(false);
  neueaufgabe();
 }

 void neu(AufgabenTab[] tabs) {for (AufgabenTab t : tabs) t.leeren();}

 // leerer Reiter bei nr, die folgenden rücken nach rechts
 void schieben(AufgabenTab[] tabs,int nr)
 {
  Document d = dokument();
  // Runs from right to left so each tab is copied before it is overwritten; with four tabs and nr
  // 1, tab 3 takes tab 2, tab 2 takes tab 1, and the old tab 3 is dropped.
  for (int i = tabs.length-1; i > nr; i--) tabs[i].lesen(tabs[i-1].schreiben(d));
  tabs[nr].leeren();
 }

 // Reiter nr entfällt, die folgenden rücken nach links
 void loeschen(AufgabenTab[] tabs,int nr)
 {
  Document d = dokument();
  // Runs from left to right, each tab taking its right neighbour's state; the last tab ends empty.
  for (int i = nr; i < tabs.length-1; i++) tabs[i].lesen(tabs[i+1].schreiben(d));
  tabs[tabs.length-1].leeren();
 }

 private static Document dokument()
 {
  try {return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();}
  catch (Exception e) {throw new IllegalStateException(e);}
 }

 // Zustand des Reiters als XML-Element
 private Element schreiben(Document d)
 {
  Element e = d.createElement("aufgabe");
  // lesen finds the type again by id; the name only serves laden's error list.
  e.setAttribute("id",String.valueOf(aufgabe.id()));
  e.setAttribute("name",aufgabe.name());
  e.setAttribute("azahl",String.valueOf(azahl()));
  e.setAttribute("bilder",String.valueOf(bilder()));
  e.setAttribute("nummer",String.valueOf(nummer()));
  e.setAttribute("zufall",String.valueOf(zufall()));
  for (int j = 0; j < aufgabe.guipara.length; j++)
  {
   Element p = d.createElement("parameter");
   p.setAttribute("typ",aufgabe.guiparalist[j]);
   JComponent c = aufgabe.guipara[j];
   // guipara may hold only check boxes, spinners and combo boxes; anything else fails the combo
   // box cast.
   p.setTextContent(String.valueOf(c instanceof JCheckBox ? ((JCheckBox)c).isSelected() :
	c instanceof JSpinner ? ((JSpinner)c).getValue() : ((JComboBox<?>)c).getSelectedIndex()));
   e.appendChild(p);
  }
  Element t = d.createElement("text");
  t.setTextContent(text.getText());
  e.appendChild(t);
  return e;
 }

 // Zustand aus XML-Element, false, wenn Typ oder Parameter nicht wiederherstellbar
 private boolean lesen(Element e)
 {
  int typ = 0;
  while (typ < aufgaben.length && !String.valueOf(aufgaben[typ].id()).equals(e.getAttribute("id"))) typ++;
  boolean ok = typ < aufgaben.length;
  // An unknown id falls back to index 0 with start values and marks the result as failed.
  parameter(ok ? typ : 0,true);
  aufgabe.guiremove(pparameter);            // Werte ohne Listener setzen
  try
  {
   // A missing or non-numeric attribute, or a value outside the spinner range, throws here and is
   // caught below as failure.
   azahl.setValue(Integer.valueOf(e.getAttribute("azahl")));
   bilder.setSelected(Boolean.parseBoolean(e.getAttribute("bilder")));
   nummer.setSelected(Boolean.parseBoolean(e.getAttribute("nummer")));
   zufall.setSelected(Boolean.parseBoolean(e.getAttribute("zufall")));
   // Without a text element item(0) is null, and the resulting exception also counts as failure.
   text.setText(e.getElementsByTagName("text").item(0).getTextContent());
   NodeList p = e.getElementsByTagName("parameter");
   if (p.getLength() != aufgabe.guipara.length) ok = false;
   // The loop stops at the first parameter whose stored type differs; values set before it are
   // reset below.
   for (int j = 0; ok && j < p.getLength(); j++)
   {
    String w = p.item(j).getTextContent();
    JComponent c = aufgabe.guipara[j];
    if (!((Element)p.item(j)).getAttribute("typ").equals(aufgabe.guiparalist[j])) ok = false;
    else if (c instanceof JCheckBox) ((JCheckBox)c).setSelected(Boolean.parseBoolean(w));
    else if (c instanceof JSpinner) ((JSpinner)c).setValue(Integer.valueOf(w));
    else ((JComboBox<?>)c).setSelectedIndex(Integer.parseInt(w));
   }
  }
  catch (Exception x) {ok = false;}
  // Sheet settings and text already read are kept; only the task parameters return to start
  // values.
  if (!ok) aufgabe.guiinit();               // Startwerte statt halber Parameter
  aufgabe.guiadd(pparameter);
  neueaufgabe();
  return ok;
 }

 // alle Reiter und die Bilderliste als XML-Datei, 0 bei Erfolg
 int speichern(AufgabenTab[] tabs,Bild[] bilder,boolean pfade,String datei)
 {
  try
  {
   Document d = dokument();
   Element w = d.createElement("augen");
   d.appendChild(w);
   // One element per tab in tab order; laden assigns them back by position.
   for (AufgabenTab t : tabs) w.appendChild(t.schreiben(d));
   String name = new File(datei).getName();
   if (name.lastIndexOf('.') >= 0) name = name.substring(0,name.lastIndexOf('.'));
   // Empty entries are skipped, and nr keeps the 1-based position so gaps survive.
   for (int i = 0; i < bilder.length; i++) if (!bilder[i].pfad().equals(""))
   {
    Element b = d.createElement("bild");
    b.setAttribute("nr",String.valueOf(i+1));
    // ohne Pfade die Namen der Kopien neben der Datei, wie Bild.kopieren sie vergibt
    b.setTextContent(pfade ? bilder[i].pfad() : name+(i < 9 ? "0" : "")+(i+1)+bilder[i].typ());
    w.appendChild(b);
   }
   Transformer t = TransformerFactory.newInstance().newTransformer();
   t.setOutputProperty(OutputKeys.INDENT,"yes");
   t.transform(new DOMSource(d),new StreamResult(new File(datei)));
   return 0;
  }
  catch (Exception e) {return 1;}
 }

 // alles aus der Datei: "" bei Erfolg, "@" wenn unlesbar, sonst die nicht wiederhergestellten Aufgaben
 String laden(AufgabenTab[] tabs,Bild[] bilder,String datei)
 {
  Element w;
  try {w = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(datei)).getDocumentElement();}
  catch (Exception e) {return "@";}
  if (!w.getTagName().equals("augen")) return "@";
  String falsch = "";
  NodeList l = w.getElementsByTagName("aufgabe");
  // Elements beyond the number of tabs are ignored; each failed tab adds a line of its two-digit
  // number and stored name.
  for (int i = 0; i < l.getLength() && i < tabs.length; i++) if (!tabs[i].lesen((Element)l.item(i)))
   falsch += (falsch.equals("") ? "" : "\n")+(i < 9 ? "0" : "")+(i+1)+": "+((Element)l.item(i)).getAttribute("name");
  NodeList b = w.getElementsByTagName("bild");
  for (int i = 0; i < b.getLength(); i++)
  {
   File f = new File(b.item(i).getTextContent());
   // Relative paths are taken against the folder of the loaded file.
   if (!f.isAbsolute()) f = new File(new File(datei).getAbsoluteFile().getParentFile(),f.getPath()); // neben der Datei
   // nr is 1-based; a non-numeric or out-of-range number is skipped, and entries not named in the
   // file keep their earlier picture.
   try {bilder[Integer.parseInt(((Element)b.item(i)).getAttribute("nr"))-1].neu(f);}
   catch (Exception e) {}                   // ungültige Nummer übergehen
  }
  return falsch;
 }

 AufgabenTab()
 {
  for (Aufgabe a : aufgaben)
  {
   a.guiinit();
   // All types stay in aufgaben for loading; only those with aufgabenblatt set, or all when
   // AuGen.NDK is set, can be picked.
   if (a.aufgabenblatt || AuGen.NDK) atyp.addItem(a); // Normalversion ohne Folienaufgaben
  }
  // Must be set before leeren, whose call to parameter first removes the controls of aufgabe.
  aufgabe = aufgaben[0];
  atyp.addActionListener(e -> {
   Aufgabe a = (Aufgabe)atyp.getSelectedItem();
   // Switching by hand keeps the new type's earlier parameter values instead of start values.
   if (a != aufgabe) {parameter(Arrays.asList(aufgaben).indexOf(a),false); neueaufgabe();}
  });
  NinumBasis.displaystil(displayaufg);
  NinumBasis.displaystil(displaylsg);
  NinumBasis.displaystil(bewertung);
  text.setLineWrap(true);
  text.setWrapStyleWord(true);
  // Runs last so listener, display styles and wrapping are in place before the first task is
  // drawn.
  leeren();
 }
}
