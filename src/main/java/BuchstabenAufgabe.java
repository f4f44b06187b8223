/*
 * Letter exercise: neu picks a random letter from the chosen groups and loads a matching sound
 * clip; the learner types the letter, and richtig accepts it in either case. As a solution,
 * ausgabe shows the letter in both cases; otherwise it shows a hint about playing the sound.
 */
import java.util.Random;

public class BuchstabenAufgabe extends Aufgabe
{
  private Random generator=new Random(); 
  private String operatoren; // Auswahl der Buchstabengruppen
  private String buchstabe; // der gesuchte Buchstabe
	
  @Override
  public int id() {return 7001;}
  
  @Override  
  public String name() {return "Buchstaben";}

  @Override  
  public String autor() {return "Max Beispiel";}

  @Override  
  public String datum() {return "06/2021";}

  @Override  
  public String fach()
  {
	  return "Deutsch";
  }
  
  @Override
  public String hilfe()
  {
	  return "Der vorgesprochene Buchstabe ist als\nGroß- oder Kleinbuchstabe einzugeben.";
  }

  /**
   * Must run before richtig or ausgabe, which both read the chosen letter. If neither v nor k is
   * set, all 26 letters are possible.
   */
  public void neu()
  {
	String moeglich="";
	if (operatoren.contains("v")) moeglich+="aeiou";
	if (operatoren.contains("k")) moeglich+="bcdfghjklmnpqrstvwxyz";
	if (moeglich.equals("")) moeglich="abcdefghijklmnopqrstuvwxyz";
	buchstabe=String.valueOf(moeglich.charAt(generator.nextInt(moeglich.length())));
	tkclip.clipload("snd/"+buchstabe+".wav");
  }
  
  // Auswahl der Buchstabengruppen (v-Vokale, k-Konsonanten)
  public void operatoren(String op)
  {
	operatoren=op.toLowerCase();
  }
  
  public boolean richtig(String eingabe)
  {	
	// The input is trimmed and lowercased, so " B" matches b.
	return buchstabe.equals(eingabe.trim().toLowerCase());
  }
  
  @Override  
  public String toString()
  { 
	return "Buchstabe";
  }
  
  @Override
  public void abspielen()
  {
    // A clip that is already playing is not restarted.
    if (!tkclip.isActive()) tkclip.clipplay();
  }
 
  @Override
  public String ausgabe(boolean loesung,String trenner)
  { 
    if (loesung) return "Das war"+trenner+"ein"+trenner+buchstabe.toUpperCase()+" / "+buchstabe+".";
    else
    {
      if (tkclip.clip) return "Hier klicken"+trenner+"zum"+trenner+"Anhören!";
      else return "Soundausgabe"+trenner+"nicht"+trenner+"verfügbar.";
    }
  }
  
  BuchstabenAufgabe(String operatoren)
  {
	  pre=false;
	  aufgabenblatt=false;
	  tastatur(64);
	  operatoren(operatoren);
  }
  
  BuchstabenAufgabe()
  {
	  this("vk");
  }
}
