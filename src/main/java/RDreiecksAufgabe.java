/*
 * Generates right-triangle exercises. neu picks which of a, b or the hypotenuse c is sought. It
 * draws the two given sides as integers no larger than bereich and computes the third with
 * Pythagoras. ausgabe lists the given sides and the sought one.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: RDreiecksAufgabe									  |
//|														  |
//|Pythagoras: dritte Seite im rechtwinkligen Dreieck	      |
//*-----------------------------------------------------------*

public class RDreiecksAufgabe extends Aufgabe
{
 private static final String[] NAME={"a","b","c"};
 private Random generator=new Random();     // Zufallsgenerator
 private int bereich;                       // größte Länge, mindestens 10
 private double[] l=new double[3];          // Seiten a, b, Hypotenuse c
 private int gesucht;                       // Index der gesuchten Seite

 public int id() {return 3003;}

 public String name() {return "rechtwinkliges Dreieck";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik II";}

 public String hilfe()
  {
   return "Im Dreieck mit γ = 90° (c ist die Hypotenuse)\n"+
          "sind zwei Seiten gegeben, die dritte ist mit\n"+
          "dem Satz des Pythagoras zu berechnen.\n"+
          "Einzugeben ist nur die Zahl, auf zwei\n"+
          "Nachkommastellen gerundet, z. B. 5,39.";
  }

 public void neu()
  {
   gesucht=generator.nextInt(3);
   if (gesucht==2)                          // Katheten ganz, c <= bereich
   {
    do
    {
     // Legs lie in 1..bereich-1 and are redrawn until the hypotenuse stays within bereich.
     l[0]=1+generator.nextInt(bereich-1);
     l[1]=1+generator.nextInt(bereich-1);
    }
    while (l[0]*l[0]+l[1]*l[1]>bereich*bereich);
    l[2]=Math.sqrt(l[0]*l[0]+l[1]*l[1]);
   }
   else                                     // c und eine Kathete ganz
   {
    // c lies in 2..bereich, so a shorter integer leg always exists.
    l[2]=2+generator.nextInt(bereich-1);
    // 1 - gesucht is the index of the other leg, which lies in 1..c-1, so the sought leg is
    // positive; c = 13 and 5 give √(169 - 25) = 12.
    l[1-gesucht]=1+generator.nextInt((int)l[2]-1);
    l[gesucht]=Math.sqrt(l[2]*l[2]-l[1-gesucht]*l[1-gesucht]);
   }
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(l[gesucht],2))));
  }

 public void bereich(int b)
  {
   bereich=b;
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   String s="";
   // Joins the two given sides with commas in the order a, b, c.
   for (int i=0;i<3;i++) if (i!=gesucht) s+=(s.isEmpty()?"":", ")+NAME[i]+" = "+dezimal(l[i])+" cm";
   return "rechtwinkliges Dreieck, γ = 90°:"+trenner+s+trenner+NAME[gesucht]+" = "+(loesung?dezimal(l[gesucht]):"?")+" cm";
  }

 public RDreiecksAufgabe()
  {
   bereich(100);
   tastatur(1);
  }
}
