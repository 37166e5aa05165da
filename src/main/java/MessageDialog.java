import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
// STUB: to be written for real
public class MessageDialog extends Dialog {
	public MessageDialog(Frame owner, String title, String text) { super(owner, title); }
	public static Frame ownerOf(Container c) { return new Frame(); }
}
