import java.io.Serializable;
import java.util.Vector;

class ExpressionParser implements Serializable {

    private static final long serialVersionUID = 7212283179010298879L;

    private static final String[] functionNames;

    private static final int[] argCounts;

    private UserFunction[] userFunctions = new UserFunction[0];

    private int tokenType = -1;
    private String tokenText = "";
    private String lastToken = "";
    private char[] input;
    private int position = 0;
    private int tokenStart = 0;
    private int functionIndex = 0;
    private double number = 0;
    private boolean prefixed = false;
    private Vector output;
    private boolean prefixEnabled = false;
    private char prefixChar = '_';
    private boolean implicitMultiply = true;

    private Vector tokenList = new Vector(20);
    private Vector startPositions = new Vector(20);
    private Vector endPositions = new Vector(20);

    private String spacing = "";

    private static final String[] messages = {
            decryptString( decryptChars("p\u0016\u0001\u0006\u0014S\u0018R\u0016\u0011R\f\u001b\u001b\u001a\u001d\u000f\u0013\u0007\u0018S\u000b\u001a\u0010\u000eT\f") ),
            decryptString( decryptChars("r\u000f\u0017\u001b\u0014S\u0018R\u0005\u001cO\u001a\u001c\u0001\u0015X\f\u001b\u0006]X\u0007\u0002\u0010\u001eI\u001a\u0016U\u001c[\u000b\u0017\u0007]I\u0017\u0017U\u001bH\u0011\u0011\u0001\u0014R\u0011R\u001b\u001cP\u001a") ),
            decryptString( decryptChars("\u001a_Z\u0001\u0012V\u001a\u001cU\tD\u000f\u0017U") ),
            decryptString( decryptChars("h\u0011\u0017\r\rX\u001c\u0006\u0010\u0019\u001dX") ),
            decryptString( decryptChars("i") ),
            decryptString( decryptChars("t\u0011\u0011\u001a\u0010M\u0013\u0017\u0001\u0018\u001d\u001a\n\u0005\u0012S\u001a\u001c\u0001") ),
            decryptString( decryptChars("X\u0011\u0016U\u0012[_\u001b\u001b\rH\u000b") ),
            decryptString( decryptChars("M\u0016") ),
            decryptString( decryptChars("y\u0016\u0015\u001c\t\u001d\u001a\n\u0005\u0018^\u000b\u0017\u0011]\\\u0019\u0006\u0010\u000f\u001d\u000b\u001a\u0010]Y\u001a\u0011\u001c\u0010\\\u0013R\u0005\u0012T\u0011\u0006") ),
            decryptString( decryptChars("\u0017U") ),
            decryptString( decryptChars("y\u0016\u0015\u001c\tN_\u0017\r\rX\u001c\u0006\u0010\u0019\u001d\u0016\u001cU\tU\u001aR\u0010\u0005M\u0010\u001c\u0010\u0013I") ),
            decryptString( decryptChars("s\n\u001f\u0017\u0018O_\u0017\r\rX\u001c\u0006\u0010\u0019\u001d\u001e\u0014\u0001\u0018O_\u0006\u001d\u0018\u001d\u000f\u0000\u0010\u001bT\u0007") ),
            decryptString( decryptChars("r\u000f\u0017\u0007\u001cI\u0010\u0000U\u0018E\u000f\u0017\u0016\tX\u001b") ),
            decryptString( decryptChars("j") ),
            decryptString( decryptChars("\u001d\u001e\u0000\u0012\bP\u001a\u001c\u0001\u000e") ),
            decryptString( decryptChars("\u001d\u001e\u0000\u0012\bP\u001a\u001c\u0001") ),
            decryptString( decryptChars("\u001d\u000b\u0013\u001e\u0018N_") ),
            decryptString( decryptChars("{\n\u001c\u0016\tT\u0010\u001cU") ),
            decryptString( decryptChars("x\u0007\u0002\u0007\u0018N\f\u001b\u001a\u0013\u001d\u001a\n\u0005\u0018^\u000b\u0017\u0011") )
    };

    static  {

        functionNames = new String[] {
                decryptString( decryptChars("N\u0016\u001c") ),
                decryptString( decryptChars("^\u0010\u0001") ),
                decryptString( decryptChars("I\u001e\u001c") ),
                decryptString( decryptChars("\\\f\u001b\u001b") ),
                decryptString( decryptChars("\\\u001c\u001d\u0006") ),
                decryptString( decryptChars("\\\u000b\u0013\u001b") ),
                decryptString( decryptChars("N\u0016\u001c\u001d") ),
                decryptString( decryptChars("^\u0010\u0001\u001d") ),
                decryptString( decryptChars("I\u001e\u001c\u001d") ),
                decryptString( decryptChars("X\u0007\u0002") ),
                decryptString( decryptChars("Q\u0011") ),
                decryptString( decryptChars("Q\u0010\u0015") ),
                decryptString( decryptChars("P\u001e\u0002") ),
                decryptString( decryptChars("N\u000e\u0000\u0001") ),
                decryptString( decryptChars("\\\u001d\u0001") ),
                decryptString( decryptChars("N\u0016\u0015\u001b") ),
                decryptString( decryptChars("N\u000b\u0017\u0005") ),
                decryptString( decryptChars("O\u001e\u001f\u0005") ),
                decryptString( decryptChars("[\u0013\u001d\u001a\u000f") ),
                decryptString( decryptChars("^\u001a\u001b\u0019") ),
                decryptString( decryptChars("O\u0010\u0007\u001b\u0019") ),
                decryptString( decryptChars("^\u0010\u0006") ),
                decryptString( decryptChars("N\u001a\u0011") ),
                decryptString( decryptChars("^\f\u0011") ),
                decryptString( decryptChars("^\u001d\u0000\u0001") ),
                decryptString( decryptChars("Q\u0010\u0015G") ),
                decryptString( decryptChars("[\r\u0013\u0016") ),
                decryptString( decryptChars("Y\u001a\u0015") ),
                decryptString( decryptChars("O\u001e\u0016") )
        };

        // Number of arguments for each entry of functionNames
        argCounts = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
    }

    TokenSink parse( String e, TokenSink sink )
            throws EvalFailure {
        this.output = new Vector();
        parseExpression( e );
        sink.setTokens( this.output );
        return sink;
    }

    private void reset( String text ) {
        input = text.toCharArray();
        position = 0;
        tokenStart = 0;
        tokenText = "";
        tokenType = -1;
        tokenList.clear();
        startPositions.clear();
        endPositions.clear();
    }

    private void addToken() {
        lastToken = tokenText;
        startPositions.add( new Integer( tokenStart ) );
        endPositions.add( new Integer( tokenStart + tokenText.length() ) );
        tokenList.add( tokenText );
    }

    /*----------------------------------------------------------------*\
       METHODS FOR LEXICAL ANALYSIS (BREAKING EXPRESSION INTO TOKENS)
    \*----------------------------------------------------------------*/

    /**
     * Get the next token from the input string. Updates the fields tokenType,
     * tokenText, number (if token is a number) and the function index
     * (if the token is a function).
     * It also updates the position, which points to the char
     * after the end of the token.
     * Token types: -1 end of input, -2 error, 0 '+', 1 '-', 2 '*', 3 '/',
     * 4 '(', 5 ')', 6 ',', 7 power, 8 '!', 9 number, 10 variable,
     * 11 function, 12 user function, 100 constant.
     */
    private void nextToken() {
        int explicitMultiplicationError = MathUtils.BEEP_ON_ERROR;

        prefixed = false;

        // Skip whitespace.
        while ( position < input.length && Character.isWhitespace( input[position] ) ) {
            spacing = spacing + " ";
            position++;
            if ( explicitMultiplicationError != 0 ) break;
        }

        // Remember where this token starts
        tokenStart = position;

        // Check for end of input
        if ( position >= input.length ) {
            tokenType = -1;
            addToken();
            spacing = "";
            return;
        }

        if ( prefixEnabled ) {
            if ( input[position] == prefixChar ) {
                position++;
                if ( position >= input.length ) {
                    tokenType = -2;
                    tokenText = messages[11];
                    addToken();
                    spacing = "";
                    return;
                }
                else {
                    prefixed = true;
                }
            }
        }

        boolean digitSeen = false;
        String savedNumber = "";

        if ( Character.isDigit( input[position] ) ) {
            while (
                    position < input.length &&
                            Character.isDigit( input[position] ) ) {
                savedNumber = savedNumber + input[position];
                position++;
                if ( explicitMultiplicationError != 0 ) break;
            }
            digitSeen = true;
        }

        if ( position < input.length && input[position] == '.' ) {
            position++;
            if ( position >= input.length || !Character.isDigit( input[position] ) ) {
                tokenType = ( position >= input.length ) ? -1 : -2;
                // This mess is to handle an end-of-input case appropriately
                tokenText = ( position >= input.length ) ? messages[8] :
                        ( "" + input[position] );
                addToken();
                spacing = "";
                return;
            }
            savedNumber = savedNumber + ".";
            while (
                    position < input.length &&
                            Character.isDigit( input[position] ) ) {
                savedNumber = savedNumber + input[position];
                position++;
                if ( explicitMultiplicationError != 0 ) break;
            }
            digitSeen = true;
        }
        if (
                position < input.length &&
                        ( input[position] == 'e' || input[position] == 'E' ) &&
                        digitSeen
        ) {
            // Possible exponent...
            boolean noExponent = false;
            position++;
            if (
                    position >= input.length ||
                            ( input[position] != '-' && !Character.isDigit( input[position] ) )
            ) {
                // Exponent not formed correctly
                boolean boolRevert = false;
                StringBuffer sbTemp = new StringBuffer();
                int intPositionSaved = position - 1;
                sbTemp.append( 'e' );
                while ( position < input.length && Character.isLetter( input[position] ) ) {
                    sbTemp.append( input[position++] );
                    if ( explicitMultiplicationError != 0 ) break;
                }
                String exponentString = sbTemp.toString().toLowerCase();
                for ( int i = 0; i < functionNames.length; i++ ) {
                    if ( functionNames[i].equals( exponentString ) ) {
                        // A function name follows...
                        savedNumber = savedNumber.substring( 0, savedNumber.length() - 1 );
                        position = intPositionSaved;
                        digitSeen = true;
                        boolRevert = true;
                        break;
                    }
                    if ( explicitMultiplicationError != 0 ) break;
                }
                if ( sbTemp.length() == 1 ) {
                    position = intPositionSaved;
                    boolRevert = true;
                    noExponent = digitSeen = true;
                }
                if ( !boolRevert ) {
                    tokenType = ( position >= input.length ) ? -1 : -2;
                    // This mess is to handle an end-of-input case appropriately
                    tokenText = ( position >= input.length ) ? messages[5] :
                            ( "" + input[position] );
                    addToken();
                    spacing = "";
                    return;
                }
            }
            if ( !noExponent ) {
                savedNumber = savedNumber + "e";
                boolean noSign = true;
                if ( input[position] == '-' ) {
                    savedNumber = savedNumber + '-';
                    position++;
                    noSign = false;
                }
                if ( position >= input.length || !Character.isDigit( input[position] ) ) {
                    boolean boolFound = false;
                    if ( noSign ) {
                        StringBuffer sbTemp = new StringBuffer();
                        int intPositionSaved = position - 1;
                        while ( position < input.length && Character.isLetter( input[position] ) ) {
                            sbTemp.append( input[position++] );
                            if ( explicitMultiplicationError != 0 ) break;
                        }
                        String exponentString = sbTemp.toString().toLowerCase();
                        for ( int i = 0; i < functionNames.length; i++ ) {
                            if ( functionNames[i].equals( exponentString ) ) {
                                // A function name follows...
                                savedNumber = savedNumber.substring( 0, savedNumber.length() - 1 );
                                position = intPositionSaved;
                                digitSeen = true;
                                boolFound = true;
                                break;
                            }
                            if ( explicitMultiplicationError != 0 ) break;
                        }
                    }
                    if ( !boolFound ) {
                        tokenType = ( position >= input.length ) ? -1 : -2;
                        // This mess is to handle an end-of-input case appropriately
                        tokenText = ( position >= input.length ) ? messages[10] :
                                ( "" + input[position] );
                        addToken();
                        spacing = "";
                        return;
                    }
                }
                while ( position < input.length && Character.isDigit( input[position] ) ) {
                    savedNumber = savedNumber + input[position];
                    position++;
                    if ( explicitMultiplicationError != 0 ) break;
                }
            }
        }
        if ( digitSeen ) {
            if (
                    savedNumber.compareTo( "" + prefixChar ) == 0
            ) {
                tokenType = -2;
                spacing = "";
                return;
            }
            if ( savedNumber.charAt( 0 ) == prefixChar ) {
                // Drop the prefix, if any
                savedNumber = savedNumber.substring( 1 );
            }
            int pos = savedNumber.indexOf( "e" );
            if ( pos == -1 )
                pos = savedNumber.indexOf( "E" );
            if ( pos != -1 ) {
                String exponent = savedNumber.substring( pos + 1 );
                String mantissa = savedNumber.substring( 0, pos );
                int power = 0;
                try {
                    power = Integer.parseInt( exponent );
                }
                catch ( NumberFormatException nfe ) {
                    tokenType = -2;
                    spacing = "";
                    return;
                }
                number = Double.parseDouble( mantissa );
                if ( power != 0 ) {
                    number = number * Math.pow( 10, power );
                    if ( explicitMultiplicationError != 0 ) {
                        number = Double.parseDouble( savedNumber );
                    }
                }
            }
            else {
                number = Double.parseDouble( savedNumber );
            }
            tokenType = 9;
            tokenText = savedNumber;
            addToken();
            spacing = "";
            return;
        }

        if ( position < input.length && Character.isLetter( input[position] ) ) {
            // Found a name...
            tokenText = "" + input[position++];
            int saveStart = position;
            while (
                    position < input.length &&
                            ( Character.isLetter( input[position] ) ||
                                    Character.isDigit( input[position] ) ) ) {
                tokenText = tokenText + input[position++];
                if ( explicitMultiplicationError != 0 ) break;
            }
            if ( tokenText.compareToIgnoreCase( messages[7] ) == 0 ) {
                // It's a constant
                tokenType = 100;
                number = Math.PI;
                addToken();
                spacing = "";
                return;
            }
            // Built-in functions
            for ( int i = 0; i < functionNames.length; ++i ) {
                if ( functionNames[i].compareToIgnoreCase( tokenText ) == 0 ) {
                    tokenType = 11;
                    functionIndex = i;
                    addToken();
                    spacing = "";
                    return;
                }
                if ( explicitMultiplicationError != 0 ) break;
            }

            // User defined functions
            for ( int i = 0; i < userFunctions.length; ++i ) {
                if ( userFunctions[i].name.compareToIgnoreCase( tokenText ) == 0 ) {
                    tokenType = 12;
                    functionIndex = i;
                    addToken();
                    spacing = "";
                    return;
                }
                if ( explicitMultiplicationError != 0 ) break;
            }
            tokenType = 10;
            // With implicit multiplication a variable is a single letter
            if ( implicitMultiply && tokenText.length() > 1 ) {
                position = saveStart;
                tokenText = tokenText.substring( 0, 1 );
            }

            spacing = spacing + tokenText;
            addToken();
            return;
        }

        // See if we have a token
        if ( position < input.length ) {
            switch ( input[position] ) {
                case ',':
                    tokenText = ",";
                    tokenType = 6;
                    break;
                case '!':
                    tokenText = "!";
                    tokenType = 8;
                    break;
                case '+':
                    tokenText = "+";
                    tokenType = 0;
                    break;
                case '-':
                    tokenText = "-";
                    tokenType = 1;
                    break;
                case '/':
                    tokenText = "/";
                    tokenType = 3;
                    break;
                case '*':
                    position++;
                    if ( ( position < input.length ) && ( input[position] == '*' ) ) {
                        tokenText = messages[9];
                        tokenType = 7;
                        break;
                    }
                    position--;
                    tokenText = "*";
                    tokenType = 2;
                    break;
                case '^':
                    tokenText = "^";
                    tokenType = 7;
                    break;
                case '(':
                    tokenText = "(";
                    tokenType = 4;
                    break;
                case ')':
                    tokenText = ")";
                    tokenType = 5;
                    break;
                default:
                    tokenText = "" + input[position];
                    tokenType = -2;
                    addToken();
                    spacing = "";
                    return;
            }
            addToken();
            position++;
            if ( tokenType == 4 ) return;
            spacing = "";
            if ( explicitMultiplicationError == 0 ) return;
        }
        // We have an end of line...
        tokenText = messages[6];
        tokenType = -1;
        addToken();
        spacing = "";
    }

    private void raise( String msg ) throws EvalFailure {
        raiseAt( msg, tokenList.size() - 1 );
    }

    private void raiseAt( String msg, int k ) throws EvalFailure {
        if ( k < 0 ) {
            k = 0;
        }
        if ( k >= tokenList.size() ) {
            k = tokenList.size() - 1;
        }
        if ( tokenList.size() == 0 ) {
            throw new EvalFailure( msg, new String( input ), 0, 0 );
        }
        throw new EvalFailure(
                msg, new String( input ),
                ( (Integer) startPositions.get( k ) ).intValue(),
                ( (Integer) endPositions.get( k ) ).intValue() - 1
        );
    }

    /*---------------------------------------------------------------*\
       METHODS FOR PARSING
    \*---------------------------------------------------------------*/

    private void parseExpression( String s ) throws EvalFailure {
        reset( s );
        nextToken();
        parseSum();
        if ( tokenType != -1 ) {
            raise( messages[12] );
        }
    }

    /**
     * handle +, -.
     * <pre>
     * E = P {<add_operator> P}
     * </pre>
     */
    private void parseSum() throws EvalFailure {
        parseSumOfTerms();
    }

    private void parseSumOfTerms() throws EvalFailure {
        parseTerm();
        parseSumTail();
    }

    private void parseSumTail() throws EvalFailure {
        if ( tokenType == 0 ) {
            String left = tokenText;
            nextToken();
            parseTerm();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.ADD, left ) );
            // Now cascade...
            parseSumTail();
            if ( MathUtils.BEEP_ON_ERROR == 0 ) return;
        }
        if ( tokenType == 1 ) {
            String left = tokenText;
            nextToken();
            parseTerm();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.SUBTRACT, left ) );
            // Now cascade...
            parseSumTail();
        }
    }

    private void parseTerm() throws EvalFailure {
        boolean implicit = false;
        String saveText = tokenText;
        if ( tokenType == 10 ) {
            implicit = true;
        }
        parseFactor();
        parseTermTail( implicit, saveText );
    }

    private void parseTermTail( boolean implicit, String saveText )
            throws EvalFailure {
        int ignore = MathUtils.BEEP_ON_ERROR;
        if ( tokenType == 2 ) {
            String left = tokenText;
            nextToken();
            parseFactor();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.MULTIPLY, left ) );
            // Now cascade...
            parseTermTail( false, saveText );
            if ( ignore == 0 ) return;
        }
        if ( tokenType == 3 ) {
            String left = tokenText;
            nextToken();
            parseFactor();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.DIVIDE, left ) );
            // Now cascade...
            parseTermTail( false, saveText );
            if ( ignore == 0 ) return;
        }
        // Implicit multiplication before a parenthesis, name, constant or function
        if ( tokenType == 4 ) {
            parseFactor();
            output.add( new PostfixToken( PostfixToken.MULTIPLY, messages[13] ) );
            parseTermTail( false, saveText );
            if ( ignore == 0 ) return;
        }
        if ( tokenType == 10 || tokenType == 100 ) {
            parsePrimary();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.MULTIPLY, messages[13] ) );
            // Now cascade...
            parseTermTail( true, saveText );
            if ( ignore == 0 ) return;
        }
        if ( tokenType == 11 || tokenType == 12 ) {
            parsePrimary();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.MULTIPLY, messages[13] ) );
            // Now cascade...
            parseTermTail( false, saveText );
        }
    }

    private void parseFactor() throws EvalFailure {
        if ( tokenType == 1 ) {
            String save = tokenText;
            nextToken();
            parseFactor();
            output.add( new PostfixToken( PostfixToken.NEGATE, save ) );
            if ( MathUtils.BEEP_ON_ERROR == 0 ) return;
        }
        parsePrimary();
    }

    private void parsePrimary() throws EvalFailure {
        parseUnary();
        parsePowerTail();
    }

    private void parsePowerTail() throws EvalFailure {
        if ( tokenType == 7 ) {
            String left = tokenText;
            nextToken();
            parseFactor();
            // Generate the actual parser code
            output.add( new PostfixToken( PostfixToken.POWER, left ) );
            // Now cascade...
            parsePowerTail();
        }
    }

    private void parseUnary() throws EvalFailure {
        parseAtom();
        parseFactorialTail();
    }

    private void parseFactorialTail() throws EvalFailure {
        if ( tokenType == 8 ) {
            String save2 = tokenText;
            nextToken();
            output.add( new PostfixToken( PostfixToken.FACTORIAL, save2 ) );
            parseFactorialTail();
        }
    }

    private void parseAtom() throws EvalFailure {
        switch ( tokenType ) {
            case 4:
                output.add( new PostfixToken( PostfixToken.GROUP_OPEN, lastToken ) );
                nextToken();
                parseSumOfTerms();
                if ( tokenType != 5 ) {
                    raise( messages[0] );
                }
                output.add( new PostfixToken( PostfixToken.GROUP_CLOSE, lastToken ) );
                output.add( new PostfixToken( PostfixToken.GROUP_END, lastToken ) );
                nextToken();
                return;
            case 9:
                if ( prefixed ) {
                    // The number was prefixed...
                    output.add( new PostfixToken( number, true, lastToken ) );
                }
                else {
                    // Regular number...
                    output.add( new PostfixToken( number, false, lastToken ) );
                }

                nextToken();
                return;
            case 10:
                output.add( new PostfixToken( tokenText, lastToken, prefixed ) );
                nextToken();
                return;
            case 11: {
                String funName = tokenText;
                nextToken();
                parseFunctionArgs( funName );
                output.add( new PostfixToken( funName, PostfixToken.FUNCTION, funName ) );
                return;
            }
            case 12: {
                String funName = tokenText;
                int index = this.functionIndex;
                nextToken();
                parseUserFunctionArgs( funName );
                // Generate the right stuff...
                output.add(
                        new PostfixToken( funName,
                                userFunctions[index],
                                funName )
                );
                return;
            }
            case 100: {
                output.add( new PostfixToken( messages[7], PostfixToken.CONSTANT_PI, lastToken ) );
                nextToken();
                return;
            }
            case 101:
                output.add( new PostfixToken( "", PostfixToken.CONSTANT_E, lastToken ) );
                nextToken();
                return;
            case -1:
            case -2:
                raise( messages[18] );
                return;
            default:
                raiseAt( unexpectedTokenMessage( this.tokenText, tokenType ), tokenList.size() - 1 );
                return;
        }
    }

    private void parseUserFunctionArgs( String text )
            throws EvalFailure {
        int flag = MathUtils.BEEP_ON_ERROR;
        int index = this.functionIndex;
        if ( tokenType != 4 ) {
            raise( messages[1] );
        }
        output.add( new PostfixToken( PostfixToken.GROUP_OPEN, lastToken ) );
        nextToken();

        parseSumOfTerms();
        for ( int i = 1; i < userFunctions[index].argCount; ++i ) {
            if ( tokenType != 6 ) {
                raise( arityMessage( text, userFunctions[index].argCount ) );
            }
            nextToken();
            parseSumOfTerms();
            if ( flag != 0 ) break;
        }
        if ( tokenType != 5 ) {
            if ( tokenType == 6 ) {
                raise( arityMessage( text, userFunctions[index].argCount ) );
            }
            raise( messages[0] );
        }
        output.add( new PostfixToken( PostfixToken.GROUP_CLOSE, lastToken ) );
        output.add( new PostfixToken( PostfixToken.GROUP_END, lastToken ) );
        nextToken();
    }

    private void parseFunctionArgs( String text )
            throws EvalFailure {
        int flag = MathUtils.BEEP_ON_ERROR;
        int index = functionIndex;
        if ( tokenType != 4 ) {
            raise( messages[1] );
        }
        output.add( new PostfixToken( PostfixToken.GROUP_OPEN, lastToken ) );
        nextToken();
        parseSumOfTerms();

        for ( int i = 1; i < argCounts[index]; ++i ) {
            if ( tokenType != 6 ) {
                raise( arityMessage( text, argCounts[index] ) );
            }
            nextToken();
            parseSumOfTerms();
            if ( flag != 0 ) break;
        }
        if ( tokenType != 5 ) {
            if ( tokenType == 6 ) {
                raise( arityMessage( text, argCounts[index] ) );
            }
            raise( messages[0] );
        }
        output.add( new PostfixToken( PostfixToken.GROUP_CLOSE, lastToken ) );
        output.add( new PostfixToken( PostfixToken.GROUP_END, lastToken ) );
        nextToken();
    }

    private String unexpectedTokenMessage( String text, int type ) {
        return messages[3] +
                text +
                messages[2] +
                type +
                messages[4];
    }

    private String arityMessage( String text, int i ) {
        String postfix;
        if ( i == 0 || i == 1 ) {
            postfix = messages[15];
        }
        else {
            postfix = messages[14];
        }
        return messages[17] + text + messages[16] + i + postfix;
    }

    private static char[] decryptChars( String s ) {
        char[] vars = s.toCharArray();
        if ( vars.length < 2 )
            vars[0] = (char) ( vars[0] ^ 125 );
        return vars;
    }

    private static String decryptString( char[] vars ) {

        int length = vars.length;
        for ( int index =
              0;
              length >
                      index;
              ++index ) {
            vars[index] ^= index % 5 == 0 ? 61 : index % 5 == 1 ? 127 :
                    index % 5 == 2 ? 114 : index % 5 == 3 ? 117 : 125;
        }
        return new String( vars ).intern();
    }

}
