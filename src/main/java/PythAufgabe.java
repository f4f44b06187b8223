/*
 * Generates Pythagoras exercises on a square pyramid with base edge a, height h, slant height hs
 * and lateral edge s. neu picks two given quantities and a third to find. It draws integers for
 * the given ones and derives the rest from the squares H = h² and Q = a². ausgabe prints the
 * values, and bild draws an oblique sketch that labels the given quantities and highlights the
 * sought one.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: PythAufgabe										  |
//|														  |
//|Pythagoras an der quadratischen Pyramide			      |
//*-----------------------------------------------------------*

public class PythAufgabe extends Aufgabe
{
 private static final String[] NAME={"a","h","hs","s"};
 // a² = Q, h² = H, hs² = H + Q/4, s² = H + Q/2: Faktoren von H und Q
 private static final double[][] K={{0,1},{1,0},{1,.25},{1,.5}};
 // Farbkombinationen: Vorderfläche, Seitenfläche, Linien, gesuchte Größe
 private static final Color[][] FARBEN={{new Color(255,236,170),new Color(230,190,110),new Color(100,60,20),Color.RED},
                                        {new Color(190,220,255),new Color(130,170,230),new Color(20,40,120),new Color(200,0,120)},
                                        {new Color(200,240,190),new Color(140,200,130),new Color(20,90,30),new Color(220,80,0)}};
 // Bildpunkte A, B, C, D, Spitze S, Mittelpunkt M, Seitenmitte F (Anteile der Höhe)
 private static final double[][] P={{.05,.88},{.62,.88},{.95,.66},{.38,.66},{.5,.08},{.5,.77},{.335,.88}};
 // Kanten: sichtbar, dann verdeckt bzw. innen; Beschriftung von a, h, hs, s
 private static final int[][] KANTEN={{0,1},{1,2},{0,4},{1,4},{2,4},{4,6},{0,3},{3,2},{3,4},{4,5},{5,6}};
 /**
  * Label positions of a, h, hs and s as fractions of the image size, indexed like NAME.
  */
 private static final double[][] MARKE={{.2,.86},{.53,.45},{.3,.52},{.62,.5}};
 private Random generator=new Random();     // Zufallsgenerator
 private int bereich;                       // größte Länge, mindestens 20
 private int farben;                        // Farbkombination 0 bis 2
 private double[] w=new double[4];          // a, h, hs, s
 private int g1,g2,gesucht;                 // gegebene und gesuchte Größe

 public int id() {return 3004;}

 public String name() {return "Pythuramide";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "Mathematik II";}

 public String hilfe()
  {
   return "Quadratische Pyramide mit Grundkante a, Höhe h,\n"+
          "Seitenhöhe hs und Seitenkante s. Zwei Größen sind\n"+
          "gegeben, die mit ? markierte ist mit dem Satz des\n"+
          "Pythagoras zu berechnen. Einzugeben ist nur die\n"+
          "Zahl, auf zwei Nachkommastellen gerundet.";
  }

 public void neu()
  {
   g1=generator.nextInt(4);
   // Adding 1 to 3 modulo 4 makes g2 differ from g1; the swap then keeps g1 < g2.
   g2=(g1+1+generator.nextInt(3))%4;
   if (g1>g2) { int z=g1; g1=g2; g2=z; }
   do gesucht=generator.nextInt(4); while (gesucht==g1 || gesucht==g2);
   // Each squared quantity is K[i][0]·H + K[i][1]·Q, so the two given values form a 2×2 linear
   // system solved by Cramer's rule. det is nonzero for every pair, for example -1 for a with h
   // and 0.25 for hs with s.
   double h2,q,det=K[g1][0]*K[g2][1]-K[g1][1]*K[g2][0];
   do                                       // gegebene Größen ganz, daraus H und Q
   {
    int x1=1+generator.nextInt(bereich),x2=1+generator.nextInt(bereich);
    h2=(x1*x1*K[g2][1]-K[g1][1]*x2*x2)/det;
    q=(K[g1][0]*x2*x2-x1*x1*K[g2][0])/det;
    w=new double[] {Math.sqrt(q),Math.sqrt(h2),Math.sqrt(h2+q/4),Math.sqrt(h2+q/2)};
    w[g1]=x1;
    w[g2]=x2;
   }
   while (!(h2>=1 && q>=1 && w[0]<=bereich && w[3]<=bereich));
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(w[gesucht],2))));
  }

 public void bereich(int b)
  {
   bereich=b;
  }

 public void farben(int f)
  {
   farben=f;
  }

 public String ausgabe(boolean loesung,String trenner)
  {
   return "quadratische Pyramide:"+trenner+NAME[g1]+" = "+dezimal(w[g1])+" cm, "+NAME[g2]+" = "+dezimal(w[g2])+" cm"+trenner+
          NAME[gesucht]+" = "+(loesung?dezimal(w[gesucht]):"?")+" cm";
  }

 // Schrägbild der Pyramide, gegebene Größen beschriftet, gesuchte hervorgehoben
 public BufferedImage bild(int hoehe,Color vorder,Color hinter)
  {
   BufferedImage img=new BufferedImage(hoehe,hoehe,BufferedImage.TYPE_INT_RGB);
   Graphics2D g=img.createGraphics();
   g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
   g.setColor(hinter);
   g.fillRect(0,0,hoehe,hoehe);
   int[] x=new int[P.length],y=new int[P.length];
   for (int i=0;i<P.length;i++) { x[i]=(int)(P[i][0]*hoehe); y[i]=(int)(P[i][1]*hoehe); }
   // farben must be 0 to 2, since FARBEN has three rows.
   Color[] f=FARBEN[farben];
   g.setColor(f[0]);
   g.fillPolygon(new int[] {x[0],x[1],x[4]},new int[] {y[0],y[1],y[4]},3);
   g.setColor(f[1]);
   g.fillPolygon(new int[] {x[1],x[2],x[4]},new int[] {y[1],y[2],y[4]},3);
   g.setColor(f[2]);
   // The stroke width grows with the image size and is at least 1 pixel.
   float d=Math.max(1,hoehe/150f);
   for (int i=0;i<KANTEN.length;i++)
   {
    // The first six edges are drawn solid; from index 6 on they are dashed, with dash and gap
    // scaled by the width.
    if (i==6) g.setStroke(new BasicStroke(d,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10,new float[] {4*d,3*d},0));
    else if (i==0) g.setStroke(new BasicStroke(d));
    g.drawLine(x[KANTEN[i][0]],y[KANTEN[i][0]],x[KANTEN[i][1]],y[KANTEN[i][1]]);
   }
   g.setFont(new Font(Font.SANS_SERIF,Font.BOLD,hoehe/14));
   // Only the two given quantities and the sought one get a label; the sought one uses the fourth
   // colour of the set.
   for (int i=0;i<4;i++) if (i==g1 || i==g2 || i==gesucht)
   {
    g.setColor(i==gesucht?f[3]:f[2]);
    g.drawString(NAME[i],(int)(MARKE[i][0]*hoehe),(int)(MARKE[i][1]*hoehe));
   }
   g.dispose();
   return img;
  }

 public PythAufgabe()
  {
   bereich(100);
   farben(0);
   dyn=true;
   tastatur(1);
  }
}
