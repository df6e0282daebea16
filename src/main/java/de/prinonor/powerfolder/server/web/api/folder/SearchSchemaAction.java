/*
 * Serves the fixed list of index field names, and SearchSuggestAction checks its "field" parameter
 * against the same FIELDS list, so the two actions always agree on which fields are valid. Any
 * logged-in caller may fetch the list.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.search.LuceneIndexManager;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the fields of the folder search index, the values "field" of searchSuggest accepts.
 */
public class SearchSchemaAction extends AbstractAPIAction {

    /** The indexed fields, in the order LuceneIndexManager declares them. */
    static final List<String> FIELDS = Collections.unmodifiableList(Arrays.asList(
        LuceneIndexManager.FIELD_NAME, LuceneIndexManager.FIELD_PATH,
        LuceneIndexManager.FIELD_EXTENSION, LuceneIndexManager.FIELD_TAGS,
        LuceneIndexManager.FIELD_MODIFIED_BY));

    public SearchSchemaAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return isLoggedIn();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // When checkPermissions fails, execute returns at once and sends nothing further.
        if (!checkPermissions(req, res)) {
            return;
        }
        // FIELDS is static and unmodifiable, so every call sends the same five names in the same
        // order.
        sendDTO(res, FIELDS);
    }
}
