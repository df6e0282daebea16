package de.prinonor.powerfolder.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.event.NodeManagerAdapter;
import de.prinonor.powerfolder.event.NodeManagerEvent;
import de.prinonor.powerfolder.message.ConfigurationLoadRequest;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Two nodes, each a Controller started from its own config, connect over loopback TCP and
 * exchange messages.
 */
class NodeManagerLoopbackTest {

    @TempDir
    Path home;

    private String oldHome;
    private Controller a;
    private Controller b;

    @BeforeEach
    void setUp() throws Exception {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        a = start("nodeA");
        b = start("nodeB");
    }

    @AfterEach
    void tearDown() {
        for (Controller c : new Controller[]{a, b}) {
            if (c != null) {
                c.shutdown();
            }
        }
        System.setProperty("user.home", oldHome);
    }

    private Controller start(String name) throws Exception {
        Properties config = new Properties();
        config.setProperty(ConfigurationEntry.NICK.getConfigKey(), name);
        config.setProperty(ConfigurationEntry.NET_PORT.getConfigKey(), "0");
        config.setProperty(ConfigurationEntry.NET_BIND_ADDRESS.getConfigKey(), "127.0.0.1");
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), "");
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve(name + ".config"))) {
            config.store(out, null);
        }
        Controller c = Controller.createController();
        c.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", name}));
        return c;
    }

    @Test
    void connectedNodesExchangeMessages() throws Exception {
        BlockingQueue<Object[]> receivedByA = new LinkedBlockingQueue<>();
        a.getNodeManager().addMessageListenerToAllNodes(ConfigurationLoadRequest.class,
            new MessageListener() {
                @Override
                public void handleMessage(Member source, Message message) {
                    receivedByA.add(new Object[]{source, message});
                }

                @Override
                public boolean fireInEventDispatchThread() {
                    return false;
                }
            });
        CountDownLatch connectedAtA = new CountDownLatch(1);
        CountDownLatch disconnectedAtA = new CountDownLatch(1);
        a.getNodeManager().addNodeManagerListener(new NodeManagerAdapter() {
            @Override
            public void nodeConnected(NodeManagerEvent e) {
                connectedAtA.countDown();
            }

            @Override
            public void nodeDisconnected(NodeManagerEvent e) {
                disconnectedAtA.countDown();
            }

            @Override
            public boolean fireInEventDispatchThread() {
                return false;
            }
        });

        Member nodeA = b.getNodeManager().connectTo(a.getConnectionListener().getLocalAddress());

        // B knows A by the identity A sent
        assertEquals(a.getMySelf().getId(), nodeA.getId());
        assertEquals("nodeA", nodeA.getNick());
        assertTrue(nodeA.isCompletelyConnected());
        assertEquals(a.getMySelf().getId(), nodeA.getIdentity().getMemberInfo().id);
        assertTrue(connectedAtA.await(10, TimeUnit.SECONDS));
        Member nodeBAtA = a.getNodeManager().getNode(b.getMySelf().getId());
        assertNotNull(nodeBAtA);
        assertTrue(nodeBAtA.isCompletelyConnected());
        assertTrue(nodeA.getPeer().isOutgoing());
        assertFalse(nodeBAtA.getPeer().isOutgoing());
        assertEquals(1, a.getNodeManager().countConnectedNodes());

        nodeA.sendMessageAsynchron(new ConfigurationLoadRequest("nick", "renamed", true, false));

        Object[] received = receivedByA.poll(10, TimeUnit.SECONDS);
        assertNotNull(received, "A got no message");
        assertEquals(nodeBAtA, received[0]);
        ConfigurationLoadRequest request = (ConfigurationLoadRequest) received[1];
        assertEquals("nick", request.getKey());
        assertEquals("renamed", request.getValue());

        // B hangs up: A sees the node go
        nodeA.shutdown();
        assertTrue(disconnectedAtA.await(10, TimeUnit.SECONDS));
        assertFalse(nodeBAtA.isConnected());
        assertEquals(0, a.getNodeManager().countConnectedNodes());
    }

    @Test
    void aNodeDoesNotConnectToItself() {
        ConnectionException e = assertThrows(ConnectionException.class,
            () -> a.getNodeManager().connectTo(a.getConnectionListener().getLocalAddress()));
        assertTrue(e.getMessage().contains("myself"), e.getMessage());
        assertEquals(0, a.getNodeManager().countConnectedNodes());
    }
}
