/*
 * Lets a Swing file chooser show directories and files whose name ends with a given suffix. The
 * comparison ignores case because the stored suffix and each file name are both lowercased.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

//*-----------------------------------------------------------*
//|Klasse: TKFileFilter										  |
//|														  |
//|Dateifilter für die Dateiwahl nach Endung				  |
//*-----------------------------------------------------------*

public class TKFileFilter extends FileFilter
{
 private String endung,beschreibung;

 public boolean accept(File f)
 {
  return f.isDirectory() || f.getName().toLowerCase().endsWith(endung);
 }

 public String getDescription() {return beschreibung;}

 TKFileFilter(String endung,String beschreibung)
 {
  this.endung=endung.toLowerCase();
  this.beschreibung=beschreibung;
 }
}
