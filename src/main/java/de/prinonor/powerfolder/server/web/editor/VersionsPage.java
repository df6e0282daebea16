/*
 * Renders the version history template for a logged-in user, passing whether restoring folder
 * users is enabled and the configured file type extensions.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractWebPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Renders a version history page
 *
 */
public class VersionsPage extends AbstractWebPage {
    public VersionsPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/versions.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        // A login is required before any value is put into the context.
        requiresLogin();

        getContext().put("restoreFolderUsersEnabled",
                ConfigurationServerEntry.WEB_RESTORE_FOLDER_USERS_ENABLED
                        .getValueBoolean(getController()));

        populateFileTypeExtensionsFromConfig();
    }
}
