/*
 * Wraps an AWT Choice together with a Vector of TTNumStr pairs so each menu label maps to a number
 * and back. addOption appends to both, which keeps the two lists in the same order.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

public class TTChoice {

	public Choice choice = new Choice();
	public Vector items;

	public final void addOption(String text, int num) {
		choice.addItem(text);
		items.addElement(new TTNumStr(num, text));
	}
	
	public final int numberFor(String text) {
		for (Enumeration e = items.elements() ; e.hasMoreElements() ;) {
			TTNumStr s = (TTNumStr)e.nextElement();
			if (s.text == text) return s.number;
		}
		// -99 means no label matched; textFor returns an empty string in the same case, and for
		// duplicates both return the first entry added.
		return -99;
	}
	
	public final String textFor(int number) {
		for (Enumeration e = items.elements() ; e.hasMoreElements() ;) {
			TTNumStr s = (TTNumStr)e.nextElement();
			if (s.number == number) return s.text;
		}
		return "";
	}
	
	public TTChoice(ItemListener listener) {
		choice.addItemListener(listener);
		choice.setBackground(Color.white);
		choice.setForeground(Color.black);
		items = new Vector();
	}
}
