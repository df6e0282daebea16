/*
 * Reads organization entries from an LDAP directory, turns them into Organization records, and
 * links groups and accounts whose LDAP DN ends with each organization's DN. syncAllOrganizations
 * opens a context through connect and createEnv, keeping it in the ctx field so its finally block
 * can close it. Search results pass through filterOrgs and matchesOrgCriteria, which check the
 * comma depth and the leading RDN. Organizations without matching accounts are then dropped, the
 * rest are stored, and groups are linked before accounts. syncOrgOfAccount separately assigns one
 * account by walking up its own DN.
 */
package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Synchronize organization from ldap server.
 * 
 */
public class LDAPOrganizationSynchronizer extends PFComponent {

    /**
     * Static, so every instance shares it; compareAndSet in syncAllOrganizations makes a
     * concurrent second caller return -1 at once instead of waiting.
     */
    private static AtomicBoolean syncing = new AtomicBoolean(false);

    private final LDAPConfiguration ldapConfig;
    private final OrganizationDAO odao;
    private final AccountDAO adao;
    private final GroupDAO gdao;

    /**
     * Set by connect and closed in the finally block of syncAllOrganizations, so it is closed even
     * when the search throws after the context was created.
     */
    private DirContext ctx;

    public LDAPOrganizationSynchronizer(Controller controller,
        LDAPConfiguration ldapConfig)
    {
        super(controller);
        this.ldapConfig = ldapConfig;
        this.odao = DAOProvider.getInstance(getController())
            .getOrganizationDAO();
        this.adao = DAOProvider.getInstance(getController()).getAccountDAO();
        this.gdao = DAOProvider.getInstance(getController()).getGroupDAO();
    }

    /**
     * Trys to find the organization for an account and assign it. It will shorten the
     * DN by its leading component until an organization is found.
     * 
     * @param account
     * @return true if the assigned organization changed
     */
    public boolean syncOrgOfAccount(Account account) {
        // A null or blank DN returns false and leaves the account unchanged.
        if (StringUtils.isBlank(account.getLdapDN())) {
            logInfo("Not importing organization for " + account
                + ". No LDAP DN found for this account.");
            return false;
        }
        String dn = account.getLdapDN();
        // Each pass drops the leading component; for "cn=joe,ou=sales,o=acme" it tries the full
        // DN, then "ou=sales,o=acme", then "o=acme", and stops at the first DN with an
        // organization.
        do {
            Organization organization = odao.findByLDAPDN(dn);
            if (organization != null) {
                // Util.equals handles a null OID on the account. The new OID is only set in
                // memory; nothing here stores the account, so the caller must persist it.
                boolean changed = !Util.equals(account.getOrganizationOID(),
                    organization.getOID());
                if (changed) {
                    logInfo(account + ": Assigned to " + organization);
                    account.setOrganizationOID(organization.getOID());
                }
                return changed;
            }

            // No comma left means the last component was already tried without a match.
            int i = dn.indexOf(',');
            if (i < 0) {
                return false;
            }
            dn = dn.substring(i + 1);
        } while (StringUtils.isNotBlank(dn));

        return false;
    }

    /**
     * Synchronizes ALL organizations with the ldap server.
     * 
     * 
     * Only ever ONE sync runs at a time.
     * 
     * @return the number of organizations or -1 if an error occured or if another
     *         sync is running
     */
    public int syncAllOrganizations() {
        // Atomically claims the flag; only the caller that flips it from false to true proceeds.
        if (!syncing.compareAndSet(false, true)) {
            return -1;
        }
        // Cleared first so the finally block never closes a context left over from an earlier call
        // on this instance.
        ctx = null;
        try {
            // Requests only the name attributes that matchesOrgCriteria and parseName read, across
            // four directory object classes.
            NamingEnumeration<SearchResult> results = connect(
                ldapConfig.getSearchBase(),
                "(|(objectClass=organization)(objectClass=organizationalUnit)"
                    + "(objectClass=dcObject)(objectClass=domain))", "name",
                "distinguishedName", "dn");
            List<Organization> foundOrgs = filterOrgs(results);
            // Filtering happens before storing, so organizations without any account under their
            // DN are neither stored nor counted.
            foundOrgs = removeOrgsWithoutAccounts(foundOrgs);

            // Stored before the association steps, which copy each organization's OID onto groups
            // and accounts.
            for (Organization org : foundOrgs) {
                odao.store(org);
            }
            associateOrgsWithGroups(foundOrgs);
            associateOrgsWithAccounts(foundOrgs);

            logInfo("Synced " + foundOrgs.size()
                + " Organizations from " + ldapConfig.getServerURL() + ": "
                + foundOrgs);

            return foundOrgs.size();
        } catch (NamingException ne) {
            logWarning("Problem while importing organizations. " + ne);
            return -1;
        } finally {
            // Reset in finally so a failed or thrown sync does not block later ones; errors while
            // closing the context are ignored.
            syncing.set(false);
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                }
            }
        }
    }

    /**
     * Exclude all organizations that do not have any account with a matching
     * LDAP DN suffix
     * 
     * @param foundOrgs
     * @return the organizations with at least one matching account
     */
    private List<Organization> removeOrgsWithoutAccounts(
        List<Organization> foundOrgs)
    {
        // Keeps the search order of the organizations that pass.
        List<Organization> cleaned = new ArrayList<Organization>(
            foundOrgs.size());
        for (Organization org : foundOrgs) {
            // An organization is kept only when the account count for its DN suffix is above zero.
            if (adao.countAccountsByLDAPDNSuffix(org.getLdapDN()) > 0) {
                cleaned.add(org);
            }
        }
        return cleaned;
    }

    /**
     * Associates/updates assgined organization for accounts.
     * 
     * @param foundOrgs
     */
    private void associateOrgsWithAccounts(List<Organization> foundOrgs) {
        for (Organization org : foundOrgs) {
            // Search for accounts with filter orgDN;
            List<Account> accounts = adao.findByLDAPDNSuffix(org.getLdapDN());

            // Only accounts whose OID actually changes are collected, and store is called once per
            // organization, possibly with an empty array.
            List<Account> accountsToStore = new LinkedList<Account>();
            for (Account account : accounts) {
                if (Util
                    .equals(account.getOrganizationOID(), org.getOID()))
                {
                    continue;
                }
                account.setOrganizationOID(org.getOID());
                accountsToStore.add(account);
            }
            adao.store(accountsToStore.toArray(new Account[0]));
        }
    }

    /**
     * Associates/updates organization of groups
     * 
     * @param foundOrgs
     */
    private void associateOrgsWithGroups(List<Organization> foundOrgs) {
        for (Organization org : foundOrgs) {
            // Search for groups with filter orgDN;
            List<Group> groups = gdao.findByLdapDNSuffix(org.getLdapDN());

            // Unlike accounts, groups are stored one at a time, and only when their OID differs.
            for (Group group : groups) {
                if (Util
                    .equals(group.getOrganizationOID(), org.getOID()))
                {
                    continue;
                }
                group.setOrganizationOID(org.getOID());
                gdao.store(group);
            }
        }
    }

    private List<Organization> filterOrgs(
        NamingEnumeration<SearchResult> results) throws NamingException
    {
        List<Organization> orgs = new ArrayList<Organization>();

        // hasMore sits outside the try, so a failure there leaves the method and ends the whole
        // sync with -1, while a failing next or entry is logged and skipped.
        while (results.hasMore()) {
            try {
                SearchResult result = results.next();
                Organization org = matchesOrgCriteria(result);
                if (org == null) {
                    logFine("Not importing Node "
                        + result.getNameInNamespace() + ". Does not match criteria.");
                    continue;
                }
                orgs.add(org);
            } catch (NamingException ne) {
                logWarning("Could not read single entry for Organization. "
                    + ne);
            }
        }
        return orgs;
    }

    /**
     * Returns null to reject an entry; otherwise returns an existing or a new, not yet stored,
     * Organization.
     */
    private Organization matchesOrgCriteria(SearchResult result) {
        Attributes attrs = result.getAttributes();
        if (attrs == null) {
            logWarning("Could not access attributes");
            return null;
        }
        try {
            String distinguishedName = null;
            // Active Directory
            Attribute dn = attrs.get("distinguishedName");
            if (dn != null) {
                distinguishedName = (String) dn.get();
            }

            // Novell etc.
            if (distinguishedName == null) {
                dn = attrs.get("dn");
                if (dn != null) {
                    distinguishedName = (String) dn.get();
                }
            }
            if (distinguishedName == null) {
                distinguishedName = result.getNameInNamespace();
            }
            // Lowercased and trimmed, so the DN stored and looked up is always in lower case.
            distinguishedName = distinguishedName.toLowerCase().trim();
            if (distinguishedName == null) {
                logWarning("Could not access attributes distinguishedName");
                return null;
            }

            // Check if node has configured depth.
            int depth = StringUtils.countChar(distinguishedName, ',');
            if (depth != ldapConfig.getOrgDepth()) {
                logInfo(distinguishedName + " has depth " + depth + " and not the right depth of " + ldapConfig.getOrgDepth());
                return null;
            }

            // Check if RDN is organization or organizational unit RDN
            String[] components = distinguishedName.split(",");
            String component = components[0];
            boolean isOrgAttr = false;
            for (LDAPAttributes attr : LDAPAttributes.values()) {
                if (component.trim().toLowerCase()
                    .startsWith(attr.getAbbreviation()))
                {
                    isOrgAttr = true;
                    break;
                }
            }
            if (!isOrgAttr) {
                logFine("Entry " + distinguishedName + " is not the right attribute.");
                return null;
            }

            // Ok so far. Now check if we need to update existing or create new
            // organization.
            Organization org = odao.findByLDAPDN(distinguishedName);
            if (org == null) {
                org = new Organization();
                org.setLdapDN(distinguishedName);
                org.setUnlimitedUsers();
                org.getOSSubscription().setStorageSizeUnlimited();
                org.setName(parseName(attrs, distinguishedName));
                org.addNotesWithDate("Imported from LDAP (" + distinguishedName
                    + ")");
            }

            return org;
        } catch (NamingException ne) {
            logWarning("Could not access attribute distinguishedName/name. "
                + ne);
            return null;
        }
    }

    private String parseName(Attributes attrs, String dn)
        throws NamingException
    {
        // Falls back to the lowercased DN when the entry has no "name" attribute.
        Attribute nameAttr = attrs.get("name");
        if (nameAttr == null) {
            return dn;
        }
        return (String) nameAttr.get();
    }

    // Basic LDAP functions ***************************************************

    private NamingEnumeration<SearchResult> connect(String searchBase,
        String filterExp, String... attributes) throws NamingException
    {
        // Guards against an explicit null varargs array being passed to setReturningAttributes.
        if (attributes == null) {
            attributes = new String[0];
        }
        Hashtable<String, String> env = createEnv();

        // Kept in the field rather than a local so syncAllOrganizations can close it.
        ctx = new InitialDirContext(env);

        SearchControls ctls = new SearchControls();
        ctls.setReturningObjFlag(true);
        // Subtree scope searches the search base and every entry below it.
        ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        ctls.setReturningAttributes(attributes);
        return ctx.search(searchBase, filterExp, ctls);
    }

    private Hashtable<String, String> createEnv() {
        Hashtable<String, String> env = new Hashtable<String, String>(5);
        env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.sun.jndi.ldap.LdapCtxFactory");
        String url = ldapConfig.getServerURL();
        if (!url.startsWith("ldap://") && !url.startsWith("ldaps://")) {
            url = "ldaps://" + url;
        }
        env.put(Context.PROVIDER_URL, url);
        // Without a search username no authentication or referral settings are added, so JNDI
        // binds anonymously; with one, a simple bind uses the password read back through
        // LoginUtil.
        if (StringUtils.isNotBlank(ldapConfig.getSearchUsername())) {
            env.put(Context.REFERRAL, "follow");
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, ldapConfig.getSearchUsername());
            env.put(Context.SECURITY_CREDENTIALS,
                Util.toString(LoginUtil.deobfuscate(ldapConfig
                    .getPasswordObf())));
        }
        return env;
    }

}
