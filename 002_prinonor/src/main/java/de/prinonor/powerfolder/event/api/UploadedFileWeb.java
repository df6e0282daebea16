/*
 * Fills an uploaded-file event for the web interface, built on DownloadedFile but sent to the
 * uploaded-file configuration entry, with the same remote, icon, resource and inline-viewer
 * parameters as the web download event. Callers chain the constructor with fromRemote and of,
 * which return this instance.
 */
package de.prinonor.powerfolder.event.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.VelocityTools;

public class UploadedFileWeb extends DownloadedFile {

    public UploadedFileWeb(Controller controller) {
        super(controller, ConfigurationEntry.EVENT_API_URL_UPLOADED_FILE_WEB);
    }

    protected UploadedFileWeb(Controller controller,
                             ConfigurationEntry eventAPIURLDownloadedFile)
    {
        super(controller, eventAPIURLDownloadedFile);
    }

    /**
     * Declares DownloadedFile as its return type, so a chain continuing from here loses the
     * UploadedFileWeb overloads.
     */
    public DownloadedFile fromRemote(String remoteAddress) {
        addParameter("remoteAddress", remoteAddress);
        return this;
    }

    public UploadedFileWeb fromRemote(Account remoteAccount) {
        // Skips all three account parameters when no account is given.
        if (remoteAccount != null) {
            addParameter("remoteUsername", remoteAccount.getUsername());
            addParameter("remoteDisplayName", remoteAccount.getDisplayName());
            addParameter("remoteAccountID", remoteAccount.getOID());
        }
        return this;
    }

    @Override
    public UploadedFileWeb of(FileInfo fileInfo) {
        super.of(fileInfo);

        String iconURL;
        String resourceURL;
        // For a directory the icon is a fixed folder image; the resource link is /download/
        // followed by the Base64-encoded folder ID and the URL-encoded relative name, the same
        // path built for files.
        if (fileInfo.isDiretory()) {
            iconURL = getURL("/skin/images/folder_white.png");
            resourceURL = getURL("/download/" +
                    VelocityTools.base64Encode(fileInfo.getFolderInfo().id) + "/" +
                    VelocityTools.URLEncode(fileInfo.getRelativeName()));
        } else {
            String suffix = fileInfo.getExtension();
            // The externalView flag is added only for files that have an extension; otherwise the
            // generic unknown icon is used.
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
        // Bitwise | evaluates all four providers' handlesExtension calls rather than stopping at
        // the first true.
        return InlineViewProvider.ONLYOFFICE.handlesExtension(suffix, c) |
                InlineViewProvider.MS_OFFICE.handlesExtension(suffix, c) |
                InlineViewProvider.GOOGLE_DOCS.handlesExtension(suffix, c) |
                InlineViewProvider.BROWSER.handlesExtension(suffix, c);
    }

    private String getURL(String s) {
        return WebInterfaceJetty.getURL(getController(), s);
    }

}
