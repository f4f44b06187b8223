/*
 * Draws two random fractions and an operator, computes the exact result with integer arithmetic,
 * reduces it and registers it as the expected numbers, so the inherited richtig checks the typed
 * numerator and denominator.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: Bruchaufgabe										  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*

public class Bruchaufgabe extends Aufgabe
{
 private Random generator=new Random();     // Zufallsgenerator
 private String operatoren;                 // gewählte Operatoren aus "+-*:"
 private int bereich;                       // größter Zähler und Nenner
 private int z1,n1,z2,n2,zl,nl;             // beide Brüche und die gekürzte Lösung
 private char operator;

 public int id() {return 2001;}

 public String name() {return "Brüche";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik I";}

 public String hilfe()
  {
   return "Zwei Brüche werden addiert, subtrahiert,\n"+
          "multipliziert oder dividiert. Das Ergebnis\n"+
          "ist vollständig gekürzt als Zähler/Nenner\n"+
          "einzugeben, z. B. 3/4 oder -5/6; eine ganze\n"+
          "Zahl auch ohne Nenner, z. B. 2.";
  }

 public void neu()
  {
   z1=generator.nextInt(bereich)+1;         // alle Zähler ab 1: nie durch null teilen
   n1=generator.nextInt(bereich)+1;
   z2=generator.nextInt(bereich)+1;
   n2=generator.nextInt(bereich)+1;
   // Each character of operatoren is equally likely.
   operator=operatoren.charAt(generator.nextInt(operatoren.length()));
   switch(operator)
   {
    case '+': zl=z1*n2+z2*n1; nl=n1*n2; break;
    case '-': zl=z1*n2-z2*n1; nl=n1*n2; break;
    case '*': zl=z1*z2; nl=n1*n2; break;
    // Any character other than +, - or * divides; 1/2 : 3/4 gives 4/6, reduced to 2/3.
    default: zl=z1*n2; nl=n1*z2;            // ':' mal Kehrwert
   }
   // nl is always positive, so the sign stays in zl; 1/2 - 1/2 gives 0/4, and ggt(0,4)=4 turns it
   // into 0/1.
   int g=ggt(Math.abs(zl),nl);
   zl/=g; nl/=g;
   // A whole number is accepted typed alone or with denominator 1, e.g. "3" or "3/1", since the
   // input "3/1" yields the numbers 3 and 1.
   if (nl==1) ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(zl)),
                         Ergebnis.erg(new Einzelergebnis(zl),new Einzelergebnis(1))));
   else ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(zl),new Einzelergebnis(nl))));
  }

 public void operatoren(String o)
  {
   operatoren=o;
  }

 public void bereich(int b)
  {
   bereich=b;
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   String ergebnis="?";
   if (loesung) ergebnis=nl==1?String.valueOf(zl):zl+"/"+nl;
   return z1+"/"+n1+" "+operator+" "+z2+"/"+n2+" = "+ergebnis;
  }

 public String htmlausgabe(boolean loesung)
  {
   return super.htmlausgabe(loesung).replace("*","&middot;");
  }

 public Bruchaufgabe()
  {
   operatoren("+-*:");
   bereich(20);
   tastatur(1);
  }
}
