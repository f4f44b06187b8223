/*
 * Adds Swing controls to a fraction exercise: one checkbox per operator and a range spinner (1 to
 * 9999, step 10). guiset turns the ticked boxes into an operator string, e.g. + and : ticked gives
 * "+:", with the dot box mapped to *. One shared listener is attached in guiadd, detached in
 * guiremove, and keeps at least one operator ticked.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class BruchaufgabeG extends Bruchaufgabe
{
	JCheckBox add=new JCheckBox("+"),sub=new JCheckBox("-"),mult=new JCheckBox("\u00b7"),div=new JCheckBox(":");
	JLabel zahlenbereich=new JLabel("    Zahlenbereich:"); 
	final int BEREICH=20;
	SpinnerNumberModel bereichmodel=new SpinnerNumberModel(BEREICH,1,9999,10);
	JSpinner sbereich=new JSpinner(bereichmodel);
    final String[] GUIPARALIST={ "JCheckBox","JCheckBox","JCheckBox","JCheckBox","JSpinner"};
	final JComponent[] GUIPARA={ add,sub,mult,div,sbereich };
	GuiOperatoren guioperatoren;
    
	// Standardinitialisierung
	public BruchaufgabeG()
	{
		super();
		guiparalist=GUIPARALIST;
		guipara=GUIPARA;
		guioperatoren=new GuiOperatoren();
	}
	
	@Override  
	public void guiremove(JPanel gui)
	{
		gui.remove(add);
		gui.remove(sub);
		gui.remove(mult);
		gui.remove(div);
		gui.remove(zahlenbereich);
		gui.remove(sbereich);
		add.removeItemListener(guioperatoren);
		sub.removeItemListener(guioperatoren);
		mult.removeItemListener(guioperatoren);
		div.removeItemListener(guioperatoren);
	}

	@Override  
	public void guiadd(JPanel gui)
	{
		// Listeners are added here and removed in guiremove, so calling the two in pairs avoids
		// duplicate listeners.
		add.addItemListener(guioperatoren);
		sub.addItemListener(guioperatoren);
		mult.addItemListener(guioperatoren);
		div.addItemListener(guioperatoren);
		gui.add(add); 
		gui.add(sub); 
		gui.add(mult); 
		gui.add(div); 
		gui.add(zahlenbereich);
		gui.add(sbereich);
	}

	@Override  
	public void guiset()
	{
		String ops="";
		if (add.isSelected()) ops+="+";
		if (sub.isSelected()) ops+="-";
		if (mult.isSelected()) ops+="*";
		if (div.isSelected()) ops+=":";
  		operatoren(ops);
  		bereich((Integer)(sbereich.getValue()));
  	}

	@Override  
	public void guiinit()
	{
		add.setSelected(true);
		sub.setSelected(true);
		mult.setSelected(true);
		div.setSelected(true);
		sbereich.setValue(BEREICH);
	}

	// Behandlung der Operatoren-Checkboxen
	private class GuiOperatoren implements ItemListener
	{
		/**
		 * When a change leaves no box ticked, the box that was just unticked is ticked again, so
		 * the GUI can never produce an empty operator string.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			if (!add.isSelected() && !sub.isSelected() && !mult.isSelected() && !div.isSelected())
				((JCheckBox)e.getItemSelectable()).setSelected(true);
		}
	}
}
