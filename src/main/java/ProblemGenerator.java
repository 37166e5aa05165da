/**
 * Generates arithmetic problems of three kinds at several difficulty levels.
 */

public class ProblemGenerator
extends Exercise
{
  private final int integerSum = 0;
  private final int integerProduct = 1;
  private final int realProduct = 2;


  private int difficulty; // 0 - easy, 1 - medium, 2 - hard
  private String question, answer; // problem text and expected answer text
  private double correct;
  private double tolerance = 0; // how much over or undershoot answers are allowed

  private static final String[] strings;

  public ProblemGenerator() {
    kindNames = new String[] {strings[8],strings[6],strings[7]};
    choices = kindNames;
  }

  public void setTolerance(double tolerance) {
    this.tolerance = Math.abs(tolerance);
  }

  public void setLevel(int level)      { difficulty = level; }
  public String getAnswer()            { return answer; }
  public String getQuestion()          { return question; }

  /**
   * @return 0: invalid 1: accepted 2: correct -1: wrong
   */
  public int checkAnswer(String ans) {
    double over = correct*(1+tolerance);
    double under = correct*(1-tolerance);

    double guess;

    try {
      guess = Double.valueOf(ans).doubleValue();
    } catch (Exception ex) {
      return 0;
    }

    if (Math.abs(guess - correct) < 0.0005) return 2; // the answer is shown to 3 places
    if (guess <= over && guess >= under) return 1;
    return -1;
  }

  public String generate(int kind) {
    boolean doia = Exercise.controlFlag;

    setCurrentKind(kind);

    question = new String(strings[4]);

    if (kind == integerSum) {
      // integer sum
      int n = 2+difficulty;
      correct = 0;
      for (int ii = 0; ii < n; ii++) {
        int x = 100 + MathExercises.getSettings().nextInt(900);
        correct += x;
        question = question + x + strings[5];
        if (doia) break;
      }
      question = question.substring(0, question.length()-3);
      question = question + "";
      answer = "" + (int)correct;
      if (!doia) {
        status = 0;
        return question;
      }
    }
    if (kind == integerProduct) {
      // integer multiplication
      operands: {
        if (difficulty == 0) {
          int x = MathExercises.getSettings().nextInRange(11, 99);
          int y = MathExercises.getSettings().nextInRange(11, 99);
          correct = y*x;
          question = question + x + " " + ((char)215) + " " + y + "";
          if (!doia) break operands;
        }
        if (difficulty == 1) {
          int x = MathExercises.getSettings().nextInRange(11, 99);
          int y = MathExercises.getSettings().nextInRange(100, 999);
          correct = x*y;
          if (MathExercises.getSettings().nextDouble() < 0.5) {
            question = question + x + " " + ((char)215) + " " + y + "";
            if (!doia) break operands;
          }
          question = question + y + " " + ((char)215) + " " + x + "";
          if (!doia) break operands;
        }
        int x = MathExercises.getSettings().nextInRange(100, 999);
        int y = MathExercises.getSettings().nextInRange(100, 999);
        correct = x*y;
        question = question + x + " " + ((char)215) + " " + y + "";
      }
      answer = NumberFormatter.groupThousands((int)correct);
      if (!doia) {
        status = 0;
        return question;
      }
    }
    // real multiplication
    if (kind == realProduct) {
      if (difficulty == 0) {
        int x = MathExercises.getSettings().nextInRange(1, 999);
        int y = 5*MathExercises.getSettings().nextInRange(1, 19);
        correct = y/100.0*x;
        question = question + y + strings[3] + x + "";
        answer = NumberFormatter.roundToFixed(correct, 3);
        if (!doia) {
          status = 0;
          return question;
        }
      }
      if (difficulty == 1) {
        int x = MathExercises.getSettings().nextInRange(1, 999);
        int y = MathExercises.getSettings().nextInRange(1, 99);
        correct = y/100.0*x;
        question = question + y + strings[3] + x + "";
        answer = NumberFormatter.roundToFixed(correct, 3);
        if (!doia) {
          status = 0;
          return question;
        }
      }

      int x = MathExercises.getSettings().nextInRange(1, 99);
      int y = MathExercises.getSettings().nextInRange(11, 999);
      int z = MathExercises.getSettings().nextInRange(11, 999);

      question = question + x + strings[0] + y +
         strings[5] + z + strings[2];
      correct = x/100.0*(y+z);
      answer = NumberFormatter.roundToFixed(correct, 3);
      if (doia) {
        System.err.println(strings[1]); question = " ";
      }
    }
else {
      System.err.println(strings[1]); question = " ";
}
    status = 0;
    return question;
  }

static {
  String result[] = new String[9];
  char[] carray = "g\u0004;sE\"\u001a*!I!Tv".toCharArray();int l = carray.length; char d[] = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 0] = new String(d).intern();
  carray = "\u0012\u001a5oI0\u001a~qT(\u00162dKg\u001f7oB".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 1] = new String(d).intern();
  carray = "n".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 2] = new String(d).intern();
  carray = "g\u0004;sE\"\u001a*!I!T".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 3] = new String(d).intern();
  carray = "\u0004\u00152bS+\u0015*d\u001cg".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 4] = new String(d).intern();
  carray = "g_~".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 5] = new String(d).intern();
  carray = "\n\u00012uO7\u00187bG3\u001d1o".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 6] = new String(d).intern();
  carray = "\u0017\u0011,bC)\u0000?fC4".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 7] = new String(d).intern();
  carray = "\u0006\u0010:hR.\u001b0".toCharArray();l = carray.length; d = carray;
  for (int i = 0; i < l; ++i) {
    d[i] = (char)(d[i] ^ (new int[] { 71, 116, 94, 1, 38 })[i % 5]);
  }
  result[ 8] = new String(d).intern();
  strings = result;
}

}
