/*
 * Renders a text string into a fixed-size chart area one character at a time, placing characters
 * by an estimated fixed width rather than by measured glyph widths. The text is stored with its
 * newlines replaced. drawText then either word-wraps it into TextLine objects or, in single-line
 * mode, passes it to drawLines, which splits it on a delimiter instead. Each TextLine yields
 * TextSegments whose kind marks subscript or superscript, and the draw loops shrink, lower, raise
 * or enlarge the font per character before restoring it. Layout relies on the static charWidth,
 * which is recomputed as half the font size and is shared by every instance.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

public class TextPanel extends ChartBase {
    // -1 left, -2 centre, -3 right
    private int alignment = -1;
    private Color textColor;
    private Color backgroundColor = Color.white;
    private int lastLineHeight;

    private Vector lines;
    private String text = "";
    private int yOffset = 0;
    private boolean bold = false;
    int fontSize;
    private boolean singleLine = false;
    private boolean debug = false;
    private boolean addWholeText = false;
        Font font;

    /**
     * Characters listed here are drawn four points larger and followed by getSpacingWidth extra
     * pixels; the empty default means no character gets this treatment.
     */
    private char[] spacedChars = new char[]{};
    /**
     * Static, so every TextPanel reads and writes the same value; applyFontAndMetrics and
     * setFontSize reset it to fontSize / 2, so a size of 12 gives 6 pixels per character.
     */
    public static int charWidth = 6;

    /**
     * Decoded once when the class loads. Index 0 replaces newlines, index 1 is both the
     * forced-break token in drawText and the delimiter set in drawLines, index 2 is the font
     * family, and indices 3 to 5 prefix debug output.
     */
    private static final String[] lookupStrings = new String[] {
        decode("L\u0098x"),
        decode("\u00da"),
        decode("!A6JC\u001cO;@T"),
        decode(""),
        decode(""),
        decode(""),
    };

    // XORs each character with a repeating five-character key
    private static String decode(String s) {
            char[] result = s.toCharArray();
            char x;
        for (int i = 0, n = result.length; i < n; i++) {
            switch (i % 5) {
                case 0:
                    x = 'l';
                    break;
                case 1:
                    x = '.';
                    break;
                case 2:
                    x = 'X';
                    break;
                case 3:
                    x = '%';
                    break;
                default:
                    x = '0';
                    break;
            }
            result[i] = (char)(result[i] ^ x);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(result).intern();
    }

    /**
     * Only stores state; nothing is painted until drawText or setText runs.
     */
    public TextPanel(String s, int w, int h) {
        super(w, h);
        lines = new Vector();
        text = replaceNewlines(s, 0);
        yOffset = 0;
        lastLineHeight = -3;
        textColor = Color.black;
        backgroundColor = Color.white;
        alignment = -1;
        fontSize = 12;
        singleLine = false;
    }

    public TextPanel(String s, int w, int h, int align) {
        this(s, w, h);
        alignment = align;
        yOffset = 0;
        fontSize = 12;
        backgroundColor = Color.white;
        singleLine = false;
    }

    public TextPanel(String s, int w, int h, int align, char[] spacedChars) {
        this(s, w, h, align);
        this.spacedChars = spacedChars;
    }


    public void drawText() {
		 // Without a board nothing can be painted, so calling setText before the board exists only
		 // stores the text.
		 if (board == null) {
            return;
        }
        if (backgroundColor == null) {
            backgroundColor = Color.white;
        }
        board.setColor(backgroundColor);
        board.fillRect(0, 0, getSize().width, getSize().height);
        if (debug) {
            board.setColor(Color.red);
            board.drawRect(1, 1, getSize().width - 2, getSize().height - 2);
        }
        // Applies the font for fontSize and bold and refreshes charWidth, which the wrap test
        // below depends on.
        FontMetrics fm = applyFontAndMetrics();
        board.setColor(textColor);
        if (singleLine) {
            drawLines(fm);
        return;
        }
        Vector v = new Vector();
        String ps = new String("");
        // Splits on single spaces only, so runs of spaces collapse and every word is re-joined
        // with exactly one trailing space.
        StringTokenizer tp = new StringTokenizer(text, " ", false);
        // The first line starts at -3, and each later line starts at the value the previous
        // TextLine's getNextStart returns.
        int start = -3;
        while (tp.hasMoreTokens()) {
            String s = tp.nextToken();
                        // A token equal to the break marker ends the current line, even if it is
                        // empty, and the marker itself is not drawn.
                        if (s.equals(lookupStrings[1])) {
                            TextLine t = new TextLine(ps, start);
                            v.addElement(t);
                            start = t.getNextStart();
                ps = new String("");
                continue;
            }
            String sT = new StringBuffer().append(ps).append(s).append(" ").toString();
            // Estimated width test: at a width of 120 and charWidth 6, "hello world " has 12
            // characters and needs 72 pixels, so it stays on the line; a candidate of 20 or more
            // characters wraps.
            if (sT.length() * charWidth >= getSize().width) {
                TextLine t = new TextLine(ps, start);
                v.addElement(t);
                start = t.getNextStart();
                // The word that overflowed becomes the first word of the new line.
                ps = new String(new StringBuffer().append("").append(s).append(" ").toString());

            } else {
                ps = new StringBuffer().append(ps).append(s).append(" ").toString();
            }
        }
                // Flushes the last partly filled line, which the loop never adds.
                if (!ps.equals("")) {
                        TextLine t = new TextLine(ps, start);
                        v.addElement(t);
                }
        int size = v.size();
        fm.getHeight();
        int dy = 1;
        for (int i = 0; i < size; i++) {
            TextSegment[] text = ((TextLine) v.elementAt(i)).getSegments();
                        int dx = 1;
            if (alignment != -1) {
                if (alignment == -2) {
                    // For example, a width of 120 with 10 segments at charWidth 6 gives dx = (120
                    // - 60) / 2 = 30.
                    dx = (getSize().width - (charWidth * text.length)) / 2;
                }
                if (alignment == -3) {
                    dx = getSize().width - (charWidth * text.length);
                }
            }
            for (int q = 0; q < text.length; q++) {
                // Lines use a fixed 25-pixel pitch whatever the font size, so with a font height
                // of 15 the lines sit at 15, 40, 65 and so on.
                int y = (fm.getHeight()) + (25 * i);
                // Saved so that the size change for this character is undone at the end of the
                // iteration; without the restore, sub and superscript shrinking would accumulate.
                Font f = board.getFont();
                                // subscript
                                if (text[q].kind == -1) {
                                        board.setFont(new Font(f.getName(), bold ? Font.BOLD : f.getStyle(), f.getSize() - 3));
                y += fm.getMaxDescent();
            }
                // superscript
                else if (text[q].kind == -2) {
                        board.setFont(new Font(f.getName(), bold ? Font.BOLD : f.getStyle(), f.getSize() - 3));
                                // Raises the character by half the ascent, so an ascent of 12
                                // lifts it 6 pixels, because getCharExtra returns 0.
                                y -= ((fm.getAscent() / 2) - getCharExtra(text[q].ch, fm));
                    } else if (isSpacedChar(text[q].ch)) {
                        board.setFont(new Font(f.getName(), bold ? Font.BOLD : f.getStyle(), f.getSize() + 4));
                } else {
                        board.setFont(new Font(f.getName(), bold ? Font.BOLD : f.getStyle(), f.getSize()));
                }
                board.drawString("" + text[q].ch, dx, y + yOffset);
                dx += charWidth;
                if (isSpacedChar(text[q].ch)) {
                    // Widens the gap after spaced characters; the alignment offset above counts
                    // only charWidth per segment.
                    dx += getSpacingWidth();
                }
                board.setFont(f);
            }

        }
        // Requests a repaint so the board contents reach the screen.
        repaint();
    }

    private int getSpacingWidth() {
        return 3;
    }

    private boolean isSpacedChar(char ch) {
        for (int i=0;i < spacedChars.length; i++) {
            if (spacedChars[i] == ch) {
                return true;
            }
        }
        return false;
    }

    private void drawLines(FontMetrics fm) {
 if (debug) {
            System.out.println(new StringBuffer().append(lookupStrings[5]).append(text).toString());
        }
        Vector v = new Vector();
        int start = -3;

		// When set, the whole text becomes one TextLine and no splitting takes place.
		if (addWholeText) {
            v.addElement(new TextLine(text, start));
        }
		else {

			// StringTokenizer treats each character of the delimiter string as a delimiter and
			// drops empty pieces between adjacent delimiters.
			StringTokenizer tp = new StringTokenizer(text, lookupStrings[1]);
			while (tp.hasMoreTokens()) {
				String s = tp.nextToken();
				if (debug) {
					System.out.println(new StringBuffer().append(lookupStrings[3]).append(s).toString());
				}
				TextLine t = new TextLine(s, start);
				v.addElement(t);
				start = t.getNextStart();
			}
		}

        int size = v.size();
        if (debug) {
            System.out.println(new StringBuffer().append(lookupStrings[4]).append(size).toString());
        }
        fm.getHeight();
        int dy = 1;

        for (int i = 0; i < size; i++) {
                int origFontSize = fontSize;
            // Re-applies the stored size for every line, since the previous iteration may have
            // changed fontSize.
            fm = applyFontAndMetrics();
            TextSegment[] text = ((TextLine) v.elementAt(i)).getSegments();
            // check size
            if (i == 1) {
                if (text.length * charWidth > getSize().width) {
                    if (fontSize == 16) {
                        setFontSize(12, false);
                        applyFontAndMetrics();
                    }
                    if (fontSize == 20) {
                        setFontSize(16, false);
                        if (text.length * charWidth > getSize().width) {
                            setFontSize(12, false);
                        }
                    }
                    fm = applyFontAndMetrics();

                }
            }
            int dx = 1;
            if (alignment != -1) {
                if (alignment == -2) {
                    dx = (getSize().width - (charWidth * text.length)) / 2;
                }
                if (alignment == -3) {
                    dx = getSize().width - (charWidth * text.length);
                }
            }
            for (int q = 0; q < text.length; q++) {
                int y = (fm.getHeight()) + (25 * i);
                Font f = board.getFont();
                if (text[q].kind == -1) {
                    board.setFont(new Font(f.getName(), f.getStyle(), f.getSize() - 3));
                    y += fm.getMaxDescent();
                }
                else if (text[q].kind == -2) {
                    board.setFont(new Font(f.getName(), f.getStyle(), f.getSize() - 3));
                    y -= ((fm.getAscent() / 2) - getCharExtra(text[q].ch, fm));
                }
                else {
                    if (isSpacedChar(text[q].ch)) {
                        board.setFont(new Font(f.getName(), f.getStyle(), f.getSize() + 4));
                    }
                }
                board.drawString("" + text[q].ch, dx, y + yOffset);
                dx += charWidth;
                if (isSpacedChar(text[q].ch)) {
                    dx += getSpacingWidth();
                }
                board.setFont(f);
            }
                // Restores the size this line began with, so a shrink applies to one line only.
                setFontSize(origFontSize, false);

        }
        repaint();
    }

    /**
     * Returns 0 for every character, since nothing in the digit branch changes extra.
     */
    private int getCharExtra(char c, FontMetrics fm) {
        int extra = 0;
        if (MathUtils.isDigit(c)) {
        }
        return extra;
    }

    public void setText(String s) {
        if (debug) {
            System.out.println(s);
        }
        // Replacing the text resets the line state and repaints at once.
        text = replaceNewlines(s, 0);
        lastLineHeight = -3;
        drawText();
    }

    private FontMetrics applyFontAndMetrics() {
        charWidth = fontSize / 2;
		font = new Font(lookupStrings[2], bold ? Font.BOLD : Font.PLAIN, fontSize);
        board.setFont(font);
        return board.getFontMetrics();
    }

    public void setSingleLine(boolean b) {
        singleLine = b;
    }

    /**
     * Keeps charWidth in step with the size; doDraw chooses whether to repaint now or leave it to
     * a later drawText.
     */
    public void setFontSize(int n, boolean doDraw) {
        fontSize = n;
        charWidth = fontSize / 2;
        if (doDraw) {
        drawText();
    }
	}

    public void setFontSizeAndRedraw(int n) {
        setFontSize(n, true);
    }

    /**
     * Copies the characters in order and substitutes the marker for each '\n'; an empty input
     * yields an empty string.
     */
    protected static String replaceNewlines(String s, int counter) {
        String text = "";
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n') {
                text = new StringBuffer().append(text).append(lookupStrings[0]).toString();
                counter++;
            } else {
                text = new StringBuffer().append(text).append(c).toString();
            }
        }
        return text;
    }

}
