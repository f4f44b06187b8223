import java.io.BufferedInputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

//*-----------------------------------------------------------*
//|Klasse: TKClip											  |
//|														  |
//|Klang einer Aufgabe aus einer .wav-Datei im Klassenpfad    |
//*-----------------------------------------------------------*

public class TKClip
{
 boolean clip=false;                        // Klang geladen und abspielbar
 private Clip ton;                          // geladener Klang

 // lädt die Datei, clip false, wenn Datei oder Soundgerät fehlen
 public void clipload(String name)
 {
  if (ton!=null) ton.close();               // alten Klang freigeben
  ton=null;
  clip=false;
  try
  {
   Clip c=AudioSystem.getClip();
   c.open(AudioSystem.getAudioInputStream(new BufferedInputStream(TKClip.class.getClassLoader().getResourceAsStream(name))));
   ton=c;
   clip=true;
  }
  catch (Exception e) {}                    // keine Soundausgabe
 }

 public void clipplay()
 {
  if (!clip) return;
  ton.setFramePosition(0);                  // von vorn
  ton.start();
 }

 public boolean isActive()
 {
  return ton!=null && ton.isActive();
 }
}
