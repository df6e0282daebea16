package de.prinonor.powerfolder.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Helpers around logins: the username rules of the server, salted password hashes, the
 * reversible encoding of passwords kept in the configuration (entries ending in _OBF) and
 * login URLs.
 */
public class LoginUtil {

    /** Value of SERVER_USERNAME_IS_EMAIL: usernames and email addresses are accepted. */
    private static final String USERNAME_ANY = "both";

    private static final String HASH_ALGORITHM = "PBKDF2WithHmacSHA256";
    private static final String HASH_PREFIX = "PBKDF2";
    private static final int HASH_ITERATIONS = 10000;
    private static final int HASH_BITS = 256;
    private static final int SALT_BYTES = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Minimum length of a one-time password. */
    private static final int OTP_MIN_LENGTH = 16;
    private static final Pattern OTP_PATTERN = Pattern.compile("[A-Za-z0-9_-]+");

    /** Minimum length of a password. */
    private static final int PASSWORD_MIN_LENGTH = 8;

    private LoginUtil() {
    }

    // Username rules ********************************************************

    /**
     * @return true if only email addresses are accepted as usernames
     */
    public static boolean isUsernameEmailOnly(Controller controller) {
        return "true".equalsIgnoreCase(getUsernameSetting(controller));
    }

    /**
     * @return true if usernames and email addresses are accepted
     */
    public static boolean isUsernameAny(Controller controller) {
        return USERNAME_ANY.equalsIgnoreCase(getUsernameSetting(controller));
    }

    /**
     * @return true if the username setting is a plain true/false value (and no custom label
     *         for the username field)
     */
    public static boolean isBoolConfValue(Controller controller) {
        String value = getUsernameSetting(controller);
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    /**
     * @return the label of the username field
     */
    public static String getUsernameText(Controller controller) {
        if (isUsernameEmailOnly(controller)) {
            return Translation.get("general.email");
        }
        if (isUsernameAny(controller)) {
            return Translation.get("general.username") + "/"
                + Translation.get("general.email");
        }
        if (isBoolConfValue(controller)) {
            return Translation.get("general.username");
        }
        return getUsernameSetting(controller);
    }

    private static String getUsernameSetting(Controller controller) {
        String value = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
            .getValue(controller);
        return value == null ? "" : value.trim();
    }

    /**
     * @return true if the name may be used as username: not blank, no control characters,
     *         and an email address if only those are accepted
     */
    public static boolean isValidUsername(Controller controller, String username) {
        if (StringUtils.isBlank(username)) {
            return false;
        }
        for (int i = 0; i < username.length(); i++) {
            if (Character.isISOControl(username.charAt(i))) {
                return false;
            }
        }
        if (isUsernameEmailOnly(controller)) {
            return Util.isValidEmail(username);
        }
        return true;
    }

    // Passwords *************************************************************

    /**
     * @return true if the password has at least 8 characters, no white space and characters
     *         of at least three of the classes lowercase, uppercase, digit and other
     */
    public static boolean satisfiesUnixPolicy(String password) {
        if (password == null || password.length() < PASSWORD_MIN_LENGTH) {
            return false;
        }
        boolean lower = false, upper = false, digit = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            } else if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                other = true;
            }
        }
        int classes = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0)
            + (other ? 1 : 0);
        return classes >= 3;
    }

    /**
     * @return a salted hash of the secret: "PBKDF2$iterations$salt$hash" (Base64 parts)
     */
    public static String hashAndSalt(char[] secret) {
        byte[] salt = new byte[SALT_BYTES];
        RANDOM.nextBytes(salt);
        byte[] hash = hash(secret, salt, HASH_ITERATIONS);
        return HASH_PREFIX + '$' + HASH_ITERATIONS + '$'
            + Base64.encodeBytes(salt, Base64.DONT_BREAK_LINES) + '$'
            + Base64.encodeBytes(hash, Base64.DONT_BREAK_LINES);
    }

    /**
     * @return true if the secret is the one hashed into hashedSalted by
     *         {@link #hashAndSalt(char[])}
     */
    public static boolean matches(char[] secret, String hashedSalted) {
        if (secret == null || hashedSalted == null) {
            return false;
        }
        String[] parts = hashedSalted.split("\\$");
        if (parts.length != 4 || !HASH_PREFIX.equals(parts[0])) {
            return false;
        }
        try {
            int iterations = Integer.parseInt(parts[1]);
            byte[] salt = Base64.decode(parts[2]);
            byte[] expected = Base64.decode(parts[3]);
            return MessageDigest.isEqual(expected, hash(secret, salt, iterations));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static byte[] hash(char[] secret, byte[] salt, int iterations) {
        PBEKeySpec spec = new PBEKeySpec(secret, salt, iterations, HASH_BITS);
        try {
            return SecretKeyFactory.getInstance(HASH_ALGORITHM).generateSecret(spec)
                .getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException("Unable to hash: " + e, e);
        } finally {
            spec.clearPassword();
        }
    }

    /**
     * Overwrites the password in memory.
     */
    public static void clear(char[] password) {
        if (password != null) {
            Arrays.fill(password, (char) 0);
        }
    }

    /**
     * @return true if the one-time password has the form of a generated id: at least 16
     *         URL-safe id characters
     */
    public static boolean isOTPValid(String otp) {
        return otp != null && otp.length() >= OTP_MIN_LENGTH
            && OTP_PATTERN.matcher(otp).matches();
    }

    // Encoding of stored passwords ******************************************

    /**
     * Encodes a password for the configuration, so it is not stored as plain text.
     *
     * @return the encoded password, or null if password is null
     */
    public static String obfuscate(char[] password) {
        if (password == null) {
            return null;
        }
        byte[] bytes = new String(password).getBytes(StandardCharsets.UTF_8);
        String encoded = Base64.encodeBytes(bytes, Base64.DONT_BREAK_LINES);
        Arrays.fill(bytes, (byte) 0);
        return encoded;
    }

    /**
     * @return the password encoded by {@link #obfuscate(char[])}, or null if obfuscated is
     *         null or no such encoding
     */
    public static char[] deobfuscate(String obfuscated) {
        if (obfuscated == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(obfuscated);
            char[] chars = StandardCharsets.UTF_8.decode(
                java.nio.ByteBuffer.wrap(bytes)).toString().toCharArray();
            Arrays.fill(bytes, (byte) 0);
            return chars;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // URLs ******************************************************************

    /**
     * @return the URL with the username and password as parameters "Username" and
     *         "Password" of the login page; null values are left out
     */
    public static String decorateURL(String url, String username, char[] password) {
        return decorateURL(url, username, Util.toString(password));
    }

    /**
     * @return the URL with the username and password as parameters "Username" and
     *         "Password" of the login page; null values are left out
     */
    public static String decorateURL(String url, String username, String password) {
        StringBuilder b = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        if (StringUtils.isNotBlank(username)) {
            b.append(separator).append("Username=").append(
                Util.encodeForURL(username));
            separator = '&';
        }
        if (password != null && !password.isEmpty()) {
            b.append(separator).append("Password=").append(
                Util.encodeForURL(password));
        }
        return b.toString();
    }
}
