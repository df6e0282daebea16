package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.Message;

import java.net.InetSocketAddress;
import java.util.Date;

/**
 * One connection to a remote node: sends and receives messages, and runs the identity handshake.
 */
public interface ConnectionHandler {

    /**
     * Opens the connection, sends the own identity and waits for the remote one.
     *
     * @throws ConnectionException
     *             if the remote side did not answer with its identity
     */
    void init() throws ConnectionException;

    /**
     * Closes the connection.
     */
    void shutdown();

    /**
     * Closes the connection and disconnects the node it belongs to.
     */
    void shutdownWithMember();

    boolean isConnected();

    /**
     * Queues a message for sending.
     */
    void sendMessage(Message message);

    void sendMessagesAsynchron(Message... messages);

    /**
     * @return true if everything queued was sent.
     */
    boolean waitForEmptySendQueue();

    /**
     * Binds the connection to the node and accepts its identity; waits for the remote side to
     * accept ours.
     *
     * @return true if both sides accepted.
     */
    boolean acceptIdentity(Member member);

    /**
     * @return the identity of the remote side, null before it arrived.
     */
    Identity getIdentity();

    InetSocketAddress getRemoteAddress();

    /**
     * @return when the last data came from the remote side.
     */
    Date getLastKeepaliveMessageTime();
}
