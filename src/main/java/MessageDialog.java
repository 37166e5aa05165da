import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

/** a non-modal dialog showing a message, line by line, with an OK button that closes it */
public class MessageDialog extends Dialog {
	public MessageDialog(Frame owner, String title, String text) {
		super(owner, title, false);
		Panel lines = new Panel(new GridLayout(0, 1));
		StringTokenizer st = new StringTokenizer(text, "\n");
		while (st.hasMoreTokens()) lines.add(new Label(st.nextToken()));
		add(lines, BorderLayout.CENTER);
		add(closeButton(this, MathExercises.messages[7]), BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	/** a panel with a button that closes the dialog, which also closes by its window button */
	static Panel closeButton(final Dialog d, String label) {
		Button b = new Button(label);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { d.dispose(); }
		});
		d.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { d.dispose(); }
		});
		Panel p = new Panel();
		p.add(b);
		return p;
	}

	/** the frame among the container's ancestors, or a new frame */
	public static Frame ownerOf(Container c) {
		for (Component p = c; p != null; p = p.getParent()) {
			if (p instanceof Frame) return (Frame) p;
		}
		return new Frame();
	}
}
