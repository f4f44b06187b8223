import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

//*-----------------------------------------------------------*
//|Klasse: Bild											  |
//|														  |
//|Eintrag der Bilderliste: Bilddatei mit Datum und Kleinbild |
//*-----------------------------------------------------------*

public class Bild
{
 private static File ordner;                // zuletzt gewähltes Verzeichnis
 private File datei;                        // Bilddatei, null wenn leer
 private long datum;                        // Änderungsdatum der Datei
 private ImageIcon klein;                   // Miniaturansicht, null wenn nicht gelesen

 public void neu()
 {
  datei=null; datum=0; klein=null;          // Eintrag leer
 }

 public void neu(JFrame fenster)
 {
  JFileChooser wahl=new JFileChooser(ordner);
  wahl.setFileFilter(new FileNameExtensionFilter("Bilddateien",ImageIO.getReaderFileSuffixes()));
  if (wahl.showOpenDialog(fenster)==JFileChooser.APPROVE_OPTION) // Abbruch lässt Eintrag unverändert
  {
   ordner=wahl.getCurrentDirectory();
   neu(wahl.getSelectedFile());
  }
 }

 // Datei mit Datum, Kleinbild wird neu gelesen (auch AufgabenTab.laden)
 void neu(File f)
 {
  datei=f; datum=f.lastModified(); klein=null;
 }

 public String pfad()
 {
  return datei==null?"":datei.getPath();
 }

 public File datei()
 {
  return datei;
 }

 public String typ()
 {
  String n=datei==null?"":datei.getName();
  int pos=n.lastIndexOf('.');
  return pos>=0?n.substring(pos):"";        // Endung mit Punkt
 }

 public ImageIcon kleinbild(JButton knopf,int hoehe,JFrame fenster)
 {
  if (klein==null && datei!=null)           // nur einmal lesen
   try
   {
    BufferedImage b=ImageIO.read(datei);
    if (b!=null) klein=new ImageIcon(b.getScaledInstance(b.getWidth()*hoehe/b.getHeight(),hoehe,Image.SCALE_SMOOTH));
   }
   catch (Exception e) {}                   // nicht lesbar, kein Kleinbild
  return klein;
 }

 public void kleinbildneu()
 {
  if (datei!=null) neu(datei);              // Datum neu, Kleinbild beim nächsten Zeichnen neu
 }

 // Bild in eigenem Fenster, Aufruf aus eigenem Thread
 public void zeigen(JFrame fenster,String icon)
 {
  File d=datei;
  BufferedImage b;
  try { b=ImageIO.read(d); } catch (Exception e) { return; } // nicht lesbar
  if (b==null) return;
  EventQueue.invokeLater(() -> {
   JFrame f=new JFrame(d.getName());
   URL u=Bild.class.getClassLoader().getResource(icon);
   if (u!=null) f.setIconImage(new ImageIcon(u).getImage()); // Fenstersymbol
   f.add(new JScrollPane(new JLabel(new ImageIcon(b))));  // volle Größe, Rollbalken wenn groß
   f.pack();
   Rectangle r=GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
   f.setSize(Math.min(f.getWidth(),r.width),Math.min(f.getHeight(),r.height)); // höchstens Bildschirm
   f.setLocationRelativeTo(fenster);
   f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
   f.setVisible(true);
  });
 }

 public static void neu(Bild[] bilder)
 {
  for (int i=0;i<bilder.length;i++) bilder[i]=new Bild();
 }

 // Pfade der nicht vorhandenen Dateien, je Zeile einer
 public static String check(Bild[] bilder)
 {
  String falsch="";
  for (Bild b:bilder) if (b.datei!=null && !b.datei.exists()) falsch+=b.pfad()+"\n";
  return falsch;
 }

 public static String kopieren(Bild[] bilder,String datei,boolean uebernehmen)
 {
  Set<Integer> alle=new HashSet<Integer>();
  for (int i=0;i<bilder.length;i++) alle.add(i);
  return kopieren(bilder,alle,datei,uebernehmen);
 }

 // kopiert die Bilder als datei ohne Endung + Nummer + Endung, Rückgabe: nicht kopierte Pfade
 public static String kopieren(Bild[] bilder,Set<Integer> auswahl,String datei,boolean uebernehmen)
 {
  String falsch="";
  int pos=datei.lastIndexOf('.');           // wie Aufgabenblatt.img
  String name=pos>=0?datei.substring(0,pos):datei;
  for (int i:auswahl)
  {
   Bild b=bilder[i];
   if (b.datei==null) continue;             // leerer Eintrag
   File ziel=new File(name+(i<9?"0":"")+(i+1)+b.typ());
   try
   {
    Files.copy(b.datei.toPath(),ziel.toPath(),StandardCopyOption.REPLACE_EXISTING); // gleiche Datei: nichts zu tun
    if (uebernehmen) b.neu(ziel);         // Eintrag zeigt auf Kopie
   }
   catch (Exception e) { falsch+=b.pfad()+"\n"; }
  }
  return falsch;
 }

 public static ImageIcon nullbild(int groesse,Color farbe)
 {
  BufferedImage b=new BufferedImage(groesse,groesse,BufferedImage.TYPE_INT_RGB);
  Graphics g=b.getGraphics();
  g.setColor(farbe);
  g.fillRect(0,0,groesse,groesse);
  g.dispose();
  return new ImageIcon(b);
 }
}
