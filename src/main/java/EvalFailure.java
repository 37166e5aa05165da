/**
 * An expression that cannot be read or computed, with the place of the fault:
 * the indices of its first and last character in the input.
 */
public class EvalFailure extends Exception
{
	public final String input;
	public final int start, end;

	public EvalFailure(String msg, String input, int start, int end)
	{
		super(msg);
		this.input = input;
		this.start = start;
		this.end = end;
	}
}
