/*
 * Hosts the applet in a frame sized from the width and height parameters, 800 by 700 by default.
 * It runs init, packs again, shows the frame, then runs start. Closing the window stops and
 * destroys the applet, disposes the frame and exits.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

/**
 * The standalone host window: sizes the applet from the width and height
 * parameters, then inits and starts it as a browser would.
 */
public class Launcher extends Frame
{
	public Launcher(Hashtable parameters, final Applet app, MenuBar menu)
	{
		super(MathExercises.messages[8]);
		int width = 800, height = 700;
		// A value that is not a whole number makes parseInt throw, so construction fails.
		if (parameters != null && parameters.get("width") != null) width = Integer.parseInt(((String)parameters.get("width")).trim());
		if (parameters != null && parameters.get("height") != null) height = Integer.parseInt(((String)parameters.get("height")).trim());
		setMenuBar(menu);
		setLayout(new BorderLayout());
		app.setSize(width, height);
		app.setPreferredSize(new Dimension(width, height));
		add(app, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				app.stop();
				app.destroy();
				dispose();
				System.exit(0);
			}
		});
		pack();
		app.init();
		// Packs again after init so the frame fits what init laid out.
		pack();
		setVisible(true);
		app.start();
	}
}
