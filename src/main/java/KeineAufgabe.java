//*-----------------------------------------------------------*
//|Klasse: KeineAufgabe										  |
//|														  |
//|Eintrag 'keine Aufgabe' für leere Reiter				      |
//*-----------------------------------------------------------*

public class KeineAufgabe extends Aufgabe
{
 public int id() {return 0;}

 public String name() {return "keine Aufgabe";}

 public String autor() {return "Erika Beispiel";}

 public String datum() {return "01/2025";}

 public String fach() {return "";}

 public String hilfe()
 {
  return "Dieser Reiter enthält keine Aufgabe.\n"+
	"Eine Aufgabe wird im Menü 'Aufgaben' oder\n"+
	"in der Auswahl oben gewählt.";
 }

 /**
  * Does nothing, and ausgabe returns an empty string, so a tab with this entry yields no exercise
  * and no result.
  */
 public void neu() {}

 public String ausgabe(boolean loesung,String trenner) {return "";}

 KeineAufgabe()
 {
  // Sets the flags inherited from Aufgabe that mark this as the empty entry and switch csv off.
  keineaufgabe=true;
  csv=false;
 }
}
