/*
 * Checks ExpressionEvaluator on precedence, implicit products, built-in functions, parse failures
 * and validation, then MathUtils.isWellFormed. It ends with the expressions mode of the applet run
 * end to end. That test turns each shown question back into an expression and evaluates it, so the
 * displayed text, the stored answer and the evaluator must agree.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Choice;
import org.junit.Test;

public class ExpressionTest
{
	/**
	 * Parsing happens in the constructor, so a malformed string fails before evaluate; x is the
	 * value of the variable.
	 */
	private static double eval(String s, double x) throws EvalFailure { return new ExpressionEvaluator(s).evaluate(x); }

	private static void assertValues(Object[] cases, double x) throws EvalFailure
	{
		// The array holds pairs of expression and expected value, compared within 1e-9.
		for (int i = 0; i < cases.length; i += 2)
			assertEquals((String) cases[i], ((Double) cases[i + 1]).doubleValue(), eval((String) cases[i], x), 1e-9);
	}

	@Test
	public void precedenceAssociativityAndUnaryMinus() throws EvalFailure
	{
		// Power groups to the right, so 2^3^2 is 2^9 = 512. Unary minus applies after power, so
		// -2^2 is -4. Factorial comes before both, so 2^3! is 2^6 = 64 and -3! is -6.
		assertValues(new Object[] {
			"2+3*4", 14.0, "8-3-2", 3.0, "8/4/2", 1.0, "(1+2)*3", 9.0, "2 ^ 3 ^ 2", 512.0, "2**3", 8.0,
			"-2^2", -4.0, "2^-1", 0.5, "3*-4", -12.0, "3--4", 7.0, "-3!", -6.0, "2^3!", 64.0,
			"1.5e2", 150.0, "2.5E-1", 0.25, "0.5", 0.5 }, 0);
	}

	@Test
	public void implicitMultiplicationVariableAndConstant() throws EvalFailure
	{
		// At x = 3, 3x^2 is 27, so the power binds before the implied product.
		assertValues(new Object[] {
			"2x", 6.0, "x^2+1", 10.0, "2(x+1)", 8.0, "(1+1)(2+1)", 6.0, "2pi", 2 * Math.PI,
			"3x^2", 27.0, "2exp(0)", 2.0, "x sqrt(4)", 6.0 }, 3);
	}

	@Test
	public void everyBuiltInFunction() throws EvalFailure
	{
		double r = Math.toRadians(30);
		// map(5, 0, 10, 100, 200) is 150: 5 lies halfway from 0 to 10, so the result lies halfway
		// from 100 to 200. log is base 10, round(2.5) gives 3, and names are read in any case.
		assertValues(new Object[] {
			"sin(pi/2)", 1.0, "cos(0)", 1.0, "tan(pi/4)", 1.0, "asin(1)", Math.PI / 2, "acos(1)", 0.0,
			"atan(1)", Math.PI / 4, "sinh(1)", Math.sinh(1), "cosh(1)", Math.cosh(1), "tanh(1)", Math.tanh(1),
			"exp(1)", Math.E, "ln(exp(2))", 2.0, "log(1000)", 3.0, "map(5, 0, 10, 100, 200)", 150.0,
			"sqrt(16)", 4.0, "abs(-3)", 3.0, "sign(-2)", -1.0, "step(2)", 1.0, "ramp(-2)", 0.0,
			"floor(2.7)", 2.0, "ceil(2.2)", 3.0, "round(2.5)", 3.0, "cot(pi/4)", 1.0, "sec(0)", 1.0,
			"csc(pi/2)", 1.0, "cbrt(27)", 3.0, "log2(8)", 3.0, "frac(2.25)", 0.25, "deg(pi)", 180.0,
			"rad(180)", Math.PI, "SIN(0)", 0.0, "map(sqrt(25), 0, 10, 100, 200)", 150.0 }, 0);
	}

	private static void assertFault(String s, int start, int end)
	{
		try
		{
			new ExpressionEvaluator(s);
			fail(s);
		}
		catch (EvalFailure e)
		{
			// start and end are character indices of the fault in the input.
			assertEquals(s, start, e.start);
			assertEquals(s, end, e.end);
			assertEquals(s, e.input);
		}
	}

	@Test
	public void malformedExpressionsFailAtTheFault()
	{
		// Each fault points at the character that cannot follow: a stray ')', the end of "(1+2" at
		// index 4, a '#', an argument after sin with no parenthesis, a ')' where map needs more
		// arguments, and a second number after a space.
		assertFault("2 * )", 4, 4);
		assertFault("(1+2", 4, 4);
		assertFault("1 # 2", 2, 2);
		assertFault("sin 1", 4, 4);
		assertFault("map(1, 2)", 8, 8);
		assertFault("3 4", 2, 2);
	}

	@Test
	public void validateRefusesStepsThatAreNotDefined() throws Exception
	{
		// The inner 1/2 is 0.5, 1/0.5 is 2, and times 2 gives 4.
		assertEquals(4, new ExpressionEvaluator("1/(1/2)*2").validate(0), 1e-9);
		// A division by zero, a root of a negative, a factorial of a fraction, and ln(0) at x = 0.
		for (String s : new String[] { "1/(1/(2-2))", "sqrt(-1)", "3.5!", "ln(x)" })
		{
			try
			{
				new ExpressionEvaluator(s).validate(0);
				fail(s);
			}
			catch (EvalFailure e)
			{
				assertEquals(0, e.start);
				// A failed validation covers the whole input, from 0 to its last index.
				assertEquals(s.length() - 1, e.end);
			}
		}
	}

	@Test
	public void wellFormedWhenEveryOperandOfMinusAndDivideIsWhole()
	{
		assertTrue(MathUtils.isWellFormed("3^2 - 5"));
		assertTrue(MathUtils.isWellFormed("12 - 5 + 1"));
		assertTrue(MathUtils.isWellFormed("(3+4) - (2*1)"));
		assertTrue(MathUtils.isWellFormed("8/(1+1)"));
		// In the refused cases a step gives -2, 3.5 or 1.5, where the steps of the accepted ones
		// stay whole and not below zero.
		assertFalse(MathUtils.isWellFormed("3 - 5 + 4"));
		assertFalse(MathUtils.isWellFormed("7/2*2"));
		assertFalse(MathUtils.isWellFormed("(1+2)/(3-1)"));
		// an operand missing before or after
		assertFalse(MathUtils.isWellFormed("-3 + 5"));
		assertFalse(MathUtils.isWellFormed("8/"));
	}

	/**
	 * starts a round from the setup card, untimed, at the given level choice with the
	 * given topics ticked besides the first, and answers its question right
	 * @return the exercise with the question of the round
	 */
	static Exercise askAndAnswer(AppHarness h, int levelChoice, boolean powers, boolean parens) throws Exception
	{
		Choice time = (Choice) h.get("timeChoice"), level = (Choice) h.get("levelChoice");
		Checkbox[] boxes = h.app.getCheckboxes();
		// Aborting first returns to the setup card, whatever state the previous call left.
		h.press("abortButton");
		h.onEdt(() -> {
			time.select(time.getItemCount() - 1);
			level.select(levelChoice);
			boxes[1].setState(powers);
			boxes[2].setState(parens);
		});
		h.press("checkButton");
		// Phase 2 is the open question, and a right answer must move past it.
		assertEquals(2, h.get("phase"));
		Exercise e = h.exercise();
		h.answer(e.getAnswer());
		assertNotEquals(2, h.get("phase"));
		return e;
	}

	/** @return the displayed question written back as an expression */
	static double valueShown(String question) throws EvalFailure
	{
		// Fails if an operator touches a non-space on either side, so every shown operator must be
		// spaced.
		assertFalse(question, question.matches(".*([^ ][-+\u00d7\u00f7]|[-+\u00d7\u00f7][^ ]).*"));
		// Maps × and ÷ to * and /, and the superscript group ^{...} to ^(...), then evaluates at x
		// = 0.
		return eval(question.replace("\u00d7", "*").replace("\u00f7", "/").replace("^{", "^(").replace("}", ")"), 0);
	}

	@Test
	public void everyLevelAndTopicGivesAnExpressionWhoseValueIsTheAnswer() throws Exception
	{
		AppHarness h = AppHarness.start("mode", "expressions", "standalone", "true");
		try
		{
			h.app.setSettings(new int[] { 3, 1, 4, 1 });
			// Topic 0 starts ticked and disabled.
			assertTrue(h.app.getCheckboxes()[0].getState() && !h.app.getCheckboxes()[0].isEnabled());
			for (int level = 0; level < 4; level++)
				for (int topics = 0; topics < 4; topics++)
					for (int n = 0; n < 12; n++)
					{
						// Bit 1 of topics ticks powers and bit 2 parentheses; the same bits come
						// back as the chart data.
						Exercise e = askAndAnswer(h, level, (topics & 1) != 0, (topics & 2) != 0);
						String q = e.getQuestion();
						assertEquals(q, (topics & 1) != 0, q.contains("^{"));
						assertEquals(q, (topics & 2) != 0, q.contains("("));
						assertEquals(topics, e.getChartData());
						double answer = Double.parseDouble(e.getAnswer());
						// The value of the question must match the stored answer within 0.00051.
						assertEquals(q, answer, valueShown(q), 0.00051);
						// Levels 0 and 1 give whole answers, and level 0 none below zero.
						if (level < 2) assertTrue(q, answer == Math.rint(answer) && (level == 1 || answer >= 0));
						// A leading space is accepted, while the answer plus 1 is wrong.
						assertEquals(1, e.checkAnswer(" " + e.getAnswer()));
						assertEquals(-1, e.checkAnswer(answer + 1 + ""));
					}
			Exercise e = h.exercise();
			// A fraction written with a slash is refused as invalid, not as wrong.
			assertEquals(0, e.checkAnswer("1/2"));
			// a step that is not defined (a division by zero) makes another question at the upper levels too
			for (int n = 0; n < 4000; n++)
			{
				e.setLevel(2 + n % 2);
				// Generates directly, outside a round, with topics 0 and 2 of five ticked,
				// alternating between levels 2 and 3.
				String q = e.generate(new boolean[] { true, false, true, false, false });
				assertEquals(q, Double.parseDouble(e.getAnswer()), valueShown(q), 0.00051);
			}
		}
		finally { h.close(); }
	}
}
