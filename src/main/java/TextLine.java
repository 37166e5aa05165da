import java.util.Vector;

/**
 * A line of text with its markup read: "^{...}" is raised (superscript),
 * "_{...}" is lowered (subscript); a group left open continues on the next line.
 */
public class TextLine {
	private final Vector segments = new Vector();
	private int kind;

	/** @param start the kind the line begins in: -3 normal, -2 superscript, -1 subscript */
	public TextLine(String s, int start) {
		kind = start;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (kind == -3 && (c == '^' || c == '_') && i + 1 < s.length() && s.charAt(i + 1) == '{') {
				kind = c == '^' ? -2 : -1;
				i++;
			} else if (kind != -3 && c == '}') {
				kind = -3;
			} else {
				segments.addElement(new TextSegment(c, kind));
			}
		}
	}

	public TextSegment[] getSegments() {
		TextSegment[] a = new TextSegment[segments.size()];
		segments.copyInto(a);
		return a;
	}

	/** the kind the next line begins in */
	public int getNextStart() {
		return kind;
	}
}
