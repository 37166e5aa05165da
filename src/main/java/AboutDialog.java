import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowListener;

/** the About dialog of the applet, with a close button */
public class AboutDialog extends Dialog {
	public AboutDialog(String title, Applet app, WindowListener listener) {
		super(MessageDialog.ownerOf(app), title, false);
		Panel lines = new Panel(new GridLayout(0, 1));
		for (int i = 9; i <= 11; i++) lines.add(new Label(MathExercises.messages[i], Label.CENTER));
		add(lines, BorderLayout.CENTER);
		add(MessageDialog.closeButton(this, MathExercises.messages[14]), BorderLayout.SOUTH);
		addWindowListener(listener);
		pack();
		// Centring uses the packed size, so it must follow pack().
		setLocationRelativeTo(app);
	}
}
