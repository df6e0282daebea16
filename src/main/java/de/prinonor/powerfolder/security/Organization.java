package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An organization (customer company) that accounts and groups belong to: its user limit, its
 * online storage, its e-mail domains, branding colors and custom fields.
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class Organization implements Serializable, Auditable {

    private static final long serialVersionUID = 100L;

    /** The max users that stand for "unlimited users" (as the stored data and queries use). */
    public static final int UNLIMITED_USERS = 999999999;

    @Id
    private String oid;
    private String name;
    private String ldapDN;
    private int maxUsers;
    @Column(length = 65536)
    private String jsonData;
    @Column(name = "isRestrictedToDomain")
    private boolean restrictedToDomain;
    @Column(length = 65536)
    private String notes;
    @Column(length = 2048)
    private String basePath;
    private String skin;
    private String color1;
    private String color2;
    private String color3;
    @Embedded
    private CustomFields customFields = new CustomFields();
    @Embedded
    private OnlineStorageSubscription osSubscription = new OnlineStorageSubscription();
    @Embedded
    private AuditFields auditFields = new AuditFields();
    // Loaded with the organization: the DAOs convert the collections after the session closed.
    // A separate select, so queries give one row per organization, not one per domain.
    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @CollectionTable(name = "Organization_domains",
        joinColumns = @JoinColumn(name = "Organization_oid"))
    @Column(name = "domain")
    private Collection<String> domains = new ArrayList<>();

    /**
     * A new organization with a new OID.
     */
    public Organization() {
        this(null);
    }

    /**
     * A new organization with a new OID.
     */
    public Organization(String name) {
        this.oid = IdGenerator.makeId();
        this.name = name;
    }

    /**
     * @return the domains in the text (separated by commas, semicolons or blanks), trimmed,
     *         lower case, without a leading "@".
     */
    public static List<String> prepareDomains(String domainText) {
        List<String> list = new ArrayList<>();
        if (domainText == null) {
            return list;
        }
        for (String d : domainText.split("[,;\\s]+")) {
            String domain = d.trim().toLowerCase();
            while (domain.startsWith("@")) {
                domain = domain.substring(1);
            }
            if (!domain.isEmpty() && !list.contains(domain)) {
                list.add(domain);
            }
        }
        return list;
    }

    public String getOID() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Appends a line "yyyy-MM-dd HH:mm: note" to the notes.
     */
    public void addNotesWithDate(String note) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + ": " + note;
        notes = notes == null || notes.isEmpty() ? line : notes + "\n" + line;
    }

    public String getLdapDN() {
        return ldapDN;
    }

    public void setLdapDN(String ldapDN) {
        this.ldapDN = ldapDN;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    // Users ******************************************************************

    public int getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public void setUnlimitedUsers() {
        this.maxUsers = UNLIMITED_USERS;
    }

    public boolean isUnlimitedUsers() {
        return maxUsers >= UNLIMITED_USERS;
    }

    /**
     * @return true if the number of users is limited (0: no limit set).
     */
    public boolean hasMaxUsers() {
        return maxUsers > 0 && !isUnlimitedUsers();
    }

    /**
     * @return true if the account belongs to this organization.
     */
    public boolean isMember(Account account) {
        return account != null && oid.equals(account.getOrganizationOID());
    }

    public OnlineStorageSubscription getOSSubscription() {
        if (osSubscription == null) {
            osSubscription = new OnlineStorageSubscription();
        }
        return osSubscription;
    }

    // Domains ****************************************************************

    public List<String> getDomains() {
        return new ArrayList<>(domains);
    }

    public void setDomains(List<String> domains) {
        this.domains.clear();
        if (domains != null) {
            for (String d : domains) {
                for (String domain : prepareDomains(d)) {
                    if (!this.domains.contains(domain)) {
                        this.domains.add(domain);
                    }
                }
            }
        }
    }

    /**
     * @return true if the domain of the e-mail address (username) is one of the organization's
     *         domains or a sub-domain of one.
     */
    public boolean isInDomainList(String email) {
        if (email == null || email.lastIndexOf('@') < 0) {
            return false;
        }
        String host = email.substring(email.lastIndexOf('@') + 1).trim().toLowerCase();
        for (String domain : domains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRestrictedToDomain() {
        return restrictedToDomain;
    }

    public void setRestrictedToDomain(boolean restrictedToDomain) {
        this.restrictedToDomain = restrictedToDomain;
    }

    // Branding and custom data ***********************************************

    public String getSkin() {
        return skin;
    }

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getColor3() {
        return color3;
    }

    public void setColor3(String color3) {
        this.color3 = color3;
    }

    /**
     * @return true if the organization has a skin or colors of its own.
     */
    public boolean hasBranding() {
        for (String s : new String[]{skin, color1, color2, color3}) {
            if (s != null && !s.isBlank()) {
                return true;
            }
        }
        return false;
    }

    public CustomFields getCustomFields() {
        if (customFields == null) {
            customFields = new CustomFields();
        }
        return customFields;
    }

    public String getJSONData() {
        return jsonData;
    }

    /**
     * @return the JSON data, an empty object if there is none or it is broken.
     */
    public JSONObject getJSONObject() {
        if (jsonData == null || jsonData.isBlank()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(jsonData);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setJSONObject(JSONObject jsonObject) {
        this.jsonData = jsonObject != null ? jsonObject.toString() : null;
    }

    /**
     * Replaces the collections that the persistence layer loaded with plain ones.
     */
    public void convertCollections() {
        domains = new ArrayList<>(domains);
    }

    @Override
    public void setCreatedNowBy(Account caller) {
        auditFields().setCreatedNowBy(caller);
    }

    @Override
    public void setModifiedNowBy(Account caller) {
        auditFields().setModifiedNowBy(caller);
    }

    private AuditFields auditFields() {
        if (auditFields == null) {
            auditFields = new AuditFields();
        }
        return auditFields;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
            || obj instanceof Organization && Objects.equals(oid, ((Organization) obj).oid);
    }

    @Override
    public int hashCode() {
        return oid != null ? oid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Organization '" + name + "'";
    }
}
