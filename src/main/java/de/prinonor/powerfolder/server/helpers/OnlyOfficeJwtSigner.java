/*
 * Produces compact HS256-signed JWT strings for ONLYOFFICE requests, keyed by the server's
 * configured ONLYOFFICE JWT secret. Callers can use isJwtConfigured to check that a secret exists,
 * then call sign, which copies the JSON, drops any "token" property, signs it and serializes it.
 */
package de.prinonor.powerfolder.server.helpers;

import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Minimal HS256 JWT signer for ONLYOFFICE.
 *
 * The ONLYOFFICE token is derived from the given payload:
 * - Header: {"alg":"HS256","typ":"JWT"}
 * - Payload: the given JSON without the "token" property
 * - Signature: HMAC_SHA256(base64url(header)+"."+base64url(payload), secret)
 */
public final class OnlyOfficeJwtSigner extends PFComponent {

    public static final String JWT_TYPE = "JWT";

    public OnlyOfficeJwtSigner(Controller controller) {
        super(controller);
    }

    public boolean isJwtConfigured() {
        // Only a non-blank value counts, and it is the same entry that sign reads as its key.
        return ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT.hasNonBlankValue(getController());
    }

    public String sign(JSONObject payloadWithoutToken) {
        try {
            // Work on a copy and remove "token" if present.
            JSONObject payload = new JSONObject(payloadWithoutToken.toString());
            if (payload.has("token")) {
                payload.remove("token");
            }

            JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.HS256)
                    .type(new com.nimbusds.jose.JOSEObjectType(JWT_TYPE))
                    .build();

            Payload joPayload = new Payload(payload.toString());

            JWSObject jwsObject = new JWSObject(header, joPayload);

            String secret = ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT.getValue(getController());
            // MACSigner requires at least 256 bits of key, so a secret under 32 UTF-8 bytes fails
            // here and is reported by the catch below.
            jwsObject.sign(new MACSigner(secret.getBytes(StandardCharsets.UTF_8)));

            // The compact form is header.payload.signature, each part base64url-encoded.
            return jwsObject.serialize();
        } catch (Exception e) {
            // Any failure becomes an unchecked exception whose message names the config key to
            // set.
            throw new RuntimeException("Failed to sign ONLYOFFICE request. Make sure to configure JWT. " +
                                         ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT.getConfigKey(), e);
        }
    }
}
