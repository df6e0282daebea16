/*
 * Authenticates logins by token, by username and credential, or after an external SAML login. It
 * answers permission checks for accounts and connected nodes, and binds each node to its account
 * in the session registry. A successful password or token login passes the IP and
 * subscription-date checks, then logSuccessfulLogin, which also records login history on the
 * thread pool, then postLoginWork. postLoginWork stores the account and starts login scripts,
 * storage sync, federation merge, folder-mount migration and CRM updates, many of them on the IO
 * provider or scheduler. initSecurity installs the admin account and sets the static
 * permission-implication hooks; start enables the manager and schedules the periodic account
 * check, and stop cancels it. The volatile enabled flag gates nodeAccountStateChanged and that
 * check task.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.d2d.D2DSocketConnectionHandler;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountExpiredException;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.AccountNotActiveException;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.AllFoldersAdminPermission;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.AuthenticationFailedException;
import de.prinonor.powerfolder.security.ChangePreferencesPermission;
import de.prinonor.powerfolder.security.ChangeTransferModePermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderDeletePermission;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.FolderRemovePermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityManagerEvent;
import de.prinonor.powerfolder.security.SecurityManagerListener;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.accountrules.AccountStorageSync;
import de.prinonor.powerfolder.server.accountrules.FederationAccountMerger;
import de.prinonor.powerfolder.server.accountrules.UnsyncedFolderRemover;
import de.prinonor.powerfolder.server.crm.CrmLead;
import de.prinonor.powerfolder.server.crm.CrmService;
import de.prinonor.powerfolder.server.helpers.ClientPlatform;
import de.prinonor.powerfolder.server.helpers.DeviceType;
import de.prinonor.powerfolder.server.helpers.GeoIpLookup;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.helpers.UserAgentParser;
import de.prinonor.powerfolder.server.services.PostLoginHook;
import de.prinonor.powerfolder.server.services.ServerAccountService;
import de.prinonor.powerfolder.server.migration.FolderMounts;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.dao.ConfigDao;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.dao.DataStore;
import de.prinonor.powerfolder.server.dao.FolderSettingsDao;
import de.prinonor.powerfolder.server.security.auth.Authenticator;
import de.prinonor.powerfolder.server.security.auth.ChainAuthenticator;
import de.prinonor.powerfolder.server.security.auth.DatabaseAuthenticator;
import de.prinonor.powerfolder.server.security.auth.LdapAccountFinder;
import de.prinonor.powerfolder.server.security.auth.LdapMatcher;
import de.prinonor.powerfolder.server.security.auth.NoPasswordAuthenticator;
import de.prinonor.powerfolder.server.security.auth.RadiusAuthHolder;
import de.prinonor.powerfolder.server.web.security.CurrentAccount;
import de.prinonor.powerfolder.server.web.core.WebUrlBuilder;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.net.AddressRange;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.http.HttpServletRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServerSecurityManager extends PFComponent implements
    de.prinonor.powerfolder.security.SecurityManager
{
    /**
     * Used twice: a login by the same account within 2500 ms of the previous one is delayed in
     * throttleRelogin, and folder membership sync for a node starts 2500 ms after its login.
     */
    public static final long LOGIN_DELAY_MILLIS = 2500L;

    /**
     * Window within which a repeated desktop login is not recorded again in
     * the login history.
     */
    public static final long DUPLICATE_LOGIN_WINDOW_MILLIS = 60000L;

    /**
     * Used when no install username is configured, by resetAdminAccount, and by initSecurity's
     * check for an admin that still has this password.
     */
    public static final String DEFAULT_ADMIN_USERNAME = "admin";
    public static final String DEFAULT_ADMIN_PASSWORD = "password";

    /**
     * Created by ListenerSupportFactory. Calling nodeAccountStateChanged on it from
     * notifyAccountStateChanged reaches the listeners added through addListener.
     */
    private SecurityManagerListener securityManagerListeners;
    private AccountDAO accountManager;
    /**
     * Set by start and stop, and read from scheduler threads in AccountCheckTask and from caller
     * threads in nodeAccountStateChanged. Volatile makes each change visible to those threads.
     */
    private volatile boolean enabled;
    private ServerInfo serverInfo;
    private SessionRegistry sessionManager;
    private DataStore dataStore;
    private TokenManager tokenManager;
    private FolderSettingsDao folderOwnerService;
    private ConfigDao configManager;
    /**
     * An in-memory account with admin and all-folders admin rights and unlimited storage.
     * getAccountOf returns it for server nodes the account router owns, and AccountCheckTask runs
     * as it.
     */
    private Account systemAccount;
    /**
     * Static and synchronized, so the "folder without owner" warning is logged once per folder
     * across all permission checks and threads. The shown code only adds entries.
     */
    private static Set<FolderInfo> foldersWithoutOwner = Collections
        .synchronizedSet(new HashSet<>());

    private FolderMounts server;

    public ServerSecurityManager(Controller controller, FolderMounts server) {
        super(controller);
        Reject.ifNull(server, "Server");
        // All DAOs and managers are taken once from the given FolderMounts and kept for the
        // lifetime of this instance.
        this.serverInfo = server.getServerInfo();
        this.accountManager = server.getManagers().getAccountDao();
        this.sessionManager = server.getManagers().getSessionRegistry();
        this.dataStore = server.getManagers().getDataStore();
        this.configManager = server.getManagers().getConfigDao();
        this.tokenManager = server.getManagers().getTokenManager();
        this.folderOwnerService = server.getManagers().getFolderSettingsDao();
        this.server = server;
        this.securityManagerListeners = ListenerSupportFactory
            .createListenerSupport(SecurityManagerListener.class);

        // The system account is built in memory with a fixed username and is not looked up in the
        // account DAO.
        systemAccount = new AnonymousAccount();
        systemAccount.setUsername("SYSTEM");
        systemAccount.grant(AdminPermission.INSTANCE);
        systemAccount.grant(AllFoldersAdminPermission.INSTANCE);

        systemAccount.getOSSubscription().setStorageSizeUnlimited();

        createAuthenticator();
        if (isInfo()) {
            // The log names the authenticator that createAuthenticator picks from the current
            // settings.
            logInfo("Using auth " + createAuthenticator());
        }
    }

    /**
     * @return the properly casted security manager or null if not server
     */
    public static ServerSecurityManager fromController(Controller controller) {
        // Returns null when the controller's security manager is another implementation.
        // getCurrentAccount dereferences the result, so that path relies on running inside the
        // server.
        Reject.ifNull(controller, "Controller");
        de.prinonor.powerfolder.security.SecurityManager manager = controller
            .getSecurityManager();
        if (!(manager instanceof ServerSecurityManager)) {
            return null;
        }
        return (ServerSecurityManager) manager;
    }

    /**
     * Must be supplied by token string
     *
     * @param token
     * @return the account
     * @throws SecurityException
     */
    @Override
    public Account authenticate(String token) {
        ProfilingEntry p = Profiling.start();
        // A blank or expired token yields null rather than an exception, and nothing is logged.
        if (StringUtils.isBlank(token)) {
            return null;
        }

        if (Token.isExpired(token)) {
            return null;
        }
        // An Android app below the configured minimum version is rejected here, before the try
        // block, so its node session is not unbound.
        checkAppVersion();

        // This is null when the call does not come from a connected node, for example a web
        // request. Then the token is only accepted if it is not bound to a node, unless the nodeID
        // fallback below applies.
        Member connectedClient = ServiceRegistry.getCurrentMember();
        try {
            MemberInfo nodeInfo = connectedClient != null
                ? connectedClient.getInfo()
                : null;
            // The node named by the request's nodeID parameter is adopted only if the token is
            // valid and bound exactly to that node. Otherwise nodeInfo stays null.
            if (nodeInfo == null) {
                // Special case: use the node given by the request parameter,
                // if the token is bound to that node
                if (CurrentAccount.getRequest() != null
                    && CurrentAccount.getRequest().getParameter("nodeID") != null)
                {
                    String nodeID = CurrentAccount.getRequest().getParameter(
                        "nodeID");
                    Member requestedNode = getController().getNodeManager()
                        .getNode(nodeID);
                    if (isTokenBoundTo(token, requestedNode)) {
                        connectedClient = requestedNode;
                        nodeInfo = connectedClient.getInfo();
                    }
                }
            }

            // A null result also covers a token bound to another node and an LDAP account that no
            // longer matches its search query.
            Account account = findAccountByToken(token, nodeInfo);
            if (account == null) {
                throw new AuthenticationFailedException(
                    "Authentication failed. Please re-login");
            }
            // The checks run in this order: valid subscription, activation, admin IP range, then
            // the valid-from and valid-till dates. Each throws a SecurityException subtype that
            // the catch below handles.
            if (!account.getOSSubscription().isValid()) {
                throw new AccountExpiredException(account);
            }

            if (account.getActivationDate() == null) {
                throw new AccountNotActiveException();
            }

            checkLoginIp(account);
            checkSubscriptionValidity(account);

            logSuccessfulLogin(account, null, "TOKEN");

            postLoginWork(account, connectedClient);

            return account;
        } catch (Exception e) {
            // Any failure unbinds the node's session, so a node whose token stops working is
            // logged out. AuthenticationFailedException is logged at fine level and other
            // SecurityExceptions as warnings; both are rethrown. Other runtime and checked
            // exceptions return null.
            if (connectedClient != null) {
                unbindSession(connectedClient);
            }
            if (e instanceof AuthenticationFailedException) {
                logFine("Unable to authenticate user by token. "
                    + e.getMessage() + requestDescription());
                throw (de.prinonor.powerfolder.security.SecurityException) e;
            }
            if (e instanceof de.prinonor.powerfolder.security.SecurityException) {
                logWarning("Unable to authenticate user by token. "
                    + e.getMessage() + requestDescription());
                throw (de.prinonor.powerfolder.security.SecurityException) e;
            }
            if (e instanceof RuntimeException) {
                logSevere("RuntimeException while authenticate "
                    + "user by token. "
                    + e.getMessage() + requestDescription(), e);
                return null;
            }
            logWarning("Unable to authenticate user by token. " + e
                + requestDescription());
            logFiner(e);
            return null;
        } finally {
            Profiling.end(p);
        }
    }

    /**
     * Authenticates against account in the credential object.
     *
     *
     * @param username
     * @param credential
     *            the object used to authenticate.
     * @return the established credential.
     * @throws SecurityException
     * @throws AccountNotActiveException
     * @throws AccountExpiredException
     */
    @Override
    public Account authenticate(String username, Object credential) {
        // A blank username, a null credential or an empty char array returns null without logging
        // or throwing.
        if (StringUtils.isBlank(username)) {
            return null;
        }
        // Not even a single character as password?
        if (credential == null
            || (credential instanceof char[] && ((char[]) credential).length == 0))
        {
            return null;
        }

        ProfilingEntry p = Profiling.start();
        checkAppVersion();

        Account tokenAccount = null;
        // A char-array credential is first tried as a token. If it resolves to an account whose
        // username or any email equals the given username ignoring case, that account is used and
        // the authenticator is skipped. For example, username "ALICE" matches an account named
        // "alice".
        if (credential instanceof char[]) {
            String token = new String((char[]) credential);
            if (!Token.isExpired(token)) {
                // A null node is passed, so only tokens that are not bound to a node can match
                // here.
                Account account = findAccountByToken(token, null);
                if (null != account) {
                    if (account.getUsername().equalsIgnoreCase(username)) {
                        tokenAccount = account;
                    }
                    for (String email : account.getEmails()) {
                        if (email.equalsIgnoreCase(username)) {
                            tokenAccount = account;
                        }
                    }
                }
            }
        }

        Member connectedClient = ServiceRegistry.getCurrentMember();

        try {
            // A new authenticator is built from the current settings on every login, so changes to
            // the authenticator settings apply to the next login.
            Authenticator auth = createAuthenticator();
            Account account = tokenAccount != null
                ? tokenAccount
                : auth.authenticate(username, credential);
            // Expiry is checked before the null check, so an expired account that exists fails
            // with AccountExpiredException rather than "Account not found".
            if (account != null) {
                if (!account.getOSSubscription().isValid()) {
                    throw new AccountExpiredException(account);
                }
            }
            if (account == null) {
                throw new de.prinonor.powerfolder.security.SecurityException(
                    "Unable to authenticate user " + username
                        + ". Account not found");
            }

            if (account.getActivationDate() == null) {
                // The activation mail is sent on the IO provider, and the login still fails with
                // AccountNotActiveException.
                sendActivationMail(account);
                throw new AccountNotActiveException();
            }

            checkLoginIp(account);
            checkSubscriptionValidity(account);

            logSuccessfulLogin(account, username, null);

            postLoginWork(account, connectedClient);

            return account;
        } catch (AuthenticationFailedException e) {
            if (!"hotline".equalsIgnoreCase(username)) {
                logInfo("Unable to authenticate user " + username + ": "
                    + e.getMessage() + requestDescription());
            }
            throw e;
        } catch (Exception e) {
            // Any other failure unbinds the node's session. SecurityExceptions are rethrown, and
            // other exceptions return null.
            if (connectedClient != null) {
                unbindSession(connectedClient);
            }
            if (e instanceof de.prinonor.powerfolder.security.SecurityException) {
                if (!"hotline".equalsIgnoreCase(username)) {
                    logWarning("Unable to authenticate user " + username + ": "
                        + e.getMessage() + requestDescription());
                }
                throw (de.prinonor.powerfolder.security.SecurityException) e;
            }
            if (e instanceof RuntimeException) {
                logSevere("RuntimeException while authenticate "
                    + "user " + username + ". "
                    + e.getMessage() + requestDescription(), e);
                return null;
            }
            logWarning("Unable to authenticate user " + username + ": " + e
                + requestDescription());
            logFiner(e);
            return null;
        } finally {
            Profiling.end(p);
        }
    }

    @Override
    public void processAfterShibbolethLogin(Account account) {
        // Only the valid-from and valid-till dates are checked here. Subscription validity,
        // activation and the admin IP range are not, and the login is recorded with the method
        // "SAML".
        Reject.ifNull(account, "Shibboleth account is null");

        final ProfilingEntry p = Profiling.start();

        checkSubscriptionValidity(account);

        Member connectedClient = ServiceRegistry.getCurrentMember();
        logSuccessfulLogin(account, null, "SAML");
        postLoginWork(account, connectedClient);
        Profiling.end(p);
    }

    /**
     * Only applies to Android requests when NET_VERSION_MINIMUM is set. A missing or blank app
     * version passes. The login is rejected when Util.compareVersions(minimum, appVersion) returns
     * true, which the error message treats as the app being too old.
     */
    private void checkAppVersion() {
        HttpServletRequest request = CurrentAccount.getRequest();
        if (request == null || !ResponseHeaders.isAndroid(request)) {
            return;
        }
        if (!ConfigurationEntry.NET_VERSION_MINIMUM
            .hasNonBlankValue(getController()))
        {
            return;
        }
        String minVersion = ConfigurationEntry.NET_VERSION_MINIMUM
            .getValue(getController());
        String version = ResponseHeaders.getAppVersion(request);
        if (version == null) {
            return;
        }
        if (StringUtils.isNotBlank(version)
            && Util.compareVersions(minVersion, version))
        {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Version of App too old. Minimum required version: "
                    + minVersion);
        }
    }

    private void checkLoginIp(Account account) {
        // Only admin accounts are limited by the IP list.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            // Normal users may always login, no matter what IP.
            return;
        }
        if (!isLoginIpAllowed()) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Unable to authenticate user " + account.getUsername()
                    + ". Login from IP forbidden");
        }
    }

    /**
     * Checks whether the subscription is after its valid from and before its
     * valid till date.
     *
     * Admin accounts are not checked.
     */
    private void checkSubscriptionValidity(Account account) {
        // Null dates leave that side open. For example, validFrom null and validTill yesterday
        // rejects with the configured "expired" message.
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // Admins may always login.
            return;
        }
        final OnlineStorageSubscription sub = account.getOSSubscription();
        final Date now = new Date();
        Date validFrom = sub.getValidFrom();
        Date validTill = sub.getValidTill();
        if (validFrom != null && now.before(validFrom)) {
            throw new AuthenticationFailedException(
                ConfigurationServerEntry.REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE
                    .getValue(getController()));
        }
        if (validTill != null && now.after(validTill)) {
            throw new AuthenticationFailedException(
                ConfigurationServerEntry.REGISTER_ACCOUNT_EXPIRED_MESSAGE
                    .getValue(getController()));
        }
    }

    private boolean isLoginIpAllowed() {
        // Comma-separated list of address ranges from which admins may log in.
        String hostString = ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST
            .getValue(getController());
        if (StringUtils.isBlank(hostString)) {
            // Allowed for all if nothing explictly defined.
            return true;
        }
        try {
            // The source address is the node's reconnect address first, else the request's remote
            // address. A null reconnect address throws here and ends in the RuntimeException
            // handler, which denies the login.
            InetAddress connectingAdress = null;
            Member connectedClient = ServiceRegistry.getCurrentMember();
            if (connectedClient != null) {
                connectingAdress = connectedClient.getReconnectAddress()
                    .getAddress();
            }
            if (connectingAdress == null) {
                HttpServletRequest request = CurrentAccount.getRequest();
                if (request != null) {
                    try {
                        connectingAdress = InetAddress
                            .getByName(request.getRemoteAddr());
                    } catch (UnknownHostException e) {
                        logWarning(
                            "Unable to determine source IP address for login request: "
                                + request.getRemoteAddr() + ". " + e);
                        return false;
                    }
                }
            }
            if (connectingAdress == null) {
                // Disallow admin access on null.
                logWarning(
                    "Unable to determine source IP address for login request");
                return false;
            }

            // Only the exact address returned by InetAddress.getLoopbackAddress is allowed without
            // a list check.
            if (InetAddress.getLoopbackAddress().equals(connectingAdress)) {
                // Allow always on loopback.
                return true;
            }

            // Entries are trimmed and empty ones skipped, so " a , b ,," yields the entries "a"
            // and "b". An entry that fails to parse is logged and ignored, and the other entries
            // still apply. A non-IPv4 source never matches any range.
            String[] hosts = hostString.split(",");
            for (String src : hosts) {
                String host = src.trim();
                if (host.length() > 0) {
                    try {
                        AddressRange range = AddressRange.parseRange(host);
                        if (connectingAdress instanceof Inet4Address
                            && range.contains(
                                (Inet4Address) connectingAdress)) {
                            return true;
                        }
                    } catch (ParseException e) {
                        logWarning(
                            "Invalid IP range format: " + host + " in setting: "
                                + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST
                                    .getConfigKey());
                    }
                }
            }
            return false;
        } catch (RuntimeException e) {
            logSevere(
                "Unable to determine if login allowed by IP range. " + e);
            return false;
        }
    }

    /**
     * Finds the account by token.
     *
     * Validates token. Return if valid.
     *
     * @param tokenString
     * @param nodeInfo
     * @return null if account was not found by token. or token was identified
     *         by but is not valid.
     */
    private Account findAccountByToken(String tokenString, MemberInfo nodeInfo) {
        // A string with an extractable id is looked up as a stored token and must validate against
        // the full string and carry an account. It must also be unbound or bound to exactly
        // nodeInfo, so a null nodeInfo only matches unbound tokens. A string without an id is
        // looked up as a login value; on a hit the OTP is invalidated and persisted, so it works
        // once.
        ProfilingEntry p = Profiling.start();
        Account account = null;
        String tokenId = Token.extractId(tokenString);
        if (!StringUtils.isBlank(tokenId)) {
            Token token = tokenManager.findToken(tokenId);
            if (token != null && token.validate(tokenString)
                && token.getAccountInfo() != null
                && (token.getNodeInfo() == null || token.getNodeInfo().equals(
                    nodeInfo)))
            {
                account = accountManager.findByOid(token.getAccountInfo()
                    .getOID());
            }
        } else {
            account = accountManager.findByLogin(tokenString);
            if (account != null) {
                // invalidate OTP from this account
                account.invalidateOTP();
                accountManager.updateAccountOtp(account);
            }
        }

        // LDAP accounts are re-checked against every LDAP configuration. Where a configuration
        // finds the account, its username or one of its emails must still match that
        // configuration's search query, otherwise null is returned. The found LDAP account then
        // replaces the stored one, so with several configurations the last one that finds it wins.
        // If none finds it, the stored account is kept.
        if (account != null && account.authByLDAP()) {
            Collection<LDAPConfiguration> allConfs = FolderMounts
                .getInstance(getController()).getLdapConfigurations();
            for (LDAPConfiguration conf : allConfs) {
                LdapAccountFinder finder = new LdapAccountFinder(
                    getController(), conf);
                Account ldapAccount = finder.findAccount(account.getUsername(),
                    account.getLdapDN());
                if (ldapAccount != null) {
                    LdapMatcher matcher = new LdapMatcher(getController(),
                        conf);
                    boolean matchedOne = matchesLdap(matcher,
                        ldapAccount.getUsername());
                    for (String email : ldapAccount.getEmails()) {
                        matchedOne |= matchesLdap(matcher, email);
                    }
                    if (!matchedOne) {
                        logInfo(ldapAccount
                            + ": Not longer matches LDAP search query on username ("
                            + ldapAccount.getUsername()
                            + ") or any email (" + ldapAccount.getEmails()
                            + ")");
                        return null;
                    }
                    account = ldapAccount;
                }
            }
        }

        Profiling.end(p);
        return account;
    }

    /**
     * True only for a valid token bound to exactly this node's info. Unbound tokens and tokens
     * without an id give false.
     */
    private boolean isTokenBoundTo(String tokenString, Member node) {
        if (node == null) {
            return false;
        }
        String tokenId = Token.extractId(tokenString);
        if (StringUtils.isBlank(tokenId)) {
            return false;
        }
        Token t = tokenManager.findToken(tokenId);
        return t != null && t.validate(tokenString)
            && t.getNodeInfo() != null && t.getNodeInfo().equals(node.getInfo());
    }

    /**
     * A SecurityException from the LDAP search counts as no match instead of failing the login.
     */
    private boolean matchesLdap(LdapMatcher matcher, String login) {
        try {
            return matcher.search(login) != null;
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            return false;
        }
    }

    /**
     * Runs on the IO provider, so a slow or unavailable CRM never delays the login. The lead is
     * identified by the account's custom3 value, and any failure is only logged.
     */
    private void updateSugarCrmLastLogin(final Account account) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    CrmService crm = CrmService
                        .getInstance(ServerSecurityManager.this.getController());
                    if (crm.isAvailable()) {
                        CrmLead lead = new CrmLead();
                        lead.setCustomId(account.getCustom3());
                        lead.setLastLogin(account.getLastLoginDate());
                        crm.saveLead(lead);
                    }
                } catch (Exception e) {
                    logWarning(
                        "Unable to update last login date SugarCRM (" + e
                            + ") " + account);
                }
            }
        };
        getController().getIOProvider().startIO(r);
    }

    /**
     * Logs out the current user
     */
    @Override
    public void logout() {
        // A node logout unbinds the node's session and re-runs nodeAccountStateChanged with folder
        // synchronization. A web logout only clears the current account.
        ProfilingEntry pe = Profiling.start();
        Member client = ServiceRegistry.getCurrentMember();
        if (client != null) {
            unbindSession(client);
            nodeAccountStateChanged(client, true);
        }
        logFine("Logout from " + (client != null ? client.getNick() : "web"));
        CurrentAccount.clear();
        Profiling.end(pe);
    }

    /**
     * @param connectedClient
     *            the client that is connected
     */
    private void postLoginWork(Account account, Member connectedClient) {
        // Runs first and may sleep 5 s when the same account logged in from a node within the last
        // 2.5 s.
        throttleRelogin(connectedClient, account);

        final ProfilingEntry p = Profiling.start();
        // Both values are taken before the account is stored or its last login updated below, so
        // firstLogin and the migration grace check see the previous login.
        final boolean firstLogin = account.getLastLoginDate() == null;
        Date lastLoginDate = account.getLastLoginDate();
        // The && binds tighter than ||, so run is false when a node logs in to an account assigned
        // to another server, or for any federated account. Web logins to accounts on another
        // server still run.
        boolean run = !(connectedClient != null
            && account.getServer() != null
            && !account.getServer().equals(server.getServerInfo())
            || account.isFederatedAccount());

        boolean accountChanged = false;
        // In the blocking mode the account is stored first, so the script sees the current state,
        // and then reloaded by OID, so the later steps see what the script wrote. The asynchronous
        // mode further down runs only when waiting is off.
        if (run && LoginScriptRunner.isEnabled(getController())
            && !LoginScriptRunner.isRunning()
            && ConfigurationServerEntry.LOGIN_SCRIPT_WAIT
                .getValueBoolean(getController()))
        {
            accountManager.store(account);
            LoginScriptRunner.run(getController(), account, firstLogin);
            account = accountManager.findByOid(account.getOID());
        }

        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
            .getValueBoolean(getController()))
        {
            accountChanged = server.getStickyManager().claimAccount(account);
        }

        if (connectedClient != null) {
            // The setter comes before ||, so it runs even when accountChanged is already true. It
            // returns whether the last-login node changed.
            accountChanged = account
                .setLastLoginFrom(connectedClient.getInfo()) || accountChanged;
            // Only node logins get a session entry. Web logins are tracked only through the
            // current account.
            bindSession(connectedClient, account);
        } else {
            // no node info is always for web access.
            account.setLastLoginFrom(null);
        }

        final Account accountRef = account;
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_FEDERATED_MERGE
                .getValueBoolean(getController()))
        {
            // The federation merge runs 500 ms later on the scheduler and reloads the account by
            // OID, so it works on the stored state instead of this in-memory object.
            getController().schedule(() -> {
                try {
                    Account account1 = accountManager.findByOid(accountRef.getOID());
                    FederationAccountMerger merger = FederationAccountMerger
                        .createDefault(getController());
                    if (account1 != null && merger.isConditionReached(account1)) {
                        long time = System.currentTimeMillis();
                        merger.onConditionReached(account1);
                        logInfo(account1
                            + ": FederationConvertAccountCheck took "
                            + (System.currentTimeMillis() - time) + "ms");
                    }
                } catch (Exception e) {
                    logWarning(
                        "Exception while checking federated "
                            + "account merge for " + accountRef.getUsername()
                            + ". " + e.getMessage(),
                        e);
                }
            }, 500L);
        }

        // Federated accounts are not auto-configured. A failure here is logged and does not fail
        // the login.
        if (!account.isFederatedAccount()) {
            try {
                accountChanged = Config.autoConfigure(getController(), account,
                    connectedClient, firstLogin) || accountChanged;
            } catch (RuntimeException e) {
                logSevere(
                    "Failed to automatically apply profile to user "
                        + account.getUsername() + ". " + e,
                    e);
            }
        }

        // Account synchronization runs on the IO provider. A node's folder memberships are
        // synchronized after LOGIN_DELAY_MILLIS, and only when an account synchronizer exists.
        if (server.getAccountSynchronizer() != null) {
            getController().getIOProvider().startIO(() -> {
                server.getAccountSynchronizer().synchronize(accountRef);
            });

            if (connectedClient != null) {
                getController().schedule(() -> {
                    try {
                        connectedClient.synchronizeFolderMemberships();
                    } catch (Exception e) {
                        logWarning("Problem with post login work. " + e, e);
                    }
                }, LOGIN_DELAY_MILLIS);
            }
        }

        // A full store runs only when something above changed the account. Otherwise only the last
        // login date is written, and a failure of that write is logged without failing the login.
        if (accountChanged) {
            accountManager.store(account);
        } else {
            try {
                accountManager.updateLastLogin(account);
            } catch (RuntimeException e) {
                logWarning("Unable to update last login date of "
                    + account.getUsername() + ": " + e);
            }
        }

        // Must be done by IO processor.
        getController().getIOProvider().startIO(() -> {
            try {
                // The IO thread runs as the logged-in account. The current account is cleared in
                // finally, so the next task on that thread does not inherit it.
                CurrentAccount.set(accountRef);
                new AccountStorageSync(getController()).apply(accountRef);

                // Unsynced folders are removed only when SERVER_SYNC_MANDATORY is on.
                if (ConfigurationEntry.SERVER_SYNC_MANDATORY
                    .getValueBoolean(getController())) {
                    new UnsyncedFolderRemover(getController())
                        .apply(accountRef);
                }

                PostLoginHook postLoginHook = ServiceRegistry
                    .getService(getController(), PostLoginHook.class);
                postLoginHook.onPostLogin(accountRef, connectedClient);
            } catch (Exception e) {
                logWarning("Problem with post login work. " + e, e);
            } finally {
                CurrentAccount.clear();
            }
        });

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            // The switch delay setting is in seconds and is converted to ms. For example, a
            // setting of 30 gives a delay of 30000 and a consideration of max(2 × the parsed
            // default value, 60000).
            long delay = 1000L * ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_SWITCH_DELAY
                .getValueInt(getController());
            long consideration = Math.max(Long
                .parseLong(ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_SWITCH_DELAY
                    .getDefaultValue()) * 2, delay * 2);
            // Migration is considered only for a first login or when the previous login is older
            // than the consideration window. A client that reconnects right after a switch is
            // therefore not moved again.
            boolean logoutGraceTimeOver = lastLoginDate == null
                || lastLoginDate.before(new Date(System.currentTimeMillis()
                    - consideration));
            if (logoutGraceTimeOver) {
                Runnable runMigration = () -> {
                    // The account is reloaded and the account router decides whether it moves. If
                    // storing fails, the account stays served here; database deadlocks are not
                    // logged, other root causes are.
                    Account acc = accountManager.findByOid(accountRef.getOID());
                    boolean doMigrate = acc != null
                        && server.getAccountRouter().migrate(acc);
                    if (doMigrate) {
                        try {
                            accountManager.store(acc);
                        } catch (RuntimeException e) {
                            if (!Util.isMySQLDeadlock(
                                Util.getRootCause(e))) {
                                logWarning(acc
                                    + ": Unable to switch to new server. "
                                    + "Now served by this server. Root cause: "
                                    + Util.getRootCause(e));
                            }
                        }
                    }
                };
                // A zero or negative delay runs the migration inline on the login thread.
                if (delay > 0) {
                    getController().schedule(runMigration, delay);
                } else {
                    runMigration.run();
                }
            }
        }

        // Recomputed against the current account reference, which may be the one reloaded after a
        // blocking login script.
        run = !(connectedClient != null
            && account.getServer() != null
            && !account.getServer().equals(server.getServerInfo())
            || account.isFederatedAccount());
        if (run && LoginScriptRunner.isEnabled(getController())
            && !LoginScriptRunner.isRunning()
            && !ConfigurationServerEntry.LOGIN_SCRIPT_WAIT
                .getValueBoolean(getController()))
        {
            LoginScriptRunner.runAsync(getController(), account, firstLogin);
        }

        // The CRM last-login update only runs when a CRM is configured and the account has a
        // custom3 value to identify the lead.
        if (CrmService.isConfigured(getController())
            && StringUtils.isNotBlank(account.getCustom3()))
        {
            updateSugarCrmLastLogin(account);
        }
        Profiling.end(p);
    }

    @Override
    public AccountInfo getAccountInfo(Member member) {
        // This node itself never has an account. For other nodes the account info comes from the
        // session registered under the node's id, or null without a session.
        if (member.isMySelf()) {
            return null;
        }
        ProfilingEntry pe = Profiling.start();
        Session s = sessionManager.findSession(member.getId());
        Profiling.end(pe);
        if (s == null) {
            return null;
        }
        return s.getAccountInfo();
    }

    /**
     * Called whenever the account state of a node may have changed.
     *
     * @param member
     *            the node who's account state has changed.
     */
    @Override
    public void nodeAccountStateChanged(final Member member,
        boolean synchronizeFolders)
    {
        // The call is ignored while the manager is disabled, before the controller has started,
        // and during shutdown.
        if (!enabled || getController().isShuttingDown()
            || !getController().isStarted())
        {
            // Don't execute when shutting down or not started.
            return;
        }

        ProfilingEntry p = Profiling.start();
        try {
            // Check if accounts must be logged off (check for currently
            // connected clients).
            if (member.isConnected() && !member.isMySelf()) {
                Account account = getAccountOf(member);
                if (account != null) {
                    if (!account.getOSSubscription().isValid()
                        || account.getActivationDate() == null)
                    {
                        unbindSession(member);
                    }
                }
            }
        } catch (RuntimeException e) {
            logWarning("Unable process account changed event for " + member
                + ". " + e);
        }

        Reject.ifNull(member, "Node is null");

        // Mount folders of joined account
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            if (member.isCompletelyConnected()) {
                Account account = getAccountOf(member);
                if (account != null) {
                    server.getAccountSynchronizer().synchronize(account);
                }
            }
        }

        if (synchronizeFolders && member.isCompletelyConnected()) {
            member.synchronizeFolderMemberships();
        }

        // A disconnected node loses its session only when its account is unassigned or assigned to
        // this server. Sessions of accounts served by another server are kept.
        if (!member.isConnected() && !member.isMySelf()) {
            Account account = getAccountOf(member);
            if (account != null) {
                if (account.getServer() == null
                    || account.getServer().equals(serverInfo))
                {
                    unbindSession(member);
                }
            }
        }

        // Every folder drops its cached state for this node before the listeners are notified.
        for (Folder folder : getController().getFolderRepository()
                .getFolders(true)) {
            folder.clearNodeCache(member);
        }

        notifyAccountStateChanged(member);
        Profiling.end(p);
    }

    /**
     * The admin account is installed first, so the default-password check below also sees a
     * freshly installed admin. The permission hooks must be set before permission checks that
     * depend on them.
     */
    public void initSecurity() {
        installAdminAccountIfNeeded();
        Account adminAccount = accountManager.findByUsername(DEFAULT_ADMIN_USERNAME);
        if(adminAccount != null && adminAccount.passwordMatches(DEFAULT_ADMIN_PASSWORD.toCharArray())) {
            logSevere("Admin account still has default password. Please urgently change it at Web/Preferences/General.");
        }

        // For a folder permission checked against an admin: the maintenance folder and any delete
        // permission are always implied, and other folders only when
        // SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS is on.
        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION = (granted, permission) -> {
            String maintenanceFolderId = ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
                    .getValue(getController());
            FolderInfo fi = permission.getFolder();
            if (fi.getId().equals(maintenanceFolderId)) {
                return true;
            }
            if (permission instanceof FolderDeletePermission) {
                // Delete permission is always implied.
                return true;
            }
            // Normal case: Implies for normal folders only if setting enabled
            return ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                    .getValueBoolean(getController());
        };
        // Organization admins never get folder owner. A folder permission is mapped to its
        // folder's organization only when org-admin folder access is on or it is a delete
        // permission. A group admin permission is mapped to the group's organization, and a
        // missing group denies. Otherwise the organization OID stays null, so the implication
        // holds only if it equals the granted permission's organization OID.
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = (granted, permission) -> {
            if (permission instanceof FolderOwnerPermission) {
                // Don't imply for folder owner to organization admins
                return false;
            }
            String permissionOrgaOID = null;
            if (permission instanceof FolderPermission) {
                if (ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
                        .getValueBoolean(getController())
                        || permission instanceof FolderDeletePermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    FolderSettings settings = server.getManagers()
                            .getFolderSettingsDao()
                            .findSettings(folderPermission.getFolder().getId());
                    if (settings != null) {
                        permissionOrgaOID = settings.getOrganizationOID();
                    }
                }
            }
            if (permission instanceof GroupAdminPermission) {
                GroupAdminPermission gap = (GroupAdminPermission) permission;
                Group group = server.getManagers().getGroupDao()
                        .findByOid(gap.getGroupOID());
                if (group == null) {
                    // Deny if group not found.
                    return false;
                }
                permissionOrgaOID = group.getOrganizationOID();
            }
            return Util.equals(permissionOrgaOID, granted.getOrganizationOID());
        };
        // Marks this node as a server, which hasPermission(MemberInfo) and getAccountOf use for
        // server nodes.
        getController().getMySelf().setServer(true);
    }

    public void start() {
        // Set before the caches are cleared and the task is scheduled, so both the check task and
        // state-change events already run.
        enabled = true;

        // Reset cached member state of all folders.
        for (Folder fo : getController().getFolderRepository()
                .getFolders(true)) {
            for (Member node : fo.getMembersAsCollection()) {
                fo.clearNodeCache(node);
            }
            fo.getStatistic().scheduleCalculate();
        }

        // First account check runs 5 minutes after start, then every 3 hours.
        accountCheckTask = getController().scheduleAndRepeat(new AccountCheckTask(),
                5 * 60 * 1000L, ACCOUNT_CHECK_INTERVAL_MILLIS);
    }

    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 ms.
     */
    private static final long ACCOUNT_CHECK_INTERVAL_MILLIS = 3 * 60 * 60 * 1000L;
    private ScheduledFuture<?> accountCheckTask;

    public void stop() {
        if (accountCheckTask != null) {
            getController().removeScheduled(accountCheckTask);
        }
        enabled = false;
        // Clearing the organization helper takes effect for all permission checks until
        // initSecurity sets it again.
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = null;
        getController().getMySelf().setServer(false);
    }

    @Override
    public boolean hasPermission(MemberInfo member, Permission permission) {
        ProfilingEntry pe = Profiling.start(getClass(), "hasPermission(MI)", permission.getClass().getSimpleName());
        // Server nodes are granted every permission. Other nodes need an active session, and the
        // check then moves to the session's account.
        if (member.getNode(getController(), true).isServer()) {
            return true;
        }

        Session s = sessionManager.findSession(member.getId());
        if (s == null) {
            logFine("Permission denied (no session). Not logged in from "
                + member);
            return false;
        }

        if (!s.isActive()) {
            logFine("Permission denied (inactive). Not logged in from "
                + member);
            return false;
        }

        boolean b = hasPermission(s.getAccountInfo(), permission);
        Profiling.end(pe);
        return b;
    }

    @Override
    public boolean hasPermission(AccountInfo account, Permission permission) {
        // The account is reloaded from the DAO. A null info or an unknown OID gives a null
        // account, which only gets the non-strict grants and the default folder permissions.
        Account a = account != null
            ? accountManager.findByOid(account.getOID())
            : null;
        return hasPermission(a, permission);
    }

    /**
     * @param account
     * @param permission
     * @return if account has permission.
     */
    @Override
    public boolean hasPermission(Account account, Permission permission) {
        Reject.ifNull(permission, "Permission is null");
        ProfilingEntry p = Profiling.start(getClass(), "hasPermission(A)", permission.getClass().getSimpleName());
        try {
            boolean granted = false;
            try {
                granted = account != null && account.hasPermission(permission);
                // In strict mode an invalid subscription denies everything, even explicit grants.
                // Folder creation can still be allowed through mayCreateFolders when the account
                // lacks the permission.
                if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                    .getValueBoolean(getController()))
                {
                    if (account != null && !account.getOSSubscription().isValid()) {
                        return false;
                    }
                    if (account != null && permission
                            .equals(FolderCreatePermission.INSTANCE) && !granted)
                    {
                        Member node = ServiceRegistry.getCurrentMember();
                        granted = mayCreateFolders(account, node);
                    }
                } else {
                    // Only disallow folder create, if invalid subscription is
                    // detected
                    granted |= (permission
                        .equals(FolderCreatePermission.INSTANCE))
                        || permission
                            .equals(ChangeTransferModePermission.INSTANCE)
                        || permission
                            .equals(ChangePreferencesPermission.INSTANCE)
                        || permission
                            .equals(FolderRemovePermission.INSTANCE);
                }

                if (granted) {
                    if (isFiner()) {
                        logFiner((account != null ? account.getUsername()
                            : "Default") + " has " + permission);
                    }
                    return true;
                }

                // Check default permission
                if (permission instanceof FolderPermission) {
                    // An explicit read grant on the folder excludes the default permission. For
                    // example, an account with only read is not lifted to a broader default
                    // permission.
                    FolderInfo fi = ((FolderPermission) permission).getFolder();
                    if (account != null && account.hasPermission(FolderPermission.read(fi))) {
                        return false;
                    }

                    if (fi.isMetaFolder()) {
                        logFine(
                            "Checking default permission for meta folder. This should not happen "
                                + fi);
                    }
                    FolderPermission defPerm = defaultFolderPermission(fi);
                    // The default permission grants when it equals the requested permission or
                    // implies it. A null default denies.
                    granted = defPerm != null
                        && (defPerm.equals(permission)
                            || defPerm.implies(permission));
                    if (granted) {
                        if (isFiner()) {
                            logFiner("Access granted (" + permission + ") to "
                                + account + ". Used default permission ("
                                + defPerm + ")");
                        }
                    } else {
                        if (isInfo()) {
                            if (defPerm != null) {
                                logFine("Access denied (" + permission + ") to "
                                    + account + ". Tried default permission ("
                                    + defPerm + ")");
                            } else {
                                logFine("Access denied (" + permission + ") to "
                                    + account + ".");
                            }
                        }
                        // Warns once per folder when access is denied to a mounted folder that is
                        // not auto-mounted and has no owner.
                        if (!foldersWithoutOwner.contains(fi)
                            && !fi.isMetaFolder()
                            && accountManager.findOwner(fi) == null
                            && !folderOwnerService.isAutoMounted(fi)
                            && folderOwnerService.isMounted(fi))
                        {
                            foldersWithoutOwner.add(fi);
                            logWarning(account
                                + ": Access denied to folder without owner: "
                                + fi + " (" + foldersWithoutOwner.size()
                                + " total).");
                        }
                    }
                }
                if (isFiner()) {
                    logFiner((account != null
                        ? account.getUsername()
                        : "Default")
                        + " has "
                        + (granted ? "" : "NOT ") + permission);
                }
                return granted;
            } catch (Exception e) {
                logWarning("Exception while checking " + account + " " + permission
                        + ". " + e);
                logFine(e);
            }
            return false;
        } finally {
            Profiling.end(p);
        }
    }

    /**
     * @param account
     * @return all nodes where the account is on.
     */

    public Collection<Member> getLoggedInMembers(Account account) {
        ProfilingEntry p = Profiling.start();
        Reject.ifNull(account, "Account is null");
        // The session registry lists every node on which the account is logged in. Each node is
        // resolved from its MemberInfo, and an empty list is returned when there are none.
        final Collection<MemberInfo> loggedIn = sessionManager
            .findMembersOf(account.createInfo());
        if (loggedIn.isEmpty()) {
            return Collections.emptyList();
        }
        Collection<Member> nodes = new ArrayList<>(loggedIn.size());
        for (MemberInfo memberInfo : loggedIn) {
            Member node = memberInfo.getNode(getController(), true);
            nodes.add(node);
        }
        if (isFiner()) {
            logFiner(account + " is logged in from " + nodes.size()
                + " computers: " + nodes);
        }
        Profiling.end(p);
        return nodes;
    }

    /**
     * @param node
     * @return the account info on the node or null
     */
    public Account getAccountOf(Member node) {
        // Server nodes owned by the account router act as the system account. Other nodes are
        // resolved through their session's account OID, or give null without a session.
        if (node.isServer() && FolderMounts.getInstance(getController())
                .getAccountRouter().ownsMember(node)) {
            return systemAccount;
        }
        ProfilingEntry pe = Profiling.start();
        String oid = sessionManager.findAccountOid(node.getInfo());
        if (oid == null) {
            Profiling.end(pe);
            return null;
        }

        Account account = accountManager.findByOid(oid);
        Profiling.end(pe);
        return account;
    }

    public Account getSystemAccount() {
        return systemAccount;
    }

    /**
     * @return the current account
     */
    public static @Nullable Account getCurrentAccount(
        @NotNull Controller controller)
    {
        // The current account, as set for web requests and IO tasks, wins. Otherwise the account
        // of the node whose call is being handled is used.
        if (CurrentAccount.getAccount() != null) {
            return CurrentAccount.getAccount();
        }
        Member currentMember = ServiceRegistry.getCurrentMember();
        if (currentMember == null) {
            return null;
        }
        return fromController(controller).getAccountOf(currentMember);
    }

    public static boolean isCurrentUserAuthorized(Controller controller) {
        Reject.ifNull(controller, "Controller");
        // A current account counts only if it is valid. A node counts if it is a server or has any
        // session, active or not.
        if (CurrentAccount.getAccount() != null) {
            return CurrentAccount.getAccount() != null
                && CurrentAccount.getAccount().isValid();
        }
        Member currentMember = ServiceRegistry.getCurrentMember();
        if (currentMember == null) {
            return false;
        }
        if (currentMember.isServer()) {
            return true;
        }
        String accountOid = DAOProvider.getInstance(controller)
            .getSessionRegistry().findAccountOid(currentMember.getInfo());
        return accountOid != null;
    }

    private void bindSession(Member node, Account account) {
        // A node maps to one account at a time in the session registry. hasPermission and
        // getAccountOf read this entry.
        sessionManager.register(node.getInfo(), account.createInfo());
    }

    private void unbindSession(Member node) {
        sessionManager.unregister(node.getInfo());
    }

    /**
     * Holds next login of this account for a bit if the last login of the
     * same account was only moments ago.
     */
    private void throttleRelogin(Member node, Account account) {
        // Only node logins with a previous login date are throttled. The lock is on the interned
        // account OID, so concurrent logins of the same account line up here. For example, a
        // previous login 1000 ms ago is below 2500 ms, so this thread sleeps 5000 ms while holding
        // the lock and the next login waits behind it.
        if (node == null || account.getLastLoginDate() == null) {
            return;
        }
        ProfilingEntry p = Profiling.start();
        // Sync over account again account to prevent too fast re-logins from
        // clients
        synchronized (account.getOID().intern()) {
            long sinceLastLogin = System.currentTimeMillis()
                - account.getLastLoginDate().getTime();
            if (sinceLastLogin < LOGIN_DELAY_MILLIS) {
                if (isFine()) {
                    logFine("Last login of " + account.getUsername()
                        + " from " + node.getNick() + " was just "
                        + (sinceLastLogin / 1000) + "s ago. Delaying login by "
                        + (5000 / 1000) + "s");
                }
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // Who cares anyway
                }
            }
        }
        Profiling.end(p);
    }

    /**
     * Priority order: a configured and available authenticator chain, then RADIUS when a server is
     * set, then no-password logins when allowed, then the account database.
     */
    private Authenticator createAuthenticator() {
        if (StringUtils
            .isNotBlank(ConfigurationServerEntry.AUTHENTICATOR_CHAIN
                .getValue(getController())))
        {
            ChainAuthenticator chainAuthenticator = new ChainAuthenticator(
                getController());
            if (chainAuthenticator.isAvailable()) {
                return chainAuthenticator;
            }
        }
        String radiusEndpoint = ConfigurationServerEntry.RADIUS_SERVER
            .getValue(getController());
        if (StringUtils.isNotBlank(radiusEndpoint)) {
            return new RadiusAuthHolder(getController());
        }
        if (ConfigurationEntry.SERVER_CONNECT_NO_PASSWORD_ALLOWED
            .getValueBoolean(getController()))
        {
            return new NoPasswordAuthenticator(getController(), accountManager);
        }
        return new DatabaseAuthenticator(accountManager);
    }

    private FolderPermission defaultFolderPermission(FolderInfo folder) {
        SecurityService secService = ServiceRegistry.getService(getController(),
            SecurityService.class);
        return secService.getDefaultPermission(folder);
    }

    /**
     * @return the request description, inlcuding "from" and "to" of the current
     * request
     */
    private String requestDescription() {
        // For web requests this adds " from <remote address> to uri <request uri>". For node calls
        // it adds nothing.
        if (CurrentAccount.getRequest() != null) {
            return " from " + CurrentAccount.getRequest().getRemoteAddr()
                + " to uri " + CurrentAccount.getRequest().getRequestURI();
        }
        return "";
    }

    public void logSuccessfulLogin(Account account, String loginName,
        String via)
    {
        // Builds a tab-separated line: the login name, or the username when loginName is null,
        // then "by:" and the method, then "from:" and the source. The method is via when given,
        // else derived from the account's auth flags, and stays empty if none is set.
        String str = "Successfully authenticated:\t";
        if (loginName == null) {
            str += account.getUsername();
        } else {
            str += loginName;
        }
        str += "\t";
        str += "by:\t";
        if (via != null) {
            str += via;
        } else {
            if (account.authByDatabase()) {
                str += "DATABASE";
            } else if (account.authByLDAP()) {
                str += "LDAP";
            } else if (account.authByShibboleth()) {
                str += "SAML";
            } else if (account.authByRADIUS()) {
                str += "RADIUS";
            }
        }
        str += "\t";
        str += "from:\t";
        try {
            Member client = ServiceRegistry.getCurrentMember();
            HttpServletRequest request = CurrentAccount.getRequest();
            if (client != null) {
                String version = "";
                Identity identity = client.getIdentity();
                if (identity != null) {
                    version = "/" + identity.getProgramVersion();
                    if (identity.getOperatingSystem() != null) {
                        version += "/" + identity.getOperatingSystem();
                    }
                }

                // Nodes on a D2D socket are reported as iOS with their peer address. Other nodes
                // are reported as Server or Client with nick, version, OS and reconnect address.
                if (client.getPeer() instanceof D2DSocketConnectionHandler) {
                    str += "iOS";
                    String ip = "";
                    if (client.getPeer().getRemoteAddress() != null
                        && client.getPeer().getRemoteAddress().getAddress() != null)
                    {
                        ip = "/" + client.getPeer().getRemoteAddress()
                            .getAddress().getHostAddress();
                    }
                    str += "(" + client.getNick() + version + ip + ")";
                } else {
                    String ip = "";
                    if (client.getReconnectAddress() != null
                        && client.getReconnectAddress().getAddress() != null)
                    {
                        ip = "/" + client.getReconnectAddress().getAddress()
                            .getHostAddress();
                    }

                    if (client.isServer() || client.isSupernode()) {
                        str += "Server";
                    } else {
                        str += "Client";
                    }
                    str += "(" + client.getNick() + version + ip + ")";
                }
            } else if (request != null) {
                String version = "";

                // A serviceURL header replaces the remote address in the parentheses. The request
                // is classed as Federation only when it is not Android, a mobile browser or
                // WebDAV.
                String serviceUrl = request.getHeader("serviceURL");

                if (ResponseHeaders.isAndroid(request)) {
                    str += "Android";
                    if (ResponseHeaders.getAppVersion(request) != null) {
                        version = ResponseHeaders.getAppVersion(request) + "/";
                    }
                    String model = ResponseHeaders.getDeviceModel(request);
                    if (model != null) {
                        version = version + model + "/";
                    }
                }else if (ResponseHeaders
                    .isMobileBrowser(request))
                {
                    str += "Mobile";
                } else if (request.getRequestURI() != null && request
                    .getRequestURI().startsWith("/webdav")) {
                    str += "WebDAV";
                } else if (serviceUrl != null) {
                    str += "Federation";

                } else {
                    str += "Web";
                }
                if (serviceUrl != null) {
                    str += "(" + version + serviceUrl + ")";
                } else {
                    str += "(" + version + request.getRemoteAddr() + ")";
                }
            } else {
                // With neither a node nor a request, a StackDump is thrown into the catch below,
                // which logs it with its stack trace and appends "unknown" to the line.
                throw new StackDump("web or client access");
            }
        } catch (Exception e) {
            str += "unknown " + e.getMessage();
            logWarning(e.toString(), e);
        }

        AmplitudeTracker.getInstance().track(account, "login");

        logInfo(str);
        // LOGIN_AS logins are logged but not written to the login history.
        if (!"LOGIN_AS".equals(via)) {
            recordLoginHistory(account, via, true);
        }
    }

    /**
     * Records login history entry asynchronously.
     * The entry is built synchronously to capture ThreadLocal data.
     */
    private void recordLoginHistory(Account account, String authMethod, boolean success) {
        // Check if login history is enabled
        Integer keepHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS
            .getValueInt(getController());
        // A null or non-positive retention setting turns the login history off.
        if (keepHours == null || keepHours <= 0) {
            return;
        }

        try {
            // Build the login history entry synchronously (captures ThreadLocal data)
            LoginHistory history = new LoginHistory(account.createInfo());

            // Get member info for IP address and device info
            Member client = ServiceRegistry.getCurrentMember();
            HttpServletRequest request = CurrentAccount.getRequest();

            String ipAddress = null;
            String userAgent = null;
            ClientPlatform platform = null;

            if (client != null) {
                // Desktop client or iOS D2D
                if(client.getPeer() instanceof D2DSocketConnectionHandler) {
                    // Node logins are classed as iOS when the peer is a D2D socket, else as
                    // desktop.
                    platform = ClientPlatform.IOS;
                } else {
                    platform = ClientPlatform.DESKTOP;
                }

                history.withNodeInfo(client.getInfo());

                // Get IP address - for iOS use peer remote address, for desktop use reconnect address
                if (platform == ClientPlatform.IOS && client.getPeer() != null
                    && client.getPeer().getRemoteAddress() != null
                    && client.getPeer().getRemoteAddress().getAddress() != null) {
                    // iOS takes the peer's remote address and desktop the reconnect address. If
                    // the iOS peer address is missing, the reconnect address is tried as well.
                    ipAddress = client.getPeer().getRemoteAddress().getAddress().getHostAddress();
                } else if (client.getReconnectAddress() != null
                    && client.getReconnectAddress().getAddress() != null) {
                    ipAddress = client.getReconnectAddress().getAddress().getHostAddress();
                }

                // Get device info from client identity
                Identity identity = client.getIdentity();
                if (identity != null) {
                    String os = identity.getOperatingSystem();
                    String version = identity.getProgramVersion();
                    // An iOS device with a blank or missing OS name is recorded as "iOS".
                    if (platform == ClientPlatform.IOS) {
                        if (StringUtils.isBlank(os)) {
                            os = "iOS"; // Fallback for iOS
                        }
                        history.withDeviceInfo(DeviceType.MOBILE, os, version);
                    } else {
                        history.withDeviceInfo(DeviceType.DESKTOP, os, version);
                    }
                } else if (platform == ClientPlatform.IOS) {
                    history.withDeviceInfo(DeviceType.MOBILE, "iOS", null);
                }
            } else if (request != null) {
                // Web access
                ipAddress = ResponseHeaders.getIpAddress(request);
                userAgent = ResponseHeaders.getUserAgent(request);

                // The checks run in a fixed order: Android, iOS, mobile browser, WebDAV,
                // federation, API, then desktop web. For example, an Android request to /webdav is
                // recorded as Android.
                String userAgentHeader = request.getHeader("Sec-CH-UA");
                String serviceUrl = request.getHeader("serviceURL");

                // Parse user agent for better device info
                if (ResponseHeaders.isAndroid(request)) {
                    platform = ClientPlatform.ANDROID;
                    String deviceModel = ResponseHeaders.getDeviceModel(request);
                    String appVersion = ResponseHeaders.getAppVersion(request);
                    history.withDeviceInfo(DeviceType.MOBILE, deviceModel, appVersion);
                } else if (ResponseHeaders.isIos(request)) {
                    platform = ClientPlatform.IOS;
                    // Try to parse iOS user agent, fallback to generic "iOS"
                    UserAgentParser.ParsedAgent parsedAgent = UserAgentParser
                        .parse(userAgentHeader, userAgent);
                    // A user agent containing "iPad" is recorded as a tablet, any other iOS agent
                    // as mobile.
                    history.withDeviceInfo(
                        userAgent != null && userAgent.contains("iPad") ? DeviceType.TABLET : DeviceType.MOBILE,
                        parsedAgent.getName() != null ? parsedAgent.getName() : "iOS",
                        parsedAgent.getVersion());
                } else if (ResponseHeaders.isMobileBrowser(request)) {
                    platform = ClientPlatform.WEB;
                    UserAgentParser.ParsedAgent parsedAgent = UserAgentParser
                        .parse(userAgentHeader, userAgent);
                    history.withDeviceInfo(parsedAgent.getDeviceType(),
                        parsedAgent.getName(), parsedAgent.getVersion());
                } else if (request.getRequestURI() != null && request
                    .getRequestURI().startsWith("/webdav")) {
                    platform = ClientPlatform.WEBDAV;
                    history.withDeviceInfo(DeviceType.DESKTOP, null, null);
                } else if (serviceUrl != null) {
                    platform = ClientPlatform.FEDERATION;
                    history.withDeviceInfo(DeviceType.DESKTOP, null, null);
                } else if (request.getRequestURI() != null && request
                    .getRequestURI().startsWith("/api")) {
                    platform = ClientPlatform.API;
                    // API clients - try to parse user agent
                    UserAgentParser.ParsedAgent parsedAgent = UserAgentParser
                        .parse(userAgentHeader, userAgent);
                    history.withDeviceInfo(parsedAgent.getDeviceType(),
                        parsedAgent.getName(), parsedAgent.getVersion());
                } else {
                    platform = ClientPlatform.WEB; // default if no other specified
                    // Desktop web browser - parse user agent for browser and OS
                    UserAgentParser.ParsedAgent parsedAgent = UserAgentParser
                        .parse(userAgentHeader, userAgent);
                    history.withDeviceInfo(parsedAgent.getDeviceType(),
                        parsedAgent.getName(), parsedAgent.getVersion());
                }
            }

            history.withIpAddress(ipAddress);
            history.withUserAgent(userAgent);
            history.withPlatform(platform);

            // With no explicit method, it is derived from the account's auth flags in the same
            // order as the log line, and it stays null if none is set.
            if (authMethod == null) {
                if (account.authByDatabase()) {
                    authMethod = "DATABASE";
                } else if (account.authByLDAP()) {
                    authMethod = "LDAP";
                } else if (account.authByShibboleth()) {
                    authMethod = "SAML";
                } else if (account.authByRADIUS()) {
                    authMethod = "RADIUS";
                }
            }

            history.withAuthMethod(authMethod);
            history.withSuccess(success);

            // Async GeoIP lookup and database write
            final String finalIp = ipAddress;
            // The values are copied into finals for the pool task. The history object is completed
            // on the pool thread with optional geo data.
            final ClientPlatform finalPlatform = platform;
            getController().getThreadPool().execute(() -> {
                // A failed geo lookup is logged at finer level only, and the entry is still stored
                // without geo data.
                try {
                    // Get GeoIP info if enabled and IP is available
                    if (finalIp != null && ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController())) {
                        GeoIpLookup geoIpLookup = new GeoIpLookup(finalIp);
                        if (geoIpLookup.query()) {
                            history.withGeoInfo(
                                geoIpLookup.getCountryCode(),
                                geoIpLookup.getCountry(),
                                geoIpLookup.getCity(),
                                parseDoubleOrNull(geoIpLookup.getLatitude()),
                                parseDoubleOrNull(geoIpLookup.getLongitude()));
                        }
                    }
                } catch (Exception e) {
                    logFiner("GeoIP lookup failed for " + finalIp + ": " + e.getMessage());
                }

                try {
                    DAOProvider daoProvider = DAOProvider.getInstance(getController());
                    if (daoProvider != null && daoProvider.getLoginHistoryDao() != null) {
                        // Skip duplicate entries from repeated desktop logins
                        if (finalPlatform == ClientPlatform.DESKTOP) {
                            Date deDupeStartDate = new Date(System.currentTimeMillis() - DUPLICATE_LOGIN_WINDOW_MILLIS);
                            if (daoProvider.getLoginHistoryDao().hasRecentLogin(account, deDupeStartDate)) {
                                logFine("Skipping duplicate login history for " + history.getAccount().getUsername() + " (entry exists within last 60s)");
                                return;
                            }
                        }
                        daoProvider.getLoginHistoryDao().store(history);
                    }
                } catch (Exception e) {
                    logWarning("Failed to store login history: " + e.getMessage());
                }
            });

        } catch (Exception e) {
            // Don't let login history recording failure affect authentication
            logWarning("Failed to create login history entry: " + e.getMessage());
        }
    }

    private Double parseDoubleOrNull(String value) {
        // Null, empty or unparseable values give null. For example, "52.5" gives 52.5 and "n/a"
        // gives null.
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Installs the admin account if install credentials are configured or no
     * account exists yet.
     *
     * @return the installed admin account or null if none was installed.
     */
    private Account installAdminAccountIfNeeded() {
        // Installs when both install username and password are configured, or when there are no
        // accounts at all. For example, with no accounts and nothing configured, "admin" with the
        // default password is installed.
        boolean noAccountsInstalled = accountManager.count() == 0;
        String username = ConfigurationServerEntry.WEBINTERFACE_USERNAME
            .getValue(getController());
        String password = ConfigurationServerEntry.WEBINTERFACE_PASSWORD
            .getValue(getController());
        if (!(StringUtils.isBlank(username)
            || StringUtils.isBlank(password)) || noAccountsInstalled)
        {
            if (StringUtils.isBlank(username)) {
                username = DEFAULT_ADMIN_USERNAME;
                password = DEFAULT_ADMIN_PASSWORD;
            }
            return installAdminAccount(username, password);
        }
        return null;
    }

    public Account resetAdminAccount() {
        // Re-installs the default admin. This deletes the other full admin accounts the same way
        // installation does.
        return installAdminAccount(DEFAULT_ADMIN_USERNAME,
            DEFAULT_ADMIN_PASSWORD);
    }

    private Account installAdminAccount(String username, String password) {
        // The trimmed name is compared case-sensitively. An existing account with that name is
        // deleted, and so is every other account holding both admin and system settings
        // permission.
        username = username.trim();

        logWarning(
            "Installing admin account '" + username + "'. Resetting password.");

        // Removing all admin accounts besides this.
        for (Account accouunt : accountManager.findAll()) {
            if (accouunt.getUsername().equals(username)) {
                accountManager.delete(accouunt);
                continue;
            }
            if (accouunt.hasPermission(AdminPermission.INSTANCE) && accouunt
                .hasPermission(SystemSettingsPermission.INSTANCE))
            {
                accountManager.delete(accouunt);
            }
        }

        Account adminAccount = AccountFactory
            .createAccountWithLanguage(getController());
        adminAccount.setUsername(username);
        adminAccount.setPasswordSalted(password);
        adminAccount.setServer(serverInfo);
        adminAccount.getOSSubscription().setStorageSizeUnlimited();
        // The new admin is activated immediately and has unlimited storage, so it passes the
        // activation and expiry checks at login.
        adminAccount.setActivationDate(new Date());
        adminAccount.setAutoRenew(
            ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
                .getValueInt(getController()),
            null, true);
        adminAccount.grant(AdminPermission.INSTANCE);
        adminAccount.grant(SystemSettingsPermission.INSTANCE);
        accountManager.store(adminAccount);

        // Remove install settings.
        ConfigurationServerEntry.WEBINTERFACE_USERNAME
            .removeValue(getController());
        ConfigurationServerEntry.WEBINTERFACE_PASSWORD
            .removeValue(getController());
        getController().saveConfig();
        return adminAccount;
    }

    /**
     * @param node
     * @return true if the given node has a valid backup config set.
     */
    private boolean mayCreateFolders(Account a, Member node) {
        // Needs a node logged in as this same account. Its config URL must contain this server's
        // client_deployment path; the rest, with every occurrence of that path removed and a
        // leading slash dropped, names the config. For example, path P and URL base + P + "/sales"
        // give "sales". That config must contain backup folders.
        if (node == null) {
            return false;
        }
        Reject.ifNull(a, "Account");
        if (node.getAccountInfo() == null) {
            logWarning("Not logged in at " + node.getNick()
                + ". Disallowing to create folders");
            return false;
        }

        if (!node.getAccountInfo().getOID().equals(a.getOID())) {
            logWarning("Login mismatch at " + node.getNick()
                + ". Disallowing to create folders for "
                + node.getAccountInfo() + ", " + a.getUsername() + ")");
            return false;
        }

        Identity identity = node.getIdentity();
        if (identity == null || StringUtils.isBlank(identity.getConfigURL())) {
            return false;
        }
        String configYmlURL = identity.getConfigURL();
        String clientDeployPath = WebUrlBuilder.getPathFor(getController(),
            "client_deployment");
        if (StringUtils.isBlank(clientDeployPath)
            || !configYmlURL.contains(clientDeployPath))
        {
            logWarning(
                "Config of client not from this server: " + configYmlURL);
            return false;
        }
        String config = configYmlURL.replace(clientDeployPath, "");
        if (config.startsWith("/")) {
            config = config.substring(1);
        }
        Config backupFolder = configManager.findConfig(config);
        if (backupFolder == null) {
            logWarning("Config of client not found on server: " + config);
            return false;
        }

        return backupFolder.containsBackupFolders();
    }

    private void sendActivationMail(final Account account) {
        // The mail is sent on the IO provider, so the login fails without waiting for it. No
        // service means no mail.
        Runnable r = () -> {
            ServerAccountService service = (ServerAccountService) ServiceRegistry.getService(getController(), AccountService.class);
            if (service != null) {
                service.sendActivation(account, true);
            }
        };
        getController().getIOProvider().startIO(r);
    }

    // Listener

    protected void notifyAccountStateChanged(Member node) {
        securityManagerListeners
            .nodeAccountStateChanged(new SecurityManagerEvent(node));
    }

    @Override
    public void addListener(SecurityManagerListener listener) {
        ListenerSupportFactory.addListener(securityManagerListeners, listener);
    }

    @Override
    public void removeListener(SecurityManagerListener listener) {
        ListenerSupportFactory
            .removeListener(securityManagerListeners, listener);
    }

    /**
     * Skips the run while disabled, while account checks are switched off, or while a previous run
     * is still going. compareAndSet makes sure only one run enters even when two threads pass the
     * first check together.
     */
    private class AccountCheckTask extends TimerTask {
        private AtomicBoolean running = new AtomicBoolean(false);

        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            if (!ConfigurationServerEntry.ACCOUNT_CHECKS_ENABLED
                    .getValueBoolean(getController())) {
                return;
            }
            if (running.get()) {
                // Don't start new, if previous is still running.
                return;
            }
            if (!enabled) {
                return;
            }
            if (!running.compareAndSet(false, true)) {
                // Don't start new, if previous is still running.
                return;
            }
            long startTime = System.currentTimeMillis();
            int count = 0;
            logInfo("Starting to check accounts");
            ProfilingEntry p = Profiling.start(getClass(), "checkAccounts");
            try {
                CurrentAccount.set(systemAccount);
                AccountService accountService = ServiceRegistry
                    .getService(getController(), AccountService.class);
                // Accounts hosted on this node are checked in pages of 10 with a 500 ms pause
                // between pages. For example, 1,000 accounts give 100 pages and about 50 s of
                // pauses. The run ends early if the manager is disabled or the thread is
                // interrupted.
                int step = 10;
                int first = 0;
                do {
                    Collection<Account> accounts = accountManager
                        .findByServer(getController().getMySelf().getId(), first,
                            step);
                    if (accounts.isEmpty()) {
                        break;
                    }
                    if (!enabled) {
                        return;
                    }
                    if (isFine()) {
                        logFine("Checking accounts hosted on this server ("
                            + accounts.size() + ")");
                    }
                    count +=accounts.size();
                    first += step;
                    accountService.checkAccounts(accounts);
                    try {
                        Thread.sleep(50 * step);
                    } catch (InterruptedException e) {
                        return;
                    }
                } while (true);

                // Accounts without a server are fetched in one call and checked together. Their
                // list is only printed when there are fewer than 100.
                Collection<Account> notAssignedAccounts = accountManager.findByServer(
                        null, 0, -1);
                if (!notAssignedAccounts.isEmpty()) {
                    logWarning("Found " + notAssignedAccounts.size()
                            + " accounts that are not assigned to any server: "
                            + (notAssignedAccounts.size() < 100 ? notAssignedAccounts.toString() : "..."));
                    count +=notAssignedAccounts.size();

                    accountService.checkAccounts(notAssignedAccounts);
                }

            } finally {
                // Always clears the system account from the thread, logs the count and duration,
                // and resets the running flag, so the next scheduled run can start.
                CurrentAccount.clear();
                long took = System.currentTimeMillis() - startTime;
                logInfo("Checked " + count + " accounts. Took " + (took / 1000L)
                        + " seconds");
                Profiling.end(p);
                running.set(false);
            }
        }
    }
}
