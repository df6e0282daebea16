/*
 * Preferences handler for the file extension lists of the web viewers and editors: browser,
 * gallery, player, Google Docs, MS Office, ONLYOFFICE and WOPI. The handler defines no parsing of
 * its own, so each list is stored as the trimmed string that was posted, and a blank list removes
 * the entry.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Which file types open in which web viewer or editor.
 */
public class ConfigurationOpenFilesInWebHandler extends AbstractConfigurationHandler {

    public ConfigurationOpenFilesInWebHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.WEB_INLINE_VIEW_BROWSER_EXTENSIONS.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_GALLERY_EXTENSIONS.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_PLAYER_EXTENSIONS.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_GOOGLE_DOCS_EXTENSIONS.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_MS_OFFICE_EXTENSIONS.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_EXTENSIONS.getConfigKey(),
            ConfigurationServerEntry.WEB_INLINE_VIEW_WOPI_EXTENSIONS.getConfigKey());
    }
}
