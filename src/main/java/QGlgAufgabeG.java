/*
 * Builds the controls for the quadratic-equation task: two type checkboxes and a von/bis spinner
 * pair. guiset turns them into a type string for operatoren and a range for bereich. guiadd
 * registers the listeners and places the labels and controls on a panel, and guiremove undoes
 * both, so the two calls should alternate. While attached, the listeners keep at least one type
 * checked and keep von no larger than bis, using vonwert and biswert as the last accepted values.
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
Klasse für die Aufgabe Quadratgleichungen.
Die GUI-Elemente werden verwaltet.
*/
public class QGlgAufgabeG extends QGlgAufgabe {

  JCheckBox typ0 = new JCheckBox("einseitig");
  JCheckBox typ1 = new JCheckBox("zweiseitig");

  final int VONWERT = 1;
  final int BISWERT = 20;
  /**
   * Last accepted spinner values; the change listeners compare new values against them and roll a
   * spinner back to them when a change is rejected.
   */
  int vonwert, biswert;
  JLabel lvon = new JLabel("    von:");
  SpinnerNumberModel vonmodel =
    new SpinnerNumberModel(VONWERT, 1, 9999, 10);
  JSpinner svon = new JSpinner(vonmodel);
  JLabel lbis = new JLabel(" bis:");
  SpinnerNumberModel bismodel =
    new SpinnerNumberModel(BISWERT, 1, 9999, 10);
  JSpinner sbis = new JSpinner(bismodel);

  GuiTyp guityp;
  GuiVon guivon;
  GuiBis guibis;

  final String[] GUIPARALIST = {
    "JCheckBox", "JCheckBox", "JSpinner", "JSpinner" };
  final JComponent[] GUIPARA = { typ0, typ1, svon, sbis };

  public QGlgAufgabeG() {
    super();
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    guityp = new GuiTyp();
    guivon = new GuiVon();
    guibis = new GuiBis();
  }

  public void guiremove(JPanel dp) {
    dp.remove(typ0);
    dp.remove(typ1);

    dp.remove(lvon);
    dp.remove(svon);
    dp.remove(lbis);
    dp.remove(sbis);

    // Taking the listeners off here matters because Swing accepts the same listener twice, so a
    // later guiadd would otherwise make every change be handled twice.
    typ0.removeItemListener(guityp);
    typ1.removeItemListener(guityp);
    svon.removeChangeListener(guivon);
    sbis.removeChangeListener(guibis);
  }

  public void guiadd(JPanel dp) {
    typ0.addItemListener(guityp);
    typ1.addItemListener(guityp);
    svon.addChangeListener(guivon);
    sbis.addChangeListener(guibis);

    dp.add(typ0);
    dp.add(typ1);

    dp.add(lvon);
    dp.add(svon);
    dp.add(lbis);
    dp.add(sbis);
  }

  public void guiset() { 
    String b = "";
    if (typ0.isSelected()) b += "0";
    if (typ1.isSelected()) b += "1";
    // With the checkbox guard attached, b is "0", "1" or "01", in that fixed order.
    operatoren(b);

    vonwert = ((Integer)svon.getValue()).intValue();
    biswert = ((Integer)sbis.getValue()).intValue();
    bereich(vonwert, biswert);
  }

  public void guiinit() {
    typ0.setSelected(true);
    typ1.setSelected(true);
    svon.setValue(VONWERT);
    sbis.setValue(BISWERT);
    vonwert = VONWERT;
    biswert = BISWERT;
  }

  private class GuiTyp implements ItemListener {
    public void itemStateChanged(ItemEvent e) {
      // Runs after the change, so both boxes being unselected means the last checked one was just
      // cleared; the box that fired the event is checked again.
      if (!typ0.isSelected() && !typ1.isSelected())
        ((JCheckBox)e.getItemSelectable()).setSelected(true);
    }
  }

  private class GuiVon implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // Example: with biswert 20, raising von to 21 resets it to the old vonwert; that setValue
      // fires this listener again with a legal value, which is then simply stored.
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
