/**
 * A mixed number: a whole number and a fraction part, "w n/d".
 */
public class MixedFraction {
	private long whole;
	private Fraction part;

	/** the fraction alone, with no whole part */
	public MixedFraction(Fraction part) { this(0, part); }

	public MixedFraction(int whole, Fraction part) {
		this.whole = whole;
		this.part = part;
	}

	/** @return true when the fraction part is in lowest terms */
	public boolean isReduced() {
		return MathUtils.gcd(part.getNumerator(), part.getDenominator()) == 1;
	}

	/**
	 * @return true when m meets each condition asked: the same value as this
	 * (sameValue), a proper fraction part (mixedForm), a fraction part in lowest
	 * terms (lowestTerms)
	 */
	public boolean matches(MixedFraction m, boolean sameValue, boolean mixedForm, boolean lowestTerms) {
		return (!sameValue || improper().getNumerator() * m.part.getDenominator()
				== m.improper().getNumerator() * part.getDenominator())
			&& (!mixedForm || (m.part.getNumerator() >= 0 && m.part.getNumerator() < m.part.getDenominator()))
			&& (!lowestTerms || m.isReduced());
	}

	/** @return the number as one fraction "n/d", the whole part taken in, reduced when asked */
	public String toFractionText(boolean reduced) {
		Fraction f = improper();
		if (reduced) f.reduce();
		return f.getNumerator() + "/" + f.getDenominator();
	}

	/** @return the mixed number text "w n/d", its fraction part reduced when asked */
	public String toMixedText(boolean reduced) {
		Fraction f = new Fraction(part.getNumerator(), part.getDenominator());
		if (reduced) f.reduce();
		return whole + " " + f.getNumerator() + "/" + f.getDenominator();
	}

	private Fraction improper() {
		return new Fraction(whole * part.getDenominator() + part.getNumerator(), part.getDenominator());
	}
}
