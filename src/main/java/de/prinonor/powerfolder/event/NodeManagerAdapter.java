package de.prinonor.powerfolder.event;

/**
 * A {@link NodeManagerListener} that does nothing: override what you need.
 */
public abstract class NodeManagerAdapter implements NodeManagerListener {

    @Override
    public void nodeConnected(NodeManagerEvent e) {
    }

    @Override
    public void nodeDisconnected(NodeManagerEvent e) {
    }
}
