/*
 * Builds HTML worksheets that hold exercises and their solutions, in two modes. In single mode,
 * ausgeben draws random exercises from one array. It writes an exercise section and then a
 * solution section into one stream, and can save PNG pictures next to the file. In collection
 * mode, every tab adds its exercises to each sheet: tasks and solutions go in parallel to two
 * streams, with optional CSV rows. There, [imgNN] tags in tab texts become picture links, and the
 * indices they use are gathered in vorkommen. The speichern methods open the files, set the name
 * prefixes used for pictures, call ausgeben and turn failures into return codes.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Random;

import javax.imageio.ImageIO;

public class Aufgabenblatt {
  private Random generator = new Random();
  private Aufgabe aufgabe; // aktuelle Aufgabe
  private Aufgabe[] aufgaben; // Einzelaufgabenmodus
  private int hoehe; // Bildgroesse
  private int bildmodus; // 0-kein Bild, 1-Bild pro Aufgabe, 2-Bild am Anfang
  private Color vordergrund, hintergrund;
  private String bildname; // Name der Bilddatei
  private AufgabenTab[] tabs; // Sammlungsmodus
  private Bild[] bilderliste;
  /**
   * Indices into bilderliste that [imgNN] tags used during the last collection run; speichern
   * passes them to Bild.kopieren.
   */
  private HashSet<Integer> vorkommen = new HashSet<Integer>();
  /**
   * For each sheet, the indices of random tabs not yet drawn; it empties as random positions are
   * filled.
   */
  private LinkedList<Integer> zufallsliste = new LinkedList<Integer>();
  private String abildername; // Name der Bilddatei der Aufgabe
  private String lbildername; // Name der Bilddatei der Loesung
  
  /**
   * Writes the HTML 4.01 head and opens the body; the caller must close body and html. The title
   * is written as is, without escaping.
   */
  public void kopf(PrintStream out,String titel)
  {
	out.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
    out.println("<html>");
    out.println("<head>");
    out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
    out.println("<meta name=\"author\" content=\"Max Beispiel\">");
    out.println("<title>"+titel+"</title>");
    out.println("</head>");
    // Each color becomes six hex digits, e.g. red 255, green 128, blue 0 gives #ff8000.
    out.printf("<body text=\"#%02x%02x%02x\" bgcolor=\"#%02x%02x%02x\">\n",vordergrund.getRed(),vordergrund.getGreen(),vordergrund.getBlue(),hintergrund.getRed(),hintergrund.getGreen(),hintergrund.getBlue());
  }
  
  /**
   * Turns a subtask number into its label: negative values become letters (-1 gives a, -3 gives
   * c), positive ones stay digits, and zero gives an empty label.
   */
  private String teilnummer(int nummer)
  {
	  if (nummer<0) return String.valueOf((char)(-nummer+('a'-1)));
	  else if (nummer>0) return String.valueOf(nummer);
	  else return "";
  }
  
  /**
   * Writes one exercise as a one-row table: an optional label, an optional picture cell, then the
   * text cell. A negative number yields a label like "b)", a positive one "3: " plus the name and
   * a line break, and zero gives no label.
   */
  public void teilaufgabe(PrintStream out,int nummer,String aufgabe,String bild,String name)
  {
	aufgabe=aufgabe.replace("<html>","").replace("</html>","");
	if (nummer!=0) out.println(teilnummer(nummer)+(nummer<0?")":": "+name+"<br>"));
	out.println("<table border=\"0\" align=\"center\"><tr>");
	if (!bild.equals("")) out.println("<td><img src=\""+bild+"\" alt=\""+bild+"\"></td>");
	// Text wrapped entirely in center tags is unwrapped (8 and 9 characters for the two tags) and
	// centered by the cell instead.
	if (aufgabe.startsWith("<center>") && aufgabe.endsWith("</center>"))
	{
	  out.print("<td align=\"center\">");
	  aufgabe=aufgabe.substring(8,aufgabe.length()-9);
	}
	else out.print("<td align=\"left\">");
	out.println(aufgabe+"</td>");
	out.println("</tr></table>");
  }
  
  public void teilaufgabe(PrintStream out,int nummer,String aufgabe,String bild)
  {
	teilaufgabe(out,nummer,aufgabe,bild,"");
  }
  
  /**
   * Single mode: draws anzahl exercises at random from aufgaben, so one may repeat, prints each
   * one and keeps its solution text. It then prints all solutions under a second heading with the
   * same labels and pictures. After every spalten exercises, except after the last, it inserts
   * aabstand line breaks (labstand among the solutions); spalten 0 means no breaks.
   */
  public void ausgeben(PrintStream out,int anzahl,int spalten,int aabstand,int labstand,boolean name) throws Exception
  {
	int i;
	String[] laufgabe=new String[anzahl];
	String[] bild=new String[anzahl];
	String[] lname=new String[anzahl];
	BufferedImage img;
	File imgfile;
	
	kopf(out,"NiNuM-Aufgabenblatt");

	out.println("<h1 align=\"center\">Aufgaben</h1>");
    out.println("<p></p>");
    out.println("<div style=\"font-family:monospace\">");
    
    for (i=0;i<anzahl;i++)
    {
    	aufgabe=aufgaben[generator.nextInt(aufgaben.length)];
    	aufgabe.neu();
    	bild[i]="";
    	lname[i]=name?aufgabe.name():""; 

    	// Mode 1 gives every exercise a picture; mode 2 gives one only to the first of each group
    	// of spalten, e.g. indices 0, 3, 6 with spalten 3, or only index 0 when spalten is 0.
    	if (bildmodus==1 || (bildmodus==2 && spalten>0 && i%spalten==0) || (bildmodus==2 && spalten==0 && i==0))
    	{
    	  img=aufgabe.bild(hoehe,vordergrund,hintergrund);
       	  if (img!=null)
    	  {
            // A new file named prefix plus position, such as blatt4.png, is written only for
            // dynamic pictures or for the first exercise; otherwise the first exercise's file name
            // is reused.
            if (aufgabe.dyn || i==0)
            {
		  	  imgfile=new File(bildname+(i+1)+".png");
		  	  ImageIO.write(img,"png",imgfile);
		  	  bild[i]=imgfile.getName();
            }
            else
            {
          	bild[i]=bild[0];
            }
    	  }
    	}
    	
		teilaufgabe(out,i+1,aufgabe.blattausgabe(false),bild[i],lname[i]); // Aufgabe bild[i]
		// The solution text is read right after the exercise text, before the next neu call
		// replaces the exercise state.
		laufgabe[i]=aufgabe.blattausgabe(true);
		if (i+1<anzahl && spalten>0 && (i+1)%spalten==0) for(int j=0;j<aabstand;j++) out.println("<br>");
    }
 
    out.println("</div>");
    out.println("<p></p>");
    out.println("<hr>");
    out.println("<p></p>");
	out.println("<h1 align=\"center\">L&ouml;sungen</h1>");
	out.println("<p></p>");
	out.println("<div style=\"font-family:monospace\">");
	
	for(i=0;i<anzahl;i++)
	{
		teilaufgabe(out,i+1,laufgabe[i],bild[i],lname[i]); // Aufgabe+Loesung
		if (i+1<anzahl && spalten>0 && (i+1)%spalten==0) for(int j=0;j<labstand;j++) out.println("<br>");
	}
	
	out.println("</div>");
	out.println("</body>");
    out.println("</html>");
  }
  
  public void ausgeben(PrintStream out,int anzahl) throws Exception
  {
	ausgeben(out,anzahl,0,0,0,false);
  }
  
  public void ausgeben(int anzahl,int spalten,int aabstand,int labstand,boolean name) throws Exception
  {
  	ausgeben(System.out,anzahl,spalten,aabstand,labstand,name);
  }

  public void ausgeben(int anzahl) throws Exception
  {
  	ausgeben(anzahl,0,0,0,false);
  }
  
  /**
   * Writes a single-mode sheet to a UTF-8 file and returns 0, or 1 if anything throws. A nonzero
   * mode turns on pictures, named after the file without its extension: blatt.html gives
   * blatt1.png, blatt2.png and so on.
   */
  public int speichern(String dateiname,int anzahl,int spalten,int aabstand,int labstand,int mode,boolean name)
  {
	int rc=0;
	PrintStream out=null;
	  
	try
	{
	  out=new PrintStream(dateiname,"UTF-8");
	  if (mode!=0) // Dateiname ohne Endung speichern fuer Bildnamen
	  {
		int pos=dateiname.lastIndexOf('.');
		if (pos>=0) bildname=dateiname.substring(0,pos);
		else bildname=dateiname;
	  }
	  this.bildmodus=mode;
	  ausgeben(out,anzahl,spalten,aabstand,labstand,name);
	}
	catch (Exception e) {rc=1;}
	finally
	{
	  try
	  {
        if (out!=null) out.close();
	  }
	  catch (Exception e) {rc=1;}
	}
	// Resets the mode so that later direct ausgeben calls produce no pictures.
	bildmodus=0;
	return rc;
  }
  
  /**
   * Shortcut with one picture per exercise and no column breaks.
   */
  public int speichern(String dateiname,int anzahl)
  {
	return speichern(dateiname,anzahl,0,0,0,1,false);
  }

  // Hilfsfunktion: gleiche Ausgabe in beide Dateien
  private void dausgabe(PrintStream out_t,PrintStream out_l,String text)
  {
    out_t.println(text);
    out_l.println(text);
  }
  
  // Hilfsfunktion: ersetzt alle [imgNN]-Anweisungen durch Bildausgabe
  private String img(String text,String imgname)
  {
	File imgfile;
	String name;
    int i=-1;
    String k;

    if (bilderliste==null || text.equals("")) return text;
	do
	{
      i=text.indexOf("[img",i+1);
      // The bound keeps i+6 inside the text so the closing bracket can be checked. A tag like
      // [img03] maps to bilderliste index 2 and to a file named prefix plus "03" plus that entry's
      // type.
      if (i>=0 && i<text.length()-6)
      {
        k=text.substring(i+4,i+6);
        if (k.matches("[0-9][0-9]") && text.charAt(i+6)==']')
        {
          int n=Integer.parseInt(k)-1;
          // Tags with out-of-range numbers, or whose entry has an empty path, stay in the text
          // unchanged.
          if (n>=0 && n<bilderliste.length && !bilderliste[n].pfad().equals(""))
          {
            imgfile=new File(imgname+k+bilderliste[n].typ());
            name=imgfile.getName();
            // Every occurrence of the same tag is replaced at once; the search then continues from
            // i+1 in the changed text.
            text=text.replace("[img"+k+"]","<img src=\""+name+"\" alt=\""+name+"\">");
            vorkommen.add(n);
          }
        }
      }
    } while (i>=0 && i<text.length()-6);
    return text;
  }
  
  // Ausgabe mehrerer Aufgabenbloecke im Sammlungsmodus
  public void ausgeben(PrintStream outauf,PrintStream outloes,PrintStream outcsv,int anzahl,int trennung,int seitenumbruch) throws Exception
  {
	String abild="";
	String lbild=""; // Bilder voriger Aufgabe
	vorkommen.clear();

	kopf(outauf,"NiNuM-Aufgabenblaetter");
	kopf(outloes,"NiNuM-Loesungsblaetter");
	// A value below 1 means no page breaks, because blatt%(anzahl+1) is never 0 for the sheets
	// after the first.
	if (seitenumbruch<1) seitenumbruch=anzahl+1;
	for (int blatt=0;blatt<anzahl;blatt++)
	{
      if (blatt>0)
      {
		// Leerzeilen
		if (trennung!=0 || blatt%seitenumbruch!=0) dausgabe(outauf,outloes,"<p></p>");
        // trennung 1 adds a line break and 2 a horizontal rule; other values add only paragraphs.
        if (trennung==1) dausgabe(outauf,outloes,"<br>");
  	    if (trennung==2) dausgabe(outauf,outloes,"<hr>");
		  // Page break before every seitenumbruch-th sheet. With seitenumbruch 2, the breaks come
		  // before sheets 3 and 5.
		  if ((blatt%seitenumbruch)==0) dausgabe(outauf,outloes,"<p style=\"page-break-after:always\"></p>");
        else if (trennung==2) dausgabe(outauf,outloes,"<p></p>");
      }
      
      // Hauptzeile
	  outauf.println("<h1 align=\"center\">Aufgabenblatt "+(blatt+1)+"</h1>");
	  outloes.println("<h1 align=\"center\">L&ouml;sungsblatt "+(blatt+1)+"</h1>");
  
	  // Liste der noch auszusuchenden Zufallsaufgaben
	  zufallsliste.clear();
	  // Collects the tabs that have exercises and take part in the random draw. The loop below
	  // draws exactly once for each such tab, so the list is empty when the sheet is done.
	  for (int i=0;i<tabs.length;i++) if (!tabs[i].aufgabe.keineaufgabe &&
		tabs[i].azahl()>0 && tabs[i].zufall()) zufallsliste.add(i);
	
	  // Variablen fuer Aufgabe aussuchen
   	  int index,ziel;
      
      int anummer=0; // Aufgabennummer
      for (int i=0;i<tabs.length;i++)
   	  {
   	    if (tabs[i].aufgabe.keineaufgabe || tabs[i].azahl()<=0) continue; // ohne Aufgabe
        
        // Aufgabe aussuchen
        if (tabs[i].zufall()) // zufaellig
        {
          // The random tabs are shuffled among their own positions: each such position takes a
          // remaining random tab, while fixed tabs stay where they are.
          index=generator.nextInt(zufallsliste.size()); // bis zu diesem Index
          ziel=zufallsliste.get(index);
        	zufallsliste.remove(index);
        }
        else ziel=i; // direkt
        dausgabe(outauf,outloes,"<p></p>");
        
        if (tabs[ziel].nummer())
        { 
          // Only numbered tabs raise the counter, so unnumbered ones leave no gaps in the
          // numbering.
          anummer++;
       	  dausgabe(outauf,outloes,"<b>Aufgabe "+anummer+":</b><br>");
        }

        dausgabe(outauf,outloes,"<div style=\"font-family:monospace\">");
        
        // Aufgabentext und Bildanweisungen
		String atext=tabs[ziel].htmltext();
		// The task file and the solution file use different picture prefixes, so the same text
		// links to separate copies.
		outauf.println("<p>\n"+img(atext,abildername)+"\n</p>");
		outloes.println("<p>\n"+img(atext,lbildername)+"\n</p>");
		        
        for (int j=0;j<tabs[ziel].azahl();j++)
        {
          // Transfer der Werte ins Aufgabenobjekt
    	  tabs[ziel].aufgabe.guiset();
    	  tabs[ziel].aufgabe.neu(); // neue Aufgabe erzeugen
    	  // Bildausgabe	
    	  BufferedImage img=null;
    	  File imgfile;
    	  String abildname="";
    	  String lbildname="";

    	  // Bilder nur fuer Aufgaben mit Bildern
    	  if (tabs[ziel].bilder())
    	  {
            // Darstellung der Aufgabe als Grafik
            img=tabs[ziel].aufgabe.bild(hoehe,vordergrund,hintergrund);
            if (img!=null)
            {
              // Files are named prefix, sheet, underscore, tab position and subtask letter; e.g.
              // sheet 2, tab 3, first subtask gives prefix2_3a.png. The same picture is written
              // once for each output file. Static pictures reuse the last names kept in abild and
              // lbild.
              if (tabs[ziel].aufgabe.dyn || j==0)
              {
                // Name der Bilddatei bestimmen und speichern
                imgfile=new File(abildername+(blatt+1)+"_"+(ziel+1)+(char)(j+'a')+".png");
                ImageIO.write(img,"png",imgfile);
                abildname=imgfile.getName();
                abild=abildname;

                // Name der Bilddatei bestimmen und speichern
                imgfile=new File(lbildername+(blatt+1)+"_"+(ziel+1)+(char)(j+'a')+".png");
                ImageIO.write(img,"png",imgfile);
                lbildname=imgfile.getName();
                lbild=lbildname;
              }
              else {abildname=abild; lbildname=lbild;}
            }
    	  }
          
          String aufgabetxt=tabs[ziel].aufgabe.blattausgabe(false).replace("<center></center>","");
          String loesungtxt=tabs[ziel].aufgabe.blattausgabe(true).replace("<center></center>","");

          // A subtask with empty texts and no picture is skipped and gets no CSV row.
          if (aufgabetxt.equals("<html></html>") && loesungtxt.equals("<html></html>") && abildname.equals("") && lbildname.equals("")) continue;

          // A tab with one subtask gets no label; otherwise its subtasks are lettered a, b, c.
          int nummer=tabs[ziel].azahl()==1?0:-j-1;
          
          teilaufgabe(outauf,nummer,aufgabetxt,abildname);
          teilaufgabe(outloes,nummer,loesungtxt,lbildname);
          // Each CSV row holds the sheet, the exercise number with its letter, then the exercise's
          // own fields; sheet 2, exercise 3, subtask b starts with 2;3b;.
          if (outcsv!=null && tabs[ziel].aufgabe.csv)
            outcsv.println((blatt+1)+";"+anummer+teilnummer(nummer)+";"+tabs[ziel].aufgabe.csvausgabe());
        }
        
       	dausgabe(outauf,outloes,"</div>");
   	  }
	} // for Schleife Bloecke
		
	dausgabe(outauf,outloes,"</body>");
    dausgabe(outauf,outloes,"</html>");
  }
  
  /**
   * Writes the collection-mode task and solution files, plus a CSV file when a name is given, then
   * copies the used pictures next to both HTML files. Returns 0 on success, 1 if anything throws,
   * and 2 if copying reports a problem through a nonempty string.
   */
  public int speichern(String aname,String lname,String csvname,int anzahl,int trennung,int seitenumbruch)
  {
	int rc=0;
	PrintStream outauf=null,outloes=null,outcsv=null;
	  
	try
	{
      outauf=new PrintStream(aname,"UTF-8");
      outloes=new PrintStream(lname,"UTF-8");
      if (csvname!=null && !csvname.equals("")) outcsv=new PrintStream(csvname,"UTF-8");
  	  // Dateiname ohne Endung speichern fuer Bildnamen
   	  int pos=aname.lastIndexOf('.');
   	  if (pos>=0) abildername=aname.substring(0,pos);
   	  else abildername=aname;

   	  pos=lname.lastIndexOf('.');
   	  if (pos>=0) lbildername=lname.substring(0,pos);
   	  else lbildername=lname;

  	  ausgeben(outauf,outloes,outcsv,anzahl,trennung,seitenumbruch);
  
   	  // The streams are closed and set to null before copying, so the finally block does not close
   	  // them a second time.
   	  outauf.close(); outauf=null;
   	  outloes.close(); outloes=null;
   	  if (outcsv!=null){ outcsv.close(); outcsv=null;}
   
   	  // verwendete Bilder kopieren
   	  if (!Bild.kopieren(bilderliste,vorkommen,aname,false).equals("") ||
          !Bild.kopieren(bilderliste,vorkommen,lname,false).equals("")) rc=2;
	}
	catch (Exception e) {rc=1;}
	finally
	{
	  try
	  {
        if (outauf!=null) outauf.close();
	  }
	  catch (Exception e) {rc=1;}
	  
	  try
	  {
	    if (outloes!=null) outloes.close();
	  }
	  catch (Exception e) {rc=1;}

	  try
	  {
	    if (outcsv!=null) outcsv.close();
	  }
	  catch (Exception e) {rc=1;}
	}
	return rc;
  }

  /**
   * Same as above, without a CSV file.
   */
  public int speichern(String aname,String lname,int anzahl,int trennung,int seitenumbruch)
  {
	return speichern(aname,lname,null,anzahl,trennung,seitenumbruch);
  }
  
  // fuer Einzelaufgaben
  Aufgabenblatt(Aufgabe[] aufgaben,int hoehe,Color vordergrund,Color hintergrund)
  {
	  bildmodus=0;
	  this.aufgaben=aufgaben;
	  this.hoehe=hoehe;
	  this.vordergrund=vordergrund;
	  this.hintergrund=hintergrund;
  }

  // fuer Sammlungsmodus
  Aufgabenblatt(AufgabenTab[] tabs,Bild[] bilderliste,int hoehe)
  {
	  this.tabs=tabs;
	  this.bilderliste=bilderliste;
	  this.hoehe=hoehe;
	  // tabs needs at least one element: the colors of the first tab's display become the page
	  // colors.
	  vordergrund=tabs[0].displayaufg.getForeground();
	  hintergrund=tabs[0].displayaufg.getBackground();
	  bildmodus=0;
	  aufgabe=this.tabs[0].aufgabe;
  }
}
