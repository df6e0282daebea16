/*
 * Serves a JSON web API over groups: listing them, creating and updating them, linking them to
 * member accounts, folder permissions and organizations, and reading their details. GET and POST
 * requests both go to the inherited callAction, and each public action method here has a matching
 * boolean method named with an "Allowed" suffix that checks the caller's rights. Most actions find
 * their group from the "id" or "name" request parameters through findGroup, change Group or
 * Account objects in memory, and then persist them through the DAO provider. Folder permission
 * changes are followed by a FolderPermissionSnapshot capture.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.helpers.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.helpers.Paginator;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.migration.exceptions.FolderQuotaException;
import de.prinonor.powerfolder.server.migration.exceptions.MaxUsersException;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.json.FolderInfoJSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides REST API access to groups.
 */
public class GroupsAPIServlet extends AbstractAPIServlet {

    private static final long serialVersionUID = 100L;
    /**
     * Request parameter that holds a group OID; findGroup reads it first, and the not-found
     * messages echo it back.
     */
    private static final String GROUP_ID = "id";

    /**
     * Group DAO fetched once at construction; getGroup and store use this field, while other
     * methods fetch the group DAO again through getDAOProvider.
     */
    private final GroupDAO gdao;
    private final ServiceMigration migrator;
    /**
     * Translation keys passed to t(req, ...) to build localized response messages.
     */
    private static final String API_ACCOUNT_NOT_FOUND = "api.account_not_found";
    private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    private static final String API_PERMISSION_DENIED = "api.permission_denied";
    private static final String API_PERMISSION_NOT_FOUND = "api.permission_not_found";
    private static final String API_PERMISSION_NOT_ALLOWED = "api.permission_not_allowed";

    public GroupsAPIServlet(Controller controller, ServiceMigration _migrationService) {
        super(controller);
        gdao = getDAOProvider().getGroupDAO();
        // The migration service is checked for null before it is assigned, so a null service stops
        // construction instead of leaving a null field.
        Reject.ifNull(_migrationService, "ServiceMigrator");
        migrator = _migrationService;
    }

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        // GET and POST are handled the same way, so any action can be reached with either method.
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        callAction(req, resp);
    }

    /**
     * Lists groups as a paged JSON array with counts, organization name and avatar flag per group.
     * It lists for the caller, or for another account that an admin picks, and narrows by
     * organization, name query and an excluded group.
     */
    public void getAll(HttpServletRequest req, HttpServletResponse resp) throws IOException {

        final Account currentAccount = getAccount();
        boolean isAdminOfAnything = currentAccount.hasPermission(AdminPermission.INSTANCE);
        boolean isAdminOfAnyOrganization = currentAccount.isAdminOfAnyOrganization();

        final Account account;
        // The accountOID parameter only counts for super admins and organization admins; for every
        // other caller it is ignored and the list is built for themselves.
        if (StringUtils.isNotBlank(req.getParameter("accountOID")) && (isAdminOfAnything || isAdminOfAnyOrganization)) {
            Account idAccount = getDAOProvider().getAccountDAO().findByID(req.getParameter("accountOID"));
            // A super admin may look at any account that is found, but an organization admin only
            // at accounts in an organization they administer. An unknown OID or an account in
            // another organization falls back quietly to the caller, with no error sent.
            account = (idAccount != null && (isAdminOfAnything
                    || currentAccount.hasPermission(new OrganizationAdminPermission(idAccount.getOrganizationOID()))))
                    ? idAccount : currentAccount;
        } else {
            account = currentAccount;
        }

        GroupFilterModel groupFilterModel = GroupFilterModel.all(-1);

        // Super admins keep the unrestricted filter. Other accounts are limited to their own
        // organization and to every organization for which they hold an
        // OrganizationAdminPermission.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            if (account.isMemberOfOrganization()) {
                groupFilterModel.setMemberOfOrganizationOID(account.getOrganizationOID());
            }

            for (Permission permission : account.getPermissions()) {
                if (permission instanceof OrganizationAdminPermission) {
                    OrganizationAdminPermission organizationAdminPermission = (OrganizationAdminPermission) permission;
                    groupFilterModel.addAdminOfOrganizationOIDs(organizationAdminPermission.getOrganizationOID());
                }
                if (groupFilterModel.getAdminOfOrganizationOIDs() == null) {
                    groupFilterModel.addAdminOfOrganizationOIDs("");
                }
            }
        }

        String queryName = req.getParameter("query");
        // A non-blank query narrows the DAO search by name; a blank or missing one leaves it out.
        if (StringUtils.isNotBlank(queryName)) {
            groupFilterModel.setQueryname(queryName);
        }

        final List<Group> groups;

        // In group admin mode a plain account, one that administers no organization and is not a
        // super admin, sees only the groups it belongs to. In that branch the organization filter
        // and the query are not applied.
        if (ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController()) &&
                !account.isAdminOfAnyOrganization() && !account.hasPermission(AdminPermission.INSTANCE)) {
            groups = new ArrayList<>(account.getGroups());

        } else {
            groups = new ArrayList<>(getDAOProvider().getGroupDAO().getGroups(groupFilterModel));
            // include user groups at the top. only when no query.
            if (StringUtils.isBlank(queryName)) {
                for (Group group : account.getGroups()) {
                    if (!groups.contains(group)) {
                        groups.add(0, group);
                    }
                }
            }
        }

        // Not to include the group attached to the folder as a share recipient group
        String excludeGroup = req.getParameter("excludeGroup");
        // The excluded group is looked up by OID and removed by equality; if no group is found,
        // the remove call does nothing.
        if (StringUtils.isNotBlank(excludeGroup)) {
            final Group group = getDAOProvider().getGroupDAO().findByID(excludeGroup);
            groups.remove(group);
        }

        // Paging is applied to the final, already filtered list, so the page and size parameters
        // slice exactly what the client would see in full.
        Paginator<Group> pagination = new Paginator<>(groups);
        pagination.setPageAndSize(req.getParameter("page"), req.getParameter("size"));

        final AccountDAO adao = getDAOProvider().getAccountDAO();
        try {
            JSONArray ret = new JSONArray();
            for (Group group : pagination.getItemsOnPage()) {
                JSONObject json = groupToJSON(group);
                // nAccounts is the number of member accounts and nAdmins the number of accounts
                // holding this group's admin permission. nFolder is the size of the group's whole
                // permission collection.
                json.put("nAccounts", adao.countByGroup(group));
                json.put("nAdmins", adao.countWithPermission(new GroupAdminPermission(group)));
                json.put("nFolder", group.getPermissions().size());
                // isGroupAdmin refers to the resolved account, which can be the account chosen
                // through accountOID and not the caller.
                json.put("isGroupAdmin", account.hasPermission(new GroupAdminPermission(group)));

                final Organization organization;
                // orgName falls back to an empty string when the group has no organization OID or
                // the OID matches no stored organization.
                if (StringUtils.isNotBlank(group.getOrganizationOID())) {
                    organization = getDAOProvider()
                            .getOrganizationDAO()
                            .findById(group.getOrganizationOID());
                } else {
                    organization = null;
                }
                if (organization != null) {
                    json.put("orgName", organization.getName());
                } else {
                    json.put("orgName", "");
                }
                json.put("hasAvatar", ThumbnailCache.getInstance(getController()).hasThumbnail(group.getOID()));

                ret.put(json);
            }
            sendResultSetWithPageable(req, resp, ret, pagination);
        } catch (JSONException e) {
            // A JSON building error is rethrown as IOException, the only checked exception this
            // method declares.
            throw new IOException(e);
        }
    }

    /**
     * Creates a group when findGroup matches none, or else updates name, notes and organization of
     * the group it finds. Because findGroup also falls back to matching "name" among groups the
     * caller administers, sending the name of such a group updates that group instead of creating
     * a new one.
     */
    public void store(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        // modified records whether anything must be stored; service_unchange marks that the group
        // was just created, which selects the CREATED response, the creator's admin grant and the
        // creation tracking event.
        boolean modified = false;
        boolean service_unchange = false;
        Account account = getAccount();
        Group group = findGroup(req, account);
        String groupId = req.getParameter(GROUP_ID);
        String name = req.getParameter("name");
        if (null == group) {
            // A new group needs a non-blank name; otherwise the request fails with BAD_REQUEST
            // before anything is built.
            if (!StringUtils.isNotBlank(name)) {
                sendMessageWithStatus(req, resp, t(req, "api.missing_parameters"), StatusCode.BAD_REQUEST);
                return;

            }
            // Without an id parameter the group is built from the name alone; with one, the
            // requested id is passed to the constructor as well.
            if (StringUtils.isBlank(groupId)){
                group = new Group(name);
            }
            else{
                group = new Group(groupId, name);
            }
                service_unchange = true;
                modified = true;
        }
        // For a new group the name already matches, so this step only renames groups that existed;
        // a missing name parameter leaves the name as it is.
        if (null != name && !group.getName().equals(name)) {
            group.setName(name);
            modified = true;
        }
        String notes = req.getParameter("notes");
        // A missing notes parameter keeps the old notes, while an empty one sets them to the empty
        // string.
        if (null != notes && !notes.equals(group.getNotes())) {
            group.setNotes(notes);
            modified = true;
        }
        String organizationId = req.getParameter("organizationID");
        // When organizationID is sent and differs from the group's current OID, it is stored only
        // if it names an existing organization. A blank or unknown value clears the group's
        // organization to null instead.
        if (null != organizationId && !Util.equals(group.getOrganizationOID(), organizationId)) {
            // Validate organisation and handle match or no match.
            Organization organization = null;
            if (StringUtils.isNotBlank(organizationId)) {
                organization = getDAOProvider()
                        .getOrganizationDAO()
                        .findById(organizationId);
            }
            if (organization != null) {
                group.setOrganizationOID(organizationId);
            } else {
                group.setOrganizationOID(null);
            }
            modified = true;
        }
        // The log line uses the raw notes and organization parameters, which may be null when they
        // were not sent.
        logAPI("GroupAPI#store - called by [ %s @ %s ] Group : %s, Notes : %s, Organization ID : %s",
                account.getDisplayName(), req.getRemoteAddr(), group, notes, organizationId);
        if (modified) {
            // The group is stored before the creator's admin permission is granted and the
            // creator's account is saved.
            gdao.store(group);
            if (service_unchange){
                // A creator who is not a super admin is made admin of the new group, since
                // storeAllowed lets any logged-in account create one. Super admins get no extra
                // grant.
                if (!account.hasPermission(AdminPermission.INSTANCE)) {
                GroupAdminPermission grant = new GroupAdminPermission(group);
                account.grant(grant);
                getDAOProvider().getAccountDAO().store(account);
                }
                sendMessageWithStatusAndID(req, resp, t(req, "api.data_created"), group.getOID(), StatusCode.CREATED);
            }else{
                sendMessageWithStatusAndID(req, resp, t(req, "api.data_updated"), group.getOID(), StatusCode.OK);
            }

        } else {
            // Nothing changed, so nothing is stored; the response is still OK and carries the
            // group's OID.
            sendMessageWithStatusAndID(req, resp, t(req, "api.data_unchanged"), group.getOID(), StatusCode.OK);
        }
        // Tracking runs after the response is sent. Every call that gets here without a new group
        // is tracked as an update, even when nothing was modified.
        if (service_unchange) {
            AmplitudeTracker.getInstance().track(getAccount(), "group_created");
        } else {
            AmplitudeTracker.getInstance().track(getAccount(), "group_updated");
        }
    }

    /**
     * Grants one access mode on a folder or subfolder to a group, replacing whatever the group
     * held there. The caller must have admin rights over that folder, checked here beyond
     * grantAllowed.
     */
    public void grant(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        Group group = findGroup(req, account);
        final FolderInfo foInfo = resolveFolderInfo(req, resp);
        // resolveFolderInfo has already sent the NOT_FOUND response when it returns null, so the
        // method only has to stop.
        if (null == foInfo) {
            return;
        }

	    // Folder admin rights come from one of three sources checked in order: the super admin
	    // permission, an owner or admin permission on this exact folder, or admin rights over the
	    // organization of the account that owns the top-level folder.
	    boolean foundFolderAdminPermission = false;

	    //  Check admin access on FolderInfo level (is the folder in a group of the current Account)
	    if (account.hasPermission(AdminPermission.INSTANCE)) {
		    foundFolderAdminPermission = true;
	    } else if (account.getPermissionFor(foInfo) instanceof FolderOwnerPermission
			    || account.getPermissionFor(foInfo) instanceof FolderAdminPermission) {
		    foundFolderAdminPermission = true;
	    } else {
		    // Check for organizational admin access through the Account
		    FolderInfo topLevelFolderInfo = foInfo.isSubFolder() ? foInfo.getTopFolder() : foInfo;

		    Account topFolderOwner = getDAOProvider().getAccountDAO().findOwner(topLevelFolderInfo);
		    if (null != topFolderOwner) {
			    // The loop stops at the first OrganizationAdminPermission whose organization
			    // equals the owner's. If the owner cannot be found, this path grants nothing.
			    for (Permission permission : account.getPermissions()) {
				    if (permission instanceof OrganizationAdminPermission) {
					    OrganizationAdminPermission orgAdminPerm = (OrganizationAdminPermission) permission;
					    if (orgAdminPerm.getOrganizationOID().equals(topFolderOwner.getOrganizationOID())) {
						    foundFolderAdminPermission = true;
						    break;
					    }
				    }
			    }
		    }
	    }

	    if (!foundFolderAdminPermission) {
            sendMessageWithStatus(req, resp, "Permission denied for folder " + foInfo, StatusCode.FORBIDDEN);
            return;
        }

        FolderPermission folderPermissionToGrant;
        // AccessMode.valueOf needs the exact constant name, case-sensitive and untrimmed. A
        // missing parameter throws NullPointerException, an unknown name throws
        // IllegalArgumentException, and both end as NOT_FOUND.
        try {
            folderPermissionToGrant =
                    FolderPermission.get(foInfo, AccessMode.valueOf(req.getParameter("permission")));
        } catch (IllegalArgumentException | NullPointerException e) {
            folderPermissionToGrant = null;
        }

        if(null == folderPermissionToGrant)
        {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        // The OWNER mode cannot be handed to a group through this call and is answered with
        // NOT_ACCEPTABLE.
        if (AccessMode.OWNER == folderPermissionToGrant.getMode()) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_NOT_ALLOWED), StatusCode.NOT_ACCEPTABLE);
            return;
        }

        logAPI("GroupAPI#grant - called by [ %s @ %s ] Group : %s, Folder : %s, Permission : %s",
                account.getDisplayName(), req.getRemoteAddr(), group, foInfo, folderPermissionToGrant);

        // Evaluated before the revocation below. A group that held NO_ACCESS or nothing on the
        // folder counts as a new grant and gets CREATED; any other earlier mode gives OK.
        boolean update = (group.getPermissionFor(foInfo) != null && AccessMode.NO_ACCESS != group.getPermissionFor(foInfo).getMode());
        // Revoking every folder permission first leaves the group with exactly the one newly
        // granted mode for this folder.
        group.revokeAllFolderPermissions(foInfo);
        group.grant(folderPermissionToGrant);
        // The group is stored before the snapshot is captured, so the snapshot is taken from the
        // changed permissions.
        getDAOProvider().getGroupDAO().store(group);

        (new FolderPermissionSnapshot(foInfo)).capture(getController());

        if (update) {
            sendMessageWithStatus(req, resp, t(req, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, t(req, "api.data_created"), StatusCode.CREATED);
        }
    }

    /**
     * Removes every permission the group holds on the folder or subfolder. It answers OK even when
     * the group held none.
     */
    public void revokeAll(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        Account account = getAccount();
        Group group = findGroup(req, account);
        final FolderInfo foldInfo = resolveFolderInfo(req, resp);
        if (foldInfo == null) {
            return;
        }
        logAPI("GroupAPI#revokeAll - called by [ %s @ %s ] Group : %s, Folder : %s",
                account.getDisplayName(), req.getRemoteAddr(), group, foldInfo);

        // Same revoke, store and snapshot order as grant, minus the new grant.
        group.revokeAllFolderPermissions(foldInfo);
        getDAOProvider().getGroupDAO().store(group);

        (new FolderPermissionSnapshot(foldInfo)).capture(getController());

        sendMessageWithStatus(req, resp, t(req, "api.data_deleted"), StatusCode.OK);
    }

    /**
     * Deletes the group, then its cached avatar thumbnails, which are keyed by the group's OID.
     */
    public void delete(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Group group = findGroup(req, getAccount());
        getDAOProvider().getGroupDAO().delete(group);
        ThumbnailCache.getInstance(getController()).deleteThumbnails(group.getOID());

        logAPI("GroupAPI#delete - called by [Account: %s @ %s ], Group : %s",
                getAccount().getDisplayName(), req.getRemoteAddr(), group);

        sendMessageWithStatus(req, resp, t(req, "api.data_deleted"), StatusCode.OK);
        // The deletion is tracked after the response has been sent.
        AmplitudeTracker.getInstance().track(getAccount(), "group_deleted");
    }

    /**
     * Removes the caller from the group and drops their admin permission for it.
     */
    public void leave(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        Group group = findGroup(req, account);
        final AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // The caller is refused with FORBIDDEN when they are the group's sole admin; a plain
        // member or one of several admins may leave.
        if (isTheOnlyGroupAdmin(group, account, accountDAO))
        {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        // Membership and admin permission are removed in memory and then saved together with one
        // store of the account.
        account.removeGroup(group);
        if (account.hasPermission(new GroupAdminPermission(group))) {
            Permission permission = new GroupAdminPermission(group);
            account.revoke(permission);
        }
        accountDAO.store(account);
        logAPI("GroupAPI#LeaveGroupe - called by [Account: %s @ %s ], Group : %s",
                getAccount().getDisplayName(), req.getRemoteAddr(), group);

        sendMessageWithStatus(req, resp, t(req, "api.data_deleted"), StatusCode.OK);
    }

    /**
     * True only when this account holds the group's admin permission and exactly one account in
     * total holds it. For example, with two admins the count is 2 and the result is false.
     */
    private boolean isTheOnlyGroupAdmin(Group group, Account account, AccountDAO accountDAO)
    {
        return (account.hasPermission(new GroupAdminPermission(group)) && accountDAO.countWithPermission(new GroupAdminPermission(group)) == 1);
    }

    /**
     * Replaces the group's member list with the submitted one. accountID[] and accountName[] name
     * accounts, and isGroupAdmin[] is one shared array read with ID entries first and name entries
     * after them. Members left out of both lists are removed from the group.
     */
    public void saveAccountsToGroup(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        String[] accIds = req.getParameterValues("accountID[]");
        String[] accNames = req.getParameterValues("accountName[]");
        String[] accIsAdmins = req.getParameterValues("isGroupAdmin[]");
        logAPI("GroupAPI#saveAccountsToGroup - called by [Account : %s @ %s] Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        // Starts as the current members; each submitted account is removed from this collection,
        // so what remains at the end are the members to drop.
        Collection<Account> existingAccounts = getDAOProvider().getAccountDAO().findByGroup(group);
        GroupAdminPermission groupAdminPermission = new GroupAdminPermission(group);
        // Admin flags on ID entries take effect only when the caller is a super admin or an admin
        // of this group; otherwise only membership is added.
        boolean hasGroupAdminOrAdminPerm = account.hasPermission(AdminPermission.INSTANCE) || account.hasPermission(groupAdminPermission);
        if (null != accIds) {
            for (int i = 0; i < accIds.length; i++) {
                if (StringUtils.isNotBlank(accIds[i])) {
                    boolean update = false;
                    Account accountToAdd = getDAOProvider().getAccountDAO().findByID(accIds[i]);
                    // An unknown ID or a federated account stops the whole request. Accounts
                    // already stored earlier in the loop keep their changes, because each is
                    // stored as it is processed.
                    if (null == accountToAdd) {
                        logAPI("An account oid was not recognized " + accIds[i]);
                        sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_FOUND), StatusCode.NOT_FOUND);
                        return;
                    }
                    if (accountToAdd.isFederatedAccount()) {
                        logAPI("Account %s is federated. Not allowed to be added to group %s.", accountToAdd.getOID(), group.getOID());
                        sendMessageWithStatus(req, resp, t(req, "groupsapi.federated_account.add.forbidden"), StatusCode.FORBIDDEN);
                        return;
                    }
                    // Membership is added only for accounts not already in the group, judged by
                    // Account equality within the collection.
                    if (!existingAccounts.contains(accountToAdd)) {//not yet a member in the group, so add
                        accountToAdd.addGroup(group);
                        update = true;
                    }
                    // Boolean.parseBoolean yields true only for "true", ignoring case; any other
                    // text is false.
                    boolean isAdmin = Boolean.parseBoolean(accIsAdmins[i]);
                    if (hasGroupAdminOrAdminPerm) { //update existing group administrators when we have permission to do so
                        if (isAdmin) {
                            if (!accountToAdd.hasPermission(groupAdminPermission)) {
                                accountToAdd.grant(groupAdminPermission);//yes update
                                update = true;
                            }
                        } else {
                            if (accountToAdd.hasPermission(groupAdminPermission)) {
                                accountToAdd.revoke(groupAdminPermission);
                                update = true;
                            }
                        }
                    }
                    // Taking the account out of the collection protects it from the removal pass
                    // at the end.
                    existingAccounts.remove(accountToAdd); //remove this account from collection so we don't delete the account from the group later
                    //or remove this is an un-select this account in the HTML form, so this one should be removed from group below
                    if (update)
                        (getDAOProvider().getAccountDAO()).store(accountToAdd);
                }
            }
        }
        if (null != accNames) {
            // Flags for name entries follow the ID entries in isGroupAdmin[]. With 2 IDs and 1
            // name, startIndex is 2, so the name entry reads isGroupAdmin[2].
            int startIndex = (null != accIds) ? accIds.length : 0;
            for (int i = 0; i < accNames.length; i++) {
                if (StringUtils.isNotBlank(accNames[i])) {

                    // Name entries are looked up with findByName, unlike addAccount and
                    // removeAccount, which use findByUsername.
                    Account accountToAdd = getDAOProvider().getAccountDAO().findByName(accNames[i]);
                    if (null == accountToAdd) {
                        logAPI("An account oid was not recognized " + accNames[i]);
                        sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_FOUND), StatusCode.NOT_FOUND);
                        return;
                    }
                    if (accountToAdd.isFederatedAccount()) {
                        logAPI("Account %s is federated. Not allowed to be added to group %s.", accountToAdd.getOID(), group.getOID());
                        sendMessageWithStatus(req, resp, t(req, "groupsapi.federated_account.add.forbidden"), StatusCode.FORBIDDEN);
                        return;
                    }
                    // For name entries a true flag grants admin and a false flag leaves any
                    // existing admin permission untouched; the account is stored every time.
                    boolean isAdmin = Boolean.parseBoolean(accIsAdmins[i + startIndex]);
                    if (isAdmin)
                        accountToAdd.grant(groupAdminPermission);
                    accountToAdd.addGroup(group);
                    existingAccounts.remove(accountToAdd);
                    getDAOProvider().getAccountDAO().store(accountToAdd);
                }
            }
        }
        //ok, so remove and revoke permission for existing accounts which was deselected/removed from the HTML form
        for (Account otherAccount : existingAccounts) {
            otherAccount.removeGroup(group);
            if (otherAccount.hasPermission(new GroupAdminPermission(group))) {
                Permission permission = new GroupAdminPermission(group);
                otherAccount.revoke(permission);
            }
            getDAOProvider().getAccountDAO().store(otherAccount);
        }

        sendMessageWithStatus(req, resp, t(req,"api.data_updated"), StatusCode.OK);
    }

    /**
     * Adds one account, found by accountID or else accountName, to the group, optionally as its
     * admin.
     */
    public void addAccount(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        String accId = req.getParameter("accountID");
        String accName = req.getParameter("accountName");
        String accIsAdmins = req.getParameter("isGroupAdmin");

        Collection<Account> existingAccounts = getDAOProvider().getAccountDAO().findByGroup(group);
        logAPI("GroupAPI#addAccount - called by [Account : %s @ %s] Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        GroupAdminPermission groupAdminPermission = new GroupAdminPermission(group);
        boolean hasGroupAdminOrAdminPerm = account.hasPermission(AdminPermission.INSTANCE) ||
                account.hasPermission(groupAdminPermission);

        // Only super admins and admins of this group may add members. The organization admin
        // rights accepted elsewhere are not enough here.
        if (!hasGroupAdminOrAdminPerm) {

            logAPI("An account oid was not recognized " + accId);

            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);

            return;
        }

        // An account ID takes precedence; the name is used only when the ID is blank.
        Account accountToAdd = getAccount(accId, accName);

        if (null == accountToAdd) {
            logAPI("An account oid was not recognized " + accId);
            sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        if (accountToAdd.isFederatedAccount()) {
            logAPI("Account %s is federated. Not allowed to be added to group %s.", accountToAdd.getOID(), group.getOID());
            sendMessageWithStatus(req, resp, t(req, "groupsapi.federated_account.add.forbidden"), StatusCode.FORBIDDEN);
            return;
        }
        // An account that is already a member gets CONFLICT, and its admin flag is not changed.
        if (existingAccounts.contains(accountToAdd)) {
            logAPI("Account %s already exist. Not allowed to be added to group %s.", accountToAdd.getOID(), group.getOID());
            sendMessageWithStatus(req, resp, t(req, "api.not_allowed"), StatusCode.CONFLICT);
            return;
        }

        // A missing isGroupAdmin parameter parses as false, so the account joins as a plain
        // member.
        boolean isAdmin = Boolean.parseBoolean(accIsAdmins);
        if (isAdmin)
            accountToAdd.grant(groupAdminPermission);
        accountToAdd.addGroup(group);
        getDAOProvider().getAccountDAO().store(accountToAdd);


        sendMessageWithStatus(req, resp, t(req,"api.data_updated"), StatusCode.OK);
    }

    /**
     * Removes one account, found by accountID or else accountName, from the group and revokes its
     * admin permission for that group.
     */
    public void removeAccount(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        String accId = req.getParameter("accountID");
        String accName = req.getParameter("accountName");

        Collection<Account> existingAccounts = getDAOProvider().getAccountDAO().findByGroup(group);
        logAPI("GroupAPI#removeAccount - called by [Account : %s @ %s] Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        GroupAdminPermission groupAdminPermission = new GroupAdminPermission(group);

        Account accountToRemove = getAccount(accId, accName);
        if (null == accountToRemove) {
            logAPI("An account oid was not recognized " + accId);
            sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        if (accountToRemove.isFederatedAccount()) {
            logAPI("Account %s is federated. Not allowed to be added to group %s.", accountToRemove.getOID(), group.getOID());
            sendMessageWithStatus(req, resp, t(req, "groupsapi.federated_account.add.forbidden"), StatusCode.FORBIDDEN);
            return;
        }
        // An account that is not a member gets CONFLICT, so nothing is stored for it.
        if (!existingAccounts.contains(accountToRemove)) {
            logAPI("Account %s is not a member of the  group %s.", accountToRemove.getOID(), group.getOID());
            sendMessageWithStatus(req, resp, t(req, "api.not_allowed"), StatusCode.CONFLICT);
            return;
        }


        // Membership removal and admin revoke are saved with one store of the account.
        accountToRemove.removeGroup(group);
        if (accountToRemove.hasPermission(groupAdminPermission)) {
            accountToRemove.revoke(new GroupAdminPermission(group));
        }
        getDAOProvider().getAccountDAO().store(accountToRemove);

        sendMessageWithStatus(req, resp, t(req,"api.data_updated"), StatusCode.OK);
    }

    /**
     * Syncs the group's folder permissions with the submitted list. folderID[] and folderName[]
     * name folders, and permission[] is one shared array read with ID entries first and then name
     * entries. Unknown names create new top-level folders.
     */
    public void saveFoldersToGroup(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        boolean updated = false;
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        String[] fIds = req.getParameterValues("folderID[]");
        String[] fNames = req.getParameterValues("folderName[]");
        String[] permissions = req.getParameterValues("permission[]");

        logAPI("GroupAPI#saveFoldersToGroup - called by [Account : %s @ %s] Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        // init the updated folder infos
        Collection<FolderInfo> updatedFolderInfoCollection = new HashSet<>(group.getFolders());

        // Collects every folder whose permissions may have changed, so a snapshot is captured for
        // each one after the store.
        Set<FolderInfo> updatedAndCreatedFolderInfos = new HashSet<>();

        //Parse the permissions into AccessmodeEnum
        List<AccessMode> enumPermissions = new ArrayList<>();
        // All permissions are parsed before any change, trimmed and upper-cased, so " owner "
        // becomes OWNER. Any value that cannot be parsed, a null included, rejects the whole
        // request with NOT_FOUND.
        if (null != permissions) {
            for (int i = 0; i< permissions.length; i++) {
                try {
                    AccessMode enumPermission = AccessMode.valueOf(permissions[i].trim().toUpperCase());
                    enumPermissions.add(enumPermission);
                } catch(Exception e) {
                    sendMessageWithStatus(req, resp, t(req, API_PERMISSION_NOT_FOUND), StatusCode.NOT_FOUND);
                    return;
                }
            }
        }

        if (null != fIds) {
            for (int i = 0; i < fIds.length; i++) {
                if (StringUtils.isNotBlank(fIds[i])) {
                    FolderInfo foInfo =
                            getDAOProvider().getFolderInfoDAO().findByID(fIds[i]);

                    if (null == foInfo) {
                        logAPI("Could not find folder with ID %s", fIds[i]);
                        sendMessageWithStatus(req, resp, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                        return;
                    }

                    // The permission is read at the same index as the folder ID, so permission[i]
                    // belongs to folderID[i].
                    final FolderPermission folderPerm = FolderPermission.get(foInfo, enumPermissions.get(i));

                    // Only a caller holding admin permission on the folder replaces the group's
                    // permission on it. Otherwise the change is only logged, yet the folder still
                    // counts as handled and as updated.
                    if (account.hasPermission(FolderPermission.admin(foInfo))) {
                        // revoke all permission
                        group.revokeAllFolderPermissions(foInfo);

                        group.grant(folderPerm);
                    } else {
                        logInfo(account + ". Not adding " + foInfo + " to " + group + ". User has no folder admin permission.");
                    }
                    updatedFolderInfoCollection.remove(foInfo);
                    updatedAndCreatedFolderInfos.add(foInfo);

                    updated = true;
                }
            }
        }
        if (null != fNames) {
            int startIndex = (null != fIds) ? fIds.length : 0;
            for (int i = 0; i < fNames.length; i++) {
                if (StringUtils.isNotBlank(fNames[i])) {
                    final String name = fNames[i];
                    // Names are matched against folder settings by localized name; a match is
                    // treated like an ID entry, but is not taken out of the current-folder
                    // collection.
                    final FolderInfo foInfo = findFolderByName(name);
                    if (foInfo != null) {
                        final FolderPermission folderPerm = FolderPermission.get(foInfo, enumPermissions.get(i + startIndex));
                        if (account.hasPermission(FolderPermission.admin(foInfo))) {
                            // revoke all permission for folder
                            group.revokeAllFolderPermissions(foInfo);

                            group.grant(folderPerm);
                        } else {
                            logInfo(account + ". Not adding " + foInfo + " to " + group + ". User has no folder admin permission.");
                        }
                        updatedAndCreatedFolderInfos.add(foInfo);
                        updated = true;
                    } else {
                        // A name with no match creates a new top-level folder and grants the group
                        // the requested mode on it, without the folder admin check used above.
                        final FolderInfo newFolder = FolderInfoFactory.newTopFolder(name);
                        try {
                            getService(FolderService.class).createFolder(newFolder, null);
                            final FolderPermission folderPerm = FolderPermission.get(newFolder, enumPermissions.get(i + startIndex));
                            group.grant(folderPerm);
                            updatedAndCreatedFolderInfos.add(newFolder);
                            updated = true;
                        } catch (IllegalArgumentException e) {
                            sendMessageWithStatus(req, resp, t(req, "api.already_exists"), StatusCode.CONFLICT);
                            return;
                        }
                    }
                }
            }
        }

        if (!updatedFolderInfoCollection.isEmpty()) {
            // Folders the group had but that no ID entry named lose every permission the group
            // held on them.
            updatedFolderInfoCollection.forEach(group::revokeAllFolderPermissions);
            updatedAndCreatedFolderInfos.addAll(updatedFolderInfoCollection);
            updated = true;
        }

        if (updated) {
            // The group is stored once for all changes, then a snapshot is captured for each
            // affected folder.
            getDAOProvider().getGroupDAO().store(group);
            savePermissionSnapshots(updatedAndCreatedFolderInfos);
            sendMessageWithStatus(req, resp, t(req,"api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, t(req,"api.data_unchanged"), StatusCode.OK);
        }
    }

    /**
     * Captures one FolderPermissionSnapshot per folder; the set keeps a folder from being captured
     * twice.
     */
    private void savePermissionSnapshots(Set<FolderInfo> updatedAndCreatedFolderInfos) {
        for (FolderInfo info : updatedAndCreatedFolderInfos) {
            (new FolderPermissionSnapshot(info)).capture(getController());
        }
    }

    /**
     * Finds a cloud folder whose localized name equals the given name exactly. It searches folder
     * settings by keyword and returns the first exact match, or null for a blank name or no match.
     */
    private FolderInfo findFolderByName(String name) {
        if (StringUtils.isBlank(name)) {
            return null;
        }
        final FolderSettingsFilterModel searchModel = FolderSettingsFilterModel.byKeyword(name, 100);
        searchModel.setInCloud(true);

        for (FolderSettings setting : getDAOProvider().getFolderSettingsDAO().find(searchModel)) {
            // Settings without a folder are skipped; the keyword search can return near matches,
            // so the name is compared exactly.
            if (setting.getFolder() != null &&
                    name.equals(setting.getFolder().getLocalizedName())) {
                return setting.getFolder();
            }
        }

        return null;
    }

    /**
     * Updates the group's organization links from organizationID[] with the matching
     * isOrganizationAdmin[] flags. An admin flag grants or revokes the group's
     * OrganizationAdminPermission for that organization, and a non-admin entry makes that
     * organization the group's own.
     */
    public void saveOrganizationsToGroup(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        boolean updated = false;
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }
        logAPI("GroupAPI#saveOrganizationsToGroup - called by [Account: %s @ %s] Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        String[] orgIds = req.getParameterValues("organizationID[]");
        String[] orgIsAdmins = req.getParameterValues("isOrganizationAdmin[]");

        // Super admins and holders of the organization create permission may change admin flags
        // for any organization; other callers only for organizations they administer themselves.
        boolean hasCorrectPerm = (account.hasPermission(AdminPermission.INSTANCE) || account.hasPermission(OrganizationCreatePermission.INSTANCE));

        if (null != orgIds) {
            for(int i = 0; i < orgIds.length; i++) {
                if (StringUtils.isNotBlank(orgIds[i])) {

                    Organization orgToAdd = getDAOProvider().getOrganizationDAO()
                            .findById(orgIds[i]);

                    // An unknown organization ID stops the request with NOT_FOUND before anything
                    // is stored.
                    if (null == orgToAdd) {
                        logAPI("An organization oid was not recognized %d", orgIds[i]);
                        sendMessageWithStatus(req, resp, t(req, "api.organization_not_found"), StatusCode.NOT_FOUND);
                        return;
                    }

                    // Add or Remove admin permssions
                    OrganizationAdminPermission orgAdminPerm = new OrganizationAdminPermission(orgToAdd.getOID());

                    // The permission is granted or revoked only when the requested flag differs
                    // from what the group already holds.
                    boolean oldIsAdmin = group.hasPermission(orgAdminPerm);
                    boolean isAdmin = Boolean.parseBoolean(orgIsAdmins[i]);
                    if (hasCorrectPerm || account.hasPermission(orgAdminPerm)) {
                        if (oldIsAdmin && !isAdmin) {
                            group.revoke(orgAdminPerm);
                            updated = true;
                        } else if (!oldIsAdmin && isAdmin) {
                            group.grant(orgAdminPerm);
                            updated = true;
                        }
                    }
                    // Each non-admin entry sets the group's organization, so with several
                    // non-admin entries the last one wins. For example, [A, B] with flags [false,
                    // false] leaves the group in B.
                    if (!isAdmin) {
                        // Assign the organization to the group
                        if (null == group.getOrganizationOID() ||
                                !group.getOrganizationOID().equals(orgToAdd.getOID())) {

                            group.setOrganizationOID(orgToAdd.getOID());
                            updated = true;
                        }
                    }
                }
            }
        }
        // An absent or empty organization list clears the group's organization and always counts
        // as an update.
        if (null == orgIds || 0 == orgIds.length) {
            group.setOrganizationOID(null);
            updated = true;
        }

        if (updated) {
            // Storing the group can fail on folder quota or user limits; each is logged with its
            // translated message and gets its own status code.
            try {
                (getDAOProvider().getGroupDAO()).store(group);
            } catch (FolderQuotaException fqe) {
                logInfo(fqe.getTranslatedMessage(getTranslator(req)));
                sendMessageWithStatus(req, resp, t(req, "api.quota_exceeded"), StatusCode.PRECONDITION_FAILED);
                return;
            } catch (MaxUsersException mue) {
                logInfo(mue.getTranslatedMessage(getTranslator(req)));
                sendMessageWithStatus(req, resp, t(req, "api.quota_exceeded"), StatusCode.REQUEST_TOO_LONG);
                return;
            }
            sendMessageWithStatus(req, resp, t(req,"api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, t(req,"api.data_unchanged"), StatusCode.OK);
        }
    }

    /**
     * Returns the group's JSON with member count and folder count.
     */
    public void getInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getInfo - called by [Account : %s @ %s], Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        final AccountDAO adao = getDAOProvider().getAccountDAO();

        try {
            JSONObject ret = groupToJSON(group);
            ret.put("nAccounts", adao.countByGroup(group));
            // nFolder here counts the group's folders, while getAll counts the group's whole
            // permission collection.
            ret.put("nFolder", group.getFolders().size());

            sendResultSet(req, resp, ret);
        } catch (JSONException e) {
            logAPI("Couldn't get info for group %s", group);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Returns every member account as JSON, flagged with whether it administers this group and
     * whether it administers any organization.
     */
    public void getAccounts(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }
        logAPI("GroupAPI#getAccounts - called by [Account : %s @ %s], Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        try {
            JSONArray ret = new JSONArray();
            if (group != null) {
                for (Account account1: getDAOProvider().getAccountDAO().findByGroup(group)) {
                    JSONObject accJson = AccountsAPIServlet.accountToJSON(account1);
                    accJson.put("isGroupAdmin", account1.hasPermission(new GroupAdminPermission(group)));
                    accJson.put("isOrgAdmin", account1.isAdminOfAnyOrganization());
                    ret.put(accJson);
                }
            }
            sendResultSet(req, resp, ret);
        } catch (JSONException e) {
            logAPI("Couldn't get accounts for group %s", group);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Returns the folders the group has permissions on, each with its access mode, sorted by
     * folder name.
     */
    public void getFolders(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getFolders - called by [Account %s @ %s ], Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);
        try {
            JSONArray jsonArray = new JSONArray();
            FolderInfoJSONConverter converter = new FolderInfoJSONConverter(getController());

            // Only folder permissions are listed; names are compared ignoring case, with null
            // names sorted last.
            group.getPermissions().stream().filter(FolderPermission.class::isInstance)
                    .map(FolderPermission.class::cast)
                    .sorted(Comparator.comparing(folderPermission -> folderPermission.
                            getFolder().getName(),
                            Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)))
                    .forEach(folderPermission -> {
                try {
                    JSONObject json = converter.convert(folderPermission.getFolder());
                    json.put("permission", folderPermission.getMode().toString());
                    jsonArray.put(json);
            } catch (JSONException e) {
                // A JSON error inside the lambda cannot be thrown as a checked exception, so it is
                // wrapped and caught below, where it becomes INTERNAL_SERVER_ERROR.
                throw new IllegalStateException(e);
            }
            });
            sendResultSet(req, resp, jsonArray);

        } catch (IllegalStateException e) {
            logAPI("Couldn't get folders for group %s", group);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Returns the group's organization as a JSON array, optionally narrowed by a name query, with
     * a flag telling whether it has a reseller.
     */
    public void getOrganizations(HttpServletRequest req, HttpServletResponse resp)  throws IOException
    {
        Account account = getAccount();
        Group group = findGroup(req, account);

        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id="+ req.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getOrganizations - called by [Account %s @ %s ], Group : %s",
                getAccount().getDisplayName(), req.getRemoteAddr(), group);

        String queryName = req.getParameter("query");
        OrganizationFilterModel organizationFilterModel = new OrganizationFilterModel();
        if (StringUtils.isNotBlank(queryName)) {
            organizationFilterModel.setName(queryName);
        }
        // The filter is limited to the group's own organization OID.
        organizationFilterModel.addOrgOID(group.getOrganizationOID());

        Collection<Organization> organizations = getDAOProvider().getOrganizationDAO()
                .find(organizationFilterModel);

        try {
            JSONArray ret = new JSONArray();
            for (Organization organization : organizations) {
                JSONObject json = OrganizationsAPIServlet
                        .organizationToJSON(organization, getDAOProvider().getOrganizationDAO());
                json.put("hasReseller", hasReseller(organization));
                ret.put(json);
            }
            sendResultSet(req, resp, ret);
        } catch (JSONException e) {
            logAPI("Couldn't get organizations for group %s", group);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }

    }

    /**
     * True when any reseller account found for the organization has that same organization OID.
     */
    private boolean hasReseller(Organization organization) {
        return getDAOProvider().getAccountDAO().findResellers(organization).stream().
                anyMatch(account -> organization.getOID().equals(account.getOrganizationOID()));
    }

    /**
     * Resolves a group by OID first; only if none is found is the name used, and then only among
     * groups the account administers. The first group with an exactly equal name wins, so the same
     * name in another admin's group is never matched.
     */
    private Group getGroup(String groupId, String groupName, Account account) {
        Group group = null;
        if (StringUtils.isNotBlank(groupId)) {
            group = gdao.findByID(groupId);
        }
        if (group == null && StringUtils.isNotBlank(groupName)) {
            group = gdao.findWithGroupAdmin(account.getOID())
                    .stream().filter(it -> it.getName().equals(groupName))
                    .findFirst().orElse(null);
        }
        return group;
    }
    /**
     * Looks an account up by ID when one is given; the username is used only when the ID is blank.
     * Returns null when neither is given or nothing matches.
     */
    private Account getAccount(String accId, String accName) {
        Account account = null;
        if (StringUtils.isNotBlank(accId)) {
            account = getDAOProvider().getAccountDAO().findByID(accId);
        }
        else if (StringUtils.isNotBlank(accName))
            account = getDAOProvider().getAccountDAO().findByUsername(accName);

        return account;
    }
    /**
     * Builds the base JSON shape for a group, with keys ID, name, displayName, organizationID and
     * notes; callers add counts and flags to it.
     */
    public static JSONObject groupToJSON(Group group)
            throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("ID", group.getOID());
        ret.put("name", group.getName());
        ret.put("displayName", group.getDisplayName());
        ret.put("organizationID", group.getOrganizationOID());
        ret.put("notes", group.getNotes());


        return ret;
    }

    /**
     * In group admin mode every logged-in account may list groups; otherwise only organization
     * admins may.
     */
    public boolean getAllAllowed(HttpServletRequest req, HttpServletResponse resp) {
        if (ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController()))
            return isLoggedIn();
        else {
            return hasOrganizationAdminPermission();
        }
    }

    /**
     * Editing an existing group needs its group admin, organization admin or super admin
     * permission. When no group is found the request counts as a creation and every logged-in
     * account may make it.
     */
    public boolean storeAllowed(HttpServletRequest req, HttpServletResponse resp) {
        final Account currentAccount = getAccount();
        if (Objects.isNull(currentAccount))
            return false;
        else {
            Group group = findGroup(req, currentAccount);
            if (Objects.nonNull(group)) {
                final String groupOrgOID = group.getOrganizationOID();
                // has to be at least group, organizational or super admin
                return currentAccount.hasPermission(new GroupAdminPermission(group)) ||
                        currentAccount.hasPermission(AdminPermission.INSTANCE) ||
                        currentAccount.hasPermission(new OrganizationAdminPermission(groupOrgOID));
            }
            else {
                // we don't found group, we would like to insert it.
                return true;
            }
        }
    }

    /**
     * Grant, revokeAll, delete, saveAccountsToGroup, saveFoldersToGroup and
     * saveOrganizationsToGroup all use the same group admin, organization admin or super admin
     * check.
     */
    public boolean grantAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return isAtLestGroupAdmin(req);
    }

    public boolean revokeAllAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return isAtLestGroupAdmin(req);
    }

    public boolean deleteAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return isAtLestGroupAdmin(req);
    }

    /**
     * Besides admins, a member may leave a group they belong to, but only in group admin mode.
     */
    public boolean leaveAllowed(HttpServletRequest req, HttpServletResponse resp) {
        if (isAtLestGroupAdmin(req)) {
            return true;
        }
        if (isLoggedIn() && ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController())) {
            final Account account = getAccount();
            final Group group = findGroup(req, account);
            return Objects.nonNull(group) && account.getGroups().contains(group);
        }
        return false;
    }

    public boolean saveAccountsToGroupAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return isAtLestGroupAdmin(req);
    }

    /**
     * Member management and the detail reads need group admin or super admin rights; organization
     * admin rights are not checked here.
     */
    public boolean addAccountAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return hasGroupMembersManagingPermission(req);
    }

    public boolean removeAccountAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return hasGroupMembersManagingPermission(req);
    }

    public boolean saveFoldersToGroupAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return isAtLestGroupAdmin(req);
    }

    public boolean saveOrganizationsToGroupAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return isAtLestGroupAdmin(req);
    }

    public boolean getInfoAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return hasGroupMembersManagingPermission(req);
    }

    public boolean getAccountsAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return hasGroupMembersManagingPermission(req);
    }

    public boolean getFoldersAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return hasGroupMembersManagingPermission(req);
    }

    public boolean getOrganizationsAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return hasGroupMembersManagingPermission(req);
    }

    /**
     * A group admin permission counts only in group admin mode, while the super admin and the
     * admin of the group's organization always pass. No group found means false.
     */
    private boolean hasGroupPermissions(Account account, Group group) {
        boolean groupAdminEnabled = ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController());
        if (Objects.nonNull(group)) {
            final String groupOrgOID = group.getOrganizationOID();
            return (groupAdminEnabled && account.hasPermission(new GroupAdminPermission(group)))
                    || account.hasPermission(AdminPermission.INSTANCE)
                    || account.hasPermission(new OrganizationAdminPermission(groupOrgOID));
        }
        return false;
    }

    /**
     * Callers who are not logged in are refused before any account or group lookup.
     */
    private boolean isAtLestGroupAdmin(HttpServletRequest req) {
        if (isLoggedIn()) {
            final Account account = getAccount();
            return hasGroupPermissions(account, findGroup(req, account));
        }
        return false;
    }

    private boolean hasGroupMembersManagingPermission(HttpServletRequest req) {
        if (isLoggedIn()) {
            final Account account = getAccount();
            final Group group = findGroup(req, account);
            // By operator precedence a super admin passes even when no group is found, while a
            // group admin needs a found group. Group admin mode is not consulted here.
            return Objects.nonNull(group) && account.hasPermission(new GroupAdminPermission(group)) ||
                    account.hasPermission(AdminPermission.INSTANCE);
        }
        return false;
    }

    private Group findGroup(final HttpServletRequest request, final Account account) {
        // The "name" parameter serves both as a lookup key and, in store, as the group's new name.
        final String id = request.getParameter(GROUP_ID);
        final String name = request.getParameter("name");
        return getGroup(id, name, account);
    }

    /**
     * This resolves a FolderInfo from all location. May include lookup of sub-folder.
     */
    private FolderInfo resolveFolderInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        final String folderID = req.getParameter("folderID");

        // The folder is looked up by the folderID parameter; a missing or unknown ID sends
        // NOT_FOUND and returns null.
        final FolderInfo folderInfo = getDAOProvider().getFolderInfoDAO().findByID(folderID);
        if (folderInfo == null) {
            sendMessageWithStatus(req, resp, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return null;
        }

        String path = req.getParameter("path");
        // With a non-blank path, the path is resolved inside the folder and the matching subfolder
        // is looked up in the folder repository. That subfolder's info is returned in place of the
        // top folder's.
        if (StringUtils.isNotBlank(path)) {
            DirectoryInfo subFolderInfo = FileInfoFactory.lookupDirectory(folderInfo, path);
            Folder subsubfolder = getController().getFolderRepository().findSubFolder(subFolderInfo);
            if (subsubfolder == null) {
                // This not-found message is sent as plain text, not through a translation key.
                sendMessageWithStatus(req, resp, "SubFolder not found", StatusCode.NOT_FOUND);
                return null;
            }
            return subsubfolder.getInfo();
        }
        return folderInfo;
    }
}
