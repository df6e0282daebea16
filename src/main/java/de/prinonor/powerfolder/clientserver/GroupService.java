package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Group;

/**
 * Remote service for groups.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface GroupService {

    void deleteGroup(Group group);

    StatusCode setFolderPermission(GroupInfo groupInfo, FolderInfo foInfo, AccessMode permission);
}
