/*
 * Replaces the tags of a top folder, a subfolder or a file through the web API, and can fold them
 * into a concurrent change. execute checks that tags are enabled, then permissions, then resolves
 * the target from the request's relative path. An empty path tags the top folder, a path naming a
 * subfolder with its own permissions tags that subfolder's folder info, and anything else tags a
 * file entry. File tags are written through the hosting folder and, for a subfolder, to the
 * matching top-folder entry. Folder tags produce a new folder info that is pushed to the
 * repository and stored. The reply carries the relative name, empty for folders, and the tags as
 * stored.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.folder.dto.FileTagsDTO;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.TagUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sets tags on a file or folder.
 * 
 */
public class SetTagsAction extends AbstractAPIAction {

    public SetTagsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // A disabled feature gets an explicit forbidden reply before any permission check runs.
        if (!ConfigurationServerEntry.TAGS_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_FORBIDDEN, "Tags are disabled");
            return;
        }

        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();

        Folder folder = ra(request).getFolder();
        if (folder == null) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST, "Folder not found");
            return;
        }

        // The request's tags are parsed and normalized once and reused by every branch; the
        // previousTags merge happens later per target, since it needs that target's stored tags.
        List<String> newTags = TagUtil.normalize(TagUtil.parse(request.getParameter("tags")));
        if (StringUtils.isBlank(ra(request).getRelativePath())) {
            // Tagging the top folder needs folder admin permission on top of the READ_WRITE access
            // required by checkPermissions.
            if (!account.hasPermission(FolderPermission.admin(folder.getInfo()))) {
                sendMessageWithStatus(request, response, HttpServletResponse.SC_FORBIDDEN, "Folder admin permission required to tag the top folder");
                return;
            }
            // When the top folder has a directory entry, the tags go onto that entry and the
            // folder info is left alone; only a null from directoryOf stores them on the folder
            // info.
            FileInfo topDir = TagUtil.directoryOf(folder.getInfo(), getController().getFolderRepository());
            if (topDir != null) {
                setFileTags(request, response, account, folder, folder.getTopFolder(), topDir, newTags);
                return;
            }

            setFolderTags(request, response, account, folder, tagsToStore(request, folder.getInfo().getTags(), newTags));
            return;
        }

        Folder targetFolder = ra(request).getPathFolder(false);
        // The path in the subfolder that holds it, "" for the subfolder itself
        String pathInTarget = targetFolder != null ? FolderInfo.relativeNameIn(targetFolder.getInfo(),
            folder.getInfo(), ra(request).getRelativePath()) : null;
        // A subfolder with its own permissions keeps tags on its folder info. An inheriting one, and
        // a file inside a subfolder, is tagged through its file entry below.
        if (targetFolder != null && !targetFolder.getInfo().inheritsPermissions() && "".equals(pathInTarget)) {
            if (!account.hasPermission(FolderPermission.admin(targetFolder.getInfo()))) {
                sendMessageWithStatus(request, response, HttpServletResponse.SC_FORBIDDEN, "Folder admin permission required to tag the folder");
                return;
            }
            setFolderTags(request, response, account, targetFolder, tagsToStore(request, targetFolder.getInfo().getTags(), newTags));
            return;
        }

        // The request's resolved file is used when no subfolder was found, when the path names a
        // subfolder itself, or when the target is the request's own folder. Otherwise the entry is
        // looked up inside the subfolder by its inner path.
        FileInfo targetFile = StringUtils.isEmpty(pathInTarget) || targetFolder == folder ? ra(request).getFile()
            : targetFolder.getFileInfo(pathInTarget);
        if (targetFile == null) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST, "File not found");
            return;
        }

        // The hosting folder comes from the file entry via the repository; if that lookup gives
        // null, setFileTags falls back to the request's folder.
        setFileTags(request, response, account, folder, targetFile.getFolder(getController().getFolderRepository()), targetFile, newTags);
    }

    private void setFileTags(HttpServletRequest request, HttpServletResponse response, Account account,
            Folder localFolder, Folder hostingFolder, FileInfo file, List<String> newTags) throws IOException {
        List<String> tagsToStore = tagsToStore(request, file.getTags(), newTags);
        // The merged tags are serialized to JSON and written through whichever folder hosts the
        // entry; a null result is answered with not found.
        FileInfo updatedFile = (hostingFolder != null ? hostingFolder : localFolder)
                .updateTags(file, TagUtil.toJson(tagsToStore));

        if (updatedFile == null) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_FOUND, "File not found");
            return;
        }
        // The files of an inheriting subfolder are listed and searched through its top folder's
        // entries, so those take the tags as well (an interrupted one's too, for its restore).
        Folder top = hostingFolder != null && hostingFolder.isSubFolder() ? hostingFolder.getTopFolder() : null;
        if (top != null) {
            // The top-folder entry receives the same JSON string, so both copies end up holding
            // identical tags.
            top.updateTags(FileInfoFactory.mapToTopFolder(updatedFile), TagUtil.toJson(tagsToStore));
        }

        logAPI("FoldersAPI#setTags - called by [Account : %s @ %s], Folder : %s, File : %s",
                account.getDisplayName(), request.getRemoteAddr(), localFolder, updatedFile.getRelativeName());

        // The reply carries the tags as stored after any merge, not the raw request value.
        sendDTO(response, new FileTagsDTO(updatedFile.getRelativeName(), tagsToStore));
    }

    private void setFolderTags(HttpServletRequest request, HttpServletResponse response, Account account,
            Folder folder, List<String> tags) throws IOException {
        String tagsJson = TagUtil.toJson(tags);
        FolderInfo newInfo = FolderInfoFactory.changeTags(folder.getInfo(), tagsJson);
        // An identical instance back from changeTags is treated as no change, so the reply goes
        // out without touching the repository or the database.
        if (newInfo == folder.getInfo()) {
            sendDTO(response, new FileTagsDTO("", tags));
            return;
        }

        // The new info is pushed to the folder repository first and only then persisted through
        // the folder info DAO.
        getController().getFolderRepository().renameFolder(newInfo, false, null);
        getDAOProvider().getFolderInfoDAO().store(newInfo);

        // After the folder info, every account and then every group found holding a permission on
        // the new info is stored again.
        for (Account acc : getDAOProvider().getAccountDAO().findWithFolderPermission(newInfo)) {
            getDAOProvider().getAccountDAO().store(acc);
        }
        for (Group group : getDAOProvider().getGroupDAO().findWithFolderPermission(newInfo)) {
            getDAOProvider().getGroupDAO().store(group);
        }

        logAPI("FoldersAPI#setTags - called by [Account : %s @ %s], Folder : %s, folder tags : %s",
                account.getDisplayName(), request.getRemoteAddr(), folder, tagsJson);
        sendDTO(response, new FileTagsDTO("", tags));
    }

    /**
     * Without previousTags the request's tags replace the stored ones outright; with it, only the
     * caller's own edits are applied to what is stored now.
     */
    private static List<String> tagsToStore(HttpServletRequest request, String storedTagsJson, List<String> newTags) {
        String previousTags = request.getParameter("previousTags");
        if (previousTags == null) {
            return newTags;
        }
        return merge(TagUtil.normalize(TagUtil.parse(storedTagsJson)),
                TagUtil.normalize(TagUtil.parse(previousTags)), newTags);
    }

    /**
     * Keeps each stored tag unless the caller had it before and dropped it, then adds desired tags
     * the caller did not have before, comparing case-insensitively. Example: incoming [A, b, c],
     * previous [a, b] and desired [a, d] keep A, drop b, keep c and add d, giving [A, c, d] before
     * normalizing. A tag someone else removed in the meantime stays removed, because it is absent
     * from incoming and already in previous.
     */
    static List<String> merge(List<String> incoming, List<String> previous, List<String> desired) {
        Set<String> previousSet = lowerCase(previous);
        Set<String> desiredSet = lowerCase(desired);

        List<String> result = new ArrayList<String>(incoming.size() + desired.size());
        for (String tag : incoming) {
            String key = tag.toLowerCase(Locale.ROOT);
            if (previousSet.contains(key) && !desiredSet.contains(key)) {
                continue;
            }
            result.add(tag);
        }
        for (String tag : desired) {
            if (!previousSet.contains(tag.toLowerCase(Locale.ROOT))) {
                result.add(tag);
            }
        }

        // The result can hold case variants of one tag, for example X kept from incoming and x
        // added from desired, so it is passed through normalize again.
        return TagUtil.normalize(result);
    }

    private static Set<String> lowerCase(List<String> tags) {
        // Locale.ROOT makes lowercasing independent of the server's default locale, so these keys
        // match the ones built in merge.
        Set<String> lowerCase = new HashSet<String>(tags.size());
        for (String tag : tags) {
            lowerCase.add(tag.toLowerCase(Locale.ROOT));
        }
        return lowerCase;
    }
}
