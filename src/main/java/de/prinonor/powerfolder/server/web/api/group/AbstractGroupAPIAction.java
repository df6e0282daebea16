/*
 * Supplies the shared steps of the group API actions. It resolves the target group from the "id"
 * or "name" request parameter, finds the accounts and folders a request names, and runs the
 * permission checks built on that group. A subclass typically calls findGroup or a permission
 * helper first, reads its array parameters with valuesOf, and answers through
 * sendMessageWithStatus, sendResultSet or sendMessageWithStatusAndID. Helpers that return true or
 * null after sending a response expect the caller to stop at once, because the response is already
 * written. findDirectGrantor walks the parent graph of a group breadth first and guards against
 * cycles.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractGroupAPIAction extends AbstractAPIAction {
    /**
     * Only the OID parameter has a constant; findGroup also reads a plain "name" parameter as a
     * fallback.
     */
    public static final String GROUP_ID = "id";
    public static final String API_ACCOUNT_NOT_FOUND = "api.account_not_found";
    public static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    public static final String API_PERMISSION_DENIED = "api.permission_denied";
    public static final String API_PERMISSION_NOT_FOUND = "api.permission_not_found";
    public static final String API_PERMISSION_NOT_ALLOWED = "api.permission_not_allowed";
    public static final String API_FEDERATED_ADD_FORBIDDEN =
        "groupsapi.federated_account.add.forbidden";
    public static final String PARAM_CHILD_GROUP_ID = "childGroupID";
    /**
     * Evaluates to "childGroupID[]"; the "[]" suffix marks the array parameters that are read
     * through valuesOf.
     */
    public static final String PARAM_CHILD_GROUP_ID_ARRAY =
        PARAM_CHILD_GROUP_ID + '[' + ']';
    public static final String PARAM_CHILD_GROUP_NAME_ARRAY =
        "childGroupName[]";
    public static final String PARAM_PARENT_GROUP_ID_ARRAY =
        "parentGroupID[]";
    public static final String PARAM_PARENT_GROUP_NAME_ARRAY =
        "parentGroupName[]";
    public static final String PARAM_ADD_CHILD_GROUP_ID_ARRAY =
        "addChildGroupID[]";
    public static final String PARAM_ADD_CHILD_GROUP_NAME_ARRAY =
        "addChildGroupName[]";
    public static final String PARAM_REMOVE_CHILD_GROUP_ID_ARRAY =
        "removeChildGroupID[]";
    public static final String API_NESTED_GROUPS_CYCLE =
        "api.nested_groups.cycle";
    public static final String API_NESTED_GROUPS_DISABLED =
        "api.nested_groups.disabled";

    protected AbstractGroupAPIAction(Controller controller) {
        super(controller);
    }

    /**
     * Reads all the values of the array parameter named name. Returns an empty
     * non-null list when there is no value in request.
     *
     * @param request
     *            the servlet request
     * @param name
     *            the name of the array request parameter to read
     * @return all the non-blank, trimmed values of the parameter found in
     *         request
     */
    protected static List<String> valuesOf(
            HttpServletRequest request, String name) {
        List<String> values = new ArrayList<>();
        String[] strings = request.getParameterValues(name);
        if (strings != null) {
            for (String string : strings) {
                // Blank entries are dropped and the rest are trimmed, so " a ", "" and "b" give
                // [a, b]. Order and duplicates are kept, and a missing parameter gives an empty
                // list.
                if (StringUtils.isNotBlank(string)) {
                    values.add(string.trim());
                }
            }
        }
        return values;
    }

    protected final boolean refusesParameters(
        final HttpServletRequest request, final HttpServletResponse response,
        final Group group, final String... parameters) throws IOException {
        // Checks the names in the given order and stops at the first one present. Presence alone
        // counts, since getParameterValues returns an array even for an empty value. With no names
        // given, it returns false.
        for (String parameter: parameters) {
            final String[] values = request.getParameterValues(parameter);
            if (values != null) {
                logWarning(group + ": Parameter " + parameter + " refused by "
                    + getClass().getSimpleName());
                // Sends BAD_REQUEST with api.action_not_allowed. Returning true tells the caller
                // that the response is written and it must return without writing again.
                sendMessageWithStatus(request, response,
                    StatusCode.BAD_REQUEST.getCode(), "api.action_not_allowed");
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses full list requests coming from the web UI.
     *
     * @param request
     * @param response
     * @param group
     * @return whether the request was refused and answered
     *
     * @throws IOException
     */
    protected final boolean refusesFullList(
        final HttpServletRequest request, final HttpServletResponse response,
        final Group group) throws IOException {
        // Only requests that isWebUI recognizes are refused; other clients get false and may still
        // send the full list.
        if (!isWebUI(request)) {
            return false;
        }
        logWarning(group + ": Full list from the web UI refused by "
            + getClass().getSimpleName() + ", the page is outdated");
        // Unlike refusesParameters, this answers PRECONDITION_FAILED with the same message key.
        sendMessageWithStatus(request, response,
            StatusCode.PRECONDITION_FAILED.getCode(),
            "api.action_not_allowed");
        return true;
    }

    /**
     * @return the group dao
     */
    protected final GroupDAO getGroupDAO() {
        return getDAOProvider().getGroupDAO();
    }

    /**
     * @return whether nested groups are enabled
     */
    protected final boolean isNestedGroupsEnabled() {
        return ConfigurationServerEntry.NESTED_GROUPS_ENABLED
            .getValueBoolean(getController());
    }

    protected Group findGroup(
            HttpServletRequest request,
            Account groupMember) {
        // The OID in "id" takes precedence; "name" is only a fallback inside getGroup and is
        // resolved within the groups of groupMember.
        String groupOID = request.getParameter(GROUP_ID);
        String groupName = request.getParameter("name");
        return getGroup(groupOID, groupName, groupMember);
    }

    protected Group getGroup(
            String pgroupOID,
            String pgroupName, Account pgroupMember) {
        final GroupDAO groupDAO = getGroupDAO();
        Group g = null;
        // A blank OID skips this lookup. An OID that matches nothing leaves g null, so the name
        // fallback still runs.
        if (StringUtils.isNotBlank(pgroupOID)) {
            g = groupDAO.findByID(pgroupOID);
        }
        // fallback to group name among the groups administrated by the account
        if (g == null && StringUtils.isNotBlank(pgroupName)
                && pgroupMember != null) {
            Collection<Group> groups = groupDAO.findWithGroupAdmin(
                pgroupMember.getOID());
            // The name must match exactly, case included, and the first match in the returned list
            // wins. Without an account the name is never used, so a name-only request yields null.
            g = groups.stream().filter(g2 -> g2.getName().equals(pgroupName))
                .findFirst().orElse(null);
        }
        return g;

    }

    /**
     * @param accountOIDOrname
     * @param accountUsername
     * @return the account if oid or username found, and null if both are blank
     */
    protected Account getAccountByOidOrUsername(String accountOIDOrname,
        String accountUsername) {
        Account newAcc = null;
        // The OID takes precedence: if it is non-blank the username is never consulted, even when
        // the OID matches nothing, so ("x", "y") with an unknown "x" gives null.
        if (StringUtils.isNotBlank(accountOIDOrname)) {
            newAcc = getDAOProvider().getAccountDAO().findByID(
                accountOIDOrname);
        } else if (StringUtils.isNotBlank(accountUsername)) {
            newAcc = getDAOProvider().getAccountDAO().findByUsername(
                accountUsername);
        }
        return newAcc;
    }

    protected FolderInfo resolveFolderInfo(
            HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String folderOID = request.getParameter("folderID");
        FolderInfo fi = getDAOProvider().getFolderInfoDAO().findByID(folderOID);
        // A null result means the 404 has already been sent, so callers must return without
        // writing to the response.
        if (fi == null) {
            sendMessageWithStatus(request, response,
                    StatusCode.NOT_FOUND.getCode(), API_FOLDER_NOT_FOUND);
            return null;
        }
        String path = request.getParameter("path");
        // A blank path keeps the folder itself. Otherwise subFolderAt must resolve the path, or
        // the request ends with 404.
        if (StringUtils.isNotBlank(path)) {
            FolderInfo subFolderFI = subFolderAt(fi, path);
            if (subFolderFI == null) {
                sendMessageWithStatus(request, response,
                        StatusCode.NOT_FOUND.getCode(),
                        "SubFolder not found");
                return null;
            }
            fi = subFolderFI;
        }
        return fi;
    }

    protected FolderInfo findFolderByName(String folderName) {
        if (StringUtils.isBlank(folderName)) {
            return null;
        }
        // narrow the search by keyword before comparing the exact name
        FolderSettingsFilterModel filterModel = FolderSettingsFilterModel
            .byKeyword(folderName, 100);
        filterModel.setInCloud(true);
        for (FolderSettings s : getDAOProvider().getFolderSettingsDAO()
            .get(filterModel)) {
            if (s.getFolder() == null) {
                continue;
            }
            if (folderName.equals(s.getFolder().getLocalizedName())) {
                return s.getFolder();
            }
        }
        return null;
    }

    protected boolean isFolderAdmin(Account a, FolderInfo folder) {
        // Null-safe: a missing account or folder is simply not an admin.
        return a != null && folder != null && a.hasAdminPermission(folder);
    }

    protected boolean isAtLeastGroupAdmin(HttpServletRequest request) {
        if (isLoggedIn()) {
            Account a = getAccount();
            // The group is resolved with the caller's account, so a name-only request only finds
            // groups that findWithGroupAdmin lists for this account. The permission is then
            // checked on that exact group.
            Group g = findGroup(request, a);
            return g != null
                && a.hasPermission(new GroupAdminPermission(g));
        }
        return false;
    }

    /**
     * @param httpRequest
     * @return true if the caller is a member of group defined by the http
     *  request param
     */
    protected boolean isGroupMember(HttpServletRequest httpRequest) {
        if (isLoggedIn()) {
            Account caller = getAccount();
            Group group = findGroup(httpRequest, caller);
            // Membership is read from the caller's own group list, and an unknown group gives
            // false.
            return Objects.nonNull(group)
                    && caller.getGroups().contains(group);
        }
        return false;
    }

    /**
     * @param httpRequest
     * @return true if the caller is a member or admin of group defined by the
     *  http request param
     */
    protected boolean hasGroupMembersReadPermission(
        HttpServletRequest httpRequest) {
        // Each check resolves the group again, so a caller who is not a member causes a second
        // lookup.
        if (isGroupMember(httpRequest))
            return true;
        else
            return isAtLeastGroupAdmin(httpRequest);
    }

    /**
     * @param group
     * @param member
     *            the account to check, must be a group admin itself
     * @param accountDAO
     * @return whether the member is a group admin and there is no other group
     *         admin among the group members
     */
    protected boolean isTheOnlyGroupAdmin(Group group,
        Account member, AccountDAO accountDAO) {
        final GroupAdminPermission permission =
            new GroupAdminPermission(group);
        // An account without the permission is never the only admin.
        if (!member.hasPermission(permission)) {
            return false;
        }
        // True when no other account returned by findWithGroup holds the same permission. For
        // example, admins A and B give false for A, and A alone gives true. Admins not returned by
        // findWithGroup are not counted.
        return accountDAO.findWithGroup(group).stream().noneMatch(
            v -> !v.equals(member) && v.hasPermission(permission));
    }

    /**
     * Returns whether any reseller of o belongs to o itself.
     *
     * @param o
     * @return whether such an account exists
     */
    protected boolean hasReseller(Organization o) {
        // Compares the organization OID again on each account from findOrgResellers, so an empty
        // result gives false. Both o and its OID must be non-null here.
        return getDAOProvider().getAccountDAO().findOrgResellers(o).stream()
                .anyMatch(a -> o.getOID().equals(a.getOrganizationOID()));
    }

    /**
     * Searches the parents of the group, breadth first and transitively, for
     * the first one that holds the folder itself.
     *
     * @param group
     * @param folderInfo
     * @return the first parent holding the folder, or null if no parent holds
     *     it
     */
    protected static Group findDirectGrantor(final Group group,
        final FolderInfo folderInfo) {
        // groups found as parents
        final Set<Object> alreadySeen = new HashSet<>();
        // Starts from the direct parents, not the group itself, so a folder the group holds
        // directly is found only if a parent holds it too.
        final Deque<Group> next = new ArrayDeque<>(group.getParents());
        while (!next.isEmpty()) {
            final Group current = next.poll();
            // Each OID is visited once, which ends the walk on cyclic or diamond-shaped
            // hierarchies. A parent without an OID is skipped together with its own parents.
            if (current != null && current.getOID() != null
                && alreadySeen.add(current.getOID())) {
                // Breadth first means the nearest holder wins. With parents P1 and P2, where P2
                // and P1's parent R both hold the folder, the queue runs P1, P2, R, so P2 is
                // returned.
                if (current.getFolders().contains(folderInfo)) {
                    return current;
                } else {
                    next.addAll(current.getParents());
                }
            }
        }
        return null;
    }

    protected void savePermissionSnapshots(Set<FolderInfo> folders) {
        for (final FolderInfo folder : folders) {
            new FolderPermissionSnapshot(folder)
                .saveToFolder(getController());
        }
    }

    protected final String t(
        final HttpServletRequest request, final String key){
        return getTranslator(request).get(key);
    }

    protected final String t(
        final HttpServletRequest request, final String key,
        final String... params) {
        return getTranslator(request).get(key, params);
    }

    /**
     * Wraps a single object in a results array. Sends an empty array if the
     * object is null or has no key.
     *
     * @param request
     * @param response
     * @param props
     * @throws IOException
     */
    protected final void sendResultSet(HttpServletRequest request,
            HttpServletResponse response, JSONObject props)
            throws IOException {
        JSONArray resultSet = new JSONArray();
        // An object with no keys counts as empty, so {} sends [] rather than [{}].
        if (props != null && props.length() > 0) {
            resultSet.put(props);
        }
        AbstractPFServlet.sendResultSetWithPageable(request,
                response, resultSet, null);
    }

    /**
     * Sends the array as result set without pagination.
     *
     * @param request
     * @param response
     * @param props
     * @throws IOException
     */
    protected final void sendResultSet(HttpServletRequest request,
        HttpServletResponse response, JSONArray props)
        throws IOException {
        AbstractPFServlet.sendResultSetWithPageable(request,
            response, props, null);
    }

    protected final void sendResultSetWithPageable(HttpServletRequest request,
        HttpServletResponse response, JSONArray props, Pageable<?> pageable)
        throws IOException {
        AbstractPFServlet.sendResultSetWithPageable(request,
            response, props, pageable);
    }

    /**
     * Similar to
     * {@link AbstractAPIAction#sendMessageWithStatus(HttpServletRequest, HttpServletResponse, int, String)}
     * but with an extra "id" value and the name of the status code.
     *
     * @param request
     * @param response
     * @param message
     *            the message to send
     * @param id
     *            the value sent as "id"
     * @param statusCode
     * @throws IOException
     */
    protected final void sendMessageWithStatusAndID(
        HttpServletRequest request,
        HttpServletResponse response, String message, String id,
        StatusCode statusCode) throws IOException {
        ClientRequests.setJsonResponseHeaders(response);
        try {
            // The body carries the message, the given id, the numeric code and the enum constant
            // name, such as NOT_FOUND.
            JSONObject props = new JSONObject();
            props.put("message", message);
            props.put("id", id);
            props.put("statusCode", statusCode.getCode());
            props.put("statusName", statusCode.name());
            props.write(response.getWriter());
            response.setStatus(statusCode.getCode());
            response.flushBuffer();
        } catch (JSONException e) {
            // A JSONException from building or writing is rethrown as IOException, so callers only
            // deal with IOException.
            throw new IOException(e);
        }
    }
}
