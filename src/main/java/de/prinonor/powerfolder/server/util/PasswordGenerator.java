package de.prinonor.powerfolder.server.util;

import java.security.SecureRandom;

/**
 * Random passwords for accounts that the shop creates for its customers.
 */
public class PasswordGenerator {

    /** Letters and digits without the ones that are easy to mix up (0/O, 1/l/I). */
    private static final String CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final int DEFAULT_LENGTH = 8;

    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordGenerator() {
    }

    public static String generate() {
        return generate(DEFAULT_LENGTH);
    }

    public static String generate(int length) {
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            b.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return b.toString();
    }
}
