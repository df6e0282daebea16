/*
 * Persists a server-side session for each connected node as a cached JPA entity. It is keyed by
 * the node's id, so each node has at most one row. The entity links to the node's MemberInfo,
 * embeds the account info, and records an active flag and the last touch time. setNodeInfo keeps
 * the key consistent by refusing a node whose id differs.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.Reject;

import java.util.Date;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Table;

/**
 * Represents a server session
 * 
 */
@Entity
@Table(
    appliesTo = "Session",
    indexes = {
        @Index(name = "IDX_ACCOUNT_OID", columnNames = "oid")
    }
)
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class Session {

    // Constants equal the field names, for queries that refer to properties by name.
    public static final String PROPERTYNAME_ACTIVE = "active";
    public static final String PROPERTYNAME_ACCOUNT_INFO = "accountInfo";
    public static final String PROPERTYNAME_NODE_INFO = "nodeInfo";

    // Copied from nodeInfo.id in the constructor and never changed afterwards.
    @Id
    private String id;
    private Date touchDate;
    private boolean active;
    @ManyToOne
    @JoinColumn(name = "nodeInfo_id")
    private MemberInfo nodeInfo;
    // Embedded into the session row. The constructor does not check it for null.
    @Embedded
    @Fetch(FetchMode.JOIN)
    private AccountInfo accountInfo;

    // For the persistence layer only.
    @SuppressWarnings("unused")
    private Session() {
    }

    // A new session starts inactive, since active defaults to false, and is touched at
    // construction.
    public Session(MemberInfo nodeInfo, AccountInfo accountInfo) {
        Reject.ifNull(nodeInfo, "Node is null");
        this.nodeInfo = nodeInfo;
        this.accountInfo = accountInfo;
        this.id = nodeInfo.id;
        touch();
    }

    public String getID() {
        return id;
    }

    public MemberInfo getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(MemberInfo nodeInfo) {
        Reject.ifNull(nodeInfo, "NodeInfo");
        // The id is the primary key, so a replacement node must carry the same id.
        Reject.ifFalse(id.equals(nodeInfo.id), "Node ID mismatch");
        this.nodeInfo = nodeInfo;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        // Independent of touchDate; setting it does not touch the session.
        this.active = active;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public Date getTouchDate() {
        return touchDate;
    }

    public void touch() {
        this.touchDate = new Date();
    }

    @Override
    public String toString() {
        return "Session [active=" + active + ", nodeInfo=" + nodeInfo
            + ", accountInfo=" + accountInfo + ", touchDate=" + touchDate + "]";
    }

}
