/*
 * Offers a single spinner for the largest side length of the right-triangle task and passes its
 * value to the inherited bereich setter in guiset. guiadd and guiremove place the label and
 * spinner on a panel or take them off, and guiinit sets the spinner back to 100.
 */
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/*
Klasse für die Aufgabe rechtwinkliges Dreieck.
Die GUI-Elemente werden verwaltet.
*/
public class RDreiecksAufgabeG extends RDreiecksAufgabe {

  JLabel zahlenbereich = new JLabel("maximale Länge im Dreieck:");
  final int BEREICH = 100;
  SpinnerNumberModel bereichmodel =
    new SpinnerNumberModel(BEREICH, 10, 9999, 10);
  JSpinner sbereich = new JSpinner(bereichmodel);

  final String[] GUIPARALIST = { "JSpinner" }; 
  final JComponent[] GUIPARA = { sbereich }; 

  public RDreiecksAufgabeG() {
    super();
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
  }

  public void guiremove(JPanel dp) {
    dp.remove(zahlenbereich);
    dp.remove(sbereich);
  }

  public void guiadd(JPanel dp) {
    dp.add(zahlenbereich);
    dp.add(sbereich);
  }

  public void guiset() { 
    // The model was built from int arguments, so its value is an Integer and the cast holds.
    bereich(((Integer)sbereich.getValue()).intValue());
  }

  public void guiinit() {
    sbereich.setValue(BEREICH);
  }
}
