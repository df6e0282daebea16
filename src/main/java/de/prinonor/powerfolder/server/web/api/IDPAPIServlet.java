/*
 * Serves login-provider data over HTTP. A GET with action getIDPs returns a JSON description of
 * the login choices: external (database, LDAP or configured) names, plus Shibboleth institutions,
 * each mapped to a prepared login URL. Any other GET, and every POST, looks up the ECP endpoint
 * for a given entityID in the shared static registry and writes it as plain text. When Shibboleth
 * is in the authentication order, the constructor schedules UpdateIdPList to fill that registry
 * from the configured metadata URL. Endpoint lookups therefore only find entries after that task
 * has loaded metadata.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.auth.saml.EcpEndpointRegistry;
import de.prinonor.powerfolder.server.security.auth.ShibbolethAuthenticator;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IDPAPIServlet extends AbstractAPIServlet {
    private static final long serialVersionUID = 100L;

    /**
     * Static, so all servlet instances share one registry: UpdateIdPList writes to it and doPost
     * reads from it.
     */
    public static EcpEndpointRegistry idpd = new EcpEndpointRegistry();

    public IDPAPIServlet(Controller controller) {
        super(controller);
        boolean shibbolethEnabled = AuthenticatorChain.isInAuthOrder(getController(),
                AuthenticatorChain.AuthenticationMethods.SHIBBOLETH);
        if (shibbolethEnabled) {
            // First run after 5 seconds, then 3600 seconds after each run finishes. Without
            // Shibboleth in the auth order, no task is scheduled here, so this instance never
            // fills the registry.
            getController().getThreadPool().scheduleWithFixedDelay(new UpdateIdPList(), 5, 60 * 60, TimeUnit.SECONDS);
        }
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String action = request.getParameter("action");
        // The match ignores case. Every other action, including none, falls through to doPost, so
        // a GET carrying only entityID also resolves an endpoint.
        if ("getIDPs".equalsIgnoreCase(action)) {
            getIDPs(request, response);
        } else {
            doPost(request, response);
        }
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String entityID = request.getParameter("entityID");
        if (StringUtils.isBlank(entityID)) {
            sendError(request, response, "No entityID was passed");
            return;
        }
        // The result can be blank or null when the registry has no entry for this entity.
        String ecpURL = idpd.getIdpEndpoint(entityID);
        if (StringUtils.isBlank(ecpURL)) {
            // A missing endpoint is only logged; the request still completes normally with an
            // empty body.
            logWarning("The ECP URL for entity " + entityID + " was not specified. Please contact the administrator for this organization.");
        }
        PrintWriter pw  = response.getWriter();
        // Null is mapped to the empty string so the body never contains the text "null".
        pw.append(ecpURL == null ? "" : ecpURL);
        response.flushBuffer();
    }

    private void getIDPs(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HTTPUtils.setupJSONResponse(response);
        ShibbolethAuthenticator shibAuth = new ShibbolethAuthenticator(getController());
        JSONObject jsonIdps = new JSONObject();
        try {
            JSONObject jsonExternal = new JSONObject();
            JSONArray jsonExternalSorted = new JSONArray();
            JSONObject jsonEntities = new JSONObject();
            // A configured, comma-separated name list replaces the database and LDAP entries
            // entirely. Every trimmed name gets type "db", e.g. "Staff, Guests" yields "Staff" and
            // "Guests".
            if (ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.hasNonBlankValue(getController())) {
                String[] names = ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.getValue(getController()).split(",");
                for(String name : names) {
                    jsonExternalSorted.put(new JSONObject().put("name", name.trim()).put("type", "db"));
                    // The object maps name to type, so a repeated name keeps only one key. The
                    // array keeps configuration order, and duplicates too.
                    jsonExternal.put(name.trim(), "db");
                }
            } else {
                if (AuthenticatorChain.isInAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.DATABASE)) {
                    String name;
                    if (ConfigurationEntry.SERVER_FEDERATED_LOGIN.getValueBoolean(getController())) {
                        name = t(request, "login.classic");
                    } else {
                        name = t(request, "login.database_user");
                    }
                    jsonExternalSorted.put(new JSONObject().put("name", name).put("type", "database"));
                    jsonExternal.put(name, "database");
                }

                if (AuthenticatorChain.isInAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.LDAP1)) {
                    String name = t(request, "login.ldap_user");
                    jsonExternalSorted.put(new JSONObject().put("name", name).put("type", "ldap"));
                    jsonExternal.put(name, "ldap");
                }
            }
            jsonIdps.put("external", jsonExternal);
            jsonIdps.put("externalSorted", jsonExternalSorted);
            // This flag depends only on DATABASE being in the auth order, even when the names came
            // from the configured list.
            jsonIdps.put("isExternalEnabled", AuthenticatorChain.isInAuthOrder(getController(),
                    AuthenticatorChain.AuthenticationMethods.DATABASE));
            JSONArray jsonInstitutions = shibAuth.getShibbolethInstitutions();
            String loginUrl = shibAuth.getIdpLoginURL();
            for(int i = 0; i < jsonInstitutions.length(); i++) {
                JSONObject obj = jsonInstitutions.getJSONObject(i);
                String entity = obj.getString("entityID");
                // The first DisplayNames entry is used as the label. A missing key throws
                // JSONException, which ends the whole request with a 500.
                String name = obj.getJSONArray("DisplayNames").getJSONObject(0).getString("value");
                // The URL is built from the IdP login URL plus SAMLDS=1, the URL-encoded service
                // provider URL as target, and the URL-encoded entityID.
                String authURL = loginUrl + "?SAMLDS=1&target=" + Util.encodeForURL(shibAuth.getServiceProviderURL()) + "&entityID=" + Util.encodeForURL(entity);
                // Keys are display names, so two institutions with the same name leave only the
                // later one's URL.
                jsonEntities.put(name, authURL);
            }
            jsonIdps.put("institutions", jsonEntities);
        } catch (SecurityException |JSONException | IOException e) {
            logWarning("Failed to build Shibboleth login-dropdown for " + request.getRemoteAddr() + ". " + e);
            // Any failure discards the partly built result and answers 500 instead of sending a
            // partial list.
            sendMessageWithStatus(request, response,  t(request, "api.server_error"), HttpServletResponse.SC_INTERNAL_SERVER_ERROR); //500
            return;
        }

        sendResultSet(request, response, jsonIdps);
    }

    /**
     * Reloads the ECP endpoint registry from the Shibboleth metadata URL on each scheduled run.
     */
    private class UpdateIdPList implements Runnable {

        @Override
        public void run() {
            String metadataURL = ConfigurationServerEntry.SHIBBOLETH_METADATA_URL.getValue(getController());
            // A blank URL leaves the registry untouched; the warning repeats on every hourly run
            // until a URL is configured.
            if(StringUtils.isBlank(metadataURL)) {
                logWarning("Please specify a meta data url to load a list of Identity Provider that support the ECP Binding.");
                return;
            }
            idpd.loadMetadata(metadataURL);
            logFine("Found " + idpd.countIdps() + " IdPs");
        }

    }

}
