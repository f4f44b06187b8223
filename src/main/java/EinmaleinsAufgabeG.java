/*
 * Swing front end for the multiplication-table task. Ten check boxes choose the rows and three
 * choose the task forms. guiset turns the boxes into a digit string for bereich and an operator
 * string for operatoren, which neu then draws from. Two listeners guard the groups separately:
 * each re-checks a box whenever a click would empty its group, so neither string becomes empty
 * through clicks. guiadd and guiremove register and unregister the listeners in step with adding
 * and removing the components, and guiinit sets the starting selection.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

//*-----------------------------------------------------------*
//|Klasse: EinmaleinsAufgabeG								  |
//|														  |
//|Ableitung von EinmaleinsAufgabe						      |
//*-----------------------------------------------------------*

public class EinmaleinsAufgabeG extends EinmaleinsAufgabe
{
  JCheckBox r1 = new JCheckBox("1");
  JCheckBox r2 = new JCheckBox("2");
  JCheckBox r3 = new JCheckBox("3");
  JCheckBox r4 = new JCheckBox("4");
  JCheckBox r5 = new JCheckBox("5");
  JCheckBox r6 = new JCheckBox("6");
  JCheckBox r7 = new JCheckBox("7");
  JCheckBox r8 = new JCheckBox("8");
  JCheckBox r9 = new JCheckBox("9");
  /**
   * Row 10 is encoded as digit "0" in guiset, which neu maps back to 10.
   */
  JCheckBox r0 = new JCheckBox("10");
  /**
   * Spacer placed between the row boxes and the form boxes. Like the label-free layout here, it is
   * not part of GUIPARA.
   */
  JLabel abstand = new JLabel("    ");
  JCheckBox vor = new JCheckBox("vorwärts");
  JCheckBox rueck = new JCheckBox("rückwärts");
  JCheckBox div = new JCheckBox("Division");

  // Gui-Parameter
  final String[] GUIPARALIST = {"JCheckBox","JCheckBox","JCheckBox",
                                "JCheckBox","JCheckBox","JCheckBox",
                                "JCheckBox","JCheckBox","JCheckBox",
                                "JCheckBox","JCheckBox","JCheckBox",
                                "JCheckBox"};
  /**
   * Same order as GUIPARALIST: ten rows, then the three forms, thirteen entries each.
   */
  final JComponent[] GUIPARA = {r1,r2,r3,r4,r5,r6,r7,r8,r9,r0,
                                vor,rueck,div};
  // Listener
  GuiOperatoren guioperatoren;
  GuiBereich guibereich;

  //**************************************************************
  // Events
  //**************************************************************

  private class GuiOperatoren implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // The form group must keep one box checked, because neu calls charAt on a random index of
      // the operator string. The box just cleared is re-checked.
      if (!vor.isSelected() && !rueck.isSelected() && !div.isSelected())
      {
        JCheckBox h = (JCheckBox) ie.getItemSelectable();
        // Re-checking fires another event in which the group is no longer empty, so the recursion
        // stops.
        if (h.isSelected() == false) h.setSelected(true);
      }
    }
  }

  private class GuiBereich implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // Same rule for the rows: if the cleared box was the last checked row, it is checked again,
      // so bereich never becomes empty through a click.
      if (!r1.isSelected()&&!r2.isSelected()
        &&!r3.isSelected()&&!r4.isSelected()
        &&!r5.isSelected()&&!r6.isSelected()
        &&!r7.isSelected()&&!r8.isSelected()
        &&!r9.isSelected()&&!r0.isSelected())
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
    cpa.remove(r1);
    cpa.remove(r2);
    cpa.remove(r3);
    cpa.remove(r4);
    cpa.remove(r5);
    cpa.remove(r6);
    cpa.remove(r7);
    cpa.remove(r8);
    cpa.remove(r9);
    cpa.remove(r0);
    cpa.remove(abstand);
    cpa.remove(vor);
    cpa.remove(rueck);
    cpa.remove(div);
    // Listener removal mirrors guiadd. Without it, a later guiadd would register the same listener
    // twice on each box.
    r1.removeItemListener(guibereich);
    r2.removeItemListener(guibereich);
    r3.removeItemListener(guibereich);
    r4.removeItemListener(guibereich);
    r5.removeItemListener(guibereich);
    r6.removeItemListener(guibereich);
    r7.removeItemListener(guibereich);
    r8.removeItemListener(guibereich);
    r9.removeItemListener(guibereich);
    r0.removeItemListener(guibereich);
    vor.removeItemListener(guioperatoren);
    rueck.removeItemListener(guioperatoren);
    div.removeItemListener(guioperatoren);
  }

  public void guiadd(JPanel cpa)
  {
    r1.addItemListener(guibereich);
    r2.addItemListener(guibereich);
    r3.addItemListener(guibereich);
    r4.addItemListener(guibereich);
    r5.addItemListener(guibereich);
    r6.addItemListener(guibereich);
    r7.addItemListener(guibereich);
    r8.addItemListener(guibereich);
    r9.addItemListener(guibereich);
    r0.addItemListener(guibereich);
    vor.addItemListener(guioperatoren);
    rueck.addItemListener(guioperatoren);
    div.addItemListener(guioperatoren);
    cpa.add(r1);
    cpa.add(r2);
    cpa.add(r3);
    cpa.add(r4);
    cpa.add(r5);
    cpa.add(r6);
    cpa.add(r7);
    cpa.add(r8);
    cpa.add(r9);
    cpa.add(r0);
    // The spacer goes in after r0 so that the row boxes and the form boxes appear as separate
    // groups.
    cpa.add(abstand);
    cpa.add(vor);
    cpa.add(rueck);
    cpa.add(div);
  }

  public void guiset()
  {
    String ops = "";
    String b = "";
    // Rows are appended in ascending order with 10 as "0". For example, rows 2, 5 and 10 give
    // "250".
    if (r1.isSelected()) b += "1";
    if (r2.isSelected()) b += "2";
    if (r3.isSelected()) b += "3";
    if (r4.isSelected()) b += "4";
    if (r5.isSelected()) b += "5";
    if (r6.isSelected()) b += "6";
    if (r7.isSelected()) b += "7";
    if (r8.isSelected()) b += "8";
    if (r9.isSelected()) b += "9";
    if (r0.isSelected()) b += "0";
    // '*' is the product form, 'r' the reverse form and ':' division, matching the cases in neu
    // and ausgabe.
    if (vor.isSelected()) ops += "*";
    if (rueck.isSelected()) ops += "r";
    if (div.isSelected()) ops += ":";
    operatoren(ops);
    bereich(b);
  }

  public void guiinit()
  {
    r1.setSelected(true);
    r2.setSelected(true);
    r3.setSelected(true);
    r4.setSelected(true);
    r5.setSelected(true);
    r6.setSelected(true);
    r7.setSelected(true);
    r8.setSelected(true);
    r9.setSelected(true);
    r0.setSelected(true);
    vor.setSelected(true);
    rueck.setSelected(true);
    // Division starts unchecked, so the default is all rows with only the product and reverse
    // forms.
    div.setSelected(false);
  }

  public EinmaleinsAufgabeG()
  {
    guiparalist = GUIPARALIST;
    guipara = GUIPARA;
    guioperatoren = new GuiOperatoren();
    // Both listeners are created once so that guiadd and guiremove work with the same instances.
    guibereich = new GuiBereich();
  }
}
