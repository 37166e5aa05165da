import java.util.Vector;
// STUB: to be written for real
public interface TokenSink { void setTokens(Vector tokens); }
