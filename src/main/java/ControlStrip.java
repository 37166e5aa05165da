import java.applet.Applet;
import java.awt.Panel;

/** a spacer strip at the foot of the applet's cards */
public class ControlStrip extends Panel
{
	public ControlStrip(Applet app)
	{
	}
}
