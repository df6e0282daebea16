/*
 * Decides which subfolder shares of a top folder an account may navigate, turns them into sets of
 * relative paths, and answers path questions against those sets. accessibleSubFolders is the base
 * scan of the account's folders. accessiblePaths, navigationPaths and hasNavigationAccess build on
 * it, and the last two also need both configuration flags checked by isNavigationView. The path
 * predicates compare '/'-separated relative paths against such a set. normalizeSubFolderEntries
 * trims a caller-owned set in place, and emailDisplayName shortens display paths for mail; no
 * state is kept between calls.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.InterruptedSubFolderIndex;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Stateless helpers for the subfolder navigation view feature: select the
 * folders an account reaches as subfolders of one top folder, check paths
 * against those subfolders, normalize sets of subfolder entries and shape the
 * folder name shown in emails.
 */
public final class SubFolderNavigation {

    /**
     * Width budget for a shortened email display path.
     */
    private static final int EMAIL_PATH_MAX_LENGTH = 80;
    /**
     * Three characters long; shortenPath counts it as sepLen in every length projection.
     */
    private static final String EMAIL_PATH_SEPARATOR = " / ";
    /**
     * A single character, so the elided gap costs one character of the budget.
     */
    private static final String ELLIPSIS = "\u2026";

    private SubFolderNavigation() {
    }

    /**
     * @return if the navigation view and subfolder sharing are both enabled.
     */
    public static boolean isNavigationView(Controller controller) {
        // Both flags must be on; navigation view alone never applies while subfolder sharing is
        // off.
        return ConfigurationEntry.FOLDER_SUBFOLDER_NAVIGATION_VIEW_ENABLED
            .getValueBoolean(controller)
            && ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(
                controller);
    }

    /**
     * @return the folders the account reaches as subfolders of the given top
     *         folder (excluding the top folder entry itself).
     */
    public static List<FolderInfo> accessibleSubFolders(Account account, FolderInfo top) {
        // Allocated only on the first match, so a scan without matches returns the immutable empty
        // list, and callers must not add to the result.
        List<FolderInfo> result = null;
        for (FolderInfo info : account.getFolders()) {
            // Plain folder entries and subfolders of other top folders are skipped.
            if (info.isSubFolder() && top.equals(info.getTopFolder())) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(info);
            }
        }
        return result != null ? result : Collections.emptyList();
    }

    /**
     * @return the relative paths of all subfolders of the given top folder the
     *         account can access - independent of any feature flag.
     */
    public static Set<String> accessiblePaths(Account account, FolderInfo top) {
        List<FolderInfo> subs = accessibleSubFolders(account, top);
        // The shortcut returns the immutable empty set, so callers must not modify the result.
        if (subs.isEmpty()) {
            return Collections.emptySet();
        }
        Set<String> paths = new HashSet<>();
        for (FolderInfo sub : subs) {
            DirectoryInfo loc = sub.getLocation();
            // Subfolders without a location are skipped, so the set can be empty even when the
            // account has subfolders; equal relative names collapse into one entry.
            if (loc != null) {
                paths.add(loc.getRelativeName());
            }
        }
        return paths;
    }

    /**
     * The feature's extension of {@link #accessiblePaths}: the navigation root
     * paths, or {@code null} when the folder is not in navigation view.
     */
    public static Set<String> navigationPaths(Controller controller, Account account,
        FolderInfo topFolder) {
        // Returning null rather than an empty set marks "not in navigation view", so callers can
        // tell it apart from a view with nothing reachable.
        if (!isNavigationView(controller)) {
            return null;
        }
        List<FolderInfo> subs = accessibleSubFolders(account, topFolder);
        // No reachable subfolders also yields null, so an empty set arises only when every
        // subfolder lacks a location.
        if (subs.isEmpty()) {
            return null;
        }
        Set<String> paths = new HashSet<>();
        for (FolderInfo sub : subs) {
            DirectoryInfo loc = sub.getLocation();
            if (loc != null) {
                paths.add(loc.getRelativeName());
            }
        }
        return paths;
    }

    /**
     * @return the name to show for a folder in notification emails. For
     *         navigation-view subfolders this is the (possibly shortened)
     *         display path; in all other cases the localized folder name.
     */
    public static String emailDisplayName(Controller controller, FolderInfo folderInfo) {
        // Only subfolders in navigation view use the path; top folders and setups with a flag off
        // fall back to the localized name.
        if (isNavigationView(controller) && folderInfo.isSubFolder()) {
            return shortenPath(folderInfo.getDisplayPath());
        }
        return folderInfo.getLocalizedName();
    }

    /**
     * Joins a "/"-separated path with " / " and shortens it to fit the email
     * width budget. Keeps the first segment and as many of the last segments as
     * fit, eliding the rest. Paths that already fit, or have at most two
     * segments, are returned joined but unshortened.
     */
    static String shortenPath(String localizedDisplayPath) {
        if (localizedDisplayPath == null) {
            return null;
        }
        // split drops trailing empty strings, so a trailing '/' adds no segment.
        String[] parts = localizedDisplayPath.split("/");
        String joined = String.join(EMAIL_PATH_SEPARATOR, parts);
        // With two or fewer segments there is no middle segment to elide, so even an over-long
        // path is returned whole.
        if (joined.length() <= EMAIL_PATH_MAX_LENGTH || parts.length <= 2) {
            return joined;
        }

        // The first and last segments are always kept, even when they alone exceed the budget.
        String head = parts[0];
        StringBuilder tail = new StringBuilder(parts[parts.length - 1]);
        int sepLen = EMAIL_PATH_SEPARATOR.length();
        int ellipsisLen = ELLIPSIS.length();
        // Grow the tail with segments from the right, going leftward,
        // while the head, ellipsis and tail together still fit the budget.
        for (int i = parts.length - 2; i >= 1; i--) {
            // The projection counts the head, the ' / … / ' gap, the candidate segment with its
            // separator, and the current tail. Example: five 30-character segments join to 162
            // characters. At i = 3 the projection is 30 + 6 + 1 + 30 + 3 + 30 = 100 > 80, so the
            // loop stops, and the result is 30 + 3 + 1 + 3 + 30 = 67 characters.
            int projected = head.length() + 2 * sepLen + ellipsisLen
                + parts[i].length() + sepLen + tail.length();
            // Stopping at the first misfit keeps the kept tail contiguous; shorter segments
            // further left are not tried.
            if (projected > EMAIL_PATH_MAX_LENGTH) {
                break;
            }
            tail.insert(0, parts[i] + EMAIL_PATH_SEPARATOR);
        }
        String shortened = head + EMAIL_PATH_SEPARATOR + ELLIPSIS
            + EMAIL_PATH_SEPARATOR + tail;
        // Eliding can fail to save space. A 40-character head, a one-character middle and a
        // 38-character tail join to 85 characters, and the shortened form is also 85, so the
        // joined path is returned.
        return shortened.length() < joined.length() ? shortened : joined;
    }

    /**
     * @return if the navigation view is enabled and the account reaches one or
     *         more subfolders of this top folder.
     */
    public static boolean hasNavigationAccess(Controller controller, Account account,
        FolderInfo topFolder) {
        // Counts subfolders whatever their location, so this can be true while navigationPaths
        // yields an empty set.
        return isNavigationView(controller)
            && !accessibleSubFolders(account, topFolder).isEmpty();
    }

    /**
     * @return {@code true} if the folder is one of the account-accessible
     *         navigation roots or nested underneath one.
     */
    public static boolean isWithinAccessible(String folderPath, Set<String> accessiblePaths) {
        if (folderPath == null) {
            return false;
        }
        for (String root : accessiblePaths) {
            // Appending '/' stops prefix matches across names: root 'docs' matches 'docs' and
            // 'docs/a' but not 'docs2'.
            if (folderPath.equals(root) || folderPath.startsWith(root + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the deepest accessible navigation root that is the given path or
     *         contains it, or {@code null} if none.
     */
    public static String enclosingAccessible(String folderPath, Set<String> accessiblePaths) {
        String best = null;
        if (folderPath != null) {
            for (String root : accessiblePaths) {
                if ((folderPath.equals(root) || folderPath.startsWith(root + "/"))
                    && (best == null || root.length() > best.length())) {
                    best = root;
                }
            }
        }
        return best;
    }

    /**
     * @return {@code true} if the path is one of the accessible navigation
     *         roots or an ancestor directory leading down to one.
     */
    public static boolean isOnPathToAccessible(String folderPath, Set<String> accessiblePaths) {
        if (folderPath == null) {
            return false;
        }
        for (String root : accessiblePaths) {
            // The reverse of isWithinAccessible: path 'a' lies on the way to root 'a/b/c', while
            // 'a/b/c/d' does not.
            if (root.equals(folderPath) || root.startsWith(folderPath + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Normalizes a mixed set of subfolder entries and top folders in place,
     * using the barriers from {@link InterruptedSubFolderIndex#barriersOf}.
     *
     * @see #normalizeSubFolderEntries(Account, Set, boolean, boolean, Function)
     */
    public static Set<FolderInfo> normalizeSubFolderEntries(Account account,
        Set<FolderInfo> folders, boolean isAdmin, boolean ignoreBarriers) {
        return normalizeSubFolderEntries(account, folders, isAdmin, ignoreBarriers,
            InterruptedSubFolderIndex::barriersOf);
    }

    /**
     * Normalizes a mixed set of subfolder entries and top folders in place:
     * <ul>
     * <li>if {@code !isAdmin && ignoreBarriers}: subfolders whose top folder is
     *     not in the set are replaced by their top folder;</li>
     * <li>subfolders whose top folder is in the set are removed, unless
     *     {@code !ignoreBarriers} and a barrier on the way bars the account.</li>
     * </ul>
     *
     * @param folders mixed subfolder entries and top folders; trimmed in place
     * @param barriersOf supplies the barriers of a top folder
     * @return the trimmed set
     */
    public static Set<FolderInfo> normalizeSubFolderEntries(Account account, Set<FolderInfo> folders,
        boolean isAdmin, boolean ignoreBarriers,
        Function<FolderInfo, FolderInfo[]> barriersOf) {
        // Replace subfolders whose top folder is missing by that top folder.
        if (!isAdmin && ignoreBarriers) {
            // Missing top folders are collected and added only after removeIf finishes, because
            // adding to the set during its iteration would be a structural change. For an admin,
            // or when barriers are honoured, subfolders without their top folder stay unchanged.
            Set<FolderInfo> missing = new HashSet<>();
            folders.removeIf(entry -> {
                // Several subfolders of one top folder add it only once, since missing is a set.
                if (entry.isSubFolder() && !folders.contains(entry.getTopFolder())) {
                    missing.add(entry.getTopFolder());
                    return true;
                }
                return false;
            });
            folders.addAll(missing);
        }
        // A subfolder whose top folder is present is dropped as redundant. When barriers are
        // honoured, a barred subfolder is kept as its own entry. The barrier lookup runs only when
        // ignoreBarriers is false, because the || short-circuits.
        folders.removeIf(entry -> entry.isSubFolder()
            && folders.contains(entry.getTopFolder())
            && (ignoreBarriers
                || !isBarredOnTheWay(account, entry, barriersOf.apply(entry.getTopFolder()))));
        return folders;
    }

    /**
     * @return if some barrier on the way from the top to this subfolder has
     *         {@link AccessMode#NO_ACCESS} for the account.
     */
    static boolean isBarredOnTheWay(Account account, FolderInfo subFolder,
        FolderInfo[] barriers) {
        // A barrier counts only as a strict ancestor: its path plus '/' must prefix the subfolder
        // path, so a barrier at the subfolder's own path is ignored. Barriers without a location
        // path are skipped.
        String subPath = subFolder.locationPath();
        for (FolderInfo barrier : barriers) {
            String barrierPath = barrier.locationPath();
            if (barrierPath != null && subPath.startsWith(barrierPath + "/")
                && account.getAllowedAccess(barrier) == AccessMode.NO_ACCESS) {
                return true;
            }
        }
        return false;
    }
}
