/*
 * Holds the settings of one LDAP server and keeps them in step with a shared Properties config
 * under keys "ldap.<index>.<name>", where name comes from the ConfigurationEntryExtension
 * annotation on each field. The setters update the field and then call store, which looks up the
 * field by its Java name through reflection to build the key. populateFromJSON pushes a whole set
 * of values through that same path, and toJSONObject gives the reverse mapping without the
 * password fields. addConfigToProperties copies the set values into another Properties, and
 * removeLDAPFromConfig deletes them again by key prefix. populateLDAPType is the only method that
 * reaches the network: it connects with the stored URL and search account and records whether the
 * server is an Active Directory.
 */
package de.prinonor.powerfolder;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.json.JSONObject;

import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

/**
 * The settings of one LDAP server. Stored in the config under
 * {@code ldap.<index>.<extension>}, the extensions are the names of the
 * {@link ConfigurationEntryExtension} fields. The setters write through to the
 * config given at construction (none for a temporary configuration).
 */
public class LDAPConfiguration {

    private static final Logger LOG = Logger
        .getLogger(LDAPConfiguration.class.getName());

    /** Key prefix of all LDAP server entries. */
    public static final String PREFIX = "ldap";

    /**
     * Capability that only Active Directory announces in its root DSE
     * (LDAP_CAP_ACTIVE_DIRECTORY_OID).
     */
    private static final String AD_CAPABILITY_OID = "1.2.840.113556.1.4.800";

    /**
     * Result of populateLDAPType: ACTIVE_DIRECTORY when the root DSE lists the capability in
     * AD_CAPABILITY_OID, OTHER for a server that answers without it.
     */
    public enum LDAPType {
        ACTIVE_DIRECTORY, OTHER
    }

    /**
     * The config the setters write into, shared with the caller, so writes show up there at once.
     * Null turns store and removeLDAPFromConfig into no-ops, and values then live only in the
     * fields.
     */
    private final Properties properties;
    /**
     * Part of every config key. Changing it with setIndex sends later writes to the new keys but
     * leaves the old keys in place, so call removeLDAPFromConfig first if the old entries should
     * go.
     */
    private int index;
    /**
     * Null until populateLDAPType succeeds once. It carries no annotation, so it is never stored
     * in or copied to a config.
     */
    private LDAPType serverType;

    @ConfigurationEntryExtension(name = "ldap_url")
    private String serverURL;
    @ConfigurationEntryExtension(name = "searchbase")
    private String searchBase;
    @ConfigurationEntryExtension(name = "search_username")
    private String searchUsername;
    /** Plain text password of old configs, replaced by {@link #passwordObf} on start. */
    @ConfigurationEntryExtension(name = "search_password")
    private String password;
    @ConfigurationEntryExtension(name = "search_password_obf")
    private String passwordObf;
    @ConfigurationEntryExtension(name = "search_expression")
    private String searchExpression;
    @ConfigurationEntryExtension(name = "import_expression")
    private String importExpression;
    @ConfigurationEntryExtension(name = "groups_expression")
    private String groupsExpression;
    @ConfigurationEntryExtension(name = "groups_memberof")
    private String groupsMemberOf;
    @ConfigurationEntryExtension(name = "mapping_mail")
    private String mappingMail;
    @ConfigurationEntryExtension(name = "mapping_username")
    private String mappingUsername;
    @ConfigurationEntryExtension(name = "mapping_givenname")
    private String mappingGivenName;
    @ConfigurationEntryExtension(name = "mapping_commonname")
    private String mappingCommonName;
    @ConfigurationEntryExtension(name = "mapping_middlename")
    private String mappingMiddleName;
    @ConfigurationEntryExtension(name = "mapping_surname")
    private String mappingSurname;
    @ConfigurationEntryExtension(name = "mapping_displayname")
    private String mappingDisplayName;
    @ConfigurationEntryExtension(name = "mapping_telephone")
    private String mappingTelephone;
    @ConfigurationEntryExtension(name = "mapping_title")
    private String mappingTitle;
    @ConfigurationEntryExtension(name = "mapping_custom1")
    private String mappingCustom1;
    @ConfigurationEntryExtension(name = "mapping_custom2")
    private String mappingCustom2;
    @ConfigurationEntryExtension(name = "mapping_custom3")
    private String mappingCustom3;
    @ConfigurationEntryExtension(name = "mapping_expiration")
    private String mappingExpiration;
    @ConfigurationEntryExtension(name = "mapping_validfrom")
    private String mappingValidFrom;
    @ConfigurationEntryExtension(name = "mapping_quota")
    private String mappingQuota;
    /** Unit of the mapped quota value: KB, MB, GB or anything else for bytes. */
    @ConfigurationEntryExtension(name = "quota_unit")
    private String quotaUnit;
    /** Comma separated username suffixes (e.g. "@example.org") this server is asked for. */
    @ConfigurationEntryExtension(name = "username_suffixes")
    private String usernameSuffixes;
    /**
     * This and the wrapper fields below stay null until they are set or loaded; their getters map
     * null to 0 or false.
     */
    @ConfigurationEntryExtension(name = "orgs_depth")
    private Integer orgDepth;
    @ConfigurationEntryExtension(name = "match_email")
    private Boolean matchEmail;
    @ConfigurationEntryExtension(name = "sync_groups")
    private Boolean syncGroupsEnabled;
    /** Account synchronisation: 0 = off, above 0 = on. */
    @ConfigurationEntryExtension(name = "sync_type")
    private Integer syncType;
    /** Hours between two account synchronisations. */
    @ConfigurationEntryExtension(name = "sync_time")
    private Integer syncTime;

    /**
     * @param index
     *            the index in the config key {@code ldap.<index>.}
     * @param properties
     *            the config the values are written to, null for a temporary
     *            configuration.
     */
    public LDAPConfiguration(int index, Properties properties) {
        this.index = index;
        this.properties = properties;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the name of this server's entries in the config, e.g. "ldap.0".
     */
    public String getName() {
        return PREFIX + '.' + index;
    }

    private String getKeyPrefix() {
        // The trailing dot keeps index 1 from matching keys of index 10: prefix "ldap.1." matches
        // "ldap.1.ldap_url" but not "ldap.10.ldap_url".
        return PREFIX + '.' + index + '.';
    }

    /**
     * Writes the value under its key into the config, removes the key for null.
     */
    private void store(String fieldName, Object value) {
        if (properties == null) {
            return;
        }
        try {
            // fieldName is the Java field name, not the config name, and a name that matches no
            // field ends in the IllegalStateException below. Example: index 2 and "serverURL" give
            // the key "ldap.2.ldap_url".
            Field field = LDAPConfiguration.class.getDeclaredField(fieldName);
            String key = getKeyPrefix()
                + field.getAnnotation(ConfigurationEntryExtension.class).name();
            // Removing the key, instead of storing the text "null", means a later reload sees the
            // value as unset.
            if (value == null) {
                properties.remove(key);
            } else {
                // Numbers and booleans go through String.valueOf, e.g. orgDepth 3 is stored as "3"
                // and matchEmail as "true".
                properties.put(key, String.valueOf(value));
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes all entries of this server from the config.
     */
    public void removeLDAPFromConfig() {
        if (properties == null) {
            return;
        }
        String prefix = getKeyPrefix();
        // Removes through the key set view, which changes the backing Properties directly.
        properties.keySet()
            .removeIf(key -> String.valueOf(key).startsWith(prefix));
    }

    /**
     * Writes all set values of this server into the given properties (e.g. the
     * cluster config).
     */
    public void addConfigToProperties(Properties config) {
        // Only annotated fields carry config values, so LOG, properties, index and serverType are
        // skipped by the null check below.
        for (Field field : LDAPConfiguration.class.getDeclaredFields()) {
            ConfigurationEntryExtension cee = field
                .getAnnotation(ConfigurationEntryExtension.class);
            if (cee == null) {
                continue;
            }
            try {
                // Reading the private fields works without setAccessible because the calling class
                // is this class itself.
                Object value = field.get(this);
                // Unset values are left out, but keys already in the target config are not removed
                // for them.
                if (value != null) {
                    config.put(getKeyPrefix() + cee.name(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public JSONObject toJSONObject() {
        // Null strings become "" and unset numbers and flags become 0 and false, so every key is
        // always present. Neither password field is included. A round trip through
        // populateFromJSON therefore stores empty strings for values that were null.
        JSONObject json = new JSONObject();
        json.put("ldapindex", index);
        json.put("ldapServerURL", nonNull(serverURL));
        json.put("ldapSearchBase", nonNull(searchBase));
        json.put("ldapSearchUsername", nonNull(searchUsername));
        json.put("ldapSearchExpression", nonNull(searchExpression));
        json.put("ldapImportExpression", nonNull(importExpression));
        json.put("ldapGroupsExpression", nonNull(groupsExpression));
        json.put("ldapGroupsMemberOf", nonNull(groupsMemberOf));
        json.put("ldapMappingMail", nonNull(mappingMail));
        json.put("ldapMappingUsername", nonNull(mappingUsername));
        json.put("ldapMappingGivenName", nonNull(mappingGivenName));
        json.put("ldapMappingCommonName", nonNull(mappingCommonName));
        json.put("ldapMappingMiddleName", nonNull(mappingMiddleName));
        json.put("ldapMappingSurname", nonNull(mappingSurname));
        json.put("ldapMappingDisplayName", nonNull(mappingDisplayName));
        json.put("ldapMappingTelephone", nonNull(mappingTelephone));
        json.put("ldapMappingTitle", nonNull(mappingTitle));
        json.put("ldapMappingCustom1", nonNull(mappingCustom1));
        json.put("ldapMappingCustom2", nonNull(mappingCustom2));
        json.put("ldapMappingCustom3", nonNull(mappingCustom3));
        json.put("ldapMappingExpiration", nonNull(mappingExpiration));
        json.put("ldapMappingValidFrom", nonNull(mappingValidFrom));
        json.put("ldapMappingQuota", nonNull(mappingQuota));
        json.put("ldapQuotaUnit", nonNull(quotaUnit));
        json.put("ldapUsernameSuffixes", nonNull(usernameSuffixes));
        json.put("ldapSearchOrgsDepth", getOrgDepth());
        json.put("ldapMatchEmail", isMatchEmail());
        json.put("ldapSyncGroups", isSyncGroupsEnabled());
        json.put("ldapSyncType", getSyncType());
        json.put("ldapSyncTime", getSyncTime());
        return json;
    }

    /**
     * Sets the values of the JSON object (keys as in {@link #toJSONObject()})
     * and writes them into the config. A blank "ldapSearchPassword" keeps the
     * stored password.
     */
    public void populateFromJSON(JSONObject json) {
        // The default null applies only when a key is missing, and the setter then removes that
        // config key through store.
        setServerURL(json.optString("ldapServerURL", null));
        setSearchBase(json.optString("ldapSearchBase", null));
        setSearchUsername(json.optString("ldapSearchUsername", null));
        String plainPassword = json.optString("ldapSearchPassword", null);
        // Blank covers a missing key as well as empty or whitespace-only input.
        if (StringUtils.isNotBlank(plainPassword)) {
            setPasswordObf(LoginUtil.obfuscate(plainPassword.toCharArray()));
        } else {
            // Writes the current value back under its key, so the config keeps the stored password
            // although the JSON carried none.
            setPasswordObf(passwordObf);
        }
        setSearchExpression(json.optString("ldapSearchExpression", null));
        setImportExpression(json.optString("ldapImportExpression", null));
        setGroupsExpression(json.optString("ldapGroupsExpression", null));
        setGroupsMemberOf(json.optString("ldapGroupsMemberOf", null));
        setMappingMail(json.optString("ldapMappingMail", null));
        setMappingUsername(json.optString("ldapMappingUsername", null));
        setMappingGivenName(json.optString("ldapMappingGivenName", null));
        setMappingCommonName(json.optString("ldapMappingCommonName", null));
        setMappingMiddleName(json.optString("ldapMappingMiddleName", null));
        setMappingSurname(json.optString("ldapMappingSurname", null));
        setMappingDisplayName(json.optString("ldapMappingDisplayName", null));
        setMappingTelephone(json.optString("ldapMappingTelephone", null));
        setMappingTitle(json.optString("ldapMappingTitle", null));
        setMappingCustom1(json.optString("ldapMappingCustom1", null));
        setMappingCustom2(json.optString("ldapMappingCustom2", null));
        setMappingCustom3(json.optString("ldapMappingCustom3", null));
        setMappingExpiration(json.optString("ldapMappingExpiration", null));
        setMappingValidFrom(json.optString("ldapMappingValidFrom", null));
        setMappingQuota(json.optString("ldapMappingQuota", null));
        // These fields have no setter, so the field is assigned and store is called directly with
        // the same field name.
        quotaUnit = json.optString("ldapQuotaUnit", null);
        store("quotaUnit", quotaUnit);
        usernameSuffixes = json.optString("ldapUsernameSuffixes", null);
        store("usernameSuffixes", usernameSuffixes);
        // Missing keys fall back to 0 and false here, so an absent key overwrites the earlier
        // value rather than keeping it.
        setOrgDepth(json.optInt("ldapSearchOrgsDepth", 0));
        setMatchEmail(json.optBoolean("ldapMatchEmail", false));
        setSyncGroupsEnabled(json.optBoolean("ldapSyncGroups", false));
        // Per the field comments, syncType 0 turns account synchronisation off and syncTime counts
        // hours.
        syncType = json.optInt("ldapSyncType", 0);
        store("syncType", syncType);
        syncTime = json.optInt("ldapSyncTime", 0);
        store("syncTime", syncTime);
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    /**
     * Asks the server (its root DSE) whether it is an Active Directory and sets
     * {@link #getServerType()}. Left unset if the server can't be reached.
     */
    public void populateLDAPType() {
        // Without a URL there is nothing to ask, and serverType keeps its earlier value.
        if (StringUtils.isBlank(serverURL)) {
            return;
        }
        Hashtable<Object, Object> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY,
            "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL,
            serverURL.startsWith("ldap://") || serverURL.startsWith("ldaps://")
                ? serverURL
                : "ldaps://" + serverURL);
        // Binds with the search account only if both the user and the stored password are present;
        // otherwise the context is opened without credentials.
        if (StringUtils.isNotBlank(searchUsername)
            && StringUtils.isNotBlank(passwordObf))
        {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, searchUsername);
            // The password is turned back into plain text only for this environment table.
            env.put(Context.SECURITY_CREDENTIALS,
                Util.toString(LoginUtil.deobfuscate(passwordObf)));
        }
        DirContext ctx = null;
        try {
            ctx = new InitialDirContext(env);
            // The empty name addresses the root DSE, and only supportedCapabilities is requested
            // from it.
            Attributes rootDSE = ctx.getAttributes("",
                new String[]{"supportedCapabilities"});
            Attribute capabilities = rootDSE.get("supportedCapabilities");
            // A missing attribute counts as OTHER, since the server did answer.
            serverType = capabilities != null
                && capabilities.contains(AD_CAPABILITY_OID)
                ? LDAPType.ACTIVE_DIRECTORY
                : LDAPType.OTHER;
        } catch (NamingException e) {
            // On failure serverType is not reset, so an earlier result, or null, remains.
            LOG.log(Level.WARNING, "Unable to determine the type of LDAP server "
                + serverURL + ". " + e);
        } finally {
            // ctx is still null when InitialDirContext itself threw, so only an opened context is
            // closed; a failing close is just logged at FINER.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    LOG.log(Level.FINER, "Closing " + serverURL + ": " + e);
                }
            }
        }
    }

    public LDAPType getServerType() {
        return serverType;
    }

    public boolean isExpirationMapped() {
        // A blank or missing mapping counts as not mapped.
        return StringUtils.isNotBlank(mappingExpiration);
    }

    public Set<String> getUsernameSuffixes() {
        Set<String> suffixes = new LinkedHashSet<>();
        if (StringUtils.isNotBlank(usernameSuffixes)) {
            for (String suffix : usernameSuffixes.split(",")) {
                if (StringUtils.isNotBlank(suffix)) {
                    suffixes.add(suffix.trim());
                }
            }
        }
        return suffixes;
    }

    public String getQuotaUnit() {
        // Example: " mb" gives "MB"; null gives "", which falls into the bytes case described on
        // the field.
        return quotaUnit != null ? quotaUnit.trim().toUpperCase() : "";
    }

    public String getServerURL() {
        return serverURL;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
        store("serverURL", serverURL);
    }

    public String getSearchBase() {
        return searchBase;
    }

    public void setSearchBase(String searchBase) {
        this.searchBase = searchBase;
        store("searchBase", searchBase);
    }

    public String getSearchUsername() {
        return searchUsername;
    }

    public void setSearchUsername(String searchUsername) {
        this.searchUsername = searchUsername;
        store("searchUsername", searchUsername);
    }

    /**
     * The plain text value of old configs; populateFromJSON never sets it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        store("password", password);
    }

    public String getPasswordObf() {
        return passwordObf;
    }

    public void setPasswordObf(String passwordObf) {
        this.passwordObf = passwordObf;
        store("passwordObf", passwordObf);
    }

    public String getSearchExpression() {
        return searchExpression;
    }

    public void setSearchExpression(String searchExpression) {
        this.searchExpression = searchExpression;
        store("searchExpression", searchExpression);
    }

    public String getImportExpression() {
        return importExpression;
    }

    public void setImportExpression(String importExpression) {
        this.importExpression = importExpression;
        store("importExpression", importExpression);
    }

    public String getGroupsExpression() {
        return groupsExpression;
    }

    public void setGroupsExpression(String groupsExpression) {
        this.groupsExpression = groupsExpression;
        store("groupsExpression", groupsExpression);
    }

    public String getGroupsMemberOf() {
        return groupsMemberOf;
    }

    public void setGroupsMemberOf(String groupsMemberOf) {
        this.groupsMemberOf = groupsMemberOf;
        store("groupsMemberOf", groupsMemberOf);
    }

    public String getMappingMail() {
        return mappingMail;
    }

    public void setMappingMail(String mappingMail) {
        this.mappingMail = mappingMail;
        store("mappingMail", mappingMail);
    }

    public String getMappingUsername() {
        return mappingUsername;
    }

    public void setMappingUsername(String mappingUsername) {
        this.mappingUsername = mappingUsername;
        store("mappingUsername", mappingUsername);
    }

    public String getMappingGivenName() {
        return mappingGivenName;
    }

    public void setMappingGivenName(String mappingGivenName) {
        this.mappingGivenName = mappingGivenName;
        store("mappingGivenName", mappingGivenName);
    }

    public String getMappingCommonName() {
        return mappingCommonName;
    }

    public void setMappingCommonName(String mappingCommonName) {
        this.mappingCommonName = mappingCommonName;
        store("mappingCommonName", mappingCommonName);
    }

    public String getMappingMiddleName() {
        return mappingMiddleName;
    }

    public void setMappingMiddleName(String mappingMiddleName) {
        this.mappingMiddleName = mappingMiddleName;
        store("mappingMiddleName", mappingMiddleName);
    }

    public String getMappingSurname() {
        return mappingSurname;
    }

    public void setMappingSurname(String mappingSurname) {
        this.mappingSurname = mappingSurname;
        store("mappingSurname", mappingSurname);
    }

    public String getMappingDisplayName() {
        return mappingDisplayName;
    }

    public void setMappingDisplayName(String mappingDisplayName) {
        this.mappingDisplayName = mappingDisplayName;
        store("mappingDisplayName", mappingDisplayName);
    }

    public String getMappingTelephone() {
        return mappingTelephone;
    }

    public void setMappingTelephone(String mappingTelephone) {
        this.mappingTelephone = mappingTelephone;
        store("mappingTelephone", mappingTelephone);
    }

    public String getMappingTitle() {
        return mappingTitle;
    }

    public void setMappingTitle(String mappingTitle) {
        this.mappingTitle = mappingTitle;
        store("mappingTitle", mappingTitle);
    }

    public String getMappingCustom1() {
        return mappingCustom1;
    }

    public void setMappingCustom1(String mappingCustom1) {
        this.mappingCustom1 = mappingCustom1;
        store("mappingCustom1", mappingCustom1);
    }

    public String getMappingCustom2() {
        return mappingCustom2;
    }

    public void setMappingCustom2(String mappingCustom2) {
        this.mappingCustom2 = mappingCustom2;
        store("mappingCustom2", mappingCustom2);
    }

    public String getMappingCustom3() {
        return mappingCustom3;
    }

    public void setMappingCustom3(String mappingCustom3) {
        this.mappingCustom3 = mappingCustom3;
        store("mappingCustom3", mappingCustom3);
    }

    public String getMappingExpiration() {
        return mappingExpiration;
    }

    public void setMappingExpiration(String mappingExpiration) {
        this.mappingExpiration = mappingExpiration;
        store("mappingExpiration", mappingExpiration);
    }

    public String getMappingValidFrom() {
        return mappingValidFrom;
    }

    public void setMappingValidFrom(String mappingValidFrom) {
        this.mappingValidFrom = mappingValidFrom;
        store("mappingValidFrom", mappingValidFrom);
    }

    public String getMappingQuota() {
        return mappingQuota;
    }

    public void setMappingQuota(String mappingQuota) {
        this.mappingQuota = mappingQuota;
        store("mappingQuota", mappingQuota);
    }

    public int getOrgDepth() {
        // A null from a config that lacks the key reads as 0.
        return orgDepth != null ? orgDepth : 0;
    }

    public void setOrgDepth(int orgDepth) {
        this.orgDepth = orgDepth;
        store("orgDepth", orgDepth);
    }

    public boolean isMatchEmail() {
        // Boolean.TRUE.equals reads null as false.
        return Boolean.TRUE.equals(matchEmail);
    }

    public void setMatchEmail(boolean matchEmail) {
        this.matchEmail = matchEmail;
        store("matchEmail", matchEmail);
    }

    public boolean isSyncGroupsEnabled() {
        return Boolean.TRUE.equals(syncGroupsEnabled);
    }

    public void setSyncGroupsEnabled(boolean syncGroupsEnabled) {
        this.syncGroupsEnabled = syncGroupsEnabled;
        store("syncGroupsEnabled", syncGroupsEnabled);
    }

    public int getSyncType() {
        return syncType != null ? syncType : 0;
    }

    public int getSyncTime() {
        return syncTime != null ? syncTime : 0;
    }

    @Override
    public String toString() {
        return "LDAP(" + index + ", " + serverURL + ")";
    }
}
