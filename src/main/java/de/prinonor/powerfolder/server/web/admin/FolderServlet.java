/*
 * Answers folder searches from the admin UI as JSON, using templates from the admin templates
 * directory given to the superclass. doRequest requires organization admin permission and runs the
 * search only when the action parameter is 'getFolders', ignoring case. getFolders filters folder
 * settings by keyword and limits non-admins to folders of their own organization. It then writes
 * the matching folder infos inside a ResultSet object.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class FolderServlet extends AbstractVeloServlet {

    public FolderServlet(Controller controller) {
        super(controller, "web-resources/admin/templates/");
    }

    @Override
    public String getTemplateFilename() {
        return "folder.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {

        requiredOrganizationAdminPermission();

        // Handle action
        String action = request.getParameter("action");
        // Any other action value, or none, does nothing in this method.
        if ("getFolders".equalsIgnoreCase(action)) {
            getFolders(request, response);
        }
    }

    private void getFolders(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        Account account = getAccount();

        // 'q' is the fallback when 'query' is blank, so either parameter name works.
        String query = request.getParameter("query");
        if (StringUtils.isBlank(query)) {
            query = request.getParameter("q");
        }

        HTTPUtils.setupJSONResponse(response);
        try {
            FolderSettingsFilterModel filterModel = FolderSettingsFilterModel
                .byKeyword(query, 50);
            // Only admins can get all folders.
            if (!getAccount().hasPermission(AdminPermission.INSTANCE)) {
                // Non-admins see only folders of their own organization.
                filterModel
                    .setMemberOfOrganizationOID(getAccount().getOrganizationOID());
            }

            Collection<FolderSettings> result = getDAOProvider()
                .getFolderSettingsDAO().get(filterModel);

            // Output shape is {"ResultSet":{"Result": ...}}. The converter supplies the value
            // after the Result key, and the two endObject calls close the inner and then the outer
            // object.
            JSONWriter jsonWriter = new JSONWriter(response.getWriter())
                .object().key("ResultSet").object().key("Result");

            Collection<FolderInfo> foInfos = new ArrayList<>(result.size());
            for (FolderSettings setting : result) {
                foInfos.add(setting.getFolder());
            }
            new FolderJSONConverter(getController()).write(jsonWriter, foInfos,
                account, HTTPUtils.isAndroid(request));
            jsonWriter.endObject();
            jsonWriter.endObject();
        } catch (JSONException e) {
            // JSON writing errors reach the servlet caller as an IOException.
            throw new IOException(e);
        }

        // Flushes the buffered JSON so it is committed to the client.
        response.flushBuffer();
    }
}
