/*
 * Unit tests for Fraction2, Fraction, MixedFraction and MathUtils: reading text into fractions,
 * reducing, arithmetic results, turning a repeating decimal into a fraction, exact divisibility,
 * and the rules MixedFraction.matches uses to compare a typed answer by value, form and lowest
 * terms.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class FractionTest
{
	@Test
	public void typedFractionsAndWholeNumbersAreReadAndAnythingElseThrows()
	{
		// The sign is carried on the numerator and the denominator stays positive.
		Fraction2 f = new Fraction2("-3/4");
		assertEquals(-3, f.numerator());
		assertEquals(4, f.denominator());
		assertEquals(-0.75, f.toDouble(), 0);
		// A whole number reads as n/1, and toString prints it without a bar.
		Fraction2 whole = new Fraction2("5");
		assertEquals(5, whole.numerator());
		assertEquals(1, whole.denominator());
		assertEquals("5", whole.toString());
		assertEquals("5/3", new Fraction2(5, 3).toString());
		// Fraction keeps the numbers it was given, so 12/8 is not reduced when read.
		Fraction g = new Fraction("12/8");
		assertEquals(12, g.getNumerator());
		assertEquals(8, g.getDenominator());
		assertEquals(1, new Fraction("7").getDenominator());
		// A zero denominator still parses but is reported as not valid; 0/1 is valid.
		assertFalse(new Fraction2("3/0").isValid());
		assertFalse(new Fraction("3/0").isValid());
		assertTrue(new Fraction("0/1").isValid());
		// Each of these throws NumberFormatException in both classes: empty text, a mixed number,
		// a non-digit, two bars and a decimal.
		for (String text : new String[] { "", "2 1/3", "3/x", "3/4/5", "1.5" })
		{
			try { new Fraction2(text); fail(text); } catch (NumberFormatException expected) {}
			try { new Fraction(text); fail(text); } catch (NumberFormatException expected) {}
		}
	}

	@Test
	public void reducingDividesByTheGreatestCommonDivisorKeepingTheSign()
	{
		// The greatest common divisor of 12 and 8 is 4, so -12/8 reduces to -3/2 with the sign
		// kept.
		Fraction2 f = new Fraction2(-12, 8);
		assertFalse(f.isReduced());
		f.reduce();
		assertTrue(f.isReduced());
		assertEquals("-3/2", f.toString());
		Fraction g = new Fraction(24, 36);
		g.reduce();
		assertEquals(2, g.getNumerator());
		assertEquals(3, g.getDenominator());
		// 1/4 + 3/4 = 4/4 prints as "1", and 1/2 - 1/3 = 3/6 - 2/6 = 1/6.
		assertEquals("1", Fraction.of(MathUtils.add(new Fraction(1, 4), new Fraction(3, 4))).toString());
		assertEquals("1/6", Fraction.of(MathUtils.subtract(new Fraction(1, 2), new Fraction(1, 3))).toString());
	}

	@Test
	public void aDecimalWithRepeatingDigitsBecomesItsFractionAndDivisibilityIsExact() throws FractionException
	{
		// 0.0000155... (the last digit repeats), a number that Java writes with an exponent
		Fraction r = MathUtils.toFraction(1.5E-5, 1);
		assertEquals(7, r.getNumerator());
		assertEquals(450000, r.getDenominator());
		// 2000000001 / 2000000000 is 1.0000000005, not a whole number, and must be reported as not
		// divisible.
		assertFalse(MathUtils.isDivisible(2000000001, 2000000000));
		assertTrue(MathUtils.isDivisible(-12, 4));
	}

	@Test
	public void mixedNumbersShowBothFormsAndMatchByValueFormAndLowestTerms()
	{
		// The fraction part 6/8 is not in lowest terms, although 3/4 is.
		MixedFraction m = new MixedFraction(2, new Fraction(6, 8));
		assertFalse("the fraction part is not in lowest terms", m.isReduced());
		assertTrue(new MixedFraction(2, new Fraction(3, 4)).isReduced());
		assertEquals("2 6/8", m.toMixedText(false));
		assertEquals("2 3/4", m.toMixedText(true));
		// The improper form is 2·8+6 = 22 over 8, which reduces to 11/4.
		assertEquals("22/8", m.toFractionText(false));
		assertEquals("11/4", m.toFractionText(true));

		MixedFraction improper = new MixedFraction(new Fraction(11, 4));
		// In these calls, a true third flag rejects an answer that is not in mixed form, and a
		// true fourth flag rejects one that is not in lowest terms, as the messages below state.
		assertTrue(m.matches(improper, true, false, true));
		assertFalse("not a mixed number", m.matches(improper, true, true, true));
		assertFalse("not in lowest terms", m.matches(new MixedFraction(new Fraction(22, 8)), true, false, true));
		assertTrue(m.matches(new MixedFraction(2, new Fraction(3, 4)), true, true, true));
		assertFalse(m.matches(new MixedFraction(2, new Fraction(6, 8)), true, true, true));
		// 1 7/4 has the same value as 2 3/4, but its fraction part is improper, so it does not
		// match.
		assertFalse(m.matches(new MixedFraction(1, new Fraction(7, 4)), true, true, true));
		assertFalse("another value", m.matches(new MixedFraction(3, new Fraction(3, 4)), true, true, true));
	}
}
