package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.security.Organization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter criteria for folder settings queries. Fields default to "no restriction": null Booleans,
 * null keyword and admin list, and the "/ALL/" organization marker.
 */
public class FolderSettingsFilterModel implements Serializable {

    private static final long serialVersionUID = 100L;

    private Boolean inCloud;               // null=all, true=cloud only, false=non-cloud only
    private String keyword;
    /**
     * Compared by exact string match in isMemberOfAnyOrganization, so a real OID must never equal
     * "/ALL/".
     */
    private String memberOfOrganizationOID = "/ALL/";  // "/ALL/"=any organization, otherwise a specific OID
    private List<String> adminOfOrganizationOIDs;  // null=not set
    private Boolean moderated;              // null=all, true=moderated only, false=unmoderated only
    /**
     * Not cleared by reset(), so a reused filter keeps this flag.
     */
    private boolean topFoldersOnly;
    /**
     * Zero is the default and is what reset() restores. Whether zero means "unlimited" is up to
     * the query that reads it.
     */
    private int maxResults;
    
    /** Create filter by keyword only */
    public static FolderSettingsFilterModel byKeyword(String keyword, int maxResults) {
        FolderSettingsFilterModel f = new FolderSettingsFilterModel();
        f.keyword = keyword;
        f.maxResults = maxResults;
        return f;
    }
    
    /** Create filter for cloud-mounted folders only */
    public static FolderSettingsFilterModel mountedInCloud(int maxResults) {
        FolderSettingsFilterModel f = new FolderSettingsFilterModel();
        f.inCloud = true;
        f.maxResults = maxResults;
        return f;
    }
    
    /** Create filter for non-cloud folders only */
    public static FolderSettingsFilterModel notMountedInCloud(int maxResults) {
        FolderSettingsFilterModel f = new FolderSettingsFilterModel();
        f.inCloud = false;
        f.maxResults = maxResults;
        return f;
    }
    
    /** Create filter for all folders */
    public static FolderSettingsFilterModel all(int maxResults) {
        FolderSettingsFilterModel f = new FolderSettingsFilterModel();
        f.maxResults = maxResults;
        return f;
    }

    /**
     * Create a filter for stored folders that belong to the given organization.
     * Restricts to cloud-stored folders (inCloud=true) of the organization
     * with the OID of the given organization.
     */
    public static FolderSettingsFilterModel storedOfOrganization(Organization organization) {
        FolderSettingsFilterModel f = new FolderSettingsFilterModel();
        f.setMemberOfOrganizationOID(organization.getOID());
        f.setInCloud(true);
        return f;
    }
    
    public int getMaxResults() {
        return maxResults;
    }
    
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public boolean isTopFoldersOnly() {
        return topFoldersOnly;
    }

    public void setTopFoldersOnly(boolean value) {
        this.topFoldersOnly = value;
    }

    public Boolean getInCloud() {
        return inCloud;
    }
    
    public void setInCloud(Boolean inCloud) {
        this.inCloud = inCloud;
    }
    
    public String getKeyword() {
        return keyword;
    }
    
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMemberOfOrganizationOID() {
        return memberOfOrganizationOID;
    }

    public void setMemberOfOrganizationOID(String memberOfOrganizationOID) {
        this.memberOfOrganizationOID = memberOfOrganizationOID;
    }

    public boolean isMemberOfAnyOrganization() {
        return "/ALL/".equals(memberOfOrganizationOID);
    }

    public Boolean getModerated() {
        return moderated;
    }

    public void setModerated(Boolean moderated) {
        this.moderated = moderated;
    }

    /**
     * @return the OIDs of the organizations set for this filter, or null if none.
     */
    public List<String> getAdminOfOrganizationOIDs() {
        return adminOfOrganizationOIDs;
    }

    public void setAdminOfOrganizationOIDs(List<String> adminOfOrganizationOIDs) {
        this.adminOfOrganizationOIDs = adminOfOrganizationOIDs;
    }

    /**
     * Null input is ignored, and the list is created lazily. Duplicates are appended without a
     * check. If a list was passed to setAdminOfOrganizationOIDs, this appends to that same list
     * object.
     */
    public void addAdminOfOrganizationOIDs(String adminOfOrganizationOID) {
        if (adminOfOrganizationOID == null) {
            return;
        }
        if (adminOfOrganizationOIDs == null) {
            adminOfOrganizationOIDs = new ArrayList<>();
        }
        adminOfOrganizationOIDs.add(adminOfOrganizationOID);
    }

    /** Reset the filter fields to defaults (without creating a new instance) */
    public void reset() {
        this.inCloud = null;
        this.keyword = null;
        this.adminOfOrganizationOIDs = null;
        this.memberOfOrganizationOID = "/ALL/";
        this.moderated = null;
        this.maxResults = 0;
    }
    
    @Override
    public String toString() {
        return "FolderSettingsFilterModel{" +
               "inCloud=" + inCloud +
               ", keyword='" + keyword + '\'' +
               ", memberOfOrganizationOID='" + memberOfOrganizationOID + '\'' +
               ", adminOfOrganizationOIDs=" + adminOfOrganizationOIDs +
               ", moderated=" + moderated +
               ", maxResults=" + maxResults +
               '}';
    }
}
