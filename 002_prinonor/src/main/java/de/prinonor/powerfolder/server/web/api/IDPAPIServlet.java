/*
 * Serves the identity-provider lists and lookups that a login page needs. A GET with action
 * "getIDPs" builds a JSON answer from two sources: the external login types taken from
 * configuration, and the Shibboleth institutions, each with a ready-made discovery login URL. Any
 * other request looks up the ECP URL for an entityID in the shared idpd instance. When the
 * SHIBBOLETH check passes at construction, a scheduled UpdateIdPList task reloads idpd from the
 * configured metadata URL. Lookups made before the first reload see whatever idpd held at that
 * point.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.auth.saml.EcpEndpointRegistry;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.ShibbolethAuthenticator;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IDPAPIServlet extends AbstractAPIServlet {

    private static final long serialVersionUID = 100L;

    /**
     * Static, so every servlet instance shares one idpd. UpdateIdPList writes it and doPost reads
     * it.
     */
    public static EcpEndpointRegistry idpd = new EcpEndpointRegistry();

    public IDPAPIServlet(Controller controller) {
        super(controller);

        // Periodically reload the IdP list from the configured metadata
        if (AuthenticatorChain.isInAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.SHIBBOLETH)) {
            // First run after 5 seconds, then 3600 seconds after each run finishes, because the
            // delay is fixed rather than the rate.
            getController().getThreadPool().scheduleWithFixedDelay(new UpdateIdPList(),
                    5, 3600, TimeUnit.SECONDS);
        }
    }

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        String action = req.getParameter("action");

        // The action match ignores case. Any other action, or none at all, falls through to
        // doPost, so a GET with only an entityID returns its ECP URL.
        if ("getIDPs".equalsIgnoreCase(action)) {
            getIDPs(req, res);
        } else {
            doPost(req, res);
        }
    }

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        String entityID = req.getParameter("entityID");

        if (StringUtils.isBlank(entityID)) {
            sendError(req, res, "No entityID was passed");
            return;
        }

        // Get the ECP URL
        String ecpLocation = idpd.getIdpEndpoint(entityID);

        if (StringUtils.isBlank(ecpLocation)) {
            logWarning("The ECP URL for entity " + entityID + " was not specified. Please contact the administrator for this organization.");
        }

        // A missing URL is written as an empty body rather than an error status. A blank URL is
        // logged above but still returned.
        res.getWriter().append(ecpLocation == null ? "" : ecpLocation);

        res.flushBuffer();
    }

    private void getIDPs(HttpServletRequest req, HttpServletResponse res)
            throws IOException {

        ClientRequests.setJsonResponseHeaders(res);

        ShibbolethAuthenticator idpHelper = new ShibbolethAuthenticator(getController());

        JSONObject answer = new JSONObject();


        try {
            // external maps display name to type and has no fixed order. external2 holds the same
            // entries as an array in insertion order and is sent as "externalSorted".
            JSONObject external = new JSONObject();
            JSONArray external2 = new JSONArray();

            //
            //  External LOGINS
            //
            JSONObject institutions = new JSONObject();

            // Configured names replace the authenticator-chain entries entirely. For example,
            // "Staff, Guests" yields two entries, "Staff" and "Guests", both of type "db". A
            // repeated name appears twice in external2 but only once in external, because put
            // overwrites the key.
            if (ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.hasNonBlankValue(getController())) {
                // Configured external login names
                String[] names =
                        ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.getValue(getController()).split(",");
                for (String n : names) {
                    external2.put(new JSONObject().put("name", n.trim()).put("type", "db"));
                    external.put(n.trim(), "db");
                }
            } else {
                // This is a substring test on the raw chain value, so "database" anywhere in it
                // counts.
                if (ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getValue(getController()).contains("database")) {
                    String title;
                    // The label for the database entry is chosen by the federated-login flag and
                    // translated for the request's locale.
                    if (ConfigurationEntry.SERVER_FEDERATED_LOGIN.getValueBoolean(getController())) {
                        title = t(req, "login.classic");
                    } else {
                        title = t(req, "login.database_user");
                    }

                    external2.put(new JSONObject().put("name", title).put("type", "database"));
                    external.put(title, "database");
                }

                if (ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getValue(getController()).contains("ldap")) {
                    // LDAP login
                    String title = t(req, "login.ldap_user");
                    external2.put(new JSONObject().put("name", title).put("type", "ldap"));
                    external.put(title, "ldap");
                }
            }

            answer.put("external", external);
            answer.put("externalSorted", external2);


            //
            //  SHIBBOLETH
            //
            answer.put("isExternalEnabled", AuthenticatorChain.isInAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.DATABASE));

            JSONArray idpList = idpHelper.getShibbolethInstitutions();
            String loginLocation = idpHelper.getIdpLoginURL();

            for (int i = 0; i < idpList.length(); i++) {
                JSONObject idp = idpList.getJSONObject(i);
                String entityID = idp.getString("entityID");

                // Only the first display name is used. An IdP without DisplayNames throws
                // JSONException and turns the whole response into a 500.
                JSONObject displayNames = idp.getJSONArray("DisplayNames").getJSONObject(0);
                String name = displayNames.getString("value");
                // The target and entityID values are URL-encoded so that characters such as '&' or
                // '=' in them cannot split the query string.
                String url = loginLocation + "?SAMLDS=1&target="
                        + Util.encodeForURL(idpHelper.getServiceProviderURL())
                        + "&entityID=" + Util.encodeForURL(entityID);
                // The institutions are keyed by display name, so two IdPs with the same name leave
                // only the later one's URL.
                institutions.put(name, url);
            }

            answer.put("institutions", institutions);

        } catch (SecurityException | JSONException | IOException e) {
            // Any of these failures discards the partly built answer and returns a translated
            // server error with status 500.
            logWarning("Failed to build Shibboleth login-dropdown for " + req.getRemoteAddr() + ". " + e);
            sendMessageWithStatus(req, res, t(req, "api.server_error"), HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }

        sendResultSet(req, res, answer);
    }

    /**
     * Runs on the controller's thread pool, not on a request thread.
     */
    private class UpdateIdPList implements Runnable {
        @Override
        public void run() {

            String metadataUrl = ConfigurationServerEntry.SHIBBOLETH_METADATA_URL.getValue(getController());
            // With no URL set, each run only logs a warning and idpd keeps its previous contents.
            if (StringUtils.isBlank(metadataUrl)) {
                logWarning("Please specify a meta data url to load a list of Identity Provider that support the ECP Binding.");
                return;
            }

            idpd.loadMetadata(metadataUrl);
            logFine("Found " + idpd.countIdps() + " IdPs");
        }
    }
}
