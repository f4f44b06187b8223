/*
 * Generates conversions between Arabic and Roman numbers. neu draws a number from von..bis and a
 * direction from operatoren, then converts the number greedily into roemisch. For 'a' the Roman
 * form is the answer and richtig compares it as text. For 'r' the number is checked through the
 * stored result.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: RoemAufgabe										  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*

public class RoemAufgabe extends Aufgabe
{
 /**
  * Values in descending order, paired by index with ZEICHEN; the greedy conversion depends on that
  * order.
  */
 private static final int[] WERTE={1000,900,500,400,100,90,50,40,10,9,5,4,1};
 private static final String[] ZEICHEN={"M","CM","D","CD","C","XC","L","XL","X","IX","V","IV","I"};
 private Random generator=new Random();     // Zufallsgenerator
 private String operatoren;                 // "a" arabisch gegeben, "r" römisch gegeben
 private int von,bis;                       // Zahlenbereich, 1 bis 3999
 private boolean subtraktion;               // IV statt IIII usw.
 private int zahl;
 private String roemisch;
 private char richtung;

 public int id() {return 2006;}

 public String name() {return "Römische Zahlen";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik I";}

 public String hilfe()
  {
   return "Eine Zahl ist in römische Ziffern umzuwandeln\n"+
          "(Eingabe mit Buchstaben, groß oder klein) oder\n"+
          "eine römische Zahl in eine arabische (Eingabe\n"+
          "mit Ziffern). Mit Subtraktionsregel gilt z. B.\n"+
          "IV für 4 und IX für 9, ohne sie IIII und VIIII.";
  }

 public void neu()
  {
   zahl=von+generator.nextInt(bis-von+1);
   richtung=operatoren.charAt(generator.nextInt(operatoren.length()));
   roemisch="";
   int rest=zahl;
   for (int i=0;i<WERTE.length;i++)
   {
    // Without subtraction the two-letter pairs are skipped, so 9 becomes VIIII and 4 becomes IIII.
    if (!subtraktion && ZEICHEN[i].length()>1) continue; // CM, CD, ... nur mit Subtraktionsregel
    // Example with subtraction: 1994 takes M, CM, XC and IV, giving MCMXCIV.
    for (;rest>=WERTE[i];rest-=WERTE[i]) roemisch+=ZEICHEN[i];
   }
   // The stored result is always the number; for 'a' richtig does not use it.
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(zahl))));
  }

 // römische Eingabe als Buchstaben, arabische wie üblich als Zahl
 public boolean richtig(String eingabe)
  {
   // Whitespace is removed and case is ignored, so "mcm xciv" counts as MCMXCIV.
   if (richtung=='a') return roemisch.equalsIgnoreCase(eingabe.replaceAll("\\s",""));
   return super.richtig(eingabe);
  }

 public void operatoren(String o)
  {
   operatoren=o;
  }

 public void bereich(int v,int b)
  {
   von=v;
   bis=b;
  }

 public void subtraktion(boolean s)
  {
   subtraktion=s;
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   if (richtung=='a') return zahl+" = "+(loesung?roemisch:"?");
   return roemisch+" = "+(loesung?String.valueOf(zahl):"?");
  }

 public RoemAufgabe()
  {
   operatoren("ar");
   bereich(1,3000);
   subtraktion(true);
   tastatur(65);                            // Ziffern und Buchstaben
  }
}
