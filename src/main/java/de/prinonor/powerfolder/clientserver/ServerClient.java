package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client side of the connection to a server of this kind (the one that {@code server.host}
 * names, or a federated server): connects to it, logs in and calls its remote services.
 */
public class ServerClient extends PFComponent {

    /**
     * Port of the node protocol when {@code server.host} names none.
     */
    private static final int DEFAULT_PORT = 7331;

    private final Member server;
    private final String webURL;
    private final String httpTunnelURL;
    private final Map<Member, ServerClient> childClients = new ConcurrentHashMap<>();
    private volatile String username;
    private volatile char[] password;
    private volatile boolean loggedIn;
    private volatile AccountDetails accountDetails;

    /**
     * The client of the server the configuration names ({@code server.host},
     * {@code server.nodeid}, {@code server.web.url}).
     */
    public ServerClient(Controller controller) {
        this(controller, configuredServer(controller),
            ConfigurationEntry.SERVER_WEB_URL.getValue(controller),
            ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.getValue(controller));
    }

    private ServerClient(Controller controller, Member server, String webURL,
        String httpTunnelURL)
    {
        super(controller);
        this.server = server;
        this.webURL = StringUtils.isBlank(webURL) ? null : webURL.replaceAll("/+$", "");
        this.httpTunnelURL = StringUtils.isBlank(httpTunnelURL) ? null : httpTunnelURL;
        if (server != null) {
            server.setServer(true);
        }
    }

    private static Member configuredServer(Controller controller) {
        String host = ConfigurationEntry.SERVER_HOST.getValue(controller);
        if (StringUtils.isBlank(host)) {
            return null;
        }
        String nodeId = ConfigurationEntry.SERVER_NODEID.getValue(controller);
        String name = ConfigurationEntry.SERVER_NAME.getValue(controller);
        int port = DEFAULT_PORT;
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1).trim());
            host = host.substring(0, colon).trim();
        }
        MemberInfo info = new MemberInfo(StringUtils.isBlank(name) ? host : name,
            StringUtils.isBlank(nodeId) ? "server-" + host + ':' + port : nodeId, null);
        info.setConnectAddress(new InetSocketAddress(host, port));
        if (controller.getMySelf().getId().equals(info.id)) {
            return controller.getMySelf();
        }
        return info.getNode(controller, true);
    }

    // Server *****************************************************************

    /**
     * @return the server node, null if none is configured.
     */
    public Member getServer() {
        return server;
    }

    public boolean isConnected() {
        return server != null && (server.isMySelf() || server.isCompletelyConnected());
    }

    public boolean isLoggedIn() {
        return loggedIn && isConnected();
    }

    /**
     * @return the name and address of the server, for messages.
     */
    public String getServerString() {
        if (server == null) {
            return "-no server-";
        }
        InetSocketAddress address = server.getReconnectAddress();
        return server.getNick() + (address != null
            ? " (" + address.getHostString() + ':' + address.getPort() + ')'
            : "");
    }

    /**
     * @return the servers of the cluster the server belongs to, the server first.
     */
    public Collection<Member> getServersInCluster() {
        List<Member> servers = new ArrayList<>();
        if (server != null) {
            servers.add(server);
        }
        for (Member node : getController().getNodeManager().getNodesAsCollection()) {
            if (node.isServer() && !servers.contains(node) && !isFederatedServer(node)) {
                servers.add(node);
            }
        }
        return servers;
    }

    /**
     * @return true if the node is a server that runs its own service, outside the cluster of the
     *         server of this client.
     */
    public boolean isFederatedServer(Member node) {
        return node != null && node.isServer() && childClients.containsKey(node);
    }

    /**
     * @return false: this client talks to a server of its own installation, never to the vendor's
     *         cloud service.
     */
    public boolean isPowerFolderCloud() {
        return false;
    }

    // Login ******************************************************************

    /**
     * Connects to the server if needed and logs in.
     *
     * @return true if the login succeeded
     */
    public boolean login(String username, char[] password) {
        Reject.ifNull(server, "No server configured");
        this.username = username;
        this.password = password;
        loggedIn = false;
        accountDetails = null;
        if (!isConnected()) {
            try {
                getController().getNodeManager().acceptConnection(getController()
                    .getIOProvider().getConnectionHandlerFactory()
                    .tryToConnect(server.getInfo()));
            } catch (ConnectionException e) {
                logWarning("Unable to connect to " + getServerString() + ". " + e);
                return false;
            }
        }
        loggedIn = getSecurityService().login(username, password);
        if (loggedIn) {
            accountDetails = getSecurityService().getAccountDetails();
            logInfo("Logged in as " + username + " at " + getServerString());
        } else {
            logWarning("Login as " + username + " at " + getServerString() + " failed");
        }
        return loggedIn;
    }

    public String getUsername() {
        return username;
    }

    public char[] getPassword() {
        return password;
    }

    public String getPasswordClearText() {
        return password != null ? new String(password) : null;
    }

    /**
     * @return the details of the logged in account, fresh from the server; null if not logged in.
     */
    public AccountDetails getAccountDetails() {
        if (!isLoggedIn()) {
            return null;
        }
        accountDetails = getSecurityService().getAccountDetails();
        return accountDetails;
    }

    /**
     * @return the logged in account, null if not logged in.
     */
    public Account getAccount() {
        AccountDetails details = accountDetails;
        return isLoggedIn() && details != null ? details.getAccount() : null;
    }

    public AccountInfo getAccountInfo() {
        Account account = getAccount();
        return account != null ? account.createInfo() : null;
    }

    /**
     * @return a WebDAV token of the logged in account.
     */
    public String getWebDAVToken() {
        return getSecurityService().requestWebDAVToken();
    }

    // Web ********************************************************************

    /**
     * @param path
     *            the path on the web interface, starting with '/'
     * @param withCredentials
     *            true to add the username of this client
     * @return the URL on the web interface of the server, null if it has none.
     */
    public String getWebURL(String path, boolean withCredentials) {
        if (webURL == null) {
            return null;
        }
        String url = webURL + (path != null ? path : "");
        if (withCredentials && username != null) {
            url += (url.contains("?") ? '&' : '?') + "Username="
                + URLEncoder.encode(username, StandardCharsets.UTF_8);
        }
        return url;
    }

    /**
     * @return the login page of the web interface with the username of this client.
     */
    public String getLoginURLWithCredentials() {
        return getWebURL("/login", true);
    }

    // Services ***************************************************************

    /**
     * @return the stub of a service of the server: its calls run on the server.
     */
    public <T> T getService(Class<T> serviceInterface) {
        if (server == null && Server.isRunning(getController())) {
            return getLocalService(serviceInterface);
        }
        Reject.ifNull(server, "No server configured");
        return RemoteServiceStubFactory.createRemoteStub(getController(), serviceInterface,
            server);
    }

    /**
     * @return on the server itself (no {@code server.host}): its own service. A call outside a
     *         session runs as the system account, like a call from a server of the cluster.
     */
    private <T> T getLocalService(Class<T> serviceInterface) {
        T service = ServiceRegistry.getService(getController(), serviceInterface);
        return serviceInterface.cast(Proxy.newProxyInstance(serviceInterface.getClassLoader(),
            new Class<?>[]{serviceInterface}, (proxy, method, args) -> {
                boolean asSystem = WebSession.get() == null;
                if (asSystem) {
                    WebSession.set(SecurityManagerServer.getInstance(getController())
                        .getSystemAccount(), false);
                }
                try {
                    return method.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } finally {
                    if (asSystem) {
                        WebSession.destroy();
                    }
                }
            }));
    }

    public SecurityService getSecurityService() {
        return getService(SecurityService.class);
    }

    public AccountService getAccountService() {
        return getService(AccountService.class);
    }

    public FolderService getFolderService() {
        return getService(FolderService.class);
    }

    /**
     * @return the folder service of the server that hosts the folder.
     */
    public FolderService getFolderService(FolderInfo folderInfo) {
        return RemoteServiceStubFactory.createRemoteStub(getController(), FolderService.class,
            getHostingServer(folderInfo));
    }

    /**
     * @return the security service of the server that hosts the folder.
     */
    public SecurityService getSecurityService(FolderInfo folderInfo) {
        return RemoteServiceStubFactory.createRemoteStub(getController(), SecurityService.class,
            getHostingServer(folderInfo));
    }

    /**
     * @return the server of the cluster that hosts the folder, connected; the server of this
     *         client if the cluster knows no other.
     */
    private Member getHostingServer(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        for (MemberInfo hostInfo : getFolderService().getHostingServers(folderInfo)) {
            Member host = hostInfo.getNode(getController(), true);
            host.setServer(true);
            if (!host.isCompletelyConnected() && !host.isMySelf()) {
                try {
                    getController().getNodeManager().acceptConnection(getController()
                        .getIOProvider().getConnectionHandlerFactory().tryToConnect(hostInfo));
                } catch (ConnectionException e) {
                    logFine("Unable to connect to " + hostInfo + ". " + e);
                    continue;
                }
            }
            return host;
        }
        return server;
    }
}
