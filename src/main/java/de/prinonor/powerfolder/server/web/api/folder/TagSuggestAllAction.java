package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.search.LuceneIndexManager;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tag suggestions over all folders the caller may search (TagSuggestAction does one folder): the
 * tags in the search indexes that start with "query", most used first.
 */
public class TagSuggestAllAction extends AbstractAPIAction {

    public TagSuggestAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return isLoggedIn();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // Like TagSuggestAction: the feature flag comes before the permission check.
        if (!ConfigurationServerEntry.TAGS_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_FORBIDDEN, "Tags are disabled");
            return;
        }
        if (!checkPermissions(req, res)) {
            return;
        }
        String query = req.getParameter("query");
        String prefix = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        Map<String, Integer> counts = new GlobalFileSearch(getController()).suggestValues(
            getAccount(), LuceneIndexManager.FIELD_TAGS, prefix, SearchSuggestAction.MAX_SUGGESTIONS);
        sendDTO(res, SearchSuggestAction.ranked(counts));
    }
}
