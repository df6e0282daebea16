package de.prinonor.powerfolder.d2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.message.clientserver.FolderCreateReply;
import de.prinonor.powerfolder.message.clientserver.FolderCreateRequest;
import de.prinonor.powerfolder.net.ConnectionListener;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.protocol.FolderCreateReplyProto;
import de.prinonor.powerfolder.protocol.FolderCreateRequestProto;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.IdentityProto;
import de.prinonor.powerfolder.protocol.IdentityReplyProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A D2D client (played here on a plain socket, as the mobile app speaks it: 4-byte length and a
 * protobuf AnyMessage) connects to the loopback D2D listener of a node, does the handshake and
 * gets an answer to a request.
 */
class D2DSocketConnectionTest {

    @TempDir
    Path home;

    private String oldHome;
    private Controller server;

    @BeforeEach
    void setUp() throws Exception {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties config = new Properties();
        config.setProperty(ConfigurationEntry.NET_PORT.getConfigKey(), "0");
        config.setProperty(ConfigurationEntry.NET_PORT_D2D.getConfigKey(), "0");
        config.setProperty(ConfigurationEntry.NET_BIND_ADDRESS.getConfigKey(), "127.0.0.1");
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), "");
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("d2d.config"))) {
            config.store(out, null);
        }
        server = Controller.createController();
        server.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "d2d"}));
        server.initializeListenerOnLoopbackInterfaceD2D();
    }

    @AfterEach
    void tearDown() {
        if (server != null) {
            server.shutdown();
        }
        System.setProperty("user.home", oldHome);
    }

    @Test
    void clientHandshakesAndGetsTheReplyToItsRequest() throws Exception {
        BlockingQueue<Member> requestSenders = new LinkedBlockingQueue<>();
        server.getNodeManager().addMessageListenerToAllNodes(FolderCreateRequest.class,
            new MessageListener() {
                @Override
                public void handleMessage(Member source, Message message) {
                    FolderCreateRequest request = (FolderCreateRequest) message;
                    requestSenders.add(source);
                    source.sendMessageAsynchron(new FolderCreateReply(request.getRequestCode(),
                        request.getFolderInfo().getName().equals("Docs")
                            ? StatusCode.CREATED
                            : StatusCode.CONFLICT));
                }

                @Override
                public boolean fireInEventDispatchThread() {
                    return false;
                }
            });
        ConnectionListener d2dListener = null;
        for (ConnectionListener l : server.getAdditionalConnectionListeners()) {
            if (l.useD2D) {
                d2dListener = l;
            }
        }
        assertNotNull(d2dListener, "no D2D listener");

        try (Socket socket = new Socket()) {
            socket.connect(d2dListener.getLocalAddress(), 5000);
            socket.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());

            // The server introduces itself first
            AnyMessage first = read(in);
            assertEquals(AnyMessage.AnyCase.IDENTITY, first.getAnyCase());
            assertEquals(server.getMySelf().getId(), first.getIdentity().getNodeInfo().getId());

            write(out, AnyMessage.newBuilder().setClazzName("Identity").setIdentity(
                IdentityProto.Identity.newBuilder().setClazzName("Identity").setNodeInfo(
                    NodeInfoProto.NodeInfo.newBuilder().setClazzName("NodeInfo")
                        .setId("phone-1_HA").setNick("Phone")))
                .build());

            AnyMessage accept = read(in);
            assertEquals(AnyMessage.AnyCase.IDENTITYREPLY, accept.getAnyCase());
            assertTrue(accept.getIdentityreply().getAccepted());
            write(out, AnyMessage.newBuilder().setClazzName("IdentityReply").setIdentityreply(
                IdentityReplyProto.IdentityReply.newBuilder().setClazzName("IdentityReply")
                    .setAccepted(true)).build());

            write(out, AnyMessage.newBuilder().setClazzName("FolderCreateRequest")
                .setFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest.newBuilder()
                    .setClazzName("FolderCreateRequest").setRequestCode("req-1").setFolderInfo(
                        FolderInfoProto.FolderInfo.newBuilder().setClazzName("FolderInfo")
                            .setId("folder-1").setName("Docs")))
                .build());

            Member phone = requestSenders.poll(10, TimeUnit.SECONDS);
            assertNotNull(phone, "request did not reach the server");
            assertEquals("phone-1_HA", phone.getId());
            assertTrue(phone.isIOS());
            assertTrue(phone.getPeer() instanceof D2DSocketConnectionHandler);

            AnyMessage answer = read(in);
            while (answer.getAnyCase() == AnyMessage.AnyCase.PONG) {
                answer = read(in);
            }
            assertEquals(AnyMessage.AnyCase.FOLDERCREATEREPLY, answer.getAnyCase());
            FolderCreateReplyProto.FolderCreateReply reply = answer.getFoldercreatereply();
            assertEquals("req-1", reply.getReplyCode());
            assertEquals(StatusCode.CREATED.getCode(), reply.getReplyStatusCode());
        }
    }

    private static AnyMessage read(DataInputStream in) throws Exception {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return AnyMessage.parseFrom(data);
    }

    private static void write(DataOutputStream out, AnyMessage message) throws Exception {
        byte[] data = message.toByteArray();
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }
}
