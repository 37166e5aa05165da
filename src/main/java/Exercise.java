/**
 * Base of the exercises: the topic choices, the level and the question
 * of the moment, generated from the chosen topics and checked.
 */
public abstract class Exercise
{
	/** always false: the code branches on these flags */
	public static boolean fallThrough = false;
	public static boolean controlFlag = false;
	public static boolean singlePass = false;

	/** the topic labels of the checkboxes */
	public String[] choices;
	protected String[] kindNames, unitNames, typeNames;

	/** the answer form: 0 decimal, 1 fraction, 4 percent, 5 whole, 6 mixed */
	public int answerType = 0;

	protected int forcedType = -1;
	protected boolean debug = false;
	protected int counter = 0;
	protected int status = 0;
	protected boolean showHints = false;

	/** the topic of the question just made */
	private int topic = 0;

	public void setShowHints(boolean showHints) { this.showHints = showHints; }

	public void setLevel(int level) {}

	protected void setCurrentKind(int topic) { this.topic = topic; }
	protected void setUnit(int topic) { setCurrentKind(topic); }
	protected void setCategory(int topic) { setCurrentKind(topic); }

	/** the chart row of the question just made */
	public int getChartData() { return topic; }

	/** generates a question from one of the checked topics */
	public String generate(boolean[] checked) { return null; }
	/** generates a question of the given topic */
	public String generate(int topic) { return null; }

	public abstract String getQuestion();
	public abstract String getAnswer();

	/** @return 0 invalid, 1 right, 2 exact, -1 wrong */
	public abstract int checkAnswer(String answer);
}
