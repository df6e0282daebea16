/*
 * Decides which server hosts a user's account by combining a lookup in the local account store
 * (managed domains, SAML, LDAP, federation and migration state) with parallel HTTP queries to
 * every known federation service. Each source yields an AccountLookupResult, and results are
 * ordered by location weight, then last activity, hosted flag and server name, so the highest one
 * wins. queryAccounts starts one IO task per service and blocks on a semaphore until all of them
 * have finished, then sorts the results in descending order. findAccountServer compares the best
 * federated result against the local one and keeps admins local. The DAOs and the LDAP
 * configuration list are fetched once in the constructor and shared by all lookups.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.account.ldap.LdapAuthenticationService;
import de.prinonor.powerfolder.server.account.ldap.LdapUtil;
import de.prinonor.powerfolder.server.alert.AccountMigration;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.OrganizationDao;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.server.validation.EmailValidator;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class which ist responsible to discover Accounts in Federation.
 *
 */
public class AccountDiscovery extends PFComponent {

    /**
     * Account store used for local lookups, by email in lookupAccount and by username in
     * hasLocalAccount.
     */
    private AccountDAO accountManager;

    /**
     * Directory of known services: findAllServices supplies the targets of federation queries, and
     * findByID validates the service domain in resolveAccount.
     */
    private ServerInfoDAO accountDirectory;

    /**
     * Tells whether an email's domain is a managed domain, which ranks above every other local
     * source except an active migration.
     */
    private OrganizationDao domainManager;

    /**
     * LDAP servers taken from the Server at construction; existsInLdap and findLdapAccountName try
     * them in list order and stop at the first hit.
     */
    private final List<LDAPConfiguration> ldapConfigurations;

    /**
     * Creates a new account discovery.
     *
     */
    public AccountDiscovery(Controller controller) {
        super(controller);
        this.accountManager = DAOProvider.getInstance(controller).getAccountDAO();
        this.accountDirectory = DAOProvider.getInstance(controller).getServerInfoDAO();
        this.domainManager = DAOProvider.getInstance(controller).getOrganizationDAO();
        this.ldapConfigurations = Server.getInstance(getController()).getLDAPServers();
    }

    /**
     * Outside the admin case, the top federated result is used only if it is hosted, and it must
     * rank strictly above the local result to win. Example: a local DB account (weight 2) against
     * a federated UNKNOWN_HOSTED answer (weight 1) makes compareTo positive, so the local server
     * is returned if the local account is hosted, and null otherwise.
     */
    public ServerInfo findAccountServer(String email) {
        var localhost = lookupAccount(email);
        if (localhost.admin) {
            return Server.getInstance(getController()).getInfo(); // Always the local server for admins
        }
        if (isFine()) {
            logFine(email + ": existsLocal: " + localhost);
        }
        List<AccountLookupResult> federated = findAccounts(email);
        if (!federated.isEmpty() && federated.get(0).hosted) {
            AccountLookupResult fedResult = federated.get(0);
            // A tie, where compareTo returns 0, goes to the local side.
            if (localhost.compareTo(fedResult) >= 0) {
                return localhost.hosted ? Server.getInstance(getController()).getInfo() : null;
            } else {
                return fedResult.hosted ? fedResult.server : null;
            }
        } else {
            return localhost.hosted ? Server.getInstance(getController()).getInfo() : null;
        }
    }

    /**
     * Returns the server of the best federated result only when that result is hosted; the local
     * store is not consulted.
     */
    public ServerInfo findFederatedServer(String email) {
        List<AccountLookupResult> federated = findAccounts(email);
        if (!federated.isEmpty() && federated.get(0).hosted) {
            return federated.get(0).server;
        } else {
            return null;
        }
    }

    /**
     * Finds accounts or any kind (local, federated).
     */
    public List<AccountLookupResult> findAccounts(@NotNull String email) {
        return queryAccounts(email, false);
    }

    /**
     * Query/lookup accounts of any kind (local, federated).
     *
     * @return entities that where found hosting the account of given email.
     */
    public List<AccountLookupResult> queryAccounts(@NotNull String email, boolean resolveFederatedProvider) {
        Collection<ServerInfo> servers = accountDirectory.findAllServices();
        if (servers.isEmpty()) {
            return Collections.emptyList();
        }
        List<AccountLookupResult> results = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger remaining = new AtomicInteger(servers.size());
        Semaphore wait = new Semaphore(0, true);
        try {
            for (ServerInfo server : servers) {
                getController().getIOProvider().startIO(() -> {
                    try {
                        AccountLookupResult result = queryService(email, server);
                        if (isFine()) {
                            if (result != AccountLookupResult.EMPTY) {
                                logFine(email + ": existsOnService: " + result);
                            } else {
                                logFine(email + ": existsOnService: " + server + ": " + result);
                            }
                        }
                        // A service reporting the account as federated elsewhere is replaced by an
                        // unhosted result for that service unless resolveFederatedProvider is set;
                        // create with false leaves existsIn and lastActivity null, so isNotFound
                        // drops it below.
                        if (result.existsIn == AccountLookupResult.Location.FEDERATION) {
                            if (!resolveFederatedProvider) {
                                // Not counted as a found account
                                result = AccountLookupResult.create(server, false);
                            }
                        }
                        // EMPTY and not-found results are left out, so the list holds only
                        // services that reported something about the account.
                        if (result != null && result != AccountLookupResult.EMPTY) {
                            if (!result.isNotFound()) {
                                results.add(result);
                            }
                        }
                    } finally {
                        int remainingLocal = remaining.decrementAndGet();
                        if (remainingLocal == 0) {
                            wait.release();
                        }
                    }
                });
            }
            wait.acquire();
        } catch (InterruptedException e) {
            logFine(email + ": Account discovery interrupted with " + e);
        }

        // Return descent sorted results
        Collections.sort(results);
        Collections.reverse(results);
        return results;
    }

    /**
     * Asks one federation service, via its "exists" path, whether it knows the email. An invalid
     * email, a non-federated service, no response after two tries, 401 or 403, an unparsable body
     * or any other status all yield EMPTY. A 200 with a non-JSON body counts as hosted with an
     * unknown location, and a 404 with a non-JSON body counts as not hosted.
     */
    private AccountLookupResult queryService(@NotNull String email, @NotNull ServerInfo serverInfo) {
        if (!EmailValidator.isValidEmail(email)) {
            // Abort immediately for non emails
            return AccountLookupResult.EMPTY;
        }
        if (!serverInfo.isFederatedService()) {
            // Abort immediately for non-federated services
            logSevere(email + ": ??? Not a federation service: " + serverInfo, new StackDump());
            return AccountLookupResult.EMPTY;
        }
        String urlStr = serverInfo.getWebUrl();
        FederationRequest req = new FederationRequest(serverInfo, "federationAccountsPath")
                .addParameter("email", email).appendPath("exists");

        if (req == null) {
            logWarning(email + ": Failed to build URL for sending federated request. Not sending request! Federated version: " + serverInfo.getFederationVersion() + ". " + serverInfo);
            return AccountLookupResult.EMPTY;
        }

        FederationHttpClient client = new FederationHttpClient(getController());

        HttpResponse res = client.execute(req);
        // A null response is retried once before the service is treated as unreachable.
        if (res == null) {
            res = client.execute(req);
            if (res == null) {
                logWarning(email + ": Service not reachable while request to " + serverInfo);
                return AccountLookupResult.EMPTY;
            }
        }

        AccountLookupResult result = null;

        int code = res.getStatusLine().getStatusCode();
        switch (code) {
            case HttpServletResponse.SC_UNAUTHORIZED:
            case HttpServletResponse.SC_FORBIDDEN:
                logWarning(email + ": Not authorized sending request to "
                        + urlStr + ": " + code + " - " + res.getStatusLine().getReasonPhrase());
                return AccountLookupResult.EMPTY;
            case HttpServletResponse.SC_OK:
                try {
                    String json = EntityUtils.toString(res.getEntity());
                    if (!isJsonResponse(json)) {
                        // A non-JSON success body still means the account exists there, so create
                        // marks it hosted with location UNKNOWN_HOSTED.
                        result = AccountLookupResult.create(serverInfo, true);
                    } else {
                        result = AccountLookupResult.fromJson(serverInfo, new JSONObject(json));
                    }
                    if (isFine()) {
                        logFine(email + ": Found @ " + result);
                    }
                } catch (Exception e) {
                    logWarning(email + ": Unexpected JSON after sending request to "
                            + urlStr + ": " + code + " - " + res.getStatusLine().getReasonPhrase(), e);
                    return AccountLookupResult.EMPTY;
                }
                return result;
            case HttpServletResponse.SC_NOT_FOUND:
                try {
                    String json = EntityUtils.toString(res.getEntity());
                    if (!isJsonResponse(json)) {
                        return AccountLookupResult.create(serverInfo, false);
                    } else {
                        // A 404 may still carry a JSON body, which fromJson parses exactly like a
                        // success body; its location and activity are therefore kept.
                        result = AccountLookupResult.fromJson(serverInfo, new JSONObject(json));
                    }
                    if (isFine()) {
                        logFine(email + ": Not found on " + urlStr + ": " + code + " - "
                                + res.getStatusLine().getReasonPhrase() + ". Result: " + result);
                    }
                } catch (Exception e) {
                    logWarning(email + ": Unexpected JSON after sending request to "
                            + urlStr + ": " + code + " - " + res.getStatusLine().getReasonPhrase(), e);
                    return AccountLookupResult.EMPTY;
                }
                if (result == null) {
                    result = AccountLookupResult.create(serverInfo, false);
                }
                return result;
            default:
                logWarning(email + ": Unexpected response after sending request to "
                        + urlStr + ": " + code + " - " + res.getStatusLine().getReasonPhrase());
                return AccountLookupResult.EMPTY;
        }
    }

    /**
     * A body counts as JSON only if it is not blank and, after trimming, starts with an opening
     * brace.
     */
    private boolean isJsonResponse(String result) {
        return StringUtils.isNotBlank(result) && result.trim().startsWith("{");
    }

    /**
     * Checks whether a local, non-federated account exists for the given email.
     */
    public boolean hasLocalAccount(@NotNull String email) {
        // Looks up by username rather than by email, and only surrounding whitespace is removed;
        // case is kept, unlike in lookupAccount.
        email = email.trim();
        Account acc = accountManager.findByUsername(email);
        return acc != null && !acc.isFederatedAccount();
    }

    /**
     * The service domain is only checked for presence in the directory, and the answer comes from
     * the local lookup. An admin result is replaced by a fresh result with no location, no hosting
     * and no activity, which isNotFound reports as not found.
     */
    public AccountLookupResult resolveAccount(@NotNull String serviceDomain, @NotNull String email) {
        ServerInfo serviceInfo = accountDirectory.findByID(serviceDomain);
        if (serviceInfo == null) {
            return AccountLookupResult.EMPTY;
        }
        AccountLookupResult lookupResult = lookupAccount(email);
        return !lookupResult.admin ? lookupResult : new AccountLookupResult(); // Never from admin here
    }

    /**
     * Builds the local view of an email, trimmed and lowercased. An existing account is classified
     * by the first match in the order managed domain, SAML, LDAP, federated, plain database. With
     * no account, a managed domain or an LDAP hit still counts as hosted. Migration status then
     * overrides hosting, and admin is set only for a hosted, non-federated account that holds the
     * admin permission.
     */
    public AccountLookupResult lookupAccount(@NotNull String email) {
        email = email.trim().toLowerCase();
        Account acc = accountManager.findByEmail(email);

        AccountLookupResult result = new AccountLookupResult();
        result.hosted = acc != null && !acc.isFederatedAccount();

        if (acc != null) {
            if (acc.getLastLoginDate() != null) {
                result.lastActivity = acc.getLastLoginDate();
            } else {
                // Accounts that never logged in get the epoch, so they still have an activity
                // date, which keeps them from counting as not found. They sort above results
                // without a date but below any real login.
                result.lastActivity = new Date(0);
            }
            if (domainManager.hasDomain(email)) {
                result.existsIn = AccountLookupResult.Location.DOMAINS;
            } else if (acc.authByShibboleth()) {
                result.existsIn = AccountLookupResult.Location.SAML;
            } else if (acc.authByLDAP()) {
                result.existsIn = AccountLookupResult.Location.LDAP;
            } else if (acc.isFederatedAccount()) {
                result.existsIn = AccountLookupResult.Location.FEDERATION;
                // Only federated accounts carry a server, namely the remote service they belong
                // to.
                result.server = acc.getServer();
            } else {
                result.existsIn = AccountLookupResult.Location.DB;
            }
        } else if (domainManager.hasDomain(email)) {
            result.hosted = true;
            result.existsIn = AccountLookupResult.Location.DOMAINS;
        } else if (LdapUtil.isLdapEnabled(getController()) && existsInLdap(email)) {
            result.hosted = true;
            result.existsIn = AccountLookupResult.Location.LDAP;
        }

        // Migration checks apply only to non-federated local accounts. Placeholder or started
        // migrations mark the account as not hosted and clear its activity date. An active
        // migration sets weight 5, which makes the result authoritative.
        if (acc != null && !acc.isFederatedAccount()) {
            try {
                AccountMigration.MigrationStatus migrationStatus = AccountMigration.getMigrationStatus(acc);
                if (migrationStatus == AccountMigration.MigrationStatus.PLACEHOLDER
                        || migrationStatus == AccountMigration.MigrationStatus.STARTED) {
                    result.hosted = false;
                    result.lastActivity = null;
                } else if (migrationStatus == AccountMigration.MigrationStatus.ACTIVE) {
                    result.hosted = true;
                    result.existsIn = AccountLookupResult.Location.MIGRATION_ACTIVE;
                } else if (migrationStatus == AccountMigration.MigrationStatus.FINISHED) {
                    result.hosted = true;
                }
            } catch (RuntimeException e) {
                // If the migration status cannot be read, the classification made above is kept.
                logWarning(acc + ": Unable to retrieve migration status. " + e, e);
            }
        }

        result.admin = result.hosted && acc != null && !acc.isFederatedAccount() && acc.hasPermission(AdminPermission.INSTANCE);

        return result;
    }

    public boolean existsInLdap(@NotNull String email) {
        if (!LdapUtil.isLdapEnabled(getController())) {
            return false;
        }
        email = email.trim().toLowerCase();
        for (LDAPConfiguration ldapConfiguration : ldapConfigurations) {
            if (new LdapAuthenticationService(getController(), ldapConfiguration).hasAccount(email)) {
                return true;
            }

            String[] mails = ldapConfiguration.getMappingMail().split(",");
            StringBuilder searchFilter = new StringBuilder();
            searchFilter.append("(|");
            for (String mailField : mails) {
                searchFilter.append(String.format("(%s=%s)", mailField, LdapUtil.escapeFilterValue(email)));
            }
            searchFilter.append(")");
            // link emails to accounts
            try {
                String dn = LdapUtil.findDn(ldapConfiguration, searchFilter.toString());
                if (StringUtils.isNotBlank(dn)) {
                    return true;
                }
            } catch (IllegalArgumentException | NamingException e) {
                logFine(email + ": Could not check " + ldapConfiguration.getServerURL() + " for DN with filter "
                        + searchFilter.toString());
            }
        }
        return false;
    }

    /**
     * Returns the first non-blank username that any LDAP configuration yields for the email.
     * Otherwise it returns the value from the last configuration tried, which may be null or
     * blank, or null when LDAP is disabled. A SecurityException from one configuration only moves
     * on to the next.
     */
    public String findLdapAccountName(String email) {
        String name = null;
        if (!LdapUtil.isLdapEnabled(getController())) {
            return null;
        }
        for (LDAPConfiguration ldapConfiguration : ldapConfigurations) {
            try {
                LdapAuthenticationService authenticationService = new LdapAuthenticationService(getController(),
                        ldapConfiguration);
                name = authenticationService.findUsername(email);
                if (StringUtils.isNotBlank(name)) {
                    break;
                }
            } catch (de.prinonor.powerfolder.security.SecurityException e) {
                logFine(email + " not found in LDAP(" + ldapConfiguration.getIndex() + "). " + e.getMessage());
            }
        }
        return name;
    }

    /**
     * One source's answer about an email. Local and federated answers are compared by their
     * location weight, so the strongest claim about where the account lives wins.
     */
    public static class AccountLookupResult implements Comparable<AccountLookupResult> {

        /**
         * Weights rank the sources: SAML and LDAP tie at 3, and UNKNOWN_HOSTED reuses FEDERATION's
         * weight of 1, so a bare hosted answer without a location never outranks a known local
         * source.
         */
        public enum Location {
            MIGRATION_ACTIVE(5), DOMAINS(4), SAML(3), LDAP(3), DB(2), FEDERATION(1),
            UNKNOWN_HOSTED(FEDERATION.weight);
            /**
             * A result is authoritative only when its weight reaches this constant's weight of 5.
             */
            private final static Location HIGHEST = MIGRATION_ACTIVE;
            private final int weight;

            Location(int weight) {
                this.weight = weight;
            }
        }
        /**
         * Shared sentinel for no usable answer, which callers test by identity; its fields are
         * public and mutable, so any change to it would affect every holder.
         */
        public static final AccountLookupResult EMPTY = new AccountLookupResult();
        public ServerInfo server;
        public boolean hosted;
        public Date lastActivity;
        public Location existsIn;
        // Whether email belongs to an admin account
        boolean admin;

        // Orders by rank, then last activity, hosted state and server name
        @Override
        public int compareTo(@NotNull AccountLookupResult o) {
            // Example: of two results with weight 2, one with lastActivity and one without, the
            // one with a date compares greater, so it comes first after the descending sort in
            // queryAccounts. Only when rank and activity tie do hosted and then server name
            // decide, and a missing name sorts lowest.
            if (this.rank() > o.rank()) {
                return 1;
            } else if (this.rank() < o.rank()) {
                return -1;
            }

            if (lastActivity != null) {
                if (o.lastActivity == null) {
                    return 1;
                }
                return lastActivity.compareTo(o.lastActivity);
            } else if (o.lastActivity != null) {
                return -1;
            }
            if (hosted && !o.hosted) {
                return 1;
            } else if (!hosted && o.hosted) {
                return -1;
            }

            if (server != null && server.getName() != null) {
                if (o.server == null || o.server.getName() == null) {
                    return 1;
                }
                return this.server.getName().compareTo(o.server.getName());
            } else if (o.server != null && o.server.getName() != null) {
                return -1;
            }
            return 0;
        }

        /**
         * Outside this package, instances come only from create, fromJson or EMPTY; a fresh
         * instance is not found until its fields are set.
         */
        AccountLookupResult() {
        }

        /**
         * A result counts as not found only when it has no location, is not hosted and has no
         * activity date; an activity date alone is enough to keep it.
         */
        public boolean isNotFound() {
            return existsIn == null && !hosted && lastActivity == null;
        }

        /**
         * True only for MIGRATION_ACTIVE, the sole location with weight 5.
         */
        public boolean isAuthoritative() {
            return rank() >= Location.HIGHEST.weight;
        }

        int rank() {
            // A result without a location ranks 0, below every Location.
            return existsIn != null ? existsIn.weight : 0;
        }

        /**
         * A hosted result gets UNKNOWN_HOSTED (weight 1) because the service gave no location; an
         * unhosted one stays not found.
         */
        public static AccountLookupResult create(ServerInfo service, boolean hosted) {
            AccountLookupResult r = new AccountLookupResult();
            r.server = service;
            r.hosted = hosted;
            if (hosted) {
                r.existsIn = Location.UNKNOWN_HOSTED;
            }
            return r;
        }

        /**
         * Parses a service's reply. A missing "hosted" key, a non-boolean value or an unknown
         * "existsIn" name turns the whole result into EMPTY.
         */
        public final static AccountLookupResult fromJson(ServerInfo service, JSONObject json) {
            if (!json.has("hosted")) {
                return EMPTY;
            }

            try {
                AccountLookupResult r = new AccountLookupResult();
                r.server = service;
                r.hosted = json.getBoolean("hosted");

                if (json.has("lastActivityMS")) {
                    r.lastActivity = new Date(json.getLong("lastActivityMS"));
                }
                if (json.has("existsIn")) {
                    r.existsIn = Location.valueOf(json.getString("existsIn"));
                }

                return r;
            } catch (Exception e) {
                return EMPTY;
            }
        }

        /**
         * Writes the same keys that fromJson reads, so one server's result can be rebuilt on
         * another; server and admin are not written.
         */
        public JSONObject toJson() {
            try {
                JSONObject json = new JSONObject();
                json.put("hosted", hosted);
                if (lastActivity != null) {
                    json.put("lastActivityMS", lastActivity.getTime());
                }
                if (existsIn != null) {
                    json.put("existsIn", existsIn.name());
                }
                return json;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AccountLookupResult that = (AccountLookupResult) o;
            return hosted == that.hosted && Objects.equals(server, that.server)
                    && Objects.equals(lastActivity, that.lastActivity) && existsIn == that.existsIn;
        }

        @Override
        public int hashCode() {
            return Objects.hash(server, hosted, lastActivity, existsIn);
        }

        @Override
        public String toString() {
            // EMPTY prints as Result{null}; a result with no server is labelled local, as produced
            // by lookupAccount for non-federated accounts.
            if (this == EMPTY) {
                return "Result{null}";
            }
            if (isNotFound()) {
                return "Result{" + (server != null ? "fedService=" + server : "local") + ", not found}";
            }
            return "Result{" + (server != null ? "fedService=" + server : "local")
                    + ", hosted=" + hosted + ", lastActivity=" + lastActivity + ", existsIn=" + existsIn + "}";
        }
    }
}
