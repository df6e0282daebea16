/*
 * Waits for the target node to be completely connected, then sends the message once and removes
 * itself from the manager. init registers a node listener and also checks the node's current
 * state. The send path and shutdown share the manager reference, which remove() clears through
 * shutdown.
 */
package de.prinonor.powerfolder.task;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.event.NodeManagerEvent;
import de.prinonor.powerfolder.event.NodeManagerListener;
import de.prinonor.powerfolder.message.Message;

/**
 * Sends a message to a node as soon as it is connected, also after a restart.
 */
public class SendMessageTask extends PersistentTask {

    private static final long serialVersionUID = 100L;

    private final Message message;

    private final String targetID;

    /**
     * Transient, so a loaded task has no listener until init registers a new one.
     */
    private transient NodeManagerListener listener;

    public SendMessageTask(Message message, String targetID) {
        this.message = message;
        this.targetID = targetID;
    }

    @Override
    public void init(PersistentTaskManager persistentTaskManager) {
        super.init(persistentTaskManager);
        listener = new NodeManagerListener() {
            @Override
            public void nodeConnected(NodeManagerEvent e) {
                if (targetID.equals(e.getNode().getId())) {
                    send(e.getNode());
                }
            }

            @Override
            public void nodeDisconnected(NodeManagerEvent e) {
            }

            @Override
            public boolean fireInEventDispatchThread() {
                return false;
            }
        };
        // The listener is added before the current state is checked, so a connection that happens
        // in between is still caught.
        persistentTaskManager.getController().getNodeManager().addNodeManagerListener(listener);
        Member node = persistentTaskManager.getController().getNodeManager().getNode(targetID);
        if (node != null && node.isCompletelyConnected()) {
            send(node);
        }
    }

    private synchronized void send(Member node) {
        // Both the listener and init may reach here. The first send's remove() clears the manager,
        // so with the synchronization the message goes out only once.
        if (getManager() == null) {
            return;
        }
        node.sendMessageAsynchron(message);
        remove();
    }

    @Override
    public void shutdown() {
        PersistentTaskManager manager = getManager();
        if (manager != null && listener != null) {
            manager.getController().getNodeManager().removeNodeManagerListener(listener);
        }
        listener = null;
        super.shutdown();
    }

    @Override
    public String toString() {
        return "SendMessageTask " + message + " to " + targetID;
    }
}
