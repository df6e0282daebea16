/*
 * Produces display strings for a folder in web templates: its name or path with an optional owner
 * suffix, whether it is held in the cloud, a joined list of its problems and a count of completed
 * downloads. The problem and download queries resolve the loaded Folder through the controller and
 * return null when there is none. Owner names and cloud storage are looked up through the DAO
 * provider.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;

/**
 * Class to render different properties of a FolderInfo (text/image)
 */
@Deprecated
public class FolderInfoRenderer extends PFComponent {

    // Constructor **************************************************

    public FolderInfoRenderer(Controller controller) {
        super(controller);
    }

    // Access type of file information **************************************************

    public String name(FolderInfo foInfo, boolean owner) {
        return withOwner(foInfo, foInfo.getLocalizedName(), owner, null);
    }

    public String name(FolderInfo foInfo, boolean owner, String ownername) {
        return withOwner(foInfo, foInfo.getLocalizedName(), owner, ownername);
    }

    public String pathName(FolderInfo foInfo, boolean owner) {
        return withOwner(foInfo, foInfo.getDisplayPath(), owner, null);
    }

    private String withOwner(FolderInfo foInfo, String name, boolean owner, String ownername) {
        if (owner) {
            if (ownername == null) {
                // When no owner name is passed, the account DAO is asked; a null answer leaves the
                // name unchanged, otherwise "Docs" with owner "admin" becomes "Docs (admin)".
                ownername = DAOProvider.getInstance(getController()).getAccountDAO().ownerDisplayname(foInfo);
            }
            if (ownername != null) {
                name += " (";
                name += ownername;
                name += ")";
            }
        }
        return name;
    }

    public boolean inCloud(FolderInfo folderInfo) {
        // A folder loaded here counts as stored in the cloud without asking the DAO.
        if (folderInfo.getFolder(getController()) != null) {
            return true;
        }
        return getDAO().isStoredInCloud(folderInfo);
    }

    public String problemsText(FolderInfo foInfo) {
        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            return null;
        }
        String text = "";
        boolean first = true;
        // Descriptions are joined with ", "; with no problems the text stays empty and null is
        // returned.
        for (Problem problem : folder.getProblems()) {
            if (!first) {
                text += ", ";
            }
            text += problem.getDescription();
            first = false;
        }
        if (StringUtils.isNotBlank(text)) {
            return text;
        }
        return null;
    }

    public String downloads(FolderInfo foInfo) {
        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            return null;
        }
        // Download cleanup turned off?
        if (ConfigurationEntry.DOWNLOAD_AUTO_CLEANUP_FREQUENCY
                .getValueInt(getController()) <= 0) {
            // A frequency of zero or less returns null, so templates show no count.
            return null;
        }
        return String.valueOf(getController().getTransferManager()
                .countCompletedDownloads(folder));
    }

    private FolderSettingsDAO getDAO() {
        return DAOProvider.getInstance(getController()).getFolderSettingsDAO();
    }
}
