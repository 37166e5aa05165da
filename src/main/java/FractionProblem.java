import java.util.StringTokenizer;
import java.util.Vector;

public class FractionProblem extends Exercise {
  /* type 0: fraction -> decimal number
     type 1: decimal number -> fraction
     type 2: percent -> fraction
     type 3: fraction -> percent
     type 4: fraction -> percent
     type 5: fraction of a number
     type 6: percent of a number
     type 7: reduce fraction
     type 8: find larger fraction
     type 9: multiply fractions
     type 10: divide fractions
     type 11: complex fraction
     type 12: add fractions
     type 13: subtract fractions
     type 14: subtract fractions
     type 15: subtract fractions
     type 16: missing numerator of equivalent fractions
     type 17: round to a whole number
     type 18: round a decimal number
     type 19, 20: mixed number conversions
  */

  private String text; // exercise text
  private Fraction2 answerFraction;
  private double answerValue;
  private int answerInt;
  private MixedFraction mixed;
  private int lastType = -1;
  private String lastText = "";
  private int level;

  private final int zeroValue = 0, oneValue = 1, twoValue = 2, threeValue = 3,
      fourValue = 4, fiveValue = 5, sixValue = 6, sevenValue = 7,
      eightValue = 8, nineValue = 9, twentyValue = 20, fiftyValue = 50,
      hundredValue = 100;

  private static final String[] strings;
  private Fraction2[] ninthFractions;
  private Fraction2[] otherFractions;
  private Fraction2[][] equivalentFractions;

  public FractionProblem() {
    unitNames = new String[10];
    unitNames[0] = strings[9];
    unitNames[1] = strings[1];
    unitNames[2] = strings[7];
    unitNames[3] = strings[6];
    unitNames[4] = strings[4];
    unitNames[5] = strings[5];
    unitNames[6] = strings[2];
    unitNames[7] = strings[3];
    unitNames[8] = strings[10];
    unitNames[9] = strings[8];
    choices = unitNames;
    initEquivalentFractions();
    initNinthFractions();
    initOtherFractions();
    level = 0;
  }

  private void initEquivalentFractions() {
    equivalentFractions = new Fraction2[13][];

    equivalentFractions[0] = new Fraction2[7];
    equivalentFractions[0][0] = new Fraction2(1, 2);
    equivalentFractions[0][1] = new Fraction2(2, 4);
    equivalentFractions[0][2] = new Fraction2(3, 6);
    equivalentFractions[0][3] = new Fraction2(4, 8);
    equivalentFractions[0][4] = new Fraction2(5, 10);
    equivalentFractions[0][5] = new Fraction2(6, 12);
    equivalentFractions[0][6] = new Fraction2(8, 16);

    equivalentFractions[1] = new Fraction2[4];
    equivalentFractions[1][0] = new Fraction2(1, 3);
    equivalentFractions[1][1] = new Fraction2(2, 6);
    equivalentFractions[1][2] = new Fraction2(4, 12);
    equivalentFractions[1][3] = new Fraction2(5, 15);

    equivalentFractions[2] = new Fraction2[4];
    equivalentFractions[2][0] = new Fraction2(2, 3);
    equivalentFractions[2][1] = new Fraction2(4, 6);
    equivalentFractions[2][2] = new Fraction2(8, 12);
    equivalentFractions[2][3] = new Fraction2(10, 15);

    equivalentFractions[3] = new Fraction2[4];
    equivalentFractions[3][0] = new Fraction2(1, 4);
    equivalentFractions[3][1] = new Fraction2(2, 8);
    equivalentFractions[3][2] = new Fraction2(3, 12);
    equivalentFractions[3][3] = new Fraction2(4, 16);

    equivalentFractions[4] = new Fraction2[4];
    equivalentFractions[4][0] = new Fraction2(3, 4);
    equivalentFractions[4][1] = new Fraction2(6, 8);
    equivalentFractions[4][2] = new Fraction2(9, 12);
    equivalentFractions[4][3] = new Fraction2(12, 16);

    equivalentFractions[5] = new Fraction2[3];
    equivalentFractions[5][0] = new Fraction2(1, 5);
    equivalentFractions[5][1] = new Fraction2(2, 10);
    equivalentFractions[5][2] = new Fraction2(3, 15);

    equivalentFractions[6] = new Fraction2[3];
    equivalentFractions[6][0] = new Fraction2(2, 5);
    equivalentFractions[6][1] = new Fraction2(4, 10);
    equivalentFractions[6][2] = new Fraction2(6, 15);

    equivalentFractions[7] = new Fraction2[3];
    equivalentFractions[7][0] = new Fraction2(3, 5);
    equivalentFractions[7][1] = new Fraction2(6, 10);
    equivalentFractions[7][2] = new Fraction2(9, 15);

    equivalentFractions[8] = new Fraction2[3];
    equivalentFractions[8][0] = new Fraction2(4, 5);
    equivalentFractions[8][1] = new Fraction2(8, 10);
    equivalentFractions[8][2] = new Fraction2(12, 15);

    equivalentFractions[9] = new Fraction2[1];
    equivalentFractions[9][0] = new Fraction2(1, 10);

    equivalentFractions[10] = new Fraction2[1];
    equivalentFractions[10][0] = new Fraction2(3, 10);

    equivalentFractions[11] = new Fraction2[1];
    equivalentFractions[11][0] = new Fraction2(7, 10);

    equivalentFractions[12] = new Fraction2[1];
    equivalentFractions[12][0] = new Fraction2(9, 10);
  }

  private Fraction2 randomEquivalentFraction() {
    int listIndex = MathExercises.getSettings().nextInt(equivalentFractions
        .length);
    int fractionIndex = MathExercises.getSettings().nextInt(
        equivalentFractions[listIndex].length);
    return equivalentFractions[listIndex][fractionIndex];
  }

  private void initNinthFractions() {
    ninthFractions = new Fraction2[10];
    ninthFractions[0] = new Fraction2(1, 6);
    ninthFractions[1] = new Fraction2(5, 6);
    ninthFractions[2] = new Fraction2(1, 9);
    ninthFractions[3] = new Fraction2(2, 9);
    ninthFractions[4] = new Fraction2(3, 9);
    ninthFractions[5] = new Fraction2(4, 9);
    ninthFractions[6] = new Fraction2(5, 9);
    ninthFractions[7] = new Fraction2(6, 9);
    ninthFractions[8] = new Fraction2(7, 9);
    ninthFractions[9] = new Fraction2(8, 9);
  }

  private Fraction2 randomSimpleFraction() {
    int index = MathExercises.getSettings().nextInt(equivalentFractions.length
        + ninthFractions.length);
    if (index < equivalentFractions.length) {
      Fraction2 fraction = randomEquivalentFraction();
      int scale = 20 / fraction.denominator();
      scale = MathExercises.getSettings().nextInt(2, scale);
      return new Fraction2(fraction.numerator() * scale, fraction
          .denominator()
          * scale);
    }
    else {
      index -= equivalentFractions.length;
      Fraction2 fraction = ninthFractions[index];
      int scale = 20 / fraction.denominator();
      scale = MathExercises.getSettings().nextInt(1, scale);
      return new Fraction2(fraction.numerator() * scale, fraction
          .denominator()
          * scale);
    }
  }

  private void initOtherFractions() {
    otherFractions = new Fraction2[14];
    otherFractions[0] = new Fraction2(1, 7);
    otherFractions[1] = new Fraction2(2, 7);
    otherFractions[2] = new Fraction2(3, 7);
    otherFractions[3] = new Fraction2(4, 7);
    otherFractions[4] = new Fraction2(5, 7);
    otherFractions[5] = new Fraction2(6, 7);
    otherFractions[6] = new Fraction2(1, 8);
    otherFractions[7] = new Fraction2(3, 8);
    otherFractions[8] = new Fraction2(5, 8);
    otherFractions[9] = new Fraction2(7, 8);
    otherFractions[10] = new Fraction2(1, 12);
    otherFractions[11] = new Fraction2(5, 12);
    otherFractions[12] = new Fraction2(7, 12);
    otherFractions[13] = new Fraction2(11, 12);
  }

  private Fraction2 randomFraction() {
    int index = MathExercises.getSettings().nextInt(equivalentFractions.length
        + ninthFractions.length + otherFractions.length);
    if (index < equivalentFractions.length + ninthFractions.length) {
      if (index < equivalentFractions.length) {
        Fraction2 fraction = randomEquivalentFraction();
        int scale = 20 / fraction.denominator();
        scale = MathExercises.getSettings().nextInt(2, scale);
        return new Fraction2(fraction.numerator() * scale, fraction
            .denominator()
            * scale);
      }
      else {
        Fraction2 fraction = randomSimpleFraction();
        int scale = 20 / fraction.denominator();
        scale = MathExercises.getSettings().nextInt(2, scale);
        return new Fraction2(fraction.numerator() * scale, fraction
            .denominator()
            * scale);
      }
    }
    else {
      index -= equivalentFractions.length + ninthFractions.length;
      Fraction2 fraction = otherFractions[index];
      int scale = 20 / fraction.denominator();
      scale = MathExercises.getSettings().nextInt(1, scale);
      return new Fraction2(fraction.numerator() * scale, fraction
          .denominator()
          * scale);
    }
  }

  private Fraction2 randomFractionForLevel(int level) {
    Fraction2 frac;
    switch (level) {
    default:
      System.err.println(strings[0]);
    case 0:
      frac = randomEquivalentFraction();
      break;
    case 1:
      frac = randomSimpleFraction();
      break;
    case 2:
      frac = randomFraction();
    }
    return frac;
  }

  private Fraction2 randomDecimalFraction(int level) {
    int numerator, denominator;
    switch (level) {
    default:
      System.err.println(strings[11]);
    case 0:
      numerator = MathExercises.getSettings().nextInt(1, nineValue);
      denominator = 10;
      break;
    case 1:
      numerator = MathExercises.getSettings().nextInt(10, 99);
      denominator = 100;
      break;
    case 2:
      numerator = MathExercises.getSettings().nextInt(100, 999);
      denominator = 1000;
    }
    return new Fraction2(numerator, denominator);
  }

  private double randomPercent(int level) {
    double ans = 0;
    double[] easyPercents = { 10.0, 20.0, 25.0, 30.0, 40.0, 50.0, 60.0, 70.0, 75.0,
        80.0, 90.0 };

    if (level == 0) {
      ans = easyPercents[MathExercises.getSettings().nextInt(easyPercents.length)];
    }

    if (level == 1) { // percent must end in 5
      ans = MathExercises.getSettings().nextInt(10) * 10 + 5;
    }

    if (level == 2) { // percent must not be a multiple of 5
      do {
        ans = MathExercises.getSettings().nextInt(1, 99);
      } while (ans % 5 == 0);
    }
    return ans;
  }

  public void setLevel(int theLevel) {
    level = theLevel;
  }

  public String getAnswer() {
    String ans = "";

    if (answerType == 0 | answerType == 4) {
      ans = NumberFormatter.formatNumber(answerValue, 3);
      if (answerType == 4)
        ans += "%";
    }
    else if (answerType == 5) {
      ans += "" + answerInt;
    }
    else if (answerType == 1) {
      if (mixed == null)
        ans += answerFraction.toString();
      else
        ans += mixed.toFractionText(true);
    }
    else if (answerType == 6 && mixed != null) {
      ans += mixed.toMixedText(true);
    }
    else {
      ans = strings[12] + answerType;
    }
    return ans;
  }

  public String getQuestion() {
    return text;
  }

  public int checkAnswer(String inputAnswer) {
    int ans = 0;
    inputAnswer = inputAnswer.trim();

    try {
      if (answerType == 0 | answerType == 4) {
        double checkValue = 0;

        // strip a trailing % sign from a percent answer
        if (answerType == 4 && inputAnswer.endsWith("%"))
          checkValue = Double.parseDouble(inputAnswer.substring(0,
              inputAnswer.length() - 1));
        else {
          checkValue = Double.parseDouble(inputAnswer);
        }
        ans = Math.abs(checkValue - answerValue) < Math.pow(10.0, -3.0)
            ? 1
            : -1;
      }

      if (answerType == 1) { // fraction answer
        Fraction2 inputFraction = new Fraction2(inputAnswer);
        if (inputFraction.isValid()) {
          if (mixed != null) {
            MixedFraction inputMixed = new MixedFraction(new Fraction(
                inputFraction.numerator(), inputFraction.denominator()));
            ans = mixed.matches(inputMixed, true, false, true) ? 1 : -1;
          }
          else
            ans = (inputFraction.numerator() == answerFraction.numerator() && inputFraction
                .denominator() == answerFraction.denominator()) ? 1
                : -1;
        }
        else
          ans = Math.abs(inputFraction.toDouble() - 1.0) < 0.00001
              && Math.abs(answerFraction.toDouble() - 1.0) < 0.00001 ? 1
              : -1;
      }

      if (answerType == 6) { // mixed number answer
        boolean valid = true;
        int inputInteger = -1;
        Fraction inputProperFraction = new Fraction(-1, 1);
        String fractionPart = "";
        String integerPart = "";
        StringTokenizer tokenizer;

        if (valid) {
          tokenizer = new StringTokenizer(inputAnswer, " ");
          if (tokenizer.countTokens() == 1) {
            if (inputAnswer.indexOf('/') != -1) {
              inputInteger = 0;
              fractionPart = inputAnswer;
            }
            else {
              inputProperFraction = new Fraction(0, 1);
              integerPart = inputAnswer;
            }
          }
          else if (tokenizer.countTokens() == 2) {
            integerPart = tokenizer.nextToken();
            fractionPart = tokenizer.nextToken();
          }
          else
            valid = false;
        }
        if (valid) {
          if (inputInteger != 0)
            inputInteger = Integer.parseInt(integerPart);
          if (inputProperFraction.getNumerator() != 0)
            inputProperFraction = new Fraction(fractionPart);
          if (valid && !inputProperFraction.isValid()) { // fall back to 1/1
            inputProperFraction = new Fraction(1, 1);
            valid = false;
          }
          ans = mixed.matches(new MixedFraction(inputInteger,
              inputProperFraction), true, true, true) ? 1 : -1;
        }
      }

      if (answerType == 5) {
        ans = Integer.parseInt(inputAnswer) == answerInt ? 1 : -1;
      }
    }

    catch (NumberFormatException e) {
      ans = 0;
    }
    return ans;
  }

  public String generate(boolean[] unitsUsed) {
    mixed = null;
    int[] whichType = null;
    int[] type0 = { 8 };
    int[] type1 = { 7 };
    int[] type2 = { 12, 13 };
    int[] type3 = { 5, 9, 10 };
    int[] type4 = { 17, 18 };
    int[] type5 = { 4, 6 };
    int[] type6 = { 0, 1 };
    int[] type7 = { 2, 3, 4 };
    int[] type8 = { 11, 14, 15, 16 };
    int[] type9 = { 19, 20 };
    int[] level0Types = { 0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 17, 18, 19, 20 };
    int[] level1Types = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 18, 19, 20 };
    int[] level2Types = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19,
        20 };
    Vector availableTypes = new Vector();
    Vector filteredTypes = new Vector();
    int i = 0;
    int problemType;

    // FIRST PASS: FILTER OUT UNAVAILABLE TYPES
    // filter out unselected problem units

    if (level == 0)
      whichType = level0Types;
    else {
      if (level == 1)
        whichType = level1Types;
      else
        whichType = level2Types;
    }

    if (unitsUsed[0]) {
      for (i = 0; i < type5.length; i++)
        availableTypes.addElement(new Integer(type5[i]));
    }
    if (unitsUsed[1]) {
      for (i = 0; i < type6.length; i++)
        availableTypes.addElement(new Integer(type6[i]));
    }
    if (unitsUsed[2]) {
      for (i = 0; i < type7.length; i++)
        availableTypes.addElement(new Integer(type7[i]));
    }
    if (unitsUsed[3]) {
      for (i = 0; i < type8.length; i++)
        availableTypes.addElement(new Integer(type8[i]));
    }
    if (unitsUsed[4]) {
      for (i = 0; i < type0.length; i++)
        availableTypes.addElement(new Integer(type0[i]));
    }
    if (unitsUsed[5]) {
      for (i = 0; i < type1.length; i++)
        availableTypes.addElement(new Integer(type1[i]));
    }
    if (unitsUsed[6]) {
      for (i = 0; i < type2.length; i++)
        availableTypes.addElement(new Integer(type2[i]));
    }
    if (unitsUsed[7]) {
      for (i = 0; i < type3.length; i++)
        availableTypes.addElement(new Integer(type3[i]));
    }
    if (unitsUsed[8]) {
      for (i = 0; i < type4.length; i++)
        availableTypes.addElement(new Integer(type4[i]));
    }
    if (unitsUsed[9]) { // mixed problems
      for (i = 0; i < type9.length; i++)
        availableTypes.addElement(new Integer(type9[i]));
    }

    // filter out types not for current level
    for (i = 0; i < whichType.length; i++) {
      for (int j = 0; j < availableTypes.size(); j++) {
        if (whichType[i] == ((Integer) availableTypes.elementAt(j)).intValue()) {
          filteredTypes.addElement(availableTypes.elementAt(j));
        }
      }
    }

    if (filteredTypes.size() == 0) { // no selected type fits the level
      for (i = 0; i < availableTypes.size(); i++)
        filteredTypes.addElement(availableTypes.elementAt(i));
    }

    // generate problem type, avoiding a repeat when there is enough choice
    if (filteredTypes.size() <= 2)
      problemType = ((Integer) filteredTypes.elementAt(MathExercises.getSettings()
          .nextInt(filteredTypes.size()))).intValue();
    else {
      do {
        i = MathExercises.getSettings().nextInt(0, filteredTypes.size() - 1);
        problemType = ((Integer) filteredTypes.elementAt(i)).intValue();
      } while (problemType == lastType);
    }
    lastType = problemType;

    switch (problemType) {
    case 0:
      setUnit(1);
      break;
    case 1:
      setUnit(1);
      break;
    case 2:
      setUnit(2);
      break;
    case 3:
      setUnit(2);
      break;
    case 4:
      setUnit(0);
      break;
    case 5:
      setUnit(7);
      break;
    case 6:
      setUnit(0);
      break;
    case 7:
      setUnit(5);
      break;
    case 8:
      setUnit(4);
      break;
    case 9:
      setUnit(7);
      break;
    case 10:
      setUnit(7);
      break;
    case 11:
      setUnit(3);
      break;
    case 12:
      setUnit(6);
      break;
    case 13:
      setUnit(6);
      break;
    case 14:
      setUnit(3);
      break;
    case 15:
      setUnit(3);
      break;
    case 16:
      setUnit(3);
      break;
    case 17:
      setUnit(8);
      break;
    case 18:
      setUnit(8);
      break;
    case 19:
      setUnit(9);
      break;
    case 20:
      setUnit(9);
      break;
    default:
      setUnit(3);
    }

    do {

      text = "";

      if (problemType == 0) { // fraction -> decimal number
        Fraction2 frac = randomFractionForLevel(level);
        int denominator, numerator;
        denominator = frac.denominator();
        numerator = frac.numerator();
        text += strings[43] + numerator + "/" + denominator + "";
        answerValue = frac.toDouble();
        answerType = 0;
      }

      if (problemType == 1) { // decimal number -> reduced fraction
        Fraction2 frac = randomDecimalFraction(level);
        int denominator, numerator;
        denominator = frac.denominator();
        numerator = frac.numerator();
        text += strings[15] + NumberFormatter.formatNumber((double) numerator
            / denominator, 3) + "";
        frac.reduce();
        answerFraction = frac;
        answerType = 1;
      }

      if (problemType == 2) { // percent -> reduced fraction
        Fraction2 frac = randomFractionForLevel(level);
        int denominator;
        denominator = frac.denominator();
        double percent = (double) frac.numerator() / denominator * 100.0;
        text += strings[45] + NumberFormatter.formatNumber(percent, 3)
            + strings[40] + strings[42];
        frac.reduce();
        answerFraction = frac;
        answerType = 1;
      }

      if (problemType == 3) { // fraction -> percent
        Fraction2 frac = randomFractionForLevel(level);
        int denominator, numerator;
        denominator = frac.denominator();
        numerator = frac.numerator();
        double percentAnswer = (double) numerator / denominator * 100.0;
        if (level == 0) { // percent must be a whole number
          while (percentAnswer != Math.floor(percentAnswer)) {
            frac = randomFractionForLevel(level);
            denominator = frac.denominator();
            numerator = frac.numerator();
            percentAnswer = (double) numerator / denominator * 100.0;
          }
        }
        text += strings[45] + numerator + "/" + denominator + strings[23];
        answerValue = (double) numerator / denominator * 100.0;
        answerType = 4;
      }

      if (problemType == 4) { // scaled fraction -> percent
        Fraction2 frac = randomFractionForLevel(level);
        int denominator, numerator;
        int scale;
        if (level == 0)
          scale = MathExercises.getSettings().nextInt(1,
              32 / frac.denominator());
        else
          scale = MathExercises.getSettings().nextInt(1,
              100 / frac.denominator());
        frac = new Fraction2(frac.numerator() * scale, frac.denominator()
            * scale);
        denominator = frac.denominator();
        numerator = frac.numerator();
        if (level == 0 && (denominator < numerator)) { // flip so that
          // denominator >= numerator
          int temp = denominator;
          denominator = numerator;
          numerator = temp;
        }
        text += strings[18] + numerator + strings[20] + denominator
            + strings[39];
        answerValue = (double) numerator / denominator * 100.0;
        answerType = 4;
      }

      if (problemType == 5) { // fraction of a number
        int numerator, denominator, number;
        if (level == 0) {
          denominator = MathExercises.getSettings().nextInt(2, 10);
          numerator = MathExercises.getSettings().nextInt(1, denominator - 1);
          number = MathExercises.getSettings().nextInt(2, 99);
          // make the number a multiple of the denominator
          double value = (double) number / denominator;
          while (value != Math.floor(value)) {
            number++;
            value = (double) number / denominator;
          }
        }
        else if (level == 1) {
          denominator = MathExercises.getSettings().nextInt(2, 10);
          numerator = MathExercises.getSettings().nextInt(1, denominator - 1);
          number = MathExercises.getSettings().nextInt(2, 99);
        }
        else {
          denominator = MathExercises.getSettings().nextInt(5, 20);
          numerator = MathExercises.getSettings().nextInt(1, denominator - 1);
          number = MathExercises.getSettings().nextInt(2, 200);
        }
        text += strings[45] + numerator + "/" + denominator + strings[30]
            + number + "";
        answerValue = (double) numerator / denominator * number;
        answerType = 0;
      }

      if (problemType == 6) { // percent of a number
        double percent = randomPercent(level);
        int maxValue = (level == 0) ? 99 : 299;
        int number;
        double value;
        do {
          number = MathExercises.getSettings()
              .nextInt(1, maxValue);
          value = percent * number / 100.0;
        } while (value != Math.floor(value));
        text += strings[45] + percent + strings[17] + number + "";
        answerValue = value;
        answerType = 0;
      }

      if (problemType == 7) { // reduce a fraction
        Fraction2 frac = randomFractionForLevel(level);
        if (frac.isReduced()) { // scale up so that there is something to reduce
          int scale = MathExercises.getSettings().nextInt(2,
              ((level == 0) ? 32 : 100) / frac.denominator());
          frac = new Fraction2(frac.numerator() * scale, frac.denominator()
              * scale);
        }
        int numerator = frac.numerator();
        int denominator = frac.denominator();
        text += strings[45] + numerator + "/" + denominator + strings[29];
        frac.reduce();
        answerFraction = frac;
        answerType = 1;
      }

      if (problemType == 8) { // two unlike fractions; find greater.
        Fraction2 frac;
        Fraction2 frac2;
        do {
          frac = randomFractionForLevel(level);
          frac2 = randomFractionForLevel(level);
        } while (Math.abs(frac.toDouble() - frac2.toDouble()) < 0.00001);

        int numerator0 = frac.numerator();
        int denominator0 = frac.denominator();
        int numerator1 = frac2.numerator();
        int denominator1 = frac2.denominator();

        text += strings[13] + numerator0 + "/" + denominator0 + strings[44]
            + numerator1 + "/" + denominator1 + strings[16];

        if ((double) numerator0 / denominator0 > (double) numerator1
            / denominator1)
          answerFraction = new Fraction2(numerator0, denominator0);
        else
          answerFraction = new Fraction2(numerator1, denominator1);
        answerType = 1;
      }

      if (problemType == 9) { // two unlike fractions; find product
        int max, min; // bounds for the product of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          // loop until the product of the denominators lies in [min, max]
          // and the product of the numerators is <= max
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = MathExercises.getSettings().nextInt(2, max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
        } while (denom1 * denom2 > max || denom1 * denom2 < min || num1 * num2 > max);

        text += strings[45] + num1 + "/" + denom1 + strings[41] + num2 + "/"
            + denom2 + strings[29];

        Fraction fraction1 = new Fraction(num1, denom1);
        Fraction fraction2 = new Fraction(num2, denom2);
        Fraction product = MathUtils.multiply(fraction1, fraction2);
        answerFraction = Fraction.of(product);
        answerFraction.reduce();

        answerType = 1;
      }

      if (problemType == 10) { // two unlike fractions; find quotient
        int max, min; // bounds for the product of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          // loop until the product of the denominators lies in [min, max]
          // and the product of the numerators is <= max
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = MathExercises.getSettings().nextInt(2, max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
        } while (denom1 * denom2 > max || denom1 * denom2 < min || num1 * num2 > max);

        if (level == 0) { // at level 0 guarantee the quotient is <= 1
          if (num1 * denom2 > denom1 * num2) {
            int temp = denom1;
            denom1 = denom2;
            denom2 = temp;
            temp = num1;
            num1 = num2;
            num2 = temp;
          }

        }

        text += strings[45] + num1 + "/" + denom1 + " " + '\u00f7' + " " + num2
            + "/" + denom2 + strings[29];

        Fraction fraction1 = new Fraction(num1, denom1);
        Fraction fraction2 = new Fraction(num2, denom2);
        Fraction quotient = MathUtils.divide(fraction1, fraction2);
        answerFraction = Fraction.of(quotient);
        answerFraction.reduce();

        answerType = 1;
      }

      if (problemType == 11) { // complex fraction
        int max, min; // bounds for the product of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          // loop until the product of the denominators lies in [min, max]
          // and the product of the numerators is <= max
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = MathExercises.getSettings().nextInt(2, max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
        } while (denom1 * denom2 > max || denom1 * denom2 < min || num1 * num2 > max);

        // at level 0 guarantee the quotient is <= 1
        if (level == 0 && num1 * denom2 > denom1 * num2) {
          int temp = denom1;
          denom1 = denom2;
          denom2 = temp;
          temp = num1;
          num1 = num2;
          num2 = temp;
        }

        text += strings[32] + num2 + "/" + denom2 + strings[31] + num1 + "/"
            + denom1 + strings[38];

        Fraction2 quotient = new Fraction2(num1 * denom2, denom1 * num2);
        quotient.reduce();
        answerFraction = quotient;

        answerType = 1;
      }

      if (problemType == 12) { // two fractions; find sum
        int max, min; // bounds for the LCM of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = (level == 0) ? denom1 : MathExercises.getSettings()
              .nextInt(2, max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
          // loop until min <= LCM <= max
        } while (MathUtils.lcm(denom1, denom2) > max
            || MathUtils.lcm(denom1, denom2) < min);

        text += strings[45] + num1 + "/" + denom1 + strings[22] + num2 + "/"
            + denom2 + strings[29];

        Fraction fraction1 = new Fraction(num1, denom1);
        Fraction fraction2 = new Fraction(num2, denom2);
        Fraction sum = MathUtils.add(fraction1, fraction2);
        answerFraction = Fraction.of(sum);
        answerFraction.reduce();

        answerType = 1;
      }

      if (problemType == 13) { // two fractions; find difference
        int max, min; // bounds for the LCM of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = (level == 0) ? denom1 : MathExercises.getSettings().nextInt(2,
              max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
          // loop until the fractions differ and min <= LCM <= max
        } while (Math.abs((double) num1 / denom1 - (double) num2 / denom2) < 0.00001
            || MathUtils.lcm(denom1, denom2) > max
            || MathUtils.lcm(denom1, denom2) < min);

        // guarantee a positive difference
        if ((level == 0 || level == 1)
            && ((double) num1 / denom1 < (double) num2 / denom2)) {
          int temp = num1;
          num1 = num2;
          num2 = temp;
          temp = denom1;
          denom1 = denom2;
          denom2 = temp;
        }

        text += strings[45] + num1 + "/" + denom1 + strings[28] + num2 + "/"
            + denom2 + strings[29];

        Fraction fraction1 = new Fraction(num1, denom1);
        Fraction fraction2 = new Fraction(num2, denom2);
        Fraction difference = MathUtils.subtract(fraction1, fraction2);
        answerFraction = Fraction.of(difference);
        answerFraction.reduce();

        answerType = 1;
      }

      if (problemType == 14) { // two unlike fractions; find difference
        int max, min; // bounds for the LCM of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = MathExercises.getSettings().nextInt(2, max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
        } while (Math.abs((double) num1 / denom1 - (double) num2 / denom2) < 0.00001
            || MathUtils.lcm(denom1, denom2) > max
            || MathUtils.lcm(denom1, denom2) < min);

        // guarantee a positive difference
        if ((level == 0 || level == 1)
            && ((double) num1 / denom1 < (double) num2 / denom2)) {
          int temp = num1;
          num1 = num2;
          num2 = temp;
          temp = denom1;
          denom1 = denom2;
          denom2 = temp;
        }

        text += strings[32] + num2 + "/" + denom2 + strings[35] + num1 + "/"
            + denom1 + strings[38];

        answerFraction = new Fraction2(num1 * denom2 - num2 * denom1, denom1
            * denom2);
        answerFraction.reduce();
        answerType = 1;
      }

      if (problemType == 15) { // two unlike fractions; find difference
        int max, min; // bounds for the LCM of the denominators
        if (level == 0) {
          max = twentyValue;
          min = 1;
        }
        else if (level == 1) {
          max = fiftyValue;
          min = 5;
        }
        else {
          max = hundredValue;
          min = 12;
        }
        int num1, denom1, num2, denom2;
        do {
          denom1 = MathExercises.getSettings().nextInt(2, max);
          num1 = MathExercises.getSettings().nextInt(1, denom1 - 1);
          denom2 = MathExercises.getSettings().nextInt(2, max);
          num2 = MathExercises.getSettings().nextInt(1, denom2 - 1);
        } while (Math.abs((double) num1 / denom1 - (double) num2 / denom2) < 0.00001
            || MathUtils.lcm(denom1, denom2) > max
            || MathUtils.lcm(denom1, denom2) < min);

        // guarantee a positive difference
        if ((level == 0 || level == 1)
            && ((double) num1 / denom1 < (double) num2 / denom2)) {
          int temp = num1;
          num1 = num2;
          num2 = temp;
          temp = denom1;
          denom1 = denom2;
          denom2 = temp;
        }

        text += strings[32] + num1 + "/" + denom1 + strings[19] + num2 + "/"
            + denom2 + strings[38];

        answerFraction = new Fraction2(num1 * denom2 - num2 * denom1, denom1
            * denom2);
        answerFraction.reduce();

        answerType = 1;
      }

      if (problemType == 16) { // missing numerator of equivalent fractions
        Fraction2 frac = randomFractionForLevel(level);
        int denominator, numerator;
        denominator = frac.denominator();
        numerator = frac.numerator();
        int factor = MathExercises.getSettings().nextInt(2, 6);
        text += strings[37] + denominator + strings[26] + (factor * numerator)
            + "/" + (factor * denominator) + strings[36];
        answerValue = numerator;
        answerType = 0;
      }

      if (problemType == 17) { // round to a whole number
        int integerPart = MathExercises.getSettings().nextInt(zeroValue,
            twentyValue);
        int decimalDigits;
        if (MathExercises.getSettings().nextInt(0, 1) == 0) {
          decimalDigits = MathExercises.getSettings()
              .nextInt(1, nineValue);
        }
        else
          decimalDigits = MathExercises.getSettings().nextInt(10, 99);
        text += strings[21] + integerPart + "." + decimalDigits + strings[25];
        answerInt = (int) Math.round(Double.parseDouble(integerPart + "."
            + decimalDigits));
        answerType = 5;
      }

      if (problemType == 18) { // round a decimal number
        int integerPart = MathExercises.getSettings().nextInt(zeroValue,
            twentyValue);
        int fractionNumer = 0;
        double ans = 0;

        if (level == 0) {
          fractionNumer = MathExercises.getSettings().nextInt(10, 99);
          text += strings[21] + integerPart + "." + fractionNumer + strings[27];
          ans = Math.round(Double.parseDouble(integerPart + "." + fractionNumer)
              * 10.0)
              / 10.0;
        }
        if (level == 1) {
          fractionNumer = MathExercises.getSettings().nextInt(100, 999);
          text += strings[21] + integerPart + "." + fractionNumer + strings[27];
          ans = Math.round(Double.parseDouble(integerPart + "." + fractionNumer)
              * 10.0)
              / 10.0;
        }
        if (level == 2) {
          if (MathExercises.getSettings().nextInt(0, 1) == 0) {
            fractionNumer = MathExercises.getSettings().nextInt(1000, 99999);
            text += strings[21] + integerPart + "." + fractionNumer + strings[24];
            ans = Math.round(Double.parseDouble(integerPart + "." + fractionNumer)
                * 100.0)
                / 100.0;
          }
          else {
            fractionNumer = MathExercises.getSettings().nextInt(10000, 99999);
            text += strings[21] + integerPart + "." + fractionNumer + strings[33];
            ans = Math.round(Double.parseDouble(integerPart + "." + fractionNumer)
                * 1000.0)
                / 1000.0;
          }
        }
        answerValue = ans;
        answerType = 0;
      }

      if (problemType == 19 || problemType == 20) { // mixed number conversions
        if (level == 0) { // denominator: 2-5, numerator: 1 to denominator-1
          do {
            long denominator = ((long) Math
                .floor(4.0 * MathExercises.getSettings().nextDouble()) + 2L);
            long numerator = ((long) Math.floor((denominator - 1L)
                * MathExercises.getSettings().nextDouble()) + 1L);
            int wholeNumber = (int) Math.round(MathExercises.getSettings()
                .nextDouble())
                + 1;
            mixed = new MixedFraction(wholeNumber, new Fraction(numerator,
                denominator));
          } while (!mixed.isReduced());
        }
        if (level == 1) { // denominator: 2-10, numerator: 1 to denominator-1
          long denominator = ((long) Math
              .floor(9.0 * MathExercises.getSettings().nextDouble()) + 2L);
          long numerator = ((long) Math.floor((denominator - 1L)
              * MathExercises.getSettings().nextDouble()) + 1L);
          int wholeNumber = (int) Math.floor(3.0
              * MathExercises.getSettings().nextDouble())
              + 1;
          mixed = new MixedFraction(wholeNumber,
              new Fraction(numerator, denominator));
        }
        if (level == 2) { // denominator: 2-20, numerator: 1 to denominator-1
          do {
            long denominator = ((long) Math
                .floor(19.0 * MathExercises.getSettings().nextDouble()) + 2L);
            long numerator = ((long) Math.floor((denominator - 1L)
                * MathExercises.getSettings().nextDouble()) + 1L);
            int wholeNumber = (int) Math.floor(5.0 * MathExercises.getSettings()
                .nextDouble())
                + 1;
            mixed = new MixedFraction(wholeNumber, new Fraction(numerator,
                denominator));
          } while (mixed.isReduced());
        }
        if (problemType == 19) {
          answerType = 1;
          text += strings[18] + mixed.toMixedText(false) + strings[14];
        }
        if (problemType == 20) {
          answerType = 6;
          text += strings[18] + mixed.toFractionText(false) + strings[34];
        }
      }
    } while (text.equals(lastText));
    lastText = new String(text);
    return text;
  }

  static {
    String[] as = new String[46];
    char ac[] = "|1\u0014>js=@1w|~R7j2*\\1k22Q.}~".toCharArray();
    for (int i = 0, j = (ac = ac).length; i < j; i++) {
      int word0 = 48;
      switch (i % 5) {
      case 0:
        word0 = 18;
        break;

      case 1:
        word0 = 94;
        break;

      case 2:
        word0 = 52;
        break;

      case 3:
        word0 = 88;
        break;

      default:
        word0 = 24;
        break;
      }
      ac[i] = (char) (ac[i] ^ word0);
    }

    as[0] = (new String(ac)).intern();
    ac = "T,U;l{1Z+8s0Px|w=]5y~-".toCharArray();
    for (int k = 0, l = (ac = ac).length; k < l; k++) {
      int word1 = 48;
      switch (k % 5) {
      case 0:
        word1 = 18;
        break;

      case 1:
        word1 = 94;
        break;

      case 2:
        word1 = 52;
        break;

      case 3:
        word1 = 88;
        break;

      default:
        word1 = 24;
        break;
      }
      ac[k] = (char) (ac[k] ^ word1);
    }

    as[1] = (new String(ac)).intern();
    ac = "S:P1vu~U6|2-A:l`?W,q|9".toCharArray();
    for (int i1 = 0, j1 = (ac = ac).length; i1 < j1; i1++) {
      int word2 = 48;
      switch (i1 % 5) {
      case 0:
        word2 = 18;
        break;

      case 1:
        word2 = 94;
        break;

      case 2:
        word2 = 52;
        break;

      case 3:
        word2 = 88;
        break;

      default:
        word2 = 24;
        break;
      }
      ac[i1] = (char) (ac[i1] ^ word2);
    }

    as[2] = (new String(ac)).intern();
    ac = "_+X,qb2M1vu~U6|2:].qv7Z?".toCharArray();
    for (int j2 = 0, k2 = (ac = ac).length; j2 < k2; j2++) {
      int word3 = 48;
      switch (j2 % 5) {
      case 0:
        word3 = 18;
        break;

      case 1:
        word3 = 94;
        break;

      case 2:
        word3 = 52;
        break;

      case 3:
        word3 = 88;
        break;

      default:
        word3 = 24;
        break;
      }
      ac[j2] = (char) (ac[j2] ^ word3);
    }

    as[3] = (new String(ac)).intern();
    ac = "Q1Y(y`7Z?8t,U;l{1Z+".toCharArray();
    for (int l2 = 0, i3 = (ac = ac).length; l2 < i3; l2++) {
      int word4 = 48;
      switch (l2 % 5) {
      case 0:
        word4 = 18;
        break;

      case 1:
        word4 = 94;
        break;

      case 2:
        word4 = 52;
        break;

      case 3:
        word4 = 88;
        break;

      default:
        word4 = 24;
        break;
      }
      ac[l2] = (char) (ac[l2] ^ word4);
    }

    as[4] = (new String(ac)).intern();
    ac = "@;P-{{0Sx~`?W,q}0G".toCharArray();
    for (int j3 = 0, k3 = (ac = ac).length; j3 < k3; j3++) {
      int word5 = 48;
      switch (j3 % 5) {
      case 0:
        word5 = 18;
        break;

      case 1:
        word5 = 94;
        break;

      case 2:
        word5 = 52;
        break;

      case 3:
        word5 = 88;
        break;

      default:
        word5 = 24;
        break;
      }
      ac[j3] = (char) (ac[j3] ^ word5);
    }

    as[5] = (new String(ac)).intern();
    ac = "_7G+q|9\u00146m\u007f<Q*k".toCharArray();
    for (int l3 = 0, i4 = (ac = ac).length; l3 < i4; l3++) {
      int word6 = 48;
      switch (l3 % 5) {
      case 0:
        word6 = 18;
        break;

      case 1:
        word6 = 94;
        break;

      case 2:
        word6 = 52;
        break;

      case 3:
        word6 = 88;
        break;

      default:
        word6 = 24;
        break;
      }
      ac[l3] = (char) (ac[l3] ^ word6);
    }

    as[6] = (new String(ac)).intern();
    ac = "T,U;l{1Z+8s0Pxhw,W=vf-".toCharArray();
    for (int j4 = 0, k4 = (ac = ac).length; j4 < k4; j4++) {
      int word7 = 48;
      switch (j4 % 5) {
      case 0:
        word7 = 18;
        break;

      case 1:
        word7 = 94;
        break;

      case 2:
        word7 = 52;
        break;

      case 3:
        word7 = 88;
        break;

      default:
        word7 = 24;
        break;
      }
      ac[j4] = (char) (ac[j4] ^ word7);
    }

    as[7] = (new String(ac)).intern();
    ac = "_7L=|20A5zw,G".toCharArray();
    for (int l4 = 0, i5 = (ac = ac).length; l4 < i5; l4++) {
      int word8 = 48;
      switch (l4 % 5) {
      case 0:
        word8 = 18;
        break;

      case 1:
        word8 = 94;
        break;

      case 2:
        word8 = 52;
        break;

      case 3:
        word8 = 88;
        break;

      default:
        word8 = 24;
        break;
      }
      ac[l4] = (char) (ac[l4] ^ word8);
    }

    as[8] = (new String(ac)).intern();
    ac = "B;F;}|*G".toCharArray();
    for (int j5 = 0, k5 = (ac = ac).length; j5 < k5; j5++) {
      int word9 = 48;
      switch (j5 % 5) {
      case 0:
        word9 = 18;
        break;

      case 1:
        word9 = 94;
        break;

      case 2:
        word9 = 52;
        break;

      case 3:
        word9 = 88;
        break;

      default:
        word9 = 24;
        break;
      }
      ac[j5] = (char) (ac[j5] ^ word9);
    }

    as[9] = (new String(ac)).intern();
    ac = "@1A6|{0S".toCharArray();
    for (int l5 = 0, i6 = (ac = ac).length; l5 < i6; l5++) {
      int word10 = 48;
      switch (l5 % 5) {
      case 0:
        word10 = 18;
        break;

      case 1:
        word10 = 94;
        break;

      case 2:
        word10 = 52;
        break;

      case 3:
        word10 = 88;
        break;

      default:
        word10 = 24;
        break;
      }
      ac[l5] = (char) (ac[l5] ^ word10);
    }

    as[10] = (new String(ac)).intern();
    ac = "|1\u0014<}q7Y9t28F9{f7[68t1Fxlz7Gxtw(Q4".toCharArray();
    for (int j6 = 0, k6 = (ac = ac).length; j6 < k6; j6++) {
      int word11 = 48;
      switch (j6 % 5) {
      case 0:
        word11 = 18;
        break;

      case 1:
        word11 = 94;
        break;

      case 2:
        word11 = 52;
        break;

      case 3:
        word11 = 88;
        break;

      default:
        word11 = 24;
        break;
      }
      ac[j6] = (char) (ac[j6] ^ word11);
    }

    as[11] = (new String(ac)).intern();
    ac = "|1\u00149va)Q*8t1Fxy|-C=j2*M(}2".toCharArray();
    for (int l6 = 0, i7 = (ac = ac).length; l6 < i7; l6++) {
      int word12 = 48;
      switch (l6 % 5) {
      case 0:
        word12 = 18;
        break;

      case 1:
        word12 = 94;
        break;

      case 2:
        word12 = 52;
        break;

      case 3:
        word12 = 88;
        break;

      default:
        word12 = 24;
        break;
      }
      ac[l6] = (char) (ac[l6] ^ word12);
    }

    as[12] = (new String(ac)).intern();
    ac = "E6];p27Gxts,S=j(~".toCharArray();
    for (int j7 = 0, k7 = (ac = ac).length; j7 < k7; j7++) {
      int word13 = 48;
      switch (j7 % 5) {
      case 0:
        word13 = 18;
        break;

      case 1:
        word13 = 94;
        break;

      case 2:
        word13 = 52;
        break;

      case 3:
        word13 = 88;
        break;

      default:
        word13 = 24;
        break;
      }
      ac[j7] = (char) (ac[j7] ^ word13);
    }

    as[13] = (new String(ac)).intern();
    ac = "2?Gxy28F9{f7[68{0\u00144we;G,8f;F5k".toCharArray();
    for (int l7 = 0, i8 = (ac = ac).length; l7 < i8; l7++) {
      int word14 = 48;
      switch (l7 % 5) {
      case 0:
        word14 = 18;
        break;

      case 1:
        word14 = 94;
        break;

      case 2:
        word14 = 52;
        break;

      case 3:
        word14 = 88;
        break;

      default:
        word14 = 24;
        break;
      }
      ac[l7] = (char) (ac[l7] ^ word14);
    }

    as[14] = (new String(ac)).intern();
    ac = "E,],}2?Gxy28F9{f7[68{0\u00144we;G,8f;F5k(~".toCharArray();
    for (int j8 = 0, k8 = (ac = ac).length; j8 < k8; j8++) {
      int word15 = 48;
      switch (j8 % 5) {
      case 0:
        word15 = 18;
        break;

      case 1:
        word15 = 94;
        break;

      case 2:
        word15 = 52;
        break;

      case 3:
        word15 = 88;
        break;

      default:
        word15 = 24;
        break;
      }
      ac[j8] = (char) (ac[j8] ^ word15);
    }

    as[15] = (new String(ac)).intern();
    ac = "-".toCharArray();
    for (int l8 = 0, i9 = (ac = ac).length; l8 < i9; l8++) {
      int word16 = 48;
      switch (l8 % 5) {
      case 0:
        word16 = 18;
        break;

      case 1:
        word16 = 94;
        break;

      case 2:
        word16 = 52;
        break;

      case 3:
        word16 = 88;
        break;

      default:
        word16 = 24;
        break;
      }
      ac[l8] = (char) (ac[l8] ^ word16);
    }

    as[16] = (new String(ac)).intern();
    ac = "7~[>8".toCharArray();
    for (int j9 = 0, k9 = (ac = ac).length; j9 < k9; j9++) {
      int word17 = 48;
      switch (j9 % 5) {
      case 0:
        word17 = 18;
        break;

      case 1:
        word17 = 94;
        break;

      case 2:
        word17 = 52;
        break;

      case 3:
        word17 = 88;
        break;

      default:
        word17 = 24;
        break;
      }
      ac[j9] = (char) (ac[j9] ^ word17);
    }

    as[17] = (new String(ac)).intern();
    ac = "E,],}2".toCharArray();
    for (int l9 = 0, i10 = (ac = ac).length; l9 < i10; l9++) {
      int word18 = 48;
      switch (l9 % 5) {
      case 0:
        word18 = 18;
        break;

      case 1:
        word18 = 94;
        break;

      case 2:
        word18 = 52;
        break;

      case 3:
        word18 = 88;
        break;

      default:
        word18 = 24;
        break;
      }
      ac[l9] = (char) (ac[l9] ^ word18);
    }

    as[18] = (new String(ac)).intern();
    ac = "2s\u0014 8/~".toCharArray();
    for (int j10 = 0, k10 = (ac = ac).length; j10 < k10; j10++) {
      int word19 = 48;
      switch (j10 % 5) {
      case 0:
        word19 = 18;
        break;

      case 1:
        word19 = 94;
        break;

      case 2:
        word19 = 52;
        break;

      case 3:
        word19 = 88;
        break;

      default:
        word19 = 24;
        break;
      }
      ac[j10] = (char) (ac[j10] ^ word19);
    }

    as[19] = (new String(ac)).intern();
    ac = "21A,8}8\u0014".toCharArray();
    for (int l10 = 0, i11 = (ac = ac).length; l10 < i11; l10++) {
      int word20 = 48;
      switch (l10 % 5) {
      case 0:
        word20 = 18;
        break;

      case 1:
        word20 = 94;
        break;

      case 2:
        word20 = 52;
        break;

      case 3:
        word20 = 88;
        break;

      default:
        word20 = 24;
        break;
      }
      ac[l10] = (char) (ac[l10] ^ word20);
    }

    as[20] = (new String(ac)).intern();
    ac = "@1A6|2".toCharArray();
    for (int j11 = 0, k11 = (ac = ac).length; j11 < k11; j11++) {
      int word21 = 48;
      switch (j11 % 5) {
      case 0:
        word21 = 18;
        break;

      case 1:
        word21 = 94;
        break;

      case 2:
        word21 = 52;
        break;

      case 3:
        word21 = 88;
        break;

      default:
        word21 = 24;
        break;
      }
      ac[j11] = (char) (ac[j11] ^ word21);
    }

    as[21] = (new String(ac)).intern();
    ac = "2u\u0014".toCharArray();
    for (int l11 = 0, i12 = (ac = ac).length; l11 < i12; l11++) {
      int word22 = 48;
      switch (l11 % 5) {
      case 0:
        word22 = 18;
        break;

      case 1:
        word22 = 94;
        break;

      case 2:
        word22 = 52;
        break;

      case 3:
        word22 = 88;
        break;

      default:
        word22 = 24;
        break;
      }
      ac[l11] = (char) (ac[l11] ^ word22);
    }

    as[22] = (new String(ac)).intern();
    ac = "2?Gxy2.Q*{w0@x0`1A6|2*[x+2:Q;q\u007f?X+1".toCharArray();
    for (int j12 = 0, k12 = (ac = ac).length; j12 < k12; j12++) {
      int word23 = 48;
      switch (j12 % 5) {
      case 0:
        word23 = 18;
        break;

      case 1:
        word23 = 94;
        break;

      case 2:
        word23 = 52;
        break;

      case 3:
        word23 = 88;
        break;

      default:
        word23 = 24;
        break;
      }
      ac[j12] = (char) (ac[j12] ^ word23);
    }

    as[23] = (new String(ac)).intern();
    ac = "2*[xle1\u0014<}q7Y9t2.X9{w-".toCharArray();
    for (int l12 = 0, i13 = (ac = ac).length; l12 < i13; l12++) {
      int word24 = 48;
      switch (l12 % 5) {
      case 0:
        word24 = 18;
        break;

      case 1:
        word24 = 94;
        break;

      case 2:
        word24 = 52;
        break;

      case 3:
        word24 = 88;
        break;

      default:
        word24 = 24;
        break;
      }
      ac[l12] = (char) (ac[l12] ^ word24);
    }

    as[24] = (new String(ac)).intern();
    ac = "2*[xy2)\\7tw~Z-up;F".toCharArray();
    for (int j13 = 0, k13 = (ac = ac).length; j13 < k13; j13++) {
      int word25 = 48;
      switch (j13 % 5) {
      case 0:
        word25 = 18;
        break;

      case 1:
        word25 = 94;
        break;

      case 2:
        word25 = 52;
        break;

      case 3:
        word25 = 88;
        break;

      default:
        word25 = 24;
        break;
      }
      ac[j13] = (char) (ac[j13] ^ word25);
    }

    as[25] = (new String(ac)).intern();
    ac = "2c\u0014".toCharArray();
    for (int l13 = 0, i14 = (ac = ac).length; l13 < i14; l13++) {
      int word26 = 48;
      switch (l13 % 5) {
      case 0:
        word26 = 18;
        break;

      case 1:
        word26 = 94;
        break;

      case 2:
        word26 = 52;
        break;

      case 3:
        word26 = 88;
        break;

      default:
        word26 = 24;
        break;
      }
      ac[l13] = (char) (ac[l13] ^ word26);
    }

    as[26] = (new String(ac)).intern();
    ac = "2*[xw|;\u0014<}q7Y9t2.X9{w".toCharArray();
    for (int j14 = 0, k14 = (ac = ac).length; j14 < k14; j14++) {
      int word27 = 48;
      switch (j14 % 5) {
      case 0:
        word27 = 18;
        break;

      case 1:
        word27 = 94;
        break;

      case 2:
        word27 = 52;
        break;

      case 3:
        word27 = 88;
        break;

      default:
        word27 = 24;
        break;
      }
      ac[j14] = (char) (ac[j14] ^ word27);
    }

    as[27] = (new String(ac)).intern();
    ac = "2s\u0014".toCharArray();
    for (int l14 = 0, i15 = (ac = ac).length; l14 < i15; l14++) {
      int word28 = 48;
      switch (l14 % 5) {
      case 0:
        word28 = 18;
        break;

      case 1:
        word28 = 94;
        break;

      case 2:
        word28 = 52;
        break;

      case 3:
        word28 = 88;
        break;

      default:
        word28 = 24;
        break;
      }
      ac[l14] = (char) (ac[l14] ^ word28);
    }

    as[28] = (new String(ac)).intern();
    ac = "27Zxt})Q+l2*Q*ua".toCharArray();
    for (int j15 = 0, k15 = (ac = ac).length; j15 < k15; j15++) {
      int word29 = 48;
      switch (j15 % 5) {
      case 0:
        word29 = 18;
        break;

      case 1:
        word29 = 94;
        break;

      case 2:
        word29 = 52;
        break;

      case 3:
        word29 = 88;
        break;

      default:
        word29 = 24;
        break;
      }
      ac[j15] = (char) (ac[j15] ^ word29);
    }

    as[29] = (new String(ac)).intern();
    ac = "21Rx".toCharArray();
    for (int l15 = 0, i16 = (ac = ac).length; l15 < i16; l15++) {
      int word30 = 48;
      switch (l15 % 5) {
      case 0:
        word30 = 18;
        break;

      case 1:
        word30 = 94;
        break;

      case 2:
        word30 = 52;
        break;

      case 3:
        word30 = 88;
        break;

      default:
        word30 = 24;
        break;
      }
      ac[l15] = (char) (ac[l15] ^ word30);
    }

    as[30] = (new String(ac)).intern();
    ac = "2\u0089\u0014 8/~".toCharArray();
    for (int j16 = 0, k16 = (ac = ac).length; j16 < k16; j16++) {
      int word31 = 48;
      switch (j16 % 5) {
      case 0:
        word31 = 18;
        break;

      case 1:
        word31 = 94;
        break;

      case 2:
        word31 = 52;
        break;

      case 3:
        word31 = 88;
        break;

      default:
        word31 = 24;
        break;
      }
      ac[j16] = (char) (ac[j16] ^ word31);
    }

    as[31] = (new String(ac)).intern();
    ac = "T7Z<8j~]68~1C=kf~@=j\u007f-\u000ex".toCharArray();
    for (int l16 = 0, i17 = (ac = ac).length; l16 < i17; l16++) {
      int word32 = 48;
      switch (l16 % 5) {
      case 0:
        word32 = 18;
        break;

      case 1:
        word32 = 94;
        break;

      case 2:
        word32 = 52;
        break;

      case 3:
        word32 = 88;
        break;

      default:
        word32 = 24;
        break;
      }
      ac[l16] = (char) (ac[l16] ^ word32);
    }

    as[32] = (new String(ac)).intern();
    ac = "2*[xlz,Q=8v;W1us2\u0014(ts=Q+".toCharArray();
    for (int j17 = 0, k17 = (ac = ac).length; j17 < k17; j17++) {
      int word33 = 48;
      switch (j17 % 5) {
      case 0:
        word33 = 18;
        break;

      case 1:
        word33 = 94;
        break;

      case 2:
        word33 = 52;
        break;

      case 3:
        word33 = 88;
        break;

      default:
        word33 = 24;
        break;
      }
      ac[j17] = (char) (ac[j17] ^ word33);
    }

    as[33] = (new String(ac)).intern();
    ac = "2?Gxy23] }v~Z-up;Fxq|~X7ow-@xlw,Y+".toCharArray();
    for (int l17 = 0, i18 = (ac = ac).length; l17 < i18; l17++) {
      int word34 = 48;
      switch (l17 % 5) {
      case 0:
        word34 = 18;
        break;

      case 1:
        word34 = 94;
        break;

      case 2:
        word34 = 52;
        break;

      case 3:
        word34 = 88;
        break;

      default:
        word34 = 24;
        break;
      }
      ac[l17] = (char) (ac[l17] ^ word34);
    }

    as[34] = (new String(ac)).intern();
    ac = "2u\u0014 8/~".toCharArray();
    for (int j18 = 0, k18 = (ac = ac).length; j18 < k18; j18++) {
      int word35 = 48;
      switch (j18 % 5) {
      case 0:
        word35 = 18;
        break;

      case 1:
        word35 = 94;
        break;

      case 2:
        word35 = 52;
        break;

      case 3:
        word35 = 88;
        break;

      default:
        word35 = 24;
        break;
      }
      ac[j18] = (char) (ac[j18] ^ word35);
    }

    as[35] = (new String(ac)).intern();
    ac = "".toCharArray();
    for (int l18 = 0, i19 = (ac = ac).length; l18 < i19; l18++) {
      int word36 = 48;
      switch (l18 % 5) {
      case 0:
        word36 = 18;
        break;

      case 1:
        word36 = 94;
        break;

      case 2:
        word36 = 52;
        break;

      case 3:
        word36 = 88;
        break;

      default:
        word36 = 24;
        break;
      }
      ac[l18] = (char) (ac[l18] ^ word36);
    }

    as[36] = (new String(ac)).intern();
    ac = "T7Z<8jd\u0014 7".toCharArray();
    for (int j19 = 0, k19 = (ac = ac).length; j19 < k19; j19++) {
      int word37 = 48;
      switch (j19 % 5) {
      case 0:
        word37 = 18;
        break;

      case 1:
        word37 = 94;
        break;

      case 2:
        word37 = 52;
        break;

      case 3:
        word37 = 88;
        break;

      default:
        word37 = 24;
        break;
      }
      ac[j19] = (char) (ac[j19] ^ word37);
    }

    as[37] = (new String(ac)).intern();
    ac = "".toCharArray();
    for (int l19 = 0, i20 = (ac = ac).length; l19 < i20; l19++) {
      int word38 = 48;
      switch (l19 % 5) {
      case 0:
        word38 = 18;
        break;

      case 1:
        word38 = 94;
        break;

      case 2:
        word38 = 52;
        break;

      case 3:
        word38 = 88;
        break;

      default:
        word38 = 24;
        break;
      }
      ac[l19] = (char) (ac[l19] ^ word38);
    }

    as[38] = (new String(ac)).intern();
    ac = "2?Gxy2.Q*{w0@x0`1A6|2*[x+2:Q;q\u007f?X+1".toCharArray();
    for (int j20 = 0, k20 = (ac = ac).length; j20 < k20; j20++) {
      int word39 = 48;
      switch (j20 % 5) {
      case 0:
        word39 = 18;
        break;

      case 1:
        word39 = 94;
        break;

      case 2:
        word39 = 52;
        break;

      case 3:
        word39 = 88;
        break;

      default:
        word39 = 24;
        break;
      }
      ac[j20] = (char) (ac[j20] ^ word39);
    }

    as[39] = (new String(ac)).intern();
    ac = "7".toCharArray();
    for (int l20 = 0, i21 = (ac = ac).length; l20 < i21; l20++) {
      int word40 = 48;
      switch (l20 % 5) {
      case 0:
        word40 = 18;
        break;

      case 1:
        word40 = 94;
        break;

      case 2:
        word40 = 52;
        break;

      case 3:
        word40 = 88;
        break;

      default:
        word40 = 24;
        break;
      }
      ac[l20] = (char) (ac[l20] ^ word40);
    }

    as[40] = (new String(ac)).intern();
    ac = "2\u0089\u0014".toCharArray();
    for (int j21 = 0, k21 = (ac = ac).length; j21 < k21; j21++) {
      int word41 = 48;
      switch (j21 % 5) {
      case 0:
        word41 = 18;
        break;

      case 1:
        word41 = 94;
        break;

      case 2:
        word41 = 52;
        break;

      case 3:
        word41 = 88;
        break;

      default:
        word41 = 24;
        break;
      }
      ac[j21] = (char) (ac[j21] ^ word41);
    }

    as[41] = (new String(ac)).intern();
    ac = "2?Gxy28F9{f7[68{0\u00144we;G,8f;F5k".toCharArray();
    for (int l21 = 0, i22 = (ac = ac).length; l21 < i22; l21++) {
      int word42 = 48;
      switch (l21 % 5) {
      case 0:
        word42 = 18;
        break;

      case 1:
        word42 = 94;
        break;

      case 2:
        word42 = 52;
        break;

      case 3:
        word42 = 88;
        break;

      default:
        word42 = 24;
        break;
      }
      ac[l21] = (char) (ac[l21] ^ word42);
    }

    as[42] = (new String(ac)).intern();
    ac = "E,],}2?Gxy2:Q;q\u007f?Xx0`1A6|2*[x+2:Q;q\u007f?X+1(~".toCharArray();
    for (int j22 = 0, k22 = (ac = ac).length; j22 < k22; j22++) {
      int word43 = 48;
      switch (j22 % 5) {
      case 0:
        word43 = 18;
        break;

      case 1:
        word43 = 94;
        break;

      case 2:
        word43 = 52;
        break;

      case 3:
        word43 = 88;
        break;

      default:
        word43 = 24;
        break;
      }
      ac[j22] = (char) (ac[j22] ^ word43);
    }

    as[43] = (new String(ac)).intern();
    ac = "21Fx".toCharArray();
    for (int l22 = 0, i23 = (ac = ac).length; l22 < i23; l22++) {
      int word44 = 48;
      switch (l22 % 5) {
      case 0:
        word44 = 18;
        break;

      case 1:
        word44 = 94;
        break;

      case 2:
        word44 = 52;
        break;

      case 3:
        word44 = 88;
        break;

      default:
        word44 = 24;
        break;
      }
      ac[l22] = (char) (ac[l22] ^ word44);
    }

    as[44] = (new String(ac)).intern();
    ac = "E1F38}+@x".toCharArray();
    for (int j23 = 0, k23 = (ac = ac).length; j23 < k23; j23++) {
      int word45 = 48;
      switch (j23 % 5) {
      case 0:
        word45 = 18;
        break;

      case 1:
        word45 = 94;
        break;

      case 2:
        word45 = 52;
        break;

      case 3:
        word45 = 88;
        break;

      default:
        word45 = 24;
        break;
      }
      ac[j23] = (char) (ac[j23] ^ word45);
    }

    as[45] = (new String(ac)).intern();
    strings = as;
  }
}
