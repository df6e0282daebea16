package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.util.StringUtils;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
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

    /** 160 bit secrets, as RFC 4226 recommends */
    private static final int SECRET_BYTES = 20;
    private static final int RECOVERY_WORDS = 12;
    private static final String CONSONANTS = "bdfghklmnprstvz";
    private static final String VOWELS = "aeiou";
    private static final SecureRandom RANDOM = new SecureRandom();

    private TwoFactorAuthenticationHelper() {
    }

    /**
     * @return a new random Base32 secret for an authenticator app.
     */
    public static String generateSecret() {
        byte[] key = new byte[SECRET_BYTES];
        RANDOM.nextBytes(key);
        return new Base32().encodeToString(key).replace("=", "");
    }

    /**
     * @return the otpauth URL (key URI of authenticator apps, usually shown as QR code).
     */
    public static String buildOtpAuthUrl(String secret, String accountName, String issuer) {
        String label = StringUtils.isBlank(issuer) ? accountName : issuer + ":" + accountName;
        String url = "otpauth://totp/" + encode(label) + "?secret=" + secret;
        if (StringUtils.isNotBlank(issuer)) {
            url += "&issuer=" + encode(issuer);
        }
        return url;
    }

    /**
     * @return random pronounceable words of the recovery phrase of the second factor.
     */
    public static List<String> generateRecoveryWords() {
        List<String> words = new ArrayList<>(RECOVERY_WORDS);
        while (words.size() < RECOVERY_WORDS) {
            StringBuilder word = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                word.append(CONSONANTS.charAt(RANDOM.nextInt(CONSONANTS.length())));
                word.append(VOWELS.charAt(RANDOM.nextInt(VOWELS.length())));
            }
            if (!words.contains(word.toString())) {
                words.add(word.toString());
            }
        }
        return words;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * @return the code of the current time step, null if the secret is blank or no Base32.
     */
    public static String getTOTPCode(String secret) {
        return getTOTPCode(secret, System.currentTimeMillis());
    }

    private static String getTOTPCode(String secret, long timeMillis) {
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
