/*
 * Builds the profile page context by adding up the local size of every folder the current account
 * can read and formatting the total as short bytes. The promo, upgrade and reset entries are
 * always set to fixed values, and the request is not read.
 */
package de.prinonor.powerfolder.server.web.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.Format;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Shows the profile page with the space used by the folders the account can
 * read.
 */
public class AccountServlet extends AbstractVeloServlet {
    public AccountServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response)
    {
        long used = 0;
        // Folders without read permission are skipped. With no readable folders, the sum stays 0
        // and is still formatted and shown.
        for (Folder folder : getController().getFolderRepository().getFolders())
        {
            if (getAccount().hasReadPermissions(folder.getInfo())) {
                used += folder.getStatistic().getLocalSize();
            }
        }
        getContext().put("used", Format.formatBytesShort(used));
        getContext().put("offerReset", false);
        getContext().put("expires", "");

        getContext().put("showPromo", false);
        getContext().put("showUpgrade", false);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/profile.vm";
    }
}
