import java.awt.Canvas;
import java.awt.Image;
import java.awt.event.MouseListener;
// STUB: to be written for real
public class Board extends Canvas {
	public int mouseX, mouseY, margin;
	public Board(int w, int h, int cols, int rows, int m, Image[] images) { setSize(w, h); }
	public void setMode(int mode) {}
	public boolean isActive() { return true; }
	public void markCell(int col, int row) {}
	public int countMistakes() { return 0; }
	public boolean isBlocked() { return false; }
	public void showSolution() {}
	public int[][] getValues() { return new int[10][10]; }
	public void setValues(int[][] v) {}
	public void clearBoard() {}
	public void resetNumbers() {}
	public void setFrozen(boolean b) {}
	public void setAnswered(boolean b) {}
	public void refreshCells() {}
	public void setCellMouseListener(MouseListener l) {}
	public void setBoardListener(BoardListener l) {}
}
