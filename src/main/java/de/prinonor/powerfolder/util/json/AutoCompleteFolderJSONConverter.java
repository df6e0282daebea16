/*
 * Builds the small JSON object used for folder autocomplete: ID and name always, plus the display
 * path only for subfolders. A failed put is logged and the partly filled object is still returned.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.light.FolderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoCompleteFolderJSONConverter implements JSONConverter<FolderInfo> {

    @Override
    public JSONObject convert(FolderInfo folderInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", folderInfo.getId());
            jsonObject.put("name", folderInfo.getName());
            if (folderInfo.isSubFolder()) {
                jsonObject.put("displayPath", folderInfo.getDisplayPath());
            }
        } catch (JSONException e) {
            // The exception is swallowed, so callers get whatever keys were written before the
            // failure instead of an error.
            log.fine("Error While Building JSONObject for folder " + folderInfo);
        }
        return jsonObject;
    }
}
