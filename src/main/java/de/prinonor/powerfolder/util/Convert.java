package de.prinonor.powerfolder.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Conversions between numbers and their byte representation.
 */
public class Convert {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private Convert() {
    }

    /**
     * @return the int as 4 bytes, most significant first
     */
    public static byte[] convert2Bytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16),
            (byte) (value >>> 8), (byte) value};
    }

    /**
     * @return the int from the first 4 bytes, most significant first
     */
    public static int convert2Int(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16)
            | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }
}
