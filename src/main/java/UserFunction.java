// STUB: to be written for real
public class UserFunction { public String name; public int argCount; }
