// STUB: to be written for real
public class Fraction {
	public Fraction(long n, long d) {}
	public Fraction(String s) {}
	public long getNumerator() { return 0; }
	public long getDenominator() { return 1; }
	public long numerator() { return 0; }
	public void reduce() {}
	public boolean isValid() { return true; }
	public static Fraction2 of(Fraction f) { return null; }
}
