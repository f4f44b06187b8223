import java.util.List;

//*-----------------------------------------------------------*
//|Klasse: Ergebnis											  |
//|														  |
//|eine Lösung aus einer oder mehreren Zahlen der Reihe nach  |
//*-----------------------------------------------------------*

public class Ergebnis
{
 private Einzelergebnis[] zahlen;

 public static Ergebnis erg(Einzelergebnis... zahlen)
 {
  Ergebnis e=new Ergebnis();
  e.zahlen=zahlen;
  return e;
 }

 boolean passt(List<Double> eingabe)
 {
  if (eingabe.size()!=zahlen.length) return false;
  for (int i=0;i<zahlen.length;i++) if (!zahlen[i].passt(eingabe.get(i))) return false;
  return true;
 }
}
