/*
 * Serves the web login. Each GET or POST runs a fixed chain of gates and login methods, and a step
 * that returns true has answered the request and ends the chain. The gates turn away unsupported
 * browsers and old Android apps, and may send federated users to their own service. The login
 * methods then try an admin's login-as, a token, Shibboleth, and finally username and password
 * with an optional TOTP code. A successful method goes through proceedLogin, then authSuccess,
 * which renews the session and sets cookies, then redirects a browser or writes JSON for apps. If
 * no step answers, renderLogin shows the Velocity login page with any status code an earlier step
 * set.
 */
package de.prinonor.powerfolder.server.web.security;

import com.gdssecurity.utils.AntiXSS;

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
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.security.auth.ShibbolethAuthenticator;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.account.TwoFactorAuthenticationHelper;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationMessageHandler;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.json.JSONException;
import org.json.JSONWriter;

public class LoginServlet extends AbstractPFServlet {

    /**
     * Cookie with the name last used to log in. authSuccess writes it, and getLastUsername reads
     * it back to prefill the form and to decide whether the TOTP field is shown.
     */
    private static final String COOKIE_LAST_USERNAME = "lastUsername";

    /**
     * Package-visible name of the cookie that carries a keep-logged-in token. tokenLogin reads it
     * and authSuccess writes it.
     */
    static final String COOKIE_TOKEN = "token";
    private static final String LOGIN_VM = "web-resources/templates/picasso/pages/extern/login.vm";

    /**
     * Request parameter naming the account an admin wants to log in as. When Shibboleth is off, it
     * also stops account discovery in continueWithAccountDiscovery.
     */
    private static final String LOGIN_AS = "loginAs";

    public LoginServlet(Controller controller) {
        super(controller);
    }

    /**
     * POST and GET share one code path, so form posts and links with query parameters are handled
     * alike.
     */
    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response) throws IOException {
        doGet(request, response);
    }

    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response) throws IOException {

        // The order matters. Each check may answer the request itself, and later login methods
        // must not run once a response has been sent or redirected.
        if (!browserSupported(request, response)) {
            return;
        }

        if (!appVersionSupported(request, response)) {
            return;
        }

        // Discovery runs only when federated login is on, and before any local login method. A
        // user of another service is therefore redirected instead of being authenticated here.
        if (isFederatedLogin() && hostedOnDifferentService(request, response)) {
            return;
        }

        // Login-as runs before token, Shibboleth and classic login, so when it succeeds it takes
        // priority over any credentials in the same request.
        if (adminLoginAs(request, response)) {
            return;
        }

        if (tokenLogin(request, response)) {
            return;
        }


        // Shibboleth runs after token login. With Shibboleth active and no Username parameter it
        // answers every request itself, so classic login is reached only with a Username parameter
        // or with Shibboleth off.
        if (shibLogin(request, response)) {
            return;
        }
        if (classicLogin(request, response)) {
            return;
        }

        // Reached when no method answered. This includes failed attempts, whose status code the
        // page then shows.
        renderLogin(request, response);
    }

    /**
     * Sends 412 and returns false when an Android app's version fails the configured minimum.
     * Every other client passes, and so does any request while no minimum is configured.
     */
    private boolean appVersionSupported(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Only Android Apps are checked against the minimum version
        if (!HTTPUtils.isAndroid(request)) {
            return true;
        }
        if (!ConfigurationEntry.NET_VERSION_MINIMUM.hasNonBlankValue(getController())) {
            return true;
        }
        String minimumVersion = ConfigurationEntry.NET_VERSION_MINIMUM.getValue(getController());
        String remoteVersion = request.getHeader("App-Version");
        if (remoteVersion == null) {
            // No version header given: assume an old App version.
            remoteVersion = "20.1.103";
        }
        // An empty header value skips the check because of the blank test. A true result from
        // Util.compareVersions is treated as the app being too old.
        if (StringUtils.isNotBlank(remoteVersion)
                && Util.compareVersions(minimumVersion, remoteVersion)) {
            response.sendError(HttpServletResponse.SC_PRECONDITION_FAILED, "Version of App too old."
                    + " Minimum required version: " + minimumVersion);
            if (isFine()) {
                logFine(request.getRemoteAddr()
                        + ": Closing connection to Android App. Version too old."
                        + " Required version: " + minimumVersion
                        + ", remote version: " + remoteVersion);
            }
            return false;
        }
        return true;
    }

    /**
     * Finishes a successful login for an account that is already authenticated. It renews the
     * session and stores the auth attributes the rest of the web UI reads, then redirects a
     * browser or answers app and AJAX clients with JSON. generateToken asks for a new
     * keep-logged-in token, and info only ends up in the log line.
     */
    private void authSuccess(HttpServletRequest request,
                             HttpServletResponse response, Account account,
                             boolean generateToken,
                             String info) throws IOException {
        // A null account here is a programming error rather than a failed login, so this throws
        // instead of answering 401.
        Reject.ifNull(account, "Illegal login, user not authenticated");

        // Reinitialize session
        HttpSession session = request.getSession(true);
        // The target saved before login is read first, because invalidating the old session below
        // drops its attributes.
        String sessionOriginalURI = (String) session.getAttribute("originalURI");
        // A session that existed before login is replaced, so the authenticated state gets a new
        // session id. A session created just now is kept as is.
        if (!session.isNew()) {
            session.invalidate();
            session = request.getSession(true);
        }
        if (isFine()) {
            logFine("User login: " + account + " from " + request.getRemoteAddr()
                    + " session id: " + session.getId() +
                    " mobile? " + HTTPUtils.isMobile(request) + " " + (info != null ? info : ""));
        }

        // Detect account language
        if (StringUtils.isBlank(account.getLanguage())) {
            String lang = request.getHeader("Accept-Language");
            if (lang != null) {
                // Only the first listed language is kept and its region is cut off. For example,
                // "de-DE,de;q=0.9" gives "de-DE" and then "de". The result is stored on the
                // account, so later logins skip this step.
                String[] ary = lang.split(",");
                lang = ary[0];
                // Remove region
                if (lang != null && lang.contains("-")) {
                    lang = lang.substring(0, lang.indexOf("-"));
                }
                account.setLanguage(lang);
                logInfo("Detected language (" + lang + ") from browser for user " + account.getUsername());
                getDAOProvider().getAccountDAO().store(account);
            }
        }

        // Rebuild statistic for 0 size folders
        for (FolderInfo foInfo : account.getFolders()) {
            Folder folder = foInfo.getFolder(getController());
            // A null folder is skipped. Only a folder whose total file count is zero has its
            // statistic recalculated.
            if (folder != null && folder.getStatistic().getTotalFilesCount() == 0) {
                folder.getStatistic().scheduleCalculate();
            }
        }

        // A fresh CSRF token for each login. It is kept in the session and, for JSON clients, also
        // returned in the reply.
        String csrfTokenStr = IdGenerator.makeId();

        // These three session attributes are what mark the session as logged in.
        session.setAttribute("AuthFilter.CSRFToken", csrfTokenStr);
        session.setAttribute("AuthFilter.authenticated", Boolean.TRUE);
        session.setAttribute("AuthFilter.user", account.createInfo());

        // Remember to unassociate WebSession again!
        try {
            // Clears any WebSession left on this thread before binding the account, and the
            // finally block clears it again, so the binding does not outlive this call.
            WebSession.destroy();
            WebSession.set(account, HTTPUtils.isMobile(request), request);

            // An organization skin wins over the server skin. The cookie is set either way, so the
            // following pages use the right skin.
            String skin = skinManager.getOrganizationSkin(account);
            if (StringUtils.isNotBlank(skin)) {
                skinManager.setSkinCookie(response, skin);
            } else {
                skinManager.setSkinCookie(response, skinManager.getServerSkin());
            }

            final String uri = request.getRequestURI();
            // Shibboleth client logins are answered with JSON, like AJAX JSON requests, and skip
            // the cookie and redirect branch below.
            boolean shibbolethClientOrIOSLogin = uri.contains("/login/shibboleth/client");
            if (!HTTPUtils.isAJAXJSONRequest(request) && !shibbolethClientOrIOSLogin) {
                // Maintain username
                String name = account.getUsername();
                // For LDAP accounts whose username is not an email while usernames are configured
                // as emails, the first email address is remembered instead, so the form is
                // prefilled with the email.
                if (!EmailUtil.isValidEmail(name) &&
                        ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValueBoolean(getController())
                        && account.getEmails().size() > 0 && account.authByLDAP()) {
                    name = account.getEmails().get(0);
                }
                Cookie usernameCookie = new Cookie(COOKIE_LAST_USERNAME, name);
                if (ConfigurationServerEntry.WEB_COOKIE_DOMAIN.hasNonBlankValue(getController())) {
                    usernameCookie.setDomain(ConfigurationServerEntry.WEB_COOKIE_DOMAIN.getValue(getController()).trim());
                }
                usernameCookie.setPath("/");
                // 10 days
                usernameCookie.setMaxAge(10 * 24 * 60 * 60);
                response.addCookie(usernameCookie);

                // Redirect on login
                String originalURIString = request.getParameter("originalURI");
                // The request parameter wins over the target stored in the old session.
                if (StringUtils.isBlank(originalURIString)) {
                    originalURIString = sessionOriginalURI;
                }
                // Removed from the new session so that a later login does not reuse it.
                session.removeAttribute("originalURI");

                if (StringUtils.isNotBlank(originalURIString)) {
                    URI originalURI = null;
                    try {
                        originalURI = URI.create(originalURIString);
                    } catch (IllegalArgumentException e) {
                        originalURIString = null;
                    }
                    if (originalURI != null && originalURI.isAbsolute()) {
                        originalURIString = originalURI.getPath();
                    }
                }

                // A keep-logged-in token is issued only when tokens are enabled and the caller
                // asked for one. Classic login passes the KeepLoggedIn flag, and the other methods
                // pass false.
                if (ConfigurationServerEntry.SECURITY_TOKENS_ENABLED.getValueBoolean(getController())
                    && generateToken) {
                    String secret = getService(SecurityService.class).requestToken();
                    if (StringUtils.isNotBlank(secret)) {
                        // If the caller sent an absolute originalURI, the token goes into the
                        // redirect's query instead of a cookie. /x becomes /x?Token=secret, and a
                        // target that already holds ? gets &Token=secret appended.
                        if (request.getParameter("originalURI") != null && originalURIString != null
                            && URI.create(request.getParameter("originalURI")).isAbsolute()) {
                            originalURIString = originalURIString + (originalURIString.contains("?") ? "&" : "?");
                            originalURIString = originalURIString + "Token=" + secret;
                        } else {
                            // The token cookie is HttpOnly and is Secure when this server's base
                            // URL is https. Its lifetime is the configured token validity, which
                            // differs for mobile clients and web browsers.
                            Cookie tokenCookie = new Cookie(COOKIE_TOKEN, "");
                            tokenCookie.setHttpOnly(true);
                            String baseURL = getURL(null);
                            if (StringUtils.isNotBlank(baseURL) && baseURL.toLowerCase().startsWith("https")) {
                                tokenCookie.setSecure(true);
                            }

                            if (ConfigurationServerEntry.WEB_COOKIE_DOMAIN.hasNonBlankValue(getController())) {
                                tokenCookie.setDomain(ConfigurationServerEntry.WEB_COOKIE_DOMAIN.getValue(getController()).trim());
                            }
                            tokenCookie.setPath("/");
                            int timeout;
                            if (HTTPUtils.isMobile(request)) {
                                timeout = ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS.getValueInt(getController());
                            } else {
                                timeout = ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS.getValueInt(getController());
                            }
                            tokenCookie.setMaxAge(timeout);
                            tokenCookie.setValue(secret);
                            response.addCookie(tokenCookie);
                            logFine("Keep logged in for " + account.getUsername());
                        }
                    }
                }

                // log out redirects
                if (originalURIString != null && (originalURIString.contains("logdashboard") ||
                        originalURIString.contains("admin/log"))) {
                    originalURIString = null;
                }

                // The default start page for plain users when the redirect goes to another server.
                String indexURI = ConfigurationServerEntry.WEB_INDEX_URI.getValue(getController());

                // Finally do redirect to website with correct server URL.
                boolean changeServer = account.getServer() != null
                        && !getService(ClusterService.class).getServerInfo().equals(account.getServer());
                // An account homed on another cluster server is sent there. If that server has a
                // blank web URL, the problem is only logged and the login continues on this
                // server.
                if (changeServer) {
                    if (StringUtils.isNotBlank(account.getServer().getWebUrl())) {
                        // The original target is appended to the other server's URL without its
                        // leading slash, so a web URL W with /files/a gives W/files/a. A target
                        // that already starts with http and with W/ replaces the URL instead.
                        String newServerURL = account.getServer().getWebUrl() + "/";
                        if (StringUtils.isNotBlank(originalURIString)) {
                            if (originalURIString.startsWith("/")) {
                                originalURIString = originalURIString.substring(1);
                            }
                            if (originalURIString.startsWith("http")
                                    && originalURIString.startsWith(newServerURL)) {
                                newServerURL = originalURIString;
                            } else {
                                newServerURL += originalURIString;
                            }
                        } else {
                            // Without a target, plain users go to the index URI. Server admins,
                            // organization creators and organization admins go to the admin
                            // dashboard.
                            if (!account.hasPermission(AdminPermission.INSTANCE) &&
                                    !account.hasPermission(OrganizationCreatePermission.INSTANCE) &&
                                    !account.isAdminOfAnyOrganization()) {
                                newServerURL += indexURI;
                            } else {
                                newServerURL += "admin/dashboard";
                            }
                        }
                        // Initiate redirect
                        logFine("Redirecting web login for " + account
                                + " to server " + account.getServer().getName() + ": " + newServerURL);
                        // Returns before the JSON branch, and the finally block still clears the
                        // WebSession.
                        response.sendRedirect(newServerURL);
                        return;
                    } else {
                        logSevere("Unable to redirect user (" + account
                                .getUsername() + ") to correct server: " + account.getServer());
                    }
                }


                if (StringUtils.isNotBlank(originalURIString)) {
                    logFine("Redirecting to original requestURI: " + originalURIString);
                }

                // A bare "/" counts as no target and falls through to the default pages below.
                if (StringUtils.isNotEmpty(originalURIString) && !"/".equals(originalURIString)) {
                    // A target containing "oauth" is resolved against this server's URL without
                    // encoding, and so is a target on a Shibboleth login that lacks a leading
                    // slash.
                    if (request.getRequestURI().contains("/login/shibboleth") && !originalURIString.startsWith("/")
                            || originalURIString.contains("oauth")){
                        response.sendRedirect(getURL(originalURIString));
                        return;
                    }
                    // An absolute http target is followed as is only on a WDNAS client whose web
                    // client port is nonzero and appears in the target. Every other target is
                    // URL-encoded and resolved against this server's URL.
                    if (URI.create(originalURIString).isAbsolute()
                            && originalURIString.startsWith("http")
                            && ConfigurationEntry.WDNAS_CLIENT.getValueBoolean(getController())
                            && ConfigurationEntry.WEB_CLIENT_PORT.getValueInt(getController()).intValue() != 0
                            && originalURIString.contains(ConfigurationEntry.WEB_CLIENT_PORT
                            .getValue(getController()))) {
                        response.sendRedirect(originalURIString);
                        return;
                    } else {
                        response.sendRedirect(getURL(VelocityTools.URLEncode(originalURIString)));
                        return;
                    }
                }

                // With no target, the same three-way permission test as above chooses between the
                // folder table and the admin dashboard.
                if (!account.hasPermission(AdminPermission.INSTANCE) &&
                        !account.hasPermission(OrganizationCreatePermission.INSTANCE) &&
                        !account.isAdminOfAnyOrganization()) {
                    response.sendRedirect(getURL("folderstable"));
                } else {
                    response.sendRedirect(getURL("admin/dashboard"));
                }
                return;
            }

            // If not browser, return login details and JSessionID as JSON
            HTTPUtils.setupJSONResponse(response);
            try {
                JSONWriter w = new JSONWriter(response.getWriter());
                w.object();
                w.key("jsessionid").value(session.getId());

                // Give extra server URL
                if (account.getServer() != null
                        && StringUtils.isNotBlank(account.getServer().getWebUrl())) {
                    String newServerURL = account.getServer().getWebUrl();
                    w.key("serverURL").value(newServerURL);
                }

                w.key("version").value("20.2.103");
                w.key("account").object();
                w.key("ID").value(account.getOID());
                w.key("username").value(account.getUsername());
                w.key("displayName").value(account.getDisplayName());

                // Whether the account still has to agree to the terms comes from the collected
                // account details.
                AccountDetails ad = AccountDetailsUtil.collectAccountDetails(
                        getController(), account);
                w.key("agreeToS").value(ad.needsToAgreeToS());
                w.key("CSRFToken").value(csrfTokenStr);
                // Token for api/apps
                if (ConfigurationServerEntry.SECURITY_TOKENS_ENABLED.getValueBoolean(getController())) {
                    // The token is chosen in this order: a new token if one was requested, else
                    // the token that authenticated this request, else a new one if that is blank.
                    // Failures are only logged, and the reply then goes out without a token.
                    try {
                        String tokenSecret;
                        if (generateToken) {
                            tokenSecret = getService(SecurityService.class)
                                    .requestToken();
                        } else {
                            tokenSecret = (String) request.getAttribute("Token");
                        }
                        if (StringUtils.isBlank(tokenSecret)) {
                            tokenSecret = getService(SecurityService.class)
                                    .requestToken();
                        }
                        if (StringUtils.isNotBlank(tokenSecret)) {
                            w.key("token").value(tokenSecret);
                        }
                    } catch (Exception e) {
                        logWarning("Exception while generating token login for "
                                + account.getUsername() + ". " + e);
                    }
                }
                w.endObject(); // end of account

                // Shibboleth clients also get the identity attributes of the Shibboleth session.
                // If the account's password starts with SHIBBOLETH-TOKEN:, the rest of that value
                // is handed out as token.
                if (shibbolethClientOrIOSLogin) {
                    ShibbolethAuthenticator shibAuth = new ShibbolethAuthenticator(getController());
                    w.key("shibboleth").object();
                    w.key("sessionID").value(shibAuth.getSessionID(request));
                    w.key("persistentID").value(shibAuth.getPersistentID(request));
                    w.key("eppn").value(shibAuth.getEPPN(request));
                    w.key("email").value(shibAuth.getEmail(request));
                    if (account.getPassword() != null
                            && account.getPassword().startsWith("SHIBBOLETH-TOKEN:")) {
                        w.key("username").value(account.getUsername());
                        String token = account.getPassword().replace("SHIBBOLETH-TOKEN:", "");
                        w.key("token").value(token);
                    }
                    w.endObject();// end of shibboleth
                }

                w.endObject(); // end of login response

                // Without a nodeID parameter, a Shibboleth client's node ID is taken from the last
                // path segment and URL-decoded, so .../client/abc%20d gives abc d.
                String nodeID = request.getParameter("nodeID");
                if (StringUtils.isBlank(nodeID) && shibbolethClientOrIOSLogin) {
                    // Take the node ID from the last path segment
                    int i = uri.lastIndexOf('/');
                    if (i > 0 && i < uri.length()) {
                        String uriPart = uri.substring(i + 1);
                        nodeID = VelocityTools.URLDecode(uriPart);
                    }
                }

                // Runs only once the JSON reply is written. Browser logins return earlier and
                // never update device times.
                setLastConnectTime(account, nodeID);
            } catch (JSONException e) {
                // Errors while writing JSON reach the caller as an IOException.
                throw new IOException(e);
            }
        } finally {
            WebSession.destroy();
        }
    }

    /**
     * Check, if user has an account on a different service.
     *
     * @param request
     * @param response
     * @return true if redirect is done.
     */
    private boolean hostedOnDifferentService(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (request.getRequestURI().contains("/login/shibboleth/client")) {
            return false; // shibboleth client is not discovered
        }

        // The name comes from the Username parameter or the last-username cookie. Discovery is
        // skipped while a Shibboleth user has not picked db or ldap, and for login-as requests
        // when Shibboleth is off.
        String username = getLastUsername(request);
        if (!continueWithAccountDiscovery(request)) {
            return false;
        }
        return hostedOnDifferentService(username, response);
    }

    /**
     * Actual check against the service.
     *
     * @param username
     * @param response
     * @return true if redirect is done.
     * @throws IOException
     */
    private boolean hostedOnDifferentService(String username, HttpServletResponse response) throws IOException {
        if (StringUtils.isBlank(username)) {
            return false;
        }
        // The name is lowercased and trimmed before the lookup, so " User@X " and "user@x" find
        // the same service.
        username = username.toLowerCase();
        username = username.trim();

        FederationAccountDiscovery accountDiscovery = new FederationAccountDiscovery(getController());
        ServerInfo service = accountDiscovery.getLocalOrFederatedService(username);
        // Only a federated service triggers the redirect, and a local result or none lets the
        // local login go on. The user lands on that service's login page with the username
        // prefilled, URL-encoded as UTF-8.
        if (service != null && service.isFederatedService()) {
            String serviceURL = service.getWebUrl();
            serviceURL += "/login?Username=" + URLEncoder.encode(username, "UTF-8");

            response.sendRedirect(serviceURL);
            logInfo(username + " redirected to " + serviceURL);
            return true;
        }

        return false;
    }

    /**
     * Lets a server admin take over another account when server-admin folder access is enabled. A
     * missing parameter, a denied request or an unknown target falls through to the other login
     * methods. Another admin as target is refused with 403.
     */
    private boolean adminLoginAs(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String loginAs = request.getParameter(LOGIN_AS);
        if (loginAs == null) {
            return false;
        }
        if (hasPermission(AdminPermission.INSTANCE) &&
                ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController())) {
            // Force login
            Account targetAccount = getDAOProvider().getAccountDAO().findByUsername(loginAs);
            if (targetAccount != null) {

                // Disallow to login as admin.
                if (targetAccount.hasPermission(AdminPermission.INSTANCE)) {
                    response.sendError(HttpServletResponse.SC_FORBIDDEN, "Unable to login as different admin");
                    return true;
                }
                // Recorded as a LOGIN_AS authentication of the target account.
                SecurityManagerServer.getInstance(getController()).logAuthentication(targetAccount, null, "LOGIN_AS");
                // The admin's own account is unbound from the WebSession before authSuccess binds
                // the target account.
                WebSession.set(null, WebSession.isMobile(), WebSession.getHttpRequest());

                authSuccess(request, response, targetAccount, false, "Login as user by admin " + targetAccount.getUsername());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true once it has handled the request, which means a successful Shibboleth login, a
     * refused license, or showing the login page. It never handles requests that carry a Username
     * parameter.
     */
    private boolean shibLogin(HttpServletRequest request, HttpServletResponse response) throws IOException {
        boolean hasUsername = request.getParameterMap().containsKey("Username");
        if (hasUsername) {
            return false;
        }
        ShibbolethAuthenticator shibAuth = new ShibbolethAuthenticator(getController());
        if (!shibAuth.isActive()) {
            return false;
        }
        // Only the Shibboleth login path authenticates. Any other path with Shibboleth active gets
        // the login page right here.
        if (request.getRequestURI().contains("/login/shibboleth")) {
            try {
                Account shibbolethAccount = shibAuth.authenticate(request);
                if (shibbolethAccount != null) {
                    // With an invalid license, serverLicenseValid has already sent 403, so true is
                    // returned either way.
                    if (serverLicenseValid(request, response, shibbolethAccount)) {
                        getController().getSecurityManager().processAfterShibbolethLogin(shibbolethAccount);
                        authSuccess(request, response, shibbolethAccount, false, "by shibboleth");
                    }
                    return true;
                }
                // Failed shibboleth auth? Fall through to login page
                logWarning("Shibboleth login failed from " + request.getRemoteAddr()
                        + ". Full request dump: " + HTTPUtils.dumpParameters(request));
                // The 401 later shows up as statusCode on the login page rendered at the end of
                // doGet.
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            } catch (de.prinonor.powerfolder.security.SecurityException e) {
                logWarning("Shibboleth login failed from " + request.getRemoteAddr() + ". " + e);
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            }
        }
        renderLogin(request, response);
        return true;
    }


    /**
     * Logs in with a token taken from the PasswordOBF parameter, the Token parameter or the token
     * cookie, in that order. A rejected token leaves 401 and returns false, so the later methods
     * and the login page still run.
     */
    private boolean tokenLogin(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = null;
        String token = request.getParameter("PasswordOBF");
        if (StringUtils.isBlank(token)) {
            token = request.getParameter("Token");
        }
        if (StringUtils.isBlank(token)) {
            token = HTTPUtils.getCookieValue(request, COOKIE_TOKEN);
        }
        if (StringUtils.isNotBlank(token)) {
            try {
                account = getController().getSecurityManager().authenticate(token);
                if (account == null) {
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    return false;
                }
                // Make authenticated token available to the login response
                request.setAttribute("Token", token);
            } catch (de.prinonor.powerfolder.security.SecurityException e) {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            }
        }
        // Handle account login request.
        if (account != null) {
            // Check, if user has an account on a different service.
            String username = account.getUsername();
            // A token user of another federated service is redirected there instead of being
            // logged in.
            if (isFederatedLogin() && hostedOnDifferentService(username, response)) {
                return true;
            }
            try {
                // false means a token login never issues a new keep-logged-in token.
                return proceedLogin(request, response, account, false);
            } catch (IOException e) {
                logWarning("Token login failed for account "
                        + account.getUsername(), e);
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            }
        }
        return false;
    }

    /**
     * Username and password login. A false result always leads on to the login page, which shows
     * the status set here.
     */
    private boolean classicLogin(HttpServletRequest request, HttpServletResponse response) {
        // Handle account login request.
        String username = request.getParameter("Username");
        if (StringUtils.isBlank(username)) {
            return false;
        }
        username = username.trim();
        Account account;

        // Falls back to the obfuscated password if no plain password is given.
        char[] password = getUserPassword(request);
        boolean passwordBlank = password == null || password.length == 0;
        if (!passwordBlank) {
            try {
                account = getController().getSecurityManager().authenticate(username,
                            password);
                LoginUtil.clear(password);
            } catch (AccountExpiredException e) {
                // 402 marks an expired account, distinct from the 401 for wrong credentials.
                response.setStatus(402);
                return false;
            } catch (de.prinonor.powerfolder.security.SecurityException e) {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            }
            if (account != null) {
                // Only the literal value "true" in KeepLoggedIn asks for a keep-logged-in token.
                boolean generateKeepLoggedInToken = Boolean.parseBoolean(request.getParameter("KeepLoggedIn"));

                try {
                    // If the account has a TOTP secret, a missing code returns false without
                    // setting a status, so the login page is shown again. A wrong code answers
                    // 400.
                    if (StringUtils.isNotEmpty(account.getTwoFactorAuthenticationToken())) {
                        String totp = request.getParameter("Totp");
                        if (StringUtils.isBlank(totp)) {
                            return false;
                        }
                        // The code must equal the one derived from the stored secret at this
                        // moment.
                        if (!Objects.equals(totp, TwoFactorAuthenticationHelper.getTOTPCode(account.getTwoFactorAuthenticationToken()))) {
                            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                            return false;
                        }
                    }
                    return proceedLogin(request, response, account, generateKeepLoggedInToken);
                } catch (IOException e) {
                    logWarning("Classic login failed for account "
                            + account.getUsername(), e);
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    return false;
                }
            } else {
                // A null account from authenticate sets no status, so the page shows whatever
                // status the response already has.
                return false;
            }

        } else {
            // Only create error message if password parameter was given.
            if (request.getParameter("Password") != null) {
                logFine("Login failed. No password entered.");
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            }
            return false;
        }
    }

    /**
     * Builds the Velocity context for the login page and merges the template into the response.
     * Errors while rendering are only logged.
     */
    private void renderLogin(HttpServletRequest request, HttpServletResponse response) {
        VelocityContext context = new VelocityContext();

        String currentSkin = skinManager.getSkin(request, getAccount());
        // The status set by an earlier step, such as 401, 400 or 402, lets the page show the
        // matching message.
        context.put("statusCode", response.getStatus());
        context.put("Email", VelocityTools.escapeXSite(request.getParameter("Email")));
        context.put("idpSelect", VelocityTools.escapeXSite(request.getParameter("idpSelect")));
        context.put("PowerFolderVersion", "20.2.103.51");
        context.put("skinTitle", skinManager.getTitle(currentSkin));
        context.put("currentSkin", currentSkin);
        context.put("registerEnabled", ConfigurationEntry.SERVER_REGISTER_ENABLED
                .getValueBoolean(getController()));
        if (ConfigurationServerEntry.LOGIN_MESSAGE.getValue(getController()) != null) {
            String message = new ConfigurationMessageHandler(getController())
                    .getMessage(ConfigurationServerEntry.LOGIN_MESSAGE.getConfigKey());
            context.put("messageLogin", message);
        }

        // Add shibboleth login option?
        boolean isShibEnabled = new ShibbolethAuthenticator(getController()).isActive();
        context.put("isShibbolethEnabled", isShibEnabled);

        // The page uses several steps when federated login or MFA is on.
        context.put("isMultiPageLogin", isFederatedLogin() || isMFA()); // is Federated Login or is MFA enabled?

        if (request.getAttribute("discovered") != null) {
            context.put("discovered", true);
        }

        // Password recovery is offered by default when database auth is in the order, when neither
        // LDAP nor Shibboleth is on, or when inviting new users is on. An explicit
        // SERVER_RECOVER_PASSWORD_ENABLED value overrides all of these.
        boolean recoverPassword = AuthenticatorChain.isInAuthOrder(getController(),
                AuthenticatorChain.AuthenticationMethods.DATABASE) ||
                (!LDAPUtils.isEnabled(getController()) && !isShibEnabled) ||
                ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED.getValueBoolean(getController());
        if (ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED.hasValue(getController())) {
            recoverPassword = ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED.getValueBoolean(getController());
        }
        context.put("recoverPasswordEnabled", recoverPassword);
        context.put("showPoweredBy", ConfigurationServerEntry.WEB_SHOW_POWERED_BY.getValueBoolean(getController()));
        context.put("downloadAppEnabled", ConfigurationServerEntry.WEB_DOWNLOAD_APP_ENABLED.getValueBoolean(getController()));

        context.put("provider_url_wiki", ConfigurationEntry.PROVIDER_WIKI_URL.getValue(getController()));
        context.put("tosEnabled", ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(getController()));
        context.put("provider_url_accessibility", ConfigurationEntry.PROVIDER_ACCESSIBILITY_URL.getValue(getController()));
        context.put("provider_accessibility_report_problem_url", ConfigurationEntry.PROVIDER_ACCESSIBILITY_REPORT_PROBLEM_URL.getValue(getController()));
        context.put("provider_url_cookies_policy", ConfigurationEntry.PROVIDER_COOKIES_POLICY_URL.getValue(getController()));
        context.put("hideLogin", request.getParameter("hideLogin") != null && Boolean.parseBoolean(request.getParameter("hideLogin")));
        context.put("error", request.getParameter("error"));

        skinManager.addDefaultURLs(context, currentSkin);
        ClassLoader cl = getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(request, cl, getAccount());
        context.put("usernameText", getUsernameText(t));
        context.put("t", t);
        context.put("language", t.getLocale().getLanguage());
        String mURL = getURL("/m");
        context.put("mobileURL", mURL);
        context.put("mobileName", mURL.replace("http://", "").replace("https://", ""));
        context.put("popupHTML", "popup_welcome.html");

        context.put("webImprintURL", ConfigurationServerEntry.WEB_IMPRINT_URL.getValue(getController()));
        context.put("webPrivacyPolicyURL", ConfigurationServerEntry.WEB_PRIVACY_POLICY_URL.getValue(getController()));

        // A Referer other than the login page hides the error display and shows the escaped
        // logInfo parameter instead.
        if (request.getHeader("Referer") != null && !request.getHeader("Referer").contains("login")) {
            context.put("ShowError", false); //Just no display
            context.put("logInfo", VelocityTools.escapeXSite(request.getParameter("logInfo")));
        }

        if (request.getParameter("startClient") != null) {
            context.put("startClientChecked", "checked=\'checked\'");
        }
        // The TOTP field is decided only when a last username is known. showTOTPField gives true
        // only for an account that has TOTP.
        String lastUsername = getLastUsername(request);
        if (StringUtils.isNotBlank(lastUsername)) {
            context.put("showTotp", showTOTPField(lastUsername));
        }

        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");

        try {
            context.put("vt", VelocityTools.getInstance());
            context.put("Username", VelocityTools.escapeXSite(lastUsername));

            HttpSession session = request.getSession(false);
            String originalURI = request.getParameter("originalURI");
            if (StringUtils.isBlank(originalURI) && session != null) {
                originalURI = (String) session.getAttribute("originalURI");
            }
            // After escaping, slash and percent entities are turned back into characters, so a
            // path such as /files/a%20b stays usable as the form's redirect target.
            if (StringUtils.isNotBlank(originalURI)) {
                originalURI = VelocityTools.escapeXSite(originalURI);
                originalURI = originalURI.replace("&#47;", "/");
                originalURI = originalURI.replace("&#37;", "%");
            }
            if (StringUtils.isNotBlank(originalURI)) {
                context.put("originalURI", AntiXSS.removeScriptTags(originalURI));
            }

            AntiXSSHandler.register(getController(), context);

            Velocity.mergeTemplate(LOGIN_VM, "UTF-8", context, response.getWriter());

            response.getWriter().close();

        } catch (RuntimeException e) {
            logWarning(e.toString(), e);
        } catch (Exception e) {
            logWarning(e.toString());
        }
    }

    /**
     * The Username parameter wins over the last-username cookie. Both may be absent, giving null
     * or blank.
     */
    private String getLastUsername(HttpServletRequest request) {
        String lastUsername = request.getParameter("Username");
        if (StringUtils.isBlank(lastUsername)) {
            lastUsername = HTTPUtils.getCookieValue(request, COOKIE_LAST_USERNAME);
        }
        return lastUsername;
    }

    /**
     * Looks the name up as an email first, then through the LDAP distinguished name found by
     * discovery. Returns true only when the account found has a TOTP token.
     */
    private boolean showTOTPField(String lastUsername) {
        if (StringUtils.isBlank(lastUsername)) {
            return false;
        }

        Account candidate = getDAOProvider().getAccountDAO().findByEmail(lastUsername);
        if (candidate == null) {
            String dn = new FederationAccountDiscovery(getController()).getLDAPDistinguishedName(lastUsername);
            if (StringUtils.isNotBlank(dn)) {
                candidate = getDAOProvider().getAccountDAO().findByLDAPDN(dn);
            }
        }
        return candidate != null && candidate.hasTwoFactorAuthenticationToken();
    }

    /**
     * Label of the name field, chosen by the username mode. When none of the three mode tests
     * matches, the raw SERVER_USERNAME_IS_EMAIL value is returned.
     */
    private String getUsernameText(Translator t) {
        if (LoginUtil.isUsernameEmailOnly(getController())) {
            return t.get("general.email");
        }
        if (LoginUtil.isUsernameAny(getController())) {
            return t.get("general.username") + "/" + t.get("general.email");
        }
        if (LoginUtil.isBoolConfValue(getController())) {
            return t.get("general.username");
        }
        return ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
    }

    private boolean browserSupported(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // We do no longer support IE 6
        boolean browserSupported = !HTTPUtils.isIE6(request);
        if (!browserSupported) {
            if (log().isLoggable(Level.FINE)) {
                log().fine("Browser not supported from "
                        + request.getRemoteAddr() + ". User-Agent: "
                        + HTTPUtils.getUserAgent(request));
            }
            // Relative link to the unsupported browser page.
            response.sendRedirect("html/unsupportedbrowser.html");
            return false;
        }
        return true;
    }

    private char[] getUserPassword(HttpServletRequest request) {
        char[] password = Util.toCharArray(request.getParameter("Password"));
        if (password == null || password.length == 0) {
            String passwordObf = request.getParameter("PasswordOBF");
            password = LoginUtil.deobfuscate(passwordObf);
        }
        return password;
    }

    /**
     * Proceeds with the login process after password gates are crossed
     *
     * @param request
     * @param response
     * @param account
     * @param generateKeepLoggedInToken
     * @throws IOException
     */
    private boolean proceedLogin(HttpServletRequest request,
                                 HttpServletResponse response, Account account,
                                 boolean generateKeepLoggedInToken) throws IOException {
        if (account != null) {
            // While web login is disabled, only admins may log in through a browser. AJAX JSON
            // requests are not affected by that setting.
            if (!ConfigurationEntry.WEB_LOGIN_ALLOWED.getValueBoolean(getController())
                    && !HTTPUtils.isAJAXJSONRequest(request)) {
                if (!account.hasPermission(AdminPermission.INSTANCE)) {
                    logWarning("Web login disabled. Disallowed login of '"
                            + account.getUsername() + "' from "
                            + request.getRemoteHost());
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    return false;
                }
                // Allow admins to login
                authSuccess(request, response, account, generateKeepLoggedInToken, null);
                return true;
            }
            // true is returned even when the license check fails, because serverLicenseValid has
            // then already answered 403.
            if (serverLicenseValid(request, response, account)) {
                authSuccess(request, response, account, generateKeepLoggedInToken, null);
            }
            return true;
        } else {
            // A null account answers 401 and delays the reply by just under a second before
            // returning false.
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            try {
                Thread.sleep(987);
                return false;
            } catch (InterruptedException e) {
                // An interruption is passed on as an IOException, which both callers treat like a
                // failed login with 401.
                throw new IOException(e);
            }
        }
    }

    /**
     * With Shibboleth active, discovery runs only when the user chose the db or ldap provider.
     * Otherwise it runs unless loginAs is given.
     */
    private boolean continueWithAccountDiscovery(HttpServletRequest request) {
        ShibbolethAuthenticator shibAuth = new ShibbolethAuthenticator(getController());
        if (shibAuth.isActive()) {
            String idpSelect = request.getParameter("idpSelect");
            boolean dbOrLDAPSelected = StringUtils.isNotBlank(idpSelect) &&
                    (idpSelect.equals("db") || idpSelect.equals("ldap"));
            return dbOrLDAPSelected;
        } else {
            String loginAs = request.getParameter(LOGIN_AS);
            if (StringUtils.isNotBlank(loginAs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Federated login needs both federation and federated login switched on.
     */
    private boolean isFederatedLogin() {
        return ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController()) &&
                ConfigurationEntry.SERVER_FEDERATED_LOGIN.getValueBoolean(getController());
    }

    private boolean isMFA() {
        return ConfigurationServerEntry.MFA_ENABLED.getValueBoolean(getController());
    }

    /**
     * Non-admins are refused with 403 when the node manager has not started and the license is
     * invalid. Admins always pass, so they can still reach the admin UI.
     */
    private boolean serverLicenseValid(HttpServletRequest request, HttpServletResponse response, Account account)
            throws IOException {
        // User login with invalid license disabled.
        // Still allow admin to have access to admin UI.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            if (!getController().getNodeManager().isStarted()
                    && !ProLoader.getInstance(getController()).isValid()) {
                logSevere("Server license invalid. User login disallowed for "
                        + account.getUsername());
                response.sendError(HttpServletResponse.SC_FORBIDDEN,
                        "Server license invalid. Please contact your server administrator.");
                return false;
            }
        }
        return true;
    }

    /**
     * Marks every device of the account whose ID equals nodeID as connected now and stores it. A
     * blank nodeID or no matching device changes nothing.
     */
    private void setLastConnectTime(Account account, String nodeID) {
        if (StringUtils.isBlank(nodeID)) {
            return;
        }
        for (MemberInfo deviceInfo : account.getDevices()) {
            if (deviceInfo.getId().equals(nodeID)) {
                deviceInfo.setLastConnectTime(new Date());
                getDAOProvider().getMemberInfoDAO().store(deviceInfo);

                logInfo("Login set last connect time of device: " + deviceInfo + ". User: " + account.getUsername());
            }
        }
    }
}
