package de.prinonor.powerfolder.server.web.security;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Google reCAPTCHA v3 verification utility.
 * Validates reCAPTCHA tokens server-side using the reCAPTCHA verify endpoint.
 * Supports score-based verification for reCAPTCHA v3.
 */
public class ReCaptcha {

    private static final Logger LOG = Logger.getLogger(ReCaptcha.class.getName());

    private ReCaptcha() {
        // utility class
    }

    /**
     * @param controller the controller
     * @return true if reCAPTCHA is configured and enabled
     */
    public static boolean isEnabled(Controller controller) {
        return ConfigurationServerEntry.SERVER_REGISTER_RECAPTCHA_SECRET_KEY
            .hasNonBlankValue(controller)
            && ConfigurationServerEntry.SERVER_REGISTER_RECAPTCHA_SITE_KEY
            .hasNonBlankValue(controller);
    }

    /**
     * @param controller the controller
     * @return the site key (public key) for client-side use
     */
    public static String getSiteKey(Controller controller) {
        return ConfigurationServerEntry.SERVER_REGISTER_RECAPTCHA_SITE_KEY
            .getValue(controller);
    }

    /**
     * @param controller the controller
     * @return the secret key for server-side verification
     */
    public static String getSecretKey(Controller controller) {
        return ConfigurationServerEntry.SERVER_REGISTER_RECAPTCHA_SECRET_KEY
            .getValue(controller);
    }

    /**
     * Gets the reCAPTCHA v3 score threshold. Scores below this value are
     * treated as likely bots and rejected.
     *
     * @param controller the controller
     * @return the minimum score to accept (0.0 - 1.0)
     */
    public static double getScoreThreshold(Controller controller) {
        String thresholdStr = ConfigurationServerEntry
            .SERVER_REGISTER_RECAPTCHA_SCORE_THRESHOLD.getValue(controller);
        try {
            return Double.parseDouble(thresholdStr);
        } catch (NumberFormatException e) {
            // Unparseable or missing configuration falls back to 0.5 rather than failing
            // verification.
            return 0.5; // safe default
        }
    }

    /**
     * Verifies a reCAPTCHA v3 response token against the reCAPTCHA API.
     * For v3: validates both success=true AND score >= threshold.
     *
     * @param response the g-recaptcha-response token sent by the client
     * @param secretKey the reCAPTCHA v3 secret key
     * @param scoreThreshold minimum score to accept (0.0 - 1.0)
     * @return true if the token is valid, successful, and score >= threshold
     */
    public static boolean verify(String response, String secretKey,
        double scoreThreshold)
    {
        return doVerify(response, secretKey, scoreThreshold, true);
    }

    /**
     * Verifies a reCAPTCHA response token without score validation.
     * Suitable for checkbox-mode (v2) or when score is not needed.
     *
     * @param response the g-recaptcha-response token sent by the client
     * @param secretKey the reCAPTCHA secret key
     * @return true if the token verifies successfully (success=true)
     */
    public static boolean verifyDefault(String response, String secretKey) {
        // A threshold of 0 with checkScore false means only the success flag decides.
        return doVerify(response, secretKey, 0, false);
    }

    private static boolean doVerify(String response, String secretKey,
        double scoreThreshold, boolean checkScore)
    {
        // Any exception, including network or JSON errors, yields false, so verification fails
        // closed.
        try {
            HttpURLConnection conn = openVerifyConnection(
                response, secretKey);

            int responseCode = conn.getResponseCode();
            // Only HTTP 200 is evaluated; every other status is a rejection.
            if (responseCode != 200) {
                LOG.warning("Failed to verify reCAPTCHA. HTTP response code: "
                    + responseCode);
                return false;
            }

            return evaluateResponse(
                readResponse(conn), scoreThreshold, checkScore);
        } catch (Exception e) {
            LOG.warning("Failed to verify reCAPTCHA: " + e.getMessage());
            return false;
        }
    }

    private static HttpURLConnection openVerifyConnection(String response,
        String secretKey) throws IOException
    {
        URL url = new URL("https://www.google.com/recaptcha/api/siteverify");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setDoInput(true);

        // The secret and the client token are concatenated without URL encoding, so their
        // characters reach the form body unchanged.
        byte[] postData = ("secret=" + secretKey
            + "&response=" + response).getBytes(StandardCharsets.UTF_8);
        conn.setRequestProperty("Content-Length",
            Integer.toString(postData.length));

        OutputStream out = conn.getOutputStream();
        out.write(postData);
        out.flush();
        out.close();

        return conn;
    }

    private static String readResponse(HttpURLConnection conn) throws IOException {
        try (BufferedReader in = new BufferedReader(
            new InputStreamReader(conn.getInputStream()))) {
            StringBuilder sb = new StringBuilder();
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                sb.append(inputLine);
            }
            return sb.toString();
        } finally {
            conn.disconnect();
        }
    }

    private static boolean evaluateResponse(String jsonResponse,
        double scoreThreshold, boolean checkScore)
    {
        JsonObject jo = new Gson().fromJson(jsonResponse, JsonObject.class);
        // A reply without a success field makes get return null and throws, which doVerify turns
        // into false.
        boolean success = jo.get("success").getAsBoolean();
        if (!success) {
            List<String> errorCodes = getErrorCodes(jo);
            // These two error codes point at the key configuration rather than at the user, so
            // they are logged as severe.
            if (errorCodes.contains("invalid-input-secret")
                || errorCodes.contains("missing-input-secret")) {
                // Big red flag: the secret key is not a valid secret for the site key!
                // Site key and secret have probably been swapped.
                LOG.log(Level.SEVERE,
                    "reCAPTCHA verification failed: secret key is invalid"
                        + " (error-codes=" + errorCodes + ")."
                        + " Site key and secret may be swapped.");
            } else {
                LOG.warning("reCAPTCHA verification failed"
                    + " (success=false, error-codes=" + errorCodes + ")");
            }
            return false;
        }

        // A successful reply with no score field passes even when the score is checked.
        if (!checkScore || !jo.has("score")) {
            return true;
        }

        double score = jo.get("score").getAsDouble();
        String action = jo.has("action")
            ? jo.get("action").getAsString() : "unknown";

        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine("reCAPTCHA v3 score: " + score
                + " action: " + action
                + " threshold: " + scoreThreshold);
        }

        // The threshold is inclusive: with threshold 0.5, a score of 0.5 passes and 0.49 fails.
        if (score < scoreThreshold) {
            LOG.fine("reCAPTCHA v3 rejected: score " + score
                + " below threshold " + scoreThreshold);
            return false;
        }

        return true;
    }

    private static List<String> getErrorCodes(JsonObject jsonResp) {
        List<String> errorMsgs = new ArrayList<String>();
        // Missing or non-array error codes give an empty list, so logging still works.
        if (jsonResp == null || !jsonResp.has("error-codes")) {
            return errorMsgs;
        }
        JsonElement errorCodesElement = jsonResp.get("error-codes");
        if (!errorCodesElement.isJsonArray()) {
            return errorMsgs;
        }

        JsonArray jsonErrorCodes = errorCodesElement.getAsJsonArray();
        for (JsonElement element : jsonErrorCodes) {
            errorMsgs.add(element.getAsString());
        }
        return errorMsgs;
    }
}
