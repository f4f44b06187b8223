/*
 * Swing front end for the parallel and orthogonal task. Check boxes pick the task kinds ("p", "o"
 * for operatoren), a spinner sets the number range for bereich, and a combo box picks how
 * solutions are shown. The combo index goes to anzeige at once through an action listener and
 * again in guiset. The check-box listener re-checks a box whenever a click would leave neither
 * kind selected.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

//*-----------------------------------------------------------*
//|Klasse: GParOrthAufgabeG 							      |
//|														      |
//|Parallelität und Orthogonalität des kartesischen 2D-Systems|
//|Ableitung von GParOrthAufgabe						      |
//*-----------------------------------------------------------*

public class GParOrthAufgabeG extends GParOrthAufgabe
{
  JCheckBox par = new JCheckBox("Parallele");
  JCheckBox orth = new JCheckBox("Orthogonale");
  JLabel zahlenbereich = new JLabel("    Zahlenbereich:");
  final int BEREICH = 20;
  /**
   * Range 1 to 999 with step 10 and a default of 20, as used by guiinit.
   */
  SpinnerNumberModel bereichmodel = new SpinnerNumberModel(BEREICH,1,999,10);
  JSpinner sbereich = new JSpinner(bereichmodel);
  JLabel lformat = new JLabel("    Lösungsanzeige:");
  /**
   * The combo index, 0 to 2 in this order, is what anzeige receives. Reordering the entries
   * changes the meaning of each index.
   */
  String[] sformat = {"automatisch","Dezimalbrüche","Brüche"};
  JComboBox<String> format = new JComboBox<>(sformat);

  // Gui-Parameter
  final String[] GUIPARALIST = {"JCheckBox","JCheckBox"
                               ,"JSpinner","JComboBox"};
  /**
   * Four entries matching GUIPARALIST. The two labels are not parameters.
   */
  final JComponent[] GUIPARA = {par,orth,sbereich,format};

  // Listener
  GuiTyp guityp;
  GuiAnzeige guianzeige;

  //**************************************************************
  // Events
  //**************************************************************

  private class GuiTyp implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      if (!par.isSelected()&&!orth.isSelected())
      {
        JCheckBox h = (JCheckBox) ie.getItemSelectable();
        // Re-checking the cleared box keeps one kind selected. The event it fires finds the group
        // non-empty and stops.
        if (h.isSelected() == false) h.setSelected(true);
      }
    }
  }

  private class GuiAnzeige implements ActionListener
  {
    public void actionPerformed(ActionEvent ae)
    {
      // Applies a display change as soon as it is picked, without waiting for guiset.
      anzeige(format.getSelectedIndex());
    }
  }

  //**************************************************************
  // abstrakte Methoden, die je nach Gui anders sind!
  //**************************************************************

  public void guiremove(JPanel cpa)
  {
    cpa.remove(par);
    cpa.remove(orth);
    cpa.remove(zahlenbereich);
    cpa.remove(sbereich);
    cpa.remove(lformat);
    cpa.remove(format);
    par.removeItemListener(guityp);
    orth.removeItemListener(guityp);
    format.removeActionListener(guianzeige);
  }

  public void guiadd(JPanel cpa)
  {
    par.addItemListener(guityp);
    orth.addItemListener(guityp);
    format.addActionListener(guianzeige);
    cpa.add(par);
    cpa.add(orth);
    cpa.add(zahlenbereich);
    cpa.add(sbereich);
    cpa.add(lformat);
    cpa.add(format);
  }

  public void guiset()
  {
    String s = "";
    if (par.isSelected()) s += "p";
    if (orth.isSelected()) s += "o";
    operatoren(s);
    bereich((Integer)sbereich.getValue());
    // Repeats the listener's call so the display matches the combo box even if no action event
    // fired since the last change.
    anzeige(format.getSelectedIndex());
  }

  public void guiinit()
  {
    par.setSelected(true);
    orth.setSelected(true);
    sbereich.setValue(BEREICH);
    // Index 0, the first entry, is the default display mode.
    format.setSelectedIndex(0); //automatisch
  }

  public GParOrthAufgabeG()
  {
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    guityp=new GuiTyp();
    guianzeige=new GuiAnzeige();
  }
}
