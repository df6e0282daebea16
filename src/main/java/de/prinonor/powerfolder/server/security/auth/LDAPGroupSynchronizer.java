/*
 * Copies groups from an LDAP directory into the group store and keeps account memberships in step,
 * either for every group under a search base or for the groups of one account. Most lookups go
 * through connect, which stores its directory context in the shared ctx field so that the caller's
 * finally block can close it. A nested call overwrites that field, so ctx only refers to the most
 * recent connection. syncAllGroups imports each group found and then deletes stored groups that
 * the search no longer returns. syncGroupsOfAccount reads one account's member-of values, imports
 * unknown groups on demand and detaches groups that are no longer listed.
 */
package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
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
 * Synchronizes LDAP groups with PowerFolder groups.
 *
 */
public class LDAPGroupSynchronizer extends PFComponent {

    private final GroupDAO gdao;
    private final AccountDAO adao;
    private final LDAPConfiguration ldapConfig;

    /**
     * Guards syncAllGroups so that only one full run happens at a time. Overlapping callers return
     * at once instead of waiting.
     */
    private AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * Set by the most recent connect call. The method that called connect owns this context and
     * closes it in its finally block.
     */
    private DirContext ctx;

    public LDAPGroupSynchronizer(Controller controller,
        LDAPConfiguration ldapConfig)
    {
        super(controller);
        this.ldapConfig = ldapConfig;
        this.gdao = DAOProvider.getInstance(controller).getGroupDAO();
        this.adao = DAOProvider.getInstance(controller).getAccountDAO();
    }

    /**
     * Synchronize groups for all users of all groups
     *
     */
    public void syncAllGroups(String groupSearchBase, String groupFilterExp,
        String memberAttribute)
    {
        // Only the caller that flips the flag from false to true proceeds. Any concurrent caller
        // returns without synchronizing anything.
        if (!scheduled.compareAndSet(false, true)) {
            return;
        }
        // Cleared first so that the finally block never closes a context left over from an earlier
        // call when connect fails before it assigns a new one.
        ctx = null;

        try {
            // The member attribute is requested along with the names so that importGroup can read
            // each group's member DNs from the same result.
            NamingEnumeration<SearchResult> answer = connect(groupSearchBase,
                groupFilterExp, "distinguishedName", "dn", "name",
                memberAttribute);

            List<String> importedGroups = importGroup(answer, groupFilterExp,
                memberAttribute);
            // Only reached when the search and every page of results succeeded. A NamingException
            // skips this step, so a failed search never deletes stored groups.
            removeDeletedGroups(importedGroups, groupSearchBase);
        } catch (NamingException ne) {
            logInfo("Could not synchronize groups from LDAP. " + ne);
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
            // Reset even after a failure, so later runs are not blocked forever.
            scheduled.set(false);
        }
    }

    /**
     * Synchronizes groups that a user is member of
     *
     * @param account
     *            the account of the user
     * @return the number of groups the account was added to
     */
    public long syncGroupsOfAccount(Account account, String groupBase,
        String memberOfAttribute, String groupFilter)
    {
        long result = 0;

        // Without a stored DN there is no search base for the lookup below, so the method returns
        // 0.
        if (StringUtils.isBlank(account.getLdapDN())) {
            logInfo("Not importing groups for " + account.getUsername()
                + ". No LDAP DN found for this account.");
            return result;
        }

        ctx = null;
        Attributes attrs;
        try {
            // usually this is only one
            NamingEnumeration<SearchResult> answer = connect(
                account.getLdapDN(), "(objectClass=person)",
                memberOfAttribute);
            // The search uses the account's DN as the base with subtree scope and returns only the
            // member-of attribute. Only the first result is read.
            if (!answer.hasMoreElements()) {

                logWarning("Could find user '"
                    + account.getLdapDN() + "' on server '"
                    + ldapConfig.getServerURL() + "'");
                return result;
            }

            SearchResult lookup = answer.next();
            attrs = lookup.getAttributes();
            if (attrs == null) {
                logWarning("Could not read attributes for '"
                    + account.getLdapDN() + "' from server '"
                    + ldapConfig.getServerURL() + "'");
                return result;
            }
        } catch (NamingException ne) {
            logWarning("Could not get the next element of the server response. "
                + ne);
            return result;
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }

        // Starts with every LDAP group the account has now and strikes off each group confirmed
        // below. Whatever remains is detached at the end. Example: the account has A, B and C and
        // the directory lists A and C, so only B is removed.
        List<Group> groupsToRemove = new ArrayList<Group>(
            account.getLdapGroups());

        // For Active Directory the primary group is looked up separately through LDAPUtils. Result
        // is set to 1 rather than incremented because it is still 0 at this point.
        if (ldapConfig.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY) {
            String primaryGroupName = LDAPUtils.getPrimaryGroupName(
                ldapConfig, account);
            if (primaryGroupName != null) {
                Group group = importPrimaryGroup(account, primaryGroupName);
                if (group != null) {
                    groupsToRemove.remove(group);
                    result = 1;
                    logFine("Imported primary group " + group.getLdapDN()
                        + " of user " + account.getLdapDN());
                }
            } else {
                logWarning("The attribute 'objectSid' could not be found for account "
                    + account + ". Primary group will not be imported.");
            }
        }

        try {
            // Attrs was read before the context was closed, so no open connection is needed here.
            // Each value is a DN, and isGroup opens its own connection for every value.
            Attribute attr = attrs.get(memberOfAttribute);
            if (attr != null) {
                for (int i = 0; i < attr.size(); i++) {
                    String memberDN = (String) attr.get(i);
                    if (isGroup(memberDN, groupFilter)) {
                        Group group = gdao.findByLdapDN(memberDN);
                        // Unknown groups are fetched and stored on demand. The group's own members
                        // are not imported here, because importGroup passes a null member
                        // attribute.
                        if (group == null) {
                            group = importGroup(memberDN, groupFilter);
                        }
                        if (group == null) {
                            logWarning("Could not import Group '" + memberDN
                                + "' for User '" + account.getLdapDN() + "'");
                        } else {
                            group
                                .setOrganizationOID(account.getOrganizationOID());
                            groupsToRemove.remove(group);
                            account.addGroup(group);
                            result++;
                        }
                    }
                }
            }

            // This also runs when the member-of attribute is absent. In that case the account
            // loses every LDAP group except a primary group imported above.
            account.removeGroup(groupsToRemove.toArray(new Group[0]));
            return result;

        } catch (NamingException ne) {
            logInfo("Could not retrieve destinguished name of member. " + ne);
            // A NamingException returns 0 and skips the removal step, even though groups already
            // added to the account in the loop stay added.
            return 0;
        }
    }

    private Group importPrimaryGroup(Account account, String primaryGroupName) {
        Reject.ifNull(primaryGroupName, "No primary group name");


        // The lower-cased, trimmed name serves as the stored key, while a new group keeps the
        // original spelling as its display name.
        Group group = gdao.findByLdapDN(primaryGroupName.toLowerCase().trim());
        if (group == null) {
            group = new Group(primaryGroupName);
            group.setLdapDN(primaryGroupName.toLowerCase().trim());
        }
        // The note is appended only when no note mentions "Imported from", so repeated syncs do
        // not stack duplicate notes.
        if (StringUtils.isBlank(group.getNotes())
            || !group.getNotes().contains("Imported from"))
        {
            group.addNotesWithDate("Imported from LDAP/Active Directory");
        }
        gdao.store(group);
        account.addGroup(group);
        return group;
    }

    /**
     * Imports a single group found by its DN and returns the stored Group. It returns null when
     * the search finds nothing, the key is blank or a NamingException occurs.
     */
    private Group importGroup(String dn, String groupFilter) {
        ctx = null;
        try {
            NamingEnumeration<SearchResult> answer = connect(dn, groupFilter,
                "distinguishedName", "name");
            if (!answer.hasMore()) {
                logFine("No group for '" + dn + "' found");
                return null;
            }
            String groupDN = importGroup(answer.next(), groupFilter, null);
            if (StringUtils.isNotBlank(groupDN)) {
                return gdao.findByLdapDN(groupDN);
            }
        } catch (NamingException ne) {
            logWarning("Could not synchronize group from LDAP. " + ne);
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }
        return null;
    }

    private String importGroup(SearchResult result, String groupFilterExp,
        String memberAttributeName) throws NamingException
    {
        String groupDN = result.getNameInNamespace();

        String groupSimpleName;
        if (result.getAttributes() != null
            && result.getAttributes().get("name") != null)
        {
            groupSimpleName = result.getAttributes().get("name").get(0)
                .toString();
        } else {
            // Falls back to the text between index 3 and the first comma, for example
            // "CN=Sales,OU=Groups" gives "Sales". A DN without a comma makes substring throw
            // StringIndexOutOfBoundsException.
            int nameDelimiter = groupDN.indexOf(",");
            // The 3 is needed for the distinguishedName prefix
            groupSimpleName = groupDN.substring(3, nameDelimiter);
        }

        // Special group on a SAMBA Domain, every user
        // automatically becomes member of that group
        if (groupDN.contains("Domain Users")) {
            // Every DN containing "Domain Users" collapses to the single key "domain users" after
            // lower-casing. As a result, all such groups map to one stored group.
            groupDN = "Domain Users";
        }

        // Keys are normalised to lower case and trimmed. removeDeletedGroups and findByLdapDN
        // compare against exactly this form.
        groupDN = groupDN.toLowerCase().trim();
        Group group = gdao.findByLdapDN(groupDN);
        if (group == null) {
            group = new Group(groupSimpleName);
        }

        group.setLdapDN(groupDN);

        if (memberAttributeName != null) {
            Attributes allAttributes = result.getAttributes();
            Attribute attribute = allAttributes.get(memberAttributeName);

            // A member is linked as an account only if it is neither a stored group nor matched by
            // the group filter. Nested groups are logged and not linked.
            for (int i = 0; attribute != null && i < attribute.size(); i++) {
                String accountDN = attribute.get(i).toString();
                // A group is not allowed to have child groups.
                // Groups of groups will be truncated and imported as single
                // groups, also the name of the child group will not be
                // imported
                if (gdao.findByLdapDN(accountDN) == null
                    && !isGroup(accountDN, groupFilterExp))
                {
                    addMemberToGroup(accountDN, group);
                } else {
                    logWarning("The group '"
                        + accountDN
                        + "' is member of another group '"
                        + groupDN
                        + "'. The group '"
                        + accountDN
                        + "' will be imported as a top level group.");
                }
            }
        }
        if (StringUtils.isBlank(group.getNotes())
            || !group.getNotes().contains("Imported from"))
        {
            group.addNotesWithDate("Imported from LDAP/Active Directory");
        }
        gdao.store(group);

        // Returns the normalised key, which syncAllGroups collects to decide later which stored
        // groups still exist.
        return groupDN;
    }

    private List<String> importGroup(NamingEnumeration<SearchResult> answer,
        String groupFilterExp, String memberAttribute) throws NamingException
    {
        List<String> importedGroups = new ArrayList<String>();
        while (answer.hasMore()) {
            try {
                String groupDN = importGroup(answer.next(), groupFilterExp,
                    memberAttribute);
                if (StringUtils.isNotBlank(groupDN)) {
                    importedGroups.add(groupDN);
                }
            } catch (RuntimeException re) {
                logWarning("Could not import a group. " + re);
            }
        }
        return importedGroups;

    }

    private void removeDeletedGroups(List<String> importedGroups,
        String groupSearchBase)
    {
        // Each stored LDAP group under the base whose key was not returned by this run is detached
        // from every member account, and each account is saved. The group is deleted afterwards.
        // Matching is an exact string comparison.
        for (Group group : gdao.getLdapGroups(groupSearchBase)) {
            if (!importedGroups.contains(group.getLdapDN())) {
                Collection<Account> groupMember = adao.findWithGroup(group);
                for (Account a : groupMember) {
                    a.removeGroup(group);
                    adao.store(a);
                }
                gdao.delete(group);
            }
        }
    }

    private Hashtable<String, String> createEnv() {
        // Configure the directory context environment
        Hashtable<String, String> env = new Hashtable(5);
        env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.sun.jndi.ldap.LdapCtxFactory");
        String url = ldapConfig.getServerURL();
        if (!url.startsWith("ldap")) {
            url = "ldaps://" + url;
        }
        env.put(Context.PROVIDER_URL, url);

        if (StringUtils.isNotBlank(ldapConfig.getSearchUsername())) {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            // The user principal ("admin")
            env.put(Context.SECURITY_PRINCIPAL, ldapConfig.getSearchUsername());
            // The password for the principal
            env.put(Context.SECURITY_CREDENTIALS,
                Util
                    .toString(LoginUtil.deobfuscate(ldapConfig.getPasswordObf())));
        }
        return env;
    }

    private NamingEnumeration<SearchResult> connect(String searchBase,
        String filterExp, String... attributes) throws NamingException
    {

        // An explicit null array becomes an empty one. Under JNDI rules an empty array returns no
        // attributes, whereas null would return all of them.
        if (attributes == null) {
            attributes = new String[0];
        }

        Hashtable<String, String> env = createEnv();
        ctx = new InitialDirContext(env);

        // Search for objects using the filter
        SearchControls ctls = new SearchControls();
        ctls.setReturningObjFlag(true);
        ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        ctls.setReturningAttributes(attributes);
        // A count limit of 0 means the server may return any number of entries.
        ctls.setCountLimit(0);
        // Makes JNDI return objectSid as a byte array instead of a string.
        ctx.addToEnvironment("java.naming.ldap.attributes.binary", "objectSid");

        return ctx.search(searchBase, filterExp, ctls);
    }

    private void addMemberToGroup(String accountDN, Group newGroup) {
        // Accounts not yet in the store are skipped rather than created, so a member only gets the
        // group after a later sync.
        Account a = adao.findByLDAPDN(accountDN);
        if (a == null) {
            logFine("Not adding " + accountDN + " to " + newGroup
                + ". Not known DB yet.");
            return;
        }
        logFine("User " + accountDN + " was added to " + newGroup);
        a.addGroup(newGroup);
        adao.store(a);
    }

    /**
     * True if searching under the DN with the filter finds any entry. It uses a local context so
     * that the shared ctx field is left untouched. Any NamingException, such as a DN that does not
     * exist, counts as not a group.
     */
    boolean isGroup(String dn, String groupFilterExp) {
        Hashtable<String, String> env = createEnv();
        DirContext ctx = null;
        try {
            ctx = new InitialDirContext(env);
            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(new String[]{"distinguishedName", "dn"});
            NamingEnumeration<SearchResult> answer = ctx.search(dn,
                groupFilterExp, ctls);
            return answer.hasMoreElements();
        } catch (NamingException ne) {
            logFine("Could not determine if '" + dn + "' is a group. " + ne);
            return false;
        } finally {
            try {
                if (ctx != null) {
                    ctx.close();
                }
            } catch (NamingException e) {
                // Ignore
            }
        }
    }
}
