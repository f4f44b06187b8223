/*
 * Shows a colour-combination choice and a number-range spinner for the Pythagorean pyramid task.
 * It forwards their values to the inherited farben and bereich setters when guiset is called.
 * guiadd and guiremove put the four components on a given panel or take them off, and guiinit
 * restores the defaults.
 */
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/*
Klasse für die Pythuramideaufgabe.
Die GUI-Elemente werden verwaltet.
*/
public class PythAufgabeG extends PythAufgabe {

  JLabel lfarbkomb = new JLabel("Farbkombination:");
  String[] sfarbkomb = {"1","2","3"};
  JComboBox<String> cfarbkomb = new JComboBox<>(sfarbkomb);

  JLabel zahlenbereich = new JLabel("    Zahlenbereich:");
  final int BEREICH = 100;
  SpinnerNumberModel bereichmodel =
    new SpinnerNumberModel(BEREICH, 20, 9999, 10);
  JSpinner sbereich = new JSpinner(bereichmodel);

  final String[] GUIPARALIST = { "JComboBox", "JSpinner" };
  /**
   * Parallel to GUIPARALIST: entry i is the component whose type name is entry i there.
   */
  final JComponent[] GUIPARA = { cfarbkomb, sbereich };

  public PythAufgabeG() {
    super();
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
  }

  public void guiremove(JPanel dp) {
    dp.remove(lfarbkomb);
    dp.remove(cfarbkomb);
    dp.remove(zahlenbereich);
    dp.remove(sbereich);
  }

  public void guiadd(JPanel dp) {
    dp.add(lfarbkomb);
    dp.add(cfarbkomb);
    dp.add(zahlenbereich);
    dp.add(sbereich);
  }

  public void guiset() { 
    // Passes the selected position (0, 1 or 2), not the shown text "1" to "3".
    farben(cfarbkomb.getSelectedIndex());
    bereich(((Integer)sbereich.getValue()).intValue());
  }

  public void guiinit() {
    cfarbkomb.setSelectedIndex(0);
    sbereich.setValue(BEREICH);
  }
}
