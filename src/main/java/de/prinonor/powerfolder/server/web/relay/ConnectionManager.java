/*
 * Keeps open tunnel connections in a concurrent map keyed by connection ID and closes their input
 * stream, output stream and socket when they are removed. Removal happens by ID, for all entries
 * at once, or in a timeout sweep driven by each connection's hasTimeout.
 */
package de.prinonor.powerfolder.server.web.relay;

import de.prinonor.powerfolder.util.logging.Loggable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionManager extends Loggable {

    /** Active connections */
    private Map<Long, ConnectionInfo> _connections;

    /**
     * Create the connection manager.
     */
    public ConnectionManager() {
        // A ConcurrentHashMap lets the sweeps below remove entries while iterating without a
        // ConcurrentModificationException.
        _connections = new ConcurrentHashMap<>();
    }

    /**
     * Add connection.
     */
    public void addConnection(ConnectionInfo connectionInfo) {
        // A second connection with the same ID replaces the first in the map without closing it.
        _connections.put(new Long(connectionInfo.getConnectionId()),
            connectionInfo);
    }

    /**
     * Get connection by ID.
     */
    public ConnectionInfo getConnection(long connectionId) {
        return _connections.get(new Long(connectionId));
    }

    /**
     * Remove connection by ID.
     */
    public void removeConnection(long connectionId) {
        // An unknown ID is a no-op, so removing twice does no harm.
        ConnectionInfo info = getConnection(connectionId);
        if (info == null) {
            // already removed
            return;
        }
        // Each close is tried on its own and failures are ignored, so the socket is still closed
        // after a failed stream close.
        try {
            info.getInputStream().close();
        } catch (Exception e) {
            // ignore
        }
        try {
            info.getOutputStream().close();
        } catch (Exception e) {
            // ignore
        }
        try {
            info.getSocket().close();
        } catch (Exception e) {
            // ignore
        }
        // The entry leaves the map only after its resources are closed.
        _connections.remove(new Long(connectionId));
    }

    /**
     * Remove all connections.
     *
     */
    public void removeAllConnections() {
        // Removing through the live key set during iteration relies on the concurrent map.
        for (Long conId : _connections.keySet()) {
            removeConnection(conId);
        }
    }

    /**
     * @return The number of connections.
     */
    public int getConnectionCount() {
        return _connections.size();
    }

    /**
     * Remove all connections that have timed out.
     */
    public void checkConnectionTimeouts() {
        Iterator<ConnectionInfo> it = _connections.values().iterator();
        while (it.hasNext()) {
            ConnectionInfo info = it.next();
            // Timed-out connections are logged and closed through removeConnection, the same path
            // as manual removal.
            if (info.hasTimeout()) {
                logFine("HTTP Tunnel connection timeout, closing: " + info);
                removeConnection(info.getConnectionId());
            }
        }
    }
}
