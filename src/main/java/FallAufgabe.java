/*
 * Generates kinematics exercises without air resistance: a free fall from rest, or an upward throw
 * from the ground, with one sought quantity picked from operatoren. neu draws the given value x,
 * works out the flight duration and a time t inside it, then computes the answer l. ausgabe builds
 * the question from the same fields. It uses the position of the operator in "yvdeh" to pick both
 * the question text and its unit, so EINHEIT and that string must keep the same order.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: FallAufgabe										  |
//|														  |
//|freier Fall und senkrechter Wurf nach oben			      |
//*-----------------------------------------------------------*

public class FallAufgabe extends Aufgabe
{
 private static final double G=9.81;        // Fallbeschleunigung in m/s²
 private static final String[] EINHEIT={"m","m/s","s","m/s","m"};
 private Random generator=new Random();     // Zufallsgenerator
 private String typen;                      // "f" freier Fall, "w" senkrechter Wurf
 private String operatoren;                 // gesucht: y Höhe, v Geschw., d Flugdauer, e Endgeschw., h max. Höhe
 private char typ,operator;
 private double x;                          // Fallhöhe, beim Fall mit 'h' Fallzeit, beim Wurf v0
 private double t;                          // Zeitpunkt in der Flugzeit
 private double l;                          // Lösung

 public int id() {return 5001;}

 public String name() {return "freier Fall / senkrechter Wurf";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Physik";}

 public String hilfe()
  {
   return "Freier Fall aus einer Höhe (ohne Anfangs-\n"+
          "geschwindigkeit) oder senkrechter Wurf nach oben\n"+
          "vom Boden aus, g = 9,81 m/s², ohne Luftwiderstand.\n"+
          "Gesucht ist die mit ? markierte Größe; einzugeben\n"+
          "ist nur die Zahl, auf zwei Stellen gerundet.\n"+
          "Beim Wurf ist die Geschwindigkeit nach oben positiv.";
  }

 public void neu()
  {
   typ=typen.charAt(generator.nextInt(typen.length()));
   operator=operatoren.charAt(generator.nextInt(operatoren.length()));
   double dauer;
   if (typ=='f')
   {
    if (operator=='h') x=(10+generator.nextInt(41))/10.0;   // Fallzeit 1 bis 5 s
    else x=5*(1+generator.nextInt(40));     // Höhe 5 bis 200 m
    // A fall from height x lasts sqrt(2x/g); with 'h', x is already the fall time.
    dauer=operator=='h'?x:Math.sqrt(2*x/G);
   }
   else
   {
    x=5+generator.nextInt(46);              // v0 5 bis 50 m/s
    // The throw rises and falls back symmetrically: v0 = 20 gives 40/9.81, about 4.08 s.
    dauer=2*x/G;
   }
   // Example: a duration of 2.02 s gives ceil(20.2) = 21, so t runs from 0.1 to 2.0 s and always
   // falls before the impact.
   t=(1+generator.nextInt((int)Math.ceil(dauer*10)-1))/10.0;   // 0,1 s bis vor dem Aufprall
   switch (operator)
   {
    case 'y': l=typ=='f'?x-G*t*t/2:x*t-G*t*t/2; break;
    case 'v': l=typ=='f'?G*t:x-G*t; break;
    case 'd': l=dauer; break;
    // A throw lands with the same speed v0 it started with.
    case 'e': l=typ=='f'?G*dauer:x; break;
    // The default covers 'h': the fall height g·x²/2 from the fall time x, or the peak of the
    // throw v0²/(2g), for example about 20.39 m for v0 = 20.
    default: l=typ=='f'?G*x*x/2:x*x/(2*G);
   }
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(l,2))));
  }

 public void typen(String s)
  {
   typen=s;
  }

 public void operatoren(String o)
  {
   operatoren=o;
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   String s;
   if (typ=='w') s="Senkrechter Wurf nach oben, v0 = "+dezimal(x)+" m/s";
   else if (operator=='h') s="Freier Fall mit "+dezimal(x)+" s Fallzeit";
   else s="Freier Fall aus "+dezimal(x)+" m Höhe";
   String zeit="t = "+dezimal(t)+" s: ";
   String[] frage={zeit+"Höhe y = ",zeit+"Geschwindigkeit v = ","Flugdauer T = ",
                   "Aufprallgeschwindigkeit v = ",(typ=='f'?"Fallhöhe":"größte Höhe")+" h = "};
   int i="yvdeh".indexOf(operator);
   return s+trenner+"g = 9,81 m/s²"+(typ=='w' && operator=='v'?", nach oben positiv":"")+trenner+
          frage[i]+(loesung?dezimal(l):"?")+" "+EINHEIT[i];
  }

 public FallAufgabe()
  {
   typen("fw");
   operatoren("yvdeh");
   tastatur(1);
  }
}
