/*
 * Preferences handler for the addresses of the Google Docs, MS Office, ONLYOFFICE and WOPI
 * viewers, and for the ONLYOFFICE JWT entry. Each is a server entry, trimmed on save and removed
 * when blank.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * The addresses of the web viewers and editors.
 */
public class ConfigurationOpenFilesInWebURLsHandler extends AbstractConfigurationHandler {

    public ConfigurationOpenFilesInWebURLsHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.WEB_INLINE_VIEW_GOOGLE_DOCS_URL.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_MS_OFFICE_URL.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_URL.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_WOPI_URL.getConfigKey());
    }
}
