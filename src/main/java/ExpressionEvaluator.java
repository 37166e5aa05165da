// STUB: to be written for real
public class ExpressionEvaluator {
	public ExpressionEvaluator(String s) throws EvalFailure {}
	public double evaluate(double x) { return 0; }
	public double validate(double x) throws EvalFailure, SyntaxFailure { return 0; }
}
