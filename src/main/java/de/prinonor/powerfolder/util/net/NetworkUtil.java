package de.prinonor.powerfolder.util.net;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import de.prinonor.powerfolder.Controller;

/**
 * Network helpers.
 */
public class NetworkUtil {

    public static final String LOOPBACK_LOCALHOST_IPv4 = "127.0.0.1";

    /** Send and receive buffer of the sockets between nodes. */
    private static final int SOCKET_BUFFER_SIZE = 64 * 1024;
    private static final Pattern IPV4_LOOPBACK = Pattern
        .compile("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");

    private NetworkUtil() {
    }

    /**
     * Sets up a connected socket to another node: no delay, keep alive, large buffers.
     */
    public static void setupSocket(Socket socket, Controller controller)
        throws SocketException
    {
        socket.setTcpNoDelay(true);
        socket.setKeepAlive(true);
        socket.setReceiveBufferSize(SOCKET_BUFFER_SIZE);
        socket.setSendBufferSize(SOCKET_BUFFER_SIZE);
    }

    /**
     * @return the addresses of all network interfaces that are up, with their interface
     */
    public static Map<InterfaceAddress, NetworkInterface> getAllLocalNetworkAddresses()
        throws SocketException
    {
        Map<InterfaceAddress, NetworkInterface> result = new LinkedHashMap<>();
        for (NetworkInterface ni : Collections.list(NetworkInterface
            .getNetworkInterfaces()))
        {
            if (!ni.isUp()) {
                continue;
            }
            for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                if (ia != null && ia.getAddress() != null) {
                    result.put(ia, ni);
                }
            }
        }
        return result;
    }

    /**
     * @return the IP of the address as text, without a DNS lookup
     */
    public static String getHostAddressNoResolve(InetAddress address) {
        if (address == null) {
            return null;
        }
        String ip = address.getHostAddress();
        if (address instanceof Inet6Address && ip.indexOf('%') > 0) {
            ip = ip.substring(0, ip.indexOf('%'));
        }
        return ip;
    }

    /**
     * @return true if the text is a loopback address or "localhost"; asks no DNS
     */
    public static boolean isLoopbackAddress(String address) {
        if (address == null) {
            return false;
        }
        String a = address.trim().toLowerCase();
        if (a.startsWith("[") && a.endsWith("]")) {
            a = a.substring(1, a.length() - 1);
        }
        return a.equals("localhost") || IPV4_LOOPBACK.matcher(a).matches()
            || a.equals("::1") || a.equals("0:0:0:0:0:0:0:1");
    }
}
