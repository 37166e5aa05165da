/** shared layout state; counting stays false */
public class AppletState
{
	public static boolean counting = false;
}
