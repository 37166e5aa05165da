// STUB: to be written for real
public class SyntaxFailure extends Exception { }
