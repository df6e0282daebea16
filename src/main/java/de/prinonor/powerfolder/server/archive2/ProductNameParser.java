/*
 * Splits a product name into a prefix and a suffix string around its first separator.
 */
package de.prinonor.powerfolder.server.archive2;

/**
 * Parses product names
 * 
 */
public class ProductNameParser {

    private ProductNameParser() {
    }

    public static String getPrefix(String productName) {
        if (productName == null) {
            return null;
        }
        // A name containing SL- and a space splits at the first space, so "SL-100 Pro" gives
        // SL-100. Otherwise the first hyphen splits: "ABC-Pro" gives ABC and "SL-100" gives SL. A
        // name with neither gives an empty prefix.
        if (productName.indexOf("SL-") >= 0 && productName.indexOf(" ") >= 0) {
            return productName.substring(0, productName.indexOf(" ")).trim();
        }
        if (productName.indexOf('-') >= 0) {
            return productName.substring(0, productName.indexOf('-')).trim();
        }
        return "";
    }

    public static String getSuffix(String productName) {
        if (productName == null) {
            return null;
        }
        // Mirrors getPrefix: "SL-100 Pro" and "ABC-Pro" both give Pro, and a name without a hyphen
        // is returned whole, trimmed.
        if (productName.indexOf("SL-") >= 0 && productName.indexOf(" ") >= 0) {
            return productName.substring(productName.indexOf(" ") + 1).trim();
        }
        if (productName.indexOf('-') >= 0) {
            return productName.substring(productName.indexOf('-') + 1).trim();
        }
        return productName.trim();
    }
}
