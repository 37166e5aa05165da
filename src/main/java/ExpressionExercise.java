import java.util.Vector;

public class ExpressionExercise
    extends Exercise
{
    private static final String
    messages[] =
    {
        decodeString(decodeChars("\b\u001e9CAwL?DZ>L.TC?\t8_Z\"\u0002kOR#\u0002$X\u0013/\tkO\\ \u001c>XV)Vk")),
        decodeString(decodeChars("\b\u001e9CAwL?DZ>L;CD(\u001ekIK=\u001e._@$\u0003%\fP,\u0002%CGm\u000e.\fP\"\u0001;YG(\bq\f")),
        decodeString(decodeChars("\u000f\u0019\"@W$\u0002,\fG4\u001c.\f")),
        decodeString(decodeChars("\u001d\r9I]9\u0004._V>Vk")),
        decodeString(decodeChars("\u0003\u0003kO_\"\u001f\"BTm\u001c*^V#\u0018#I@$\u001fkX\\m\u001e*E@(L?C\u0013,L;CD(\u001e")),
        decodeString(decodeChars("wL")),
        decodeString(decodeChars("\u001c\u0019._G$\u0003%\fG4\u001c.\f")),
        decodeString(decodeChars("\u000e\r%B\\9L9IR)Vk")),
        decodeString(decodeChars("\u001e\u0000$X\u0013")),
        decodeString(decodeChars("\u0013\u0017")),
        decodeString(decodeChars("\u0003")),
        decodeString(decodeChars("\u0000\u00039I\u0013.\u0000$_Z#\u000bkX[,\u0002kCC(\u0002\"BTm\u001c*^V#\u0018#I@(\u001f")),
        decodeString(decodeChars("\u001b\r'YVwL")),
        decodeString(decodeChars("m\u00bbk")),
        decodeString(decodeChars("\u001e\u001c*OZ#\u000bkX[(L$\\V?\r?CA>L$J\u0013")),
        decodeString(decodeChars("^")),
        decodeString(decodeChars("m\u009bk"))
    };
    private String lastQuestion;
    private int level;
    private String expression;
    public final int ONE = 1;
    public final int ZERO = 0;
    public final int NONE = -1;

    int mode;

    private double value;
    public static final String[] topicNames;

    static
    {
        topicNames = (new String[] {
            decodeString(decodeChars("\u000f\r8EPm\u0003;IA,\u0018\"C]>")), decodeString(decodeChars("\u001d\u0003<IA>")), decodeString(decodeChars("\u001d\r9I]9\u0004._V>"))
        });
    }

    public ExpressionExercise()
    {
        super();
        lastQuestion = "";
        mode = 1;
        typeNames = new String[topicNames.length];
        for(int i = 0; i < typeNames.length; i++)
            typeNames[i] = topicNames[i];
        choices = typeNames;

        level = 0;
        mode = 1;
        forcedType = -1;
    }

    public void setLevel(int i)
    {
        level = i;
    }

    public String getAnswer()
    {
        return NumberFormatter.formatNumber(value, 3);
    }

    public String getQuestion()
    {
        return expression;
    }

    private void setValue(double d)
    {
        value = Math.round(d * 1000D) / 1000D;
        if(debug)
            System.out.println((new StringBuffer()).append(messages[12]).append(value).toString());
    }

    public int checkAnswer(String s)
    {
        double d = 0.0D;
        try
        {
            d = (new Double(s.trim())).doubleValue();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return 0;
        }
        if(Math.abs(d - value) < 1.0E-006D)
            return 1;
        else
            return -1;
    }

    public String generate(boolean options[])
    {
        int category = -1;
        if(!options[1] && !options[2])
            category = 0;
        if(options[1] && !options[2])
            category = 1;
        if(!options[1] && options[2])
            category = 2;
        if(options[1] && options[2])
            category = 3;
        int type = 4 * level + category;
        int operandCount = Math.max(3, level + 2);
        int maxParens = operandCount - 2;
        if(forcedType >= 0)
            type = forcedType;
        if(debug)
            System.out.println((new StringBuffer()).append(messages[6]).append(type).toString());
        counter = 0;
        setCategory(category);
        do
        {
            expression = "";
            if(debug)
                System.out.println((new StringBuffer()).append(messages[2]).append(type).toString());
            if(type % 4 == 0)
            {
                String s;
                do
                {
                    s = (new StringBuffer()).append(randomOperand(level)).append(randomOperator()).append(randomOperand(level)).append(randomOperator()).append(randomOperand(level)).toString();
                    if(level > 1)
                        s = (new StringBuffer()).append(s).append(randomOperator()).append(randomOperand(level)).toString();
                    if(level > 2)
                        s = (new StringBuffer()).append(s).append(randomOperator()).append(randomOperand(level)).toString();
                    Object parsed = null;
                    ExpressionEvaluator evaluator;
                    try
                    {
                        evaluator = new ExpressionEvaluator(s);
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                        expression = (new StringBuffer()).append(messages[0]).append(s).toString();
                        System.out.println((new StringBuffer()).append(messages[7]).append(s).toString());
                        return expression;
                    }
                    expression = spaceOperators(s);
                    setValue(evaluator.evaluate(0.0D));
                } while(shouldRetry(level, s));
            }
            if(type % 4 == 1)
            {
                String s;
                do
                {
                    int powerPos = MathExercises.getSettings().nextInt(0, operandCount - 1);
                    s = "";
                    int pos = 0;
                    do
                    {
                        if(pos < operandCount)
                        {
                            if(pos == powerPos)
                                s = (new StringBuffer()).append(s).append(randomOperand(level)).append("^").append(randomDigit(level)).toString();
                            else
                                s = (new StringBuffer()).append(s).append(randomOperand(level)).toString();
                            if(pos < operandCount - 1)
                                s = (new StringBuffer()).append(s).append(randomOperator()).toString();
                        } else
                        {
                            Object parsed = null;
                            ExpressionEvaluator evaluator;
                            try
                            {
                                evaluator = new ExpressionEvaluator(s);
                            }
                            catch(Exception exception)
                            {
                                exception.printStackTrace();
                                expression = (new StringBuffer()).append(messages[1]).append(s).toString();
                                System.out.println((new StringBuffer()).append(messages[7]).append(s).toString());
                                return expression;
                            }
                            expression = spaceOperators(s);
                            setValue(evaluator.evaluate(0.0D));
                            break;
                        }
                        pos++;
                    } while(true);
                } while(shouldRetry(level, s));
            }
            if(type % 4 == 2)
            {
                String s;
                do
                {
                    String raw = "";
                    int parenCount = MathExercises.getSettings().nextInt(1, maxParens);
                    boolean opened[] = new boolean[operandCount - 1];
                    for(int placed = 0; placed < parenCount; placed++)
                    {
                        int slot = -1;
                        do
                            slot = MathExercises.getSettings().nextInt(0, opened.length - 1);
                        while(opened[slot]);
                        opened[slot] = true;
                    }

                    // next slot that may open a group
                    int next = 0;
                    for(int pos = 0; pos < operandCount;)
                    {
                        if(next < opened.length && opened[next])
                        {
                            while(next < opened.length && opened[next])
                            {
                                raw = (new StringBuffer()).append(raw).append("(").toString();
                                next++;
                            }
                        } else
                        {
                            next = Math.max(pos + 1, next + 1);
                        }
                        raw = (new StringBuffer()).append(raw).append(randomOperand(level)).toString();
                        if(pos > 0 && opened[pos - 1])
                            raw = (new StringBuffer()).append(raw).append(")").toString();
                        if(pos < operandCount - 1)
                            raw = (new StringBuffer()).append(raw).append(randomOperator()).toString();
                        pos++;
                    }

                    s = balanceParentheses(raw);
                    Object parsed = null;
                    ExpressionEvaluator evaluator;
                    try
                    {
                        evaluator = new ExpressionEvaluator(s);
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                        expression = (new StringBuffer()).append(messages[0]).append(s).toString();
                        System.out.println((new StringBuffer()).append(messages[7]).append(s).toString());
                        System.out.println((new StringBuffer()).append(messages[3]).append(parenCount).toString());
                        for(int k = 0; k < opened.length; k++)
                            System.out.println((new StringBuffer()).append(messages[8]).append(k).append(messages[5]).append(opened[k]).toString());

                        return expression;
                    }
                    expression = spaceOperators(s);
                    setValue(evaluator.evaluate(0.0D));
                } while(shouldRetry(level, s));
            }
            if(type % 4 == 3)
            {
                String s;
                do
                {
                    int powerPos = MathExercises.getSettings().nextInt(0, operandCount - 1);
                    boolean powerOnGroup = false;
                    if(type == 15)
                    {
                        powerOnGroup = MathExercises.getSettings().nextDouble() > 0.5D;
                    }
                    String raw = "";
                    int parenCount = MathExercises.getSettings().nextInt(1, maxParens);
                    boolean opened[] = new boolean[operandCount - 1];
                    for(int placed = 0; placed < parenCount; placed++)
                    {
                        int slot = -1;
                        do
                            slot = MathExercises.getSettings().nextInt(0, opened.length - 1);
                        while(opened[slot]);
                        opened[slot] = true;
                    }

                    // next slot that may open a group
                    int next = 0;
                    for(int pos = 0; pos < operandCount;)
                    {
                        if(next < opened.length && opened[next])
                        {
                            while(next < opened.length && opened[next])
                            {
                                raw = (new StringBuffer()).append(raw).append("(").toString();
                                next++;
                            }
                        } else
                        {
                            next = Math.max(pos + 1, next + 1);
                        }
                        raw = (new StringBuffer()).append(raw).append(randomOperand(level)).toString();
                        if(!powerOnGroup && pos == powerPos)
                            raw = (new StringBuffer()).append(raw).append("^").append(randomDigit(level)).toString();
                        if(pos > 0 && opened[pos - 1])
                            raw = (new StringBuffer()).append(raw).append(")").toString();
                        if(pos < operandCount - 1)
                            raw = (new StringBuffer()).append(raw).append(randomOperator()).toString();
                        pos++;
                    }

                    s = balanceParentheses(raw);
                    if(powerOnGroup && s.indexOf('^') == -1)
                    {
                        int closing = findClosingParen(s);
                        if(closing != -1)
                        {
                            s = (new StringBuffer()).append(s.substring(0, closing + 1)).append("^").append(randomDigit(level)).append(s.substring(closing + 1, s.length())).toString();
                        } else
                        {
                            System.out.println(messages[4]);
                        }
                    }
                    Object parsed = null;
                    ExpressionEvaluator evaluator;
                    try
                    {
                        evaluator = new ExpressionEvaluator(s);
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                        expression = (new StringBuffer()).append(messages[0]).append(s).toString();
                        System.out.println((new StringBuffer()).append(messages[7]).append(s).toString());
                        System.out.println((new StringBuffer()).append(messages[3]).append(parenCount).toString());
                        for(int k = 0; k < opened.length; k++)
                            System.out.println((new StringBuffer()).append(messages[8]).append(k).append(messages[5]).append(opened[k]).toString());

                        return expression;
                    }
                    expression = spaceOperators(s);
                    setValue(evaluator.evaluate(0.0D));
                } while(shouldRetry(level, s));
            }
        } while(expression.equals(lastQuestion));
        lastQuestion = new String(expression);
        return expression;
    }

    private int findClosingParen(String s)
    {
        Vector vector = new Vector();
        int i = 0;
        while(i < s.length()) 
        {
            if(s.charAt(i) == ')')
                vector.addElement(new Integer(i));
            i++;
        }
        if(vector.size() > 0)
            return ((Integer)vector.elementAt(MathExercises.getSettings().nextInt(0, vector.size() - 1))).intValue();
        else
            return -1;
    }

    private static String balanceParentheses(String s)
    {
        int i = 0;
        int j = 0;
        int k = 0;
        do
        {
            if(k >= s.length())
                break;
            char c = s.charAt(k);
            if(c == '(')
                i++;
            if(c == ')')
                j++;
            k++;
        } while(true);
        int l = i - j;
        if(l < 0)
        {
            System.out.println(messages[11]);
            return s;
        }
        String result = s;
        for(int n = 0; n < l; n++)
            result = (new StringBuffer()).append(result).append(")").toString();

        return result;
    }

    private String spaceOperators(String s)
    {
        if(debug)
            System.out.println((new StringBuffer()).append(messages[14]).append(s).toString());
        String result = messages[15];
        int i = 0;
        while(i < s.length()) 
        {
            char c = s.charAt(i);
            if(isOperator(c))
            {
                if(c == '*')
                    result = (new StringBuffer()).append(result).append(messages[13]).toString();
                else
                if(c == '/')
                    result = (new StringBuffer()).append(result).append(messages[16]).toString();
                else
                    result = (new StringBuffer()).append(result).append(" ").append(c).append(" ").toString();
            } else
            if(c == ')')
            {
                result = (new StringBuffer()).append(result).append(c).append(" ").toString();
            } else
            if(c == '^')
            {
                char exponentStart = s.charAt(i + 1);
                if(exponentStart == '(')
                {
                    int j = s.indexOf(')', i + 1);
                    result = (new StringBuffer()).append(result).append(wrapExponent(s.substring(i + 1, j + 1))).toString();
                    i = j;
                } else
                {
                    result = (new StringBuffer()).append(result).append(wrapExponent((new StringBuffer()).append("").append(exponentStart).toString())).toString();
                    i++;
                }
            } else
            {
                result = (new StringBuffer()).append(result).append(c).toString();
            }
            i++;
        }
        return (new StringBuffer()).append(result).append("").toString();
    }

    private boolean isOperator(char c)
    {
        return c == '+' || c == '-' || c == '*' || c == '/';
    }

    private char randomOperator()
    {
        switch(MathExercises.getSettings().nextInt(1, 4))
        {
        case 1: // '\001'
            return '+';

        case 2: // '\002'
            return '-';

        case 3: // '\003'
            return '*';

        case 4: // '\004'
            return '/';
        }
        return '+';
    }

    private String randomOperand(int i)
    {
        if(i < 2)
            return (new StringBuffer()).append("").append(MathExercises.getSettings().nextInt(1, 9)).toString();
        int j;
        int l = 0;
        do
            j = MathExercises.getSettings().nextInt(-9, 9);
        while(j == 0);
        return (new StringBuffer()).append("").append(j).toString();
    }

    private String randomDigit(int i)
    {
        int j = i >= 2 ? 0 : 1;
        int k = MathExercises.getSettings().nextInt(j, 4);
        return (new StringBuffer()).append("").append(k).toString();
    }

    private boolean shouldRetry(int level, String s)
    {
        boolean valid = true;
        try
        {
            new ExpressionEvaluator(s).validate(0.0D);
        }
        catch(EvalFailure evalfailure)
        {
            valid = false;
        }
        catch(SyntaxFailure syntaxfailure)
        {
            valid = false;
        }
        if(level > 1)
            return !valid;
        if(level == 0)
            return !MathUtils.isNonNegativeInteger(value) || !MathUtils.isWellFormed(s) || !valid;
        else
            return !MathUtils.isInteger(value) || !valid;
    }

    private String wrapExponent(String s)
    {
        return (new StringBuffer()).append(messages[9]).append(s).append(messages[10]).toString();
    }

    private static char[] decodeChars(String obfuscated)
    {
        char dataInChars[] = obfuscated.toCharArray();
        if(dataInChars.length < 2)
            dataInChars[0] = (char)(dataInChars[0] ^ 0x33);
        return dataInChars;
    }

    private static String decodeString(char decode[])
    {
        int i = decode.length;
        for(int j = 0; i > j; ++j)
        {
            int m = 51;
            switch(j % 5)
            {
                case 0: // '\0'
                    m = 77;
                    break;

                case 1: // '\001'
                    m = 108;
                    break;

                case 2: // '\002'
                    m = 75;
                    break;

                case 3: // '\003'
                    m = 44;
                    break;

                default:
                    m = 51;
                    break;
            }
            decode[j] ^= m;
        }

        return (new String(decode)).intern();
    }
}
