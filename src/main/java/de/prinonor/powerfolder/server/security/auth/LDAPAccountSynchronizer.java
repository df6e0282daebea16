/*
 * Copies user entries from an LDAP or Active Directory server into the local account store, either
 * in bulk or one account at a time by distinguished name. A bulk run pages through a subtree
 * search and filters each entry, skipping those with missing names, disabled ones and the search
 * account itself. It hands each remaining entry to the private retrieveAccount, which finds or
 * creates the matching local account, reconciles emails, merges accounts sharing an address,
 * copies mapped attributes, groups, dates and quota, and stores the account only when something
 * changed. Single lookups first fetch the entry's attributes by DN and then take the same path. A
 * static flag admits one bulk run at a time across all instances, and per-run counts live on the
 * ImportResult enum constants, so they are shared process-wide.
 */
package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.exception.TranslatableException;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.DateUtil;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Syncs accounts from an LDAP/AD server into the PowerFolder DB and
 * retrieves accounts from LDAP based on username.
 */
public class LDAPAccountSynchronizer extends PFComponent {

    /**
     * Static, so the guard spans every instance in the process: the compareAndSet in
     * importAllAccounts admits one bulk run, and that run's finally block clears it.
     */
    private static AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * Entries requested per page through the paged-results control; each search call returns at
     * most this many.
     */
    private static final int PAGE_SIZE = 1000;
    /**
     * Resolved once at construction; when it is null the private retrieveAccount returns null for
     * every entry, so nothing gets imported.
     */
    private final AccountDAO accountDAO;
    /**
     * Expected entry count for the current bulk run, used only in progress log lines; it is -1
     * when counting failed.
     */
    private int maxNumberOfAccounts;
    /**
     * Supplies server URL, bind account, search base, filter, server type and every attribute
     * mapping read below.
     */
    public LDAPConfiguration config;

    public LDAPAccountSynchronizer(Controller controller,
                                   LDAPConfiguration config) {
        super(controller);
        this.config = config;
        // The DAO comes from the controller's DAO provider and is kept for all lookups and stores
        // of this instance.
        this.accountDAO = DAOProvider.getInstance(getController()).getAccountDAO();
    }

    /**
     * Imports all accounts from the configure RootDN
     *
     * @return the import result
     */

    String importAllAccounts(boolean welcomeEmail, boolean importNewAccounts) {

        // The flag is set before the try block, so this early return leaves the running import's
        // flag untouched; only the run that won the compareAndSet clears it in finally.
        if (!syncing.compareAndSet(false, true)) {
            return "{ \"error\" : \"Already syncing\" }";
        }
        InitialLdapContext ctx = null;
        JSONObject reply = new JSONObject();
        String message = null;
        String importFilter = LDAPUtils.getFilter(config);
        // A failed count gives -1 and does not stop the import; the value only appears in log
        // lines.
        maxNumberOfAccounts = numberOfAccountsInLDAP();

        logInfo("Starting import of up to " + maxNumberOfAccounts
                + " accounts from " + config.getServerURL()
                + ". Import non-existing accounts? " + importNewAccounts
        );

        try {
            Hashtable<Object, Object> env = LDAPUtils.buildEnv(
                    config.getServerURL(),
                    config.getSearchUsername(),
                    Util.toString(LoginUtil.deobfuscate(config.getPasswordObf())));
            // The request control attached next asks for the first page of PAGE_SIZE entries and
            // is marked critical, so a server without paging support rejects the search instead of
            // silently returning everything.
            ctx = new InitialLdapContext(env, null);

            // Paged retrieval
            ctx.setRequestControls(new Control[] {new PagedResultsControl(PAGE_SIZE, true)});

            // Specify the attributes to return
            String[] attributes = compileAttributes();
            // Each entry returns only the mapped attributes plus userPrincipalName,
            // userAccountControl and mail; subtree scope covers every level below the search base.
            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(attributes);

            byte[] cookie = null;
            // SUCCESSFUL is a shared enum constant, so its account counter is reset here before
            // any page is counted.
            ImportResult result = ImportResult.SUCCESSFUL;
            result.setNumberOfAccountsImported(0);
            // Running sum across pages, needed because each page overwrites the count stored on
            // the enum constant.
            long totalAccountsImported = 0;
            // Keeps the result of the latest page that did not succeed, so a failure on an early
            // page is still reported after later pages succeed.
            ImportResult failure = null;
            do {
                // The same search is issued for every page; only the request control set at the
                // end of the previous iteration changes, carrying the cookie that tells the server
                // where to resume.
                NamingEnumeration<SearchResult> results = ctx.search(
                        config.getSearchBase(), importFilter, ctls);
                result = importAccountsPaged(results, welcomeEmail, importNewAccounts);
                if (result == ImportResult.SUCCESSFUL) {
                    // Only pages that ended SUCCESSFUL add to the total; accounts imported on a
                    // page that recorded an error are not counted.
                    totalAccountsImported += result.numberOfAccountsImported;
                } else {
                    failure = result;
                }
                // The cookie comes from the response to the search just made. Example: with 2500
                // matching entries the server returns cookies after the first two pages of 1000
                // and an empty one after the last 500, so the loop runs three searches.
                cookie = parseControls(ctx.getResponseControls());
                // Other failures keep paging; only a license limit or a shutdown ends the loop
                // before the server's cookie runs out.
                ctx.setRequestControls(new Control[]{
                        new PagedResultsControl(PAGE_SIZE, cookie, true)});
            } while (cookie != null && cookie.length != 0
                    && result != ImportResult.FAILED_MAXIMUM_EXCEEDED
                    && result != ImportResult.STOPPED_SHUTDOWN);

            // A failure on any page is reported, otherwise the total of all pages.
            if (failure != null) {
                result = failure;
            }
            // numberOfGroups is read from the shared SUCCESSFUL constant, where fillGroups writes
            // the group count of the most recently synced account; with group sync disabled it
            // keeps whatever value it held before.
            if (result == ImportResult.SUCCESSFUL) {
                reply.put("numberOfAccounts", totalAccountsImported);
                reply.put("numberOfGroups", result.numberOfGroupsImported);
            } else {
                // Errors report a translation key, e.g. FAILED_IMPORT_ACCOUNT gives
                // "ldap.import.failed_import_account".
                reply.put("error", result.getMessageKey());
            }
            return reply.toString();
        } catch (NamingException ne) {
            // Connection, bind or search failures end the whole import, and the exception text
            // becomes the JSON error.
            message = "Could not connect to the LDAP/AD server. " + ne;
            logWarning(message);
            try {
                reply.put("error", message);
                return reply.toString();
            } catch (JSONException jsone) {
                logWarning("Could not generate JSON reply. " + jsone);
                return null;
            }
        } catch (IOException ioe) {
            // Building a PagedResultsControl encodes the request and can throw IOException, which
            // ends the import the same way.
            message = "Controls could not be applied. " + ioe;
            logWarning(message);
            try {
                reply.put("error", message);
                return reply.toString();
            } catch (JSONException jsone) {
                logWarning("Could not generate JSON reply. " + jsone);
                return null;
            }
        } catch (JSONException e) {
            // When the JSON object itself cannot be filled, the error reply is assembled by string
            // concatenation instead.
            message = "Could not generate JSON reply. " + e;
            logWarning(message);
            return "{ \"error\" : \"" + message + "\" }";
         }
        finally {
            // Runs on every return path out of the try, including the error replies, so a failed
            // run never leaves the flag set.
            syncing.set(false);
            if (ctx != null) {
                try {
                    // Close failures are ignored because the reply has already been decided.
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }

        }
    }

    /**
     * Imports all accounts from the configure RootDN
     *
     * @return the import result
     */
    public String importAllAccounts() {
        // Full import without welcome emails and with creation of accounts not yet known locally.
        return importAllAccounts(false, true);
    }

    private int numberOfAccountsInLDAP() {
        try {
             // Counts matching entries with the same search base and filter the import uses; any
             // IOException turns into -1 instead of an error.
             return LDAPUtils.countElements(
                     config.getServerURL(),
                     config.getSearchUsername(),
                     config.getPasswordObf(),
                     config.getSearchBase(),
                     LDAPUtils.getFilter(config));
        } catch(IOException e) {
            logFine("Counting element in LDAP @ " + config.getServerURL() +
                    " failed. " + e);
            return -1;
        }
    }

    /**
     * Returns the cookie of the last PagedResultsResponseControl among the response controls, or
     * null when the server sent none; null or empty means there is no further page.
     */
    private byte[] parseControls(Control[] responseControls) {
        if (responseControls == null) {
            return null;
        }
        byte[] cookie = null;
        for (Control responseControl : responseControls) {
            if (responseControl instanceof PagedResultsResponseControl) {
                PagedResultsResponseControl prrc = (PagedResultsResponseControl) responseControl;
                cookie = prrc.getCookie();
            }
        }
        return cookie;
    }

    /**
     * Imports Accounts from a paged LDAP result. Will been called multiple
     * times if multiple pages are received from LDAP.
     *
     * @param results the NamingEnumeration from the LDAP/AD result.
     * @return the status of the import.
     */
    private ImportResult importAccountsPaged(
            NamingEnumeration<SearchResult> results, boolean welcomeEmail,
            boolean importNewAccounts) {
        // Starts as SUCCESSFUL and is overwritten by each failing entry; a later good entry does
        // not restore it, so the page reports its last error.
        ImportResult result = ImportResult.SUCCESSFUL;
        long numberOfAccountsImported = 0;
        while (results.hasMoreElements()) {
            // Checked before every entry, so a controller shutdown stops the import between
            // accounts.
            if (!getController().isStarted()) {
                // Shutdown
                result = ImportResult.STOPPED_SHUTDOWN;
                break;
            }
            try {
                // Get the next result element
                SearchResult res = results.nextElement();
                // Holds only the attributes named by compileAttributes, not the full entry.
                Attributes attrs = res.getAttributes();

                // Get the user's username
                String username = getAttributeValue(attrs,
                        config.getMappingUsername());

                // Get the users Distinguished Name (DN)
                String distinguishedName = "";
                // Neither distinguishedName nor dn is among the requested attributes unless a
                // mapping names it, so the entry's full name from getNameInNamespace is the usual
                // source. The DN is lowercased in every branch.
                Attribute distName = attrs.get("distinguishedName");
                if (distName == null) {
                    distName = attrs.get("dn");
                }
                if (distName != null) {
                    // Get the distinguished name
                    distinguishedName = ((String) distName.get()).toLowerCase();
                } else {
                    distinguishedName = res.getNameInNamespace().toLowerCase();
                }

                // When the username mapping yields nothing, the value of the first RDN becomes the
                // username.
                if (StringUtils.isBlank(username)) {
                    if (StringUtils.isNotBlank(distinguishedName)) {
                        // Retrieve the username via the DN (CN=account,OU=...)
                        int start = distinguishedName.indexOf('=');
                        int end = distinguishedName.indexOf(',');
                        // Example: for "cn=jdoe,ou=staff,dc=example,dc=org" start is 2 and end is
                        // 7, giving "jdoe". A DN without a comma makes end -1 and substring
                        // throws, which the RuntimeException handler records as
                        // FAILED_IMPORT_ACCOUNT.
                        username = distinguishedName.substring(start + 1, end);
                    }
                }

                // Check if the user has a username and a DN - else don't import
                if (StringUtils.isBlank(username)
                        || StringUtils.isBlank(distinguishedName)) {
                    // Entries lacking either value are logged and skipped without changing the
                    // page result or the count.
                    StringBuilder bob = new StringBuilder();
                    bob
                            .append("Could not retrieve username / distinguishedName. Name ");
                    if (StringUtils.isBlank(username)) {
                        bob.append("n/a");
                    } else {
                        bob.append(username);
                    }
                    bob.append(", Distinguished Name ");
                    if (StringUtils.isBlank(distinguishedName)) {
                        bob.append("n/a");
                    } else {
                        bob.append(distinguishedName);
                    }
                    logWarning(bob.toString());
                    continue;
                }

                // Skip import if account is disabled
                if (!isAccountEnabled(attrs)) {
                    // Disabled entries are skipped with only a fine log and are not counted.
                    logFine("Not importing disabled account " + distinguishedName);
                    continue;
                }

                // Don't import the service account into PowerFolder
                String userPrincipalName = getAttributeValue(attrs, "userPrincipalName");
                // The bind account is recognised only by comparing its userPrincipalName with the
                // configured search username; entries without that attribute yield "" here.
                if (StringUtils.isEqual(userPrincipalName,
                    config.getSearchUsername()))
                {
                    logFine("Not importing ldap search account");
                    continue;
                }

                // Retrieve the real imported PF account
                Account imported = retrieveAccount(attrs, username,
                        distinguishedName, welcomeEmail, importNewAccounts);
                // A null from retrieveAccount, such as a system account, no local match while
                // creation is off, or a failed registration, is not counted. Progress is logged at
                // every multiple of 100, e.g. 100, 200, 300.
                if (imported != null) {
                    numberOfAccountsImported++;
                    if (numberOfAccountsImported % 100 == 0) {
                        logInfo("Imported " + numberOfAccountsImported
                                + " of " + maxNumberOfAccounts + " Accounts");
                    }
                }
            } catch (NoSuchElementException nsee) {
                // The loop continues after a per-entry error, so one bad entry does not stop the
                // rest of the page.
                logWarning("Could not read the next element while importing accounts from LDAP. "
                        + nsee);
                result = ImportResult.FAILED_READ_NEXT_ELEMENT;
            } catch (NamingException ne) {
                logWarning("Could not retrieve the 'sAMAccountName', 'distinguishedName' or 'userAccountControl'. "
                        + ne);
                result = ImportResult.FAILED_RETRIEVE_ATTRIBUTES;
            } catch (TranslatableException te) {
                // A TranslatableException from account retrieval is taken as the license limit:
                // the page returns at once without storing its count, and importAllAccounts stops
                // paging.
                logWarning("Stopping import. Maximum number of accounts for this license reached.");
                return ImportResult.FAILED_MAXIMUM_EXCEEDED;
            } catch (RuntimeException re) {
                logWarning("Could not import an account. " + re);
                result = ImportResult.FAILED_IMPORT_ACCOUNT;
            }
        }
        // The page count is written onto whichever shared constant is returned, and
        // importAllAccounts reads it right after this call.
        result.setNumberOfAccountsImported(numberOfAccountsImported);
        return result;
    }

    /**
     * Tests if account is enabled via the userAccountControl attribute.
     * Entries without this attribute are treated as enabled.
     *
     * @param attrs
     *            the LDAP attributes.
     * @return true if the account is enabled or has no userAccountControl
     *         value, false if it is disabled or the value is not a number.
     */
    private boolean isAccountEnabled(Attributes attrs) {
        // A missing or blank userAccountControl is read as enabled, which covers directories that
        // lack this attribute.
        String accountControlString = getAttributeValue(attrs,
                "userAccountControl");
        if (StringUtils.isBlank(accountControlString)) {
            return true;
        }
        // Example: 512 & 2 is 0, so the account is enabled; 514 & 2 is 2, so it is disabled. A
        // value that is not an integer fails parsing and counts as disabled.
        try {
            // defines a numeric bitmap
            int accountControlInt = Integer.parseInt(accountControlString);
            // ACCOUNTDISABLE 0x0000002
            if ((accountControlInt & 2) != 2) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Retrieves an account from an LDAP/AD server based on its username and
     * distinguished name (DN) within one domain.
     *
     * @param username the username.
     * @param dn       the DN.
     * @return the account or null, if not found.
     */
    public Account retrieveAccount(String username, String dn) {
        // Each backslash is doubled before the DN goes into a search filter, e.g. "cn=Doe\,
        // Jane,ou=x" becomes "cn=Doe\\, Jane,ou=x"; the unescaped DN is what is passed on and
        // stored.
        String escapedDn = dn.replaceAll("\\\\", "\\\\\\\\"); // '\' requires to be escaped

        // Get the attributes for this DN
        Attributes attrs = getAttributes(escapedDn);
        // Null covers not found, a failed connection or search and an unsplittable DN; none of
        // them creates an account.
        if (attrs == null) {
            return null;
        }
        // Single lookups never send a welcome email but may create the local account.
        return retrieveAccount(attrs, username, dn, false, true);
    }

    /**
     * Retrieves the attributes of an account from an LDAP/AD server based on its distinguished name (DN) within one domain.
     *
     * @param dn the DN.
     * @return the attributes or null, if not found.
     */
    private Attributes getAttributes(String dn) {
        InitialLdapContext ctx = null;
        // Checked before any connection is opened, so a blank DN fails without touching the
        // server.
        Reject.ifBlank(dn, "Distinguished Name");
        // Profiling covers the whole lookup including connection setup and is ended in finally.
        ProfilingEntry pe = Profiling.start();

        try {
            Hashtable<Object, Object> env = LDAPUtils.buildEnv(
                    config.getServerURL(),
                    config.getSearchUsername(),
                    Util.toString(LoginUtil.deobfuscate(config.getPasswordObf())));
            ctx = new InitialLdapContext(env, null);

            // Specify the attributes to return
            String[] attributes = compileAttributes();
            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(attributes);

            String importFilter = "";
            String searchBase = config.getSearchBase();
            // For Active Directory the DN is matched through the distinguishedName attribute
            // across the configured base's subtree.
            if (config.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY) {
                importFilter = "(distinguishedName=" + dn + ")";
            } else {
                // Search the first RDN one level below the parent DN
                int splitPosition = dn.indexOf(',');
                // Example: "uid=jdoe,ou=people,dc=example,dc=org" splits at index 8, giving base
                // "ou=people,dc=example,dc=org", filter "(uid=jdoe)" and a one-level search. A DN
                // without a comma, or starting with one, returns null.
                if (splitPosition <= 0) {
                    logWarning("Could not split distinguished name " + dn);
                    return null;
                }
                searchBase = dn.substring(splitPosition + 1);
                importFilter = "(" + dn.substring(0, splitPosition) + ")";
                ctls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
            }

            // Get the result
            NamingEnumeration<SearchResult> results = ctx.search(
                    searchBase, importFilter, ctls);
            // Only the first match is used; returning from inside try still runs finally, which
            // closes the context.
            if (results.hasMoreElements()) {
                // Return the attributes of the first result
                return results.nextElement().getAttributes();
            }
            logFine("No attributes found for " + dn
                    + " with filter " + importFilter);
        } catch (NamingException ne) {
            // Search errors are logged and fall through to the null return, so callers see them
            // the same as not found.
            logInfo("Error while trying to get attributes to retrieve account data for "
                    + dn + ". " + ne);
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
            Profiling.end(pe);
        }
        return null;
    }

    /**
     * Retrieves an account from an LDAP/AD server based on its username and
     * distinguished name (DN) within one domain.
     *
     * @param attrs the attributes from LDAP for the given account.
     * @param username the username.
     * @param dn       the DN.
     * @param welcomeEmail
     *            send welcome email to automatic import-account?
     * @param importNewAccount
     *            if the account should automatically imported if not found
     *
     * @return the account or null, if not found.
     */
    private Account retrieveAccount(Attributes attrs, String username,
                                    String dn, boolean welcomeEmail, boolean importNewAccount) {
        // All three arguments are rejected when blank or null before any lookup happens.
        Reject.ifBlank(username, "username");
        Reject.ifBlank(dn, "distinguished name");
        Reject.ifNull(attrs, "No Attributes for retrieving account passed");
        if (accountDAO == null) {
            return null;
        }

        // Usernames starting with "sm_" in any case, after trimming, are treated as system
        // accounts and are neither imported nor returned.
        if (username.trim().toLowerCase().startsWith("sm_")) {
            logInfo(username + " is a system account");
            return null;
        }

        // If Kerberos SSO is enabled remove the realm from the username.
        if (ConfigurationEntry.KERBEROS_SSO_ENABLED.getValueBoolean(getController()))
        {
            if (username.contains("@")) {
                username = username.split("@")[0].trim().toLowerCase();
            }
        }

        ProfilingEntry pe = Profiling.start();
        try {
            boolean store = false;
            boolean newAccount = false; // Account has never been logged in
            Account account = null;

            // Lookup order: first by stored LDAP DN, then by username, then by email, and only
            // then creation of a new account.
            account = accountDAO.findByLDAPDN(dn.trim());
            if (account != null) {
                // A DN match with a different username is renamed to the LDAP username only when
                // no account holds that name yet and the name is not an email address; if a
                // different account holds it, both stay unchanged and the duplicate is logged.
                if (StringUtils.isBlank(account.getUsername()) ||
                        !account.getUsername().equals(username))
                {
                    // Account DN matches the found DN but the account has a
                    // different username. If another user with that username
                    // already exists, log it as a duplicate
                    Account existing = accountDAO.findByUsername(username);
                    if (existing != null) {
                        if (!existing.getOID().equals(account.getOID())) {
                            logSevere("Duplicate account found in database for single LDAP user found: '"
                                    + username + "' and '"
                                    + account.getUsername() + "'");
                        }
                    } else {
                        // Only rename if the new username is not an email address
                        if (!EmailUtil.isValidEmail(username)) {
                            // Update the username to the one from LDAP
                            account.setUsername(username);
                            store = true;
                        }
                    }
                }
            }

            // If not found try to find by username or email
            if (account == null) {
                // Retrieve PF account data via username - if it is stored local
                account = accountDAO.findByUsername(username);
                if (account == null) {
                    // Last try via username (maybe email address)
                    account = accountDAO.findByEmail(username);
                }

                // Get the account if one could be found
                if (account != null) {
                    // With username as preferred value, a multi-valued mapped attribute keeps that
                    // exact value when present, otherwise its first value; the name is stored
                    // trimmed and lowercased.
                    String realUsername = getAttributeValue(attrs,
                            config.getMappingUsername(), username);
                    if (StringUtils.isNotBlank(realUsername)) {
                        account.setUsername(realUsername.trim().toLowerCase());
                    }
                    // A local account found by name or email without this DN is bound to it, and
                    // its password is replaced by the same fixed placeholder that new LDAP
                    // accounts get.
                    if (StringUtils.isBlank(account.getLdapDN())
                            || !account.getLdapDN().equals(dn)) {
                        // Account has no DN or the DN has changed
                        account.setLdapDN(dn);
                        // Remove old password and set dummy password for old
                        // LDAP accounts
                        account.setPasswordSalted("$BL4NK.P4SSW0RD$");
                        store = true;
                    }
                }
            }

            // Creation happens only when importNewAccount is set; the mapped username wins over
            // the passed one, and registration uses the placeholder password and the welcomeEmail
            // flag.
            if (account == null && importNewAccount) {
                // Ok, create a new account
                String realUsername = getAttributeValue(attrs,
                    config.getMappingUsername(), username);
                if (StringUtils.isNotBlank(realUsername)) {
                    username = realUsername;
                }
                AccountService accountService = ServiceRegistry.getService(
                    getController(), AccountService.class);
                account = accountService.register(username,
                    "$BL4NK.P4SSW0RD$", false, null, null, welcomeEmail);
                if (account != null) {
                    account.setLdapDN(dn);
                    newAccount = true;
                    store = true;
                }
            }

            // Null here means no match and either creation was off or registration returned null.
            if (account == null) {
                // Nothing found.
                return null;
            }

            // Remove old emails
            for (String rawEmail : account.getRawEmails()) {
                // Raw entries ending with the server URL, compared case-insensitively, are removed
                // before the address lists are rebuilt below.
                if (rawEmail.toLowerCase().endsWith(config.getServerURL()
                    .toLowerCase()))
                {
                    // This leaves only real emails (and no tags) in
                    // email-list for LDAP user
                    account.removeEmail(rawEmail);
                }
            }

            // Update emails based on the patterns
            String primaryEmail = EmailUtil.getInstance(getController())
                .retrieveEmail(account, true);
            // retrieveEmail derives a primary address for the account; store is raised only when
            // addEmail reports the address as newly added.
            if (StringUtils.isNotBlank(primaryEmail)) {
                if (account.addEmail(primaryEmail)) {
                    store = true;
                }
            }

            // Account has never logged in
            if (account.getLastLoginDate() == null) {
                newAccount = true;
            }

            // Mark account as activated. NO unnecessary dialogs anymore.
            if (account.getActivationDate() == null) {
                // Setting the activation date on the first sync also forces a store.
                account.setActivationDate(new Date());
                store = true;
            }

            // Only keep the mail assigned in LDAP and only email addresses
            // belonged to root dn
            if (StringUtils.isNotBlank(config.getMappingMail())) {
                // The mail mapping may list several attributes separated by commas, and each
                // attribute may carry several values.
                try {
                    String[] emailSearchFields = config.getMappingMail()
                        .split(",");
                    ArrayList<String> ldapEmails = new ArrayList<>();
                    for (String emailSearchField : emailSearchFields) {
                        if (StringUtils.isBlank(emailSearchField)) {
                            continue;
                        }
                        Collection<String> mails = getAllAttributeValues(attrs, emailSearchField.trim());

                        if (mails != null) {
                            for (String mail : mails) {
                                if (StringUtils.isBlank(mail)) {
                                    continue;
                                }

                                int colon = mail.indexOf(':');
                                if (colon >= 0) {
                                    // Remove prefix
                                    String prefix = mail.substring(0, colon)
                                        .toUpperCase();
                                    mail = mail.substring(colon+1);

                                    if (!"SMTP".equals(prefix)) {
                                        // skip entry
                                        continue;
                                    }
                                }
                                if (EmailUtil.isValidEmail(mail)) {
                                    // Addresses are attached under the search base, and the
                                    // lowercased list lets removeNonExistingLdapEmails drop
                                    // addresses under that base that LDAP no longer lists.
                                    if (account.addEmail(mail, config.getSearchBase())) {
                                        store = true;
                                    }
                                    ldapEmails.add(mail.trim().toLowerCase());
                                }
                            }
                        }
                    }

                    if (account.removeNonExistingLdapEmails(ldapEmails, config.getSearchBase())) {
                        store = true;
                    }

                } catch (Exception e) {
                    // Any failure while reading mail attributes is logged, and the remaining sync
                    // steps still run.
                    logWarning("Problem retrieving email addresses from LDAP for "
                        + username + ": " + e);
                }
            }

            // Every other local account owning one of this account's addresses is collected to be
            // merged into this one; with email matching off, other LDAP-authenticated accounts are
            // left alone.
            Collection<Account> foundByEmail = new ArrayList<>(
                    account.getEmails().size());
            for (String email : account.getEmails()) {
                if (StringUtils.isBlank(email)) {
                    logWarning("Found account " + account.getUsername()
                            + " with empty email");
                    continue;
                }
                Account found = accountDAO.findByEmail(email);
                if (found != null && !account.equals(found)) {

                    // Merge other accounts with the same email, unless
                    // email matching is off and the other one is an LDAP account
                    if (config.isMatchEmail() || !found.authByLDAP()) {
                        foundByEmail.add(found);
                        store = true;
                    }
                }
            }

            // Fill with info from ldap
            store |= fillAccountWithLDAPInfo(account, attrs);

            // mergeAndStore saves the account together with the collected duplicates; store is
            // then reset, so the block below stores again only if the activation date is still
            // missing afterwards.
            if (store) {
                accountDAO.mergeAndStore(account, foundByEmail
                        .toArray(new Account[0]));
                store = false;
            }

            // Mark account as activated. NO unnecessary dialogs anymore.
            if (account.getActivationDate() == null) {
                account.setActivationDate(new Date());
                store = true;
            }

            // This branch, and with it the federation notice, runs only when the activation date
            // is null after the merge.
            if (store) {
                if (isInfo()) {
                    logInfo("retrieveAccount: Sync account data from LDAP: "
                            + account.getUsername());
                }
                accountDAO.store(account);
                sendFederatedAccountDetailsChanged(account);
            }

            return account;

        } finally {
            // Ends profiling on every exit, including exceptions from the DAO or the fill steps.
            Profiling.end(pe);
        }
    }

    private void sendFederatedAccountDetailsChanged(Account account) {
        // Details are pushed to federated servers only for accounts that are not federated
        // themselves and only when server federation is enabled.
        if (!account.isFederatedAccount() && ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            new FederationAccountHandler(getController()).sendAccountDetailsChange(account);
        }
    }

    /**
     * Collects every value of one attribute; a missing attribute yields an empty list and a read
     * error returns the values gathered so far, so the result is never null.
     */
    private Collection<String> getAllAttributeValues(Attributes attrs,
            String attributeName) {
        Collection<String> result = new ArrayList<String>();
        try {
            Attribute attr = attrs.get(attributeName);
            if (attr != null) {
                NamingEnumeration<String> values = (NamingEnumeration<String>) attr
                    .getAll();
                while (values.hasMore()) {
                    String value = values.next();
                    result.add(value);
                }
            }
        } catch (NamingException e) {
            // Ignore
        }
        return result;
    }

    private boolean fillAccountWithLDAPInfo(Account account, Attributes attrs) {
        // Every fill step runs because |= does not short-circuit; the flags are ORed so any change
        // leads to a store.
        boolean store = fillUsername(attrs, account);
        store |= fillNames(attrs, account);
        store |= fillTitle(attrs, account);
        store |= fillTelephone(attrs, account);
        store |= fillCustomFields(attrs, account);
        // Organization sync runs only for an org depth of at least 1, and group sync only when it
        // is enabled.
        if (config.getOrgDepth() >= 1) {
            store |= fillOrganization(account);
        }
        if (config.isSyncGroupsEnabled())
        {
            store |= fillGroups(account);
        }
        store |= fillExpiration(attrs, account);
        store |= fillValidFromDate(attrs, account);
        store |= fillQuota(attrs, account);

        // The import note is appended only to accounts that already have notes without the phrase;
        // accounts with blank notes get none.
        if (StringUtils.isNotBlank(account.getNotes())
            && !account.getNotes().contains("Imported from LDAP/Active Directory"))
        {
            account.addNotesWithDate("Imported from LDAP/Active Directory");
            store = true;
        }
        return store;
    }

    private boolean fillOrganization(Account account) {
        // A new LDAPOrganizationSynchronizer is built per call, and its boolean result is taken as
        // the change flag.
        return new LDAPOrganizationSynchronizer(getController(), config).syncOrgOfAccount(account);
    }

    private boolean fillGroups(Account account) {

        // The group count lives on the shared SUCCESSFUL constant; it is zeroed first and then set
        // to this account's synced count, which importAllAccounts reports.
        ImportResult.SUCCESSFUL.setNumberOfGroupsImported(0);
        // Snapshot taken before syncing, so the comparison below sees the old group list.
        List<Group> oldGroups = new ArrayList<>(account.getGroups());

        LDAPGroupSynchronizer sync = new LDAPGroupSynchronizer(getController(), config);
        long numberOfGroupsImported = sync.syncGroupsOfAccount(account, 
                config.getSearchBase(), config.getGroupsMemberOf(), 
                config.getGroupsExpression());
        
        ImportResult.SUCCESSFUL.setNumberOfGroupsImported(numberOfGroupsImported);
        // Groups count as changed when the sizes differ or any position holds a different group,
        // so the same groups in a new order also count as a change.
        boolean storeGroups = account.getGroups().size() != oldGroups.size();
        if (account.getGroups().size() == oldGroups.size()) {
            List<Group> newGroups = new ArrayList<>(account.getGroups());
            for (int i = 0; i < newGroups.size(); i++) {
                Group newGroup = newGroups.get(i);
                Group oldGroup = oldGroups.get(i);
                if (!newGroup.equals(oldGroup)) {
                    storeGroups = true;
                    break;
                }
            }
        }
        
        return storeGroups;
    }

    private boolean fillExpiration(Attributes attrs, Account account) {
        // A blank mapping or attribute leaves the subscription untouched.
        String expirationDate = getAttributeValue(attrs,
            config.getMappingExpiration());
        if (StringUtils.isNotBlank(expirationDate)) {
            Date oldDate = account.getOSSubscription().getValidTill();
            Date newDate = null;
            try {
                newDate = DateUtil.parseDate(expirationDate);
            } catch (ParseException e) {
                logInfo("Could not parse the expiration date '"
                    + expirationDate + "' for account " + account);
                // An unparsable date keeps the old one, so the comparison below reports no change.
                newDate = oldDate;
            }
            account.getOSSubscription().setValidTill(newDate);
            boolean notEqual = !Util.equals(newDate, oldDate);
            return notEqual;
        }
        return false;
    }

    private boolean fillValidFromDate(Attributes attrs, Account account) {
        String validFromDate = getAttributeValue(attrs,
                config.getMappingValidFrom());
        if (StringUtils.isNotBlank(validFromDate)) {
            // Unlike the expiration, a value that fails to parse clears the valid-from date, which
            // counts as a change when a date was set before.
            Date oldDate = account.getOSSubscription().getValidFrom();
            Date newDate = null;
            try {
                newDate = DateUtil.parseDate(validFromDate);
            } catch (ParseException e) {
                logInfo("Could not parse the expiration date '"
                        + validFromDate + "' for account " + account);
            }
            account.getOSSubscription().setValidFrom(newDate);
            boolean notEqual = !Util.equals(newDate, oldDate);
            return notEqual;
        }
        return false;
    }

    private boolean fillQuota(Attributes attrs, Account account) {
        // With a quota mapping set but no value in LDAP, storage size becomes -1 and false is
        // returned, so this change alone does not trigger a store.
        String quota = getAttributeValue(attrs, config.getMappingQuota());
        if (StringUtils.isNotBlank(config.getMappingQuota()) && StringUtils.isBlank(quota))
        {
            account.getOSSubscription().setStorageSize(-1);
            return false;
        }

        if (StringUtils.isNotBlank(quota)) {
            String unit = config.getQuotaUnit();
            // The value must be an integer; anything else throws NumberFormatException out of
            // retrieveAccount. Example: "5" with unit GB gives 5 × 1073741824 = 5368709120 bytes,
            // and a unit other than KB, MB or GB leaves the number as bytes.
            long quotaBytes = Long.parseLong(quota);
            switch (unit) {
                case "KB":
                    quotaBytes *= 1024L;
                    break;
                case "MB":
                    quotaBytes *= 1024L * 1024L;
                    break;
                case "GB":
                    quotaBytes *= 1024L * 1024L * 1024L;
                    break;
            }
            // A present quota always reports a change, even when the size is the same as before.
            account.getOSSubscription().setStorageSize(quotaBytes);
            return true;
        }
        return false;
    }

    /**
     * Fill an account with the username from LDAP. Don't let the username
     * become empty because of getAttributeValue returning "".
     *
     * @param attrs the LDAP attributes.
     * @param account the account to update.
     * @return true if the username was changed.
     */
    private boolean fillUsername(Attributes attrs, Account account) {
        // The comparison ignores case, so a difference only in case leaves the stored username as
        // it is.
        String username = getAttributeValue(attrs,
            config.getMappingUsername());
        if (StringUtils.isNotBlank(username)
            && !account.getUsername().equalsIgnoreCase(username)) {
            account.setUsername(username);
            return true;
        }
        return false;
    }

    private boolean fillTelephone(Attributes attrs, Account account) {
        String telephone = getAttributeValue(attrs,
                config.getMappingTelephone());
        // A missing attribute or blank mapping gives "", so an account whose telephone is null
        // gets "" and reports a change once; later runs compare equal.
        if (account.getTelephone() == null
                || !account.getTelephone().equals(telephone)) {
            account.setTelephone(telephone);
            return true;
        } else {
            return false;
        }
    }

    private boolean fillTitle(Attributes attrs, Account account) {
        String title = getAttributeValue(attrs, config.getMappingTitle());
        // Same pattern as the telephone: a null title becomes "" when LDAP has none, and any
        // difference overwrites the stored value.
        if (account.getTitle() == null || !account.getTitle().equals(title)) {
            account.setTitle(title);
            return true;
        } else {
            return false;
        }
    }

    private boolean fillCustomFields(Attributes attrs, Account account) {
        boolean store = false;
        // Each of the three custom fields is compared and overwritten on its own, with ""
        // replacing null once when LDAP has no value.
        String custom1 = getAttributeValue(attrs, config.getMappingCustom1());
        if (account.getCustom1() == null
                || !account.getCustom1().equals(custom1)) {
            account.setCustom1(custom1);
            store = true;
        }
        String custom2 = getAttributeValue(attrs, config.getMappingCustom2());
        if (account.getCustom2() == null
                || !account.getCustom2().equals(custom2)) {
            account.setCustom2(custom2);
            store = true;
        }
        String custom3 = getAttributeValue(attrs, config.getMappingCustom3());
        if (account.getCustom3() == null
                || !account.getCustom3().equals(custom3)) {
            account.setCustom3(custom3);
            store = true;
        }
        return store;
    }

    private boolean fillNames(Attributes attrs, Account account) {
        // Order matters: given name and surname come first, then the common-name and display-name
        // fallbacks, which act only while both first name and surname are blank, so the common
        // name wins over the display name.
        boolean store = fillFirstName(attrs, account);
        store |= fillSurname(attrs, account);
        store |= fillMiddleName(attrs, account);
        store |= fillDisplayName(attrs, account);
        return store;
    }

    // Fallback: split the display name into first name and surname
    private boolean fillDisplayName(Attributes attrs, Account account) {
        String displayName = getAttributeValue(attrs,
                config.getMappingDisplayName());
        if (StringUtils.isBlank(account.getFirstname())
                && StringUtils.isBlank(account.getSurname())
                && StringUtils.isNotBlank(displayName)) {
            // Example: "Jane Q Doe" splits at index 4 into first name "Jane" and surname "Q Doe";
            // a name without a space becomes the first name and clears the surname.
            int i = displayName.indexOf(' ');
            if (i > 0) {
                account.setFirstname(displayName.substring(0, i).trim());
                account.setSurname(displayName.substring(i).trim());
            } else {
                account.setFirstname(displayName);
                account.setSurname(null);
            }
            return true;
        }
        return false;
    }

    // Fallback: split the common name into first name and surname
    private boolean fillMiddleName(Attributes attrs, Account account) {
        // Reads the common-name mapping rather than the middle name and splits it the same way as
        // the display name.
        String displayName = getAttributeValue(attrs,
                config.getMappingCommonName());
        if (StringUtils.isBlank(account.getFirstname())
                && StringUtils.isBlank(account.getSurname())
                && StringUtils.isNotBlank(displayName)) {
            int i = displayName.indexOf(' ');
            if (i > 0) {
                account.setFirstname(displayName.substring(0, i).trim());
                account.setSurname(displayName.substring(i).trim());
            } else {
                account.setFirstname(displayName);
                account.setSurname(null);
            }
            return true;
        }
        return false;
    }

    private boolean fillSurname(Attributes attrs, Account account) {
        String surname = getAttributeValue(attrs,
                config.getMappingSurname());
        // A blank surname from LDAP never clears the stored one.
        if (StringUtils.isNotBlank(surname) && (account.getSurname() == null
                || !account.getSurname().equals(surname))) {
            account.setSurname(surname);
            return true;
        } else {
            return false;
        }
    }

    private boolean fillFirstName(Attributes attrs, Account account) {
        // fill middle name into first name
        String givenName = getAttributeValue(attrs,
                config.getMappingGivenName());
        String middleName = getAttributeValue(attrs,
                config.getMappingMiddleName());
        boolean store = false;
        // Example: given name "Jane" with middle name "Q" gives first name "Jane Q"; without a
        // given name nothing changes, even if a middle name is present.
        if (StringUtils.isNotBlank(givenName)) {
            String name = givenName;
            if (StringUtils.isNotBlank(middleName)) {
                name += " " + middleName;
            }
            if (account.getFirstname() == null
                    || !account.getFirstname().equals(name)) {
                account.setFirstname(name);
                store = true;
            } else {
                store = false;
            }
        }
        return store;
    }

    /**
     * Get the value of an Attribute.
     *
     * @param attrs  the Attributes to get the value from.
     * @param entry  the entry name to get the value for.
     *
     * @return the value of the attribute, or an empty string if the attribute
     * couldn't be retrieved.
     */
    private String getAttributeValue(Attributes attrs, String entry) {
        // Without a preferred value, the first value of the first present candidate attribute is
        // returned.
        return getAttributeValue(attrs, entry, null);

    }
    /**
     * Get the value of an Attribute.
     *
     * @param attrs  the Attributes to get the value from.
     * @param entry  the entry name to get the value for.
     * @param preferredValue value (or null/empty) for retrieval of the
     * attribute value
     *
     * @return the value of the attribute, or an empty string if the attribute
     * couldn't be retrieved.
     */
    private String getAttributeValue(Attributes attrs, String entry, String preferredValue) {

        Reject.ifNull(attrs, "No Attributes to get value " + entry + " for");
        // A blank entry name, such as an unset mapping, yields "" rather than null, which the fill
        // steps' comparisons rely on.
        if (StringUtils.isBlank(entry)) {
            return "";
        }
        // The entry may name several attributes separated by commas, tried in order with the first
        // present one winning, e.g. "sAMAccountName,uid" uses uid only when sAMAccountName is
        // absent; candidates are not trimmed.
        String[] candidates = entry.split(",");

        for (String candidate : candidates) {
            Attribute attr = attrs.get(candidate);
            if (attr != null) {
                try {
                    // When one of the values equals preferredValue that value is returned;
                    // otherwise the attribute's first value is used.
                    if (!StringUtils.isBlank(preferredValue)) {
                        NamingEnumeration<String> values = (NamingEnumeration<String>) attr.getAll();
                        while (values.hasMore()) {
                            String value = values.next();
                            if (preferredValue.equals(value)) {
                                return value;
                            }
                        }
                    }
                    return (String) attr.get();
                } catch (NamingException ne) {
                    // A read error moves on to the next candidate; if none yields a value the
                    // result is "".
                    logFine("Could not get attribute value for " + candidate);
                }
            }
        }

        return "";
    }

    private String[] compileAttributes() {
        // Lists every mapped attribute plus the three fixed ones the filtering and mail steps
        // read, so searches fetch only what the sync uses.
        return compileAttributes(config.getMappingUsername(),
            config.getMappingGivenName(), config.getMappingCommonName(),
            config.getMappingMiddleName(), config.getMappingSurname(),
            config.getMappingDisplayName(), config.getMappingTelephone(),
            config.getMappingTitle(), config.getMappingCustom1(),
            config.getMappingCustom2(), config.getMappingCustom3(),
            config.getMappingExpiration(), config.getMappingValidFrom(),
            config.getMappingQuota(), config.getMappingMail(),
            "userPrincipalName", "userAccountControl", "mail");
    }

    private String[] compileAttributes(String... stringAttributes) {
        Reject.ifNull(stringAttributes, "No Attributes for compiling passed");
        // A set removes duplicates, e.g. when two mappings name the same attribute; the order of
        // the returned array is not defined.
        Set<String> attributes = new HashSet<>(30);
        for (String string : stringAttributes) {
            addToSet(attributes, string);
        }
        // addToSet already skips blank pieces, so these removals only guard the set once more.
        attributes.remove("");
        attributes.remove(null);
        return attributes.toArray(new String[0]);
    }

    private void addToSet(Set<String> attrs, String values) {
        if (values == null) {
            return;
        }
        // Mappings may hold comma-separated names, each added on its own; the pieces are not
        // trimmed.
        String[] splits = values.split(",");
        for (String s : splits) {
            if (StringUtils.isNotBlank(s)) {
                attrs.add(s);
            }
        }
    }

    /**
     * Each constant also carries import counters, and since an enum constant exists once per class
     * loader these counts are shared by every caller.
     */
    public enum ImportResult {
        /**
         * The import was successfully.
         */
        SUCCESSFUL, /**
         * Couldn't read the next LDAP attribute element.
         */
        FAILED_READ_NEXT_ELEMENT, /**
         * The attributes of the an other object couldn't retrieved.
         */
        FAILED_RETRIEVE_ATTRIBUTES, /**
         * The Account of the an other object couldn't be imported into
         * PowerFolder.
         */
        FAILED_IMPORT_ACCOUNT, /**
         * The maximum account count was exceeded. Stops import.
         */
        FAILED_MAXIMUM_EXCEEDED, /**
         * Import was stopped because of PowerFolder shutdown
         */
        STOPPED_SHUTDOWN;

        /**
         * Prefix of every translation key built by getMessageKey.
         */
        private final String prefix = "ldap.import.";
        // Statistics
        private long numberOfAccountsImported = 0;
        /**
         * Both counters are written by the import code and read by importAllAccounts; nothing
         * resets them between runs except the explicit setter calls.
         */
        private long numberOfGroupsImported = 0;

        /**
         * Returns the translation id of this "ImportResult".
         *
         * @return the translation id.
         */
        public String getMessageKey() {
            // Example: STOPPED_SHUTDOWN gives "ldap.import.stopped_shutdown".
            return prefix + this.name().toLowerCase();
        }

        public void setNumberOfAccountsImported(long numberOfAccountsImported) {
            this.numberOfAccountsImported = numberOfAccountsImported;
        }

        public void setNumberOfGroupsImported(long numberOfGroupsImported) {
            this.numberOfGroupsImported = numberOfGroupsImported;
        }
    }

    
}
