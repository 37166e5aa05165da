/** a row of components, each placed in its column by its named constraint */
public class LayoutGlobals extends AlignedGridLayout
{
	/** always 0: the layouts branch on it */
	public static int passCount = 0;

	public LayoutGlobals(String alignment)
	{
		super(1, 0, alignment);
	}
}
