package de.prinonor.powerfolder.security;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;

/**
 * Who created and who last changed a stored object (account OIDs), and when.
 */
@Embeddable
public class AuditFields implements Serializable {

    private static final long serialVersionUID = 100L;

    private Date creationDate;
    private String creationAccount;
    private Date modifiedDate;
    private String modifiedAccount;

    /**
     * Records the creation now by the caller (null: by the system). Counts as a modification
     * too.
     */
    public void setCreatedNowBy(Account caller) {
        creationDate = new Date();
        creationAccount = caller != null ? caller.getOID() : null;
        modifiedDate = creationDate;
        modifiedAccount = creationAccount;
    }

    /**
     * Records a modification now by the caller (null: by the system).
     */
    public void setModifiedNowBy(Account caller) {
        modifiedDate = new Date();
        modifiedAccount = caller != null ? caller.getOID() : null;
    }

    public Date getCreationDate() {
        return creationDate;
    }
}
