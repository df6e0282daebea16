package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.InterruptedSubFolderIndex;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.TagUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A per-account view for listing a {@link Folder}'s content through the API.
 * <p>
 * An account with access on the folder gets the folder's content together
 * with the entries of the accessible subfolders, addressed relative to the
 * requested folder. An account without it, but with access to one or more
 * subfolders below, gets a <strong>navigation skeleton</strong>: the directory
 * entries on the path to the accessible subfolders.
 * </p>
 */
public class FolderView extends PFComponent {

    // The account the listing is performed for
    private final Account caller;

    // The addressed folder the listing is performed on. The content database
    // actually searched may be the one of a subfolder
    private final Folder folder;

    public FolderView(Controller controller, Account caller, Folder folder) {
        super(controller);
        Reject.ifNull(caller, "Account");
        Reject.ifNull(folder, "Folder");
        this.caller = caller;
        this.folder = folder;
    }

    public static FolderView of(Folder folder, Account caller) {
        Reject.ifNull(folder, "Folder");
        // The argument order differs from the constructor. A null caller is rejected there.
        return new FolderView(folder.getController(), caller, folder);
    }

    /**
     * Lists the content of the addressed folder at {@code folderPath}. The
     * absent optional vars are understood as by
     * {@link FileInfoCriteriaFactory#forFolder}.
     *
     * @param folderPath
     *            the folder path to view the items of. {@code null} means the
     *            folder root, may be a [/] seperated sub folder's path.
     * @param filter
     *            file name contains filter.
     * @param includeDeleted
     *            whether the deleted items should be included.
     * @param includeHidden
     *            whether the hidden items should be included.
     * @param type
     *            the file criterion
     * @param sortBy
     *            comparator to sort the result, or {@code null} to keep the
     *            insertion order.
     * @return the listing of the addressed folder's content with the allowed
     *         {@link AccessMode} - or a
     *         {@linkplain FolderListing#isSkeleton() skeleton} of the
     *         navigation paths if the caller has no read access on the folder
     *         itself.
     */
    public FolderListing list(
            String folderPath, String filter, boolean includeDeleted,
            boolean includeHidden, FileInfoCriteria.Type type, Comparator<FileInfo> sortBy) {
        // The empty string stands for the folder root in all the prefix logic below, giving the
        // prefix "" instead of "/".
        String path = folderPath != null ? folderPath : "";
        var opFolderInfo = folder.getInfo();
        var opAccess = caller.getAllowedAccess(opFolderInfo, path);

        Folder search;
        FileInfoCriteria criteria;
        { // The folder to perform the listing on
            var opNavigation = SubFolderNavigation.navigationPaths(getController(), caller, opFolderInfo);
            // A caller who can navigate to subfolders but cannot read the whole folder gets only
            // the skeleton, even if opAccess allows the path, unless the path lies inside one of
            // the accessible subfolders.
            boolean containerVisibilityOnly = opNavigation != null
                    && !caller.hasPermission(FolderPermission.read(opFolderInfo))
                    && SubFolderNavigation.enclosingAccessible(path, opNavigation) == null;
            if (containerVisibilityOnly || opAccess == AccessMode.NO_ACCESS) {
                // Navigation skeleton - the entries on the path to the
                // subfolders the caller can access
                Set<String> accessible = opNavigation != null
                        ? opNavigation : SubFolderNavigation.accessiblePaths(caller, opFolderInfo);
                List<FileInfo> skeleton = new ArrayList<>(synthesizeSkeleton(folder, path, accessible));
                if (isFine()) {
                    logFine(folder + ": Synthesized " + skeleton.size() + " navigation skeleton entries at '"
                            + path + "' for " + caller.getUsername() + " (access " + opAccess + "): " + skeleton);
                }
                // An empty skeleton means nothing below this path leads to an accessible
                // subfolder, so it reports NO_ACCESS; the last argument marks the listing as a
                // skeleton.
                return new FolderListing(folder, skeleton, skeleton.isEmpty()
                        ? AccessMode.NO_ACCESS : AccessMode.READ, true);
            }

            search = folder;
            { // Re-route the search to the subfolder's content database if the
                // path lies below an interrupted subfolder
                var enclosing = FolderInfo.findEnclosingInterruptedSubFolder(opFolderInfo, path);
                if (enclosing != null) {
                    Server.getInstance(getController()).getFolderMounter().mountFolder(enclosing);

                    var subFolder = getController().getFolderRepository().getFolder(enclosing);
                    var relativePath = FolderInfo.relativeNameIn(enclosing, opFolderInfo, path);
                    // If the subfolder is not alive here, the original folder and path are kept. A
                    // warning is only logged when the path could be mapped into the subfolder.
                    if (subFolder != null && relativePath != null) {
                        search = subFolder;
                        path = relativePath;
                    } else if (relativePath != null) {
                        logWarning(opFolderInfo + ": " + path + " belongs to subfolder "
                                + enclosing.getLocalizedName() + ", which is not available here - listing"
                                + " what this folder has for that path instead");
                    }
                }
            }

            criteria = FileInfoCriteriaFactory.forFolder(search, path, filter, includeDeleted, includeHidden);
            if (type != null) {
                criteria.setType(type);
            }

            // With tags set, the path is cleared and the search made recursive. The later steps
            // then read criteria.getPath() as "", so synthesized entries and subfolder hits are
            // collected from the folder root.
            if (!criteria.getTags().isEmpty()) {
                // Include sub tree on tag search
                criteria.setPath("");
                criteria.setRecursive(true);
            }
        }

        // A mutable copy, since the following steps remove and add rows.
        var list = new ArrayList<FileInfo>(search.searchFiles(criteria));

        // Hide the rows of interrupted subfolders the caller has no access on
        hideBarredSubFolderRows(search, list);

        // Virtual entries for the subfolders not in the listing yet
        var synth = synthesizeSubFolderEntries(search, criteria.getPath(), list, criteria.isRecursive());
        // Virtual directories must pass the same filter as real rows. FILES_ONLY drops all of
        // them.
        synth.removeIf(dir -> !matchesQuery(criteria, dir)); // Apply the query to the virtual entries as well
        if (!synth.isEmpty() && isFine()) {
            logFine(search + ": Synthesized " + synth.size() + " subfolder entries at '" + criteria.getPath()
                    + "' for " + caller.getUsername() + ": " + synth);
        }
        list.addAll(synth);

        // Only re-routed hits need mapping. This runs before the own-content subfolder hits are
        // added, because those are already mapped by searchOwnContentSubFolders.
        if (search != folder) {
            // The entries were found in a subfolder's content database - map
            // them back onto the addressed folder
            list.replaceAll(fi -> toAddressedFolder(fi, opFolderInfo));
        }

        // Own-content subfolders only add hits to recursive searches. A flat listing shows them
        // through the synthesized entries instead.
        if (criteria.isRecursive()) {
            // The search does not reach into subfolders that run their own
            // content database - add their hits
            list.addAll(searchOwnContentSubFolders(search, criteria, opFolderInfo, filter, includeDeleted, includeHidden,
                    type));
        }

        // Drop system subdirectories and duplicates by relative name
        Map<String, FileInfo> unique = new LinkedHashMap<>();
        // putIfAbsent keeps the first row per relative name, so database rows win over synthesized
        // subfolder entries, and both win over hits from own-content subfolders, because they were
        // added to the list in that order.
        for (FileInfo fi : list) {
            if (!Folder.namesSystemSubDir(fi)) {
                unique.putIfAbsent(fi.getRelativeName(), fi);
            }
        }
        List<FileInfo> clearedList = new ArrayList<>(unique.values());

        if (sortBy != null) {
            clearedList.sort(sortBy);
        }

        // The rows are mapped onto the addressed folder, and the access mode is the one computed
        // for the addressed folder and the original path.
        return new FolderListing(folder, clearedList, opAccess, false);
    }

    /**
     * Searches the readable subfolders below the path that run their own
     * content database and maps the results onto the addressed folder.
     * Subfolders with inherited permissions are skipped.
     */
    private List<FileInfo> searchOwnContentSubFolders(
            Folder search, FileInfoCriteria criteria, FolderInfo opFolderInfo,
            String filter, boolean includeDeleted, boolean includeHidden, FileInfoCriteria.Type type) {
        // Only containers of interrupted subfolders have subfolders with their
        // own content database
        var folderInfo = search.getInfo();
        var top = folderInfo.isSubFolder() ? folderInfo.getTopFolder() : folderInfo;
        // The barriers are taken from the top folder, so a subfolder container is checked the same
        // way as its top folder.
        if (InterruptedSubFolderIndex.barriersOf(top).length == 0) {
            return Collections.emptyList();
        }
        var subFolders = getController().getFolderRepository().getSubFolders(search);
        if (subFolders.isEmpty()) {
            return Collections.emptyList();
        }
        String base = criteria.getPath() != null ? criteria.getPath() : "";
        String pathPrefix = base.isEmpty() ? "" : base + "/";

        List<Folder> ownContentSubFolders = new ArrayList<>(0);
        for (var e : subFolders.entrySet()) {
            String relativeName = e.getKey().getRelativeName();
            Folder subFolder = e.getValue();
            // The trailing '/' in the prefix keeps "a/bc" out when the base is "a". The empty name
            // is the searched folder itself.
            if (!relativeName.isEmpty() && relativeName.startsWith(pathPrefix) && subFolder != null) {
                var subFolderInfo = subFolder.getInfo();
                // Subfolders inheriting permissions are skipped, as the class comment above
                // states.
                if (subFolderInfo.isSubFolder() && !subFolderInfo.inheritsPermissions()
                        && caller.hasReadPermissions(subFolderInfo)) {
                    ownContentSubFolders.add(subFolder);
                }
            }
        }
        if (ownContentSubFolders.isEmpty()) {
            return Collections.emptyList();
        }

        // Search the subfolders as a whole, the type filter is passed on
        FileInfoCriteria subCriteria = FileInfoCriteriaFactory.forFolder(
                ownContentSubFolders.get(0), "", filter, includeDeleted, includeHidden);
        if (type != null) {
            subCriteria.setType(type);
        }
        List<FileInfo> hits = new ArrayList<>(0);
        for (FileInfo fi : getController().getFolderRepository().searchFiles(ownContentSubFolders, subCriteria)) {
            hits.add(toAddressedFolder(fi, opFolderInfo));
        }
        if (!hits.isEmpty() && isFine()) {
            logFine(search + ": " + hits.size() + " hits from subfolders with their own content database"
                    + " below '" + base + "' for " + caller.getUsername());
        }
        return hits;
    }

    /**
     * Removes the interrupted subfolder rows from {@code list} if the caller
     * has no access on those subfolders and they are not on the path to an
     * accessible one, and the files the caller can't read at their path (found
     * by a tag search). Keeps the list untouched in the unbarred case.
     */
    public void hideBarredSubFolderRows(Folder search, List<FileInfo> list) {
        var folderInfo = search.getInfo();
        var top = folderInfo.isSubFolder() ? folderInfo.getTopFolder() : folderInfo;
        if (InterruptedSubFolderIndex.barriersOf(top).length == 0) {
            return;
        }
        var subFolders = getController().getFolderRepository().getSubFolders(search);
        Set<String> navigation = SubFolderNavigation.navigationPaths(getController(), caller, top);
        list.removeIf(fi -> {
            if (!fi.isDiretory()) {
                return !caller.hasReadPermissions(fi.getFolderInfo(), fi.getRelativeName());
            }
            Folder subFolder = subFolders.get(fi);
            // Only alive subfolders with their own permissions are candidates. A subfolder that
            // inherits permissions is never hidden. Without navigation paths every barred
            // subfolder row is removed.
            return subFolder != null && subFolder.isSubFolder() && !subFolder.getInfo().inheritsPermissions()
                    && caller.getAllowedAccess(subFolder.getInfo()) == AccessMode.NO_ACCESS
                    && (navigation == null || !SubFolderNavigation.isOnPathToAccessible(
                    subFolder.getInfo().locationPath(), navigation));
        });
    }

    private static boolean matchesQuery(FileInfoCriteria criteria, DirectoryInfo dir) {
        // The type check comes first, so a files-only query never reaches criteria.matches for a
        // directory.
        return criteria.getType() != FileInfoCriteria.Type.FILES_ONLY && criteria.matches(dir);
    }

    /**
     * Maps an item found in a subfolder onto the addressed folder.
     */
    private static FileInfo toAddressedFolder(FileInfo fileInfo, FolderInfo opFolderInfo) {
        // Always mapped to the top folder first, then into the addressed folder when that is
        // itself a subfolder.
        var mapped = FileInfoFactory.mapToTopFolder(fileInfo);
        return opFolderInfo.isSubFolder() ? FileInfoFactory.mapToSubFolder(mapped, opFolderInfo) : mapped;
    }

    /**
     * @return true if the view's folder is visible to the
     *         {@linkplain #caller}: The account has read access on the folder
     *         <strong>or</strong> navigation access to a subfolder below it.
     */
    public boolean isVisible() {
        return isVisible(getController(), caller, folder.getInfo());
    }

    /**
     * Same check as {@link #isVisible()} for a raw caller and folder info.
     */
    public static boolean isVisible(Controller controller, Account caller, FolderInfo opFolderInfo) {
        // Meta folders are never visible through this view, and null input yields false instead of
        // an exception.
        if (caller == null || opFolderInfo == null || opFolderInfo.isMetaFolder()) {
            return false;
        }
        if (caller.hasReadPermissions(opFolderInfo)) {
            return true;
        }
        // No direct access: visible if the caller has navigation access below
        return SubFolderNavigation.hasNavigationAccess(controller, caller, opFolderInfo);
    }

    private List<DirectoryInfo> synthesizeSkeleton(
            Folder opFolder, String path, Set<String> accessiblePaths) {
        String prefix = path.isEmpty() ? "" : path + "/";
        Set<String> children = new LinkedHashSet<>();
        for (String p : accessiblePaths) {
            // Example: path "a" and accessible {"a/b/c", "a/d", "x"} give prefix "a/" and children
            // "a/b" and "a/d". "x" lies outside the prefix, and a path equal to the prefix is
            // skipped by the length check.
            if (p.startsWith(prefix) && p.length() > prefix.length()) {
                String rest = p.substring(prefix.length());
                int slash = rest.indexOf('/');
                children.add(prefix + (slash < 0 ? rest : rest.substring(0, slash)));
            }
        }
        List<DirectoryInfo> result = new ArrayList<>(children.size());
        // Built lazily, only when a child is itself an accessible path, so pure intermediate
        // levels never query the repository.
        Map<String, Folder> subFolders = null;
        for (String p : children) {
            FolderInfo liveFolder = null;
            if (accessiblePaths.contains(p)) {
                if (subFolders == null) {
                    subFolders = new LinkedHashMap<>();
                    for (var e : getController().getFolderRepository().getSubFolders(opFolder).entrySet()) {
                        if (e.getValue() != null) { // Nothing for the ones not alive
                            subFolders.put(e.getKey().getRelativeName(), e.getValue());
                        }
                    }
                }
                Folder subFolder = subFolders.get(p);
                FileInfo subdir = subFolder != null
                        ? TagUtil.directoryOf(subFolder.getInfo(), getController().getFolderRepository()) : null;
                // Lookup instances or entries without a modified date fall through to a synthetic
                // entry carrying the live subfolder's version and tags.
                if (subdir instanceof DirectoryInfo && !subdir.isLookupInstance()
                        && subdir.getModifiedDate() != null) {
                    // Prefer the stored directory entry over a synthetic one
                    result.add((DirectoryInfo) subdir);
                    continue;
                }
                liveFolder = subFolder != null ? subFolder.getInfo() : null;
            }
            // Intermediate levels that are not accessible themselves get a synthetic entry with
            // version 0 and no tags.
            result.add(synthesizeDirectory(opFolder, p, liveFolder));
        }
        return result;
    }

    /**
     * Virtual {@link DirectoryInfo} entries for the subfolders below the path
     * that are not in the listing yet. Subfolders the caller can access get an
     * entry (see {@link #synthesizeSubFolderEntry}), inaccessible ones only if
     * they are on the path to an accessible one.
     */
    private List<DirectoryInfo> synthesizeSubFolderEntries(
            Folder search, String path, List<FileInfo> knownEntries, boolean recursive) {
        var folderInfo = search.getInfo();
        var top = folderInfo.isSubFolder() ? folderInfo.getTopFolder() : folderInfo;
        if (InterruptedSubFolderIndex.barriersOf(top).length == 0) {
            // No interrupted subfolders - nothing to synthesize
            return Collections.emptyList();
        }
        var subFolders = getController().getFolderRepository().getSubFolders(search);
        if (subFolders.isEmpty()) {
            return Collections.emptyList();
        }
        String basePath = path != null ? path : "";
        String prefix = basePath.isEmpty() ? "" : basePath + "/";
        Set<String> knownParts = new LinkedHashSet<>();
        for (FileInfo known : knownEntries) {
            knownParts.add(known.getRelativeName());
        }
        Set<String> navigation = SubFolderNavigation.navigationPaths(getController(), caller, top);
        List<DirectoryInfo> result = new ArrayList<>(0);
        for (var e : subFolders.entrySet()) {
            String relativeName = e.getKey().getRelativeName();
            // In the non-recursive case a further '/' after the prefix excludes deeper levels.
            // With prefix "a/", "a/b" is kept and "a/b/c" is skipped.
            if (relativeName.isEmpty() || !relativeName.startsWith(prefix)
                    || (!recursive && relativeName.indexOf('/', prefix.length()) >= 0)
                    || knownParts.contains(relativeName)) {
                continue; // Not below the path, not a direct child, or already listed
            }
            Folder subFolder = e.getValue();
            if (subFolder == null) {
                continue; // Nothing for the ones not alive
            }
            if (caller.getAllowedAccess(subFolder.getInfo()) != AccessMode.NO_ACCESS) {
                result.add(synthesizeSubFolderEntry(search, subFolder, relativeName));
            } else if (navigation != null && SubFolderNavigation
                    .isOnPathToAccessible(subFolder.getInfo().locationPath(), navigation)) {
                // The subfolder itself is closed for the caller, but it is on
                // the path to a subfolder the caller can access
                result.add(synthesizeDirectory(search, relativeName, null));
            }
        }
        return result;
    }

    private DirectoryInfo synthesizeSubFolderEntry(Folder search, Folder subFolder, String relativeName) {
        // Use the subfolder's own base directory entry if it is known
        var rootDir = subFolder.getFile(subFolder.getBaseDirectoryInfo());
        // Rebuilt under the top folder's folder info, with the tags of the live subfolder rather
        // than those of the stored entry.
        if (rootDir instanceof DirectoryInfo dir && !dir.isLookupInstance() && dir.getModifiedDate() != null) {
            // Stored under the subfolder's own folder - map back onto the top
            // folder
            var mapped = FileInfoFactory.mapToTopFolder(dir);
            return (DirectoryInfo) FileInfoFactory.unmarshallExistingFile(mapped.getFolderInfo(),
                    mapped.getRelativeName(), mapped.getOID(), mapped.getSize(), mapped.getModifiedBy(),
                    mapped.getModifiedByAccount(), mapped.getModifiedDate(), mapped.getVersion(),
                    null, true, subFolder.getInfo().getTags());
        }
        return synthesizeDirectory(search, relativeName, subFolder.getInfo());
    }

    /**
     * Builds a {@link DirectoryInfo} for the path relative to the folder, with
     * the modification date read from the folder's local base or the epoch if
     * it is not available there.
     */
    private DirectoryInfo synthesizeDirectory(Folder opFolder, String relativeName, FolderInfo subFolderInfo) {
        Date modifiedDate = null;
        // Any failure while reading the date is logged at fine level only. The entry then gets the
        // epoch, new Date(0), and size 0.
        try {
            Path dir = opFolder.getLocalBase().resolve(relativeName);
            if (Files.exists(dir)) {
                modifiedDate = new Date(Files.getLastModifiedTime(dir).toMillis());
            }
        } catch (Exception e) {
            logFine("Unable to read the modification date of " + relativeName + ": " + e);
        }
        return (DirectoryInfo) FileInfoFactory.unmarshallExistingFile(opFolder.getInfo(), relativeName,
                null, 0, null, null, modifiedDate != null ? modifiedDate : new Date(0),
                subFolderInfo != null ? subFolderInfo.getVersion() : 0, null, true,
                subFolderInfo != null ? subFolderInfo.getTags() : null);
    }
}
