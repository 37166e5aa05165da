// STUB: to be written for real
public class PostfixToken {
	public PostfixToken(int code, String text) {}
	public PostfixToken(String name, int code, String text) {}
	public PostfixToken(double number, boolean b, String text) {}
	public PostfixToken(String name, String text, boolean prefixed) {}
	public PostfixToken(String name, UserFunction f, String text) {}
}
