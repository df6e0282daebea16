/*
 * Converts between byte arrays and Base58 text by treating the bytes as one unsigned big-endian
 * number, dividing by 58 to encode and multiplying by 58 to decode. The number itself loses
 * leading zero bytes, so each one is written as a leading '1' and turned back into a zero byte
 * when decoding. INDEXES, filled once in the static block, inverts ALPHABET so decode can look up
 * each digit.
 */
package de.prinonor.powerfolder.util;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Base58 encoding (alphabet without 0, O, I and l), as used for short ids and tokens in URLs.
 */
public class Base58 {

    private static final char[] ALPHABET =
        "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
    /**
     * Only ASCII slots exist; characters outside the alphabet keep -1, which decode rejects.
     */
    private static final int[] INDEXES = new int[128];
    private static final BigInteger BASE = BigInteger.valueOf(58);

    static {
        Arrays.fill(INDEXES, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            INDEXES[ALPHABET[i]] = i;
        }
    }

    private Base58() {
    }

    public static String encode(byte[] input) {
        if (input.length == 0) {
            return "";
        }
        int zeros = 0;
        // Example: {0,0,5} gives zeros=2, value 5 encodes as '6', and the result is "116".
        while (zeros < input.length && input[zeros] == 0) {
            zeros++;
        }
        StringBuilder b = new StringBuilder();
        BigInteger value = new BigInteger(1, input);
        // Digits come out least significant first, so the string is reversed at the end and the
        // '1's appended after them end up in front.
        while (value.signum() > 0) {
            BigInteger[] divRem = value.divideAndRemainder(BASE);
            b.append(ALPHABET[divRem[1].intValue()]);
            value = divRem[0];
        }
        for (int i = 0; i < zeros; i++) {
            b.append(ALPHABET[0]);
        }
        return b.reverse().toString();
    }

    /**
     * @throws IllegalArgumentException
     *             if the input holds a character outside the alphabet
     */
    public static byte[] decode(String input) {
        if (input.isEmpty()) {
            return new byte[0];
        }
        BigInteger value = BigInteger.ZERO;
        int zeros = 0;
        boolean leading = true;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            int digit = c < 128 ? INDEXES[c] : -1;
            if (digit < 0) {
                throw new IllegalArgumentException(
                    "Illegal Base58 character '" + c + "' at " + i);
            }
            // Only the '1's before the first other digit stand for zero bytes; they add nothing to
            // value.
            if (leading && digit == 0) {
                zeros++;
            } else {
                leading = false;
            }
            value = value.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        // toByteArray prepends a 0 byte when the top bit is set, e.g. 200 gives {0,-56}, which
        // start skips; a zero value gives no bytes, so all-'1' input yields only zero bytes.
        byte[] bytes = value.signum() == 0 ? new byte[0] : value.toByteArray();
        // Drop the sign byte of BigInteger
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        byte[] result = new byte[zeros + bytes.length - start];
        System.arraycopy(bytes, start, result, zeros, bytes.length - start);
        return result;
    }
}
