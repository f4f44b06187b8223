//*-----------------------------------------------------------*
//|Klasse: Einzelergebnis									  |
//|														  |
//|eine erwartete Zahl, ganz oder gerundet					  |
//*-----------------------------------------------------------*

public class Einzelergebnis
{
 private double wert;                       // erwarteter Wert
 private int stellen;                       // Nachkommastellen, auf die gerundet wird

 // die Eingabe muss genau dem auf die Stellen gerundeten Wert entsprechen
 boolean passt(double zahl)
 {
  double f=Math.pow(10,stellen);
  return Math.abs(zahl*f-Aufgabe.gerundet(wert,stellen)*f)<1e-6;
 }

 public Einzelergebnis(int wert)
 {
  this(wert,0);
 }

 public Einzelergebnis(double wert,int stellen)
 {
  this.wert=wert;
  this.stellen=stellen;
 }
}
