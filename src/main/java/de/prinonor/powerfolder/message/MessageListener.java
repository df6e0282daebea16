package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.Member;

/**
 * Receives the messages a node gets from a remote node.
 */
public interface MessageListener {

    /**
     * @param source
     *            the node the message came from
     * @param message
     *            the received message
     */
    void handleMessage(Member source, Message message);

    /**
     * @return true if the listener wants to be called in the UI's event dispatch thread. A server
     *         has no UI: the listener is then called on the receiving thread too.
     */
    boolean fireInEventDispatchThread();
}
