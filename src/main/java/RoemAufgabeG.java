/*
 * Builds the controls for the Roman-numeral task: two direction checkboxes, a von/bis spinner pair
 * and a subtraction-rule checkbox. guiset passes these to operatoren, bereich and subtraktion.
 * guiadd attaches the listeners and puts the components on a panel, and guiremove reverses both,
 * so the calls should alternate. While attached, the listeners keep at least one direction checked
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
Klasse für die Aufgabe römische Zahlen.
Die GUI-Elemente werden verwaltet.
*/
public class RoemAufgabeG extends RoemAufgabe {

  JCheckBox vorwaerts = new JCheckBox("vorwärts");
  JCheckBox rueckwaerts = new JCheckBox("rückwärts");

  final int VONWERT = 1;
  /**
   * Default upper bound 3000; both spinners below are capped at 3999.
   */
  final int BISWERT = 3000;
  int vonwert, biswert;
  JLabel lvon = new JLabel("    von:");
  SpinnerNumberModel vonmodel =
    new SpinnerNumberModel(VONWERT, 1, 3999, 10);
  JSpinner svon = new JSpinner(vonmodel);
  JLabel lbis = new JLabel(" bis:");
  SpinnerNumberModel bismodel =
    new SpinnerNumberModel(BISWERT, 1, 3999, 10);
  JSpinner sbis = new JSpinner(bismodel);

  /**
   * Spacer label of four blanks that separates the subtraction checkbox from the bis spinner on
   * the panel.
   */
  JLabel lsub = new JLabel("    ");
  JCheckBox sub = new JCheckBox("Subtraktionsregel");

  GuiVorRueck guivorrueck;
  GuiVon guivon;
  GuiBis guibis;

  final String[] GUIPARALIST = {
    "JCheckBox", "JCheckBox", "JSpinner", "JSpinner", "JCheckBox" };
  /**
   * The fifth entry, sub, has no listener; it is only read in guiset and reset in guiinit.
   */
  final JComponent[] GUIPARA = { vorwaerts, rueckwaerts, svon, sbis, sub };

  public RoemAufgabeG() {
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

    dp.remove(lsub);
    dp.remove(sub);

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

    dp.add(lsub);
    dp.add(sub);
  }

  public void guiset() { 
    String b = "";
    if (vorwaerts.isSelected()) b += "a";
    // b is "a", "r" or "ar" while the checkbox guard is attached.
    if (rueckwaerts.isSelected()) b += "r";
    operatoren(b);

    vonwert = ((Integer)svon.getValue()).intValue();
    biswert = ((Integer)sbis.getValue()).intValue();
    bereich(vonwert, biswert);

    subtraktion(sub.isSelected());
  }

  public void guiinit() {
    vorwaerts.setSelected(true);
    rueckwaerts.setSelected(true);
    sub.setSelected(true);
    svon.setValue(VONWERT);
    // vonwert and biswert are set after the spinners, so any listener reacting to these setValue
    // calls still compares against the previous values.
    sbis.setValue(BISWERT);
    vonwert = VONWERT;
    biswert = BISWERT;
  }

  private class GuiVorRueck implements ItemListener {
    public void itemStateChanged(ItemEvent e) {
      // The check runs after the change; if neither box is now selected, the one that fired is
      // selected again.
      if (!vorwaerts.isSelected() && !rueckwaerts.isSelected())
        ((JCheckBox)e.getItemSelectable()).setSelected(true);
    }
  }

  private class GuiVon implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // Example: with biswert 3000, typing 3500 into von restores the previous vonwert; the
      // restore fires this listener again and is stored as legal.
      if (((Integer)svon.getValue()).intValue() > biswert) {
        svon.setValue(vonwert); 
      } else {
        vonwert = ((Integer)svon.getValue()).intValue();
      }
    }
  }

  private class GuiBis implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      if (((Integer)sbis.getValue()).intValue() < vonwert) {
        sbis.setValue(biswert); 
      } else {
        biswert = ((Integer)sbis.getValue()).intValue();
      }
    }
  }
}
