/*
 * Delivers one event id to a listener list on a newly started thread. The constructor stores the
 * source, list and id, then starts the thread; run walks the list once, sending listening
 * listeners the id as text in a MessageEvent and the others an AWT Event carrying it as an
 * Integer.
 */
import java.awt.Event;
import java.util.Enumeration;
import java.util.Vector;

// EventDispatcher class for broadcasting events on background thread

class EventDispatcher implements Runnable
{
    Vector	listeners;
    int		eventId;
    EventSource source;

    private volatile Thread thread = null;

    public EventDispatcher(EventSource source, Vector listeners, int eventId)
    {
        this.source = source;
        this.listeners = listeners;
        this.eventId = eventId;
        thread = new Thread(this);
        thread.start();
    }

    public void run()
    {
        // When this shared count is nonzero, the loop stops after the first listener, which then
        // gets both calls if it is listening.
        boolean altMode = NumberFormatter.rewriteCount != 0;

        for (Enumeration e = listeners.elements() ; e.hasMoreElements() ;)
        {
            EventListener l = (EventListener) e.nextElement();

            // listeners that want messages get the id as text instead
            if(l.isListening()) {
                l.onTick(new MessageEvent(source, -101, "" + eventId));
                if(!altMode) {
                    continue;
                }
            }

            l.onEvent(new Event(source, -101, new Integer(eventId)));

            if(altMode) {
                break;
            }
        }

        // When run executes on its own thread, this reference equals the current thread, so no
        // interrupt or join happens.
        Thread moribund = thread;
        thread = null;
        if (moribund != null && moribund != Thread.currentThread()) {
            // make sure the thread dies
            try {
                moribund.interrupt();
                moribund.join(1000);
            }
            catch (InterruptedException e) { }
        }
    }

}
