/*
 * Applies a JSON list of folder permissions to a target account in one database session, replacing
 * its folder access with what the list says. Entries with an ID change permissions on existing
 * folders, entries with only a name create new top folders, and folders the target had that the
 * list leaves out are revoked afterwards where the actor may do so. The target, and the actor when
 * it took ownership of a new folder, are stored only if something changed, then the session is
 * committed. Any exception rolls it back and answers 500.
 */
package de.prinonor.powerfolder.server.web.api.account;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.web.dtos.FolderDto;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Session;

public class SaveFoldersToAccountAction extends AbstractAccountAPIAction {

    /**
     * Message key sent with 404 when an entry's folderID matches no folder.
     */
    static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    /**
     * Message key sent with 404 when an entry's permission text is not an AccessMode name.
     */
    static final String API_PERMISSION_NOT_FOUND = "api.permission_not_found";

    public SaveFoldersToAccountAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        Account actor = getAccount();
        if (Objects.isNull(actor)) {
            return false;
        }
        if (actor.isFederatedAccount()) {
            return false;
        }
        Account target = getTargetAccount(request);
        if (!Objects.equals(actor, target)) {
            if (hasServerAdminPermission()) {
                return true;
            }
            if (actor.isAdminOfAnyOrganization() && Objects.nonNull(target)
                    && target.isMemberOfOrganization()) {
                return isOrgAdminOfTargetAccount(actor, target);
            }
            return false;
        } else {
            return hasServerAdminPermission();
        }
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        Account actor = getAccount();
        Account target = getTargetAccount(request);

        if (Objects.isNull(target)) {
            notFound(request, response, "account");
            return;
        }

        boolean changed = false;
        boolean actorChanged = false;

        logInfo("AccountsAPI#saveFoldersToAccount - called by [Account : %s @ %s] for %s, Permissions : %s",
                actor.getDisplayName(), request.getRemoteAddr(), target, target.getPermissions().size());

        // Folders of the target not mentioned in the request get revoked afterwards
        Collection<FolderInfo> targetFolderInfos = new HashSet<>(target.getFolders());

        // Gson returns null for a missing folders parameter; the loop below then fails inside the
        // try, and the request ends with 500.
        List<FolderDto> foldersDto = new Gson().fromJson(request.getParameter("folders"),
                new TypeToken<ArrayList<FolderDto>>() {}.getType());

        Session session = null;
        try {
            session = getDAOProvider().getSessionProvider().getSession();

            // Entries are handled in order and grants go to the in-memory accounts, so an invalid
            // entry after valid ones still ends with 404 and nothing is committed.
            for (FolderDto folderDto : foldersDto) {
                String fID = folderDto.getFolderID();

                // If an ID is given look up the folder, otherwise create a new one by name
                if (StringUtils.isNotBlank(fID)) {
                    FolderInfo folderInfo = getDAOProvider().getFolderInfoDAO().findByID(fID);
                    if (null == folderInfo) {
                        logAPI("Could not find folder with ID %s", fID);
                        sendMessageWithStatus(request, response, 404,
                                API_FOLDER_NOT_FOUND);
                        return;
                    }
                    // Owner transfer is allowed for server admins and for the current owner;
                    // ordinary grants are also allowed for folder admins.
                    FolderOwnerPermission fop = FolderPermission.owner(folderInfo);
                    boolean actorIsAllowedToGrantOwner = actor.hasPermission(AdminPermission.INSTANCE) || actor.hasPermission(fop);
                    boolean actorIsAllowedToGrant = actorIsAllowedToGrantOwner || actor.hasAdminPermission(folderInfo);
                    boolean targetHasOwnerPermission = target.hasPermission(fop);

                    AccessMode accessMode;
                    try {
                        // Case and surrounding spaces are ignored, so " owner " maps to OWNER. A
                        // null permission fails in trim and gets the same 404 as an unknown name.
                        accessMode = AccessMode.valueOf(folderDto.getPermission().trim().toUpperCase());
                    } catch (Exception e1) {
                        sendMessageWithStatus(request, response, 404,
                                API_PERMISSION_NOT_FOUND);
                        return;
                    }

                    if (AccessMode.OWNER == accessMode) {
                        // change only if actor has owner permission for that folder or is Server admin
                        // and if target does not already has it
                        if (actorIsAllowedToGrantOwner && !targetHasOwnerPermission) {
                            // The previous owner is demoted to admin and stored at once, so
                            // ownership moves rather than being shared.
                            Account oldOwner = getDAOProvider().getAccountDAO().findFolderOwner(folderInfo);
                            if (oldOwner != null) {
                                oldOwner.revoke(fop);
                                oldOwner.grant(FolderPermission.admin(folderInfo));
                                getDAOProvider().getAccountDAO().store(oldOwner);
                            } else {
                                logInfo(folderInfo + ": No previous owner, ownership goes to " + target);
                            }
                            target.grant(fop);
                            changed = true;
                        }
                    } else {
                        FolderPermission fp = FolderPermission.get(folderInfo, accessMode);
                        // The owner of the folder keeps the owner permission
                        if (targetHasOwnerPermission) {
                            targetFolderInfos.remove(folderInfo);
                            continue;
                        }
                        // can change permissions of other users only, on folders the actor administers
                        if (!target.equals(actor) && actorIsAllowedToGrant) {
                            target.grant(fp);
                            changed = true;
                        }
                    }
                    // Every mentioned folder leaves the revoke set, even when no grant was made
                    // because the actor lacked rights.
                    targetFolderInfos.remove(folderInfo);
                } else {
                    String folderName = folderDto.getFolderName();
                    if (StringUtils.isNotBlank(folderName)) {
                        // The ID of the new FolderInfo is checked against the folder settings;
                        // when it is found, the entry is skipped without any message.
                        FolderInfo folderInfo = FolderInfoFactory.newTopFolder(folderName);
                        // Only create if not already available
                        if (getDAOProvider().getFolderSettingsDAO().findByID(folderInfo.getId()) == null) {
                            // Create and import folder
                            FolderService folderService = getService(FolderService.class);

                            AccessMode accessMode;
                            try {
                                // The permission text is validated before createFolder, so an
                                // unknown mode creates no folder.
                                accessMode = AccessMode.valueOf(folderDto.getPermission().trim().toUpperCase());
                            } catch (Exception e1) {
                                sendMessageWithStatus(request, response, 404,
                                        API_PERMISSION_NOT_FOUND);
                                return;
                            }
                            folderService.createFolder(folderInfo, null);
                            FolderPermission fp;
                            if (AccessMode.OWNER == accessMode) {
                                fp = FolderPermission.owner(folderInfo);
                                // The actor's owner permission on the new folder is dropped and
                                // given back only when the actor is also the target; actorChanged
                                // marks the actor for storing.
                                actor.revoke(fp);
                                // grant owner to self if target is self
                                if (actor.equals(target)) {
                                    actor.grant(fp);
                                } else {
                                    target.grant(fp);
                                }
                                actorChanged = true;
                            } else {
                                fp = FolderPermission.get(folderInfo, accessMode);
                                target.grant(fp);
                            }
                            changed = true;
                        }
                    }
                }
            }

            // Folders still in the set were not in the list. When editing oneself, owned folders
            // are kept. Otherwise an actor who is neither server admin nor owner skips folders the
            // target owns or that the actor does not administer.
            if (targetFolderInfos.size() > 0) {
                for (FolderInfo folderInfo : targetFolderInfos) {
                    if (actor.equals(target)) {
                        FolderPermission fp = FolderPermission.owner(folderInfo);
                        if (target.hasPermission(fp)) { // do not revoke if target is owner
                            continue;
                        }
                    }
                    FolderOwnerPermission fop = FolderPermission.owner(folderInfo);
                    boolean actorIsAllowedToGrantOwner = actor.hasPermission(AdminPermission.INSTANCE) || actor.hasPermission(fop);
                    if (!actorIsAllowedToGrantOwner
                            && (target.hasPermission(fop) || !actor.hasAdminPermission(folderInfo))) {
                        continue;
                    }
                    target.revokeAllFolderPermission(folderInfo);
                }
                // Set whenever any unmentioned folder remained, even if each one was skipped, so
                // the target is then stored.
                changed = true;
            }

            if (changed) {
                getDAOProvider().getAccountDAO().store(target);
                if (actorChanged) {
                    getDAOProvider().getAccountDAO().store(actor);
                }
            }

            // Committed only after both stores, so the old owner's demotion and the target's new
            // permissions are saved together.
            getDAOProvider().getSessionProvider().releaseAndCommit(session);
            sendMessageWithStatus(request, response, 200,
                    changed ? "api.data_updated" : "api.data_unchanged");
        } catch (Exception e) {
            logWarning(e.toString(), e);
            getDAOProvider().getSessionProvider().releaseAndRollback(session);
            sendMessageWithStatus(request, response, 500, "api.server_error");
        } finally {
            // The early returns (unknown folder or permission) leave the session open
            if (session != null && session.isOpen()) {
                getDAOProvider().getSessionProvider().releaseAndRollback(session);
            }
        }
    }
}
