// STUB: to be written for real
public class EvalFailure extends Exception {
	public EvalFailure(String msg, String input, int start, int end) { super(msg); }
}
