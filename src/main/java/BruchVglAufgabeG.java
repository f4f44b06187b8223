/*
 * Adds Swing controls to a fraction exercise: a spinner for how many fractions to use (2 to 7), a
 * checkbox for reduced fractions only, and a spinner for the number range (1 to 99, step 10).
 * guiadd and guiremove put the same six components on a panel or take them off. guiset passes the
 * control values to the exercise, and guiinit restores the defaults.
 */
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class BruchVglAufgabeG extends BruchVglAufgabe
{
 	JLabel anzahl=new JLabel("Bruchanzahl:");
  final int ANZAHL=2; // Standard
  SpinnerNumberModel anzahlmodel=new SpinnerNumberModel(ANZAHL,2,7,1);
  JSpinner sanzahl=new JSpinner(anzahlmodel);
  JLabel abstand=new JLabel("    ");
  JCheckBox gekuerzt=new JCheckBox("nur gekürzte Brüche");
  JLabel zahlenbereich=new JLabel("    Zahlenbereich:"); 
  final int BEREICH=20; // Standard  
  SpinnerNumberModel bereichmodel=new SpinnerNumberModel(BEREICH,1,99,10);
  JSpinner sbereich=new JSpinner(bereichmodel);
  /**
   * Type names listed in the same order as the components in GUIPARA.
   */
  final String[] GUIPARALIST={ "JSpinner","JCheckBox","JSpinner"};
  final JComponent[] GUIPARA={ sanzahl,gekuerzt,sbereich };

  public BruchVglAufgabeG()
  {
	  super();
	  guiparalist=GUIPARALIST;
	  guipara=GUIPARA;
  }
	
  @Override  
  public void guiremove(JPanel gui)
  {
   	gui.remove(anzahl);
   	gui.remove(sanzahl);
   	gui.remove(abstand);
 	gui.remove(gekuerzt);
	gui.remove(zahlenbereich);
	gui.remove(sbereich);
  }

  @Override  
  public void guiadd(JPanel gui)
  {
	gui.add(anzahl); 
	gui.add(sanzahl);
	gui.add(abstand);
	gui.add(gekuerzt);
	gui.add(zahlenbereich);
	gui.add(sbereich);
  }

  @Override  
  public void guiset()
  {
  	// Werte uebertragen
  	anzahl((Integer)(sanzahl.getValue()));
	gekuerzt(gekuerzt.isSelected());
  	bereich((Integer)(sbereich.getValue()));
  }
  
  @Override  
  public void guiinit()
  {
	gekuerzt.setSelected(true);
	sanzahl.setValue(ANZAHL);
    sbereich.setValue(BEREICH);
  }
}
