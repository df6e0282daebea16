package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallRequest;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallResponse;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.net.ConnectionQuality;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.PathUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the server (Controller with the server plugin) on a config in a temp dir and connects
 * clients to it in-process: each client is a node of the server's node manager whose connection
 * hands the server's messages to the test. (Over the network the server takes no client without a
 * licence key; the services and handlers see the same node and messages either way.)
 */
public class ServerHarness implements AutoCloseable {

    public final Controller controller;
    private final String oldHome;
    private final Path home;

    /**
     * The server's home lies below target/ of the working directory: the server mounts no folder
     * in a temp directory (a protected place).
     */
    public ServerHarness() throws Exception {
        home = Files.createDirectories(Paths.get("target", "test-homes", UUID.randomUUID()
            .toString()).toAbsolutePath());
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties config = new Properties();
        // The web interface sets up the templates that mails are rendered from
        try (ServerSocket free = new ServerSocket(0)) {
            config.setProperty("plugin.webinterface.port", String.valueOf(free.getLocalPort()));
            // The D2D certificate authority is made for the host of the web URL
            config.setProperty("web.base.url", "http://127.0.0.1:" + free.getLocalPort());
        }
        config.setProperty("ssl.port", "0");
        config.setProperty("net.port", "0");
        config.setProperty("net.port.d2d", "0");
        // Shared storage: the server keeps its details files below the storage path
        config.setProperty("folders.mount.dynamic", "true");
        config.setProperty("server.activity_stream.enabled", "true");
        // Login history without a geo lookup at an outside service
        config.setProperty("web.geo.ip", "false");
        config.setProperty("folders.base.dir", home.resolve("folders").toString());
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(),
            "de.prinonor.powerfolder.server.core.Server");
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("server.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "server"}));
    }

    public DAOProvider dao() {
        return DAOProvider.getInstance(controller);
    }

    public Account createAccount(String username, String password) {
        Account account = AccountFactory.createAccountWithDefaults(controller);
        account.setUsername(username);
        account.setPasswordSalted(password);
        account.addEmail(username);
        account.setActivationDate(new Date());
        dao().getAccountDAO().store(account);
        return account;
    }

    /** @return the status code the server answered with. */
    public static StatusCode status(D2DReplyMessage reply) throws Exception {
        Field field = D2DReplyMessage.class.getDeclaredField("replyStatusCode");
        field.setAccessible(true);
        return (StatusCode) field.get(reply);
    }

    public Client connect(String nick) {
        return new Client(nick);
    }

    @Override
    public void close() {
        controller.shutdown();
        System.setProperty("user.home", oldHome);
        try {
            PathUtils.recursiveDelete(home);
        } catch (IOException e) {
            // Threads of the stopped server may still write there: left below target/
        }
    }

    /**
     * A connected client node: what it sends arrives at the server's listeners, what the server
     * sends it lands in {@link #received}.
     */
    public class Client implements ConnectionHandler {
        public final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        public final Member node;
        private final Identity identity;

        Client(String nick) {
            MemberInfo info = new MemberInfo(nick, nick + '-' + UUID.randomUUID(), null);
            identity = new Identity(controller, info, UUID.randomUUID().toString(), false, false,
                this);
            node = controller.getNodeManager().addNode(info);
            if (!node.setPeer(this)) {
                throw new IllegalStateException("Handshake failed");
            }
        }

        /** Calls a method of a remote service the way the client's stub does. */
        public Object call(Class<?> service, String method, Object... args) throws Throwable {
            Method m = null;
            for (Method candidate : service.getMethods()) {
                if (candidate.getName().equals(method) && fits(candidate.getParameterTypes(), args)) {
                    m = candidate;
                }
            }
            RemoteMethodCallRequest request = new RemoteMethodCallRequest(service.getName(), m, args);
            node.handleMessage(request, this);
            while (true) {
                Message reply = received.poll(30, TimeUnit.SECONDS);
                if (reply == null) {
                    throw new AssertionError("No answer to " + request);
                }
                if (reply instanceof RemoteMethodCallResponse
                    && ((RemoteMethodCallResponse) reply).getRequestId().equals(request.getRequestId()))
                {
                    RemoteMethodCallResponse response = (RemoteMethodCallResponse) reply;
                    if (response.isException()) {
                        Throwable thrown = response.getException();
                        thrown.addSuppressed(new AssertionError("thrown by " + request));
                        throw thrown;
                    }
                    return response.getResult();
                }
            }
        }

        private boolean fits(Class<?>[] types, Object[] args) {
            if (types.length != args.length) {
                return false;
            }
            for (int i = 0; i < types.length; i++) {
                Class<?> type = types[i].isPrimitive()
                    ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
                if (args[i] != null && !type.isInstance(args[i])) {
                    return false;
                }
            }
            return true;
        }

        /** Sends a D2D request and returns the reply with its request code. */
        public D2DReplyMessage send(D2DRequestMessage request) throws Exception {
            node.handleMessage(request, this);
            Field code = D2DReplyMessage.class.getDeclaredField("replyCode");
            code.setAccessible(true);
            while (true) {
                Message reply = received.poll(30, TimeUnit.SECONDS);
                if (reply == null) {
                    throw new AssertionError("No reply to " + request);
                }
                if (reply instanceof D2DReplyMessage
                    && request.getRequestCode().equals(code.get(reply)))
                {
                    return (D2DReplyMessage) reply;
                }
            }
        }

        @Override
        public void init() {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void shutdownWithMember() {
        }

        @Override
        public boolean isConnected() {
            return true;
        }

        @Override
        public void sendMessage(Message message) {
            received.add(message);
        }

        @Override
        public void sendMessagesAsynchron(Message... messages) {
            for (Message message : messages) {
                received.add(message);
            }
        }

        @Override
        public boolean waitForEmptySendQueue() {
            return true;
        }

        @Override
        public boolean acceptIdentity(Member member) {
            return true;
        }

        @Override
        public boolean acceptHandshake() {
            return true;
        }

        @Override
        public Identity getIdentity() {
            return identity;
        }

        @Override
        public Identity getMyIdentity() {
            return null;
        }

        @Override
        public Member getMember() {
            return node;
        }

        @Override
        public String getMyMagicId() {
            return null;
        }

        @Override
        public String getRemoteMagicId() {
            return null;
        }

        @Override
        public InetSocketAddress getRemoteAddress() {
            return new InetSocketAddress("127.0.0.1", 1);
        }

        @Override
        public boolean isOutgoing() {
            return false;
        }

        @Override
        public int getRemoteListenerPort() {
            return 0;
        }

        @Override
        public boolean isOnLAN() {
            return true;
        }

        @Override
        public void setOnLAN(boolean onlan) {
        }

        @Override
        public boolean isEncrypted() {
            return false;
        }

        @Override
        public ConnectionQuality getConnectionQuality() {
            return null;
        }

        @Override
        public Date getLastKeepaliveMessageTime() {
            return new Date();
        }

        @Override
        public boolean canMeasureTimeDifference() {
            return false;
        }

        @Override
        public long getTimeDeltaMS() {
            return 0;
        }
    }
}
