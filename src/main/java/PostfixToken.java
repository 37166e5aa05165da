/** One step of a parsed expression in postfix order. */
public class PostfixToken
{
	public static final int ADD = 1, SUBTRACT = 2, MULTIPLY = 3, DIVIDE = 4, POWER = 5, NEGATE = 6,
		NUMBER = 7, VARIABLE = 8, FUNCTION = 9, USER_FUNCTION = 12, FACTORIAL = 15,
		GROUP_END = 16, GROUP_OPEN = 17, GROUP_CLOSE = 18, CONSTANT_E = 20, CONSTANT_PI = 21;

	public final int code;
	/** the name of the function, constant or variable */
	public final String name;
	public final double number;
	/** the token text, for messages */
	public final String text;
	public final UserFunction function;

	/** an operator or group marker */
	public PostfixToken(int code, String text) { this(code, null, 0, text, null); }

	/** a built-in function (FUNCTION) or a constant */
	public PostfixToken(String name, int code, String text) { this(code, name, 0, text, null); }

	public PostfixToken(double number, boolean prefixed, String text) { this(NUMBER, null, number, text, null); }

	public PostfixToken(String name, String text, boolean prefixed) { this(VARIABLE, name, 0, text, null); }

	public PostfixToken(String name, UserFunction f, String text) { this(USER_FUNCTION, name, 0, text, f); }

	private PostfixToken(int code, String name, double number, String text, UserFunction function)
	{
		this.code = code;
		this.name = name;
		this.number = number;
		this.text = text;
		this.function = function;
	}
}
