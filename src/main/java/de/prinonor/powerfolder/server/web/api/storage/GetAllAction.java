/*
 * Returns every storage path as JSON for a server admin, together with the primary folder base
 * directory and the configured storage select policy. Each stored path is turned into JSON by the
 * shared converter and gathered into one array, and the whole object is written straight to the
 * response writer.
 */
package de.prinonor.powerfolder.server.web.api.storage;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.util.Convert;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllAction extends AbstractStorageAPIAction {

    public GetAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }


    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }
        // Encoding and content type are set before getWriter is called, as the servlet API
        // requires for them to take effect.
        response.setCharacterEncoding(Convert.UTF8.toString());
        response.setContentType("application/json");
        logInfo("StorageAPI#getAll - called by [Account : %s]", getAccount().getDisplayName());
        try {
            Collection<StoragePath> all = getStoragePathDAO().findAll();
            JSONObject top = new JSONObject();
            JSONObject resultSet = new JSONObject();
            JSONArray result = new JSONArray();

            String primaryPath = getController().getFolderRepository().getFoldersBasedirString();
            // Resulting body shape: {primaryPath, policy, ResultSet: {Result: [...]}}; primaryPath
            // is left out when no base directory is known.
            if (primaryPath != null) {
                top.put("primaryPath", primaryPath);
            }
            String policy = ConfigurationServerEntry.STORAGE_SELECT_POLICY.getValue(getController());
            if (policy != null) {
                top.put("policy", policy);
            } else {
                // The policy key is always present, as an empty string when unset.
                top.put("policy", "");
            }

            for (StoragePath sp : all) {
                result.put(getConverter().convert(sp));
            }

            resultSet.put("Result", result);
            top.put("ResultSet", resultSet);
            top.write(response.getWriter());
        } catch (JSONException ex) {
            // Wrapped so that JSON failures leave through the IOException path.
            throw new IOException(ex);
        }
        response.flushBuffer();
    }
}
