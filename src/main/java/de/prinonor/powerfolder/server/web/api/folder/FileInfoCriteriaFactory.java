package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the {@link FileInfoCriteria} of the folder API's listings and searches from the query
 * a client sends: {@code tag:x} (or {@code tags:x}) asks for a tag, {@code name:x} for words of
 * the file name, {@code type:file} / {@code type:dir} for files or directories only; every other
 * word or "quoted phrase" is a key word.
 */
final class FileInfoCriteriaFactory {

    private static final Pattern TOKEN = Pattern.compile("(\\w+:)?(\"[^\"]*\"|\\S+)");

    private FileInfoCriteriaFactory() {
    }

    /**
     * @return criteria for the query over the whole of a folder (any path, recursive).
     */
    static FileInfoCriteria global(String query) {
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.setRecursive(true);
        parse(query, criteria);
        return criteria;
    }

    /**
     * @return criteria for the recently changed files of a folder (any path, files only).
     */
    static FileInfoCriteria recent() {
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.setRecursive(true);
        criteria.setType(FileInfoCriteria.Type.FILES_ONLY);
        return criteria;
    }

    /**
     * @param path
     *            the directory to list, null or empty for the base directory.
     * @param filter
     *            the query, null for none.
     * @param includeHidden
     *            whether entries whose name starts with a dot are listed.
     * @return criteria for the own entries of the folder in the directory at path.
     */
    static FileInfoCriteria forFolder(Folder folder, String path, String filter,
        boolean includeDeleted, boolean includeHidden)
    {
        FileInfoCriteria criteria = includeHidden ? new FileInfoCriteria()
            : new FileInfoCriteria() {
                @Override
                public boolean matches(de.prinonor.powerfolder.light.FileInfo fileInfo) {
                    return super.matches(fileInfo)
                        && !fileInfo.getFilenameOnly().startsWith(".");
                }
            };
        criteria.addMySelf(folder);
        criteria.setPath(path);
        criteria.setIncludeDeleted(includeDeleted);
        parse(filter, criteria);
        return criteria;
    }

    private static void parse(String query, FileInfoCriteria criteria) {
        if (query == null) {
            return;
        }
        Matcher m = TOKEN.matcher(query);
        while (m.find()) {
            String key = m.group(1) == null ? ""
                : m.group(1).substring(0, m.group(1).length() - 1).toLowerCase(Locale.ROOT);
            String value = m.group(2).replace("\"", "").trim();
            if (value.isEmpty()) {
                continue;
            }
            switch (key) {
                case "tag" :
                case "tags" :
                    criteria.getTags().add(value.toLowerCase(Locale.ROOT));
                    break;
                case "name" :
                    String name = criteria.getFileName();
                    criteria.setFileName(name == null ? value : name + ' ' + value);
                    break;
                case "type" :
                    criteria.setType(value.toLowerCase(Locale.ROOT).startsWith("dir")
                        ? FileInfoCriteria.Type.DIRECTORIES_ONLY
                        : FileInfoCriteria.Type.FILES_ONLY);
                    break;
                default :
                    criteria.addKeyWord(m.group().replace("\"", ""));
            }
        }
    }
}
