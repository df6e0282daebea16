package de.prinonor.powerfolder.event;

/**
 * A listener of the core. Its events are delivered through a listener support made by
 * ListenerSupportFactory.
 */
public interface CoreListener {

    /**
     * @return true if the events are to be delivered in the event dispatch thread, false to
     *         deliver them in the thread that fires them.
     */
    boolean fireInEventDispatchThread();
}
