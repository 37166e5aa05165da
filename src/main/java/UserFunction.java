/** A function known to the parser by its name and number of arguments. */
public class UserFunction { public String name; public int argCount; }
