import java.awt.Panel;
// STUB: to be written for real
public class ChartPanel extends Panel {
	public ChartPanel(ChartWindowHolder w) {}
}
