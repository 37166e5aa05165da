// STUB: to be written for real
public class VariantProblem extends ExpressionExercise { }
