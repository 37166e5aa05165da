/*
 * Draws a gray gauge whose marked part shrinks as the value moves toward maxValue. Vertical gauges
 * anchor the bar at the bottom; horizontal ones anchor it at the left.
 */
import java.awt.Color;

public class ProgressBar
extends ChartBase
{
  int maxValue = 20;
  long value = 0;
  boolean warning = true,
          vertical = true;

  public ProgressBar(int width, int height, boolean vertical) {
    super();
    warning = true;
    this.setSize(width, height);
    this.vertical = vertical;
  }

  /**
   * setValue and setMaxValue do not redraw by themselves; update and setWarning both end in
   * drawGauge.
   */
  public void update(long newValue, boolean newWarning, int newMaxValue) {
    setValue(newValue);
    warning = newWarning;
    setMaxValue(newMaxValue);
    drawGauge();
  }

  public void setValue(long newValue) {
    this.value = newValue;
  }
  public void setWarning(boolean newWarning) {
    this.warning = newWarning;
    drawGauge();
  }

  public void setMaxValue(int newMax) {
    // A zero maximum is replaced by 20, so the divisions in drawGauge never divide by zero.
    maxValue = newMax == 0 ? 20 : newMax;
  }

  public void drawGauge() {
    boolean doia = Exercise.controlFlag;
    if (offscreen == null) return;
    int w = getSize().width-1, h = getSize().height;
    offscreen.setColor(Color.lightGray);
    offscreen.fillRect(0, 0, w, h-1);
    offscreen.setColor(Color.darkGray);
    offscreen.drawRect(0, 0, w, h-1);
    // Horizontal gauges are always red; vertical ones are red only while warning is set.
    offscreen.setColor(warning || !vertical ? Color.red : Color.black);
    if (vertical) {
      // vertical gauge filling up from the bottom
      int y = Math.min(h, (int)Math.round((double)value/maxValue*h));
      offscreen.fillRect(0, y, w, h-y-1);
      offscreen.setColor(Color.darkGray);
      offscreen.drawRect(0, y, w, h-y-1);
      if (!doia) {
        repaint();
        return;
      }
    }

    // horizontal gauge shrinking as the value grows
    int x = Math.max(0, (int)Math.round(w*(1-value/(double)maxValue)));
    offscreen.fillRect(0, 0, x, h);
    offscreen.setColor(Color.darkGray);
    offscreen.drawRect(0, 0, x, h);
    repaint();
  }
}
