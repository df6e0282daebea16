/*
 * Authenticates users who arrive through a Shibboleth service provider and issues short-lived
 * login tokens for them. authenticateRequest reads SAML attributes from servlet request
 * attributes, or from "SAML"-prefixed headers when the sender passes the proxy check, and hands
 * them to authenticateAccount. That method finds or creates the matching account in syncAccount,
 * copies the attributes onto it, stores a fresh token as its password and checks the subscription
 * window. A later authenticate call accepts that token as the password until it expires. The
 * account and organization stores are loaded lazily and shared by every entry point, and
 * organization creation is serialized on a lock shared by all instances.
 */
package de.prinonor.powerfolder.server.auth.saml;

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
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.OrganizationDao;
import de.prinonor.powerfolder.server.web.core.SessionLookup;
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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Provides the {@link Authenticator} interface to authenticate against
 * Shibboleth.
 */
public class ShibbolethAuthenticator extends PFComponent implements
        Authenticator
{
    /**
     * Prepended to an attribute name to form the header name read from a proxied request, so
     * attribute "mail" is looked up as header "SAMLmail".
     */
    public static final String SAML_HEADER_PREFIX = "SAML";
    /**
     * Marks a stored password as a Shibboleth token; authenticate rejects any account whose
     * password does not start with it.
     */
    public static final String TOKEN_PREFIX = "SHIBBOLETH-TOKEN:";
    /**
     * Five minutes (5 * 60 * 1000 = 300000 ms), added to the current time in generateToken to form
     * the token's expiry.
     */
    public static final long TOKEN_VALIDITY_MILLIS = 5 * 60 * 1000;
    /**
     * Prefixed to the organization attribute to build the OID of auto-created organizations, e.g.
     * "SHIBBOLETH:" + "Example University".
     */
    public static final String ORGANIZATION_OID_PREFIX = "SHIBBOLETH:";

    /**
     * Static, so concurrent logins on any instance cannot both see a missing organization and each
     * create it.
     */
    private static final Object ORGANIZATION_LOCK = new Object();
    /**
     * Request attribute key under which isRequestFromTrustedProxy caches its per-request Boolean
     * result.
     */
    private static final String TRUSTED_PROXY_ATTRIBUTE = ShibbolethAuthenticator.class.getName()
        + ".trustedProxy";
    /**
     * Ensures the "headers ignored" warning is logged once per JVM rather than on every request.
     */
    private static final AtomicBoolean proxyWarningLogged = new AtomicBoolean();
    /**
     * Ensures the severe "proxies not set" message is logged once until the setting is configured
     * and later cleared again.
     */
    private static final AtomicBoolean trustedProxiesWarningLogged = new AtomicBoolean();
    private static final String DISCO_FEED_PATH = "Shibboleth.sso/DiscoFeed";
    private static final String LOGIN_PATH = "Shibboleth.sso/Login";

    /**
     * Loaded lazily by loadStores, which every public entry point calls before using either store.
     */
    private AccountDAO accountStore;
    private OrganizationDao organizationStore;

    public ShibbolethAuthenticator(Controller controller) {
        super(controller);
    }

    /**
     * Plain substring test, so any chain value containing "shib" enables request authentication.
     */
    public boolean isShibbolethInChain() {
        return ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getValue(
            getController()).contains("shib");
    }

    /**
     * Prefers the configured IdP disco feed URL and otherwise builds one from the local service
     * provider path; fetchDiscoFeed uses only the configured value.
     */
    public String getDiscoFeedUrl() {
        if (ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
            .hasValue(getController()))
        {
            return ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
                .getValue(getController());
        }
        return SessionLookup.buildUrl(getController(), DISCO_FEED_PATH);
    }

    public String getLoginUrl() {
        return SessionLookup.buildUrl(getController(), LOGIN_PATH);
    }

    /**
     * Synchronized so two threads cannot race on the null checks; each store is fetched once and
     * kept for the life of the component.
     */
    private synchronized void loadStores() {
        if (accountStore == null) {
            accountStore = DAOProvider.getInstance(getController()).getAccountDAO();
        }
        if (organizationStore == null) {
            organizationStore = DAOProvider.getInstance(getController()).getOrganizationDAO();
        }
    }

    /**
     * Checks a token password issued by syncAccount. The account is looked up by display name,
     * then name, then login, and must hold a TOKEN_PREFIX password, not be a server admin, not be
     * expired and match exactly.
     */
    @Override
    public Account authenticate(String username, Object password)
        throws SecurityException
    {

        // Thrown before the try block, so it reaches the caller as IllegalArgumentException rather
        // than being wrapped.
        if (!(password instanceof char[])) {
            throw new IllegalArgumentException("Password in wrong format.");
        }

        loadStores();

        try {
            Account account = accountStore.findByDisplayName(username);
            if (account == null) {
                account = accountStore.findByName(username);
                if (account == null) {
                    account = accountStore.findByLogin(username);
                    if (account == null) {
                        logWarning("Unable to authenticate " + username
                            + ". Account not found");
                        throw new SecurityException(
                            "Unable to authenticate");
                    }
                }
            }

            if (account.getPassword() == null || !account.getPassword().startsWith(TOKEN_PREFIX)) {
                logFine("Unable to authenticate " + username
                    + ". Account has no Shibboleth token.");
                throw new SecurityException("Unable to authenticate");
            }
            checkNotServerAdmin(account);

            // Strips the prefix to recover the token "<base58>:<expiry>". Base58 contains no
            // colon, so the first colon separates the expiry; e.g. "abc:1000300000" yields expiry
            // 1000300000 ms.
            String token = account.getPassword().replace(TOKEN_PREFIX, "");
            // A malformed expiry throws NumberFormatException, which the generic catch below turns
            // into a SecurityException.
            long expiry = Long.valueOf(token.substring(token.indexOf(":") + 1));
            if (System.currentTimeMillis() > expiry) {
                logFine("Unable to authenticate " + username
                    + ". Shibboleth token expired (" + new Date(expiry) + ").");
                throw new SecurityException("Unable to authenticate");
            }
            if (!Util.toString((char[]) password).equals(token)) {
                logFine("Unable to authenticate " + username
                    + ". Shibboleth token mismatch.");
                throw new SecurityException(
                    "Unable to authenticate");
            }
            if (isFine()) {
                logFine("Login of SAML user " + username + " by token");
            }
            return account;
        } catch (SecurityException e) {
            throw e;
        } catch (Exception e) {
            // Normalize error message
            throw new SecurityException("Shibboleth login failed for user="
                + username + ": " + e.getMessage(), e);
        }
    }

    @Override
    public boolean canChangePassword(String username) {
        return false;
    }

    /**
     * Returns null when Shibboleth is not in the authenticator chain. Otherwise it reads every
     * mapped attribute, logs each one and delegates to authenticateAccount, which may also return
     * null or throw SecurityException.
     */
    public Account authenticateRequest(HttpServletRequest request) {
        if (!isShibbolethInChain()) {
            return null;
        }

        String sessionId = getSessionId(request);
        String mail = getMail(request);
        String username = getUsername(request);
        String givenName = getAttribute(request,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_GIVENNAME);
        String surname = getAttribute(request,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SURNAME);
        String organization = getAttribute(request,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_ORGANIZATION);
        String persistentId = getPersistentId(request);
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
        logAttribute("Shibboleth SessionID", sessionId,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SESSIONID);
        logAttribute("mail", mail,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_MAIL);
        logAttribute("givenName", givenName,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_GIVENNAME);
        logAttribute("surName", surname,
                ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SURNAME);
        logAttribute("username", username,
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

        return authenticateAccount(request.getRemoteUser(), sessionId, mail,
            persistentId, username, givenName, surname, organization, custom1,
            custom2, custom3, expiration, request.getRequestURI());
    }

    /**
     * Logs at FINER when the value is blank and FINE otherwise, so missing attributes only appear
     * at the more verbose level; the mapped configuration value is shown, or "-not mapped-" when
     * none is set.
     */
    private void logAttribute(String name, String value,
        ConfigurationServerEntry e)
    {
        Level level = StringUtils.isBlank(value) ? Level.FINER : Level.FINE;
        if (isLog(level)) {
            if (StringUtils.isNotBlank(e.getValue(getController()))) {
                logIt(level, " " + name + " (" + e.getValue(getController())
                        + "): " + value, null);
            } else {
                logIt(level, " " + name + " (-not mapped-): " + value, null);
            }
        }
    }

    /**
     * All four of session id, username, mail and persistent id must be non-blank or null is
     * returned. The account is synced, and therefore stored, before the subscription window is
     * checked, so an account outside its window is still updated before the SecurityException is
     * thrown.
     */
    public Account authenticateAccount(String remoteUser, String sessionId,
                                       String mail, String persistentId, String username, String givenName,
                                       String surname, String organization, String custom1, String custom2,
                                       String custom3, String expiration, String requestUri)
    {
        loadStores();
        boolean shibbolethAccount = StringUtils.isNotBlank(sessionId)
                && StringUtils.isNotBlank(username)
                && StringUtils.isNotBlank(mail)
                && StringUtils.isNotBlank(persistentId);
        if (!shibbolethAccount) {
            // Failed requests for scripts, styles, JSON and images, or without any username, are
            // logged only at FINER to keep routine asset requests out of FINE logs.
            boolean importantLogging = (!StringUtils.isEmpty(username)
                    && !requestUri.endsWith(".js")
                    && !requestUri.endsWith(".css")
                    && !requestUri.endsWith(".json")
                    && !requestUri.endsWith(".jpeg") && !requestUri
                    .endsWith(".png"));

            Level level = importantLogging ? Level.FINE : Level.FINER;
            if (isLog(level)) {
                logIt(level, requestUri + " Authentication failed for remoteUser: "
                        + remoteUser + ", principalName/EPPN: " + username
                        + ", Email: " + mail + ", persistentID: "
                        + persistentId, null);
            }
            return null;
        }
        Account account = syncAccount(mail, persistentId, username, givenName,
                surname, organization, custom1, custom2, custom3, expiration,
                remoteUser);
        OnlineStorageSubscription sub = account.getOSSubscription();
        Date now = new Date();
        Date validFrom = sub.getValidFrom();
        Date validTill = sub.getValidTill();

        // Either bound may be null, meaning open-ended; the message thrown comes from
        // configuration.
        if (validFrom != null && now.before(validFrom)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                    ConfigurationServerEntry.REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE
                            .getValue(getController()));
        }
        if (validTill != null && now.after(validTill)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                    ConfigurationServerEntry.REGISTER_ACCOUNT_EXPIRED_MESSAGE
                            .getValue(getController()));
        }
        if (isFine()) {
            logFine("Authenticated user " + account.getUsername() + ", eppn: "
                    + username + ", Email: " + mail + ", persistentID: "
                    + persistentId + ", Account: " + account);
        }
        return account;
    }

    /**
     * Server administrators may never log in through Shibboleth; a null account passes so callers
     * can check before one is found.
     */
    private void checkNotServerAdmin(Account account) {
        if (account != null && account.hasPermission((AdminPermission.INSTANCE))) {
            logWarning(account.getUsername() + ": Shibboleth login of a server admin refused");
            throw new SecurityException("Unable to authenticate");
        }
    }

    /**
     * Each of these getters resolves one configured attribute mapping through getAttribute and
     * returns null when it is unmapped or absent.
     */
    public String getUsername(HttpServletRequest request) {
        return getAttribute(request, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_USERNAME);
    }

    public String getPersistentId(HttpServletRequest request) {
        return getAttribute(request, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_PERSISTENTID);
    }

    public String getMail(HttpServletRequest request) {
        return getAttribute(request, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_MAIL);
    }

    public String getSessionId(HttpServletRequest request) {
        return getAttribute(request, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SESSIONID);
    }

    /**
     * Finds or creates the account for a Shibboleth identity, copies the incoming attributes onto
     * it and stores it. Because a new token is set on every call, changed is always true at the
     * end and the account is always written.
     */
    private Account syncAccount(String mail, String shibbolethPersistentId,
                                String eppn, String givenName, String surName, String organization,
                                String custom1, String custom2, String custom3, String expiration,
                                String remoteUser)
    {
        loadStores();
        List<String> emailAddresses = new LinkedList<>();
        if (mail != null) {
            String[] mails = mail.split(";");
            for (String email : mails) {
                if (StringUtils.isNotBlank(email)) {
                    if (AdminNotifier.isValidEmail(email)) {
                        emailAddresses.add(email.trim().toLowerCase());
                    }
                }
            }
        }
        Account account = null;
        String primaryUsername = null;

        // Lookup order is persistent id by login, then eppn by display name, then remoteUser by
        // display name; later lookups run only while no account has been found.
        if (StringUtils.isNotBlank(shibbolethPersistentId)) {
            account = accountStore.findByLogin(shibbolethPersistentId);
            if (isFine()) {
                logFine("find by shibbolethPersistentID = "
                        + shibbolethPersistentId + ": " + account);
            }
        }
        if (StringUtils.isNotBlank(eppn)) {
            if (account == null) {
                account = accountStore.findByDisplayName(eppn);
                if (isFine()) {
                    logFine("find by eppn = " + eppn + ": " + account);
                }
            }
            // The eppn wins as primary username whenever it is present, even if the account was
            // found by persistent id.
            primaryUsername = eppn;
        }
        if (StringUtils.isNotBlank(remoteUser)) {
            if (primaryUsername == null) {
                primaryUsername = remoteUser;
            }
            if (account == null) {
                account = accountStore.findByDisplayName(remoteUser);
                if (isFine()) {
                    logFine("find by alternative username = " + remoteUser
                            + ": " + account);
                }
            }
        }
        // With neither eppn nor remoteUser the existing account's username is kept; with no
        // account either, login is impossible.
        if (primaryUsername == null) {
            if (account == null) {
                throw new de.prinonor.powerfolder.security.SecurityException(
                        "No valid username found");

            }
            // Use Username from account.
            primaryUsername = account.getUsername();
        }
        if (isFine()) {
            logFine("Choosen primary username = " + primaryUsername + " of " + account);
        }
        // Matching by e-mail alias is the last resort and only runs when enabled; the first
        // address that matches an alias wins.
        if (account == null) {
            // Match e-mail address?
            if (ConfigurationServerEntry.SHIBBOLETH_ACCOUNT_MATCH_EMAIL
                    .getValueBoolean(getController()))
            {
                for (String address : emailAddresses) {
                    account = accountStore.findByAlias(address);
                    if (isFine()) {
                        logFine("find by email = " + address + ": " + account);
                    }
                    if (account != null) {
                        break;
                    }
                }
            }
        }
        // Checked again after config.apply below, because the account is examined before and after
        // it is changed.
        checkNotServerAdmin(account);
        boolean changed = false;
        if (account == null) {
            // No account exists, create new account
            AccountService accountService = ServiceRegistry.getService(getController(),
                    AccountService.class);
            // A primary username that is not an e-mail address is not used for registration when
            // an address is known; the first parsed address is used instead, and the username is
            // overwritten with primaryUsername further down.
            if (!AdminNotifier.isValidEmail(primaryUsername) && !emailAddresses.isEmpty()) {
                account = accountService.register(emailAddresses.get(0), "$BL4NK.P4SSW0RD$", false, null, false);
            } else {
                account = accountService.register(primaryUsername, "$BL4NK.P4SSW0RD$", false, null, false);
            }
            int osDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
                    .getValueInt(getController());
            // Both -1 and 0 leave the subscription end untouched. For osDays = 30 the end is now +
            // 1000 * 60 * 60 * 24 * 30 = 2592000000 ms; the 1000L literal keeps the product in
            // long arithmetic.
            if (osDays != -1 && osDays != 0) {
                Date subscriptionEnd = new Date(new Date().getTime() + 1000L
                        * 60 * 60 * 24 * osDays);
                account.getOSSubscription().setValidTill(subscriptionEnd);
            }
            account.addNotesWithDate("Auto created on first Shibboleth login");
            changed = true;
        } else {
            // Account already exists
            boolean firstLogin = account.getLastLoginDate() == null;
            // Accounts not yet marked as Shibboleth accounts get the static configuration applied
            // when one exists.
            if (!account.authByShibboleth()) {
                Config config = DAOProvider.getInstance(
                        getController()).getConfigDAO().findConfig();
                if (config != null) {
                    // Apply static config if exists
                    config.apply(getController(), account, true);
                }
            }
        }
        checkNotServerAdmin(account);
        // A null persistent id never clears the stored one; any other differing value replaces it.
        if (shibbolethPersistentId != null
                && !shibbolethPersistentId
                        .equals(account.getShibbolethPersistentID()))
        {
            account.setShibbolethPersistentID(shibbolethPersistentId);
            changed = true;
            if (isFine()) {
                logFine("Changed shibbolethPersistentId to "
                        + shibbolethPersistentId + " of account " + account);
            }
        }
        if (!account.getUsername().equals(primaryUsername)) {
            account.setUsername(primaryUsername);
            changed = true;
            if (isFine()) {
                logFine("Changed primaryUsername to " + primaryUsername
                        + " of account " + account);
            }
        }
        // Add new e-mail addresses as aliases
        for (String email : emailAddresses) {
            // addEmailAsFirst returns true only when the address changed the account, so repeated
            // logins with the same addresses do not set changed.
            if (account.addEmailAsFirst(email)) {
                if (isFine()) {
                    logFine("Added email " + email + " to account " + account);
                }
                changed = true;
            }
        }
        // Blank attributes never overwrite existing values; only non-blank values that differ are
        // copied. The same rule holds for the surname and custom fields below.
        if (StringUtils.isNotBlank(givenName)
                && !givenName.equals(account.getFirstname()))
        {
            account.setFirstname(givenName);
            changed = true;
            if (isFine()) {
                logFine("Changed givenname to " + givenName + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(surName)
                && !surName.equals(account.getSurname()))
        {
            account.setSurname(surName);
            changed = true;
            if (isFine()) {
                logFine("Changed surName to " + surName + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(custom1)
                && !custom1.equals(account.getCustom1()))
        {
            account.setCustom1(custom1);
            changed = true;
            if (isFine()) {
                logFine("Changed custom1 to " + custom1 + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(custom2)
                && !custom2.equals(account.getCustom2()))
        {
            account.setCustom2(custom2);
            changed = true;
            if (isFine()) {
                logFine("Changed custom2 to " + custom2 + " of account "
                    + account);
            }
        }
        if (StringUtils.isNotBlank(custom3)
                && !custom3.equals(account.getCustom3()))
        {
            account.setCustom3(custom3);
            changed = true;
            if (isFine()) {
                logFine("Changed custom3 to " + custom3 + " of account "
                    + account);
            }
        }
        // An unparseable expiration is logged and leaves licenseValidThru null, which is then
        // compared and stored like any other value, removing any end date.
        if (StringUtils.isNotBlank(expiration)) {
            Date currentValidTill = account.getOSSubscription().getValidTill();
            Date licenseValidThru = null;
            try {
                licenseValidThru = DateUtil.parseDate(expiration);
            } catch (RuntimeException | ParseException e) {
                logInfo("Could not parse the expiration date '" + expiration + "' for account " + account);
            }
            if (!Util.equals(licenseValidThru, currentValidTill)) {
                account.getOSSubscription().setValidTill(licenseValidThru);
                changed = true;
            }
        }
        if (StringUtils.isNotBlank(organization)) {
            // The organization is copied into custom2 only when no custom2 attribute was sent, so
            // an explicit custom2 mapping always takes precedence.
            if (!organization.equals(account.getCustom2()) && StringUtils.isBlank(custom2)) {
                account.setCustom2(organization);
                changed = true;
                if (isFine()) {
                    logFine("Changed organization/custom2 to " + organization + " of account "
                            + account);
                }
            }
            if (ConfigurationServerEntry.SHIBBOLETH_CREATE_ORGANIZATIONS
                    .getValueBoolean(getController()))
            {
                // associate organization
                try {
                    // The link is only touched when the account's organization OID differs, which
                    // avoids taking the lock and querying the store on every login.
                    String organizationOid = ORGANIZATION_OID_PREFIX + organization;
                    if (account.getOrganizationOID() == null
                            || !organizationOid.equals(account
                            .getOrganizationOID()))
                    {
                        synchronized (ORGANIZATION_LOCK) {
                            // The find-then-create step runs under ORGANIZATION_LOCK so that two
                            // logins for the same new organization store it once.
                            Organization org = organizationStore.findByOid(organizationOid);
                            if (org == null) {
                                org = new Organization(organizationOid);
                                org.setName(organization);
                                org.setNotes(
                                        "Automatically created by Shibboleth module");
                                // No limit on the number of users
                                org.setUnlimitedUsers();
                                // No limit on the total storage
                                org.getOSSubscription().setStorageSizeUnlimited();
                                organizationStore.store(org);
                            }
                        }
                        account.setOrganizationOID(organizationOid);
                        changed = true;
                        if (isFine()) {
                            logFine("Changed organization to " + organization
                                    + " of account " + account);
                        }
                    }
                } catch (Exception e) {
                    // Failures here are logged and swallowed, so login continues without the
                    // organization link.
                    logWarning("Unable to link account "
                            + account.getUsername() + " to organization "
                            + organization + ". " + e);
                }
            }
        }
        // Every sync issues a new token valid for TOKEN_VALIDITY_MILLIS, replacing any earlier
        // one, so only the latest token is accepted by authenticate.
        account.setPasswordPlain(TOKEN_PREFIX, generateToken());
        changed = true;

        if (account.getActivationDate() == null) {
            account.setActivationDate(new Date());
            changed = true;
        }

        // Finally store account
        if (changed) {
            accountStore.store(account);
        }
        return account;
    }

    /**
     * Fills 128 bytes from eight 16-byte ids, Base58-encodes them and appends ":" plus the
     * absolute expiry in epoch milliseconds, the format authenticate parses.
     */
    private static String generateToken() {
        long expiration = System.currentTimeMillis() + TOKEN_VALIDITY_MILLIS;
        byte[] tokenBuffer = new byte[128];
        for (int i = 0; i < 8; i++) {
            System.arraycopy(IdGenerator.makeIdBytes(), 0, tokenBuffer, i * 16, 16);
        }
        String token = Base58.encode(tokenBuffer);
        token += ":";
        token += String.valueOf(expiration);
        return token;
    }

    /**
     * The configured value is a comma-separated list of attribute names tried in order; e.g.
     * "eppn, uid" tries "eppn" and then "uid". An unset or blank mapping yields null.
     */
    private String getAttribute(HttpServletRequest request,
        ConfigurationServerEntry c)
    {
        if (StringUtils.isBlank(c.getValue(getController()))) {
            return null;
        }
        String attributeNames = c.getValue(getController());
        String[] split = attributeNames.split(",");
        return getAttributeFromNames(request, split);
    }

    /**
     * Blank entries from stray commas are skipped and names are trimmed; the first non-blank value
     * found wins, and null means none had a value.
     */
    private String getAttributeFromNames(HttpServletRequest request,
        String... keys)
    {
        for (String key : keys) {
            if (StringUtils.isBlank(key)) {
                continue;
            }
            key = key.trim();
            // Try to read from an attribute.
            String value = getRequestAttribute(request, key);
            if (StringUtils.isNotBlank(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Resolution order: the exact-name request attribute, then the "SAML"-prefixed header when the
     * proxy check passes, then the upper-cased and then the lower-cased attribute name. The
     * literal "(null)", in any case, is treated as absent.
     */
    private String getRequestAttribute(HttpServletRequest request, String key) {
        String value = (String) request.getAttribute(key);
        if (StringUtils.isBlank(value)) {
            if (isRequestFromTrustedProxy(request)) {
                value = request.getHeader(SAML_HEADER_PREFIX + key);
                // When enabled, re-reads a header decoded as ISO-8859-1 as UTF-8 bytes, so a value
                // that arrived as "Ã¼" becomes "ü".
                if (ConfigurationServerEntry.SHIBBOLETH_REENCODE_HEADER
                        .getValueBoolean(getController())
                    && StringUtils.isNotBlank(value))
                {
                    try {
                        value = new String(
                            value.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        logWarning("Unable to convert shibboleth attribute value for "
                            + key + ". Using: " + value + ". " + e);
                    }
                }
            }
        }
        if (StringUtils.isBlank(value)) {
            value = (String) request.getAttribute(key.toUpperCase());
        }
        if (StringUtils.isBlank(value)) {
            value = (String) request.getAttribute(key.toLowerCase());
        }
        if ("(null)".equalsIgnoreCase(value)) {
            value = null;
        }
        return value;
    }

    /**
     * getRequestAttribute calls this for every attribute of a request, so the result is cached on
     * the request and the address check runs once per request.
     */
    boolean isRequestFromTrustedProxy(HttpServletRequest request) {
        Object trusted = request.getAttribute(TRUSTED_PROXY_ATTRIBUTE);
        if (trusted instanceof Boolean) {
            return (Boolean) trusted;
        }
        boolean trustedProxy = isTrustedProxyAddress(
                ClientRequests.getRemoteAddress(request));
        request.setAttribute(TRUSTED_PROXY_ATTRIBUTE, trustedProxy);
        return trustedProxy;
    }

    /**
     * Reloads the proxy list from configuration on each call. With no proxy list enabled every
     * address passes, after the unset warning; otherwise only listed addresses pass.
     */
    private boolean isTrustedProxyAddress(String address) {
        ClientRequests.setTrustedProxies(ConfigurationServerEntry.NET_TRUSTED_PROXIES
            .getValue(getController()));
        if (!ClientRequests.isTrustedProxyEnabled()) {
            warnIfTrustedProxiesUnset();
            return true;
        }
        if (ClientRequests.isTrustedProxyAddress(address)) {
            return true;
        }
        if (proxyWarningLogged.compareAndSet(false, true)) {
            logWarning(address + ": Shibboleth headers ignored, not a proxy in "
                + ConfigurationServerEntry.NET_TRUSTED_PROXIES.getConfigKey());
        }
        return false;
    }

    /**
     * Returns true only on the call that actually writes the severe message. Setting the proxy
     * list resets the flag, so clearing it again later warns again.
     */
    public boolean warnIfTrustedProxiesUnset() {
        if (!StringUtils.isBlank(ConfigurationServerEntry.NET_TRUSTED_PROXIES
            .getValue(getController()))) {
            trustedProxiesWarningLogged.set(false);
            return false;
        }
        // Cheap read first; the compareAndSet below still guarantees that only one thread logs
        // when several arrive together.
        if (trustedProxiesWarningLogged.get()) {
            return false;
        }
        if (trustedProxiesWarningLogged.compareAndSet(false, true)) {
            logSevere(ConfigurationServerEntry.NET_TRUSTED_PROXIES.getConfigKey()
                + ": not set - Shibboleth headers are accepted from every address. Set it to the reverse proxies.");
            return true;
        }
        return false;
    }

    /**
     * Points to the application's own Shibboleth login route, unlike getLoginUrl, which points to
     * the service provider's login handler.
     */
    public String getShibbolethLoginUrl() {
        return SessionLookup.buildUrl(getController(), "/login/shibboleth");
    }

    /**
     * Returns an empty array instead of failing when no feed URL is configured; there is no
     * fallback to getDiscoFeedUrl's built URL here.
     */
    public JSONArray fetchDiscoFeed() throws IOException, JSONException {
        if (!ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
            .hasNonBlankValue(getController()))
        {
            logWarning("SAML/Shibboleth disco feed URL blank. Please set in config: "
                + ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.getConfigKey());
            return new JSONArray();
        }
        URLConnection con = new URL(
            ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL
                .getValue(getController())).openConnection();
        StringBuilder data = new StringBuilder();
        // Lines are joined without separators before parsing as a JSON array; try-with-resources
        // closes the stream even if reading fails.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
            con.getInputStream(), Convert.UTF8.toString())))
        {
            String inputLine = in.readLine();
            while (inputLine != null) {
                data.append(inputLine);
                inputLine = in.readLine();
            }
        }
        return new JSONArray(data.toString());
    }

    @Override
    public String toString() {
        return "Shibboleth(SP=" + getShibbolethLoginUrl() + ")";
    }
}
