import java.awt.Color;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPanel;

//*-----------------------------------------------------------*
//|Klasse: Aufgabe											  |
//|														  |
//|Basisklasse aller Aufgabentypen						      |
//*-----------------------------------------------------------*

public abstract class Aufgabe
{
 // Zahlen der Eingabe: Minus, Ziffern, Dezimalpunkt oder -komma; Ziffern nach Buchstaben (x1) zählen nicht
 private static final Pattern ZAHL = Pattern.compile("(-\\s*)?(?<![\\p{L}\\d.,])\\d+([.,]\\d+)?");
 private Ergebnisse ergebnisse;             // erwartete Lösungen der aktuellen Aufgabe
 boolean pre=true;                          // Aufgabe auch für die Präsentation
 boolean aufgabenblatt=true;                // in der Normalversion und auf Aufgabenblättern angeboten
 boolean dyn=false;                         // Bild ändert sich mit jeder Aufgabe
 boolean csv=true;                          // Aufgabe schreibt eine CSV-Zeile
 boolean keineaufgabe=false;                // Platzhalter 'keine Aufgabe'
 int tastatur;                              // Eingabetastatur (1 Ziffern, 64 Buchstaben)
 String[] guiparalist={};                   // Typen der Gui-Parameter
 JComponent[] guipara={};                   // Gui-Parameter, gleiche Reihenfolge
 TKClip tkclip=new TKClip();                // Klang der Aufgabe

 public abstract int id();
 public abstract String name();
 public abstract String autor();
 public abstract String datum();
 public abstract String fach();
 public abstract String hilfe();
 public abstract void neu();                // neue Aufgabe erzeugen
 public abstract String ausgabe(boolean loesung,String trenner);

 // Gui-Anbindung, von den G-Klassen überschrieben
 public void guiadd(JPanel gui) {}
 public void guiremove(JPanel gui) {}
 public void guiset() {}
 public void guiinit() {}

 public String toString() { return name(); }

 public void abspielen() {}                 // Aufgabe vorspielen, hier nichts

 public void tastatur(int typ) { tastatur=typ; }

 public void ergebnisse(Ergebnisse e) { ergebnisse=e; }

 // true, wenn die Zahlen der Eingabe einer der Lösungsalternativen entsprechen
 public boolean richtig(String eingabe)
 {
  if (ergebnisse==null) return false;
  ArrayList<Double> zahlen=new ArrayList<Double>();
  Matcher m=ZAHL.matcher(eingabe);
  while (m.find()) zahlen.add(Double.parseDouble(m.group().replace(",",".").replaceAll("\\s","")));
  return ergebnisse.passt(zahlen);
 }

 public String htmlausgabe(boolean loesung)
 {
  return "<html>"+ausgabe(loesung,"<br>")+"</html>";
 }

 // Form für die Aufgabenblätter, zentriert
 public String blattausgabe(boolean loesung)
 {
  return "<html><center>"+htmlausgabe(loesung).replace("<html>","").replace("</html>","")+"</center></html>";
 }

 public String csvausgabe()
 {
  return "\""+ausgabe(false," ")+"\";\""+ausgabe(true," ")+"\"";   // in Anführungszeichen, Texte enthalten ';' (L = {-3; 2})
 }

 // größter gemeinsamer Teiler
 static int ggt(int a,int b)
 {
  return b==0?a:ggt(b,a%b);
 }

 // auf stellen Nachkommastellen gerundet, die Hälfte von der Null weg; Rechenfehler (0,0949999…) zuvor auf neun Stellen ausgeglichen
 static double gerundet(double w,int stellen)
 {
  return BigDecimal.valueOf(w).setScale(9,RoundingMode.HALF_UP).setScale(stellen,RoundingMode.HALF_UP).doubleValue();
 }

 // auf zwei Stellen gerundet, mit Dezimalkomma, ohne Nullen am Ende
 static String dezimal(double w)
 {
  return new DecimalFormat("0.##",DecimalFormatSymbols.getInstance(Locale.GERMANY)).format(gerundet(w,2));
 }

 public BufferedImage bild(int hoehe,Color vorder,Color hinter)
 {
  return null;                              // kein Bild
 }
}
