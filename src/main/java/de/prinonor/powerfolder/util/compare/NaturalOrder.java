package de.prinonor.powerfolder.util.compare;

/**
 * Natural case insensitive String comparison.
 */
public final class NaturalOrder {

    private NaturalOrder() {
    }

    /**
     * Digit runs compare by numeric value, so "file2" sorts before "file10"; a null sorts before
     * any string.
     */
    public static int compareIgnoreCase(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }

        int ia = 0;
        int ib = 0;
        int nA = a.length();
        int nB = b.length();
        while (ia < nA && ib < nB) {
            char charA = a.charAt(ia);
            char charB = b.charAt(ib);

            // If comparing two numbers, compare them by value
            if (isDigit(charA) && isDigit(charB)) {
                int ca = endOfDigits(a, ia);
                int cb = endOfDigits(b, ib);
                int r = compareNumbers(a, ia, ca, b, ib, cb);
                if (r != 0) {
                    return r;
                }

                // Everything was equal, advance past the number
                ia = ca;
                ib = cb;
                continue;
            }

            // Checking upper then lower case matches String.compareToIgnoreCase for characters
            // whose case mappings don't round-trip.
            char chA = Character.toUpperCase(charA);
            char chB = Character.toUpperCase(charB);
            if (chA != chB) {
                chA = Character.toLowerCase(chA);
                chB = Character.toLowerCase(chB);
                if (chA != chB) {
                    return chA - chB;
                }
            }

            // Go on to the next character
            ia++;
            ib++;
        }

        // If both strings reached the end, we're done
        if (ia >= nA && ib >= nB) {
            // No difference was found, as with "a01" and "a1"; compareToIgnoreCase still gives
            // them an order, here putting "a01" first.
            return a.compareToIgnoreCase(b);
        }

        // The string with fewer remaining characters is smaller
        return (nA - ia) - (nB - ib);
    }

    /**
     * Returns the ending index of number in num that starts at istart.
     */
    private static int endOfDigits(String num, int istart) {
        int p = istart;
        while (p < num.length() && isDigit(num.charAt(p)))
            p++;
        return p;
    }

    /**
     * Compares two non-negative integers encoded as strings
     */
    private static int compareNumbers(String a, int aA, int ca, String b,
        int aB, int cb)
    {

        // skip over leading zeros
        aA = skipZeros(a, aA, ca);
        aB = skipZeros(b, aB, cb);

        // Digits are never parsed, so runs of any length work without overflow; once leading zeros
        // are skipped, the longer run is the larger number.
        int la = ca - aA;
        int lb = cb - aB;

        if (la != lb) {
            // Number of digits in both numbers should equal, else the numbers
            // don't equal.
            return la - lb;
        }

        for (int i = 0; i < la; ++i) {
            char a_char = a.charAt(i + aA);
            char b_char = b.charAt(i + aB);
            if (a_char != b_char) {
                return a_char - b_char;
            }
        }
        return 0;
    }

    /**
     * skip over leading zeros
     * 
     */
    private static int skipZeros(String a, int aA, int ca) {
        // Stops one short of the end so "000" keeps one zero and its length stays 1.
        while (aA < ca - 1 && a.charAt(aA) == '0') {
            aA++;
        }
        return aA;
    }

    private static boolean isDigit(char d) {
        return d >= '0' && d <= '9';
    }
}
