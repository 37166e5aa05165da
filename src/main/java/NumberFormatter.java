import java.math.BigDecimal;

/**
 * Number texts: rounding, grouping, exponents, and the parentheses of expressions.
 */
public class NumberFormatter
{
	/** always 0: the dispatcher branches on it */
	public static int rewriteCount = 0;

	/** @return x rounded to the given places, without trailing zeros or exponent */
	public static String formatNumber(double x, int places)
	{
		BigDecimal d = new BigDecimal(Double.toString(x)).setScale(places, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		return d.signum() == 0 ? "0" : d.toPlainString();
	}

	/** @return x with exactly the given number of decimal places */
	public static String roundToFixed(double x, int places)
	{
		return new BigDecimal(Double.toString(x)).setScale(places, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** @return n with a comma between each group of three digits */
	public static String groupThousands(int n)
	{
		String digits = Integer.toString(Math.abs(n));
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < digits.length(); i++)
		{
			if (i > 0 && (digits.length() - i) % 3 == 0) result.append(',');
			result.append(digits.charAt(i));
		}
		return (n < 0 ? "-" : "") + result;
	}

	/** @return the index of the exponent mark of a number text, -1 if it has none */
	public static int findExponent(String number)
	{
		return Math.max(number.indexOf('E'), number.indexOf('e'));
	}

	/** @return the number text written out without an exponent */
	public static String expandExponent(String number)
	{
		return new BigDecimal(number).toPlainString();
	}

	public static String stripSpaces(String s)
	{
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != ' ') result.append(s.charAt(i));
		return result.toString();
	}

	/** @return s with every number or power of a number of more than one character put in parentheses */
	public static String insertImplicitParens(String s)
	{
		StringBuffer result = new StringBuffer();
		int i = 0;
		while (i < s.length())
		{
			int end = i;
			while (end < s.length() && (MathUtils.isDigit(s.charAt(end)) || s.charAt(end) == '.' || (end > i && s.charAt(end) == '^'))) end++;
			if (end - i > 1) result.append('(').append(s.substring(i, end)).append(')');
			else if (end > i) result.append(s.charAt(i));
			else result.append(s.charAt(end++));
			i = end;
		}
		return result.toString();
	}

	/**
	 * @param direction 0: forward from the opening parenthesis at index, 1: backward from the closing one
	 * @return the index of the matching parenthesis; index itself where no parenthesis stands there
	 */
	public static int findMatchingParen(String s, int index, int direction)
	{
		char open = direction == 0 ? '(' : ')';
		char close = direction == 0 ? ')' : '(';
		int step = direction == 0 ? 1 : -1;
		if (s.charAt(index) != open) return index;
		int depth = 0;
		for (int i = index; i >= 0 && i < s.length(); i += step)
		{
			if (s.charAt(i) == open) depth++;
			if (s.charAt(i) == close && --depth == 0) return i;
		}
		return -1;
	}
}
