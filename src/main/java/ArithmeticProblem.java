/**
 * An exercise consisting of one basic arithmetic problem.
 * 
 */
public class ArithmeticProblem extends Exercise {

    /** constants */
    private final int addition = 0;
    private final int subtraction = 1;
    private final int multiplication = 2;
    private final int division = 3;
    private final int signedAddition = 4;
    private final int signedSubtraction = 5;
    private final int signedMultiplication = 6;
    private final int signedDivision = 7;
    private final int digitLimit = 10;
    private final int digitBound = 10;
    private final int maxProduct = 1000;

    /** difficulty setting of this problem */
    private int difficulty;

    /** the text of this problem */
    private String expression;

    /** the text containing the correct answer to this problem */
    private String answerText;

    /** the correct answer to this problem */
    private double answer;

    public ArithmeticProblem() {
        kindNames = new String[8];
        kindNames[0] = strings[13];
        kindNames[1] = strings[7];
        kindNames[2] = strings[11];
        kindNames[3] = strings[10];
        kindNames[4] = strings[14];
        kindNames[5] = strings[9];
        kindNames[6] = strings[8];
        kindNames[7] = strings[12];
        choices = kindNames;
    }

    public void setLevel(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getAnswer() {
        return answerText;
    }

    public String getQuestion() {
        return formatExpression(expression);
    }

    private String formatExpression(String unformatted) {
        String formatted = "";

        for (int i = 0; i < unformatted.length() - 1; i++) {
            if (unformatted.charAt(i) == '-'
                    && MathUtils.isDigit(unformatted.charAt(i + 1))) {
                formatted += strings[0];
            } else {
                formatted += unformatted.charAt(i);
            }

        }

        formatted += unformatted.charAt(unformatted.length() - 1);

        return formatted;
    }

    public int checkAnswer(String answer) {
        double guess;

        try {
            guess = Double.valueOf(answer).doubleValue();
        } catch (Exception e) {
            return 0;
        }

        if (Math.abs(guess - this.answer) < (Math.pow(10, -3))) {
            return 1;
        } else {
            return -1;
        }
    }

    public String generate(int type) {
        setCurrentKind(type);

        if (type == addition) {
            int firstNumber;
            int secondNumber;
            if (difficulty == 0) {
                firstNumber = MathExercises.getSettings().nextInt(0, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(0, digitBound);
            } else if (difficulty == 1) {
                firstNumber = MathExercises.getSettings().nextInt(0, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(0, digitLimit * digitBound - 1);
            } else {
                firstNumber = MathExercises.getSettings().nextInt(0, digitLimit * digitBound - 1);
                secondNumber = MathExercises.getSettings().nextInt(0, digitLimit * digitBound - 1);
            }

            // randomly orders the two numbers
            if (MathExercises.getSettings().nextDouble() < 0.5) {
                expression = strings[5] + firstNumber + strings[2] + secondNumber + "";
            } else {
                expression = strings[5] + secondNumber + strings[2] + firstNumber + "";
            }

            answer = firstNumber + secondNumber;
            answerText = "" + (firstNumber + secondNumber);
        } else if (type == subtraction) {
            int firstNumber;
            int secondNumber;
            if (difficulty == 0) {
                firstNumber = MathExercises.getSettings().nextInt(0, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(0, digitBound);
            } else if (difficulty == 1) {
                firstNumber = MathExercises.getSettings().nextInt(0, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(0, digitLimit * digitBound - 1);
            } else {
                firstNumber = MathExercises.getSettings().nextInt(0, digitLimit * digitBound - 1);
                secondNumber = MathExercises.getSettings().nextInt(0, digitLimit * digitBound - 1);
            }

            // if result is going to be negative numbers are swapped to avoid
            // negative answers
            if (firstNumber < secondNumber) {
                expression = strings[5] + secondNumber + strings[1] + firstNumber + "";
                answer = secondNumber - firstNumber;
                answerText = "" + (secondNumber - firstNumber);
            } else {
                expression = strings[5] + firstNumber + strings[1] + secondNumber + "";
                answer = firstNumber - secondNumber;
                answerText = "" + (firstNumber - secondNumber);
            }
        } else if (type == multiplication) {
            // guards against products surpassing the max allowed
            int firstNumber;
            int secondNumber;
            if (difficulty == 0) {
                firstNumber = MathExercises.getSettings().nextInt(1, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(1, digitBound);
                expression = strings[5] + firstNumber + " " + (char) 215
                        + " " + secondNumber+ "";
                answer = firstNumber * secondNumber;
                answerText = "" + (firstNumber * secondNumber);
            } else if (difficulty == 1) {
                do {
                    firstNumber = MathExercises.getSettings().nextInt(1, digitBound);
                    secondNumber = MathExercises.getSettings().nextInt(11, digitLimit * digitBound
                            - 1);
                } while (firstNumber * secondNumber > maxProduct);

                // randomly orders the two numbers
                if (MathExercises.getSettings().nextDouble() < 0.5) {
                    expression = strings[5] + firstNumber + " " + (char) 215
                            + " " + secondNumber + "";
                } else {
                    expression = strings[5] + secondNumber + " " + (char) 215
                            + " " + firstNumber + "";
                }
                answer = firstNumber * secondNumber;
                answerText = "" + (firstNumber * secondNumber);
            } else {
                // guards against products surpassing the maximum allowed
                int thirdNumber;
                do {
                    firstNumber = MathExercises.getSettings().nextInt(2, digitBound);
                    secondNumber = MathExercises.getSettings().nextInt(5, digitBound);
                    thirdNumber = MathExercises.getSettings().nextInt(digitBound, 2 * digitBound);
                } while (firstNumber * secondNumber * thirdNumber > maxProduct);

                // randomly displays the product in all possible permutations of
                // the three numbers
                double rand = MathExercises.getSettings().nextDouble();
                if (rand < 1 / (double) 6) {
                    expression = strings[5] + firstNumber + " " + (char) 215 + " "
                            + secondNumber + " " + (char) 215 + " " + thirdNumber
                            + "";
                } else if (rand < 2 / (double) 6) {
                    expression = strings[5] + firstNumber + " " + (char) 215 + " "
                            + thirdNumber + " " + (char) 215 + " " + secondNumber
                            + "";
                } else if (rand < 3 / (double) 6) {
                    expression = strings[5] + secondNumber + " " + (char) 215 + " "
                            + firstNumber + " " + (char) 215 + " " + thirdNumber
                            + "";
                } else if (rand < 4 / (double) 6) {
                    expression = strings[5] + secondNumber + " " + (char) 215 + " "
                            + thirdNumber + " " + (char) 215 + " " + firstNumber
                            + "";
                } else if (rand < 5 / (double) 6) {
                    expression = strings[5] + thirdNumber + " " + (char) 215 + " "
                            + firstNumber + " " + (char) 215 + " " + secondNumber
                            + "";
                } else {
                    expression = strings[5] + thirdNumber + " " + (char) 215 + " "
                            + secondNumber + " " + (char) 215 + " " + firstNumber
                            + "";
                }
                answer = firstNumber * secondNumber * thirdNumber;
                answerText = "" + (firstNumber * secondNumber * thirdNumber);
            }
        } else if (type == division) {
            if (difficulty == 0) {
                int divisor = MathExercises.getSettings().nextInt(2, digitBound);
                int quotient = MathExercises.getSettings().nextInt(2, digitBound);
                expression = strings[5] + (divisor * quotient) + " " + (char) 247 + " "
                        + divisor + "";
                answer = quotient;
                answerText = "" + (quotient);
            } else if (difficulty == 1) {
                if (MathExercises.getSettings().nextDouble() < 0.5) {
                    int divisor = MathExercises.getSettings().nextInt(2, digitBound);
                    int dividend1 = MathExercises.getSettings().nextInt(2, digitBound);
                    int dividend2 = MathExercises.getSettings().nextInt(2, digitBound);
                    int quotient = dividend1 * dividend2;
                    if (MathExercises.getSettings().nextDouble() < 0.5) {
                        expression = strings[6] + (dividend1 * divisor) + " "
                                + (char) 215 + " " + dividend2 + strings[4]
                                + (char) 247 + " " + divisor + "";
                    } else {
                        expression = strings[6] + dividend2 + " "
                                + (char) 215 + " " + (dividend1 * divisor) + strings[4]
                                + (char) 247 + " " + divisor + "";
                    }
                    answer = quotient;
                    answerText = "" + (quotient);
                } else {
                    int divisor = MathExercises.getSettings().nextInt(2, digitBound);
                    int dividend1 = MathExercises.getSettings().nextInt(2, digitBound);
                    int dividend2 = MathExercises.getSettings().nextInt(2, digitBound);
                    int quotient = dividend1 + dividend2;
                    expression = strings[6] + (dividend1 * divisor) + strings[2]
                            + (dividend2 * divisor) + strings[4] + (char) 247 + " "
                            + divisor + "";
                    answer = quotient;
                    answerText = "" + (quotient);
                }
            } else {
                // guards against the dividend surpassing the range allotted to
                // prevent too long problems
                int divisor;
                int quotient;
                do {
                    divisor = MathExercises.getSettings().nextInt(2, digitBound);
                    quotient = MathExercises.getSettings().nextInt(digitBound, digitLimit * digitBound
                            - 1);
                } while (divisor * quotient > maxProduct);
                expression = strings[5] + (divisor * quotient) + " " + (char) 247 + " "
                        + divisor + "";
                answer = quotient;
                answerText = "" + (quotient);
            }
        } else if (type == signedAddition) {
            int firstNumber;
            int secondNumber;
            if (difficulty == 0) {
                firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
            } else if (difficulty == 1) {
                firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                secondNumber = MathExercises.getSettings()
                        .nextInt(-(digitLimit * digitBound - 1), digitLimit * digitBound - 1);
            } else {
                firstNumber = MathExercises.getSettings().nextInt(-(digitLimit * digitBound - 1),
                        digitLimit * digitBound - 1);
                secondNumber = MathExercises.getSettings().nextInt(-(digitLimit * digitBound - 1),
                        digitLimit * digitBound - 1);
            }

            // forms the visual representation of the problem
            String firstNumberDisplay;
            String secondNumberDisplay;
            if (firstNumber < 0) {
                firstNumberDisplay = "(" + firstNumber + ")";
            } else {
                firstNumberDisplay = "" + firstNumber;
            }
            if (secondNumber < 0) {
                secondNumberDisplay = "(" + secondNumber + ")";
            } else {
                secondNumberDisplay = "" + secondNumber;
            }
            if (MathExercises.getSettings().nextDouble() < 0.5) {
                expression = strings[5] + firstNumberDisplay + strings[2]
                        + secondNumberDisplay + "";
            } else {
                expression = strings[5] + secondNumberDisplay + strings[2]
                        + firstNumberDisplay + "";
            }
            answer = firstNumber + secondNumber;
            answerText = "" + (firstNumber + secondNumber);
        } else if (type == signedSubtraction) {
            int firstNumber;
            int secondNumber;
            if (difficulty == 0) {
                firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                secondNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
            } else if (difficulty == 1) {
                firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                secondNumber = MathExercises.getSettings()
                        .nextInt(-(digitLimit * digitBound - 1), digitLimit * digitBound - 1);
            } else {
                firstNumber = MathExercises.getSettings()
                        .nextInt(-(digitLimit * digitBound - 1), digitLimit * digitBound - 1);
                secondNumber = MathExercises.getSettings()
                        .nextInt(-(digitLimit * digitBound - 1), digitLimit * digitBound - 1);
            }

            String firstNumberDisplay;
            String secondNumberDisplay;
            if (firstNumber < 0) {
                firstNumberDisplay = "(" + firstNumber + ")";
            } else {
                firstNumberDisplay = "" + firstNumber;
            }
            if (secondNumber < 0) {
                secondNumberDisplay = "(" + secondNumber + ")";
            } else {
                secondNumberDisplay = "" + secondNumber;
            }

            if (MathExercises.getSettings().nextDouble() < 0.5) {
                expression = strings[5] + firstNumberDisplay + strings[1]
                        + secondNumberDisplay + "";
                answer = firstNumber - secondNumber;
                answerText = "" + (firstNumber - secondNumber);
            } else {
                expression = strings[5] + secondNumberDisplay + strings[1]
                        + firstNumberDisplay + "";
                answer = secondNumber - firstNumber;
                answerText = "" + (secondNumber - firstNumber);
            }
        } else if (type == signedMultiplication) {
            // eliminates -1, 0 and 1 entries to prevent trivial problems
            if (difficulty == 0) {
                int firstNumber;
                int secondNumber;
                do {
                    firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    secondNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                } while (firstNumber == (-1) || firstNumber == 0 || firstNumber == 1
                        || secondNumber == (-1) || secondNumber == 0 || secondNumber == 1);

                String firstNumberDisplay;
                String secondNumberDisplay;
                if (firstNumber < 0) {
                    firstNumberDisplay = "(" + firstNumber + ")";
                } else {
                    firstNumberDisplay = "" + firstNumber;
                }
                if (secondNumber < 0) {
                    secondNumberDisplay = "(" + secondNumber + ")";
                } else {
                    secondNumberDisplay = "" + secondNumber;
                }
                expression = strings[5] + firstNumberDisplay + " " + (char) 215
                        + " " + secondNumberDisplay + "";
                answer = firstNumber * secondNumber;
                answerText = "" + (firstNumber * secondNumber);
            } else if (difficulty == 1) {
                // guards against products surpassing the maximum allowed
                // also randomizes the order of the two numbers
                int firstNumber;
                int secondNumber;
                do {
                    firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    if (MathExercises.getSettings().nextDouble() < 0.5) {
                        secondNumber = MathExercises.getSettings()
                                .nextInt(-(digitLimit * digitBound - 1), -digitBound - 1);
                    } else {
                        secondNumber = MathExercises.getSettings().nextInt(digitBound + 1,
                                digitLimit * digitBound - 1);
                    }
                } while (firstNumber == (-1) || firstNumber == 0 || firstNumber == 1
                        || secondNumber == (-1) || secondNumber == 0 || secondNumber == 1
                        || firstNumber * secondNumber > maxProduct);

                String firstNumberDisplay;
                String secondNumberDisplay;
                if (firstNumber < 0) {
                    firstNumberDisplay = "(" + firstNumber + ")";
                } else {
                    firstNumberDisplay = "" + firstNumber;
                }
                if (secondNumber < 0) {
                    secondNumberDisplay = "(" + secondNumber + ")";
                } else {
                    secondNumberDisplay = "" + secondNumber;
                }
                if (MathExercises.getSettings().nextDouble() < 0.5) {
                    expression = strings[5] + firstNumberDisplay + " " + (char) 215
                            + " " + secondNumberDisplay + "";
                } else {
                    expression = strings[5] + secondNumberDisplay + " " + (char) 215
                            + " " + firstNumberDisplay + "";
                }
                answer = firstNumber * secondNumber;
                answerText = "" + (firstNumber * secondNumber);
            } else {
                // eliminates trivial entries and guards against products surpassing
                // maximum allowed. also randomizes permutations of variables
                int firstNumber;
                int secondNumber;
                int thirdNumber;
                do {
                    firstNumber = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    if (MathExercises.getSettings().nextDouble() < 0.5) {
                        secondNumber = MathExercises.getSettings().nextInt(-digitBound, -digitBound / 2);
                    } else {
                        secondNumber =  MathExercises.getSettings().nextInt(digitBound / 2, digitBound);
                    }
                    if (MathExercises.getSettings().nextDouble() < 0.5) {
                        thirdNumber = MathExercises.getSettings().nextInt(-2 * digitBound, -digitBound - 1);
                    } else {
                        thirdNumber = MathExercises.getSettings().nextInt(digitBound + 1, 2 * digitBound);
                    }
                } while (firstNumber == (-1) || firstNumber == 0 || firstNumber == 1
                        || secondNumber == (-1) || secondNumber == 0 || secondNumber == 1
                        || thirdNumber == (-1) || thirdNumber == 0 || thirdNumber == 1
                        || firstNumber * secondNumber * thirdNumber > maxProduct);

                String firstNumberDisplay;
                String secondNumberDisplay;
                String thirdNumberDisplay;
                if (firstNumber < 0) {
                    firstNumberDisplay = "(" + firstNumber + ")";
                } else {
                    firstNumberDisplay = "" + firstNumber;
                }
                if (secondNumber < 0) {
                    secondNumberDisplay = "(" + secondNumber + ")";
                } else {
                    secondNumberDisplay = "" + secondNumber;
                }
                if (thirdNumber < 0) {
                    thirdNumberDisplay = "(" + thirdNumber + ")";
                } else {
                    thirdNumberDisplay = "" + thirdNumber;
                }

                // randomly displays all permutations of the three numbers
                double rand = MathExercises.getSettings().nextDouble();
                if (rand < 1 / (double) 6) {
                    expression = strings[5] + firstNumberDisplay + " " + (char) 215
                            + " " + secondNumberDisplay + " " + (char) 215 + " "
                            + thirdNumberDisplay + "";
                } else if (rand < 2 / (double) 6) {
                    expression = strings[5] + firstNumberDisplay + " " + (char) 215
                            + " " + thirdNumberDisplay + " " + (char) 215 + " "
                            + secondNumberDisplay + "";
                } else if (rand < 3 / (double) 6) {
                    expression = strings[5] + secondNumberDisplay + " " + (char) 215
                            + " " + firstNumberDisplay + " " + (char) 215 + " "
                            + thirdNumberDisplay + "";
                } else if (rand < 4 / (double) 6) {
                    expression = strings[5] + secondNumberDisplay + " " + (char) 215
                            + " " + thirdNumberDisplay + " " + (char) 215 + " "
                            + firstNumberDisplay + "";
                } else if (rand < 5 / (double) 6) {
                    expression = strings[5] + thirdNumberDisplay + " " + (char) 215
                            + " " + firstNumberDisplay + " " + (char) 215 + " "
                            + secondNumberDisplay + "";
                } else {
                    expression = strings[5] + thirdNumberDisplay + " " + (char) 215
                            + " " + secondNumberDisplay + " " + (char) 215 + " "
                            + firstNumberDisplay + "";
                }

                answer = firstNumber * secondNumber * thirdNumber;
                answerText = "" + (firstNumber * secondNumber * thirdNumber);
            }
        } else if (type == signedDivision) {
            if (difficulty == 0) {
                // eliminates trivial entries
                int divisor;
                int quotient;
                do {
                    divisor = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    quotient = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                } while (divisor == (-1) || divisor == 0 || divisor == 1
                        || quotient == (-1) || quotient == 0 || quotient == 1);

                String divisorDisplay;
                String productDisplay;
                if (divisor < 0) {
                    divisorDisplay = "(" + divisor + ")";
                } else {
                    divisorDisplay = "" + divisor;
                }
                if (divisor * quotient < 0) {
                    productDisplay = "(" + divisor * quotient + ")";
                } else {
                    productDisplay = "" + divisor * quotient;
                }
                expression = strings[5] + (productDisplay) + " " + (char) 247 + " "
                        + divisorDisplay + "";
                answer = quotient;
                answerText = "" + (quotient);
            } else if (difficulty == 1) {
                // eliminates trivial entries
                int divisor;
                int dividend1;
                int dividend2;
                do {
                    divisor = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    dividend1 = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    dividend2 = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                } while (divisor == (-1) || divisor == 0 || divisor == 1
                        || dividend1 == (-1) || dividend1 == 0 || dividend1 == 1
                        || dividend2 == (-1) || dividend2 == 0 || dividend2 == 1);

                if (MathExercises.getSettings().nextDouble() < 0.5) {
                    String firstNumberDisplay;
                    String secondNumberDisplay;
                    String thirdNumberDisplay;
                    if (dividend1 * divisor < 0) {
                        firstNumberDisplay = "(" + dividend1 * divisor + ")";
                    } else {
                        firstNumberDisplay = "" + dividend1 * divisor;
                    }
                    if (dividend2 < 0) {
                        secondNumberDisplay = "(" + dividend2 + ")";
                    } else {
                        secondNumberDisplay = "" + dividend2;
                    }
                    if (divisor < 0) {
                        thirdNumberDisplay = "(" + divisor + ")";
                    } else {
                        thirdNumberDisplay = "" + divisor;
                    }

                    if (MathExercises.getSettings().nextDouble() < 0.5) {
                        expression = strings[6] + firstNumberDisplay + " " + (char) 215
                                + " " + secondNumberDisplay + strings[4] + (char) 247 + " "
                                + thirdNumberDisplay + "";
                    } else {
                        expression = strings[6] + secondNumberDisplay + " " + (char) 215
                                + " " + firstNumberDisplay + strings[4] + (char) 247 + " "
                                + thirdNumberDisplay + "";
                    }

                    int quotient = dividend1 * dividend2;
                    answer = quotient;
                    answerText = "" + (quotient);
                } else {
                    String dividend1Display;
                    String dividend2Display;
                    String divisorDisplay;
                    if (dividend1 * divisor < 0) {
                        dividend1Display = "(" + dividend1 * divisor + ")";
                    } else {
                        dividend1Display = "" + dividend1 * divisor;
                    }
                    if (dividend2 * divisor < 0) {
                        dividend2Display = "(" + dividend2 * divisor + ")";
                    } else {
                        dividend2Display = "" + dividend2 * divisor;
                    }
                    if (divisor < 0) {
                        divisorDisplay = "(" + divisor + ")";
                    } else {
                        divisorDisplay = "" + divisor;
                    }

                    expression = strings[6] + (dividend1Display) + strings[2]
                            + (dividend2Display) + strings[4] + (char) 247 + " "
                            + divisorDisplay + "";
                    int quotient = dividend1 + dividend2;
                    answer = quotient;
                    answerText = "" + (quotient);
                }
            } else {
                // guards against products surpassing the maximum allowed
                // also eliminates trivial entries
                // randomizes the sign of the larger factor
                int divisor;
                int quotient;
                do {
                    divisor = MathExercises.getSettings().nextInt(-digitBound, digitBound);
                    if (MathExercises.getSettings().nextDouble() < 0.5) {
                        quotient = MathExercises.getSettings().nextInt(-(digitLimit * digitBound - 1), -digitBound);
                    } else {
                        quotient = MathExercises.getSettings().nextInt(digitBound, digitLimit * digitBound - 1);
                    }
                } while (divisor == (-1) || divisor == 0 || divisor == 1
                        || quotient == (-1) || quotient == 0 || quotient == 1
                        || divisor * quotient > maxProduct);
                String divisorDisplay;
                String productDisplay;
                if (divisor < 0) {
                    divisorDisplay = "(" + divisor + ")";
                } else {
                    divisorDisplay = "" + divisor;
                }
                if (divisor * quotient < 0) {
                    productDisplay = "(" + divisor * quotient + ")";
                } else {
                    productDisplay = "" + divisor * quotient;
                }

                expression = strings[5] + (productDisplay) + " " + (char) 247 + " "
                        + divisorDisplay + "";
                answer = quotient;
                answerText = "" + (quotient);
            }
        } else {
            System.err.println(strings[3]);
            expression = " ";
        }
        status = 0;
        return formatExpression(expression);
    }

    private static final String[] strings;

    static {
        String[] encoded = {
            "\u2258", "jOC", "jIC", "\u001f\f\b\u0019*=\fC\u00077%\u0000\u000f\u0012(j\u0016\u001a\u0007 ", "cB", "\t\u0003\u000f\u00140&\u0003\u0017\u0012\u007fj", "\t\u0003\u000f\u00140&\u0003\u0017\u0012\u007fjJ", "\u0019\u0017\u0001\u00037+\u0001\u0017\u001e*$", "\u0019\u000b\u0004\u0019 .B\u000e\u0002)>\u000b\u0013\u001b,)\u0003\u0017\u001e*$", "\u0019\u000b\u0004\u0019 .B\u0010\u0002'>\u0010\u0002\u00141#\r\r", "\u000e\u000b\u0015\u001e6#\r\r", "\u0007\u0017\u000f\u0003,:\u000e\n\u0014$>\u000b\f\u0019", "\u0019\u000b\u0004\u0019 .B\u0007\u001e3#\u0011\n\u0018+", "\u000b\u0006\u0007\u001e1#\r\r", "\u0019\u000b\u0004\u0019 .B\u0002\u0013!#\u0016\n\u0018+"
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;
    }

    /** restores a stored text by XOR with a repeating five-value key */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
