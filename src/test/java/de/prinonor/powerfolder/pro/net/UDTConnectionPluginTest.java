package de.prinonor.powerfolder.pro.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.net.UDTSocketConnectionHandler;
import de.prinonor.powerfolder.server.clientserver.ServerHarness;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.util.net.UDTSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Properties;

/**
 * A server with the UDT plugin beside the server plugin in its {@code plugins} setting listens
 * for UDT on its node port; behind the licence check it takes a client node's UDT connection.
 */
class UDTConnectionPluginTest {

    private ServerHarness server;

    @AfterEach
    void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void aNodeConnectsOverUDT() throws Exception {
        int port = freeTcpAndUdpPort();
        Properties settings = new Properties();
        settings.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), Server.class.getName()
            + ',' + UDTConnectionPlugin.class.getName());
        settings.setProperty(ConfigurationEntry.NET_PORT.getConfigKey(), String.valueOf(port));
        server = new ServerHarness(true, settings);
        assertNotNull(UDTConnectionPlugin.getInstance(server.controller));
        ServerHarness.Client client = server.client("udt");

        // No built class opens a UDT connection: the client's socket goes the way the
        // listener's acceptor takes the other end
        UDTSocket socket = new UDTSocket();
        socket.connect(new InetSocketAddress("127.0.0.1", port));
        Member atClient = client.controller.getNodeManager().acceptConnection(client.controller
            .getIOProvider().getConnectionHandlerFactory()
            .createAndInitUDTSocketConnectionHandler(socket));

        assertEquals(server.controller.getMySelf().getId(), atClient.getId());
        Member atServer = TestWeb.await("the client completely connected at the server", () -> {
            Member node = server.controller.getNodeManager().getNode(client.controller.getMySelf()
                .getId());
            return node != null && node.isCompletelyConnected() ? node : null;
        });
        assertInstanceOf(UDTSocketConnectionHandler.class, atServer.getPeer());
    }

    private static int freeTcpAndUdpPort() throws Exception {
        while (true) {
            try (ServerSocket tcp = new ServerSocket(0);
                DatagramSocket udp = new DatagramSocket(tcp.getLocalPort()))
            {
                return tcp.getLocalPort();
            } catch (SocketException e) {
                // UDP port taken: next
            }
        }
    }
}
