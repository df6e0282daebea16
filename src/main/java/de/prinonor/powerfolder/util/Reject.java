/*
 * Checks values and throws at once: NullPointerException for null, IllegalArgumentException for
 * blank text or a condition that fails.
 */
package de.prinonor.powerfolder.util;

/**
 * Argument and state checks that throw at once.
 */
public class Reject {

    private Reject() {
    }

    public static void ifNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void ifBlank(String str, String message) {
        // Blank covers null as well as text of only whitespace, so both throw here.
        if (StringUtils.isBlank(str)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void ifTrue(boolean expression, String message) {
        if (expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void ifFalse(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void noNullElements(Object... objects) {
        // The array itself is checked first, so the loop never reads a null array.
        ifNull(objects, "Array is null");
        for (int i = 0; i < objects.length; i++) {
            // The message names the first null index, e.g. "Element 2 is null".
            ifNull(objects[i], "Element " + i + " is null");
        }
    }
}
