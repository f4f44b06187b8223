/*
 * Adds two check boxes to the inherited option panel and turns their state into an option string
 * for the inherited operatoren method. guiadd and guiremove attach and detach the boxes together
 * with one shared listener, guiinit checks both boxes, and guiset reads them as "k" and/or "v".
 * The listener re-checks a box whenever a click would leave neither checked, so clicks alone never
 * lead guiset to pass an empty string.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

//*-----------------------------------------------------------*
//|Klasse: BuchstabenAufgabeG								  |
//|														  |
//|Ableitung von BuchstabenAufgabe 						  |
//*-----------------------------------------------------------*

public class BuchstabenAufgabeG extends BuchstabenAufgabe
{
  JCheckBox vok = new JCheckBox("Vokale    ");
  JCheckBox kons = new JCheckBox("Konsonanten");

  // Gui-Parameter
  final String[] GUIPARALIST = {"JCheckBox","JCheckBox"};
  /**
   * Runs parallel to GUIPARALIST: each index pairs a component with its type name, so both arrays
   * must keep the same order and length.
   */
  final JComponent[] GUIPARA = {kons,vok};

  // Listener
  GuiOperatoren guioperatoren;

  //**************************************************************
  // Events
  //**************************************************************

  private class GuiOperatoren implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // If both are off after the event, the box that triggered it is the one just cleared.
      // Re-checking it keeps at least one selected, e.g. vok off and kons cleared puts kons back
      // on.
      if (!kons.isSelected() && !vok.isSelected())
      {
        JCheckBox h = (JCheckBox) ie.getItemSelectable();
        // setSelected(true) fires a second event, but by then one box is checked, so the outer
        // test fails and the recursion stops.
        if (h.isSelected() == false) h.setSelected(true);
      }
    }
  }

  //**************************************************************
  // abstrakte Methoden, die je nach Gui anders sind!
  //**************************************************************

  public void guiremove(JPanel cpa)
  {
    cpa.remove(vok);
    cpa.remove(kons);
    kons.removeItemListener(guioperatoren);
    vok.removeItemListener(guioperatoren);
  }

  public void guiadd(JPanel cpa)
  {
    kons.addItemListener(guioperatoren);
    vok.addItemListener(guioperatoren);
    cpa.add(vok);
    cpa.add(kons);
  }

  public void guiset()
  {
    String s = "";
    // Consonants are appended first, so both checked gives "kv".
    if (kons.isSelected()) s += "k";
    if (vok.isSelected()) s += "v";
    operatoren(s);
  }

  public void guiinit()
  {
    kons.setSelected(true);
    vok.setSelected(true);
  }

  public BuchstabenAufgabeG()
  {
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    // One listener instance is shared so that removeItemListener in guiremove detaches the same
    // object that guiadd registered.
    guioperatoren = new GuiOperatoren();
  }
}
