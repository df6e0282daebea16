package de.prinonor.powerfolder.event;

/**
 * Told when nodes connect to or disconnect from this node.
 */
public interface NodeManagerListener {

    void nodeConnected(NodeManagerEvent e);

    void nodeDisconnected(NodeManagerEvent e);

    /**
     * @return true if the listener wants to be called in the UI's event dispatch thread.
     */
    boolean fireInEventDispatchThread();
}
