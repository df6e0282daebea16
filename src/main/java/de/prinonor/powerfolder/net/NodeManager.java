package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.event.NodeManagerEvent;
import de.prinonor.powerfolder.event.NodeManagerListener;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.IdentityReply;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.util.Reject;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Knows every node (device or server) this node has seen, binds incoming and outgoing connections
 * to them and hands the messages they send to the registered listeners.
 */
public class NodeManager extends PFComponent {

    private final Map<String, Member> knownNodes = new ConcurrentHashMap<>();
    private final List<MessageListener> allMessagesListeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<MessageListener>> typedMessageListeners =
        new ConcurrentHashMap<>();
    private final List<NodeManagerListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public NodeManager(Controller controller) {
        super(controller);
    }

    public void start() {
        started = true;
        logFine("Started");
    }

    /**
     * Disconnects every node.
     */
    public void shutdown() {
        started = false;
        for (Member node : knownNodes.values()) {
            node.shutdown();
        }
        logFine("Stopped");
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public Member getMySelf() {
        return getController().getMySelf();
    }

    // Nodes ******************************************************************

    /**
     * @return the node with this id, null if unknown.
     */
    public Member getNode(String id) {
        if (id == null) {
            return null;
        }
        Member mySelf = getMySelf();
        if (mySelf != null && id.equals(mySelf.getId())) {
            return mySelf;
        }
        return knownNodes.get(id);
    }

    /**
     * Adds the node if it is not known yet.
     *
     * @return the known node of this info.
     */
    public Member addNode(MemberInfo info) {
        Reject.ifNull(info, "Member info is null");
        Member node = getNode(info.id);
        if (node != null) {
            return node;
        }
        return knownNodes.computeIfAbsent(info.id, id -> new Member(getController(), info));
    }

    /**
     * Forgets the node, e.g. once its login token is gone.
     */
    public void removeNode(MemberInfo info) {
        knownNodes.remove(info.id);
    }

    public Collection<Member> getNodesAsCollection() {
        return new ArrayList<>(knownNodes.values());
    }

    /**
     * @return the nodes that are connected and done with the handshake.
     */
    public Collection<Member> getConnectedNodes() {
        List<Member> connected = new ArrayList<>();
        for (Member node : knownNodes.values()) {
            if (node.isCompletelyConnected()) {
                connected.add(node);
            }
        }
        return connected;
    }

    public int countConnectedNodes() {
        return getConnectedNodes().size();
    }

    /**
     * @return the nodes marked as friends.
     */
    public Collection<Member> getFriends() {
        List<Member> friends = new ArrayList<>();
        for (Member node : knownNodes.values()) {
            if (node.isFriend()) {
                friends.add(node);
            }
        }
        return friends;
    }

    /**
     * Sends the message to every connected node.
     */
    public void broadcastMessage(Message message) {
        for (Member node : getConnectedNodes()) {
            node.sendMessageAsynchron(message);
        }
    }

    /**
     * @return true if the address is on the local network or the loopback address.
     */
    public boolean isOnLANorConfiguredOnLAN(InetAddress address) {
        return address != null
            && (address.isLoopbackAddress() || address.isSiteLocalAddress()
                || address.isLinkLocalAddress());
    }

    // Connections ************************************************************

    /**
     * Accepts the connection on an IO thread.
     */
    public void acceptConnectionAsynchron(AbstractAcceptor acceptor) {
        Reject.ifNull(acceptor, "Acceptor is null");
        getController().getIOProvider().startIO(acceptor);
    }

    /**
     * Binds an initialised connection (the remote identity has arrived) to its node and completes
     * the handshake.
     *
     * @return the connected node
     * @throws ConnectionException
     *             if the connection was refused or the handshake failed; the connection is then
     *             shut down
     */
    public Member acceptConnection(ConnectionHandler handler) throws ConnectionException {
        Reject.ifNull(handler, "Connection handler is null");
        Identity remoteIdentity = handler.getIdentity();
        if (!started) {
            handler.sendMessagesAsynchron(IdentityReply.reject("Node manager not started"));
            // The refusal reaches the remote side before the connection closes
            handler.waitForEmptySendQueue();
            handler.shutdown();
            throw new ConnectionException("Node manager not started").with(handler);
        }
        if (remoteIdentity == null || remoteIdentity.getMemberInfo() == null) {
            handler.shutdown();
            throw new ConnectionException("Remote peer has no identity").with(handler);
        }
        MemberInfo remoteInfo = remoteIdentity.getMemberInfo();
        if (getMySelf().getId().equals(remoteInfo.id)) {
            handler.sendMessagesAsynchron(IdentityReply.reject("Connected to myself"));
            // The refusal reaches the remote side before the connection closes
            handler.waitForEmptySendQueue();
            handler.shutdown();
            throw new ConnectionException("Connected to myself").with(handler);
        }
        Member node = addNode(remoteInfo);
        if (!node.setPeer(handler)) {
            handler.shutdown();
            throw new ConnectionException("Handshake with " + node.getNick() + " failed")
                .with(handler);
        }
        return node;
    }

    // Message listeners ******************************************************

    /**
     * The listener gets the messages of every node.
     */
    public void addMessageListenerToAllNodes(MessageListener listener) {
        Reject.ifNull(listener, "Listener is null");
        allMessagesListeners.add(listener);
    }

    /**
     * The listener gets the messages of this type (and its subtypes) of every node.
     */
    public void addMessageListenerToAllNodes(Class<? extends Message> messageType,
        MessageListener listener)
    {
        Reject.ifNull(messageType, "Message type is null");
        Reject.ifNull(listener, "Listener is null");
        typedMessageListeners.computeIfAbsent(messageType, t -> new CopyOnWriteArrayList<>())
            .add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        allMessagesListeners.remove(listener);
        for (List<MessageListener> typed : typedMessageListeners.values()) {
            typed.remove(listener);
        }
    }

    /**
     * Hands a message of a node to the listeners.
     */
    public void fireMessage(Member source, Message message) {
        for (MessageListener listener : allMessagesListeners) {
            callListener(listener, source, message);
        }
        for (Map.Entry<Class<?>, List<MessageListener>> entry : typedMessageListeners.entrySet()) {
            if (entry.getKey().isInstance(message)) {
                for (MessageListener listener : entry.getValue()) {
                    callListener(listener, source, message);
                }
            }
        }
    }

    private void callListener(MessageListener listener, Member source, Message message) {
        try {
            listener.handleMessage(source, message);
        } catch (RuntimeException e) {
            logSevere("Exception in message listener " + listener + " while handling "
                + message + " of " + source + ". " + e, e);
        }
    }

    // Node manager listeners *************************************************

    public void addNodeManagerListener(NodeManagerListener listener) {
        Reject.ifNull(listener, "Listener is null");
        listeners.add(listener);
    }

    public void removeNodeManagerListener(NodeManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners that the node completed its handshake.
     */
    public void fireNodeConnected(Member node) {
        NodeManagerEvent e = new NodeManagerEvent(this, node);
        for (NodeManagerListener listener : listeners) {
            try {
                listener.nodeConnected(e);
            } catch (RuntimeException ex) {
                logSevere("Exception in node manager listener " + listener + ". " + ex, ex);
            }
        }
    }

    /**
     * Tells the listeners that the node lost its connection.
     */
    public void fireNodeDisconnected(Member node) {
        NodeManagerEvent e = new NodeManagerEvent(this, node);
        for (NodeManagerListener listener : listeners) {
            try {
                listener.nodeDisconnected(e);
            } catch (RuntimeException ex) {
                logSevere("Exception in node manager listener " + listener + ". " + ex, ex);
            }
        }
    }
}
