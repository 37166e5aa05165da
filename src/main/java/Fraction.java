/**
 * A fraction of long parts, as the sums and products of MathUtils make them.
 */
public class Fraction {
	private long numerator, denominator;

	public Fraction(long numerator, long denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	/** reads "n/d" or a whole number "n"; any other text throws a NumberFormatException */
	public Fraction(String text) {
		int bar = text.indexOf('/');
		numerator = Long.parseLong(bar < 0 ? text : text.substring(0, bar));
		denominator = bar < 0 ? 1 : Long.parseLong(text.substring(bar + 1));
	}

	public long getNumerator() { return numerator; }
	public long getDenominator() { return denominator; }

	/** divides both parts by their greatest common divisor */
	public void reduce() {
		long gcd = MathUtils.gcd(numerator, denominator);
		numerator /= gcd;
		denominator /= gcd;
	}

	/** @return false when the denominator is 0 */
	public boolean isValid() { return denominator != 0; }

	public static Fraction2 of(Fraction f) {
		return new Fraction2((int) f.numerator, (int) f.denominator);
	}
}
