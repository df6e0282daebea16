/*
 * Serves the IKARUS status page. It requires a login and counts the files in the account's charged
 * folders. It then puts the count, whether protection is active and the protection type into the
 * template context for cmp/status.vm.
 */
package de.prinonor.ikarus;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Display status of IKARUS malware scanning service for the user.
 */
public class StatusServlet extends AbstractVeloServlet {
    private IKARUSPlugin plugin;

    public StatusServlet(Controller controller, IKARUSPlugin plugin) {
        super(controller);
        Reject.ifNull(plugin, "Plugin");
        this.plugin = plugin;
    }

    @Override
    public String getTemplateFilename() {
        return "cmp/status.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        Account account = requiresLogin();
        // Sum of the total file counts over the charged folders that resolve on this controller;
        // unresolved folders add nothing.
        int n = 0;
        for (FolderInfo fInfo : account.getFoldersCharged()) {
            Folder folder = fInfo.getFolder(getController());
            if (folder == null) {
                continue;
            }
            n += folder.getStatistic().getTotalFilesCount();
        }
        getContext().put("nFiles", n);
        // Admins see whether the plugin is enabled in the plugin manager, and their file count is
        // overwritten with ? in the context. malwareProtectionType is set only for other users,
        // whose cmpEnabled comes from validMalwareProtect.
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            boolean pluginLoaded = getController().getPluginManager().isEnabled(plugin);
            getContext().put("cmpEnabled", pluginLoaded);
            getContext().put("nFiles", "?");
        } else {
            getContext().put("cmpEnabled", IKARUSPlugin.validMalwareProtect(getController(), account));
            getContext().put("malwareProtectionType", "IKARUS");
        }
    }
}
