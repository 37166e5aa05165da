/*
 * Holds a serializable snapshot of the exercise applet's settings. load reads the topic, level and
 * count indices, each checkbox state, the board and the hint flag from the applet. save hands them
 * back through restoreState.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.io.Serializable;

public class ExerciseState
extends NullPersistence
implements Serializable
{
  private int topic;
  private int level;
  private int count;
  private int table[][];
  private boolean showHints, selected[];

  public void load(Applet app) {
    boolean doia = Exercise.controlFlag;
    // The applet passed in must be a MathExercises; any other type throws ClassCastException.
    MathExercises me = (MathExercises)app;
    topic = me.getTimeIndex();
    level = me.getLevelIndex();
    count = me.getToleranceIndex();
    Checkbox clist[] = me.getCheckboxes();
    // The array is sized from the current checkbox list, so a later save returns one flag per
    // checkbox that existed at load time.
    selected = new boolean[clist.length];
    for (int ii = 0; ii < selected.length; ii++) {
      selected[ii] = clist[ii].getState();
      if (doia) break;
    }

    table = me.getBoard();
    showHints = me.isBoardActive();
  }

  public void save(Applet app) {
    MathExercises me = (MathExercises)app;
    me.restoreState(topic, count, level, selected, table, showHints);
  }

  private static final long serialVersionUID = -8410589354900186162L;
}
