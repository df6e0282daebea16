/*
 * Persists, as a JPA entity, that a notice of one type went to one account. It is keyed by an id
 * made when the object is built, and a set e-mail date marks it as sent.
 */
package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The record that an account was notified (by e-mail) of something of a type, so that the same
 * notice is not sent twice.
 */
@Entity
public class Notification implements Serializable {

    private static final long serialVersionUID = 100L;

    @Id
    private String id;
    private String typeId;
    private String accountOID;
    private Date emailSentDate;

    /**
     * No-argument constructor for JPA to build instances when loading; it leaves all fields null.
     */
    protected Notification() {
    }

    public Notification(String typeId) {
        this.id = IdGenerator.makeId();
        // A null type fails at once with a NullPointerException, after the id was already
        // generated.
        this.typeId = Objects.requireNonNull(typeId, "Type is null");
    }

    public String getId() {
        return id;
    }

    public void setAccountOID(String accountOID) {
        this.accountOID = accountOID;
    }

    public void setEmailSentDate(Date emailSentDate) {
        this.emailSentDate = emailSentDate;
    }

    public boolean isEmailSent() {
        return emailSentDate != null;
    }

    @Override
    public String toString() {
        return "Notification " + typeId + " of " + accountOID + (isEmailSent()
            ? ", sent " + emailSentDate : "");
    }
}
