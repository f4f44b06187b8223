/*
 * Checks on a background thread whether a newer build exists. parameter must be called before
 * start to supply the owner window, server address, file name, current build and program name. run
 * downloads the file, takes its largest ten-digit number as the newest build and shows a dialog
 * with the outcome.
 */
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//*-----------------------------------------------------------*
//|Klasse: NinumUpdate										  |
//|														  |
//|Prüft im Hintergrund, ob es einen neueren Build gibt	      |
//*-----------------------------------------------------------*

public class NinumUpdate extends Thread
{
 /**
  * A static flag that is set for the whole run and reset in the finally block, even when the
  * download fails.
  */
 static boolean running=false;              // Prüfung läuft
 private JFrame fenster;                    // Besitzer der Meldung
 private String homepage,datei,build,programm;

 public void parameter(JFrame fenster,String homepage,String datei,String build,String programm)
 {
  this.fenster=fenster;
  this.homepage=homepage;
  this.datei=datei;
  this.build=build;
  this.programm=programm;
 }

 public void run()
 {
  running=true;
  try
  {
   String neu=null;                         // größte zehnstellige Zahl der Datei = neuester Build
   try
   {
    // -Daugen.update=http://127.0.0.1:8000 liest die Datei von einem anderen Server
    HttpURLConnection v=(HttpURLConnection)new URL(System.getProperty("augen.update",homepage)+"/"+datei).openConnection();
    v.setConnectTimeout(5000);
    v.setReadTimeout(5000);
    try (InputStream in=v.getInputStream())
    {
     // Ten-digit strings have equal length, so compareTo orders them the same way as their numbers
     // and finds the largest.
     Matcher m=Pattern.compile("\\b\\d{10}\\b").matcher(new String(in.readAllBytes(),"UTF-8"));
     while (m.find()) if (neu==null || m.group().compareTo(neu)>0) neu=m.group();
    }
   }
   catch (Exception e) {}                   // nicht lesbar
   // neu stays null when the request failed or when the file holds no ten-digit number.
   if (neu==null)
    JOptionPane.showMessageDialog(fenster,"Die Update-Informationen konnten nicht gelesen werden.","Update",JOptionPane.WARNING_MESSAGE);
   else if (neu.compareTo(build)>0)
    JOptionPane.showMessageDialog(fenster,"Es gibt eine neuere Version von "+programm+" (Build "+neu+").\nSie erhalten sie unter "+homepage+".","Update",JOptionPane.INFORMATION_MESSAGE);
   else
    JOptionPane.showMessageDialog(fenster,programm+" ist auf dem neuesten Stand (Build "+build+").","Update",JOptionPane.INFORMATION_MESSAGE);
  }
  finally
  {
   running=false;
  }
 }
}
