import java.util.List;

//*-----------------------------------------------------------*
//|Klasse: Ergebnisse										  |
//|														  |
//|die richtigen Lösungen einer Aufgabe als Alternativen      |
//*-----------------------------------------------------------*

public class Ergebnisse
{
 private Ergebnis[] alternativen;

 public static Ergebnisse erg(Ergebnis... alternativen)
 {
  Ergebnisse e=new Ergebnisse();
  e.alternativen=alternativen;
  return e;
 }

 // true, wenn die Zahlen einer der Alternativen entsprechen
 boolean passt(List<Double> zahlen)
 {
  for (Ergebnis a:alternativen) if (a.passt(zahlen)) return true;
  return false;
 }
}
