import java.applet.Applet;
import java.awt.FileDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves the state of the applet to a file the user chooses, and opens it again.
 */
public class QuizSession
{
	private final Applet app;
	private final Persistable state;
	private final String fileName;
	private final String title;

	/**
	 * @param fileName the file name the dialogs offer
	 * @param title the title of the dialogs
	 * main passes false for the two flags and nothing reads them
	 */
	public QuizSession(Applet app, Persistable state, String fileName, String title, boolean c, boolean d)
	{
		this.app = app;
		this.state = state;
		this.fileName = fileName;
		this.title = title;
	}

	/** captures the state of the applet and writes it to the chosen file */
	public void save()
	{
		File file = choose(FileDialog.SAVE);
		if (file == null) return;
		state.load(app);
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)))
		{
			out.writeObject(state);
		}
		catch (IOException e)
		{
			tell(MathExercises.messages[3], MathExercises.messages[6]);
		}
	}

	/** reads a saved state from the chosen file and applies it; anything else changes nothing */
	public void open()
	{
		File file = choose(FileDialog.LOAD);
		if (file == null) return;
		Object read = null;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
		{
			read = in.readObject();
		}
		catch (IOException | ClassNotFoundException e)
		{
		}
		if (state.getClass().isInstance(read)) ((Persistable)read).save(app);
		else tell(MathExercises.messages[4], MathExercises.messages[5]);
	}

	/** the file chosen in a modal file dialog, null when cancelled */
	private File choose(int mode)
	{
		FileDialog dialog = new FileDialog(MessageDialog.ownerOf(app), title, mode);
		dialog.setDirectory(System.getProperty("user.dir"));
		dialog.setFile(fileName);
		dialog.setVisible(true);
		if (dialog.getFile() == null) return null;
		return new File(dialog.getDirectory(), dialog.getFile());
	}

	private void tell(String title, String text)
	{
		new MessageDialog(MessageDialog.ownerOf(app), title, text).setVisible(true);
	}
}
