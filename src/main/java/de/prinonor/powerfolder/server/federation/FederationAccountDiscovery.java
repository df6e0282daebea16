/*
 * Decides where an account identified by an email address lives: on this server (local database,
 * organization domains, LDAP, migration state) or on one of the validated federated services.
 * getFederatedServices starts one IO task per service through the controller's IO provider. Each
 * task calls existsOnService, which sends an HTTP GET built by FederationURLBuilder and turns the
 * JSON reply into a Result. The caller blocks on a semaphore until the last task ends, then sorts
 * the collected results best first. queryLocal builds the local Result, and
 * getLocalOrFederatedService weighs it against the best federated one using Result's ordering:
 * existsIn weight, then last activity, then hosted, then service name.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.auth.LDAPAuthenticator;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.NamingException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to discover email based accounts in the context of multiple
 * federated webservices.
 */
public class FederationAccountDiscovery extends PFComponent {

    private AccountDAO accountDAO;
    private ServerInfoDAO serverDAO;
    private OrganizationDAO orgDAO;
    /**
     * LDAP server configurations read once at construction from the Server instance; every LDAP
     * lookup below walks this list in order.
     */
    private final List<LDAPConfiguration> ldapServers;

    public FederationAccountDiscovery(Controller controller) {
        super(controller);
        this.accountDAO = DAOProvider.getInstance(controller).getAccountDAO();
        this.serverDAO = DAOProvider.getInstance(controller).getServerInfoDAO();
        this.orgDAO = DAOProvider.getInstance(controller).getOrganizationDAO();
        this.ldapServers = Server.getInstance(getController()).
            getLDAPServers();
    }

    /**
     * Returns this server's info, the best federated service, or null. Local wins whenever the top
     * federated result is not hosted or the local Result compares greater or equal, so ties go to
     * this server. Example: local DB (weight 2) against federated LDAP (weight 3) picks the
     * federated service, while local DOMAINS (4) keeps it here.
     */
    public ServerInfo getLocalOrFederatedService(String email) {
        Result localResult = queryLocal(email);
        if (isFine()) {
            logFine(email + ": existsLocal: " + localResult);
        }
        List<Result> results = getFederatedServices(email);
        if (results.isEmpty()) {
            return localResult.hosted
                    ? Server.getInstance(getController()).getInfo()
                    : null;
        }
        // The list is sorted best first and only index 0 is considered, so a hosted service ranked
        // lower than an unhosted one is never chosen.
        Result bestInFed = results.get(0);
        if (!bestInFed.hosted) {
            return localResult.hosted
                    ? Server.getInstance(getController()).getInfo()
                    : null;
        }

        if (localResult.compareTo(bestInFed) >= 0) {
            return localResult.hosted
                    ? Server.getInstance(getController()).getInfo()
                    : null;
        }

        return bestInFed.hosted
                ? bestInFed.fedService
                : null;
    }

    /**
     * Like getLocalOrFederatedService but ignores local accounts: returns the top-ranked federated
     * service only when it reports hosting the account.
     */
    public ServerInfo getFederatedService(String email) {
        List<Result> results = getFederatedServices(email);
        if (results.isEmpty()) {
            return null;
        }
        Result bestInFed = results.get(0);
        if (!bestInFed.hosted) {
            return null;
        }
        return bestInFed.fedService;
    }

    /**
     * Queries all validated federated services for the given email. Results
     * that only exist as federated accounts on the remote service are
     * reported as unknown.
     *
     * @param email
     * @return the found results, best match first. Can be empty.
     */
    public List<FederationAccountDiscovery.Result> getFederatedServices(@NotNull String email) {
        return getFederatedServices(email, false);
    }

    /**
     * includeFederatedResults decides whether replies saying the account is itself only a
     * federated account on the remote side are kept. When it is false they become unknown(service,
     * false), which isNotFound and is therefore dropped.
     */
    public List<FederationAccountDiscovery.Result> getFederatedServices(@NotNull String email, boolean includeFederatedResults) {
        Collection<ServerInfo> federatedServices = serverDAO.getValidatedFederatedServices();
        if (federatedServices.isEmpty()) {
            // No validated services means no tasks are started, which also avoids waiting on a
            // semaphore nobody would release.
            return Collections.emptyList();
        }
        // Tasks add to the list from IO threads, hence the synchronized wrapper; the counter
        // starts at the service count and the semaphore at zero permits, so acquire blocks until a
        // task releases it.
        final List<FederationAccountDiscovery.Result> results = Collections.synchronizedList(new ArrayList<FederationAccountDiscovery.Result>());
        final AtomicInteger counter = new AtomicInteger(federatedServices.size());
        final Semaphore semaphore = new Semaphore(0, true);
        try {
            for (final ServerInfo fedService : federatedServices) {
                // Each service is queried on its own IO task, so slow services do not delay each
                // other.
                getController().getIOProvider().startIO(() -> {
                    try {
                        Result result = existsOnService(email, fedService);
                        if (isFine()) {
                            if (result != Result.NULL) {
                                logFine(email + ": existsOnService: " + result);
                            } else {
                                logFine(email + ": existsOnService: " + fedService + ": " + result);
                            }
                        }
                        if (result.existsIn == Result.ExistsIn.FEDERATION &&
                                !includeFederatedResults) {
                            result = Result.unknown(fedService, false);
                        }
                        // NULL and not-found answers are left out, so the list holds only services
                        // that gave a usable answer, including unknown hosted ones.
                        if (result != null && result != Result.NULL &&
                                !result.isNotFound()) {
                            results.add(result);
                        }
                    } finally {
                        // Decrementing in finally counts every task, even one that throws, so the
                        // waiting caller is released after the last task ends.
                        counter.decrementAndGet();
                        if (counter.get() == 0) {
                            semaphore.release();
                        }
                    }
                });
            }
            // Blocks the calling thread until the permit is released; there is no timeout here.
            semaphore.acquire();

        } catch (InterruptedException e) {
            // On interruption the method stops waiting and sorts and returns whatever results have
            // arrived so far.
            logFine(email + ": Account discovery interrupted with " + e);
        }
        // The natural order of Result ranks the weakest first, so sorting and then reversing puts
        // the best match at index 0.
        Collections.sort(results);
        Collections.reverse(results);
        return results;
    }

    /**
     * Asks one federated service whether it knows the email and maps the HTTP outcome to a Result.
     * It returns NULL for an invalid email, a non-federation entry, an unreachable service,
     * 401/403, other unexpected statuses or failing JSON. It returns the parsed JSON for 200 and
     * 404, and an unknown Result when the body is not a JSON object: hosted on 200, not hosted on
     * 404.
     */
    private Result existsOnService(@NotNull String email, @NotNull ServerInfo fedService) {
        if (!EmailUtil.isValidEmail(email)) {
            return Result.NULL;
        }
        if (!fedService.isFederatedService()) {
            logSevere(email + ": ??? Not a federation service: " + fedService, new StackDump());
            return Result.NULL;
        }
        String fedServiceURL = fedService.getWebUrl();

        // The request targets the service's federationAccountsPath, with the email and the action
        // exists as parameters.
        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationAccountsPath")
                .addParameter("email", email)
                .addActionParameter("exists");

        if (urlBuilder == null) {
            logWarning(email + ": Failed to build URL for sending federated request. Not sending request! " +
                    "Federated version: " + fedService.getFederationVersion() + ". " + fedService);
            return Result.NULL;
        }
        FederationServiceHandler fsh = new FederationServiceHandler(getController());
        HttpResponse httpResponse = fsh.sendGet(urlBuilder);
        // A null response is retried once before the service is treated as unreachable.
        if (httpResponse == null) {
            httpResponse = fsh.sendGet(urlBuilder);
            if (httpResponse == null) {
                logWarning(email + ": Service not reachable while request to " + fedService);
                return Result.NULL;
            }
        }

        int statusCode = httpResponse.getStatusLine().getStatusCode();
        if ((statusCode == 401) || (statusCode == 403)) {
            logWarning(email + ": Not authorized sending request to " +
				fedServiceURL + ": " + statusCode + " - " + httpResponse.getStatusLine().getReasonPhrase());
            return Result.NULL;
        } else if (statusCode == 404) {
            try {
                String jsonResponse = EntityUtils.toString(httpResponse.getEntity());
                if (!isJSONResponse(jsonResponse)) {
                    return Result.unknown(fedService, false);
                }
                Result result = Result.fromJSON(fedService, new JSONObject(jsonResponse));
                if (isFine()) {
                    logFine(email + ": Not found on " +
                            fedServiceURL + ": " + statusCode + " - " + httpResponse.getStatusLine().getReasonPhrase() +
                            ". Result: " + result);
                }
                return result != null ? result : Result.unknown(fedService, false);
            } catch (Exception e) {
                logWarning(email + ": Unexpected JSON after sending request to " +
                        fedServiceURL + ": " + statusCode + " - " + httpResponse.getStatusLine().getReasonPhrase(), e);
                return Result.NULL;
            }
        }

        if (statusCode != 200) {
            logWarning(email + ": Unexpected response after sending request to " +
				fedServiceURL + ": " + statusCode + " - " + httpResponse.getStatusLine().getReasonPhrase());
            return Result.NULL;
        }
        Result result;
        try {
            String jsonResponse = EntityUtils.toString(httpResponse.getEntity());
            // A 200 without a JSON object body still counts as hosted, just without activity or
            // existsIn details.
            if (!isJSONResponse(jsonResponse)) {
                result = Result.unknown(fedService, true);
            } else {
                result = Result.fromJSON(fedService, new JSONObject(jsonResponse));
            }
            if (isFine()) {
                logFine(email + ": Found @ " + result);
            }
            return result;
        } catch (Exception e) {
            logWarning(email + ": Unexpected JSON after sending request to " +
                    fedServiceURL + ": " + statusCode + " - " + httpResponse.getStatusLine().getReasonPhrase(), e);
            return Result.NULL;
        }
    }

    /**
     * Only a non-blank body whose trimmed text starts with an opening brace is parsed; anything
     * else, such as an HTML page, is not.
     */
    private boolean isJSONResponse(String jsonResponse) {
        return StringUtils.isNotBlank(jsonResponse) && jsonResponse.trim().startsWith("{");
    }


    /**
     * Trims the ID and treats federated accounts as absent, so only accounts held on this server
     * count.
     */
    public boolean accountExistsByID(@NotNull String accountID) {
        accountID = accountID.trim();
        Account account = accountDAO.findByID(accountID);
        return account != null && !account.isFederatedAccount();
    }

    /**
     * Returns NULL when the URL matches no known server record; otherwise the URL serves only that
     * check and the lookup is the plain local one.
     */
    public Result queryLocal(@NotNull String fedServiceURL, @NotNull String email) {
        ServerInfo fedService = serverDAO.findByID(fedServiceURL);
        if (fedService == null) {
            return Result.NULL;
        }
        return queryLocal(email);
    }

    /**
     * Builds this server's Result in three stages. An existing account is classified by how it
     * authenticates. Without an account, organization domains and LDAP are checked. Finally the
     * migration status can override hosted and activity.
     */
    public Result queryLocal(@NotNull String email) {
        // Trimmed and lower-cased so the account lookup and domain check match regardless of input
        // casing.
        email = email.trim().toLowerCase();
        Account a = accountDAO.findByEmail(email);
        Result result = new Result();
        result.hosted = a != null && !a.isFederatedAccount();
        if (a != null) {
            if (a.getLastLoginDate() != null) {
                result.lastActivity = a.getLastLoginDate();
            } else {
                // An account that never logged in gets the epoch as activity, which still ranks
                // above a null lastActivity in compareTo.
                result.lastActivity = new Date(0L);
            }
            // The branches run in order: a domain match wins over SAML, SAML over LDAP, LDAP over
            // a federated marker, and a plain database account falls to DB. A federated account
            // under a matching domain gets DOMAINS but stays not hosted.
            if (orgDAO.existsWithDomainFromEmail(email)) {
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.DOMAINS;
            } else if (a.authByShibboleth()) {
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.SAML;
            } else if (a.authByLDAP()) {
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.LDAP;
            } else if (a.isFederatedAccount()) {
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.FEDERATION;
                // Records which server a federated account belongs to; hosted stays false for
                // these.
                result.fedService = a.getServer();
            } else {
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.DB;
            }
        } else {
            // Without an account, a matching organization domain or an LDAP entry still marks the
            // email as hosted here, with no lastActivity.
            if (orgDAO.existsWithDomainFromEmail(email)) {
                result.hosted = true;
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.DOMAINS;
            } else if (LDAPUtils.isEnabled(getController()) && existsInLDAP(email)) {
                result.hosted = true;
                result.existsIn = FederationAccountDiscovery.Result.ExistsIn.LDAP;
            }
        }

        // Applies only to local, non-federated accounts. PLACEHOLDER or STARTED hide the account
        // (not hosted, no activity), ACTIVE forces hosted with the top weight MIGRATION_ACTIVE,
        // and FINISHED forces hosted. Other statuses keep the values set above.
        if (a != null && !a.isFederatedAccount()) {
            try {
                ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(a);
                if (status == ServiceMigration.MigrationStatus.PLACEHOLDER || status == ServiceMigration.MigrationStatus.STARTED) {
                    result.hosted = false;
                    result.lastActivity = null;
                } else if (status == ServiceMigration.MigrationStatus.ACTIVE) {
                    result.hosted = true;
                    result.existsIn = FederationAccountDiscovery.Result.ExistsIn.MIGRATION_ACTIVE;
                } else if (status == ServiceMigration.MigrationStatus.FINISHED) {
                    result.hosted = true;
                }
            } catch (RuntimeException e) {
                // A failing status lookup is logged, and the Result computed so far is returned
                // unchanged.
                logWarning(a + ": Unable to retrieve migration status. " + e, e);
            }
        }
        return result;
    }

    /**
     * Checks each configured server in order, first through LDAPAuthenticator and then with a DN
     * lookup on a mail-attribute filter; the first hit returns true.
     */
    public boolean existsInLDAP(@NotNull String email) {
        if (!LDAPUtils.isEnabled(getController())) {
            return false;
        }
        email = email.trim().toLowerCase();
        for (LDAPConfiguration serverConfig : ldapServers) {
            if (new LDAPAuthenticator(getController(), serverConfig).existsInLDAP(email)) {
                return true;
            }

            // Map filter with the email to find in LDAP
            String[] mailMappings = serverConfig.getMappingMail().split(",");
            StringBuilder sb = new StringBuilder();
            sb.append("(|");
            for (String mailMapping : mailMappings) {
                sb.append(String.format("(%s=%s)", mailMapping.trim(), escapeLDAPFilterValue(email)));
            }
            sb.append(")");

            //Send to LDAP DN Command
            try {
                String dn = LDAPUtils.getDistinguishedName(
                        serverConfig, sb.toString());
                if (StringUtils.isNotBlank(dn)) {
                    return true;
                }

            } catch (IllegalArgumentException | NamingException e) {
                // Lookup errors for one server are logged at fine level, and the next server is
                // tried.
                logFine(email + ": Could not check " + serverConfig.getServerURL() +
                        " for DN with filter " + sb.toString());
            }
        }
        return false;
    }

    /**
     * @return the user name (first attribute of the username mapping) of the LDAP entry that has
     *         the email in one of its mail attributes, first configuration that has it wins; null
     *         if LDAP is disabled or no entry has it (configurations without a username mapping
     *         are skipped).
     */
    public String findLdapAccountName(String email) {
        if (!LDAPUtils.isEnabled(getController()) || StringUtils.isBlank(email)) {
            return null;
        }
        email = email.trim().toLowerCase();
        for (LDAPConfiguration serverConfig : ldapServers) {
            if (StringUtils.isBlank(serverConfig.getMappingUsername())) {
                continue;
            }
            StringBuilder sb = new StringBuilder("(|");
            for (String mailMapping : serverConfig.getMappingMail().split(",")) {
                sb.append(String.format("(%s=%s)", mailMapping.trim(), escapeLDAPFilterValue(email)));
            }
            sb.append(")");
            try {
                // Searches with the configured search username and its stored password, reading
                // only the first attribute listed in the username mapping.
                Object name = LDAPUtils.getAttributeValue(serverConfig.getServerURL(),
                    serverConfig.getSearchUsername(),
                    Util.toString(LoginUtil.deobfuscate(serverConfig.getPasswordObf())),
                    serverConfig.getSearchBase(), sb.toString(),
                    serverConfig.getMappingUsername().split(",")[0].trim());
                if (name != null && StringUtils.isNotBlank(name.toString())) {
                    return name.toString();
                }
            } catch (IllegalStateException | NamingException e) {
                // Errors on one server are logged, and the search moves on to the next
                // configuration.
                logFine(email + ": Could not check " + serverConfig.getServerURL() +
                        " for user name with filter " + sb + ". " + e);
            }
        }
        return null;
    }

    // Escapes the special characters of an LDAP search filter value (RFC 4515)
    private static String escapeLDAPFilterValue(String value) {
        // Example: a*b(c) becomes a\2ab\28c\29, so a typed asterisk or parenthesis cannot change
        // the structure of the filter it is placed in.
        StringBuilder escaped = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\':
                    escaped.append("\\5c");
                    break;
                case '*':
                    escaped.append("\\2a");
                    break;
                case '(':
                    escaped.append("\\28");
                    break;
                case ')':
                    escaped.append("\\29");
                    break;
                case '\0':
                    escaped.append("\\00");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Returns the first non-blank DN any configured server yields for the username. A server that
     * throws a SecurityException is logged and skipped, and when none match, the last value seen
     * is returned, which may be blank or null.
     */
    public String getLDAPDistinguishedName(String username) {
        if (!LDAPUtils.isEnabled(getController())) {
            return null;
        }
        String dn = null;
        for (LDAPConfiguration serverConfig: ldapServers) {
            try {
                dn = new LDAPAuthenticator(getController(), serverConfig).getDistinguishedName(username);
                if (StringUtils.isNotBlank(dn)) {
                    return dn;
                }
            } catch (de.prinonor.powerfolder.security.SecurityException se) {
                logFine(username + " not found in LDAP(" + serverConfig.getIndex() + "). " + se.getMessage());
            }
        }
        return dn;
    }

    /**
     * Outcome of one lookup, local or on one federated service, with an ordering that ranks
     * matches.
     */
    public static class Result implements Comparable<Result>
    {

        /**
         * Shared sentinel with all fields unset; callers test it with == to mean no usable answer,
         * so it must not be modified.
         */
        public static final Result NULL = new Result();

        public ServerInfo fedService;
        public boolean hosted;
        public Date lastActivity;
        public ExistsIn existsIn;

        /**
         * Package-private; outside the package, results come from unknown or fromJSON.
         */
        Result() {

        }

        /**
         * Orders by existsIn weight, then lastActivity (null below any date), then hosted over not
         * hosted, then service name, with a missing name lowest. Example: SAML and LDAP both weigh
         * 3, so between them the more recent activity wins, while DB with newer activity still
         * loses to LDAP.
         */
        @Override
        public int compareTo(@NotNull Result o) {
            if (existInWeight() > o.existInWeight()) {
                return 1;
            } else if (existInWeight() < o.existInWeight()) {
                return -1;
            }
            if (lastActivity != null) {
                if (o.lastActivity == null) {
                    return 1;
                }
                int activityCompare = lastActivity.compareTo(o.lastActivity);
                if (activityCompare != 0) {
                    return activityCompare;
                }
            } else if (o.lastActivity != null) {
                return -1;
            }
            if (hosted && !o.hosted) {
                return 1;
            }
            if (!hosted && o.hosted) {
                return -1;
            }
            if (fedService != null && fedService.getName() != null) {
                if (o.fedService == null || o.fedService.getName() == null) {
                    return 1;
                }
                return fedService.getName().compareTo(o.fedService.getName());
            } else if (o.fedService != null && o.fedService.getName() != null) {
                return -1;
            }
            return 0;
        }

        /**
         * A Result with no existsIn, not hosted and no activity carries no information; NULL and
         * unknown(service, false) both satisfy this.
         */
        public boolean isNotFound() {
            return existsIn == null &&
                    !hosted &&
                    lastActivity == null;
        }

        /**
         * True only for MIGRATION_ACTIVE, the sole constant with weight 5.
         */
        public boolean maximumExistsInWeight() {
            return existInWeight() >= ExistsIn.MAXIMUM_WEIGHTED.weight;
        }

        /**
         * A missing existsIn weighs 0, below every constant.
         */
        int existInWeight() {
            return existsIn != null ? existsIn.weight : 0;
        }

        /**
         * Names the service and a hosted flag but nothing else; used when a reply cannot be parsed
         * as a JSON object.
         */
        public static final Result unknown(ServerInfo fedService, boolean hosted) {
            Result result = new Result();
            result.fedService = fedService;
            result.hosted = hosted;
            return result;
        }

        /**
         * A reply without a hosted key yields NULL, and so does one whose values fail to parse,
         * such as an existsIn name that valueOf rejects. lastActivityMS and existsIn are optional.
         */
        public static final Result fromJSON(ServerInfo fedService, JSONObject jsonObject) {
            if (!jsonObject.has("hosted")) {
                return FederationAccountDiscovery.Result.NULL;
            }
            try {
                FederationAccountDiscovery.Result result = new FederationAccountDiscovery.Result();
                result.fedService = fedService;
                result.hosted = jsonObject.getBoolean("hosted");
                if (jsonObject.has("lastActivityMS")) {
                    result.lastActivity = new Date(jsonObject.getLong("lastActivityMS"));
                }
                if (jsonObject.has("existsIn")) {
                    result.existsIn = FederationAccountDiscovery.Result.ExistsIn.valueOf(jsonObject.getString("existsIn"));
                }
                return result;
            } catch (Exception e) {
                return FederationAccountDiscovery.Result.NULL;
            }
        }

        /**
         * Mirrors fromJSON with the same keys and omits null fields; fedService is not written,
         * since the reader supplies it.
         */
        public JSONObject toJSON() {
            try {
                JSONObject o = new JSONObject();
                o.put("hosted", hosted);
                if (lastActivity != null) {
                    o.put("lastActivityMS", lastActivity.getTime());
                }
                if (existsIn != null) {
                    o.put("existsIn", existsIn.name());
                }
                return o;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Equality covers all four fields, while compareTo can return 0 for unequal results, such
         * as two distinct services with the same name.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Result result = (Result) o;
            return hosted == result.hosted &&
                    Objects.equals(fedService, result.fedService) &&
                    Objects.equals(lastActivity, result.lastActivity) &&
                    existsIn == result.existsIn;
        }

        @Override
        public int hashCode() {
            return Objects.hash(fedService, hosted, lastActivity, existsIn);
        }

        @Override
        public String toString() {
            // NULL is recognised by identity, so a separate but equal empty Result prints as not
            // found instead.
            if (this == Result.NULL) {
                return "Result{null}";
            }
            if (isNotFound()) {
                return "Result{" + (fedService != null ? "fedService=" + fedService : "local") + ", not found}";
            } else {
                return "Result{" + (fedService != null ? "fedService=" + fedService : "local") + ", hosted=" + hosted + ", lastActivity=" + lastActivity + ", existsIn=" + existsIn + "}";
            }
        }

        /**
         * Where an account was found, each with a weight used by compareTo; SAML and LDAP share
         * weight 3 and so tie on this criterion.
         */
        public enum ExistsIn
        {
            MIGRATION_ACTIVE(5),
            DOMAINS(4),
            SAML(3),
            LDAP(3),
            DB(2),
            FEDERATION(1);

            private static ExistsIn MAXIMUM_WEIGHTED = MIGRATION_ACTIVE;

            private final int weight;
            ExistsIn(int weight) {
              this.weight = weight;
            }
        }
    }
}
