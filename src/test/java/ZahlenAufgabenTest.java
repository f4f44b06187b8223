/*
 * Checks six kinds of generated arithmetic tasks: fraction arithmetic, ordering fractions, powers,
 * squares and roots, quadratic equations, and Roman numerals. Each test configures a task object,
 * calls neu() to draw a new task, and parses its ausgabe text with a regular expression. It then
 * recomputes the solution with its own helpers and checks that richtig accepts it and rejects
 * altered answers. Settings are applied before neu(), since output and checking refer to the task
 * last drawn.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

// Lösungen aus dem Aufgabentext unabhängig nachgerechnet und über richtig geprüft
class ZahlenAufgabenTest
{
 static final int N=40;                     // Ziehungen je Art

 /**
  * Recursive Euclid, e.g. ggt(12,18) → ggt(18,12) → ggt(12,6) → ggt(6,0) = 6; callers pass
  * Math.abs of a numerator that may be negative.
  */
 static int ggt(int a,int b) { return b==0?a:ggt(b,a%b); }

 /**
  * Requires a full match, with the task text as failure message, so the groups read afterwards
  * exist.
  */
 static Matcher teile(String re,String s)
 {
  Matcher m=Pattern.compile(re).matcher(s);
  assertTrue(m.matches(),s);
  return m;
 }

 static int z(Matcher m,int g) { return Integer.parseInt(m.group(g)); }

 @Test
 void bruchrechnen()                        // je Operator: gekürzt, ganze Zahl, Fehler abgelehnt
 {
  Bruchaufgabe a=new Bruchaufgabe();
  a.bereich(12);
  for (String op:"+ - * :".split(" ")) for (int k=0;k<N;k++)
  {
   a.operatoren(op);
   a.neu();
   Matcher m=teile("(\\d+)/(\\d+) (.) (\\d+)/(\\d+) = \\?",a.ausgabe(false," "));
   int z1=z(m,1),n1=z(m,2),z2=z(m,4),n2=z(m,5);
   assertEquals(op,m.group(3));
   // Division multiplies by the reciprocal, a/b : c/d = a·d/(b·c); e.g. 1/2 - 3/4 gives z=4-6=-2,
   // n=8, g=2, so -1/4.
   int z=op.equals("+")?z1*n2+z2*n1:op.equals("-")?z1*n2-z2*n1:op.equals("*")?z1*z2:z1*n2;
   int n=op.equals(":")?n1*z2:n1*n2,g=ggt(Math.abs(z),n);
   z/=g; n/=g;
   assertTrue(a.richtig(z+"/"+n));
   // A bare integer must be accepted exactly when the reduced denominator is 1.
   assertEquals(n==1,a.richtig(""+z));
   assertFalse(a.richtig(2*z+"/"+2*n));     // nicht gekürzt
   assertFalse(a.richtig((z+1)+"/"+n));
   if (op.equals("*")) assertTrue(a.htmlausgabe(false).contains("&middot;"));
  }
 }

 @Test
 void bruchvergleich()                      // jede Anzahl, gekürzt oder nicht, gleiche Brüche
 {
  BruchVglAufgabe a=new BruchVglAufgabe();
  a.bereich(6);
  for (int anz=2;anz<=7;anz++) for (boolean gek:new boolean[]{true,false}) for (int k=0;k<N;k++)
  {
   a.anzahl(anz);
   a.gekuerzt(gek);
   a.neu();
   // The fractions are on the second output line, separated by semicolons.
   List<String> b=Arrays.asList(a.ausgabe(false,"\n").split("\n")[1].split(";\\s*"));
   assertEquals(anz,b.size());
   for (String s:b) if (gek) assertEquals(1,ggt(Integer.parseInt(s.split("/")[0]),Integer.parseInt(s.split("/")[1])));
   // The expected answer lists the fractions in ascending value, separated by spaces; dropping the
   // smallest one must fail.
   b.sort((x,y)->Double.compare(wert(x),wert(y)));
   assertTrue(a.richtig(String.join(" ",b)));
   assertFalse(a.richtig(String.join(" ",b.subList(1,anz))));
   // The descending order is also correct only if every fraction has the same value, i.e. the
   // smallest equals the largest.
   boolean gleich=wert(b.get(0))==wert(b.get(anz-1));
   Collections.reverse(b);
   assertEquals(gleich,a.richtig(String.join(" ",b)));
  }
 }

 static double wert(String b) { String[] t=b.split("/"); return Double.parseDouble(t[0])/Double.parseDouble(t[1]); }

 @Test
 void potenzen()                            // eine Potenz und Potenzgesetze
 {
  ExpAufgabe a=new ExpAufgabe();
  a.bereich(3,30);
  for (int k=0;k<2*N;k++)
  {
   a.operatoren("0");
   a.neu();
   Matcher m=teile("(\\d+)\\^(\\d+) = \\?",a.ausgabe(false," "));
   assertTrue(z(m,1)>=3 && z(m,1)<=30);
   // The double result is rounded to an exact long before checking that it fits into an int.
   long p=Math.round(Math.pow(z(m,1),z(m,2)));
   assertTrue(p<=Integer.MAX_VALUE);
   assertTrue(a.richtig(""+p));
   assertFalse(a.richtig(""+(p+1)));
   a.operatoren("1");
   a.neu();
   // Both powers and the result share one base; the missing exponent is m+n for * and m-n for :.
   m=teile("(\\d+)\\^(\\d+) ([*:]) (\\d+)\\^(\\d+) = (\\d+)\\^\\?",a.ausgabe(false," "));
   assertTrue(m.group(1).equals(m.group(4)) && m.group(1).equals(m.group(6)));
   int e=m.group(3).equals("*")?z(m,2)+z(m,5):z(m,2)-z(m,5);
   assertTrue(a.richtig(""+e));
   assertFalse(a.richtig(""+(e+1)));
  }
 }

 @Test
 void quadrate()                            // vorwärts und rückwärts
 {
  Quadrataufgabe a=new Quadrataufgabe();
  a.bereich(5,99);
  for (int k=0;k<2*N;k++)
  {
   a.operatoren(k%2==0?"q":"w");
   a.neu();
   String s=a.ausgabe(false," ");
   int l;
   // Even rounds ask for a square, odd rounds for a root, whose radicand must be a perfect square
   // of a base within the range.
   if (k%2==0) l=(int)Math.pow(z(teile("(\\d+)\\^2 = \\?",s),1),2);
   else
   {
    int q=z(teile("\u221a(\\d+) = \\?",s),1);
    l=(int)Math.round(Math.sqrt(q));
    assertEquals(q,l*l);
    assertTrue(l>=5 && l<=99);
   }
   assertTrue(a.richtig(""+l));
   assertFalse(a.richtig(""+(l+1)));
  }
 }

 /**
  * Each token carries its optional sign, e.g. "x^2-5x+6" gives "x^2", "-5x", "+6" and so {1,-5,6};
  * a bare x counts as 1, -x as -1.
  */
 static int[] term(String s)                // Beiwerte von x^2, x, 1
 {
  int[] k=new int[3];
  Matcher m=Pattern.compile("[+-]?[^+-]+").matcher(s.replace(" ",""));
  while (m.find())
  {
   String t=m.group();
   int i=t.endsWith("x^2")?0:t.endsWith("x")?1:2;
   t=t.replaceAll("x(\\^2)?$","");
   k[i]+=t.isEmpty()||t.equals("+")?1:t.equals("-")?-1:Integer.parseInt(t);
  }
  return k;
 }

 @Test
 void quadratgleichungen()                  // einseitig, zweiseitig, Doppellösung
 {
  QGlgAufgabe a=new QGlgAufgabe();
  a.bereich(2,9);
  for (String op:new String[]{"0","1"}) for (int k=0;k<2*N;k++)
  {
   a.operatoren(op);
   a.neu();
   String[] g=a.ausgabe(false,"\n").split("\n")[0].split(" = ");
   assertEquals(op.equals("0"),g[1].equals("0"));
   int[] l=term(g[0]),r=term(g[1]);
   String x="";
   // Brute-force search for integer roots of left minus right within ±2…±9, matching the range;
   // roots collect in ascending order with a trailing space.
   for (int v=-9;v<=9;v++)
    if (Math.abs(v)>=2 && (l[0]-r[0])*v*v+(l[1]-r[1])*v+l[2]-r[2]==0) x+=v+" ";
   String[] x12=x.trim().split(" ");
   assertTrue(a.richtig(x));
   if (x12.length==2) assertTrue(a.richtig(x12[1]+"; "+x12[0]));
   else assertEquals(1,x12.length);
   // Only the first root is raised by one, so the answer is wrong while the rest stays unchanged.
   assertFalse(a.richtig((Integer.parseInt(x12[0])+1)+x.substring(x12[0].length())));
   if (x12.length==2) assertFalse(a.richtig(x12[0]));
   assertTrue(a.csvausgabe().matches("\"[^\"]*\";\"[^\"]*\""),a.csvausgabe());   // ';' in L = {…} trennt keine Spalte
  }
 }

 /**
  * Works from thousands down to units: e holds the one-symbols, f the five-symbols. With the
  * subtraction rule, 4 becomes one+five and 9 becomes one+next one, e.g. 1994 → M CM XC IV;
  * without it, 9 becomes VIIII.
  */
 static String roem(int z,boolean sub)      // Ziffer für Ziffer
 {
  String e="IXCM",f="VLD",r="";
  for (int i=3;i>=0;i--)
  {
   int d=z/(int)Math.pow(10,i)%10;
   String o=""+e.charAt(i);
   r+=d%5==4 && sub?o+(d==4?f.charAt(i):e.charAt(i+1)):(d>4?""+f.charAt(i):"")+o.repeat(d%5);
  }
  return r;
 }

 @Test
 void roemischeZahlen()                     // beide Richtungen, mit und ohne Subtraktionsregel
 {
  RoemAufgabe a=new RoemAufgabe();
  a.bereich(1,3999);
  for (boolean sub:new boolean[]{true,false}) for (int k=0;k<2*N;k++)
  {
   a.subtraktion(sub);
   a.operatoren(k%2==0?"a":"r");
   a.neu();
   String s=a.ausgabe(false," ");
   if (k%2==0)
   {
    int n=z(teile("(\\d+) = \\?",s),1);
    String r=roem(n,sub);
    assertTrue(a.richtig(r.toLowerCase()));
    assertFalse(a.richtig(r+"I"));
    // The other notation is accepted only where it gives the same string, i.e. no digit 4 or 9.
    assertEquals(r.equals(roem(n,!sub)),a.richtig(roem(n,!sub)));
   }
   else
   {
    String r=teile("([IVXLCDM]+) = \\?",s).group(1);
    int n=1;
    while (n<4000 && !roem(n,sub).equals(r)) n++;
    assertTrue(n<4000,r);
    assertTrue(a.richtig(""+n));
    assertFalse(a.richtig(""+(n+1)));
   }
  }
 }
}
