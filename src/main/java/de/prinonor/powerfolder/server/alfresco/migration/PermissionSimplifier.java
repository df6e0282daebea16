/*
 * Compares each account's direct grant on a migrated site's folder with the direct grants of that
 * account's groups, and in apply mode revokes the account grants a group covers. analyse and apply
 * share simplify and differ only in whether the revocations are stored. Both return a
 * SimplificationResult.Site listing the redundant usernames and the role groups. Role groups are
 * only reported, never changed.
 */
package de.prinonor.powerfolder.server.alfresco.migration;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.alfresco.analysis.SimplificationResult;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds, and on apply removes, the redundant grants on the folder of a migrated site: an
 * account's own permission on the folder that one of its groups grants equally or more. A role
 * group is simplifiable when the grants of all its members are redundant, so that the group alone
 * carries their access. Owner grants are kept.
 */
public class PermissionSimplifier extends PFComponent {

    public PermissionSimplifier(Controller controller) {
        super(controller);
    }

    public SimplificationResult.Site analyse(SiteAnalysis site) {
        return simplify(site, false);
    }

    public SimplificationResult.Site apply(SiteAnalysis site) {
        return simplify(site, true);
    }

    private SimplificationResult.Site simplify(SiteAnalysis site, boolean apply) {
        SimplificationResult.Site result = new SimplificationResult.Site(site.getSiteId());
        DAOProvider dao = DAOProvider.getInstance(getController());
        // The folder is found by the engine's prefixed id. Without a folder nothing is examined,
        // and the result carries the blocked reason.
        Folder folder = getController().getFolderRepository().getFolder(
            MigrationEngine.FOLDER_ID_PREFIX + site.getSiteId());
        if (folder == null) {
            result.setBlockedReason("not migrated");
            return result;
        }
        FolderInfo foInfo = folder.getInfo();
        List<Account> redundant = new ArrayList<>();
        for (Account account : dao.getAccountDAO().findWithFolderPermission(foInfo)) {
            FolderPermission own = account.getDirectPermissionFor(foInfo);
            // Accounts without a direct grant, or holding an owner grant, are never counted as
            // redundant.
            if (own == null || own instanceof FolderOwnerPermission) {
                continue;
            }
            for (Group group : account.getGroups()) {
                FolderPermission byGroup = group.getDirectPermissionFor(foInfo);
                // The first group whose direct permission impliesOrEquals the account's own grant
                // marks the account redundant. The break keeps one entry per account even when
                // several groups cover it.
                if (byGroup != null && byGroup.impliesOrEquals(own)) {
                    redundant.add(account);
                    result.getRedundantGrants().add(account.getUsername());
                    if (apply) {
                        // Revoked and stored per account as soon as it is found.
                        account.revoke(own);
                        dao.getAccountDAO().store(account);
                    }
                    break;
                }
            }
        }
        for (Group group : dao.getGroupDAO().findWithFolderPermission(foInfo)) {
            Collection<Account> members = dao.getAccountDAO().findWithGroup(group);
            // A group is a role group only when it has members and every one of them was found
            // redundant, compared by Account equals. With members alice and bob where only alice
            // is redundant, the group is not reported.
            if (!members.isEmpty() && redundant.containsAll(members)) {
                result.getRoleGroups().add(group.getName());
            }
        }
        return result;
    }
}
