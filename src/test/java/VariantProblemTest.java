/*
 * For variant mode, standalone and not, checks that there are three topic checkboxes, the first
 * disabled. It then asks and answers a question for each of the four level choices and four topic
 * combinations, and checks the answer against the value shown, the operand count, the chart row
 * and a wrong answer.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class VariantProblemTest
{
	@Test
	public void everyLevelChoiceAndTopicIsAskedAnsweredAndChartedOnTheCheckboxRows() throws Exception
	{
		for (String standalone : new String[] { "true", "false" })
		{
			AppHarness h = AppHarness.start("mode", "variant", "standalone", standalone);
			try
			{
				h.app.setSettings(new int[] { 2, 7, 1, 8 });
				assertEquals(3, h.app.getCheckboxes().length);
				assertFalse(h.app.getCheckboxes()[0].isEnabled());
				for (int choice = 0; choice < 4; choice++)
					for (int topics = 0; topics < 4; topics++)
					{
						Exercise e = ExpressionTest.askAndAnswer(h, choice, (topics & 1) != 0, (topics & 2) != 0);
						String q = e.getQuestion();
						assertEquals(q, Double.parseDouble(e.getAnswer()), ExpressionTest.valueShown(q), 0.00051);
						// the first level choice is the hardest level: five operands
						assertEquals(q, choice == 0 ? 5 : choice == 3 ? 4 : 3, q.replaceAll("\\^\\{\\d\\}|\\D", "").length());
						// Both topics together (3) are charted on row 2.
						assertEquals(Math.min(topics, 2), e.getChartData());
						assertEquals(-1, e.checkAnswer(Double.parseDouble(e.getAnswer()) + 1 + ""));
					}
			}
			finally { h.close(); }
		}
	}
}
