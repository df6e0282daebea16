package de.prinonor.powerfolder.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 encoding and decoding with the options of the callers: lines broken after 76
 * characters unless DONT_BREAK_LINES is given, and the URL-safe alphabet ('-' and '_') with
 * URL_SAFE. Decoding accepts both alphabets, line breaks and missing padding.
 */
public class Base64 {

    /** Encode into one line. */
    public static final int DONT_BREAK_LINES = 8;
    /** Use '-' and '_' instead of '+' and '/'. */
    public static final int URL_SAFE = 16;

    private static final int MAX_LINE_LENGTH = 76;

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return encodeBytes(source, 0);
    }

    public static String encodeBytes(byte[] source, int options) {
        String encoded = java.util.Base64.getEncoder().encodeToString(source);
        if ((options & URL_SAFE) != 0) {
            encoded = encoded.replace('+', '-').replace('/', '_');
        }
        if ((options & DONT_BREAK_LINES) != 0
            || encoded.length() <= MAX_LINE_LENGTH)
        {
            return encoded;
        }
        StringBuilder b = new StringBuilder(encoded.length()
            + encoded.length() / MAX_LINE_LENGTH);
        for (int i = 0; i < encoded.length(); i += MAX_LINE_LENGTH) {
            if (i > 0) {
                b.append('\n');
            }
            b.append(encoded, i, Math.min(encoded.length(), i + MAX_LINE_LENGTH));
        }
        return b.toString();
    }

    /**
     * @return the UTF-8 bytes of the string, encoded in one line
     */
    public static String encodeString(String str) {
        return encodeBytes(str.getBytes(StandardCharsets.UTF_8), DONT_BREAK_LINES);
    }

    /**
     * @return the UTF-8 bytes of the string, encoded in one line with the URL-safe alphabet
     */
    public static String encode4URL(String str) {
        return encodeBytes(str.getBytes(StandardCharsets.UTF_8), URL_SAFE
            | DONT_BREAK_LINES);
    }

    /**
     * @throws IllegalArgumentException
     *             if the input is no Base64
     */
    public static byte[] decode(String source) {
        StringBuilder b = new StringBuilder(source.length() + 2);
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (c == '-') {
                c = '+';
            } else if (c == '_') {
                c = '/';
            }
            b.append(c);
        }
        while (b.length() % 4 != 0) {
            b.append('=');
        }
        return java.util.Base64.getDecoder().decode(b.toString());
    }

    /**
     * @param options
     *            ignored: both alphabets are accepted
     */
    public static byte[] decode(String source, int options) {
        return decode(source);
    }

    /**
     * @return the decoded bytes as UTF-8 string
     */
    public static String decodeString(String source) {
        return new String(decode(source), StandardCharsets.UTF_8);
    }
}
