/*
 * Holds the criteria for one folder-settings query: a three-state cloud flag (null, true or
 * false), a keyword, one member-of organization OID, a list of admin organization OIDs and a
 * result limit. Each static factory presets one or two criteria on a fresh instance, setters
 * adjust them afterwards, and reset returns every field to the value a new instance starts with.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.security.Organization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter model for folder setting retrieval.
 * 
 */
public class FolderSettingsFilterModel implements Serializable {
	private static final long serialVersionUID = 100L;

	private Boolean inCloud;
	private String keyword;
	/**
	 * "/ALL/" is the marker isMemberOfAnyOrganization compares against, and reset restores it.
	 */
	private String memberOfOrganizationOID = "/ALL/";
	/**
	 * Stays null until set directly or until addAdminOfOrganizationOIDs first creates it.
	 */
	private List<String> adminOfOrganizationOIDs;
	private int maxResults;

	public static FolderSettingsFilterModel byKeyword(String keyword,
			int maxResults) {
		FolderSettingsFilterModel m = new FolderSettingsFilterModel();
		m.keyword = keyword;
		m.maxResults = maxResults;
		return m;
	}

	public static FolderSettingsFilterModel mountedInCloud(int maxResults) {
		FolderSettingsFilterModel m = new FolderSettingsFilterModel();
		m.inCloud = true;
		m.maxResults = maxResults;
		return m;
	}

	public static FolderSettingsFilterModel notMountedInCloud(int maxResults) {
		FolderSettingsFilterModel m = new FolderSettingsFilterModel();
		m.inCloud = false;
		m.maxResults = maxResults;
		return m;
	}

	public static FolderSettingsFilterModel all(int maxResults) {
		FolderSettingsFilterModel m = new FolderSettingsFilterModel();
		m.maxResults = maxResults;
		return m;
	}

	/**
	 * Leaves maxResults at 0 and keyword null; organization must not be null, since getOID is
	 * called on it.
	 */
	public static FolderSettingsFilterModel storedOfOrganization(
			Organization organization) {
		FolderSettingsFilterModel m = new FolderSettingsFilterModel();
		m.setMemberOfOrganizationOID(organization.getOID());
		m.setInCloud(true);
		return m;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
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

	/**
	 * Any other value, null included, makes isMemberOfAnyOrganization return false.
	 */
	public void setMemberOfOrganizationOID(String organizationOID) {
		this.memberOfOrganizationOID = organizationOID;
	}

	public boolean isMemberOfAnyOrganization() {
		// Calling equals on the literal makes a null OID give false instead of throwing.
		return "/ALL/".equals(memberOfOrganizationOID);
	}

	public List<String> getAdminOfOrganizationOIDs() {
		return adminOfOrganizationOIDs;
	}

	/**
	 * Keeps the given list reference, so later adds go into that same list.
	 */
	public void setAdminOfOrganizationOIDs(List<String> adminOfOrganizationOID) {
		this.adminOfOrganizationOIDs = adminOfOrganizationOID;
	}

	/**
	 * Null OIDs are ignored; duplicates are kept, so adding "a" twice to a fresh model gives ["a",
	 * "a"].
	 */
	public void addAdminOfOrganizationOIDs(String adminOfOrganizationOID) {
		if (adminOfOrganizationOID == null) {
			return;
		}
		if (adminOfOrganizationOIDs == null) {
			adminOfOrganizationOIDs = new ArrayList<String>();
		}
		adminOfOrganizationOIDs.add(adminOfOrganizationOID);
	}

	public void reset() {
		this.inCloud = null;
		this.keyword = null;
		this.adminOfOrganizationOIDs = null;
		this.memberOfOrganizationOID = "/ALL/";
		this.maxResults = 0;
	}

	@Override
	public String toString() {
		return "FolderSettingsFilterModel{" + "inCloud=" + inCloud
				+ ", keyword='" + keyword + '\''
				+ ", memberOfOrganizationOID='" + memberOfOrganizationOID
				+ '\'' + ", adminOfOrganizationOIDs="
				+ adminOfOrganizationOIDs + ", maxResults=" + maxResults + '}';
	}
}
