import java.util.EventObject;

/** a tick of an EventSource, with its number as text */
public class MessageEvent extends EventObject
{
	private final int id;
	private final String message;

	public MessageEvent(Object source, int id, String message)
	{
		super(source);
		this.id = id;
		this.message = message;
	}

	public int getID() { return id; }
	public String getMessage() { return message; }
}
