/*
 * Lists the groups the logged-in account may see, as a paged JSON result set. The "query"
 * parameter is split into filter flags, which are stripped out, and a remaining name search, all
 * held in one GroupFilterModel. If no subgroup, nofolders, parent or child constraint applies,
 * counting and paging happen in the DAO. Otherwise the full filtered list is loaded, trimmed in
 * memory and paged by Pageable from the request. Both paths end in sendGroups, which converts only
 * the current page.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.web.core.FilterProvider;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.GroupJSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Returns all groups.
 */
public class GetAllAction extends AbstractGroupAPIAction {

    public GetAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        // Any logged-in account may list groups; what it sees is limited by the filter model built
        // in execute.
        return isLoggedIn();
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException, JSONException {

        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();

        // Check first if account has admin permission
        final boolean adminUser = account
            .isAdminOfAnyOrganization() || account.hasPermission(AdminPermission.INSTANCE);

        // The FilterProvider seeds the model for this account, and the flags below only narrow it
        // further.
        GroupFilterModel filterModel = new FilterProvider().getGroupFilterModel(account, null);

        String query = request.getParameter("query");
        boolean onlySubGroups = false;
        // Each token is removed wherever it appears and the rest is trimmed, so "toplevel:true
        // sales" sets the top-level flag and leaves "sales" as the name search. A query made only
        // of tokens ends blank and sets no name search.
        if (StringUtils.isNotBlank(query)) {
            if (query.contains("nomembers:true")) {
                query = query.replace("nomembers:true", "").trim();
                filterModel.setWithoutMembers(true);
            }
            if (query.contains("hassubgroups:true")) {
                query = query.replace("hassubgroups:true", "").trim();
                filterModel.setHasSubgroups(true);
            }
            if (query.contains("nofolders:true")) {
                query = query.replace("nofolders:true", "").trim();
                filterModel.setWithoutFolders(true);
            }
            if (query.contains("toplevel:true")) {
                query = query.replace("toplevel:true", "").trim();
                filterModel.setTopLevel(true);
            }
            // issubgroup has no model flag; it is applied in memory after loading, which also
            // rules out DAO paging below.
            if (query.contains("issubgroup:true")) {
                query = query.replace("issubgroup:true", "").trim();
                onlySubGroups = true;
            }
            if (StringUtils.isNotBlank(query)) {
                filterModel.setQueryname(query);
                // When a positive minimum length is configured and the name search is shorter,
                // folder search is turned off: with a minimum of 3, "ab" still searches by name
                // but not folders.
                int minInputTextDelay = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH.getValueInt(getController());
                if (minInputTextDelay > 0 && query.trim().length() < minInputTextDelay) {
                    filterModel.setSearchFolders(false);
                }
            }
        }

        String parentGroupIdString = request.getParameter("parentGroupId");
        String childGroupIdString = request.getParameter("childGroupId");

        // DAO paging is used only when none of issubgroup, nofolders, parentGroupId or
        // childGroupId applies, and the caller either holds the global admin permission or is not
        // an org admin. Org admins without it take the in-memory path, where their own groups are
        // merged in below.
        boolean requiresServerSidePaging = !onlySubGroups &&
                !filterModel.isWithoutFolders() &&
                StringUtils.isBlank(parentGroupIdString) &&
                StringUtils.isBlank(childGroupIdString) &&
                // superadmins always allow see all groups regardless of
                // org settings for non-org admins
                (account.hasPermission(AdminPermission.INSTANCE) || !adminUser);

        GroupDAO groupDAO = getDAOProvider().getGroupDAO();

        if (requiresServerSidePaging) {
            // Missing, non-numeric, zero or negative values fall back to the defaults, so pageSize
            // is at least 1 and the division below cannot be by zero.
            int pageSize = parsePositive(request.getParameter("size"), Pageable.PAGE_SIZE_DEFAULT);
            int requestedPage = parsePositive(request.getParameter("page"), 1);

            // Total matching groups drive the requested-page clamp.
            int totalResults = groupDAO.countGroups(filterModel);
            // Ceiling division clamps the requested page: 45 results with size 20 give 3 pages, so
            // page 5 becomes page 3 with firstResult 40; zero results still give one page starting
            // at 0.
            int totalPages = Math.max(1, (totalResults + pageSize - 1) / pageSize);
            int activePage = Math.min(requestedPage, totalPages);
            int firstResult = (activePage - 1) * pageSize;

            filterModel.setFirstResult(firstResult);
            filterModel.setMaxResults(pageSize);

            List<Group> pageGroups = new ArrayList<>(groupDAO.getGroups(filterModel));
            // The Pageable gets the full match count rather than this page's size, so the response
            // can describe all pages while holding only one.
            Pageable<Group> groups = new Pageable<>(pageGroups, totalResults,
                    activePage, pageSize);
            sendGroups(request, response, account, groups);
            return;
        }

        // From here the whole filtered result is held in memory and is paged only at the end.
        List<Group> groupsAsList = new ArrayList<>(groupDAO.getGroups(filterModel));

        if (onlySubGroups) {
            // Every top-level group is fetched and its id removed from the list, leaving only
            // groups that are not top-level.
            GroupFilterModel topLevelModel = GroupFilterModel.all(-1);
            topLevelModel.setTopLevel(true);
            Set<?> topLevelGroupIds = getDAOProvider().getGroupDAO()
                                                               .getGroups(topLevelModel).stream().map(Group::getOID)
                                                               .collect(Collectors.toSet());
            groupsAsList.removeIf(group -> topLevelGroupIds.contains(group.getOID()));
        }


        // Include the account's own groups, even though the org
        // security filter may hide some of those groups.
        if (adminUser && StringUtils.isBlank(query) &&
                !filterModel.isWithoutMembers() &&
                !filterModel.isHasSubgroups() &&
                !filterModel.isWithoutFolders() &&
                !filterModel.isTopLevel() && !onlySubGroups
        ) {
            // This runs only when there is no name search and no filter flag, so the merged groups
            // cannot contradict a requested filter. Missing groups go to the front, ahead of the
            // DAO results, and contains relies on Group equality to skip duplicates.
            for (Group group : account.getGroups()) {
                if (!groupsAsList.contains(group)) {
                    groupsAsList.add(0, group);
                }
            }
        }

        if (StringUtils.isNotBlank(parentGroupIdString) && isNestedGroupsEnabled()) {
            Group parentGroup = getDAOProvider().getGroupDAO().findByID(parentGroupIdString);
            if (parentGroup != null) {
                // Drops each candidate for which the parent's wouldCreateCycle returns true. The
                // filter is skipped when nested groups are off or the id matches no group.
                groupsAsList.removeIf(parentGroup::wouldCreateCycle);
            }
        }
        if (StringUtils.isNotBlank(childGroupIdString) && isNestedGroupsEnabled()) {
            Group childGroup = getDAOProvider().getGroupDAO().findByID(childGroupIdString);
            if (childGroup != null) {
                // The child case runs the check the other way: a candidate is dropped when its
                // wouldCreateCycle is true for the given child group.
                groupsAsList.removeIf(group -> group.wouldCreateCycle(childGroup));
            }
        }

        Pageable<Group> groups = new Pageable<Group>(groupsAsList);
        // Slices the in-memory list with the raw page and size parameters.
        groups.initFromRequest(request.getParameter("page"),
                request.getParameter("size"));
        sendGroups(request, response, account, groups);
    }

    private void sendGroups(HttpServletRequest request,
            HttpServletResponse response, Account account,
            Pageable<Group> groups) throws IOException, JSONException {
        // Only the current page's groups are converted, each with the requesting account passed to
        // the converter.
        GroupJSONConverter converter = new GroupJSONConverter(getController());
        JSONArray jsonArray = new JSONArray();
        for (Group group : groups.getListForCurrentPage()) {
            jsonArray.put(converter.convert(group, account));
        }
        sendResultSetWithPageable(request, response, jsonArray, groups);
    }

    private static int parsePositive(String value, int defaultValue) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so a missing parameter also yields the default.
            int parsed = Integer.parseInt(value);
            return parsed > 0 ? parsed : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
