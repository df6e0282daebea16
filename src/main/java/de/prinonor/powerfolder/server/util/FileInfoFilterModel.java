/*
 * Filters a list of file entries in place by configurable flags, and reports which media kinds the
 * list held. filter walks the list and drops each entry that include rejects, then optionally
 * sorts what remains. include checks the deleted flag, classifies the extension as audio, video or
 * image, applies the hidden-name and sync-exclusion checks, and finally decides by media flag or
 * by file versus directory. The static extension helpers are shared by include and
 * mostFilesArePictures.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DocumentType;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Helper model to filter fileinfo objects
 *
 */
public class FileInfoFilterModel extends PFComponent {

    /**
     * Flags read by include on each call. Only includeExcludedFromSync has no accessor pair shown
     * here.
     */
    private boolean includeDeleted = false;
    private boolean includeHidden = false;
    private boolean includeMusic = true;
    private boolean includeVideo = true;
    private boolean includeImage = true;
    private boolean includeFiles = true;
    private boolean includeDirectories = true;
    private boolean includeExcludedFromSync = false;

    public FileInfoFilterModel(Controller controller) {
        super(controller);
    }

    public static class FilterStats {
        public boolean containsMusic;
        public boolean containsVideo;
        public boolean containsPictures;
    }

    /**
     * Filters without sorting.
     */
    public synchronized FilterStats filter(List<FileInfo> items) {
        return filter(items, null);
    }

    /**
     * Also sorts
     *
     * @param items
     * @param comparator
     * @return what kinds of media the items contain
     */
    public synchronized FilterStats filter(List<FileInfo> items,
                                           Comparator<FileInfo> comparator)
    {
        FilterStats stats = new FilterStats();
        // Removal goes through the iterator, so the caller's list must support removal, and the
        // caller sees the pruned list afterwards.
        Iterator<FileInfo> it = items.iterator();
        while (it.hasNext()) {
            FileInfo fInfo = it.next();
            if (!include(fInfo, stats)) {
                it.remove();
            }
        }
        if (comparator != null) {
            // Sorting runs after filtering, so only the kept entries are ordered.
            items.sort(comparator);
        }
        return stats;
    }

    private boolean include(FileInfo fInfo, FilterStats stats) {
        Reject.ifNull(fInfo, "FileInfo");

        // Deleted entries are dropped before classification, so they never set a stats flag.
        if (!includeDeleted && fInfo.isDeleted()) {
            return false;
        }

        String ext = fInfo.getExtension();

        // Media files are decided by their type flag once the hidden and sync-exclusion checks
        // below have passed. The directory check does not apply to them.
        Boolean includeMedia = null;
        // Audio wins over video, which wins over image, if an extension appears in more than one
        // set. Stats are recorded here, before the hidden and sync checks, so an entry dropped
        // later still counts.
        if (isAudio(ext)) {
            stats.containsMusic = true;
            includeMedia = includeMusic;
        } else if (isVideo(ext)) {
            stats.containsVideo = true;
            includeMedia = includeVideo;
        } else if (isImage(ext)) {
            stats.containsPictures = true;
            includeMedia = includeImage;
        }

        if (!includeHidden) {
            // "a/b/.c" has its last slash at 3, and charAt(4) is '.', so it is hidden. A name
            // without a slash checks charAt(0). "dir/" has the slash as its last character and is
            // never treated as hidden.
            int lastSlash = fInfo.getRelativeName().lastIndexOf('/');
            // Hidden if the name after the last / starts with a dot, unless
            // the / is the last char
            if (lastSlash == fInfo.getRelativeName().length() - 1) {
                // Dir
            } else {
                if (fInfo.getRelativeName().charAt(lastSlash + 1) == '.') {
                    return false;
                }
            }
        }

        if (!includeExcludedFromSync) {
            Folder folder =
                    fInfo.getFolder(getController().getFolderRepository());
            // Entries whose folder cannot be found are kept by this check.
            if (folder != null && folder.getDiskItemFilter().isExcluded(fInfo))
            {
                return false;
            }
        }

        if (includeMedia != null) {
            return includeMedia;
        }
        // Non-media entries are decided only here, by directory versus regular file.
        if (fInfo.isDiretory()) {
            return includeDirectories;
        } else {
            return includeFiles;
        }
    }

    public boolean isIncludeDeleted() {
        return includeDeleted;
    }

    public void setIncludeDeleted(boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }

    public boolean isIncludeMusicFiles() {
        return includeMusic;
    }

    public void setIncludeMusicFiles(boolean includeMusicFiles) {
        this.includeMusic = includeMusicFiles;
    }

    public boolean isIncludeVideoFiles() {
        return includeVideo;
    }

    public void setIncludeVideoFiles(boolean includeVideoFiles) {
        this.includeVideo = includeVideoFiles;
    }

    public boolean isIncludeImageFiles() {
        return includeImage;
    }

    public void setIncludeImageFiles(boolean includeImageFiles) {
        this.includeImage = includeImageFiles;
    }

    public boolean isIncludeDataFiles() {
        return includeFiles;
    }

    public void setIncludeDataFiles(boolean includeDataFiles) {
        this.includeFiles = includeDataFiles;
    }

    public boolean isIncludeDirectories() {
        return includeDirectories;
    }

    public void setIncludeDirectories(boolean includeDirectories) {
        this.includeDirectories = includeDirectories;
    }

    public boolean isIncludeHidden() {
        return includeHidden;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public static boolean isAudio(String ext) {
        if (StringUtils.isBlank(ext)) {
            return false;
        }
        // The extension is trimmed and lower-cased first, so " MP3 " is looked up as "mp3".
        return DocumentType.AUDIO.getExtensions().contains(ext.trim().toLowerCase());
    }

    public static boolean isVideo(String ext) {
        if (StringUtils.isBlank(ext)) {
            return false;
        }
        return DocumentType.VIDEO.getExtensions().contains(ext.trim().toLowerCase());
    }

    public static boolean isImage(String ext) {
        if (StringUtils.isBlank(ext)) {
            return false;
        }
        return DocumentType.IMAGE.getExtensions().contains(ext.trim().toLowerCase());
    }

    public static boolean mostFilesArePictures(Collection<FileInfo> items) {
        int pic = 0;
        for (FileInfo fileInfo : items) {
            if (isImage(fileInfo.getExtension())) {
                pic++;
            }
        }
        // Needs a strict majority: 3 pictures of 6 gives 6 > 6, false; 4 of 7 gives 8 > 7, true.
        // An empty collection returns false.
        return pic * 2 > items.size();
    }
}
