/*
 * The first test takes a ServerHarness through a before and after sequence. Before the licence
 * step, both a plain connect and a raw D2D handshake are refused. After LicenceGate.passed come a
 * node login, a self-connect attempt watched through the Member logger, and the laptop's shutdown.
 * The second test talks to a TestServerInstance only over /rpc, with rpcFrame polling frames and
 * hex-encoding data back. d2dSocket and handshake open the raw D2D socket and perform the identity
 * exchange whose reply carries the refusal.
 */
package de.prinonor.powerfolder.pro.loader;

import static de.prinonor.powerfolder.server.clientserver.ServerHarness.read;
import static de.prinonor.powerfolder.server.clientserver.ServerHarness.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.IdentityReply;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.net.ConnectionListener;
import de.prinonor.powerfolder.net.PlainSocketConnectionHandler;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.protocol.IdentityProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;
import de.prinonor.powerfolder.server.clientserver.ServerHarness;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.ObjectInputStream;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.jupiter.api.Test;

/**
 * The started server without a licence refuses node and D2D logins (also through the HTTP tunnel
 * /rpc), and a client reads why before the connection closes. The step after an accepted licence
 * opens them: a node logs in through the project's connection handler (the D2D login after it is
 * RequestHandlersTest's).
 */
class LicensedNetworkTest {

    @Test
    void loginsGetInOnlyAfterTheLicenceWasAccepted() throws Throwable {
        try (ServerHarness server = new ServerHarness(false, new Properties())) {
            server.createAccount("nina@example.com", "Secret-123");
            // Before the licence step the node manager is not started, so a normal node connect
            // fails with ConnectionException.
            assertFalse(server.controller.getNodeManager().isStarted());
            assertThrows(ConnectionException.class, () -> server.connect("early"));
            try (Socket socket = d2dSocket(server)) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // The D2D listener still answers the identity exchange, but with a refused
                // IdentityReply whose message says the node manager is not started.
                AnyMessage refusal = handshake(socket, in);
                assertFalse(refusal.getIdentityreply().getAccepted());
                assertTrue(refusal.getIdentityreply().getMessage().contains("not started"),
                    refusal.toString());
                // After sending the refusal the server closes the stream, so the next length read
                // hits end of stream.
                assertThrows(EOFException.class, in::readInt);
            }

            // Runs the licence-accepted step without a key; every assertion below depends on it.
            LicenceGate.passed(server.controller);

            ServerHarness.Client laptop = server.connect("laptop");
            // The login is carried by the plain-socket connection handler.
            assertTrue(laptop.node.getPeer() instanceof PlainSocketConnectionHandler);
            // The remote login is a SecurityService call that takes the password as a char[] and
            // returns a Boolean.
            assertTrue((Boolean) laptop.call(SecurityService.class, "login", "nina@example.com",
                "Secret-123".toCharArray()));
            assertEquals("nina@example.com", laptop.node.getAccountInfo().getUsername());
            // A node whose stored address is the server's own node port: the server's connect to
            // it (Member.markForImmediateConnect) meets itself and is refused
            Member stale = server.controller.getNodeManager().addNode(new MemberInfo("old-laptop",
                "old-laptop-id", null));
            stale.getInfo().setConnectAddress(server.controller.getConnectionListener()
                .getLocalAddress());
            // Member's log is captured in memory. The logger's own level must also drop to FINE,
            // or FINE records never reach the handler.
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
            handler.setLevel(Level.FINE);
            Logger memberLog = Logger.getLogger(Member.class.getName());
            memberLog.setLevel(Level.FINE);
            memberLog.addHandler(handler);
            try {
                stale.markForImmediateConnect();
                // Polls up to 100 times at 50 ms, about 5 s, for the connect attempt's log line.
                // StreamHandler buffers its output, so flush is what makes the bytes appear in
                // log.
                for (int i = 0; i < 100 && !log.toString().contains("old-laptop"); i++) {
                    Thread.sleep(50);
                    handler.flush();
                }
            } finally {
                // Detaches the capture and resets the level to null, so Member falls back to its
                // parent's level for later tests.
                memberLog.removeHandler(handler);
                memberLog.setLevel(null);
            }
            // The attempt must have failed because its target was the server's own node port.
            assertTrue(log.toString().contains("Unable to connect to old-laptop. "
                + ConnectionException.class.getName() + ": Connected to myself"), log.toString());
            assertFalse(stale.isConnected());
            // The refused self-connect also leaves the server's own node unconnected.
            assertFalse(server.controller.getMySelf().isConnected());
            // The laptop goes: the server sees its node disconnected
            laptop.controller.shutdown();
            // The disconnect is noticed asynchronously, so the test waits for it instead of
            // asserting at once.
            TestWeb.await("the laptop's node disconnected", () -> !laptop.node.isConnected());
        }
    }

    /**
     * A desktop client through the HTTP tunnel /rpc: it gets the node's identity, sends it back
     * as its own and reads the refusal, then the single 0 byte, as the node port closed.
     */
    @Test
    void httpTunnelTellsItsClientThatTheNodeClosed() throws Exception {
        // Each run gets a fresh home directory below target/test-homes.
        try (TestServerInstance server = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "tunnel").toAbsolutePath(),
            new Properties()))
        {
            TestWeb.awaitUp(server);
            // Opens a tunnel to the node port on loopback. The reply's first line is SUCCESS and
            // its second is the tunnel id, split on any line break.
            String open = TestWeb.send(server, "POST", "/rpc", null, "action=open&host=127.0.0.1"
                + "&port=" + server.getController().getConnectionListener().getPort()).body();
            assertTrue(open.startsWith("SUCCESS"), open);
            String id = open.split("\\R")[1];
            // The first poll sends no data and returns the node's identity frame.
            byte[] identity = rpcFrame(server, id, "");
            StringBuilder data = new StringBuilder();
            // Data is sent as '#' plus two hex digits per byte, so 0x0a becomes #0a, and is then
            // URL-encoded into the form.
            for (byte b : identity) {
                data.append(String.format("#%02x", b));
            }
            byte[] refusal = rpcFrame(server, id, "&datalength=" + identity.length + "&data="
                + URLEncoder.encode(data.toString(), StandardCharsets.UTF_8));
            // Skips the frame's 4-byte length; the rest is a Java-serialized IdentityReply.
            IdentityReply reply = (IdentityReply) new ObjectInputStream(new ByteArrayInputStream(
                refusal, 4, refusal.length - 4)).readObject();
            assertFalse(reply.accepted);
            assertTrue(reply.message.contains("not started"), reply.message);
            // After the refusal the node port closes, and the tunnel answers with the single 0
            // byte.
            assertEquals(null, rpcFrame(server, id, ""));
        }
    }

    /** @return the next /rpc frame (its 4-byte length and the message) or null for the 0 byte */
    private static byte[] rpcFrame(TestServerInstance server, String id, String data)
        throws Exception
    {
        // Up to 100 polls, 100 ms apart. Data goes only with the first request, and later polls
        // send datalength=0. A body of just [0] means the tunnel closed. Otherwise byte 0 must be
        // 1, and a body longer than five bytes is a frame, returned without that status byte. A
        // 1-byte body [1] means nothing has arrived yet, so the loop sleeps and polls again.
        for (int i = 0; i < 100; i++) {
            byte[] body = TestWeb.sendBytes(server, "/rpc", ("action=readwrite&id=" + id
                + (data.isEmpty() ? "&datalength=0" : data)).getBytes(StandardCharsets.UTF_8),
                "Content-Type", "application/x-www-form-urlencoded").body();
            data = "";
            if (body.length == 1 && body[0] == 0) {
                return null;
            }
            assertEquals(1, body[0]);
            if (body.length > 5) {
                return Arrays.copyOfRange(body, 1, body.length);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Nothing came through /rpc");
    }

    private static Socket d2dSocket(ServerHarness server) throws Exception {
        for (ConnectionListener listener : server.controller
            .getAdditionalConnectionListeners())
        {
            if (listener.useD2D) {
                Socket socket = new Socket();
                // The connect gives up after 5 s and each read after 30 s, so a silent server
                // fails the test instead of hanging it.
                socket.connect(listener.getLocalAddress(), 5000);
                socket.setSoTimeout(30000);
                return socket;
            }
        }
        throw new AssertionError("No D2D listener");
    }

    /** Identity for identity, as the mobile app starts. @return the server's answer to it */
    private static AnyMessage handshake(Socket socket, DataInputStream in) throws Exception {
        // The server speaks first, so its Identity is read and discarded before the phone's own is
        // sent.
        read(in, AnyMessage.AnyCase.IDENTITY);
        // ClazzName is set at each level of the message alongside its payload.
        write(new DataOutputStream(socket.getOutputStream()), AnyMessage.newBuilder()
            .setClazzName("Identity").setIdentity(IdentityProto.Identity.newBuilder()
                .setClazzName("Identity").setNodeInfo(NodeInfoProto.NodeInfo.newBuilder()
                    .setClazzName("NodeInfo").setId("phone-1_HA").setNick("Phone"))));
        return read(in, AnyMessage.AnyCase.IDENTITYREPLY);
    }
}
