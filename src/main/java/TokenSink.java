import java.util.Vector;

/** Receives the postfix tokens (PostfixToken) of a parsed expression. */
public interface TokenSink { void setTokens(Vector tokens); }
