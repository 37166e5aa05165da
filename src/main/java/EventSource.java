/*
 * Runs a daemon thread that sleeps for the period and then passes the next tick number and the
 * listeners to a new EventDispatcher. stop() clears the thread field and interrupts the sleep,
 * which ends the loop.
 */
import java.util.Vector;

/**
 * A ticker: every period it broadcasts a numbered event to its listeners
 * through an EventDispatcher.
 */
public class EventSource implements Runnable
{
	private final int period;
	private final Vector listeners = new Vector();
	private volatile Thread thread;
	private int count = 0;

	public EventSource(int period, EventListener listener)
	{
		this.period = period;
		listeners.addElement(listener);
	}

	public void start()
	{
		thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	public void stop()
	{
		Thread t = thread;
		thread = null;
		if (t != null) t.interrupt();
	}

	public void run()
	{
		while (thread == Thread.currentThread())
		{
			try { Thread.sleep(period); }
			catch (InterruptedException e) { return; }
			// Checked again after sleeping, so a stop() during the sleep sends no further tick.
			if (thread == Thread.currentThread()) new EventDispatcher(this, listeners, ++count);
		}
	}
}
