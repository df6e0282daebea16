/*
 * Download event for files reached through the web interface, sent to a configured event URL.
 * Callers chain fromRemote and of to add parameters: the remote address or the account's name,
 * display name and id, the base file details, and URLs for an icon and for the resource itself.
 * Subclasses pass their own configuration entry to reuse this parameter building for another event
 * URL.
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

    /**
     * Used by subclasses with their own configuration entry
     */
    protected DownloadedFileWeb(Controller controller,
                                ConfigurationEntry configurationEntry) {
        super(controller, configurationEntry);
    }

    /**
     * Declared to return DownloadedFile, so calls chained after this one see only the base type's
     * methods.
     */
    @SuppressWarnings("UnusedReturnValue")
    public DownloadedFile fromRemote(String remote) {
        addParameter("remoteAddress", remote);
        return this;
    }

    /**
     * A null account adds no parameters and leaves the event unchanged.
     */
    @SuppressWarnings("UnusedReturnValue")
    public DownloadedFileWeb fromRemote(Account accountDetails) {
        if (accountDetails != null) {
            addParameter("remoteUsername", accountDetails.getUsername());
            addParameter("remoteDisplayName", accountDetails.getDisplayName());
            addParameter("remoteAccountID", accountDetails.getOID());
        }
        return this;
    }

    /**
     * Adds the base file parameters first, then the URLs. A directory gets the folder icon and a
     * files-table link; a file gets an icon by extension and a download link. Both links are the
     * folder id in Base64, a slash, then the URL-encoded relative name.
     */
    @Override
    @SuppressWarnings("UnusedReturnValue")
    public DownloadedFileWeb of(FileInfo fileInfo) {
        super.of(fileInfo);

        String iconURL;
        String resourceURL;
        if (fileInfo.isDiretory()) {
            iconURL = getURL("/skin/images/folder_white.png");
            resourceURL = getURL("/filestable/" + VelocityTools.base64Encode(
                    fileInfo.getFolderInfo().id) + "/" + VelocityTools
                    .URLEncode(fileInfo.getRelativeName()));
        } else {
            String ext = fileInfo.getExtension();
            // externalView is set only for files that have an extension; files without one get the
            // unknown icon and no externalView parameter.
            if (ext != null) {
                iconURL =  getURL("/icon/" + ext);
                addParameter("externalView",
                        isExternalExtension(getController(), ext));
            } else {
                iconURL = getURL("/icon/unknown");
            }
            resourceURL = getURL("/download/" + VelocityTools.base64Encode(
                    fileInfo.getFolderInfo().id) + "/" + VelocityTools
                    .URLEncode(fileInfo.getRelativeName()));
        }
        addParameter("iconURL", iconURL);
        addParameter("resourceURL", resourceURL);
        return this;
    }

    /**
     * Uses the non-short-circuit |, so every one of the four providers is asked about the
     * extension even after one has answered true.
     */
    private boolean isExternalExtension(Controller controller, String ext) {
        return InlineViewProvider.ONLYOFFICE.handlesExtension(ext, controller)
                | InlineViewProvider.MS_OFFICE.handlesExtension(ext, controller)
                | InlineViewProvider.GOOGLE_DOCS.handlesExtension(ext, controller)
                | InlineViewProvider.BROWSER.handlesExtension(ext, controller);
    }

    private String getURL(String context) {
        return WebInterfaceJetty.getURL(getController(), context);
    }
}
