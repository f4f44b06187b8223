/*
 * Builds and runs the main window of a worksheet generator. The window has a vertical style
 * toolbar on the left, twenty task tabs in the centre, and a picture list with a thumbnail and
 * five buttons at the bottom, all under four menus. Almost every handler first copies the selected
 * tab index into aktaufgabe and then delegates to that AufgabenTab, while whole-file actions (new,
 * load, save, insert or delete a tab) go through tabs[0] with the complete tabs array. All picture
 * actions go through bilder(row, action), coded 1 to 6, which repaints the list and redraws the
 * thumbnail where needed. main assigns the static fenster only after the constructor returns, and
 * a developer flag from the first argument adds the vermutung, ueberpruefen, bewertung and
 * protokoll controls to every tab and lists every task type in the menu.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

//-----------------------------------------------------------------------------
// AuGen, der 'Aufgabenblatt-Generator'.
//-----------------------------------------------------------------------------
public class AuGen extends JFrame {
    /**
     * Shown only in the About dialog, next to BUILD.
     */
    final String VERSION = "2.21";                                     // Versionsnummer beim Release
    /**
     * Passed as a string both to the update check in Update and to NinumBasis.datum for the About
     * text.
     */
    final String BUILD   = "2025020301";                               // YYYYMMDDnn, nn=Revision (aufsteigend!)
    /**
     * Used as the location for the update check together with the file name augen.txt, and printed
     * at the end of the About text.
     */
    final String HOMEPAGE = "https://augen-updates.example";           // Homepage, Updateort

    static final boolean DEMO  = false;                                // DEMO-Version (mit Ablaufdatum)
    /**
     * Static and set once from the constructor argument; it must be assigned before the tab loop,
     * which places the answer controls only when it is true, and before the About item is
     * labelled.
     */
    static boolean NDK         = false;                                // Entwicklermodus

    final Date ABLAUFDATUM = new GregorianCalendar(2099, 8 - 1, 1).getTime();
    /**
     * Fixes the number of task tabs: the constructor creates exactly this many AufgabenTab objects
     * and tabs, titled 01 to 20, so the selected tab index always lies between 0 and 19.
     */
    final int MAXAUFGABEN = 20;                                        // maximale Anzahl Aufgaben pro Datei
    /**
     * Number of picture rows in the table; with at most 99 rows, the codes [img01] to [img99]
     * always have two digits after the zero padding used in getValueAt and bilder().
     */
    final int MAXBILDER   = 99;                                        // maximale Anzahl Bilder pro Datei

    /**
     * Stays on the input field only until its next edit, because the Vermutung listener resets the
     * colour on every document change; GRUEN below behaves the same way.
     */
    final Color ROT   = new Color(0xc00000);                           // falsche Lösung
    final Color GRUEN = new Color(0x00a000);                           // richtige Lösung
    final Color GRAU  = new Color(0x909090);                           // Display im Schwächezustand

    /**
     * Assigned in main only after the constructor has returned, so it is still null during
     * construction; event handlers later use it as dialog parent and pass it to Bild methods.
     */
    static AuGen fenster;                                              // Referenz auf das Hauptfenster
    /**
     * Shared scratch value: each handler overwrites it with taufgaben.getSelectedIndex() right
     * before indexing tabs, so it carries no meaning from one event to the next.
     */
    int aktaufgabe = 0;                                                // Nummer der gerade aktiven Aufgabe
    /**
     * Kept parallel to the tab positions in taufgaben, because tab i is added with the panels
     * built from tabs[i]; the selected tab index therefore maps straight to an array slot.
     */
    AufgabenTab tabs[] = new AufgabenTab[MAXAUFGABEN];                 // Reiter mit je einer Aufgabe
    /**
     * Row r of the table shows bilder[r] and inserts the code for number r + 1; the entries are
     * reset through Bild.neu at start-up, on New and before every Load.
     */
    Bild bilder[] = new Bild[MAXBILDER];                               // Bilder der aktuellen Datei
    JFileChooser dateiwahl = new JFileChooser(System.getProperty("user.home")); // JAVA-Dateiwahl
    TKFileFilter filefilter = new TKFileFilter(".xml", "XML-Dokument (.xml)");   // Dateityperkennung

    // Wähler für die Aufgaben
    JTabbedPane taufgaben = new JTabbedPane();                         // Pane mit Tabs für die einzelnen Aufgaben
    JScrollPane tabpane = new JScrollPane(taufgaben);                  // Scrolling für das Tabset

    // Bilderauswahl
    TableModel tabellenmodell = new AbstractTableModel() {
        public int getColumnCount() { return 1; }
        public int getRowCount() { return MAXBILDER; }
        public String getColumnName(int spalte) { return null; }
        // Pads single-digit numbers with a zero: row 0 reads [img01] followed by the path, row 8
        // [img09], row 9 [img10]. Action 5 in bilder() inserts the same code, so both places must
        // change together.
        public Object getValueAt(int zeile, int spalte) { return "[img" + (zeile < 9 ? "0" : "") + (zeile + 1) + "]: " + bilder[zeile].pfad(); }
    };
    JTable tabelle = new JTable(tabellenmodell);                       // Tabelle mit Pseudobildnummern und -pfaden
    JScrollPane pane = new JScrollPane(tabelle);                       // Scrolling für Bilderliste
    JPanel pbilder = new JPanel();                                     // Panel mit Bilderliste, Anzeigebild und Buttons
    JButton lkleinbild = new JButton();                                // Kleinversion des angewählten Bildes in der Liste
    /**
     * Created in the constructor for kleinbildgroesse and the button background; shown whenever no
     * row is selected or the selected row yields no thumbnail.
     */
    ImageIcon nullbild;                                                // Platzhalterbild für Standardgröße, Vorgabe
    /**
     * Height of five table rows, computed once in the constructor; for example, a row height of 16
     * gives 80.
     */
    int kleinbildgroesse;                                              // Bildflächenhöhe aus Tabellenauswahl


    //-------------------------------------------------------------------------
    // Bildanzeige in neuer Größe
    //-------------------------------------------------------------------------
    private void kleinbildzeichnen() {
        // The table is in single selection mode, so t holds at most one index and t[0] is the
        // selected row.
        int t[] = tabelle.getSelectedRows();                           // Auswahl
    	if (t.length == 0) lkleinbild.setIcon(nullbild);               // nichts angewählt, Leerbild
        else {                                                         // Bild suchen und anzeigen
        	// The thumbnail is requested for the current size with the button and the frame; a
        	// null result means there is nothing to show and falls back to the placeholder.
        	ImageIcon k = bilder[t[0]].kleinbild(lkleinbild, kleinbildgroesse, fenster);
        	if (k == null) lkleinbild.setIcon(nullbild);               // Bild nicht vorhanden, Leerbild
        	else lkleinbild.setIcon(k);                                // Bild zeichnen
        }
    }


    //-------------------------------------------------------------------------
    // Bilder-Liste pflegen
    //-------------------------------------------------------------------------
    private void bilder(int zeile, int aktion) {
        // Actions: 1 and 2 go to the two neu variants of the row's Bild, 3 refreshes its
        // thumbnail, 4 and 6 open a viewer, and 5 inserts the picture code into the selected tab's
        // text. A negative row, as returned by getSelectedRow when nothing is selected, only shows
        // the error dialog, so no action ever indexes bilder with -1.
        if (zeile >= 0) {                                              // Zeile ausgewählt
    	    switch (aktion) {                                          // entsprechende Aufgabe ausführen
    	        case 1: bilder[zeile].neu(fenster); break;             // Dateiname neu, mit Datum
    	        case 2: bilder[zeile].neu(); break;                    // Dateiname löschen, ohne Datum
                case 3: bilder[zeile].kleinbildneu(); break;           // Miniaturansicht aktualisieren
    		    case 4:                                                // Bild anzeigen
    		    // Action 6 comes from clicking the thumbnail button and shares this branch with
    		    // the Show button; the two differ only in the focus handling after the switch.
    		    case 6: 
    		        if (bilder[zeile].datei() != null) {               // Bilddatei muss vorhanden sein
    			        // The viewer runs in its own Bildzeigen thread, so this handler returns at
    			        // once; rows without a file are ignored without a message.
    			        new Bildzeigen(zeile).start();                 // Bild betrachten, in eigenem Fenster			
    		        }
    		        break;
    	        case 5:                                                // Bild einfügen
    		        if (bilder[zeile].datei() != null) {               // Bilddatei muss vorhanden sein
                        // Re-reads the selected tab so that the code lands in the task text of the
                        // visible tab.
                        aktaufgabe = taufgaben.getSelectedIndex();
    		            // For row 4 this inserts [img05]; the padding matches the display in
    		            // getValueAt.
    		            tabs[aktaufgabe].text("[img" + (zeile < 9 ? "0" : "") + (zeile + 1) + "]"); // Bildcode einfügen
                        tabs[aktaufgabe].text.requestFocusInWindow(); // Fokus auf Aufgabentext
    	            }
                    else tabelle.requestFocusInWindow();               // Fokus wieder auf Bilder-Tabelle
    		        break;
    	    }
            // Actions 1 to 4 return focus to the table; action 5 has already set focus itself, and
            // action 6 comes from the thumbnail button, which is not focusable.
            if (aktion < 5) tabelle.requestFocusInWindow();            // Fokus wieder auf Bilder-Tabelle
    	    // Only actions 1 to 3 change a row's file or thumbnail, so only they need the list
    	    // repainted and the thumbnail redrawn; 4 and 6 just view and 5 just inserts.
    	    if (aktion < 4) {
            	pane.repaint();                                        // Tabellenanzeige aktualisieren
            	kleinbildzeichnen();                                   // Miniaturansicht aktualisieren
            }
    	}
    	else JOptionPane.showMessageDialog(fenster, "Bitte eine Tabellenzeile\nauswählen!", "Fehler", JOptionPane.ERROR_MESSAGE);
    }


    //-------------------------------------------------------------------------
    // Beenden-Abfrage
    //-------------------------------------------------------------------------
    private void schliessen() {
        // Because the constructor sets DO_NOTHING_ON_CLOSE, this dialog decides for both the
        // window close button and the Ende item; answering No leaves everything as it is.
        if (JOptionPane.showConfirmDialog(fenster, "Soll das Programm wirklich\nbeendet werden?", "Programm beenden", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) System.exit(0);
    }											                       // Programm beenden, keine Rückkehr


    //-------------------------------------------------------------------------
    // neue Aufgabe in der aktiven Aufgabe erzeugen
    //-------------------------------------------------------------------------
    void neueaufgabe() {
        // Also reached from AufgabenTyp after a type change and from Enter on an empty input
        // field.
        aktaufgabe = taufgaben.getSelectedIndex();                     // aktuelle Aufgabe holen
        tabs[aktaufgabe].neueaufgabe();
    }


    //-------------------------------------------------------------------------
    // Nutzereingabe überprüfen und bewerten
    //-------------------------------------------------------------------------
    void ueberpruefen() {
        // Reached only from the check button and from Enter in the input field, both of which are
        // wired only in developer mode; empty input skips the check and leaves bewertung and the
        // colour unchanged.
        aktaufgabe = taufgaben.getSelectedIndex();                     // aktuelle Aufgabe holen
        if (!tabs[aktaufgabe].vermutung.getText().equals("")) {        // nur bei vorhandener Eingabe
            // richtig receives the raw input text, and its result selects both the bewertung text
            // and the input colour.
            if (tabs[aktaufgabe].aufgabe.richtig(tabs[aktaufgabe].vermutung.getText())) {
                // The &nbsp; runs lay out the three lines. The colour literals equal GRUEN and
                // ROT, so change them together with those fields.
                tabs[aktaufgabe].bewertung.setText("<html>&nbsp;&nbsp;Deine&nbsp;Lösung<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;ist<br>&nbsp;&nbsp;&nbsp;&nbsp;<font color=\"#00a000\">richtig</font>!</html>");
                // Clearing the preferred size lets the component compute it again from the new
                // HTML text rather than keep an earlier fixed size.
                tabs[aktaufgabe].bewertung.setPreferredSize(null);
                tabs[aktaufgabe].vermutung.setForeground(GRUEN);       // richtige Eingabe grün
            }
            else {
                tabs[aktaufgabe].bewertung.setText("<html>&nbsp;&nbsp;&nbsp;Deine&nbsp;Lösung<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;war<br>&nbsp;&nbsp;leider&nbsp;<font color=\"#c00000\">falsch</font>.</html>");
                tabs[aktaufgabe].bewertung.setPreferredSize(null);
                tabs[aktaufgabe].vermutung.setForeground(ROT);         // falsche Eingabe rot
            }
        }
        // Focus returns to the input only if the field is editable; otherwise it stays where it
        // was.
        if (tabs[aktaufgabe].vermutung.isEditable()) tabs[aktaufgabe].vermutung.requestFocusInWindow(); // Fokus zurück auf Eingabe
    }

 					
    //-------------------------------------------------------------------------
    // Konstruktor
    //-------------------------------------------------------------------------
    AuGen(boolean devel) {											   // Basisklassenkonstruktor aufrufen, Titel
    	// super must be the first statement, so the title is chosen from the raw argument; NDK is
    	// set right after and drives the rest of the construction.
    	super(devel ? "AuGen-Devel" : "AuGen");
        NDK = devel;
        Color border_color = new Color(0xc8ddf2);                      // helles Blau
        // Subject of the submenu created last in the task menu loop; it starts empty, so the first
        // non-empty subject opens a submenu.
        String last_subject = "";                                      // zuletzt angelegtes Fachmenü
        //---------------------------
    	// Menüs definieren
    	//---------------------------
    	JMenuBar menuleiste = new JMenuBar();
    	JMenu mdatei = new JMenu("Datei");
        JMenu mbearbeiten = new JMenu("Bearbeiten");
        JMenu maufgaben = new JMenu("Aufgaben");
        JMenu mhilfe = new JMenu("Hilfe");
        JMenuItem neu, oeffnen, speichern, mitbildern, ende, ausschneiden, kopieren, einfuegen,
                  ruecksetzen, aufgabeeinf, aufgabelsch, hilfeinfuegen,
                  blatt,
                  hallgemein, haufgabe, htext,
                  update, lizenz, about;
        // One AufgabenTyp instance serves every task menu item; the items tell it apart by passing
        // their type index as action command.
        AufgabenTyp aufgabentyp = new AufgabenTyp();
        // Shared help listener; its only registration below uses the command -1, which stands for
        // the selected tab's current type.
        AufgabenHilfe aufgabenhilfe = new AufgabenHilfe();
        neu = new JMenuItem("Neu");                                    // Menüpunkte
        oeffnen = new JMenuItem("Datei öffnen");
        speichern = new JMenuItem("Datei speichern");
        mitbildern = new JMenuItem("mit Bildern speichern");
        ende = new JMenuItem("Ende");
        ausschneiden = new JMenuItem("Ausschneiden");
        kopieren = new JMenuItem("Kopieren");
        einfuegen = new JMenuItem("Einfügen");
        ruecksetzen = new JMenuItem("Zurücksetzen");
        aufgabeeinf = new JMenuItem("Aufgabe einfügen");
        aufgabelsch = new JMenuItem("Aufgabe löschen");
        hilfeinfuegen = new JMenuItem("Hilfe einfügen");
        blatt = new JMenuItem("Aufgabenblätter erzeugen");
        hallgemein = new JMenuItem("Allgemein");
        haufgabe = new JMenuItem("zur Aufgabe");
        htext = new JMenuItem("Text und Bilder");
        update = new JMenuItem("Update suchen");
        lizenz = new JMenuItem("Lizenz");
        about = new JMenuItem((NDK ? "Über AuGen-Devel" : "Über AuGen"));

        //---------------------------
        // allgemeine Einstellungen
        //---------------------------
        Bild.neu(bilder);                                              // Bildertabelle initialisieren
        //---------------------------
        // Formatierung
        //---------------------------
        // If reading the icon fails with IOException, the frame keeps the default icon.
        try { setIconImage(ImageIO.read(getClass().getClassLoader().getResource("ninum.png"))); } // Programmicon definieren
        catch (IOException e) {}
        // Without this, the default close operation would hide the frame whatever the answer in
        // schliessen; now only System.exit ends the program.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);                 // Standard hebeln
        addWindowListener(new Schliessen());                           // Fenster
        setLayout(new BorderLayout());                                 // Gliederung der Fläche
        // Scroll layout keeps all twenty tabs in a single row instead of wrapping them over
        // several rows.
        taufgaben.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);   // Nebeneinander (überlappend), notwendig für Übersicht
        //----------------------------------
        // Stil-Befehls-Symbolleiste
        //----------------------------------
        JToolBar stilLeiste = new JToolBar(JToolBar.VERTICAL);         // senkrecht
        // Nine grid rows, one for each style button added below.
        stilLeiste.setLayout(new GridLayout(9, 1));                    // Raster
        stilLeiste.setFloatable(false);                                // nicht schwebend
        JButton str1 = new JButton("<html><b>F</b></html>");           // Textstil Fett
        stilLeiste.add(str1);                                          // Button zur Leiste hinzufügen
        // Every button gets its own Stil instance; the action command set next is the tag name
        // that Stil wraps in brackets, for example b gives [b] and [/b].
        str1.addActionListener(new Stil());                            // Action-Listener einrichten
        str1.setActionCommand("b");                                    // Befehl für Typ
        JButton str2 = new JButton("<html><i>K</i></html>");           // Textstil Kursiv
        stilLeiste.add(str2);
        str2.addActionListener(new Stil());
        str2.setActionCommand("i");
        JButton str3 = new JButton("<html><u>U</u></html>");           // Textstil Unterstrichen
        stilLeiste.add(str3);
        str3.addActionListener(new Stil());
        str3.setActionCommand("u");
        JButton str4 = new JButton("<html><s>D</s></html>");           // Textstil Durchgestrichen
        stilLeiste.add(str4);
        str4.addActionListener(new Stil());
        str4.setActionCommand("s");
        JButton str5 = new JButton("<html>A<sup>H</sup></html>");      // Textstil Hochgestellt
        stilLeiste.add(str5);
        str5.addActionListener(new Stil());
        str5.setActionCommand("sup");
        JButton str6 = new JButton("<html>A<sub>T</sub></html>");      // Textstil Tiefgestellt
        stilLeiste.add(str6);
        str6.addActionListener(new Stil());
        str6.setActionCommand("sub");
        JButton str7 = new JButton("<html><tt>TT</tt></html>");        // Textstil Nicht proportional
        stilLeiste.add(str7);
        str7.addActionListener(new Stil());
        str7.setActionCommand("tt");
        JButton str8 = new JButton("<html><big>G</big></html>");       // Textstil Größer
        stilLeiste.add(str8);
        str8.addActionListener(new Stil());
        str8.setActionCommand("big");
        JButton str9 = new JButton("<html><small>k</small></html>");   // Textstil Kleiner
        stilLeiste.add(str9);
        str9.addActionListener(new Stil());
        str9.setActionCommand("small");
        // Framed only when NinumBasis.metal is set; the picture panel further down uses the same
        // compound border.
        if (NinumBasis.metal) stilLeiste.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createLineBorder(border_color, 2)));
        add(stilLeiste, BorderLayout.WEST);
		//------------------------------
		// Aufgabenblätter und -folien
		//------------------------------
        JPanel aufgabePanels[] = new JPanel[MAXAUFGABEN];              // Panels je Aufgabe
        JPanel ueberpruefenPanels[] = new JPanel[MAXAUFGABEN];
        JPanel protokollPanels[] = new JPanel[MAXAUFGABEN];
        JPanel stextPanels[] = new JPanel[MAXAUFGABEN];
        JPanel antwortPanels[] = new JPanel[MAXAUFGABEN];
        JPanel displayObenPanels[] = new JPanel[MAXAUFGABEN];
        JPanel displayUntenPanels[] = new JPanel[MAXAUFGABEN];
        JPanel mittePanels[] = new JPanel[MAXAUFGABEN];
        JPanel kopfPanels[] = new JPanel[MAXAUFGABEN];
		// For each tab, builds the panel tree from the controls inside tabs[i]: a header row on
		// top, the task display and solution display in the middle, the answer area below them and
		// the parameter panel at the bottom.
		for (int i = 0; i < MAXAUFGABEN; i++) {		                   // Tabellen anlegen
			tabs[i] = new AufgabenTab();
            aufgabePanels[i] = new JPanel();                           // Panel für Aufgaben im Tab
            aufgabePanels[i].setLayout(new BorderLayout());            // Gliederung der Fläche
            kopfPanels[i] = new JPanel();                              // Fläche für Aufgabenwahlmöglichkeiten
            kopfPanels[i].setLayout(new FlowLayout());                 // Layout dafür
            kopfPanels[i].add(tabs[i].atyp);                           // Aufgaben-ComboBox
            kopfPanels[i].add(tabs[i].neueaufgabe);                    // Button für neue Aufgabe
            // Every tab's controls get their own listener objects, but each of those acts on the
            // selected tab rather than on the tab it was created for.
            tabs[i].neueaufgabe.addActionListener(new NeueAufgabe());  // Aufgabe neu stellen
            kopfPanels[i].add(tabs[i].lazahl);
            kopfPanels[i].add(tabs[i].azahl);
            kopfPanels[i].add(tabs[i].lbilder);
            kopfPanels[i].add(tabs[i].bilder);
            kopfPanels[i].add(tabs[i].nummer);
            kopfPanels[i].add(tabs[i].zufall);
            aufgabePanels[i].add(kopfPanels[i], BorderLayout.NORTH);   // in Panel einsortieren
            mittePanels[i] = new JPanel();                             // Panel für mittleren Bereich
            mittePanels[i].setLayout(new BorderLayout());              // Gliederung der Fläche
            displayObenPanels[i] = new JPanel();                       // Panel für das Aufgabendisplay
            displayObenPanels[i].setLayout(new FlowLayout(FlowLayout.CENTER, 0, 2)); // Layout dafür
            displayObenPanels[i].add(tabs[i].spacer1a);
            displayObenPanels[i].add(tabs[i].displayaufg);
            // Both displays replay the current task through Abspielen.
            tabs[i].displayaufg.addActionListener(new Abspielen());    // Aufgabe abspielen
            displayObenPanels[i].add(tabs[i].spacer2a);
            mittePanels[i].add(displayObenPanels[i], BorderLayout.NORTH); // in Panel einsortieren
            displayUntenPanels[i] = new JPanel();                      // Panel für das Lösungsdisplay
            displayUntenPanels[i].setLayout(new FlowLayout(FlowLayout.CENTER, 0, 2)); // Layout dafür
            displayUntenPanels[i].add(tabs[i].spacer1l);
            displayUntenPanels[i].add(tabs[i].displaylsg);
            tabs[i].displaylsg.addActionListener(new Abspielen());
            // bewertung joins the solution display only in developer mode, which is also the only
            // mode in which ueberpruefen writes to it.
            if (NDK) {
                displayUntenPanels[i].add(tabs[i].bewertung);
                tabs[i].bewertung.addActionListener(new Abspielen());
            }
            displayUntenPanels[i].add(tabs[i].spacer2l);
            mittePanels[i].add(displayUntenPanels[i], BorderLayout.CENTER); // in Panel einsortieren
            antwortPanels[i] = new JPanel();                           // Panel für Eingabe und Protokoll
            antwortPanels[i].setLayout(new BorderLayout());            // Gliederung der Fläche
            // Every AufgabenTab has the input field, check button and protokoll, but they are
            // placed and wired only in developer mode.
            if (NDK) {
                ueberpruefenPanels[i] = new JPanel();                  // Panel für Nutzereingabe und Überprüfen
                ueberpruefenPanels[i].setLayout(new FlowLayout(FlowLayout.CENTER, 16, 8)); // Layout dafür, Abstand
                tabs[i].vermutung.setFont(new Font(NinumBasis.font, Font.PLAIN, 22)); // Eingabefenster leicht größer
                ueberpruefenPanels[i].add(tabs[i].vermutung);
                // Enter goes to UeberpruefenNeu: empty input starts a new task, any text is
                // checked.
                tabs[i].vermutung.addActionListener(new UeberpruefenNeu()); // Enter: überprüfen oder bei leerer Eingabe neue Aufgabe
                // Up arrow and keypad up inside the input field replay the task, bound through the
                // field's own input and action maps.
                tabs[i].vermutung.getInputMap().put(KeyStroke.getKeyStroke("UP"), "abspielen");
                tabs[i].vermutung.getInputMap().put(KeyStroke.getKeyStroke("KP_UP"), "abspielen");
                tabs[i].vermutung.getActionMap().put("abspielen", new Abspielen()); // Aufgabe abspielen, Pfeil hoch
                // Any change to the input text resets its colour, which ends the green or red
                // marking left by ueberpruefen.
                tabs[i].vermutung.getDocument().addDocumentListener(new Vermutung()); // neue Eingabe erkennen und Farbe ändern
                ueberpruefenPanels[i].add(tabs[i].ueberpruefen);
                tabs[i].ueberpruefen.addActionListener(new Ueberpruefen());
                antwortPanels[i].add(ueberpruefenPanels[i], BorderLayout.NORTH); // in Panel einsortieren
                protokollPanels[i] = new JPanel();                     // Panel für Protokoll
                protokollPanels[i].setLayout(new FlowLayout());        // Layout dafür
                protokollPanels[i].add(tabs[i].protokoll);
                antwortPanels[i].add(protokollPanels[i], BorderLayout.CENTER); // in Panel einsortieren
            }
            // The special-question text is placed in both modes.
            stextPanels[i] = new JPanel();                             // Panel für Spezialfragen
            stextPanels[i].setLayout(new FlowLayout());                // Layout dafür
            stextPanels[i].add(tabs[i].stext);
            antwortPanels[i].add(stextPanels[i], BorderLayout.SOUTH);  // in Panel einsortieren
            mittePanels[i].add(antwortPanels[i], BorderLayout.SOUTH);  // in Panel einsortieren
            aufgabePanels[i].add(mittePanels[i], BorderLayout.CENTER); // in Panel einsortieren
            // Generates the first task of every tab during construction, before the window is
            // shown.
            tabs[i].neueaufgabe();                                     // erste Aufgabe generieren
            aufgabePanels[i].add(tabs[i].pparameter, BorderLayout.SOUTH); // Parameterfeld
            // Tab titles use the same padding as the picture codes: index 0 gives 01, index 9
            // gives 10 and the last index gives 20.
            taufgaben.addTab((i < 9 ? "0" : "") + (i + 1), aufgabePanels[i]); // neuen Tab erzeugen
        }
        add(tabpane, BorderLayout.CENTER);                             // Aufgabenbereich in der Mitte
		//------------------------
        // Bilderauswahl
		//------------------------
        pbilder.setLayout(new BorderLayout());                         // Gliederung der Fläche
        //------------------------
        // Tabelle
        //------------------------
        tabelle.setTableHeader(null);                                  // ohne Kopf
        // Single selection keeps getSelectedRow and getSelectedRows in agreement, which
        // kleinbildzeichnen and bilder() rely on.
        tabelle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Einfachmarkierung
        // Selects row 0 before the selection listener is added below, so no thumbnail is drawn
        // while fenster, kleinbildgroesse and nullbild are still unset.
        tabelle.changeSelection(0, 0, false, false);                   // Initialauswahl
        Dimension d = new Dimension(tabelle.getPreferredSize());       // Fläche
        // Keeps the table's preferred width but limits the height to five rows, so the viewport
        // shows five of the 99 rows and scrolls for the rest.
        d.setSize(d.getWidth(), tabelle.getRowHeight() * 5);           // gerade ausreichend Höhe
        tabelle.setPreferredScrollableViewportSize(d);                 // Wert für Pane
        tabelle.getSelectionModel().addListSelectionListener(new Kleinbild()); // Listener für Klick auf Zeile
        // Delete runs action 2 on the selected row; Enter inserts the picture or runs action 1, as
        // decided in TabEnter.
        tabelle.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete");
        tabelle.getActionMap().put("delete", new TabDel());            // Handlingfunktion
        tabelle.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "enter");
        tabelle.getActionMap().put("enter", new TabEnter());           // Handlingfunktion
        tabelle.addMouseListener(new Tabklick());                      // Doppelklick erkennen
    	pbilder.add(pane, BorderLayout.CENTER);
        //------------------------
        // Ministatusbild rechts
        //------------------------
        NinumBasis.displaystil(lkleinbild);                            // Button als Display
        lkleinbild.setBorder(new EmptyBorder(0, 0, 0, 0));            // kein Rahmen
        lkleinbild.setFocusable(false);                                // kein Fokus
        // Taken from the five-row viewport height so the thumbnail is exactly as tall as the
        // visible list.
        kleinbildgroesse = (int) d.getHeight(); 	      	           // Höhe aus Tabelle
        // Created only after displaystil and the empty border have been applied, so it uses the
        // button's background of that moment.
        nullbild = Bild.nullbild(kleinbildgroesse, lkleinbild.getBackground());   // Leerbild für diese Größe erzeugen 
        lkleinbild.setIcon(nullbild);                                  // für leere Liste Minileerbild setzen
        // Clicking the thumbnail sends action 6, which opens the viewer for the selected row
        // without pulling focus to the table.
        lkleinbild.addActionListener(new Bilder());                    // Aktionslistener für Picture
        lkleinbild.setActionCommand("6");                              // Aktionskommando
        pbilder.add(lkleinbild, BorderLayout.EAST);
        //------------------------
        // Buttons darunter
        //------------------------
        JPanel bildButtons = new JPanel();
        JButton bildHinzu = new JButton("Bild hinzufügen");
        JButton bildEntfernen = new JButton("Bild entfernen");
        JButton bildAktualisieren = new JButton("Bild aktualisieren");
        JButton bildZeigen = new JButton("Bild zeigen");
        JButton bildEinfuegen = new JButton("Bild einfügen");
        // The commands 1 to 5 set on the buttons below are the action numbers of bilder().
        bildButtons.setLayout(new GridLayout(1, 5, 2, 0));             // fünf Buttons nebeneinander
        NinumBasis.buttonstil(bildHinzu);
        bildHinzu.setMnemonic('f');                                    // Mnemonic
        bildButtons.add(bildHinzu);
        bildHinzu.addActionListener(new Bilder());
        bildHinzu.setActionCommand("1");
        NinumBasis.buttonstil(bildEntfernen);
        bildEntfernen.setMnemonic('e');                                // Mnemonic
        bildButtons.add(bildEntfernen);
        bildEntfernen.addActionListener(new Bilder());
        bildEntfernen.setActionCommand("2");
        NinumBasis.buttonstil(bildAktualisieren);
        bildAktualisieren.setMnemonic('r');                            // Mnemonic
        bildButtons.add(bildAktualisieren);
        bildAktualisieren.addActionListener(new Bilder());
        bildAktualisieren.setActionCommand("3");
        NinumBasis.buttonstil(bildZeigen);
        bildZeigen.setMnemonic('z');                                   // Mnemonic
        bildButtons.add(bildZeigen);
        bildZeigen.addActionListener(new Bilder());
        bildZeigen.setActionCommand("4");
        NinumBasis.buttonstil(bildEinfuegen);
        bildEinfuegen.setMnemonic('i');                                // Mnemonic
        bildButtons.add(bildEinfuegen);
        bildEinfuegen.addActionListener(new Bilder());
        bildEinfuegen.setActionCommand("5");
        pbilder.add(bildButtons, BorderLayout.SOUTH);
        if (NinumBasis.metal) pbilder.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createLineBorder(border_color, 2)));
        add(pbilder, BorderLayout.SOUTH);

        //----------------------------------
        // Menüpunkte und Listener anwenden
        //----------------------------------
        JMenu ms[] = new JMenu[tabs[0].aufgaben.length];               // Aufgabenmenüs
        JMenuItem aufgabenitems[] = new JMenuItem[tabs[0].aufgaben.length]; // Aufgabenmenüpunkte
        mdatei.setMnemonic('d');                                       // Mnemonics
        menuleiste.add(mdatei);
        mbearbeiten.setMnemonic('b');
        menuleiste.add(mbearbeiten);
        maufgaben.setMnemonic('a');
        menuleiste.add(maufgaben);
        mhilfe.setMnemonic('h');
        menuleiste.add(mhilfe);
        neu.setAccelerator(KeyStroke.getKeyStroke("ctrl N"));          // Tastaturkürzel
        mdatei.add(neu);
        neu.addActionListener(new Neu());
        oeffnen.setAccelerator(KeyStroke.getKeyStroke("ctrl O"));
        mdatei.add(oeffnen);
        oeffnen.addActionListener(new Laden());
    	speichern.setAccelerator(KeyStroke.getKeyStroke("ctrl S"));
    	mdatei.add(speichern);
    	speichern.addActionListener(new Speichern());
    	// Command 0 marks plain saving and 1 saving with pictures; Speichern tells the two items
    	// apart only by this string.
    	speichern.setActionCommand("0");
    	mitbildern.setAccelerator(KeyStroke.getKeyStroke("ctrl M"));
        mdatei.add(mitbildern);
        mitbildern.addActionListener(new Speichern());
        mitbildern.setActionCommand("1");
        mdatei.addSeparator();
        ende.setAccelerator(KeyStroke.getKeyStroke("ctrl Q"));
        mdatei.add(ende);
        ende.addActionListener(new Ende());
    	ausschneiden.setAccelerator(KeyStroke.getKeyStroke("ctrl X"));
        mbearbeiten.add(ausschneiden);
        ausschneiden.addActionListener(new Ausschneiden());
        kopieren.setAccelerator(KeyStroke.getKeyStroke("ctrl C"));
        mbearbeiten.add(kopieren);
        kopieren.addActionListener(new Kopieren());
        einfuegen.setAccelerator(KeyStroke.getKeyStroke("ctrl V"));
        mbearbeiten.add(einfuegen);
        einfuegen.addActionListener(new Einfuegen());
        ruecksetzen.setAccelerator(KeyStroke.getKeyStroke("ctrl R"));
        mbearbeiten.add(ruecksetzen);
        ruecksetzen.addActionListener(new Ruecksetzen());
        mbearbeiten.addSeparator();
        aufgabeeinf.setAccelerator(KeyStroke.getKeyStroke("ctrl E"));
        mbearbeiten.add(aufgabeeinf);
        aufgabeeinf.addActionListener(new Schieben());
        aufgabelsch.setAccelerator(KeyStroke.getKeyStroke("ctrl L"));
        mbearbeiten.add(aufgabelsch);
        aufgabelsch.addActionListener(new Loeschen());
    	mbearbeiten.addSeparator();
        // F2 appends the current task's help text through Stil with the command hilfe.
        hilfeinfuegen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        mbearbeiten.add(hilfeinfuegen);
        hilfeinfuegen.addActionListener(new Stil());
        hilfeinfuegen.setActionCommand("hilfe");
        hallgemein.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        mhilfe.add(hallgemein);
    	hallgemein.addActionListener(new HilfeAllgemein());
        haufgabe.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.SHIFT_DOWN_MASK));
        mhilfe.add(haufgabe);
        // The command -1 makes AufgabenHilfe use the type of the selected tab.
        haufgabe.setActionCommand("-1");
        haufgabe.addActionListener(aufgabenhilfe);
        htext.setAccelerator(KeyStroke.getKeyStroke("ctrl I"));
        mhilfe.add(htext);
        htext.addActionListener(new HilfeText());
        // j indexes the submenu created last and starts at -1, so the first subject makes it 0.
        int i, j = -1;
        // In normal mode only types flagged aufgabenblatt get a menu item; developer mode lists
        // every type, and skipped types leave their aufgabenitems slot null.
        for (i = 0; i < tabs[0].aufgaben.length; i++) if (tabs[0].aufgaben[i].aufgabenblatt || NDK) { // bei normaler Version nichts für Folie
            // A submenu opens whenever the subject is non-empty and differs from the previous one,
            // so types of one subject must be consecutive: the subjects A, A, B, A give three
            // submenus, with the last A separate from the first. An empty subject neither opens a
            // menu nor resets last_subject.
            if (!tabs[0].aufgaben[i].fach().equals("") && !tabs[0].aufgaben[i].fach().equals(last_subject)) { // neuer Zweig, Einstiegsebene
                last_subject = tabs[0].aufgaben[i].fach();             // Fächerwahl
                j++;
                ms[j] = new JMenu(last_subject);
                maufgaben.add(ms[j]);
            }
            aufgabenitems[i] = new JMenuItem(tabs[0].aufgaben[i].name());  // Aufgaben
            // Types without a subject go straight into the task menu; for the others ms[j] is
            // always set, because their subject either just opened a submenu or equals
            // last_subject, which opened one earlier.
            if (tabs[0].aufgaben[i].fach().equals("")) maufgaben.add(aufgabenitems[i]); // direkt rein
            else ms[j].add(aufgabenitems[i]);                          // Untermenüeintrag, Submenü schon da
            // The index i is the command that AufgabenTyp parses back into the type number.
            aufgabenitems[i].setActionCommand(String.valueOf(i));      // Aufgabennummer
            aufgabenitems[i].addActionListener(aufgabentyp);
        }
        maufgaben.addSeparator();
        blatt.setAccelerator(KeyStroke.getKeyStroke("ctrl B"));
        maufgaben.add(blatt);
        blatt.addActionListener(new Blatt());
        mhilfe.addSeparator();
        update.setAccelerator(KeyStroke.getKeyStroke("ctrl A"));
        mhilfe.add(update);
        update.addActionListener(new Update());
        lizenz.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK));
        mhilfe.add(lizenz);
        lizenz.addActionListener(new Lizenz());
        about.setAccelerator(KeyStroke.getKeyStroke("ctrl U"));
        mhilfe.add(about);
        about.addActionListener(new Ueber());
        setJMenuBar(menuleiste);                                       // Menüleiste anmelden
    	//-----------------------------------
    	// allgemeine Initialisierungen
    	//-----------------------------------
    	TKFileTools.setMaxlength(50);                                  // maximale Länge angezeigter Dateinamen
        dateiwahl.setFileFilter(filefilter);                           // Darstellungsfilter im Dialog
    }


    //---------------------
    // Hauptprogramm
    //---------------------
    public static void main(String[] args) {
    	// Any second argument changes the flag passed to stil, and the first argument alone
    	// decides developer mode. For example, -d alone gives developer mode with stil(true),
    	// --devel x gives developer mode with stil(false), and no arguments gives normal mode with
    	// stil(true).
    	NinumBasis.stil(args.length < 2);                              // Standardoberfläche oder Metal abhängig vom Parameter
        // fenster receives its value only once the constructor has returned.
        fenster = new AuGen(args.length > 0 && (args[0].equals("--devel") || args[0].equals("-d"))); // Hauptfenster Objekt, mit Parameter für NDK
        fenster.pack();                                                // alles ein bisschen einfassen
        NinumBasis.fenstergroesse(fenster, 800);                       // Fenstergröße anpassen, Breite 800
        fenster.setVisible(true);                                      // zeigen
        // Called after setVisible, because focus can go only to a component in a window that is
        // showing.
        fenster.tabs[0].neueaufgabe.requestFocusInWindow();            // Fokus auf Start-Button für neue Aufgabe der ersten Aufgabe setzen
    }


    //-------------------------------------------------------------------------
    // Bild anzeigen als Thread
    //-------------------------------------------------------------------------
    public class Bildzeigen extends Thread {
    	 int bild;

    	 /**
    	  * Runs on the thread started from bilder(), off the event dispatch thread.
    	  */
    	 public void run() { bilder[bild].zeigen(fenster, "ninum.png"); }			// Ansichtsprozess starten
    	 
    	 Bildzeigen(int bild) { this.bild = bild; }
    }


    //-------------------------------------------------------------------------
    // Listener für Aufgabentyp-Menüpunkte
    //-------------------------------------------------------------------------
    class AufgabenTyp implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
    		// The command is the type index from the menu loop; the selected tab changes its type,
    		// then neueaufgabe builds a fresh task of that type.
    		tabs[aktaufgabe].parameter(Integer.parseInt(e.getActionCommand()), false); // Typ anpassen lassen, Startwerte behalten
    		neueaufgabe();
    	}
    }


    //-------------------------------------------------------------------------
    // Listener für Aufgabenhilfe
    //-------------------------------------------------------------------------
    class AufgabenHilfe implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    		int typ = Integer.parseInt(e.getActionCommand());		       // Aufgabentyp für Hilfetext
    		aktaufgabe = taufgaben.getSelectedIndex();					   // aktuelle Aufgabe
    		// The Shift+F1 item sends -1, which resolves to the selected tab's own type; a
    		// non-negative command would index aufgaben directly.
    		if (typ < 0) typ = tabs[aktaufgabe].aufgabentyp();             // negativ: Typ der aktuellen Aufgabe
    		// The dialog title is the type name, and the body joins name, help text, author and
    		// date of that type.
    		JOptionPane.showMessageDialog(fenster, tabs[aktaufgabe].aufgaben[typ].name() +
    			":\n\n" + tabs[aktaufgabe].aufgaben[typ].hilfe() + "\n\n" + tabs[aktaufgabe].aufgaben[typ].autor() +
    			", " + tabs[aktaufgabe].aufgaben[typ].datum(), tabs[aktaufgabe].aufgaben[typ].name(),
    			JOptionPane.INFORMATION_MESSAGE);
    	}
    }


    //-------------------------------------------------------------------------
    // Listener für Schließen des Hauptfensters (s.o.)
    //-------------------------------------------------------------------------
    class Schliessen extends WindowAdapter {
        public void windowClosing(WindowEvent e) { schliessen(); }     // Programmende
    }


    //-------------------------------------------------------------------------
    // Listener für Stil-Buttons
    //-------------------------------------------------------------------------
    class Stil implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    		String stil = e.getActionCommand();                        // Stilbefehlsbezeichnung
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
    		// Saved before inserting, so the new caret position can be computed from where the
    		// user was typing.
    		int cpos = tabs[aktaufgabe].text.getCaretPosition();       // Cursorposition merken, nachstellen danach
    		if (stil.equals("hilfe")) {                                // Aufgabenhilfe
    			// Joins hyphenated line breaks first and only then turns the remaining breaks into
    			// spaces: Auf- plus break plus gabe becomes Aufgabe, whereas swapping the two
    			// replace calls would leave Auf- gabe.
    			String text = tabs[aktaufgabe].aufgabe.hilfe()             // Roh übernehmen
    			    .replace("-\n", "")                                    // umbrochene Wörter zusammenziehen
    			    .replace("\n", " ");                                   // Zeilenumbrüche entfernen, in Text sinnlos, Absätze fallen aber ganz weg
    			tabs[aktaufgabe].text(text);                           // Hilfetext anhängen
    			// Puts the caret after the inserted help text; a position beyond the document
    			// makes setCaretPosition throw, which is caught and leaves the caret where it is.
    			try { tabs[aktaufgabe].text.setCaretPosition(cpos + text.length()); } // Wert übernehmen, nach neuem Text, Fehler, falls weit über Text
    			catch (Exception ex) {}                                    // nichts
    		}
    		else {
    		    // The two arguments are the opening and closing tag, for example [sup] and [/sup].
    		    tabs[aktaufgabe].text("[" + stil + "]", "[/" + stil + "]"); // in Text einfügen
    			// The offset counts the opening tag with its two brackets: 3 for b, the length of
    			// [b], and 5 for sup, the length of [sup].
    			try { tabs[aktaufgabe].text.setCaretPosition(cpos + stil.length() + 2); } // Wert übernehmen, nach neuem Text, Fehler, falls weit über Text
    			catch (Exception ex) {}                                    // nichts
    		}
    		tabs[aktaufgabe].text.requestFocusInWindow();              // Fokus auf Aufgabentext
        }        
    }


	//-------------------------------------------------------------------------
	// Listener für Neu-Button
	//-------------------------------------------------------------------------
	class NeueAufgabe implements ActionListener {
		public void actionPerformed(ActionEvent e) { neueaufgabe(); }  // neue Aufgabe erzeugen
	}


	//-------------------------------------------------------------------------
	// Listener für Abspielen-Buttons
	//-------------------------------------------------------------------------
	class Abspielen extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
			// Serves the two displays, the bewertung element and the Up key of the input field,
			// always for the selected tab.
			tabs[aktaufgabe].aufgabe.abspielen();
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für 'neu starten' mit wiederholter Enter-Eingabe
	//-------------------------------------------------------------------------
    class UeberpruefenNeu implements ActionListener { public void actionPerformed(ActionEvent e) {
        aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
    	// Empty input means a new task; any text is checked instead.
    	if (tabs[aktaufgabe].vermutung.getText().equals("")) neueaufgabe();
    	else ueberpruefen();
    }}

    
	//-------------------------------------------------------------------------
	// Listener für Änderungen an der Nutzereingabe
	//-------------------------------------------------------------------------
	class Vermutung implements DocumentListener {
		void vermutungschwarz() {
		    aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
			// Always recolours the selected tab's field, which is the one being edited while the
			// user types in the visible tab; cvermutung holds that tab's normal colour.
			tabs[aktaufgabe].vermutung.setForeground(tabs[aktaufgabe].cvermutung); // Vermutung erfasst, schwarz (bzw. Standard)
		}
		public void changedUpdate(DocumentEvent e) { vermutungschwarz(); }
		public void insertUpdate(DocumentEvent e) { vermutungschwarz(); }
		public void removeUpdate(DocumentEvent e) { vermutungschwarz(); }
	}
    

	//-------------------------------------------------------------------------
	// Listener für Überprüfen-Button
	//-------------------------------------------------------------------------
	class Ueberpruefen implements ActionListener {
		public void actionPerformed(ActionEvent e) { ueberpruefen(); }
	}


	//-------------------------------------------------------------------------
	// Listener für Tabellenauswahl
	//-------------------------------------------------------------------------
	class Kleinbild implements ListSelectionListener { public void valueChanged(ListSelectionEvent e) { kleinbildzeichnen(); }}			


	//-------------------------------------------------------------------------
	// Listener für den Tabellendeleteknopf
	//-------------------------------------------------------------------------
	class TabDel extends AbstractAction { public void actionPerformed(ActionEvent e) { bilder(tabelle.getSelectedRow(), 2); }} // Bild aus der Liste entfernen


	//-------------------------------------------------------------------------
	// Listener für Tabellenenter, Auswahl oder Einfügen
	//-------------------------------------------------------------------------
	class TabEnter extends AbstractAction { public void actionPerformed(ActionEvent e) {
		// -1 when no row is selected.
		int z = tabelle.getSelectedRow();							   // aktuelle Zeilennummer
        // A row with a picture file gets its code inserted; otherwise action 1 runs, which for -1
        // shows only the error dialog.
        if (z >= 0 && bilder[z].datei() != null) bilder(z, 5);         // Einfügen, wenn vorhanden
        else bilder(z, 1);                                             // Auswahl neu
    }}
		

	//-------------------------------------------------------------------------
	// Listener für Tabellendoppelklick (für Einfügen aus Bilderliste)
	//-------------------------------------------------------------------------
	class Tabklick extends MouseAdapter {
		/**
		 * Reacts on the release of a double click; the table has already selected the clicked row
		 * on the press, so getSelectedRow returns that row.
		 */
		public void mouseReleased(MouseEvent e) { if (e.getClickCount() > 1) {
			int z = tabelle.getSelectedRow();						   // aktuelle Zeilennummer
	        if (z >= 0 && bilder[z].datei() != null) bilder(z, 5);     // Einfügen, wenn vorhanden
	        else bilder(z, 1);                                         // Auswahl neu
		}}
	}


	//-------------------------------------------------------------------------
	// Listener für Bilderknöpfe
	//-------------------------------------------------------------------------
	class Bilder implements ActionListener { public void actionPerformed(ActionEvent e) { bilder(tabelle.getSelectedRow(), Integer.parseInt(e.getActionCommand())); }} // Aufgabe starten


	//-------------------------------------------------------------------------
	// Listener für 'Neu' (gesamte Datei)
	//-------------------------------------------------------------------------
	class Neu implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        // Asks once more, because this clears every tab and the whole picture list.
	        if (JOptionPane.showConfirmDialog(fenster, "Sollen die Aufgaben wirklich\ngelöscht werden?",
	            "Aufgaben löschen", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) { // noch einmal nachfragen
		        setCursor(new Cursor(Cursor.WAIT_CURSOR));             // Sanduhr
	            // The whole array is passed, so one call on tabs[0] clears all tabs.
	            tabs[0].neu(tabs);                                     // löschen im ersten Tab reicht
	            Bild.neu(bilder);                                      // Bilder löschen
                pane.repaint();                                        // Anzeige aktualisieren
	            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));          // Pfeil
	            // Redrawn after the pictures have been reset, so the thumbnail matches the
	            // selected row's new state or shows the placeholder.
	            kleinbildzeichnen();                                   // Miniaturansicht aktualisieren
	        }
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Speicherladebutton (Neuanfang)
	//-------------------------------------------------------------------------
	class Laden implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        if (dateiwahl.showOpenDialog(fenster) == JFileChooser.APPROVE_OPTION) { // Name abgefragt
		        File f = dateiwahl.getSelectedFile();                  // Dateiname holen
		        // .xml is appended only if the chosen file does not exist and its name has no dot.
		        // A dot in a directory name does not count as an extension.
		        if (!f.exists() && !f.getName().contains(".")) {       // gar nicht vorhanden, Endung nötig
		        	// For example, a chosen name blatt that does not exist becomes blatt.xml,
		        	// while an existing file without an extension is opened unchanged.
		        	f = new File(f + ".xml");                          // Erweiterung angefügt
		        	dateiwahl.setSelectedFile(f);                      // Änderung kommunizieren
		        }
		        setCursor(new Cursor(Cursor.WAIT_CURSOR));             // Sanduhr
                tabs[0].neu(tabs);                                     // löschen, damit Kennzeichnungen in Bildpfaden ordentlich platziert sind
                Bild.neu(bilder);                                      // neue Bilder
                // Returns @ when the file could not be loaded at all, other non-empty text naming
                // the tasks whose parameters failed, and empty text on full success.
                String falsch = tabs[0].laden(tabs, bilder, f.toString()); // tatsächliches Laden und komplettes Zurückstellen, auch Aufgabentabellen
                pane.repaint();                                        // Anzeige aktualisieren
	            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));          // Pfeil
	            kleinbildzeichnen();                                   // Miniaturansicht aktualisieren
	            // The picture files are checked only after a fully successful load; an earlier
	            // problem shows its own message and suppresses the picture hint.
	            if (falsch.equals("@")) JOptionPane.showMessageDialog(fenster, "Fehler beim Laden von\n" +
	                TKFileTools.filename(f), "Fehler", JOptionPane.ERROR_MESSAGE); // Fehler überhaupt
                else if (!falsch.equals("")) JOptionPane.showMessageDialog(fenster, "Die Parameter der folgenden Aufgabe(n)\n" +
                    "konnten nicht wiederhergestellt werden:\n" + TKFileTools.filename(falsch), "Hinweis", JOptionPane.INFORMATION_MESSAGE);
	            else {                                                 // Bilderdateien prüfen
	                // Non-empty result names the picture files that do not exist; this is shown
	                // only as a hint.
	                falsch = Bild.check(bilder);
	                if (!falsch.equals("")) JOptionPane.showMessageDialog(fenster, "Die folgenden Bilder existieren nicht:\n" + // nur Hinweis
                        TKFileTools.filename(falsch), "Hinweis", JOptionPane.INFORMATION_MESSAGE);
	            }
	        }
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Speichern- und Mitbildern-speichern-Buttons
	//-------------------------------------------------------------------------
	class Speichern implements ActionListener {
	    /**
	     * falsch stays empty unless pictures are copied, so a plain save never shows the copy
	     * hint.
	     */
	    public void actionPerformed(ActionEvent e) { String falsch = "";
	        if (dateiwahl.showSaveDialog(fenster) == JFileChooser.APPROVE_OPTION) { // Name abgefragt
                File f = dateiwahl.getSelectedFile();                  // Dateiname holen
                // Unlike loading, a missing dot in the file name always adds .xml here, whether the
                // file exists or not.
                if (!f.getName().contains(".")) {                      // Endung fehlt
                	// For example, blatt becomes blatt.xml, even when a file named blatt already
                	// exists.
                	f = new File(f + ".xml");                          // Fehler abgefangen
                    dateiwahl.setSelectedFile(f);                      // Änderung kommunizieren
                }
	            setCursor(new Cursor(Cursor.WAIT_CURSOR));             // Sanduhr
                // The boolean is true for the plain save item (command 0) and false for the
                // save-with-pictures item; a non-zero return counts as failure, reported after the
                // cursor is reset.
                if (tabs[0].speichern(tabs, bilder, e.getActionCommand().equals("0"), f.toString()) != 0) {
                	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));      // Pfeil
                	JOptionPane.showMessageDialog(fenster, "Fehler beim Speichern von\n" + TKFileTools.filename(f), "Fehler", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if (e.getActionCommand().equals("1")) {
                        // Pictures are copied only after the XML file has been written without
                        // error; the table, which shows each row's path, is repainted afterwards.
                        falsch = Bild.kopieren(bilder, f.toString(), true); // Bilder zur Datei kopieren
                        pane.repaint();                                // Anzeige aktualisieren
                    }
                	// The cursor is reset before any dialog, so the hint does not appear under a
                	// wait cursor.
                	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));      // Pfeil
                	if (!falsch.equals("")) JOptionPane.showMessageDialog(fenster, "Die folgenden Bilder konnten nicht\n" +
        	            "kopiert werden:\n" + TKFileTools.filename(falsch), "Hinweis", JOptionPane.INFORMATION_MESSAGE);
                }
	        }
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Ende-Button
	//-------------------------------------------------------------------------
	class Ende implements ActionListener { public void actionPerformed(ActionEvent e) { schliessen(); }} // Programmende, Frage schon drin


	//-------------------------------------------------------------------------
	// Listener für Ausschneiden-Button
	//-------------------------------------------------------------------------
	class Ausschneiden implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
	        // Delegates to the selected tab, like Kopieren, Einfuegen and Ruecksetzen below.
	        tabs[aktaufgabe].ausschneiden();
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Kopieren-Button
	//-------------------------------------------------------------------------
	class Kopieren implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
	        tabs[aktaufgabe].kopieren();
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Einfügen-Button
	//-------------------------------------------------------------------------
	class Einfuegen implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
	        tabs[aktaufgabe].einfuegen();
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Zurücksetzen-Button
	//-------------------------------------------------------------------------
	class Ruecksetzen implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
    		aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
	        tabs[aktaufgabe].aufgabe.guiinit();                        // alle Eingaben unwiderruflich auf die Anfangswerte zurücksetzen
	    }
	}


	//-------------------------------------------------------------------------
	// Listener für Einfügen-Button / Menüpunkt
	//-------------------------------------------------------------------------
	class Schieben implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
	        setCursor(new Cursor(Cursor.WAIT_CURSOR));                 // Sanduhr
			// Called on tabs[0] with the whole array and the selected index, the same pattern as
			// loeschen, neu, laden and speichern.
			tabs[0].schieben(tabs, aktaufgabe);
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));              // Pfeil
		}
	}


	//-------------------------------------------------------------------------
	// Listener für Löschen-Button / Menüpunkt
	//-------------------------------------------------------------------------
	class Loeschen implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			aktaufgabe = taufgaben.getSelectedIndex();                 // aktuelle Aufgabe holen
	        setCursor(new Cursor(Cursor.WAIT_CURSOR));                 // Sanduhr
			// The wait cursor covers the whole call and is reset only after loeschen returns.
			tabs[0].loeschen(tabs, aktaufgabe);
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));              // Pfeil
		}
	}


	//-------------------------------------------------------------------------
	// Listener für Hilfe-allgemein-Menüpunkt
	//-------------------------------------------------------------------------
	class HilfeAllgemein implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Shows the static general help text from Hilfe with the frame as parent.
			JOptionPane.showMessageDialog(fenster, Hilfe.augen, "Allgemein", JOptionPane.INFORMATION_MESSAGE);
		}
	}


	//-------------------------------------------------------------------------
	// Listener für Hilfe-Text-Menüpunkt
	//-------------------------------------------------------------------------
	class HilfeText implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Shows the static help text on text and pictures from Hilfe.
			JOptionPane.showMessageDialog(fenster, Hilfe.text, "Text und Bilder", JOptionPane.INFORMATION_MESSAGE);
		}
	}


 	//-------------------------------------------------------------------------
	// Listener für Blattdruckknopf, erzeugt die Aufgabenblätter
	//-------------------------------------------------------------------------
	class Blatt implements ActionListener {
		public void actionPerformed(ActionEvent a) {
		    // Each click builds a new AufgabenblaetterG from all tabs and pictures and shows it
		    // with the frame as parent.
		    new AufgabenblaetterG(tabs, bilder, NinumBasis.displayhoehe).zeigen(fenster, "Aufgabenblätter erzeugen", ""); // Parameter: Tabellen, Bilder, Displayhöhe
		}
	}


	//-------------------------------------------------------------------------
	// Listener für Update-Menüpunkt
	//-------------------------------------------------------------------------
	class Update implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // A new updater object is created on every click, but it is started only while
            // NinumUpdate.running is false, so a click during a running check starts nothing.
            NinumUpdate updater = new NinumUpdate();
            if (!NinumUpdate.running) {
                // Passes the frame, HOMEPAGE, the file name augen.txt, BUILD and the program name.
                updater.parameter(fenster, HOMEPAGE, "augen.txt", BUILD, "AuGen"); // Parameter
                updater.start();                                       // Aktion starten
            }
        }
	}


	//-------------------------------------------------------------------------
	// Listener für Lizenz-Menüpunkt
	//-------------------------------------------------------------------------
	class Lizenz implements ActionListener {
		public void actionPerformed(ActionEvent a) {
			JOptionPane.showMessageDialog(fenster, "This program is free software: you can redistribute\n" +
			    "it and/or modify it under the terms of the GNU General\n" +
			    "Public License as published by the Free Software\n" +
			    "Foundation, either version 3 of the License, or (at\n" +
			    "your option) any later version.\n" +
			    "This program is distributed in the hope that it will\n" +
			    "be useful, but WITHOUT ANY WARRANTY; without even\n" +
			    "the implied warranty of MERCHANTABILITY or\n" +
			    "FITNESS FOR A PARTICULAR PURPOSE. See the GNU\n" +
			    "General Public License for more details. You should\n" +
			    "have received a copy of the GNU General Public\n" +
			    "License along with this program. If not, see\n" +
			    "https://www.gnu.org/licenses/.", "Lizenz", JOptionPane.INFORMATION_MESSAGE);
		}
	}


	//-------------------------------------------------------------------------
	// Listener für Über-Menüpunkt
	//-------------------------------------------------------------------------
	class Ueber implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Combines the mode, VERSION, BUILD, NinumBasis.datum(BUILD), HOMEPAGE and
			// NinumBasis.sysinfo into one message; developer mode changes both the program name
			// and the wording of the author line.
			JOptionPane.showMessageDialog(fenster, (NDK ? "AuGen-Devel " : "AuGen ") + VERSION + " (" + BUILD + ")\n" + 
			    "vom " + NinumBasis.datum(BUILD) + 
			    "\n\nDer 'Aufgabenblatt-Generator'\n" + 
			    (NDK ? "(im Entwicklermodus) von\n" : "von ") + 
			    "Erika Beispiel" +
			    "\n\nInformationen und Updates:\n" + HOMEPAGE + NinumBasis.sysinfo(), "Über AuGen", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
