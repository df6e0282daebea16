/*
 * Answers autocomplete searches for accounts, groups, organizations and folders by writing a JSON
 * body of the form {"ResultSet":{"Result":[...],"Pageable":{...}}} straight to the servlet
 * response and flushing it. Each search builds a filter, mostly through FilterProvider, narrows it
 * by the caller's admin rights, fetches entities from the DAOs taken from the DAOProvider at
 * construction, and turns them into JSON with a type-specific converter plus extra counts. Where a
 * Pageable block is written it reports page 1 and a page size of DEFAULT_PAGE_SIZE. Exceptions
 * inside the try blocks are rethrown wrapped in IOException.
 */
package de.prinonor.powerfolder.server.web.services;

import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.core.FilterProvider;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.compare.FolderInfoIdComparator;
import de.prinonor.powerfolder.util.json.AutoCompleteAccountJSONConvert;
import de.prinonor.powerfolder.util.json.AutoCompleteFolderJSONConverter;
import de.prinonor.powerfolder.util.json.AutoCompleteGroupJSONConvert;
import de.prinonor.powerfolder.util.json.AutoCompleteOrganizationJSONConverter;
import de.prinonor.powerfolder.util.json.JSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoCompleteProvider {
    /**
     * Page size passed to the account and folder filters and reported in each Pageable block; also
     * the divisor for the page count.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final AccountDAO accountDAO;
    private final GroupDAO groupDAO;
    private final OrganizationDAO organizationDAO;
    private final FolderSettingsDAO folderSettingsDAO;
    private final FilterProvider filterProvider;

    public AutoCompleteProvider(DAOProvider daoProvider) {
        this.accountDAO = daoProvider.getAccountDAO();
        this.groupDAO = daoProvider.getGroupDAO();
        this.organizationDAO = daoProvider.getOrganizationDAO();
        this.folderSettingsDAO = daoProvider.getFolderSettingsDAO();
        this.filterProvider = new FilterProvider();
    }

    /**
     * Accounts are listed only for server admins or, when invite autocomplete is on, for callers
     * passing isOrganizationAutoCompleteAllowed.
     */
    public void searchAccounts(HttpServletResponse response,
                               Account caller,
                               boolean webInviteAutoCompleteOrgOnly,
                               boolean webInviteAutoComplete,
                               String query) throws IOException {

        String organizationID = caller.getOrganizationOID();
        JSONObject resultSet = new JSONObject();
        JSONObject result = new JSONObject();
        JSONArray jsonAccounts = new JSONArray();

        try {
            if (caller.hasPermission(AdminPermission.INSTANCE)
                    || (webInviteAutoComplete && isOrganizationAutoCompleteAllowed(caller, webInviteAutoCompleteOrgOnly))) {

                AccountFilterModel filter = filterProvider.getAccountFilterModel(caller, webInviteAutoCompleteOrgOnly, query, organizationID, DEFAULT_PAGE_SIZE);
                List<Account> accounts = accountDAO.getAccounts(filter);
                boolean isCallerAdmin = caller.hasPermission(AdminPermission.INSTANCE);

                for (Account account : accounts) {
                    boolean isAccountAdmin = account.hasPermission(AdminPermission.INSTANCE);
                    // admin accounts are only listed for admin callers
                    if (isAccountAdmin && !isCallerAdmin) {
                        continue;
                    }

                    JSONConverter converter = new AutoCompleteAccountJSONConvert();
                    JSONObject jsonAccount = converter.convert(account);
                    jsonAccounts.put(jsonAccount);
                }
                // totalSize and the page count come from the filter's maxResults, read after the
                // query, not from the number of accounts written.
                int maxResults = filter.getMaxResults();

                // Ceiling division: 23 results give (23 + 9) / 10 = 3 pages, 20 give 2, and 0 give
                // 0.
                int maxPages = (filter.getMaxResults() + DEFAULT_PAGE_SIZE - 1) / DEFAULT_PAGE_SIZE;
                buildPageable(result, maxResults, maxPages);

            }
            // Runs in both branches, so a caller without access still gets the envelope with an
            // empty Result and no Pageable block.
            buildResponse(response, resultSet, result, jsonAccounts);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Writes the envelope with an empty Result array and no Pageable block.
     */
    public void buildEmptyResponse(HttpServletResponse response) throws IOException {
        try {
            buildResponse(response, new JSONObject(), new JSONObject(), new JSONArray());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Nests the array as ResultSet.Result, writes the JSON to the response writer and flushes the
     * buffer, which commits the response.
     */
    private void buildResponse(HttpServletResponse response, JSONObject resultSet, JSONObject result, JSONArray jsonArray) throws org.json.JSONException, IOException {
        result.put("Result", jsonArray);
        resultSet.put("ResultSet", result);
        resultSet.write(response.getWriter());
        response.flushBuffer();
    }

    /**
     * Adds the Pageable object to result; curPage is fixed at 1.
     */
    private void buildPageable(JSONObject result, int maxResults, int maxPages) throws org.json.JSONException {
        JSONObject pageable = new JSONObject();
        pageable.put("curPage", 1);
        pageable.put("maxPages", maxPages);
        pageable.put("pageSize", DEFAULT_PAGE_SIZE);
        pageable.put("totalSize", maxResults);
        result.put("Pageable", pageable);
    }


    /**
     * True when the search is not limited to the organization, or the caller belongs to an
     * organization, or the caller administers any organization.
     */
    private boolean isOrganizationAutoCompleteAllowed(Account caller, boolean webInviteAutoCompleteOrgOnly) {
        return !webInviteAutoCompleteOrgOnly || caller.getOrganizationOID() != null || caller.isAdminOfAnyOrganization();
    }

    /**
     * Group admins who are neither organization nor server admins see only their own groups, and
     * the query is not applied to them; everyone else gets the DAO result for the filter.
     */
    public void searchGroups(HttpServletResponse response, Account caller, Boolean groupAdminEnnabled, String query) throws IOException {
        JSONObject resultSet = new JSONObject();
        JSONObject result = new JSONObject();
        JSONArray jsonGroups = new JSONArray();

        GroupFilterModel filter = filterProvider.getGroupFilterModel(caller, query);
        List<Group> groups;
        if (groupAdminEnnabled && !caller.isAdminOfAnyOrganization() && !caller.hasPermission(AdminPermission.INSTANCE)) {
            groups = new ArrayList<>(caller.getGroups());
        } else {
            groups = new ArrayList<>(groupDAO.getGroups(filter));
            // With no query, the caller's own groups not already in the result (by equals) are
            // added in front; each goes to index 0, so caller groups A then B come out as B, A,
            // then the DAO groups.
            if (StringUtils.isBlank(query)) {
                for (Group callerGroup : caller.getGroups()) {
                    if (!groups.contains(callerGroup)) {
                        groups.add(0, callerGroup);
                    }
                }
            }
        }

        try {
            JSONConverter converter = new AutoCompleteGroupJSONConvert();
            for (Group group : groups) {
                JSONObject jsonGroup = converter.convert(group);
                // nAccounts is a DAO count per group, so each listed group costs one more query;
                // nFolder is the size of the group's whole permission collection.
                jsonGroup.put("nAccounts", accountDAO.countAccountsByGroup(group));
                jsonGroup.put("nFolder", group.getPermissions().size());
                jsonGroups.put(jsonGroup);
            }
            int maxResults = filter.getMaxResults();
            int maxPages = (filter.getMaxResults() + DEFAULT_PAGE_SIZE - 1) / DEFAULT_PAGE_SIZE;
            buildPageable(result, maxResults, maxPages);
            buildResponse(response, resultSet, result, jsonGroups);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Server admins search all organizations; other callers get a filter with their own account
     * OID as admin account, and callers with create permission also get the OIDs from each of
     * their OrganizationAdminPermission entries.
     */
    public void searchOrganizations(HttpServletResponse response, Account caller, String query) throws IOException {
        OrganizationFilterModel filter = new OrganizationFilterModel();
        JSONObject resultSet = new JSONObject();
        JSONObject result = new JSONObject();
        JSONArray jsonOrganizations = new JSONArray();

        if (StringUtils.isNotBlank(query)) {
            filter.setName(query);
        }

        if (!caller.hasPermission(AdminPermission.INSTANCE)) {
            filter.setAdminAccountOID(caller.getOID());
        }

        if (caller.hasPermission(OrganizationCreatePermission.INSTANCE) && !caller.hasPermission(AdminPermission.INSTANCE)) {
            for (Permission p : caller.getPermissions()) {
                if (p instanceof OrganizationAdminPermission) {
                    OrganizationAdminPermission oap = (OrganizationAdminPermission) p;
                    filter.addOrgOID(oap.getOrganizationOID());
                }
            }
            if (filter.getOrgOIDs() == null) {
                // Add non-existent organization oid
                filter.addOrgOID("");
            }
        }

        // This call sits outside the try block, so an exception here reaches the caller unwrapped.
        List<Organization> organizations = organizationDAO.getAll(filter);

        try {
            JSONConverter converter = new AutoCompleteOrganizationJSONConverter();
            for (Organization organization : organizations) {
                JSONObject jsonOrganization = converter.convert(organization);
                // Each organization adds three lookups: user count, assigned storage and the
                // reseller check.
                jsonOrganization.put("nUsers", organizationDAO.countAccounts(organization.getOID()));
                jsonOrganization.put("storageAssigned", organizationDAO.countSpaceAssigned(organization.getOID()));
                jsonOrganization.put("hasReseller", hasReseller(organization));
                jsonOrganizations.put(jsonOrganization);
            }

            // Same page arithmetic and layout as buildPageable, with totalSize taken from the
            // filter after getAll.
            int maxPages = (filter.getMaxResults() + DEFAULT_PAGE_SIZE - 1) / DEFAULT_PAGE_SIZE;
            JSONObject pageable = new JSONObject();
            pageable.put("curPage", 1);
            pageable.put("maxPages", maxPages);
            pageable.put("pageSize", DEFAULT_PAGE_SIZE);
            pageable.put("totalSize", filter.getMaxResults());
            result.put("Pageable", pageable);

            buildResponse(response, resultSet, result, jsonOrganizations);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * True when any account returned as a reseller of this organization has this organization's
     * OID as its own organization OID.
     */
    private boolean hasReseller(Organization organization) {
        return accountDAO.findOrgResellers(organization)
                .stream()
                .anyMatch(account -> organization.getOID().equals(account.getOrganizationOID()));
    }

    /**
     * Folders come from two sources: folder settings matching the filter that the caller may read,
     * for server admins with allowServerAdmin or organization admins with allowOrgAdmin; and the
     * caller's own folders, unless strict is set and the caller's subscription is not valid.
     */
    public void searchFolders(HttpServletResponse response, Account caller, String query, Boolean allowServerAdmin, Boolean allowOrgAdmin, boolean strict) throws IOException {
        JSONObject resultSet = new JSONObject();
        JSONObject result = new JSONObject();
        JSONArray jsonFolders = new JSONArray();

        // The TreeSet orders by FolderInfoIdComparator and drops a folder the comparator finds
        // equal to one already present, so a folder from both sources appears once.
        Set<FolderInfo> folders = new TreeSet<>(FolderInfoIdComparator.INSTANCE);
        if ( // folder list requested and server administrator
                (caller.hasPermission(AdminPermission.INSTANCE) && allowServerAdmin) ||
                // folder list requested and organization administrator
                (caller.isAdminOfAnyOrganization() && allowOrgAdmin)) {
            FolderSettingsFilterModel filter = filterProvider.getFolderSettingsFilterModel(caller, query, DEFAULT_PAGE_SIZE);
            Collection<FolderSettings> settings = folderSettingsDAO.get(filter);
            for (FolderSettings folderSettings : settings) {
                FolderInfo folderInfo = folderSettings.getFolder();
                if (caller.hasReadPermissions(folderInfo)) {
                    folders.add(folderInfo);
                }
            }
        }

        if (!strict || caller.getOSSubscription().isValid()) {
            // if strict, the caller has a valid subscription
            folders.addAll(caller.getFolders());
        }

        if (StringUtils.isNotBlank(query)) {
            // The name filter runs after both sources are merged, so the caller's own folders must
            // match the query too; matching is a case-insensitive substring test using the default
            // locale.
            folders.removeIf(f -> !f.getName().toLowerCase().contains(query.toLowerCase()));
        }
        try {
            JSONConverter converter = new AutoCompleteFolderJSONConverter();

            for (FolderInfo folderInfo : folders) {
                JSONObject jsonFolder = converter.convert(folderInfo);
                // Two more DAO counts per folder: accounts and groups holding a permission on it.
                jsonFolder.put("membersAccount", accountDAO.countWithFolderPermission(folderInfo));
                jsonFolder.put("membersGroup", groupDAO.countWithFolderPermission(folderInfo));
                jsonFolders.put(jsonFolder);
            }

            // Unlike the other searches, totals come from the merged set: 12 folders give
            // totalSize 12 and (12 + 9) / 10 = 2 pages.
            int maxPages = (folders.size() + DEFAULT_PAGE_SIZE - 1) / DEFAULT_PAGE_SIZE;
            buildPageable(result, folders.size(), maxPages);

            buildResponse(response, resultSet, result, jsonFolders);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
