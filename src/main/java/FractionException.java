// STUB: to be written for real
public class FractionException extends Exception { public FractionException(String m) { super(m); } }
