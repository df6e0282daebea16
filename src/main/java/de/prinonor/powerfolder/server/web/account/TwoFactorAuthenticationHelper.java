package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.util.StringUtils;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;

/**
 * Time-based one-time passwords (RFC 6238: HMAC-SHA1, 30 second steps, 6 digits) of the second
 * login factor. The secret is the Base32 string an authenticator app is set up with, stored in
 * {@code Account.getTwoFactorAuthenticationToken()}.
 */
public class TwoFactorAuthenticationHelper {

    private static final long TIME_STEP_MILLIS = 30_000L;
    private static final int DIGITS = 6;
    private static final int MODULO = 1_000_000;

    private TwoFactorAuthenticationHelper() {
    }

    /**
     * @return the code of the current time step, null if the secret is blank or no Base32.
     */
    public static String getTOTPCode(String secret) {
        return getTOTPCode(secret, System.currentTimeMillis());
    }

    static String getTOTPCode(String secret, long timeMillis) {
        if (StringUtils.isBlank(secret)) {
            return null;
        }
        String normalized = secret.replace(" ", "").toUpperCase(Locale.ROOT);
        Base32 base32 = new Base32();
        if (!base32.isInAlphabet(normalized.replace("=", ""))) {
            return null;
        }
        byte[] key = base32.decode(normalized);
        if (key.length == 0) {
            return null;
        }
        byte[] counter = ByteBuffer.allocate(8).putLong(timeMillis / TIME_STEP_MILLIS).array();
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(counter);
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%0" + DIGITS + "d", binary % MODULO);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA1 not available", e);
        }
    }
}
