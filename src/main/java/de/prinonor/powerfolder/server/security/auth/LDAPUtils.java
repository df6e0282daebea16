/*
 * Static helpers that open JNDI LDAP connections and run subtree searches to resolve distinguished
 * names, read attributes, check whether an account is disabled, count matching entries and find an
 * Active Directory primary group. Every search method gets its context from getDirContext or
 * getLdapContext, both filled by buildEnv, and closes it in a finally block, so each call uses its
 * own connection. getPrimaryGroupName reads two attributes of the account's own entry with
 * getAttributeValue, turns the binary SID into text with convertHexSidToSDDL and
 * convertUserToPrimaryGroupSid, then searches for the group with that SID. getDistinguishedName
 * and getAttributeValue expect a single entry and throw IllegalStateException when a second one
 * comes back.
 */
package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

/**
 * Holds only static methods; the private constructor below keeps it from being instantiated.
 */
public final class LDAPUtils {

    /**
     * Value for Context.SECURITY_AUTHENTICATION, which buildEnv sets only when both a search
     * username and a search password are non-blank.
     */
    static final String SIMPLE_AUTH = "simple";

    /**
     * Returned by getPrimaryGroupName without any group search when the account's primaryGroupID
     * is "513".
     */
    public static final String DOMAIN_USERS = "Domain Users";

    private LDAPUtils() {
    }

    /**
     * Escapes the special characters of an LDAP search filter value (RFC 4515).
     */
    public static String escapeFilterValue(String value) {
        // Each special character becomes a backslash plus its two-digit hex code and every other
        // character is copied, so "a*(b)" becomes "a\2a\28b\29".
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
     * True only when LDAP1 appears in the authentication order that AuthenticatorChain reads from
     * the controller.
     */
    public static boolean isEnabled(Controller controller) {
        return AuthenticatorChain.isInAuthOrder(controller,
            AuthenticatorChain.AuthenticationMethods.LDAP1);
    }

    /**
     * Binds with the configured search account, searches the subtree below the search base and
     * returns the single matching DN in lower case. It returns null when nothing matches and
     * throws IllegalStateException when more than one entry matches. Callers that compare against
     * the result must lower-case their side too.
     */
    public static String getDistinguishedName(LDAPConfiguration config,
        String filterExpression) throws NamingException,
        IllegalStateException
    {
        String dn;
        DirContext ctx = null;
        try {
            ctx = getDirContext(config.getServerURL(),
                config.getSearchUsername(),
                Util.toString(LoginUtil.deobfuscate(config.getPasswordObf())));

            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // Only the distinguishedName attribute is requested, so the result stays small and the
            // Active Directory branch below can read it.
            ctls.setReturningAttributes(new String[]{"distinguishedName"});

            NamingEnumeration<SearchResult> answer = ctx.search(
                config.getSearchBase(), filterExpression, ctls);

            // The early return skips the assignment of dn; the finally block still closes the
            // context.
            if (!answer.hasMoreElements()) {
                return null;
            }
            SearchResult sr = answer.next();

            Attributes attrs = sr.getAttributes();

            // Getting distinguishedName may be more reliable than getting name.

            Attribute dnAttr = attrs.get("distinguishedName");
            if (dnAttr != null) {
                // distinguishedName attribute available (ActiveDirectory)
                dn = (String) dnAttr.get();
            } else {
                // distinguishedName attribute not available, (OpenLDAP)
                dn = sr.getName() + ',' + config.getSearchBase();
            }
            // The second-entry check runs after the first entry is read, so a match is only
            // accepted when it is unique; the message names the filter, server and base to help
            // narrow the expression.
            if (answer.hasMoreElements()) {
                throw new IllegalStateException(
                    "Found multiple distinguished names for '" + filterExpression
                        + "' @ '" + config.getServerURL() + "', search base '"
                        + config.getSearchBase() + "'.");
            }

        } finally {
            // Close errors are swallowed so they cannot replace the result or an exception already
            // thrown from the try block.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }
        return dn.toLowerCase();
    }

    /**
     * @param config
     * @param distinguishedName
     *            the distinguished name.
     * @return if the account is not disabled in LDAP.
     * @throws NamingException
     */
    public static boolean isAccountEnabled(LDAPConfiguration config,
        String distinguishedName) throws NamingException
    {
        // A blank DN is rejected before any connection is opened, because it would be used as the
        // search base below.
        Reject.ifBlank(distinguishedName, "distinguishedName");
        DirContext ctx = null;
        NamingEnumeration<SearchResult> answer = null;
        try {
            ctx = getDirContext(config.getServerURL(),
                config.getSearchUsername(),
                Util.toString(LoginUtil.deobfuscate(config.getPasswordObf())));

            // The import filter from getFilter is applied with the user's DN as the base, so the
            // account is only found if it still matches the import criteria; otherwise the warning
            // below is logged.
            String filter = getFilter(config);

            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(new String[]{"userAccountControl"});

            // Subtree scope with the DN as base also covers the entry itself, so the first result
            // is normally the account.
            answer = ctx.search(
                distinguishedName, filter, ctls);

            if (!answer.hasMore()) {
                Logger.getLogger(LDAPUtils.class.getName()).warning(
                    distinguishedName + ": "
                        + "Unable to retrieve if account is enabled in LDAP. "
                        + "Please check import match criteria.");
                // An account that cannot be found counts as disabled.
                return false;
            }

            SearchResult result = answer.next();
            Attributes attrs = result.getAttributes();

            Attribute accountControl = attrs.get("userAccountControl");
            // An entry without userAccountControl, as on directories that lack this attribute, is
            // treated as enabled.
            if (accountControl == null) {
                return true;
            }
            String accountControlString = (String) accountControl.get();
            try {
                int accountControlInt = Integer.parseInt(accountControlString);
                // A set bit of value 2 marks the account as disabled: 514 (512 + 2) gives false,
                // 512 gives true.
                if ((accountControlInt & 2) == 2) {
                    return false;
                }
                return true;
            } catch (NumberFormatException nfe) {
                // Ignore.
            }
            // Reached only when the attribute is not a number, so an unreadable value counts as
            // disabled.
            return false;
        } finally {
            // The result enumeration is closed before the context it came from; both closes ignore
            // their own errors.
            if (answer != null) {
                try {
                    answer.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Returns the configured import expression when it is non-blank; otherwise it picks a default
     * person filter that, for Active Directory, also excludes computer objects.
     */
    public static String getFilter(LDAPConfiguration config) {
        String filter = config.getImportExpression();
        if (StringUtils.isBlank(filter)) {
            if (config.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY) {
                // Filter out computer rows.
                filter = "(&(objectClass=person)(!(objectClass=computer)))";
            } else {
                filter = "(objectClass=person)";
            }
        }
        return filter;
    }

    /**
     * Returns the first value of attributeName on the single entry matching the filter, or null
     * when no entry matches or that entry lacks the attribute. IllegalStateException is raised
     * only when the first entry has the attribute and a second entry follows; a null return skips
     * that check.
     */
    public static Object getAttributeValue(String ldapServerURL,
        String searchUsername, String searchPassword, String ldapSearchBase,
        String filterExpression, String attributeName) throws NamingException,
        IllegalStateException
    {
        Reject.ifBlank(attributeName, "Attribute");

        DirContext ctx = null;
        try {
            ctx = getDirContext(ldapServerURL, searchUsername, searchPassword);

            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(new String[]{attributeName});

            // Tells the LDAP provider to return objectSid as a byte array instead of a String;
            // getPrimaryGroupName relies on this when it casts the value to byte[].
            ctx.addToEnvironment("java.naming.ldap.attributes.binary",
                "objectSid");

            NamingEnumeration<SearchResult> answer = ctx.search(ldapSearchBase,
                filterExpression, ctls);

            if (!answer.hasMoreElements()) {
                return null;
            }

            SearchResult sr = answer.next();
            Attribute attr = sr.getAttributes().get(attributeName);
            if (attr == null || attr.size() == 0) {
                return null;
            }

            // Only the first value is taken; a multi-valued attribute loses the rest here, unlike
            // getAllAttributeValues.
            Object obj = attr.get();
            if (answer.hasMoreElements()) {
                throw new IllegalStateException(
                    "Found multiple entries for '" + filterExpression
                        + "' @ '" + ldapServerURL + "', search base '"
                        + ldapSearchBase + "'.");
            }

            return obj;

        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }

    }

    /**
     * Collects every value of attributeName, but only from the first matching entry; other matches
     * are not read and cause no error.
     */
    public static Collection<String> getAllAttributeValues(
        String ldapServerURL, String searchUsername, String searchPassword,
        String ldapSearchBase, String filterExpression, String attributeName)
        throws NamingException
    {
        Reject.ifBlank(attributeName, "Attribute is blank");

        DirContext ctx = null;
        NamingEnumeration<SearchResult> answer = null;
        Collection<String> result = new ArrayList<String>();
        try {
            ctx = getDirContext(ldapServerURL, searchUsername, searchPassword);

            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(new String[]{attributeName});

            answer = ctx.search(ldapSearchBase,
                filterExpression, ctls);

            if (!answer.hasMore()) {
                // No match yields an empty collection, never null.
                return result;
            }

            SearchResult sr = answer.next();
            Attribute attr = sr.getAttributes().get(attributeName);
            // A missing attribute also leaves the collection empty.
            if (attr != null) {
                NamingEnumeration<String> values = (NamingEnumeration<String>) attr
                    .getAll();
                while (values.hasMore()) {
                    String value = values.next();
                    result.add(value);
                }
            }

            return result;

        } finally {
            if (answer != null) {
                try {
                    answer.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }

    }

    /**
     * Counts the number of returned elements with the given search settings.
     * 
     * @param ldapServerURL
     * @param searchUsername
     * @param searchPasswordObf
     * @param ldapSearchBase
     * @param filterExpression
     * @return the number of returned elements.
     */
    public static int countElements(String ldapServerURL,
        String searchUsername, String searchPasswordObf, String ldapSearchBase,
        String filterExpression) throws IOException
    {
        LdapContext ctx = null;
        int result = 0;
        try {
            ctx = getLdapContext(ldapServerURL, searchUsername,
                Util.toString(LoginUtil.deobfuscate(searchPasswordObf)));

            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // The attributes only keep each result small; entries are counted, not read.
            ctls.setReturningAttributes(new String[]{"distinguishedName", "dn"});

            byte[] cookie;
            // Pages of 1000 entries are requested, with the control marked critical so the server
            // must honour paging or fail the search.
            ctx.setRequestControls(new Control[]{new PagedResultsControl(1000,
                true)});

            // Each pass runs the same search with the latest cookie: 2500 matches come back as
            // 1000, 1000 and 500, and the empty cookie after the third page ends the loop with
            // result 2500.
            do {
                NamingEnumeration<SearchResult> answer = ctx.search(
                    ldapSearchBase, filterExpression, ctls);

                while (answer.hasMoreElements()) {
                    result++;
                    answer.nextElement();
                }

                // The response cookie must be fed into the next request control; reusing the first
                // control would fetch the first page again.
                cookie = parseControls(ctx.getResponseControls());
                ctx.setRequestControls(new Control[]{new PagedResultsControl(
                    1000, cookie, true)});
            } while (cookie != null && cookie.length != 0);

        } catch (NamingException ne) {
            Logger.getLogger(LDAPUtils.class.getName()).fine(
                "Could not count accounts. " + ne);
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }

        return result;
    }

    /**
     * Returns the cookie of the last PagedResultsResponseControl found, or null when there are no
     * response controls or none of that type; a null stops the paging loop.
     */
    private static byte[] parseControls(Control[] responseControls) {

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
     * Tests the connection by searching for a known search string
     *
     * @throws NamingException
     *             If the connection could not be established.
     * @throws IllegalArgumentException
     *             If the connection result is null.
     */
    public static void testConnection(String ldapServerURL,
        String ldapSearchBase, String filterExpression, String searchUsername,
        String searchPassword) throws NamingException
    {
        DirContext ctx = null;
        try {
            // Success means only that the bind and the search did not throw. The answer is closed
            // unread, so a filter that matches nothing still passes.
            ctx = getDirContext(ldapServerURL, searchUsername, searchPassword);
            SearchControls ctls = new SearchControls();
            ctls.setReturningObjFlag(true);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            ctls.setReturningAttributes(new String[]{"dn"});

            NamingEnumeration<SearchResult> answer = ctx.search(ldapSearchBase,
                filterExpression, ctls);

            if (answer == null) {
                throw new IllegalArgumentException("Unable to connect");
            }
            answer.close();

        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // Ignore
                }
            }
        }

    }

    /**
     * A blank URL is rejected before the environment is built; each call creates a fresh context
     * from buildEnv, so callers own it and must close it.
     */
    public static DirContext getDirContext(String ldapServerURL,
        String searchUsername, String searchPassword) throws NamingException
    {
        Reject.ifBlank(ldapServerURL, "LDAP Server url blank");

        Hashtable<Object, Object> env = buildEnv(ldapServerURL, searchUsername,
            searchPassword);
        return new InitialDirContext(env);
    }

    /**
     * Same environment as getDirContext, but the LdapContext result accepts request controls such
     * as the paging control in countElements; no connection controls are passed.
     */
    public static LdapContext getLdapContext(String ldapServerURL,
        String searchUsername, String searchPassword) throws NamingException
    {
        Reject.ifBlank(ldapServerURL, "LDAP Server URL blank");

        Hashtable<Object, Object> env = buildEnv(ldapServerURL, searchUsername,
            searchPassword);
        return new InitialLdapContext(env, null);
    }

    public static Hashtable<Object, Object> buildEnv(String ldapServerURL,
        String searchUsername, String searchPassword)
    {
        Hashtable<Object, Object> env = new Hashtable<Object, Object>();

        env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.sun.jndi.ldap.LdapCtxFactory");
        if (ldapServerURL.startsWith("ldap://")
            || ldapServerURL.startsWith("ldaps://"))
        {
            env.put(Context.PROVIDER_URL, ldapServerURL);
        } else {
            env.put(Context.PROVIDER_URL, "ldaps://" + ldapServerURL);
        }

        // Authenticate, if provided.
        if (StringUtils.isNotBlank(searchUsername)
            && StringUtils.isNotBlank(searchPassword))
        {
            env.put(Context.SECURITY_AUTHENTICATION, SIMPLE_AUTH);
            env.put(Context.SECURITY_PRINCIPAL, searchUsername);
            env.put(Context.SECURITY_CREDENTIALS, searchPassword);
        }

        // Set Java system properties
        env.putAll(System.getProperties());

        return env;
    }

    /**
     * Drops the part after the last dash (the user's relative id) and appends primaryGroupID, e.g.
     * "S-1-5-21-10-20-30-1105" with "1200" gives "S-1-5-21-10-20-30-1200". A SID with no dash
     * makes substring throw StringIndexOutOfBoundsException.
     */
    public static String convertUserToPrimaryGroupSid(
        String userObjectSidSDDL, String primaryGroupID)
    {
        int lastDash = userObjectSidSDDL.lastIndexOf('-');
        String domainRID = userObjectSidSDDL.substring(0, lastDash);

        return domainRID + '-' + primaryGroupID;
    }

    /**
     * Converts a binary objectSid to its SDDL string form.
     */
    public static String convertHexSidToSDDL(byte[] objectSid) {

        // Byte 0 is the revision, byte 1 the subauthority count, bytes 2 to 7 the big-endian
        // authority, then four little-endian bytes per subauthority from byte 8 on.
        StringBuilder strSID = new StringBuilder("S-");

        // Revision
        strSID.append(objectSid[0]).append('-');

        // Authority
        StringBuilder tmpBuff = new StringBuilder();
        // Bytes 0,0,0,0,0,5 give the hex digits "000005", parsed below as 5, so the SID starts
        // with "S-1-5".
        for (int t = 2; t <= 7; t++) {
            String hexString = Integer.toHexString(objectSid[t] & 0xFF);
            tmpBuff.append(hexString);
        }

        strSID.append(Long.parseLong(tmpBuff.toString(), 16));

        // Count of subauthorities
        int count = objectSid[1];

        // Subauthorities
        for (int i = 0; i < count; i++) {
            // Subauthority i starts at byte 8 + 4 * i; the count comes from byte 1 read above.
            int currSubAuthOffset = i * 4;
            tmpBuff.setLength(0);
            // The four bytes are printed in reverse order to undo little-endian storage: bytes
            // 0x15,0,0,0 give "00000015", parsed below as 21.
            tmpBuff.append(String.format("%02X%02X%02X%02X",
                objectSid[11 + currSubAuthOffset] & 0xFF,
                objectSid[10 + currSubAuthOffset] & 0xFF,
                objectSid[9 + currSubAuthOffset] & 0xFF,
                objectSid[8 + currSubAuthOffset] & 0xFF));

            strSID.append('-').append(Long.parseLong(tmpBuff.toString(), 16));
        }

        return strSID.toString();
    }

    /**
     * Primary group query for account.
     *
     * @param ldapConfig
     * @param account
     */
    public static String getPrimaryGroupName(LDAPConfiguration ldapConfig,
        Account account)
    {

        // Reads objectSid and primaryGroupID from the account's own entry, rebuilds the group SID
        // and returns the DN of the group whose objectSid matches within the configured groups
        // expression. Every failure path returns null.
        try {
            String ldapServerURL = ldapConfig.getServerURL();
            String searchUsername = ldapConfig.getSearchUsername();
            String searchPassword = Util.toString(LoginUtil
                .deobfuscate(ldapConfig.getPasswordObf()));
            String searchBase = ldapConfig.getSearchBase();
            String searchGroupsExpression = ldapConfig.getGroupsExpression();

            // The account's DN serves as the search base, so only that entry and anything below it
            // can match; each of these two lookups opens its own connection.
            byte[] primaryGroupSid = (byte[]) getAttributeValue(ldapServerURL,
                searchUsername, searchPassword, account.getLdapDN(),
                "(objectClass=person)", "objectSid");
            String primaryGroupId = (String) getAttributeValue(ldapServerURL,
                searchUsername, searchPassword, account.getLdapDN(),
                "(objectClass=person)", "primaryGroupID");

            // Either attribute missing is enough to skip the group import.
            if (primaryGroupSid == null || primaryGroupId == null) {
                Logger.getLogger(LDAPUtils.class.getName()).fine(
                    account + ": The attribute 'objectSid' "
                        + "could not be found. Primary group will not be imported.");
                return null;
            }

            if (primaryGroupId.equals("513")) {
                return DOMAIN_USERS;
            }

            String userObjectSidSDDL = LDAPUtils
                .convertHexSidToSDDL(primaryGroupSid);
            String groupObjectSid = LDAPUtils.convertUserToPrimaryGroupSid(
                userObjectSidSDDL, primaryGroupId);
            // With groups expression "(objectClass=group)" and SID "S-1-5-21-10-20-30-1200" this
            // gives "(&(objectClass=group)(objectSid=S-1-5-21-10-20-30-1200))".
            String groupFilter = "(&" + searchGroupsExpression + "(objectSid="
                + groupObjectSid + "))";

            String primaryGroup = (String) getAttributeValue(ldapServerURL,
                searchUsername, searchPassword, searchBase, groupFilter,
                "distinguishedName");
            // A group that is not found falls through to the final null without a log entry.
            if (primaryGroup != null) {
                return primaryGroup;
            }

        } catch (IllegalStateException | NamingException e) {
            // Only IllegalStateException from a non-unique match and NamingException from the
            // directory are caught; both log a warning and yield null.
            Logger.getLogger(LDAPUtils.class.getName()).warning(
                account + ": Failed to import primary group: " + e);
        }
        return null;
    }

}
