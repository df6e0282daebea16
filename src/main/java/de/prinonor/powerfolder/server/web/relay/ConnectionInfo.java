package de.prinonor.powerfolder.server.web.relay;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One socket opened by the HTTP tunnel (/rpc) on behalf of a client, kept
 * in the {@link ConnectionManager} under its connection ID until closed or idle too long.
 */
public class ConnectionInfo {
    /** Idle time after which a tunnel connection counts as timed out */
    private static final long IDLE_TIMEOUT = 1000L * 60 * 5;
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final long connectionId = NEXT_ID.incrementAndGet();
    private final String clientHost;
    private final String host;
    private final String port;
    private final Socket socket;
    private final Date created;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private volatile long lastUsed = System.currentTimeMillis();

    public ConnectionInfo(String clientHost, String host, String port, Socket socket, Date created,
        InputStream inputStream, OutputStream outputStream)
    {
        this.clientHost = clientHost;
        this.host = host;
        this.port = port;
        this.socket = socket;
        this.created = created;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    public long getConnectionId() {
        return connectionId;
    }

    public String getClientHost() {
        return clientHost;
    }

    public Socket getSocket() {
        return socket;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /** Marks the connection as used now. */
    public void touch() {
        lastUsed = System.currentTimeMillis();
    }

    public boolean hasTimeout() {
        return System.currentTimeMillis() - lastUsed > IDLE_TIMEOUT;
    }

    @Override
    public String toString() {
        return "Tunnel connection " + connectionId + " " + clientHost + " -> " + host + ":" + port
            + " since " + created;
    }
}
