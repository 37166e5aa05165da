import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** the view of the results window inside the applet: a button that shows it */
public class ChartPanel extends Panel implements ActionListener
{
	private final ChartWindowHolder window;

	public ChartPanel(ChartWindowHolder window)
	{
		this.window = window;
		Button show = new Button(MathExercises.messages[1]);
		show.addActionListener(this);
		add(show);
	}

	public void actionPerformed(ActionEvent e)
	{
		window.setVisible(true);
		window.toFront();
	}
}
