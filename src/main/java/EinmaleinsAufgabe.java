/*
 * Generates multiplication-table tasks: one factor is drawn from 1 to 10, the other from the
 * digits in bereich, and a char drawn from operatoren picks the form. '*' asks for the product,
 * 'r' asks for the first factor, and ':' shows the product divided by b and asks for the quotient.
 * neu stores the expected answer in l and passes it to ergebnisse, while ausgabe prints the task
 * with "?" or with l. operatoren and bereich must be set to non-empty strings before neu runs,
 * because charAt is called on a random index of each.
 */
import java.util.Random;

//*-----------------------------------------------------------*
//|Klasse: EinmaleinsAufgabe								  |
//|														  |
//|Ableitung von Aufgabe							      |
//*-----------------------------------------------------------*
   
public class EinmaleinsAufgabe extends Aufgabe
{
 private Random generator = new Random();	// Zufallsgenerator
 private String operatoren;     			// Operatoren
 private String bereich;						// Bereich für b
 /**
  * c is always a*b, and l holds the expected answer: a for ':' and 'r', otherwise c.
  */
 private int a,b,c,l;                 		// Aufgabenwerte
 /**
  * Previous pair, kept only to prevent the same task twice in a row.
  */
 private int aalt=0,balt=0;                 // letzte Aufgabenwerte
 private char operator;
 
 public int id() {return 2023;}
 
 public String name()
  {
   return "Kleines Einmaleins";
  }
    
 public String autor()
  {
   return "Erika Beispiel";
  }
  
 public String datum()
  {
   return "01/2025";
  }
    
 public String fach()
  {
   return("Mathematik I");
  }
  
 public String hilfe()
  {
   return("Aufgaben zum kleinen Einmaleins, es können\n"+
	  "die gewünschten Reihen ausgewählt werden.\n"+
  	  "Bei 'vorwärts' ist das Produkt gesucht, bei\n"+
   	  "'rückwärts' ein Faktor. Außerdem kann die\n"+
   	  "Aufgabe als Division formuliert werden.");
  }

  public void neu()
  {
   // A draw that repeats both factors of the last task is redrawn. With a last task of 3*7,
   // drawing 3 and 7 again loops. Since a has ten values, the loop ends even when bereich holds
   // one digit.
   do   // a und b dürfen nicht beide gleich wie in der vorigen Aufgabe sein
   {
    a=generator.nextInt(10)+1; 
    // Subtracting '0' turns a digit char into its value. '0' gives 0, which the next line maps to
    // 10, so "1234567890" covers rows 1 to 10.
    b=bereich.charAt(generator.nextInt(bereich.length()))-'0';
    if (b==0) b=10;
   }
   while (a==aalt && b==balt);
   aalt=a; balt=b;
   c=a*b;
   operator = operatoren.charAt(generator.nextInt(operatoren.length()));
   switch(operator)
   {
    // Example a=4, b=6, c=24: ':' shows "24 : 6 = ?" and 'r' shows "? * 6 = 24", both with l=4.
    // '*' shows "4 * 6 = ?" with l=24.
    case ':': case 'r': l=a;
      break;
    default: l=c;
   }
   ergebnisse(Ergebnisse.erg(Ergebnis.erg(new Einzelergebnis(l))));
  }
  
  public void operatoren(String o)
   {
    operatoren = o;
   } 
  
  public void bereich(String o)
   {
    bereich = o;
   } 
    
  public String ausgabe(boolean loesung,String trenner)
   {
    String ergebnis;
    if (loesung) ergebnis=String.valueOf(l);
    else ergebnis="?";
    switch(operator)
    {
     case ':': return c+" : "+b+" = "+ergebnis;
     case 'r': return ergebnis+" * "+b+" = "+c;
     default: return a+" * "+b+" = "+ergebnis;
    }
   }
   
  public String htmlausgabe(boolean loesung)
   {
    // Swaps every '*' in the inherited HTML text for the middle-dot entity.
    return super.htmlausgabe(loesung).replace("*","&middot;");
   }
   
  EinmaleinsAufgabe(String operatoren, String bereich)
   {
    operatoren(operatoren);
    bereich(bereich);
    pre=false;
    tastatur(1);
   } 

  EinmaleinsAufgabe()
   {
    // Default form: the product, the reverse form and division, over all ten rows.
    operatoren("*r:");
    bereich("1234567890");
    pre=false; 
    tastatur(1);
   } 
}
