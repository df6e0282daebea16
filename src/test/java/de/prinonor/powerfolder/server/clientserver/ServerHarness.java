package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallResponse;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.pro.loader.LicenceGate;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import com.google.protobuf.AbstractMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the server (Controller with the server plugin) on a config in a temp dir and connects
 * client nodes to its node port over loopback. Without a licence the server takes no node: the
 * harness begins behind the licence check ({@link LicenceGate}) unless told not to.
 */
public class ServerHarness implements AutoCloseable, TestWeb.Target {

    public final Controller controller;
    private final String oldHome;
    private final Path home;
    private final int webPort;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    /**
     * The server's home lies below target/ of the working directory: the server mounts no folder
     * in a temp directory (a protected place).
     */
    public ServerHarness() throws Exception {
        this(true, new Properties());
    }

    /**
     * @param licensed
     *            if the test begins behind the licence check
     * @param settings
     *            settings of the server on top of the harness's
     */
    public ServerHarness(boolean licensed, Properties settings) throws Exception {
        home = Files.createDirectories(Paths.get("target", "test-homes", UUID.randomUUID()
            .toString()).toAbsolutePath());
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties config = new Properties();
        // The web interface sets up the templates that mails are rendered from
        webPort = TestServerInstance.freePort();
        config.setProperty("plugin.webinterface.port", String.valueOf(webPort));
        // The D2D certificate authority is made for the host of the web URL
        config.setProperty("web.base.url", "http://127.0.0.1:" + webPort);
        config.setProperty("ssl.port", "0");
        config.setProperty("net.port", "0");
        config.setProperty(ConfigurationEntry.NET_BIND_ADDRESS.getConfigKey(), "127.0.0.1");
        config.setProperty("net.port.d2d", "0");
        config.setProperty("server.activity_stream.enabled", "true");
        // Login history without a geo lookup at an outside service
        config.setProperty("web.geo.ip", "false");
        config.setProperty("folders.base.dir", home.resolve("folders").toString());
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(),
            "de.prinonor.powerfolder.server.core.Server");
        config.putAll(settings);
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("server.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "server"}));
        if (licensed) {
            LicenceGate.passed(controller);
        }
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
    public static StatusCode status(D2DReplyMessage reply) {
        return StatusCode.getEnum((Integer) d2d(reply, "replyStatusCode"));
    }

    /** @return a field of the reply as the server hands it to a D2D client. */
    private static Object d2d(D2DReplyMessage reply, String field) {
        AbstractMessage message = reply.toD2D();
        return message.getField(message.getDescriptorForType().findFieldByName(field));
    }

    /**
     * Starts a client node (a controller of its own, without plugins) that knows the server from
     * its settings ({@code server.host}, {@code server.nodeid}), not connected yet.
     */
    public Client client(String nick) throws Exception {
        Client client = new Client(nick);
        clients.add(client);
        return client;
    }

    /**
     * Starts a client node that connects to the server's node port over loopback.
     *
     * @throws ConnectionException
     *             if the node is not connected within 5 seconds (e.g. the server refuses it
     *             without a licence)
     */
    public Client connect(String nick) throws Exception {
        Client client = client(nick);
        try {
            client.connect();
        } catch (ConnectionException e) {
            client.controller.shutdown();
            throw e;
        }
        return client;
    }

    @Override
    public String getWebURL() {
        return "http://127.0.0.1:" + webPort;
    }

    /**
     * Uploads a file through the web interface (/upload) as the account.
     */
    public void webUpload(String username, String password, FolderInfo folder, String name,
        byte[] content) throws Exception
    {
        TestWeb.WebSession session = TestWeb.login(this, username, password);
        HttpResponse<byte[]> upload = TestWeb.sendBytes(this, "/upload/"
            + VelocityTools.base64Encode(folder.getId()), TestWeb.multipart(name, content, "ajax",
            "1"), "Cookie", session.cookie(), "X-CSRFToken", session.csrf(), "Content-Type",
            TestWeb.MULTIPART);
        String answer = new String(upload.body(), StandardCharsets.UTF_8);
        if (upload.statusCode() != 200 || answer.contains("rror")) {
            throw new AssertionError("Upload failed: " + upload.statusCode() + " " + answer);
        }
    }

    /** Reads the D2D frames (a 4-byte length and the AnyMessage) up to the first of the kind. */
    public static AnyMessage read(DataInputStream in, AnyMessage.AnyCase kind) throws IOException {
        while (true) {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            AnyMessage message = AnyMessage.parseFrom(frame);
            if (message.getAnyCase() == kind) {
                return message;
            }
        }
    }

    /** Writes the message as a D2D frame. */
    public static void write(DataOutputStream out, AnyMessage.Builder message) throws IOException {
        byte[] frame = message.build().toByteArray();
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }

    @Override
    public void close() {
        for (Client client : clients) {
            client.controller.shutdown();
        }
        controller.shutdown();
        System.setProperty("user.home", oldHome);
        try {
            PathUtils.recursiveDelete(home);
        } catch (IOException e) {
            // Threads of the stopped server may still write there: left below target/
        }
    }

    /**
     * A client node: a controller of its own, connected to the server through the project's
     * connection handler. What the server sends it (but the answers to {@link #call})
     * lands in {@link #received}.
     */
    public class Client {
        public final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        /** The client's own node. */
        public final Controller controller;
        /** The server as the client sees it. */
        public Member server;
        /** The client as the server sees it. */
        public Member node;

        Client(String nick) throws Exception {
            Properties config = new Properties();
            config.setProperty(ConfigurationEntry.NICK.getConfigKey(), nick);
            config.setProperty("net.port", "0");
            config.setProperty(ConfigurationEntry.NET_BIND_ADDRESS.getConfigKey(), "127.0.0.1");
            config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), "");
            config.setProperty("folders.base.dir", home.resolve("client-" + nick).toString());
            config.setProperty(ConfigurationEntry.SERVER_HOST.getConfigKey(), "127.0.0.1:"
                + ServerHarness.this.controller.getConnectionListener().getPort());
            config.setProperty(ConfigurationEntry.SERVER_NODEID.getConfigKey(),
                ServerHarness.this.controller.getMySelf().getId());
            String name = "client-" + nick + "-" + UUID.randomUUID();
            try (OutputStream out = Files.newOutputStream(home.resolve(".PowerFolder")
                .resolve(name + ".config")))
            {
                config.store(out, null);
            }
            controller = Controller.createController();
            controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", name}));
            controller.getNodeManager().addMessageListenerToAllNodes(new MessageListener() {
                @Override
                public void handleMessage(Member source, Message message) {
                    received.add(message);
                }

                @Override
                public boolean fireInEventDispatchThread() {
                    return false;
                }
            });
        }

        /** The client's own outgoing connection, as to the servers of a cluster. */
        private void connect() throws Exception {
            server = controller.getOSClient().getServer();
            server.markForImmediateConnect();
            for (int i = 0; i < 100 && (node == null || !node.isCompletelyConnected()
                || !server.isCompletelyConnected()); i++)
            {
                Thread.sleep(50);
                node = ServerHarness.this.controller.getNodeManager().getNode(
                    controller.getMySelf().getId());
            }
            if (!server.isCompletelyConnected()) {
                throw new ConnectionException("Not connected to " + server.getNick());
            }
        }

        /**
         * Calls a method of a remote service through the client's stub of it
         * ({@code ServerClient.getService}).
         */
        public Object call(Class<?> service, String method, Object... args) throws Throwable {
            Method m = null;
            for (Method candidate : service.getMethods()) {
                if (candidate.getName().equals(method) && fits(candidate.getParameterTypes(), args)) {
                    m = candidate;
                }
            }
            try {
                return m.invoke(controller.getOSClient().getService(service), args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } finally {
                // The stub took its answer, which the listener of all messages got before it
                received.removeIf(RemoteMethodCallResponse.class::isInstance);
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
            server.sendMessageAsynchron(request);
            while (true) {
                Message reply = received.poll(30, TimeUnit.SECONDS);
                if (reply == null) {
                    throw new AssertionError("No reply to " + request);
                }
                if (reply instanceof D2DReplyMessage
                    && request.getRequestCode().equals(d2d((D2DReplyMessage) reply,
                        "replyCode")))
                {
                    return (D2DReplyMessage) reply;
                }
            }
        }
    }
}
