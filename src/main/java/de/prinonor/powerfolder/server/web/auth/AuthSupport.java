/*
 * Works out which account a web request belongs to by trying credential sources in a fixed order:
 * the Basic header, the servlet principal, username/password parameters, a token, the HTTP
 * session, the remote user and Shibboleth. The outcome is recorded as request attributes, so later
 * calls in the same request reuse it instead of checking again. The current account and request
 * are also held in thread-locals shared with WebSession, which code further down the same thread
 * reads through getCurrentAccount and getCurrentRequest, and clearCurrentAccount resets both.
 * Basic and token results go into SimpleCache instances under keys derived from the credentials,
 * and a striped lock makes concurrent requests with the same key verify the credentials only once.
 * Admin accounts served from either cache are checked again against the configured admin IP list.
 */
package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.security.auth.ShibbolethAuthenticator;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.security.AccountPrincipal;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/** Support to detect the current user in session. Stores the account in ThreadLocal */
public class AuthSupport {

    private static final Logger log = Logger.getLogger(AuthSupport.class.getName());

    public static final String SESSION_ID_PARAM = "jsessionid";

    public static final String APP_VERSION_HEADER = "App-Version";

    /**
     * These are the same ThreadLocal instances WebSession exposes, so a value set here is visible
     * there and the other way round.
     */
    private static ThreadLocal<Account> currentAccount = WebSession.sessionAccounts;
    private static ThreadLocal<HttpServletRequest> currentRequest = WebSession.sessionRequest;

    /**
     * Request attributes: the resolved account; a flag saying a check already ran, which is set
     * even when it failed, so later calls in the same request stop early; a flag for session-based
     * auth; and a flag for token auth.
     */
    private static final String SESSION_ACCOUNT_ATTR = "pf.session.account";
    private static final String AUTH_CHECK_DONE_ATTR = "pf.auth.check.done";
    static final String AUTH_BY_SESSION_ATTR = "pf.auth.by.session";
    private static final String AUTH_TOKEN_ATTR = "pf.auth.token";

    // Lock striping: at most 32 locks shared by all cache keys
    private static final int LOCK_COUNT = 32;
    /**
     * lockFor picks the index. Two different keys may share a lock, which only makes them wait for
     * each other and never mixes their cache entries.
     */
    private static final Object[] locks = new Object[LOCK_COUNT];
    static {
        for (int i = 0; i < LOCK_COUNT; i++) {
            locks[i] = new Object();
        }
    }

    /**
     * Maximum entry count passed to both basicAuthCache and tokenCache.
     */
    private static final int CACHE_SIZE = 50_000;
    /**
     * Joins the account id and the digest in token cache keys, and invalidateTokensFor matches
     * prefixes with the same separator.
     */
    private static final String SEPARATOR = "-";

    // Random HMAC key, created on each start, for turning credentials into cache keys.
    static final byte[] secretKey = new byte[32];
    static {
        // The key is regenerated on every start, so Basic cache keys computed in an earlier run
        // never match again.
        new SecureRandom().nextBytes(secretKey);
    }

    /**
     * Mac and MessageDigest instances keep internal state, so each thread gets its own, and
     * doFinal and digest reset them for the next use. A missing algorithm only surfaces, as
     * IllegalStateException, the first time a thread asks for its instance.
     */
    private static final ThreadLocal<Mac> macHolder = ThreadLocal.withInitial(() -> {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(secretKey, "HmacSHA256"));
            return m;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    });
    private static final ThreadLocal<MessageDigest> digestHolder = ThreadLocal.withInitial(() -> {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    });

    private AuthSupport() {
    }

    /**
     * Returns null when nothing is bound on this thread.
     */
    public static final Account getCurrentAccount() {
        return currentAccount.get();
    }

    /**
     * Returns false when no request is bound on this thread.
     */
    public static final boolean isMobileRequest() {
        HttpServletRequest request = getCurrentRequest();
        return request != null ? ClientRequests.isMobileBrowser(request) : false;
    }

    public static final HttpServletRequest getCurrentRequest() {
        return currentRequest.get();
    }

    /**
     * Sets both thread-locals together, so a null request also unbinds any previously bound
     * request. Replacing a non-null account with a different non-null one is logged as SEVERE with
     * a stack dump and a description of the requester, but the new account is still bound. Binding
     * null or the same account logs nothing.
     */
    public static final void bindCurrentAccount(Account account, HttpServletRequest request) {
        Account existing = getCurrentAccount();
        if (existing != null && account != null && !existing.equals(account)) {
            String message = " from " + describeRequester();
            log.log(
                Level.SEVERE,
                "Overwriting session account " + existing.getUsername()
                    + " with account " + account.getUsername() + message,
                new StackDump());
        }
        currentAccount.set(account);
        currentRequest.set(request);
    }

    public static final void setCurrentAccount(Account account) {
        // Passing null as the request also unbinds any request bound on this thread.
        bindCurrentAccount(account, null);
    }

    public static final void clearCurrentAccount() {
        // The overwrite warning in bindCurrentAccount cannot fire here, because the new account is
        // null.
        bindCurrentAccount((Account) null, (HttpServletRequest) null);
    }

    public static boolean isAuthenticatedBySession(HttpServletRequest request) {
        // True only when authenticateSession resolved the account for this request. The flag lives
        // on the request, not on the session.
        return Boolean.TRUE.equals(request.getAttribute(AUTH_BY_SESSION_ATTR));
    }

    /**
     * Marks the request, and its session if one already exists, as
     * token-authenticated. Read back via
     * {@link #isTokenAuthenticated(HttpServletRequest)}.
     */
    public static void markTokenAuthenticated(HttpServletRequest request) {
        // A null request is allowed, so callers can pass getCurrentRequest() directly.
        if (request == null) {
            return;
        }
        request.setAttribute(AUTH_TOKEN_ATTR, Boolean.TRUE);
        // getSession(false) avoids creating a session just to hold the flag, so a session created
        // later in the request does not carry it.
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.setAttribute(AUTH_TOKEN_ATTR, Boolean.TRUE);
        }
    }

    /**
     * @return true if the current request was authenticated via a Token
     *         (Authorization: Bearer TOKEN or {Token: TOKEN} parameter or
     *         Basic auth with the token as password), false if not or if
     *         no current request is bound.
     */
    public static boolean isCurrentRequestTokenAuth() {
        return isTokenAuthenticated(getCurrentRequest());
    }

    /**
     * Checks the request attribute first, then the attribute of the existing
     * session.
     */
    public static boolean isTokenAuthenticated(HttpServletRequest request) {
        if (request == null) {
            return false;
        }
        if (Boolean.TRUE.equals(request.getAttribute(AUTH_TOKEN_ATTR))) {
            return true;
        }
        // The session flag makes later requests on the same session count as token-authenticated
        // after the request that first set it.
        HttpSession session = request.getSession(false);
        return session != null && Boolean.TRUE.equals(session.getAttribute(AUTH_TOKEN_ATTR));
    }

    /**
     * The caller guarantees the "Basic " prefix that substring(6) skips. The password is
     * everything after the first colon, so "user:abc" tests "abc". Any decoding or parsing error
     * yields false.
     */
    private static boolean isBasicAuthWithToken(String authHeader) {
        try {
            String userAndPw = new String(Base64.decode(authHeader.substring(6)), StandardCharsets.UTF_8);
            int sep = userAndPw.indexOf(':');
            return sep >= 0 && Token.looksLikeToken(userAndPw.substring(sep + 1).toCharArray());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void storeAccountInRequest(HttpServletRequest request, Account account) {
        // The flag is set even when the account is null, so a failed attempt also stops later
        // authenticate calls in this request from retrying. Removing the attribute on null clears
        // an account stored by an earlier step.
        request.setAttribute(AUTH_CHECK_DONE_ATTR, Boolean.TRUE);
        if (account != null) {
            request.setAttribute(SESSION_ACCOUNT_ATTR, account);
        } else {
            request.removeAttribute(SESSION_ACCOUNT_ATTR);
        }
    }

    /**
     * A valid account already stored on the request is returned at once. A finished check with no
     * valid account returns null. Otherwise the sources run in order until one yields an account.
     */
    public static Account authenticate(Controller controller, HttpServletRequest req) {
        Account account = (Account) req.getAttribute(SESSION_ACCOUNT_ATTR);
        Boolean checkDone = (Boolean) req.getAttribute(AUTH_CHECK_DONE_ATTR);
        if (account != null && account.isValid()) {
            return account;
        }
        if (checkDone != null && checkDone) {
            return null;
        }

        account = authenticateBasic(controller, req);
        // Read again because authenticateBasic may have set the flag. A refused Basic login sets
        // it, which skips the principal and remote-user sources below, while the remaining sources
        // still run.
        checkDone = (Boolean) req.getAttribute(AUTH_CHECK_DONE_ATTR);
        if (account == null && checkDone == null) {
            account = authenticatePrincipal(req);
        }
        String urlPath = ClientRequests.getRequestPath(req);
        // Any path starting with "/login", and exactly "/activation", skips parameter and token
        // auth. Because this is a prefix match, "/loginx" is skipped as well.
        if (!urlPath.startsWith("/login") && !urlPath.equals("/activation")) {
            if (account == null) {
                account = authenticateParameters(controller, req);
            }
            if (account == null) {
                account = authenticateToken(controller, req);
            }
        }
        if (account == null) {
            account = authenticateSession(controller, req);
        }
        if (account == null && checkDone == null) {
            account = authenticateRemoteUser(controller, req);
        }
        if (account == null) {
            account = authenticateShibboleth(controller, req);
        }
        // Only an account that passes isValid is stored here. An invalid account is still returned
        // to the caller, but this step does not mark the check done.
        if (account != null && account.isValid()) {
            storeAccountInRequest(req, account);
        }
        return account;
    }

    /**
     * The remote user is looked up as a username first and then as an ID. The replay check is
     * logged even when neither lookup finds an account.
     */
    private static Account authenticateRemoteUser(Controller controller, HttpServletRequest req) {
        String remoteUser = req.getRemoteUser();
        if (StringUtils.isBlank(remoteUser)) {
            return null;
        }
        Account account = DAOProvider.getInstance(controller).getAccountDAO().findByUsername(remoteUser);
        if (account == null) {
            account = DAOProvider.getInstance(controller).getAccountDAO().findByID(remoteUser);
        }
        AdminAuthLog.getInstance().logReplayCheck(
            controller, req, account, "remote user", remoteUser);
        return account;
    }

    /**
     * A jsessionid parameter replaces the cookie session with the session WebInterfaceJetty finds
     * for that id, and the mode string records which of the two was used in the audit log. The
     * stored AccountInfo only supplies the OID, and the full Account is loaded again from the DAO.
     */
    private static Account authenticateSession(Controller controller, HttpServletRequest req) {
        HttpSession session = req.getSession(false);
        String jsessionidMode = "session cookie";
        if (req.getParameter(SESSION_ID_PARAM) != null) {
            jsessionidMode = "jsessionid parameter";
            session = WebInterfaceJetty.getHttpSession(controller, req.getParameter(SESSION_ID_PARAM));
        }
        AccountInfo accountInfo = session != null ? (AccountInfo) session.getAttribute("AuthFilter.user") : null;
        if (accountInfo == null) {
            return null;
        }
        Account account = DAOProvider.getInstance(controller).getAccountDAO().findByID(
            accountInfo.getOID());
        AdminAuthLog.getInstance().logReplayCheck(
                controller, req, account, jsessionidMode, session.getId());
        if (account != null) {
            // Read back by isAuthenticatedBySession. The flag is not set when the OID no longer
            // resolves to an account.
            req.setAttribute(AUTH_BY_SESSION_ATTR, Boolean.TRUE);
        }
        return account;
    }

    private static Account authenticatePrincipal(HttpServletRequest req) {
        Principal principal = req.getUserPrincipal();
        // Only an AccountPrincipal yields an account, and any other principal type is ignored.
        if (principal instanceof AccountPrincipal) {
            return ((AccountPrincipal) principal).getAccount();
        }
        return null;
    }

    // Striped lock for the given cache key
    private static Object lockFor(String key) {
        // Masking clears the sign bit, so the index stays within 0..31 even for negative hash
        // codes, including Integer.MIN_VALUE, where Math.abs would stay negative. For example,
        // hashCode -5 becomes 2147483643, which gives index 27.
        return locks[(key.hashCode() & Integer.MAX_VALUE) % LOCK_COUNT];
    }

    // Base64 encoded HMAC-SHA256 of the value, keyed with the random secret key
    static String computeHmac(String value) {
        // Basic cache keys are HMACs of the whole Authorization header, so the cache never holds
        // the raw header text.
        return Base64.encodeBytes(macHolder.get().doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    // Cache key format: "{id}-{base64(sha256(token))}" (or "{base64(sha256(token))}" when id missing).
    static String tokenCacheKey(String tokenFromRequest) {
        String id = Token.extractId(tokenFromRequest);
        // Unlike the Basic keys this digest is unkeyed. The id prefix lets invalidateTokensFor
        // drop all of an account's tokens without knowing them: id "abc" gives "abc-" followed by
        // the digest.
        byte[] digest = digestHolder.get().digest(tokenFromRequest.getBytes(StandardCharsets.UTF_8));
        return (id != null ? id + SEPARATOR : "") + Base64.encodeBytes(digest);
    }

    /**
     * Drops every cached token-auth entry whose key starts with the given id
     * followed by the separator ({@link Token#extractId(String)}).
     */
    public static void invalidateTokensFor(String accountId) {
        // The separator prevents prefix clashes: accountId "42" gives the prefix "42-", which
        // matches "42-..." but not "421-...". Keys without an id, and the Basic cache, are never
        // touched.
        String prefix = accountId + SEPARATOR;
        tokenCache.invalidateKey(key -> key.startsWith(prefix));
    }

    /**
     * basicAuthCache is keyed by computeHmac of the header and tokenCache by tokenCacheKey. Both
     * are built with a one-minute duration and CACHE_SIZE entries.
     */
    public static final SimpleCache<String, Account> basicAuthCache =
        new SimpleCache<>(1L, TimeUnit.MINUTES, CACHE_SIZE);
    public static final SimpleCache<String, Account> tokenCache =
        new SimpleCache<>(1L, TimeUnit.MINUTES, CACHE_SIZE);

    /**
     * Only handles the Basic scheme and stops early on the same request attributes as
     * authenticate. Under the striped lock, a valid cache hit skips password verification, while a
     * miss verifies the header and caches a success. Holding the lock across the check makes
     * concurrent requests with the same header verify once, and the others then find the cached
     * entry.
     */
    public static Account authenticateBasic(Controller controller, HttpServletRequest req) {
        String authHeader = req.getHeader("Authorization");
        if (StringUtils.isBlank(authHeader) || !authHeader.startsWith("Basic ")) {
            return null;
        }
        Account account = (Account) req.getAttribute(SESSION_ACCOUNT_ATTR);
        Boolean checkDone = (Boolean) req.getAttribute(AUTH_CHECK_DONE_ATTR);
        if (account != null && account.isValid()) {
            return account;
        }
        if (checkDone != null && checkDone) {
            return null;
        }
        String cacheKey = computeHmac(authHeader);
        synchronized (lockFor(cacheKey)) {
            Account cached = basicAuthCache.getValidEntry(cacheKey);
            // The admin IP list is checked only on cache hits. Refusing marks the check done with
            // no account, so the rest of the request does not retry Basic.
            if (cached != null && cached.isValid() && !isAdminIpAllowed(controller, req, cached)) {
                storeAccountInRequest(req, null);
                return null;
            }
            if (cached != null && cached.isValid()) {
                storeAccountInRequest(req, cached);
                if (isBasicAuthWithToken(authHeader)) {
                    markTokenAuthenticated(req);
                }
                AdminAuthLog.getInstance().logReplayCheck(controller, req, cached, "Basic auth", cacheKey);
                return cached;
            }
            Account result = authenticateBasicHeader(controller, req);
            if (result != null) {
                basicAuthCache.put(cacheKey, result);
                storeAccountInRequest(req, result);
                if (isBasicAuthWithToken(authHeader)) {
                    markTokenAuthenticated(req);
                }
                AdminAuthLog.getInstance().logReplayCheck(controller, req, result, "Basic auth", cacheKey);
            } else {
                // Drops any entry for this header, for example one whose account no longer passed
                // isValid, after the verification failed.
                basicAuthCache.invalidate(cacheKey);
            }
            return result;
        }
    }

    static boolean isAdminIpAllowed(Controller controller, HttpServletRequest req, Account account) {
        // The allowed list is read from configuration on every call.
        return checkAdminIp(
            ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getValue(controller), req, account);
    }

    static boolean checkAdminIp(String allowedList, HttpServletRequest req, Account account) {
        // A blank list or a non-admin account is allowed; otherwise IpRestriction decides. The
        // account must not be null, because hasPermission is called on it.
        if (StringUtils.isBlank(allowedList) || !account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        if (!IpRestriction.isAddressAllowed(allowedList, req)) {
            log.warning(account.getUsername() + ": Cached admin login refused from "
                + ClientRequests.getRemoteAddress(req) + ", client not in '"
                + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey() + "'. "
                + req.getRequestURI());
            return false;
        }
        return true;
    }

    private static Account authenticateBasicHeader(Controller controller, HttpServletRequest req) {
        // substring(6) relies on the caller having checked the "Basic " prefix. The decoded text
        // is split at the first colon, so passwords may contain colons: "alice:pa:ss" gives the
        // username "alice" and the password "pa:ss".
        String authHeader = req.getHeader("Authorization");
        if (StringUtils.isBlank(authHeader)) {
            return null;
        }
        Account basicAccount = null;
        boolean currentRequestInitialized = false;
        try {
            String decoded = new String(Base64.decode(authHeader.substring(6)), "UTF-8");
            int separator = decoded.indexOf(':');
            if (separator < 0) {
                return null;
            }

            String username = decoded.substring(0, separator);
            char[] password = decoded.substring(separator + 1).toCharArray();

            // Binds the request to the thread only if none is bound, and the finally block unbinds
            // it only in that case, so a request bound by the caller is left in place.
            if (currentRequest.get() == null) {
                currentRequest.set(req);
                currentRequestInitialized = true;
            }

            // A blank username or an empty password skips authentication and returns null without
            // marking the check done, so authenticate goes on to the principal.
            if (StringUtils.isNotBlank(username) && password != null && password.length > 0) {
                basicAccount = controller.getSecurityManager().authenticate(username, password);
                LoginUtil.clear(password);
                if (basicAccount == null) {
                    // Throwing sends refused credentials into the catch below, which marks the
                    // check done with no account.
                    throw new SecurityException("Invalid credentials");
                }
            }
            if (basicAccount != null) {
                if (log.isLoggable(Level.FINE)) {
                    log.fine("Basic auth: " + username + " from " + req.getRemoteAddr() + " successful");
                }
                if (basicAccount.hasPermission(AdminPermission.INSTANCE)) {
                    log.warning("HTTP Basic Authentication is deprecated for admin accounts. "
                        + "Use token-based authentication (Authorization: Bearer <TOKEN>) instead. "
                        + "See https://apidoc.example for details. "
                        + "Account: " + username + ", IP: " + req.getRemoteAddr());
                }
                storeAccountInRequest(req, basicAccount);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // Bad input and refused credentials mark the check done, so the principal and
            // remote-user sources are skipped.
            log.fine("Basic access authentication failed: " + e);
            storeAccountInRequest(req, null);
            basicAccount = null;
        } catch (Exception e) {
            // Any other failure is only logged. The request stays unmarked, so authenticate still
            // tries the principal and the remote user.
            log.log(Level.WARNING, "Unable to check basic authorization header: " + e, e);
            basicAccount = null;
        } finally {
            if (currentRequestInitialized) {
                currentRequest.set(null);
            }
        }
        return basicAccount;
    }

    private static Account authenticateParameters(Controller controller, HttpServletRequest req) {
        String username = req.getParameter("Username");
        String passwordOBF = req.getParameter("PasswordOBF");
        char[] password = Util.toCharArray(req.getParameter("Password"));
        if (password == null) {
            password = LoginUtil.deobfuscate(passwordOBF);
        }
        if (StringUtils.isBlank(username) || password == null || password.length == 0) {
            return null;
        }
        Account account;
        try {
            account = controller.getSecurityManager().authenticate(username, password);
            LoginUtil.clear(password);
            if (account != null) {
                if (log.isLoggable(Level.FINE)) {
                    log.fine("Param auth: " + username + " from " + req.getRemoteAddr() + " successful");
                }
                AdminAuthLog.getInstance().logReplayCheck(
                    controller, req, account, "username/password parameter", username);
            }
        } catch (Exception e) {
            log.warning("Unable to check parameter authorization: " + e);
            e.printStackTrace();
            account = null;
            LoginUtil.clear(password);
        }
        return account;
    }

    /**
     * Token sources in order, where the first non-blank one wins: the federatedToken parameter,
     * only when the serviceURL header names a known federated server other than this one; then the
     * Token parameter, the Token header, the Authorization header and the PasswordOBF header.
     */
    static Account authenticateToken(Controller controller, HttpServletRequest req) {
        String tokenStr = null;

        if (req.getHeader("serviceURL") != null) {
            String serviceUrlString = req.getHeader("serviceURL");
            ServerInfo serviceUrl = null;
            if (StringUtils.isNotBlank(serviceUrlString)) {
                String hostname = FederationServiceHandler.normalizeFederationServiceURL(serviceUrlString);
                serviceUrl = DAOProvider.getInstance(controller).getServerInfoDAO().findFederatedServiceByWebURL(hostname);
            }
            if (serviceUrl != null) {
                ServerInfo local = Server.getInstance(controller).getInfo();
                if (!serviceUrl.equals(local)) {
                    tokenStr = req.getParameter("federatedToken");
                }
            }
        }
        if (StringUtils.isBlank(tokenStr)) {
            tokenStr = req.getParameter("Token");
        }
        if (StringUtils.isBlank(tokenStr)) {
            tokenStr = req.getHeader("Token");
        }
        if (StringUtils.isBlank(tokenStr)) {
            tokenStr = req.getHeader("Authorization");
            if (StringUtils.isNotBlank(tokenStr) && tokenStr.startsWith("Bearer")) {
                // replace removes every occurrence of "Bearer", not just the prefix, so "Bearer
                // abc" becomes "abc".
                tokenStr = tokenStr.replace("Bearer", "").trim();
            }
        }
        if (StringUtils.isBlank(tokenStr)) {
            tokenStr = req.getHeader("PasswordOBF");
        }
        if (StringUtils.isBlank(tokenStr)) {
            return null;
        }

        Account account = null;
        try {
            // Binds the request with no account before authenticating, which also discards any
            // account already bound on this thread. Every exit below either binds the result or
            // clears both thread-locals.
            bindCurrentAccount((Account) null, req);
            String cacheKey = tokenCacheKey(tokenStr);
            synchronized (lockFor(cacheKey)) {
                account = tokenCache.getValidEntry(cacheKey);
                // The admin IP list is checked only for cache hits, and a refusal also unbinds the
                // request.
                if (account != null && !isAdminIpAllowed(controller, req, account)) {
                    clearCurrentAccount();
                    return null;
                }
                if (account == null) {
                    // On a miss the security manager verifies the token: a success is cached, and
                    // a failure drops any entry under this key.
                    account = controller.getSecurityManager().authenticate(tokenStr);
                    if (account != null) {
                        tokenCache.put(cacheKey, account);
                    } else {
                        tokenCache.invalidate(cacheKey);
                    }
                }
            }
            if (account != null) {
                bindCurrentAccount(account, req);
                storeAccountInRequest(req, account);
                markTokenAuthenticated(req);
                AdminAuthLog.getInstance().logReplayCheck(controller, req, account, "token", cacheKey);
                if (log.isLoggable(Level.FINE)) {
                    log.fine("Token auth: " + account.getUsername() + " from " + req.getRemoteAddr()
                        + " successful");
                }
            } else {
                clearCurrentAccount();
            }
        } catch (SecurityException e) {
            log.log(Level.FINE, e.getClass().getSimpleName() + ": " + e.getMessage());
            account = null;
            clearCurrentAccount();
        } catch (Exception e) {
            log.log(Level.WARNING, "Check of token failed: " + e, e);
            account = null;
            clearCurrentAccount();
        }
        return account;
    }

    public static Account authenticateTokenString(Controller controller, String tokenStr) {
        // Uses no cache, thread binding or request attributes. A blank string fails in
        // Reject.ifBlank, outside the try, so that failure reaches the caller.
        Reject.ifBlank(tokenStr, "String is blank");
        Account account = null;
        try {
            account = controller.getSecurityManager().authenticate(tokenStr);
            if (account != null && log.isLoggable(Level.FINE)) {
                log.fine("Token auth: " + account.getUsername() + " successful");
            }
        } catch (Exception e) {
            log.warning("Check of token failed: " + e);
            e.printStackTrace();
            account = null;
        }
        return account;
    }

    public static Account authenticateShibboleth(Controller controller, HttpServletRequest req) {
        try {
            // A new authenticator is built on every call. A SecurityException means refusal and
            // yields null, while other exceptions reach the caller.
            Account account = new ShibbolethAuthenticator(controller).authenticate(req);
            if (account != null) {
                AdminAuthLog.getInstance().logReplayCheck(
                        controller, req, account, "shibboleth", account.getOID());
            }
            return account;
        } catch (SecurityException e) {
            log.fine(req.getRequestURI() + ": Shibboleth login refused. " + e.getMessage());
            return null;
        }
    }

    /**
     * Prefers the bound request, giving "web (<remote address>) to uri <uri>" or the same starting
     * with "mobile". Otherwise it uses the member from ServiceRegistry as "client
     * <nick>/<reconnect address>", or an empty string when there is neither. Any exception yields
     * "unknown " plus its message.
     */
    public static String describeRequester() {
        try {
            Member currentNode = ServiceRegistry.getCurrentMember();
            if (getCurrentRequest() != null) {
                return (ClientRequests.isMobileBrowser(getCurrentRequest()) ? "mobile " : "web ") +
                    "(" +
                    getCurrentRequest().getRemoteAddr() +
                    ")" +
                    " to uri " +
                    getCurrentRequest().getRequestURI();
            } else if (currentNode != null) {
                return "client " + currentNode.getNick() + "/"
                    + currentNode.getReconnectAddress();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "unknown " + e.getMessage();
        }
    }
}
