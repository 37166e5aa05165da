/**
 * One row of the results table: per column the right answers and all answers,
 * once plainly and once weighted (the second side of the board game).
 */
public class Tally
{
	private final int[] count;
	private final int[] total;
	private final int[] weight;
	private final int[] totalWeight;

	public Tally(int columns)
	{
		count = new int[columns];
		total = new int[columns];
		weight = new int[columns];
		totalWeight = new int[columns];
	}

	public void record(int c, boolean right)
	{
		total[c]++;
		if (right) count[c]++;
	}

	public void recordWeighted(int c, boolean right)
	{
		totalWeight[c]++;
		if (right) weight[c]++;
	}

	public int count(int c) { return count[c]; }
	public int total(int c) { return total[c]; }
	public int weight(int c) { return weight[c]; }
	public int totalWeight(int c) { return totalWeight[c]; }
	public int count() { return sum(count); }
	public int total() { return sum(total); }
	public int weight() { return sum(weight); }
	public int totalWeight() { return sum(totalWeight); }

	private static int sum(int[] values)
	{
		int s = 0;
		for (int v : values) s += v;
		return s;
	}

	public void clear()
	{
		for (int c = 0; c < count.length; c++)
		{
			count[c] = total[c] = weight[c] = totalWeight[c] = 0;
		}
	}
}
