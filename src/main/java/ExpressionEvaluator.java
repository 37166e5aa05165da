import java.util.Vector;

/** An expression in one variable, parsed once and computed for any value of the variable. */
public class ExpressionEvaluator implements TokenSink
{
	private final String input;
	private Vector tokens;
	/** the index of the first token whose value is not defined in the last computation, -1 if none */
	private int fault;

	/** @throws EvalFailure if s is not an expression, with the place of the fault */
	public ExpressionEvaluator(String s) throws EvalFailure
	{
		input = s;
		new ExpressionParser().parse(s, this);
	}

	public void setTokens(Vector tokens) { this.tokens = tokens; }

	/** @return the value where the variable is x: NaN or infinite where it is not defined */
	public double evaluate(double x)
	{
		double[] stack = new double[tokens.size()];
		int top = 0;
		fault = -1;
		for (int i = 0; i < tokens.size(); i++)
		{
			PostfixToken t = (PostfixToken) tokens.elementAt(i);
			double v;
			switch (t.code)
			{
				case PostfixToken.GROUP_END: case PostfixToken.GROUP_OPEN: case PostfixToken.GROUP_CLOSE:
					continue;
				case PostfixToken.NUMBER: v = t.number; break;
				case PostfixToken.VARIABLE: v = x; break;
				case PostfixToken.CONSTANT_E: v = Math.E; break;
				case PostfixToken.CONSTANT_PI: v = Math.PI; break;
				case PostfixToken.NEGATE: v = -stack[--top]; break;
				case PostfixToken.FACTORIAL: v = factorial(stack[--top]); break;
				case PostfixToken.FUNCTION:
					if (t.name.equalsIgnoreCase("map"))
					{
						top -= 5;
						v = stack[top + 3] + (stack[top] - stack[top + 1]) * (stack[top + 4] - stack[top + 3]) / (stack[top + 2] - stack[top + 1]);
					}
					else v = function(t.name.toLowerCase(), stack[--top]);
					break;
				case PostfixToken.USER_FUNCTION: top -= t.function.argCount; v = Double.NaN; break;
				default:
				{
					double b = stack[--top], a = stack[--top];
					switch (t.code)
					{
						case PostfixToken.ADD: v = a + b; break;
						case PostfixToken.SUBTRACT: v = a - b; break;
						case PostfixToken.MULTIPLY: v = a * b; break;
						case PostfixToken.DIVIDE: v = a / b; break;
						default: v = Math.pow(a, b);
					}
				}
			}
			if (fault < 0 && (Double.isNaN(v) || Double.isInfinite(v))) fault = i;
			stack[top++] = v;
		}
		return stack[0];
	}

	/**
	 * @return the value where the variable is x
	 * @throws EvalFailure if a step of the computation is not defined there
	 * @throws SyntaxFailure if the expression calls a user function, which has no body here
	 */
	public double validate(double x) throws EvalFailure, SyntaxFailure
	{
		double v = evaluate(x);
		if (fault < 0) return v;
		PostfixToken t = (PostfixToken) tokens.elementAt(fault);
		if (t.code == PostfixToken.USER_FUNCTION) throw new SyntaxFailure("No definition of " + t.name);
		throw new EvalFailure("Not defined: " + t.text, input, 0, input.length() - 1);
	}

	private static double factorial(double n)
	{
		if (!MathUtils.isNonNegativeInteger(n)) return Double.NaN;
		double result = 1;
		for (int k = 2; k <= n && result < Double.POSITIVE_INFINITY; k++) result *= k;
		return result;
	}

	/** the built-in functions of one argument */
	private static double function(String name, double a)
	{
		switch (name)
		{
			case "sin": return Math.sin(a);
			case "cos": return Math.cos(a);
			case "tan": return Math.tan(a);
			case "asin": return Math.asin(a);
			case "acos": return Math.acos(a);
			case "atan": return Math.atan(a);
			case "sinh": return Math.sinh(a);
			case "cosh": return Math.cosh(a);
			case "tanh": return Math.tanh(a);
			case "exp": return Math.exp(a);
			case "ln": return Math.log(a);
			case "log": return Math.log10(a);
			case "sqrt": return Math.sqrt(a);
			case "abs": return Math.abs(a);
			case "sign": return MathUtils.sign(a);
			case "step": return MathUtils.unitStep(a);
			case "ramp": return MathUtils.clampNonNegative(a);
			case "floor": return Math.floor(a);
			case "ceil": return Math.ceil(a);
			case "round": return Math.floor(a + 0.5);
			case "cot": return 1 / Math.tan(a);
			case "sec": return 1 / Math.cos(a);
			case "csc": return 1 / Math.sin(a);
			case "cbrt": return Math.cbrt(a);
			case "log2": return Math.log(a) / Math.log(2);
			case "frac": return a - Math.floor(a);
			case "deg": return Math.toDegrees(a);
			case "rad": return Math.toRadians(a);
			default: return Double.NaN;
		}
	}
}
