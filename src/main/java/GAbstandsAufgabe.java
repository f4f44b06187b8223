/*
 * Generates point-to-line distance exercises. neu draws integer coefficients a, b, c and a point,
 * all within -bereich..bereich, and computes the distance with the Hesse normal form. ausgabe
 * prints the line through gerade, which drops zero terms and unit factors.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: GAbstandsAufgabe									  |
//|														  |
//|Abstand Punkt-Gerade, Gerade als ax + by + c = 0		      |
//*-----------------------------------------------------------*

public class GAbstandsAufgabe extends Aufgabe
{
 private Random generator=new Random();     // Zufallsgenerator
 private int bereich;                       // alle Zahlen in -bereich..bereich
 private int a,b,c;                         // Gerade ax + by + c = 0
 private int px,py;                         // Punkt P(px|py)
 private double d;                          // Abstand

 public int id() {return 3001;}

 public String name() {return "Abstand Punkt-Gerade";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik II";}

 public String hilfe()
  {
   return "Gegeben sind eine Gerade g in der Form\n"+
          "ax + by + c = 0 und ein Punkt P. Gesucht ist\n"+
          "der Abstand d des Punktes P von der Geraden g.\n"+
          "Einzugeben ist nur die Zahl, auf zwei\n"+
          "Nachkommastellen gerundet, z. B. 3,46.";
  }

 private int zahl()
  {
   return generator.nextInt(2*bereich+1)-bereich;
  }

 public void neu()
  {
   // Redraws until a or b is nonzero; otherwise there is no line and the root in the divisor would
   // be zero.
   do { a=zahl(); b=zahl(); } while (a==0 && b==0);
   c=zahl();
   px=zahl();
   py=zahl();
   // Example: 3x + 4y - 5 = 0 and P(1|2) give |3 + 8 - 5| / 5 = 1.2.
   d=Math.abs(a*px+b*py+c)/Math.sqrt(a*a+b*b);
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(d,2))));
  }

 public void bereich(int b)
  {
   bereich=b;
  }

 // Gleichung ohne Nullglieder, Faktor 1 weggelassen
 private String gerade()
  {
   int[] k={a,b,c};
   String[] v={"x","y",""};
   String s="";
   for (int i=0;i<3;i++) if (k[i]!=0)
   {
    int betrag=Math.abs(k[i]);
    // The sign of the first term has no spaces. The factor 1 is dropped for x and y but kept for
    // the constant, so -1, 0, 3 gives "-x + 3".
    s+=(k[i]<0?(s.isEmpty()?"-":" - "):(s.isEmpty()?"":" + "))+(betrag==1 && i<2?"":String.valueOf(betrag))+v[i];
   }
   return s+" = 0";
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   return "g: "+gerade()+trenner+"P("+px+"|"+py+")"+trenner+"Abstand d(P,g) = "+(loesung?dezimal(d):"?");
  }

 public GAbstandsAufgabe()
  {
   bereich(20);
   tastatur(1);
  }
}
