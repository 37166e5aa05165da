import java.applet.Applet;
import java.awt.Dialog;
import java.awt.Frame;
// STUB: to be written for real
public class AboutDialog extends Dialog {
	public AboutDialog(String title, Applet app, Object listener) { super(new Frame(), title); }
}
