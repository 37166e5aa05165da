import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * A canvas that shows an offscreen image; the subclasses draw on the
 * image's graphics, named offscreen or board, and then repaint.
 */
public class ChartBase extends Canvas
{
	private BufferedImage image;
	protected Graphics offscreen;
	protected Graphics board;

	public ChartBase() {}

	public ChartBase(int width, int height)
	{
		setSize(width, height);
	}

	/** sizes the canvas and gives it a new blank image of that size */
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		setPreferredSize(new Dimension(width, height));
		image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
		offscreen = board = image.getGraphics();
		offscreen.setColor(Color.white);
		offscreen.fillRect(0, 0, width, height);
		offscreen.setFont(new Font("Dialog", Font.PLAIN, 12));
	}

	/** draws the content; called when the canvas is shown */
	public void redraw() {}

	public void addNotify()
	{
		super.addNotify();
		redraw();
	}

	public void update(Graphics g) { paint(g); }

	public void paint(Graphics g)
	{
		if (image != null) g.drawImage(image, 0, 0, this);
	}
}
