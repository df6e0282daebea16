/*
 * Fills the Velocity context for the internal files page after requiring a login. The page gets
 * the URL of the folders JSON endpoint, a folder-creation flag taken from the account's
 * subscription, and three flags read from configuration: upload form, folder encryption and public
 * access.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * Show all folders info
 * 
 */
public class FoldersTableServlet extends AbstractVeloServlet {

    public FoldersTableServlet(Controller c) {
        super(c);
    }

    public String getTemplateFilename() {
        return "picasso/pages/intern/files.vm";
    }

    public void doRequest(HttpServletRequest request,
        HttpServletResponse response)
    {

        Account account = requiresLogin();

        // Creation is offered only when the subscription's storage size is above zero; 0 turns it
        // off.
        boolean canCreateFolders = account.getOSSubscription().getStorageSize() > 0;

        // The request URI is rewritten by changeURIStart to start with /wapi/folders and then
        // passed through getURL, so the page can fetch its folder data there.
        final String jsonURL = getURL(changeURIStart(request, "/wapi/folders"));

        getContext().put("jsonURL", jsonURL);
        getContext().put("canCreateFolders", canCreateFolders);
        getContext().put("isUploadFormEnabled",
            ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED
                .getValueBoolean(getController()));
        getContext().put("isFolderEncryptionEnabled",
            ConfigurationEntry.ENCRYPTED_STORAGE.getValueBoolean(getController()));
        getContext().put("isPublicAccessEnabled",
            ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
            .getValueBoolean(getController()));
    }
}
