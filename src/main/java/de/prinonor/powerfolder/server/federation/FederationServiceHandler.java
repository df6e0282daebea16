/*
 * Runs the handshake that makes two servers federation partners, and tracks which partners are
 * online. The starting side stores an entry with a random validation code, detects the partner's
 * version and sends it the code. The partner checks the caller's token back with the origin in
 * validate before storing the code, and later sends the code back through confirm. The origin
 * accepts it in process. Each step records send and received dates on the ServerInfo. A static
 * reachability cache, filled by checkOnlineServices and isServiceReachable, lets requests skip
 * services already known to be offline.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.HttpResponse;
import org.jetbrains.annotations.NotNull;

public class FederationServiceHandler extends FederationRequestSender {

    /**
     * Shared by all instances; entries expire after 90000 ms, i.e. 90 s. True means last seen
     * online, false means offline. Only a cached false makes isServiceReachable skip its request.
     */
    private static final SimpleCache<ServerInfo, Boolean> ONLINE_SERVICES_CACHE = new SimpleCache<>(90000L, TimeUnit
            .MILLISECONDS);

    private DAOProvider daoProvider;

    public FederationServiceHandler(Controller controller) {
        super(controller);
        daoProvider = DAOProvider.getInstance(controller);
    }

    /**
     * Checks every stored federated service with up to three tries, waiting 1 s after the first
     * failure and 10 s after the second. One offline service therefore delays the loop by at least
     * 11 s. A service whose false entry is still cached answers each try from the cache. An
     * interrupt ends the whole run, leaving later services unchecked.
     */
    public void checkOnlineServices() {

        Iterator<ServerInfo> it = daoProvider.getServerInfoDAO().getFederatedServices().iterator();
        while (it.hasNext()) {
            ServerInfo fedService = it.next();
            if (isServiceReachable(fedService)) {
                logInfo(fedService + ": Detected online");
                ONLINE_SERVICES_CACHE.put(fedService, true);
                continue;
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }

            if (isServiceReachable(fedService)) {
                ONLINE_SERVICES_CACHE.put(fedService, true);
                logInfo(fedService + ": Detected online after second try");
                continue;
            }

            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                return;
            }

            if (isServiceReachable(fedService)) {
                ONLINE_SERVICES_CACHE.put(fedService, true);
                logInfo(fedService + ": Detected online after third try");
                continue;
            }

            logWarning(fedService + ": Unable to reach service. Marked as offline");
            // False is cached only here; isServiceReachable itself never stores false.
            ONLINE_SERVICES_CACHE.put(fedService, false);
        }
    }

    /**
     * Sends this server's validation code to the new partner and acts on the answer. 200 or 201
     * stores only the send date and waits for confirmation. 202 is what validate returns for an
     * already validated entry, so both dates are set at once. Any other code deletes the local
     * entry. Returns the remote code, or 503 when there is no response.
     */
    private int sendValidationRequest(@NotNull ServerInfo fedService) {
        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationServicePath").
                addParameter("validationCode", fedService.getValidationCode()).
                addActionParameter("validateServiceAction");
        if (urlBuilder == null) {
            logWarning("Failed to build URL for sending federated request. Not sending request to " + fedService);
            return StatusCode.BAD_REQUEST.getCode();
        }

        HttpResponse httpResponse = sendGet(urlBuilder);

        if (httpResponse == null) {
            logWarning("Unexpected response after sending federation request to " + fedService + " . Reason: " +
                    "Service not reachable.");
            return StatusCode.SERVICE_UNAVAILABLE.getCode();
        }

        int statusCode = httpResponse.getStatusLine().getStatusCode();

        if (statusCode != StatusCode.CREATED.getCode() && statusCode != StatusCode.OK.getCode()) {
            if (statusCode == StatusCode.ACCEPTED.getCode()) {

                fedService.setValidationSend(new Date());
                fedService.setValidationReceived(new Date());
                daoProvider.getServerInfoDAO().store(fedService);
                logInfo("Successfully validated federation service " + fedService.getWebUrl());

            } else {
                daoProvider.getServerInfoDAO().delete(fedService);
                logWarning("Unexpected response while sending federation service validation request to " +
                        fedService.getWebUrl() + ". Status code: " + statusCode + ". Reason: " +
                        httpResponse.getStatusLine().getReasonPhrase());
            }

        } else {

            // OK scenario: Store validation send date.
            fedService.setValidationSend(new Date());
            daoProvider.getServerInfoDAO().store(fedService);
            logInfo("Successfully created federation service " + fedService.getWebUrl() + ". Waiting for " +
                    "confirmation by remote side.");
        }

        return statusCode;
    }

    /**
     * Asks a validated partner to invalidate, but failures there are only logged. The local entry
     * is deleted and 200 is returned in every case.
     */
    public int delete(@NotNull ServerInfo fedService) {

        if (fedService.isValidated()) {
            // Invalidate at remote side
            FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationServicePath").
                    addActionParameter("invalidateServiceAction");
            if (urlBuilder == null) {
                logWarning("Failed to build URL for sending federated request. Not sending request! Federated " +
                        "version: "
                        + fedService.getFederationVersion() + ". " + fedService);
            }

            if (urlBuilder != null) {
                HttpResponse httpResponse = sendGet(urlBuilder);
                if (httpResponse == null) {
                    logWarning("Can't reach " + fedService + " for invalidation.");
                } else if (httpResponse.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
                    logWarning("Failed to invalidate " + fedService + " at remote side.");
                }
            }
        }

        daoProvider.getServerInfoDAO().delete(fedService);
        logInfo("Successfully deleted " + fedService);
        return StatusCode.OK.getCode();
    }


    /**
     * checkServiceValidity may store or delete entries, so the list is read again rather than
     * returning the first copy.
     */
    public List<ServerInfo> getAll() {
        List<ServerInfo> fedServices = daoProvider.getServerInfoDAO().getFederatedServices();
        fedServices.forEach(this::checkServiceValidity);
        return daoProvider.getServerInfoDAO().getFederatedServices();
    }


    /**
     * Handles an incoming validation request. The caller's token secret is checked back at the
     * caller before anything is stored; a failed check returns 403 and nothing is stored. A new or
     * not yet validated entry gets the code and a received date and yields 201. An already
     * validated entry returns 202 untouched.
     */
    public int validate(@NotNull String fedServiceURL, @NotNull String validationCode,
                        @NotNull String requestTokenSecret) {
        ServerInfo entry = daoProvider.getServerInfoDAO().findByID(fedServiceURL);
        if (entry == null) {
            // Create new
            entry = ServerInfo.newFederatedService(fedServiceURL, null);
            entry.setValidationCode(validationCode);
            entry.setValidationReceived(new Date());
            if(!validateRemoteToken(entry, requestTokenSecret)){
                return StatusCode.FORBIDDEN.getCode();
            }
            daoProvider.getServerInfoDAO().store(entry);
            logInfo("Successfully created and validated federated service " + fedServiceURL + ". Confirmation is " +
                    "still pending.");
            return StatusCode.CREATED.getCode();
        } else {
            // Existing
            if (entry.isValidated()) {
                return StatusCode.ACCEPTED.getCode();
            }
            // Trying to validate again.
            entry.setValidationCode(validationCode);
            entry.setValidationReceived(new Date());
            if(!validateRemoteToken(entry, requestTokenSecret)){
                return StatusCode.FORBIDDEN.getCode();
            }
            daoProvider.getServerInfoDAO().store(entry);
            logInfo("Successfully updated federated service " + fedServiceURL + ". Confirmation is still pending.");
            return StatusCode.CREATED.getCode();
        }
    }

    /**
     * Called when the partner ends the relationship. Both dates are cleared, but the entry and its
     * validation code remain stored.
     */
    public int invalidate(@NotNull ServerInfo fedService) {
        // Mark as invalid
        fedService.setValidationReceived(null);
        fedService.setValidationSend(null);
        daoProvider.getServerInfoDAO().store(fedService);
        logInfo(fedService + " has dissolved the trusted relationship to this service.");
        return StatusCode.OK.getCode();
    }

    /**
     * Sends the stored validation code back to the partner. The send date is set in memory in
     * every case, but the entry is stored only on a 200 answer, which also sets the received date.
     * Returns the partner's code, or 503 when there is no response.
     */
    public int confirm(@NotNull ServerInfo fedService) {
        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationServicePath").
                addParameter("validationCode", fedService.getValidationCode()).
                addActionParameter("processAction");
        if (urlBuilder == null) {
            logWarning("Failed to build URL for sending federated request. Not sending request! Federated version: "
                    + fedService.getFederationVersion() + ". " + fedService);
            return StatusCode.BAD_REQUEST.getCode();
        }

        HttpResponse httpResponse = sendGet(urlBuilder);

        if (httpResponse == null) {
            logWarning("Unexpected response after sending federation request to " + fedService + " . Reason: " +
                    "Service not reachable.");
            return StatusCode.SERVICE_UNAVAILABLE.getCode();
        }

        // Store confirmation send date.
        fedService.setValidationSend(new Date());
        if (httpResponse.getStatusLine().getStatusCode() == StatusCode.OK.getCode()) {
            // Remote side has accepted.
            fedService.setValidationReceived(new Date());
            daoProvider.getServerInfoDAO().store(fedService);
            logInfo("Successfully confirmed to federated service " + fedService.getWebUrl() + ". Service validation " +
                    "complete.");
            return httpResponse.getStatusLine().getStatusCode();
        }

        logWarning("Failed to confirm federated service " + fedService.getWebUrl() + ". Status code: " +
                httpResponse.getStatusLine().getStatusCode());
        return httpResponse.getStatusLine().getStatusCode();
    }

    /**
     * Accepts a confirmation only when the code equals the stored one exactly. An unknown URL
     * gives 400 and a mismatch gives 403; nothing is changed in either case.
     */
    public int process(@NotNull String fedServiceURL, @NotNull String validationCode) {
        ServerInfo fedService = daoProvider.getServerInfoDAO().findByID(fedServiceURL);
        if (fedService == null) {
            logWarning("Federated service " + fedServiceURL + " not found!");
            return StatusCode.BAD_REQUEST.getCode();
        }

        if (validationCode.equals(fedService.getValidationCode())) {
            fedService.setValidationReceived(new Date());
            daoProvider.getServerInfoDAO().store(fedService);
            logInfo("Received validation confirmation from service " + fedService.getWebUrl() + ". Service validation" +
                    " complete.");
            return StatusCode.OK.getCode();
        } else {
            return StatusCode.FORBIDDEN.getCode();
        }
    }

    /**
     * Returns 409 if the URL is already known. Otherwise the entry is stored with a random UUID
     * code before version detection, and deleted again if detection does not return 200.
     */
    public int checkVersionAndCreateService(@NotNull String fedServiceURL) {
        ServerInfo fedService = daoProvider.getServerInfoDAO().findByID(fedServiceURL);

        if (fedService != null) {
            return StatusCode.CONFLICT.getCode();
        }

        // Create new
        fedService = ServerInfo.newFederatedService(fedServiceURL, null);
        fedService.setValidationCode(generateValidationCode());
        daoProvider.getServerInfoDAO().store(fedService);

        int statusCode = getAndSetServiceVersion(fedService);
        if (statusCode != StatusCode.OK.getCode()) {
            daoProvider.getServerInfoDAO().delete(fedService);
            return statusCode;
        }

        // Build up validation request
        return sendValidationRequest(fedService);
    }

    /**
     * Sets 20.2 as the default, then asks the partner for its version. No response, or no
     * serviceVersion header, is read as 14.3. A non-blank header value such as 21.1 is taken as
     * is, and a blank one keeps 20.2. The result is stored and 200 returned.
     */
    public int getAndSetServiceVersion(@NotNull ServerInfo fedService) {
        if (fedService.getFederationVersion() == null || !fedService.getFederationVersion().equals("20.2")) {
            // Valid default value.
            fedService.setFederationVersion("20.2");
        }

        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationServicePath").
                addActionParameter("getVersionAction");

        if (urlBuilder == null) {
            return StatusCode.BAD_REQUEST.getCode();
        }
        HttpResponse httpResponse = sendGet(urlBuilder);
        // A failed request lands here too, so an offline partner is recorded as 14.3.
        if (httpResponse == null || httpResponse.getFirstHeader("serviceVersion") == null) {
            // Seems fedService is running at version 14.3
            fedService.setFederationVersion("14.3");
        } else {
            // Detected federation version != default
            String federationVersion = httpResponse.getFirstHeader("serviceVersion").getValue();
            if (StringUtils.isNotBlank(federationVersion)) {
                fedService.setFederationVersion(federationVersion);
            }
        }
        daoProvider.getServerInfoDAO().store(fedService);
        logInfo("Successfully set federated version for " + fedService);
        return StatusCode.OK.getCode();
    }

    /**
     * Identifies the calling partner by the serviceURL header. It falls back to the serviceURL
     * parameter when the header is blank or matches no entry, and normalizes both first. Returns
     * null when neither matches; a match also gets its version refreshed from the request.
     */
    public ServerInfo getFederatedService(@NotNull HttpServletRequest request) {
        String serviceURL = request.getHeader("serviceURL");
        ServerInfo fedService = null;

        if (StringUtils.isNotBlank(serviceURL)) {
            serviceURL = normalizeFederationServiceURL(serviceURL);
            fedService = DAOProvider.getInstance(getController()).getServerInfoDAO().findFederatedServiceByWebURL
                    (serviceURL);
        }

        if (fedService == null) {
            serviceURL = request.getParameter("serviceURL");
            if (StringUtils.isNotBlank(serviceURL)) {
                serviceURL = normalizeFederationServiceURL(serviceURL);
                fedService = DAOProvider.getInstance(getController()).getServerInfoDAO().findFederatedServiceByWebURL
                        (serviceURL);
            }
        }

        if (fedService != null) {
            // Fix federated version
            updateFederationVersion(fedService, request);
        }
        return fedService;
    }

    /**
     * Acts only on entries that never started the handshake: no code and no dates. It sends a new
     * code as sendValidationRequest does, but here only 200 and 201 count as success. Any other
     * code, 202 included, deletes the entry.
     */
    private void checkServiceValidity(@NotNull ServerInfo fedService) {
        Date validationReceived = fedService.getValidationReceived();
        Date validationSend = fedService.getValidationSend();
        String validationCode = fedService.getValidationCode();

        if (StringUtils.isBlank(validationCode) && validationReceived == null && validationSend == null) {
            fedService.setValidationCode(generateValidationCode());

            FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationServicePath").
                    addParameter("validationCode", fedService.getValidationCode()).
                    addActionParameter("validateServiceAction");
            if (urlBuilder == null) {
                return;
            }
            HttpResponse httpResponse = sendGet(urlBuilder);
            if (httpResponse == null) {
                logWarning("Unexpected response after sending federation request to " + fedService + " . Reason: " +
                        "Service not reachable.");
                return;
            }
            int statusCode = httpResponse.getStatusLine().getStatusCode();

            if (statusCode != StatusCode.OK.getCode() && statusCode != StatusCode.CREATED.getCode()) {
                daoProvider.getServerInfoDAO().delete(fedService);
                logWarning("Unexpected response while sending federation service validation request to " +
                        fedService.getWebUrl() + urlBuilder.getPath() + ". Status code: " + statusCode + ". " +
                        "Reason: "
                        + httpResponse.getStatusLine().getReasonPhrase());
            } else {
                // All OK. Store send date
                fedService.setValidationSend(new Date());
                daoProvider.getServerInfoDAO().store(fedService);
                logInfo("Successfully created and validated federation service " + fedService.getWebUrl());
            }
        }
    }

    private static String generateValidationCode() {
        return UUID.randomUUID().toString();
    }

    /**
     * A blank header keeps the stored version, and the entry is stored only when the header value
     * differs from it.
     */
    private void updateFederationVersion(@NotNull ServerInfo fedService, @NotNull HttpServletRequest request) {
        String federationVersion = request.getHeader("serviceVersion");
        if(StringUtils.isBlank(federationVersion)){
            return;
        }

        String version = fedService.getFederationVersion();

        if (!federationVersion.equals(version)) {
            fedService.setFederationVersion(federationVersion);
            daoProvider.getServerInfoDAO().store(fedService);
        }
    }

    /**
     * Static so FederationRequestSender can call it before every request. A cached false returns
     * at once. A cached true still triggers a live GET with the isReachable action over a plain
     * HttpURLConnection, without token headers. Only status 200 counts as reachable and is cached;
     * other codes and IOExceptions return false without caching.
     */
    public static boolean isServiceReachable(@NotNull ServerInfo fedService) {
        if (!fedService.isFederatedService()) {
            return false;
        }

        Boolean reachable = ONLINE_SERVICES_CACHE.getValidEntry(fedService);
        if (reachable != null && !reachable) {
            // Return cached unreachability. Else: do request
            return reachable;
        }

        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            FederationURLBuilder federationURLBuilder = new FederationURLBuilder(fedService, "federationServicePath");
            URL url = federationURLBuilder.addActionParameter("isReachable").build();
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            // getResponseCode performs the actual request, so connect or read timeouts surface
            // here as IOException.
            boolean ok = connection.getResponseCode() == StatusCode.OK.getCode();
            if (ok) {
                ONLINE_SERVICES_CACHE.put(fedService, true);
            }
            return ok;

        } catch (IOException exception) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            long tookMS = (System.currentTimeMillis() - start);
            // Logs when the probe took 30 s or more, the length of one timeout.
            if (tookMS >= 30000) {
                Logger.getLogger(FederationServiceHandler.class.getName()).warning("Timeout (30000ms) to " +
                        fedService);
            }
        }
    }

    public static String normalizeFederationServiceURL(String url){
        url = url.toLowerCase().trim();
        url = Util.removeLastSlashFromURI(url);
        if(url.endsWith("/federationtable")){
            url = url.replace("/federationtable", "");
        }
        if(url.endsWith("/login")){
            url = url.replace("/login", "");
        }
        if(url.endsWith(":80")){
            url = url.substring(0, url.length() - 3);
        }

        try {
            url = new URI(url).normalize().toString();
        } catch (URISyntaxException e) {
            // Ok.
        }

        return url;
    }

}
