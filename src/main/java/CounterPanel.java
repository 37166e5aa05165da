import java.awt.Panel;

/** a spacer of the setup card */
public class CounterPanel extends Panel
{
}
