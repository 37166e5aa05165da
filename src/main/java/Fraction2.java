// STUB: to be written for real
public class Fraction2 {
	public Fraction2(int n, int d) {}
	public Fraction2(String s) {}
	public int numerator() { return 0; }
	public int denominator() { return 1; }
	public void reduce() {}
	public boolean isReduced() { return true; }
	public double toDouble() { return 0; }
	public boolean isValid() { return true; }
}
