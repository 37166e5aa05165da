import java.awt.Event;

/** a listener of the ticks that EventSource broadcasts */
public interface EventListener
{
	boolean isListening();
	void onTick(MessageEvent event);
	void onEvent(Event event);
}
