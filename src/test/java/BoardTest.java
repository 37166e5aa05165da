/*
 * Checks the board game through the running applet and on boards built alone. A full round in
 * fractions mode shows that a mark needs a right answer, that the turn passes, that Black gets a
 * second try after a wrong answer, and that the game ends at two in a row. The other tests drive
 * markCell, setMode, setAnswered and setFrozen directly, then read back getValues, countWins,
 * isBlocked and the painted pixels. Going by the pairs named in the comments, cells are 30 pixels
 * wide, so pixel (45, 75) falls in column 1, row 2.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class BoardTest
{
	/** presses the mouse on the board at (x, y) as a user would */
	private static void click(AppHarness h, final Board board, final int x, final int y) throws Exception
	{
		// Runs on the event thread and waits, so the board has handled the press before the next
		// assertion.
		h.onEdt(new Runnable() { public void run() {
			board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false));
		} });
	}

	private static void closeDialogs() throws Exception
	{
		// Disposes every message dialog, such as those the wrong answers below open.
		for (Window w : Window.getWindows()) if (w instanceof MessageDialog) w.dispose();
		AppHarness.sync();
	}

	/** the colour the board shows at (x, y) */
	private static Color shown(Board board, int x, int y)
	{
		// Paints the board into an offscreen image of its own size and reads one pixel, so colours
		// are checked without the screen.
		BufferedImage image = new BufferedImage(board.getWidth(), board.getHeight(), BufferedImage.TYPE_INT_RGB);
		board.paint(image.getGraphics());
		return new Color(image.getRGB(x, y));
	}

	@Test
	public void aRoundOnTheBoard() throws Exception
	{
		// An m of 2 makes two marks in a row a win, which Red reaches here with the diagonal
		// (1,2), (2,3).
		AppHarness h = AppHarness.start("mode", "fractions", "standalone", "false", "m", "2");
		try
		{
			Board board = (Board)h.get("board");
			final java.awt.Choice time = (java.awt.Choice)h.get("timeChoice");
			h.onEdt(new Runnable() { public void run() { time.select(time.getItemCount() - 1); } }); // no timer
			h.tick(0);
			h.press("checkButton");
			assertTrue(board.isActive());
			click(h, board, 45, 75); // no mark before a right answer
			assertEquals(0, board.getValues()[1][2]);
			h.answer(h.exercise().getAnswer());
			click(h, board, 45, 75); // column 1, row 2
			assertEquals(1, board.getValues()[1][2]);
			assertEquals("the mark shows over the blank image", Color.red, shown(board, 45, 75));
			assertFalse("the turn passes to Black", board.isActive());

			h.answer(""); // Enter: the next question
			h.answer("-99999");
			closeDialogs();
			assertFalse("Black gets a second try", board.isActive());
			assertEquals(Color.yellow, shown(board, 1, 1)); // the board's answer for Black: a free cell
			h.answer(""); // the second try
			h.answer("-99999");
			closeDialogs();
			assertTrue("the turn passes to Red", board.isActive());

			h.answer("");
			h.answer(h.exercise().getAnswer());
			click(h, board, 75, 105); // column 2, row 3: two in a row
			assertEquals(1, board.getValues()[2][3]);
			assertEquals("Red has won: the game is over", 4, h.get("phase"));
			assertTrue(board.isActive());

			h.press("abortButton");
			h.press("checkButton");
			// Aborting and starting again leaves the earlier mark cleared.
			assertEquals(0, board.getValues()[1][2]);
		}
		finally { h.close(); }
	}

	/** a board of the given size and m, with a listener that logs its calls in the log */
	private static Board board(int cols, int rows, int m, final StringBuilder log)
	{
		// Cells are 30 pixels wide, and the image array holds two nulls.
		Board board = new Board(cols * 30, cols * 30 + 15, cols, rows, m, new java.awt.Image[2]);
		board.setBoardListener(new BoardListener() {
			public void onSelection() { log.append('s'); }
			public void onUpdate() { log.append('u'); }
		});
		return board;
	}

	@Test
	public void aMarkNeedsARightAnswerAFreeCellAndABoardNotFrozen()
	{
		StringBuilder log = new StringBuilder();
		Board board = board(10, 10, 4, log);
		board.markCell(3, 4);
		assertEquals(0, board.getValues()[3][4]);
		board.setAnswered(true);
		board.markCell(3, 4);
		assertEquals(1, board.getValues()[3][4]);
		// One onSelection and then one onUpdate for the accepted mark.
		assertEquals("su", log.toString());
		board.markCell(5, 5); // one mark per right answer
		assertEquals(0, board.getValues()[5][5]);
		board.setMode(2);
		board.setAnswered(true);
		board.markCell(3, 4); // taken
		assertEquals(1, board.getValues()[3][4]);
		board.setFrozen(true);
		board.markCell(5, 5);
		assertEquals(0, board.getValues()[5][5]);
		board.setFrozen(false);
		board.markCell(5, 5);
		// The right answer given before the refused marks on a taken cell and on a frozen board is
		// still unused, so this mark goes through as Black's 2.
		assertEquals(2, board.getValues()[5][5]);
		// The refused marks called neither listener method.
		assertEquals("susu", log.toString());
	}

	@Test
	public void mMarksInARowOfTheSideOfTheTurnWin()
	{
		// Row, column, diagonal and antidiagonal steps; with d = {1, -1} the marks fall on (4,4),
		// (5,3) and (6,2).
		int[][] lines = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };
		for (int[] d : lines)
		{
			Board board = board(10, 10, 3, new StringBuilder());
			for (int i = 0; i < 3; i++)
			{
				assertEquals(0, board.countWins());
				board.setMode(1);
				board.setAnswered(true);
				board.markCell(4 + i * d[0], 4 + i * d[1]);
				board.setMode(2);
				// countWins counts only for the side of the current mode, so in mode 2 Red's marks
				// count nothing.
				assertEquals("Black has no line", 0, board.countWins());
			}
			board.setMode(1);
			assertTrue(board.countWins() != 0);
		}
	}

	@Test
	public void aFullBoardIsBlocked()
	{
		// With m of 4 no line fits a 2 by 2 board, so the block here comes from every cell being
		// taken.
		Board board = board(2, 2, 4, new StringBuilder());
		int[][] cells = { { 0, 0 }, { 1, 1 }, { 0, 1 }, { 1, 0 } };
		for (int i = 0; i < 4; i++)
		{
			assertFalse(board.isBlocked());
			board.setMode(1 + i % 2);
			board.setAnswered(true);
			board.markCell(cells[i][0], cells[i][1]);
		}
		assertTrue(board.isBlocked());
		board.clearBoard();
		assertFalse(board.isBlocked());
	}

	@Test
	public void theBoardsAnswerPointsOutTheCellThatExtendsTheLineOfTheSideOfTheTurn()
	{
		Board board = board(10, 10, 4, new StringBuilder());
		int[][] values = new int[10][10];
		values[0][0] = values[1][1] = 1; // Red's diagonal
		values[5][0] = values[5][1] = values[5][2] = 2; // Black's column
		// Values are indexed column first, as getValues()[1][2] is column 1, row 2 in the round
		// above.
		board.setValues(values);
		board.setMode(1);
		board.showSolution();
		assertEquals(Color.yellow, shown(board, 61, 61)); // cell (2, 2)
		board.setMode(2);
		board.showSolution();
		// The highlight for Red is gone once the mode turns to Black.
		assertEquals(Color.white, shown(board, 61, 61));
		assertEquals(Color.yellow, shown(board, 151, 91)); // cell (5, 3)
		// Showing the answer only highlights a cell: it marks nothing and leaves the board
		// inactive.
		assertArrayEquals(values, board.getValues());
		assertFalse(board.isActive());
	}
}
