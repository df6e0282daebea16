package de.prinonor.powerfolder.util;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * Makes random unique ids.
 */
public class IdGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    /** Characters of the ids of this generator and of Base58 ids. */
    private static final Pattern ID_PATTERN = Pattern.compile("[A-Za-z0-9_-]+");

    private IdGenerator() {
    }

    /**
     * @return 16 random bytes
     */
    public static byte[] makeIdBytes() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /**
     * @return a new unique id of 22 URL-safe characters (A-Z, a-z, 0-9, '-', '_')
     */
    public static String makeId() {
        return Base64.encodeBytes(makeIdBytes(), Base64.URL_SAFE
            | Base64.DONT_BREAK_LINES).replace("=", "");
    }

    /**
     * @return a new unique id that is safe in file names on all systems: 32 lowercase hex
     *         digits
     */
    public static String makeFileId() {
        byte[] bytes = makeIdBytes();
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(chars);
    }

    /**
     * @return true if the string can be the id of a file link: only URL-safe id characters
     */
    public static boolean isFileLinkId(String id) {
        return id != null && ID_PATTERN.matcher(id).matches();
    }
}
