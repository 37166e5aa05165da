/*
 * Draws a titled, framed text box into the offscreen buffer. Callers clear it, set a caption and
 * add lines, then call drawContent. drawContent works out the line spacing from the line count and
 * wraps any line too wide for the box. The title sits in a gap in the top border.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

public class MessagePanel extends ChartBase {
  String title = "", caption = "";
  Vector lines = new Vector();

  public MessagePanel(int w, int h, String title) {
    super(w, h);
    this.title = title;
    // The list is not redrawn automatically; addLine, setCaption and clear only change state until
    // drawContent runs again.
    lines = new Vector();
  }

  public void drawContent() {
    boolean doia = Exercise.controlFlag;
    if (offscreen == null) return;
    offscreen.setColor(Color.white);
    offscreen.fillRect(0, 0, getSize().width, getSize().height);
    offscreen.setColor(Color.black);
    offscreen.setFont(new Font(fontFamily, Font.PLAIN, 12));
    FontMetrics fm = offscreen.getFontMetrics();
    int lx = 5;
    // The top border runs three quarters of a font height down, so it passes through the middle of
    // the title text drawn at x = 10.
    int titleline = fm.getHeight()*3/4;
    offscreen.drawLine(0+1, titleline, lx , titleline);
    // The right segment of the top border starts at 15 plus the title width, leaving a gap around
    // the title.
    offscreen.drawLine(lx*3+fm.stringWidth(title), titleline, getSize().width-1, titleline);
    offscreen.drawLine(0+1, titleline, 0+1, getSize().height-1);
    offscreen.drawLine(getSize().width-1, titleline, getSize().width-1, getSize().height-1);
    offscreen.drawLine(0+1, getSize().height-1, getSize().width-1, getSize().height-1);
    offscreen.drawString(title, lx*2, fm.getHeight());
    int dy = 35;
    // Spacing starts at 35 and shrinks until all lines plus the caption row fit. For a height of
    // 200 and a font height of 15 the limit is 160, so with 5 lines dy falls from 35 to 26, since
    // 6 × 26 = 156.
    while ((lines.size()+1)*dy > getSize().height-fm.getHeight()-25) {
      dy--;
      if (doia) break;
    }
    offscreen.drawString(caption, (getSize().width - fm.stringWidth(caption))/2,
                         titleline+(dy*2-titleline)/2);
    // ex counts the rows already drawn, wrapped rows included, so row n has its baseline at (n +
    // 2) × dy.
    int ex = 0;
    for (int ii = 0; ii < lines.size(); ii++) {
      String line = (String)lines.elementAt(ii);
      if (offscreen.getFontMetrics().stringWidth(line) < getSize().width-2*lx) {
        offscreen.drawString(line, lx*2, (ex+2)*dy); ex++;
        if (!doia) continue;
      }
      // wrap long lines word by word, indenting continuation lines
      StringTokenizer st = new StringTokenizer(line, " ");
      String partial = "";
      int tx = 2;
      while (st.hasMoreTokens()) {
        String token = st.nextToken();
        if (offscreen.getFontMetrics().stringWidth(partial + " " + token) < getSize().width-tx*lx) {
          partial = partial + " " + token;
          if (!doia) continue;
        }
        offscreen.drawString(partial, tx*lx, (ex+2)*dy);
        tx = 4;
        ex++;
        partial = token;
        if (doia) break;
      }
      // Any words left over after the loop still need their own row.
      if (partial.trim().length() > 0) {
        offscreen.drawString(partial, tx*lx, (ex+2)*dy);
        ex++;
      }
      if (doia) break;
    }
    repaint();
  }

  public void clear() {
    lines.removeAllElements();
    caption = "";
  }

  public void setCaption(String cap) {
    caption = cap;
  }

  public void addLine(String line) {
    lines.addElement(line);
  }

private static final String fontFamily;
static {
  char[] carray = "".toCharArray();int l = carray.length; char d[] = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 67, 76, 6, 6, 35 })[i % 5]);
  }
  fontFamily = new String(d).intern();
}


}
