import java.awt.Panel;
import java.awt.ItemSelectable;
import java.awt.event.ItemListener;
// STUB: to be written for real
public class TimerToggle extends Panel implements ItemSelectable {
	public TimerToggle(int style) {}
	public void addItemListener(ItemListener l) {}
	public void removeItemListener(ItemListener l) {}
	public Object[] getSelectedObjects() { return null; }
}
