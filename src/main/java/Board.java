import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * The board game of two sides: side 1 (Red) and side 2 (Black) take turns
 * marking a free cell after a right answer; m marks in a row win.
 * Cells are values[col][row]: 0 free, 1 Red, 2 Black.
 */
public class Board extends Canvas
{
	/** the last press on the board, and the left and right inset of the grid */
	public int mouseX, mouseY, margin;
	private final int cols, rows, m, size;
	/** the four directions of a line: across, down, and the two diagonals */
	private static final int[] DC = { 1, 0, 1, 1 }, DR = { 0, 1, 1, -1 };
	private final Image[] images;
	private final int[][] values;
	/** marks of each side, by side */
	private final int[] numbers = new int[3];
	private int mode = 1;
	private boolean answered, frozen;
	/** the cell that showSolution points out, or -1 */
	private int hint = -1;
	private BoardListener listener;

	public Board(int w, int h, int cols, int rows, int m, Image[] images)
	{
		this.cols = cols;
		this.rows = rows;
		this.m = m;
		this.images = images;
		size = w;
		values = new int[cols][rows];
		setSize(w, h);
		setPreferredSize(new Dimension(w, h));
	}

	/** the side of the turn: 1 Red, 2 Black */
	public void setMode(int mode)
	{
		this.mode = mode;
		hint = -1;
		repaint();
	}

	public boolean isActive() { return mode == 1; }

	/** marks the cell for the side of the turn when a right answer has earned it */
	public void markCell(int col, int row)
	{
		if (!answered || frozen || values[col][row] != 0) return;
		values[col][row] = mode;
		numbers[mode]++;
		answered = false;
		hint = -1;
		repaint();
		listener.onSelection();
		listener.onUpdate();
	}

	/** the number of runs of m marks of the side of the turn: nonzero when it has won */
	public int countWins()
	{
		int count = 0;
		for (int c = 0; c < cols; c++)
			for (int r = 0; r < rows; r++)
				for (int d = 0; d < 4; d++)
					if (run(c, r, DC[d], DR[d]) >= m) count++;
		return count;
	}

	public boolean isBlocked()
	{
		for (int c = 0; c < cols; c++)
			for (int r = 0; r < rows; r++)
				if (values[c][r] == 0) return false;
		return true;
	}

	/** points out the free cell that gives the side of the turn its longest line */
	public void showSolution()
	{
		int best = 0;
		for (int c = 0; c < cols; c++)
			for (int r = 0; r < rows; r++)
			{
				if (values[c][r] != 0) continue;
				for (int d = 0; d < 4; d++)
				{
					int length = 1 + run(c + DC[d], r + DR[d], DC[d], DR[d]) + run(c - DC[d], r - DR[d], -DC[d], -DR[d]);
					if (length > best)
					{
						best = length;
						hint = c * rows + r;
					}
				}
			}
		repaint();
	}

	/** the marks of the side of the turn in a row from (c, r) in the direction (dc, dr) */
	private int run(int c, int r, int dc, int dr)
	{
		int n = 0;
		while (c >= 0 && c < cols && r >= 0 && r < rows && values[c][r] == mode)
		{
			n++;
			c += dc;
			r += dr;
		}
		return n;
	}

	public int[][] getValues()
	{
		int[][] copy = new int[cols][];
		for (int c = 0; c < cols; c++) copy[c] = values[c].clone();
		return copy;
	}

	public void setValues(int[][] v)
	{
		numbers[1] = numbers[2] = 0;
		for (int c = 0; c < cols; c++)
			for (int r = 0; r < rows; r++)
			{
				values[c][r] = v[c][r];
				numbers[v[c][r]]++;
			}
		repaint();
	}

	public void clearBoard()
	{
		for (int c = 0; c < cols; c++)
			for (int r = 0; r < rows; r++)
				values[c][r] = 0;
		hint = -1;
		repaint();
	}

	public void resetNumbers()
	{
		numbers[1] = numbers[2] = 0;
		repaint();
	}

	/** a frozen board takes no marks */
	public void setFrozen(boolean b) { frozen = b; }

	/** a right answer earns the side of the turn one mark */
	public void setAnswered(boolean b) { answered = b; }

	public void refreshCells() { repaint(); }

	/** the listener gets the presses on the board after mouseX and mouseY are set */
	public void setCellMouseListener(MouseListener l) { addMouseListener(l); }

	public void setBoardListener(BoardListener l) { listener = l; }

	protected void processMouseEvent(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
		super.processMouseEvent(e);
	}

	public void paint(Graphics g)
	{
		int w = (size - 2 * margin) / cols, h = size / rows;
		for (int c = 0; c < cols; c++)
			for (int r = 0; r < rows; r++)
			{
				int x = margin + c * w, y = r * h;
				g.setColor(hint == c * rows + r ? Color.yellow : Color.white);
				g.fillRect(x, y, w, h);
				if (values[c][r] != 0) drawMark(g, values[c][r], x, y, w, h);
				if (hint == c * rows + r)
				{
					g.setColor(mode == 1 ? Color.red : Color.black);
					g.drawOval(x + 4, y + 4, w - 9, h - 9);
				}
				g.setColor(Color.gray);
				g.drawRect(x, y, w, h);
			}
		g.drawRect(margin, 0, cols * w - 1, rows * h);
		// the line below the grid: the marks of each side, the side of the turn framed
		int line = getSize().height - size;
		for (int side = 1; side <= 2; side++)
		{
			int x = margin + (side - 1) * size / 2;
			drawMark(g, side, x, size, line, line);
			g.setColor(Color.black);
			g.drawString("" + numbers[side], x + line + 4, size + g.getFontMetrics().getAscent());
			if (side == mode) g.drawRect(x, size, size / 2 - 1, line - 1);
		}
	}

	/** the image of the side with a disc of its colour over it */
	private void drawMark(Graphics g, int side, int x, int y, int w, int h)
	{
		g.drawImage(images[side - 1], x, y, w, h, this);
		g.setColor(side == 1 ? Color.red : Color.black);
		g.fillOval(x + w / 5, y + h / 5, w - 2 * w / 5, h - 2 * h / 5);
	}
}
