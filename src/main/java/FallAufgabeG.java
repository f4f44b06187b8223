/*
 * Swing front end for a falling and throwing task with two groups of check boxes. One group picks
 * the motion type: free fall and vertical throw give "f" and "w" for typen. The other picks the
 * quantity asked for: height, speed, flight time, final speed and maximum height give "y", "v",
 * "d", "e" and "h" for operatoren. Each group has its own listener, which re-checks a box whenever
 * a click would leave its group empty, so guiset never passes an empty string from user clicks.
 * guiadd and guiremove register and unregister the listeners together with the components.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

//*-----------------------------------------------------------*
//|Klasse: FallAufgabeG										  |
//|														  |
//|Ableitung von FallAufgabe							      |
//*-----------------------------------------------------------*

public class FallAufgabeG extends FallAufgabe
{
  JCheckBox fall = new JCheckBox("freier Fall");
  JCheckBox wurf = new JCheckBox("senkr. Wurf");
  /**
   * Spacer shown between the two groups. It is not listed in GUIPARA.
   */
  JLabel abstand = new JLabel("    ");
  JCheckBox pos = new JCheckBox("Höhe");
  JCheckBox v = new JCheckBox("Geschw.");
  JCheckBox dauer = new JCheckBox("Flugdauer");
  JCheckBox ve = new JCheckBox("Endgeschw.");
  JCheckBox hoehe = new JCheckBox("max. Höhe");

  // Gui-Parameter
  final String[] GUIPARALIST = {"JCheckBox","JCheckBox","JCheckBox","JCheckBox"
                               ,"JCheckBox","JCheckBox","JCheckBox"};
  /**
   * Same order as GUIPARALIST: two types followed by five quantities.
   */
  final JComponent[] GUIPARA = {fall,wurf,pos,v,dauer,ve,hoehe};

  // Listener
  GuiTypen guitypen;
  GuiOperatoren guioperatoren;

  //**************************************************************
  // Events
  //**************************************************************

  private class GuiTypen implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // Guard for the type group: the box just cleared is re-checked if neither motion type
      // remains.
      if (!fall.isSelected()&&!wurf.isSelected())
      {
        JCheckBox h = (JCheckBox) ie.getItemSelectable();
        // The re-check fires a second event in which the group is non-empty, which ends the
        // recursion.
        if (h.isSelected() == false) h.setSelected(true);
      }
    }
  }

  private class GuiOperatoren implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // Same guard for the five quantity boxes.
      if (!pos.isSelected()&&!v.isSelected()&&!dauer.isSelected()
        &&!ve.isSelected()&&!hoehe.isSelected())
      {
        JCheckBox h = (JCheckBox) ie.getItemSelectable();
        if (h.isSelected() == false) h.setSelected(true);
      }
    }
  }

  //**************************************************************
  // abstrakte Methoden, die je nach Gui anders sind!
  //**************************************************************

  public void guiremove(JPanel cpa)
  {
    cpa.remove(fall);
    cpa.remove(wurf);
    cpa.remove(abstand);
    cpa.remove(pos);
    cpa.remove(v);
    cpa.remove(dauer);
    cpa.remove(ve);
    cpa.remove(hoehe);
    // Removal mirrors guiadd, so repeated add and remove cycles do not stack duplicate listeners.
    fall.removeItemListener(guitypen);
    wurf.removeItemListener(guitypen);
    pos.removeItemListener(guioperatoren);
    v.removeItemListener(guioperatoren);
    dauer.removeItemListener(guioperatoren);
    ve.removeItemListener(guioperatoren);
    hoehe.removeItemListener(guioperatoren);
  }

  public void guiadd(JPanel cpa)
  {
    fall.addItemListener(guitypen);
    wurf.addItemListener(guitypen);
    pos.addItemListener(guioperatoren);
    v.addItemListener(guioperatoren);
    dauer.addItemListener(guioperatoren);
    ve.addItemListener(guioperatoren);
    hoehe.addItemListener(guioperatoren);
    cpa.add(fall);
    cpa.add(wurf);
    // The spacer sits between the type boxes and the quantity boxes.
    cpa.add(abstand);
    cpa.add(pos);
    cpa.add(v);
    cpa.add(dauer);
    cpa.add(ve);
    cpa.add(hoehe);
  }

  public void guiset()
  {
    String s = "";
    String t = "";
    // Letters are appended in a fixed order. For example, speed and maximum height give "vh", and
    // both types give "fw".
    if (pos.isSelected()) s += "y";
    if (v.isSelected()) s += "v";
    if (dauer.isSelected()) s += "d";
    if (ve.isSelected()) s += "e";
    if (hoehe.isSelected()) s += "h";
    if (fall.isSelected()) t += "f";
    if (wurf.isSelected()) t += "w";
    operatoren(s);
    typen(t);
  }

  public void guiinit()
  {
    fall.setSelected(true);
    wurf.setSelected(true);
    pos.setSelected(true);
    v.setSelected(true);
    dauer.setSelected(true);
    ve.setSelected(true);
    hoehe.setSelected(true);
  }

  /**
   * One instance of each listener is kept so that guiremove detaches exactly the objects that
   * guiadd attached.
   */
  public FallAufgabeG()
  {
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    guitypen = new GuiTypen();
    guioperatoren = new GuiOperatoren();
  }
}
