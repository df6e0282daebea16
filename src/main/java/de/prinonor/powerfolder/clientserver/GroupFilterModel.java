/*
 * Holds the criteria of a group query as a serializable bean that a caller fills through its
 * setters or the all factory and then passes on whole. Its defaults mean no restriction: the
 * organization field starts at a sentinel meaning any organization, the admin organization list
 * stays null until a first OID is added, the flags are false and paging starts at zero.
 */
package de.prinonor.powerfolder.clientserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter criteria for group queries. Fields default to "no restriction".
 */
public class GroupFilterModel implements Serializable {

    private static final long serialVersionUID = 100L;

    /**
     * Sentinel stored in memberOfOrganizationOID to mean any organization; it is compared by
     * equals, so only a string with these exact characters counts.
     */
    private static final String ALL_ORGANIZATIONS = "/ALL/";

    private String queryname;
    private boolean searchFolders;
    private String memberOfOrganizationOID = ALL_ORGANIZATIONS;
    /**
     * Null until addAdminOfOrganizationOIDs gets a non-null OID, so callers must handle null as
     * well as a list; duplicate OIDs are kept.
     */
    private List<String> adminOfOrganizationOIDs;
    private boolean topLevel;
    private boolean hasSubgroups;
    private boolean withoutFolders;
    private boolean withoutMembers;
    /**
     * Index of the first result in the paging window, zero by default.
     */
    private int firstResult;
    private int maxResults;

    /**
     * @return a filter for all groups, at most maxResults (0 or less: no limit).
     */
    public static GroupFilterModel all(int maxResults) {
        // Only maxResults is set; every other field keeps its no-restriction default.
        GroupFilterModel f = new GroupFilterModel();
        f.maxResults = maxResults;
        return f;
    }

    public String getQueryname() {
        return queryname;
    }

    public void setQueryname(String queryname) {
        this.queryname = queryname;
    }

    public void setSearchFolders(boolean searchFolders) {
        this.searchFolders = searchFolders;
    }

    public String getMemberOfOrganizationOID() {
        return memberOfOrganizationOID;
    }

    public void setMemberOfOrganizationOID(String memberOfOrganizationOID) {
        this.memberOfOrganizationOID = memberOfOrganizationOID;
    }

    public boolean isMemberOfAnyOrganization() {
        // After setMemberOfOrganizationOID(null) this returns false, since equals with a null
        // argument is false.
        return ALL_ORGANIZATIONS.equals(memberOfOrganizationOID);
    }

    /**
     * @return the organizations whose admin asks, null if not set.
     */
    public List<String> getAdminOfOrganizationOIDs() {
        return adminOfOrganizationOIDs;
    }

    public void addAdminOfOrganizationOIDs(String organizationOID) {
        // Null OIDs are ignored, so the list never holds null and is not created for them.
        if (organizationOID == null) {
            return;
        }
        if (adminOfOrganizationOIDs == null) {
            adminOfOrganizationOIDs = new ArrayList<>();
        }
        adminOfOrganizationOIDs.add(organizationOID);
    }

    /**
     * @return true: only groups without a parent group.
     */
    public boolean isTopLevel() {
        return topLevel;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    /**
     * @return true: only groups that have child groups.
     */
    public boolean isHasSubgroups() {
        return hasSubgroups;
    }

    public void setHasSubgroups(boolean hasSubgroups) {
        this.hasSubgroups = hasSubgroups;
    }

    public boolean isWithoutFolders() {
        return withoutFolders;
    }

    public void setWithoutFolders(boolean withoutFolders) {
        this.withoutFolders = withoutFolders;
    }

    public boolean isWithoutMembers() {
        return withoutMembers;
    }

    public void setWithoutMembers(boolean withoutMembers) {
        this.withoutMembers = withoutMembers;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }
}
