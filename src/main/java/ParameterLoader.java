import java.applet.Applet;
import java.awt.Image;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import javax.imageio.ImageIO;

/**
 * Reads the applet's parameters from a key=value file and loads its images.
 * The file is the one the system property mathexercises.parameters names,
 * or else the MathExercises.properties that ships with the classes.
 */
public class ParameterLoader
{
	public static final String FILE_PROPERTY = "mathexercises.parameters";

	/** @return the parameters, or null when they cannot be read */
	public static Hashtable load(Applet app)
	{
		String file = System.getProperty(FILE_PROPERTY);
		try
		{
			InputStream in = file != null ? new FileInputStream(file)
				: ParameterLoader.class.getResourceAsStream("/MathExercises.properties");
			if (in == null) throw new IOException("MathExercises.properties not found");
			Properties properties = new Properties();
			try { properties.load(in); }
			finally { in.close(); }
			return new Hashtable(properties);
		}
		catch (IOException e)
		{
			System.err.println(MathExercises.messages[13] + e.getMessage());
			return null;
		}
	}

	/** loads the named images that ship with the classes and hands them to the applet */
	public static void fetch(String[] names, Applet app, Resumable resumable)
	{
		Image[] images = new Image[names.length];
		for (int i = 0; i < names.length; i++)
		{
			try { images[i] = ImageIO.read(ParameterLoader.class.getResource("/" + names[i])); }
			catch (Exception e) { System.err.println("Cannot load the image " + names[i] + ": " + e); }
		}
		resumable.initUi(images);
	}
}
