/*
 * Builds random fractions to be put in ascending order and checks the typed order itself instead
 * of through ergebnisse. neu fills z and n and sorts the index array folge by value; ausgabe shows
 * the fractions as drawn and, in the solution, in folge's order.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//*-----------------------------------------------------------*
//|Klasse: BruchVglAufgabe									  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*

public class BruchVglAufgabe extends Aufgabe
{
 private static final Pattern BRUCH=Pattern.compile("(\\d+)\\s*/\\s*(\\d+)");
 private Random generator=new Random();     // Zufallsgenerator
 private int anzahl;                        // Zahl der Brüche, 2 bis 7
 private boolean gekuerzt;                  // nur gekürzte Brüche zeigen
 private int bereich;                       // größter Zähler und Nenner
 private int[] z,n;                         // Brüche, wie gezeigt
 /**
  * folge[k] is the index of the k-th smallest fraction.
  */
 private Integer[] folge;                   // Nummern der Brüche, aufsteigend

 public int id() {return 2002;}

 public String name() {return "Bruchvergleich";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik I";}

 public String hilfe()
  {
   return "Die Brüche sind der Größe nach zu ordnen,\n"+
          "aufsteigend, mit dem kleinsten beginnend.\n"+
          "Einzugeben sind die Brüche so, wie sie\n"+
          "dastehen, in der neuen Reihenfolge, durch\n"+
          "Leerzeichen getrennt, z. B. 1/2 3/4 5/6.\n"+
          "Gleich große Brüche in beliebiger Folge.";
  }

 public void neu()
  {
   z=new int[anzahl];
   n=new int[anzahl];
   folge=new Integer[anzahl];
   for (int i=0;i<anzahl;i++)
   {
    do
    {
     z[i]=generator.nextInt(bereich)+1;
     n[i]=generator.nextInt(bereich)+1;
    }
    while (gekuerzt && ggt(z[i],n[i])>1);
    folge[i]=i;
   }
   // Compares fractions by cross products, valid since denominators are positive; for 1/2 and 2/3,
   // 1·3=3 is less than 2·2=4, so 1/2 comes first.
   Arrays.sort(folge,(a,b)->Integer.compare(z[a]*n[b],z[b]*n[a]));
  }

 // true, wenn alle gezeigten Brüche je einmal und aufsteigend eingegeben sind
 public boolean richtig(String eingabe)
  {
   ArrayList<String> rest=new ArrayList<String>();
   // Each fraction must be typed exactly as shown, so 2/4 does not stand for a shown 1/2, and a
   // fraction shown twice must be typed twice.
   for (int i=0;i<z.length;i++) rest.add(z[i]+"/"+n[i]);
   int za=0,na=1;                           // voriger Bruch, anfangs 0
   Matcher m=BRUCH.matcher(eingabe);
   while (m.find())
   {
    if (!rest.remove(m.group(1)+"/"+m.group(2))) return false;
    int zi=Integer.parseInt(m.group(1)),ni=Integer.parseInt(m.group(2));
    // Equal values may follow in any order: 2/4 after 1/2 gives 2·2=4 against 1·4=4 and passes;
    // from the start value 0/1 any first fraction passes.
    if (zi*na<za*ni) return false;          // kleiner als der vorige
    za=zi; na=ni;
   }
   return rest.isEmpty();
  }

 public void anzahl(int a)
  {
   anzahl=a;
  }

 public void gekuerzt(boolean g)
  {
   gekuerzt=g;
  }

 public void bereich(int b)
  {
   bereich=b;
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   String brueche="",reihe="";
   for (int i=0;i<z.length;i++)
   {
    int a=folge[i];
    brueche+=(i>0?";  ":"")+z[i]+"/"+n[i];
    if (i>0) reihe+=loesung && z[a]*n[folge[i-1]]==z[folge[i-1]]*n[a]?" = ":" < ";
    reihe+=loesung?z[a]+"/"+n[a]:"?";
   }
   return "Ordne aufsteigend:"+trenner+brueche+trenner+reihe;
  }

 public String htmlausgabe(boolean loesung)
  {
   // Only " < " is escaped, because the <html> and <br> tags added by the base class must stay.
   return super.htmlausgabe(loesung).replace(" < "," &lt; ");
  }

 public BruchVglAufgabe()
  {
   anzahl(2);
   gekuerzt(true);
   bereich(20);
   tastatur(1);
  }
}
