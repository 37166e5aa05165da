/*
 * Builds a label and one button per entry of SIZES, each drawn in its own font size. A press
 * stores that size and sends an item event to the listeners chained through AWTEventMulticaster,
 * with the size as both the event id and its item. getSelectedObjects reports the last size
 * pressed.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Button;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** the text size control: three "A" buttons whose item events carry the chosen size as their id */
public class TimerToggle extends Panel implements ItemSelectable {
	/**
	 * Button font sizes in order, which are also the numbers a press reports.
	 */
	private static final int[] SIZES = { 12, 16, 20 };
	private ItemListener listeners;
	/**
	 * Reported by getSelectedObjects until the first press.
	 */
	private int size = 16;

	public TimerToggle(int style) {
		add(new Label(MathExercises.messages[12]));
		for (int i = 0; i < SIZES.length; i++) {
			// Copied to a final local so each listener keeps its own size.
			final int n = SIZES[i];
			Button b = new Button("A");
			b.setFont(new Font(Font.DIALOG, style, n));
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					size = n;
					if (listeners != null) listeners.itemStateChanged(new ItemEvent(TimerToggle.this, n, Integer.valueOf(n), ItemEvent.SELECTED));
				}
			});
			add(b);
		}
	}

	public void addItemListener(ItemListener l) { listeners = AWTEventMulticaster.add(listeners, l); }
	public void removeItemListener(ItemListener l) { listeners = AWTEventMulticaster.remove(listeners, l); }
	public Object[] getSelectedObjects() { return new Object[] { Integer.valueOf(size) }; }
}
