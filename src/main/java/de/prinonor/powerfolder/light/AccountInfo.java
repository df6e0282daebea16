/*
 * Holds an account's OID and username as persistent embedded fields plus a display name, email set
 * and avatar timestamp that JPA does not store. initFromD2D and toD2D convert to and from the
 * protobuf AccountInfo message, which is how the extra fields travel between nodes. Equality and
 * hash code depend only on the OID, so two infos with the same OID but different usernames are
 * equal.
 */
package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.protocol.AccountInfoProto;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Embeddable;
import javax.persistence.Transient;

import com.google.protobuf.AbstractMessage;

/**
 * The light, serializable reference to an account: its OID and username. Embedded wherever an
 * account is named (sessions, tokens, file links).
 */
@Embeddable
public class AccountInfo implements Serializable, D2DObject {

    private static final long serialVersionUID = 100L;

    private String oid;
    private String username;
    // What a client may show beside the account; not stored with the owning entity.
    @Transient
    private transient String displayName;
    /**
     * Unlike displayName, the emails and the avatar date survive Java serialization; only JPA
     * skips them.
     */
    @Transient
    private Set<String> emails;
    @Transient
    private long avatarLastModifiedDate;

    /**
     * No-argument constructor for JPA, which creates embeddables reflectively.
     */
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

    /**
     * The account info a D2D message carries.
     */
    public AccountInfo(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of any other type is ignored and leaves the fields unchanged, so the message
        // constructor then yields all-null fields.
        if (message instanceof AccountInfoProto.AccountInfo) {
            AccountInfoProto.AccountInfo m = (AccountInfoProto.AccountInfo) message;
            oid = m.getId();
            username = m.getUsername();
            // Protobuf gives an empty string for an unset field, so empty maps back to null and
            // getDisplayName then falls back to the username.
            displayName = m.getDisplayName().isEmpty() ? null : m.getDisplayName();
            emails = new LinkedHashSet<>(m.getEmailsList());
            avatarLastModifiedDate = m.getAvatarLastModifiedDate();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountInfoProto.AccountInfo.Builder builder = AccountInfoProto.AccountInfo.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // Protobuf builders reject null strings, so null fields stay unset and the receiver reads
        // them as empty strings.
        if (oid != null) {
            builder.setId(oid);
        }
        if (username != null) {
            builder.setUsername(username);
        }
        // Goes through getDisplayName, so without a display name the username is sent in its place
        // and the receiver stores it as displayName.
        String name = getDisplayName();
        if (name != null) {
            builder.setDisplayName(name);
        }
        // getEmails never returns null, so an unknown email set is sent as an empty list.
        builder.addAllEmails(getEmails());
        builder.setAvatarLastModifiedDate(avatarLastModifiedDate);
        return builder.build();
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
        // A blank display name such as "  " also falls back to the username, which itself may be
        // null.
        return displayName != null && !displayName.isBlank() ? displayName : username;
    }

    public Set<String> getEmails() {
        return emails != null ? emails : Collections.emptySet();
    }

    public void setEmails(Set<String> emails) {
        this.emails = emails;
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
        // Two infos whose OIDs are both null compare equal.
        return oid != null ? oid.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null OID hashes to 0.
        return oid != null ? oid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Account '" + username + "'";
    }
}
