/*
 * Checks the requested field against SearchSchemaAction.FIELDS and trims the query into a prefix.
 * It passes both, with the caller's account and the MAX_SUGGESTIONS limit, to
 * GlobalFileSearch.suggestValues. The returned value-to-count map is ordered and capped by ranked
 * and sent as TagSuggestionDTO entries. TagSuggestAllAction reuses both MAX_SUGGESTIONS and ranked
 * for the tags field.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.folder.dto.TagSuggestionDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Suggests values of one search index field ("field", see searchSchema) that start with "query",
 * over every folder the caller may search on all hosting nodes (GlobalFileSearch.suggestValues),
 * most used first.
 */
public class SearchSuggestAction extends AbstractAPIAction {

    /**
     * The limit is given to suggestValues and applied again in ranked, so no response holds more
     * than 20 entries.
     */
    static final int MAX_SUGGESTIONS = 20;

    public SearchSuggestAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return isLoggedIn();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException {
        if (!checkPermissions(req, res)) {
            return;
        }
        String field = req.getParameter("field");
        // A missing field or any name not in FIELDS gets 400. List.contains uses equals, so a
        // field that differs only in case is refused.
        if (field == null || !SearchSchemaAction.FIELDS.contains(field)) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_BAD_REQUEST,
                "api.missing_parameters");
            return;
        }
        String query = req.getParameter("query");
        // Unlike TagSuggestAllAction, the prefix is not lowercased here. A missing query becomes
        // the empty prefix.
        String prefix = query == null ? "" : query.trim();
        Account account = getAccount();
        Map<String, Integer> counts = new GlobalFileSearch(getController()).suggestValues(account,
            field, prefix, MAX_SUGGESTIONS);
        sendDTO(res, ranked(counts));
    }

    /**
     * Most used first, ties by value ignoring case, at most MAX_SUGGESTIONS entries.
     */
    static List<TagSuggestionDTO> ranked(Map<String, Integer> counts) {
        // Copying the entries lets the list be sorted without touching the map. An empty map gives
        // an empty result.
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> {
            int byCount = Integer.compare(b.getValue(), a.getValue());
            // Ties compare values ignoring case, so counts {b=3, A=3, c=5} sort to c, A, b.
            return byCount != 0 ? byCount : a.getKey().compareToIgnoreCase(b.getKey());
        });
        List<TagSuggestionDTO> result = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            // The check runs before each add, so when more entries exist, exactly MAX_SUGGESTIONS
            // of them are kept.
            if (result.size() >= MAX_SUGGESTIONS) {
                break;
            }
            result.add(new TagSuggestionDTO(entry.getKey(), entry.getValue()));
        }
        return result;
    }
}
