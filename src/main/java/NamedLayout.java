/** a column of components, each placed in its row by its named constraint */
public class NamedLayout extends AlignedGridLayout
{
	public NamedLayout(String alignment)
	{
		super(0, 1, alignment);
	}
}
