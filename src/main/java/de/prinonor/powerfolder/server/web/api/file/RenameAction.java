/*
 * Renames one file or directory in a shared folder over the web API and answers with a localized
 * message and status. execute checks the login, the parameters and both names, and then rename
 * picks the route. A shared sub-folder sitting exactly at the renamed location is moved through
 * the folder service. Any other entry is renamed on disk by renameOnDisk, which hands directories
 * that contain shared sub-folders to renameCarryingSubFolders. Each of these returns an HTTP
 * status code instead of writing the response, and execute maps that code to a message; paths are
 * kept relative to the top folder so sub-folder locations can be compared and rewritten by prefix.
 */
package de.prinonor.powerfolder.server.web.api.file;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RenameAction extends AbstractAPIAction {

    private static final String API_NOT_ALLOWED = "api.not_allowed";
    private static final String API_SERVER_ERROR = "api.server_error";

    /**
     * Non-standard HTTP status code reporting that the rename has failed.
     */
    static final int METHOD_FAILURE = 420;

    public RenameAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        // Renaming requires a logged-in account with read-write access; only the result is
        // returned here, and execute writes the 403.
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        if (!checkPermissions(request, response)) {
            sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_FORBIDDEN, "api.permission_denied");
            return;
        }
        Account account = getAccount();

        // The requested entry fixes the directory the rename happens in, and oldName names the
        // entry within it (see rename).
        FileInfo fInfo = ra(request).getFile();
        if (fInfo == null) {
            notFound(request, response, "File");
            return;
        }

        String oldName = request.getParameter("oldName");
        String newName = request.getParameter("newName");
        // Only newName is trimmed, so oldName must match the entry name exactly, spaces included.
        if (newName != null) {
            newName = newName.trim();
        }
        if (oldName == null || StringUtils.isBlank(newName)) {
            sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_BAD_REQUEST,
                    "api.missing_parameters");
            return;
        }

        // Equal names are answered as a conflict because the target would be the entry itself.
        if (oldName.equals(newName)) {
            sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_CONFLICT, "api.already_exists");
            return;
        }
        // Both names must be a single path element, so the rename can never move the entry to
        // another directory; "a/b" or ".." gives 406.
        if (PathUtils.containsInvalidChar(newName)
                || !isSingleName(oldName) || !isSingleName(newName)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_ACCEPTABLE,
                    "api.illegal_characters");
            return;
        }

        logAPI("FilesAPI#rename - called by [Account : %s @ %s], File : %s, Newname : %s",
                account.getDisplayName(), request.getRemoteAddr(), fInfo, newName);

        Folder folder = fInfo.getFolder(getController().getFolderRepository());
        // rename answers with a status code; any code not listed here, including METHOD_FAILURE,
        // becomes 420 with the server error message.
        switch (rename(folder, fInfo, oldName, newName, account)) {
            case HttpServletResponse.SC_OK:
                sendMessageWithStatus(request, response,
                        HttpServletResponse.SC_OK, "api.data_updated");
                return;
            case HttpServletResponse.SC_FORBIDDEN:
                sendMessageWithStatus(request, response,
                        HttpServletResponse.SC_FORBIDDEN, "api.permission_denied");
                return;
            case HttpServletResponse.SC_NOT_FOUND:
                notFound(request, response, "File");
                return;
            case HttpServletResponse.SC_METHOD_NOT_ALLOWED:
                sendMessageWithStatus(request, response,
                        HttpServletResponse.SC_METHOD_NOT_ALLOWED, API_NOT_ALLOWED);
                return;
            case HttpServletResponse.SC_CONFLICT:
                sendMessageWithStatus(request, response,
                        HttpServletResponse.SC_CONFLICT, "api.already_exists");
                return;
            default:
                sendMessageWithStatus(request, response, METHOD_FAILURE, API_SERVER_ERROR);
        }
    }

    /**
     * Renames a file or directory within its parent directory. Shared
     * sub-folders at or below a renamed directory are moved along.
     *
     * @return an HTTP status code describing the result of the rename.
     */
    int rename(Folder folder, FileInfo fInfo, String oldName, String newName, Account account) {
        // For a directory, the requested entry is itself the parent; for a file, its parent is.
        // Directory "docs" with oldName "a" gives relName "docs/a", file "docs/x.txt" with oldName
        // "x.txt" gives "docs/x.txt", and at the folder root relName is just oldName.
        String parentRel = fInfo instanceof DirectoryInfo
                ? fInfo.getRelativeName()
                : FileInfo.parentOfRelativeName(fInfo.getRelativeName());
        String relName = parentRel.isEmpty() ? oldName : parentRel + "/" + oldName;

        // Both locations are made relative to the top folder: in a sub-folder located at "team",
        // "docs/a" becomes "team/docs/a".
        String topRel = topLocation(folder.getInfo(), relName);
        String renameeNewLoc = renamedSubFolderLocation(folder.getInfo(), parentRel, newName);
        List<FolderInfo> subs = new ArrayList<>();
        // Only sub-folder records located exactly at the renamed entry are kept; shared folders
        // deeper inside are left to renameOnDisk.
        if (fInfo instanceof DirectoryInfo) {
            for (FolderInfo subInfo : getDAOProvider().getFolderInfoDAO()
                    .getSubFoldersAt(topInfoOf(folder), topRel)) {
                if (topRel.equals(subInfo.locationPath())) {
                    subs.add(subInfo);
                }
            }
        }

        // Such sub-folders are checked for permission and a free target, then mounted so the
        // repository lookup below can find them.
        if (!subs.isEmpty()) {
            Folder topFolder = folder.getInfo().isSubFolder() ? folder.getTopFolder() : folder;
            if (topFolder == null) {
                return METHOD_FAILURE;
            }
            if (!mayMove(account, topFolder, subs, topRel, renameeNewLoc)) {
                return HttpServletResponse.SC_FORBIDDEN;
            }
            // The new location is resolved against the top folder's base because renameeNewLoc is
            // relative to it.
            if (Files.exists(topFolder.getLocalBase().resolve(renameeNewLoc))) {
                return HttpServletResponse.SC_CONFLICT;
            }
            for (FolderInfo sub : subs) {
                Server.getInstance(getController()).getFolderMounter().mountFolder(sub);
            }
        }

        // A sub-folder at the renamed location is moved as a whole by the folder service instead
        // of renaming its directory on disk.
        Folder sub = getController().getFolderRepository()
                .findSubFolder(FileInfoFactory.lookupDirectory(folder.getInfo(), relName));
        if (sub != null) {
            return getFolderService(sub.getInfo()).moveSubFolder(sub.getInfo(),
                    renamedSubFolderLocation(folder.getInfo(), parentRel, newName))
                    ? HttpServletResponse.SC_OK : METHOD_FAILURE;
        }

        return renameOnDisk(folder, fInfo, relName, oldName, newName, account);
    }

    /**
     * Renames the file or (sub-)folder at the disk level and updates the index
     * of the containing folder.
     *
     * @return an HTTP status code describing the result of the rename.
     */
    int renameOnDisk(Folder folder, FileInfo fInfo, String relName, String oldName, String newName, Account account) {
        // The parent directory on disk is chosen as in rename: the directory itself, or the file's
        // parent.
        Path parent = fInfo instanceof DirectoryInfo
                ? folder.getLocalBase().resolve(fInfo.getRelativeName())
                : fInfo.getDiskFile(getController().getFolderRepository()).toAbsolutePath().getParent();
        Path target = parent.resolve(newName);
        // Refusing an existing target keeps the move from replacing or merging into another entry.
        if (Files.exists(target)) {
            return HttpServletResponse.SC_CONFLICT;
        }
        Path source = parent.resolve(oldName);

        // A shared (sub-)folder below the renamed folder is carried along with
        // the rename.
        if (Files.isDirectory(source)) {
            List<FolderInfo> subs = sharedSubFoldersBelow(folder, relName);
            if (!subs.isEmpty()) {
                return renameCarryingSubFolders(folder, relName, source, target,
                        newName, subs, account);
            }
        }

        // Inside an interrupted sub-folder, the index lookup and the scans go to that sub-folder
        // instead of the given folder.
        Folder prime = holderOf(folder, relName);
        if (prime != null) {
            folder = prime;
        }

        FileInfo oldFileInfo = folder.getFile(FileInfoFactory.lookupInstance(folder, source));
        if (oldFileInfo == null) {
            return HttpServletResponse.SC_NOT_FOUND;
        }
        // A lock blocks the rename only when its status is "edit"; other locks let it proceed.
        if (oldFileInfo.isLocked(getController()) && "edit".equals(lockStatusOf(oldFileInfo))) {
            return HttpServletResponse.SC_METHOD_NOT_ALLOWED;
        }

        try {
            Files.move(source, target);
        } catch (IOException e) {
            // Fall back to copy and delete, e.g. across filesystems
            boolean copied = false;
            try {
                Files.copy(source, target);
                copied = true;
                Files.delete(source);
            } catch (IOException e1) {
                // If the copy succeeded but deleting the source failed, the copy is removed again
                // so the entry does not exist twice; the result is 420 either way.
                if (copied) {
                    try {
                        Files.deleteIfExists(target);
                    } catch (IOException e2) {
                        logWarning(target + ": Unable to remove after the failed rename. " + e2);
                    }
                }
                return METHOD_FAILURE;
            }
        }
        // The new index entry keeps the old hashes because only the name changed, and it is
        // attributed to this device and the calling account.
        FileInfo newFileInfo = FileInfoFactory.modifiedFile(oldFileInfo, folder, target,
                getController().getMySelf().getInfo(), account.createInfo(),
                oldFileInfo.getHashes());
        // Scanning both paths lets the index drop the old name and record the new one.
        folder.scanChangedFile(oldFileInfo);
        folder.scanChangedFile(newFileInfo);
        // When the request named a directory, a running scan is aborted and the whole folder is
        // rescanned, so entries below the renamed path are indexed under their new names.
        if (fInfo instanceof DirectoryInfo) {
            getController().getFolderRepository().getFolderScanner().abortScan();
            folder.scanLocalFiles();
        }
        return HttpServletResponse.SC_OK;
    }

    /**
     * Renames the folder at {@code source} and moves the shared (sub-)folders
     * that lie below it along with it. Reverts the moves on failure.
     */
    private int renameCarryingSubFolders(Folder folder, String relName, Path source,
            Path target, String newName, List<FolderInfo> subs, Account account) {
        Folder topFolder = folder.getInfo().isSubFolder() ? folder.getTopFolder() : folder;
        if (topFolder == null) {
            return METHOD_FAILURE;
        }
        String topRel = topLocation(folder.getInfo(), relName);
        String parentRel = FileInfo.parentOfRelativeName(topRel);
        // For example, topRel "team/docs/a" with newName "b" gives newTopRel "team/docs/b".
        String newTopRel = parentRel.isEmpty() ? newName : parentRel + "/" + newName;
        // Only the outermost sub-folders are checked, since nested ones travel inside them.
        if (!mayMove(account, topFolder, outermost(subs), topRel, newTopRel)) {
            return HttpServletResponse.SC_FORBIDDEN;
        }

        long before = System.currentTimeMillis();
        // Every sub-folder is mounted first so that atItsPlace can compare actual mount locations;
        // the time this takes goes into the final log line.
        for (FolderInfo sub : subs) {
            Server.getInstance(getController()).getFolderMounter().mountFolder(sub);
        }
        long removeDuration = System.currentTimeMillis() - before;

        // Re-read the sub-folders and check the permissions again
        List<FolderInfo> renewed = sharedSubFoldersBelow(folder, relName);
        if (!mayMove(account, topFolder, outermost(renewed), topRel, newTopRel)) {
            return HttpServletResponse.SC_FORBIDDEN;
        }
        List<FolderInfo> movable = new ArrayList<>();
        List<FolderInfo> orphans = new ArrayList<>();
        // Each sub-folder falls into one of three cases. It is movable when mounted where its
        // record says. It aborts the rename when mounted elsewhere. Otherwise it becomes an orphan
        // updated only in the database, unless ServerFolderService.twinOfMounted matches it
        // against the list.
        for (FolderInfo sub : renewed) {
            if (atItsPlace(topFolder, sub)) {
                movable.add(sub);
            } else if (getController().getFolderRepository().getFolder(sub) != null) {
                logWarning(sub + ": Not mounted at " + sub.locationPath()
                        + ", keeping " + topRel);
                return METHOD_FAILURE;
            } else if (!ServerFolderService.twinOfMounted(getController(), sub, renewed)) {
                orphans.add(sub);
            }
        }
        List<FolderInfo> outer = outermost(movable);
        // Orphans nested in a moved folder travel along with it
        orphans.removeIf(orphan -> outer.stream().anyMatch(
                other -> orphan.locationPath().startsWith(other.locationPath() + "/")));

        // Tracks the moves to revert on failure
        Map<FolderInfo, String> moved = new LinkedHashMap<>();
        // moves receives the plain entries moved by moveRemainder, while moved maps each moved
        // sub-folder to its original location.
        Deque<Path[]> moves = new ArrayDeque<>();
        try {
            for (FolderInfo sub : outer) {
                // The location is rebased onto the new name: "team/docs/a/p" with topRel
                // "team/docs/a" and newTopRel "team/docs/b" becomes "team/docs/b/p".
                String subTarget = newTopRel + sub.locationPath().substring(topRel.length());
                // Parents are created under the new name, so target may already exist when
                // moveRemainder runs and has to be merged into.
                Files.createDirectories(topFolder.getLocalBase().resolve(subTarget).getParent());
                if (getFolderService(sub).moveSubFolder(sub, subTarget)) {
                    moved.put(sub, sub.locationPath());
                } else {
                    logWarning(sub + ": Unable to move it along with " + topRel + " to " + subTarget);
                    moveBack(topFolder, moved, target);
                    return METHOD_FAILURE;
                }
            }
            // Sub-folders are already moved at this point; the rest of the directory follows into
            // the target.
            moveRemainder(source, target, moves);
            // Orphans have no mounted folder to move, so only their records are rewritten to the
            // new prefix.
            ServerFolderService.moveInDatabase(getController(), topFolder, orphans, topRel, newTopRel);

        } catch (IOException | RuntimeException e) {
            logWarning(topRel + ": Unable to rename to " + newTopRel + " - " + e, e);
            // A move that failed may still have completed
            for (FolderInfo sub : outer) {
                String subTarget = newTopRel + sub.locationPath().substring(topRel.length());
                if (!moved.containsKey(sub) && mountedAt(topFolder, sub, subTarget)) {
                    moved.put(sub, sub.locationPath());
                }
            }
            // Plain entries go back first, newest first, and then moveBack returns each sub-folder
            // and clears empty leftovers.
            moveEntriesBack(moves);
            moveBack(topFolder, moved, target);
            return METHOD_FAILURE;
        }
        // The holder or the folder is rescanned so its index matches the renamed tree.
        Folder prime = holderOf(folder, relName);
        (prime != null ? prime : folder).scanLocalFiles();
        logInfo(topRel + ": Renamed to " + newTopRel + " with " + outer.size()
                + " shared subfolder(s) moved along, " + orphans.size()
                + " in the database alone, " + movable.size() + " mounted in "
                + removeDuration + " ms");
        return HttpServletResponse.SC_OK;
    }

    /**
     * Allows the move only if the account may write to each listed sub-folder itself and to the
     * top folder at that sub-folder's new location; an empty list allows it.
     */
    private static boolean mayMove(Account account, Folder topFolder,
            List<FolderInfo> subs, String topRel, String newTopRel) {
        for (FolderInfo sub : subs) {
            String subNewLoc = newTopRel + sub.locationPath().substring(topRel.length());
            if (!account.hasWritePermissions(sub, "")
                    || !account.hasWritePermissions(topFolder.getInfo(), subNewLoc)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the sub-folder is mounted where the folder-link says. */
    private boolean atItsPlace(Folder folder, FolderInfo subInfo) {
        return mountedAt(folder, subInfo, subInfo.locationPath());
    }

    /** Whether the sub-folder is mounted at the given location of the folder. */
    private boolean mountedAt(Folder folder, FolderInfo subInfo, String location) {
        Folder sub = getController().getFolderRepository().getFolder(subInfo);
        // Normalized absolute paths are compared, so "a/./b" and "a/b" are the same place; a
        // sub-folder that is not mounted is at no place.
        return sub != null && folder.getLocalBase().resolve(location).toAbsolutePath().normalize()
                .equals(sub.getLocalBase().toAbsolutePath().normalize());
    }

    /**
     * For each moved sub-folder, an empty tree at its original location is deleted before moving
     * it back there; failures are logged and the loop goes on. At the end, an empty tree left at
     * the rename target is removed.
     */
    private void moveBack(Folder folder, Map<FolderInfo, String> moved, Path target) {
        for (Map.Entry<FolderInfo, String> entry : moved.entrySet()) {
            Path original = folder.getLocalBase().resolve(entry.getValue());
            deleteWithoutData(folder, original);
            try {
                if (!getFolderService(entry.getKey()).moveSubFolder(entry.getKey(), entry.getValue())) {
                    logWarning(entry.getKey() + ": Unable to move it back to " + entry.getValue());
                }
            } catch (RuntimeException e) {
                logWarning(entry.getKey() + ": Unable to move it back to " + entry.getValue() + ". " + e, e);
            }
        }
        deleteWithoutData(folder, target);
    }

    /** Reverts the entries already moved, latest first. */
    private void moveEntriesBack(Deque<Path[]> moves) {
        // Pushed moves sit at the head of the deque, so iteration runs newest first. Parent
        // directories are recreated because moveRemainder deletes a source directory once it is
        // empty.
        for (Path[] move : moves) {
            try {
                Files.createDirectories(move[0].getParent());
                Files.move(move[1], move[0]);
            } catch (IOException e) {
                logWarning(move[1] + ": Unable to move it back to " + move[0] + ". " + e);
            }
        }
    }

    /**
     * Removes the directory tree at the path if it holds no files and no
     * shared (sub-)folder. Non-empty directories are kept.
     */
    void deleteWithoutData(Folder folder, Path path) {
        // Non-directories, trees with files, the folder base and paths outside it are all left
        // untouched.
        if (!Files.isDirectory(path)
                || PathUtils.hasFiles(path)
                || holdsShare(folder, path)) {
            return;
        }
        List<Path> dirs;
        try (Stream<Path> stream = Files.walk(path)) {
            // Reverse order puts each child before its parent, so "t/a/b" comes before "t/a"
            // before "t", and each directory is empty by the time it is deleted.
            dirs = stream.filter(Files::isDirectory)
                    .sorted(Comparator.reverseOrder()).collect(Collectors.toList());
        } catch (IOException | UncheckedIOException e) {
            logWarning(path + ": Unable to remove after the failed rename. " + e);
            return;
        }
        for (Path dir : dirs) {
            try {
                Files.delete(dir);
            } catch (DirectoryNotEmptyException e) {
                // Still holds entries; keep it
            } catch (IOException e) {
                logWarning(dir + ": Unable to remove after the failed rename. " + e);
            }
        }
    }

    /**
     * Whether a shared (sub-)folder of the folder lies within the path. Also
     * true for the folder base itself and paths outside of it.
     */
    private boolean holdsShare(Folder folder, Path path) {
        Path base = folder.getLocalBase().toAbsolutePath().normalize();
        Path check = path.toAbsolutePath().normalize();
        // Reporting true for the base and for outside paths keeps deleteWithoutData from ever
        // removing them.
        if (check.equals(base) || !check.startsWith(base)) {
            return true;
        }
        // Separators are converted to "/" to match the form of stored sub-folder locations.
        String rel = base.relativize(check).toString()
                .replace(base.getFileSystem().getSeparator(), "/");
        if (!getDAOProvider().getFolderInfoDAO().getSubFoldersAt(folder.getInfo(), rel).isEmpty()) {
            return true;
        }
        // Besides records at this location, any mounted sub-folder whose base lies inside the path
        // also counts.
        for (Folder sub : getController().getFolderRepository()
                .getSubFolders(folder).values()) {
            if (sub != null && sub.getLocalBase().toAbsolutePath().normalize().startsWith(check)) {
                return true;
            }
        }
        return false;
    }

    /** The shared (sub-)folders below the rename. */
    private List<FolderInfo> sharedSubFoldersBelow(Folder folder, String relName) {
        // The lookup is against the top folder, so the locations are top-relative.
        String topRel = topLocation(folder.getInfo(), relName);
        List<FolderInfo> subs = new ArrayList<>(getDAOProvider().getFolderInfoDAO()
                .getSubFoldersAt(topInfoOf(folder), topRel));
        // Excludes a mounted sub-folder at the renamed location itself
        subs.removeIf(subInfo -> topRel.equals(subInfo.locationPath())
                && subInfo.getFolder(getController()) != null);
        return subs;
    }

    /** Whether the name denotes a single entry within its directory. */
    private static boolean isSingleName(String name) {
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        try {
            Path path = Paths.get(name);
            // "a" passes; "a/b" has two names and "/a" has a root, so both fail, and an unparsable
            // name fails too.
            return path.getRoot() == null && path.getNameCount() == 1;
        } catch (InvalidPathException e) {
            return false;
        }
    }

    private static FolderInfo topInfoOf(Folder folder) {
        // A sub-folder maps to its top folder, and any other folder is its own top.
        return folder.getInfo().isSubFolder()
                ? folder.getInfo().getTopFolder() : folder.getInfo();
    }

    /** The folders of the list that are not nested within another one. */
    private static List<FolderInfo> outermost(List<FolderInfo> subs) {
        List<FolderInfo> outer = new ArrayList<>(subs.size());
        loop: for (FolderInfo subInfo : subs) {
            for (FolderInfo other : subs) {
                // Of "a", "a/b" and "c", it keeps "a" and "c"; the added "/" keeps "ab" from
                // counting as inside "a".
                if (other != subInfo && subInfo.locationPath()
                        .startsWith(other.locationPath() + "/")) {
                    continue loop;
                }
            }
            outer.add(subInfo);
        }
        return outer;
    }

    /**
     * Where the renamed entry lies after the rename, relative to the top
     * folder.
     */
    static String renamedSubFolderLocation(FolderInfo topInfo, String parentRel, String newName) {
        return topLocation(topInfo, parentRel.isEmpty() ? newName : parentRel + "/" + newName);
    }

    /** A path relative to the folder, as a location relative to its top folder. */
    static String topLocation(FolderInfo topInfo, String relName) {
        // In a sub-folder at "team", "docs/a" becomes "team/docs/a"; for a top folder, relName is
        // returned unchanged.
        return topInfo.isSubFolder() ? topInfo.locationPath() + "/" + relName : relName;
    }

    /**
     * Moves source to target, merging into an existing target entry by entry.
     * Pushes each {old, new} move onto the rollback trail.
     */
    void moveRemainder(Path source, Path target, Deque<Path[]> moves) throws IOException {
        // A missing target takes the whole source in one move.
        if (!Files.exists(target)) {
            Files.move(source, target);
            moves.push(new Path[] { source, target });
            return;
        }
        try (DirectoryStream<Path> children = Files.newDirectoryStream(source)) {
            for (Path child : children) {
                Path childTarget = target.resolve(child.getFileName().toString());
                // Directories present on both sides are merged recursively; any other clash makes
                // Files.move throw, and the caller then rolls back.
                if (Files.isDirectory(child) && Files.isDirectory(childTarget)) {
                    moveRemainder(child, childTarget, moves);
                } else {
                    Files.move(child, childTarget);
                    moves.push(new Path[] { child, childTarget });
                }
            }
        }
        try {
            Files.delete(source);
        } catch (IOException e) {
            // Not empty; leave it
        }
    }

    /** The enclosing interrupted sub-folder, if it is not the folder itself. */
    private Folder holderOf(Folder folder, String relName) {
        FolderInfo holderInfo = FolderInfo.findEnclosingInterruptedSubFolder(
                folder.getInfo(), relName);
        if (holderInfo == null || holderInfo.equals(folder.getInfo())) {
            return null;
        }
        // The holder is mounted before its Folder is fetched; getFolder may still return null, and
        // the caller then keeps the original folder.
        Server.getInstance(getController()).getFolderMounter().mountFolder(holderInfo);
        return holderInfo.getFolder(getController());
    }
}
