/*
 * Loads each letter sound from a to z, plus one missing file, through TKClip. Then checks that a
 * letter task's playback becomes active within about one second of polling.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// braucht ein Soundgerät, auf Rechnern ohne Soundkarte ALSA_CONFIG_PATH=stubs/asound.conf
public class TKClipTest
{
 @Test
 void buchstabe() throws Exception
 {
  TKClip t=new TKClip();
  for (char c='a';c<='z';c++)
  {
   t.clipload("snd/"+c+".wav");
   assertTrue(t.clip,"snd/"+c+".wav");
  }
  t.clipload("snd/fehlt.wav");
  assertFalse(t.clip);
  BuchstabenAufgabe a=new BuchstabenAufgabe();
  a.neu();
  assertEquals("Hier klicken zum Anhören!",a.ausgabe(false," "));
  a.abspielen();
  for (int i=0;i<40 && !a.tkclip.isActive();i++) Thread.sleep(25);
  assertTrue(a.tkclip.isActive());
 }
}
