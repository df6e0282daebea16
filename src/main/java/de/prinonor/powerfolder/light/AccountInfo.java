package de.prinonor.powerfolder.light;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

import javax.persistence.Embeddable;
import javax.persistence.Transient;

/**
 * The light, serializable reference to an account: its OID and username. Embedded wherever an
 * account is named (sessions, tokens, file links).
 */
@Embeddable
public class AccountInfo implements Serializable {

    private static final long serialVersionUID = 100L;

    private String oid;
    private String username;
    // What a client may show beside the account; not stored with the owning entity.
    @Transient
    private transient String displayName;
    @Transient
    private Set<String> emails;
    @Transient
    private long avatarLastModifiedDate;

    protected AccountInfo() {
    }

    public AccountInfo(String oid, String username) {
        this(oid, username, null);
    }

    public AccountInfo(String oid, String username, String displayName) {
        this.oid = oid;
        this.username = username;
        this.displayName = displayName;
    }

    public String getOID() {
        return oid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * @return the display name if known, else the username.
     */
    public String getDisplayName() {
        return displayName != null && !displayName.isBlank() ? displayName : username;
    }

    public Set<String> getEmails() {
        return emails != null ? emails : Collections.emptySet();
    }

    public void setEmails(Set<String> emails) {
        this.emails = emails;
    }

    public long getAvatarLastModifiedDate() {
        return avatarLastModifiedDate;
    }

    public void setAvatarLastModifiedDate(long avatarLastModifiedDate) {
        this.avatarLastModifiedDate = avatarLastModifiedDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        String other = ((AccountInfo) obj).oid;
        return oid != null ? oid.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return oid != null ? oid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Account '" + username + "'";
    }
}
