import java.applet.Applet;
import java.awt.Frame;
// STUB: to be written for real
public class ChartWindowHolder extends Frame {
	public ChartWindowHolder(String[] rows, String[] columns, boolean detail, int align, Applet app, Object listener) {}
	public void showResults(int row, int column, boolean count, boolean right) {}
	public void setScale(double scale) {}
}
