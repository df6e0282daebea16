/*
 * Carries the node protocol over one TCP socket. init() opens the streams, starts a Receiver and a
 * Sender on IO threads, queues this side's Identity and blocks up to 30 s for the remote Identity.
 * acceptIdentity then binds the node, sends an accepting IdentityReply and blocks until the remote
 * reply arrives. After that, the Receiver hands every other message to the bound node. Both loops
 * end in shutdownWithMember, so a failure in either direction closes the whole connection. The
 * threads coordinate through volatile flags, the send counter and two wait monitors.
 */
package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.IdentityReply;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.Pong;
import de.prinonor.powerfolder.message.Problem;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Reject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A TCP connection that carries the node protocol: every message is sent as a 4-byte length
 * (most significant byte first) followed by the Java-serialized message.
 */
public class PlainSocketConnectionHandler extends PFComponent implements ConnectionHandler {

    /**
     * How long to wait for the identity of the remote side and for its reply to ours.
     */
    static final long HANDSHAKE_TIMEOUT_MS = 30 * 1000L;
    /**
     * Messages waiting to be sent before the connection counts as stuck.
     */
    private static final int MAX_SEND_QUEUE_SIZE = 2000;
    /**
     * Classes that may appear in a received packet: messages, remote call arguments and results
     * (keys, Stripe invoices, Hibernate collections) and the cluster cache updates.
     */
    public static final ObjectInputFilter MESSAGE_FILTER = ObjectInputFilter.Config
        .createFilter("de.prinonor.**;java.**;javax.**;sun.security.**;org.bouncycastle.**;"
            + "org.hibernate.**;com.google.protobuf.**;com.stripe.**;!*");

    private final Socket socket;
    private DataInputStream in;
    private DataOutputStream out;
    /**
     * The queue is unbounded; the size limit is enforced in sendMessage by disconnecting, not by
     * blocking the caller.
     */
    private final BlockingQueue<Message> sendQueue = new LinkedBlockingQueue<>();
    /** Messages queued and not yet written to the socket. */
    private final AtomicInteger unsent = new AtomicInteger();
    /**
     * started turns true in init and false on shutdown; shutdown never turns back, and isConnected
     * needs both flags plus an open socket.
     */
    private volatile boolean started;
    private volatile boolean shutdown;
    /**
     * Stays null until acceptIdentity binds a node and returns to null if the remote side rejects;
     * handleObject routes ordinary messages by it.
     */
    private volatile Member member;

    /**
     * A new id from IdGenerator is made for each connection and sent inside this side's Identity.
     */
    private String myMagicId;
    private Identity myIdentity;
    private volatile Identity identity;
    private volatile IdentityReply identityReply;
    /**
     * Separate monitors let the wait for the identity and the wait for the reply be woken
     * independently; shutdown notifies both.
     */
    private final Object identityWaiter = new Object();
    private final Object identityAcceptWaiter = new Object();
    /**
     * Set at init and on every complete packet; IOProvider's keep-alive check reads it.
     */
    private volatile Date lastKeepaliveMessage;
    private boolean onLAN;

    public PlainSocketConnectionHandler(Controller controller, Socket socket) {
        super(controller);
        Reject.ifNull(socket, "Socket is null");
        this.socket = socket;
    }

    @Override
    public void init() throws ConnectionException {
        try {
            // Disabling Nagle's algorithm lets small messages leave at once; the buffered output
            // collects writes until the Sender flushes.
            socket.setTcpNoDelay(true);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        } catch (IOException e) {
            throw new ConnectionException("Unable to open connection: " + e, e).with(this);
        }
        InetAddress remote = socket.getInetAddress();
        onLAN = remote != null
            && (remote.isLoopbackAddress() || remote.isSiteLocalAddress()
                || remote.isLinkLocalAddress());
        // Set before the loops start, so isConnected is true while the handshake waits below run.
        started = true;
        // Gives the keep-alive check a time to compare against before the first packet arrives.
        lastKeepaliveMessage = new Date();
        // The Receiver must run before the wait below, because the remote Identity is delivered by
        // handleObject on that thread.
        getController().getIOProvider().startIO(new Receiver());
        getController().getIOProvider().startIO(new Sender());

        myMagicId = IdGenerator.makeId();
        myIdentity = createMyIdentity(myMagicId);
        sendMessagesAsynchron(myIdentity);

        // Wait for the remote identity
        synchronized (identityWaiter) {
            // A deadline loop survives spurious wakeups; the wait is at least 1 ms because wait(0)
            // would block without limit.
            long until = System.currentTimeMillis() + HANDSHAKE_TIMEOUT_MS;
            while (identity == null && !shutdown && System.currentTimeMillis() < until) {
                try {
                    identityWaiter.wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (identity == null) {
            // Read before shutdown() sets the flag: true means the Receiver already closed the
            // connection because the remote side went away, false means the 30 s ran out.
            boolean disconnected = shutdown;
            shutdown();
            throw new ConnectionException(disconnected
                ? "Remote peer disconnected while waiting for his identity"
                : "Did not receive an identity from the remote peer").with(this);
        }
        // Only a connection whose handshake got this far is watched for silence.
        getController().getIOProvider().startKeepAliveCheck(this);
    }

    /**
     * @return the identity this side sends first.
     */
    protected Identity createMyIdentity(String magicId) {
        return new Identity(getController(), getController().getMySelf().getInfo(), magicId,
            false, false, this);
    }

    @Override
    public void shutdown() {
        // Shutdown can be reached several times, since the Receiver and the Sender both call
        // shutdownWithMember on exit; later calls return here.
        if (shutdown) {
            return;
        }
        shutdown = true;
        started = false;
        getController().getIOProvider().removeKeepAliveCheck(this);
        try {
            // Closing the socket makes a blocked readInt in the Receiver fail; the Sender notices
            // the flag within its 1 s poll.
            socket.close();
        } catch (IOException e) {
            logFiner(e);
        }
        // Queued messages are dropped, but the unsent counter is left as it is, so
        // waitForEmptySendQueue then returns false.
        sendQueue.clear();
        synchronized (identityWaiter) {
            identityWaiter.notifyAll();
        }
        synchronized (identityAcceptWaiter) {
            identityAcceptWaiter.notifyAll();
        }
    }

    /**
     * Closes the connection; disconnects the node too if this is its current connection (not
     * when a newer connection of the node replaced this one).
     */
    @Override
    public void shutdownWithMember() {
        // The volatile field is read once, so the check and the call use the same node.
        Member m = member;
        if (m != null && m.getPeer() == this) {
            m.shutdown();
        }
        shutdown();
    }

    @Override
    public boolean isConnected() {
        return started && !shutdown && !socket.isClosed();
    }

    @Override
    public void sendMessage(Message message) {
        Reject.ifNull(message, "Message is null");
        if (shutdown) {
            return;
        }
        // The counter rises before the offer, so waitForEmptySendQueue can never see 0 while a
        // message sits in the queue.
        unsent.incrementAndGet();
        sendQueue.offer(message);
        // Example: with 2001 messages queued, the connection is shut down on an IO thread instead
        // of the caller's; further sends then return early once shutdown is set.
        if (sendQueue.size() > MAX_SEND_QUEUE_SIZE) {
            logWarning("Disconnecting " + this + ": Too many messages in send queue: "
                + sendQueue.size());
            getController().getIOProvider().startIO(this::shutdownWithMember);
        }
    }

    @Override
    public void sendMessagesAsynchron(Message... messages) {
        for (Message message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public boolean waitForEmptySendQueue() {
        // Checks every 10 ms or sooner when the Sender signals after a write, and gives up as soon
        // as the connection closes.
        while (unsent.get() > 0 && isConnected()) {
            synchronized (sendQueue) {
                try {
                    sendQueue.wait(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return unsent.get() <= 0;
    }

    @Override
    public boolean acceptIdentity(Member node) {
        Reject.ifNull(node, "Node is null");
        // The node is bound before the reply is queued, so messages the remote side sends right
        // after its own reply already reach the node.
        this.member = node;
        sendMessagesAsynchron(IdentityReply.accept());

        synchronized (identityAcceptWaiter) {
            long until = System.currentTimeMillis() + HANDSHAKE_TIMEOUT_MS;
            // Same deadline loop as in init; a shutdown makes isConnected false and ends the wait.
            while (identityReply == null && isConnected()
                && System.currentTimeMillis() < until)
            {
                try {
                    identityAcceptWaiter.wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        // A closed connection is reported before a missing reply, because shutdown also wakes this
        // wait.
        if (!isConnected()) {
            logFine("Remote member disconnected while waiting for handshake. " + identity);
            return false;
        }
        if (identityReply == null) {
            logWarning("Remote peer timed out, while waiting for accept. " + identity);
            return false;
        }
        if (!identityReply.accepted) {
            // Unbinding stops later messages from being handed to the node that was rejected.
            this.member = null;
            logWarning("Identity rejected by remote peer. " + this + ". "
                + identityReply.message);
        }
        return identityReply.accepted;
    }

    // Receiving **************************************************************

    /**
     * Handles one object that came over the wire.
     */
    protected void handleObject(Object message) {
        // Handshake objects are consumed here on the Receiver thread and never reach the node.
        if (message instanceof Identity) {
            synchronized (identityWaiter) {
                // Assigned while holding the monitor so init, waiting on it, wakes and sees the
                // value.
                identity = (Identity) message;
                identityWaiter.notifyAll();
            }
            if (isFiner()) {
                logFiner("Received remote identity: " + message);
            }
        } else if (message instanceof IdentityReply) {
            synchronized (identityAcceptWaiter) {
                identityReply = (IdentityReply) message;
                identityAcceptWaiter.notifyAll();
            }
        } else if (message instanceof Pong) {
            // Keep-alive only
        } else if (message instanceof Message) {
            // Before a node is bound, only a Problem is tolerated; a fatal Problem or any other
            // message closes the connection.
            Member m = member;
            if (m != null) {
                m.handleMessage((Message) message, this);
            } else if (message instanceof Problem) {
                logFine("Problem received before handshake: " + ((Problem) message).message);
                if (((Problem) message).fatal) {
                    shutdown();
                }
            } else {
                logWarning("Connection closed, message received before peer identified itself: "
                    + message);
                shutdown();
            }
        } else {
            logWarning("Received unknown message from peer: " + message);
        }
    }

    /**
     * @return the message as the bytes that go on the wire.
     */
    protected byte[] serialize(Message message) throws IOException {
        // A fresh object stream per message makes every packet self-contained, with its own stream
        // header and no references back to earlier messages.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try (ObjectOutputStream oout = new ObjectOutputStream(bout)) {
            oout.writeObject(message);
        }
        return bout.toByteArray();
    }

    /**
     * @return the object read from the bytes of one packet.
     */
    protected Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream oin = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The filter is set before readObject; a class it rejects raises
            // InvalidClassException, an IOException, which ends the Receiver loop instead of
            // skipping the packet.
            oin.setObjectInputFilter(MESSAGE_FILTER);
            return oin.readObject();
        }
    }

    private byte[] readPacket(int length) throws IOException {
        // The initial capacity is capped at 8192, so a large announced length reserves memory only
        // as bytes actually arrive; 100000 bytes takes at least 13 reads of up to 8192.
        ByteArrayOutputStream bout = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] buf = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int read = in.read(buf, 0, Math.min(buf.length, remaining));
            // A negative count means the stream ended partway through a packet.
            if (read < 0) {
                throw new EOFException();
            }
            bout.write(buf, 0, read);
            remaining -= read;
        }
        return bout.toByteArray();
    }

    private class Receiver implements Runnable {
        @Override
        public void run() {
            try {
                while (!shutdown) {
                    // Reads 4 bytes with the most significant byte first; an end of stream here
                    // raises EOFException, handled below as a normal close.
                    int length = in.readInt();
                    if (length <= 0) {
                        throw new IOException("Illegal packet size: " + length);
                    }
                    byte[] data = readPacket(length);
                    // Any complete packet, a Pong included, counts as a sign of life.
                    lastKeepaliveMessage = new Date();
                    Object message;
                    try {
                        message = deserialize(data);
                    } catch (ClassNotFoundException e) {
                        logWarning("Received unknown packet/class: " + e.getMessage() + " from "
                            + PlainSocketConnectionHandler.this);
                        // Only this packet is skipped; the stream stays aligned because all of its
                        // bytes were already read.
                        continue;
                    }
                    if (isFiner()) {
                        logFiner("<- (" + length + "): " + message);
                    }
                    try {
                        handleObject(message);
                    } catch (RuntimeException e) {
                        logSevere("While receiving " + message + ": " + e, e);
                    }
                }
            } catch (EOFException e) {
                logFine("Connection closed by " + PlainSocketConnectionHandler.this);
            } catch (IOException e) {
                if (!shutdown) {
                    logFine("Connection broken to " + PlainSocketConnectionHandler.this + ". "
                        + e);
                }
            } finally {
                // Every way out of the loop closes the connection and, if it is the node's current
                // one, the node.
                shutdownWithMember();
            }
        }
    }

    private class Sender implements Runnable {
        @Override
        public void run() {
            try {
                while (!shutdown) {
                    // The 1 s bound makes the loop recheck the shutdown flag even when nothing is
                    // queued.
                    Message message = sendQueue.poll(1, TimeUnit.SECONDS);
                    if (message == null) {
                        continue;
                    }
                    byte[] data = serialize(message);
                    out.writeInt(data.length);
                    out.write(data);
                    // Flushing only once the queue is empty writes a burst of messages in few
                    // socket writes.
                    if (sendQueue.isEmpty()) {
                        out.flush();
                    }
                    if (isFiner()) {
                        logFiner("-> (" + data.length + "): " + message);
                    }
                    // The count drops only after the bytes are written to the stream, and waiters
                    // are then woken.
                    unsent.decrementAndGet();
                    synchronized (sendQueue) {
                        sendQueue.notifyAll();
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (IOException e) {
                if (!shutdown) {
                    logFine("Unable to send to " + PlainSocketConnectionHandler.this + ". " + e);
                }
            } finally {
                shutdownWithMember();
            }
        }
    }

    // Information ************************************************************

    @Override
    public Identity getIdentity() {
        return identity;
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        return (InetSocketAddress) socket.getRemoteSocketAddress();
    }

    @Override
    public Date getLastKeepaliveMessageTime() {
        return lastKeepaliveMessage;
    }

    @Override
    public String toString() {
        return (shutdown ? "-disconnected- " : "") + socket.getRemoteSocketAddress();
    }
}
