package de.prinonor.powerfolder.server.archive2;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server-side ONLYOFFICE JWT sign/verify using the HS256 secret from
 * {@link ConfigurationServerEntry#WEB_INLINE_VIEW_ONLYOFFICE_JWT}.
 */
public final class OnlyOfficeJwt extends PFComponent {

    public static final String JWT_TYPE = "JWT";

    public OnlyOfficeJwt(Controller controller) {
        super(controller);
    }

    /**
     * @return {@code true} when a JWT secret is configured.
     */
    public boolean isJwtEnabled() {
        return ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT
            .hasNonBlankValue(getController());
    }

    /**
     * Signs a copy of the given config without its {@code token} entry.
     *
     * @param config config to sign
     * @return the serialized JWT
     * @throws IllegalStateException when no secret is configured or signing
     *             fails
     */
    public String signRequest(JSONObject config) {
        JSONObject body = stripToken(config);
        return createToken(body);
    }

    /**
     * Signs the config wrapped in a {@code payload} claim.
     */
    public String signPayloadRequest(JSONObject payload) {
        try {
            // Only the inner config loses its token. The outer object holds just the payload
            // claim.
            return createToken(new JSONObject().put("payload", stripToken(payload)));
        } catch (JSONException e) {
            throw new IllegalStateException(
                "ONLYOFFICE: Unable to sign request header. " + e.getMessage(),
                e);
        }
    }

    /**
     * Verifies an incoming ONLYOFFICE {@code token} and returns its claims, or
     * {@code null} when no secret is configured, the token is blank or
     * verification fails. Never throws on invalid tokens.
     */
    public JSONObject verifyToken(String token) {
        String secret = ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT
            .getValue(getController());
        // A blank secret gives null here, while signing throws. Callers cannot tell "disabled"
        // from "invalid" without isJwtEnabled.
        if (secret == null || secret.trim().isEmpty() || token == null
            || token.trim().isEmpty()) {
            return null;
        }
        try {
            JWSObject jws = JWSObject.parse(token.trim());
            // Verification uses the same raw secret bytes as signing. A bad signature returns
            // null, just like a malformed token.
            if (!jws.verify(new MACVerifier(
                secret.getBytes(StandardCharsets.UTF_8)))) {
                return null;
            }
            // Claims must parse as a JSON object. Any other payload ends in JSONException and so
            // in null.
            return new JSONObject(jws.getPayload().toString());
        } catch (ParseException | JOSEException | JSONException e) {
            return null;
        }
    }

    private static JSONObject stripToken(JSONObject config) {
        try {
            // Round-trip through a string so the caller's config is not changed, then drop any
            // earlier token so it is never signed into the new one.
            JSONObject copy = new JSONObject(config.toString());
            copy.remove("token");
            return copy;
        } catch (JSONException e) {
            throw new IllegalStateException(
                "ONLYOFFICE: Unable to sign request. " + e.getMessage(),
                e);
        }
    }

    private String createToken(JSONObject claims) {
        String secret = ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT
            .getValue(getController());
        if (secret == null || secret.trim().isEmpty()) {
            throw new IllegalStateException(
                "ONLYOFFICE: No JWT secret configured in "
                    + ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT
                    .getConfigKey());
        }
        try {
            // The header is always HS256 with typ set to JWT.
            JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.HS256)
                .type(new JOSEObjectType(JWT_TYPE))
                .build();
            JWSObject jws = new JWSObject(header,
                new Payload(claims.toString()));
            // The key is the UTF-8 bytes of the untrimmed secret, so surrounding spaces count.
            // HS256 needs at least 32 bytes, e.g. a 20-character ASCII secret makes MACSigner
            // throw JOSEException.
            jws.sign(new MACSigner(secret.getBytes(StandardCharsets.UTF_8)));
            return jws.serialize();
        } catch (JOSEException e) {
            throw new IllegalStateException(
                "ONLYOFFICE: Unable to sign request, check the secret in "
                    + ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT
                    .getConfigKey()
                    + " (at least 32 bytes). " + e.getMessage(),
                e);
        }
    }
}
