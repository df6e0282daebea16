package de.prinonor.powerfolder.pro.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.event.NodeManagerAdapter;
import de.prinonor.powerfolder.event.NodeManagerEvent;
import de.prinonor.powerfolder.net.UDTSocketConnectionHandler;
import de.prinonor.powerfolder.util.net.UDTSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A node with the UDT plugin in its {@code plugins} setting listens for UDT on its node port; a
 * second node connects to it over UDT.
 */
class UDTConnectionPluginTest {

    @TempDir
    Path home;

    private String oldHome;
    private Controller a;
    private Controller b;

    @AfterEach
    void tearDown() {
        for (Controller c : new Controller[]{a, b}) {
            if (c != null) {
                c.shutdown();
            }
        }
        if (oldHome != null) {
            System.setProperty("user.home", oldHome);
        }
    }

    @Test
    void aNodeConnectsOverUDT() throws Exception {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        int port = freeTcpAndUdpPort();
        a = start("udtA", String.valueOf(port), UDTConnectionPlugin.class.getName());
        b = start("udtB", "0", "");
        assertNotNull(UDTConnectionPlugin.getInstance(a));

        CountDownLatch connectedAtA = new CountDownLatch(1);
        a.getNodeManager().addNodeManagerListener(new NodeManagerAdapter() {
            @Override
            public void nodeConnected(NodeManagerEvent e) {
                connectedAtA.countDown();
            }

            @Override
            public boolean fireInEventDispatchThread() {
                return false;
            }
        });

        UDTSocket socket = new UDTSocket();
        socket.connect(new InetSocketAddress("127.0.0.1", port));
        Member nodeA = b.getNodeManager().acceptConnection(b.getIOProvider()
            .getConnectionHandlerFactory().createAndInitUDTSocketConnectionHandler(socket));

        assertEquals(a.getMySelf().getId(), nodeA.getId());
        assertTrue(connectedAtA.await(10, TimeUnit.SECONDS));
        Member nodeBAtA = a.getNodeManager().getNode(b.getMySelf().getId());
        assertTrue(nodeBAtA.isCompletelyConnected());
        assertInstanceOf(UDTSocketConnectionHandler.class, nodeBAtA.getPeer());
    }

    private Controller start(String name, String port, String plugins) throws Exception {
        Properties config = new Properties();
        config.setProperty(ConfigurationEntry.NICK.getConfigKey(), name);
        config.setProperty(ConfigurationEntry.NET_PORT.getConfigKey(), port);
        config.setProperty(ConfigurationEntry.NET_BIND_ADDRESS.getConfigKey(), "127.0.0.1");
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), plugins);
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve(name + ".config"))) {
            config.store(out, null);
        }
        Controller c = Controller.createController();
        c.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", name}));
        return c;
    }

    private static int freeTcpAndUdpPort() throws Exception {
        while (true) {
            try (ServerSocket tcp = new ServerSocket(0);
                DatagramSocket udp = new DatagramSocket(tcp.getLocalPort()))
            {
                return tcp.getLocalPort();
            } catch (java.net.SocketException e) {
                // UDP port taken: next
            }
        }
    }
}
