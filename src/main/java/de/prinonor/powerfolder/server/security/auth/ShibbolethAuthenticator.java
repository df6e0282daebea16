/*
 * Shibboleth single sign-on works in two steps. authenticate(request) reads the identity
 * provider's attributes from request attributes or "HTTP_" headers, using the names configured in
 * ConfigurationServerEntry, and needs a session ID, EPPN, email and persistent ID. prepareAccount
 * then finds or registers the account, copies names, emails, custom fields, expiry and
 * organization onto it, and stores a fresh short-lived token as its password. verify accepts
 * exactly that token as the password until it expires. The DAO fields are filled lazily and shared
 * by these paths. Helper methods build the discovery feed, IdP login and service provider URLs and
 * fetch the institution list as JSON.
 */
package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.auth.saml.Authenticator;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Base58;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.DateUtil;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shibboleth claimed authentication.
 */
public class ShibbolethAuthenticator extends PFComponent implements
    Authenticator
{
    /**
     * Prefix of the request headers carrying the attributes.
     */
    private static final String HEADER_ATTRIBUTES_PREFIX = "HTTP_";

    /**
     * verify refuses any account whose stored password does not start with this prefix; what
     * follows it is "<base58 token>:<valid till in ms>".
     */
    public final static String PASSWORD_TOKEN_PREFIX = "SHIBBOLETH-TOKEN:";

    /**
     * Lifetime of token in login cache in ms. 5 minutes.
     */
    public final static long PASSWORD_TOKEN_VALIDITY_MS = 5 * 60 * 1000L;

    /**
     * prefix for organization OID
     */
    public static final String ORG_ID_PREFIX = "SHIBBOLETH:";

    /**
     * Lock
     */
    private static final Object ORG_CREATE_LOCK = new Object();

    /**
     * Default for authn request
     */
    private static final String DISCO_FEED_DEFAULT_URI = "Shibboleth.sso/DiscoFeed";

    /**
     * Default login request url
     */
    private static final String IDP_LOGIN_DEFAULT_URI = "Shibboleth.sso/Login";

    /**
     * Null until initLazy fills it on the first verify, authenticate or prepareAccount call; those
     * methods call initLazy before using either DAO.
     */
    private AccountDAO accountDAO;
    private OrganizationDAO orgDAO;

    public ShibbolethAuthenticator(Controller controller) {
        super(controller);
    }

    /**
     * @return true if active in the chain
     */
    public boolean isActive() {
        // Reads the chain order from configuration on each call, so adding or removing SHIBBOLETH
        // takes effect without building a new instance.
        return AuthenticatorChain.isInAuthOrder(getController(),
            AuthenticatorChain.AuthenticationMethods.SHIBBOLETH);
    }

    public String getDiscoFeedURL() {
        // A configured feed URL wins; otherwise the default path is resolved against the web
        // interface URL. getShibbolethInstitutions reads only the configured entry.
        if (ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.hasValue(
            getController()))
        {
            return ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
                .getValue(getController());
        }

        return WebInterfaceJetty.getURL(getController(), DISCO_FEED_DEFAULT_URI);
    }

    /**
     * No configuration override: it is always the default path under the web interface URL.
     */
    public String getIdpLoginURL() {
        return WebInterfaceJetty.getURL(getController(),
            IDP_LOGIN_DEFAULT_URI);
    }

    // ////////////////
    // Authenticator //
    // ////////////////

    private synchronized void initLazy() {
        // Synchronized so that concurrent first logins fetch each DAO while it is still null and
        // then reuse it.
        if (accountDAO == null) {
            accountDAO = DAOProvider.getInstance(getController())
                .getAccountDAO();
        }
        if (orgDAO == null) {
            orgDAO = DAOProvider.getInstance(getController())
                .getOrganizationDAO();
        }
    }

    /**
     * Methods for shibboleth login tries to find a shibboleth token.
     */
    @Override
    public Account verify(String username, Object credentials)
        throws SecurityException
    {
        // Thrown before the try block, so it is not wrapped, and a caller that catches only
        // SecurityException sees it go through.
        if (!(credentials instanceof char[])) {
            throw new IllegalArgumentException("Password in wrong format.");
        }
        initLazy();
        try {
            // Tries the username, then the account ID, then the persistent ID; the first hit wins,
            // so any of the three works as the login name.
            Account account = accountDAO.findByUsername(username);
            if (account == null) {
                account = accountDAO.findByID(username);
                if (account == null) {
                    account = accountDAO
                        .findByShibbolethPersistentID(username);
                    if (account == null) {
                        logWarning("Unable to authenticate " + username
                            + ". Account not found");
                        throw new SecurityException("Unable to authenticate");
                    }
                }
            }
            // Only accounts that prepareAccount has given a token pass this check; accounts with
            // ordinary passwords are refused here.
            if (account.getPassword() == null
                || !account.getPassword().startsWith(PASSWORD_TOKEN_PREFIX))
            {
                // No Shibboleth associated with the account.
                logFine("Unable to authenticate " + username
                    + ". Account has no Shibboleth token.");
                throw new SecurityException("Unable to authenticate");
            }

            // format: <base58 token>:<valid till (long ms as str)>
            String token = account.getPassword().replace(PASSWORD_TOKEN_PREFIX,
                "");

            // Look for valid till.
            int i = token.indexOf(":");
            // Everything after the first colon is read as the expiry; Base58 has no colon, so the
            // token part cannot contain one. Example: "abc:5000" gives 5000. With no colon,
            // indexOf is -1 and the whole string is parsed, which throws NumberFormatException and
            // is wrapped below.
            long validTill = Long.valueOf(token.substring(i + 1));
            // The expiry was set PASSWORD_TOKEN_VALIDITY_MS (five minutes) after the token was
            // generated.
            if (System.currentTimeMillis() > validTill) {
                logFine("Unable to authenticate " + username
                    + ". Shibboleth token expired ("
                    + new Date(validTill) + ").");
                throw new SecurityException("Unable to authenticate");
            }

            // The credentials must equal the whole "<base58>:<millis>" string, expiry included,
            // not just the random part.
            if (!Util.toString((char[]) credentials).equals(token)) {
                logFine("Unable to authenticate " + username
                    + ". Shibboleth token mismatch.");
                throw new SecurityException("Unable to authenticate");
            }
            if (isFine()) {
                logFine("Login of SAML user " + username + " by token");
            }
            return account;
        }
        catch (SecurityException e) {
            // Re-thrown unchanged, so the catch below wraps only other exceptions, e.g. a failed
            // parse of the expiry.
            throw e;
        }
        catch (Exception e) {
            throw new SecurityException("Shibboleth login failed for user="
                + username + ": " + e.getMessage(), e);
        }
    }

    @Override
    public boolean matchesUsernameSuffix(String username) {
        // Never claims a username by suffix, so it is never moved ahead of the other
        // authenticators.
        return false;
    }

    // ///////////////////////////
    // Shibboleth Authenticator //
    // ///////////////////////////

    public Account authenticate(HttpServletRequest request) {
        // When inactive, no attribute is read and nothing is logged.
        if (!isActive()) {
            return null;
        }

        // Each getter returns null when its configuration entry is blank, i.e. unmapped.
        String shibSessionID = getSessionID(request);

        String email = getEmail(request);
        String eppn = getEPPN(request);
        String givenName = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_GIVENNAME);
        String surName = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SURNAME);
        String organization = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_ORGANIZATION);
        String persistentId = getPersistentID(request);
        String custom1 = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM1);
        String custom2 = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM2);
        String custom3 = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM3);
        String expiration = getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_EXPIRATION);

        if (isFiner()) {
            logFiner("Request to " + request.getRequestURI() + " from "
                + request.getRemoteAddr() + ", remoteUser: "
                + request.getRemoteUser());
        }

        // These calls only log; at FINER every attribute shows, mapped or not.
        logAttribute("Shibboleth SessionID", shibSessionID,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SESSIONID);
        logAttribute("mail", email,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_MAIL);
        logAttribute("givenName", givenName,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_GIVENNAME);
        logAttribute("surName", surName,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SURNAME);
        logAttribute("username", eppn,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_USERNAME);
        logAttribute("persistentId", persistentId,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_PERSISTENTID);
        logAttribute("custom1", custom1,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM1);
        logAttribute("custom2", custom2,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM2);
        logAttribute("custom3", custom3,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM3);
        logAttribute("expiration", expiration,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_EXPIRATION);
        logAttribute("organization", organization,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_ORGANIZATION);

        // remoteUser becomes the fallback username in prepareAccount; the URI is used only to pick
        // the log level when attributes are missing.
        return authenticate(request.getRemoteUser(), shibSessionID, email,
            persistentId, eppn, givenName, surName, organization, custom1,
            custom2, custom3, expiration, request.getRequestURI());
    }

    private void logAttribute(String name, String value,
        ConfigurationServerEntry entry)
    {
        // Missing values log at FINER and present ones at FINE, so a plain FINE log shows only the
        // attributes that arrived.
        Level level = StringUtils.isBlank(value) ? Level.FINER : Level.FINE;
        if (isLog(level)) {
            if (StringUtils.isNotBlank(entry.getValue(getController()))) {
                logIt(level,
                    " " + name + " ("
                        + entry.getValue(getController()) + "): " + value,
                    null);
            } else {
                logIt(level, " " + name + " (-not mapped-): " + value, null);
            }
        }
    }

    public Account authenticate(String remoteUser, String shibbolethSessionID,
        String emailsStr, String shibbolethPersistentId, String eppn,
        String givenName, String surName, String organization, String custom1,
        String custom2, String custom3, String expiration, String uri)
    {
        initLazy();

        // All four are required; if any is blank, null is returned and no account is created or
        // changed. The names, organization, custom fields and expiration are optional.
        boolean ok = StringUtils.isNotBlank(shibbolethSessionID)
            && StringUtils.isNotBlank(eppn)
            && StringUtils.isNotBlank(emailsStr)
            && StringUtils.isNotBlank(shibbolethPersistentId);
        if (!ok) {

            // Failures without any EPPN, or on script, style, JSON or image requests, go to FINER;
            // all others go to FINE. uri must not be null here.
            boolean quiet = StringUtils.isEmpty(eppn)
                || uri.endsWith(".js")
                || uri.endsWith(".css") || uri.endsWith(".json")
                || uri.endsWith(".jpeg") || uri.endsWith(".png");
            Level level = quiet ? Level.FINER : Level.FINE;
            if (isLog(level)) {
                logIt(level, uri + " Authentication failed for remoteUser: "
                    + remoteUser + ", principalName/EPPN: " + eppn
                    + ", Email: " + emailsStr + ", persistentID: "
                    + shibbolethPersistentId, null);
            }
            return null;
        }

        // prepareAccount returns an account or throws; by this point the account and its new token
        // are already stored.
        Account account = prepareAccount(emailsStr, shibbolethPersistentId,
            eppn, givenName, surName, organization, custom1, custom2, custom3,
            expiration, remoteUser);

        // Admins skip the subscription check. For others, a start date in the future or an end
        // date in the past raises a SecurityException with the configured message, and a null
        // bound counts as open.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            // Check period of validity
            OnlineStorageSubscription oss = account.getOSSubscription();
            Date now = new Date();
            Date validFrom = oss.getValidFrom();
            Date validTill = oss.getValidTill();
            if (validFrom != null && now.before(validFrom)) {
                throw new SecurityException(
                    ConfigurationServerEntry.REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE.
                        getValue(getController()));
            }
            if (validTill != null && now.after(validTill)) {
                throw new SecurityException(
                    ConfigurationServerEntry.REGISTER_ACCOUNT_EXPIRED_MESSAGE.
                        getValue(getController()));
            }
        }

        if (isFine()) {
            logFine("Authenticated user " + account.getUsername() + ", eppn: "
                + eppn + ", Email: " + emailsStr + ", persistentID: "
                + shibbolethPersistentId + ", Account: " + account);
        }

        return account;
    }

    public String getEPPN(HttpServletRequest request) {
        return getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_USERNAME);
    }

    public String getPersistentID(HttpServletRequest request) {
        return getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_PERSISTENTID);
    }

    public String getEmail(HttpServletRequest request) {
        return getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_MAIL);
    }

    public String getSessionID(HttpServletRequest request) {
        return getAttribute(request,
            ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SESSIONID);
    }

    // Internal Helpers *******************************************************

    private Account prepareAccount(String emailsStr,
        String shibbolethPersistentId, String eppn, String givenName,
        String surName, String shibOrganization, String custom1,
        String custom2, String custom3, String expiration, String altUsername)
    {
        initLazy();

        List<String> emails = new LinkedList<>();
        if (emailsStr != null) {
            String[] emailss = emailsStr.split(";");
            for (String email : emailss) {
                if (StringUtils.isNotBlank(email)
                    && EmailUtil.isValidEmail(email))
                {
                    emails.add(email.trim().toLowerCase());
                }
            }
        }

        // Now choose an username to associate the account with
        // We prefer PersistentID, then EPPN, then remoteUser
        // and at last a matching email
        Account account = null;
        // The username the account will carry after this call: EPPN if given, else remoteUser,
        // else the found account's current username.
        String primaryUsername = null;
        // Each later lookup runs only while account is still null. EPPN still becomes
        // primaryUsername when the account was already found by persistent ID.
        if (StringUtils.isNotBlank(shibbolethPersistentId)) {
            account = accountDAO.findByShibbolethPersistentID(
                shibbolethPersistentId);
            if (isFine()) {
                logFine("find by shibbolethPersistentID = "
                    + shibbolethPersistentId + ": " + account);
            }
        }
        if (StringUtils.isNotBlank(eppn)) {
            if (account == null) {
                account = accountDAO.findByUsername(eppn);
                if (isFine()) {
                    logFine("find by eppn = " + eppn + ": " + account);
                }
            }
            primaryUsername = eppn;
        }
        // When called from authenticate(request), this is request.getRemoteUser().
        if (StringUtils.isNotBlank(altUsername)) {
            if (primaryUsername == null) {
                // only choose primary if EPPN is not set.
                primaryUsername = altUsername;
            }
            if (account == null) {
                account = accountDAO.findByUsername(altUsername);
                if (isFine()) {
                    logFine("find by alternative username = " + altUsername
                        + ": " + account);
                }
            }
        }

        // Throws only when there is no EPPN, no remoteUser and no account; the request path always
        // has a non-blank EPPN, so it never gets here.
        if (primaryUsername == null) {
            if (account != null) {
                // Use username when chosen account does not have anything
                // usable.
                primaryUsername = account.getUsername();
            } else {
                throw new SecurityException("No valid username found");
            }
        }
        if (isFine()) {
            logFine("Choosen primary username = " + primaryUsername + " of "
                + account);
        }

        // Email matching is the last resort and only runs when enabled; the first email in the
        // list that has an account wins.
        if (account == null && ConfigurationServerEntry.
            SHIBBOLETH_ACCOUNT_MATCH_EMAIL.getValueBoolean(getController()))
        {
            for (String email : emails) {
                account = accountDAO.findByEmail(email);
                if (isFine()) {
                    logFine("find by email = " + email + ": " + account);
                }
                if (account != null) {
                    break;
                }
            }
        }

        boolean store = false;

        if (account == null) {
            AccountService accountService = ServiceRegistry.getService(
                getController(), AccountService.class);
            if (!EmailUtil.isValidEmail(primaryUsername) && !emails.isEmpty()) {
                account = accountService.register(emails.get(0),
                    "$BL4NK.P4SSW0RD$", false, null, null, false);
            } else {
                // The fixed registration password is replaced by the login token further down
                // before the account is stored.
                account = accountService.register(primaryUsername,
                    "$BL4NK.P4SSW0RD$", false, null, null, false);
            }
            int registerDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
                .getValueInt(getController());
            // -1 or 0 leaves the validity unset; e.g. 30 gives now + 30 × 86,400,000 ms. An
            // expiration attribute further down overrides either case.
            if (registerDays != -1 && registerDays != 0) {
                long oneDay = 24L * 60 * 60 * 1000L;
                Date validityDate = new Date(
                    new Date().getTime() + oneDay * registerDays);
                account.getOSSubscription().setValidTill(validityDate);
            }
            account
                .addNotesWithDate("Auto created on first Shibboleth login");
            boolean newAccount = true;
            store = true;
        } else {
            boolean newAccount = account.getLastLoginDate() == null;

            // Apply the default Shibboleth config if the account does not
            // authenticate by Shibboleth yet
            if (!account.authByShibboleth()) {
                Config config = DAOProvider.getInstance(getController())
                    .getConfigDAO().getDefaultShibboleth();
                if (config != null) {
                    store = config.apply(getController(), account, true);
                }
            }

        }

        // Update persistentID in case account was found by email or username
        // of if it changed
        if (shibbolethPersistentId != null && !shibbolethPersistentId.equals(
                account.getShibbolethPersistentID()))
        {
            // Overwriting it means the next login finds this account by persistent ID first, even
            // if it was found by EPPN, remoteUser or email this time.
            account.setShibbolethPersistentID(shibbolethPersistentId);
            store = true;
            if (isFine()) {
                logFine("Changed shibbolethPersistentId to "
                    + shibbolethPersistentId + " of account " + account);
            }
        }

        // Change primary username to account
        if (!account.getUsername().equals(primaryUsername)) {
            // An account found by persistent ID or email is renamed to the EPPN, so the username
            // follows the identity provider.
            account.setUsername(primaryUsername);
            store = true;
            if (isFine()) {
                logFine("Changed primaryUsername to " + primaryUsername
                    + " of account " + account);
            }
        }

        // Add all emails to account
        for (String email : emails) {
            // The store flag is set only when addEmailAsFirst reports a change.
            if (account.addEmailAsFirst(email)) {
                if (isFine()) {
                    logFine("Added email " + email + " to account " + account);
                }
                store = true;
            }
        }

        // A blank attribute never clears a stored value; only a non-blank, different value
        // overwrites it. The same rule holds for the surname and custom1 to custom3.
        if (StringUtils.isNotBlank(givenName) && !givenName.equals(account
            .getFirstname()))
        {
            account.setFirstname(givenName);
            store = true;
            if (isFine()) {
                logFine("Changed givenname to " + givenName + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(surName) && !surName.equals(account
            .getSurname()))
        {
            account.setSurname(surName);
            store = true;
            if (isFine()) {
                logFine("Changed surName to " + surName + " of account "
                    + account);
            }
        }

        if (StringUtils.isNotBlank(custom1) && !custom1.equals(account
            .getCustom1()))
        {
            account.setCustom1(custom1);
            store = true;
            if (isFine()) {
                logFine("Changed custom1 to " + custom1 + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(custom2) && !custom2.equals(account
            .getCustom2()))
        {
            account.setCustom2(custom2);
            store = true;
            if (isFine()) {
                logFine("Changed custom2 to " + custom2 + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(custom3) && !custom3.equals(account
            .getCustom3()))
        {
            account.setCustom3(custom3);
            store = true;
            if (isFine()) {
                logFine("Changed custom3 to " + custom3 + " of account "
                    + account);
            }
        }

        // An unparseable expiration keeps the old end date, and an equal date causes no store; a
        // parsed date replaces any validity set at registration.
        if (StringUtils.isNotBlank(expiration)) {
            Date oldDate = account.getOSSubscription()
                .getValidTill();
            Date newDate = null;
            try {
                newDate = DateUtil.parseDate(expiration);
            }
            catch (RuntimeException | ParseException re) {
                logInfo("Could not parse the expiration date '"
                    + expiration + "' for account " + account);
                newDate = oldDate;
            }
            if (!Util.equals(newDate, oldDate)) {
                account.getOSSubscription()
                    .setValidTill(newDate);
                store = true;
            }
        }

        // The organization goes into custom2 only when no custom2 attribute came in, so the
        // custom2 attribute takes precedence.
        if (StringUtils.isNotBlank(shibOrganization)) {
            // Set organization only in custom2 if not set
            if (!shibOrganization.equals(account.getCustom2())
                && StringUtils.isBlank(custom2))
            {
                account.setCustom2(shibOrganization);
                store = true;
                if (isFine()) {
                    logFine("Changed organization/custom2 to "
                        + shibOrganization + " of account " + account);
                }
            }

            // Auto create organization?
            if (ConfigurationServerEntry.SHIBBOLETH_CREATE_ORGANIZATIONS
                .getValueBoolean(getController()))
            {
                try {
                    String orgID = ORG_ID_PREFIX + shibOrganization;
                    if (account.getOrganizationOID() == null || !orgID.equals(
                        account.getOrganizationOID()))
                    {
                        // Looking up and creating under one lock stops two concurrent logins in
                        // this process from both creating the same organization.
                        synchronized (ORG_CREATE_LOCK) {
                            // Link to organization
                            Organization org = orgDAO.findByID(orgID);
                            if (org == null) {
                                // Create
                                org = new Organization(orgID);
                                org.setName(shibOrganization);
                                org.setNotes(
                                    "Automatically created by Shibboleth module");
                                // A created organization gets a very high user limit and unlimited
                                // storage; any failure while linking is logged and the login goes
                                // on.
                                org.setMaxUsers(999999999);
                                org.getOSSubscription()
                                    .setStorageSizeUnlimited();
                                orgDAO.store(org);
                            }
                        }
                        account.setOrganizationOID(orgID);
                        store = true;
                        if (isFine()) {
                            logFine("Changed organization to "
                                + shibOrganization + " of account "
                                + account);
                        }
                    }

                }
                catch (Exception e) {
                    // Nothing todo here really
                    logWarning("Unable to link account "
                        + account.getUsername() + " to organization "
                        + shibOrganization + ". " + e);
                }
            }
        }

        // Token with validity timestamp, used as one-time password
        String token = generateToken();
        // Each call replaces the previous token or password with a new one, so only the latest
        // token passes verify; store is always true from here.
        account.setPasswordPlain(PASSWORD_TOKEN_PREFIX, token);
        store = true;

        // The activation date is set once, on the first login through here that reaches this
        // point.
        if (account.getActivationDate() == null) {
            account.setActivationDate(new Date());
            store = true;
        }

        if (store) {
            accountDAO.store(account);
        }

        return account;
    }

    /**
     * 8 ids of 16 bytes give 128 random bytes, Base58-encoded, then ":" and the expiry in ms;
     * makeIdBytes must return at least 16 bytes or arraycopy throws.
     */
    private static String generateToken() {
        long validTill = System.currentTimeMillis()
            + PASSWORD_TOKEN_VALIDITY_MS;
        byte[] tokenArr = new byte[8 * 16];
        for (int i = 0; i < 8; i++) {
            byte[] oid = IdGenerator.makeIdBytes();
            System.arraycopy(oid, 0, tokenArr, i * 16, 16);
        }
        String token = Base58.encode(tokenArr);
        token = token + ":";
        token = token + String.valueOf(validTill);
        return token;
    }

    private String getAttribute(HttpServletRequest request,
        ConfigurationServerEntry entry)
    {
        // A blank entry disables the attribute; otherwise its value is a comma-separated list of
        // names, tried in order.
        if (StringUtils.isBlank(entry.getValue(getController()))) {
            // Disabled
            return null;
        }
        String[] attrNames = entry.getValue(getController()).split(",");
        return getAttribute(request, attrNames);
    }

    private String getAttribute(HttpServletRequest request,
        String... attrNames)
    {
        // Blank names are skipped, and the first non-blank value wins; e.g. "mail, email" tries
        // "mail", then "email".
        for (String attrName : attrNames) {
            if (StringUtils.isBlank(attrName)) {
                continue;
            }
            String value = getAttribute(request, attrName.trim());
            if (StringUtils.isNotBlank(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * The order for each name: request attribute, then the "HTTP_" header, then the upper-case and
     * the lower-case request attribute.
     */
    private String getAttribute(HttpServletRequest request, String attrName) {
        String value;

        // Try the request attribute first
        value = (String) request.getAttribute(attrName);

        // headers are prefixed with HTTP_
        if (StringUtils.isBlank(value)) {
            value = request
                .getHeader(HEADER_ATTRIBUTES_PREFIX + attrName);
            if (ConfigurationServerEntry.SHIBBOLETH_REENCODE_HEADER
                .getValueBoolean(getController())
                && StringUtils.isNotBlank(value))
            {
                // Re-encode
                try {
                    // Takes header bytes read as ISO-8859-1 as UTF-8, e.g. the two characters "Ã¼"
                    // (bytes C3 BC) become "ü".
                    value = new String(value
                        .getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8);
                }
                catch (Exception e) {
                    logWarning(
                        "Unable to convert shibboleth attribute value for "
                            + attrName + ". Using: " + value + ". " + e);
                }
            }
        }
        // Try with capitals.
        if (StringUtils.isBlank(value)) {
            value = (String) request.getAttribute(attrName.toUpperCase());
        }
        // Try lowercase
        if (StringUtils.isBlank(value)) {
            value = (String) request.getAttribute(attrName.toLowerCase());
        }
        // The literal "(null)", in any case, counts as absent.
        if ("(null)".equalsIgnoreCase(value)) {
            value = null;
        }
        return value;
    }

    /**
     * @return the url of the service provider
     */
    public String getServiceProviderURL() {
        // A configured service provider URL wins; otherwise "/login/shibboleth" is resolved
        // against the web interface URL.
        if (StringUtils.isNotBlank(
            ConfigurationServerEntry.SHIBBOLETH_SERVICE_PROVIDER_URL
                .getValue(getController())))
        {
            return ConfigurationServerEntry.SHIBBOLETH_SERVICE_PROVIDER_URL
                .getValue(getController());
        }

        return WebInterfaceJetty.getURL(getController(), "/login/shibboleth");
    }

    public JSONArray getShibbolethInstitutions()
        throws IOException, JSONException
    {
        // Uses only the configured feed URL; when it is blank, a warning is logged and an empty
        // array is returned without any network call.
        if (!ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.hasNonBlankValue(
            getController()))
        {
            logWarning(
                "SAML/Shibboleth disco feed URL blank. Please set in config: "
                    + ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
                .getConfigKey());
            return new JSONArray();
        }
        URL url = new URL(ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
            .getValue(getController()));
        URLConnection con = url.openConnection();
        // The body is read as UTF-8 and its lines are joined without separators, which is harmless
        // for JSON since raw line breaks only occur between tokens. A body that is not a JSON
        // array throws JSONException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
            con.getInputStream(), Convert.UTF8.toString())))
        {
            String line = reader.readLine();
            StringBuilder body = new StringBuilder();
            while (line != null) {
                body.append(line);
                line = reader.readLine();
            }
            return new JSONArray(body.toString());
        }
    }

    @Override
    public String toString() {
        // Reads the configuration on each call, since getServiceProviderURL does.
        return "Shibboleth(SP=" + getServiceProviderURL() + ")";
    }
}
