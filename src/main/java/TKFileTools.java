import java.io.File;

//*-----------------------------------------------------------*
//|Klasse: TKFileTools										  |
//|														  |
//|Dateinamen für Meldungen kürzen						      |
//*-----------------------------------------------------------*

public class TKFileTools
{
 private static int maxlength=50;           // maximale Länge eines Namens

 static void setMaxlength(int l) {maxlength=l;}

 static String filename(File f) {return filename(f.toString());}

 // jede Zeile auf maxlength gekürzt, vorn ausgelassen
 static String filename(String namen)
 {
  StringBuilder s=new StringBuilder();
  for (String n:namen.split("\n"))
  {
   if (s.length()>0) s.append("\n");
   s.append(n.length()>maxlength?"..."+n.substring(n.length()-maxlength+3):n);
  }
  return s.toString();
 }
}
