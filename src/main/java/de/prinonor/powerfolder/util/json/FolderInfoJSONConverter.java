/*
 * Turns a FolderInfo into a JSON object for folder lists, adding local size and file counts only
 * when the controller's folder repository has that folder.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Folder info data for folder lists: id, names, display path of sub folders and, for folders
 * on this server, size and number of files.
 */
public class FolderInfoJSONConverter implements JSONConverter<FolderInfo> {

    /**
     * Controller whose folder repository is asked for each converted folder.
     */
    private final Controller controller;

    public FolderInfoJSONConverter(Controller controller) {
        this.controller = controller;
    }

    @Override
    public JSONObject convert(FolderInfo folderInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", folderInfo.getId());
            jsonObject.put("name", folderInfo.getName());
            jsonObject.put("localizedName", folderInfo.getLocalizedName());
            // displayPath is written only for sub folders; other folders carry just ID and the two
            // names.
            if (folderInfo.isSubFolder()) {
                jsonObject.put("displayPath", folderInfo.getDisplayPath());
            }
            Folder folder = controller.getFolderRepository().getFolder(
                folderInfo);
            // A null result means the folder is not in this repository, so size and files are left
            // out instead of being reported as zero.
            if (folder != null) {
                jsonObject.put("size", folder.getStatistic().getLocalSize());
                jsonObject.put("files", folder.getStatistic()
                    .getLocalFilesCount());
            }
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for folder " + folderInfo);
        }
        return jsonObject;
    }
}
