package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Util;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A user can end up with duplicate folders whose names are the same. This
 * repair check cleans up the situation if the folder base paths are the same,
 * but does not clean up if the base paths are different.
 * 
 */
public class RepairDuplicateFoldersCheck extends AbstractAccountCheck {

    public RepairDuplicateFoldersCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account user) {
        // DO NOT NOTIFY
        return false;
    }

    @Override
    protected void performConditionNear(Account user) {
        // DO NOT NOTIFY
    }

    @Override
    public boolean conditionReached(Account account) {
        // Maps each folder name to the first ID seen. It is true as soon as one name appears with
        // a second, different ID. The capacity is only a sizing hint.
        Map<String, String> folderNamesToIDs = new HashMap<String, String>(account.getPermissions().size());
        for (FolderInfo foInfo : account.getFolders()) {
            if (!folderNamesToIDs.containsKey(foInfo.getName())) {
                folderNamesToIDs.put(foInfo.getName(), foInfo.getId());
            } else {
                String otherID = folderNamesToIDs.get(foInfo.getName());
                if (!otherID.equals(foInfo.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void performConditionReached(Account account) {

        // The first folder seen per name is the reference. With three same-named folders, the
        // second and third are each compared only against the first.
        Map<String, FolderInfo> folderNamesToIDs = new HashMap<String, FolderInfo>(account.getPermissions().size());
        for (FolderInfo thisFoInfo : account.getFolders()) {
            if (!folderNamesToIDs.containsKey(thisFoInfo.getName())) {
                folderNamesToIDs.put(thisFoInfo.getName(), thisFoInfo);
            } else {
                FolderInfo otherFoInfo = folderNamesToIDs.get(thisFoInfo.getName());
                // Skip if the same ID as this was taken care of when it was originally seen
                if (otherFoInfo.equals(thisFoInfo)) {
                    continue;
                }
                DAOProvider daoProvider = DAOProvider.getInstance(getController());
                Collection<FolderSettings> foSettings =
                        daoProvider.getFolderSettingsDAO().findByIDs(thisFoInfo.getId(), otherFoInfo.getId());
                // If any of the IDs is not found, then we've got a bigger problem with the server DB
                if (foSettings.size() != 2) {
                    continue;
                }
                Iterator<FolderSettings> it = foSettings.iterator();
                Path firstBasePath = it.next().getBasePath();
                Path secondBasePath = it.next().getBasePath();
                // This check only cleans up in the case where the base paths are set and the same
                if (!(firstBasePath == null && secondBasePath == null) && Util.equals(firstBasePath, secondBasePath)) {
                    int thisNMembers = daoProvider.getAccountDAO().findWithFolderPermission(thisFoInfo).size();
                    int otherNMembers = daoProvider.getAccountDAO().findWithFolderPermission(otherFoInfo).size();
                    // We cannot clean up duplicate folders if both have multiple members
                    if (thisNMembers > 1 && otherNMembers > 1) {
                        logWarning("Unable to automatically clean up duplicate folder for " + account.getUsername()
                                + ": " + thisFoInfo.getLocalizedName() + ". Folder IDs: "
                                + thisFoInfo.getId() + ", " + otherFoInfo.getId() + " @ " + firstBasePath
                                + ". Both folders have multiple members. Manual cleanup is recommended.");
                        continue;
                    }
                    FolderService foService = ServiceRegistry.getService(getController(), FolderService.class);
                    if (thisNMembers == 1) {
                        Account owner = daoProvider.getAccountDAO().findFolderOwner(thisFoInfo);
                        // The folder is removed only if this account owns it, so a single-member
                        // folder of another user is never removed.
                        if (account.equals(owner)) {
                            foService.removeFolder(thisFoInfo, false, true);
                            logWarning("Cleaned up duplicate folder for " + account.getUsername()
                                    + ": " + thisFoInfo.getLocalizedName() + ". Folder IDs: "
                                    + thisFoInfo.getId() + ", " + otherFoInfo.getId() + " @ " + firstBasePath);
                        }
                    } else if (otherNMembers == 1) {
                        Account owner = daoProvider.getAccountDAO().findFolderOwner(otherFoInfo);
                        if (account.equals(owner)) {
                            foService.removeFolder(otherFoInfo, false, true);
                            logWarning("Cleaned up duplicate folder for " + account.getUsername()
                                    + ": " + thisFoInfo.getLocalizedName() + ". Folder IDs: "
                                    + otherFoInfo.getId() + ", " + thisFoInfo.getId() + " @ " + firstBasePath);
                        }
                    }
                }
            }
        }
        
    }
}
