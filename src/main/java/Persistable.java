import java.applet.Applet;
import java.io.BufferedReader;
import java.io.PrintWriter;

/** a state of the applet that a session can capture, write, read and apply */
public interface Persistable
{
	/** applies the state to the applet */
	void save(Applet app);
	void readState(BufferedReader in, Applet app);
	void readExtra(BufferedReader in, Applet app);
	/** captures the state of the applet */
	void load(Applet app);
	void writeState(PrintWriter out, Applet app);
	void writeExtra(PrintWriter out, Applet app);
}
