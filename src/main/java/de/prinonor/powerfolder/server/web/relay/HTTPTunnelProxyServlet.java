/*
 * Tunnels a client's byte stream over ordinary HTTP requests to a TCP socket that the server opens
 * on the client's behalf. Each request is dispatched by its "action" parameter. "open" connects a
 * socket to the given host and port and replies with text lines that carry a numeric connection
 * id. "readwrite" pushes the decoded request data into that socket, then answers with at most one
 * length-prefixed packet read back from it, and "close" drops the connection. Open sockets live in
 * a static ConnectionManager keyed by that id, so a client must call open first and reuse the
 * returned id. Failed targets are remembered for a minute so repeat attempts fail fast, and a
 * repeating timer installed on the first request with an action runs the manager's timeout check
 * and logs traffic stats.
 */
package de.prinonor.powerfolder.server.web.relay;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.TransferCounter;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * HttpServlet which acts like a HTTP to Socket (for PowerFolder) proxy,
 * controlled by the request parameters "action" and "id".
 */
public class HTTPTunnelProxyServlet extends HttpServlet {

    private static final Logger LOG = Logger
        .getLogger(HTTPTunnelProxyServlet.class.getName());

    /**
     * Sixty seconds in milliseconds. A failed connect target is refused without a new attempt for
     * this long, measured from its last failure.
     */
    private static final long CONNECTION_CACHE_TIMEOUT = 1000L * 60;
    /**
     * Connect timeout in milliseconds for Socket.connect in open, so an unreachable target ends
     * the request after about ten seconds with a FAIL line.
     */
    private static final int SOCKET_CONNECT_TIMEOUT = 10000;
    /**
     * Read timeout in milliseconds, used only while waiting for the first byte of a packet in
     * read. A readwrite request that finds nothing pending therefore returns almost at once.
     */
    private static final int SOCKET_READ_TIMEOUT = 1;
    /**
     * Static, so every servlet instance and the timer task share one id-to-connection table, and
     * destroy clears it for all of them.
     */
    private static final ConnectionManager connectionManager = new ConnectionManager();
    /**
     * Sent after the marker byte when nothing was read. read sets Content-Length to 5 for that
     * case: one marker byte plus these bytes.
     */
    private static final byte[] NULL_INT = Convert.convert2Bytes(0);

    /** Name of the cookie holding the RPC id */
    private static final String RPCID_COOKIE_NAME = "rpcid";

    /**
     * Guarded by synchronized (this) in doPost and only used to throttle the warning to every
     * hundredth bad request.
     */
    private int illegalIdsReceived;
    /**
     * Incremented under the instance lock for every readwrite request and reported by the stats
     * timer.
     */
    private long readWriteRequests;
    /**
     * Volatile so that the unlocked fast check in doPost sees the flag once markStatsInstalled has
     * set it from another request thread.
     */
    private volatile boolean statsInstalled;
    /**
     * Read once in the constructor, so changing the config entry later has no effect on a running
     * instance.
     */
    private boolean enabled;

    private Controller controller;
    private TransferCounter counter;

    /**
     * Caches unsuccessful connect tries. Entries expire after
     * CONNECTION_CACHE_TIMEOUT
     */
    private Map<InetSocketAddress, Date> connectionTryCache;

    public HTTPTunnelProxyServlet(Controller controller) {
        // Rejects a null controller before any field is set. The counter and the failure cache
        // start empty for each instance.
        Reject.ifNull(controller, "Controller is null");
        this.controller = controller;
        this.counter = new TransferCounter();
        this.connectionTryCache = new ConcurrentHashMap<>();
        this.enabled = ConfigurationServerEntry.HTTP_TUNNEL_SERVICE_ENABLED
            .getValueBoolean(controller);
    }

    /**
     * Gives other code access to the shared table of tunnelled connections.
     */
    public static ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes every tunnelled connection, including those opened through other instances,
        // because the manager is static.
        connectionManager.removeAllConnections();
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // GET and POST are handled the same way, so parameters may come from the query string or
        // from a form body.
        doPost(request, response);
    }

    @Override
    protected void doPost(final HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // A disabled service answers 404 to every request before any parameter is read.
        if (!enabled) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        String action = request.getParameter("action");
        // A request without an action is a probe. The 400 reply with this message shows the client
        // that the endpoint is reachable, without opening anything.
        if (action == null) {
            // Servlet is active
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Web tunnel service available");
            return;
        }
        // The unlocked volatile read skips the lock on most requests. markStatsInstalled rechecks
        // under the lock, so only one thread schedules the timer.
        if (!statsInstalled && markStatsInstalled()) {
            // Handed to the controller with a 10000 ms argument. Each run calls the manager's
            // timeout check and logs the open connection count, the readwrite count and the
            // traffic counter.
            controller.scheduleAndRepeat(new TimerTask() {
                @Override
                public void run() {
                    connectionManager.checkConnectionTimeouts();
                    LOG.log(Level.FINE, "Relay stats (HTTP Tunnel): "
                        + connectionManager.getConnectionCount() + " open con"
                        + ", R/Ws: " + readWriteRequests + ", " + counter);
                }
            }, 10000L);
        }

        String rpcid = HTTPUtils.getCookieValue(request, RPCID_COOKIE_NAME);
        // The cookie is set only when the request carries none or a blank one, so a client keeps
        // its first id on later requests.
        if (StringUtils.isBlank(rpcid)) {
            // Init rpcid cookie
            String nodeid = PathUtils
                .removeInvalidFilenameChars(controller.getMySelf().getId())
                .replace("+", "").replace(".", "");
            // Removing '.' from the node id keeps the dot added here as the only separator between
            // the generated id and the node id. '+' is also removed, after
            // removeInvalidFilenameChars.
            response.addCookie(new Cookie(RPCID_COOKIE_NAME, IdGenerator
                .makeId() + "." + nodeid));
        }

        try {
            if (action.equals("open")) {
                open(request, response);
                return;
            }

            // -1 marks a missing or unparsable id. Long.valueOf throws on null or non-numeric
            // text, the exception is swallowed, and the negative id falls through to the illegal
            // id branch.
            long id = -1L;
            try {
                id = Long.valueOf(request.getParameter("id"));
            } catch (Exception e) {
                // NOP
            }
            if (id >= 0) {
                if (action.equals("close")) {
                    LOG.log(Level.FINER,
                        "Close connection request recieved. conId:" + id);
                    // Closing an unknown id just asks the manager to remove it; the reply has no
                    // body either way.
                    connectionManager.removeConnection(id);
                    return;
                } else if (action.equals("readwrite")) {
                    ConnectionInfo info = connectionManager.getConnection(id);
                    synchronized (this) {
                        this.readWriteRequests += 1;
                    }

                    // A missing connection is only logged. readWrite still runs: write returns
                    // early and read answers with a single 0 byte, which tells the client the
                    // connection is gone.
                    if (info == null) {
                        // Unknow connection (connection lost!)
                        LOG.log(Level.FINE, "IO R/W(Id: " + id
                            + "): Unknow connection");
                    }
                    readWrite(id, request, response);

                    return;
                } else {
                    // Invalid action requested!
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                    return;
                }
            }

            // Illegal ID
            int illegalIds;
            // The counter is bumped under the lock and copied to a local, so the modulo check
            // below uses a stable value. For example, the 100th and 200th bad requests each log a
            // warning.
            synchronized (this) {
                illegalIds = ++illegalIdsReceived;
            }
            if (illegalIds % 100 == 0) {
                LOG.log(Level.WARNING,
                    "Illegal request with neg. conId. " + illegalIds
                        + " total illegal requests");
            }
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        } catch (Throwable t) {
            // Any error escaping the handlers is logged and swallowed, so the container sees a
            // normal return.
            LOG.log(Level.WARNING, t.toString(), t);
        }
    }

    /**
     * Opens a connection to a specified host:port
     *
     * @param request
     * @param response
     */
    private void open(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Every reply from open is a text line: either "FAIL - reason", or "SUCCESS" followed by
        // the connection id on the next line.
        PrintWriter out;
        try {
            out = new PrintWriter(response.getWriter());
        } catch (IOException e) {
            throw new RuntimeException("Unable to open output writer", e);
        }

        String host = null;
        String port = null;

        host = request.getParameter("host");
        port = request.getParameter("port");
        // Only presence is checked here. A non-numeric port later throws NumberFormatException,
        // which this method does not catch, so it reaches the catch in doPost.
        if (host == null || port == null) {
            out.println("FAIL - Host or port parameter not specified.");
            return;
        }

        LOG.log(Level.FINER, "Open connection request received to " + host + ":"
            + port);
        InetSocketAddress remoteAddr = null;
        try {
            int portInt = Integer.parseInt(port);
            boolean connectoToSelf = false;
            // A target equal to this node's own IP or host name and port is replaced by a locally
            // configured address, as the comment below explains.
            if ((host.equalsIgnoreCase(controller.getMySelf().getIP()) || host
                .equalsIgnoreCase(controller.getMySelf().getHostName()))
                && portInt == controller.getMySelf().getPort())
            {
                // Connect to ip which was configured in PF network config
                // Connecting to net pub address may not be reachable from
                // behind firewalls.
                if (LOG.isLoggable(Level.FINER)) {
                    LOG.finer("Using shortcut for own server: " + host + ":"
                        + port);
                }
                connectoToSelf = true;
                // Only the first entry of the bind address array is used. A blank entry falls back
                // to the local host's address.
                String bindIP = ConfigurationEntry.NET_BIND_ADDRESS
                    .getValueArray(controller)[0];
                if (StringUtils.isBlank(bindIP)) {
                    host = InetAddress.getLocalHost().getHostAddress();
                } else {
                    host = bindIP;
                }
            }
            // Name resolution happens here. An unknown host throws UnknownHostException, an
            // IOException, which is answered with a FAIL line; because remoteAddr is still null,
            // nothing is cached.
            remoteAddr = new InetSocketAddress(InetAddress.getByName(host),
                portInt);

            // Loopback on the own port counts as connecting to self
            if (remoteAddr.getAddress().isLoopbackAddress()
                && portInt == controller.getMySelf().getPort())
            {
                // Connections to self skip the cluster restriction check below.
                connectoToSelf = true;
            }

            // Skip addresses that failed recently
            if (noConnectPossibleTo(remoteAddr)) {
                if (LOG.isLoggable(Level.FINER)) {
                    LOG.log(Level.FINER,
                        "Unable to connect to " + remoteAddr
                            + ". Tried already");
                }
                out.println("FAIL - Unable to connect to " + remoteAddr
                    + ". Tried already");
                return;
            }
            try {
                if (!connectoToSelf && !connectionAllowed(host, portInt)) {
                    if (LOG.isLoggable(Level.FINER)) {
                        LOG.log(Level.FINER, "FAIL - Not allowed to connect to "
                            + host + ":" + port);
                    }
                    out.println("FAIL - Not allowed to connect to " + host
                        + ":" + port);
                    // Refused targets are cached, so noConnectPossibleTo turns away repeat
                    // requests for them during the next minute.
                    cacheUnsuccessfulConnect(remoteAddr);
                    return;
                }
            } catch (RuntimeException e) {
                // Connection is refused if the server cluster cannot be checked
                LOG.warning("Unable to restrict connection to server cluster. "
                    + e);
                // When the server list cannot be checked, the target is refused but not cached, so
                // the check is retried on the next request.
                out.println("FAIL - Not allowed to connect to " + host + ":"
                    + port);
                return;
            }

            final Socket socket = new Socket();
            // Blocks for up to SOCKET_CONNECT_TIMEOUT. A refusal or timeout raises an IOException,
            // handled by the catches below.
            socket.connect(remoteAddr, SOCKET_CONNECT_TIMEOUT);
            // Applies the controller's socket settings after connecting and before the streams are
            // taken.
            NetworkUtil.setupSocket(socket, controller);

            // The client host comes from X-Forwarded-For when that header is set, so behind a
            // proxy it records the forwarded value rather than the proxy.
            ConnectionInfo connectionInfo = new ConnectionInfo(
                getRemoteHost(request), host, port, socket, new Date(),
                socket.getInputStream(), socket.getOutputStream());

            // From here on, readwrite and close requests and the timer's timeout check can reach
            // the connection by its id.
            connectionManager.addConnection(connectionInfo);
            LOG.log(Level.FINER, connectionInfo.toString());
            // Drops any expired failure entry still stored for this address.
            cacheSuccessfulConnect(remoteAddr);
            out.println("SUCCESS");
            // Clients must send this id as the "id" parameter in later requests.
            out.println(connectionInfo.getConnectionId());

            // Cleanup server caches.
            cleanupConnectCache();
        } catch (SocketException e) {
            LOG.log(Level.FINER,
                "Error processing request for new connection to " + host + ":"
                    + port + ". " + e.getMessage());
            // SocketException and other IOExceptions take the same path. The address is cached as
            // failing only if it had already been resolved.
            if (remoteAddr != null) {
                cacheUnsuccessfulConnect(remoteAddr);
            }
            out.println("FAIL - " + e.getMessage());
            return;
        } catch (IOException e) {
            LOG.log(Level.FINER,
                "Error processing request for new connection to " + host + ":"
                    + port + ". " + e.getMessage());
            if (remoteAddr != null) {
                cacheUnsuccessfulConnect(remoteAddr);
            }
            out.println("FAIL - " + e.getMessage());
            return;
        }
    }

    /**
     * Holds the cluster server list under one fixed key for a minute, so a burst of open requests
     * queries the DAO at most once per minute.
     */
    private final SimpleCache<String, Collection<ServerInfo>> serversCache = new SimpleCache<String, Collection<ServerInfo>>(
            1L, TimeUnit.MINUTES);

    private boolean connectionAllowed(String host, int portInt) {
        // With the restriction switched off, every target is allowed and no server list is loaded.
        if (!ConfigurationServerEntry.HTTP_TUNNEL_SERVICE_RESTRICT_TO_SERVERS
            .getValueBoolean(controller))
        {
            // Config does not require checking for local server.
            return true;
        }
        // Get a list of servers.
        Collection<ServerInfo> servers = serversCache.getValidEntry("ENTRY");
        // A missing or expired entry triggers a fresh DAO query. If that throws a
        // RuntimeException, it reaches open, which refuses the target.
        if (servers == null) {
            servers = DAOProvider.getInstance(controller).getServerInfoDAO()
                .getClusterServers();
            serversCache.put("ENTRY", servers);
        }

        // Check if request host/port matches with one of the servers
        boolean connectToServer = false;
        // A server matches when host and port match its connect address, or, if its node has no
        // connect address, when they match the node's IP or host name and port.
        for (ServerInfo server : servers) {
            if (server.getNode() == null) {
                continue;
            }
            final MemberInfo sNodeInfo = server.getNode();
            if (sNodeInfo.getConnectAddress() != null) {
                InetSocketAddress serverAddress = sNodeInfo
                    .getConnectAddress();
                // A port mismatch skips this server entirely, including the node check below.
                if (portInt != serverAddress.getPort()) {
                    continue;
                }
                // Compared case-insensitively, first with the host string and then with the
                // resolved IP text. An unresolved address skips this server, including the node
                // check.
                if (host.equalsIgnoreCase(serverAddress.getHostString())) {
                    return true;
                } else if (serverAddress.getAddress() == null) {
                    // IP unknow
                    continue;
                } else if (host
                    .equalsIgnoreCase(serverAddress.getAddress()
                        .getHostAddress()))
                {
                    return true;
                }
            }

            // Reached only when the node has no connect address. A node with a reconnect address
            // matches when the host equals its IP or host name and the port equals its port.
            final Member sNode = sNodeInfo.getNode(controller, true);
            if (sNode.getReconnectAddress() != null) {
                connectToServer = host.equalsIgnoreCase(sNode.getIP())
                    || host.equalsIgnoreCase(sNode.getHostName());
                connectToServer &= portInt == sNode.getPort();
                if (connectToServer) {
                    return true;
                }
            }

        }
        // Every match returns early, so reaching this point means no server matched and the value
        // is false.
        return connectToServer;
    }

    private static String getRemoteHost(HttpServletRequest request) {
        // The header value is returned exactly as sent, which may list several hosts. Without the
        // header, the container's remote host is used.
        if (!StringUtils.isBlank(request.getHeader("X-Forwarded-For"))) {
            return request.getHeader("X-Forwarded-For");
        } else {
            return request.getRemoteHost();
        }
    }

    /**
     * Put inetsocketadress into cache
     *
     * @param address
     */
    private void cacheUnsuccessfulConnect(InetSocketAddress address) {
        // Stores or refreshes the failure time, which restarts the one-minute block for this
        // address.
        connectionTryCache.put(address, new Date());
    }

    /**
     * Removes the inetsocketadress from the cache
     *
     * @param address
     */
    private void cacheSuccessfulConnect(InetSocketAddress address) {
        // After a success, an earlier failure no longer blocks this address.
        connectionTryCache.remove(address);
    }

    /**
     * Returns true if its unlikly that connecting to the address will succeed
     *
     * @param address
     * @return
     */
    private boolean noConnectPossibleTo(InetSocketAddress address) {
        // Example: a failure stored at time t blocks a request at t+30 s (true). At t+61 s the
        // entry has expired and the result is false; the stale entry stays until cleanup or a
        // later success.
        Date lastTimeTried = connectionTryCache.get(address);
        if (lastTimeTried == null) {
            // Nope, connecting is possible
            return false;
        } else if (System.currentTimeMillis() > lastTimeTried.getTime()
            + CONNECTION_CACHE_TIMEOUT)
        {
            // Nope, connecting is possible
            return false;
        }
        return true;
    }

    /**
     * Removes all entries that are older than CONNECTION_CACHE_TIMEOUT
     */
    private void cleanupConnectCache() {

        // Iterators of ConcurrentHashMap tolerate removal during iteration, so entries can be
        // dropped inside the loop. This runs only after a successful open, so expired entries can
        // linger in between.
        for (Map.Entry<InetSocketAddress, Date> entry : connectionTryCache
            .entrySet())
        {
            Date lastTimeTried = entry.getValue();
            if (System.currentTimeMillis() > lastTimeTried.getTime()
                + CONNECTION_CACHE_TIMEOUT)
            {
                connectionTryCache.remove(entry.getKey());
            }
        }
    }

    /**
     * Reads from the socket's inputstream and sends the bytes to the response
     *
     * @param id
     * @param response
     */
    private void read(long id, HttpServletResponse response) {
        OutputStream out = null;
        ConnectionInfo info = null;
        // Holds the 4-byte length prefix that the peer sends before each packet. The same bytes
        // are forwarded to the client unchanged.
        byte[] sizeArr = new byte[4];
        boolean written = false;

        try {
            out = response.getOutputStream();
            info = connectionManager.getConnection(id);

            if (info == null) {
                LOG.log(Level.FINER,
                    "Client requested a connection that was closed (connectionId:"
                        + id + ").");
                // Reply for a closed or unknown connection: a single body byte 0, instead of the
                // marker 1 that starts every normal reply.
                response.setContentLength(1);
                out.write(0);
                return;
            }

            // Do not block read request for a long time
            info.getSocket().setSoTimeout(SOCKET_READ_TIMEOUT);
            InputStream in = info.getInputStream();
            int read = 0;
            try {
                // Only the first length byte is read under the 1 ms timeout. A timeout leaves read
                // at 0, which means nothing is pending.
                read = StreamUtils.read(in, sizeArr, 0, 1);
            } catch (SocketTimeoutException e) {
                // Nothing arrived in time
            }
            // The timeout is reset to 0 (no timeout) before the rest is read. Once a packet has
            // begun, the remaining three length bytes and the body are read to completion.
            info.getSocket().setSoTimeout(0);
            if (read > 0) {
                read += StreamUtils.read(in, sizeArr, 1, 3);
            }

            LOG.log(Level.FINER, "Read from " + info.getSocket() + ": " + read);
            if (read > 0) {
                // Example: if the four bytes decode to 300, the body is 305 bytes long: marker 1,
                // the four length bytes, then 300 bytes copied from the socket.
                int count = Convert.convert2Int(sizeArr);
                response.setContentLength(5 + count);
                // Counted as download traffic, both in this servlet's counter and in the
                // controller's total.
                counter.bytesTransferred(count);
                controller.getTransferManager()
                    .getTotalDownloadTrafficCounter().bytesTransferred(count);
                out.write(1); // indicating the start of the beginning of a packet...
                written = true;
                out.write(sizeArr); // the length of the packet...
                StreamUtils.copyToStream(in, out, count); // the actual packet...
            } else {
                // Empty reply: marker 1 followed by four zero bytes, five in all. The client
                // learns the connection is alive but has nothing to deliver.
                response.setContentLength(5);
                LOG.log(Level.FINER,
                    "Nothing to read from " + info.getSocket() + ": " + read);
                out.write(1); // indicating the start of the beginning of a packet...
                written = true;
                out.write(NULL_INT); // no packet to send, nothing to read...
            }

            // Marks the connection as used, and only after a complete reply; the error paths below
            // remove it instead.
            info.touch();
        } catch (IOException ioe) {
            // The connection was most likely closed by the remote party...
            if (out != null) {
                // Once the marker has been sent, the Content-Length is already fixed. Only a reply
                // that has written nothing yet is turned into the single 0 byte that signals
                // closing.
                try {
                    // Try to close connection by sending a "packet" with zero
                    // bytes.
                    if (!written) {
                        response.setContentLength(1);
                        out.write(0);
                    }
                } catch (IOException e) {
                    LOG.log(Level.FINER, "Problem while closing URL connection",
                        e);
                }
            }

            // Any IOException, whether from the socket or from the response, removes the
            // connection from the manager.
            if (info != null) {
                // Clean up dead connection
                connectionManager.removeConnection(info.getConnectionId());

                // Log error!
                LOG.log(Level.FINER,
                    "Removing connection because the remote server closed the connection. remote client "
                        + info.getClientHost(), ioe);
            }
        } catch (Throwable t) {
            // This is bad!
            LOG.log(Level.SEVERE,
                "Non IO Error occured while reading from the HTTP tunneled connection. "
                    + t.getMessage(), t);
            // Non-IO errors get the same reply and removal as IO errors, but are logged as SEVERE.
            if (out != null) {
                try {
                    if (!written) {
                        response.setContentLength(1);
                        out.write(0);
                    }
                } catch (IOException e) {
                    LOG.log(Level.FINER, "Problem while closing URL connection",
                        e);
                }
            }
            if (info != null) {
                // Clean up dead connection
                connectionManager.removeConnection(info.getConnectionId());
                // Log error!
                LOG.log(Level.FINER,
                    "Removing connection because exception " + t.toString()
                        + ". remote client " + info.getClientHost(), t);
            }
        }
    }

    /**
     * Writes a byte array (from the response parameter) to the socket's
     * outputstream.
     *
     * @param id
     * @param request
     */
    private void write(long id, HttpServletRequest request) {
        // Errors here never reach the response. read, which readWrite calls next, reports the
        // connection's state to the client.
        try {
            ConnectionInfo info = connectionManager.getConnection(id);

            if (info == null) {
                // Connection was most likely closed by the client.
                LOG.log(Level.FINER,
                    "Write method attempted to write to a closed connection");
                return;
            }

            // "data" holds the escaped bytes and "datalength" their decoded count. A missing or
            // non-numeric datalength throws NumberFormatException, and the Throwable catch then
            // removes the connection.
            String data = request.getParameter("data");
            int dataLength = Integer.parseInt(request
                .getParameter("datalength"));

            // A zero length or missing data writes nothing, but the connection is still touched.
            if (dataLength > 0 && data != null) {
                OutputStream socketOut = info.getOutputStream();
                // decode returns exactly dataLength bytes, so the counters below match what was
                // written to the socket.
                byte[] decodedBytes = decode(data, dataLength);
                socketOut.write(decodedBytes);
                counter.bytesTransferred(dataLength);
                controller.getTransferManager().getTotalUploadTrafficCounter()
                    .bytesTransferred(dataLength);
            }

            info.touch();
        } catch (IOException ioe) {
            // Write errors are ignored
        } catch (Throwable t) {
            // IO errors leave the connection registered and untouched. Any other failure removes
            // it.
            connectionManager.removeConnection(id);
            LOG.log(Level.WARNING,
                "Non IO Error occured while writing to the HTTP connection. "
                    + t.getMessage(), t);
        }
    }

    /**
     * Writes a byte array (from the request parameter) to the socket's
     * outputstream. Then reads from the socket's inputstream and sends the
     * bytes to the response.
     *
     * @param id
     * @param request
     * @param response
     */
    private void readWrite(long id, HttpServletRequest request,
        HttpServletResponse response)
    {
        // The write comes first, so data sent in a request reaches the socket before the same
        // request polls for a reply.
        write(id, request);
        read(id, response);
    }

    /**
     * Decodes a String of data, in which #xy stands for the byte with the hex
     * value xy, into a byte array of the given length.
     *
     * @param inputData
     * @param decodedLength
     * @return
     */
    private byte[] decode(String inputData, int decodedLength) {
        // The output length comes from the caller, not from the string. The loop stops after
        // decodedLength bytes even if input remains.
        byte[] decodedBytes = new byte[decodedLength];
        int rawIndex = 0;

        for (int decodedIndex = 0; decodedIndex < decodedLength; decodedIndex++) {
            // If the string holds fewer characters than the escapes and plain characters need,
            // charAt throws StringIndexOutOfBoundsException, which write handles as a non-IO
            // error.
            char character = inputData.charAt(rawIndex);

            if (character == '#') {
                // "#" plus two hex digits is parsed by Integer.decode as hexadecimal and uses
                // three characters. For example, "#0A" gives 10, and "#ff" gives 255, which is
                // stored as byte -1.
                int decodedInt = Integer.decode("#" + inputData.charAt(rawIndex + 1)
                    + inputData.charAt(rawIndex + 2));
                decodedBytes[decodedIndex] = (byte) decodedInt;
                rawIndex += 3;
            } else {
                // Any other character stands for itself and uses one character. For example, input
                // "a#0Ab" with length 3 decodes to 'a', 10, 'b'.
                decodedBytes[decodedIndex] = (byte) character;
                rawIndex++;
            }
        }
        return decodedBytes;
    }

    /**
     * Synchronized check-and-set. Of all threads that saw the flag false in doPost, only the first
     * gets true and schedules the timer.
     */
    private synchronized boolean markStatsInstalled() {
        if (statsInstalled) {
            return false;
        }
        statsInstalled = true;
        return true;
    }

}
