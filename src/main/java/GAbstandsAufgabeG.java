/*
 * Single-spinner front end for the point-to-line distance task. guiset hands the spinner value to
 * the inherited bereich method, and guiinit resets it to 20. No listeners are needed, so guiadd
 * and guiremove only place and remove the label and spinner.
 */
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

//*-----------------------------------------------------------*
//|Klasse: GAbstandsAufgabeG 							      |
//|														      |
//|Punkt-Gerade-Abstand des kartesischen 2D-Systems		      |
//|Ableitung von GAbstandsAufgabe						      |
//*-----------------------------------------------------------*

public class GAbstandsAufgabeG extends GAbstandsAufgabe
{
  JLabel zahlenbereich = new JLabel("Zahlenbereich für Gerade und Punkt:");
  final int BEREICH = 20;
  /**
   * Range 1 to 999 with step 10 and a default of 20.
   */
  SpinnerNumberModel bereichmodel = new SpinnerNumberModel(BEREICH,1,999,10);
  JSpinner sbereich = new JSpinner(bereichmodel);

  // Gui-Parameter
  final String[] GUIPARALIST = {"JSpinner"};
  /**
   * Only the spinner is listed. The caption label is placed by guiadd but is not a parameter.
   */
  final JComponent[] GUIPARA = {sbereich};

  //**************************************************************
  // abstrakte Methoden, die je nach Gui anders sind!
  //**************************************************************

  public void guiremove(JPanel cpa)
  {
    cpa.remove(zahlenbereich);
    cpa.remove(sbereich);
  }

  public void guiadd(JPanel cpa)
  {
    cpa.add(zahlenbereich);
    cpa.add(sbereich);
  }

  public void guiset()
  {
    bereich((Integer)sbereich.getValue());
  }

  public void guiinit()
  {
    sbereich.setValue(BEREICH);
  }

  public GAbstandsAufgabeG()
  {
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
  }
}
