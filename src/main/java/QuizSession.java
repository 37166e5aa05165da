import java.applet.Applet;
// STUB: to be written for real
public class QuizSession {
	public QuizSession(Applet app, Persistable state, String a, String b, boolean c, boolean d) {}
}
