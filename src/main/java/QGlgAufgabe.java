/*
 * Generates quadratic equations with integer roots. neu draws two roots and builds the normalised
 * equation from them. Depending on a character from operatoren, it either sets the equation equal
 * to 0 or adds the same random term to both sides. Both roots are accepted in either order, or the
 * single root when they coincide. ausgabe and htmlausgabe render the stored sides.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: QGlgAufgabe										  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*

public class QGlgAufgabe extends Aufgabe
{
 private Random generator=new Random();     // Zufallsgenerator
 private String operatoren;                 // "0" einseitig, "1" zweiseitig
 private int von,bis;                       // Betrag der Lösungen
 private int x1,x2;                         // Lösungen, x1 <= x2
 private String links,rechts;               // Seiten der Gleichung

 public int id() {return 2005;}

 public String name() {return "Quadratgleichungen";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik II";}

 public String hilfe()
  {
   return "Die quadratische Gleichung ist zu lösen,\n"+
          "alle Lösungen sind ganze Zahlen. Einzugeben\n"+
          "sind beide Lösungen in beliebiger Folge,\n"+
          "getrennt durch Leerzeichen oder ';', z. B.\n"+
          "-3; 2. Eine doppelte Lösung nur einmal.";
  }

 private int zahl()
  {
   int x=von+generator.nextInt(bis-von+1);
   // The magnitude lies in von..bis and the sign is random, so 0 occurs only when von is 0.
   return generator.nextBoolean()?x:-x;
  }

 // Term ax^2 + bx + c ohne Nullglieder
 private static String term(int a,int b,int c)
  {
   int[] k={a,b,c};
   String[] x={"x^2","x",""};
   String s="";
   for (int i=0;i<3;i++) if (k[i]!=0)
   {
    int betrag=Math.abs(k[i]);
    s+=(k[i]<0?(s.isEmpty()?"-":" - "):(s.isEmpty()?"":" + "))+(betrag==1 && i<2?"":String.valueOf(betrag))+x[i];
   }
   // A term that is all zero prints as "0". The factor 1 is dropped for x^2 and x but kept for the
   // constant.
   return s.isEmpty()?"0":s;
  }

 public void neu()
  {
   x1=zahl();
   x2=zahl();
   if (x1>x2) { int h=x1; x1=x2; x2=h; }
   // Follows from (x - x1)(x - x2): x1 = -3 and x2 = 2 give p = 1 and q = -6, that is "x^2 + x - 6
   // = 0".
   int p=-(x1+x2),q=x1*x2;                  // x^2 + px + q = 0
   if (operatoren.charAt(generator.nextInt(operatoren.length()))=='0')
   {
    links=term(1,p,q);
    rechts="0";
   }
   else
   {
    int k,d,e;                              // kx^2 + dx + e auf beiden Seiten dazu
    do
    {
     k=generator.nextInt(3);
     d=generator.nextInt(19)-9;
     e=generator.nextInt(19)-9;
    }
    while (k==0 && d==0 && e==0);
    links=term(1+k,p+d,q+e);
    rechts=term(k,d,e);
   }
   if (x1==x2) ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(x1))));
   else ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(x1),new Einzelergebnis(x2)),
                                  Ergebnis.erg(new Einzelergebnis(x2),new Einzelergebnis(x1))));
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
   String l=" ? ";
   if (loesung) l=x1==x2?String.valueOf(x1):x1+"; "+x2;
   return links+" = "+rechts+trenner+"L = {"+l+"}";
  }

 public String htmlausgabe(boolean loesung)
  {
   return super.htmlausgabe(loesung).replace("x^2","x<sup>2</sup>");
  }

 public QGlgAufgabe()
  {
   operatoren("01");
   bereich(1,20);
   tastatur(1);
  }
}
