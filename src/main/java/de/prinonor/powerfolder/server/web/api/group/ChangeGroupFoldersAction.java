/*
 * Reads an incremental change to a group's folders: permissions set by folder ID, new folders
 * given by name with a sharing permission, and folders to remove by ID. read rejects full-list
 * parameters and parses every array. It pairs IDs and names with their permissions by index, then
 * fills one Changes through readByID, readByName and readRemovals. Any failure returns null, which
 * ends the request.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Add/remove-based variant of the group folders API.
 */
public class ChangeGroupFoldersAction extends SaveFoldersToGroupAction {
    static final String PARAM_SET_FOLDER_ID_ARRAY = "setFolderID[]";
    static final String PARAM_SET_PERMISSION_ARRAY = "setPermission[]";
    static final String PARAM_NEW_FOLDER_NAME_ARRAY = "newFolderName[]";
    static final String PARAM_NEW_FOLDER_PERMISSION_ARRAY =
        "newFolderPermission[]";
    static final String PARAM_REMOVE_FOLDER_ID_ARRAY = "removeFolderID[]";
    static final String[] CHANGE_PARAMETERS =
        { PARAM_SET_FOLDER_ID_ARRAY, PARAM_SET_PERMISSION_ARRAY,
            PARAM_NEW_FOLDER_NAME_ARRAY, PARAM_NEW_FOLDER_PERMISSION_ARRAY,
            PARAM_REMOVE_FOLDER_ID_ARRAY };

    public ChangeGroupFoldersAction(Controller controller) {
        super(controller);
    }

    @Override
    Changes read(HttpServletRequest request, HttpServletResponse response,
        Account caller, Group group) throws IOException {
        // Mixing the full-list parameters with these change parameters is refused with
        // BAD_REQUEST.
        if (refusesParameters(request, response, group, FULL_LIST_PARAMETERS)) {
            return null;
        }

        final List<String> updateGroupFolderIDs =
            valuesOf(request, PARAM_SET_FOLDER_ID_ARRAY);
        final List<String> newFolderNames =
            valuesOf(request, PARAM_NEW_FOLDER_NAME_ARRAY);
        final List<AccessMode> updateGroupFolderModes = parseModes(request,
            response, PARAM_SET_PERMISSION_ARRAY);
        // The second permission list is parsed only if the first succeeded, so the single null
        // check covers both.
        final List<AccessMode> sharingModes = updateGroupFolderModes == null
            ? null
            : parseModes(request, response, PARAM_NEW_FOLDER_PERMISSION_ARRAY);
        if (sharingModes == null) {
            return null;
        }
        // Values pair up by position, so the counts must match after valuesOf drops blank entries.
        // For example, two setFolderID[] values and one setPermission[] value give BAD_REQUEST.
        if (updateGroupFolderIDs.size() != updateGroupFolderModes.size()
            || newFolderNames.size() != sharingModes.size()) {
            sendMessageWithStatus(request, response,
                StatusCode.BAD_REQUEST.getCode(), "api.missing_parameters");
            return null;
        }

        final Changes changes = new Changes();

        /*
         * first the folders given by ID, then the ones given by name
         */
        for (int i = 0; i < updateGroupFolderIDs.size(); i++) {
            if (!readByID(request, response, caller, group,
                updateGroupFolderIDs.get(i), updateGroupFolderModes.get(i),
                changes)) {
                return null;

            }
        }
        for (int i = 0; i < newFolderNames.size(); i++) {
            if (!readByName(request, response, caller, group,
                newFolderNames.get(i), sharingModes.get(i), true, changes)) {
                return null;
            }
        }

        final Collection<FolderInfo> currentGroupFolders = group.getFolders();
        final List<String> removeGroupFolderIDs =
            valuesOf(request, PARAM_REMOVE_FOLDER_ID_ARRAY);
        for (String removeGroupFolderID : removeGroupFolderIDs) {
            FolderInfo removeGroupFolder = getDAOProvider().getFolderInfoDAO()
                .findByID(removeGroupFolderID);
            // Removal only applies to known folders that the group holds now and that are not
            // already in changes.touched. A folder in both setFolderID[] and removeFolderID[] is
            // therefore kept, and unknown OIDs are ignored.
            if (removeGroupFolder != null
                && currentGroupFolders.contains(removeGroupFolder)
                // already covered by the changes above
                && !changes.touched.contains(removeGroupFolder)) {
                changes.toRemove.add(removeGroupFolder);
            }
        }
        // readRemovals has the final say; if it fails, null is returned.
        return readRemovals(request, response, caller, group, changes) ? changes : null;
    }
}
