/*
 * Reads the CMIS URL, credentials and binding from the controller's server configuration, turns
 * the URL into the Alfresco CMIS browser endpoint, and opens OpenCMIS sessions with it. connect
 * builds session parameters from the configured values, picks the first repository and caches its
 * session, which getSession reuses and disconnect clears. testConnection runs the same steps with
 * supplied values and leaves the cache untouched. describeRepository connects and reports
 * repository metadata plus document, folder and site counts taken from CMIS queries.
 * AlfrescoClient also takes its URL and credentials from here.
 */
package de.prinonor.powerfolder.server.alfresco;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.chemistry.opencmis.client.api.Repository;
import org.apache.chemistry.opencmis.client.api.Session;
import org.apache.chemistry.opencmis.client.runtime.SessionFactoryImpl;
import org.apache.chemistry.opencmis.commons.SessionParameter;
import org.apache.chemistry.opencmis.commons.data.RepositoryInfo;
import org.apache.chemistry.opencmis.commons.enums.BindingType;
import org.json.JSONException;
import org.json.JSONObject;

public class CmisConnector extends PFComponent {

    /**
     * Serves as the suffix appended to a bare server URL and as the marker for a URL that is
     * already complete; the AtomPub mapping relies on it ending in "browser".
     */
    private static final String CMIS_BROWSER_PATH = "/alfresco/api/-default-/public/cmis/versions/1.1/browser";

    /**
     * Set by connect, cleared by disconnect and read by getSession.
     */
    private Session session;

    public CmisConnector(Controller controller) {
        super(controller);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Configuration
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Returns the Alfresco CMIS browser endpoint.
     * A null or empty configured URL is returned as-is.
     * If the configured URL is already a full CMIS endpoint URL it is returned as-is.
     * Otherwise the CMIS path is appended.
     */
    public String getBaseUrl() {
        // Read from configuration on each call, so a changed setting takes effect at once.
        String raw = readConfiguredUrl();
        if (isNullOrEmpty(raw))
            return raw;
        return toFullUrl(raw);
    }

    private String readConfiguredUrl() {
        return ConfigurationServerEntry.CMIS_URL.getValue(getController());
    }

    private String toFullUrl(String raw) {
        // Because a complete URL comes back unchanged, applying toFullUrl twice gives the same
        // result.
        if (hasBrowserPath(raw))
            return raw;
        // Example: a configured "X/" becomes
        // "X/alfresco/api/-default-/public/cmis/versions/1.1/browser"; only one trailing slash is
        // removed.
        return stripTrailingSlash(raw) + CMIS_BROWSER_PATH;
    }

    private boolean hasBrowserPath(String url) {
        return url.endsWith(CMIS_BROWSER_PATH);
    }

    private String stripTrailingSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public String getUsername() {
        return ConfigurationServerEntry.CMIS_USERNAME.getValue(getController());
    }

    public String getPassword() {
        return ConfigurationServerEntry.CMIS_PASSWORD.getValue(getController());
    }

    public String getBinding() {
        return ConfigurationServerEntry.CMIS_BINDING.getValue(getController());
    }

    /**
     * All three values must be non-null and non-empty; since getBaseUrl only appends to a
     * non-empty value, the URL check amounts to checking the configured URL.
     */
    public boolean isConfigured() {
        String url = getBaseUrl();
        String user = getUsername();
        String pass = getPassword();
        return url != null && !url.isEmpty()
            && user != null && !user.isEmpty()
            && pass != null && !pass.isEmpty();
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Connection lifecycle
    // ──────────────────────────────────────────────────────────────────────────

    public Session connect() throws CmisConnectionException {
        // Fails fast, with no network call, when any setting is missing.
        if (!isConfigured())
            throw new CmisConnectionException("CMIS not configured. Set cmis.url, cmis.username, cmis.password.");

        logInfo("Connecting to CMIS: " + getBaseUrl());

        try {
            // Every call asks the server for its repositories again and replaces the cached
            // session with a new one, even when a session already exists.
            List<Repository> repositories = SessionFactoryImpl.newInstance().getRepositories(buildSessionParameters());

            if (repositories == null || repositories.isEmpty())
                throw new CmisConnectionException("No repositories found at: " + getBaseUrl());

            logInfo("Found " + repositories.size() + " repository(ies).");
            // Only the first repository returned is used.
            session = repositories.get(0).createSession();
            return session;

        } catch (CmisConnectionException e) {
            // Rethrown as is, so the no-repositories error is not wrapped a second time by the
            // general handler below.
            throw e;
        } catch (Exception e) {
            // Any other failure, including OpenCMIS runtime errors, is wrapped with its message
            // and cause.
            throw new CmisConnectionException("Connection failed: " + e.getMessage(), e);
        }
    }

    /**
     * Connects with the given settings instead of the configured ones; the cached session is left
     * alone.
     */
    public void testConnection(String url, String username, String password)
        throws CmisConnectionException
    {
        try {
            // The URL goes through toFullUrl like the configured one; a null url makes endsWith
            // throw NullPointerException, which the general handler turns into a
            // CmisConnectionException.
            List<Repository> repositories = SessionFactoryImpl.newInstance()
                .getRepositories(buildSessionParameters(toFullUrl(url), username, password));
            if (repositories == null || repositories.isEmpty())
                throw new CmisConnectionException("No repositories found at: " + url);
            // The session and the repository info are discarded; only whether these calls throw
            // matters.
            repositories.get(0).createSession().getRepositoryInfo();
        } catch (CmisConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new CmisConnectionException("Connection failed: " + e.getMessage(), e);
        }
    }

    /**
     * Connects on first use; if connect throws, the exception passes to the caller and session
     * stays null.
     */
    public Session getSession() throws CmisConnectionException {
        if (session == null)
            connect();
        return session;
    }

    public void disconnect() {
        if (session != null) {
            // Clears the session's caches before the reference is dropped, so the next getSession
            // opens a new session.
            session.clear();
            session = null;
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Diagnostics
    // ──────────────────────────────────────────────────────────────────────────

    public JSONObject describeRepository() throws CmisConnectionException {
        // Uses connect rather than getSession, so it always opens a fresh session and replaces the
        // cached one.
        Session s = connect();
        RepositoryInfo info = s.getRepositoryInfo();
        try {
            JSONObject result = new JSONObject();
            result.put("repositoryName", info.getName());
            result.put("repositoryId", info.getId());
            result.put("description", info.getDescription());
            result.put("productName", info.getProductName());
            result.put("productVersion", info.getProductVersion());
            result.put("vendorName", info.getVendorName());
            result.put("cmisVersionSupported", info.getCmisVersionSupported());
            result.put("rootFolderId", info.getRootFolderId());

            logInfo("Repository: " + info.getName()
                + " (" + info.getProductName() + " " + info.getProductVersion() + ")");

            // Each count is the query result's total item count; a failed query puts -1 into the
            // JSON instead of aborting the whole description.
            result.put("documentCount", countObjects(s, "SELECT cmis:objectId FROM cmis:document"));
            result.put("folderCount",   countObjects(s, "SELECT cmis:objectId FROM cmis:folder"));
            // Counts folders whose object type id is F:st:site.
            result.put("siteCount",     countObjects(s,
                "SELECT cmis:objectId FROM cmis:folder WHERE cmis:objectTypeId = 'F:st:site'"));
            return result;
        } catch (JSONException e) {
            throw new CmisConnectionException("Failed to build repository info: " + e.getMessage(), e);
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Internal helpers
    // ──────────────────────────────────────────────────────────────────────────

    private Map<String, String> buildSessionParameters() {
        // Uses the configured URL and credentials, which connect needs.
        return buildSessionParameters(getBaseUrl(), getUsername(), getPassword());
    }

    private Map<String, String> buildSessionParameters(String url, String username, String password) {
        Map<String, String> params = new HashMap<>();
        params.put(SessionParameter.USER,     username);
        params.put(SessionParameter.PASSWORD, password);

        // Any binding value other than "atompub", including null, falls back to the browser
        // binding. For the AtomPub binding a browser endpoint URL is mapped to the matching atom
        // endpoint.
        if ("atompub".equalsIgnoreCase(getBinding())) {
            // Example: a URL ending in .../cmis/versions/1.1/browser has its last seven characters
            // replaced to give .../cmis/versions/1.1/atom, while a URL not ending in the browser
            // path is passed through as is.
            params.put(SessionParameter.BINDING_TYPE, BindingType.ATOMPUB.value());
            params.put(SessionParameter.ATOMPUB_URL,  hasBrowserPath(url)
                ? url.substring(0, url.length() - "browser".length()) + "atom" : url);
        } else {
            params.put(SessionParameter.BINDING_TYPE, BindingType.BROWSER.value());
            params.put(SessionParameter.BROWSER_URL,  url);
        }
        return params;
    }

    private long countObjects(Session s, String query) {
        try {
            // Queries only the latest versions, because searchAllVersions is false.
            return s.query(query, false).getTotalNumItems();
        } catch (Exception e) {
            logWarning("Query failed [" + query + "]: " + e.getMessage());
            // -1 stands for a failed query, so callers can tell it apart from a real count of
            // zero.
            return -1;
        }
    }
}
