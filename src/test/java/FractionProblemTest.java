/*
 * Checks how FractionProblem generates questions and grades answers, one answer form at a time.
 * eachQuestion produces 1200 questions (three levels, ten topics, 40 each) on one shared static
 * problem and passes those of the requested form, with their answer, to a check lambda. In the
 * grading convention used here, checkAnswer returns 1 for right, -1 for wrong or badly formed, and
 * 0 for unreadable. The last test drives the whole program through AppHarness and reads the
 * chart's tallies by reflection.
 */
import static org.junit.Assert.*;

import java.util.function.BiConsumer;
import org.junit.BeforeClass;
import org.junit.Test;

public class FractionProblemTest
{
	private static final FractionProblem problem = new FractionProblem();

	@BeforeClass
	public static void seed()
	{
		// Gives setSettings the same fixed values that the whole-program test below uses.
		new MathExercises().setSettings(new int[] { 2, 7, 1, 8 });
	}

	/**
	 * makes questions of every topic at every level, as a round does, and hands
	 * those of the given answer form with their answer to the check
	 */
	private static void eachQuestion(int answerType, BiConsumer<String, String> check)
	{
		// Counts only the questions of the requested form; the check at the end fails the test if
		// too few were seen, so it cannot pass without checking anything.
		int count = 0;
		for (int level = 0; level < 3; level++)
		{
			for (int topic = 0; topic < 10; topic++)
			{
				// With only this topic ticked, generate has to draw from it alone.
				boolean[] checked = new boolean[10];
				checked[topic] = true;
				for (int i = 0; i < 40; i++)
				{
					problem.setLevel(level);
					String question = problem.generate(checked);
					assertEquals(question, problem.getQuestion());
					// Every question must start with a capital letter, contain a digit and never
					// show the text "null".
					assertTrue(question, question.matches("[A-Z].*\\d.*") && !question.contains("null"));
					// The form codes used by the tests are 0 decimal, 1 fraction, 4 percent, 5
					// whole number and 6 mixed number.
					if (problem.answerType != answerType) continue;
					check.accept(question, problem.getAnswer());
					// "two" is not a number, so the result must be 0 (unreadable), not -1 (wrong).
					assertEquals(question, 0, problem.checkAnswer("two"));
					count++;
				}
			}
		}
		assertTrue(count > 10);
	}

	@Test
	public void decimalAnswers()
	{
		eachQuestion(0, (question, answer) -> {
			assertEquals(question, 1, problem.checkAnswer(answer));
			// An answer off by 0.01 must be graded wrong.
			assertEquals(question, -1, problem.checkAnswer("" + (Double.parseDouble(answer) + 0.01)));
		});
	}

	@Test
	public void fractionAnswersInTheFormShown()
	{
		eachQuestion(1, (question, answer) -> {
			assertEquals(question, 1, problem.checkAnswer(answer));
			Fraction2 f = new Fraction2(answer);
			// (n+d)/d is one more than the answer with the same denominator, so 3/4 becomes 7/4.
			assertEquals(question, -1, problem.checkAnswer((f.numerator() + f.denominator()) + "/" + f.denominator()));
			assertEquals("not in lowest terms: " + question, -1,
				problem.checkAnswer(2 * f.numerator() + "/" + 2 * f.denominator()));
			// A mixed number typed where a fraction is expected cannot be read, so the result is
			// 0.
			assertEquals(question, 0, problem.checkAnswer("1 1/2"));
		});
	}

	@Test
	public void percentAnswersWithOrWithoutTheSign()
	{
		eachQuestion(4, (question, answer) -> {
			assertTrue(answer.endsWith("%"));
			String number = answer.substring(0, answer.length() - 1);
			assertEquals(question, 1, problem.checkAnswer(answer));
			// The bare number without its % sign is accepted too.
			assertEquals(question, 1, problem.checkAnswer(number));
			// One percentage point more is wrong: for example, 25% becomes 26.0%.
			assertEquals(question, -1, problem.checkAnswer(Double.parseDouble(number) + 1 + "%"));
			assertEquals(0, problem.checkAnswer(""));
		});
	}

	@Test
	public void wholeNumberAnswers()
	{
		eachQuestion(5, (question, answer) -> {
			assertEquals(question, 1, problem.checkAnswer(answer));
			assertEquals(question, -1, problem.checkAnswer("" + (Integer.parseInt(answer) + 1)));
			// For a whole-number answer, a decimal point makes the input unreadable: "5.0" gives
			// 0.
			assertEquals(question, 0, problem.checkAnswer(answer + ".0"));
		});
	}

	@Test
	public void mixedNumberAnswers()
	{
		eachQuestion(6, (question, answer) -> {
			// The question itself shows a fraction with a space on each side.
			assertTrue(question, question.matches(".* \\d+/\\d+ .*"));
			assertEquals(question, 1, problem.checkAnswer(answer));
			// Splitting on a space or a slash turns "2 3/4" into 2, 3 and 4.
			String[] parts = answer.split("[ /]");
			int whole = Integer.parseInt(parts[0]), n = Integer.parseInt(parts[1]), d = Integer.parseInt(parts[2]);
			assertEquals(question, -1, problem.checkAnswer((whole + 1) + " " + n + "/" + d));
			assertEquals("not in lowest terms: " + question, -1, problem.checkAnswer(whole + " " + 2 * n + "/" + 2 * d));
			// The same value as an improper fraction, 11/4 for 2 3/4, is rejected.
			assertEquals("not a mixed number: " + question, -1, problem.checkAnswer((whole * d + n) + "/" + d));
			assertEquals(question, 0, problem.checkAnswer(answer + " 1"));
			// A numerator that is not digits makes the input unreadable.
			assertEquals(question, 0, problem.checkAnswer(whole + " x/" + d));
		});
	}

	@Test
	public void answersOfEveryTopicPassTheProgramsFormChecks() throws Exception
	{
		AppHarness h = AppHarness.start("mode", "fractions", "standalone", "true");
		try
		{
			final java.awt.Choice time = (java.awt.Choice)h.get("timeChoice");
			// The last time choice is the one without a timer.
			h.onEdt(new Runnable() { public void run() { time.select(time.getItemCount() - 1); } }); // no timer
			h.tick(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
			h.app.setSettings(new int[] { 2, 7, 1, 8 }); // the same questions each run
			h.press("checkButton");
			int asked = 0;
			boolean wholeFraction = false; // a fraction answer such as 1, typed without a bar
			// Answers correctly until a fraction-form answer is a whole number with no '/', with a
			// limit of 300 questions, so that such an answer is shown to pass the program's own
			// form checks.
			while (!wholeFraction && asked < 300)
			{
				wholeFraction = h.exercise().answerType == 1 && h.exercise().getAnswer().indexOf('/') < 0;
				h.answer(h.exercise().getAnswer());
				// An empty answer moves on to the next question.
				h.answer(""); // the next question
				asked++;
			}
			assertTrue(wholeFraction);
			// The chart window's first component is the table; each row's count(0) and total(0)
			// are added up.
			Tally[] cells = cells((TablePanel)((java.awt.Frame)h.get("chartWindow")).getComponent(0));
			int right = 0, all = 0;
			for (Tally row : cells)
			{
				right += row.count(0);
				all += row.total(0);
			}
			// Every question asked must be charted exactly once, and as right.
			assertEquals(asked, all);
			assertEquals(asked, right);
		}
		finally { h.close(); }
	}

	private static Tally[] cells(TablePanel table) throws Exception
	{
		// The cells field is private, so it is read through reflection.
		java.lang.reflect.Field f = TablePanel.class.getDeclaredField("cells");
		f.setAccessible(true);
		return (Tally[])f.get(table);
	}
}
