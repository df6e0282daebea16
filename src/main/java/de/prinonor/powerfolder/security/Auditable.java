package de.prinonor.powerfolder.security;

/**
 * A stored object that records who created and who last changed it, and when.
 */
public interface Auditable {

    void setCreatedNowBy(Account caller);

    void setModifiedNowBy(Account caller);
}
