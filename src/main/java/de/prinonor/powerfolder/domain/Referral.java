/*
 * Persists one referral per target account, keyed by the target's OID. It stores the referring
 * account's OID, who confirmed it, and a status of UNCONFIRMED, CONFIRMED or USED. The referrer
 * and confirmer columns are indexed for lookups by either.
 */
package de.prinonor.powerfolder.domain;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import org.hibernate.annotations.Index;

/**
 * Referral details.
 * 
 */
@Entity
public class Referral {

    /**
     * Marks confirmedBy values that hold a node ID rather than an account OID.
     */
    public static final String CONFIRMED_BY_NODE_ID_PREFIX = "NODEID:";

    public static final String PROPERTYNAME_CONFIRMED_BY = "confirmedBy";
    public static final String PROPERTYNAME_BY_OID = "byOID";
    public static final String PROPERTYNAME_STATUS = "status";

    /**
     * The primary key, so a second referral for the same target collides with the first.
     */
    @Id
    private String targetOID;
    @Index(name = "IDX_BY_OID")
    private String byOID;
    /**
     * OID of the account that confirmed this referral. If the value starts with
     * "NODEID:" the referral was confirmed by a node ID.
     */
    @Index(name = "IDX_CONFIRMED_BY")
    private String confirmedBy;
    @Enumerated(EnumType.STRING)
    private Status status;

    /**
     * For the persistence layer only.
     */
    @SuppressWarnings("unused")
    protected Referral() {
    }

    /**
     * Only the target is set; referrer, confirmer and status stay null until their setters are
     * called.
     */
    public Referral(String conOID) {
        this.targetOID = conOID;
    }

    public String getTargetOID() {
        return targetOID;
    }

    public String getByOID() {
        return byOID;
    }

    public void setByOID(String accOID) {
        this.byOID = accOID;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    /**
     * Stores the value as given; no prefix is added here.
     */
    public void setConfirmedBy(String accOID) {
        this.confirmedBy = accOID;
    }

    public enum Status {
        UNCONFIRMED, CONFIRMED, USED
    }
}
