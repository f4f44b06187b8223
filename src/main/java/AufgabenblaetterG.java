/*
 * Modal dialog that collects the number of sheets, the separator between sheets, the page break
 * interval and three file names, then hands them to Aufgabenblatt and reports its result code.
 * Each call of zeile adds one grid row, with a "..." chooser button for file fields.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;

//*-----------------------------------------------------------*
//|Klasse: AufgabenblaetterG								  |
//|														  |
//|Dialog zum Erzeugen der Aufgaben- und Lösungsblätter       |
//*-----------------------------------------------------------*

public class AufgabenblaetterG
{
 private AufgabenTab[] tabs;
 private Bild[] bilder;
 private int hoehe;                         // Bildhöhe der Aufgabenbilder
 JSpinner anzahl = new JSpinner(new SpinnerNumberModel(1,1,999,1)); // Zahl der Blätter
 /**
  * The selected index 0, 1 or 2 is passed on as the separator mode.
  */
 JComboBox<String> zwischen = new JComboBox<String>(new String[] {"nichts","Leerzeile","Linie"}); // trennung 0, 1, 2
 JSpinner teilen = new JSpinner(new SpinnerNumberModel(0,0,999,1)); // Seitenumbruch nach je so vielen Blättern, 0 nie
 JTextField aname = new JTextField(30), lname = new JTextField(30), csvname = new JTextField(30);
 /**
  * One chooser serves all three file rows, so it keeps the last folder; each button sets its own
  * extension filter.
  */
 JFileChooser dateiwahl = new JFileChooser(System.getProperty("user.home"));
 /**
  * Grid row of the next zeile call, counted up across calls.
  */
 private int zeilen;                        // Zeilen im Dialog

 // Zeile mit Beschriftung, Feld und, für Dateien, Auswahlknopf
 private void zeile(JPanel p,String text,Component feld,JTextField datei,String endung)
 {
  GridBagConstraints c = new GridBagConstraints();
  c.gridy = zeilen++;
  c.anchor = GridBagConstraints.WEST;
  c.insets = new Insets(2,2,2,2);
  p.add(new JLabel(text),c);
  // Fill is set only after the label, so the label keeps its natural width.
  c.fill = GridBagConstraints.HORIZONTAL;
  p.add(feld,c);
  // Rows without a file field get no chooser button.
  if (datei == null) return;
  JButton w = new JButton("...");
  w.addActionListener(e -> {
   dateiwahl.setFileFilter(new TKFileFilter(endung,endung));
   if (dateiwahl.showSaveDialog(w) == JFileChooser.APPROVE_OPTION) datei.setText(dateiname(dateiwahl.getSelectedFile().toString(),endung));
  });
  p.add(w,c);
 }

 // Endung anfügen, wenn keine da ist
 private static String dateiname(String name,String endung)
 {
  // "blatt" becomes "blatt.html", "blatt.htm" stays, and an empty name stays empty so the optional
  // CSV field can be left blank; only the last path part is checked for a dot.
  return name.equals("") || new File(name).getName().contains(".") ? name : name+endung;
 }

 void zeigen(JFrame owner,String titel,String datei)
 {
  JDialog d = new JDialog(owner,titel,true);
  JPanel p = new JPanel(new GridBagLayout());
  p.setBorder(new EmptyBorder(8,8,8,8));
  // Only the task sheet name is prefilled; the other fields keep their text from earlier calls
  // since they are fields of this object.
  aname.setText(datei);
  zeile(p,"Anzahl der Blätter:",anzahl,null,null);
  zeile(p,"zwischen den Blättern:",zwischen,null,null);
  zeile(p,"Seitenumbruch nach je (0: nie):",teilen,null,null);
  zeile(p,"Aufgabenblätter:",aname,aname,".html");
  zeile(p,"Lösungsblätter:",lname,lname,".html");
  zeile(p,"CSV-Datei (freiwillig):",csvname,csvname,".csv");
  JButton erzeugen = new JButton("erzeugen"), abbrechen = new JButton("abbrechen");
  JPanel k = new JPanel();
  k.add(erzeugen);
  k.add(abbrechen);
  abbrechen.addActionListener(e -> d.dispose());
  erzeugen.addActionListener(e -> {
   String a = dateiname(aname.getText().trim(),".html"), l = dateiname(lname.getText().trim(),".html");
   // The dialog stays open for a correction.
   if (a.equals("") || l.equals("")) {JOptionPane.showMessageDialog(d,"Bitte die Dateien für Aufgaben-\nund Lösungsblätter angeben!","Fehler",JOptionPane.ERROR_MESSAGE); return;}
   // Judging by the messages below, 1 means a write failure, 0 full success, and any other code
   // sheets written without all pictures copied.
   int rc = new Aufgabenblatt(tabs,bilder,hoehe).speichern(a,l,dateiname(csvname.getText().trim(),".csv"),
	(Integer)anzahl.getValue(),zwischen.getSelectedIndex(),(Integer)teilen.getValue());
   for (AufgabenTab t : tabs) t.neueaufgabe(); // die Blätter haben neue Aufgaben gezogen: Anzeige und Prüfung wieder gleich
   if (rc == 1) JOptionPane.showMessageDialog(d,"Fehler beim Schreiben von\n"+TKFileTools.filename(a+"\n"+l),"Fehler",JOptionPane.ERROR_MESSAGE);
   else
   {
    // The dialog closes only after success; after a write failure it stays open.
    JOptionPane.showMessageDialog(d,rc == 0 ? "Die Aufgabenblätter wurden erzeugt." : "Die Aufgabenblätter wurden erzeugt,\naber nicht alle Bilder kopiert.",
	 "Aufgabenblätter",rc == 0 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.WARNING_MESSAGE);
    d.dispose();
   }
  });
  d.add(p,BorderLayout.CENTER);
  d.add(k,BorderLayout.SOUTH);
  d.pack();
  d.setLocationRelativeTo(owner);
  // Blocks until the dialog is disposed, as it is modal.
  d.setVisible(true);
 }

 AufgabenblaetterG(AufgabenTab[] tabs,Bild[] bilder,int hoehe)
 {
  this.tabs = tabs;
  this.bilder = bilder;
  this.hoehe = hoehe;
 }
}
