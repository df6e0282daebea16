/*
 * Answers a tag-suggestion request for one folder. After the tags flag and READ access are
 * checked, it scans every non-deleted file in the folder tree that the caller may read at its
 * path plus the folder's own tags. Tags containing the lowercased query are counted
 * case-insensitively, and the most used ones are sent back as TagSuggestionDTO entries with their
 * counts.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.folder.dto.TagSuggestionDTO;
import de.prinonor.powerfolder.util.TagUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns tag suggestions for a folder - distinct tags on its files plus the
 * folder's own tags, filtered by a query substring and ranked by usage.
 */
public class TagSuggestAction extends AbstractAPIAction {

    private static final int MAX_SUGGESTIONS = 20;

    public TagSuggestAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        // The feature flag is checked before permissions, so a server with tags off answers 403 to
        // every caller.
        if (!ConfigurationServerEntry.TAGS_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_FORBIDDEN,
                "Tags are disabled");
            return;
        }
        if (!checkPermissions(req, res)) {
            return;
        }
        Folder folder = ra(req).getFolder();
        if (folder == null) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_BAD_REQUEST,
                "Folder not found");
            return;
        }
        String query = req.getParameter("query");
        // Lowercasing with Locale.ROOT keeps matching independent of the server locale; a missing
        // or blank query leaves the needle empty, which matches every tag.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);

        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.addMySelf(folder);
        // Recursive criteria include files in all subdirectories, not only the folder's top level.
        criteria.setRecursive(true);

        // Distinct tags ranked by usage, keeping the original spelling for display.
        Map<String, Integer> counts = new HashMap<>();
        Map<String, String> display = new HashMap<>();
        for (FileInfo fileInfo : folder.getDAO().findFiles(criteria)) {
            // Files the caller can't read at their path (below an interrupted sub-folder) don't
            // count.
            if (fileInfo.isDeleted() || !getAccount().hasReadPermissions(fileInfo.getFolderInfo(),
                fileInfo.getRelativeName()))
            {
                continue;
            }
            for (String tag : fileInfo.getTagsList()) {
                // Tags are keyed by their lowercase form, so 'Draft' on three files and 'draft' on
                // two merge into one count of 5, shown with whichever spelling was met first.
                String key = tag.toLowerCase(Locale.ROOT);
                if (!needle.isEmpty() && !key.contains(needle)) {
                    continue;
                }
                counts.merge(key, 1, Integer::sum);
                display.putIfAbsent(key, tag);
            }
        }
        // Include the folder's own tags.
        for (String tag : TagUtil.tagsOf(folder.getInfo(), getController().getFolderRepository())) {
            String key = tag.toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && !key.contains(needle)) {
                continue;
            }
            // Each folder tag adds one use on top of any file usage of the same tag.
            counts.merge(key, 1, Integer::sum);
            display.putIfAbsent(key, tag);
        }

        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> {
            // Higher counts come first because b is compared before a; ties are ordered by display
            // spelling, ignoring case.
            int byCount = Integer.compare(b.getValue(), a.getValue());
            return byCount != 0 ? byCount
                : display.get(a.getKey()).compareToIgnoreCase(display.get(b.getKey()));
        });

        List<TagSuggestionDTO> result = new ArrayList<>();
        int emitted = 0;
        for (Map.Entry<String, Integer> entry : ranked) {
            // The post-increment lets exactly MAX_SUGGESTIONS entries through before breaking.
            if (emitted++ >= MAX_SUGGESTIONS) {
                break;
            }
            result.add(new TagSuggestionDTO(display.get(entry.getKey()), entry.getValue()));
        }
        sendDTO(res, result);
    }
}
