/*
 * Checks the static picture-list helpers of Bild on a 99-entry list in which three entries hold
 * real files. kopieren places copies next to a target page, named after the page's base name plus
 * the two-digit index plus one, keeping the source suffix. It can optionally point the entries at
 * those copies. Failures come back as one path per line, and check lists missing files the same
 * way.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BildTest
{
 @TempDir File dir;

 // Liste mit a.png an 1, b.gif an 10, c (ohne Endung) an 12, Dateien in q/
 Bild[] liste() throws Exception
 {
  // Bild.neu fills the array with entries first; indexes 0, 9 and 11 then get files, which become
  // numbers 01, 10 and 12 in copy names.
  Bild[] b=new Bild[99];
  Bild.neu(b);
  File q=new File(dir,"q");
  q.mkdir();
  String[] namen={"a.png","b.gif","c"};
  int[] stelle={0,9,11};
  for (int i=0;i<3;i++)
  {
   File f=new File(q,namen[i]);
   // File c holds PNG data but has no suffix, so its copy blatt12 has none either.
   ImageIO.write(new BufferedImage(4,3,BufferedImage.TYPE_INT_RGB),"png",f);
   b[stelle[i]].neu(f);
  }
  new File(dir,"z").mkdir();
  return b;
 }

 File z(String name) { return new File(dir,"z/"+name); }

 @Test
 void kopieren() throws Exception
 {
  Bild[] b=liste();
  String blatt=z("blatt.html").getPath();
  assertEquals("",Bild.kopieren(b,blatt,false));
  for (String n:new String[]{"blatt01.png","blatt10.gif","blatt12"}) assertTrue(z(n).exists(),n);
  assertEquals(new File(dir,"q/a.png"),b[0].datei());  // ohne Übernahme unverändert
  assertEquals("",Bild.kopieren(b,blatt,true));
  assertEquals(z("blatt01.png"),b[0].datei());         // Einträge zeigen auf Kopien
  assertEquals(z("blatt10.gif"),b[9].datei());
  assertEquals(z("blatt12"),b[11].datei());
  assertEquals("",Bild.kopieren(b,blatt,true));         // auf sich selbst kopiert: kein Fehler
  assertTrue(z("blatt01.png").length()>0);
 }

 @Test
 void kopierenAuswahl() throws Exception
 {
  Bild[] b=liste();
  // This overload copies only the indexes in the set, here 9 and 11, so no s01.png appears.
  assertEquals("",Bild.kopieren(b,Set.of(9,11),z("s.html").getPath(),false));
  assertFalse(z("s01.png").exists());
  assertTrue(z("s10.gif").exists());
  assertTrue(z("s12").exists());
  assertEquals(new File(dir,"q/b.gif"),b[9].datei());
 }

 @Test
 void kopierenFehler() throws Exception
 {
  Bild[] b=liste();
  b[9].datei().delete();                                // Quelle weg
  String blatt=z("f.html").getPath();
  // A missing source yields its path and a newline, while the other entries are still copied and
  // redirected.
  assertEquals(b[9].pfad()+"\n",Bild.kopieren(b,blatt,true));
  assertEquals(new File(dir,"q/b.gif"),b[9].datei());  // bleibt beim Original
  assertEquals(z("f01.png"),b[0].datei());
  assertTrue(z("f12").exists());
 }

 @Test
 void check() throws Exception
 {
  Bild[] b=liste();
  assertEquals("",Bild.check(b));
  b[0].datei().delete();
  b[11].datei().delete();
  assertEquals(b[0].pfad()+"\n"+b[11].pfad()+"\n",Bild.check(b));
 }
}
