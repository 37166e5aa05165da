import java.applet.Applet;
import java.awt.MenuBar;
import java.awt.event.ActionEvent;
// STUB: to be written for real
public class EventFilter {
	public static MenuBar wrap(int k, Applet app) { return new MenuBar(); }
	public static boolean accept(ActionEvent e, QuizSession s) { return false; }
}
