// STUB: to be written for real
public class TextSegment {
	public char ch;
	public int kind;
}
