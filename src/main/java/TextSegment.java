/** one shown character of a TextLine and its kind: -1 subscript, -2 superscript, -3 normal */
public class TextSegment {
	public char ch;
	public int kind;

	public TextSegment(char ch, int kind) {
		this.ch = ch;
		this.kind = kind;
	}
}
