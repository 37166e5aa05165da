// STUB: to be written for real
public class Tally {
	public Tally(int columns) {}
	public void record(int c, boolean right) {}
	public void recordWeighted(int c, boolean right) {}
	public int count(int c) { return 0; }
	public int total(int c) { return 0; }
	public int weight(int c) { return 0; }
	public int totalWeight(int c) { return 0; }
	public int count() { return 0; }
	public int total() { return 0; }
	public int weight() { return 0; }
	public int totalWeight() { return 0; }
	public void clear() {}
}
