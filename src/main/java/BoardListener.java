/** the board's calls back to the applet */
public interface BoardListener
{
	void onSelection();
	void onUpdate();
}
