import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * Starts the program through MathExercises.main with the shipped parameters
 * and the given overrides, and drives the applet as a user would.
 */
public class AppHarness
{
	public final MathExercises app;
	public final Frame frame;

	/** @param overrides key, value, key, value... on top of the shipped parameter file */
	public static AppHarness start(String... overrides) throws Exception
	{
		Properties p = new Properties();
		p.load(AppHarness.class.getResourceAsStream("/MathExercises.properties"));
		for (int i = 0; i < overrides.length; i += 2) p.setProperty(overrides[i], overrides[i + 1]);
		File file = File.createTempFile("params", ".properties");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		p.store(out, null);
		out.close();
		System.setProperty(ParameterLoader.FILE_PROPERTY, file.getPath());
		for (Frame f : Frame.getFrames()) f.dispose();
		MathExercises.parameters = null;
		MathExercises.main(new String[0]);
		return new AppHarness();
	}

	private AppHarness() throws Exception
	{
		Frame found = null;
		for (Frame f : Frame.getFrames()) if (f instanceof Launcher && f.isDisplayable()) found = f;
		frame = found;
		app = (MathExercises)frame.getComponent(0);
		sync();
	}

	/** a private field of the applet */
	public Object get(String name) throws Exception
	{
		Field f = MathExercises.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(app);
	}

	/** waits until the events queued so far are handled */
	public static void sync() throws Exception
	{
		EventQueue.invokeAndWait(new Runnable() { public void run() {} });
	}

	public void onEdt(final Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
		sync();
	}

	/** ticks the topic checkboxes of the given indices */
	public void tick(final int... topics) throws Exception
	{
		onEdt(new Runnable() { public void run() { for (int t : topics) app.getCheckboxes()[t].setState(true); } });
	}

	public void press(String buttonField) throws Exception
	{
		final Button b = (Button)get(buttonField);
		onEdt(new Runnable() { public void run() {
			for (ActionListener l : b.getActionListeners()) l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		} });
	}

	/** types the text into the answer field and presses Enter */
	public void answer(final String text) throws Exception
	{
		final Component field = (Component)get("answerField");
		onEdt(new Runnable() { public void run() {
			((java.awt.TextField)field).setText(text);
			KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : field.getKeyListeners()) l.keyPressed(enter);
		} });
	}

	/** the exercise of the applet */
	public Exercise exercise() throws Exception { return (Exercise)get("exercise"); }

	public void close() throws Exception
	{
		onEdt(new Runnable() { public void run() { app.stop(); frame.dispose(); } });
	}
}
