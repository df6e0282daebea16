/*
 * Connects this node to a relay server through a Jetty WebSocket client and carries
 * length-prefixed, optionally encrypted messages in both directions. init starts the client, polls
 * until the inner socket callback stores the session, starts a send loop that drains a concurrent
 * queue, and then swaps Identity messages; acceptIdentity later swaps IdentityReply messages.
 * Incoming binary frames go through readResponse to handleObject, which wakes the waiting
 * handshake steps through two monitor objects or passes messages to EncryptionSupport and the
 * Member. The volatile shutdown flag and session are shared by the caller, the send thread and the
 * WebSocket callbacks, and shutdown returns at once after its first run.
 */
package de.prinonor.powerfolder.pro.relay;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.IdentityReply;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.Pong;
import de.prinonor.powerfolder.message.Problem;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.net.ConnectionQuality;
import de.prinonor.powerfolder.pro.encryption.EncryptionException;
import de.prinonor.powerfolder.pro.encryption.EncryptionPlugin;
import de.prinonor.powerfolder.pro.net.EncryptedConnectionHandler;
import de.prinonor.powerfolder.pro.net.EncryptionSupport;
import de.prinonor.powerfolder.util.ByteSerializer;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.Waiter;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.UpgradeException;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;
import org.eclipse.jetty.websocket.client.WebSocketClient;

public class ClientWebSocketConnectionHandler extends PFComponent implements
    EncryptedConnectionHandler {
    /**
     * Detect an Apple iOS / protobuf payload starting without the 4-byte length
     * prefix (observed: 0A 08 49 64 ...). If this happens, we are connected to
     * the wrong websocket endpoint due to reverse proxy / lb routing.
     */
    private static final int IOS_PROTOBUF_MAGIC_INT = 168_315_236;

    /**
     * Fixed in the constructor; setOnLAN does not change it.
     */
    private final boolean onLAN;
    /**
     * Filled by sendMessage from any thread and drained only by SendAndReceiver; it also serves as
     * the monitor for wake-ups between senders, the loop and waitForEmptySendQueue.
     */
    private final Queue<Message> sendQueue;
    /**
     * Volatile because the send thread and WebSocket callbacks read it; isConnected is simply its
     * negation.
     */
    private volatile boolean shutdown;

    private String myMagicId;
    /**
     * Set to null by shutdown, so readResponse checks the shutdown flag before using it.
     */
    private ByteSerializer serializer;
    private final MemberInfo serverNodeInfo;
    private final URI clientWebSocketURI;
    private final WebSocketClient client;
    /**
     * Written only by the ClientWebSocket callbacks: set on connect, which ends init's polling
     * loop, and cleared on close, which makes sendBinary throw.
     */
    private volatile Session session;
    /**
     * Set by acceptIdentity or setMember, and cleared again when the remote side rejects our
     * identity.
     */
    private Member member;

    private Identity myIdentity;
    /**
     * Written in handleObject while holding identityWaiter, so init can check it and wait on the
     * same monitor.
     */
    private Identity identity;
    /**
     * Written in handleObject while holding identityAcceptWaiter, the monitor acceptIdentity waits
     * on.
     */
    private IdentityReply identityReply;
    private final Object identityWaiter = new Object();
    private final Object identityAcceptWaiter = new Object();
    private final EncryptionSupport encryptionSupport;
    /**
     * Set in init and on every frame with a positive length; the keepalive check reads it through
     * getLastKeepaliveMessageTime.
     */
    private Date lastKeepaliveMessage;

    public ClientWebSocketConnectionHandler(Controller controller,
        EncryptionPlugin encryptionPlugin, MemberInfo nodeInfo,
        URI clientWebSocketURI)
    {
        super(controller);
        Reject.ifNull(nodeInfo, "nodeInfo");
        Reject.ifNull(clientWebSocketURI, "clientWebSocketURI is null");
        // With the feature disabled every connection counts as LAN; otherwise never.
        if (Feature.CORRECT_LAN_DETECTION.isDisabled()) {
            logWarning("ON LAN because of correct connection analyse disabled");
            onLAN = true;
        } else {
            onLAN = false;
        }
        this.serverNodeInfo = nodeInfo;
        this.clientWebSocketURI = clientWebSocketURI;
        this.sendQueue = new ConcurrentLinkedQueue<>();
        this.serializer = new ByteSerializer();
        this.encryptionSupport = new EncryptionSupport(encryptionPlugin, this,
            serializer);

        this.client = new WebSocketClient();
    }

    @Override
    public Date getLastKeepaliveMessageTime() {
        return lastKeepaliveMessage;
    }

    @Override
    public ConnectionQuality getConnectionQuality() {
        // Always reports GOOD; no measurement is done.
        return ConnectionQuality.GOOD;
    }

    @Override
    public void init() throws ConnectionException {
        shutdown = false;
        try {
            // Aim for at least 10MB or 5 chunks
            int maxBinMessage = Math.max(
                5 * ConfigurationEntry.TRANSFERS_MAX_FILE_CHUNK_SIZE
                    .getValueInt(getController()),
                10 * 1024 * 1024);
            client.getPolicy().setMaxBinaryMessageSize(maxBinMessage);
            // The same 120 seconds is applied as idle and async write timeout, on both the policy
            // and the client.
            int timeoutMS = 120_000;
            client.getPolicy().setIdleTimeout(timeoutMS);
            client.setMaxIdleTimeout(timeoutMS);
            client.getPolicy().setAsyncWriteTimeout(timeoutMS);
            client.setAsyncWriteTimeout(timeoutMS);
            client.start();
            ClientWebSocket connSocket = new ClientWebSocket();
            // connect returns before the handshake ends; the session only arrives through
            // onWebSocketConnect, hence the polling loop below of up to 30 seconds.
            client.connect(connSocket, clientWebSocketURI);
            Waiter waiter = new Waiter(30_000);
            while (!waiter.isTimeout() && session == null) {
                waiter.waitABit();
            }
            if (waiter.isTimeout()) {
                throw new ConnectionException(
                    "Timeout while connecting to " + clientWebSocketURI);
            }
            // Besides arriving, the session must still be open, so a connection that closes right
            // after the upgrade also fails here.
            if (connSocket.getSession() == null
                || !connSocket.getSession().isOpen())
            {
                throw new ConnectionException(
                    "Unable to connect to " + clientWebSocketURI);
            }
            if (isFine()) {
                logFine("Got session: " + session);
            }
        } catch (Exception e) {
            // Every failure in the block, including the two ConnectionExceptions above, is
            // rewrapped into one message naming the URI.
            throw new ConnectionException(
                "Unable to open connection to websocket endpoint "
                    + clientWebSocketURI + ". " + e);
        }

        // Start send receive
        getController().getIOProvider().startIO(new SendAndReceiver());
        // Starting the timestamp now gives the keepalive check a value before the first frame
        // arrives.
        lastKeepaliveMessage = new Date();

        // Send my identity
        myMagicId = IdGenerator.makeId() + IdGenerator.makeId()
            + IdGenerator.makeId() + IdGenerator.makeId() + IdGenerator.makeId()
            + IdGenerator.makeId() + IdGenerator.makeId() + IdGenerator.makeId();
        myIdentity = new Identity(getController(),
            getController().getMySelf().getInfo(), getMyMagicId(), true, true,
            this);
        if (isFiner()) {
            logFiner("Sending my identity, nick: '"
                + myIdentity.getMemberInfo().nick + "', ID: "
                + myIdentity.getMemberInfo().id);
        }
        sendMessagesAsynchron(myIdentity);

        // Wait for remote identity
        synchronized (identityWaiter) {
            if (identity == null) {
                try {
                    identityWaiter.wait(20_000);
                } catch (InterruptedException e) {
                    logFiner(e);
                }
            }
        }

        // Disconnection is checked first, so a shutdown during the wait is reported as such rather
        // than as a missing identity.
        if (!isConnected()) {
            shutdown();
            throw new ConnectionException(
                "Remote peer disconnected while waiting for his identity")
                    .with(this);
        }

        if (identity == null) {
            shutdown();
            throw new ConnectionException(
                "Did not receive an identity from remote peer").with(this);
        }

        // Encryption is set up only after the remote identity is known, and the keepalive check is
        // registered last, only for an identified peer.
        encryptionSupport.init();

        getController().getIOProvider().startKeepAliveCheck(this);
    }

    @Override
    public void shutdown() {
        // Later calls return at once, so the many paths that call shutdown can overlap.
        if (shutdown) {
            return;
        }
        shutdown = true;
        // Unsent messages are dropped; the send loop sees the flag and exits.
        sendQueue.clear();
        encryptionSupport.shutdown();
        try {
            // Stopping the client closes the session; its exceptions are swallowed so the rest of
            // the teardown still runs.
            client.stop();
        } catch (Exception e) {
            // Ignored
        }
        getController().getIOProvider().removeKeepAliveCheck(this);
        // The member is shut down too, so a shutdown from an error callback also ends the member.
        if (member != null) {
            member.shutdown();
        }
        serializer = null;
    }

    @Override
    public void shutdownWithMember() {
        // Shuts down the member first, then this handler if the member's shutdown has not already
        // done so.
        if (getMember() != null) {
            getMember().shutdown();
        }
        if (!shutdown) {
            shutdown();
        }
    }

    @Override
    public void sendMessage(Message message) {
        // Offering never blocks; notifyAll wakes the send loop and any waitForEmptySendQueue
        // caller.
        sendQueue.offer(message);
        synchronized (sendQueue) {
            sendQueue.notifyAll();
        }
        // Above 2000 queued messages the message stays queued, but shutdownWithMember is started
        // on another IO thread so the caller is not torn down inline; further calls while over the
        // limit start more such threads, which the shutdown flag turns into no-ops.
        if (sendQueue.size() > 2000) {
            logWarning("Disconnecting " + getIdentity()
                + ": Too many messages in send queue: " + sendQueue.size());
            Runnable runnable = () -> {
                shutdownWithMember();
            };
            getController().getIOProvider().startIO(runnable);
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
        // Each pass waits at most 1 ms, so waited roughly counts milliseconds for the log below.
        long waited = 0;
        int sizeWhenStarted = sendQueue.size();
        // Ends when the queue drains, the handler shuts down or the thread is interrupted, then
        // reports whether the queue is empty at that moment.
        while (!sendQueue.isEmpty() && isConnected()) {
            try {
                synchronized (sendQueue) {
                    sendQueue.wait(1);
                    waited++;
                }
            } catch (InterruptedException e) {
                break;
            }
        }
        if (waited > 0 && isFiner()) {
            logFiner(getMember() + ": Waited " + waited
                + "ms for empty send buffer. " + sizeWhenStarted
                + " messages were in queue.");
        }
        return sendQueue.isEmpty();
    }

    @Override
    public boolean acceptIdentity(Member member) {
        // The identity is validated before anything is stored or sent; on failure no reply goes
        // out.
        if (!encryptionSupport.validateIdentity()) {
            return false;
        }
        Reject.ifNull(member, "Node is null");
        this.member = member;
        // Send accept of identity
        logFine("Sending accept of identity to " + this);
        // After sending our accept, waits up to 20 seconds for the remote IdentityReply that
        // handleObject stores.
        sendMessagesAsynchron(IdentityReply.accept());

        // Wait for other side's reply.
        synchronized (identityAcceptWaiter) {
            if (identityReply == null) {
                try {
                    identityAcceptWaiter.wait(20_000);
                } catch (InterruptedException e) {
                    logFiner(e);
                }
            }
        }

        if (!isConnected()) {
            logWarning("Remote member disconnected while waiting for handshake. "
                + identity);
            return false;
        }

        // Check result
        if (identityReply == null) {
            logWarning("Remote peer timed out, while waiting for accept");
            return false;
        }

        // On rejection the member is cleared, so later messages in handleObject take the no-member
        // branch and close the connection.
        if (identityReply.accepted) {
            logFine("Identity accepted by remote peer. " + this);
        } else {
            this.member = null;
            logWarning("Identity rejected by remote peer. " + this);
        }
        return identityReply.accepted;
    }

    // Receive ****************************************************************

    private void handleObject(Object message) {
        // The specific types are tested before the generic Message branch, so they never reach
        // encryptionSupport or the member's handler.
        if (message instanceof Identity) {
            synchronized (identityWaiter) {
                identity = (Identity) message;
                identityWaiter.notifyAll();
            }
            if (isFiner()) {
                logFiner("Received remote identity: " + message
                    + ". Magic ID: " + identity.getMagicId());
            }
        } else if (message instanceof IdentityReply) {
            if (isFiner()) {
                logFiner("Received identity reply: " + message);
            }
            synchronized (identityAcceptWaiter) {
                identityReply = (IdentityReply) message;
                identityAcceptWaiter.notifyAll();
            }
        } else if (message instanceof Pong) {
            // Ignore.
        } else if (message instanceof Problem) {
            // Without a member, a Problem is only logged, and a fatal one closes the connection.
            if (member != null) {
                member.handleMessage((Problem) message, this);
            } else {
                logFine("(" + (identity != null
                    ? identity.getMemberInfo().nick
                    : "-") + ") Problem received: "
                    + ((Problem) message).message);
                if (((Problem) message).fatal) {
                    shutdown();
                }
            }
        } else if (message instanceof Message) {
            // EncryptionSupport gets the first look; on an EncryptionException the connection is
            // shut down and handled stays false, so the message still goes to the member if one is
            // set.
            boolean handledByEncryptionSupport = false;
            try {
                handledByEncryptionSupport = encryptionSupport
                    .handleMessage((Message) message);
            } catch (EncryptionException e) {
                logSevere("Problem initalizing encryption, connection closed",
                    e);
                shutdown();
            }

            if (!handledByEncryptionSupport) {
                if (member != null) {
                    member.handleMessage((Message) message, this);
                } else if (!isConnected()) {
                    shutdown();
                } else {
                    if (lastKeepaliveMessage == null) {
                        logWarning(
                            "Connection closed, message received, before peer identified itself: "
                                + message);
                    }
                    shutdown();
                }
            }
        } else {
            // Objects that are not messages are logged and dropped; the connection stays open.
            logWarning("Received unknown message from peer: " + message);
        }
    }

    // Sending ****************************************************************

    private class SendAndReceiver implements Runnable {

        @Override
        public void run() {
            Message message;
            try {
                // The inner loop polls and waits 1 ms on the queue monitor between empty polls,
                // breaking out with a null message once shutdown is set.
                while (!shutdown) {
                    while ((message = sendQueue.poll()) == null) {
                        // Wait for new message.
                        synchronized (sendQueue) {
                            sendQueue.wait(1);
                        }
                        if (shutdown) {
                            break;
                        }
                    }
                    // Wakes waitForEmptySendQueue so it rechecks the queue after each poll.
                    synchronized (sendQueue) {
                        sendQueue.notifyAll();
                    }
                    if (shutdown) {
                        break;
                    }
                    if (message != null) {
                        sendMessage0(message);
                    }
                    if (shutdown) {
                        break;
                    }
                }
            } catch (InterruptedException e) {
                logFiner(e);
                shutdownWithMember();
            } catch (Exception e) {
                logWarning("Connection broken to " + clientWebSocketURI + ". "
                    + e);
                shutdownWithMember();
            } finally {
                shutdown();
            }
        }
    }

    // Sending/Receiving hart ***************************************************

    private void sendMessage0(Message message) throws ConnectionException {
        Reject.ifNull(message, "Message");
        if (shutdown) {
            return;
        }
        // Each frame is the length of the serialized payload as bytes from Convert.convert2Bytes,
        // followed by the payload; readResponse reads the length back with StreamUtils.readInt.
        // Example: a 300-byte payload becomes one buffer of the prefix plus 300 bytes.
        byte[] encryptedData = encryptionSupport.serialize(message);
        byte[] prefixData = Convert.convert2Bytes(encryptedData.length);
        ByteBuffer bb = ByteBuffer
            .allocate(prefixData.length + encryptedData.length);
        bb.put(prefixData);
        bb.put(encryptedData);
        // Flip sets the limit to the bytes written and the position back to zero, so sendBytes
        // sends the whole frame.
        bb.flip();
        sendBinary(bb);
        // Only the payload length is counted, not the prefix.
        getController().getTransferManager().getTotalUploadTrafficCounter()
            .bytesTransferred(encryptedData.length);
        if (isFiner()) {
            logFiner(
                "-> Send via WebSocket (" + encryptedData.length + "): "
                    + message);
        }
    }

    private void sendBinary(ByteBuffer message) throws ConnectionException {
        // The session is null after onWebSocketClose, so sending after a remote close throws and
        // ends the send loop.
        if (session == null || !session.isOpen()) {
            throw new ConnectionException(
                "Unable to send. Connection/Session is not opened.");
        }
        try {
            session.getRemote().sendBytes(message);
        } catch (IOException e) {
            throw new ConnectionException("Problem while sending: " + e);
        }
    }

    private void readResponse(InputStream in)
        throws IOException, ClassNotFoundException, ConnectionException
    {
        // Transfer number of bytes to expect in response
        int payloadLen = StreamUtils.readInt(in);

        // Detect wrong websocket endpoint (iOS/protobuf without length prefix)
        if (payloadLen == IOS_PROTOBUF_MAGIC_INT) {
            String msg = "WebSocket protocol mismatch detected: received protobuf payload without 4-byte length prefix (starts with 0A 08 49 64). "
                + "This typically happens when the reverse proxy / load balancer routes the Desktop Client WebSocket endpoint to the iOS/protobuf WebSocket handler "
                + "(or terminates WS incorrectly). Fix reverse proxy WebSocket routing (Upgrade/Connection headers, correct upstream for /websocket_client/*).";
            logWarning(msg);
            throw new ConnectionException(msg);
        }

        // Zero or negative lengths are skipped without refreshing the keepalive time; only
        // negative ones are warned about.
        if (payloadLen <= 0) {
            logFiner("<- Received via WebSocket (" + payloadLen + "): nothing");
            if (payloadLen < 0) {
                logWarning(
                    "<- Received via WebSocket (" + payloadLen + "): nothing");
            }
            return;
        }

        if (isFiner()) {
            logFiner("<- Read expects " + payloadLen + " bytes");
        }

        // shutdown sets serializer to null, so this check must come before it is used.
        if (shutdown) {
            return; // Abort early.
        }

        // Receive data
        byte[] encryptedData = serializer.read(in, payloadLen);
        Object data = encryptionSupport.deserialize(encryptedData, payloadLen);

        // To set connection in broken/timeout if nothing is received for a long
        // time. Received data is interesting objects or not.
        lastKeepaliveMessage = new Date();

        getController().getTransferManager().getTotalDownloadTrafficCounter()
            .bytesTransferred(payloadLen);

        if (isFiner()) {
            logFiner("<- Received via WebSocket (" + payloadLen + "): " + data);
        }
        // Runtime failures while handling close the connection with the member; checked exceptions
        // from reading go on to onWebSocketBinary.
        try {
            handleObject(data);
        } catch (RuntimeException e) {
            logSevere("While receiving: " + e, e);
            shutdownWithMember();
        }
    }

    @Override
    public String toString() {
        // Used in log lines; after shutdown the URI is hidden.
        if (shutdown) {
            return "-disconnected-";
        }
        return clientWebSocketURI.toString();
    }

    // Websocket callbacks
    // **************************************************************

    /**
     * Receives the websocket events of the connection and passes incoming
     * binary data on to {@link #readResponse(InputStream)}.
     */
    private class ClientWebSocket extends WebSocketAdapter {

        @Override
        public void onWebSocketConnect(Session session) {
            super.onWebSocketConnect(session);
            if (isFine()) {
                logFine(ClientWebSocketConnectionHandler.this
                    + ": onWebSocketConnect. " + session);
            }
            // Storing the session ends the polling loop in init.
            ClientWebSocketConnectionHandler.this.session = session;
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            super.onWebSocketClose(statusCode, reason);
            logInfo(ClientWebSocketConnectionHandler.this
                + ": onWebSocketClose. statusCode=" + statusCode + ", reason="
                + reason);
            // Clearing the session makes the next send throw, which ends the send loop.
            ClientWebSocketConnectionHandler.this.session = null;
        }

        @Override
        public void onWebSocketError(Throwable e) {
            super.onWebSocketError(e);
            if (e instanceof UpgradeException) {
                logWarning(ClientWebSocketConnectionHandler.this
                    + ": Connection upgrade failed. " + e.getMessage());
            } else {
                logWarning(ClientWebSocketConnectionHandler.this
                    + ": onWebSocketError. cause=" + e);
            }
            // Any error, including a failed upgrade, shuts the handler down, which also shuts down
            // the member if one is set.
            shutdown();
        }

        @Override
        public void onWebSocketBinary(byte[] bytes, int offset, int length) {
            if (isFiner()) {
                logFiner(ClientWebSocketConnectionHandler.this
                    + ": onWebSocketBinary: " + offset + "-" + length);
            }

            try {
                // Each binary frame is wrapped in its own stream for readResponse.
                readResponse(
                    new ByteArrayInputStream(bytes, offset, length));
            } catch (EOFException e) {
                logWarning("Connection EOF from " + clientWebSocketURI);
                logFiner(e);
                shutdownWithMember();
            } catch (SocketTimeoutException e) {
                logWarning("Timeout to " + clientWebSocketURI);
                logFiner(e);
                shutdownWithMember();
            } catch (ClassNotFoundException e) {
                logFiner("ClassNotFoundException", e);
                logWarning("Received unknown packet/class: " + e.getMessage()
                    + " from " + ClientWebSocketConnectionHandler.this);
            } catch (Exception e) {
                logWarning("Connection broken to " + clientWebSocketURI + ". "
                    + e);
                shutdownWithMember();
            }
        }

        @Override
        public void onWebSocketText(String message) {
            // Text frames are not part of the protocol; the exception is thrown inside the Jetty
            // callback.
            throw new UnsupportedOperationException();
        }
    }

    // **************************************************************

    /*
     * Encryption and identity information.
     */
    @Override
    public EncryptionSupport getEncryptionSupport() {
        return encryptionSupport;
    }

    @Override
    public boolean isEncrypted() {
        return encryptionSupport.isEncrypted();
    }

    @Override
    public boolean canMeasureTimeDifference() {
        // No time delta is measured here, so getTimeDeltaMS always returns 0.
        return false;
    }

    @Override
    public long getTimeDeltaMS() {
        return 0;
    }

    @Override
    public Identity getIdentity() {
        return identity;
    }

    @Override
    public Member getMember() {
        return this.member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    @Override
    public String getMyMagicId() {
        return myMagicId;
    }

    @Override
    public Identity getMyIdentity() {
        return myIdentity;
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        // Taken from the node info given to the constructor, not from the WebSocket URI.
        return serverNodeInfo.getConnectAddress();
    }

    @Override
    public int getRemoteListenerPort() {
        return serverNodeInfo.getConnectAddress().getPort();
    }

    @Override
    public String getRemoteMagicId() {
        // Only valid once init has received the remote identity; before that identity is null.
        return identity.getMagicId();
    }

    @Override
    public boolean acceptHandshake() {
        // Runs the same validation as acceptIdentity but sends nothing and stores no member.
        return encryptionSupport.validateIdentity();
    }

    @Override
    public boolean isConnected() {
        // Means only "not shut down"; the session state is not checked.
        return !shutdown;
    }

    @Override
    public boolean isOnLAN() {
        return onLAN;
    }

    @Override
    public void setOnLAN(boolean onLan) {
        // nop
    }
}
