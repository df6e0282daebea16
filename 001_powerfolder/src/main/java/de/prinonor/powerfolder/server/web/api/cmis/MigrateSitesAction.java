/*
 * Answers a server-admin API request with the organizations that the site migrator reports. The
 * reply is a JSON object holding an organizations array of oid and name pairs plus their count. A
 * failing CMIS connection is logged and turned into a 500 reply with a message key, not a partial
 * list.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.alfresco.CmisConnectionException;
import de.prinonor.powerfolder.server.alfresco.migration.SiteMigrator;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MigrateSitesAction extends AbstractAPIAction {

    /**
     * Source of the organization list; the constructor rejects null, so execute calls it without a
     * check.
     */
    private final SiteMigrator structureMigrator;

    public MigrateSitesAction(Controller controller, SiteMigrator structureMigrator) {
        super(controller);
        Reject.ifNull(structureMigrator, "StructureMigrator");
        this.structureMigrator = structureMigrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        // Stops here when the caller is not a server admin; this method itself then writes no
        // reply.
        if (!checkPermissions(request, response)){
            return;
        }

        try {
            List<Organization> organizations = structureMigrator.listOrganizations();
            JSONObject orgsJson = new JSONObject();
            JSONArray orgsArray = new JSONArray();
            for (Organization org : organizations) {
                JSONObject obj = new JSONObject();
                obj.put("oid", org.getOID());
                obj.put("name", org.getName());
                orgsArray.put(obj);
            }
            orgsJson.put("organizations", orgsArray);
            // count equals the array length, for example 3 for three organizations, and is 0 next
            // to an empty array when the migrator returns none.
            orgsJson.put("count", organizations.size());
            orgsJson.write(response.getWriter());
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (CmisConnectionException e) {
            logWarning("Site migration failed: " + e.getMessage(), e);
            sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "api.cmis.connection_failed");
        }
    }
}
