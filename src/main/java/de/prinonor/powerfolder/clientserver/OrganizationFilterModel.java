/*
 * Holds the criteria of an organization query as a serializable bean: a name, a list of
 * organization OIDs, an administering account by OID or username, an expired-only flag and paging.
 * Unset fields stay null, false or zero, and the OID list is either built lazily by addOrgOID or
 * replaced whole by setOrgOIDs.
 */
package de.prinonor.powerfolder.clientserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter criteria for organization queries. Fields default to "no restriction".
 */
public class OrganizationFilterModel implements Serializable {

    private static final long serialVersionUID = 100L;

    private String name;
    private List<String> orgOIDs;
    private String adminAccountOID;
    private String adminAccountUsername;
    private boolean expiredOnly;
    private int maxResults;
    private int pageNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the organizations to restrict to, null if not set.
     */
    public List<String> getOrgOIDs() {
        return orgOIDs;
    }

    /**
     * Stores the given list itself, so later addOrgOID calls append to the caller's list.
     */
    public void setOrgOIDs(List<String> orgOIDs) {
        this.orgOIDs = orgOIDs;
    }

    public void addOrgOID(String orgOID) {
        // Null is ignored; the list is made on the first non-null OID.
        if (orgOID == null) {
            return;
        }
        if (orgOIDs == null) {
            orgOIDs = new ArrayList<>();
        }
        orgOIDs.add(orgOID);
    }

    public boolean isEmptyOrgOIDs() {
        // Treats a null list and an empty one alike, so callers need not tell them apart.
        return orgOIDs == null || orgOIDs.isEmpty();
    }

    /**
     * @return the OID of an account whose administered organizations are wanted.
     */
    public String getAdminAccountOID() {
        return adminAccountOID;
    }

    public void setAdminAccountOID(String adminAccountOID) {
        this.adminAccountOID = adminAccountOID;
    }

    public String getAdminAccountUsername() {
        return adminAccountUsername;
    }

    public void setAdminAccountUsername(String adminAccountUsername) {
        this.adminAccountUsername = adminAccountUsername;
    }

    public void setExpiredOnly(boolean expiredOnly) {
        this.expiredOnly = expiredOnly;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
