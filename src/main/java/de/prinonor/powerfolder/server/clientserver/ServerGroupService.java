/*
 * Group administration: deleting a group and setting a group's access level on one folder. Each
 * operation has an "Allowed" pre-check for the caller, and the operation itself checks the
 * permission again through requiresPermission. A folder permission change is first vetted by
 * ServerSecurityService, then replaces the group's old permission on that folder, is stored, and
 * is pushed to every account in the group.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.GroupService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;
import de.prinonor.powerfolder.util.Reject;

public class ServerGroupService extends AbstractServerService
	implements GroupService {

    public ServerGroupService(Controller controller) {
        super(controller);
    }

	/**
	 * Allowed only for a logged-in account that holds GroupAdminPermission for this group.
	 */
	public boolean deleteGroupAllowed(Group group) {
    	Account acc = getAccount();
    	return acc != null && group != null &&
    			acc.hasPermission(new GroupAdminPermission(group));
	}

	@Override
	public void deleteGroup(Group group) {
    	Reject.ifNull(group, "Group is null");
    	requiresPermission(new GroupAdminPermission(group));
    	// The group is deleted before its avatar; a failed avatar removal is only logged and does
    	// not undo the deletion.
    	getDAOProvider().getGroupDAO().delete(group);
    	try {
            AvatarThumbnails avatarS = AvatarThumbnails.getInstance(getController());
            avatarS.deleteAvatar(group.getOID());
        } catch (Exception e) {
    		logWarning(group.getName() + ": Unable to delete group avatar. " + e);
    	}
    	logInfo(group.getName() + " (" + group.getOID() +
    			"): Deleted group");
	}

    public boolean setFolderPermissionAllowed(GroupInfo groupInfo,
			FolderInfo foInfo, AccessMode permission) {
    	Account acc = getAccount();
    	// Needs folder admin rights; granting OWNER through a group is never allowed here.
    	return acc != null && foInfo != null && permission != AccessMode.OWNER &&
			acc.hasPermission(FolderPermission.admin(foInfo));
	}

	@Override
	public StatusCode setFolderPermission(GroupInfo groupInfo,
			FolderInfo foInfo, AccessMode permission) {
    	Reject.ifNull(groupInfo, "GroupInfo is null");
		Reject.ifNull(foInfo, "FolderInfo is null");
		Reject.ifNull(permission, "AccessMode is null");
		Account acc = requiresPermission(FolderPermission.admin(foInfo));
		Group group = getDAOProvider().getGroupDAO()
				.findByID(groupInfo.getOID());
		// An unknown group gives NOT_FOUND without changing anything.
		if (group == null) {
			return StatusCode.NOT_FOUND;
		}
    	// null revokes all access to the folder
		FolderPermission fP = null;
		// NO_ACCESS is mapped to null, so the group ends up with no permission on the folder at
		// all.
		if (permission != AccessMode.NO_ACCESS) {
			fP = FolderPermission.get(foInfo, permission);
		}
		ServerSecurityService securityService = (ServerSecurityService)
				ServiceRegistry.getService(getController(), SecurityService.class);
    	// A non-null error means the change is refused; "api.folder.last_admin" marks the group as
    	// the folder's last administrator, any other error means the caller manages the folder
    	// through this group.
    	String error = securityService.refusesGroupPermission(acc, group, foInfo, fP);
    	if (error != null) {
    		logWarning(foInfo + ": " +  group.getDisplayName() +
					" keeps its permission - " + ( "api.folder.last_admin".equals(error) ?
							"it is the last administrator" :
							acc.getUsername() + " manages the folder through it"));
    		return StatusCode.FORBIDDEN;
    	}
    	// Revoking first makes the grant a replacement: the group keeps at most the one new
    	// permission on this folder.
    	group.revokeAllFolderPermissions(foInfo);
    	if (fP != null) {
			group.grant(fP);
		}
    	// Stored before notifying, so updated account states are computed from the saved group.
    	getDAOProvider().getGroupDAO().store(group);
    	notifyGroupAccounts(group);
    	return StatusCode.OK;
	}

    /**
     * Refreshes the state of each account that belongs to the group.
     */
    private void notifyGroupAccounts(Group group) {
        AccountStateNotifier notifyService = new AccountStateNotifier(getController());
		for (Account account : getDAOProvider().getAccountDAO().findWithGroup(group)) {
			notifyService.updateAccountStates(account);
		}
	}

}
