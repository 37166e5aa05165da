import java.applet.Applet;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The menu of the standalone window: its save and open items send their
 * actions to the applet, which hands them back here first.
 */
public class EventFilter
{
	private static MenuItem saveItem, openItem;

	/** the File menu with the save and open items; the applet listens to them */
	public static MenuBar createMenuBar(int k, Applet app)
	{
		Menu menu = new Menu(MathExercises.messages[2]);
		saveItem = new MenuItem(MathExercises.messages[3]);
		openItem = new MenuItem(MathExercises.messages[4]);
		saveItem.addActionListener((ActionListener)app);
		openItem.addActionListener((ActionListener)app);
		menu.add(saveItem);
		menu.add(openItem);
		MenuBar bar = new MenuBar();
		bar.add(menu);
		return bar;
	}

	/** handles the save and open items' actions with the session; false for any other action */
	public static boolean accept(ActionEvent e, QuizSession session)
	{
		if (e.getSource() == saveItem) session.save();
		else if (e.getSource() == openItem) session.open();
		else return false;
		return true;
	}
}
