/*
 * Answers a folder-members request by streaming JSON of every account and group that holds
 * permissions on the requested path. It starts at the deepest directory and walks up through
 * parent directories. Each directory that is a subfolder contributes its members until one is
 * reached that does not inherit permissions. An optional second pass adds groups holding
 * permissions on any subfolder of the root. One OID set is shared across both passes so that each
 * account or group is written once, at the first scope where it is found.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class GetMembersAction extends AbstractAPIAction {

    public GetMembersAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        return isLoggedInAndHasAccess(request, AccessMode.READ);
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException, JSONException
    {

        // execute repeats the permission check itself, so it can be called directly, and it
        // returns without writing a JSON body when the check fails.
        if (!checkPermissions(request, response)) {
            return;
        }

        Folder folder = ra(request).getFolder();
        if (folder == null) {
            notFound(request, response, "Folder");
            return;
        }
        // parseBoolean gives false when the parameter is absent or is anything other than "true"
        // in any letter case.
        boolean manageableGroupsOnly = Boolean
            .parseBoolean(request.getParameter("manageableGroupsOnly"));

        FolderJSONConverter converter = new FolderJSONConverter(getController());

        // The response has the shape {"ResultSet":{"Result":[...]}}, and the three end calls after
        // the member passes close it.
        JSONWriter jw = new JSONWriter(response.getWriter());
        jw.object();
        jw.key("ResultSet");
        jw.object().key("Result");
        jw.array();

        // re-link the path request to the folder
        String relPath = ClientRequests.trimSlashes(ra(request).getRelativePath());
        // Lookups happen against the top folder, so a subfolder's own relative name is prefixed.
        // For example, with subfolder "docs" and path "a/b" the result is "docs/a/b", and with a
        // blank path it is just "docs".
        if (folder.isSubFolder()) {
            String dirName = folder.getInfo().getLocation().getRelativeName();
            if (StringUtils.isNotBlank(relPath)) {
                relPath = dirName + '/' + relPath;
            } else {
                relPath = dirName;
            }
        }
        Folder rootFolder = folder.getTopFolder();
        DirectoryInfo folderInfo = FileInfoFactory.lookupDirectory(
            rootFolder.getInfo(), relPath);
        DirectoryInfo startFolderInfo = folderInfo;
        Map<DirectoryInfo, Folder> subFolders = getController()
            .getFolderRepository().getSubFolders(rootFolder);

        // Holds account and group OIDs together and is passed on to writeSubFolderGroups. Because
        // the walk goes deepest first, a member is reported with the nearest scope that grants it
        // access.
        Set<String> processedGroupsIds = new HashSet<String>();

        // we start at the deepest level and go up
        while (folderInfo != null) {
            // Plain directories that are not subfolders add nothing, but the walk still continues
            // to their parent.
            Folder subFolder = subFolders.get(folderInfo);
            if (subFolder != null) {
                FolderInfo scopeFolder = subFolder.getInfo();
                // Only entries found above the requested directory itself are marked as inherited.
                boolean permissionsInherited = !folderInfo
                    .equals(startFolderInfo);
                // In manageable-groups mode no individual accounts are listed, only groups.
                Collection<Account> innerMembers = manageableGroupsOnly
                    ? Collections.<Account> emptyList()
                    : getDAOProvider().getAccountDAO().findWithFolderPermission(
                        scopeFolder);
                Collection<Group> innerGroups = getDAOProvider().getGroupDAO()
                    .findWithFolderPermission(scopeFolder);

                for (Account member : innerMembers) {
                    if (processedGroupsIds.add(member.getOID())) {
                        jw.object();
                        converter.writeMember(jw, scopeFolder, member);
                        if (permissionsInherited) {
                            writePermissionInheritedFrom(jw, scopeFolder);
                        }
                        jw.endObject();
                    }
                }
                for (Group group : innerGroups) {
                    // Groups the current account may not administer are dropped, but they are not
                    // recorded as processed.
                    if (manageableGroupsOnly
                        && !getAccount()
                            .hasPermission(new GroupAdminPermission(group)))
                    {
                        continue;
                    }
                    if (processedGroupsIds.add(group.getOID())) {
                        jw.object();
                        converter.writeMember(jw, scopeFolder, group);
                        if (permissionsInherited) {
                            writePermissionInheritedFrom(jw, scopeFolder);
                        }
                        jw.endObject();
                    }
                }

                // break if we hit a folder that does not inherit its
                // permissions.
                if (!scopeFolder.inheritsPermissions()) {
                    break;
                }
            }

            // get parent
            folderInfo = folderInfo.getParent();
        }

        boolean addSubFolderPermissions = Boolean.parseBoolean(request
            .getParameter("includeSubFolderGroups"));
        if (addSubFolderPermissions) {
            // add sub folder permissions (only groups!)
            writeSubFolderGroups(jw, converter, rootFolder.getInfo(),
                processedGroupsIds, manageableGroupsOnly);
        }

        jw.endArray();
        jw.endObject();
        jw.endObject();
    }

    /** Get all subfolders and write all groups that have permissions in there. */
    private void writeSubFolderGroups(JSONWriter jw,
        FolderJSONConverter converter, FolderInfo rootFolder,
        Set<String> processedAddresses, boolean manageableGroupsOnly)
        throws JSONException
    {
        // The root is placed first, so when two folders tie for the strongest mode, strongestOf
        // keeps the root.
        List<FolderInfo> subFolders = new ArrayList<FolderInfo>();
        subFolders.add(rootFolder);
        subFolders.addAll(getDAOProvider().getFolderInfoDAO().getSubFolders(

            rootFolder));

        Collection<Group> groups = getDAOProvider().getGroupDAO()
            .findWithFolderPermission(subFolders);
        for (Group group : groups) {
            // A null result means the group has NO_ACCESS on every listed folder, so the group is
            // skipped.
            FolderInfo strongestFolder = strongestOf(group, subFolders);
            if (strongestFolder == null) {
                continue;
            }
            if (manageableGroupsOnly
                && !getAccount().hasPermission(new GroupAdminPermission(group)))
            {
                continue;
            }
            // Groups already written by the upward walk are not repeated here, and no inheritance
            // marker is added.
            if (processedAddresses.add(group.getOID())) {
                jw.object();
                converter.writeMember(jw, strongestFolder, group);
                jw.endObject();
            }
        }
    }

    /**
     * Returns the folder where the group's access mode has the highest ordinal, or null if every
     * folder is NO_ACCESS. The comparison uses declaration order as strength, and on a tie the
     * earlier folder is kept.
     */
    private static FolderInfo strongestOf(Group group,
        Collection<FolderInfo> onFolders)
    {
        FolderInfo strongestFolder = null;
        AccessMode strongestMode = null;
        for (FolderInfo folder : onFolders) {
            AccessMode accessMode = group.getAllowedAccess(folder);
            if (AccessMode.NO_ACCESS == accessMode) {
                continue;
            }
            if (strongestMode == null
                || accessMode.ordinal() > strongestMode.ordinal())
            {
                strongestFolder = folder;
                strongestMode = accessMode;
            }
        }
        return strongestFolder;
    }

    /**
     * Adds a nested object naming the folder the permission came from, using its localized name,
     * inside the member object that is currently open.
     */
    private void writePermissionInheritedFrom(JSONWriter jw,
        FolderInfo permissionFolder) throws JSONException
    {
        jw.key("permissionInheritedFrom").object();
        jw.key("folderName").value(permissionFolder.getLocalizedName());
        jw.endObject();
    }

}
