/** A token that the evaluator cannot compute (a user function has no body here). */
public class SyntaxFailure extends Exception
{
	public SyntaxFailure(String msg) { super(msg); }
}
