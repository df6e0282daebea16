package de.prinonor.powerfolder.server.web.tunnel;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.relay.ConnectionInfo;
import de.prinonor.powerfolder.server.web.relay.ConnectionManager;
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
 * The HTTP Tunnel Servlet provides the server side servlet for tunneled
 * connections.<br />
 * These connections are always plain HTTP connections.<br />
 * <br />
 * The tunnel only connects to this server or to known cluster members.
 */
public class HttpTunnelServlet extends HttpServlet {

    private static final Logger logger = Logger.getLogger(HttpTunnelServlet.class
        .getName());

    /**
     * Also used as the 60 s window in which a recorded attempt blocks the same target.
     */
    private static final long statsIntervalMillis = 60 * 1000;
    private static final int tunnelTimeoutMillis = 10 * 1000;
    private static final int initialRepeatCount = 1;

    /**
     * Static, so it is shared by all instances of this servlet and exposed through
     * getConnectionManager.
     */
    private final static ConnectionManager connectionManager = new ConnectionManager();

    /**
     * Sent as the length field of empty frames in readFromConnection.
     */
    private final static byte[] zeroByte = Convert.convert2Bytes(0);

    /**
     * Name of the cookie that identifies the client.
     */
    private static final String RPC_ID_COOKIE = "rpcid";

    /**
     * The tunnel is enabled if true. Otherwise the tunnel is disabled.
     */
    private boolean tunnelEnabled;

    /**
     * The central control and configuration instance.
     */
    private Controller controller;

    /**
     * Transfer counter to log performance and status.
     */
    private TransferCounter transferCounter;

    /**
     * A map to remember recent failed attempts. Used to avoid connecting to
     * the same target too quickly in a row.
     */
    private Map<InetSocketAddress, Date> recentAttempts;

    /**
     * A cache of the known servers used to check targets. Locally cached for 1
     * minute.
     */
    private final SimpleCache<String, Collection<ServerInfo>> validEntryCache = new SimpleCache<>(
        1, TimeUnit.MINUTES);

    /**
     * Number of illegal requests. Used for statistics.
     */
    private int illegalRequestCount;

    /**
     * Number of R/W requests. Used for statistics.
     */
    private long readWriteCount;

    /**
     * Flag if the stats timer has been scheduled. Done on first request.
     */
    private volatile boolean statsTimerScheduled;

    public HttpTunnelServlet(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        this.controller = controller;
        this.transferCounter = new TransferCounter();
        this.recentAttempts = new ConcurrentHashMap<>();
        this.tunnelEnabled = ConfigurationServerEntry.HTTP_TUNNEL_SERVICE_ENABLED
            .getValueBoolean(controller);

        // This setting only triggers a warning; isAllowedTarget applies the restriction either
        // way.
        if (!ConfigurationServerEntry.HTTP_TUNNEL_SERVICE_RESTRICT_TO_SERVERS
            .getValueBoolean(controller)) {
            logger.warning(ConfigurationServerEntry.HTTP_TUNNEL_SERVICE_RESTRICT_TO_SERVERS
                .getConfigKey()
                + ": Ignored, the tunnel is always restricted to cluster members (INT-1961)");
        }
    }

    // ////////////////////////
    // Setup / Initialization //
    // ////////////////////////

    /**
     * @return the connection manager.
     */
    public static ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    /*
     * (non-Javadoc)
     * @see javax.servlet.GenericServlet#destroy()
     */
    @Override
    public void destroy() {
        super.destroy();
        // Closes the shared static manager, ending tunneled connections for every instance.
        connectionManager.removeAllConnections();
    }

    // /////////////////////////////
    // Request Processing Methods //
    // /////////////////////////////

    /*
     * (non-Javadoc)
     * @see
     * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
     * , javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        doPost(request, response);
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.servlet.http.HttpServlet#doPost(HttpServletRequest,
     * HttpServletResponse)
     */
    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws IOException {

        // A disabled tunnel answers 404, the same as an unmapped path.
        if (!tunnelEnabled) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        String action = request.getParameter("action");
        // A request without an action gets 400 with a text saying the service is available.
        if (action == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Web tunnel service available");
            return;
        }

        // The stats task is scheduled on the first request that carries an action. The same task
        // also triggers connection cleanup.
        if (!statsTimerScheduled && markStatsTimerScheduled()) {
            controller.scheduleAndRepeat(new TimerTask() {
                @Override
                public void run() {
                    connectionManager.checkConnectionTimeouts();
                    logger.log(Level.FINE,
                        "Relay stats (HTTP Tunnel): "
                            + connectionManager.getConnectionCount()
                            + " open con, R/Ws: "
                            + readWriteCount + ", " + transferCounter);
                }
            }, 10000L);
        }
        // The cookie is added before dispatch, so it is set even on error responses for known
        // actions.
        addEntIdHeader(request, response);

        // Process request
        try {
            if (action.equals("open")) {
                // Open new connection.
                openConnection(request, response);
            } else {
                // Fetch connection id
                long id = -1;
                // A missing or non-numeric id throws here and leaves id at -1, which leads to the
                // illegal-request branch below.
                try {
                    id = Long.valueOf(request.getParameter("id"));
                } catch (Exception e) {
                }

                if (id >= 0) {
                    if (action.equals("close")) {
                        // Remove connection from pool
                        logger.log(Level.FINER,
                            "Close connection request recieved. conId:" + id);
                        connectionManager.removeConnection(id);
                    } else if (action.equals("readwrite")) {
                        // Read + write to connection
                        ConnectionInfo con = connectionManager.getConnection(id);
                        // Statistics
                        synchronized (this) {
                            readWriteCount++;
                        }
                        // An unknown id is only logged. Relaying still runs, so readFromConnection
                        // answers with the single 0 byte that tells the client the connection is
                        // closed.
                        if (con == null) {
                            logger.log(Level.FINE, "IO R/W(Id: " + id
                                + "): Unknow connection");
                        }

                        // Always relay data!
                        relayData(id, request, response);
                    } else {
                        // Invalid request
                        response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                    }
                } else {
                    // Invalid connection id
                    // Dont spam log file
                    int illegalCount;
                    synchronized (this) {
                        illegalCount = ++illegalRequestCount;
                    }
                    // Only every 100th illegal request is logged, at counts 100, 200, 300 and so
                    // on.
                    if (illegalCount % 100 == 0) {
                        logger.log(Level.WARNING,
                            "Illegal request with neg. conId. "
                                + illegalCount
                                + " total illegal requests");
                    }
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                }
            }
        } catch (Throwable e) {
            logger.log(Level.WARNING, e.toString(), e);
        }
    }

    /**
     * Opens a new tunneled connection to the requested host and port and
     * writes the result to the output.
     * @param request
     * @param response
     */
    private void openConnection(HttpServletRequest request,
        HttpServletResponse response)
    {
        PrintWriter out = null;
        try {
            out = new PrintWriter(response.getWriter());
        } catch (IOException e) {
            throw new RuntimeException("Unable to open output writer", e);
        }

        Socket connectionSocket = null;
        InetSocketAddress targetSocketAddress = null;
        String host = request.getParameter("host");
        String port = request.getParameter("port");
        if (host == null || port == null) {
            out.println("FAIL - Host or port parameter not specified.");
        } else {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Open connection request received to " + host
                    + ':' + port);
            }
            String targetHost = host;
            try {
                int intPort = Integer.parseInt(port);

                // The host as requested. The permission check compares against this, not against
                // the bind address substituted by the shortcut below.
                String originalTargetHost = host;
                // The shortcut applies only when the host names this server and the port is its
                // own. The connection then goes to the first configured bind address, or to the
                // local host address if that is blank.
                if ((host.equalsIgnoreCase(getController().getMySelf().getIP())
                    || host.equalsIgnoreCase(getController().getMySelf()
                        .getHostName()))
                    && intPort == getController().getMySelf().getPort())
                {
                    // Shortcut connection. Connect to correct bind-address.
                    if (logger.isLoggable(Level.FINER)) {
                        logger.finer("Using shortcut for own server: " + host
                            + ':' + port);
                    }
                    String nBindAddress = ConfigurationEntry.NET_BIND_ADDRESS
                        .getValueArray(getController())[0];

                    if (StringUtils.isBlank(nBindAddress)) {
                        targetHost = InetAddress.getLocalHost()
                            .getHostAddress();

                    } else {
                        targetHost = nBindAddress;
                    }
                }

                // Determine target address
                InetAddress inetAddress = InetAddress.getByName(targetHost);
                targetSocketAddress = new InetSocketAddress(inetAddress,
                    intPort);

                // Don't connect so quickly in a row with same target
                if (hasRecentAttempt(targetSocketAddress)) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.log(Level.FINER, "Unable to connect to "
                            + targetSocketAddress + ". Tried already");
                    }
                    out.println("FAIL - Unable to connect to "
                        + targetSocketAddress + ". Tried already");
                    return;
                }

                boolean tunnelAllowed;
                try {
                    tunnelAllowed = isAllowedTarget(originalTargetHost,
                        targetSocketAddress);
                } catch (RuntimeException re) {
                    logger.warning(originalTargetHost + ':' + port
                        + ": Not allowed, restriction check failed. " + re);
                    tunnelAllowed = false;
                }

                if (!tunnelAllowed) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.log(Level.FINER,
                            "FAIL - Not allowed to connect to "
                                + originalTargetHost + ':' + port);
                    }
                    out.println("FAIL - Not allowed to connect to "
                        + originalTargetHost + ':' + port);
                    // A refused target is recorded, so repeats within 60 s are turned away by
                    // hasRecentAttempt.
                    recordAttempt(targetSocketAddress);
                    return;
                }

                // Connect
                connectionSocket = new Socket();
                connectionSocket.connect(targetSocketAddress,
                    tunnelTimeoutMillis);
                NetworkUtil.setupSocket(connectionSocket, getController());

                // Create connection object to get an id
                ConnectionInfo con = new ConnectionInfo(
                    getClientAddress(request), targetHost, port, connectionSocket,
                    new Date(), connectionSocket.getInputStream(),
                    connectionSocket.getOutputStream());

                // Put connection in pool
                connectionManager.addConnection(con);

                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, con.toString());
                }

                clearAttempt(targetSocketAddress);

                // Reply format: "SUCCESS" and the connection id on two lines. Failures are one
                // line starting with "FAIL - ".
                out.println("SUCCESS");
                out.println(con.getConnectionId());

                // Expired attempts are purged only after a successful open. Until then
                // hasRecentAttempt ignores them by their age.
                purgeExpiredAttempts();
            } catch (SocketException e) {
                logger.log(Level.FINER,
                    "Error processing request for new connection to " + targetHost
                        + ":" + port + ". " + e.getMessage());
                // This is null when resolving the host failed, so no attempt is recorded for that
                // case.
                if (targetSocketAddress != null) {
                    recordAttempt(targetSocketAddress);
                }
                out.println("FAIL - " + e.getMessage());
            } catch (IOException e) {
                logger.log(Level.FINER,
                    "Error processing request for new connection to " + targetHost
                        + ":" + port + ". " + e.getMessage());
                if (targetSocketAddress != null) {
                    recordAttempt(targetSocketAddress);
                }
                out.println("FAIL - " + e.getMessage());
            }
        }
    }

    /**
     * Restricting setup of tunnel to this server and cluster nodes only.
     * @param originalTargetHost
     * @param upTargetSocketAddress
     * @return true if the tunnel to the given host:port is allowed.
     */
    private boolean isAllowedTarget(String originalTargetHost,
        InetSocketAddress upTargetSocketAddress)
    {

        int upTargetPort = upTargetSocketAddress.getPort();

        // shortcut
        Member myMember = controller.getMySelf();
        // The local case applies only to this server's own port.
        if (upTargetPort == myMember.getPort()) {
            String ownBindAddress = ConfigurationEntry.NET_BIND_ADDRESS
                .getValueArray(controller)[0];
            boolean local = isLocalHost(originalTargetHost,
                upTargetSocketAddress.getAddress(), myMember.getIP(),
                myMember.getHostName(), ownBindAddress);
            if (local) {
                return true;
            }
        }

        // The server list sits under one fixed key, so it is loaded at most about once a minute.
        // Changes to the servers take up to a minute to matter here.
        Collection<ServerInfo> allEntries = validEntryCache
            .getValidEntry("ENTRY");
        if (allEntries == null) {
            allEntries = DAOProvider.getInstance(controller)
                .getServerInfoDAO().getAll();
            validEntryCache.put("ENTRY", allEntries);
        }
        boolean allowed = false;
        for (ServerInfo server : allEntries) {
            // Servers without a node cannot be matched and are skipped.
            if (server.getNode() == null) {
                continue;
            }
            MemberInfo memberInfo = server.getNode();

            if (memberInfo.getConnectAddress() != null) {
                InetSocketAddress address = memberInfo.getConnectAddress();
                // The port must match before any host comparison.
                if (upTargetPort != address.getPort()) {
                    continue;
                }
                // shortcut, host name as given.
                if (originalTargetHost.equalsIgnoreCase(address.getHostString()))
                {
                    return true;
                }
                if (address.getAddress() == null) {
                    continue;
                }
                // Compare with the resolved address.
                if (originalTargetHost.equalsIgnoreCase(address.getAddress()
                    .getHostAddress()))
                {
                    return true;
                }
            }

            // Fallback: compare with the known node.
            Member node = memberInfo.getNode(controller, true);
            // The fallback runs only for nodes with a reconnect address, and it needs both host
            // and port to match. Since a match returns at once, reaching the end means false.
            if (node.getReconnectAddress() != null) {
                if (originalTargetHost.equalsIgnoreCase(node.getIP())
                    || originalTargetHost.equalsIgnoreCase(node.getHostName()))
                {
                    allowed = upTargetPort == node.getPort();
                }
                if (allowed) {
                    return true;
                }
            }
        }
        return allowed;
    }

    /**
     * Determines if the host is the local machine.
     * 
     * @param fromHostname
     * @param toAddress
     * @param myIP
     * @param myHostName
     * @param myBind
     * @return
     */
    static boolean isLocalHost(String fromHostname, InetAddress toAddress,
        String myIP, String myHostName, String myBind)
    {
        // A blank host is never treated as local.
        if (StringUtils.isBlank(fromHostname)) {
            return false;
        }
        if (fromHostname.equalsIgnoreCase(myIP)
            || fromHostname.equalsIgnoreCase(myHostName))
        {
            return true;
        }
        if (!StringUtils.isBlank(myBind) && fromHostname.equalsIgnoreCase(myBind))
        {
            return true;
        }

        // Any target that resolved to a loopback address counts as local, whatever host string was
        // given.
        if (toAddress != null && toAddress.isLoopbackAddress()) {
            return true;
        }
        return false;
    }

    /**
     * Get the client address from the request object.
     * <p>
     * The X-Forwarded-For header is preferred if present.
     * 
     * @param request
     * @return
     */
    private static String getClientAddress(HttpServletRequest request) {
        // The header value is returned whole. Behind a chain of proxies it can list several
        // comma-separated addresses.
        if (!StringUtils.isBlank(request.getHeader("X-Forwarded-For"))) {
            return request.getHeader("X-Forwarded-For");
        }
        return request.getRemoteHost();
    }

    /**
     * Records an attempt to a address.
     * 
     * @param socketAddress
     */
    private void recordAttempt(InetSocketAddress socketAddress) {
        recentAttempts.put(socketAddress, new Date());
    }

    /**
     * Clears an attempt to a address.
     * 
     * @param socketAddress
     */
    private void clearAttempt(InetSocketAddress socketAddress) {
        recentAttempts.remove(socketAddress);
    }

    /**
     * If another attempt to the same address had been made recently..
     * 
     * @param socketAddress
     * @return
     */
    private boolean hasRecentAttempt(InetSocketAddress socketAddress) {
        Date recentAttemptDate = recentAttempts.get(socketAddress);
        if (recentAttemptDate == null) {
            return false;
        }
        // An attempt blocks the target until statsIntervalMillis (60000 ms) after it was recorded.
        // One recorded at t blocks through t + 60000.
        if (System.currentTimeMillis() > recentAttemptDate.getTime()
            + statsIntervalMillis)
        {
            return false;
        }
        return true;
    }

    /**
     * Removes all attempts that are expired.
     */
    private void purgeExpiredAttempts() {
        // ConcurrentHashMap iterators allow removal during iteration without
        // ConcurrentModificationException.
        for (Map.Entry<InetSocketAddress, Date> attempt : recentAttempts.entrySet())
        {
            Date recentAttemptDate = attempt.getValue();
            if (System.currentTimeMillis() > recentAttemptDate.getTime()
                + statsIntervalMillis)
            {
                recentAttempts.remove(attempt.getKey());
            }
        }
    }

    /**
     * Given a connection we read data from it and write it to our connected
     * HTTP client
     * 
     * @param connectionId
     * @param response
     */
    private void readFromConnection(long connectionId,
        HttpServletResponse response)
    {

        OutputStream out = null;
        ConnectionInfo con = null;
        // Tracks whether the flag byte has gone out. The error handlers write a lone 0 only while
        // this is still 0, so a response never gets a second flag byte after a frame has started.
        byte hasData = 0;
        // hasData == 1 is yes
        try {
            out = response.getOutputStream();
            con = connectionManager.getConnection(connectionId);

            if (con == null) {
                logger.log(Level.FINER,
                    "Client requested a connection that was closed (connectionId:"
                        + connectionId + ").");
                // A single 0 byte means the connection is gone. 1 followed by a zero length means
                // it is alive but had nothing to send.
                response.setContentLength(1);
                out.write(hasData);
                return;
            }

            // Short timeout so that reading does not block when no data is
            // available. Reset afterwards.
            con.getSocket().setSoTimeout(1);

            InputStream bis = con.getInputStream();
            // Try to read in a buffer and make sure
            byte[] lengthNBuffer = new byte[4];
            int len = 0;
            try {
                len = StreamUtils.read(bis, lengthNBuffer, 0, 1);
            } catch (SocketTimeoutException e) {
                // Can be ignored s we now have 0 data
            }
            // The timeout goes back to 0 (no timeout) before the body is copied, so copyToStream
            // waits for all bytes the header announced instead of failing partway.
            con.getSocket().setSoTimeout(0);
            if (len > 0) {
                len += StreamUtils.read(bis, lengthNBuffer, 1, 3);
            }

            logger.log(Level.FINER, "Read from " + con.getSocket() + ": " + len);
            if (len > 0) {
                int length = Convert.convert2Int(lengthNBuffer);
                // Frame layout: 1 flag byte, 4 length bytes, then the payload. A header announcing
                // 300 bytes gives a content length of 305.
                response.setContentLength(5 + length);
                transferCounter.bytesTransferred(length);
                getController().getTransferManager()
                    .getTotalDownloadTrafficCounter().bytesTransferred(length);
                out.write(1);
                hasData = 1;
                out.write(lengthNBuffer);
                StreamUtils.copyToStream(bis, out, length);
            } else {
                response.setContentLength(5);
                logger.log(Level.FINER, "Nothing to read from " + con.getSocket()
                    + ": " + len);
                out.write(1);
                hasData = 1;
                // Length field of an empty frame. It must be as long as the 4-byte header above,
                // or the 5-byte content length no longer matches.
                out.write(zeroByte);
            }
            con.touch();

        } catch (IOException e) {
            if (out != null) {
                try {
                    if (hasData == 0) {
                        response.setContentLength(1);
                        out.write(hasData);
                    }
                } catch (IOException xe) {
                    logger.log(Level.FINER,
                        "Problem while closing URL connection", xe);
                }
            }
            if (con != null) {
                connectionManager.removeConnection(con.getConnectionId());
                logger
                    .log(
                        Level.FINER,
                        "Removing connection because the remote server closed the connection. remote client "
                            + con.getClientHost(), e);
            }
        } catch (Throwable e) {
            // Errors are caught as well, not just exceptions. The connection
            // is removed and the problem reported on SEVERE level.
            logger.log(Level.SEVERE,
                "Non IO Error occured while reading from the HTTP tunneled connection. "
                    + e.getMessage(), e);

            if (out != null) {
                try {
                    if (hasData == 0) {
                        response.setContentLength(1);
                        out.write(hasData);
                    }
                } catch (IOException xe) {
                    logger.log(Level.FINER,
                        "Problem while closing URL connection", xe);
                }
            }

            if (con != null) {
                connectionManager.removeConnection(con.getConnectionId());
                logger.log(Level.FINER, "Removing connection because exception "
                    + e.toString() + ". remote client " + con.getClientHost(), e);
            }
        }
    }

    /**
     * Writes data from a HTTP request to the Socket specified by connection_Id
     * 
     * @param connectionId
     * @param request
     */
    private void writeToConnection(long connectionId, HttpServletRequest request)
    {

        // Stored in the POST variables
        String data;
        int dataLength;

        try {

            // Fetch the connection from the connection manager
            ConnectionInfo con = connectionManager.getConnection(connectionId);
            if (con == null) {
                logger.log(Level.FINER,
                    "Write method attempted to write to a closed connection");
                return;
            }

            // If the data variable is empty then we have nothing to do
            data = request.getParameter("data");

            // Number of bytes to decode from the data
            dataLength = Integer.parseInt(request.getParameter("datalength"));

            // Nothing is written when datalength is 0 or data is absent, but last-used is still
            // updated. A missing or non-numeric datalength goes to the Throwable handler, which
            // removes the connection.
            if (dataLength > 0 && data != null) {
                // Write the supplied data to the output stream
                con.getOutputStream().write(decodeData(data, dataLength));
                transferCounter.bytesTransferred(dataLength);
                getController().getTransferManager()
                    .getTotalUploadTrafficCounter()
                    .bytesTransferred(dataLength);
            }

            con.touch();

        } catch (IOException e) {
            // Ignored, too noisy.
        } catch (Throwable e) {
            // Errors are caught as well, not just exceptions. The connection
            // is removed and the problem reported.
            connectionManager.removeConnection(connectionId);
            logger.log(Level.WARNING,
                "Non IO Error occured while writing to the HTTP connection. "
                    + e.getMessage(), e);
        }
    }

    /**
     * Writes the data of the request to the connection, then reads the
     * available data of the connection into the response.
     * 
     * @param connectionId
     * @param request
     * @param response
     */
    private void relayData(long connectionId, HttpServletRequest request,
        HttpServletResponse response)
    {
        // Client data is written first, so a reply the target sends within the read timeout can
        // return in the same HTTP round trip.
        writeToConnection(connectionId, request);
        readFromConnection(connectionId, response);
    }

    /**
     * Adds the RPC ID cookie if the request does not carry one.
     * 
     * @param request
     * @param response
     */
    private void addEntIdHeader(final HttpServletRequest request,
        final HttpServletResponse response)
    {
        String val = ClientRequests.getCookieValue(request, RPC_ID_COOKIE);
        if (StringUtils.isBlank(val)) {
            String mySelfId = getController().getMySelf().getId();
            mySelfId = PathUtils.removeInvalidFilenameChars(mySelfId);
            // '.' is removed from the own id, so the last '.' in the cookie separates the
            // generated id from it.
            mySelfId = mySelfId.replace("+", "");
            mySelfId = mySelfId.replace(".", "");
            response.addCookie(new Cookie(RPC_ID_COOKIE, IdGenerator.makeId()
                + '.' + mySelfId));
        }
    }

    /**
     * Decodes data sent by the client.
     * <p>
     * Escaped bytes are written as a '#' followed by two hex digits.
     * 
     * @param encodedString
     * @param dataLength
     * @returns An Array of bytes that are the decoded
     */
    private byte[] decodeData(String encodedString, int dataLength) {

        // Every decoded byte takes at least one character of encoded data
        if (dataLength < 0 || dataLength > encodedString.length()) {
            throw new IllegalArgumentException("Data length " + dataLength
                + " does not match encoded data of length "
                + encodedString.length());
        }

        // Example: "A#0aB" with dataLength 3 gives the bytes 'A', 0x0a and 'B', using 5
        // characters.
        byte[] outx = new byte[dataLength];

        // Loop over all the encoded data and convert
        // escaped characters into real ones
        int strIndex = 0;
        char tmp;
        // The loop is bounded by dataLength, so encoded characters beyond that count are ignored.
        for (int i = 0; i < dataLength; i++) {
            tmp = encodedString.charAt(strIndex);
            if (tmp == '#') {

                // Work out which character we have
                outx[i] = (byte) Integer.decode(
                    "#" + encodedString.charAt(strIndex + 1)
                        + encodedString.charAt(strIndex + 2)).intValue();
                strIndex += 3;
            } else {
                // Set the array = to the char
                outx[i] = (byte) tmp;
                strIndex++;
            }
        }
        return outx;
    }

    private Controller getController() {
        return controller;
    }

    private synchronized boolean markStatsTimerScheduled() {
        if (statsTimerScheduled) {
            return false;
        }
        statsTimerScheduled = true;
        return true;
    }

}
