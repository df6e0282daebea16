package de.prinonor.powerfolder.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;

/**
 * Tags of files and folders. They are stored as a JSON array of strings, e.g.
 * ["invoice","2026"]. The tags of a folder live on its directory entry in the enclosing folder
 * if it has one, else on its folder info.
 */
public class TagUtil {

    private TagUtil() {
    }

    /**
     * @return the tags of a JSON array, or of a comma separated list; empty for null or blank
     */
    public static List<String> parse(String tags) {
        if (StringUtils.isBlank(tags)) {
            return new ArrayList<>();
        }
        String s = tags.trim();
        List<String> result = new ArrayList<>();
        if (s.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(s);
                for (int i = 0; i < array.length(); i++) {
                    result.add(String.valueOf(array.get(i)));
                }
                return result;
            } catch (JSONException e) {
                // Not JSON: read as list
            }
        }
        Collections.addAll(result, s.split(","));
        return result;
    }

    /**
     * @return the tags trimmed, without blank ones and without repeats (ignoring case); the
     *         first spelling and the order are kept
     */
    public static List<String> normalize(List<String> tags) {
        List<String> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String tag : tags) {
            if (tag == null) {
                continue;
            }
            String t = tag.trim();
            if (!t.isEmpty() && seen.add(t.toLowerCase(Locale.ROOT))) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * @return the tags as JSON array, or null if there are none
     */
    public static String toJson(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        return new JSONArray(tags).toString();
    }

    /**
     * @return the directory entry of the folder in its enclosing folder, or null if it has
     *         none
     */
    public static FileInfo directoryOf(FolderInfo folderInfo,
        FolderRepository repository)
    {
        DirectoryInfo location = folderInfo.getLocation();
        if (location == null) {
            return null;
        }
        Folder enclosing = location.getFolder(repository);
        if (enclosing == null) {
            return null;
        }
        return enclosing.getFile(location);
    }

    /**
     * @return the normalized tags of the folder; a sub-folder that does not inherit permissions
     *         keeps them on its folder info
     */
    public static List<String> tagsOf(FolderInfo folderInfo,
        FolderRepository repository)
    {
        FileInfo directory = folderInfo.inheritsPermissions()
            ? directoryOf(folderInfo, repository) : null;
        String json = directory != null ? directory.getTags() : folderInfo
            .getTags();
        return normalize(parse(json));
    }
}
