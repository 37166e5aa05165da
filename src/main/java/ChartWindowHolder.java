import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The results window: a TablePanel of right/total answers per topic (row)
 * and level (column), scrolled by a scrollbar.
 */
public class ChartWindowHolder extends Frame implements AdjustmentListener
{
	private static final int HEIGHT = 520;
	private final TablePanel table;
	private final Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);

	public ChartWindowHolder(String[] rows, String[] columns, boolean detail, int align, Applet app, Object listener)
	{
		super(MathExercises.messages[0]);
		table = new TablePanel(detail ? 640 : 400, HEIGHT, rows, columns, detail, align);
		add(table, BorderLayout.CENTER);
		add(scrollbar, BorderLayout.EAST);
		scrollbar.setUnitIncrement(20);
		scrollbar.setBlockIncrement(HEIGHT / 2);
		scrollbar.addAdjustmentListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { setVisible(false); }
		});
		table.drawTable();
		pack();
	}

	/** tallies an answer in the row of the topic and the column of the level; count: the plain (not the weighted) tally */
	public void showResults(int row, int column, boolean count, boolean right)
	{
		table.update(row, column, count, right);
	}

	/** how far the table scrolls beyond its visible height, as a part of that height */
	public void setScale(double scale)
	{
		scrollbar.setValues(0, HEIGHT, 0, HEIGHT + (int)(scale * HEIGHT));
		table.setScroll(0);
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		table.setScroll(e.getValue());
	}
}
