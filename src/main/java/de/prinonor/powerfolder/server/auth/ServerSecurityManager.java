/*
 * Authenticates server logins in three ways: by token, by user name with a credential, or after a
 * SAML login. It then runs the shared post-login work in onLoginSuccess. Each path checks the app
 * version, resolves or verifies the account, applies the admin and subscription checks and logs
 * the login. onLoginSuccess then links the node to a session, applies the profile and schedules
 * background tasks. Sessions in the session store, keyed by node, drive findAccount, hasPermission
 * for nodes and the handling of node state changes. init installs the permission helpers and the
 * admin account, start enables the periodic account check, and stop undoes both; admin web logins
 * are limited to IP ranges that are parsed and cached in static state.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.Member;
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
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.security.AbstractSecurityManager;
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
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.SecurityManagerEvent;
import de.prinonor.powerfolder.security.SecurityManagerListener;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.account.FederatedAccountMerger;
import de.prinonor.powerfolder.server.account.SyncEnforcer;
import de.prinonor.powerfolder.server.account.UsageUpdater;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.ClientPlatform;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.DeviceType;
import de.prinonor.powerfolder.server.archive2.GeoIpLookup;
import de.prinonor.powerfolder.server.archive2.UserAgentParser;
import de.prinonor.powerfolder.server.auth.saml.Authenticator;
import de.prinonor.powerfolder.server.auth.saml.AuthenticatorChain;
import de.prinonor.powerfolder.server.auth.saml.DatabaseAuthenticator;
import de.prinonor.powerfolder.server.auth.saml.LdapAccountLoader;
import de.prinonor.powerfolder.server.auth.saml.LdapSearch;
import de.prinonor.powerfolder.server.auth.saml.NoPasswordAuthenticator;
import de.prinonor.powerfolder.server.auth.saml.RadiusAuthenticator;
import de.prinonor.powerfolder.server.clientserver.ReferralService;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.crm.CrmAccount;
import de.prinonor.powerfolder.server.crm.CrmConnector;
import de.prinonor.powerfolder.server.database.ConfigStore;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.FolderSettingsDAO;
import de.prinonor.powerfolder.server.database.ServerAccountStore;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.SessionLookup;
import de.prinonor.powerfolder.server.web.mfa.MfaPolicy;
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
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.LongSupplier;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Security manager for the server.
 */
public class ServerSecurityManager extends AbstractSecurityManager {

    /**
     * Used by the static parseRanges, which cannot reach the instance logging helpers.
     */
    private static final Logger log = Logger.getLogger(ServerSecurityManager.class
        .getName());

    /**
     * Malformed admin-login range strings already warned about. Each is reported
     * once, bounded so the set cannot grow without limit on a hand-edited
     * setting.
     */
    private static final Set<String> warnedRanges = ConcurrentHashMap.newKeySet();

    // Minimum time between two logins of the same account.
    public static final long minLoginIntervalMillis = 2500L;

    /**
     * Time window within which a duplicate desktop login history entry for the
     * same account is skipped.
     */
    public static final long duplicateLoginWindowMillis = 60000L;

    /**
     * The admin user name
     */
    public static final String ADMIN_USERNAME = "admin";

    /**
     * The admin pwd.
     */
    public static final String DEFAULT_ADMIN_PASSWORD = "password";

    /**
     * Period of the account check task: 3 hours in milliseconds
     */
    private static final long ACCOUNT_CHECK_PERIOD_MILLIS = 3 * 3600 * 1000;

    /**
     * Dispatch proxy built by ListenerSupportFactory. fireAccountStateChanged calls it, and
     * addListener and removeListener register listeners through the factory.
     */
    private SecurityManagerListener listeners;
    private AccountDAO accountStore;
    /**
     * Set by start and cleared by stop. It is read from the timer thread by AccountCheckTask and
     * by nodeAccountStateChanged, hence volatile.
     */
    private volatile boolean started;
    private ServerInfo serverInfo;
    private SessionDAO sessionStore;
    private ServerAccountStore serverAccountStore;
    private TokenDAO tokenStore;
    private FolderSettingsDAO folderSettingsStore;
    /**
     * Anonymous account holding admin and all-folders-admin permissions with unlimited storage;
     * findAccount returns it for server nodes that the server balancer knows as members.
     */
    private Account systemAccount;

    /**
     * Wraps credential checks for char[] credentials only. Its per-account and per-IP limits are
     * read from the configuration through suppliers on each use, so changed settings apply without
     * a restart.
     */
    private final LoginThrottle loginThrottle;
    // Time source of the login throttle.
    volatile LongSupplier clock = System::currentTimeMillis;

    /**
     * Static, so shared by all instances. Folders are only added here, which makes the owner-less
     * folder warning in hasPermission appear once per folder for the life of the process.
     */
    private static Set<FolderInfo> foldersWithoutOwner = ConcurrentHashMap.newKeySet();

    private ServerContext server;

    /**
     * Kept so stop can remove the repeating account check scheduled by start.
     */
    private ScheduledFuture<?> accountCheckFuture;

    /**
     * Last time (ms) a server-admin login on each account was not protected by
     * two-factor authentication (see {@link #warnAdminWithoutMfa(Account,
     * String)}). Keyed by account id, then value is the epoch millis of the last
     * warning emitted. Used to rate-limit that warning to once per hour per
     * account.
     */
    private final Map<String, Long> lastAdminWarning = new ConcurrentHashMap<>();

    /** Do not repeat the no-MFA admin-login warning for an account within one hour. */
    private static final long ADMIN_WARNING_INTERVAL_MILLIS = 60 * 60 * 1000L;

    /**
     * Ids of nodes whose current login was authenticated by token.
     */
    private final Set<String> loggingInNodeIds = ConcurrentHashMap.newKeySet();

    /**
     * Set once the warning about an admin web login from loopback has been
     * logged.
     */
    private static final AtomicBoolean loopbackWarned = new AtomicBoolean();

    /**
     * Parsed {@link AddressRange} lists, cached on the raw setting string.
     */
    private static volatile RangeCache cachedRanges = new RangeCache("", Collections.emptyList());

    /** Loopback as an IPv4 address. */
    private static final Inet4Address loopbackIpv4 = loopbackIpv4();

    /**
     * All stores come from the server context's DAO provider. configStore is declared below the
     * constructor but is also assigned here.
     */
    public ServerSecurityManager(Controller controller, ServerContext serverContext) {
        super(controller);
        Reject.ifNull(serverContext, "Server");
        this.serverInfo = serverContext.getServerInfo();
        this.accountStore = serverContext.getDAOProvider().getAccountDAO();
        this.sessionStore = serverContext.getDAOProvider().getSessionDAO();
        this.serverAccountStore = serverContext.getDAOProvider().getServerAccountStore();
        this.configStore = serverContext.getDAOProvider().getConfigDAO();
        this.tokenStore = serverContext.getDAOProvider().getTokenDAO();
        this.folderSettingsStore = serverContext.getDAOProvider().getFolderSettingsDAO();
        this.server = serverContext;
        // The clock is wrapped in a lambda rather than passed directly, so a later replacement of
        // the clock field is still seen by the throttle.
        this.loginThrottle = new LoginThrottle(
            () -> ConfigurationServerEntry.SECURITY_LOGIN_THROTTLE_ACCOUNT.getValueInt(controller),
            () -> ConfigurationServerEntry.SECURITY_LOGIN_THROTTLE_IP.getValueInt(controller),
            () -> clock.getAsLong());
        this.listeners = ListenerSupportFactory
            .createListenerSupport(SecurityManagerListener.class);
        // Support everything.
        this.systemAccount = new AnonymousAccount();
        // SYSTEM is only a display name; the grants below give this in-memory account full access
        // to every folder.
        systemAccount.setUsername("SYSTEM");
        systemAccount.grant(AdminPermission.INSTANCE);
        systemAccount.grant(AllFoldersAdminPermission.INSTANCE);
        systemAccount.getOSSubscription().setStorageSizeUnlimited();
        // The authenticator is rebuilt from the configuration on every call, so the one logged
        // here reflects the settings at construction time only.
        createAuthenticator();
        if (isInfo()) {
            logInfo("Using auth " + createAuthenticator());
        }
    }

    private ConfigStore configStore;

    /**
     * Returns null when the controller runs a different kind of security manager, so static
     * callers must handle a null result.
     */
    public static ServerSecurityManager forController(Controller controller) {
        Reject.ifNull(controller, "Controller");
        de.prinonor.powerfolder.security.SecurityManager securityManager = controller.getSecurityManager();
        if (!(securityManager instanceof ServerSecurityManager)) {
            return null;
        }
        return (ServerSecurityManager) securityManager;
    }

    /**
     * Authentication via token. Does not involve user/pw combination
     * 
     * @param token
     * @return the account of the logged in account, or null. If
     *         authentication failed an exception may be thrown
     */
    @Override
    public Account authenticate(String token) {
        ProfilingEntry pe = Profiling.start();

        // A blank or expired token yields null without an exception, unlike a token that is
        // well-formed but unknown, which throws below.
        if (StringUtils.isBlank(token)) {
            return null;
        }

        if (Token.isExpired(token)) {
            // Token has expired
            return null;
        }

        // Runs before the try block, so a too-old Android app fails with a SecurityException
        // without ending any node session.
        checkAppVersion();

        // Null for web requests. In that case the token must not be bound to a node, because
        // resolveAccount then compares the binding against null.
        Member member = ServiceRegistry.getCurrentMember();
        try {
            MemberInfo nodeInfo = member != null ? member.getInfo() : null;
            Account account = resolveAccount(token, nodeInfo);

            // The checks run in a fixed order. No account gives AuthenticationFailedException, an
            // invalid subscription gives AccountExpiredException, and a missing activation date
            // gives AccountNotActiveException.
            if (account == null) {
                // Authentication via token failed.
                throw new AuthenticationFailedException(
                    "Authentication failed. Please re-login");
            } else if (!account.getOSSubscription().isValid()) {
                // Subscription expired.
                throw new AccountExpiredException(account);
            } else if (account.getActivationDate() == null) {
                // Account not activated.
                throw new AccountNotActiveException();
            }

            // Passes false for shibboleth, so a desktop admin may pass when client admin logins
            // are enabled by configuration.
            checkAdminLogin(account, false);
            checkSubscriptionValidity(account);
            logAuthentication(account, null, "TOKEN");
            warnAdminWithoutMfa(account, "token");

            // Authentication was succesfull. Proceed with login on the
            // computer.
            onLoginSuccess(account, member);
            // Added after onLoginSuccess, because that method removes the node id from the set;
            // isLoggedIn therefore reports true only for token-authenticated nodes.
            if (member != null) {
                loggingInNodeIds.add(member.getId());
            } else {
                // Web logins have no node id, so the token login is recorded on the current
                // request instead.
                AuthSupport.markTokenAuthenticated(AuthSupport.getCurrentRequest());
            }
            return account;
        } catch (Exception e) {
            // End Session
            if (member != null) {
                // Any failure drops the node's session link, so a half-finished login leaves no
                // account attached to the node.
                endSession(member);
            }
            
            // Authentication failures are logged at fine level and other security errors as
            // warnings, and both are rethrown; runtime and checked exceptions are logged and
            // turned into a null result.
            if (e instanceof AuthenticationFailedException) {
                AuthenticationFailedException afe = (AuthenticationFailedException) e;
                logFine("Unable to authenticate user by token. "
                        + afe.getMessage() + describeRequest());
                throw afe;
            } else if (e instanceof SecurityException) {
                SecurityException se = (SecurityException) e;
                logWarning("Unable to authenticate user by token. "
                    + se.getMessage() + describeRequest());
                throw se;
            } else if (e instanceof RuntimeException) {
                logSevere("RuntimeException while authenticate user by token. "
                    + e.getMessage() + describeRequest(), e);
                return null;
            } else {
                logWarning("Unable to authenticate user by token. " + e
                    + describeRequest());
                logFiner(e);
                return null;
            }
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * Authentication via user/pwd combination
     * 
     * @param username
     * @param credentials
     * @return the account of the logged in account, or null. If
     *         authentication failed an exception may be thrown
     */
    @Override
    public Account authenticate(String username, Object credentials) {
        // A blank name, null credentials or an empty char array give null before profiling starts.
        if (StringUtils.isBlank(username) || credentials == null
            || credentials instanceof char[]
            && ((char[]) credentials).length == 0)
        {
            return null;
        }

        ProfilingEntry pe = Profiling.start();

        checkAppVersion();

        // A char[] credential is first tried as a token. It succeeds when the token's account has
        // the given user name or one of its emails, ignoring case; for example, an account named
        // user1 with email u1@x matches the login name U1@X.
        if (credentials instanceof char[]) {
            String token = new String((char[]) credentials);
            if (!Token.isExpired(token)) {
                // Passes null node info, so only tokens not bound to a node can succeed here.
                Account account = resolveAccount(token, (MemberInfo) null);
                if (null != account) {
                    boolean nameMatch = account.getUsername()
                        .equalsIgnoreCase(username);
                    for (String email : account.getEmails()) {
                        nameMatch |= email.equalsIgnoreCase(username);
                    }
                    if (nameMatch) {
                        // This token shortcut returns right after the admin check, without the
                        // subscription check, login logging or onLoginSuccess that the full path
                        // below runs.
                        checkAdminLogin(account, false);
                        return account;
                    }
                }
            }
        }

        // Version OK, proceed with authentication

        Member member = ServiceRegistry.getCurrentMember();

        // Authentication via user/pw
        try {
            Account account;
            // Only char[] credentials pass through the throttle. throttleCounts is false when the
            // caller's address is unknown or DoS-whitelisted, and verification runs inside the
            // throttle through the supplier.
            if (credentials instanceof char[]) {
                String address = getClientAddress(member);
                boolean throttleCounts = address != null
                    && !ClientRequests.isDosWhitelisted(address, getController());
                account = loginThrottle.authenticate(username, address,
                    throttleCounts,
                    () -> createAuthenticator().verify(username, credentials));
            } else {
                // Non-char[] credentials go straight to the configured authenticator without
                // throttling.
                account = createAuthenticator().verify(username, credentials);
            }

            // A missing account throws a plain SecurityException, which reaches the generic catch
            // below and ends the node session.
            if (account == null) {
                // Not found
                throw new SecurityException("Unable to authenticate user " + username
                    + ". Account not found");
            } else if (!account.getOSSubscription().isValid()) {
                // Expired
                throw new AccountExpiredException(account);
            } else if (account.getActivationDate() == null) {
                // Not activated
                sendActivationEmail(account);
                // The activation email is queued on the IO thread before the exception, so each
                // login attempt on an inactive account sends one.
                throw new AccountNotActiveException();
            }

            checkAdminLogin(account, false);
            checkSubscriptionValidity(account);
            logAuthentication(account, username, null);
            warnAdminWithoutMfa(account, "password");

            // Authentication was succesfull. Proceed with login on the
            // computer.
            onLoginSuccess(account, member);

            return account;
        } catch (AuthenticationFailedException afe) {
            // Failed logins of this one user name are not logged.
            if (!"hotline".equalsIgnoreCase(username)) {
                logInfo("Unable to authenticate user " + username + ": "
                    + afe.getMessage() + describeRequest());
            }
            throw afe;
        } catch (Exception e) {
            // End Session
            if (member != null) {
                endSession(member);
            }
            if (e instanceof SecurityException) {
                SecurityException se = (SecurityException) e;
                if (!"hotline".equalsIgnoreCase(username)) {
                    logWarning("Unable to authenticate user " + username + ": "
                        + se.getMessage() + describeRequest());
                }
                throw se;
            } else if (e instanceof RuntimeException) {
                logSevere("RuntimeException while authenticate user "
                    + username + ". " + e.getMessage() + describeRequest(), e);
                return null;
            } else {
                logWarning("Unable to authenticate user " + username + ": "
                    + e + describeRequest());
                logFiner(e);
                return null;
            }
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public void processAfterShibbolethLogin(Account account) {
        // Entry point after a SAML login. Passing true to checkAdminLogin denies any
        // desktop-client admin login, even when client admin logins are enabled.
        Reject.ifNull(account, "Shibboleth account is null");
        ProfilingEntry pe = Profiling.start();

        checkAdminLogin(account, true);
        checkSubscriptionValidity(account);

        Member member = ServiceRegistry.getCurrentMember();

        logAuthentication(account, null, "SAML");

        onLoginSuccess(account, member);

        Profiling.end(pe);
    }

    /**
     * Applies only to Android app requests. Desktop clients and plain web requests are never
     * version-checked here.
     */
    private void checkAppVersion() {
        HttpServletRequest request = AuthSupport.getCurrentRequest();
        if (request != null && ClientRequests.isAndroidAppRequest(request)) {

            // No minimum configured means every app version is accepted.
            if (!ConfigurationEntry.NET_VERSION_MINIMUM.hasNonBlankValue(getController())) {
                return;
            }

            String expected = ConfigurationEntry.NET_VERSION_MINIMUM.getValue(getController());
            String appVersion = ClientRequests.getAppVersion(request);
            // A request without an app version is let through.
            if (appVersion == null) {
                return;
            }

            // Throws when Util.compareVersions(expected, appVersion) is true; a blank version
            // string is accepted.
            if (StringUtils.isNotBlank(appVersion) &&
                Util.compareVersions(expected, appVersion)) {
                throw new de.prinonor.powerfolder.security.SecurityException(
                    "Version of App too old. Minimum required version: " + expected);
            }
        }

    }

    /**
     * Non-admins always pass. Admins from a client pass only if client admin login is enabled and
     * this is not SAML; other client admins lose their session and fail; web admins go on to the
     * IP range check.
     */
    private void checkAdminLogin(Account account, boolean shibboleth) {
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            return;
        }
        Member member = ServiceRegistry.getCurrentMember();
        // The member is non-null for desktop and app node connections, which is what separates
        // client logins from web logins here.
        if (member != null && !shibboleth
            && ConfigurationServerEntry.LOGIN_ADMIN_CLIENT_ENABLED.getValueBoolean(
            getController()))
        {
            // Admin login from a client, allowed by setting.
            return;
        }
        if (member != null) {
            // Block it.
            logWarning(account.getUsername() + ": Admin login refused, only via the web. " + describeConnection(member));
            endSession(member);
            throw new AuthenticationFailedException(
                "Admin login only via the web");
        }
        // Web login, check allowed address.
        if (!checkAdminIpAllowed(account)) {
            throw new SecurityException("Unable to authenticate user "
                + account.getUsername()
                + ". Login from IP forbidden");
        }
    }

    /**
     * @return the warning for leaving '{@code LOGIN_ADMIN_CLIENT_ENABLED}'
     *         on, or {@code null} when off.
     */
    public static String getAdminClientWarning(Controller controller) {
        // Returns null while the setting is off, so callers can show the text only when it
        // applies.
        if (!ConfigurationServerEntry.LOGIN_ADMIN_CLIENT_ENABLED.getValueBoolean(controller)) {
            return null;
        }
        return "'" + ConfigurationServerEntry.LOGIN_ADMIN_CLIENT_ENABLED.getConfigKey()
            + "' is on: server admins can log in with the desktop client and"
            + " the apps from any address, without two-factor authentication."
            + " Turn it off after the migration";
    }

    /**
     * Builds a log fragment of the connection handler's class and remote IP, with placeholders
     * when either is missing.
     */
    private static String describeConnection(Member member) {
        ConnectionHandler handler = member.getPeer();
        InetSocketAddress remote = handler != null ? handler.getRemoteAddress() : null;
        return (handler != null ? handler.getClass().getSimpleName() : "No connection")
            + " from " + (remote != null && remote.getAddress() != null
            ? remote.getAddress().getHostAddress() : "unknown");
    }

    private void checkSubscriptionValidity(Account account) {

        // Admins skip the date window entirely, even with a subscription outside it.
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // Admin's are ok.
            return;
        }

        OnlineStorageSubscription sub = account.getOSSubscription();

        Date now = new Date();

        // A null bound means no limit on that side. For example, a validTill of yesterday with a
        // null validFrom fails only the expiry check and shows the configured expiry message.
        Date valFrom = sub.getValidFrom();
        Date valTill = sub.getValidTill();

        if (valFrom != null) {
            if (now.before(valFrom)) {
                String notYetValidMsg = ConfigurationServerEntry.REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE
                    .getValue(getController());
                throw new AuthenticationFailedException(notYetValidMsg);
            }
        }

        if (valTill != null) {
            if (now.after(valTill)) {
                String expiredMsg = ConfigurationServerEntry.REGISTER_ACCOUNT_EXPIRED_MESSAGE
                    .getValue(getController());
                throw new AuthenticationFailedException(expiredMsg);
            }
        }
    }

    /**
     * A blank range setting allows every address. An unknown client address or one outside the
     * ranges is refused, and any runtime error while checking also gives false.
     */
    private boolean checkAdminIpAllowed(Account account) {
        String ipRangesStr = ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getValue(getController());
        if (StringUtils.isBlank(ipRangesStr)) {
            // No restrictions
            return true;
        } else {
            try {
                HttpServletRequest request = AuthSupport.getCurrentRequest();
                // No request, or no resolvable client address, leaves currentAddress null and
                // refuses the login.
                InetAddress currentAddress = request != null ? ClientRequests.getClientInetAddress(request) : null;
                if (currentAddress == null) {
                    logWarning(account.getUsername() + ": Admin login refused, client address unknown");
                    return false;
                }
                if (!isAddressInRanges(ipRangesStr, currentAddress)) {
                    logWarning(account.getUsername() + ": Admin login refused from " + currentAddress.getHostAddress() + ", not in '"
                        + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey() + "'");
                    return false;
                }
                // request is non-null here because a null request left currentAddress null above.
                // The loopback warning is emitted at most once per process through the static
                // flag.
                if (currentAddress.isLoopbackAddress()
                        && request.getHeader("X-Forwarded-For") == null
                        && loopbackWarned.compareAndSet(false, true)) {
                    logWarning(account.getUsername() + ": Admin web login from"
                        + " loopback allowed by '"
                        + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey()
                        + "'. A reverse proxy on this host must set"
                        + " X-Forwarded-For, or every client it forwards counts as 127.0.0.1");
                }
                return true;
            } catch (RuntimeException e) {
                logSevere("Unable to determine if login allowed by IP range. " + e);
                return false;
            }
        }
    }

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
            // Returns on the first range that contains the address; an empty parsed list rejects
            // everything.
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
        // The volatile field is read once, so source and ranges come from the same snapshot even
        // if another thread replaces the cache meanwhile.
        RangeCache cache = cachedRanges;
        if (ipRangesStr.equals(cache.source)) {
            return cache.ranges;
        }
        List<AddressRange> parsed = new ArrayList<>();
        for (String rangeStr : ipRangesStr.trim().replaceAll("\\s*([-/])\\s*", "$1").split("[,\\s]+")) {
            if (rangeStr.isEmpty()) {
                continue;
            }
            try {
                parsed.add(AddressRange.parseRange(rangeStr));
            } catch (ParseException e) {
                // An invalid entry is skipped and the other ranges still apply. Each distinct bad
                // string is warned about once, until 100 distinct strings have been recorded.
                if (warnedRanges.size() < 100 && warnedRanges.add(rangeStr)) {
                    log.warning(rangeStr + ": Invalid IP range format in setting: "
                        + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey());
                }
            }
        }
        // Only the latest setting string is cached, so two callers alternating between different
        // lists reparse on each switch.
        cachedRanges = new RangeCache(ipRangesStr, Collections.unmodifiableList(parsed));
        return parsed;
    }

    /**
     * Parsed ranges together with the setting string they were parsed from.
     */
    private static final class RangeCache {
        /**
         * Immutable pair, so a single volatile write of the holder publishes the source and its
         * ranges together.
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
        try {
            // A four-byte array always yields an Inet4Address, so the cast holds; the exception is
            // only for illegal array lengths.
            return (Inet4Address) InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 });
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Resolves an authentication token to an {@link Account} and verifies it
     * against the backing directories.
     */
    private Account resolveAccount(String token, MemberInfo nodeInfo) {
        // Handles two token forms. A token with an extractable id is looked up in the token store,
        // validated and matched against the node. Any other value is treated as a customer id and
        // one-time password. Either result is then rechecked against each LDAP configuration.
        ProfilingEntry pe = Profiling.start();
        Account account = null;

        String tokenId = Token.extractId(token);

        if (StringUtils.isNotBlank(tokenId)) {
            Token tokenObj = tokenStore.findById(tokenId);
            if (tokenObj != null && tokenObj.validate(token)) {
                if (tokenObj.getAccountInfo() != null) {
                    // A token without a node binding is accepted from any node or from the web; a
                    // bound token needs an equal nodeInfo.
                    if (tokenObj.getNodeInfo() == null
                        || tokenObj.getNodeInfo().equals(nodeInfo))
                    {
                        account = accountStore.findById(tokenObj.getAccountInfo().getOID());
                    }
                    if (account != null) {
                        // Store the token again if its lifetime got capped
                        if (TokenLifetimes.capTokenLifetime(tokenObj,
                                TokenLifetimes.isAdmin(account)))
                        {
                            tokenStore.store(tokenObj);
                        }
                    }
                }
            }
        } else {
            // One-time password path: the account is saved right away with the password
            // invalidated, so a second use of the same value fails.
            account = accountStore.findByCustomerId(token);
            if (account != null) {
                // One time passwords are valid once
                account.invalidateOTP();
                accountStore.saveAccount(account);
            }
        }

        // Each LDAP configuration that loads the user must still find it by user name or by any
        // email. Otherwise the login yields null. A later configuration's account replaces an
        // earlier one, and if none loads the user, the stored account is kept.
        if (account != null && account.authByLDAP()) {
            // Verify with LDAP
            for (LDAPConfiguration ldapConfiguration : ServerContext.getInstance(getController()).getLdapConfigurations()) {
                LdapAccountLoader ldap = new LdapAccountLoader(
                        getController(), ldapConfiguration);
                Account ldapAccount = ldap.loadAccount(account.getUsername(), account.getLdapDN());
                if (ldapAccount != null) {
                    // OK, reload account from LDAP
                    LdapSearch ldapSearch = new LdapSearch(
                            getController(), ldapConfiguration);
                    boolean exists = existsInLdap(ldapSearch, ldapAccount.getUsername());
                    for (String emailAddress : ldapAccount.getEmails()) {
                        exists |= existsInLdap(ldapSearch, emailAddress);
                    }
                    if (!exists) {
                        logInfo("" + ldapAccount
                                + ": Not longer matches LDAP search query on username ("
                                + ldapAccount.getUsername() + ") or any email ("
                                + ldapAccount.getEmails() + ")");
                        return null;
                    }
                    account = ldapAccount;
                }
            }
        }
        Profiling.end(pe);
        return account;
    }

    /**
     * A SecurityException from the search counts as not found, which can make an LDAP account fail
     * the match above.
     */
    private boolean existsInLdap(LdapSearch ldapSearch,
            String username) {
        try {
            return ldapSearch.find(username) != null;
        } catch (SecurityException e) {
            // Ignore
            return false;
        }
    }

    /**
     * Pushes the login date to the CRM on the IO thread. custom3 holds the CRM account id, and any
     * failure is only logged, so the login never waits on or fails from the CRM.
     */
    private void updateCrmLastLogin(final Account account) {
        Runnable task = new Runnable() {

            @Override
            public void run() {
                try {
                    CrmConnector crm = CrmConnector.getInstance(getController());
                    if (!crm.isConnected()) {
                        return;
                    }
                    CrmAccount crmAccount = new CrmAccount();
                    crmAccount.setAccountId(account.getCustom3());
                    crmAccount.setLastLoginDate(account.getLastLoginDate());
                    crm.updateAccount(crmAccount);
                } catch (Exception e) {
                    logWarning("Unable to update last login date SugarCRM (" + e
                        + ") " + account);
                }
            }
        };
        getController().getIOProvider().startIO(task);
    }

    /**
     * Logout the current request / member.
     */
    @Override
    public void logout() {
        // For a node this ends the session and fires a state change with folder sync; in every
        // case the thread's current web account is cleared.
        ProfilingEntry pe = Profiling.start();
        Member member = ServiceRegistry.getCurrentMember();
        if (member != null) {
            endSession(member);
            nodeAccountStateChanged(member, true);
        }
        logFine("Logout from " + (member != null ? member.getNick() : "web"));
        AuthSupport.clearCurrentAccount();
        Profiling.end(pe);
    }

    /**
     * Called on successful authentication (either token or password based).
     * Handles last-login tracking, login scripts, folder mount switching and
     * usage updates.
     *
     * @param account
     *            The authenticated user account.
     * @param member
     *            The OS client instance (or null for pure web/token calls).
     */
    private void onLoginSuccess(Account account, final Member member) {

        // Runs first and may block the calling thread for five seconds when the same account logs
        // in again too soon.
        throttleLogin(member, account);

        ProfilingEntry pe = Profiling.start();

        boolean modified = false;
        // Captured before anything below can change the last login date; the folder-switch check
        // relies on the old value.
        boolean isNewAccount = account.getLastLoginDate() == null;
        Date oldLastLogin = account.getLastLoginDate();

        // After login, run the login script, if available, but only for
        // accounts of this server and not for federated accounts.
        boolean localLogin = (member == null || account.getServer() == null ||
                account.getServer().equals(server.getServerInfo())) && !account.isFederatedAccount();
        // In waiting mode the account is stored so the script sees current data, then reread
        // because the script may change it. Local means a web login, or an account of this server,
        // and never a federated account.
        if (localLogin && LoginScript.isEnabled(getController()) && !LoginScript.isSuspended() &&
                ConfigurationServerEntry.LOGIN_SCRIPT_WAIT.getValueBoolean(getController())) {
            accountStore.store(account);              // Script will need data in DB
            LoginScript.runAndWait(getController(), account, isNewAccount);
            // Account may have changed, reload
            account = accountStore.findById(account.getOID());
        }

        // Storage stickynes
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController())) {
            // Storage stickiness can mark the account modified, which makes the full store run
            // below instead of only the last-login update.
            modified = server.getStorageService().isStickyAccount(account);
        }

        if (member != null) {
            // Remember last login
            MemberInfo memberInfo = member.getInfo();
            // setLastLoginFrom reports a change; OR-ing keeps earlier modifications, so a false
            // result cannot undo a true from stickiness.
            modified = account.setLastLoginFrom(memberInfo) || modified;

            // Cleared here so password logins do not count as token logins; the token path adds
            // the id back after this method returns.
            loggingInNodeIds.remove(member.getId());

            // Store session
            saveSessionAccount(member, account);
        }
        else {
            account.setLastLoginFrom(null);
        }

        // The lambdas below need an effectively final reference, since account may have been
        // reassigned after the login script.
        final Account finalAccount = account;

        // Merge federated accounts
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController()) &&
                ConfigurationEntry.SERVER_FEDERATED_MERGE.getValueBoolean(getController())) {
            // In background after login.
            getController().schedule(() -> {
                // Runs 500 ms after login and rereads the account, so the merge works on stored
                // data rather than this in-memory copy.
                try {
                    Account account1 = accountStore.findById(finalAccount.getOID());
                    FederatedAccountMerger merger = FederatedAccountMerger.getInstance(
                            getController());
                    if (account1 != null && merger.needsMerge(account1)) {
                        long start = System.currentTimeMillis();
                        merger.merge(account1);
                        long took = System.currentTimeMillis() - start;
                        logInfo("" + account1 + ": FederationConvertAccountCheck took " + took + "ms");
                    }
                } catch (Exception e) {
                    logWarning("Exception while checking federated account merge for " + finalAccount.getUsername() + ". "
                            + e.getMessage(), e);
                }
            }, 500L);
        }

        // Apply profile. Not for federated accounts.
        if (!account.isFederatedAccount()) {
            try {
                // Profile errors are logged and do not fail the login; a true result marks the
                // account for a full store.
                boolean auto = Config.autoConfigure(getController(), account, member, isNewAccount);
                modified = auto || modified;
            } catch (RuntimeException e) {
                logSevere("Failed to automatically apply profile to user " +
                        account.getUsername() + ". " + e, e);
            }
        }

        // Notify server side about login
        if (server.getAccountHandler() != null) {
            // Account handler work runs on the IO thread. Folder membership sync for a node is
            // delayed 2500 ms and its errors are only logged.
            getController().getIOProvider().startIO(() ->
                    server.getAccountHandler().handleAccountChanged(finalAccount));
            if (member != null) {
                getController().schedule(() -> {
                    try {
                        member.synchronizeFolderMemberships();
                    } catch (Exception e) {
                        logWarning("Problem with post login work. " + e, e);
                    }
                }, 2500L);
            }
        }

        // A full store only when something changed; otherwise only the last login date is written,
        // and a failure there is just logged.
        if (modified) {
            accountStore.store(account);
        }
        else {
            // Only update the last login date.
            try {
                accountStore.updateLastLogin(account);
            }
            catch (RuntimeException e) {
                logWarning("Unable to update last login date of "
                    + account.getUsername() + ": " + e);
            }
        }

        // Handle usage statistics and SYNC now
        getController().getIOProvider().startIO(() -> {
            try {
                // The account is set on the IO thread so the services below can see it, and it is
                // cleared in finally so the pooled thread keeps no account.
                AuthSupport.setCurrentAccount(finalAccount);

                // Update storage usage.
                UsageUpdater usageUpdater = new UsageUpdater(getController());
                usageUpdater.update(finalAccount);

                // Handle required SYNC
                if (ConfigurationEntry.SERVER_SYNC_MANDATORY
                    .getValueBoolean(getController()))
                {
                    SyncEnforcer syncEnforcer = new SyncEnforcer(
                        getController());
                    syncEnforcer.enforce(finalAccount);
                }
                // Handle referral URL / confirmed invites
                ReferralService referralService = ServiceRegistry.getService(getController(), ReferralService.class);
                referralService.tryToConfirmReferral(finalAccount, member);
            } catch (Exception e) {
                logWarning("Problem with post login work. " + e, e);
            } finally {
                AuthSupport.clearCurrentAccount();
            }
        });

        // Trigger folder mount/switch
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            // The switch delay setting is in seconds. For example, a setting of 30 gives
            // switchDelay of 30000 ms and a maxAgeMs of at least 60000 ms.
            long switchDelay = 1000L * ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_SWITCH_DELAY.getValueInt(getController());
            long maxAgeMs = Math.max(Long.parseLong(ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_SWITCH_DELAY.getDefaultValue())
                    * 2, switchDelay * 2);
            // A previous login within maxAgeMs skips the server switch, so quick reconnects do not
            // trigger a switch again.
            boolean recentlyLoggedIn = oldLastLogin != null &&
                    !oldLastLogin.before(new Date(System.currentTimeMillis() - maxAgeMs));
            if (!recentlyLoggedIn) {
                Runnable r = () -> {
                    Account account1 = accountStore.findById(finalAccount.getOID());
                    if (account1 != null) {
                        // The account is stored only when the balancer says it should move. MySQL
                        // deadlocks while storing are silently ignored, and other errors are
                        // logged while the account stays on this server.
                        if (server.getServerBalancer().shouldSwitchTo(account1)) {
                            try {
                                this.accountStore.store(account1);
                            } catch (RuntimeException e) {
                                // Ignore DB deadlocks
                                if (!Util.isMySQLDeadlock(Util.getRootCause(e))) {
                                    logWarning("" + account1 + ": Unable to switch" +
                                            " to new server. Now served by" +
                                            " this server. Root cause: " +
                                            Util.getRootCause(e));
                                }
                            }
                        }
                    }
                };
                // A zero or negative delay runs the switch check inline on the login thread.
                if (switchDelay > 0) {
                    getController().schedule(r, switchDelay);
                } else {
                    r.run();
                }
            }
        }

        // Run the login script in background
        if ((member == null || account.getServer() == null ||
                account.getServer().equals(server.getServerInfo())) && !account.isFederatedAccount() &&
                LoginScript.isEnabled(getController()) && !LoginScript.isSuspended() &&
                !ConfigurationServerEntry.LOGIN_SCRIPT_WAIT.getValueBoolean(getController())) {
            // Same locality rule as above, but used when the script should not block the login.
            LoginScript.runInBackground(getController(), account, isNewAccount);
        }

        // The CRM update runs only when the connector is enabled and the account has a CRM id in
        // custom3.
        if (CrmConnector.isEnabled(getController()) &&
                StringUtils.isNotBlank(account.getCustom3())) {
            updateCrmLastLogin(account);
        }

        Profiling.end(pe);

    }

    /**
     * For the given node, finds the account that is currently associated with
     * that node.
     * 
     * @param node
     * @return the account the node is representing. returns null if no account
     *         associated.
     */
    @Override
    public AccountInfo getAccountInfo(Member node) {
        // The local node never has an account; for other nodes the account comes from the stored
        // session.
        if (node.isMySelf()) {
            return null;
        }
        ProfilingEntry pe = Profiling.start();
        Session session = sessionStore.getSessionByNodeId(node.getId());
        Profiling.end(pe);
        return session == null ? null : session.getAccountInfo();
    }

    /**
     * Handles a change of the account state of a node.
     */
    @Override
    public void nodeAccountStateChanged(Member node, boolean syncNode) {
        // Ignored until start was called and while the controller is not running or is shutting
        // down.
        if (!started || getController().isShuttingDown()
            || !getController().isStarted())
        {
            return;
        }
        ProfilingEntry pe = Profiling.start();

        try {
            // A connected node whose account has an invalid subscription or no activation date
            // loses its session. Errors in this step are logged and do not stop the rest.
            if (node.isConnected() && !node.isMySelf()) {
                Account account = findAccount(node);
                if (account != null) {
                    // Check the account state
                    if (!account.getOSSubscription().isValid()
                        || account.getActivationDate() == null)
                    {
                        // Remove from session.
                        endSession(node);
                    }
                }
            }
        } catch (RuntimeException e) {
            logWarning("Unable process account changed event for " + node + ". "
                + e);
        }

        Reject.ifNull(node, "Node is null");
        // With dynamic mounts, the account handler is notified for fully connected nodes that have
        // an account.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            if (node.isCompletelyConnected()) {
                Account account = findAccount(node);
                if (account != null) {
                    server.getAccountHandler().handleAccountChanged(account);
                }
            }
        }

        if (syncNode && node.isCompletelyConnected()) {
            node.synchronizeFolderMemberships();
        }

        // A disconnected node's session is removed only when its account belongs to this server or
        // to no server; sessions of accounts on other servers are kept.
        if (!node.isConnected() && !node.isMySelf()) {
            Account account = findAccount(node);
            if (account != null && (account.getServer() == null ||
                    account.getServer().equals(serverInfo))) {
                // Remove from session.
                endSession(node);
            }
        }

        // Structure can have changed new account for a node?
        clearPermissionCache(node);
        // Listeners are notified after the permission cache for the node is cleared, so they see
        // the new state.
        fireAccountStateChanged(node);
        Profiling.end(pe);
    }



    public void init() {

        // Counted before ensureWebAdmin may create an account, so an empty database still counts
        // as a new installation.
        boolean firstInstall = accountStore.countAll() == 0;
        // Sets the admin MFA setting only when it has no value yet: on for a new installation, off
        // for an existing one.
        if (ensureMfaAdminRequired(getController(), firstInstall)) {
            logInfo(ConfigurationServerEntry.MFA_ADMIN_REQUIRED.getConfigKey()
                + ": set to " + firstInstall + (firstInstall
                    ? " (new installation)." : " (existing installation)."));
        }

        ensureWebAdmin();

        Account defaultAdmin = accountStore.findByDisplayName(ADMIN_USERNAME);
        if (defaultAdmin != null) {
            // Only logs a severe warning; the default password is not changed here.
            if (defaultAdmin.passwordMatches(DEFAULT_ADMIN_PASSWORD
                .toCharArray()))
            {
                // Alert server admin
                logSevere("admin: Admin account still has default password. Please urgently"
                    + " change it in the profile of the account in the web interface.");
                
            }
        }

        // Rule for admins and folder permissions: the maintenance folder and folder deletion are
        // always allowed, and everything else follows the admin-folder-access setting. The setting
        // is read on each check, so changes apply at once.
        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION =
                (folderPermission, permission) -> {
                    String folderId = ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
                            .getValue(getController());
                    if (permission.getFolder().getId().equals(folderId)) {
                        // Always for the maintenance folder
                        return true;
                    }
                    if (permission instanceof FolderDeletePermission) {
                        // Admins can always delete folders
                        return true;
                    }
                    // Otherwise as configured
                    return ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                        .getValueBoolean(getController());
                };

        // Org admins never get folder ownership. A folder permission counts only when org folder
        // access is enabled or for deletes. Then the folder's organization, or for group admin the
        // group's organization, must equal the admin's. For example, a folder in organization O1
        // is allowed for an admin of O1. Other permissions leave userOrgOID null, and a missing
        // group denies.
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = (adminPermission, permission) -> {
            if (permission instanceof FolderOwnerPermission) {
                // Never allow org admin to get ownership
                return false;
            }
            String userOrgOID = null;
            if (permission instanceof FolderPermission) {
                if (ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS.getValueBoolean(getController()) ||
                    permission instanceof FolderDeletePermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    FolderSettingsDAO folderSettingsDAO = server.getDAOProvider().getFolderSettingsDAO();
                    FolderSettings folderSettings = folderSettingsDAO.findByID(
                            folderPermission.getFolder().getId());
                    if (folderSettings != null) {
                        userOrgOID = folderSettings.getOrganizationOID();
                    }
                }
            }
            if (permission instanceof GroupAdminPermission) {
                GroupAdminPermission groupAdminPermission = (GroupAdminPermission) permission;
                Group group = server
                        .getDAOProvider().getGroupDAO().findByID(
                                groupAdminPermission.getGroupOID());
                if (group == null) {
                    return false;
                } else {
                    userOrgOID = group.getOrganizationOID();
                }
            }

            return Util.equals(userOrgOID, adminPermission.getOrganizationOID());
        };

        // Marks the local node as a server; stop clears the flag again.
        getController().getMySelf().setServer(true);
    }

    public void start() {
        // Set before scheduling, so the account check task sees a started manager on its first
        // run.
        started = true;
        clearPermissionCache();

        // Calculate folder statistics
        Collection<Folder> folders = getController().getFolderRepository()
            .getFolders(true);
        for (Folder folder : folders) {
            // Statistics for each folder are scheduled, not computed, so start does not wait for
            // them.
            folder.getStatistic().scheduleCalculate();
        }

        TimerTask accountCheckTask = new AccountCheckTask();
        // The first check runs five minutes after start, then every three hours.
        accountCheckFuture = getController().scheduleAndRepeat( //
            accountCheckTask, // Task
            5 * 60 * 1000, // First delay
            ACCOUNT_CHECK_PERIOD_MILLIS); // Delay

    }

    public void stop() {
        // The future is null when start never ran, so stop is a no-op for scheduling in that case.
        if (accountCheckFuture != null) {
            getController().removeScheduled(accountCheckFuture);
        }
        started = false;
        // The org-admin helper is cleared, but the admin folder rule set in init is left in place.
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = null;
        getController().getMySelf().setServer(false);
    }

    @Override
    public boolean hasPermission(MemberInfo member, Permission permission) {
        ProfilingEntry pe = Profiling.start(getClass(), "hasPermission(MI)", permission.getClass().getSimpleName());

        // Server nodes have every permission without a session lookup.
        if (member.getNode(getController(), true).isServer()) {
            return true;
        }

        // No session or an inactive session denies everything; otherwise the session's account
        // decides.
        Session session = sessionStore.getSessionByNodeId(member.getId());
        if (session == null) {
            logFine("Permission denied (no session). Not logged in from "
                + member);
            return false;
        }
        if (!session.isActive()) {
            logFine("Permission denied (inactive). Not logged in from "
                + member);
            return false;
        }

        boolean result = hasPermission(session.getAccountInfo(), permission);
        Profiling.end(pe);
        return result;
    }

    @Override
    public boolean hasPermission(AccountInfo account, Permission permission) {
        // The account is reread from the store on each check, so permission changes apply at once;
        // null info or an unknown id is checked as no account.
        Account a = account != null ? accountStore.findById(account.getOID()) : null;
        return hasPermission(a, permission);
    }

    @Override
    public boolean hasPermission(Account account, Permission permission) {
        Reject.ifNull(permission, "Permission is null");

        ProfilingEntry pe = Profiling.start(getClass(), "hasPermission(A)", permission.getClass().getSimpleName());
        try {

            boolean hasPermission = account != null && account.hasPermission(permission);

            // In strict mode an invalid subscription denies every permission. Folder creation then
            // needs canCreateFolders unless the permission was granted directly.
            if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                    .getValueBoolean(getController())) {
                if (account != null && !account.getOSSubscription().isValid()) {
                    return false;
                }
                if (account != null
                        && permission.equals(FolderCreatePermission.INSTANCE)
                        && !hasPermission)
                {
                    hasPermission = canCreateFolders(account, ServiceRegistry.getCurrentMember());
                }
            } else {
                // Allowed operations for full server access
                hasPermission = hasPermission
                        || permission.equals(FolderCreatePermission.INSTANCE)
                        || permission.equals(ChangeTransferModePermission.INSTANCE)
                        || permission
                        .equals(ChangePreferencesPermission.INSTANCE)
                        || permission.equals(FolderRemovePermission.INSTANCE);
            }

            if (hasPermission) {
                if (isFiner()) {
                    logFiner((account != null ? account.getUsername()
                        : "Default") + " has " + permission);
                }
                return true;
            }

            // Folder permissions fall back to the folder's default permission, unless the account
            // already has explicit read access to that folder.
            if (permission instanceof FolderPermission) {
                FolderInfo folder = ((FolderPermission) permission).getFolder();

                if (account != null
                        && account.hasPermission(FolderPermission
                            .read(folder)))
                {
                    // Explicit folder access: no default permission
                    return false;
                }
                if (folder.isMetaFolder()) {
                    logFine("Checking default permission for meta folder. This should not happen "
                        + folder);
                }
                FolderPermission dPerm = getDefaultFolderPermission(
                    folder);
                // The default permission grants when it equals the requested one or implies it,
                // for example a default write permission that implies read, if its implies says
                // so.
                hasPermission = dPerm != null
                    && (dPerm.equals(permission) || dPerm
                        .implies(permission));
                if (hasPermission) {
                    if (isFiner()) {
                        logFiner("Access granted ("
                            + permission + ") to " + account
                            + ". Used default permission (" + dPerm
                            + ")");
                    }
                } else {
                    if (isInfo()) {
                        if (dPerm != null) {
                            logFine("Access denied ("
                                + permission + ") to " + account
                                + ". Tried default permission (" + dPerm
                                + ")");
                        } else {
                            logFine("Access denied ("
                                + permission + ") to " + account + ".");
                        }
                    }
                    // An owner-less folder is warned about once, when it is mounted here and not
                    // hosted; the store lookups run only until the folder is first recorded.
                    if (!foldersWithoutOwner.contains(folder) &&
                            !folder.isMetaFolder() &&
                            accountStore.findOwnerOfFolder(folder) == null &&
                            !folderSettingsStore.isFolderHosted(folder) &&
                            folderSettingsStore.isFolderMounted(folder)) {
                        foldersWithoutOwner.add(folder);
                        logWarning(account
                                + ": Access denied to folder without owner: "
                                + folder + " (" + foldersWithoutOwner.size() + " total).");
                    }
                }
            }
            if (isFiner()) {
                logFiner((account != null ? account.getUsername()
                    : "Default") + " has " + (hasPermission ? "" : "NOT ")
                    + permission);
            }
            return hasPermission;
        } catch (Exception e) {
            logWarning("Exception while checking " + account + " " + permission
                + ". " + e);
            logFine(e);
            return false;
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * Returns a collection of members this account is logged in from.
     * 
     * @param account
     * @return a collection of members this account is logged in from.
     */
    public Collection<Member> getLoggedInMembers(Account account) {
        ProfilingEntry pe = Profiling.start();
        Reject.ifNull(account, "Account is null");

        // Every node with a session for this account is resolved to a Member; an empty lookup
        // returns an immutable empty list.
        Collection<MemberInfo> memberInfos = sessionStore
            .findMembersByAccount(account.createInfo());

        if (memberInfos.isEmpty()) {
            return Collections.emptyList();
        }

        Collection<Member> result = new ArrayList<>(memberInfos.size());
        for (MemberInfo memberInfo : memberInfos) {
            result.add(memberInfo.getNode(getController(), true));

        }

        if (isFiner()) {
            logFiner(account + " is logged in from " + result.size()
                    + " computers: " + result);
        }
        Profiling.end(pe);
        return result;
    }

    /**
     * @param node
     * @return the account logged in from the node, the system account for
     *         server nodes, or null if none.
     */
    public Account findAccount(Member node) {
        // Server nodes known to the balancer get the system account; other nodes are resolved
        // through their session, which gives the account id.
        if (node.isServer() && ServerContext.getInstance(getController()).getServerBalancer().isServerMember((node))) {
            return systemAccount;
        }
        ProfilingEntry pe = Profiling.start();
        String accountOID = sessionStore.getMemberNodeId(node.getInfo());
        if (accountOID == null) {
            // No account
            Profiling.end(pe);
            return null;
        }
        Account account = accountStore.findById(accountOID);
        Profiling.end(pe);
        return account;
    }

    public Account getSystemAccount() {
        return systemAccount;
    }

    @Nullable
    public static Account getCurrentAccount(@NotNull Controller c) {

        // The web account of the current thread wins over the node's session account.
        if (AuthSupport.getCurrentAccount() != null) {
            return AuthSupport.getCurrentAccount();
        }
        
        Member member = ServiceRegistry.getCurrentMember();
        if (member == null) {
            return null;
        }
        ServerSecurityManager sm = forController(c);
        return sm.findAccount(member);
    }

    public static boolean isAuthenticated(Controller controller) {
        Reject.ifNull(controller, "Controller");

        // For web requests the current account must also be valid. Server nodes always count as
        // authenticated, and other nodes need a session.
        if (AuthSupport.getCurrentAccount() != null) {
            return AuthSupport.getCurrentAccount() != null
                && AuthSupport.getCurrentAccount().isValid();
        }

        Member member = ServiceRegistry.getCurrentMember();
        if (member == null) {
            return false;
        }
        if (member.isServer()) {
            return true;
        }
        SessionDAO sessionDAO = DAOProvider.getInstance(controller)
            .getSessionDAO();

        return sessionDAO.getMemberNodeId(member.getInfo()) != null;
    }

    // ///////////////////
    // Private Helpers //
    // ///////////////////

    private void saveSessionAccount(Member member, Account account) {
        // Links the node to the account in the session store; findAccount and hasPermission for
        // nodes read this link.
        sessionStore.linkMemberToAccount(member.getInfo(), account.createInfo());
    }

    private void endSession(Member member) {
        // Removes the token-login mark together with the session, so isLoggedIn turns false at
        // once.
        loggingInNodeIds.remove(member.getId());
        sessionStore.deleteMember(member.getInfo());
    }

    /**
     * @return true if the current node or request was authenticated by token
     */
    public boolean isLoggedIn() {
        // Nodes are checked against the token-login set, and web requests against the mark set by
        // the token path.
        Member member = ServiceRegistry.getCurrentMember();
        if (member != null) {
            return loggingInNodeIds.contains(member.getId());
        }
        return AuthSupport.isCurrentRequestTokenAuth();
    }

    /**
     * Web logins and first logins are never delayed. For example, a node login one second after
     * the last login has a gap of 1000 ms, below 2500 ms, so it sleeps 5000 ms.
     */
    private void throttleLogin(Member member, Account account) {
        // Delay a login that follows the last login of the same account too closely.
        if (member == null || account.getLastLoginDate() == null) {
            return;
        } else {
            ProfilingEntry pe = Profiling.start();
            // Lock on the account id, so concurrent logins of one account run one after the other.
            synchronized (account.getOID().intern()) {
                long lastLoginDiff = System.currentTimeMillis() - account.getLastLoginDate().getTime();

                if (lastLoginDiff < minLoginIntervalMillis) {
                    if (isFine()) {
                        logFine("Last login of " + account.getUsername() + " from " + member.getNick() + " was just " +
                                 (lastLoginDiff / 1000) + "s ago. Delaying login by 5s");
                    }
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                }
            }
            Profiling.end(pe);
        }
    }

    /**
     * Precedence: a configured authenticator chain, then RADIUS when a server is set, then
     * no-password when allowed, and otherwise the database.
     */
    private Authenticator createAuthenticator() {
        if (StringUtils.isNotBlank(ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getValue(getController()))) {
            AuthenticatorChain chain = new AuthenticatorChain(getController());
            if (chain.isConfigured()) {
                return chain;
            }
        }
        if (StringUtils.isNotBlank(
            ConfigurationServerEntry.RADIUS_SERVER.getValue(getController())))
        {
            return new RadiusAuthenticator(getController());
        }

        if (ConfigurationEntry.SERVER_CONNECT_NO_PASSWORD_ALLOWED
                .getValueBoolean(getController())) {
            // Support no password for connect
            return new NoPasswordAuthenticator(getController(), accountStore);
        }
        return new DatabaseAuthenticator(accountStore);
    }

    private FolderPermission getDefaultFolderPermission(FolderInfo folder) {
        // Defaults come from the registered security service, so folder defaults can be changed
        // without touching this class.
        return ServiceRegistry.getService(getController(),
            SecurityService.class).getDefaultPermission(folder);
    }

    /**
     * Best known IP of the caller, for login throttling.
     */
    private static String getClientAddress(Member member) {
        // A web request's direct remote address wins over the node's IP; forwarded headers are not
        // consulted, so behind a proxy the proxy's address is used.
        HttpServletRequest request = AuthSupport.getCurrentRequest();
        if (request != null) {
            return request.getRemoteAddr();
        }
        return member != null ? member.getIP() : null;
    }

    /**
     * @return remote address and request URI for auth failure logging, or ""
     *         if no request context.
     */
    private String describeRequest() {
        // Read on each call, so failures on node connections log without request details.
        if (AuthSupport.getCurrentRequest() != null) {
            return " from "
                    + AuthSupport.getCurrentRequest().getRemoteAddr()
                    + " to uri "
                    + AuthSupport.getCurrentRequest().getRequestURI();
        }
        return "";
    }

    /**
     * Logs successful authentication with referrer host info.
     */
    public void logAuthentication(Account acc, String username, String type) {
        // Builds a tab-separated line: the name as typed or the account name, the method, then the
        // origin. An explicit type wins over the account's own auth flags.
        String logStr = "Successfully authenticated:\t";

        if (username == null) {
            logStr += acc.getUsername();
        } else {
            logStr += username;
        }
        logStr += "\t";

        logStr += "by:\t";
        if (type != null) {
            logStr += type;
        }
        else {
            if (acc.authByDatabase()) {
                logStr += "DATABASE";
            }
            else if (acc.authByLDAP()) {
                logStr += "LDAP";

            } else if (acc.authByShibboleth()) {
                logStr += "SAML";
            } else if (acc.authByRADIUS()) {
                logStr += "RADIUS";
            }
        }
        logStr += "\t";

        logStr += "from:\t";
        try {
            Member member = ServiceRegistry.getCurrentMember();
            HttpServletRequest request = AuthSupport.getCurrentRequest();

            if (member != null) {
                String identString = "";
                Identity identity = member.getIdentity();
                if (identity != null) {
                    identString = "/" + identity.getProgramVersion();
                    if (identity.getOperatingSystem() != null) {
                        identString += "/" + identity.getOperatingSystem();
                    }
                }
                // Connections through D2DSocketConnectionHandler are labeled iOS and show the peer
                // IP; other nodes show the reconnect address and are labeled Server or Client.
                if (member.getPeer() instanceof D2DSocketConnectionHandler) {
                    logStr += "iOS";
                    // Remote address is IP address
                    String ioSStr = "";
                    if (member.getPeer().getRemoteAddress() != null &&
                            member.getPeer().getRemoteAddress().getAddress() != null) {
                        ioSStr =
                            "/" + member.getPeer().getRemoteAddress().getAddress().getHostAddress();
                    }
                    logStr += "(" + member.getNick() + identString + ioSStr + ")";
                } else {
                    String memberStr = "";
                    if (member.getReconnectAddress() != null &&
                            member.getReconnectAddress().getAddress() != null) {
                        memberStr = "/" + member.getReconnectAddress().getAddress().getHostAddress();
                    }
                    if (member.isServer() || member.isSupernode()) {
                        logStr += "Server";
                    } else {
                        logStr += "Client";
                    }
                    logStr += "(" + member.getNick() + identString + memberStr + ")";
                }
            } else if (request != null) {
                String identString = "";
                String serviceURL = request.getHeader("serviceURL");
                // Web origin checks in order: Android app, mobile browser, a WebDAV path, a
                // serviceURL header (Federation), and plain web. A serviceURL header is shown in
                // place of the remote address even for the earlier kinds.
                if (ClientRequests.isAndroidAppRequest(request)) {
                    logStr += "Android";

                    if (ClientRequests.getAppVersion(request) != null) {
                        identString = ClientRequests.getAppVersion(request) + "/";
                    }

                    String token = ClientRequests.getAndroidUserAgentToken(request);
                    if (token != null) {
                        identString += token + "/";
                    }


                } else if (ClientRequests.isMobileBrowser(request)) {
                    logStr += "Mobile";
                } else if (request.getRequestURI() != null && request.getRequestURI().startsWith("/webdav")) {
                    logStr += "WebDAV";
                } else if (serviceURL != null) {
                    logStr += "Federation";
                } else {
                    logStr += "Web";
                }

                if (serviceURL != null) {
                    logStr += "(" + identString + serviceURL + ")";
                } else {
                    logStr += "(" + identString + request.getRemoteAddr() + ")";
                }
            } else {
                // Neither a node nor a request: the thrown StackDump is caught below, so the line
                // ends with "unknown" and the stack is logged as a warning.
                throw new StackDump("web or client access");
            }
        } catch (Exception e) {
            logStr += "unknown " + e.getMessage();
            logWarning(e.toString(), e);
        }

        AmplitudeTracker.getInstance().track(acc, "login");
        logInfo(logStr);

        // LOGIN_AS logins are logged but not added to the login history.
        if (!"LOGIN_AS".equals(type)) {
            recordLoginHistory(acc, type, true);
        }
    }

    /**
     * Records a login history (failed or successful). Creates the entry on the
     * current thread but defers geo lookup and DB write to the thread pool.
     *
     * @param acc
     *            The account.
     * @param type
     *            The authentication type (e.g. "DATABASE", "TOKEN").
     * @param success
     *            Whether the login was successful.
     */
    private void recordLoginHistory(Account acc, String type, boolean success) {
        // A null, zero or negative keep time turns off login history entirely.
        Integer keepHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS
            .getValueInt(getController());
        if(keepHours == null || keepHours <= 0) {
            return;
        }

        try {
            // Create the login history object on the request thread (has access to headers)
            LoginHistory history = new LoginHistory(acc.createInfo());
            Member member = ServiceRegistry.getCurrentMember();
            HttpServletRequest request = AuthSupport.getCurrentRequest();
            String ipAddress = null;
            String userAgent = null;
            ClientPlatform platform = null;

            // Node logins: iOS uses the peer address and falls back to the reconnect address;
            // desktop uses only the reconnect address. The device info comes from the node
            // identity, and a missing iOS OS name defaults to iOS.
            if (member != null) {
                if (member.getPeer() instanceof D2DSocketConnectionHandler) {
                    platform = ClientPlatform.IOS;
                } else {
                    platform = ClientPlatform.DESKTOP;
                }
                history.withNodeInfo(member.getInfo());

                if (platform == ClientPlatform.IOS) {
                    // iOS: peer address, else reconnect address
                    if (member.getPeer() != null && member.getPeer().getRemoteAddress() != null
                            && member.getPeer().getRemoteAddress().getAddress() != null) {
                        ipAddress = member.getPeer().getRemoteAddress().getAddress().getHostAddress();
                    } else if (member.getReconnectAddress() != null
                            && member.getReconnectAddress().getAddress() != null) {
                        ipAddress = member.getReconnectAddress().getAddress().getHostAddress();
                    }
                } else {
                    // Desktop: reconnect address
                    if (member.getReconnectAddress() != null
                            && member.getReconnectAddress().getAddress() != null) {
                        ipAddress = member.getReconnectAddress().getAddress().getHostAddress();
                    }
                }

                Identity identity = member.getIdentity();
                if (identity != null) {
                    String os = identity.getOperatingSystem();
                    String version = identity.getProgramVersion();
                    if (platform == ClientPlatform.IOS) {
                        if (StringUtils.isBlank(os)) {
                            os = "iOS";
                        }
                        history.withDeviceInfo(DeviceType.MOBILE, os, version);
                    } else {
                        history.withDeviceInfo(DeviceType.DESKTOP, os, version);
                    }
                } else if (platform == ClientPlatform.IOS) {
                    // iOS without identity: still set platform and device type
                    history.withDeviceInfo(DeviceType.MOBILE, "iOS", null);
                }
            } else if (request != null) {
                // Web logins classify in the same order as logAuthentication, with an added /api
                // check before plain web; user agent and client hints feed the parser.
                ipAddress = ClientRequests.getClientIp(request);
                userAgent = ClientRequests.getUserAgent(request);
                String clientHints = request.getHeader("Sec-CH-UA");
                String serviceURL = request.getHeader("serviceURL");

                if (ClientRequests.isAndroidAppRequest(request)) {
                    platform = ClientPlatform.ANDROID;
                    String androidOs = ClientRequests.getAndroidUserAgentToken(request);
                    String androidVersion = ClientRequests.getAppVersion(request);
                    history.withDeviceInfo(DeviceType.MOBILE, androidOs, androidVersion);
                } else if (ClientRequests.isIosBrowser(request)) {
                    platform = ClientPlatform.IOS;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints, userAgent);
                    // An iOS browser whose user agent mentions iPad is recorded as a tablet, and
                    // any other iOS browser as mobile.
                    DeviceType dt = (userAgent != null && userAgent.contains("iPad"))
                            ? DeviceType.TABLET : DeviceType.MOBILE;
                    history.withDeviceInfo(dt,
                            ua.getOs() != null ? ua.getOs() : "iOS", ua.getVersion());
                } else if (ClientRequests.isMobileBrowser(request)) {
                    platform = ClientPlatform.WEB;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints, userAgent);
                    history.withDeviceInfo(ua.getDeviceType(), ua.getOs(), ua.getVersion());
                } else if (request.getRequestURI() != null
                        && request.getRequestURI().startsWith("/webdav")) {
                    platform = ClientPlatform.WEBDAV;
                    history.withDeviceInfo(DeviceType.DESKTOP, null, null);
                } else if (serviceURL != null) {
                    platform = ClientPlatform.FEDERATION;
                    history.withDeviceInfo(DeviceType.DESKTOP, null, null);
                } else if (request.getRequestURI() != null
                        && request.getRequestURI().startsWith("/api")) {
                    platform = ClientPlatform.API;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints, userAgent);
                    history.withDeviceInfo(ua.getDeviceType(), ua.getOs(), ua.getVersion());
                } else {
                    platform = ClientPlatform.WEB;
                    UserAgentParser.ParsedAgent ua = UserAgentParser.parse(clientHints, userAgent);
                    history.withDeviceInfo(ua.getDeviceType(), ua.getOs(), ua.getVersion());
                }
            }

            history.withIpAddress(ipAddress);
            history.withUserAgent(userAgent);
            history.withPlatform(platform);
            // Store auth method: use the provided type, or determine from account
            if (type == null) {
                if (acc.authByDatabase()) {
                    type = "DATABASE";
                } else if (acc.authByLDAP()) {
                    type = "LDAP";
                } else if (acc.authByShibboleth()) {
                    type = "SAML";
                } else if (acc.authByRADIUS()) {
                    type = "RADIUS";
                }
            }
            history.withAuthMethod(type);
            history.withSuccess(success);

            // Do geo lookup and DB write in background
            final String ip = ipAddress;
            final ClientPlatform pf = platform;
            // The entry is built on the request thread because headers are only reachable there;
            // geo lookup and storing run on the thread pool.
            getController().getThreadPool().execute(() -> {
                try {
                    // Geo IP lookup (best-effort), controlled by WEB_GEO_IP
                    if (ip != null && ConfigurationServerEntry.WEB_GEO_IP
                            .getValueBoolean(getController()))
                    {
                        GeoIpLookup geoIP = new GeoIpLookup(ip);
                        if (geoIP.queryGeoInfo()) {
                            history.withGeoInfo(
                                    geoIP.getCountryCode(),
                                    geoIP.getCountry(),
                                    geoIP.getCity(),
                                    parseCoordinate(geoIP.getLatitude()),
                                    parseCoordinate(geoIP.getLongitude()));
                        }
                    }
                } catch (Exception e) {
                    logFiner("GeoIP lookup failed for " + ip + ": "
                            + e.getMessage());
                }

                // Store in database
                try {
                    DAOProvider dao = DAOProvider.getInstance(getController());
                    if (dao != null && dao.getLoginHistoryDAO() != null) {
                        // Skip duplicate desktop client login history entries
                        // of the same account within one minute.
                        if (pf == ClientPlatform.DESKTOP) {
                            java.util.Date since = new java.util.Date(
                                    System.currentTimeMillis() - duplicateLoginWindowMillis);
                            if (dao.getLoginHistoryDAO().existsSince(
                                    acc, since)) {
                                logFine("Skipping duplicate login history for "
                                        + history.getAccount().getUsername()
                                        + " (entry exists within last "
                                        + duplicateLoginWindowMillis / 1000 + "s)");
                                return;
                            }
                        }
                        dao.getLoginHistoryDAO().store(history);
                    }
                } catch (Exception e) {
                    logWarning("Failed to store login history: "
                            + e.getMessage());
                }
            });
        } catch (Exception e) {
            logWarning("Failed to create login history entry: "
                    + e.getMessage());
        }
    }

    /**
     * Parses a coordinate string to Double safely.
     * 
     * @param value
     *            The string representation of the coordinate.
     * @return The parsed Double or null if invalid.
     */
    private Double parseCoordinate(String value) {
        // Null, empty or non-numeric text gives null, so bad geo data never fails the background
        // task.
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
     * Sets {@code mfa.admin.required} if it has no value yet: on when no
     * accounts exist, otherwise off. Saves the config.
     *
     * @return true if the setting was set by this call
     */
    static boolean ensureMfaAdminRequired(Controller controller,
            boolean noAccountsExist)
    {
        // An existing value is never overwritten, so an admin's choice survives restarts; only a
        // first call saves the config.
        if (ConfigurationServerEntry.MFA_ADMIN_REQUIRED.hasValue(controller)) {
            return false;
        }
        ConfigurationServerEntry.MFA_ADMIN_REQUIRED.setValue(controller,
            noAccountsExist);
        controller.saveConfig();
        return true;
    }

    /**
     * Warns (a log line, rate-limited to once per admin per hour) when a server
     * admin authenticates without two-factor authentication.
     */
    private void warnAdminWithoutMfa(Account account, String method) {
        // Only server admins are warned. For example, warned at minute 0, a login at minute 30 is
        // silent and one at minute 61 warns again.
        if (!MfaPolicy.isServerAdmin(getController(), account)) {
            return;
        }
        long now = System.currentTimeMillis();
        Long last = lastAdminWarning.get(account.getOID());
        if (last != null && now - last < ADMIN_WARNING_INTERVAL_MILLIS) {
            return;
        }
        lastAdminWarning.put(account.getOID(), now);
        logWarning(account.getUsername() + ": Server admin authenticated by "
                + method + describeRequest()
                + " without two-factor authentication (mfa.admin.required)"
                + "; only the web login form asks for it.");
    }

    /**
     * If WEBINTERFACE_USERNAME and WEBINTERFACE_PASSWORD are set in the config,
     * this creates or resets an admin account on the server.
     *
     * @return the admin account that was created or updated
     */
    private Account ensureWebAdmin() {
        // With both credentials configured, the admin is created or reset on every start. Without
        // them, the default admin is installed only when no account exists yet.
        boolean firstInstall = accountStore.countAll() == 0;

        String webUsername = ConfigurationServerEntry.WEBINTERFACE_USERNAME
            .getValue(getController());
        String webPassword = ConfigurationServerEntry.WEBINTERFACE_PASSWORD
            .getValue(getController());

        // Without configured credentials, install the default admin account
        // only on first startup, when no account exists yet.
        if ((StringUtils.isBlank(webUsername) || StringUtils.isBlank(webPassword))
                && !firstInstall) {
            return null;
        }

        // A blank user name on first install falls back to the default name and the default
        // password together.
        if (StringUtils.isBlank(webUsername)) {
            webUsername = ADMIN_USERNAME;
            webPassword = DEFAULT_ADMIN_PASSWORD;
        }

        return createAdminAccount(webUsername, webPassword);
    }

    /**
     * Installs the default admin account with the default password, replacing
     * existing server admins.
     *
     * @return the account
     */
    public Account createDefaultAdmin() {
        return createAdminAccount(ADMIN_USERNAME, DEFAULT_ADMIN_PASSWORD);
    }

    private Account createAdminAccount(String username, String password) {
        // The user name is trimmed before matching, so configured names with surrounding spaces
        // still replace the existing account.
        username = username.trim();

        logWarning("Installing admin account '" + username
            + "'. Resetting password.");

        // Remove any existing accounts with the admin account name (there
        // should only be a single admin user)
        for (Account a : accountStore.findAllActive()) {
            // Every active account with the same name is deleted. So is every other account
            // holding both admin and system settings permissions, leaving this new account as the
            // only server admin.
            if (a.getUsername().equals(username)) {
                // Remove account with same name
                accountStore.delete(a);
            } else if (a.hasPermission(AdminPermission.INSTANCE)
                    && a.hasPermission(SystemSettingsPermission.INSTANCE)) {
                // Remove other server admins.
                accountStore.delete(a);
            }
        }

        Account account = AccountFactory
            .createAccountWithLanguage(getController());

        account.setUsername(username);
        // The password is stored salted; the account is bound to this server, activated now and
        // given unlimited storage.
        account.setPasswordSalted(password);
        account.setServer(serverInfo);
        account.getOSSubscription().setStorageSizeUnlimited();
        account.setActivationDate(new Date());
        account.setAutoRenew(
            ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
                .getValueInt(getController()),
            null, true);
        account.grant(AdminPermission.INSTANCE);
        account.grant(SystemSettingsPermission.INSTANCE);

        // save
        accountStore.store(account);

        // Remove the config entries.
        ConfigurationServerEntry.WEBINTERFACE_USERNAME
            .removeValue(getController());
        // The credentials are removed from the configuration and the config is saved, so the reset
        // does not repeat on the next start.
        ConfigurationServerEntry.WEBINTERFACE_PASSWORD
            .removeValue(getController());

        getController().saveConfig();

        return account;
    }

    /**
     * Web requests, missing logins and account mismatches are refused. A node may create folders
     * only when its config URL comes from this server's client deployment URL and the matching
     * config contains backup folders.
     */
    private boolean canCreateFolders(Account acc, Member member) {
        if (member == null) {
            return false;
        } else {
            Reject.ifNull(acc, "Account");
            if (member.getAccountInfo() == null) {
                logWarning("Not logged in at " + member.getNick()
                    + ". Disallowing to create folders");
                return false;
            }

            if (!member.getAccountInfo().getOID().equals(acc.getOID())) {
                logWarning("Login mismatch at " + member.getNick()
                    + ". Disallowing to create folders for "
                    + member.getAccountInfo() + ", " + acc.getUsername() + ")");
                return false;
            }

            // Allowed only if the client's config from this server contains
            // backup folders.
            Identity identity = member.getIdentity();
            if (identity != null && !StringUtils.isBlank(identity.getConfigURL())) {
                String configURL = identity.getConfigURL();
                String clientDeployment = SessionLookup.getServletUrl(getController(), "client_deployment");
                if (!StringUtils.isBlank(clientDeployment) && configURL.contains(clientDeployment)) {
                    // The config id is the URL with the deployment URL removed and one leading
                    // slash stripped. For example, deployment URL D and config URL D + "/abc" give
                    // the id abc.
                    String configKey = configURL.replace(clientDeployment, "");
                    if (configKey.startsWith("/")) {
                        configKey = configKey.substring(1);
                    }
                    Config config = configStore.findById(configKey);
                    if (config == null) {
                        logWarning("Config of client not found on server: " + configKey);
                        return false;
                    }
                    return config.containsBackupFolders();
                }
                else {
                    logWarning("Config of client not from this server: " + configURL);
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Sends the registration email to the given account in background.
     *
     * @param account
     *            The account that needs to be activated.
     */
    private void sendActivationEmail(final Account account) {
        // Runs on the IO thread; the mail is skipped when no account service is registered.
        Runnable sendEmailTask = () -> {
            ServerAccountService service = (ServerAccountService) ServiceRegistry.getService(
                    getController(), AccountService.class);
            if (service != null) {
                service.sendRegistrationEmail(account, true);
            }
        };
        getController().getIOProvider().startIO(sendEmailTask);
    }

    // ///////////////
    // Inner Stuff //
    // ///////////////

    protected void fireAccountStateChanged(Member account) {
        // Despite the parameter name, the event carries the node whose account state changed.
        listeners.nodeAccountStateChanged(new SecurityManagerEvent(account));
    }

    @Override
    public void addListener(SecurityManagerListener listener) {
        ListenerSupportFactory.addListener(listeners, listener);
    }

    @Override
    public void removeListener(SecurityManagerListener listener) {
        ListenerSupportFactory.removeListener(listeners, listener);
    }

    /**
     * Repeating check of stored accounts. The running flag skips a run while the previous one is
     * still busy, and the started checks make it stop soon after stop.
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

            // Prevent runtime of multiple (long loop time?) tasks.
            if (running.get()) {
                return;
            }
            if (!started) {
                // Recheck after condition.
                return;
            }
            // The compare-and-set is the real guard; the earlier get only avoids work when another
            // run is clearly active.
            if (!running.compareAndSet(false, true)) {
                // Not able to set.
                return;
            }

            final long start = System.currentTimeMillis();
            final AtomicInteger accountCount = new AtomicInteger();
            logInfo("Starting to check accounts");

            ProfilingEntry pe = Profiling.start(getClass(), "checkAccounts");
            try {
                // The work is passed to InvitationTask.execute. Pages of ten accounts hosted on
                // this node are checked, with a 500 ms pause between pages; the loop ends on an
                // empty page, on stop, or on interrupt.
                InvitationTask.execute(getController(), () -> {
                    ServerAccountService service = (ServerAccountService) ServiceRegistry.getService(
                            getController(), AccountService.class);

                    int pageSize = 10;
                    int page = 0;
                    Collection<Account> pageAccounts;
                    while (!(pageAccounts = accountStore.findPage(getController()
                            .getMySelf().getId(), page, pageSize)).isEmpty())
                    {
                        if (!started) {
                            return null;
                        }
                        if (isFine()) {
                            logFine("Checking accounts hosted on this server ("
                                + pageAccounts.size() + ")");
                        }
                        accountCount.addAndGet(pageAccounts.size());
                        // The page argument advances by pageSize each round, giving 0, 10, 20 and
                        // so on.
                        page += pageSize;
                        service.checkStoredAccounts(pageAccounts);
                        try {
                            Thread.sleep(50 * pageSize);
                        }
                        catch (InterruptedException e) {
                            return null;
                        }
                    }

                    // Search for accounts with server=null.
                    Collection<Account> pageAccounts2;
                    // Accounts without a server are fetched with page 0 and size -1 and checked
                    // too; the warning lists them only when fewer than 100.
                    pageAccounts2 = accountStore.findPage(null, 0, -1);
                    if (!pageAccounts2.isEmpty()) {
                        logWarning("Found " + pageAccounts2.size()
                            + " accounts that are not assigned to any server: "
                            + (pageAccounts2.size() < 100 ? pageAccounts2.toString() : "..."));
                        accountCount.addAndGet(pageAccounts2.size());
                        service.checkStoredAccounts(pageAccounts2);
                    }
                    return null;
                });
            } finally {
                // Runs even when the work throws, so the duration is logged and the running flag
                // is always reset for the next run.
                long took = System.currentTimeMillis() - start;
                logInfo("Checked " + accountCount.get() + " accounts. Took "
                    + (took / 1000) + " seconds");
                Profiling.end(pe);
                running.set(false);
            }
        }
    }
}
