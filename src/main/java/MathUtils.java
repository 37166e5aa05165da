public class MathUtils {

    public static double clampNonNegative(double x) {
        if (x <= 0) {
            return 0.0;
        }
        return x;
    }

    public static double sign(double x) {

        if (Math.abs(x) < 0.0000000001) {
            return 0.0;
        }

        return ((x <= 0.0) ? -1.0 : 1.0);
    }

    public static double unitStep(double x) {

        if (x <= 0.0) {
            return 0.0;
        }

        return 1.0;
    }

    // searches downward from the second operand's magnitude for a common divisor
    public static int gcd(int a, int b) {
        int num1, num2;
        if (b > a) {
            num1 = b;
            num2 = a;
            if (flag != 0) {
                num1 = a;
                num2 = b;
            }
        }
        else {
            num1 = a;
            num2 = b;
        }

        int gcd = 1;

        for (int k = Math.abs(num2); k >= 2; --k) {
            if (num2 % k == 0 && num1 % k == 0) {
                gcd = k;
                if (flag == 0) {
                    break;
                }
            }
            if (flag != 0) {
                break;
            }
        }

        return gcd;
    }

    public static long gcd(long a, long b) {

        long num1, num2;
        if (b > a) {
            num1 = b;
            num2 = a;
            if (flag != 0) {
                num1 = a;
                num2 = b;
            }
        }
        else {
            num1 = a;
            num2 = b;
        }

        long gcd = 1;
        for (long k = Math.abs(num2); k >= 2; --k) {
            if (num2 % k == 0 && num1 % k == 0) {
                gcd = k;
                if (flag == 0) {
                    break;
                }
            }
            if (flag != 0) {
                break;
            }
        }

        return gcd;
    }

    public static int lcm(int a, int b) {

        return a * b / gcd(a, b);
    }

    public static long lcm(long a, long b) {

        return a * b / gcd(a, b);
    }

    public static boolean isDivisible(int a, int b) {

        if (b == 0) {
            return a == 0;
        }

        return a % b == 0;
    }

    public static Fraction toFraction(double num, int d) throws
        FractionException {
        boolean altMode = flag != 0;

        int actual = 0;

        int dmax = 8; // maximum allowable

        String m_num = new Double(num).toString();

        // count the decimal places of the textual form
        parse: {
            if (m_num.indexOf('.') != -1) {

                if (NumberFormatter.findExponent(m_num) == -1) {
                    actual = m_num.length() - m_num.indexOf('.') - 1;
                    if (!altMode) {
                        break parse;
                    }
                }

                int exponent =
                    Integer.parseInt(m_num.substring(NumberFormatter.findExponent(
                                                         m_num) + 1,
                                                     m_num.length()));

                if (exponent < 0) {
                    actual = Math.abs(exponent) +
                        (NumberFormatter.findExponent(m_num) - m_num.indexOf('.') - 1);
                    m_num = NumberFormatter.expandExponent(m_num);
                    if (!altMode) {
                        break parse;
                    }
                }

                m_num = NumberFormatter.expandExponent(m_num);

                if (m_num.indexOf('.') != -1) {
                    break parse;
                }
                m_num += messages[4];
                if (!altMode) {
                    break parse;
                }
            }
            m_num += messages[4];
        }

        if (d > actual) {
            throw new FractionException(messages[5]);
        }

        if (actual > dmax) {
            throw new FractionException(messages[2] + dmax + messages[7]);
        }

        int delta = actual - d;

        String first_part = m_num.substring(0, m_num.length() - d);

        if (! isDigit(first_part.charAt(first_part.length() - 1))) {
            first_part = first_part + "";
        }

        double numerator;
        try {
            numerator = new Double(first_part).doubleValue();
        }
        catch (NumberFormatException x) {
            System.out.println(messages[1] + first_part);
            throw new FractionException(messages[1] + first_part);
        }

        Fraction fixedPart = new Fraction(Math.round(numerator * Math.pow(10,
                                                                    delta)),
                                    Math.round(Math.pow(10, delta)));

        fixedPart.reduce();

        String decimal_num = messages[6];

        Fraction repeatingPart;

        if (d != 0) {
            double decimal;
            long nines;
            int i;

            try {
                decimal_num = m_num.substring(m_num.length() -
                                              d,
                                              m_num.length());
                decimal = new Double(decimal_num).doubleValue();
                nines = 0;
                i = 0;
            }
            catch (NumberFormatException x) {
                System.out.println(messages[3] + decimal_num);
                throw new FractionException(messages[3] + decimal_num);
            }

            // denominator made of d nines
            while (i < d) {
                nines *= 10;
                nines += 9;
                i++;
                if (altMode) {
                    break;
                }
            }

            repeatingPart = new Fraction(Math.round(decimal),
                               nines * Math.round(Math.pow(10, delta)));
            repeatingPart.reduce();

            if (!altMode) {
                return (repeatingPart.getNumerator() > 0) ? add(fixedPart, repeatingPart) : fixedPart;
            }
        }

        repeatingPart = new Fraction(0L, 1L);
        return (repeatingPart.getNumerator() > 0) ? add(fixedPart, repeatingPart) : fixedPart;
    }

    public static Fraction add(Fraction m1, Fraction m2, boolean reduce) {
        Fraction result;
        long num;
        long den;

        den = lcm(m1.getDenominator(), m2.getDenominator());

        // a/b = a*e / b*e and c/d = c*f / d*f such that b*e = d*f = LCM(b,d)

        long e = den / m1.getDenominator();
        long f = den / m2.getDenominator();

        num = m1.getNumerator() * e +
            m2.getNumerator() * f;

        result = new Fraction(num, den);

        if (reduce) {
            result.reduce();
        }

        return result;
    }

    public static Fraction add(Fraction m1, Fraction m2) {
        return add(m1, m2, true);
    }

    public static Fraction subtract(Fraction m1, Fraction m2) {
        // a/b - c/d : (a/b + (-1 * c/d))
        return add(m1, new Fraction((-1L) * m2.getNumerator(),
                                    m2.getDenominator()));
    }

    public static Fraction multiply(Fraction m1, Fraction m2) {
        Fraction result = new Fraction(m1.getNumerator() *
                                       m2.getNumerator(),
                                       m1.getDenominator() *
                                       m2.getDenominator());
        result.reduce();
        return result;
    }

    public static Fraction divide(Fraction m1, Fraction m2) {
        Fraction result = new Fraction(m1.getNumerator() *
                                       m2.getDenominator(),
                                       m1.getDenominator() *
                                       m2.getNumerator());
        result.reduce();
        return result;
    }

    public static boolean isDigit(char c) {
        return c == '0' ||
            c == '1' ||
            c == '2' ||
            c == '3' ||
            c == '4' ||
            c == '5' ||
            c == '6' ||
            c == '7' ||
            c == '8' ||
            c == '9';
    }

    public static boolean isInteger(double x) {

        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return false;
        }

        double r = Math.round(x);
        double diff = x - r;

        return (Math.abs(diff) < 0.000000001);
    }

    public static boolean isNonNegativeInteger(double x) {

        return isInteger(x) && (x > -0.001);
    }

    public static boolean isWellFormed(String str) {
        boolean altMode = flag != 0;

        str = NumberFormatter.insertImplicitParens(NumberFormatter.stripSpaces(str));

        boolean evaluable = true;

        // every operand around '-' and '/' must evaluate to a non-negative integer
        char c;
        for (int i = 0; i < str.length(); i++) {
            c = str.charAt(i);

            check: {
                if ((c == '-') || (c == '/')) {
                    if (i == 0 || i == str.length() - 1) {
                        return false; // an operand is missing
                    }
                    if (isDigit(str.charAt(i - 1))) {
                        if (isDigit(str.charAt(i + 1))) {
                            evaluable = isEvaluable(str.substring(i - 1, i + 2));
                            if (!altMode) {
                                break check;
                            }
                        }
                        evaluable = isEvaluable(str.substring(i - 1,
                                                         NumberFormatter.findMatchingParen(str,
                                                                         i + 1, 0) + 1));
                        if (!altMode) {
                            break check;
                        }
                    }

                    if (isDigit(str.charAt(i + 1))) {
                        evaluable = isEvaluable(str.substring(NumberFormatter.findMatchingParen(str,
                                                                         i - 1, 1),
                                                         i + 2));
                        if (altMode) {
                            evaluable = isEvaluable(str.substring(NumberFormatter.findMatchingParen(str,
                                                                             i - 1, 1),
                                                             NumberFormatter.findMatchingParen(str,
                                                                     i + 1, 0) + 1));
                        }
                    }
                    else {
                        evaluable = isEvaluable(str.substring(NumberFormatter.findMatchingParen(str,
                                                                         i - 1, 1),
                                                         NumberFormatter.findMatchingParen(str,
                                                                 i + 1, 0) + 1));
                    }
                }
            }

            if (! evaluable) {
                return false;
            }
            if (altMode) {
                break;
            }
        }
        return true;
    }

    protected static boolean isEvaluable(String str) {
        boolean altMode = flag != 0;

        double eval;

        // evaluate innermost parentheses first, substituting their values
        while (str.indexOf('(') != -1) {
            int i = str.lastIndexOf('(');
            int j = str.indexOf(')', i);
            String inner = str.substring(i + 1, j);
            ExpressionEvaluator ee;
            try {
                ee = new ExpressionEvaluator(inner);
            }
            catch (EvalFailure x) {
                System.out.println(messages[0]);
                return false;
            }

            try {
                eval = ee.evaluate(0.0);
            }
            catch (Exception x) {
                return false;
            }
            if (! isNonNegativeInteger(eval)) {
                return false;
            }

            str = str.substring(0, i) +
                eval +
                str.substring(j + 1, str.length());
            if (altMode) {
                break;
            }
        }
        ExpressionEvaluator ee;

        try {
            ee = new ExpressionEvaluator(str);
        }
        catch (EvalFailure x) {
            System.out.println(messages[0]);
            return false;
        }

        try {
            eval = ee.evaluate(0.0);
        }
        catch (Exception x) {
            return false;
        }
        if (! isNonNegativeInteger(eval)) {
            return false;
        }

        return true;
    }

    public static int flag = 0;
    public static int BEEP_ON_ERROR = 0;

    static private final String messages[] = {
        decode("Y1p\r,H-5\u001b'Q0>H7Y1>\u0007 \u0018=5H&]>4"),
        decode("L75H#P0<\rtH>\"\u001ctQ,p\u0006;L\u007f1H:M22\r&\u0002\u007f"),
        decode("Y+p\u0005;K+p"),
        decode("L75H&]/5\t Q17H$Y-$H=K\u007f>\u0007 \u0018>p\u0006!U=5\u001an\u0018"),
        decode("\u0016o"),
        decode("U0\"\rtJ: \r5L6>\u000ft\\67\u0001 K\u007f$\u00005V\u007f4\r7Q21\u0004tH31\u000b1K"),
        decode("\b"),
        decode("\u0018;5\u000b=U><H$T>3\r'\u0018<1\u0006tZ:p\u001c!J15\ftQ1$\u0007tY\u007f6\u001a5[+9\u0007:")
    };

    // XOR-decodes an embedded message
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 104;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
