/**
 * A decimal number that MathUtils.toFraction cannot turn into a fraction.
 */
public class FractionException extends Exception {
	public FractionException(String message) { super(message); }
}
