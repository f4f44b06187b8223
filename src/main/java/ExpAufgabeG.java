/*
 * Swing front end for the exponent task. Two check boxes choose between one and two powers, and
 * two spinners set a lower and an upper bound. guiset passes "0" and/or "1" to operatoren and the
 * spinner values to bereich. The spinner listeners use vonwert and biswert, the last accepted
 * bounds, to undo any change that would put the lower bound above the upper one. The check-box
 * listener keeps at least one type selected.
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

//*-----------------------------------------------------------*
//|Klasse: ExpAufgabeG 								  	      |
//|														      |
//|Ableitung von ExpAufgabe 							      |
//*-----------------------------------------------------------*

public class ExpAufgabeG extends ExpAufgabe
{
  JCheckBox typ0 = new JCheckBox("eine Potenz");
  JCheckBox typ1 = new JCheckBox("zwei Potenzen");
  final int VONWERT = 1;
  final int BISWERT = 20;
  /**
   * Last accepted bounds. The listeners compare new values against these, so they must stay in
   * step with the spinners.
   */
  int vonwert,biswert;
  JLabel lvon = new JLabel("    von:");
  /**
   * Range 1 to 9999 with step 10. The default lower bound is 1 and the default upper bound is 20.
   */
  SpinnerNumberModel vonmodel = new SpinnerNumberModel(VONWERT,1,9999,10);
  JSpinner svon = new JSpinner(vonmodel);
  JLabel lbis = new JLabel(" bis:");
  SpinnerNumberModel bismodel = new SpinnerNumberModel(BISWERT,1,9999,10);
  JSpinner sbis = new JSpinner(bismodel);

  // Gui-Parameter
  final String[] GUIPARALIST = {"JCheckBox","JCheckBox","JSpinner","JSpinner"};
  final JComponent[] GUIPARA = {typ0,typ1,svon,sbis};

  // Listener
  GuiTyp guityp;
  GuiVon guivon;
  GuiBis guibis;

  //**************************************************************
  // Events
  //**************************************************************

  private class GuiTyp implements ItemListener
  {
   public void itemStateChanged(ItemEvent ie)
    {
     if (!typ0.isSelected()&&!typ1.isSelected())
      {
       JCheckBox h = (JCheckBox) ie.getItemSelectable();
       if (h.isSelected() == false) h.setSelected(true);
      }
    }
  }

  private class GuiVon implements ChangeListener
  {
    public void stateChanged(ChangeEvent ce)
    {
     // A lower bound above the stored upper bound is rolled back to the previous value. With
     // biswert 20, entering 25 resets to vonwert. The setValue call fires this listener again with
     // a valid value, which is then stored.
     if ((Integer)svon.getValue() > biswert) svon.setValue(vonwert);
     else vonwert = (Integer)svon.getValue();
    }
  }

  private class GuiBis implements ChangeListener
  {
    public void stateChanged(ChangeEvent ce)
    {
     // Mirror of GuiVon: an upper bound below vonwert is reset to biswert, otherwise accepted.
     if ((Integer)sbis.getValue() < vonwert) sbis.setValue(biswert);
     else biswert = (Integer)sbis.getValue();
    }
  }

  //**************************************************************
  // abstrakte Methoden, die je nach Gui anders sind!
  //**************************************************************

  public void guiremove(JPanel cpa)
  {
    cpa.remove(typ0);
    cpa.remove(typ1);
    cpa.remove(lvon);
    cpa.remove(svon);
    cpa.remove(lbis);
    cpa.remove(sbis);
    typ0.removeItemListener(guityp);
    typ1.removeItemListener(guityp);
    svon.removeChangeListener(guivon);
    sbis.removeChangeListener(guibis);
  }

  public void guiadd(JPanel cpa)
  {
    typ0.addItemListener(guityp);
    typ1.addItemListener(guityp);
    svon.addChangeListener(guivon);
    sbis.addChangeListener(guibis);
    cpa.add(typ0);
    cpa.add(typ1);
    cpa.add(lvon);
    cpa.add(svon);
    cpa.add(lbis);
    cpa.add(sbis);
  }

  public void guiset()
  {
    String s = "";
    if (typ0.isSelected()) s += "0";
    if (typ1.isSelected()) s += "1";
    operatoren(s);
    // The fields are refreshed from the spinners so the listeners compare against the values just
    // passed to bereich.
    vonwert = (Integer)svon.getValue();
    biswert = (Integer)sbis.getValue();
    bereich(vonwert,biswert);
  }

  public void guiinit()
  {
    typ0.setSelected(true);
    typ1.setSelected(true);
    // When the listeners are attached, setting von before bis matters. Lowering von to 1 always
    // passes, whereas setting bis to 20 first while vonwert is 30 would be rolled back.
    svon.setValue(VONWERT);
    sbis.setValue(BISWERT);
    // Also set directly, because the spinner listeners only update the fields while they are
    // registered.
    vonwert = VONWERT;
    biswert = BISWERT;
  }

  public ExpAufgabeG()
  {
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    guityp=new GuiTyp();
    guivon=new GuiVon();
    guibis=new GuiBis();
  }
}
