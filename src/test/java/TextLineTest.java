/*
 * Tests text layout and input. TextLine turns ^{...} and _{...} markup into segments of kinds -3,
 * -2 and -1, and getNextStart carries a group that is still open on to the next line. TextPanel
 * output is checked by reading the pixels of an image it paints. AnswerField key filtering is
 * checked by whether it consumes each typed key.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class TextLineTest
{
	private static String shown(TextLine t)
	{
		String s = "";
		// '0' - kind maps kind -3 to '3', -2 to '2' and -1 to '1', so each segment prints as its
		// character followed by that digit.
		for (TextSegment g : t.getSegments()) s += g.ch + "" + (char)('0' - g.kind);
		return s;
	}

	@Test
	public void markupRaisesAndLowersGroups()
	{
		TextLine t = new TextLine("2^{10}+x_{1}", -3);
		// In this string, 2 and + and x are plain (3), 1 and 0 in the exponent are raised (2), and
		// the subscript 1 is lowered (1).
		assertEquals("231202+3x311", shown(t));
		assertEquals(-3, t.getNextStart());
		// a lone ^ or _ and a } outside a group are shown as they are
		assertEquals("23^3_3}3", shown(new TextLine("2^_}", -3)));
	}

	@Test
	public void aGroupSplitAcrossLinesContinues()
	{
		// The raised group is still open at the end of the line, so the next line starts with kind
		// -2.
		TextLine first = new TextLine("a^{1 ", -3);
		assertEquals(-2, first.getNextStart());
		TextLine second = new TextLine("2}b", first.getNextStart());
		assertEquals("22b3", shown(second));
		assertEquals(-3, second.getNextStart());
		// An unclosed subscript group carries -1 on to the next line.
		assertEquals(-1, new TextLine("x_{1", -3).getNextStart());
	}

	/** the top row with ink in the columns [x0, x1), or -1 */
	private static int top(BufferedImage im, int x0, int x1)
	{
		for (int y = 0; y < im.getHeight(); y++)
			for (int x = x0; x < x1; x++) if (im.getRGB(x, y) != Color.white.getRGB()) return y;
		return -1;
	}

	/** how many rows have ink in the columns [x0, x1) */
	private static int rows(BufferedImage im, int x0, int x1)
	{
		int n = 0;
		for (int y = 0; y < im.getHeight(); y++)
			if (top(im.getSubimage(x0, y, x1 - x0, 1), 0, x1 - x0) == 0) n++;
		return n;
	}

	@Test
	public void textPanelBreaksLinesAndRaisesExponents()
	{
		TextPanel p = new TextPanel("", 200, 80);
		p.setFontSizeAndRedraw(20);
		BufferedImage im = new BufferedImage(200, 80, BufferedImage.TYPE_INT_RGB);
		p.setText("8^{8}");
		p.paint(im.getGraphics());
		// The exponent's top ink sits more than 3 pixels above the base 8's, at font size 20.
		assertTrue(top(im, 14, 22) >= 0 && top(im, 14, 22) < top(im, 0, 10) - 3);
		// a subscript is set smaller, as an exponent is
		p.setText("8_{8}");
		im = new BufferedImage(200, 80, BufferedImage.TYPE_INT_RGB);
		p.paint(im.getGraphics());
		// Fewer inked rows means the subscript glyph is shorter than the base glyph.
		assertTrue(rows(im, 14, 22) > 0 && rows(im, 14, 22) < rows(im, 0, 10));
		p.setText("8\n8");
		im = new BufferedImage(200, 80, BufferedImage.TYPE_INT_RGB);
		p.paint(im.getGraphics());
		int first = top(im, 0, 10);
		// the second 8 stands below the first, not beside it
		assertEquals(-1, top(im, 14, 200));
		// Ink is looked for from 21 rows below the first line's top ink.
		BufferedImage lower = im.getSubimage(0, first + 21, 200, 80 - first - 21);
		assertTrue(top(lower, 0, 10) >= 0);
	}

	@Test
	public void answerFieldLetsThroughTheKeysOfItsInputType()
	{
		String keys = "7-./% a";
		String[] passed = { "7-./", "7-./%", "7-", "7 " + "/" };
		int[] types = { AnswerField.NUMERIC, AnswerField.FRACTION, AnswerField.DECIMAL, AnswerField.PERCENT };
		AnswerField f = new AnswerField("");
		for (int t = 0; t < types.length; t++)
		{
			f.setInputType(types[t]);
			String through = "";
			// A backspace is added to the keys, and every input type must let it through.
			for (char c : (keys + "\b").toCharArray())
			{
				KeyEvent e = new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
				f.processKeyEvent(e);
				// A key that the field does not consume counts as let through; both strings are
				// sorted so that only the set of keys is compared.
				if (!e.isConsumed()) through += c;
			}
			assertEquals(sorted(passed[t] + "\b"), sorted(through));
		}
	}

	private static String sorted(String s)
	{
		char[] c = s.toCharArray();
		java.util.Arrays.sort(c);
		return new String(c);
	}
}
