/*
 * Sends HTTP GET and POST requests to federated services and checks request tokens in both
 * directions. Each outgoing request first passes the target's federation and reachability checks.
 * It then gets a fresh request token whose secret is stored and sent in the serviceRequestToken
 * header, along with this server's URL and version. A short-lived HttpClient executes it. The
 * token is deleted once the request ends, so it lives only for that call. Subclasses check tokens
 * that arrive here against the token store, and can ask a remote service to confirm a secret it
 * sent.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class FederationRequestSender extends PFComponent {

    public FederationRequestSender(Controller controller) {
        super(controller);
    }

    HttpResponse sendGet(@NotNull FederationURLBuilder urlBuilder) {
        return sendGet(urlBuilder, null);
    }

    /**
     * When secret is blank, a new secret is generated from the token and stored. Otherwise the
     * given secret goes into the header unchanged, and the new token is never stored, only deleted
     * afterwards. Returns null for a non-federated or unreachable target, a URI failure or any
     * runtime exception.
     */
    private HttpResponse sendGet(@NotNull FederationURLBuilder urlBuilder, String secret) {
        ServerInfo fedService = urlBuilder.getFederatedService();
        if (!fedService.isFederatedService()) {
            logWarning("Invalid service " + fedService.getWebUrl() + ". Not sending federation request.");
            return null;
        }
        if (!FederationServiceHandler.isServiceReachable(fedService)) {
            return null;
        }

        try {
            Token requestToken = generateRequestToken(fedService);
            String requestTokenSecret = StringUtils.isBlank(secret) ? generateTokenSecret(requestToken) : secret;
            HttpGet httpGet = (HttpGet) secureRequest(new HttpGet(), urlBuilder, requestTokenSecret);

            if (httpGet == null) {
                logWarning("Failed to secure GET request to " + urlBuilder);
                // The token was already stored, so it is removed here because send, which normally
                // deletes it, is never reached.
                DAOProvider.getInstance(getController()).getTokenDAO().delete(requestToken);
                return null;
            }

            return send(requestToken, httpGet);

        } catch (RuntimeException e) {
            logWarning(urlBuilder + ": Request failed. " + e, e);
            return null;
        }
    }

    public HttpResponse sendPost(@NotNull FederationURLBuilder urlBuilder) {
        return sendPost(urlBuilder, null);
    }

    /**
     * Unlike GET, POST also requires the service to be validated. A given JSON object is sent as
     * an application/json body; without one, the POST has no entity.
     */
    HttpResponse sendPost(@NotNull FederationURLBuilder urlBuilder, JSONObject jsonObject) {
        ServerInfo fedService = urlBuilder.getFederatedService();
        if (!fedService.isFederatedService() || !fedService.isValidated()) {
            logWarning("Unvalidated federation service " + fedService.getWebUrl() + ". Not sending federation " +
                    "request.");
            return null;
        }
        if (!FederationServiceHandler.isServiceReachable(fedService)) {
            return null;
        }

        Token requestToken = generateRequestToken(fedService);
        String requestTokenSecret = generateTokenSecret(requestToken);
        HttpPost httpPost = (HttpPost) secureRequest(new HttpPost(), urlBuilder, requestTokenSecret);

        if (httpPost == null) {
            logWarning("Failed to secure POST request to " + urlBuilder);
            DAOProvider.getInstance(getController()).getTokenDAO().delete(requestToken);
            return null;
        }

        if (jsonObject != null) {
            StringEntity requestEntity = new StringEntity(jsonObject.toString(), ContentType.APPLICATION_JSON);
            httpPost.setEntity(requestEntity);
        }

        return send(requestToken, httpPost);
    }

    /**
     * A new client is built for each call and closed in finally, so no connection is reused
     * between requests. An IOException yields null and is logged only at fine level; callers must
     * check the status line themselves.
     */
    private HttpResponse send(@NotNull Token requestToken, @NotNull HttpRequestBase requestBase) {
        HttpClient client = null;
        try {
            HttpClientBuilder clientBuilder = Util.createHttpClientBuilder(getController());
            client = clientBuilder.build();

            RequestConfig.Builder requestConfigBuilder = RequestConfig.custom();
            // All three limits are 30000 ms, i.e. 30 s: waiting for a pooled connection,
            // connecting, and the gap between received data.
            requestConfigBuilder.setConnectionRequestTimeout(30000);
            requestConfigBuilder.setConnectTimeout(30000);
            requestConfigBuilder.setSocketTimeout(30000);
            requestBase.setConfig(requestConfigBuilder.build());

            HttpResponse response = client.execute(requestBase);
            if (response.getEntity() != null) {
                // Buffers the body in memory so it stays readable after the client is closed in
                // the finally block.
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
            return response;

        } catch (IOException e) {
            logFine("Exception during request to " + requestBase.getURI() + ". " + e);
            return null;

        } finally {
            // Runs on success and on failure alike, which makes each request token single-use.
            DAOProvider.getInstance(getController()).getTokenDAO().delete(requestToken);
            HttpClientUtils.closeQuietly(client);
        }
    }

    private HttpRequestBase secureRequest(@NotNull HttpRequestBase requestBase, @NotNull FederationURLBuilder
            urlBuilder, String requestTokenSecret) {

        Reject.ifNull(requestBase, "requestBase");
        Reject.ifNull(urlBuilder, "urlBuilder");

        // Sent as the serviceURL header so the receiver can look this server up by its URL.
        String ownServiceURL = WebInterfaceJetty.getURL(getController(), (String) null);
        // The secret string travels in the header, not the token object; validateLocalToken shows
        // the receiving side extracting the token id from such a string.
        requestBase.setHeader("serviceRequestToken", requestTokenSecret);
        requestBase.setHeader("serviceURL", ownServiceURL);
        requestBase.setHeader("serviceVersion", "20.2");

        try {
            requestBase.setURI(urlBuilder.build().toURI());
            return requestBase;

        } catch (URISyntaxException e) {
            logWarning("Failed to build URI for sending request to " + urlBuilder.getFederatedService() + ". Reason: " +
                    "" + e.getMessage());
            return null;
        }
    }

    /**
     * Persists the token right after generating its secret; send deletes it again when the request
     * ends.
     */
    private String generateTokenSecret(@NotNull Token requestToken) {
        String requestTokenSecret = requestToken.generateSecret();
        DAOProvider.getInstance(getController()).getTokenDAO().store(requestToken);
        return requestTokenSecret;
    }

    private Token generateRequestToken(@NotNull ServerInfo fedService) {
        return Token.newRequestToken(fedService);
    }

    /**
     * Returns false for a string whose id part is blank, an unknown id, or a token without service
     * info. Only after these checks does the token itself check the secret.
     */
    protected boolean validateLocalToken(@NotNull String requestToken) {
        String tokenId = Token.extractId(requestToken);
        if (StringUtils.isBlank(tokenId)) {
            return false;
        }

        Token token = DAOProvider.getInstance(getController()).getTokenDAO().findByID(tokenId);
        if (token == null) {
            return false;
        }
        if (token.getServiceInfo() == null) {
            return false;
        }

        return token.validate(requestToken);
    }

    /**
     * Asks the remote service to confirm a secret it sent: that secret goes into this GET's header
     * instead of a fresh one, with validate=true. Only status 200 counts as valid; no response or
     * any other code returns false.
     */
    protected boolean validateRemoteToken(@NotNull ServerInfo fedService, @NotNull String requestTokenSecret) {
        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService, "federationServicePath").
                addParameter("validate", "true");
        if (urlBuilder == null) {
            logWarning("Failed to build URL for sending federated request. Not sending request! Federated version: "
                    + fedService.getFederationVersion() + ". " + fedService);
            return false;
        }

        HttpResponse httpResponse = sendGet(urlBuilder, requestTokenSecret);
        if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200) {
            return true;
        }

        if (httpResponse != null && isFine()) {
            logFine("Unexpected response while validating request token to " + fedService + urlBuilder.getPath() + " " +
                    ". Status code: " + httpResponse.getStatusLine().getStatusCode() + " Reason: " +
                    httpResponse.getStatusLine().getReasonPhrase());
        }
        return false;
    }
}
