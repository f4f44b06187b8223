/*
 * Tests geometry and physics tasks by reading the numbers back out of their text and recomputing
 * the result independently. Each task must accept the rounded result and its own shown solution,
 * and reject a result 0.1 off. Each setting is run many times because tasks are random.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.*;
import java.util.regex.*;
import java.util.stream.DoubleStream;

import org.junit.jupiter.api.Test;

class GeoPhysikAufgabenTest
{
 // Zahlen des Textes mit Dezimalkomma; Ziffern nach Buchstaben (v0) zählen nicht
 static double[] zahlen(String s)
 {
  // The lookbehind skips numbers that follow letters, digits or a comma, so "v0" yields nothing
  // and "3,25" is read as 3.25.
  return Pattern.compile("(?<![\\p{L}\\d,])-?\\d+(,\\d+)?").matcher(s).results()
    .mapToDouble(r->Double.parseDouble(r.group().replace(',','.'))).toArray();
 }

 // auf zwei Stellen, die Hälfte von der Null weg wie in der Schule; 1e-7 gleicht Rechenfehler (0,0949999…) aus
 static String f(double e) { return String.format(Locale.GERMANY,"%.2f",Math.signum(e)*Math.floor(Math.abs(e)*100+0.5+1e-7)/100); }

 /**
  * Euclid with the sign dropped at the end: ggt(12,-18) → ggt(-18,12) → ggt(12,-6) → ggt(-6,0) =
  * 6.
  */
 static int ggt(int a,int b) { return b==0?Math.abs(a):ggt(b,a%b); }

 // Koeffizient vor v in "3x - 4y + 5 = 0" bzw. "y = -x + 2", Konstante bei v=""
 static int k(String s,String v)
 {
  // A term needs a sign or space before it; no digits means 1, so "-x" in "y = -x + 2" gives -1.
  // For the constant, "+ 5" in "3x - 4y + 5 = 0" is taken because no digit, x or y follows, giving
  // 5.
  Matcher m=Pattern.compile(v.isEmpty()?"([-+=]) ?(\\d+)(?![\\dxy])":"([-+ ]) ?(\\d*)"+v).matcher(s);
  if (!m.find()) return 0;
  int b=m.group(2).isEmpty()?1:Integer.parseInt(m.group(2));
  return m.group(1).equals("-")?-b:b;
 }

 // gegebene Größen "a = 3" usw.
 static Map<String,Double> werte(String s)
 {
  Map<String,Double> w=new HashMap<>();
  Pattern.compile("\\b(hs|[abchs]) = (\\d+)").matcher(s).results().forEach(r->w.put(r.group(1),Double.valueOf(r.group(2))));
  return w;
 }

 // richtige Lösung e gerundet an der Stelle von "?" gezeigt und angenommen, falsche abgelehnt
 static void pruefe(Aufgabe a,double e)
 {
  // The solution text is cut at the index of "?" in the question, assuming both agree up to there,
  // so its first number is the solution.
  String s=a.ausgabe(false,"\n"),l=a.ausgabe(true,"\n").substring(s.indexOf('?'));
  assertTrue(a.richtig(f(e)),s);
  assertTrue(a.richtig(l),s);
  assertFalse(a.richtig(f(e+0.1)),s);
  // The shown value must equal the rounded expected value within 1e-9.
  assertEquals(Double.parseDouble(f(e).replace(',','.')),zahlen(l)[0],1e-9,s);
 }

 @Test void abstand()
 {
  GAbstandsAufgabe a=new GAbstandsAufgabe();
  for (int b:new int[] {1,20})
  {
   a.bereich(b);
   for (int i=0;i<40;i++)
   {
    a.neu();
    String[] z=a.ausgabe(false,"\n").split("\n");
    int x=k(z[0],"x"),y=k(z[0],"y"),c=k(z[0],"");
    double[] p=zahlen(z[1]);
    // All coefficients and point coordinates must lie within the range b.
    assertTrue(DoubleStream.of(x,y,c,p[0],p[1]).map(Math::abs).max().getAsDouble()<=b,z[0]);
    // Point-to-line distance |ax+by+c|/√(a²+b²); for 3x-4y+5=0 and P(1,1) that is |3-4+5|/5 = 0.8.
    pruefe(a,Math.abs(x*p[0]+y*p[1]+c)/Math.hypot(x,y));
   }
  }
 }

 @Test void parallelOrthogonal()
 {
  GParOrthAufgabe a=new GParOrthAufgabe();
  a.bereich(8);                             // Steigung ±1/8 = ±0,125 rundet auf 0,13
  for (String o:new String[] {"p","o"}) for (int an=0;an<3;an++)
  {
   a.operatoren(o);
   a.anzeige(an);
   for (int i=0;i<200;i++)
   {
    a.neu();
    String[] z=a.ausgabe(false,"\n").split("\n");
    int m=k(z[0],"x");
    double[] p=zahlen(z[1]);
    // Parallel keeps the slope m/1. Orthogonal uses -1/m as numerator -sign(m) over |m|, so m = -4
    // gives 1/4.
    int mz=o.equals("p")?m:-Integer.signum(m),mn=o.equals("p")?1:Math.abs(m);
    // Intercept as the fraction (py·mn - mz·px)/mn reduced by the gcd; slope 1/4 through (2,3)
    // gives (12-2)/4 = 10/4, which reduces to 5/2.
    int bz=(int)p[1]*mn-mz*(int)p[0],t=ggt(bz,mn),bn=mn/t;
    bz/=t;
    double md=(double)mz/mn,bd=(double)bz/bn;
    String l=a.ausgabe(true,"\n").split("P: ")[1];
    assertTrue(a.richtig(l),l);
    assertTrue(a.richtig("y = "+mz+(mn>1?"/"+mn:"")+"x + "+bz+(bn>1?"/"+bn:"")),l);
    assertTrue(a.richtig("y = "+f(md)+"x + "+f(bd)),l);
    assertFalse(a.richtig("y = "+f(md+1)+"x + "+f(bd)),l);
    // In mode 2, a fraction appears exactly when a denominator exceeds 1. In mode 0, only when a
    // denominator does not divide 100, so 1/4 shows as a decimal and 1/3 as a fraction. Mode 1
    // never shows one.
    assertEquals(an==2?mn*bn>1:an==0 && 100%mn+100%bn>0,l.contains("/"),l);
    assertFalse(an==2 && l.contains(","),l);
   }
  }
 }

 @Test void dreieck()
 {
  RDreiecksAufgabe a=new RDreiecksAufgabe();
  for (int b:new int[] {10,100})
  {
   a.bereich(b);
   for (int i=0;i<60;i++)
   {
    a.neu();
    Map<String,Double> w=werte(a.ausgabe(false,"\n"));
    // Missing sides count as 0. The unknown is √(a²+b²) when c is missing, and otherwise
    // √(c²-a²-b²); for example c=5, a=3 gives 4.
    double a2=Math.pow(w.getOrDefault("a",0.),2),b2=Math.pow(w.getOrDefault("b",0.),2),c2=Math.pow(w.getOrDefault("c",0.),2);
    double e=Math.sqrt(c2==0?a2+b2:c2-a2-b2);
    assertTrue(Math.max(e,Math.sqrt(c2))<=b+.005);
    pruefe(a,e);
   }
  }
 }

 @Test void pyramide()
 {
  PythAufgabe a=new PythAufgabe();
  for (int b:new int[] {20,100})
  {
   a.bereich(b);
   for (int i=0;i<60;i++)
   {
    a.neu();
    String s=a.ausgabe(false,"\n");
    Map<String,Double> w=werte(s);
    double g=w.getOrDefault("a",0.),h=w.getOrDefault("h",0.),hs=w.getOrDefault("hs",0.),sk=w.getOrDefault("s",0.);
    // Derives q from whichever two values are given, using hs² = h²+q and s² = h²+2q; h=4, hs=5
    // gives q=9, so a=6 and s=√34.
    double q=g>0?g*g/4:h>0?(hs>0?hs*hs-h*h:(sk*sk-h*h)/2):sk*sk-hs*hs;   // (a/2)²
    double h2=h>0?h*h:hs>0?hs*hs-q:sk*sk-2*q;
    double[] l={2*Math.sqrt(q),Math.sqrt(h2),Math.sqrt(h2+q),Math.sqrt(h2+2*q)};
    assertTrue(l[0]<=b+.005 && l[3]<=b+.005,s);
    // The unknown's name is taken from the line "name = ?" and selects the matching entry of l.
    pruefe(a,l[List.of("a","h","hs","s").indexOf(s.replaceAll("(?s).*\n(\\w+) = \\?.*","$1"))]);
   }
  }
  Set<Integer> farben=new HashSet<>();       // Bild je Farbkombination, alle verschieden
  for (int f=0;f<3;f++)
  {
   a.farben(f);
   // Reads one pixel of the picture for each of the three color settings.
   farben.add(a.bild(200,Color.BLACK,Color.WHITE).getRGB(50,150));
  }
  assertEquals(3,farben.size());
 }

 @Test void fall()
 {
  FallAufgabe a=new FallAufgabe();
  for (String t:new String[] {"f","w"}) for (char o:"yvdeh".toCharArray())
  {
   a.typen(t);
   a.operatoren(""+o);
   for (int i=0;i<100;i++)
   {
    a.neu();
    double[] n=zahlen(a.ausgabe(false,"\n"));
    double x=n[0],g=n[1],z=n.length>2?n[2]:0;
    boolean w=t.equals("w");
    // For type w, x acts as an upward start speed with flight time 2x/g; otherwise the time is
    // √(2x/g). With x=19.62 and g=9.81, w gives 4 and f gives 2.
    double d=w?2*x/g:Math.sqrt(2*x/g);
    assertTrue(g==9.81 && z<d);              // t in der Flugzeit
    // The expected value is picked per asked quantity o from x, g and z; the default branch covers
    // h.
    pruefe(a,switch (o) { case 'y'->w?x*z-g*z*z/2:x-g*z*z/2; case 'v'->w?x-g*z:g*z; case 'd'->d;
                          case 'e'->w?x:g*d; default->w?x*x/2/g:g*x*x/2; });
   }
  }
 }
}
