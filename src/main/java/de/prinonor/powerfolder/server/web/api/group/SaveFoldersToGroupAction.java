/*
 * Replaces the folder permissions a group holds with those listed in one request. read first
 * validates the whole request. parseModes turns permission[] into access modes, and readByID and
 * readByName turn each folder reference into a FolderPermission or a pending creation. Group
 * folders that no reference touched are queued for removal and checked by readRemovals. Any
 * refusal sends its own response and makes read return null; only otherwise does apply edit the
 * group, create new folders, store the group once and save permission snapshots.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * <p>Replaces a group's folder set with the caller's full
 * snapshot: folders not listed are removed, listed folders are granted
 * their permission. Two addressing styles may be mixed in one request:
 * {@code folderID[]} references existing folders by id, {@code folderName[]}
 * references them by name and creates the folder when the name is unknown.
 * {@code permission[]} carries the access mode index by index, first for
 * the ids, then for the names.
 */
public class SaveFoldersToGroupAction extends AbstractGroupAPIAction {

    /**
     * read indexes this array by position: 0 holds the ids, 1 the names and 2 the modes.
     */
    static final String[] FULL_LIST_PARAMETERS = {
            "folderID[]", "folderName[]", "permission[]"
    };

    public SaveFoldersToGroupAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res)
            throws IOException, JSONException {
        if (!checkPermissions(req, res)) {
            return;
        }
        Account account = getAccount();

        Group group = findGroup(req, account);
        if (Objects.isNull(group)) {
            notFound(req, res, "Group not found with id=" + req.getParameter("id"));
            return;
        }
        logAPI("GroupAPI#%s - called by [Account : %s @ %s] Group : %s",
                getClass().getSimpleName(), account.getDisplayName(),
                req.getRemoteAddr(), group);

        Changes changes = read(req, res, account, group);
        if (changes != null) {
            apply(req, res, account, group, changes);
        }
    }

    Changes read(HttpServletRequest req, HttpServletResponse res,
                 Account account, Group group) throws IOException {
        if (refusesParameters(req, res, group, ChangeGroupFoldersAction.CHANGE_PARAMETERS)
                || refusesFullList(req, res, group)) {
            return null;
        }
        String[] folderIDs = req.getParameterValues(FULL_LIST_PARAMETERS[0]);
        String[] folderNames = req.getParameterValues(FULL_LIST_PARAMETERS[1]);
        // Modes are parsed before any folder, so a bad mode rejects the request before folders are
        // looked up or queued. A missing permission[] gives an empty list, and the first non-blank
        // folder then fails with 400, because modeAt returns null.
        List<AccessMode> modes = parseModes(req, res, FULL_LIST_PARAMETERS[2]);
        if (modes == null) {
            return null;
        }
        Changes changes = new Changes();
        // Names take their modes after the ids. With ids [a, b] and name [x], x uses
        // permission[2], so fewer than three modes rejects x with 400 api.missing_parameters.
        int idCount = null != folderIDs ? folderIDs.length : 0;

        for (int i = 0; i < idCount; i++) {
            // A blank id is skipped but still keeps its mode slot.
            if (StringUtils.isNotBlank(folderIDs[i])
                    && !readByID(req, res, account, group, folderIDs[i],
                    modeAt(modes, i), changes)) {
                return null;
            }
        }
        if (null != folderNames) {
            for (int i = 0; i < folderNames.length; i++) {
                if (StringUtils.isNotBlank(folderNames[i])
                        && !readByName(req, res, account, group, folderNames[i],
                        modeAt(modes, i + idCount), true, changes)) {
                    return null;
                }
            }
        }

        // touched holds every existing folder referenced by id or name, even one that apply later
        // skips, so such a folder is never removed.
        for (FolderInfo each : group.getFolders()) {
            if (!changes.touched.contains(each)) {
                changes.toRemove.add(each);
            }
        }
        // Removals are checked only after all grants have been read, so a refused removal stops
        // the request before any change is made.
        return readRemovals(req, res, account, group, changes) ? changes : null;
    }

    /**
     * Reads one folder given by id. Returns {@code false} after a reject has
     * been sent; callers must abort without further responses.
     */
    final boolean readByID(HttpServletRequest req, HttpServletResponse res,
                           Account account, Group group, String folderID,
                           AccessMode mode, Changes changes) throws IOException {
        // The mode is checked before the folder lookup, so a missing mode yields 400 even for an
        // unknown id.
        if (mode == null) {
            sendMessageWithStatus(req, res,
                    StatusCode.BAD_REQUEST.getCode(),
                    "api.missing_parameters");
            return false;
        }
        FolderInfo folder = getDAOProvider().getFolderInfoDAO().findByID(folderID);
        if (null == folder) {
            logAPI("Could not find folder with ID %s", folderID);
            sendMessageWithStatus(req, res,
                    StatusCode.NOT_FOUND.getCode(), "api.folder_not_found");
            return false;
        }
        FolderPermission permission = FolderPermission.get(folder, mode);
        // refuses receives the exact permission, so the security service judges the requested mode
        // and not just the folder.
        if (refuses(req, res, account, group, folder, permission)) {
            return false;
        }
        changes.byID.add(permission);
        changes.touched.add(folder);
        return true;
    }

    /**
     * Reads one folder given by name. An unknown name queues its creation.
     * {@code checkAdmin} refuses an existing folder the caller is not admin
     * of.
     */
    final boolean readByName(HttpServletRequest req, HttpServletResponse res,
                             Account account, Group group, String folderName,
                             AccessMode mode, boolean checkAdmin,
                             Changes changes) throws IOException {
        if (mode == null) {
            sendMessageWithStatus(req, res,
                    StatusCode.BAD_REQUEST.getCode(),
                    "api.missing_parameters");
            return false;
        }
        FolderInfo folder = findFolderByName(folderName);
        // An unknown name is only queued with its mode and gets no capability check here. toCreate
        // keeps one entry per name; if a name is listed twice, the last mode wins.
        if (folder == null) {
            changes.toCreate.put(folderName, mode);
            return true;
        }
        if (checkAdmin && !account.hasPermission(FolderPermission.admin(folder))) {
            logInfo(group + ": " + folder + " not granted, "
                    + account + " is not folder admin");
            sendMessageWithStatus(req, res,
                    StatusCode.FORBIDDEN.getCode(), "api.permission_denied");
            return false;
        }
        FolderPermission permission = FolderPermission.get(folder, mode);
        if (refuses(req, res, account, group, folder, permission)) {
            return false;
        }
        changes.byName.add(permission);
        changes.touched.add(folder);
        return true;
    }

    /**
     * Every listed removal goes through the same capability check as a
     * single removal, before anything is committed.
     */
    final boolean readRemovals(HttpServletRequest req, HttpServletResponse res,
                               Account account, Group group,
                               Changes changes) throws IOException {
        for (FolderInfo folder : changes.toRemove) {
            // A removal is passed with a null permission, whereas grants pass their concrete
            // FolderPermission.
            if (refuses(req, res, account, group, folder, null)) {
                return false;
            }
        }
        return true;
    }

    private void apply(HttpServletRequest req, HttpServletResponse res,
                       Account account, Group group, Changes changes)
            throws IOException {
        // granted collects folders for the log and for deciding whether the group is stored.
        Set<FolderInfo> granted = new LinkedHashSet<>();
        for (FolderPermission permission : changes.byID) {
            FolderInfo folder = permission.getFolder();
            // For ids, the admin check is repeated at commit time. A folder that fails it is
            // logged and skipped, and since it is in touched it is not removed either, so the
            // group keeps its current permission on it.
            if (account.hasPermission(FolderPermission.admin(folder))) {
                // Revoking every permission on the folder before granting leaves the group with
                // exactly the requested mode; a folder held with one mode and listed with another
                // ends with only the new one.
                group.revokeAllFolderPermissions(folder);
                group.grant(permission);
                granted.add(folder);
            } else {
                logInfo(group + ": " + folder + " not granted, "
                        + account + " is not folder admin");
            }
        }
        for (FolderPermission permission : changes.byName) {
            group.revokeAllFolderPermissions(permission.getFolder());
            group.grant(permission);
            granted.add(permission.getFolder());
        }
        for (Map.Entry<String, AccessMode> entry : changes.toCreate.entrySet()) {
            FolderInfo folder = FolderInfoFactory.newTopFolder(entry.getKey());
            // Creations run after the edits on existing folders. If createFolder throws
            // IllegalArgumentException, the request ends with 409, the remaining creations and the
            // removals are skipped, and the edits made so far are stored.
            try {
                getService(FolderService.class).createFolder(folder, null);
            } catch (IllegalArgumentException e) {
                // The folder already exists; the grants made so far are stored.
                if (!granted.isEmpty()) {
                    getDAOProvider().getGroupDAO().store(group);
                    savePermissionSnapshots(new HashSet<>(granted));
                }
                sendMessageWithStatus(req, res,
                        StatusCode.CONFLICT.getCode(), "api.already_exists");
                return;
            }
            group.grant(FolderPermission.get(folder, entry.getValue()));
            granted.add(folder);
        }
        // Removals run last. A folder is in toRemove only if no reference touched it, so a removal
        // never undoes a grant above.
        changes.toRemove.forEach(group::revokeAllFolderPermissions);

        logInfo("%s: +%d/-%d folders by %s @ %s via %s",
                group, granted.size(), changes.toRemove.size(),
                account.getDisplayName(), req.getRemoteAddr(),
                getClass().getSimpleName());
        logAPI("%s: folders granted %s, removed %s",
                group, granted, changes.toRemove);
        // A folder re-granted with its current mode still counts as granted. api.data_unchanged is
        // therefore sent only when no folder was granted or created and none was removed.
        Set<FolderInfo> changed = new HashSet<>(granted);
        changed.addAll(changes.toRemove);
        if (!changed.isEmpty()) {
            // The group is stored once for all edits, and savePermissionSnapshots then gets every
            // folder that was granted or removed.
            getDAOProvider().getGroupDAO().store(group);
            savePermissionSnapshots(changed);
            sendMessageWithStatus(req, res, StatusCode.OK.getCode(),
                    "api.data_updated");
        } else {
            sendMessageWithStatus(req, res, StatusCode.OK.getCode(),
                    "api.data_unchanged");
        }
    }

    /**
     * Parses the mode list, one entry per {@code permission[]} value. A
     * missing parameter yields an empty list; an unknown mode is rejected
     * with {@code 404} {@code api.permission_not_found}.
     */
    final List<AccessMode> parseModes(HttpServletRequest req,
                                      HttpServletResponse res,
                                      String parameterName)
            throws IOException {
        List<AccessMode> modes = new ArrayList<>();
        String[] values = req.getParameterValues(parameterName);
        if (null != values) {
            for (String value : values) {
                try {
                    // Values are trimmed and upper-cased first, so case and surrounding spaces do
                    // not matter. A name that AccessMode.valueOf does not know throws, and the
                    // whole request ends with 404.
                    modes.add(AccessMode.valueOf(value.trim().toUpperCase()));
                } catch (Exception e) {
                    sendMessageWithStatus(req, res,
                            StatusCode.NOT_FOUND.getCode(),
                            "api.permission_not_found");
                    return null;
                }
            }
        }
        return modes;
    }

    /**
     * The mode belonging to the n-th folder, or {@code null} when the mode
     * list is shorter than the folder list.
     */
    static AccessMode modeAt(List<AccessMode> modes, int index) {
        // With three modes, index 3 yields null, and the reading method answers that folder with
        // 400.
        return index < modes.size() ? modes.get(index) : null;
    }

    /**
     * Rejects a permission this caller may not hand out. May send the reject
     * response; the caller must stop processing once it returns {@code true}.
     *
     * @return {@code true} when the request was rejected.
     */
    private boolean refuses(HttpServletRequest req, HttpServletResponse res,
                            Account account, Group group, FolderInfo folder,
                            FolderPermission permission) throws IOException {
        // A null refusal means allowed; any other value is the message key sent with 403 and the
        // group's display name.
        String refusal = ((ServerSecurityService) getService(SecurityService.class))
                .refusesGroupPermission(account, group, folder, permission);
        if (refusal == null) {
            return false;
        }
        sendMessageWithStatus(req, res, StatusCode.FORBIDDEN.getCode(),
                refusal, group.getDisplayName());
        return true;
    }

    /**
     * The caller's full snapshot: grants for folders referenced by id,
     * grants by name (and the creations these imply), and the folders to
     * remove again.
     */
    static final class Changes {
        /**
         * byID and byName are lists, so a folder listed twice is granted twice; the later grant
         * replaces the earlier one because apply revokes first.
         */
        final List<FolderPermission> byID = new ArrayList<>();
        final List<FolderPermission> byName = new ArrayList<>();
        final Map<String, AccessMode> toCreate = new LinkedHashMap<>();
        final Set<FolderInfo> toRemove = new LinkedHashSet<>();
        /** Every existing folder referenced by id or by name. */
        final Set<FolderInfo> touched = new HashSet<>();
    }
}
