/*
 * Fills a downloaded-file event for the web interface with the remote requester, icon URL,
 * resource URL and, for files with an extension, whether an inline viewer handles it. Callers
 * chain the constructor with fromRemote and of, each returning this instance. The protected
 * constructor lets subclasses send the event to another configuration entry, and every URL is
 * built against the controller's web interface.
 */
package de.prinonor.powerfolder.event.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.VelocityTools;

public class DownloadedFileWeb extends DownloadedFile {

    public DownloadedFileWeb(Controller controller) {
        super(controller, ConfigurationEntry.EVENT_API_URL_DOWNLOADED_FILE_WEB);
    }

    protected DownloadedFileWeb(Controller controller,
                             ConfigurationEntry eventAPIURLDownloadedFile)
    {
        super(controller, eventAPIURLDownloadedFile);
    }

    /**
     * Declares DownloadedFile as its return type, so a chain continuing from here reaches only
     * that type's methods.
     */
    public DownloadedFile fromRemote(String remoteAddress) {
        addParameter("remoteAddress", remoteAddress);
        return this;
    }

    public DownloadedFileWeb fromRemote(Account remoteAccount) {
        // A null account adds no parameters, leaving the username, display name and account ID
        // unset.
        if (remoteAccount != null) {
            addParameter("remoteUsername", remoteAccount.getUsername());
            addParameter("remoteDisplayName", remoteAccount.getDisplayName());
            addParameter("remoteAccountID", remoteAccount.getOID());
        }
        return this;
    }

    @Override
    public DownloadedFileWeb of(FileInfo fileInfo) {
        super.of(fileInfo);

        String iconURL;
        String resourceURL;
        // Directories get a fixed folder image; both branches build the same download path from
        // the Base64-encoded folder ID and the URL-encoded relative name, e.g. /download/<encoded
        // id>/<encoded name>.
        if (fileInfo.isDiretory()) {
            iconURL = getURL("/skin/images/folder_white.png");
            resourceURL = getURL("/download/" +
                    VelocityTools.base64Encode(fileInfo.getFolderInfo().id) + "/" +
                    VelocityTools.URLEncode(fileInfo.getRelativeName()));
        } else {
            String suffix = fileInfo.getExtension();
            // Without an extension the icon falls back to /icon/unknown and no externalView
            // parameter is added.
            if (suffix != null) {
                iconURL = getURL("/icon/" + suffix);
                addParameter("externalView",
                        isExternalExtension(getController(), suffix));
            } else {
                iconURL = getURL("/icon/unknown");
            }
            resourceURL = getURL("/download/" +
                    VelocityTools.base64Encode(fileInfo.getFolderInfo().id) + "/" +
                    VelocityTools.URLEncode(fileInfo.getRelativeName()));
        }
        addParameter("iconURL", iconURL);
        addParameter("resourceURL", resourceURL);

        return this;
    }

    private boolean isExternalExtension(Controller c, String suffix) {
        // The non-short-circuit | asks every provider, even after one has matched.
        return InlineViewProvider.ONLYOFFICE.handlesExtension(suffix, c) |
                InlineViewProvider.MS_OFFICE.handlesExtension(suffix, c) |
                InlineViewProvider.GOOGLE_DOCS.handlesExtension(suffix, c) |
                InlineViewProvider.BROWSER.handlesExtension(suffix, c);
    }

    private String getURL(String s) {
        return WebInterfaceJetty.getURL(getController(), s);
    }

}
