/*
 * Builds the controls for the squares task: forward and backward checkboxes and a von/bis spinner
 * pair. guiset turns them into an operator string for operatoren and a range for bereich. guiadd
 * attaches the listeners and places the labels and controls on a panel, and guiremove detaches
 * both, so the calls should alternate. The listeners stop both direction boxes from being cleared
 * and keep von no larger than bis, using vonwert and biswert as the last accepted values.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*
Klasse für die Aufgabe Quadrate.
Die GUI-Elemente werden verwaltet.
*/
public class QuadrataufgabeG extends Quadrataufgabe {

  JCheckBox vorwaerts = new JCheckBox("vorwärts");
  JCheckBox rueckwaerts = new JCheckBox("rückwärts");

  final int VONWERT = 1;
  final int BISWERT = 20;
  /**
   * Last accepted spinner values, shared by guiset, guiinit and both change listeners.
   */
  int vonwert, biswert;
  JLabel lvon = new JLabel("    von:");
  /**
   * Both spinners allow 1 to 9999 with arrow steps of 10; the ordering between them is enforced
   * only by the listeners.
   */
  SpinnerNumberModel vonmodel = new SpinnerNumberModel(VONWERT, 1, 9999, 10);
  JSpinner svon = new JSpinner(vonmodel);
  JLabel lbis = new JLabel(" bis:");
  SpinnerNumberModel bismodel = new SpinnerNumberModel(BISWERT, 1, 9999, 10);
  JSpinner sbis = new JSpinner(bismodel);

  GuiVorRueck guivorrueck;
  GuiVon guivon;
  GuiBis guibis;

  final String[] GUIPARALIST = {
    "JCheckBox", "JCheckBox", "JSpinner", "JSpinner" };
  final JComponent[] GUIPARA = { vorwaerts, rueckwaerts, svon, sbis };

  public QuadrataufgabeG() {
    super();
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    guivorrueck = new GuiVorRueck();
    guivon = new GuiVon();
    guibis = new GuiBis();
  }

  public void guiremove(JPanel dp) {
    dp.remove(vorwaerts);
    dp.remove(rueckwaerts);

    dp.remove(lvon);
    dp.remove(svon);
    dp.remove(lbis);
    dp.remove(sbis);

    // Detaching here pairs with guiadd, because Swing listener lists accept duplicates and a
    // repeated guiadd would otherwise register each listener again.
    vorwaerts.removeItemListener(guivorrueck);
    rueckwaerts.removeItemListener(guivorrueck);
    svon.removeChangeListener(guivon);
    sbis.removeChangeListener(guibis);
  }

  public void guiadd(JPanel dp) {
    vorwaerts.addItemListener(guivorrueck);
    rueckwaerts.addItemListener(guivorrueck);
    svon.addChangeListener(guivon);
    sbis.addChangeListener(guibis);

    dp.add(vorwaerts);
    dp.add(rueckwaerts);

    dp.add(lvon);
    dp.add(svon);
    dp.add(lbis);
    dp.add(sbis);
  }

  public void guiset() { 
    String b = "";
    if (vorwaerts.isSelected()) b += "q";
    // b becomes "q", "w" or "qw" while the checkbox guard is attached.
    if (rueckwaerts.isSelected()) b += "w";
    operatoren(b);

    vonwert = ((Integer)svon.getValue()).intValue();
    biswert = ((Integer)sbis.getValue()).intValue();
    bereich(vonwert, biswert);
  }

  public void guiinit() {
    vorwaerts.setSelected(true);
    rueckwaerts.setSelected(true);
    svon.setValue(VONWERT);
    sbis.setValue(BISWERT);
    vonwert = VONWERT;
    biswert = BISWERT;
  }

  private class GuiVorRueck implements ItemListener {
    public void itemStateChanged(ItemEvent e) {
      // After a click that leaves neither box selected, the box that fired the event is selected
      // again.
      if (!vorwaerts.isSelected() && !rueckwaerts.isSelected())
        ((JCheckBox)e.getItemSelectable()).setSelected(true);
    }
  }

  private class GuiVon implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      if (((Integer)svon.getValue()).intValue() > biswert) {
        svon.setValue(vonwert); 
      } else {
        vonwert = ((Integer)svon.getValue()).intValue();
      }
    }
  }

  private class GuiBis implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // Example: with vonwert 5, setting bis to 3 restores the previous biswert; the restoring
      // setValue fires this listener again and that value passes the check.
      if (((Integer)sbis.getValue()).intValue() < vonwert) {
        sbis.setValue(biswert); 
      } else {
        biswert = ((Integer)sbis.getValue()).intValue();
      }
    }
  }
}
