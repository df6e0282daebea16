/*
 * Fills the template context for the logged-in file browser page. It loads the session account and
 * derives from the subscription's storage size whether new folders may be created. It points the
 * page's JSON data source at the /wapi/folders path. It copies the upload form, folder encryption
 * and public access switches into the context, and also the file type extensions from the
 * configuration, for the template to read.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.AbstractWebPage;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * File browser
 */
public class FilesPage extends AbstractWebPage {

    public FilesPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/files.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response)
    {
        // cannot create folder for accounts with no storage
        Account account = requiresLogin();
        // A storage size of 0 or less, e.g. 0 bytes, gives false. Any positive size lets the page
        // offer folder creation.
        boolean canCreate = account.getOSSubscription().getStorageSize() > 0L;
        // The page fetches its folder list from this URL, which is built on the /wapi/folders path
        // and stored as jsonURL.
        String uri = getURL(changeURIStart(request, "/wapi/folders"));
        getContext().put("jsonURL", uri);
        getContext().put("canCreateFolders", canCreate);
        getContext().put(
            "isUploadFormEnabled",
            ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED
                .getValueBoolean(getController()));
        getContext().put(
            "isFolderEncryptionEnabled",
            ConfigurationEntry.ENCRYPTED_STORAGE.getValueBoolean(getController()));
        getContext().put(
            "isPublicAccessEnabled",
            ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController()));
        populateFileTypeExtensionsFromConfig();
    }
}
