/*
 * Implements every Persistable hook as an empty method. Subclasses such as ExerciseState override
 * only the hooks they need.
 */
import java.applet.Applet;

public class NullPersistence
implements Persistable
{
  public static int sharedValue;

  public NullPersistence() {
  }

  public void save(Applet app) {
  }
  public void readState(java.io.BufferedReader loadin, Applet app) {
  }
  public void readExtra(java.io.BufferedReader loadin, Applet app) {
  }
  public void load(Applet app) {
  }
  public void writeState(java.io.PrintWriter dataout, Applet app) {
  }
  public void writeExtra(java.io.PrintWriter dataout, Applet app) {
  }

  private static final long serialVersionUID = 7095617288012204858L;
}
