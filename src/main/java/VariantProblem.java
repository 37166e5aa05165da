/**
 * The exercise of the variant mode: the expression exercise, charted on the
 * three rows of its checkboxes (powers with parentheses on the last one).
 */
public class VariantProblem extends ExpressionExercise
{
	protected void setCategory(int category) { super.setCategory(Math.min(category, 2)); }
}
