/*
 * Checks exercise generation, answer checking and the random source the exercises draw from. The
 * suite seeds the settings once through a MathExercises instance.
 * theSameSettingsGiveTheSameQuestions shows that setSettings restarts the source the exercises
 * read.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExerciseTest
{
	@BeforeClass
	public static void seed()
	{
		// Fixed values make the questions below repeat from run to run.
		new MathExercises().setSettings(new int[] { 3, 1, 4, 1 });
	}

	@Test
	public void arithmeticKindsAndLevelsAcceptTheRightAnswerOnly()
	{
		Exercise e = new ArithmeticProblem();
		assertEquals(8, e.choices.length);
		for (int level = 0; level < 3; level++)
		{
			for (int kind = 0; kind < 8; kind++)
			{
				e.setLevel(level);
				String question = e.generate(kind);
				assertEquals(question, e.getQuestion());
				// A digit, one of + - × ÷, then another digit somewhere in the question.
				assertTrue(question, question.matches(".*\\d.*[+\\-\u00d7\u00f7].*\\d.*"));
				assertEquals(kind, e.getChartData());
				double right = Double.parseDouble(e.getAnswer());
				assertEquals(question, 1, e.checkAnswer(e.getAnswer()));
				// checkAnswer gives 1 for right, -1 for a wrong number and 0 for text that is not
				// a number.
				assertEquals(question, -1, e.checkAnswer("" + (right + 1)));
				assertEquals(0, e.checkAnswer("abc"));
			}
		}
	}

	@Test
	public void generatorAcceptsWithinToleranceAndMarksTheExactAnswer()
	{
		ProblemGenerator e = new ProblemGenerator();
		// A tolerance of 0.1 accepts an answer 5% off as near (1) but not one 20% off (-1); only
		// the exact answer gives 2.
		e.setTolerance(0.1);
		for (int level = 0; level < 3; level++)
		{
			for (int kind = 0; kind < 3; kind++)
			{
				e.setLevel(level);
				String question = e.generate(kind);
				assertTrue(question, question.matches(".*\\d.*(\\+|\u00d7|%|percent).*\\d.*"));
				// The answer may carry thousands commas, which are removed before parsing.
				double right = Double.parseDouble(e.getAnswer().replace(",", ""));
				assertEquals(question, 2, e.checkAnswer(e.getAnswer().replace(",", "")));
				assertEquals(question, 1, e.checkAnswer("" + right * 1.05));
				assertEquals(question, -1, e.checkAnswer("" + right * 1.2));
				assertEquals(0, e.checkAnswer("ten"));
			}
		}
	}

	@Test
	public void settingsRangesIncludeBothEndsAndToleratePassedEnds()
	{
		Settings s = new Settings(new int[] { 1, 2, 3, 4 });
		boolean low = false, high = false;
		for (int i = 0; i < 500; i++)
		{
			int v = s.nextInt(-2, 2);
			assertTrue(v >= -2 && v <= 2);
			low |= v == -2;
			high |= v == 2;
			int w = s.nextInt(3);
			assertTrue(w >= 0 && w < 3);
			double d = s.nextDouble();
			assertTrue(d >= 0 && d < 1);
		}
		assertTrue(low && high);
		// 20 / 16 is 1 in integer division, so the range [2, 1] is empty and nextInt returns its
		// lower end, 2.
		assertEquals(2, s.nextInt(2, 20 / 16));
	}

	@Test
	public void theSameSettingsGiveTheSameQuestions()
	{
		MathExercises app = new MathExercises();
		String[] first = new String[5], second = new String[5];
		for (String[] run : new String[][] { first, second })
		{
			// Restarting from the same four values before each run gives the same five questions.
			app.setSettings(new int[] { 7, 7, 7, 7 });
			Exercise e = new ArithmeticProblem();
			for (int i = 0; i < run.length; i++) run[i] = e.generate(i);
		}
		assertArrayEquals(first, second);
	}
}
