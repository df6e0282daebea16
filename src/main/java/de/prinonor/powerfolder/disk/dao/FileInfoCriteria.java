package de.prinonor.powerfolder.disk.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;

/**
 * What to look for in a folder's file database: whose files (domains), under which path
 * (directly or recursively), files and/or directories, deleted ones or not, key words in the
 * name, and how many.
 */
public class FileInfoCriteria {

    public enum Type {
        FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES
    }

    public enum SortField {
        NAME, SIZE, DATE
    }

    private final Set<String> domains = new LinkedHashSet<>();
    private final Set<String> keyWords = new LinkedHashSet<>();
    private final Set<String> tags = new LinkedHashSet<>();
    private String path;
    private boolean recursive;
    private boolean includeDeleted;
    private int maxResults = -1;
    private Type type = Type.FILES_AND_DIRECTORIES;
    private SortField sortField;
    private boolean sortDescending;
    private String fileName;

    /**
     * Adds the own files of the folder (those of this node).
     */
    public void addMySelf(Folder folder) {
        addMember(folder.getController().getMySelf());
    }

    /**
     * Adds this node and every member connected to the folder.
     */
    public void addConnectedAndMyself(Folder folder) {
        addMySelf(folder);
        for (Member member : folder.getConnectedMembers()) {
            addMember(member);
        }
    }

    /**
     * Adds this node and the connected members that may write into the folder.
     */
    public void addWriteMembersAndMyself(Folder folder) {
        addMySelf(folder);
        for (Member member : folder.getConnectedMembers()) {
            if (folder.hasWritePermission(member)) {
                addMember(member);
            }
        }
    }

    public void addMember(Member member) {
        if (member != null) {
            domains.add(member.isMySelf() ? SELF : member.getId());
        }
    }

    /** The domain of the own files. */
    public static final String SELF = "";

    public void clearDomains() {
        domains.clear();
    }

    public Set<String> getDomains() {
        return Collections.unmodifiableSet(domains);
    }

    public void addKeyWord(String keyWord) {
        if (keyWord != null && !keyWord.isBlank()) {
            keyWords.add(keyWord.trim().toLowerCase(Locale.ROOT));
        }
    }

    public Collection<String> getKeyWords() {
        return keyWords;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @param directory
     *            the directory to look in, null for the base directory of the folder
     */
    public void setPath(DirectoryInfo directory) {
        setPath(directory != null ? directory.getRelativeName() : null);
    }

    /**
     * @param path
     *            relative path of the directory to look in, null or empty for the base directory
     */
    public void setPath(String path) {
        String p = path == null ? "" : path.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        this.path = p;
    }

    /**
     * @return the relative path of the directory looked in, "" for the base directory, null if
     *         no path was set (everywhere).
     */
    public String getPath() {
        return path;
    }

    public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public void setIncludeDeleted(boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }

    public int getMaxResults() {
        return maxResults;
    }

    /**
     * @param maxResults
     *            at most this many results, 0 or less for all
     */
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type != null ? type : Type.FILES_AND_DIRECTORIES;
    }

    public SortField getSortField() {
        return sortField;
    }

    public void setSortField(SortField sortField) {
        this.sortField = sortField;
    }

    public boolean isSortDescending() {
        return sortDescending;
    }

    public void setSortDescending(boolean sortDescending) {
        this.sortDescending = sortDescending;
    }

    /**
     * @return true if the criteria can only match files (no directory).
     */
    public boolean describesFilesOnly() {
        return type == Type.FILES_ONLY;
    }

    /**
     * @return true if the file fits type, deleted state, path, file name, key words and tags.
     */
    public boolean matches(FileInfo fileInfo) {
        if (fileInfo == null) {
            return false;
        }
        if (!includeDeleted && fileInfo.isDeleted()) {
            return false;
        }
        if (type == Type.FILES_ONLY && fileInfo.isDiretory()) {
            return false;
        }
        if (type == Type.DIRECTORIES_ONLY && !fileInfo.isDiretory()) {
            return false;
        }
        if (path != null) {
            String relName = fileInfo.getRelativeName();
            String parent = relName.contains("/")
                ? relName.substring(0, relName.lastIndexOf('/'))
                : "";
            if (recursive) {
                if (!path.isEmpty() && !parent.equals(path)
                    && !parent.startsWith(path + '/'))
                {
                    return false;
                }
            } else if (!parent.equals(path)) {
                return false;
            }
        }
        String name = fileInfo.getFilenameOnly().toLowerCase(Locale.ROOT);
        for (String word : nameWords(fileName)) {
            if (!nameWordMatches(name, word)) {
                return false;
            }
        }
        for (String keyWord : keyWords) {
            if (!nameWordMatches(name, keyWord.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        for (String tag : tags) {
            if (fileInfo.getTagsList().stream().noneMatch(tag::equalsIgnoreCase)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the lower case words of the text (split at every character that is no letter or
     *         digit); empty for null.
     */
    public static List<String> nameWords(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    /**
     * A term matches a text if one of the text's words starts with it. A term that is more than
     * one word (e.g. "report 2024" or "a.txt") must appear as it is, starting at a word.
     */
    public static boolean nameWordMatches(String text, String term) {
        if (text == null || term == null) {
            return false;
        }
        String t = text.toLowerCase(Locale.ROOT);
        String needle = term.toLowerCase(Locale.ROOT).trim();
        if (needle.isEmpty()) {
            return true;
        }
        int from = 0;
        while (true) {
            int i = t.indexOf(needle, from);
            if (i < 0) {
                return false;
            }
            if (i == 0 || !Character.isLetterOrDigit(t.charAt(i - 1))) {
                return true;
            }
            from = i + 1;
        }
    }

    @Override
    public String toString() {
        return "FileInfoCriteria [path=" + path + ", recursive=" + recursive
            + ", type=" + type + ", keyWords=" + keyWords + ", domains="
            + domains + ", maxResults=" + maxResults + "]";
    }
}
