package de.prinonor.powerfolder.util.net;

import com.barchart.udt.ExceptionUDT;
import com.barchart.udt.ResourceUDT;
import com.barchart.udt.SocketUDT;
import com.barchart.udt.TypeUDT;
import com.barchart.udt.net.NetSocketUDT;

import de.prinonor.powerfolder.Controller;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A stream socket of the UDT protocol (reliable transfer over UDP), on the native UDT library of
 * barchart-udt. Server side: bind, listen, accept; client side: connect. The native library is
 * unpacked below the program's files directory.
 */
public class UDTSocket {

    private static final Logger LOG = Logger.getLogger(UDTSocket.class.getName());
    private static Boolean supported;

    /** Created by bind or connect, so that a new socket throws nothing. */
    private SocketUDT socket;
    /** Kept like those of a java.net.Socket, known after close too. */
    private InetSocketAddress localAddress;
    private InetSocketAddress remoteAddress;

    public UDTSocket() {
    }

    private UDTSocket(SocketUDT socket) throws ExceptionUDT {
        this.socket = socket;
        localAddress = socket.getLocalSocketAddress();
        remoteAddress = socket.getRemoteSocketAddress();
    }

    /**
     * @return if the native UDT library loads on this machine.
     */
    public static synchronized boolean isSupported() {
        if (supported == null) {
            String location = ResourceUDT.PROPERTY_LIBRARY_EXTRACT_LOCATION;
            if (System.getProperty(location) == null) {
                System.setProperty(location,
                    Controller.getMiscFilesLocation().resolve("lib/bin").toString());
            }
            try {
                new SocketUDT(TypeUDT.STREAM).close();
                supported = true;
            } catch (Throwable e) {
                LOG.log(Level.WARNING, "UDT not supported: " + e, e);
                supported = false;
            }
        }
        return supported;
    }

    private SocketUDT socket() throws IOException {
        if (socket == null) {
            if (!isSupported()) {
                throw new IOException("UDT not supported, the native library did not load");
            }
            socket = new SocketUDT(TypeUDT.STREAM);
        }
        return socket;
    }

    public void bind(InetSocketAddress address) throws IOException {
        socket().bind(address);
        localAddress = socket.getLocalSocketAddress();
    }

    public void listen(int backlog) throws IOException {
        socket().listen(backlog);
    }

    /**
     * Waits for the next connection of a remote socket.
     */
    public UDTSocket accept() throws IOException {
        return new UDTSocket(socket().accept());
    }

    public void connect(InetSocketAddress address) throws IOException {
        socket().connect(address);
        localAddress = socket.getLocalSocketAddress();
        remoteAddress = socket.getRemoteSocketAddress();
    }

    public void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    public boolean isClosed() {
        return socket != null && socket.isClosed();
    }

    /**
     * @return the address this socket is bound to, null if it is not.
     */
    public InetSocketAddress getLocalAddress() {
        return localAddress;
    }

    /**
     * @return the address of the remote side, null if not connected.
     */
    public InetSocketAddress getRemoteAddress() {
        return remoteAddress;
    }

    /**
     * @return this connected socket as a {@link Socket}, whose streams read and write the UDT
     *         connection. Its single-byte read gives 0 to 255, as InputStream says (the library's
     *         own gives the signed byte).
     */
    public Socket asSocket() throws IOException {
        return new NetSocketUDT(socket()) {
            @Override
            public synchronized InputStream getInputStream() throws IOException {
                return new FilterInputStream(super.getInputStream()) {
                    @Override
                    public int read() throws IOException {
                        byte[] b = new byte[1];
                        return read(b, 0, 1) < 1 ? -1 : b[0] & 0xFF;
                    }
                };
            }
        };
    }

    @Override
    public String toString() {
        return "UDT " + getLocalAddress() + (getRemoteAddress() != null
            ? " <-> " + getRemoteAddress() : "");
    }
}
