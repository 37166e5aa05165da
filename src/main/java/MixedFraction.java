// STUB: to be written for real
public class MixedFraction {
	public MixedFraction(Fraction f) {}
	public MixedFraction(int w, Fraction f) {}
	public boolean isValid() { return true; }
	public boolean matches(MixedFraction m, boolean a, boolean b, boolean c) { return false; }
	public String toMixedText(boolean b) { return ""; }
	public String toFractionText(boolean b) { return ""; }
}
