/*
 * Maps two-letter country codes to international calling prefixes from a fixed table that is
 * filled once when the class loads. Lookups ignore the letter case of the input.
 */
package de.prinonor.powerfolder.server.helpers;

import java.util.HashMap;
import java.util.Locale;

public class CallingCodes {

    // Calling codes by two-letter country code.
    static HashMap<String, String> callingCodes = new HashMap<>();
    static {
        // Populate the HashMap based on the given list
        callingCodes.put("AT", "+43");
        callingCodes.put("BE", "+32");
        callingCodes.put("BG", "+359");
        callingCodes.put("CY", "+357");
        callingCodes.put("CZ", "+420");
        callingCodes.put("DE", "+49");
        callingCodes.put("DK", "+45");
        callingCodes.put("EE", "+372");
        callingCodes.put("ES", "+34");
        callingCodes.put("FI", "+358");
        callingCodes.put("FR", "+33");
        callingCodes.put("GR", "+30");
        callingCodes.put("HR", "+385");
        callingCodes.put("HU", "+36");
        callingCodes.put("IE", "+353");
        callingCodes.put("IT", "+39");
        callingCodes.put("LT", "+370");
        callingCodes.put("LU", "+352");
        callingCodes.put("LV", "+371");
        callingCodes.put("MT", "+356");
        callingCodes.put("NL", "+31");
        callingCodes.put("PL", "+48");
        callingCodes.put("PT", "+351");
        callingCodes.put("RO", "+40");
        callingCodes.put("SE", "+46");
        callingCodes.put("SI", "+386");
        callingCodes.put("SK", "+421");
        callingCodes.put("GB", "+44");
    };

    public static String getCallingCode(String country2Letter) {
        // Null or blank input yields an empty string. A non-blank code that is not in the table
        // yields null from HashMap.get, so callers must handle both results.
        if (country2Letter == null || country2Letter.isBlank()) return "";
        // Locale.ROOT keeps the uppercasing independent of the default locale. For example, "fr"
        // becomes "FR" and returns "+33", while "US" returns null.
        return callingCodes.get(country2Letter.toUpperCase(Locale.ROOT));
    }

    /**
     * Ignores its arguments and prints three sample lookups.
     */
    public static void main(String[] args) {
        // Example usage
        System.out.println(CallingCodes.getCallingCode("FR")); // Output: +33
        System.out.println(CallingCodes.getCallingCode("IT")); // Output: +39
        System.out.println(CallingCodes.getCallingCode("GB")); // Output: +44
    }
}
