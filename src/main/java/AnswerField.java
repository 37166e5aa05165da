import java.awt.TextField;
import java.awt.event.KeyEvent;

/** the answer field: lets through only the keys that answers of the set input type use */
public class AnswerField extends TextField {
	/** NUMERIC: signed decimals and fractions; FRACTION: also percent; DECIMAL: signed whole numbers; PERCENT: mixed numbers */
	public static final int NUMERIC = 0, FRACTION = 1, DECIMAL = 2, PERCENT = 3;
	private static final String[] ALLOWED = { "-./", "-./%", "-", " /" };
	private int type = NUMERIC;

	public AnswerField(String text) { super(text, 12); }

	public void setInputType(int type) { this.type = type; }

	protected void processKeyEvent(KeyEvent e) {
		char c = e.getKeyChar();
		if (e.getID() == KeyEvent.KEY_TYPED && c >= ' ' && c != 127 && c != KeyEvent.CHAR_UNDEFINED
			&& !Character.isDigit(c) && ALLOWED[type].indexOf(c) == -1) {
			e.consume();
			return;
		}
		super.processKeyEvent(e);
	}
}
