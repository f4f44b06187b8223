/*
 * Generates square and square-root exercises. neu draws n from von..bis and a direction from
 * operatoren. 'q' asks for n², and 'w' asks for the root of n², whose answer is n itself. ausgabe
 * shows the exercise drawn last with either the answer or a question mark.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: Quadrataufgabe									  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*

public class Quadrataufgabe extends Aufgabe
{
 private Random generator=new Random();     // Zufallsgenerator
 private String operatoren;                 // "q" Quadrat, "w" Wurzel
 private int von,bis;                       // Bereich für n
 private int n,l;                           // Zahl und Lösung
 private char richtung;

 public int id() {return 2004;}

 public String name() {return "Quadrate";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik I";}

 public String hilfe()
  {
   return "Bei 'vorwärts' ist das Quadrat der Zahl\n"+
          "gesucht, bei 'rückwärts' die Wurzel aus\n"+
          "einer Quadratzahl. Einzugeben ist die\n"+
          "gesuchte Zahl.";
  }

 public void neu()
  {
   n=von+generator.nextInt(bis-von+1);
   richtung=operatoren.charAt(generator.nextInt(operatoren.length()));
   l=richtung=='q'?n*n:n;
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(l))));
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

 public String ausgabe(boolean loesung,String trenner)
  {
   String ergebnis=loesung?String.valueOf(l):"?";
   if (richtung=='q') return n+"^2 = "+ergebnis;
   // The radicand is n*n, so the root is always the whole number n, for example √144 = 12.
   return "\u221a"+(n*n)+" = "+ergebnis;
  }

 public String htmlausgabe(boolean loesung)
  {
   // Only the exponent of the 'q' form is raised; the root sign is a plain Unicode character.
   return super.htmlausgabe(loesung).replace("^2","<sup>2</sup>");
  }

 public Quadrataufgabe()
  {
   operatoren("qw");
   bereich(1,20);
   tastatur(1);
  }
}
