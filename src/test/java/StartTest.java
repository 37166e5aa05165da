/*
 * Starts the program in each of five modes, standalone and not, and checks that it shows the first
 * card, has topic checkboxes, and puts the board in the window only when not standalone. A second
 * test runs the main class in a new JVM with a parameter file that does not exist and expects exit
 * code 1 and the file's name in the output.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.io.File;
import org.junit.Test;

public class StartTest
{
	private static Component shownCard(AppHarness h)
	{
		for (Component c : h.app.getComponents()) if (c.isVisible()) return c;
		return null;
	}

	@Test
	public void everyModeStartsOnTheSetupCard() throws Exception
	{
		String[] modes = { "fractions", "arithmetic", "generator", "variant", "expressions" };
		for (String mode : modes)
		{
			for (String standalone : new String[] { "true", "false" })
			{
				AppHarness h = AppHarness.start("mode", mode, "standalone", standalone);
				try
				{
					assertTrue(h.frame.isShowing());
					assertSame(mode, h.app.getComponent(0), shownCard(h));
					assertTrue(mode, h.app.getCheckboxes().length > 0);
					assertEquals(mode, "false".equals(standalone), ((Component)h.get("board")).getParent() != null);
				}
				finally { h.close(); }
			}
		}
	}

	@Test
	public void aMissingParameterFileEndsTheProgram() throws Exception
	{
		// Runs the same Java and class path as the tests, with the parameter-file property set to
		// a path that does not exist.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"),
			"-D" + ParameterLoader.FILE_PROPERTY + "=" + new File("no-such-file.properties").getAbsolutePath(),
			"MathExercises").redirectErrorStream(true).start();
		String output = new String(p.getInputStream().readAllBytes());
		assertEquals(1, p.waitFor());
		assertTrue(output, output.contains("no-such-file.properties"));
	}
}
