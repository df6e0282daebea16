package de.prinonor.powerfolder.ui.util;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

/**
 * Opens help pages.
 */
public class Help {

    private static final Logger LOG = Logger.getLogger(Help.class.getName());

    private Help() {
    }

    /**
     * Opens the article of the wiki at the URL of the setting "provider.url.wiki" in the
     * browser. Does nothing if no wiki URL is set or no browser can be opened.
     */
    public static void openWikiArticle(Controller controller, String article) {
        String wiki = ConfigurationEntry.PROVIDER_WIKI_URL.getValue(controller);
        if (StringUtils.isBlank(wiki) || !Desktop.isDesktopSupported()) {
            return;
        }
        String url = Util.removeLastSlashFromURI(wiki) + '/'
            + Util.encodeForURL(article);
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (IOException | URISyntaxException e) {
            LOG.warning("Unable to open " + url + ": " + e);
        }
    }
}
