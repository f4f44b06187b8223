/*
 * Generates exercises on powers. neu draws a base from von..bis and picks a type from operatoren.
 * Type '0' asks for the value of a single power. Otherwise it shows a product or quotient of two
 * powers with the same base, and only the new exponent is asked. neu stores the integer answer
 * through ergebnisse, and ausgabe and htmlausgabe render the exercise drawn last, so neu must run
 * before them.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: ExpAufgabe										  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*

public class ExpAufgabe extends Aufgabe
{
 private Random generator=new Random();     // Zufallsgenerator
 private String operatoren;                 // "0" eine Potenz, "1" zwei Potenzen
 private int von,bis;                       // Bereich der Basis
 private int a,m,n,l;                       // Basis, Exponenten, Lösung
 private char typ,operator;                 // Aufgabentyp; '*' oder ':' bei zwei Potenzen

 public int id() {return 2003;}

 public String name() {return "Potenzen";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik I";}

 public String hilfe()
  {
   return "Bei einer Potenz ist ihr Wert gesucht.\n"+
          "Bei zwei Potenzen mit gleicher Basis werden\n"+
          "sie nach den Potenzgesetzen zu einer Potenz\n"+
          "zusammengefasst; einzugeben ist nur der\n"+
          "neue Exponent.";
  }

 public void neu()
  {
   a=von+generator.nextInt(bis-von+1);
   typ=operatoren.charAt(generator.nextInt(operatoren.length()));
   if (typ=='0')
   {
    int max=2;                              // größter Exponent: Wert bis 100000, höchstens 10
    // Raises max while a^(max+1) stays at most 100000, with a cap of 10: a = 10 stops at 5 because
    // 10^6 is too large, a = 20 stops at 3, and a = 1 reaches 10.
    for (long p=(long)a*a*a;max<10 && p<=100000;p*=a) max++;
    m=generator.nextInt(max+1);
    l=1;
    for (int i=0;i<m;i++) l*=a;
   }
   else
   {
    operator=generator.nextBoolean()?'*':':';
    m=generator.nextInt(9)+2;               // 2 bis 10
    // For ':' n lies in 1..m-1, so l = m - n is at least 1; for example m = 5 gives n from 1 to 4.
    n=generator.nextInt(operator=='*'?9:m-1)+1; // bei ':' kleiner als m
    l=operator=='*'?m+n:m-n;
   }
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
   if (typ=='0') return a+"^"+m+" = "+ergebnis;
   return a+"^"+m+" "+operator+" "+a+"^"+n+" = "+a+"^"+ergebnis;
  }

 public String htmlausgabe(boolean loesung)
  {
   // Puts every exponent, or the ? after ^, into sup tags and shows '*' as a middle dot; ':' stays
   // as it is.
   return super.htmlausgabe(loesung).replaceAll("\\^(\\d+|\\?)","<sup>$1</sup>").replace("*","&middot;");
  }

 public ExpAufgabe()
  {
   operatoren("01");
   bereich(1,20);
   tastatur(1);
  }
}
