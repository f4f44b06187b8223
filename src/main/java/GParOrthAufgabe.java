import java.util.Random;
import java.util.stream.Stream;

//*-----------------------------------------------------------*
//|Klasse: GParOrthAufgabe									  |
//|														  |
//|Parallele bzw. Orthogonale zu y = mx + b durch P	      |
//*-----------------------------------------------------------*

public class GParOrthAufgabe extends Aufgabe
{
 private Random generator=new Random();     // Zufallsgenerator
 private String operatoren;                 // "p" Parallele, "o" Orthogonale
 private int bereich;                       // alle Zahlen in -bereich..bereich
 private int anzeige;                       // Lösung: 0 automatisch, 1 Dezimalbrüche, 2 Brüche
 private int m,b,px,py;                     // Gerade y = mx + b, Punkt P(px|py)
 private int mz,mn,bz,bn;                   // Lösung y = mz/mn x + bz/bn, gekürzt, Nenner > 0
 private char operator;

 public int id() {return 3002;}

 public String name() {return "Parallele/Orthogonale";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik II";}

 public String hilfe()
  {
   return "Gegeben sind eine Gerade g: y = mx + b und ein\n"+
          "Punkt P. Gesucht ist die Parallele bzw. die\n"+
          "Orthogonale zu g durch P in der Form y = mx + b,\n"+
          "einzugeben z. B. als y = -1/2x + 3 oder\n"+
          "y = -0,5x + 3 (Dezimalbrüche auf zwei Stellen).";
  }

 private int zahl()
  {
   return generator.nextInt(2*bereich+1)-bereich;
  }

 // z/n nach Anzeige: ganz, als Bruch oder auf zwei Stellen als Dezimalbruch
 private String zahl(int z,int n)
  {
   if (n==1) return String.valueOf(z);
   if (anzeige==2 || anzeige==0 && 100%n!=0) return z+"/"+n;   // automatisch: abbrechend als Dezimalbruch
   return dezimal((double)z/n);
  }

 // y = mx + b ohne Nullglieder, Faktor 1 weggelassen
 private String gerade(int mz,int mn,int bz,int bn)
  {
   String s="";
   if (mz!=0)
   {
    String t=zahl(mz,mn);
    s=(t.equals("1")?"":t.equals("-1")?"-":t.contains("/")?t+" ":t)+"x";
   }
   if (s.isEmpty()) s=zahl(bz,bn);
   else if (bz!=0) s+=(bz<0?" - ":" + ")+zahl(Math.abs(bz),bn);
   return "y = "+s;
  }

 // Zahlen, die für z/n eingegeben werden können
 private static Einzelergebnis[][] formen(int z,int n)
  {
   if (z==0) return new Einzelergebnis[][] {{},{new Einzelergebnis(0)}};   // Nullglied weggelassen oder 0
   if (n==1) return new Einzelergebnis[][] {{new Einzelergebnis(z)}};
   return new Einzelergebnis[][] {{new Einzelergebnis(z),new Einzelergebnis(n)},{new Einzelergebnis((double)z/n,2)}};
  }

 public void neu()
  {
   operator=operatoren.charAt(generator.nextInt(operatoren.length()));
   do m=zahl(); while (m==0 && operator=='o');
   b=zahl();
   px=zahl();
   py=zahl();
   if (operator=='p') { mz=m; mn=1; }
   else { mz=-Integer.signum(m); mn=Math.abs(m); }
   bz=py*mn-mz*px;                          // b' = py - m'px
   bn=mn;
   int t=ggt(Math.abs(bz),bn);
   bz/=t;
   bn/=t;
   ergebnisse(Ergebnisse.erg(Stream.of(formen(mz,mn))        // Zahlen für m' und b' hintereinander
    .flatMap(x->Stream.of(formen(bz,bn)).map(y->Stream.concat(Stream.of(x),Stream.of(y)).toArray(Einzelergebnis[]::new)))
    .filter(z->z.length>0).map(Ergebnis::erg).toArray(Ergebnis[]::new)));
  }

 public void operatoren(String o)
  {
   operatoren=o;
  }

 public void bereich(int b)
  {
   bereich=b;
  }

 public void anzeige(int a)
  {
   anzeige=a;
  }

 // ein weggelassener Faktor 1 vor x zählt mit: y = -x + 3 wie y = -1x + 3
 public boolean richtig(String eingabe)
  {
   return super.richtig(eingabe.replaceAll("([\\d.,])\\s+x","$1x").replaceAll("(?<![\\d.,])x","1x"));
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   return "g: "+gerade(m,1,b,1)+trenner+"P("+px+"|"+py+")"+trenner+
          (operator=='p'?"Parallele":"Orthogonale")+" zu g durch P: "+(loesung?gerade(mz,mn,bz,bn):"y = ?");
  }

 public GParOrthAufgabe()
  {
   operatoren("po");
   bereich(20);
   anzeige(0);
   tastatur(65);
  }
}
