/*
 * Keeps per-thread authentication state for the web layer and works out which account, if any, a
 * servlet request belongs to. Three thread locals hold the current account, a mobile flag and the
 * request. set and destroy write all three together, and get, isMobile and getHttpRequest read
 * them back. checkAuthentication tries a fixed sequence of sources: Basic header, container
 * principal, request parameters, tokens, HTTP session, remote user and Shibboleth. It stops at the
 * first source that yields an account and records the outcome in request attributes, so later
 * calls within the same request return at once. Basic and token results are also kept in
 * one-minute caches keyed by the raw header or token string.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.security.auth.ShibbolethAuthenticator;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.security.Principal;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Thread local session scope to provide the currently authenticated account
 */
public class WebSession {
    private static final Logger LOG = Logger.getLogger(WebSession.class
        .getName());

    /** in request used by services, etc no user uses cookies */
    public static final String PARAMETER_JSESSION_ID = "jsessionid";

    /** version of the client application in this client session */ 
    public static final String HEADER_APP_VERSION = "App-Version";

    /** the sessions account (shared with AuthSupport: one current account per thread) */
    public static final ThreadLocal<Account> sessionAccounts = new ThreadLocal<Account>();

    /** is this a mobile request */
    private static ThreadLocal<Boolean> sessionIsMobile = new ThreadLocal<Boolean>();
    
    /** the current request, if available */
    public static final ThreadLocal<HttpServletRequest> sessionRequest = new ThreadLocal<HttpServletRequest>();

    /** the authenticated account */
    private static final String REQUEST_ATTRIBUTE_ACCOUNT = "pf.session.account";
    /**
     * setAuthInfoRequest sets this to TRUE whether or not an account was found, so the flag
     * without a stored account means the request was already tried and failed.
     */
    private static final String REQUEST_ATTRIBUTE_CHECK_AUTH_DONE = "pf.auth.check.done";       // Signal that we have already done HTTP Basic Auth

    /**
     * Every member is static, so the class is never instantiated.
     */
    private WebSession() {
    }

    public static final Account get() {
        return sessionAccounts.get();
    }

    /**
     * The thread local holds null until set or destroy has run on this thread, and that case reads
     * as false.
     */
    public static final boolean isMobile() {
        Boolean result = sessionIsMobile.get();

        if (result == null) {
            return false;
        } else {
            return result;
        }
    }

    public static final HttpServletRequest getHttpRequest() {
        return sessionRequest.get();
    }

    public static final void set(Account account, boolean isMobile,
        HttpServletRequest request) {
        // Only a change from one non-null account to a different non-null account is logged, with
        // a stack dump. The overwrite still happens. Clearing to null, as destroy does, or setting
        // the same account again logs nothing.
        Account old = get();
        if (old != null && account != null && !old.equals(account)) {
            LOG.log(Level.SEVERE, "Overwriting session account "
                + old.getUsername() + " with account "
                + account.getUsername(), new StackDump());
        }

        // The three values are always written together, so no flag or request from an earlier call
        // on this thread is left behind.
        sessionAccounts.set(account);
        sessionIsMobile.set(isMobile);
        sessionRequest.set(request);
    }

    public static final void set(Account account, boolean isMobile) {
        set(account, isMobile, null);
    }

    /**
     * Clears the account and request and resets the mobile flag to false.
     */
    public static final void destroy() {
        set(null, false, null);
    }

    /**
     * Marks the request as checked. A null account removes any stored account, so the fast path in
     * checkAuthentication and checkBasicAuthCached cannot return a stale one.
     */
    private static void setAuthInfoRequest(HttpServletRequest request, Account account) {
        request.setAttribute(REQUEST_ATTRIBUTE_CHECK_AUTH_DONE, Boolean.TRUE);
        if (account != null) {
            request.setAttribute(REQUEST_ATTRIBUTE_ACCOUNT, account);
        } else {
            request.removeAttribute(REQUEST_ATTRIBUTE_ACCOUNT);
        }
    }

    /**
     * Checks the authentication, the following are checked:
     * <p>
     * <ul>
     * <li>Basic auth header</li>
     * <li>User principal</li>
     * <li>Parameters</li>
     * <li>Token</li>
     * <li>Session</li>
     * <li>Remote user</li>
     * <li>Shibboleth</li>
     * </ul>
     * 
     * @param controller
     * @param request
     * @return the authenticated account or null
     */
    public static Account checkAuthentication(Controller controller,
        HttpServletRequest request)
    {
        // Fast path: an account already stored on this request is reused as long as it is still
        // valid.
        Account account = (Account)request.getAttribute(REQUEST_ATTRIBUTE_ACCOUNT);
        Boolean authDone = (Boolean)request.getAttribute(REQUEST_ATTRIBUTE_CHECK_AUTH_DONE);
        if (account != null && account.isValid()) {
            return account;
        }

        // prevent repeated auth checks in the same request
        if (authDone != null && authDone) {
            // The flag is set but no valid account is stored, so an earlier pass in this request
            // already failed.
            return null;
        }

        account = checkBasicAuthCached(controller, request);
        // The flag is read again because the Basic check sets it whenever a header led to success
        // or to a SecurityException. A non-null value here then skips the principal and
        // remote-user checks below.
        authDone = (Boolean)request.getAttribute(REQUEST_ATTRIBUTE_CHECK_AUTH_DONE);

        // Check if another interceptor has setup a user principal
        if (account == null && authDone == null) {  // authDone == null instead of !authDone, because auth was not yet tried in this filter at all.
            // Runs only when no Basic attempt marked the request, since authDone is null rather
            // than false in that case.
            account = checkUserPrincipalAuth(request);
        }

        // skip checks for login filters, to prevent hijacking
        if (!request.getRequestURI().startsWith("/login")
            && !request.getRequestURI().equals("/activation"))
        {
            // Parameter and token checks are skipped for URIs that start with /login and for the
            // exact URI /activation. The session check below runs for every URI.
            if (account == null) {
                account = checkParameterAuth(controller, request);
            }
            if (account == null) {
                account = checkTokenAuth(controller, request);
            }
        }

        if (account == null) {
            account = checkSessionAuth(controller, request);
        }

        if (account == null && authDone == null) {  // authDone == null instead of !authDone, because auth was not yet tried in this filter at all.
            // Generally the most expensive checks (which may involve querying a
            // database) are done last:
            account = checkRemoteUserAuth(controller, request);
        }

        // If remote user and JSESSION checks failed
        // check for Shibboleth auth
        if (account == null) {
            account = checkShibbolethAuth(controller, request);
        }

        // An account that is not valid is still returned to the caller, but it is not stored on
        // the request here.
        if (account != null && account.isValid()) {
            setAuthInfoRequest(request, account);
        }

        return account;
    }

    /**
     * @param controller
     * @param request
     * @return the account for the last JEE remote user identity.
     */
    private static Account checkRemoteUserAuth(Controller controller,
        HttpServletRequest request)
    {
        // Uses the container's remote user name, looking it up first as a username and then as an
        // account ID.
        String remoteUser = request.getRemoteUser();
        if (StringUtils.isBlank(remoteUser)) {
            return null;
        }
        Account account = DAOProvider.getInstance(controller).getAccountDAO()
            .findByUsername(remoteUser);
        if (account != null) {
            return account;
        }
        // Login name is id
        return DAOProvider.getInstance(controller).getAccountDAO()
            .findByID(remoteUser);
    }

    private static Account checkSessionAuth(Controller controller,
        HttpServletRequest request)
    {
        // Uses the existing session without creating a new one. A jsessionid parameter replaces it
        // with the session found by that ID, which lets cookieless clients reuse a session.
        HttpSession session = request.getSession(false);

        if (request.getParameter(PARAMETER_JSESSION_ID) != null) {
            String sId = request.getParameter(PARAMETER_JSESSION_ID);
            session = WebInterfaceJetty.getHttpSession(controller, sId);
        } 

        // The session holds only an AccountInfo under "AuthFilter.user". The account itself is
        // reloaded from the account DAO by its OID.
        AccountInfo loginInfo = session != null ? (AccountInfo) session.getAttribute("AuthFilter.user") : null;
        if (loginInfo != null) {
            return DAOProvider.getInstance(controller).getAccountDAO()
                .findByID(loginInfo.getOID());
        }
        return null;
    }

    private static Account checkUserPrincipalAuth(HttpServletRequest request) {
        Principal principal = request.getUserPrincipal();
        // Only an AccountPrincipal counts. Any other principal type, or no principal, gives null.
        if (principal instanceof AccountPrincipal) {
            return ((AccountPrincipal) principal).getAccount();
        } else {
            return null;
        }
    }

    /**
     * Caches Basic results for one minute, keyed by the whole Authorization header value. Repeated
     * requests with identical credentials therefore skip authenticate. The cache is public and
     * shared by all threads.
     */
    public static final SimpleCache<String, Account> BASIC_AUTH_CACHE = new SimpleCache<String, Account>(
        1L, TimeUnit.MINUTES);

    public static Account checkBasicAuthCached(Controller controller,
        HttpServletRequest request)
    {
        String auth = request.getHeader("Authorization");
        if (StringUtils.isBlank(auth)) {
            return null;
        }

        // Repeats the request-attribute fast path from checkAuthentication so that this public
        // method behaves the same when called on its own.
        Account account = (Account)request.getAttribute(REQUEST_ATTRIBUTE_ACCOUNT);
        Boolean authDone = (Boolean)request.getAttribute(REQUEST_ATTRIBUTE_CHECK_AUTH_DONE);
        if (account != null && account.isValid()) {
            return account;
        }

        if (authDone != null && authDone) {
            return null;
        }

        // A cached account must still be valid. Otherwise the code falls through to full
        // authentication.
        Account basicAccount = BASIC_AUTH_CACHE.getValidEntry(auth);
        if (basicAccount != null && basicAccount.isValid()) {
            setAuthInfoRequest(request, basicAccount);
            return basicAccount;
        }

       // Success is cached and stored on the request. Failure removes the key, which drops any
       // cached entry whose account was no longer valid.
       basicAccount = checkBasicAuth(controller, request);
       if (basicAccount != null) {
           BASIC_AUTH_CACHE.put(auth, basicAccount);
           setAuthInfoRequest(request, basicAccount);
       } else {
           BASIC_AUTH_CACHE.invalidate(auth);
       }

       return basicAccount;
    }

    private static Account checkBasicAuth(Controller controller, HttpServletRequest request)
    {
        // Decodes user and password from the header and authenticates them. Any failure is turned
        // into null.
        String auth = request.getHeader("Authorization");
        if (StringUtils.isBlank(auth)) {
            return null;
        }

        boolean clearSession = false;
        Account account = null;
        try {
            String text;
            // Drops the first six characters, the length of the "Basic " scheme prefix, and
            // decodes the rest from Base64 into UTF-8 text. A header shorter than six characters
            // throws and ends in the generic catch below.
            text = new String(Base64.decode(auth.substring(6)), "UTF-8");
            // Splits at the first colon only, so "user:pa:ss" gives username "user" and password
            // "pa:ss". Text without any colon returns null without marking the request.
            int index = text.indexOf(':');
            if (index < 0) {
                return null;
            }
            String username = text.substring(0, index);
            String password = text.substring(index + 1);
            char[] pw = password.toCharArray();

            // Puts the request into the thread local only when none is present. clearSession makes
            // sure that the finally block removes only what this method added.
            if (sessionRequest.get() == null) {
                // Set session up for account lookups (may need locale)
                sessionRequest.set(request);
                clearSession = true;
            }

            // A blank username or an empty password skips authentication entirely. account then
            // stays null and the request is not marked as checked.
            if (StringUtils.isNotBlank(username) && pw != null && pw.length > 0)
            {
                if (account == null) {
                    account = controller.getSecurityManager().authenticate(
                        username, pw);
                }
                // Wipes the password characters once authenticate has used them.
                LoginUtil.clear(pw);

                if (account == null) {
                    // Thrown so that the catch below marks the request as checked with no account.
                    throw new SecurityException("Invalid credentials");
                }
            }
            if (account != null) {
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Basic auth: " + username + " from "
                        + request.getRemoteAddr() + " successful");
                }
                setAuthInfoRequest(request, account);
            }
        } catch (SecurityException e) {
            LOG.fine("Basic access authentication failed: "
                + e.getMessage());
            // account is null on this path, so the flag is set and any stored account is removed.
            // The next checkAuthentication call in this request then returns null at once.
            setAuthInfoRequest(request, account);
            return null;
        } catch (Exception e) {
            // Other exceptions return null without marking the request, so the remaining checks in
            // checkAuthentication still run.
            LOG.log(Level.WARNING, "Unable to check basic authorization header: " + e, e);
            return null;
        } finally {
            if (clearSession) {
                sessionRequest.set(null);
            }
        }

        return account;
    }

    /**
     * Tries to login the user with his username and password passed in as http
     * parameter. Checks the following parameters:
     * <ul>
     * <li>Username</li>
     * <li>Password</li>
     * <li>PasswordOBF</li>
     * </ul>
     * 
     * @param controller
     * @param request
     * @return the authenticated account or null
     */
    private static Account checkParameterAuth(Controller controller,
        HttpServletRequest request)
    {
        String username = request.getParameter("Username");
        String passwordOBF = request.getParameter("PasswordOBF");
        char[] password = Util.toCharArray(request.getParameter("Password"));
        if (password == null) {
            password = LoginUtil.deobfuscate(passwordOBF);
        }
        if (StringUtils.isBlank(username) || password == null
            || password.length == 0)
        {
            return null;
        }
        Account account = null;
        try {
            account = controller.getSecurityManager().authenticate(username,
                password);
            // The password is cleared on success here and in the catch below, so it is wiped on
            // both paths.
            LoginUtil.clear(password);
            if (account != null) {
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Param auth: " + username + " from "
                        + request.getRemoteAddr() + " successful");
                }
            }
        } catch (Exception e) {
            LOG.warning("Unable to check parameter authorization: "
                + e);
            e.printStackTrace();
            LoginUtil.clear(password);
            return null;
        }

        return account;
    }

    /**
     * Caches token results for one minute, keyed by the token string. Like the Basic cache, it is
     * shared by all threads.
     */
    public static final SimpleCache<String, Account> TOKEN_AUTH_CACHE = new SimpleCache<String, Account>(
        1L, TimeUnit.MINUTES);

    /**
     * Checks the following parameters and headers:
     * <ul>
     * <li>federatedToken</li>
     * <li>Token</li>
     * <li>Authorization (Bearer)</li>
     * <li>PasswordOBF</li>
     * </ul>
     * 
     * @param controller
     * @param request
     * @return the authenticated account or null
     */
    static Account checkTokenAuth(Controller controller,
            HttpServletRequest request)
    {
        String token = null;

        // federatedToken is read only when the serviceURL header, after normalization, matches a
        // known federated service that is not this server's own info.
        if (request.getHeader("serviceURL") != null) {
            String serviceURL = request.getHeader("serviceURL");

            ServerInfo fedService = null;
            if (StringUtils.isNotBlank(serviceURL)) {
                serviceURL = FederationServiceHandler.normalizeFederationServiceURL(serviceURL);
                fedService = DAOProvider.getInstance(controller)
                    .getServerInfoDAO()
                    .findFederatedServiceByWebURL(serviceURL);
            }
            // in request from foreign service use federatedToken, normal token for own instance.
            if (fedService != null && !fedService.equals(Server.getInstance(controller).getInfo())) {
                token = request.getParameter("federatedToken");
            }
        }

        // Fallback order when no federated token was found: Token parameter, Token header, Bearer
        // Authorization header, then the PasswordOBF header. The first non-blank value wins.
        if (StringUtils.isBlank(token)) {
            token = request.getParameter("Token");
        }

        if (StringUtils.isBlank(token)) {
            token = request.getHeader("Token");
        }

        if (StringUtils.isBlank(token)) {
            token = request.getHeader("Authorization");

            if (StringUtils.isNotBlank(token) && token.startsWith("Bearer")) {
                // For example, "Bearer abc123" becomes "abc123".
                token = token.replace("Bearer", "").trim();
            }
        }
        
        if (StringUtils.isBlank(token)) {
            token = request.getHeader("PasswordOBF");
        }

        if (StringUtils.isBlank(token)) {
            return null;
        }
        Account account = null;
        try {
            // set and destroy token account in request context only.
            set(null, HTTPUtils.isMobile(request), request);
            // A cache hit is used as is and skips authenticate. A miss authenticates, caching
            // success and removing the key on failure.
            account = TOKEN_AUTH_CACHE.getValidEntry(token);
            if (account == null) {
                account = controller.getSecurityManager()
                    .authenticate(token);
                if (account != null) {
                    TOKEN_AUTH_CACHE.put(token, account);
                } else {
                    TOKEN_AUTH_CACHE.invalidate(token);
                }
            }

            // On success the thread locals keep this account and request after the method returns.
            // A failure or exception clears them through destroy. The account was nulled just
            // before, so this set never logs the overwrite warning.
            if (account != null) {
                set(account, HTTPUtils.isMobile(request), request);

                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Token auth: " + account.getUsername()
                        + " from " + request.getRemoteAddr()
                        + " successful");
                }
            } else {
                destroy();
            }
        } catch (SecurityException e) {
            LOG.log(Level.WARNING, e.getClass().getSimpleName() + ": " + e.getMessage());
            destroy();
            return null;
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Check of token failed: " + e, e);
            destroy();
            return null;
        }

        return account;
    }

    /**
     * Checks the refresh token as oauth2 refresh.
     * 
     * @param controller
     * @param token
     * @return the authenticated account or null
     */
    public static Account checkOAuthRefreshToken(Controller controller,
        String token)
    {
        // Uses no cache, no thread locals and no request attributes. It authenticates the token
        // directly, and any exception yields null.
        Reject.ifBlank(token, "String is blank");
        Account account = null;
        try {
            account = controller.getSecurityManager()
                .authenticate(token);

            if (account != null) {
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Token auth: " + account.getUsername()
                        + " successful");
                }
            }
        } catch (Exception e) {
            LOG.warning("Check of token failed: " + e);
            e.printStackTrace();
            return null;
        }

        return account;
    }

    /**
     * Checks for Shibboleth
     * 
     * @param controller
     * @param request
     * @return the authenticated account or null
     */
    public static Account checkShibbolethAuth(Controller controller,
        HttpServletRequest request)
    {
        // Builds a new authenticator on every call and delegates the whole decision to it.
        return new ShibbolethAuthenticator(controller).authenticate(request);
    }
}
