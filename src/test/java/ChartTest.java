/*
 * Checks the results chart in three ways: one applet round tallied by topic row and level column,
 * a lone Tally, and a TablePanel updated directly. The private cells rows of TablePanel and its
 * formatPercent method are reached by reflection.
 */
import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;

public class ChartTest
{
	private static Tally[] cells(TablePanel table) throws Exception
	{
		Field f = TablePanel.class.getDeclaredField("cells");
		f.setAccessible(true);
		return (Tally[])f.get(table);
	}

	@Test
	public void answersAreTalliedInTheRowOfTheTopicAndTheColumnOfTheLevel() throws Exception
	{
		final AppHarness h = AppHarness.start("mode", "arithmetic", "standalone", "true");
		try
		{
			h.tick(2);
			// Level choice 1 picks column 1 of the tally.
			h.onEdt(new Runnable() { public void run() { try { ((Choice)h.get("levelChoice")).select(1); } catch (Exception e) { throw new RuntimeException(e); } } });
			h.press("checkButton");
			// The empty answers that move on are not tallied, as the total of 3 for three real
			// answers below shows.
			h.answer("");
			h.answer(h.exercise().getAnswer());
			h.answer("");
			h.answer(h.exercise().getAnswer());
			h.answer("");
			h.answer(h.exercise().getAnswer() + "1");
			// The chart sits in its own frame, whose first component is the table.
			Tally[] cells = cells((TablePanel)((Frame)h.get("chartWindow")).getComponent(0));
			for (int r = 0; r < cells.length; r++)
			{
				assertEquals(r == 2 ? 2 : 0, cells[r].count(1));
				assertEquals(r == 2 ? 3 : 0, cells[r].total(1));
				assertEquals(cells[r].total(1), cells[r].total());
				assertEquals(cells[r].count(1), cells[r].count());
				// Plain rounds leave the weighted side empty.
				assertEquals(0, cells[r].totalWeight());
			}
		}
		finally { h.close(); }
	}

	@Test
	public void aTallyCountsRightAndAllAnswersPerColumnPlainAndWeighted()
	{
		Tally t = new Tally(3);
		t.record(0, true);
		t.record(0, false);
		t.record(2, true);
		t.recordWeighted(1, false);
		assertEquals(1, t.count(0));
		assertEquals(2, t.total(0));
		assertEquals(0, t.total(1));
		assertEquals(2, t.count());
		assertEquals(3, t.total());
		assertEquals(0, t.weight());
		assertEquals(1, t.totalWeight(1));
		assertEquals(1, t.totalWeight());
		t.clear();
		assertEquals(0, t.total() + t.count() + t.totalWeight(1));
	}

	@Test
	public void theTableTalliesPlainOrWeightedByRowRejectsOtherRowsAndResets() throws Exception
	{
		TablePanel table = new TablePanel(400, 300, new String[] { "a", "b" }, new String[] { "1", "2" }, true, 2);
		Tally[] cells = cells(table);
		// As the checks below show, the third argument picks plain (true) or weighted (false) and
		// the fourth tells right from wrong.
		table.update(1, 0, true, true);
		table.update(1, 1, false, true);
		table.update(1, 1, false, false);
		assertEquals(1, cells[1].count(0));
		assertEquals(0, cells[1].totalWeight(0));
		assertEquals(1, cells[1].weight(1));
		assertEquals(2, cells[1].totalWeight(1));
		assertEquals(0, cells[1].total(1));
		assertEquals(0, cells[0].total() + cells[0].totalWeight());
		try
		{
			// Row 2 lies past the two rows and throws NumberFormatException.
			table.update(2, 0, true, true);
			fail();
		}
		catch (NumberFormatException expected) {}
		table.reset();
		assertEquals(0, cells[1].total() + cells[1].totalWeight());
		Method percent = TablePanel.class.getDeclaredMethod("formatPercent", int.class, int.class);
		percent.setAccessible(true);
		// 2 of 3 rounds to 67%; 0 of 0 gives an empty cell rather than a division by zero.
		assertEquals("67%", percent.invoke(null, 2, 3));
		assertEquals("", percent.invoke(null, 0, 0));
	}
}
