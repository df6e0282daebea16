/*
 * Serves the logged-in account's folders as JSON, with POST handled exactly like GET. doGet
 * resolves the account, marks the response as JSON and loads up to DEFAULT_MAX_RESULTS folders. It
 * then streams one object whose ResultSet holds settings flags, an optional list of
 * federated-service URLs, and finally the folders written by FolderJSONConverter.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * <P>
 * Export folder information to JSON servlet.
 * 
 */
public class FoldersJSONServlet extends AbstractPFServlet {

    public FoldersJSONServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doGet(request, response);
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        Account account = requiresLogin();

        HTTPUtils.setupJSONResponse(response);

        try {
            // The same account is handed to the converter at the end.
            Collection<FolderInfo> foInfos = getFolders(account, false, DEFAULT_MAX_RESULTS);

            FolderJSONConverter converter = new FolderJSONConverter(
                getController());
            // Opens the outer object and its ResultSet; both stay open until the two endObject
            // calls, so every key below lands inside ResultSet.
            JSONWriter jsonWriter = new JSONWriter(response.getWriter())
                .object().key("ResultSet").object();

            boolean esc = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                .getValueBoolean(getController());

            // Dots in the config key become underscores, e.g. "x.y" becomes "x_y". The next
            // statement repeats the value under the dotted key, so both spellings are present.
            jsonWriter.key(
                ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getConfigKey()
                    .replace(".", "_")).value(esc);

            jsonWriter.key(
                ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getConfigKey())
                .value(esc);

            boolean inviteEnabled = ConfigurationEntry.SERVER_INVITE_ENABLED
                .getValueBoolean(getController());

            jsonWriter.key(
                ConfigurationEntry.SERVER_INVITE_ENABLED.getConfigKey()
                    .replace(".", "_")).value(inviteEnabled);

            boolean publicAccess = ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController());
            jsonWriter
                .key(
                    ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                        .getConfigKey().replace(".", "_")).value(publicAccess);

            Collection<ServerInfo> fedServices = getDAOProvider()
                .getServerInfoDAO().getValidatedFederatedServices();
            // With no validated federated services the fedServices key is omitted. Servers with a
            // blank web URL are skipped, so the array itself can still be empty.
            if (!fedServices.isEmpty()) {
                jsonWriter.key("fedServices");
                jsonWriter.array();
                for (ServerInfo serverInfo : fedServices) {
                    if (StringUtils.isNotBlank(serverInfo.getWebUrl())) {
                        jsonWriter.value(serverInfo.getWebUrl());
                    }
                }
                jsonWriter.endArray();
            }

            // Result must come last inside ResultSet. The converter writes its value and is told
            // whether the request comes from Android.
            jsonWriter.key("Result");
            converter.write(jsonWriter, foInfos, account,
                HTTPUtils.isAndroid(request));
            jsonWriter.endObject();
            jsonWriter.endObject();
        } catch (JSONException e) {
            // Wrapped so only the declared IOException escapes.
            throw new IOException(e);
        }
    }
}
