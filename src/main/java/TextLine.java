// STUB: to be written for real
public class TextLine {
	public TextLine(String s, int start) {}
	public TextSegment[] getSegments() { return new TextSegment[0]; }
	public int getNextStart() { return 0; }
}
