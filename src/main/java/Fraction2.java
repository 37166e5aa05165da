/**
 * A fraction of int parts: the fractions of the questions and the typed answers.
 */
public class Fraction2 {
	private int numerator, denominator;

	public Fraction2(int numerator, int denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	/** reads "n/d" or a whole number "n"; any other text throws a NumberFormatException */
	public Fraction2(String text) {
		int bar = text.indexOf('/');
		numerator = Integer.parseInt(bar < 0 ? text : text.substring(0, bar));
		denominator = bar < 0 ? 1 : Integer.parseInt(text.substring(bar + 1));
	}

	public int numerator() { return numerator; }
	public int denominator() { return denominator; }

	/** divides both parts by their greatest common divisor */
	public void reduce() {
		int gcd = MathUtils.gcd(numerator, denominator);
		numerator /= gcd;
		denominator /= gcd;
	}

	public boolean isReduced() { return MathUtils.gcd(numerator, denominator) == 1; }

	public double toDouble() { return (double) numerator / denominator; }

	/** @return false when the denominator is 0 */
	public boolean isValid() { return denominator != 0; }

	/** @return "n/d", or "n" alone when the denominator is 1 */
	public String toString() {
		return denominator == 1 ? "" + numerator : numerator + "/" + denominator;
	}
}
