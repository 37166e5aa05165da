/*
 * Drives the applet's two cards through AppHarness: the setup card, where topics, level and time
 * are chosen, and the exercise card that the check button opens. Dialog titles and lines are
 * compared with entries of the private stringTable read by reflection, so the assertions follow
 * its wording rather than fixed text. Each test starts its own harness, and the @After method
 * closes it.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;

public class CardsTest
{
	/**
	 * Set by each test; it stays null when start fails, so close skips it.
	 */
	private AppHarness h;

	@After
	public void close() throws Exception { if (h != null) h.close(); }

	private static String text(int i) throws Exception
	{
		// A static field, so f.get below takes null in place of an instance.
		Field f = MathExercises.class.getDeclaredField("stringTable");
		f.setAccessible(true);
		return ((String[])f.get(null))[i];
	}

	/** the dialog held in the field, with its lines, when it shows */
	private String dialog(String field) throws Exception
	{
		// Lets queued events run first, so a dialog opened by the last action is already showing.
		AppHarness.sync();
		Dialog d = (Dialog)h.get(field);
		// The title and label lines joined by a bar, as in "title|line\n"; null when the field is
		// empty or the dialog is hidden.
		return d != null && d.isShowing() ? d.getTitle() + "|" + labels(d) : null;
	}

	private static String labels(Container c)
	{
		String s = "";
		for (Component k : c.getComponents())
			s += k instanceof Label ? ((Label)k).getText() + "\n" : k instanceof Container ? labels((Container)k) : "";
		return s;
	}

	private void dispose(String field) throws Exception
	{
		final Dialog d = (Dialog)h.get(field);
		h.onEdt(new Runnable() { public void run() { d.dispose(); } });
	}

	/**
	 * Component 1 of the applet is taken as the exercise card; its visibility tells which card
	 * shows.
	 */
	private boolean onExerciseCard() throws Exception { return h.app.getComponent(1).isVisible(); }

	/** starts an untimed round of the given mode with the given topics */
	private void untimed(String mode, int... topics) throws Exception
	{
		h = AppHarness.start("mode", mode, "standalone", "true");
		final Choice time = (Choice)h.get("timeChoice");
		// The last time entry starts a round with no timer.
		h.onEdt(new Runnable() { public void run() { time.select(time.getItemCount() - 1); } });
		h.tick(topics);
		h.press("checkButton");
	}

	@Test
	public void setupCardStartsOnlyWithATopicAndOpensAbout() throws Exception
	{
		h = AppHarness.start("mode", "arithmetic", "standalone", "true");
		assertTrue(h.app.getCheckboxes()[0].getLabel().length() > 0);
		h.press("checkButton");
		// With no topic ticked, the check button only opens a message and stays on the setup card.
		assertEquals(text(12) + "|" + text(41) + "\n", dialog("answerDialog"));
		assertFalse(onExerciseCard());
		h.press("helpButton");
		String about = dialog("infoDialog");
		assertTrue(about, about.startsWith(text(121) + "|" + MathExercises.messages[9]));
		dispose("infoDialog");
		dispose("answerDialog");
		h.tick(0, 2);
		h.press("checkButton");
		assertTrue(onExerciseCard());
		MessagePanel log = (MessagePanel)h.get("logPanel");
		// The log caption names the chosen level, and its lines list the labels of the ticked
		// topics in order, here topics 0 and 2.
		assertTrue(log.caption, log.caption.contains(((Choice)h.get("levelChoice")).getSelectedItem()));
		assertEquals(h.app.getCheckboxes()[0].getLabel(), log.lines.elementAt(0));
		assertEquals(h.app.getCheckboxes()[2].getLabel(), log.lines.elementAt(1));
		h.press("abortButton");
		assertFalse(onExerciseCard());
	}

	@Test
	public void answersAreCheckedRightWrongOrInvalid() throws Exception
	{
		untimed("arithmetic", 0);
		h.answer("abc");
		// Text that does not parse opens a message instead of counting as a wrong answer.
		assertEquals(text(12) + "|" + text(11) + "\n", dialog("answerDialog"));
		dispose("answerDialog");
		h.answer(h.exercise().getAnswer());
		AlignedLabel result = (AlignedLabel)h.get("resultLabel");
		assertEquals(text(9), result.lines[0]);
		h.answer("");  // Enter: the next question
		String answer = h.exercise().getAnswer();
		// Appending a digit makes the answer wrong, and the dialog must then show the right one.
		h.answer(answer + "1");
		String shown = dialog("answerDialog");
		assertTrue(shown, shown.startsWith(text(7) + "|") && shown.contains(answer));
	}

	@Test
	public void aDecimalPointWhereAFractionIsAskedShowsItsDialog() throws Exception
	{
		untimed("fractions", 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		// Right answers move through up to 200 questions until one asks for answerType 1.
		for (int i = 0; i < 200 && h.exercise().answerType != 1; i++)
		{
			h.answer(h.exercise().getAnswer());
			h.answer("");
		}
		assertEquals(1, h.exercise().answerType);
		h.answer("0.5");
		assertEquals(text(12) + "|" + text(17) + "\n", dialog("answerDialog"));
	}

	@Test
	public void anExpressionsExponentIsRaisedAndTheTextSizeControlResizesIt() throws Exception
	{
		untimed("expressions", 1);
		boolean raised = false;
		for (int i = 0; i < 50 && !raised; i++)
		{
			// Reads the shown question through TextLine, starting from the normal kind; kind -2
			// marks a raised character.
			for (TextSegment g : new TextLine((String)h.get("lastQuestion"), -3).getSegments()) raised |= g.kind == -2;
			h.answer(h.exercise().getAnswer());
			h.answer("");
		}
		assertTrue(raised);
		final TimerToggle toggle = (TimerToggle)h.get("timerToggle");
		TextPanel question = (TextPanel)h.get("messageArea");
		assertEquals(16, question.fontSize);
		// Presses the button drawn at size 20; the question's font follows it up from the default
		// 16.
		for (final Component c : toggle.getComponents())
			if (c instanceof Button && c.getFont().getSize() == 20)
				h.onEdt(new Runnable() { public void run() { ((Button)c).dispatchEvent(new java.awt.event.ActionEvent(c, java.awt.event.ActionEvent.ACTION_PERFORMED, "")); } });
		assertEquals(20, question.fontSize);
	}

	@Test
	public void timeUpEndsTheRoundAndShowsTheAnswer() throws Exception
	{
		h = AppHarness.start("mode", "arithmetic", "standalone", "true");
		final Choice time = (Choice)h.get("timeChoice");
		h.onEdt(new Runnable() { public void run() { time.select(0); } });  // 10 s
		h.tick(1);
		h.press("checkButton");
		h.press("toggleButton");
		Field start = MathExercises.class.getDeclaredField("startTime");
		start.setAccessible(true);
		// Moves the start six seconds back instead of waiting; the 700 ms sleep leaves time for
		// the bar to be updated.
		start.setLong(h.app, System.currentTimeMillis() - 6000);
		ProgressBar bar = (ProgressBar)h.get("progressDisplay");
		Thread.sleep(700);
		assertEquals(6, bar.value);
		assertEquals(10, bar.maxValue);
		assertNull(dialog("answerDialog"));
		// Read while the question is still open, so the time-up dialog is compared with that
		// question's answer.
		String answer = h.exercise().getAnswer();
		// Moving the start the full 10 s back runs the time out.
		start.setLong(h.app, System.currentTimeMillis() - 10000);
		Thread.sleep(700);
		String shown = dialog("answerDialog");
		assertTrue(shown, shown != null && shown.startsWith(text(2) + "|") && shown.contains(answer));
	}
}
