/*
 * Server-side security manager that authenticates logins by token, one-time code or username and
 * password, enforces admin IP ranges and subscription validity windows, and answers permission
 * queries for accounts and connected nodes. Successful logins go through logAuthentication, which
 * writes a log line and a login history entry, and then through processLoginFrom. processLoginFrom
 * links the node to the account in the session table, stores login data and starts asynchronous
 * follow-up work such as folder mounting, cluster switching, login scripts and checks.
 * hasPermission, getSessionAccount and nodeAccountStateChanged later read the session links kept
 * via SessionDAO. The lifecycle is init (admin account and static permission resolvers), start
 * (enables event handling and schedules the periodic AccountCheckTask) and stop, which undoes the
 * schedule, the started flag, the organization resolver and the server flag.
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
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.SecurityManager;
import de.prinonor.powerfolder.security.SecurityManagerEvent;
import de.prinonor.powerfolder.security.SecurityManagerListener;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.archive2.ClientPlatform;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.DeviceType;
import de.prinonor.powerfolder.server.archive2.UserAgentParser;
import de.prinonor.powerfolder.server.auth.SessionDAO;
import de.prinonor.powerfolder.server.auth.TokenDAO;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.check.FederationConvertAccountCheck;
import de.prinonor.powerfolder.server.check.RemoveUnsyncedFoldersCheck;
import de.prinonor.powerfolder.server.clientserver.ReferralService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.ConfigDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.LoginHistoryDAO;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.server.helpers.GeoIpLookup;
import de.prinonor.powerfolder.server.security.auth.AccountDAOAuthenticator;
import de.prinonor.powerfolder.server.security.auth.AccountNoPasswordDAOAuthenticator;
import de.prinonor.powerfolder.server.auth.saml.Authenticator;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer;
import de.prinonor.powerfolder.server.auth.saml.RadiusAuthenticator;
import de.prinonor.powerfolder.server.shop.Lead;
import de.prinonor.powerfolder.server.shop.SugarCRM;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.security.WebSession;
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
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Security manager for server side handling
 */
public class SecurityManagerServer extends PFComponent implements
    SecurityManager
{
    /**
     * Logins whose previous login is less than this many milliseconds old are held back in
     * delayLoginIfNeeded; e.g. a repeat login 400 ms after the last one falls under 1000 and
     * sleeps 2000 ms.
     */
    private static final long LOGIN_THROTTLE_CHECK_MS = 1000L;

    /**
     * Username used when installing the admin account without a configured one; init also looks it
     * up to warn when that account still accepts the default password constant.
     */
    public static final String DEFAULT_ADMIN_USERNAME = "admin";

    /**
     * Paired with DEFAULT_ADMIN_USERNAME by installAdminAccount and installDefaultAdminAccount;
     * init compares the stored admin's password against it and logs a severe warning on a match.
     */
    public static final String DEFAULT_ADMIN_PASSWORD = "password";

    /**
     * Period of the account checks on server. Default is 3h
     */
    private static final long ACCOUNT_CHECK_PERIOD = 3 * 60 * 60 * 1000L;

    /**
     * When the account already has a login history entry newer than now minus this window,
     * recordLoginHistory does not store another desktop login, so 60000 ms means a desktop
     * reconnect 30 s later adds no row.
     */
    public static final long DUPLICATE_LOGIN_WINDOW_MILLIS = 60000L;

    /**
     * Listener-support proxy from ListenerSupportFactory; calling nodeAccountStateChanged on it
     * forwards the event to the listeners registered through addListener.
     */
    private SecurityManagerListener listners;
    private AccountDAO accountDAO;

    /**
     * Set by start and cleared by stop; volatile because AccountCheckTask and
     * nodeAccountStateChanged read it from other threads, and both return early while it is false.
     */
    private volatile boolean started;

    private ServerInfo serverInfo;
    private SessionDAO sessionDAO;
    private ConfigDAO configDAO;
    private ServerInfoDAO serverInfoDAO;
    private TokenDAO tokenDAO;
    private FolderSettingsDAO folderSettingsDAO;
    /**
     * In-memory account with admin and all-folders admin rights; getSessionAccount hands it out
     * for cluster servers and AccountCheckTask runs under it.
     */
    private Account systemAccount;

    /**
     * Static, so shared by all instances: folders whose denial was already traced to a missing
     * owner, letting hasPermission warn about each such folder once and skip the owner lookup
     * afterwards.
     */
    private static Set<FolderInfo> NO_OWNER_FOLDERS = ConcurrentHashMap.newKeySet();

    private Server server;
    /**
     * Handle of the repeating AccountCheckTask created in start, kept so stop can unschedule it;
     * null before start.
     */
    private ScheduledFuture<?> accountCheckTaskFuture;

    /**
     * Creates a new security manager.
     *
     * @param controller
     * @param server
     */
    public SecurityManagerServer(Controller controller, Server server) {
        super(controller);
        Reject.ifNull(server, "Server");

        // All DAOs come from the server's DAOProvider and are fetched once here, so the fields
        // keep the instances that exist at construction time.
        this.serverInfo = server.getInfo();
        this.accountDAO = server.getDAOProvider().getAccountDAO();
        this.sessionDAO = server.getDAOProvider().getSessionDAO();
        this.serverInfoDAO = server.getDAOProvider().getServerInfoDAO();
        this.configDAO = server.getDAOProvider().getConfigDAO();
        this.tokenDAO = server.getDAOProvider().getTokenDAO();
        this.folderSettingsDAO = server.getDAOProvider().getFolderSettingsDAO();
        this.server = server;
        listners = ListenerSupportFactory
            .createListenerSupport(SecurityManagerListener.class);
        // The system account is assembled in memory and is not stored through accountDAO here; it
        // gets AdminPermission, AllFoldersAdminPermission and an unlimited storage size.
        this.systemAccount = new AnonymousAccount();
        this.systemAccount.setUsername("SYSTEM");
        this.systemAccount.grant(AdminPermission.INSTANCE);
        this.systemAccount.grant(AllFoldersAdminPermission.INSTANCE);
        this.systemAccount.getOSSubscription().setStorageSizeUnlimited();

        getAuthenticator();
        // getAuthenticator builds a new authenticator from the current configuration on each call;
        // the one logged here is built again for every password login.
        if (isInfo()) {
            logInfo("Using auth " + getAuthenticator());
        }
    }

    /**
     * Get the server based security manager.
     *
     * @param controller
     * @return The server based secruity manager. null if not server
     *         based.
     */
    public static SecurityManagerServer getInstance(Controller controller) {
        // Returns null rather than throwing when the controller runs another SecurityManager
        // implementation, so callers must check the result.
        Reject.ifNull(controller, "Controller");
        SecurityManager secManager = controller.getSecurityManager();
        if (!(secManager instanceof SecurityManagerServer)) {
            return null;
        }
        return (SecurityManagerServer) secManager;
    }

    /**
     * Token login: blank or expired secrets give null without touching sessions. Otherwise the
     * account found by authenticateByToken must exist, be activated and have a valid subscription,
     * and it must pass the admin IP check and its validity window before the login is logged and
     * processed. Failures remove the calling node's session; security exceptions propagate to the
     * caller, and other exceptions are logged and turned into null.
     */
    @Override
    public Account authenticate(String tokenSecret) {
        ProfilingEntry pe = Profiling.start();
        if (StringUtils.isBlank(tokenSecret)) {
            return null;
        }
        if (Token.isExpired(tokenSecret)) {
            return null;
        }
        // Runs before the try block, so a too-old Android app gets a SecurityException without the
        // node's session being removed.
        checkAndroidAppVersion();
        Member node = ServiceRegistry.getCurrentMember();
        try {
            MemberInfo nodeInfo = node != null ? node.getInfo() : null;
            // The node's info is passed so that tokens bound to a specific node only match when
            // called from that node; web calls have no member and pass null.
            Account account = authenticateByToken(tokenSecret, nodeInfo);

            if (account == null) {
                throw new AuthenticationFailedException(
                    "Authentication failed. Please re-login");
            }
            // An account that was never activated or has an invalid subscription is rejected even
            // if the token itself is valid.
            if (account.getActivationDate() == null
                || !account.getOSSubscription().isValid()) {
                throw new AuthenticationFailedException("Account "
                    + account.getUsername() + " inactive/invalid.");
            }
            // The IP check only restricts admin accounts and the validity check only non-admin
            // accounts, so each login faces exactly one of the two.
            checkIPRange(account);
            checkValidity(account);
            logAuthentication(account, null, "TOKEN");
            processLoginFrom(account, node);
            return account;
        } catch (Exception e) {
            // Any failure, including one thrown by processLoginFrom after the session was created,
            // unlinks the node from its account.
            if (node != null) {
                removeSession(node);
            }
            if (e instanceof AuthenticationFailedException) {
                logFine("Unable to authenticate user by token. "
                    + e.getMessage() + logWebInfo());
                // AuthenticationFailedException is a SecurityException and is only logged at fine
                // level, while other SecurityExceptions log a warning; both are rethrown so the
                // caller sees the message.
                throw (SecurityException) e;

            } else if (e instanceof SecurityException) {
                logWarning("Unable to authenticate user by token. "
                    + e.getMessage() + logWebInfo());
                throw (SecurityException) e;

            } else if (e instanceof RuntimeException) {
                // Unexpected runtime errors are logged with stack trace and reported as a failed
                // login (null) instead of propagating.
                logSevere("RuntimeException while authenticate user by token. "
                    + e.getMessage() + logWebInfo(), e);
                return null;
            } else {
                logWarning("Unable to authenticate user by token. " + e
                    + logWebInfo());
                logFiner(e);
                return null;
            }
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * Username and password login. A char[] password is first tried as a token: if it resolves to
     * an account whose username or any e-mail equals the given username, ignoring case, that
     * account is returned after the activation, IP and validity checks. That path skips logging
     * and processLoginFrom, so no session is created. Otherwise the configured authenticator
     * verifies the credentials and a full login follows.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Account authenticate(String username, Object password) {
        // A blank username, a null password or an empty char[] password ends as null before any
        // profiling or version check.
        if (StringUtils.isBlank(username) || password == null
            || (password instanceof char[]) && ((char[]) password).length == 0)
        {
            // Invalid request
            return null;
        }

        ProfilingEntry pe = Profiling.start();

        // Check version of Android app
        checkAndroidAppVersion();

        if (password instanceof char[]) {
            // The password might be a token
            String mightBeToken = new String((char[]) password);

            // Token.isExpired decides whether the password is worth a token lookup; because
            // nodeInfo is null here, tokens bound to a node never match.
            if (!Token.isExpired(mightBeToken)) {
                Account account = authenticateByToken(mightBeToken, null);
                if (null != account) {
                    // Example: a username given as one of the account's e-mails in different
                    // letter case still matches through the loop below.
                    boolean matches = account.getUsername().equalsIgnoreCase(
                        username);

                    if (!matches) {
                        for (String email : account.getEmails()) {
                            if (email.equalsIgnoreCase(username)) {
                                matches = true;
                                break;
                            }
                        }
                    }

                    // Here an inactive account raises AccountExpiredException, whereas the
                    // token-only login reports the same case as AuthenticationFailedException.
                    if (matches) {
                        if (account.getActivationDate() == null
                            || !account.getOSSubscription().isValid())
                        {
                            throw new AccountExpiredException();
                        }
                        checkIPRange(account);
                        checkValidity(account);
                        return account;
                    }
                }
            }
        }

        // If the token path did not return, the password goes to the authenticator; this includes
        // a token that resolved to another user's account.
        Member node = ServiceRegistry.getCurrentMember();
        try {
            Account account = getAuthenticator().verify(username,
                password);
            // A null result from the authenticator becomes a SecurityException, so the general
            // catch below removes the node session and rethrows it.
            if (account == null) {
                throw new SecurityException("Unable to authenticate user "
                    + username + ". Account not found");
            }
            if (account.getActivationDate() == null
                || !account.getOSSubscription().isValid()) {
                throw new AccountExpiredException();
            }
            checkIPRange(account);
            checkValidity(account);
            logAuthentication(account, username, null);
            processLoginFrom(account, node);
            return account;

        } catch (AuthenticationFailedException afe) {
            // This catch comes first, so authentication failures are rethrown without removing the
            // node's session; the username hotline is left out of the info log.
            if (!"hotline".equalsIgnoreCase(username)) {
                logInfo("Unable to authenticate user " + username + ": "
                    + afe.getMessage() + logWebInfo());
            }
            throw afe;

        } catch (Exception e) {
            // For every other exception the node is unlinked from its account before the exception
            // is classified as in the token login.
            if (node != null) {
                removeSession(node);
            }
            if (e instanceof SecurityException) {
                if (!"hotline".equalsIgnoreCase(username)) {
                    logWarning("Unable to authenticate user " + username + ": "
                        + e.getMessage() + logWebInfo());
                }
                // Re-throw user messages
                throw (SecurityException) e;

            } else if (e instanceof RuntimeException) {
                logSevere("RuntimeException while authenticate user "
                    + username + ". " + e.getMessage() + logWebInfo(), e);
                return null;
            } else {
                logWarning("Unable to authenticate user " + username + ": "
                    + e + logWebInfo());
                logFiner(e);
                return null;
            }
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * Finishes a login already verified by the SAML flow. Only the validity window is checked
     * here, not activation or the admin IP range. The login is then logged as SAML and processed
     * like any other.
     */
    @Override
    public void processAfterShibbolethLogin(Account shibbolethAccount) {
        Reject.ifNull(shibbolethAccount, "Shibboleth account is null");

        ProfilingEntry pe = Profiling.start();
        checkValidity(shibbolethAccount);
        Member node = ServiceRegistry.getCurrentMember();
        logAuthentication(shibbolethAccount, null, "SAML");
        processLoginFrom(shibbolethAccount, node);
        Profiling.end(pe);
    }

    /**
     * Applies only to requests that HTTPUtils identifies as Android, and only when a minimum
     * version is configured; a request without an App-Version header is compared as version
     * 20.1.103.
     */
    private void checkAndroidAppVersion() {
        HttpServletRequest request = WebSession.getHttpRequest();
        if (request == null || !HTTPUtils.isAndroid(request)) {
            return;
        }
        if (!ConfigurationEntry.NET_VERSION_MINIMUM
            .hasNonBlankValue(getController()))
        {
            return;
        }
        String minimumVersion = ConfigurationEntry.NET_VERSION_MINIMUM
            .getValue(getController());
        String remoteVersion = request.getHeader("App-Version");
        if (remoteVersion == null) {
            remoteVersion = "20.1.103";
        }
        // Util.compareVersions(minimum, remote) returning true is treated as the app being older
        // than the minimum, which aborts the login with a SecurityException naming that minimum.
        if (StringUtils.isNotBlank(remoteVersion)
            && Util.compareVersions(minimumVersion, remoteVersion))
        {
            throw new SecurityException(
                "Version of App too old. Minimum required version: "
                    + minimumVersion);
        }
    }

    /**
     * Checks admin accounts against IP range settings
     * {@link ConfigurationServerEntry#LOGIN_ADMIN_IP_LIST}.
     *
     * @param account
     * @throws SecurityException
     *             if request source IP is not within the range
     */
    private void checkIPRange(Account account) {
        // Only accounts holding AdminPermission are restricted by LOGIN_ADMIN_IP_LIST; all others
        // pass whatever their source address.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            return;
        }
        if (loginFromIPAllowed()) {
            return;
        }
        throw new SecurityException("Unable to authenticate user "
            + account.getUsername() + ". Login from IP forbidden");
    }

    /**
     * @param account
     * @throws AuthenticationFailedException
     *             if the account is not valid at current time.
     */
    private void checkValidity(Account account) {
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // Admins should always be valid.
            return;
        }

        OnlineStorageSubscription oss = account.getOSSubscription();
        Date now = new Date();
        Date validFrom = oss.getValidFrom();
        Date validTill = oss.getValidTill();

        // Null bounds are open, so a subscription without validFrom or validTill is unrestricted
        // on that side. Example: a validTill of yesterday makes now.after(validTill) true, and the
        // configured expired message becomes the exception text.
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

    /**
     * Takes the caller's address from the current member's reconnect address and falls back to the
     * web request's remote address. A blank setting allows everyone. An unknown source, an IPv6
     * source other than loopback, or any runtime error while resolving denies the login. The
     * address from InetAddress.getLoopbackAddress is accepted regardless of the list.
     */
    private boolean loginFromIPAllowed() {
        String ipList = ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST
            .getValue(getController());
        if (StringUtils.isBlank(ipList)) {
            return true;
        }

        try {
            InetAddress sourceAddress = null;
            Member callSource = ServiceRegistry.getCurrentMember();
            if (callSource != null) {
                sourceAddress = callSource.getReconnectAddress().getAddress();
            }
            if (sourceAddress == null) {
                HttpServletRequest request = WebSession.getHttpRequest();
                if (request != null) {
                    try {

                        sourceAddress = InetAddress.getByName(request
                            .getRemoteAddr());
                    } catch (UnknownHostException e) {
                        logWarning("Unable to determine source IP address for login request: "
                            + request.getRemoteAddr() + ". " + e);
                        return false;
                    }
                }
            }
            if (sourceAddress == null) {
                logWarning("Unable to determine source IP address for login request");
                return false;
            }

            if (InetAddress.getLoopbackAddress().equals(sourceAddress)) {
                return true;
            }

            // Entries are split on commas only, trimmed and parsed again on every call; an entry
            // that fails to parse is logged and skipped, so one malformed entry does not block the
            // other ranges.
            String[] lrs = ipList.split(",");
            for (String ipr : lrs) {
                ipr = ipr.trim();
                if (ipr.length() <= 0) {
                    continue;
                }

                try {
                    AddressRange addressRange = AddressRange.parseRange(ipr);
                    // Only IPv4 sources can match; an IPv6 source falls through all entries and is
                    // denied.
                    if (sourceAddress instanceof Inet4Address
                        && addressRange.contains((Inet4Address) sourceAddress))
                    {
                        return true;
                    }
                } catch (ParseException e) {
                    logWarning("Invalid IP range format: " + ipr
                        + " in setting: "
                        + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST
                            .getConfigKey());
                }
            }
            return false;
        } catch (RuntimeException e) {
            // Protect server. Fail handling IP address.
            logSevere("Unable to determine if login allowed by IP range. " + e);
            return false;
        }
    }

    /** Invalid range entries already warned about (at most 100). */
    private static final Set<String> warnedRanges = ConcurrentHashMap.newKeySet();

    /**
     * Parsed {@link AddressRange} lists, cached on the raw setting string.
     */
    private static volatile RangeCache cachedRanges = new RangeCache("", Collections.emptyList());

    /** Loopback as an IPv4 address. */
    private static final Inet4Address loopbackIpv4 = loopbackIpv4();

    /**
     * Checks whether an address lies in one of the given IP ranges.
     * 
     * @param ipRangesStr
     *            Comma or whitespace separated list of allowed IP ranges.
     * @param inetAddress
     *            The address to check.
     * @return true if IP is in one of the provided ranges or list is blank.
     */
    public static boolean isAddressInRanges(String ipRangesStr, InetAddress inetAddress) {
        if (StringUtils.isBlank(ipRangesStr)) {
            return true;
        } else if (inetAddress == null) {
            return false;
        } else {
            // Any loopback address counts as 127.0.0.1
            if (inetAddress.isLoopbackAddress()) {
                inetAddress = loopbackIpv4;
            }
            if (!(inetAddress instanceof Inet4Address)) {
                return false;
            }
            Inet4Address currentAddress = (Inet4Address) inetAddress;
            // Ranges come from the single-entry cache, so repeated checks against the same setting
            // string parse it only once.
            for (AddressRange addressRange : parseRanges(ipRangesStr)) {
                if (addressRange.contains(currentAddress)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Parses the range list, cached on the raw setting string.
     */
    private static List<AddressRange> parseRanges(String ipRangesStr) {
        // Reads the volatile cache once into a local, so the source and list compared and returned
        // belong together even if another thread replaces the cache meanwhile. Any change to the
        // string, including whitespace, misses the cache and replaces it. Two threads may parse at
        // the same time, and the later write wins.
        RangeCache cache = cachedRanges;
        if (ipRangesStr.equals(cache.source)) {
            return cache.ranges;
        }
        List<AddressRange> parsed = new ArrayList<>();
        // Spaces around a dash or slash are removed first, then the list is split on commas and
        // whitespace. Example: the text a - b, c / 24 becomes a-b, c/24 and splits into the
        // entries a-b and c/24.
        for (String rangeStr : ipRangesStr.trim().replaceAll("\\s*([-/])\\s*", "$1").split("[,\\s]+")) {
            if (rangeStr.isEmpty()) {
                continue;
            }
            try {
                parsed.add(AddressRange.parseRange(rangeStr));
            } catch (ParseException e) {
                // Each invalid entry is warned about once, and at most 100 distinct entries are
                // remembered so the set stays bounded; beyond that, invalid entries are skipped
                // without a warning.
                if (warnedRanges.size() < 100 && warnedRanges.add(rangeStr)) {
                    Logger.getLogger(SecurityManagerServer.class.getName()).warning(rangeStr + ": Invalid IP range format in setting: "
                        + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey());
                }
            }
        }
        // The cached list is wrapped unmodifiable, while this first caller receives the plain
        // list; isAddressInRanges only iterates it.
        cachedRanges = new RangeCache(ipRangesStr, Collections.unmodifiableList(parsed));
        return parsed;
    }

    /**
     * Parsed ranges together with the setting string they were parsed from.
     */
    private static final class RangeCache {
        /**
         * Immutable holder, so the setting string and its parsed ranges are published together
         * through the single volatile write to cachedRanges.
         */
        private final String source;
        private final List<AddressRange> ranges;

        private RangeCache(String source, List<AddressRange> ranges) {
            this.source = source;
            this.ranges = ranges;
        }
    }

    /** @return 127.0.0.1 as IPv4 address. */
    private static Inet4Address loopbackIpv4() {
        // A four-byte array makes getByAddress return an Inet4Address, so the cast holds; the
        // checked UnknownHostException is wrapped as IllegalStateException.
        try {
            return (Inet4Address) InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 });
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Authenticates by token. Tries to find a corresponding token in the
     * database. If the tokens are match a account with the corresponding
     * username is returned.
     *
     * @param tokenSecret
     *            the token string.
     * @param nodeInfo
     *            the node attempting to autheticate (if available)
     * @return the account or null if no authentication was done.
     */
    private Account authenticateByToken(String tokenSecret, MemberInfo nodeInfo)
    {
        // A secret with an extractable id is handled as a stored token, and one without an id as a
        // one-time password. In both cases an LDAP-authenticated account is afterwards refreshed
        // from the configured LDAP servers.
        ProfilingEntry pe = Profiling.start();
        Account account = null;
        String tokenId = Token.extractId(tokenSecret);
        // When SECURITY_TOKENS_ENABLED is off, secrets that carry an id yield null immediately,
        // before any database lookup or LDAP refresh.
        if (StringUtils.isNotBlank(tokenId)) {
            if (!ConfigurationServerEntry.SECURITY_TOKENS_ENABLED
                .getValueBoolean(getController()))
            {
                return null;
            }
            Token token = tokenDAO.findByID(tokenId);
            // The token must exist, validate against the full secret and be tied to an account; if
            // any condition fails, account stays null.
            if (token != null && token.validate(tokenSecret)
                && token.getAccountInfo() != null)
            {
                // A token without a node binding works from anywhere; a bound token needs an equal
                // MemberInfo from the caller, so web calls passing null cannot use it.
                if (token.getNodeInfo() == null
                    || token.getNodeInfo().equals(nodeInfo))
                {
                    account = accountDAO.findByID(token.getAccountInfo()
                        .getOID());
                }
            }
        } else {
            // The OTP is invalidated and persisted as soon as an account is found, before any
            // later checks, so a second use fails even when this login is rejected afterwards.
            account = accountDAO.findByOTP(tokenSecret);
            if (account != null) {
                // One time token only
                account.invalidateOTP();
                accountDAO.updateOTP(account);
            }
        }
        // Each configured LDAP server is queried in order by username and DN; the last one that
        // returns an account supplies the result, and if none does, the database account stays.
        if (account != null && account.authByLDAP()) {
            List<LDAPConfiguration> ldapServers = Server.getInstance(
                getController()).getLDAPServers();
            for (LDAPConfiguration ldapConfig : ldapServers) {
                Account ldapAccount = new LDAPAccountSynchronizer(
                    getController(), ldapConfig).retrieveAccount(
                    account.getUsername(), account.getLdapDN());
                if (ldapAccount != null) {
                    account = ldapAccount;
                }
            }
        }
        Profiling.end(pe);
        return account;
    }

    /**
     * Pushes the account's last login date to the CRM lead whose id is stored in custom3. The
     * update runs on the IO provider and failures are only logged, so the login neither waits for
     * it nor fails because of it.
     */
    private void updateCRM(final Account account) {
        Runnable updateExternalSystems = new Runnable() {
            @Override
            public void run() {
                try {
                    SugarCRM crm = SugarCRM.newInstance(getController());
                    if (crm.isSupported()) {
                        // Update Last Login Date
                        Lead l = new Lead();
                        l.setId(account.getCustom3());
                        l.setLastLogin(account.getLastLoginDate());
                        crm.storeLead(l);
                    }
                } catch (Exception e) {
                    logWarning("Unable to update last login date SugarCRM ("
                        + e + ") " + account);
                }
            }
        };
        getController().getIOProvider().startIO(updateExternalSystems);
    }

    @Override
    public void logout() {
        // Unlinks the calling node and then fires an account state change with membership refresh,
        // which runs after the session is already gone; web logouts only destroy the web session.
        ProfilingEntry pe = Profiling.start();
        Member node = ServiceRegistry.getCurrentMember();
        if (node != null) {
            removeSession(node);
            nodeAccountStateChanged(node, true);
        }

        logFine("Logout from " + (node != null ? node.getNick() : "web"));
        WebSession.destroy();
        Profiling.end(pe);
    }

    /**
     * Common method to do the work after the peer identity is validated.
     *
     * @param account
     * @param node
     *            the node that is logged in. may be null for logins from web.
     */
    private void processLoginFrom(Account account, final Member node) {
        // Runs the post-authentication steps in a fixed order: throttling, optional blocking login
        // script, storage placement, node session link, federation merge, profile
        // auto-configuration, folder mounting, persisting, background checks, cluster switch and
        // non-blocking login script. Steps that touch other systems run asynchronously and only
        // log their failures.
        delayLoginIfNeeded(node, account);

        ProfilingEntry pe = Profiling.start();

        boolean fullStore = false;
        // Captured before anything changes the account: a null last login date marks the first
        // login, and the previous date later decides whether a cluster switch is due.
        final boolean firstAccountLogin = account.getLastLoginDate() == null;
        Date previousLastLoginDate = account.getLastLoginDate();

        // Login scripts only run for web logins, accounts not assigned to a server, or accounts
        // assigned to this server, and never for federated accounts.
        boolean executeScript = (node == null || account.getServer() == null || account
            .getServer().equals(server.getInfo()))
            && !account.isFederatedAccount();

        // In waiting mode the account is stored before the script runs and reloaded after it, so
        // any changes the script persisted replace the in-memory copy used by the following steps.
        if (executeScript
            && LoginScriptCaller.isActive(getController())
            && !LoginScriptCaller.isWebAPICallContext()
            && ConfigurationServerEntry.LOGIN_SCRIPT_WAIT
                .getValueBoolean(getController()))
        {
            accountDAO.store(account);
            LoginScriptCaller.run(getController(), account, firstAccountLogin);
            account = accountDAO.findByID(account.getOID());
        }

        // orientAccountBasePath returns whether it changed the account; that result seeds
        // fullStore, which later selects a full store over a last-login update.
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
            .getValueBoolean(getController()))
        {
            fullStore = server.getStorageManager().orientAccountBasePath(
                account);
        }

        // The setLastLoginFrom result, and later the autoConfigure result, are OR-ed into
        // fullStore with the call written first, so each call still runs when fullStore is already
        // true.
        if (node != null) {
            fullStore = account.setLastLoginFrom(node.getInfo()) || fullStore;
            createSession(node, account);
        } else {
            // Web logins clear the last-login node and create no session entry.
            account.setLastLoginFrom(null);
        }

        // Effectively final copy for the lambdas below; it is taken after the possible reload by
        // the login script, so they see the reloaded account.
        final Account finalAccount = account;

        // The merge check reloads the account by OID 500 ms later and only performs the conversion
        // when FederationConvertAccountCheck reports its condition reached.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_FEDERATED_MERGE
                .getValueBoolean(getController()))
        {
            // Check for federated account merge with a short delay
            getController().schedule(() -> {
                try {
                    Account a = accountDAO.findByID(finalAccount.getOID());
                    final FederationConvertAccountCheck check = FederationConvertAccountCheck
                        .adHoc(getController());
                    if (a != null && check.conditionReached(a)) {
                        check.performConditionReached(a);
                    }
                } catch (Exception e1) {
                    logWarning("Exception while checking federated account merge for "
                        + finalAccount.getUsername()
                        + ". "
                        + e1.getMessage(), e1);
                }
            }, 500L);
        }
        // A failing profile auto-configuration is logged and does not abort the login; federated
        // accounts skip it.
        if (!account.isFederatedAccount()) {
            try {
                fullStore = Config.autoConfigure(getController(), account,
                    node, firstAccountLogin)
                    || fullStore;
            } catch (RuntimeException e) {
                logSevere("Failed to automatically apply profile to user "
                    + account.getUsername() + ". " + e, e);
            }
        }

        // Folder mounting runs on the IO provider; for client nodes the folder membership sync is
        // scheduled 2500 ms later.
        if (server.getFolderMounter() != null) {
            getController().getIOProvider().startIO(() -> {
                server.getFolderMounter().mountFoldersOf(finalAccount);
            });

            if (node != null) {
                getController().schedule(() -> {
                    try {
                        node.synchronizeFolderMemberships();
                    } catch (Exception e1) {
                        logWarning(
                            "Problem with post login work. " + e1, e1);
                    }
                }, 2500L);
            }
        }

        // A full store writes the whole account when a step above changed it; otherwise only the
        // last login data is updated, and a failure of that update is logged without failing the
        // login.
        if (fullStore) {
            accountDAO.store(account);
        } else {
            // Do store
            try {
                accountDAO.updateLastLogin(account);
            } catch (RuntimeException e) {
                logWarning("Unable to update last login date of "
                    + account.getUsername() + ": " + e);
            }
        }

        // Post-login checks run on another thread, so WebSession is set there to the logged-in
        // account for their duration and destroyed in finally, leaving no session state on the
        // pooled thread.
        getController().getIOProvider().startIO(() -> {
            try {
                WebSession.set(finalAccount, WebSession.isMobile());
                new EnablingCheck(getController()).checkUser(finalAccount);
                if (ConfigurationEntry.SERVER_SYNC_MANDATORY
                    .getValueBoolean(getController()))
                {
                    new RemoveUnsyncedFoldersCheck(getController())
                        .checkUser(finalAccount);
                }

                // Mark invitations as confirmed
                final ReferralService referralService = ServiceRegistry
                    .getService(getController(), ReferralService.class);
                referralService.tryToConfirmReferral(finalAccount, node);
            } catch (Exception e1) {
                logWarning("Problem with post login work. " + e1, e1);
            } finally {
                WebSession.destroy();
            }
        });

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            // Example: a CLUSTER_NEW_CONNECTS_SWITCH_DELAY of 5 gives switchDelayMS 5000, and
            // pauseBeforeNewSwitchMS becomes the larger of twice the parsed default value and
            // 10000.
            final long switchDelayMS = 1000L
                * ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_SWITCH_DELAY
                    .getValueInt(getController());
            long pauseBeforeNewSwitchMS = Long
                .parseLong(ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_SWITCH_DELAY
                    .getDefaultValue()) * 2L;
            pauseBeforeNewSwitchMS = Math.max(pauseBeforeNewSwitchMS,
                switchDelayMS * 2L);

            // A switch is attempted on the first login, or when the previous login lies further
            // back than pauseBeforeNewSwitchMS; logins in quick succession do not trigger another
            // switch.
            boolean requiresSwitch = previousLastLoginDate == null;
            if (!requiresSwitch) {
                requiresSwitch = previousLastLoginDate.before(new Date(System
                    .currentTimeMillis() - pauseBeforeNewSwitchMS));
            }
            if (requiresSwitch) {
                // The switcher reloads the account and stores it only when switchServer returns
                // true. Database deadlocks while storing are ignored without a log entry; other
                // store errors are logged, and the account is then served by this server.
                Runnable switcher = () -> {
                    Account a = accountDAO.findByID(finalAccount.getOID());
                    if (a != null && server.getClusterManager().switchServer(a))
                    {
                        // Persist the new server assignment
                        try {
                            accountDAO.store(a);
                        } catch (RuntimeException e1) {
                            if (!Util
                                .isMySQLDeadlock(Util.getRootCause(e1)))
                            {
                                logWarning(a
                                    + ": Unable to switch to new server. Now served by this server. Root cause: "
                                    + Util.getRootCause(e1));
                            }
                        }
                    }
                };
                // A positive delay schedules the switch; zero or a negative value runs it
                // synchronously on the login thread.
                if (switchDelayMS > 0L) {
                    getController().schedule(switcher, switchDelayMS);
                } else {
                    switcher.run();
                }
            }
        }

        // Recomputed because account may have been replaced by the reload after a waiting login
        // script.
        executeScript = (node == null || account.getServer() == null || account
            .getServer().equals(server.getInfo()))
            && !account.isFederatedAccount();
        if (executeScript
            && LoginScriptCaller.isActive(getController())
            && !LoginScriptCaller.isWebAPICallContext()
            && !ConfigurationServerEntry.LOGIN_SCRIPT_WAIT
                .getValueBoolean(getController()))
        {
            // Without waiting mode the script is only scheduled, so the login completes without
            // waiting for it.
            LoginScriptCaller.schedule(getController(), account,
                firstAccountLogin);
        }

        // The CRM update needs both CRM support and a lead id in custom3.
        if (SugarCRM.isSupported(getController())
            && StringUtils.isNotBlank(account.getCustom3()))
        {
            updateCRM(account);
        }

        Profiling.end(pe);
    }

    @Override
    public AccountInfo getAccountInfo(Member node) {
        // The local node never has a session; other nodes are looked up by node id in the session
        // table, and a missing session gives null.
        if (node.isMySelf()) {
            return null;
        }
        ProfilingEntry pe = Profiling.start();
        Session session = sessionDAO.findByID(node.getId());
        Profiling.end(pe);
        if (session == null) {
            return null;
        }
        return session.getAccountInfo();
    }

    @Override
    public void nodeAccountStateChanged(Member node,
        boolean refreshFolderMemberships)
    {
        // Ignored before start, after stop, and while the controller is not started or is shutting
        // down.
        if (!started || getController().isShuttingDown()
            || !getController().isStarted())
        {
            return;
        }
        ProfilingEntry pe = Profiling.start();

        try {
            // A connected remote node whose account has become invalid or inactive loses its
            // session; errors here are logged and the rest of the handling continues.
            if (node.isConnected() && !node.isMySelf()) {
                Account account = getSessionAccount(node);
                if (account != null) {
                    if (!account.getOSSubscription().isValid()
                        || account.getActivationDate() == null)
                    {
                        // Logout node
                        removeSession(node);
                    }
                }
            }
        } catch (RuntimeException e) {
            logWarning("Unable process account changed event for " + node + ". "
                + e);
        }

        Reject.ifNull(node, "Node is null");

        // Mount/Dismount folders
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController())
            && node.isCompletelyConnected())
        {
            // With dynamic mounting, the account's folders are mounted for a completely connected
            // node that still has an account after the step above.
            Account account = getSessionAccount(node);
            if (account != null) {
                server.getFolderMounter().mountFoldersOf(account);
            }
        }

        // Membership refresh only happens when the caller asks for it (logout passes true) and
        // only for completely connected nodes.
        if (refreshFolderMemberships && node.isCompletelyConnected()) {
            node.synchronizeFolderMemberships();
        }

        // On disconnect the session is dropped only when the account belongs to no server or to
        // this server; accounts served by another server keep their session link.
        if (!node.isConnected() && !node.isMySelf()) {
            // Only logout account if current server is responsible for it.
            Account account = getSessionAccount(node);
            if (account != null
                && (account.getServer() == null || account.getServer().equals(
                    serverInfo)))
            {
                // Logout user
                removeSession(node);
            }
        }

        // Each folder returned by getFolders(true) clears its cached data for this node before
        // listeners are notified.
        for (Folder folder : getController().getFolderRepository().getFolders(
            true))
        {
            folder.clearNodeCache(node);
        }

        fireNodeAccountStateChanged(node);
        Profiling.end(pe);
    }

    /**
     * Installs or resets the admin account, warns about default credentials, and registers the
     * static resolvers that AdminPermission and OrganizationAdminPermission consult when deciding
     * implied permissions.
     */
    public void init() {
        // Install admin account
        installAdminAccount();

        // Check admin account password.
        Account defaultAdminAccount = accountDAO
            .findByUsername(DEFAULT_ADMIN_USERNAME);
        // The warning fires only when an account with the default admin username exists and still
        // accepts the default password constant.
        if (defaultAdminAccount != null
            && defaultAdminAccount.passwordMatches(DEFAULT_ADMIN_PASSWORD
                .toCharArray()))
        {
            logSevere("Admin account still has default password. Please urgently change it at Web/Preferences/General.");
        }

        // Register Admin permission implication resolver
        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION = (p,
            impliedPermission) ->
        {
            // Admin folder implication: the configured maintenance folder and
            // FolderDeletePermission are always implied, and any other folder permission depends
            // on SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.
            String maintFolderID = ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
                .getValue(getController());
            if (impliedPermission.getFolder().getId().equals(maintFolderID)) {
                return true;
            }

            if (impliedPermission instanceof FolderDeletePermission) {
                return true;
            }

            return ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                .getValueBoolean(getController());
        };

        // Register OrganizationAdminPermission resolver
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = (organizationPermission,
            impliedPermission) ->
        {
            // The organization admin resolver finds the organization that owns the requested
            // resource and compares it with the permission's organization.
            if (impliedPermission instanceof FolderOwnerPermission) {
                // Organization admins never imply folder owner
                return false;
            }

            // Stays null for permissions that are neither a resolved folder permission nor a group
            // admin permission, which leaves the outcome to Util.equals comparing null with the
            // permission's organization OID.
            String resourceOrganizationOID = null;
            // Organization admin implies access to folders of the
            // organization only if configured. exception:
            // FolderDeletePermission
            if (impliedPermission instanceof FolderPermission
                && (ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
                    .getValueBoolean(getController()) || impliedPermission instanceof FolderDeletePermission))
            {

                // Folder permissions look up the folder's settings; a folder without stored
                // settings leaves the organization null.
                FolderPermission fp = (FolderPermission) impliedPermission;
                FolderSettings foSettings = server.getDAOProvider()
                    .getFolderSettingsDAO()
                    .findByID(fp.getFolder().getId());
                if (foSettings != null) {
                    resourceOrganizationOID = foSettings.getOrganizationOID();
                }
            }

            // A GroupAdmin of this organization has administrative
            // rights for Groups of this organization
            if (impliedPermission instanceof GroupAdminPermission) {
                // An unknown group denies outright instead of comparing a null organization.
                GroupAdminPermission gp = (GroupAdminPermission) impliedPermission;
                Group group = server.getDAOProvider().getGroupDAO()
                    .findByID(gp.getGroupOID());
                if (group == null) {
                    return false;
                }
                resourceOrganizationOID = group.getOrganizationOID();
            }

            return Util.equals(resourceOrganizationOID,
                organizationPermission.getOrganizationOID());
        };
        // Marks the local node as a server; stop clears the flag again.
        getController().getMySelf().setServer(true);
    }

    /**
     * Sets started first so incoming account events are handled, clears every folder's per-member
     * caches, schedules a statistics recalculation, and schedules AccountCheckTask to run after
     * 300000 ms and then every ACCOUNT_CHECK_PERIOD.
     */
    public void start() {
        started = true;
        for (Folder folder : getController().getFolderRepository().getFolders(
            true))
        {
            for (Member member : folder.getMembersAsCollection()) {
                folder.clearNodeCache(member);
            }
            folder.getStatistic().scheduleCalculate();
        }
        accountCheckTaskFuture = getController().scheduleAndRepeat(
            new AccountCheckTask(), 5 * 60 * 1000L, ACCOUNT_CHECK_PERIOD);
    }

    /**
     * Unschedules the account check, makes event handling and the task return early, removes the
     * organization admin resolver and clears the server flag on the local node; the admin folder
     * implication set in init stays registered.
     */
    public void stop() {
        if (accountCheckTaskFuture != null) {
            getController().removeScheduled(accountCheckTaskFuture);
        }
        started = false;
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = null;
        getController().getMySelf().setServer(false);
    }

    /**
     * Nodes that are servers pass every check; other nodes need an active session, whose account
     * is then reloaded and checked through the AccountInfo overload.
     */
    @Override
    public boolean hasPermission(MemberInfo memberInfo, Permission permission) {
        ProfilingEntry pe = Profiling.start(getClass(), "hasPermission(MI)",
            permission.getClass().getSimpleName());
        Member m = memberInfo.getNode(getController(), true);
        if (m.isServer()) {
            // Servers always have permission to do anything
            return true;
        }

        Session s = sessionDAO.findByID(memberInfo.getId());
        if (s == null) {
            logFine("Permission denied (no session). Not logged in from "
                + memberInfo);
            return false;
        }

        if (!s.isActive()) {
            logFine("Permission denied (inactive). Not logged in from "
                + memberInfo);
            return false;
        }

        boolean hasPermission = hasPermission(s.getAccountInfo(), permission);
        Profiling.end(pe);
        return hasPermission;
    }

    /**
     * @param accountInfo
     * @param permission
     * @return
     */
    @Override
    public boolean hasPermission(AccountInfo accountInfo, Permission permission)
    {
        // A null AccountInfo, or an account not found by OID, reaches the Account overload as
        // null, where only the lenient defaults and folder default permissions can grant anything.
        Account account = accountInfo != null
            ? accountDAO.findByID(accountInfo.getOID())
            : null;
        return hasPermission(account, permission);
    }

    @Override
    public boolean hasPermission(Account account, Permission permission) {

        // Decides in three stages: the account's own permissions, then the strict or lenient
        // defaults, then, for folder permissions, the folder's default permission. Any exception
        // denies.
        Reject.ifNull(permission, "Permission is null");

        ProfilingEntry pe = Profiling.start(getClass(), "hasPermission(A)",
            permission.getClass().getSimpleName());

        try {
            boolean hasPermission;
            try {
                // A null account holds no permissions of its own.
                hasPermission = account != null
                    && account.hasPermission(permission);

                boolean strict = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                    .getValueBoolean(getController());
                // In strict mode an account with an invalid subscription is denied outright, even
                // for permissions it holds, and folder creation may be granted by the client
                // configuration. In lenient mode folder creation, transfer mode change, preference
                // change and folder removal are granted to anyone, even with a null account.
                if (strict) {

                    if (account != null
                        && !account.getOSSubscription().isValid())
                    {
                        return false;
                    }

                    if (account != null
                        && permission.equals(FolderCreatePermission.INSTANCE)
                        && !hasPermission)
                    {
                        // Check if client is properly configured
                        hasPermission = createFolderAllowedByConfig(account,
                            ServiceRegistry.getCurrentMember());
                    }
                } else {
                    // Allow some default permissions even when not logged in.
                    hasPermission = hasPermission
                        || permission.equals(FolderCreatePermission.INSTANCE)
                        || permission
                            .equals(ChangeTransferModePermission.INSTANCE)
                        || permission
                            .equals(ChangePreferencesPermission.INSTANCE)
                        || permission
                            .equals(FolderRemovePermission.INSTANCE);
                }

                if (hasPermission) {
                    if (isFiner()) {
                        logFiner((account != null
                            ? account.getUsername()
                            : "Default") + " has " + permission);
                    }
                    return true;
                }

                // Reached only without a grant so far; a folder permission may still be granted by
                // the folder's default permission.
                if (permission instanceof FolderPermission) {
                    FolderPermission fp = (FolderPermission) permission;
                    FolderInfo foInfo = fp.getFolder();
                    // If the account holds read on this folder it has explicit rights there, and
                    // those decide: the request is denied without consulting the default
                    // permission.
                    boolean hasFolderPermissionSet = account != null
                        && account.hasPermission(
                            FolderPermission.read(foInfo));
                    if (hasFolderPermissionSet) {
                        return false;
                    }
                    // Fall back to the default permission of the folder.

                    if (foInfo.isMetaFolder()) {
                        logFine("Checking default permission for meta folder. This should not happen "
                            + foInfo);
                    }

                    // The default comes from SecurityService and grants when it equals or implies
                    // the requested permission; a null default denies.
                    FolderPermission inheritedPermission = getDefaultPermission(
                        foInfo);
                    hasPermission = inheritedPermission != null
                        && (inheritedPermission.equals(permission)
                            || inheritedPermission.implies(permission));

                    if (hasPermission) {
                        if (isFiner()) {
                            String log = "Access granted (" + permission
                                + ") to " + account + ". Used default permission ("
                                + inheritedPermission + ")";
                            logFiner(log);
                        }
                    } else {
                        if (isInfo()) {
                            if (inheritedPermission != null) {
                                logFine("Access denied (" + permission
                                    + ") to " + account
                                    + ". Tried default permission ("
                                    + inheritedPermission + ")");
                            } else {
                                logFine("Access denied (" + permission
                                    + ") to " + account + ".");
                            }
                        }

                        // Denials on folders without an owner are traced once per folder: if no
                        // owner exists and the folder is stored in the cloud and not federated, it
                        // is added to NO_OWNER_FOLDERS and a warning with the running total is
                        // logged.
                        if (!NO_OWNER_FOLDERS.contains(foInfo)) {
                            Account owner = accountDAO.findFolderOwner(foInfo);
                            if (owner == null
                                && !folderSettingsDAO.isFederated(foInfo)
                                && folderSettingsDAO.isStoredInCloud(foInfo))
                            {
                                NO_OWNER_FOLDERS.add(foInfo);
                                logWarning(account + ": Access denied to folder without owner: "
                                    + foInfo.getName() + " / "
                                    + foInfo.getId() + " ("
                                    + NO_OWNER_FOLDERS.size() + " total).");
                            }
                        }
                    }
                }

                if (isFiner()) {
                    logFiner((account != null
                        ? account.getUsername()
                        : "Default") + " has " + (hasPermission ? "" : "NOT ")
                        + permission);
                }

                return hasPermission;
            } catch (Exception e) {
                logWarning("Exception while checking " + account + " "
                    + permission + ". " + e);
                logFine(e);
                return false;
            }
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * Finds all nodes where the account is logged in on.
     *
     * @param account
     * @return the collection of members (clients and servers) which are logged
     *         in from this account.
     */
    public Collection<Member> findSessionNodes(Account account) {
        // Reads the member infos linked to the account from the session table and converts each to
        // a Member via getNode(controller, true); an account without sessions gives an immutable
        // empty list.
        ProfilingEntry pe = Profiling.start();
        Reject.ifNull(account, "Account is null");
        Collection<MemberInfo> nodeInfos = sessionDAO
            .findMembersByAccount(account.createInfo());
        if (nodeInfos.isEmpty()) {
            return Collections.emptyList();
        }

        Collection<Member> nodes = new ArrayList<Member>(nodeInfos.size());
        for (MemberInfo nodeInfo : nodeInfos) {
            Member node = nodeInfo.getNode(getController(), true);
            nodes.add(node);
        }

        if (isFiner()) {
            logFiner(account + " is logged in from " + nodes.size()
                + " computers: " + nodes);
        }
        Profiling.end(pe);
        return nodes;

    }

    public Account getSessionAccount(Member node) {
        // Cluster servers act with the system account. Other nodes map to the account whose OID
        // sessionDAO.getMemberNodeId returns for the node, or to null when the node is unlinked or
        // the account no longer exists.
        if (node.isServer()
            && Server.getInstance(getController()).getClusterManager()
                .isServerOfCluster(node))
        {
            return systemAccount;
        }
        ProfilingEntry pe = Profiling.start();
        String accountOID = sessionDAO.getMemberNodeId(node
            .getInfo());
        if (accountOID == null) {
            Profiling.end(pe);
            return null;
        }
        Account a = accountDAO.findByID(accountOID);
        Profiling.end(pe);
        return a;
    }

    /**
     * @return the system account. This has administrative permissions to do all
     *         system tasks.
     */
    public Account getSystemAccount() {
        return systemAccount;
    }

    /**
     * Uses the current ServiceRegistry soruce context to find the current
     * session associated with the source node.
     *
     * @param controller
     * @return the current active account in this soruce context.
     */
    @Nullable
    public static Account getContextSessionAccount(
        @NotNull Controller controller)
    {
        // The web session takes precedence over the calling member; with neither present the
        // result is null.
        if (WebSession.get() != null) {
            return WebSession.get();
        }
        Member node = ServiceRegistry.getCurrentMember();
        if (node == null) {
            return null;
        }
        return SecurityManagerServer.getInstance(controller)
            .getSessionAccount(node);
    }

    /**
     * @param controller
     * @return true if the current node or weboboject has an active session
     *         account.
     */
    public static boolean hasContextSessionActive(Controller controller) {
        // A web session, if set, decides alone by its validity; otherwise any server member counts
        // as active and clients need a session entry.
        Reject.ifNull(controller, "Controller");
        if (WebSession.get() != null) {
            return WebSession.get() != null && WebSession.get().isValid();
        }

        Member node = ServiceRegistry.getCurrentMember();
        if (node == null) {
            return false;
        }
        if (node.isServer()) {
            return true;
        }
        SessionDAO dao = DAOProvider.getInstance(controller).getSessionDAO();
        return dao.getMemberNodeId(node.getInfo()) != null;
    }

    /**
     * Request to store session entry and account info with this node.
     */
    private void createSession(Member node, Account account) {
        // Links the node's MemberInfo to the account; removeSession deletes this link again and is
        // used by logout, failed logins and account state changes.
        sessionDAO.linkMemberToAccount(node.getInfo(), account.createInfo());
    }

    private void removeSession(Member node) {
        sessionDAO.deleteMember(node.getInfo());
    }

    private void delayLoginIfNeeded(Member node, Account account) {
        ProfilingEntry pe = Profiling.start();
        // Only node logins with a known last login date are throttled; web logins never sleep
        // here.
        if (account.getLastLoginDate() != null && node != null) {
            long lastLoginAgo = System.currentTimeMillis()
                - account.getLastLoginDate().getTime();
            // Example: a last login 400 ms ago is below LOGIN_THROTTLE_CHECK_MS, so the thread
            // sleeps 2000 ms; an interrupt ends the sleep early and the login continues.
            if (lastLoginAgo < LOGIN_THROTTLE_CHECK_MS) {
                // Briefly delay repeated logins from a node
                if (isFine()) {
                    logFine("Last login of "
                        + account.getUsername()
                        + " from "
                        + node.getNick()
                        + " was just "
                        + (lastLoginAgo / 1000)
                        + "s ago. Delaying login by " + (2000 / 1000) + "s");
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // Ok, here we go
                }
            }
        }
        Profiling.end(pe);
    }

    /**
     * Gets the Auth pipe. Tries configured pipe elements in order till one
     * matches. see {@link ConfigurationServerEntry#AUTHENTICATOR_CHAIN}
     *
     * @return the authenticator.
     */
    private Authenticator getAuthenticator() {

        // Order of precedence: a configured authenticator chain that reports OK, then RADIUS when
        // a server is set, then the database authenticators. A chain that is configured but not OK
        // falls through to the next options.
        if (StringUtils.isNotBlank(
            ConfigurationServerEntry.AUTHENTICATOR_CHAIN
                .getValue(getController())))
        {
            AuthenticatorChain authChain = new AuthenticatorChain(
                getController());
            if (authChain.isOK()) {
                return authChain;
            }
        }

        if (StringUtils
            .isNotBlank(
                ConfigurationServerEntry.RADIUS_SERVER
                    .getValue(getController())))
        {
            return new RadiusAuthenticator(getController());
        }

        // Go DAO
        // If configured, this Authenticator also allows logins WITHOUT
        // password.
        if (ConfigurationEntry.SERVER_CONNECT_NO_PASSWORD_ALLOWED
            .getValueBoolean(getController()))
        {
            // With SERVER_CONNECT_NO_PASSWORD_ALLOWED the DAO authenticator also accepts logins
            // without a password; otherwise accounts are checked against their stored password
            // hash.
            return new AccountNoPasswordDAOAuthenticator(getController(),
                accountDAO);
        } else {
            // Just PwHash
            return new AccountDAOAuthenticator(accountDAO);
        }
    }

    private FolderPermission getDefaultPermission(FolderInfo foInfo) {
        // Fetches SecurityService from the registry on each call; hasPermission uses it as the
        // fallback for folder permissions.
        return ServiceRegistry.getService(
            getController(), SecurityService.class)
            .getDefaultPermission(foInfo);
    }

    private String logWebInfo() {
        // Suffix for log lines that names the remote address and URI of the current web request,
        // and adds nothing outside web requests.
        if (WebSession.getHttpRequest() != null) {
            return " from " + WebSession.getHttpRequest().getRemoteAddr()
                + " to uri " + WebSession.getHttpRequest().getRequestURI();
        } else {
            return "";
        }
    }

    /**
     * Logs one tab-separated line of username, method and source, then records a login history
     * entry unless the method is LOGIN_AS. A given username is preferred over the account's, so
     * the log shows the name used at login, such as an e-mail.
     */
    public void logAuthentication(Account account, String username, String by) {
        String msg = "Successfully authenticated:\t";
        if (username == null) {
            msg += account.getUsername();
        } else {
            msg += username;
        }
        msg += "\t";
        msg += "by:\t";
        // An explicit method such as TOKEN or SAML wins; otherwise the account's auth source is
        // named, and an account matching none leaves the field empty.
        if (by != null) {
            msg += by;
        } else if (account.authByDatabase()) {
            msg += "DATABASE";
        } else if (account.authByLDAP()) {
            msg += "LDAP";
        } else if (account.authByShibboleth()) {
            msg += "SAML";
        } else if (account.authByRADIUS()) {
            msg += "RADIUS";
        }
        msg += "\t";
        msg += "from:\t";

        try {
            Member node = ServiceRegistry.getCurrentMember();
            HttpServletRequest request = WebSession.getHttpRequest();
            // A web request classifies the client as Android, Mobile, WebDAV, Federation or Web,
            // in that order. The bracket then holds the app version and OS for Android, followed
            // by the serviceURL header if present, otherwise the remote address.
            if (request != null) {
                String remoteVersion = "";
                String serviceURL = request.getHeader("serviceURL");
                if (HTTPUtils.isAndroid(request)) {
                    msg += "Android";
                    if (request.getHeader("App-Version") != null) {
                        remoteVersion = request.getHeader("App-Version") + "/";
                    }
                    String androidOS = HTTPUtils.getAndroidOperatingSystem(request);
                    if (androidOS != null) {
                        remoteVersion += androidOS + "/";
                    }
                } else if (HTTPUtils.isMobile(request)) {
                    msg += "Mobile";
                } else if (request.getRequestURI() != null
                    && request.getRequestURI().startsWith("/webdav"))
                {
                    msg += "WebDAV";
                } else if (serviceURL != null) {
                    msg += "Federation";
                } else {
                    msg += "Web";
                }
                if (serviceURL != null) {
                    msg += "(" + remoteVersion + serviceURL + ")";
                } else {
                    msg += "(" + remoteVersion + request.getRemoteAddr() + ")";
                }
            } else if (node == null) {
                // With neither a web request nor a member, the StackDump thrown here is caught
                // below, so the line ends with unknown and the stack is logged as a warning.
                throw new StackDump("web or client access");
            } else {
                String remoteVersion = "";
                Identity identity = node.getIdentity();
                if (identity != null) {
                    remoteVersion = "/" + identity.getProgramVersion();
                    if (identity.getOperatingSystem() != null) {
                        remoteVersion += "/" + identity.getOperatingSystem();
                    }
                }

                // Nodes connected through a D2DSocketConnectionHandler are logged as iOS with nick
                // and version; all others as Server or Client with nick, version and reconnect
                // address.
                if (node.getPeer() instanceof D2DSocketConnectionHandler) {
                    msg += "iOS";
                    msg += "(" + node.getNick() + remoteVersion + ")";
                } else {
                    String remoteAddress = "";
                    if (node.getReconnectAddress() != null
                        && node.getReconnectAddress().getAddress() != null)
                    {
                        remoteAddress = "/"
                            + node.getReconnectAddress().getAddress()
                                .getHostAddress();
                    }
                    if (node.isServer() || node.isSupernode()) {
                        msg += "Server";
                    } else {
                        msg += "Client";
                    }
                    msg += "(" + node.getNick() + remoteVersion + remoteAddress
                        + ")";
                }
            }
        } catch (Exception e) {
            msg += "unknown " + e.getMessage();
            logWarning(e.toString(), e);
        }
        logInfo(msg);
        // LOGIN_AS logins are logged but not added to the login history.
        if (!"LOGIN_AS".equals(by)) {
            recordLoginHistory(account, by, true);
        }
    }

    /**
     * Records a login history entry. It is built on the calling thread (request headers and the
     * current member are only there); the geo lookup and the store run on the thread pool.
     */
    private void recordLoginHistory(Account account, String authMethod, boolean success) {
        // Disabled when LOGIN_HISTORY_KEEP_HOURS is unset or not positive. The geo lookup and the
        // store run on the thread pool. Failures while building or storing the entry are logged
        // and never reach the login.
        Integer keepHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS
            .getValueInt(getController());
        if (keepHours == null || keepHours <= 0) {
            return;
        }
        try {
            LoginHistory history = new LoginHistory(account.createInfo());
            Member client = ServiceRegistry.getCurrentMember();
            HttpServletRequest request = WebSession.getHttpRequest();
            String ipAddress = null;
            String userAgent = null;
            ClientPlatform platform = null;

            if (client != null) {
                // Member logins count as iOS for D2D peers and as desktop otherwise; iOS takes the
                // peer's remote address and the others take the reconnect address.
                if (client.getPeer() instanceof D2DSocketConnectionHandler) {
                    platform = ClientPlatform.IOS;
                } else {
                    platform = ClientPlatform.DESKTOP;
                }
                history.withNodeInfo(client.getInfo());
                // The entry refers to the device: its row is written before the entry (below, in
                // the background) and before the account that logs in from it (after this).
                DAOProvider.getInstance(getController()).getMemberInfoDAO()
                    .store(client.getInfo());
                if (platform == ClientPlatform.IOS && client.getPeer() != null
                    && client.getPeer().getRemoteAddress() != null
                    && client.getPeer().getRemoteAddress().getAddress() != null)
                {
                    ipAddress = client.getPeer().getRemoteAddress().getAddress()
                        .getHostAddress();
                } else if (client.getReconnectAddress() != null
                    && client.getReconnectAddress().getAddress() != null)
                {
                    ipAddress = client.getReconnectAddress().getAddress().getHostAddress();
                }
                Identity identity = client.getIdentity();
                if (identity != null) {
                    String os = identity.getOperatingSystem();
                    String version = identity.getProgramVersion();
                    // A missing OS for iOS is filled in as iOS; without an identity, only iOS
                    // nodes get device info.
                    if (platform == ClientPlatform.IOS) {
                        if (StringUtils.isBlank(os)) {
                            os = "iOS";
                        }
                        history.withDeviceInfo(DeviceType.MOBILE, os, version);
                    } else {
                        history.withDeviceInfo(DeviceType.DESKTOP, os, version);
                    }
                } else if (platform == ClientPlatform.IOS) {
                    history.withDeviceInfo(DeviceType.MOBILE, "iOS", null);
                }
            } else if (request != null) {
                // Web requests take IP and user agent via ClientRequests; the checks run in the
                // order Android app, iOS browser, mobile browser, WebDAV path, federation header,
                // then API path or plain web.
                ipAddress = ClientRequests.getClientIp(request);
                userAgent = ClientRequests.getUserAgent(request);
                String clientHints = request.getHeader("Sec-CH-UA");
                String serviceURL = request.getHeader("serviceURL");
                if (ClientRequests.isAndroidAppRequest(request)) {
                    platform = ClientPlatform.ANDROID;
                    history.withDeviceInfo(DeviceType.MOBILE,
                        ClientRequests.getAndroidUserAgentToken(request),
                        ClientRequests.getAppVersion(request));
                } else if (ClientRequests.isIosBrowser(request)) {
                    platform = ClientPlatform.IOS;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints,
                        userAgent);
                    // An iOS user agent containing iPad is recorded as a tablet, and any other iOS
                    // browser as a mobile device.
                    history.withDeviceInfo(userAgent != null && userAgent.contains("iPad")
                        ? DeviceType.TABLET : DeviceType.MOBILE,
                        ua.getOs() != null ? ua.getOs() : "iOS", ua.getVersion());
                } else if (ClientRequests.isMobileBrowser(request)) {
                    platform = ClientPlatform.WEB;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints,
                        userAgent);
                    history.withDeviceInfo(ua.getDeviceType(), ua.getOs(), ua.getVersion());
                } else if (request.getRequestURI() != null
                    && request.getRequestURI().startsWith("/webdav"))
                {
                    platform = ClientPlatform.WEBDAV;
                    history.withDeviceInfo(DeviceType.DESKTOP, null, null);
                } else if (serviceURL != null) {
                    platform = ClientPlatform.FEDERATION;
                    history.withDeviceInfo(DeviceType.DESKTOP, null, null);
                } else {
                    platform = request.getRequestURI() != null
                        && request.getRequestURI().startsWith("/api")
                        ? ClientPlatform.API : ClientPlatform.WEB;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints,
                        userAgent);
                    history.withDeviceInfo(ua.getDeviceType(), ua.getOs(), ua.getVersion());
                }
            }
            history.withIpAddress(ipAddress);
            history.withUserAgent(userAgent);
            history.withPlatform(platform);
            // Same fallback as in logAuthentication when no method was passed; an account with no
            // recognised source leaves it null.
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

            // Copied to final locals for the background lambda.
            final String ip = ipAddress;
            final ClientPlatform finalPlatform = platform;
            getController().getThreadPool().execute(() -> {
                try {
                    // The geo lookup only runs for a known IP with WEB_GEO_IP enabled; a failed
                    // lookup is logged at finer level and the entry is still stored without geo
                    // data.
                    if (ip != null
                        && ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController()))
                    {
                        GeoIpLookup geoIP = new GeoIpLookup(ip);
                        if (geoIP.query()) {
                            history.withGeoInfo(geoIP.getCountryCode(), geoIP.getCountry(),
                                geoIP.getCity(), parseCoordinate(geoIP.getLatitude()),
                                parseCoordinate(geoIP.getLongitude()));
                        }
                    }
                } catch (Exception e) {
                    logFiner("GeoIP lookup failed for " + ip + ": " + e.getMessage());
                }
                try {
                    // Desktop logins are deduplicated: if the account already has an entry newer
                    // than DUPLICATE_LOGIN_WINDOW_MILLIS, this one is dropped. Other platforms
                    // skip this check.
                    LoginHistoryDAO loginHistoryDAO = DAOProvider.getInstance(getController())
                        .getLoginHistoryDAO();
                    // Repeated desktop logins of an account within the window give one entry
                    if (finalPlatform == ClientPlatform.DESKTOP && loginHistoryDAO
                        .countLoginHistory(account.getOID(), new Date(System
                            .currentTimeMillis() - DUPLICATE_LOGIN_WINDOW_MILLIS), null) > 0)
                    {
                        logFine("Skipping duplicate login history for "
                            + account.getUsername());
                        return;
                    }
                    loginHistoryDAO.store(history);
                } catch (Exception e) {
                    logWarning("Failed to store login history: " + e.getMessage());
                }
            });
        } catch (Exception e) {
            logWarning("Failed to create login history entry: " + e.getMessage());
        }
    }

    private Double parseCoordinate(String value) {
        // Missing or non-numeric coordinates become null instead of failing the whole history
        // entry.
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
     * Installs the admin account from the config or, on an empty database,
     * with the default credentials.
     */
    private Account installAdminAccount() {
        // Installs an admin when both credentials are configured or the database is empty;
        // otherwise it returns null and leaves accounts untouched. On an empty database without a
        // configured username, the default constants are used for both fields.
        boolean emptyDatabase = accountDAO.countAccounts() == 0;
        String masterUsername = ConfigurationServerEntry.WEBINTERFACE_USERNAME
            .getValue(getController());
        String masterPassword = ConfigurationServerEntry.WEBINTERFACE_PASSWORD
            .getValue(getController());
        // Load admin user from config
        if ((!StringUtils.isBlank(masterUsername) && !StringUtils
            .isBlank(masterPassword)) || emptyDatabase)
        {
            // In the case of an empty database and/or blank config we set
            // the admin user and password.
            if (StringUtils.isBlank(masterUsername)) {
                masterUsername = DEFAULT_ADMIN_USERNAME;
                masterPassword = DEFAULT_ADMIN_PASSWORD;
            }
            return installAdminAccount(masterUsername, masterPassword);
        }
        return null;
    }

    /**
     * Installs the admin account with the default username and password.
     */
    public Account installDefaultAdminAccount() {
        // Replaces an existing account of that name and every other system admin, whatever the
        // configuration says.
        return installAdminAccount(DEFAULT_ADMIN_USERNAME,
            DEFAULT_ADMIN_PASSWORD);
    }

    private Account installAdminAccount(String username, String password) {
        // The username is trimmed before it is compared with existing accounts and stored; the
        // password is used as given.
        username = username.trim();

        logWarning("Installing admin account '" + username
            + "'. Resetting password.");

        // Delete old account and other system admins if present
        for (Account account : accountDAO.getAccounts()) {
            // Walks all accounts and deletes the one with the same username, plus every other
            // account holding both AdminPermission and SystemSettingsPermission, so the new
            // account ends up as the only system admin.
            if (account.getUsername().equals(username)) {
                accountDAO.delete(account);
            } else if (account.hasPermission(AdminPermission.INSTANCE)
                && account.hasPermission(SystemSettingsPermission.INSTANCE))
            {
                accountDAO.delete(account);
            }
        }
        Account admin = AccountFactory.createAccountWithLanguage(
            getController());
        admin.setUsername(username);
        admin.setPasswordSalted(password);
        admin.setServer(serverInfo);
        admin.getOSSubscription().setStorageSizeUnlimited();
        admin.setActivationDate(new Date());

        Integer devices = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
            .getValueInt(getController());
        // trial is true when REGISTER_ACCOUNT_LICENSE_MB is positive, and the third setAutoRenew
        // argument receives its negation.
        boolean trial = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB
            .getValueInt(getController()) > 0;
        admin.setAutoRenew(devices, null, !trial);

        admin.grant(AdminPermission.INSTANCE);
        admin.grant(SystemSettingsPermission.INSTANCE);
        accountDAO.store(admin);

        // Remove credentials from config file
        ConfigurationServerEntry.WEBINTERFACE_USERNAME.removeValue(getController());
        // The configured credentials are removed and the config is saved, so the next startup does
        // not reinstall the admin unless the database is empty.
        ConfigurationServerEntry.WEBINTERFACE_PASSWORD.removeValue(getController());
        getController().saveConfig();

        return admin;
    }

    /**
     * Periodic check of the accounts hosted on this server in batches, followed by one pass over
     * accounts assigned to no server. It runs as the system account via WebSession, and the
     * running flag keeps overlapping executions out.
     */
    private class AccountCheckTask extends TimerTask {

        private AtomicBoolean running = new AtomicBoolean(false);

        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (!ConfigurationServerEntry.ACCOUNT_CHECKS_ENABLED
                .getValueBoolean(getController()))
            {
                return;
            }
            if (running.get()) {
                return;
            }
            if (!started) {
                return;
            }
            // compareAndSet is the step that claims the run atomically; the earlier running and
            // started checks only return early in common cases.
            if (!running.compareAndSet(false, true)) {
                return;
            }
            long start = System.currentTimeMillis();
            int nAccounts = 0;
            logInfo("Starting to check accounts");
            ProfilingEntry pe = Profiling.start(getClass(), "checkAccounts");
            try {
                // AccountService calls below run under the system account through this web
                // session, which the finally block destroys.
                WebSession.set(systemAccount, false);
                final AccountService accountService = ServiceRegistry
                    .getService(getController(), AccountService.class);
                // Batches of 25 with the offset advancing by 25, and after each batch the thread
                // sleeps 100 * 25 = 2500 ms. Example: 60 hosted accounts take three batches (25,
                // 25, 10), and a fourth, empty query ends the loop.
                int maxResults = 25;
                int offset = 0;
                Collection<Account> accounts;
                while (!(accounts = accountDAO.findHostedOn(
                    getController().getMySelf().getId(), offset, maxResults))
                    .isEmpty())
                {
                    // A stop during the run ends it; a return inside try still runs finally, which
                    // resets running.
                    if (!started) {
                        return;
                    }
                    if (isFine()) {
                        logFine("Checking accounts hosted on this server ("
                            + accounts.size() + ")");
                    }

                    nAccounts += accounts.size();
                    offset += maxResults;

                    accountService.checkAccounts(accounts);

                    try {
                        // Pause between batches
                        Thread.sleep(100 * maxResults);
                    } catch (InterruptedException e) {
                        // An interrupt ends the run without the pass over unassigned accounts.
                        return;
                    }
                }
                // Accounts without a server are fetched in one query with a limit of -1, and the
                // list is logged in full only below 100 entries.
                accounts = accountDAO.findHostedOn(null, 0, -1);
                if (!accounts.isEmpty()) {
                    logWarning("Found " + accounts.size()
                        + " accounts that are not assigned to any server: "
                        + (accounts.size() < 100 ? accounts.toString() : "..."));
                    nAccounts += accounts.size();
                    accountService.checkAccounts(accounts);
                }
            } finally {
                WebSession.destroy();
                long took = System.currentTimeMillis() - start;
                logInfo("Checked " + nAccounts + " accounts. Took " + took
                    + "ms");
                Profiling.end(pe);
                running.set(false);
            }
        }
    }

    /**
     * Checks if the client configuration served by this server allows the
     * account to create folders, i.e. contains backup folders.
     *
     * @param account
     * @param node
     * @return true if creation of the folder is allowed in this case.
     */
    private boolean createFolderAllowedByConfig(Account account, Member node) {
        // In strict mode, grants folder creation only for a node logged in as this account whose
        // client config URL lies under this server's client_deployment URL and names a stored
        // Config with backup folders.
        if (node == null) {
            // Strict call on server
            return false;
        }
        Reject.ifNull(account, "Account");

        if (node.getAccountInfo() == null) {
            logWarning("Not logged in at " + node.getNick()
                + ". Disallowing to create folders");
            return false;
        }

        // The node's logged-in account must have the same OID; a mismatch is logged and denies.
        if (!node.getAccountInfo().getOID().equals(account.getOID())) {
            logWarning("Login mismatch at " + node.getNick()
                + ". Disallowing to create folders for "
                + node.getAccountInfo() + ", " + account.getUsername() + ")");
            return false;
        }
        Identity identity = node.getIdentity();
        if (identity == null || StringUtils.isBlank(identity.getConfigURL())) {
            return false;
        }
        String configURL = identity.getConfigURL();
        String baseURL = WebInterfaceJetty.getURL(getController(),
            "client_deployment");
        // The config URL must contain this server's client_deployment URL; a blank base URL
        // denies.
        if (StringUtils.isBlank(baseURL) || !configURL.contains(baseURL)) {
            logWarning("Config of client not from this server: " + configURL);
            return false;
        }

        // The config id is what remains after removing the base URL and a leading slash, so the
        // base URL followed by /office yields office.
        String configName = configURL.replace(baseURL, "");
        if (configName.startsWith("/")) {
            configName = configName.substring(1);
        }
        Config config = configDAO.findByID(configName);
        if (config == null) {
            logWarning("Config of client not found on server: " + configName);
            return false;
        }
        // A found config permits folder creation only when it contains backup folders.
        return config.containsBackupFolders();
    }

    /**
     * Fires a node account changed event.
     *
     * @param node
     *            the node that changed.
     */
    protected void fireNodeAccountStateChanged(Member node) {
        // Sent through the listener proxy to all registered SecurityManagerListeners;
        // nodeAccountStateChanged calls this as its last step.
        listners.nodeAccountStateChanged(new SecurityManagerEvent(node));
    }

    @Override
    public void addListener(SecurityManagerListener listner) {
        // Listeners added here receive the events fired by fireNodeAccountStateChanged.
        ListenerSupportFactory.addListener(listners, listner);
    }

    @Override
    public void removeListener(SecurityManagerListener listener) {
        ListenerSupportFactory.removeListener(listners, listener);
    }

}
