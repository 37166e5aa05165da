import java.applet.Applet;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;

/**
 * Applet with math exercises.
*/

public class MathExercises extends Applet
	implements
		ActionListener, // button actions
		MouseListener, // mouse press
		EventListener, // tick
		WindowListener, // window change
		KeyListener, // key press
		ItemListener, // item select
		BoardListener, // board callbacks
		SettingsListener, // options setting
		Resumable
{
	// public texts
	public static final String[] messages =
	{
		fromKeyedChars(toKeyedChars("/c\n\n0\tu")), fromKeyedChars(toKeyedChars("/c\n\n0\tuWQr")), fromKeyedChars(toKeyedChars(";o\u0015\u001a")), fromKeyedChars(toKeyedChars(".g\u000f\u001a|\u000ec\n\f5\u0012hWQr")), fromKeyedChars(toKeyedChars("2v\u001c\u0011|\u000ec\n\f5\u0012hWQr")),
		fromKeyedChars(toKeyedChars(")n\u0010\f|\u001bo\u0015\u001a|\u0014uY\u00113\t&\u0018_/\u001cp\u001c\u001b|\u000ec\n\f5\u0012hW")), fromKeyedChars(toKeyedChars(")n\u001c_/\u0018u\n\u00163\u0013&\u001a\u0010)\u0011bY\u00113\t&\u001b\u001a|\u000eg\u000f\u001a8S")), fromKeyedChars(toKeyedChars("2M")), fromKeyedChars(toKeyedChars("0g\r\u0017|8~\u001c\r?\u0014u\u001c\f")), fromKeyedChars(toKeyedChars("-t\u0018\u001c(\u0014e\u001c_:\u000fg\u001a\u000b5\u0012h\nS|\u001ct\u0010\u000b4\u0010c\r\u0016?Q&\u000e\u0010.\u0019&\t\r3\u001fj\u001c\u0012/]g\u0017\u001b|\u0018~\t\r9\u000eu\u0010\u00102\u000e(")),
		fromKeyedChars(toKeyedChars(")o\u001a\u0014|\ti\t\u0016?\u000e&\u0018\u00118]gY\u00139\u000bc\u0015S|\tn\u001c\u0011|\rt\u001c\f/]U\r\u001e.\t(")), fromKeyedChars(toKeyedChars("2hY\u000b4\u0018&\u001b\u0010=\u000fbU_=]t\u0010\u00184\t&\u0018\u0011/\nc\u000b_0\u0018r\n_(\u0015cY\u000f0\u001c\u007f\u001c\r|\u0012`Y\u000b4\u0018&\r\n.\u0013&\u0014\u001e.\u0016&\u0018_?\u0018j\u0015Q")), fromKeyedChars(toKeyedChars(")c\u0001\u000b|\u000eo\u0003\u001a")), fromKeyedChars(toKeyedChars(">g\u0017\u00113\t&\u000b\u001a=\u0019&\r\u00179]v\u0018\r=\u0010c\r\u001a.]`\u0010\u00139G&")), fromKeyedChars(toKeyedChars(">j\u0016\f9"))
	};
	private static final long serialVersionUID = 8305134449897305083L;
    public static final Font titleFont;
	private Font currentFont=null;

	/**
	 * the instance of the exercise to be carried out
	*/
	Exercise exercise;
    
    /**
	 * the board
	*/
	Board board;

	ProgressBar progressDisplay;
    
	private static Settings settings;

	private Image [] images = new Image[2];

	private final int defaultCount=20;
	// the exercise window has several states:
	private int phase=0;
	private final int stateReady=1;		// ready state, the next step is a new question
	private final int stateAnswering=2;	// answering state
	private final int stateChecking=3;	// board marking state
	private final int stateFinished=4;	// board finished
	
	// GUI components
	// action window controls
	private Button toggleButton;
	private Button abortButton;
	private	AlignedLabel statusLabel;		// countdown label / status label
	private AnswerField answerField;		// answer input
	private TextPanel messageArea;			// message area
	private AlignedLabel scoreLabel;		// score label
	private AlignedLabel resultLabel;		// result label
	private MessageDialog answerDialog;
	private MessageDialog errorDialog;
	
	private Panel controlPanel;			// answer field panel
	private TimerToggle timerToggle;
	private MessagePanel logPanel;

	private static QuizSession session;	// set up by main()
	private CardLayout cardLayout;			// setup / exercise cards
	private final String homeCard = stringTable[48];
	private final String exerciseCard = stringTable[42];
	
	private boolean answered;

	private boolean timing=false;
	
	private final int gridWidth = 10;
	private final int gridHeight = 10;

	/** 
	  * standalone mode
	  */
	private static boolean standalone = false;
	
	private final int[] timeOptions = { 10, 15, 20, 30, 45, 60 };
	private final String noTimerLabel = stringTable[29];
	private int selectedTime = 2;

	private Choice timeChoice;
	private int timeLimit;

	/**
	 * tolerances in percent, indexed by the tolerance choice: 15%, 10%, 5%
	*/
	private final int[] tolerances = { 15, 10, 5 };

	private Label toleranceLabel;
	private Choice toleranceChoice;
	private Choice levelChoice;

	/**
	 * the checkboxes are responsible for setting states for selecting the next exercise
	*/
	private Checkbox[] checkboxes;
	
	/**
	 * used to store the states of the chekcboxes
	*/
	private boolean[] checkedStates;
	
	private long startTime;
	private EventSource ticker;

	private Button checkButton;

	private String mode;
	private boolean timed;
	
	private final String[] imageNames = { stringTable[107], stringTable[106] };
	
	/**
	 * attempt counter, its parity selects the board mode
	 */
	private int attempts=1;

	/**
	 * rounds ended since the last change of the attempt counter
	*/
	private int wrongCount=0;
	
	private ChartWindowHolder chartWindow;
	private ChartPanel chartView;

	private Button helpButton;
	
	private static boolean launchedFromMain=false;
	
	/**
	 * parameters are only obtained here once upon launch time
	*/
	public static Hashtable parameters;
	
	/**
	 * board values and mode kept by restoreState until the exercise starts
	 */
	private int[][] savedBoard=null;
	private int savedState=0;

	private AboutDialog infoDialog;

	/**
	 * the last generated question
	*/
	private String lastQuestion;

	/**
	 * chart captions used instead of the checkbox labels in expression mode
	*/
	public static final String[] choiceLabels = 
	{   
		fromKeyedChars(toKeyedChars("2v\u001c\r=\to\u0016\u0011/")),
		fromKeyedChars(toKeyedChars("-i\u000e\u001a.\u000e")),
		fromKeyedChars(toKeyedChars("-g\u000b\u001a2\tn\u001c\f9\u000e")),
		fromKeyedChars(toKeyedChars("-i\u000e\u001a.\u000e&\u0018\u00118]v\u0018\r9\u0013r\u0011\u001a/\u0018u"))
	};
	
	private static final String[] stringTable =
	{  
	fromKeyedChars(toKeyedChars("wG\u0017\f+\u0018tC_")), fromKeyedChars(toKeyedChars("Q&+\u001a8")), fromKeyedChars(toKeyedChars(")o\u0014\u001a|\u0014uY\n,")), fromKeyedChars(toKeyedChars(",s\u001c\f(\u0014i\u0017E|")), fromKeyedChars(toKeyedChars("Q&;\u0013=\u001em")),
	fromKeyedChars(toKeyedChars("\u001ac\u0017\u001a.\u001cr\u0016\r")), fromKeyedChars(toKeyedChars("\u0000")), fromKeyedChars(toKeyedChars("*t\u0016\u0011;]g\u0017\f+\u0018t")), fromKeyedChars(toKeyedChars("8~\u0018\u001c(\u0011\u007fY\r5\u001an\r^")), fromKeyedChars(toKeyedChars("/o\u001e\u0017(\\")),
	fromKeyedChars(toKeyedChars("\u0018~\t\r9\u000eu\u0010\u00102\u000e")), fromKeyedChars(toKeyedChars(")n\u0018\u000b|\u0014uY\u00113\t&\u0018_*\u001cj\u0010\u001b|\u001ch\n\b9\u000f(")), fromKeyedChars(toKeyedChars("3i\r\u001a")), fromKeyedChars(toKeyedChars("/o\u001e\u0017(\\&;\u0013=\u001emU_1\u001ct\u0012_=]e\u001c\u00130S")), fromKeyedChars(toKeyedChars("2h\u0015\u0006|\nn\u0016\u00139]h\u0016\u0011q\u0013c\u001e\u001e(\u0014p\u001c_2\bk\u001b\u001a.\u000e&\u0018\r9]g\n\u00149\u0019&\u0011\u001a.\u0018(")),
	fromKeyedChars(toKeyedChars("/o\u001e\u0017(\\&+\u001a8Q&\u0014\u001e.\u0016&\u0018_?\u0018j\u0015Q")), fromKeyedChars(toKeyedChars("<&\u001f\r=\u001er\u0010\u00102]o\n_=\u000em\u001c\u001bp]j\u0010\u00149]5VKr")), fromKeyedChars(toKeyedChars("-j\u001c\u001e/\u0018&\u0018\u0011/\nc\u000b_+\u0014r\u0011_=]`\u000b\u001e?\to\u0016\u0011p]h\u0016\u000b|\u001c&\u001d\u001a?\u0014k\u0018\u0013r")), fromKeyedChars(toKeyedChars("3iY\u0019.\u001ce\r\u00163\u0013&\u0010\f|\u001cu\u0012\u001a8G&\u0018\u0011/\nc\u000b_+\u0014r\u0011_=]h\f\u0012>\u0018tW")), fromKeyedChars(toKeyedChars(">j\u0016\f9]c\u0017\u0010)\u001anW_\u0019\u0005g\u001a\u000b|\u001ch\n\b9\u000f<Y")),
	fromKeyedChars(toKeyedChars("1c\u000f\u001a0G&")), fromKeyedChars(toKeyedChars("]+Y\u000b3\ro\u001a\ff")), fromKeyedChars(toKeyedChars("?j\u0018\u001c7ZuY\u000b)\u000fh")), fromKeyedChars(toKeyedChars("/c\u001dX/]r\f\r2")), fromKeyedChars(toKeyedChars("-t\u001c\f/]C\u0017\u000b9\u000f&\u0016\r|3c\u0001\u000b|\u001bi\u000b_=]h\u001c\b|\fs\u001c\f(\u0014i\u0017Q")),
	fromKeyedChars(toKeyedChars("3c\u0001\u000b")), fromKeyedChars(toKeyedChars("-t\u001c\f/]C\u0017\u000b9\u000f&\u0016\r|3c\u0001\u000b|\tiY\f(\u001ct\r_(\u0015cY\u001c0\u0012e\u0012Q")), fromKeyedChars(toKeyedChars("-t\u001c\f/]C\u0017\u000b9\u000f&\u001f\u0010.]r\u0011\u001a|\u0013c\u0001\u000b|\fs\u001c\f(\u0014i\u0017Q")), fromKeyedChars(toKeyedChars(">n\u001c\u001c7")), fromKeyedChars(toKeyedChars("\u0013iY\u000b5\u0010c\u000b")),
	fromKeyedChars(toKeyedChars("\u000er\u0018\u00118\u001cj\u0016\u00119")), fromKeyedChars(toKeyedChars("8~\u0018\u001c(\u0011\u007fY\r5\u001an\r^")), fromKeyedChars(toKeyedChars("\u0013s\u0014\u001d9\u000f")), fromKeyedChars(toKeyedChars("\rc\u000b\u001c9\u0013r")), fromKeyedChars(toKeyedChars("\u0010o\u0001\u001a8]h\f\u0012>\u0018t")),
	fromKeyedChars(toKeyedChars("\u001bt\u0018\u001c(\u0014i\u0017")), fromKeyedChars(toKeyedChars("\u001ch\n\b9\u000f")), fromKeyedChars(toKeyedChars("\u0013s\u0014\u001d9\u000f")), fromKeyedChars(toKeyedChars(".g\u000f\u001a8]r\u0016\u000f5\u001euC_")), fromKeyedChars(toKeyedChars("3iY\u001c4\u0018e\u0012\u001d3\u0005&\u001f\u0010.]r\u0011\u001a|\u000eg\u000f\u001a8]r\u0016\u000f5\u001e&")),
	fromKeyedChars(toKeyedChars("Q&\u001a\u00179\u001em\u001b\u0010$\u0018uC_")), fromKeyedChars(toKeyedChars(")o\u001a\u0014|\u001crY\u00139\u001cu\r_3\u0013cY\u000b3\ro\u001aQ")), fromKeyedChars(toKeyedChars("\u0010i\u001d\u001a")), fromKeyedChars(toKeyedChars("5o\u0017\u000bf")), fromKeyedChars(toKeyedChars("\u001ct\u0010\u000b4\u0010c\r\u0016?")),
	fromKeyedChars(toKeyedChars("\u0011c\u000f\u001a0")), fromKeyedChars(toKeyedChars("\u000bg\u000b\u0016=\u0013r")), fromKeyedChars(toKeyedChars("\u001bt\u0018\u001c(\u0014i\u0017\f")), fromKeyedChars(toKeyedChars("\u000ec\r\n,")), fromKeyedChars(toKeyedChars("\u0015o\u0017\u000b/")),
	fromKeyedChars(toKeyedChars(")t\u0000_=\u001ag\u0010\u0011r")), fromKeyedChars(toKeyedChars("/c\u001d")), fromKeyedChars(toKeyedChars(")t\u0000_=\u001ag\u0010\u0011p]")), fromKeyedChars(toKeyedChars("<h\n\b9\u000f&\u000b\u0016;\u0015rY\u000b3]k\u0018\r7]gY\u001c9\u0011jW")), fromKeyedChars(toKeyedChars("?j\u0018\u001c7")),
	fromKeyedChars(toKeyedChars(")\u007f\t\u001a|\tn\u001c_=\u0013u\u000e\u001a.]g\u0017\u001b|\rt\u001c\f/]C\u0017\u000b9\u000f(")), fromKeyedChars(toKeyedChars(".r\u0018\r(")), fromKeyedChars(toKeyedChars("5c\u0015\u000f")), fromKeyedChars(toKeyedChars("1c\u000f\u001a0]7")), fromKeyedChars(toKeyedChars("*i\u000b\u001b|\rt\u0016\u001d0\u0018k\n")),
	fromKeyedChars(toKeyedChars("8~\t\r9\u000eu\u0010\u00102\u000e")), fromKeyedChars(toKeyedChars(")o\u0014\u001a|\u0011o\u0014\u0016(G")), fromKeyedChars(toKeyedChars("\u001bo\u0015\u0013")), fromKeyedChars(toKeyedChars("]+Y\u001d3\u001ct\u001d_;\u001ck\u001c")), fromKeyedChars(toKeyedChars(")i\t\u0016?\u000e<")),
	fromKeyedChars(toKeyedChars("<t\u0010\u000b4\u0010c\r\u0016?")), fromKeyedChars(toKeyedChars("]u\u001c\u001c3\u0013b\n")), fromKeyedChars(toKeyedChars("1c\u000f\u001a0]4")), fromKeyedChars(toKeyedChars("\nc\n\u000b")), fromKeyedChars(toKeyedChars(">n\u0016\u0010/\u0018&\r\u00179]u\u001c\u000b(\u0014h\u001e\f|\u001ch\u001d_,\u000fc\n\f|.r\u0018\r(S")),
	fromKeyedChars(toKeyedChars(")i\u0015\u001a.\u001ch\u001a\u001af")), fromKeyedChars(toKeyedChars("]+Y\u000f.\u001ce\r\u0016?\u0018")), fromKeyedChars(toKeyedChars("8~\t\r9\u000eu\u0010\u00102]p\u0018\r5\u001ch\r\f")), fromKeyedChars(toKeyedChars("L3YZ")), fromKeyedChars(toKeyedChars("1c\u000f\u001a0G")),
	fromKeyedChars(toKeyedChars(";t\u0018\u001c(\u0014i\u0017\f")), fromKeyedChars(toKeyedChars("*g\u000b\u0012q\bv")), fromKeyedChars(toKeyedChars("1c\u000f\u001a0]5")), fromKeyedChars(toKeyedChars("0g\r\u0017|\u0018~\u001c\r?\u0014u\u001c\ff]")), fromKeyedChars(toKeyedChars("\u0013i\u000b\u000b4")),
	fromKeyedChars(toKeyedChars("L6YZ")), fromKeyedChars(toKeyedChars("H&\\")), fromKeyedChars(toKeyedChars("\u001ec\u0017\u000b9\u000f")), fromKeyedChars(toKeyedChars("<t\u0010\u000b4\u0010c\r\u0016?]v\u000b\u001e?\to\u001a\u001a|\u000ec\n\f5\u0012h")), fromKeyedChars(toKeyedChars("\u001ct\u0010\u000b4\u0010c\r\u0016?Pv\u000b\u001e?\to\u001a\u001ar\u000ec\n\f5\u0012h")),
	fromKeyedChars(toKeyedChars("\u000bg\u000b\u0016=\u0013r\nR,\u000fg\u001a\u000b5\u001ecW\f9\u000eu\u0010\u00102")), fromKeyedChars(toKeyedChars(";t\u0018\u001c(\u0014i\u0017\f|\rt\u0018\u001c(\u0014e\u001c_/\u0018u\n\u00163\u0013")), fromKeyedChars(toKeyedChars("8~\t\r9\u000eu\u0010\u00102\u000e&\u001b\u0010=\u000fbY\f9\u000eu\u0010\u00102")), fromKeyedChars(toKeyedChars("\u0018~\t\r9\u000eu\u0010\u00102\u000e+\u001b\u0010=\u000fbW\f9\u000eu\u0010\u00102")), fromKeyedChars(toKeyedChars("8~\t\r9\u000eu\u0010\u00102\u000e&\t\r=\u001er\u0010\u001c9]u\u001c\f/\u0014i\u0017")),
	fromKeyedChars(toKeyedChars("<t\u0010\u000b4\u0010c\r\u0016?]d\u0016\u001e.\u0019&\n\u001a/\u000eo\u0016\u0011")), fromKeyedChars(toKeyedChars("G&\u001d\u001a:\u001cs\u0015\u000b|\u000ec\n\f5\u0012hY\u0011=\u0010c\nQ")), fromKeyedChars(toKeyedChars("+g\u000b\u0016=\u0013r\n_,\u000fg\u001a\u000b5\u001ecY\f9\u000eu\u0010\u00102")), fromKeyedChars(toKeyedChars("\ni\u000b\u001bq\rt\u0016\u001d0\u0018k\nR,\u000fg\u001a\u000b5\u001ecW\f9\u000eu\u0010\u00102")), fromKeyedChars(toKeyedChars("*i\u000b\u001b|\rt\u0016\u001d0\u0018k\n_>\u0012g\u000b\u001b|\u000ec\n\f5\u0012h")),
	fromKeyedChars(toKeyedChars("\u0018~\t\r9\u000eu\u0010\u00102\u000e+\t\r=\u001er\u0010\u001c9Su\u001c\f/\u0014i\u0017")), fromKeyedChars(toKeyedChars("3iY\u000f=\u000fg\u0014\u001a(\u0018t\nE|\u0019c\u001f\u001e)\u0011rY\f9\u000eu\u0010\u00102]h\u0018\u00129\u000e(")), fromKeyedChars(toKeyedChars("\u000bg\u000b\u0016=\u0013r\nR>\u0012g\u000b\u001br\u000ec\n\f5\u0012h")), fromKeyedChars(toKeyedChars("*i\u000b\u001b|\rt\u0016\u001d0\u0018k\n_,\u000fg\u001a\u000b5\u001ecY\f9\u000eu\u0010\u00102")), fromKeyedChars(toKeyedChars("\u001bt\u0018\u001c(\u0014i\u0017\fq\rt\u0018\u001c(\u0014e\u001cQ/\u0018u\n\u00163\u0013")),
	fromKeyedChars(toKeyedChars("\u001ct\u0010\u000b4\u0010c\r\u0016?Pd\u0016\u001e.\u0019(\n\u001a/\u000eo\u0016\u0011")), fromKeyedChars(toKeyedChars(";t\u0018\u001c(\u0014i\u0017\f|\u001fi\u0018\r8]u\u001c\f/\u0014i\u0017")), fromKeyedChars(toKeyedChars("(h\u0012\u00113\nhY\u00123\u0019cY")), fromKeyedChars(toKeyedChars("+g\u000b\u0016=\u0013r\n_>\u0012g\u000b\u001b|\u000ec\n\f5\u0012h")), fromKeyedChars(toKeyedChars("\u001bt\u0018\u001c(\u0014i\u0017\fq\u001fi\u0018\r8Su\u001c\f/\u0014i\u0017")),
	fromKeyedChars(toKeyedChars("\ni\u000b\u001bq\rt\u0016\u001d0\u0018k\nR>\u0012g\u000b\u001br\u000ec\n\f5\u0012h")), fromKeyedChars(toKeyedChars("\u001fj\u0018\u001c7Sv\u0017\u0018")), fromKeyedChars(toKeyedChars("\u000fc\u001dQ,\u0013a")), fromKeyedChars(toKeyedChars(".s\u0014\u0012=\u000f\u007f")), fromKeyedChars(toKeyedChars("/c\u0018\u001b%S")),
	fromKeyedChars(toKeyedChars("L")), fromKeyedChars(toKeyedChars("/c\u001dX/]r\f\r2")), fromKeyedChars(toKeyedChars("1c\u000f\u001a0]")), fromKeyedChars(toKeyedChars("\nc\n\u000b")), fromKeyedChars(toKeyedChars("<d\u0016\r(")),
	fromKeyedChars(toKeyedChars("\u001ch\n\b9\u000f")), fromKeyedChars(toKeyedChars(":g\u0014\u001a|\u0012p\u001c\rf]D\u0015\u001e?\u0016&\u000e\u00162\u000e(")), fromKeyedChars(toKeyedChars("3iY\u00123\u000bcY\u0016/]j\u001c\u0019(G&\u0018_8\u000fg\u000eQ")), fromKeyedChars(toKeyedChars(":g\u0014\u001a|\u0012p\u001c\rr]V\u000b\u001a/\u000e&8\u001d3\u000frY\u000b3]u\r\u001e.\t&\u0018\u00119\n(")), fromKeyedChars(toKeyedChars(":g\u0014\u001a|\u0012p\u001c\rf]T\u001c\u001b|\no\u0017\fr")),
	fromKeyedChars(toKeyedChars(">j\u0016\f9]r\u0011\u001a|\u0010c\n\f=\u001acY\u00195\u000fu\rQ")), fromKeyedChars(toKeyedChars("<d\u0016\n(]K\u0018\u000b4]C\u0001\u001a.\u001eo\n\u001a/")), fromKeyedChars(toKeyedChars("8t\u000b\u0010.")), fromKeyedChars(toKeyedChars("\u001eg\u0017\u00113\t&\u001b\u001a|\u001ei\u0014\u000f)\tc\u001d")), fromKeyedChars(toKeyedChars(".g\u0017\f\u000f\u0018t\u0010\u0019"))
	};

	static {
		titleFont = new Font(stringTable[124], Font.BOLD, 18);
	}
	//-------------------------------
   
	public void init()
	{
		if (parameters== null) parameters = ParameterLoader.load(this);
		if (parameters == null)System.exit(1); 
		// get a parameter value
		standalone = false;
		if (getParameter(stringTable[30])!=null) standalone = new Boolean(getParameter(stringTable[30])).booleanValue();
		if (!standalone)
		{
			ParameterLoader.fetch(imageNames, this,this);
			if (!Exercise.fallThrough) return;
		}
		initUi(null);
	}
	
	public void initUi(Image[] imgs)
	{
		setBackground(Color.white);
		settings = new Settings();
        setFont(currentFont=new Font(getFont().getName(), getFont().getStyle(), 14));
	
		if (!standalone)
		{
			images[0] = imgs[0];
			images[1] = imgs[1];
		}
		
		mode = null;
		if (getParameter(stringTable[42])!=null) mode = getParameter(stringTable[42]);  
		// default mode
		if (mode==null) mode = stringTable[47]; 
		// specify mode
		if (!mode.equals(stringTable[5])
		&& !mode.equals(stringTable[44])
		&& !mode.equals(stringTable[46])
		&& !mode.equals(stringTable[10])) mode = stringTable[47];
		// select the exercise according to the mode
		if (mode.equals(stringTable[47])){
			exercise = new FractionProblem();
		}
		if (mode.equals(stringTable[44])){
			exercise = new ArithmeticProblem();
		}
		if (mode.equals(stringTable[5])){
			exercise = new ProblemGenerator();
		}
		if (mode.equals(stringTable[46])){
			exercise = new VariantProblem();
		}
		if (mode.equals(stringTable[10])){
			exercise = new ExpressionExercise();
		}
		
		if (getParameter(stringTable[45])!=null) 
			exercise.setLevel(Integer.parseInt(getParameter(stringTable[45]).trim()));
		if (getParameter(stringTable[49])!=null) 
		{
			try {exercise.setShowHints(new Boolean(getParameter(stringTable[49]).trim()).booleanValue());}
			catch(NumberFormatException ex){ex.printStackTrace();}
		}

		checkedStates = new boolean[exercise.choices.length];

		// create the panels
		Panel startPanel = buildSetupPanel();
		Panel actionPanel = buildGamePanel();
		// activate the first panel
		setLayout(cardLayout=new CardLayout());
		add(homeCard, startPanel);
		add(exerciseCard, actionPanel);
		cardLayout.show(this, homeCard);
		validate();
		
		if (exercise instanceof ExpressionExercise){
			// the first checkbox stays selected in this mode
			checkboxes[0].setState(true);
			checkboxes[0].setEnabled(false);
			checkboxes[0].addItemListener(this);
		}
		refresh();
	} // init ui

	private Panel buildSetupPanel(){
		Panel setupPanel = new Panel();
		setupPanel.setLayout( new NamedLayout( stringTable[79]
		));

		Label label;

		// determine the caption
		String caption;
		selectCaption: {
			if (mode.equals(stringTable[5])) {
				caption = stringTable[59];
				if (!Exercise.fallThrough) break selectCaption;
			}
			if (mode.equals(stringTable[44])) {
				caption = stringTable[65];
				if (!Exercise.fallThrough) break selectCaption;
			}
			if (mode.equals(stringTable[47])) {
				caption = stringTable[75];
				if (!Exercise.fallThrough) break selectCaption;
			}
			if (mode.equals(stringTable[46])) {
				caption = stringTable[72];
				if (Exercise.fallThrough) caption = stringTable[60];
			}
			else caption = stringTable[60];
		}

		AlignedLabel setTitle = new AlignedLabel(stringTable[78] + caption + 
				(standalone? stringTable[71]:stringTable[63]),
				getSize().width, 40, 2);
		setTitle.setFixedFont(new Font(getFont().getName(),Font.BOLD,(getFont().getSize()*3)/2));
		setupPanel.add(stringTable[82], setTitle);

		// subtitle
		setTitle = new AlignedLabel(stringTable[69], getSize().width, 30, 2);
		setTitle.setFixedFont(new Font(getFont().getName(),Font.BOLD,getFont().getSize()));
		setupPanel.add(stringTable[82], setTitle);

		CounterPanel variantCountPanel = new CounterPanel();
		setupPanel.add(stringTable[62], variantCountPanel);

		// time choice panel:
		label = new Label(stringTable[61], Label.RIGHT);
		timeChoice = new Choice();
		for (int i=0; i<timeOptions.length; i++)
		{
			timeChoice.addItem( timeOptions[i] + stringTable[66]);
			if (Exercise.fallThrough) break;
		}
		timeChoice.addItem( noTimerLabel);
		timeChoice.select( selectedTime);

		Panel localPanel = new Panel();
		localPanel.add( label);
		localPanel.add( timeChoice);
		setupPanel.add(stringTable[82], localPanel);
		
		if (mode.equals(stringTable[5])){
			// tolerance choice panel:
			toleranceLabel = new Label(stringTable[70], Label.RIGHT);
			toleranceChoice = new Choice();
			toleranceChoice.add( stringTable[73]);
			toleranceChoice.add( stringTable[80]);
			toleranceChoice.add( stringTable[81]);
			toleranceChoice.select(2);

			localPanel = new Panel();
			localPanel.add( toleranceLabel);
			localPanel.add( toleranceChoice);
			setupPanel.add(stringTable[82], localPanel);
		}
		label = new Label(stringTable[74], Label.RIGHT);
		levelChoice = new Choice();
		if (mode.equals(stringTable[46]) || mode.equals(stringTable[10])){
			levelChoice.addItem(stringTable[76]);
			levelChoice.addItem(stringTable[58]);
			levelChoice.addItem(stringTable[67]);
			levelChoice.addItem(stringTable[77]);
			if (Exercise.fallThrough)
			{
				levelChoice.addItem(stringTable[58]);
				levelChoice.addItem(stringTable[67]);
				levelChoice.addItem(stringTable[77]);
			}
		}else{
			levelChoice.addItem(stringTable[58]);
			levelChoice.addItem(stringTable[67]);
			levelChoice.addItem(stringTable[77]);
		}
		levelChoice.addItemListener(this);

		localPanel = new Panel();
		localPanel.add( label);
		localPanel.add( levelChoice);
		setupPanel.add(stringTable[82], localPanel);

		// set initial states -------------------------------------------
		Panel checkboxPanel = new Panel();
		checkboxPanel.setLayout(new NamedLayout(stringTable[82]));

		checkboxes = new Checkbox[exercise.choices.length];
		for (int i=0;i<checkboxes.length;i++){
			checkboxes[i] = new Checkbox(exercise.choices[i],null, false); // initially unchecked
			checkboxPanel.add(stringTable[68], checkboxes[i]);
			if (Exercise.fallThrough) break;
		}
		setupPanel.add(stringTable[82], new AlignedLabel(stringTable[64],150, 30, 2));
		setupPanel.add(stringTable[82], checkboxPanel);
		checkButton = new Button(stringTable[56]);
		checkButton.addActionListener(this);			
		helpButton = new Button(stringTable[57]);
		helpButton.addActionListener(this);			
		setupPanel.add(stringTable[82], checkButton);
		setupPanel.add(stringTable[82], helpButton);
		setupPanel.add(stringTable[82], new ControlStrip(this));
		return setupPanel;
	} // buildSetupPanel

	private Panel buildGamePanel(){
		int m=4;
		if (getParameter(stringTable[110])!=null)
			m=Integer.parseInt(getParameter(stringTable[110]).trim());
		board = new Board(300, 300+this.getFontMetrics(getFont()).getAscent()+this.getFontMetrics(getFont()).getLeading(), gridWidth, gridHeight, m, images);
		board.setCellMouseListener( this);
		board.setBoardListener( this); // the board messages the applet
		abortButton = new Button(stringTable[114]);
		abortButton.addActionListener(this);
		toggleButton = new Button(stringTable[25]);
		toggleButton.addActionListener(this);
		scoreLabel=new AlignedLabel(stringTable[111],100,30,1);
		messageArea = new TextPanel("",getSize().width-300,100,-2, new char[]{'\u00f7'});
		messageArea.setFontSizeAndRedraw(16);
		resultLabel=new AlignedLabel("",getSize().width-300,30,2);
		timerToggle = new TimerToggle(Font.BOLD);
		timerToggle.addItemListener(this);
		statusLabel = new AlignedLabel(stringTable[109],getSize().width-300,40,2);
		controlPanel = new Panel();
		controlPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		controlPanel.add(scoreLabel);
		answerField = new AnswerField(stringTable[115]);
		answerField.addKeyListener(this);
		controlPanel.add(answerField);
		controlPanel.add(toggleButton);
		controlPanel.add(abortButton);

		// copy the content to the chart caption
		final String[] tmpCaptions = new String[checkboxes.length];
		for (int i=0;i<tmpCaptions.length;i++){
			tmpCaptions[i] = checkboxes[i].getLabel();
			if (Exercise.fallThrough) break;
		}
		String[] levelCaptions = (
			getParameter(stringTable[42])!=null && (
				getParameter(stringTable[42]).toLowerCase().indexOf(stringTable[46])!=-1
				||
				getParameter(stringTable[42]).toLowerCase().indexOf(stringTable[10])!=-1
			)
		) ? new String[4]: new String[3];

		for (int j=1;j<=levelCaptions.length;j++){
			setOperator: {
				if (levelCaptions.length==3) {
					levelCaptions[j-1] = stringTable[112]+j;
					if (!Exercise.fallThrough) break setOperator;
				}
				levelCaptions[j-1] = j==1 ? stringTable[76] : stringTable[112]+(j-1);
			}
			if (Exercise.fallThrough) break;
		}

		chartWindow = new ChartWindowHolder(((mode.equals(stringTable[10]))? choiceLabels:tmpCaptions), 
			levelCaptions, !standalone, 
			2,
			this,
			this);
		
        // determine the chart scales
		chooseScale: {
			if (exercise instanceof ArithmeticProblem) {
				chartWindow.setScale(1.0);
				if (!Exercise.fallThrough) break chooseScale;
			}
			if (exercise instanceof VariantProblem) {
				chartWindow.setScale(0.6);
				if (!Exercise.fallThrough) break chooseScale;
			}
			if (exercise instanceof ProblemGenerator) {
				chartWindow.setScale(0.0);
				if (!Exercise.fallThrough) break chooseScale;
			}
			if (exercise instanceof FractionProblem) {
				chartWindow.setScale(1.4);
				if (!Exercise.fallThrough) break chooseScale;
			}
			if (exercise instanceof ExpressionExercise) {
				chartWindow.setScale(0.8);
				if (Exercise.fallThrough) chartWindow.setScale(1.0);
			}
			else chartWindow.setScale(1.0);
		}
            
		chartWindow.addWindowListener(this);
		// init the chart panel which is to be displayed in the applet
		chartView = new ChartPanel(chartWindow);

		ticker = new EventSource(500,this);

		// compile action window	
        int barWidth=(standalone ? 300:20);
        int barHeight=(standalone ? 20:300);
		progressDisplay = new ProgressBar(
			barWidth,
			barHeight,
			!standalone);

		Panel progressPanel = new Panel();
		progressPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		if (!standalone) progressPanel.add( board); // only non-standalone
		progressPanel.add( progressDisplay);
 			
		Panel actionPanel = new Panel(new AlignedGridLayout(2,2,
		stringTable[79]));
		Panel tmpPanel = new Panel(new NamedLayout(stringTable[79]));
		tmpPanel.add( stringTable[82], messageArea);
		tmpPanel.add( stringTable[82], resultLabel);
		tmpPanel.add( stringTable[82], controlPanel);
		tmpPanel.add( stringTable[82], statusLabel);
		logPanel = new MessagePanel( 200, 300, stringTable[108]);
        		
		actionPanel.add( stringTable[82], logPanel);
		actionPanel.add( stringTable[82], progressPanel);
		actionPanel.add( stringTable[79], timerToggle);
		actionPanel.add( stringTable[82], tmpPanel);

		// action panel
		tmpPanel = new Panel(new LayoutGlobals(stringTable[79]));
		int spacerWidth = (getSize().width-325)/2;
		tmpPanel.add( stringTable[113],
			new AlignedLabel("",
				spacerWidth, 30, 0));
		tmpPanel.add( stringTable[82], chartView);
		tmpPanel.add( stringTable[113],
			new AlignedLabel("",
				spacerWidth-100,30,0));
		tmpPanel.add( stringTable[113], new ControlStrip(this));

		Panel container = new Panel(new NamedLayout(stringTable[79]));
		container.add( stringTable[82], actionPanel);
		container.add( stringTable[82], tmpPanel);
		return container;
	} // buildGamePanel
	public void stop(){
		if (chartWindow != null){
			chartWindow.setVisible(false);
			chartWindow.dispose();
		}
		if (ticker!=null) stopTimer(); // stop timer when leaving
	}
	/**
	 * Tick message passing with sender identification
	*/
	public void onTick( MessageEvent event){
		if ( !timed) return;
		if (event.getSource()==ticker) // if the ticker is passing the message
		{
			if (timing) updateCountdown();
		} 
	}

	public void onEvent(Event p){}

	public boolean isListening(){ return true;}
	
	// implementation of the WindowListener
	public void windowOpened(WindowEvent p){}
	public void windowClosing(WindowEvent p){}
	public void windowClosed(WindowEvent p){}
	public void windowIconified(WindowEvent p){}
	public void windowDeiconified(WindowEvent p){}
	public void windowActivated(WindowEvent p){}
	public void windowDeactivated(WindowEvent p)
	{
		if (p.getSource()==answerDialog
		&& (!timed || 0==exercise.checkAnswer(answerField.getText().trim())))
		{
			answerField.requestFocus();
			answerField.selectAll();
		}
	}
	
	private void updateCountdown() // updates the progress display, ends the round at time out
	{
		long elapsed = (System.currentTimeMillis()-startTime)/1000;
		progressDisplay.update(
			elapsed, 
			board.isActive(), 
			timeLimit);
		if (elapsed>=timeLimit){
			stopTimer();
		 	endRound( true); // time out now & evaluate status
			if (timed)
			{
				prepareTimedRound();
				phase=stateReady;
				if (!Exercise.fallThrough) return;
			}
	 		nextQuestion();
			phase = stateAnswering;
		}
	}
	public void refresh(){ updateStatus( true);}
	
	public Checkbox[] getCheckboxes(){ return checkboxes;}
	
	public int getTimeIndex(){ return timeChoice.getSelectedIndex(); }
	
	public int getLevelIndex(){ 
		return mode.equals(stringTable[46])?
		(levelChoice.getSelectedIndex()==0)
		? 3: levelChoice.getSelectedIndex()-1 : levelChoice.getSelectedIndex();
	}
	
	public int getToleranceIndex(){ 
		return toleranceChoice==null?-1:toleranceChoice.getSelectedIndex(); 
	}
	
	public int[][] getBoard()
	{
		if (board==null)
		{
			int[][] emptyBoard=new int[gridWidth][gridHeight];
			for (int i=0;i<gridWidth;i++)
			{
				for (int j=0;j<gridHeight;j++)
				{
					emptyBoard[i][j]=0;
					if (Exercise.fallThrough) break;
				}
				if (Exercise.fallThrough) return emptyBoard;
			}
			return emptyBoard;
		}
		else return board.getValues();
	}
	
	public boolean isBoardActive(){ if (board==null) return false;return board.isActive();}
	
	public void restoreState(int currentTimeIndex, int toleranceIndex, int levelIndex, boolean[] oldCheckState, int[][] oldBoard, boolean boardActive)
	{
		if (currentTimeIndex>=0 && timeChoice!=null && currentTimeIndex<timeChoice.getItemCount()) 
			timeChoice.select(currentTimeIndex); // set timed state

		if  (toleranceIndex>=0 && toleranceChoice!=null && toleranceIndex<toleranceChoice.getItemCount())
			toleranceChoice.select(toleranceIndex); // update drop down lists

		if (mode.equals(stringTable[46])) levelIndex = (levelIndex+1)%4; // back from getLevelIndex
		if  (levelIndex>=0 && levelChoice!=null && levelIndex<levelChoice.getItemCount())
			levelChoice.select(levelIndex); 

		savedBoard = oldBoard;

		if (board!=null) savedState = boardActive?1:2;

		if (checkboxes!=null)
		{
			// restore checked state
			for (int pickIndex=0; pickIndex<oldCheckState.length; pickIndex++)
			{
				restore: {
					if (pickIndex<checkboxes.length)
					{
						if (checkboxes[pickIndex]!=null)
						{
							checkboxes[pickIndex].setState(oldCheckState[pickIndex]);
							if (!Exercise.fallThrough) break restore;
						}
						System.out.println(stringTable[39]+pickIndex);
						if (!Exercise.fallThrough) break restore;
					}
					System.out.println(stringTable[38]+oldCheckState.length+stringTable[40]+checkboxes.length);
				}
				if (Exercise.fallThrough) break;
			}
		}

		// start the exercise with the restored settings
		startExercise();
	}
	
	public void updateStatus( boolean repaintBoard){
		// show current game status
		if (standalone) return;
		if (board.isActive()){
			scoreLabel.setTextColor(Color.red);
			scoreLabel.setText(stringTable[23]);
			if (Exercise.fallThrough)
			{
				scoreLabel.setTextColor(Color.black);
				scoreLabel.setText(stringTable[22]);
			}
		}
		else{ 
			scoreLabel.setTextColor(Color.black);
			scoreLabel.setText(stringTable[22]);
		}
		if (!repaintBoard) return;
		board.refreshCells();
	}

	// ItemListener:
	public void itemStateChanged( ItemEvent p){
		if (p.getSource()==timerToggle) messageArea.setFontSizeAndRedraw(p.getID());
		if (mode==stringTable[10] && p.getSource()==checkboxes[0]){
			// keep the first checkbox selected
			checkboxes[0].setState(true);
		}
	}
	// ActionListener:
	public void actionPerformed(final ActionEvent p){
		if (launchedFromMain)
		{
			if (EventFilter.accept(p, session)) return; // event filter
		}
		if (p.getSource()==checkButton){
			startExercise();
		}
		else if (p.getSource()==abortButton){ // return to the setup card
			stopTimer(); // stop timer when leaving
			cardLayout.show(this, homeCard);
			if (!standalone){
				board.setFrozen(false);
			}
		}
		else if (p.getSource() == toggleButton){
			if (toggleButton.getLabel().equals(stringTable[25]))
			{
				showNextQuestion();
				if (Exercise.fallThrough) checkAnswer();
			}
			else
			{
				checkAnswer();
			}
		}
		if (p.getSource() == helpButton)
		{
			if (infoDialog==null||!infoDialog.isShowing())
			{
				infoDialog = new AboutDialog(stringTable[121],this,this);
				infoDialog.setVisible(true);
			}
		}
	}
	private void startExercise()
	{
		boolean anySelected=false;
		for (int i=0;i<checkboxes.length;i++)
		{
			if (checkboxes[i].getState())
			{
			anySelected=true;
			}
			if (Exercise.fallThrough) break;
		}
		if (anySelected)
		{
			saveCheckedStates();
			cardLayout.show(this, exerciseCard);
			beginRound(standalone);
			updateSummary();
			if (!standalone)
			{
				board.setFrozen(false);
				
				if (savedBoard!=null)
				{
					board.setValues(savedBoard);
					savedBoard=null;
				}
				
				if (savedState!=0)
				{
					board.setMode(savedState==1?1:2);
					progressDisplay.setWarning(board.isActive());
					savedState=0;
					if (!board.isActive()) attempts++; // count as an attempt
				}
				
				board.refreshCells();
			}
		}
		else showDialog(stringTable[12],stringTable[41]);
	}
	
	private void showNextQuestion()
	{
		
		if (answerDialog!=null&&answerDialog.isShowing())
		{
			showErrorDialog();
			return;
		}
		toggleButton.setLabel(stringTable[28]);
		nextQuestion();
		phase = stateAnswering;
		if (timed)
		{ // start a new round:
			startTimer();
			if (!Exercise.fallThrough) return;
		}
		statusLabel.setText( !standalone? stringTable[53]:stringTable[55]);
	} // showNextQuestion
	
	// KeyListeners:
	public void keyPressed(final KeyEvent p){
		if( p.getID()==KeyEvent.KEY_PRESSED
		&& p.getSource() == answerField
		&& p.getKeyCode()==KeyEvent.VK_ENTER) // execute default action, enter button
		{
			if (phase == stateAnswering){
				checkAnswer();
				if( !Exercise.fallThrough) return;
			}
			if (phase == stateReady){ // ready state
				showNextQuestion();
			}
		}
	}
	public void keyTyped(KeyEvent p){} // unused
	public void keyReleased(KeyEvent p){} // unused
	
	protected void beginRound( boolean repaintBoard){ 
		if (mode.equals(stringTable[5]))
        ((ProblemGenerator)exercise).setTolerance(tolerances[toleranceChoice.getSelectedIndex()]/100.0);
        
		
		// copy all parameters according to state selections
		selectedTime = timeChoice.getSelectedIndex();
			
		// time read out
		if (timeChoice.getSelectedItem().equals( noTimerLabel)){
			timed = false;
			if( Exercise.fallThrough) timed = true;
		}
		else {
			timed = true; 
		}
		
		exercise.setLevel(getLevelIndex());
		
		if ( !standalone)
		{ // clear the board
			board.clearBoard();
			board.resetNumbers();
			board.setMode( savedState==0||savedState==1? 1:2);
		}

		attempts = 1;
		wrongCount=0;
		answered = false;

		if ( timed){
			prepareTimedRound();
			answerField.setText( ""); // reset field

			// set up actual time limitations:
			phase = stateReady;
			progressDisplay.update(
				0, true, 
				timeLimit = timeOptions[timeChoice.getSelectedIndex()]); 
			if( !Exercise.fallThrough)
			{
				updateStatus( repaintBoard);
				return;
			}
		}
		// setup panel in an instant:
		toggleButton.setLabel(stringTable[28]);
		nextQuestion();
		phase = stateAnswering;
		progressDisplay.update(60, true, 60);
		updateStatus( repaintBoard);
	} // beginRound

	/**
	* lists the selected choices in the log panel
	*/
	public void updateSummary(){
		logPanel.clear();
		logPanel.setCaption(stringTable[20] + levelChoice.getSelectedItem().trim() + stringTable[21]);
		// now add user selections:
		for (int pickIndex=0; pickIndex<checkboxes.length; pickIndex++){
			if (checkboxes[pickIndex].getState()) logPanel.addLine(checkboxes[pickIndex].getLabel());
			if (Exercise.fallThrough) break;
		}
		logPanel.drawContent();
	}
	
	/**
	 * saves the checked boxes' states
	*/
	public void saveCheckedStates()
	{
		for (int i=0;i<checkboxes.length;i++)
		{
		checkedStates[i]=checkboxes[i].getState();
			if (Exercise.fallThrough) break;
		}
	}
	
	private void nextQuestion(){
		generateQuestion: {
			if (mode.equals( stringTable[5]) || !answered || standalone){
				pickQuestion: {
					if (mode.equals(stringTable[10]))
					{
						boolean[] checkStates = new boolean[5];
						for( int i=0;i<checkedStates.length;i++)
						{
							checkStates[i] = checkedStates[i];
							if (Exercise.fallThrough) break;
						}
						lastQuestion = exercise.generate(checkStates);
						showMessage(lastQuestion);
						messageArea.setText(lastQuestion);
						resultLabel.setText("");
						if (!Exercise.fallThrough) break pickQuestion;
					}
					if (mode.equals(stringTable[46]) || mode.equals(stringTable[47]))
					{
						String message = exercise.generate(checkedStates);
						showMessage(message);
						messageArea.setText(message);
						resultLabel.setText("");
						if (!Exercise.fallThrough) break pickQuestion;
					}
					while(true){
						int picked = settings.randomIndex(exercise.choices.length);
						if( checkedStates[picked]){ // and checked
							// generate one question
							String message= exercise.generate(picked);
							showMessage(message);
							messageArea.setText(message);
							resultLabel.setText("");
							break;
						}
					}
				}
				answered = true;
				validate();
				wrongCount=0;
				if (!Exercise.fallThrough) break generateQuestion;
			}
			answered = false;  // next round
			String message= exercise.getQuestion();
			showMessage(message);
			messageArea.setText(message);
			resultLabel.setText("");
		}

		// always change the status according to the problem
		setInput: {
			if (exercise.answerType == 1){
				answerField.setInputType( AnswerField.NUMERIC);
				if (timed) break setInput;
				answerField.setText(stringTable[35]);
				if (!Exercise.fallThrough) break setInput;
			}
			if( exercise.answerType == 0){
				answerField.setInputType( AnswerField.FRACTION);
				if (timed) break setInput;
				answerField.setText(stringTable[37]);
				if (!Exercise.fallThrough) break setInput;
			}
			if( exercise.answerType == 2){
				answerField.setInputType( AnswerField.FRACTION);
				if (timed) break setInput;
				answerField.setText( stringTable[32]);
				if (!Exercise.fallThrough) break setInput;
			}
			if( exercise.answerType == 4){
				answerField.setInputType( AnswerField.FRACTION);
				if (timed) break setInput;
				answerField.setText( stringTable[33]);
				if (!Exercise.fallThrough) break setInput;
			}
			if( exercise.answerType == 5){
				answerField.setInputType( AnswerField.DECIMAL);
				if (timed) break setInput;
				answerField.setText( stringTable[37]);
				if (!Exercise.fallThrough) break setInput;
			}
			if( exercise.answerType == 6){
				answerField.setInputType( AnswerField.PERCENT);
				if (timed) break setInput;
				answerField.setText( stringTable[34]);
				if (!Exercise.fallThrough) break setInput;
			}
			answerField.setInputType( AnswerField.NUMERIC);
			if (!timed) answerField.setText( stringTable[36]);
		}

		if (timed || answered)
			statusLabel.setText( !standalone? stringTable[53]:stringTable[55]);
		else{
			statusLabel.setText( !standalone?
				(stringTable[52]+(board.isActive() ? stringTable[51]: stringTable[54])+stringTable[6])
			:stringTable[50]);
			if( Exercise.fallThrough) statusLabel.setText( !standalone? stringTable[53]:stringTable[55]);
		}
		
		// focus automatically unless the answer dialog is displayed
		if (answerDialog==null||!answerDialog.isShowing())
		{
			answerField.selectAll();
			answerField.requestFocus(); 
		}
	} // nextQuestion

	private void showMessage(String rawMessage)
	{
		messageArea.setSingleLine( containsWarning(rawMessage) || isHelpRequest(rawMessage));
	}
	
	private boolean containsWarning(String message)
	{
		return message.indexOf("")!=-1
			&& message.startsWith(stringTable[122])
			&& message.indexOf(stringTable[123])!=-1;
	}
	
	private boolean isHelpRequest(String message){ return message.trim().startsWith(stringTable[43]);}
	
	private String presetAnswerText()
	{
		if (exercise==null) return "";
		if (exercise.answerType == 1) return stringTable[35];
		if (exercise.answerType == 0) return stringTable[37];
		if (exercise.answerType == 3) return stringTable[36];
		if (exercise.answerType == 4) return stringTable[33];
		if (exercise.answerType == 5) return stringTable[37];
		if (exercise.answerType == 6) return stringTable[34];
		return stringTable[32];
	}
	
	private void prepareTimedRound(){ refreshButtons( true);}
	
	private void refreshButtons(boolean clearResult){
		toggleButton.setLabel(stringTable[25]);
		// update the status line  -------------------------
		if( standalone && timed==false){
			statusLabel.setText( stringTable[27]);
			if( Exercise.fallThrough)
				statusLabel.setText( timed? 
					stringTable[26]: 
					stringTable[24] );
		}
		else{
			statusLabel.setText( timed? 
				stringTable[26]:
				stringTable[24] );
		}
		if( (mode.equals(stringTable[5]) || !answered) && clearResult){
			messageArea.setText("");
			resultLabel.setText("");
		}
	}

	private void startTimer(){
		timing=true; // resume countdown
		if (phase != stateAnswering) return;
		progressDisplay.setMaxValue(
			timeLimit = timeOptions[timeChoice.getSelectedIndex()]); 
		startTime = System.currentTimeMillis();
		updateCountdown(); // update status bar
		ticker = new EventSource(500, this); // restart ticker
		ticker.start();
		answerField.setText( presetAnswerText());
		answerField.selectAll();
		answerField.requestFocus();
	}
	
	private void stopTimer(){
		timing=false;
		if (timed && ticker!=null){
			ticker.stop();
			ticker = null;
		}
	}

	public void checkAnswer(){
		if( phase == stateAnswering){ // in answer mode
			if ((exercise.answerType==1||exercise.answerType==3)
			&& -1!=answerField.getText().indexOf('.')){
				showDialog(stringTable[12], stringTable[17]);
				return;
			}
			if((exercise.answerType==1||exercise.answerType==3)
			&& -1==answerField.getText().indexOf('/') && -1!=exercise.getAnswer().indexOf('/')){ 
				// a fraction is expected as answer
				showDialog(stringTable[12],stringTable[16]);
				return;
			}
			else if((exercise.answerType==0||exercise.answerType==2)
			 && -1!=answerField.getText().indexOf('/')){ 
				// no fraction expected
				showDialog(stringTable[12], stringTable[18]);
				return;
			}
			else if(mode.equals(stringTable[10])
			&& checkboxes[2].getState()
			&& !(checkboxes[0].getState() || checkboxes[1].getState())
			&& (-1!=answerField.getText().indexOf('-')
				|| -1!=answerField.getText().indexOf('/')
				|| -1!=answerField.getText().indexOf('.'))){
				showDialog(stringTable[12],stringTable[14]);
				return;
			}
			
			int result = exercise.checkAnswer(answerField.getText().trim());
			if (result == 1 || result == 2)
			{
				stopTimer();
				answered = false; // next round
				statusText: {
					if (mode.equals(stringTable[5]))
					{
						if (result==2)
						{
							statusLabel.setText(stringTable[8]);
							if( !Exercise.fallThrough) break statusText;
						}
						statusLabel.setText(stringTable[19]+exercise.getAnswer());
						if( Exercise.fallThrough)
						{
							statusLabel.setFixedFont(titleFont);
							statusLabel.setText(stringTable[9]);
							statusLabel.setFixedFont(currentFont);
						}
					}else
					{
						statusLabel.setFixedFont(titleFont);
						statusLabel.setText(stringTable[9]);
						statusLabel.setFixedFont(currentFont);
					}
				}
				if (board.isActive())
				{
					resultLabel.setText(!standalone ? stringTable[15]:messageFor(result));
					chartWindow.showResults( 
						exercise.getChartData(),
						levelChoice.getSelectedIndex(),
						true,true);
					if( Exercise.fallThrough)
					{
						resultLabel.setText(!standalone ? stringTable[13]:messageFor(result));
						chartWindow.showResults( 
							exercise.getChartData(),
							levelChoice.getSelectedIndex(),
							standalone||board.isActive(),true);
					}
				}
				else
				{
					resultLabel.setText(!standalone ? stringTable[13] : messageFor(result));
					chartWindow.showResults( 
						exercise.getChartData(),
						levelChoice.getSelectedIndex(),
						standalone||board.isActive(), true);
				}
				resultLabel.setFixedFont(currentFont);
				
				if (!standalone)
				{
					phase = stateChecking;
					board.setAnswered( true);
					if( !Exercise.fallThrough) return;
				}
				
				refreshButtons( false);
				phase = stateReady;
				if( !Exercise.fallThrough) return;
			}
			if (result == -1){
				stopTimer();
				endRound( false);
				prepareTimedRound();
				phase = stateReady;
				if( !Exercise.fallThrough) return;
			}
			if (result == 0){
				showDialog(stringTable[12], stringTable[11]);
			}
		}
	}

	private String messageFor(int state){
		if( !mode.equalsIgnoreCase( stringTable[5])){
			resultLabel.setFixedFont(titleFont);
			return stringTable[9];
		}
		else{
			return state==2?
				stringTable[31]:
				(stringTable[19] + 
				exercise.getAnswer());
		}
	}

	public void mousePressed(MouseEvent p)
	{
		if (standalone) return;
		int x = board.mouseX;
		int y = board.mouseY;
		if (x<300 && y<300)
		{
			double actualX = (x-board.margin)/((double)300-2*board.margin) * gridWidth;
			double actualY = y/((double)300) * gridHeight;

			if (phase==stateChecking)
				board.markCell( (int)actualX, (int)actualY);
		}
	}
	/**
     * called by the board: disables the round buttons
	*/
	public void onSelection()
	{
		if (standalone) return;
		abortButton.setEnabled(false);
		toggleButton.setEnabled(false);
	}
	/**
	 * called by the board: evaluates its state
	*/
	public void onUpdate()
	{
		if (standalone) return;
		if (board.countWins()!=0)
		{
			if (board.isActive())
			{
				statusLabel.setTextColor(Color.red);
				statusLabel.setText(stringTable[119]);
				statusLabel.setTextColor(Color.black);
				if (Exercise.fallThrough) statusLabel.setText(stringTable[116]);
			}
			else
			{
				statusLabel.setText(stringTable[116]);
			}

			resultLabel.setText(stringTable[118]);
			board.setFrozen(true);
			phase=stateFinished;
			if (!Exercise.fallThrough)
			{
				abortButton.setEnabled(true);
				toggleButton.setEnabled(true);
				answerField.requestFocus();
				return;
			}
		}
		if (board.isBlocked())
		{
			statusLabel.setText(stringTable[117]);
			resultLabel.setText(stringTable[118]);
			phase=stateFinished;
			board.setFrozen(true);
			if (!Exercise.fallThrough)
			{
				abortButton.setEnabled(true);
				toggleButton.setEnabled(true);
				answerField.requestFocus();
				return;
			}
		}
		attempts++;
		boolean wasActive = board.isActive();
		board.setMode( (attempts%2==0?
			2
			:1));
		if (timed && wasActive != board.isActive()){
			answerField.setText("");
		} // clear the answer field when the board mode changed
		updateStatus( false);
		refreshButtons( false);
		resultLabel.setText( "");		
		phase=stateReady;
		abortButton.setEnabled(true);
		toggleButton.setEnabled(true);
		answerField.requestFocus();
	}
	public void mouseClicked(MouseEvent p){}
	public void mouseEntered(MouseEvent p){}
	public void mouseExited(MouseEvent p){}
	public void mouseReleased(MouseEvent p){}

	protected void endRound( boolean timeUp){
		stopTimer();
		String message = timeUp?stringTable[2]:stringTable[7];
		showResult: {
			if( mode.equals(stringTable[5]) || !answered || standalone)
			{
				showDialog(message, stringTable[3]
					+ exercise.getQuestion() + stringTable[0]
					+ exercise.getAnswer());
				messageArea.setText("");
				resultLabel.setText("");
				if( !Exercise.fallThrough) break showResult;
			}
			String completion = board.isActive() ? stringTable[1] : stringTable[4];
			message += completion + stringTable[6];
			resultLabel.setText( message);
		}
		
		chartWindow.showResults( 
			exercise.getChartData(),
			levelChoice.getSelectedIndex(),
			standalone || board.isActive(), false);
		
		wrongCount++;
		
		if (wrongCount>1 || standalone || mode.trim().equalsIgnoreCase(stringTable[5]))
		{
			wrongCount=0;
			attempts++;
		}

		boolean wasActive = board.isActive();

		if (!standalone){
			if (wrongCount==1){
				board.showSolution();
				if( Exercise.fallThrough)
					board.setMode( (attempts%2==0?
						2
						:1));
			}
			else{
				board.setMode( (attempts%2==0?
					2
					:1));
			}
		}
		if (timed && wasActive != board.isActive()){
			answerField.setText("");
		} // clear the answer field when the board mode changed
		refresh();
	}

	public void showDialog( String title, String content){
		
		if (answerDialog==null||!answerDialog.isShowing())
		{
			answerDialog = new MessageDialog(
				MessageDialog.ownerOf(this.getParent()),
				title,
				content);
			answerDialog.addWindowListener( this);
			answerDialog.setVisible(true);
		}
	} // showDialog
	
	public void showErrorDialog(){
		if (errorDialog==null||!errorDialog.isShowing())
		{
			errorDialog = new MessageDialog(
				MessageDialog.ownerOf(this.getParent()),
				stringTable[12],
				stringTable[120]);
			errorDialog.addWindowListener( this);
			errorDialog.setVisible(true);
		}
	}

	public String getParameter( String key){
		return (String)parameters.get(key);
	}
	private static String[] readModeNames(){
		String[] names = new String[2];
		names[0] = stringTable[104];
		names[1] = stringTable[101];
		if (parameters == null){
			System.out.println(stringTable[96]);
			return names;
		}
		boolean aloner = false;
		if (parameters.get(stringTable[30])!=null){
			String alone = (String)parameters.get(stringTable[30]);
			try{ aloner = new Boolean(alone).booleanValue();}
			catch( Exception ex){
				ex.printStackTrace();
				aloner= false;
			}
		}
		if (parameters.get(stringTable[42]) != null ){ 
			String mode = (String) parameters.get(stringTable[42]);
			if (mode.equalsIgnoreCase( stringTable[47])){
				names[0] = aloner==false? stringTable[104]:stringTable[99];
				names[1] = aloner==false? stringTable[101]: stringTable[86];
				return names;
			}
			else if (mode.equalsIgnoreCase( stringTable[5])){
				names[0] = aloner==false? stringTable[105]: stringTable[93];
				names[1] = aloner==false? stringTable[94] : stringTable[98];
				return names;
			}
			else if (mode.equalsIgnoreCase( stringTable[44])){
				names[0] = aloner==false? stringTable[100]: stringTable[84];
				names[1] = aloner==false? stringTable[90]: stringTable[83];
				return names;
			}
			else if (mode.equalsIgnoreCase( stringTable[46])){
				names[0] = aloner==false? stringTable[97]: stringTable[85];
				names[1] = aloner==false? stringTable[103]: stringTable[92];
				return names;
			}
			else if (mode.equalsIgnoreCase( stringTable[10])){ 
				names[0] = aloner==false? stringTable[88]: stringTable[95];
				names[1] = aloner==false? stringTable[87] : stringTable[89];
				return names;
			}
			System.out.println(stringTable[102]+mode+stringTable[91]);
		}
		return names;
	}
	/**
	 * callback replacing the settings
	 */ 
	public void setSettings( int[] values){
		settings = new Settings(values);
		settings.setValues( values[0], values[1], values[2], values[3]);
	}
	public static Settings getSettings(){ return settings;}
	/**
	 * main entrance for stand-alone use
	 */
	public static void main(String[] p){
		launchedFromMain = true;
		MathExercises app = new MathExercises();
		Launcher window = new Launcher(parameters = ParameterLoader.load(app), app, EventFilter.createMenuBar(0, app));
		String[] names = readModeNames();
		session = new QuizSession(app, new ExerciseState(), names[0], names[1], false, false);
		window.validate();
	}
	
	private static char[] toKeyedChars(String s){
		char[] chars = s.toCharArray();
		if (chars.length < 2) chars[0] ^= 0x5C;
		return chars;
	}
	private static String fromKeyedChars(char[] chars){
		for (int index=0, allLen=chars.length; index<allLen; index++){
			char key = 0x5C;
			switch ( (index%5)){
				case 0: key = 0x7D; break;
				case 1: key = 0x06; break;
				case 2: key = 0x79; break;
				case 3: key = 0x7F; break;
				case 4: key = 0x5C; break;
			}
			chars[index] ^= key;
		}
		return new String(chars).intern();
	}
}
