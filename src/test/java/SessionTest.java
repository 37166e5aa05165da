/*
 * Tests saving and opening sessions through the File menu of a running program. menu posts an
 * action event for a File menu item, then uses showing to wait for the file dialog, fills in the
 * path and closes the dialog. choices takes a snapshot of time, level, tolerance, topic ticks,
 * board contents, whether the board is active and whether the second card is visible. One test
 * saves a changed session and opens it in a fresh start; the other opens files that are not
 * sessions and expects an error dialog and no change.
 */
import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

public class SessionTest
{
	/** the first showing window of the type, waited for */
	private static <T extends Window> T showing(Class<T> type) throws Exception
	{
		// Polls up to 200 times, 50 ms apart, which is about ten seconds.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		throw new AssertionError("no " + type.getName() + " shows");
	}

	/** clicks the File menu's item and picks the file in the dialog it opens */
	private static void menu(AppHarness h, int item, File file) throws Exception
	{
		MenuItem m = h.frame.getMenuBar().getMenu(0).getItem(item);
		// Posting the event on the system queue makes the menu's listener run on the event thread,
		// as it does for a real click.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel()));
		FileDialog d = showing(FileDialog.class);
		d.setDirectory(file.getParent());
		d.setFile(file.getName());
		// Hiding the dialog lets the program's code that showed it continue with the directory and
		// file set here; sync then waits for that code to finish.
		d.setVisible(false);
		AppHarness.sync();
	}

	private static Object[] choices(AppHarness h) throws Exception
	{
		boolean[] ticked = new boolean[h.app.getCheckboxes().length];
		for (int i = 0; i < ticked.length; i++) ticked[i] = h.app.getCheckboxes()[i].getState();
		// The ticks and the board are turned into strings so that assertArrayEquals compares them
		// by content.
		return new Object[] { h.app.getTimeIndex(), h.app.getLevelIndex(), h.app.getToleranceIndex(), Arrays.toString(ticked),
			Arrays.deepToString(h.app.getBoard()), h.app.isBoardActive(), h.app.getComponent(1).isVisible() };
	}

	@Test
	public void aSavedSessionOpensInANewStartWithItsChoicesAndBoard() throws Exception
	{
		File file = File.createTempFile("session", ".session");
		file.deleteOnExit();
		AppHarness h = AppHarness.start("mode", "arithmetic", "standalone", "false");
		Object[] saved;
		try
		{
			final Choice time = (Choice)h.get("timeChoice"), level = (Choice)h.get("levelChoice");
			h.onEdt(() -> { time.select(time.getItemCount() - 1); level.select(2); });
			h.tick(0, 2);
			h.press("checkButton");
			h.answer(h.exercise().getAnswer());
			final Board board = (Board)h.get("board");
			// A press at (45, 75) on the board is expected to set cell [1][2] to 1.
			h.onEdt(() -> board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_PRESSED, 0, 0, 45, 75, 1, false)));
			assertEquals(1, h.app.getBoard()[1][2]);
			saved = choices(h);
			// Item 0 of the File menu saves the session.
			menu(h, 0, file);
		}
		finally { h.close(); }
		assertTrue(file.length() > 0);

		h = AppHarness.start("mode", "arithmetic", "standalone", "false");
		try
		{
			// A fresh start must differ from the snapshot, so getting an equal snapshot after
			// opening shows that the file restored these choices.
			assertFalse(Arrays.equals(saved, choices(h)));
			menu(h, 1, file);
			assertArrayEquals(saved, choices(h));
		}
		finally { h.close(); }
	}

	@Test
	public void openingAnythingButASavedSessionSaysSoAndChangesNothing() throws Exception
	{
		File text = File.createTempFile("text", ".session"), other = File.createTempFile("other", ".session");
		text.deleteOnExit();
		other.deleteOnExit();
		// This file holds plain text, not a Java object stream.
		Files.writeString(text.toPath(), "not a session");
		// This file is a valid serialized stream, but the object in it is only a String.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other))) { out.writeObject("not a session"); }
		AppHarness h = AppHarness.start("mode", "arithmetic", "standalone", "false");
		try
		{
			Object[] before = choices(h);
			for (File file : new File[] { text, other })
			{
				menu(h, 1, file);
				Dialog said = showing(MessageDialog.class);
				// The error dialog's title is the fifth entry of MathExercises.messages.
				assertEquals(MathExercises.messages[4], said.getTitle());
				said.dispose();
				AppHarness.sync();
				assertArrayEquals(before, choices(h));
			}
		}
		finally { h.close(); }
	}
}
