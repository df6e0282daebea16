package de.prinonor.powerfolder.clientserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter criteria for account queries. Fields default to "no restriction": no name patterns, the
 * "/ALL/" organization marker, no admin list, no permission filter, no paging.
 */
public class AccountFilterModel implements Serializable {

    private static final long serialVersionUID = 100L;

    private static final String ALL_ORGANIZATIONS = "/ALL/";

    private String username;
    private String queryname;
    private String memberOfOrganizationOID = ALL_ORGANIZATIONS;
    private List<String> adminOfOrganizationOIDs;
    private String[] filterByPermission;
    private boolean proUsersOnly;
    private boolean disabledOnly;
    private boolean expiredOnly;
    private Boolean activatedOnly;
    private boolean reseller;
    private int maxResults;
    private int pageNumber;
    private String sortingProperty;
    private boolean sortingAscending = true;

    /**
     * Takes the search terms of a query: "disabled:true" and "pro:true" set their filters (as
     * callers strip "expired:true" and "notactivated:true"), the rest is the name pattern.
     */
    public void applyFromQuery(String query) {
        if (query == null) {
            return;
        }
        StringBuilder rest = new StringBuilder();
        for (String term : query.trim().split("\\s+")) {
            int colon = term.indexOf(':');
            String key = colon > 0 ? term.substring(0, colon).toLowerCase() : "";
            String value = colon > 0 ? term.substring(colon + 1) : term;
            switch (key) {
                case "disabled" :
                    disabledOnly = Boolean.parseBoolean(value);
                    break;
                case "pro" :
                    proUsersOnly = Boolean.parseBoolean(value);
                    break;
                default :
                    if (!term.isEmpty()) {
                        if (rest.length() > 0) {
                            rest.append(' ');
                        }
                        rest.append(term);
                    }
            }
        }
        queryname = rest.length() > 0 ? rest.toString() : null;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getQueryname() {
        return queryname;
    }

    public void setQueryname(String queryname) {
        this.queryname = queryname;
    }

    public String getMemberOfOrganizationOID() {
        return memberOfOrganizationOID;
    }

    public void setMemberOfOrganizationOID(String memberOfOrganizationOID) {
        this.memberOfOrganizationOID = memberOfOrganizationOID;
    }

    public boolean isMemberOfAnyOrganization() {
        return ALL_ORGANIZATIONS.equals(memberOfOrganizationOID);
    }

    /**
     * @return the organizations whose admin asks, null if not set.
     */
    public List<String> getAdminOfOrganizationOIDs() {
        return adminOfOrganizationOIDs;
    }

    public void addAdminOfOrganizationOIDs(String organizationOID) {
        if (organizationOID == null) {
            return;
        }
        if (adminOfOrganizationOIDs == null) {
            adminOfOrganizationOIDs = new ArrayList<>();
        }
        adminOfOrganizationOIDs.add(organizationOID);
    }

    /**
     * @return suffixes of permission ids an account must all hold, null for no filter.
     */
    public String[] getFilterByPermission() {
        return filterByPermission;
    }

    public void setFilterByPermission(String[] filterByPermission) {
        this.filterByPermission = filterByPermission;
    }

    public boolean isProUsersOnly() {
        return proUsersOnly;
    }

    public boolean isDisabledOnly() {
        return disabledOnly;
    }

    public boolean isExpiredOnly() {
        return expiredOnly;
    }

    public void setExpiredOnly(boolean expiredOnly) {
        this.expiredOnly = expiredOnly;
    }

    /**
     * @return true: only activated accounts, false: only not activated ones, null: all.
     */
    public Boolean getActivatedOnly() {
        return activatedOnly;
    }

    public void setActivatedOnly(Boolean activatedOnly) {
        this.activatedOnly = activatedOnly;
    }

    public boolean isReseller() {
        return reseller;
    }

    public void setReseller(boolean reseller) {
        this.reseller = reseller;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    /**
     * @return the page (from 1) of maxResults accounts, 0 for the first.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getSortingProperty() {
        return sortingProperty;
    }

    public void setSortingProperty(String sortingProperty) {
        this.sortingProperty = sortingProperty;
    }

    public boolean isSortingAscending() {
        return sortingAscending;
    }

    public void setSortingAscending(boolean sortingAscending) {
        this.sortingAscending = sortingAscending;
    }
}
