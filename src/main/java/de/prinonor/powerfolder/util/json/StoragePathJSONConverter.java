/*
 * Turns a storage path into a JSONObject that holds its settings, how many accounts and folders
 * use it, and, while it is connected, its free and used space as raw bytes and short formatted
 * strings. If a JSONException occurs, it is logged at fine level and the partly filled object is
 * still returned.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Format;

import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a StoragePath to a JSONObject
 * 
 */
public class StoragePathJSONConverter extends PFComponent implements
    JSONConverter<StoragePath> {

    private static final Logger log = Logger.getLogger(FileInfo.class.getName());

    public StoragePathJSONConverter(Controller controller) {
        super(controller);
    }

    @Override
    public JSONObject convert(StoragePath storagePath) {
        JSONObject i = new JSONObject();
        try {
            i.put("ID", storagePath.getID());
            i.put("path", storagePath.getPath());
            i.put("notes", storagePath.getNotes());
            i.put("primary", storagePath.isPrimary(getController()));
            i.put("connected", storagePath.isConnected());
            i.put("enabled", storagePath.isEnabled());
            // Add number of member accounts & folders this sp is used
            int nAccounts = DAOProvider.getInstance(getController())
                .getAccountDAO().countAccounts(storagePath);
            // Counts the accounts in the database assigned to this storage path.
            i.put("nAccounts", nAccounts);
            int nFolders = countFolders(storagePath);
            i.put("nFolders", nFolders);
            // The space figures are read only while connected, so a disconnected path has none of
            // the four space keys.
            if (storagePath.isConnected()) {
                long freeSpace = storagePath.getFreeSpace();
                long usedSpace = storagePath.getUsedSpace();
                i.put("spaceFreeBytes", freeSpace);
                i.put("spaceFree", Format.formatBytesShort(freeSpace));
                i.put("spaceUsedBytes", usedSpace);
                i.put("spaceUsed", Format.formatBytesShort(usedSpace));
            }
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for StoragePath"
                + storagePath);
        }
        return i;
    }

    private int countFolders(StoragePath sp) {
        // With dynamic mounting, the database count is used; otherwise only folders loaded in
        // memory are counted.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            return DAOProvider.getInstance(getController()).getFolderSettingsDAO().count(sp);
        }
        int n = 0;
        for (Folder folder : getController().getFolderRepository().getFolders())
        {
            // A folder counts when its local base starts with the storage path, which includes
            // paths nested below it.
            if (folder.getLocalBase().startsWith(sp.getPath())) {
                n++;
            }
        }
        return n;
    }

}
