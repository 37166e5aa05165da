import java.awt.TextField;
// STUB: to be written for real
public class AnswerField extends TextField {
	public static final int NUMERIC = 0, FRACTION = 1, DECIMAL = 2, PERCENT = 3;
	public AnswerField(String text) { super(text, 12); }
	public void setInputType(int type) {}
}
