package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.database.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;

/**
 * Utility for rendering {@link FolderInfo} FolderInfos into less specific
 * values used for UI like widgets.
 * 
 */
@Deprecated
public class FolderInfoRenderer extends PFComponent {

    public FolderInfoRenderer(Controller controller) {
        super(controller);
    }

    /**
     * @return the name of the folder as to be shown on the UI. Usually the
     *         localized name. Appends the server name if set to true.
     */
    public String name(FolderInfo folder, boolean appendServer) {
        // With appendServer, a found server name is added in parentheses, e.g. "Docs" and "Alpha"
        // give "Docs (Alpha)". If no server name is found, the plain name is returned.
        String name = folder.getLocalizedName();
        if (appendServer) {
            String serverName = DAOProvider.getInstance(getController())
                .getServerDAO().getServerNameFor(folder);
            if (serverName != null) {
                name += " (";
                name += serverName;
                name += ")";
            }
        }
        return name;
    }

    /**
     * @return true if content is visible within the cloud. either at local
     *         computer or on server.
     */
    public boolean inCloud(FolderInfo folder) {
        // A folder present locally counts as in the cloud without asking the folder settings.
        // Otherwise its mount state decides.
        if (folder.getFolder(getController()) != null) {
            return true;
        }
        return getDAO().isFolderMounted(folder);
    }

    /**
     * @param folder
     * @return the descriptions of all problems, comma separated.
     *         <code>null</code> if there are none.
     */
    public String problemsText(FolderInfo folder) {
        Folder folder2 = folder.getFolder(getController());
        if (folder2 == null) {
            return null;
        }
        // Descriptions are joined with ", ". Null is returned when the folder is not local or the
        // joined text is blank, including when there are no problems.
        String problemsTxt = "";
        boolean first = true;
        for (Problem problem : folder2.getProblems()) {
            if (!first) {
                problemsTxt += ", ";
            }
            problemsTxt += problem.getDescription();
            first = false;
        }
        if (StringUtils.isNotBlank(problemsTxt)) {
            return problemsTxt;
        }
        return null;
    }

    /**
     * @param folderInfo
     * @return number of finished downloads. <code>null</code> if no feature.
     */
    public String downloads(FolderInfo folderInfo) {
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            return null;
        }
        // A cleanup frequency of zero or below means the feature is off, so null is returned
        // rather than a count.
        if (ConfigurationEntry.DOWNLOAD_AUTO_CLEANUP_FREQUENCY
            .getValueInt(getController()) <= 0)
        {
            return null;
        }
        int downloads = getController().getTransferManager()
            .countCompletedDownloads(folder);
        return String.valueOf(downloads);
    }

    private FolderSettingsDAO getDAO() {
        return DAOProvider.getInstance(getController()).getFolderSettingsDAO();
    }
}
