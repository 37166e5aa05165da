/*
 * Paints one or more text lines into the inherited offscreen buffer, aligned inside the component
 * and then shown with repaint. redraw fills the background and asks fitFont for metrics. fitFont
 * shrinks the component font until every line fits the width, unless a fixed font is set. When
 * autoFitSize is not 20, the first line is drawn vertically instead, one character per row.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

public class AlignedLabel extends ChartBase
{
  /**
   * The constructor creates room for exactly one entry, so setLine and setText can only use row 0.
   */
  String lines[];
  Font fixedFont = null, scaledFont;

  // alignX: 0 left, 1 right, 2 centered; alignY: 0 top, 1 bottom, 2 centered;
  // any other value is used directly as the coordinate
  protected int alignX = 0, alignY = 0;
  protected Color textColor, background = Color.white;

  int mode = 0;

  /**
   * The constructor sets this to 20, which selects the horizontal, width-fitted layout; any other
   * value makes redraw stack the characters of the first line vertically.
   */
  protected int autoFitSize = 20;
  private boolean bordered = false;

  public AlignedLabel(String text, int width, int height, int align)
  {
    super(width, height);
    lines = new String[1];
    lines[0] = text;
    alignX = align;
    alignY = 0;
    textColor = Color.black;
    background = Color.white;
    autoFitSize = 20;
  }

  public void setText(String text){
	  setLine(0, text, true);
  }
  
  public void setTextColor(Color color) {
    this.textColor = color;
  }

  public void setFixedFont(Font fnt) {
    fixedFont = fnt;
  }

  public void setLine(int row, String text, boolean repaint) {
    lines[row] = text;
    if (repaint) redraw();
  }

  public void redraw() {
    boolean doia = singlePass;
    if (offscreen == null) return;
    if (background == null) {
      background = Color.white;
    }
    offscreen.setColor(background);
    offscreen.fillRect(0, 0, getSize().width, getSize().height);
    if (bordered) {
      offscreen.setColor(Color.red);
      offscreen.drawRect(1, 1, getSize().width-4, getSize().height-4);
    }
    // This must come after the offscreen null check, because fitFont sets the font on offscreen
    // and measures with it.
    FontMetrics fm = fitFont();
    offscreen.setColor(textColor);
    if (autoFitSize == 20) {
      int y;
      // With a font height of 12, top alignment puts the first baseline at 14, and bottom
      // alignment puts it at height minus 2.
      if (alignY == 2 && !doia) y = (getSize().height + fm.getHeight())/2;
      else if (alignY == 1 && !doia) y = getSize().height-2;
      else if (alignY == 0 && !doia) y = fm.getHeight()+2;
      else y = alignY;
      int i = 0;
      do {
        if (i >= lines.length) {
          repaint();
          return;
        }
        int x;
        if (alignX == 0 && !doia) x = 1;
        else if (alignX == 2 && !doia) x = (getSize().width - fm.stringWidth(lines[i]))/2;
        else if (alignX == 1 && !doia) x = (getSize().width - fm.stringWidth(lines[i]));
        else x = alignX;
        offscreen.drawString(lines[i], x, y);
        // Each following line sits one font height lower, with no extra leading.
        y += fm.getHeight() + 0;
        i++;
      } while (!doia);
    }
    // draw the first line vertically, one character per row
    String s = lines[0];
    // Each character gets an equal slot of the height: 5 characters in 100 pixels give slots of
    // 20, and with a font height of 12 the baselines fall at 16, 36, 56 and so on.
    int h = (int)Math.floor((double)getSize().height/s.length());
    for (int i = 0; i < s.length(); i++) {
      String is = "" + s.charAt(i);
      offscreen.drawString(is,
                  (getSize().width - fm.stringWidth(is))/2,
                  (h+fm.getHeight())/2+i*h);
      if (doia) break;
    }

    repaint();
  }

  /**
   * Returns metrics for the font that redraw will use. With a fixed font, or when autoFitSize is
   * not 20, the component font is kept unchanged.
   */
  protected FontMetrics fitFont() {
    boolean doia = singlePass;
    scaledFont = getFont();
    if (fixedFont != null) scaledFont = fixedFont;
    offscreen.setFont(scaledFont);
    FontMetrics fm = offscreen.getFontMetrics();
    if (fixedFont != null) return fm;
    if (autoFitSize != 20) return fm;
    for (int i = 0; i < lines.length; i++) {
      // The size drops one point at a time until the line fits within width minus 2, stopping at
      // size 0. The shrunk font stays on offscreen, so later lines start from the smaller size and
      // never grow back.
      while (fm.stringWidth("" + lines[i]) > getSize().width - 2) {
        Font f = offscreen.getFont();
        if (f.getSize() == 0 && !doia) break;
        scaledFont = new Font(f.getName(), f.getStyle(), f.getSize()-1);
        offscreen.setFont(scaledFont);
        fm = offscreen.getFontMetrics();
        if (doia) break;
      }
      if (doia) break;
    }
    return fm;
  }

  /**
   * When true, redraw and fitFont stop each loop after one pass, and redraw takes alignX and
   * alignY directly as coordinates.
   */
  public static boolean singlePass;
}
