import java.util.Random;

/**
 * The random source of the exercises.
 */
public class Settings
{
	private Random random;

	public Settings() { random = new Random(); }

	public Settings(int[] values) { setValues(values[0], values[1], values[2], values[3]); }

	/** restarts the source from the given values */
	public void setValues(int a, int b, int c, int d)
	{
		random = new Random(((long)a << 48) ^ ((long)b << 32) ^ ((long)c << 16) ^ d);
	}

	/** @return a value in [0,n) */
	public int nextInt(int n) { return n <= 0 ? 0 : random.nextInt(n); }
	public int randomIndex(int n) { return nextInt(n); }

	/** @return a value in [a,b]; a when b is below a */
	public int nextInt(int a, int b) { return b < a ? a : a + random.nextInt(b - a + 1); }
	public int nextInRange(int a, int b) { return nextInt(a, b); }

	/** @return a value in [0,1) */
	public double nextDouble() { return random.nextDouble(); }
}
