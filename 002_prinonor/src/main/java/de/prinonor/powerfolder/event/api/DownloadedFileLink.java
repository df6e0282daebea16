/*
 * Builds a downloaded-file event for a file link, sent to the file-link configuration entry, whose
 * parameters carry the link's download count and download URL.
 */
package de.prinonor.powerfolder.event.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

public class DownloadedFileLink extends DownloadedFileWeb {

    public DownloadedFileLink(Controller controller) {
        super(controller, ConfigurationEntry.EVENT_API_URL_DOWNLOADED_FILE_LINK);
    }

    /**
     * Returns this for chaining; it adds only link data, not the file-info parameters of the
     * inherited overload.
     */
    public DownloadedFileLink of(FileLink fileLink) {
        addParameter("downloads", fileLink.getDownloads());
        addParameter("downloadURL", WebInterfaceJetty.getDownloadURL(getController(), fileLink));
        return this;
    }
}
