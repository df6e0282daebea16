/*
 * Serves the web login. Each GET or POST runs a fixed chain of attempts: browser and app-version
 * gates, federated redirect, admin "login as", Shibboleth app confirmation, token login,
 * Shibboleth login and password login. The first attempt that serves the request ends it; if none
 * does, the login page is rendered from a Velocity template. Successful attempts converge on
 * completeLogin, which resets the HTTP session and stores the attributes AuthFilter later reads:
 * the authenticated flag, user info, CSRF token and second-factor marker. It then answers JSON
 * clients with session and token data, or redirects browsers. Failed attempts set a status code
 * and return false, so the next attempt runs and the login page shows that status.
 */
package de.prinonor.powerfolder.server.web.auth;

import com.gdssecurity.utils.AntiXSS;
import com.stripe.model.Customer;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountExpiredException;
import de.prinonor.powerfolder.security.AccountNotActiveException;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.AccountDetailsCollector;
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.auth.saml.AuthMethodConfig;
import de.prinonor.powerfolder.server.auth.saml.SamlRedirectConfig;
import de.prinonor.powerfolder.server.auth.saml.ShibbolethAuthenticator;
import de.prinonor.powerfolder.server.billing.BillingProvider;
import de.prinonor.powerfolder.server.billing.InvoiceService;
import de.prinonor.powerfolder.server.billing.InvoiceServiceImpl;
import de.prinonor.powerfolder.server.billing.StripePortal;
import de.prinonor.powerfolder.server.federation.AccountDiscovery;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.server.web.mfa.MfaPolicy;
import de.prinonor.powerfolder.server.web.pages.login.messages.LoginMessages;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.json.JSONException;
import org.json.JSONWriter;

/**
 * The order of the attempts in doGet decides which credential wins when a request carries several.
 * For example, a valid token logs in before a submitted username and password is looked at.
 */
public class LoginServlet extends AbstractWebServlet {

    /**
     * Cookie name which stores the last successfully used username/email
     * address.
     */
    private static final String LAST_USERNAME_COOKIE = "lastUsername";
    /** Name of the cookie carrying the auth token. */
    public static final String TOKEN_PARAM = "token";

    /**
     * Template merged by showLoginPage with the context it builds.
     */
    private static final String LOGIN_TEMPLATE =
        "web-resources/templates/picasso/pages/extern/login.vm";
    /**
     * Request parameter carrying the display name of the account an admin wants to act as. Its
     * presence also stops the federated redirect in isLocalLoginAllowed.
     */
    private static final String LOGIN_AS_PARAM = "loginAs";
    /**
     * Null unless Stripe was configured when this servlet was built. redirectIfInvoicesDue skips
     * the invoice check while it is null.
     */
    private InvoiceService invoiceService;

    public LoginServlet(Controller controller) {
        super(controller);
        // Stripe configuration is read once here, so enabling it later leaves invoiceService null
        // for this instance.
        if (StripePortal.isConfigured(controller)) {
            this.invoiceService = new InvoiceServiceImpl(controller);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // POST is handled exactly like GET, so credentials are read from request parameters
        // whichever method carries them.
        doGet(request, response);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Called first, so each login attempt below, successful or not, goes through the DoS
        // protection.
        ClientRequests.applyDosProtection(request);

        // Each gate returns false once it has already answered with a redirect or an error, so
        // doGet stops without touching the response again.
        if (!checkBrowserSupported(request, response)) {
            return;
        }

        if (!checkAppVersion(request, response)) {
            return;
        }

        // Federated redirect before authentication
        if (isFederatedLoginEnabled() && tryFederatedLogin(request, response)) {
            return;
        }

        // Login as another user by admin
        if (tryLoginAs(request, response)) {
            return;
        }

        // Login via App (Browser)
        if (isShibbolethAppRequest(request) && hasTokenParameter(request)) {
            // A Shibboleth app request arriving with a Token parameter is the second round of the
            // flow started in redirectWithToken. It gets only the success text, and no token login
            // is done for it here.
            writeLoginSuccess(response);
            return;
        }

        // Token?
        if (tryTokenLogin(request, response)) {
            return;
        }

        // Shibboleth?
        if (tryShibbolethLogin(request, response)) {
            // tryShibbolethLogin also returns true after rendering the login page itself when
            // Shibboleth is in the chain and the URI is not a Shibboleth one. So with Shibboleth
            // enabled, a request without a Username parameter never reaches the password login.
            return;
        }

        // Normal login
        if (tryPasswordLogin(request, response)) {
            // A failed password login leaves its status (401, 400, 412 and so on) set and falls
            // through to the page below, which passes that status to the template.
            return;
        }

        // Show login page
        showLoginPage(request, response);
    }

    // Simple success message for browser-based Shibboleth app login
    private void writeLoginSuccess(HttpServletResponse response) throws IOException {
        // Writes only this text: no session is created and no redirect follows.
        response.getWriter().println("Login successful. You may close this browser window now.");
    }

    /**
     * Gates Android app requests by the configured minimum version; true lets the request
     * continue. Non-app requests, an unset minimum, and a missing or blank app version all pass.
     */
    private boolean checkAppVersion(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (!ClientRequests.isAndroidAppRequest(request)) {
            return true;
        }
        if (!ConfigurationEntry.NET_VERSION_MINIMUM.hasNonBlankValue(getController())) {
            return true;
        }
        String versionMinimum = ConfigurationEntry.NET_VERSION_MINIMUM.getValue(getController());
        String remoteVersion = ClientRequests.getAppVersion(request);

        if (remoteVersion == null) {
            // Old phone did not supply version in its request.
            return true;
        }

        // A blank version passes too. Otherwise the result of Util.compareVersions(minimum,
        // remote) decides, and only true refuses the app.
        if (!StringUtils.isNotBlank(remoteVersion)
                || !Util.compareVersions(versionMinimum, remoteVersion)) {
            return true;
        }
        // sendError commits the response, and returning false makes doGet stop without writing
        // more.
        response.sendError(HttpServletResponse.SC_PRECONDITION_FAILED,
                "Version of App too old. Minimum required version: " + versionMinimum);
        if (isFine()) {
            logFine(request.getRemoteAddr() + ": Closing connection to Android App. "
                    + "Version too old. Required version: " + versionMinimum
                    + ", remote version: " + remoteVersion);
        }
        return false;
    }

    /** Label for a login method, used in audit log. */
    private static String describeLoginMethod(HttpServletRequest request, String reason) {
        // A Password or PasswordOBF parameter wins over a Token attribute set by
        // authenticateToken. A Shibboleth login has neither, so with reason "by shibboleth" the
        // label becomes "login (by shibboleth)".
        String method;
        if (request.getParameter("Password") != null || request.getParameter("PasswordOBF") != null) {
            method = "password login";
        } else if (request.getAttribute("Token") != null) {
            method = "token login";
        } else {
            method = "login";
        }
        return StringUtils.isNotBlank(reason) ? method + " (" + reason + ")" : method;
    }

    /** Common post-authentication logic: session creation, redirects, responses. */
    private void completeLogin(HttpServletRequest request, HttpServletResponse response,
            Account user, boolean createToken, String logReason, boolean secondFactorVerified)
            throws IOException {
        // Shared end of every successful attempt; a null account throws before the session is
        // touched. It resets the session, fills the attributes AuthFilter reads and writes the
        // audit entry. It then answers with JSON or a redirect, and always clears the AuthSupport
        // binding in the finally block.
        Reject.ifNull(user, "Illegal login, user not authenticated");
        // getSession(true) returns the caller's existing session if there is one. An admin using
        // "login as" therefore keeps the same session id but loses all its old attributes in the
        // next step.
        HttpSession session = request.getSession(true);

        // The pause happens only when the reused session actually held attributes and the cluster
        // has more than one node. A brand-new session, or a single server, logs in without delay.
        if (session != null
            && ClientRequests.removeAllSessionAttributes(session) > 0
            && ServerContext.forController(getController())
                .getClusterService().getClusterNodes().size() > 1)
        {
            // Wait a few seconds when running in a cluster
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // Ignored
            }
        }

        if (isFine()) {
            logFine("User login: " + user + " from "
                + request.getRemoteAddr() + " session id: "
                + session.getId() + " mobile? "
                + ClientRequests.isMobileBrowser(request) + " "
                + (logReason != null ? logReason : ""));
        }

        // Try to guess user language if empty.
        if (StringUtils.isBlank(user.getLanguage())) {
            // Only the first Accept-Language entry counts: "de-AT,de;q=0.9" gives "de-AT", then
            // "de". A first entry such as "de;q=0.9" keeps its suffix, is unsupported and becomes
            // "en". The result is stored, so detection runs only while the account has no
            // language.
            String acceptLang =
                request.getHeader("Accept-Language");

            if (acceptLang != null) {
                String t8nlang =
                    acceptLang.split(",")[0];
                if (t8nlang != null && t8nlang.contains("-")) {
                    // "de-AT" => "de"
                    t8nlang = t8nlang.substring(0, t8nlang.indexOf("-"));
                }

                if (!Translator.isSupported(t8nlang)) {
                    t8nlang = "en";
                }

                user.setLanguage(t8nlang);
                logInfo("Detected language (" + t8nlang + ") from browser for user " + user.getUsername());
                getDAOProvider().getAccountDAO().store(user);
            }
        }

        // Force folder repositories to calculate stats when user logs in.
        for (FolderInfo folder : user.getFolders()) {
            // Only folders present on this server that report zero files get a recalculation.
            // Folders with a count keep their statistics.
            Folder f = folder.getFolder(getController());
            if (f != null
                    && f.getStatistic().getTotalFilesCount() == 0) {
                f.getStatistic().scheduleCalculate();
            }
        }

        // A fresh CSRF token for each login, replacing any earlier one because the session
        // attributes were cleared above. JSON clients also receive it in the response body.
        String csrfToken = IdGenerator.makeId();

        session.setAttribute("AuthFilter.CSRFToken", csrfToken);
        session.setAttribute("AuthFilter.authenticated", Boolean.TRUE);
        session.setAttribute("AuthFilter.user", user.createInfo());

        // Record second-factor verification to skip re-challenge
        if (secondFactorVerified || !user.hasTwoFactorAuthenticationToken()) {
            // AuthFilter.needsTwoFactor compares this attribute with the account's OID. Accounts
            // without a TOTP token always get it. A TOTP account gets it only when the caller
            // verified the code, so a login-as, token or app login of such an account leaves it
            // unset, and AuthFilter treats that session as lacking the second factor.
            session.setAttribute("AuthFilter.secondFactor", user.getOID());
        }

        if (AuthSupport.isTokenAuthenticated(request)) {
            AuthSupport.markTokenAuthenticated(request);
        }

        // Audit log entry for this login with method and client IP
        AdminAuthLog.getInstance().logAdminLogin(
            getController(), request, user,
            session.getId(), describeLoginMethod(request, logReason));

        // Record admin session
        if (user.hasPermission(AdminPermission.INSTANCE)) {
            // Only server admins are recorded with IpRestriction, using the session and request
            // just set up.
            IpRestriction.recordAdminSession(session, request);
        }

        try {
            // Cleared first so that any earlier binding, such as the null account bound by
            // authenticateToken, is replaced by this user for the skin and token calls below.
            AuthSupport.clearCurrentAccount();
            AuthSupport.bindCurrentAccount(user, request);

            // The user's own skin wins; a blank skin name falls back to the default skin.
            String skinName = skinManager.getSkinName(user);
            if (StringUtils.isNotBlank(skinName)) {
                skinManager.applySkin(response, skinName);
            } else {
                skinManager.applySkin(response, skinManager.getDefaultSkin());
            }

            // Shibboleth client login
            String redirectURI = request.getRequestURI();
            // Desktop clients finishing a Shibboleth login use this URI and always get JSON, even
            // when the request is not recognised as a JSON request.
            boolean shibbolethClient =  redirectURI.contains("/login/shibboleth/client");

            if (ClientRequests.isJsonRequest((ServletRequest) request) || shibbolethClient) {
                ClientRequests.setJsonResponseHeaders(response);
                try {
                    // The JSON answer carries jsessionid, an optional serverURL, the version and
                    // an account object with ID, username, displayName, agreeToS, CSRFToken and
                    // token. Shibboleth clients get an extra shibboleth object. No redirect is
                    // sent on this path.
                    JSONWriter jw = new JSONWriter(response.getWriter());
                    jw.object();
                    jw.key("jsessionid").value(session.getId());

                    // Server URL of the account
                    if (user.getServer() != null && StringUtils.isNotBlank(user.getServer().getWebUrl())) {
                        String serverURL = user.getServer().getWebUrl();
                        jw.key("serverURL").value(serverURL);
                    }
                    jw.key("version").value("26.6.100");

                    jw.key("account").object();
                    jw.key("ID").value(user.getOID());
                    jw.key("username").value(user.getUsername());
                    jw.key("displayName").value(user.getDisplayName());

                    AccountDetails ad = AccountDetailsCollector.collectAccountDetails(
                        getController(), user);
                    jw.key("agreeToS").value(ad.needsToAgreeToS());
                    jw.key("CSRFToken").value(csrfToken);
                    // Send token to the client.
                    try {
                        // With createToken a new token is always issued. Otherwise the token this
                        // request authenticated with is echoed back, and a new one is issued only
                        // when there is none, e.g. a password login without KeepLoggedIn. A
                        // failing token service only drops the token field; the login still
                        // succeeds.
                        String tkn = createToken ? getService(SecurityService.class).requestToken() : (String) request.getAttribute("Token");
                        if (StringUtils.isBlank(tkn)) {
                            tkn = getService(SecurityService.class).requestToken();
                        }
                        if (StringUtils.isNotBlank(tkn)) {
                            jw.key("token").value(tkn);
                        }
                    } catch (Exception e) {
                        logWarning("Exception while generating token login for "
                            + user.getUsername() + ". " + e);
                    }
                    jw.endObject();

                    if (shibbolethClient) {
                        ShibbolethAuthenticator shibbolethAuthenticator = new ShibbolethAuthenticator(getController());

                        jw.key("shibboleth").object();
                        jw.key("sessionID").value(shibbolethAuthenticator.getSessionId(request));
                        jw.key("persistentID").value(shibbolethAuthenticator.getPersistentId(request));
                        jw.key("eppn").value(shibbolethAuthenticator.getUsername(request));
                        jw.key("email").value(shibbolethAuthenticator.getMail(request));

                        // Only accounts whose stored password starts with the SHIBBOLETH-TOKEN:
                        // prefix get their username, and the rest of that value as token, inside
                        // the shibboleth object.
                        if (user.getPassword() != null && user.getPassword().startsWith("SHIBBOLETH-TOKEN:")) {
                            jw.key("username").value(user.getUsername());
                            String tokenValidateURL = user.getPassword().replace("SHIBBOLETH-TOKEN:","");
                            jw.key("token").value(tokenValidateURL);
                        }
                        jw.endObject();

                    }
                    jw.endObject();

                    // Track last connect
                    String nodeId = request.getParameter("nodeID");
                    // Without a nodeID parameter, a Shibboleth client passes its node id as the
                    // last path segment, URL-decoded: "/login/shibboleth/client/ab%2Bc" gives
                    // "ab+c".
                    if (StringUtils.isBlank(nodeId) && shibbolethClient) {
                        int pos = redirectURI.lastIndexOf('/');
                        if (pos > 0 && pos < redirectURI.length()) {
                            nodeId = VelocityTools.URLDecode(redirectURI.substring(pos + 1));
                        }
                    }

                    // A blank node id leaves all devices unchanged.
                    updateDeviceLastConnect(user, nodeId);

                } catch (JSONException e) {
                    throw new IOException(e);
                }
                // JSON and Shibboleth client logins end here. The cookie, token and redirect
                // handling below applies only to browser logins.
                return;
            }
            // Retrieve username for cookie (possibly email)
            String username = user.getUsername();
            // The email goes into the cookie only for LDAP-authenticated, non-system accounts with
            // at least one email, and only while usernames are configured as emails. The first
            // stored email is used.
            if (!AdminNotifier.isSystemUsername(username) &&
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValueBoolean(getController()) &&
                user.getEmails().size() > 0 && user.authByLDAP()) {

                // Set email address in cookie.
                username = (String) user.getEmails().get(0);
            }

            // Set cookie to remember username/email address for successfully used login
            Cookie usernameCookie
                = ClientRequests.createCookie(getController(),
                LAST_USERNAME_COOKIE, username);
            // 10 days
            usernameCookie.setMaxAge(10 * 24 * 60 * 60);

            // Max age is 864000 seconds (10 × 24 × 60 × 60). getLoginUsername reads this cookie
            // back to prefill the form, to show the TOTP field and to find a federated server.
            response.addCookie(usernameCookie);

            // The parameter wins over the session copy. The session copy is removed in both cases,
            // so it is used at most once.
            String requestURI = request.getParameter("originalURI");

            if (StringUtils.isBlank(requestURI)) {
                // If request has no URI, take it from session
                requestURI = (String) session.getAttribute("originalURI");
            }
            session.removeAttribute("originalURI");

            // Only local (non-absolute, without host) URIs are allowed. Otherwise
            // open-redirect vulns are possible.
            if (StringUtils.isNotBlank(requestURI)) {
                URI originalURI = null;
                try {
                    originalURI = URI.create(requestURI);
                } catch (IllegalArgumentException e) {
                    requestURI = null;
                }
                if (originalURI != null && (originalURI.isAbsolute() || originalURI.getRawAuthority() != null)) {
                    requestURI = originalURI.getPath();
                }
                if (requestURI != null && requestURI.startsWith("//")) {
                    requestURI = requestURI.replaceFirst("^/+", "/");
                }
            }

            // Only with KeepLoggedIn. The new token goes into the redirect URL when the raw
            // originalURI parameter was absolute, otherwise into a cookie.
            if (createToken) {
                String token = getService(SecurityService.class).requestToken();

                if (StringUtils.isNotBlank(token)) {
                    if (request.getParameter("originalURI") != null && requestURI != null &&
                        URI.create(request.getParameter("originalURI")).isAbsolute()) {
                        // Appends after an existing query: "/files?x=1" becomes
                        // "/files?x=1&Token=<token>", while "/files" becomes
                        // "/files?Token=<token>".
                        if (requestURI.contains("?")) {
                            requestURI += "&";
                        } else {
                            requestURI += "?";
                        }
                        requestURI += "Token=" + token;
                    } else {
                        Cookie tokenCookie
                            = ClientRequests.createCookie(
                            getController(), TOKEN_PARAM, token);
                        // Cookie lifetime follows the token: valid-to minus now, in milliseconds,
                        // divided by 1000. A token valid for 3,600,000 more ms gives 3600 s; an
                        // already expired one gives 0, which makes the browser drop the cookie.
                        long cookieExpiryDate = Token.getValidTo(token);
                        cookieExpiryDate -= System.currentTimeMillis();
                        cookieExpiryDate /= 1000L;
                        if (cookieExpiryDate < 0L) {
                            cookieExpiryDate = 0L;
                        }
                        tokenCookie.setMaxAge((int) cookieExpiryDate);
                        response.addCookie(tokenCookie);
                        logFine("Keep logged in for " + user.getUsername());
                    }
                }
            }

            // Do not redirect to logdashboard
            if (requestURI != null &&
                (requestURI.contains("logdashboard")
                    || requestURI.contains("admin/log"))) {
                // Log pages are never a post-login target. Such a URI is dropped so the default
                // landing below applies.
                requestURI = null;
            }

            // Redirect to right server
            String indexURI = ConfigurationServerEntry.WEB_INDEX_URI.getValue(getController());

            // Checked before the home-server redirect, so a restricted organization admin with due
            // invoices lands on My Account on this server, not on the account's home server.
            if (redirectIfInvoicesDue(user, response)) return;

            if (user.getServer() != null
                    && !Objects.equals(getService(ClusterService.class).getServerInfo().getWebUrl(),
                        user.getServer().getWebUrl())) {
                if (StringUtils.isNotBlank(user.getServer().getWebUrl())) {
                    String redir = user.getServer().getWebUrl() + "/";
                    if (StringUtils.isNotBlank(requestURI)) {
                        // A target starting with http replaces the whole redirect. Otherwise one
                        // leading slash is removed, so the target joins the "/" already appended
                        // without a double slash.
                        boolean startsWithHttp = requestURI.startsWith("http");
                        if (requestURI.startsWith("/")) {
                            requestURI = requestURI.substring(1);
                        }

                        if (startsWithHttp) {
                            redir = requestURI;
                        } else {
                            redir += requestURI;
                        }
                    } else {
                        if (user.hasPermission(AdminPermission.INSTANCE)
                                || user.hasPermission(OrganizationCreatePermission.INSTANCE) || user.isAdminOfAnyOrganization()) {
                            redir += "admin/dashboard";
                        } else {
                            redir += indexURI;
                        }
                    }

                    logFine("Redirecting web login for " + user
                        + " to server "
                        + user.getServer().getName() + ": " + redir);
                    response.sendRedirect(redir);
                    return;
                } else {
                    // Without a web URL for the home server, the login goes on here and lands on
                    // this server below.
                    logSevere("Unable to redirect user (" + user.getUsername()
                            + ") to correct server: " + user.getServer());
                }
            }

            if (StringUtils.isNotBlank(requestURI)) {
                logFine("Redirecting to original requestURI: " + requestURI);
            }

            String url;
            // Landing order for an empty or root target: mandatory MFA setup, nearly full storage,
            // MFA warning, then the admin dashboard or the folders table. The first matching check
            // wins.
            if (StringUtils.isEmpty(requestURI) || "/".equals(requestURI)) {
                // Server require MFA for admins?
                if (MfaPolicy.isMfaSetupRequired(getController(), user)) {
                    // The admin must set up MFA
                    url = getURL("/myaccount?adminMFAWarning=true");
                    response.sendRedirect(url);
                    return;
                }

                // Is storage across all folders of the current user larger than 90%?
                if (isStorageAlmostFull(user)) {
                    // Send user to my account
                    url = getURL("/myaccount?storageWarning=true");
                    response.sendRedirect(url);
                    return;
                }

                // Server requires MFA for admins?
                if (MfaPolicy.isMfaWarningDue(getController(), user)) {
                    // Redirect admin to MFA warning
                    url = getURL("/myaccount?adminMFAWarning=true");
                    response.sendRedirect(url);
                    return;
                }

                // Are we an admin
                if (user.hasPermission(AdminPermission.INSTANCE)
                        || user.hasPermission(OrganizationCreatePermission.INSTANCE) || user.isAdminOfAnyOrganization()) {
                    url = getURL("admin/dashboard");
                } else {
                    url = getURL("/folderstable");
                }
                response.sendRedirect(url);
                return;
            }

            // Skip client redirect for OAuth flow
            if (request.getRequestURI().contains("/login/shibboleth") && !requestURI.startsWith("/")
                    || requestURI.contains("oauth")) {
                // The condition groups as (Shibboleth URI and target without a leading slash) or
                // target containing "oauth". Such targets go through getURL without the encoding
                // applied further down.
                redirectURI = getURL(requestURI);
                response.sendRedirect(redirectURI);
                return;
            }

            // Redirect user to another server, after client login
            boolean isAbsoluteClientURI = URI.create(requestURI).isAbsolute() && requestURI.startsWith("http");
            // A WDNAS client is redirected to an absolute http target unchanged only if the client
            // port is non-zero and the target contains the port's text. All other targets fall
            // through to the encoded redirect.
            boolean isClientWdnas = ConfigurationEntry.WDNAS_CLIENT.getValueBoolean(getController());

            if ( isAbsoluteClientURI && isClientWdnas) {
                int port = ConfigurationEntry.WEB_CLIENT_PORT.getValueInt(getController());
                if (port != 0 && requestURI != null && requestURI.contains(ConfigurationEntry.WEB_CLIENT_PORT.getValue(getController()))) {
                    response.sendRedirect(requestURI);
                    return;
                }
            }

            // Escape the request URI
            String escapedRequestURI = VelocityTools.URLEncode(requestURI);
            // The target is passed through VelocityTools.URLEncode before getURL builds the final
            // address.
            url = getURL(escapedRequestURI);
            response.sendRedirect(url);
            return;

        } finally {
            // Runs on every exit from the try, including the JSON path and each redirect, so the
            // request never leaves with this user still bound.
            AuthSupport.clearCurrentAccount();
        }
    }

    /**
     * Answers true only after it has redirected. The check applies to holders of the
     * organization-create permission who are not server admins, and only while the organization
     * admin restriction is on. It then needs Stripe, the invoice service, a billing provider, a
     * customer for the user and at least one due invoice. Any exception is logged and treated as
     * no invoices, so the login continues.
     */
    private boolean redirectIfInvoicesDue(Account user, HttpServletResponse response) {
        try {
            // Check config
            boolean isOrganizationStaff = user.hasPermission(OrganizationCreatePermission.INSTANCE);
            boolean isOrganizationAdminRestricted = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.
                    getValueBoolean(getController());
            boolean isSystemAdmin = user.hasPermission(AdminPermission.INSTANCE);
            if (!isOrganizationStaff || !isOrganizationAdminRestricted || isSystemAdmin) {
                return false;
            }

            // Check Stripe is configured
            if (!StripePortal.isConfigured(getController())) {
                return false;
            }

            // Check has invoice service
            if (invoiceService == null) {
                return false;
            }

            // Check has stripe customer
            BillingProvider billingProvider = getDAOProvider().getBillingProvider();
            if (billingProvider == null || !billingProvider.hasCustomer(user)) {
                return false;
            }

            Customer customer = billingProvider.getCustomer(user);

            // Check has unpaid invoices
            List<?> invoices = invoiceService.findDueInvoices(customer.getId(), 0);
            if (invoices.isEmpty()) {
                logFine("No due invoices found for " + user.getUsername());
                return false;
            }
            logInfo(user + " has "+invoices.size()+" past due invoice(s).");
            // Relative redirect, unlike the others here, which go through getURL; the servlet
            // container resolves it against the current request.
            response.sendRedirect("/myaccount?invoicesDue=true");
            return true;
        } catch (Exception e) {
            logSevere("Failed to check due invoices for " + user.getUsername() + ": " + e.getMessage());
        }

        return false;
    }

    /**
     * Used space as a percentage of the subscription size, with a threshold of 90: 900 of 1000
     * bytes gives 90.0 and counts as almost full, 899 does not. Without account details the ratio
     * is 0 over Long.MAX_VALUE, so never full. The division is done in double, so a size of zero
     * yields Infinity, which counts as full, or NaN when nothing is used, which does not.
     */
    private boolean isStorageAlmostFull(Account user) {
        AccountDetails ad = AccountDetailsCollector.collectAccountDetails(getController(), user);

        long usedStorage = ad == null ? 0L : ad.getSpaceUsed();
        long subscribedStorage = ad == null ? Long.MAX_VALUE : ad.getAccount().getOSSubscription().getStorageSize();
        return usedStorage / (double) subscribedStorage * 100 >= 90.0;
    }

    /** Clears the client's keep logged in token cookie. */
    public static void clearTokenCookie(Controller controller,
        HttpServletResponse response)
    {
        // Same cookie name as the keep-logged-in token, with an empty value and max age 0, which
        // tells the browser to delete it.
        Cookie tokenCookie
            = ClientRequests.createCookie(controller, TOKEN_PARAM, "");
        tokenCookie.setMaxAge(0);
        response.addCookie(tokenCookie);
    }

    /**
     * Redirects before authentication in federated mode to the server
     * discovered for the username. Returns false if local login is not
     * allowed or no server was found.
     */
    private boolean tryFederatedLogin(
        HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // Shibboleth client logins are never redirected to another server.
        if (request.getRequestURI().contains("/login/shibboleth/client")) {
            return false;
        }

        // The name may come from the lastUsername cookie, so a returning browser can be redirected
        // before submitting anything.
        String loginName = getLoginUsername(request);
        // A request that is not a local login, meaning Shibboleth without a db or ldap selection,
        // or a loginAs request, keeps the normal chain.
        if (!isLocalLoginAllowed(request)) {
            return false;
        }

        return redirectFederatedServer(loginName, response);
    }

    private boolean redirectFederatedServer(String loginName, HttpServletResponse response) throws IOException {
        if (StringUtils.isBlank(loginName)) {
            return false;
        }

        String username = loginName.toLowerCase().trim();
        ServerInfo info = new AccountDiscovery(getController()).findAccountServer(username);
        if (info != null && info.isFederatedService()) {
            String url = info.getWebUrl() + "/login?Username=" + URLEncoder.encode(username, "UTF-8");
            response.sendRedirect(url);
            logInfo(username + " redirected to " + url);
            return true;
        }
        return false;
    }

    /**
     * Handles "login as" user requests from an administrator.
     *
     * @return a value indicating whether the request was served
     */
    private boolean tryLoginAs(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Any failing precondition returns false, and the normal chain continues without an error:
        // no parameter, caller not an admin, admin folder access disabled, or unknown name. Only a
        // target admin, or a caller without a verified second factor, gets an explicit 403.
        String assumeID = request.getParameter(LOGIN_AS_PARAM);
        if (assumeID == null) {
            return false;
        }

        if (!hasPermission(AdminPermission.INSTANCE)) {
            return false;
        }

        if (!ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
            .getValueBoolean(getController()))
        {
            return false;
        }

        // The parameter value is looked up as a display name.
        Account account = getDAOProvider().getAccountDAO().findByDisplayName(assumeID);
        if (account == null) {
            return false;
        }

        if (account.hasPermission(AdminPermission.INSTANCE)) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN,
                "Unable to login as different admin");
            return true;
        }

        // The caller must be logged in by session and, for a TOTP account, have the second factor
        // recorded by completeLogin. A caller authenticated only by token is refused.
        Account admin = getAccount();
        if (!AuthSupport.isAuthenticatedBySession(request)
            || AuthFilter.needsTwoFactor(request, admin))
        {
            logWarning(admin.getUsername() + ": Login as " + account.getUsername()
                + " from " + request.getRemoteAddr()
                + " refused, session without TOTP code.");
            response.sendError(HttpServletResponse.SC_FORBIDDEN,
                "Log in again with your two-factor code");
            return true;
        }

        SecurityManagerServer.getInstance(getController()).logAuthentication(
            account, null, "LOGIN_AS");
        // No token is created and the second factor is not marked, so the same session now belongs
        // to the target account. Its AuthFilter marker is set only if the target has no TOTP
        // token.
        completeLogin(request, response, account, false,
            "Login as user by admin " + account.getUsername(), false);
        return true;
    }

    private boolean tryShibbolethLogin(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // A Username parameter means a local login form was submitted, so Shibboleth steps aside
        // for the password login.
        if (request.getParameterMap().containsKey("Username")) {
            return false;
        }

        ShibbolethAuthenticator shibbolethAuthenticator
            = new ShibbolethAuthenticator(getController());
        if (!shibbolethAuthenticator.isShibbolethInChain()) {
            return false;
        }

        // Outside the Shibboleth URIs this method still serves the request, by rendering the login
        // page at the end.
        if (request.getRequestURI().contains("/login/shibboleth")) {
            try {
                // Attempt to authenticate based on the request.
                Account user = shibbolethAuthenticator
                    .authenticateRequest(request);
                if (user != null) {
                    // Returns true because checkLicenseAllowsLogin has already sent 403.
                    if (!checkLicenseAllowsLogin(request, response, user)) {
                        return true;
                    }

                    String nodeID = request.getParameter("nodeID");
                    String nodeNick = request.getParameter("nodeNick");
                    if (StringUtils.isNotBlank(nodeID)
                        && StringUtils.isNotBlank(nodeNick))
                    {
                        // With both a node id and a nick given, the calling device is set as
                        // current member before processAfterShibbolethLogin runs. The finally
                        // block clears it again.
                        ServiceRegistry.setCurrentMember(new MemberInfo(nodeNick,
                            nodeID, getController().getMySelf().getInfo().getNetworkId()).getNode(
                            getController(), true));
                    }
                    getController().getSecurityManager()
                        .processAfterShibbolethLogin(user);

                    // App login flow in the browser
                    if (isShibbolethAppRequest(request)) {
                        if (hasTokenParameter(request)) {
                            // Browser confirmation --- login complete
                            writeLoginSuccess(response);
                            return true;
                        }
                        // Shibboleth authentication complete --- redirect to app
                        redirectWithToken(request, response, user);
                        return true;
                    }

                    // Shibboleth is passed as second-factor verified, so AuthFilter does not ask
                    // for a TOTP code afterwards.
                    completeLogin(request, response, user, false,
                        "by shibboleth", true);
                    return true;
                }

                // Authentication failed without exception, maybe missing
                // parameters.
                logWarning("Shibboleth login failed from "
                    + request.getRemoteAddr() + ". Full request dump: "
                    + ClientRequests.dumpRequest(request));
                // The status stays 401, and false lets doGet go on to the password login, which
                // finds no Username. The login page then reports this status.
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            } catch (SecurityException e) {
                logWarning("Shibboleth login failed from "
                    + request.getRemoteAddr() + ". " + e);
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            } finally {
                // Cleared on every path: success, failure and exception alike.
                ServiceRegistry.setCurrentMember(null);
            }
        }

        showLoginPage(request, response);
        return true;
    }

    /** Check if this is a Shibboleth app login requiring the token confirmation step. */
    private boolean isShibbolethAppRequest(HttpServletRequest request) {
        // Plain substring checks on the request URI, so any URI containing one of these parts
        // counts.
        return request.getRequestURI().contains("/login/shibboleth/browser")
            || request.getRequestURI().contains("/login/shibboleth/android")
            || request.getRequestURI().contains("/login/shibboleth/ios");
    }

    /** Check if the request carries a Token parameter from the browser confirmation step. */
    private boolean hasTokenParameter(HttpServletRequest request) {
        // Only presence matters; the token value is not validated here.
        String token = request.getParameter("Token");
        return StringUtils.isNotBlank(token);
    }

    /** Redirect to the URL with a fresh token; used for app login after SAML authentication. */
    private void redirectWithToken(HttpServletRequest request,
        HttpServletResponse response, Account user) throws IOException
    {
        try {
            // The user is bound before requestToken, so that call runs with this account as the
            // current account. Both the binding and the current member are undone in finally.
            AuthSupport.clearCurrentAccount();
            AuthSupport.bindCurrentAccount(user, request);
            String tokenParam = "Token="
                + getService(SecurityService.class).requestToken();

            String nodeConsumeTokenURL = request.getParameter("nodeConsumeTokenURL");
            String redirect;
            if (StringUtils.isNotBlank(nodeConsumeTokenURL) && nodeConsumeTokenURL.toLowerCase().startsWith("http://localhost")
                    && isLocalhostURL(nodeConsumeTokenURL)) {
                redirect = nodeConsumeTokenURL + "?" + tokenParam;
            } else {
                redirect = getURL(request.getRequestURI() + "?" + tokenParam);
            }
            response.sendRedirect(redirect);
        } finally {
            ServiceRegistry.setCurrentMember(null);
            AuthSupport.clearCurrentAccount();
        }
    }

    /** Whether the URL points to the local host and carries no user info. */
    private static boolean isLocalhostURL(String url) {
        // A URL that fails to parse counts as not local. The host check ignores case and port.
        try {
            URI uri = new URI(url);
            return "localhost".equalsIgnoreCase(uri.getHost()) && uri.getUserInfo() == null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Authenticates an account from a token parameter, token header or token cookie.
     * On successful authentication the token is stored as the "Token" request attribute;
     * on an invalid cookie token the cookie is cleared. Returns null if no token present
     * or authentication failed.
     */
    static Account authenticateToken(Controller controller,
        HttpServletRequest request, HttpServletResponse response)
    {
        // Sources in order: PasswordOBF parameter, Token parameter, Token header, then the token
        // cookie; the first non-blank one wins. A PasswordOBF value that is not a valid token sets
        // 401 here, and the password login that follows can still succeed.
        String tokenVal = request.getParameter("PasswordOBF");
        if (StringUtils.isBlank(tokenVal)) {
            tokenVal = request.getParameter("Token");
        }
        if (StringUtils.isBlank(tokenVal)) {
            tokenVal = request.getHeader("Token");
        }
        boolean fromCookie = false;
        if (StringUtils.isBlank(tokenVal)) {
            tokenVal = ClientRequests.getCookieValue(request, TOKEN_PARAM);
            fromCookie = true;
        }
        if (StringUtils.isBlank(tokenVal)) {
            return null;
        }

        // Any account bound earlier is replaced by null before authenticating.
        AuthSupport.bindCurrentAccount((Account) null, request);
        Account acc = null;
        try {
            acc = controller.getSecurityManager().authenticate(tokenVal);
        } catch (SecurityException e) {
            // No account found associated with token
        }
        if (acc == null) {
            // Only a bad cookie is removed. A bad explicit token answers 401, and the cookie is
            // not looked at.
            if (fromCookie) {
                clearTokenCookie(controller, response);
            } else {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            }
            return null;
        }
        // The attribute marks the request as token login for describeLoginMethod and lets
        // completeLogin return the same token to JSON clients.
        request.setAttribute("Token", tokenVal);
        return acc;
    }

    private boolean tryTokenLogin(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        Account acc = authenticateToken(getController(), request, response);
        if (acc == null) {
            // Not token login attempt OR token login failed. Continue normal
            // login.
            return false;
        }

        // Server admins with time-based one-time passwords: a token login
        // must not bypass the second factor. Admins sign in with their
        // password and TOTP code.
        if (MfaPolicy.isServerAdminWithMfa(acc)) {
            // Removed so the password login that may follow is neither described nor answered as a
            // token login.
            request.removeAttribute("Token");
            logInfo("Token login refused for '" + acc.getUsername()
                + "' from " + request.getRemoteAddr()
                + ": server admin with two-factor authentication, logs in with password and TOTP code.");
            // Invalidate the remember-me token cookie.
            if (ClientRequests.getCookieValue(request, TOKEN_PARAM) != null) {
                clearTokenCookie(getController(), response);
            }
            // JSON and app clients get 403, and the request ends. Browsers fall through to the
            // password login or the login page.
            if (ClientRequests.isJsonRequest((ServletRequest) request)
                || ClientRequests.isAndroidAppRequest(request))
            {
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                return true;
            }
            return false;
        }

        String loginName = acc.getUsername();

        // Even token logins can be federated redirected to the right server
        if (isFederatedLoginEnabled() && redirectFederatedServer(loginName, response)) {
            // A token for an account homed on a federated server redirects there instead of
            // logging in here.
            return true;
        }

        try {
            // createToken is false, so the existing token is reused. secondFactorVerified is
            // false, so a TOTP account logged in by token gets no second-factor marker, and
            // AuthFilter treats its session as lacking the code.
            boolean loginSuccessful = loginAccount(request, response, acc, false, false);
            if (loginSuccessful) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            logWarning("Token login failed for account " + acc.getUsername(), e);
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            return false;
        }
    }

    private boolean tryPasswordLogin(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Returns true only when the response is complete: the login done, or an admin refused
        // from the app. Every false leaves the chain to render the login page with whatever status
        // was set.
        String loginName = request.getParameter("Username");

        if (StringUtils.isBlank(loginName)) {
            // No attempt to login.
            return false;
        }
        loginName = loginName.trim();

        char[] password = readPassword(request);
        boolean noPassword = password == null || password.length == 0;
        if (noPassword) {
            if (request.getParameter("Password") != null) {
                // No password entered
                logFine("Login failed. No password entered.");
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            }

            return false;
        }

        // Refuse password login for server admins from the app.
        if (ClientRequests.isAndroidAppRequest(request)
                && isAdminAccount(loginName)) {
            // Checked before authenticating, by display name or alias. The refusal carries a JSON
            // 403 body, or just the 403 status if writing the body fails.
            logWarning("Login refused for '" + loginName + "' from "
                + request.getRemoteAddr()
                + ": app login of a server admin - admins log in with the browser.");
            try {
                sendAdminBrowserOnly(response);
            } catch (IOException e) {
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            }
            return true;
        }

        // reCAPTCHA verification; app login is exempt.
        if (RecaptchaVerifier.isEnabled(getController())
                && !ClientRequests.isAndroidAppRequest(request)) {
            // A v3 token wins when both are sent, and with neither the check fails. A failed check
            // answers 412 before the password is tested at all.
            String recaptchaSecret = RecaptchaVerifier.getSecretKey(getController());
            // v3 scoring
            String v3Token = request.getParameter("g-recaptcha-v3-token");
            String responseToken = request.getParameter("g-recaptcha-response");
            boolean recaptchaOk;
            if (v3Token != null && !v3Token.isEmpty()) {
                double threshold = RecaptchaVerifier.getV3Threshold(getController());
                recaptchaOk = RecaptchaVerifier.verifyV3(v3Token, recaptchaSecret, threshold);
            } else if (responseToken != null && !responseToken.isEmpty()) {
                // v2: checkbox token
                recaptchaOk = RecaptchaVerifier.verify(responseToken, recaptchaSecret);
            } else {
                recaptchaOk = false;
            }
            if (!recaptchaOk) {
                response.setStatus(HttpServletResponse.SC_PRECONDITION_FAILED);
                return false;
            }
        }

        boolean loggedIn = false;
        Account user;
        try {
            // Attempt to authenticate against this classic login.
            user = getController().getSecurityManager().authenticate(
                loginName, password);
            LoginUtil.clear(password);
        } catch (AccountExpiredException e) {
            // Expired accounts go to the buy URL with ?expired=true, or get 402 when none is
            // configured. Inactive accounts get 423, and any other SecurityException gets 401.
            if (ConfigurationEntry.PROVIDER_BUY_URL.hasNonBlankValue(getController())) {
                String redirect = ConfigurationEntry.PROVIDER_BUY_URL.getValue(getController());
                try {
                    response.sendRedirect(redirect + "?expired=true");
                } catch (IOException ex) {
                    // ignored
                }
            }
            else {
                response.setStatus(HttpServletResponse.SC_PAYMENT_REQUIRED);
            }
            return false;
        } catch (AccountNotActiveException e) {
            response.setStatus(423);
            return false;
        } catch (SecurityException e) {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            return false;
        }
        if (user != null) {
            // Remember-me; server admins with two-factor authentication are excluded.
            boolean stayLoggedIn = Boolean.parseBoolean(request
                .getParameter("KeepLoggedIn"))
                && !MfaPolicy.isServerAdminWithMfa(user);
            // KeepLoggedIn must read as true for Boolean.parseBoolean, i.e. "true" in any case.
            // Server admins with MFA never get the remember-me token.
            try {
                // Refuse server admins from the app
                if (ClientRequests.isAndroidAppRequest(request)
                        && user.hasPermission(AdminPermission.INSTANCE)) {
                    // Second app-admin check, this time on the authenticated account, covering
                    // names the earlier lookup did not resolve. Here the answer is a plain 401.
                    logWarning("Login refused for '" + loginName + "' from "
                        + request.getRemoteAddr()
                        + ": app login of a server admin - admins log in with the browser.");
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    return false;
                }
                // An account with a second factor configured must enter a
                // valid TOTP code. Only the app is exempt from the TOTP check.
                boolean secondFactorVerified = requiresTotp(
                    user, ClientRequests.isAndroidAppRequest(request));
                // The flag means a code is required. After the check below it also tells
                // completeLogin that the code was verified. A missing code returns false without a
                // status, so the page is shown again with showTotp set. A wrong code answers 400.
                // The code is compared as a string with MfaPolicy.computeTotp of the stored token.
                if (secondFactorVerified) {
                    String tempTotp = request.getParameter("Totp");
                    if (StringUtils.isBlank(tempTotp)) {
                        return false;
                    }
                    // Compare with the current TOTP code
                    String token = user.getTwoFactorAuthenticationToken();
                    String tmp = MfaPolicy.computeTotp(token);
                    if (!Objects.equals(tempTotp, tmp)) {
                        response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                        return false;
                    }
                }

                loggedIn = loginAccount(request, response, user, stayLoggedIn, secondFactorVerified);
                if (loggedIn) {
                    return true;
                } else {
                    return false;
                }
            } catch (IOException e) {
                logWarning("Classic login failed for account "
                    + user.getUsername(), e);
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            }
        }

        return false;
    }

    private void showLoginPage(HttpServletRequest request, HttpServletResponse response)
    {
        // Builds the Velocity context from configuration, request and skin, then merges the
        // template straight into the response. statusCode carries any status set by a failed
        // attempt earlier in doGet. Exceptions while rendering are only logged, so the response
        // may be partly written.
        VelocityContext context = new VelocityContext();

        String assets = ServerContext.forController(getController()).getWebResources().getAssetsPath();
        context.put("assets", assets);

        TemplateContext.addRequestInfo(context, request);

        boolean webCspOn = ConfigurationServerEntry.WEB_CSP_ENABLE
            .getValueBoolean(getController());
        boolean webCspReportOnly = ConfigurationServerEntry.WEB_CSP_REPORT_ONLY
            .getValueBoolean(getController());
        // The report-only flag is true only when CSP is enabled as well.
        context.put("web_csp_report_only", webCspOn && webCspReportOnly);

        String skinName = skinManager.resolveSkin(request, getAccount());
        context.put("statusCode", response.getStatus());
        context.put("Email", VelocityTools.escapeXSite(request.getParameter("Email")));
        context.put("Password", VelocityTools.escapeXSite(request.getParameter("Password")));
        context.put("idpSelect", VelocityTools.escapeXSite(request.getParameter("idpSelect")));

        context.put("skinTitle", skinManager.getSkinTitle(skinName));
        context.put("currentSkin", skinName);

        // reCAPTCHA
        boolean recaptchaActive = RecaptchaVerifier.isEnabled(getController());
        context.put("isRecaptchaEnabled", recaptchaActive);
        context.put("recaptchaSiteKey", RecaptchaVerifier.getSiteKey(getController()));
        // Use v3 reCAPTCHA when a threshold is set
        context.put("recaptchaV3", RecaptchaVerifier.getV3Threshold(getController()) > 0);

        // Show registration link
        boolean registerEnabled = ConfigurationEntry.SERVER_REGISTER_ENABLED.getValueBoolean(getController());
        context.put("registerEnabled", registerEnabled);

        // Login message
        if (ConfigurationServerEntry.LOGIN_MESSAGE.getValue(getController()) != null) {
            // Only when a login message is configured. The text shown comes from LoginMessages by
            // its key.
            LoginMessages loginMessages = new LoginMessages(getController());
            context.put("messageLogin",
                loginMessages.getMessage(ConfigurationServerEntry.LOGIN_MESSAGE.getConfigKey()));
        }

        boolean isShibbolethEnabled
            = new ShibbolethAuthenticator(getController())
            .isShibbolethInChain();
        context.put("isShibbolethEnabled", isShibbolethEnabled);

        // Multi-page login when federation or MFA is active
        boolean isMultiPageLogin = isFederatedLoginEnabled() || isMfaEnabled();
        context.put("isMultiPageLogin", isMultiPageLogin);

        // Redirected from discovery
        if (request.getAttribute("discovered") != null) {
            context.put("discovered", true);
        }

        // Generate a controlled forgot username/password link.
        boolean databaseAuthEnabled = AuthMethodConfig.isEnabled(
            getController(), AuthMethodConfig.AuthMethod.DATABASE);
        boolean samlRedirectOnly = SamlRedirectConfig.isRedirectOnly(getController());
        boolean appRegistrationOpen = ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
                .getValueBoolean(getController());
        // Default for the recover link: on when database auth is enabled, when SAML is neither
        // redirect-only nor Shibboleth, or when inviting new users is on. An explicit
        // recover-password setting overrides the result either way. Example: database off, SAML
        // redirect-only and invites off give false unless the setting says true.
        boolean samlCanServe = !samlRedirectOnly && !isShibbolethEnabled;
        boolean recoverPasswordEnabled = databaseAuthEnabled
                || samlCanServe || appRegistrationOpen;
        if (ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED.hasValue(getController())) {
            recoverPasswordEnabled = ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED
                .getValueBoolean(getController());
        }
        context.put("recoverPasswordEnabled", recoverPasswordEnabled);

        context.put("showPoweredBy", ConfigurationServerEntry.WEB_SHOW_POWERED_BY
            .getValueBoolean(getController()));

        // Deactivatable DownloadApp
        boolean downloadAppEnabled = ConfigurationServerEntry.WEB_DOWNLOAD_APP_ENABLED
            .getValueBoolean(getController());
        context.put("downloadAppEnabled", downloadAppEnabled);

        context.put("provider_url_wiki", ConfigurationEntry.PROVIDER_WIKI_URL
                .getValue(getController()));
        // Toggle terms of service link
        boolean tosEnabled = ConfigurationServerEntry.SERVER_TOS_VERSION
                .hasNonBlankValue(getController());
        context.put("tosEnabled", tosEnabled);

        context.put("provider_url_accessibility", ConfigurationEntry.PROVIDER_ACCESSIBILITY_URL
            .getValue(getController()));

        context.put("provider_accessibility_report_problem_url", ConfigurationEntry.PROVIDER_ACCESSIBILITY_REPORT_PROBLEM_URL
            .getValue(getController()));

        context.put("provider_url_cookies_policy", ConfigurationEntry.PROVIDER_COOKIES_POLICY_URL
            .getValue(getController()));

        context.put("provider_url_buy", ConfigurationEntry.PROVIDER_BUY_URL
                .getValue(getController()));

        // Hide login link section
        boolean hideLogin = false;
        // hideLogin is true only for a value Boolean.parseBoolean reads as true.
        if (request.getParameter("hideLogin") != null &&
            Boolean.parseBoolean(request.getParameter("hideLogin"))) {
            hideLogin = true;
        }
        context.put("hideLogin", hideLogin);

        skinManager.populateContext(context, skinName);

        Translator translator = Translator.findOrCreate(request,
            getDAOProvider().getTranslationProvider()
                .getTranslations(),
            getAccount());
        context.put("usernameText", usernameLabel(translator));
        context.put("t", translator);
        context.put("language", Translator.getLanguage(request));
        context.put("supportedLanguages", Translator.getLanguagesList());

        String thisURL = getURL("/m");
        context.put("mobileURL", thisURL);
        context.put("mobileName", thisURL.replace("http://", "")
            .replace("https://", ""));

        String popupHTML = "popup_welcome.html";
        context.put("popupHTML", popupHTML);
        context.put("webImprintURL", ConfigurationServerEntry.WEB_IMPRINT_URL
            .getValue(getController()));
        context.put("webPrivacyPolicyURL", ConfigurationServerEntry.WEB_PRIVACY_POLICY_URL
            .getValue(getController()));
        // A referer that does not contain "login" disables ShowError and passes the escaped
        // logInfo parameter. A request without a referer, or coming from a login URL, sets
        // neither.
        if (request.getHeader("Referer") != null
            && !request.getHeader("Referer").contains("login"))
        {
            context.put("ShowError", false);
            context.put("logInfo", VelocityTools.escapeXSite(request.getParameter("logInfo")));
        }

        if (request.getParameter("startClient") != null) {
            context.put("startClientChecked", "checked='checked'");
        }

        // Show TOTP field when the account has a two-factor token
        String loginUsername = getLoginUsername(request);
        // The TOTP field depends on the typed username or, failing that, the lastUsername cookie.
        if (StringUtils.isNotBlank(loginUsername)) {
            context.put("showTotp", requiresTwoFactor(loginUsername));
        }

        // Google Ads conversion tracking
        if (ConfigurationServerEntry.WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID
                .hasNonBlankValue(getController()))
        {
            context.put("googleAdsConversionTrackingID",
                ConfigurationServerEntry.WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID
                    .getValue(getController()));
        }

        // Amplitude Tracking
        AmplitudeTracker t = AmplitudeTracker.getInstance();
        t.populateContext(context, getAccount());

        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        try {
            context.put("vt", VelocityTools.getInstance());
            context.put("Username", VelocityTools.escapeXSite(loginUsername));

            // originalURI comes from the parameter or the session. It is XSS-escaped, &#47; and
            // &#37; are turned back into / and %, and script tags are removed before it goes into
            // the form.
            HttpSession session = request.getSession(false);
            String redirectURL = request.getParameter("originalURI");
            if (StringUtils.isBlank(redirectURL) && session != null) {
                redirectURL = (String) session.getAttribute("originalURI");
            }
            if (StringUtils.isNotBlank(redirectURL)) {
                // Escape for cross-site scripting
                redirectURL = VelocityTools.escapeXSite(redirectURL);

                // Keep slashes and percent signs readable
                redirectURL = redirectURL.replace("&#47;", "/");
                redirectURL = redirectURL.replace("&#37;", "%");
            }
            if (StringUtils.isNotBlank(redirectURL)) {
                // Sanitize user input to remove any <script> tags using
                // AntiXSS
                redirectURL = AntiXSS.removeScriptTags(redirectURL);
                context.put("originalURI", redirectURL);
            }

            BrandingContext.addBranding(getController(), context);

            // The writer is closed after merging, so nothing can be written to the response
            // afterwards.
            Velocity.mergeTemplate(LOGIN_TEMPLATE, "UTF-8", context,
                response.getWriter());
            response.getWriter().close();
        } catch (RuntimeException e) {
            // RuntimeExceptions are logged with their stack trace, others only with their text.
            // Neither changes the response status.
            logWarning(e.toString(), e);
        } catch (Exception e) {
            logWarning(e.toString());
        }
    }

    /**
     * Returns the username from the request parameter or from the last
     * username cookie.
     */
    private String getLoginUsername(HttpServletRequest request) {
        // The parameter is returned untrimmed. A blank one falls back to the cookie, which may be
        // null.
        String username = request.getParameter("Username");
        if (StringUtils.isBlank(username)) {
            username = ClientRequests.getCookieValue(request,
                LAST_USERNAME_COOKIE);
        }
        return username;
    }

    /**
     * Returns true if the account for the given login name has a TOTP token.
     */
    private boolean requiresTwoFactor(String loginName) {
        if (StringUtils.isBlank(loginName)) {
            return false;
        }
        // Looks up by alias first, then resolves an LDAP name to a username. An unknown name gives
        // false, so the TOTP field stays hidden.
        Account acc = getDAOProvider().getAccountDAO().findByAlias(loginName);
        if (acc == null) {
            String username = new AccountDiscovery(getController()).findLdapAccountName(loginName);
            if (StringUtils.isNotBlank(username)) {
                acc = getDAOProvider().getAccountDAO().findByUsername(username);
            }
        }
        return acc != null && acc.hasTwoFactorAuthenticationToken();
    }

    /**
     * The first matching mode wins: email only, username or email, username only. Otherwise the
     * raw SERVER_USERNAME_IS_EMAIL value is used as the label text.
     */
    private String usernameLabel(Translator t) {
        String usernameLabel;
        if (LoginUtil.isUsernameEmailOnly(getController())) {
            usernameLabel = t.get("general.email");
        } else if (LoginUtil.isUsernameAny(getController())){
            // Both email or username
            usernameLabel = t.get("general.username")
                + "/" + t.get("general.email");
        } else if (LoginUtil.isBoolConfValue(getController())) {
            usernameLabel = t.get("general.username");
        } else {
            // username is email address setting configured
            usernameLabel = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
        }
        return usernameLabel;
    }

    private boolean checkBrowserSupported(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Only Internet Explorer 6 is refused, by a redirect to a static page; false stops doGet.
        if (ClientRequests.isInternetExplorer6(request)) {
            if (log().isLoggable(Level.FINE)) {
                log().fine(
                    "Browser not supported from " + request.getRemoteAddr()
                    + ". User-Agent: "
                    + ClientRequests.getUserAgent(request));
            }
            response.sendRedirect(getURL("html/unsupportedbrowser.html"));
            return false;
        }
        return true;
    }

    private char[] readPassword(HttpServletRequest request) {
        // An empty Password parameter falls back to PasswordOBF. The result may be null or empty,
        // which tryPasswordLogin treats as no password.
        char[] password = Util.toCharArray(request.getParameter("Password"));
        if (password == null || password.length == 0) {
            password = LoginUtil.deobfuscate(request.getParameter("PasswordOBF"));
        }
        return password;
    }

    /**
     * Whether a classic (username/password) login must verify a TOTP code:
     * the account has a second factor configured and the login does not come
     * from the app.
     *
     * @param account the authenticated account
     * @param isAppLogin true if the request comes from the app
     * @return true if a TOTP code must be verified for this login
     */
    static boolean requiresTotp(Account account, boolean isAppLogin) {
        // Example: a TOTP account gets true from the browser and false from the app; an account
        // without a token always gets false.
        return account.hasTwoFactorAuthenticationToken() && !isAppLogin;
    }

    /** Whether the given username/email identifies a server admin account. */
    private boolean isAdminAccount(String loginName) {
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // Display name first, alias second. Unknown names count as non-admin, so the login goes
        // on.
        Account acc = accountDAO.findByDisplayName(loginName);
        if (acc == null) {
            acc = accountDAO.findByAlias(loginName);
        }
        return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Answers with 403 as server admins log in with the browser.
     */
    static void sendAdminBrowserOnly(HttpServletResponse response) throws IOException {
        // flushBuffer commits the 403 and its JSON body, so later status changes have no effect.
        ClientRequests.setJsonResponseHeaders(response);
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        response.getWriter().write("{\"message\":\"Admins log in with the browser.\",\"statusCode\":"
                + HttpServletResponse.SC_FORBIDDEN + "}");
        response.flushBuffer();
    }

    private boolean loginAccount(HttpServletRequest request, HttpServletResponse response, Account user, boolean createToken, boolean secondFactorVerified)
            throws IOException {
        // Returns true when the response is complete. With web login disabled, only JSON requests
        // and server admins pass; others get 401. The license check path returns true even after
        // sending 403, since the request is answered. A null user answers 401 and returns false
        // only after a fixed 987 ms pause; an interrupt during the pause becomes an IOException.
        if (user != null) {
            // if web login is not allowed and the user is not an admin
            if (!ConfigurationEntry.WEB_LOGIN_ALLOWED.getValueBoolean(getController())
                && !ClientRequests.isJsonRequest((ServletRequest) request))
            {
                // Special handling if web login is disabled.
                if (!user.hasPermission(AdminPermission.INSTANCE)) {
                    logWarning("Web login disabled. Disallowed login of '"
                        + user.getUsername() + "' from "
                        + request.getRemoteHost());
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    return false;
                } else {
                    // Admin may login over web.
                    completeLogin(request, response, user, createToken, null, secondFactorVerified);
                    return true;
                }
            } else {
                if (!checkLicenseAllowsLogin(request, response, user)) {
                    return true;
                }
                completeLogin(request, response, user, createToken, null, secondFactorVerified);
                return true;
            }
        } else {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            // Hinder timing attacks.
            try {
                Thread.sleep(987L);
                return false;
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Checks whether a local login is allowed. With Shibboleth in the
     * authentication chain only logins selecting db or ldap are allowed.
     * Otherwise "login as" requests are not served here.
     *
     * @param request the request
     * @return true if this request can be served
     */
    private boolean isLocalLoginAllowed(HttpServletRequest request) {
        if (new ShibbolethAuthenticator(getController()).isShibbolethInChain()) {
            String idpSelect = request.getParameter("idpSelect");

            // idpSelect must be exactly "db" or "ldap", compared case-sensitively. Any other value
            // or none keeps the request on the Shibboleth path.
            if (StringUtils.isNotBlank(idpSelect) && (idpSelect.equals("db") || idpSelect.equals("ldap"))) {
                return true;
            }
            return false;
        }

        // A loginAs request is left to tryLoginAs instead of a federated redirect.
        String loginAs = request.getParameter(LOGIN_AS_PARAM);
        if (StringUtils.isNotBlank(loginAs)) {
            return false;
        }

        return true;
    }

    /**
     * Federated login in config and enabled
     */
    private boolean isFederatedLoginEnabled() {
        // Both the federation flag and the federated login flag must be on.
        return ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_LOGIN.getValueBoolean(getController());
    }

    /**
     * MFA enabled in config
     */
    private boolean isMfaEnabled() {
        return ConfigurationServerEntry.MFA_ENABLED.getValueBoolean(getController());
    }

    /**
     * Cluster specific.
     *
     * @return true if login is allowed, otherwise sends 403 and returns false.
     */
    private boolean checkLicenseAllowsLogin(HttpServletRequest request,
        HttpServletResponse response, Account user) throws IOException
    {
        // Server admins always pass. Others need a valid server license only while the node
        // manager is not started; once it is started, no license check happens here.
        if (user.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        // Without a started node manager login requires a valid server license
        if (!getController().getNodeManager().isStarted()) {
            boolean isServerLicenseValid = ProLoader.forController(getController()).isLicenseValid();
            if (!isServerLicenseValid) {
                logSevere("Server license invalid. User login disallowed for "
                    + user.getUsername());
                response.sendError(HttpServletResponse.SC_FORBIDDEN,
                    "Server license invalid. Please contact your server administrator.");
                return false;
            }
        }
        return true;
    }

    /**
     * Update device last connect using the nodeID param
     */
    private void updateDeviceLastConnect(Account account, String nodeId) {
        // Each device of the account whose id equals the node id gets the current time and is
        // stored. No match means no change.
        if (StringUtils.isBlank(nodeId)) {
            return;
        }

        for (MemberInfo device : account.getDevices()) {
            if (device.getId().equals(nodeId)) {
                device.setLastConnectTime(new Date());
                getDAOProvider().getMemberInfoDAO().store(device);
                logInfo("Login set last connect time of device: " + device + ". User: " + account.getUsername());
            }
        }
    }



}
