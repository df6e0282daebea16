/*
 * Expands a shop article number of the form class-type-validity, with the validity part optional,
 * into license data. The data is written onto the item itself, and some classes also add bundled
 * extra items. parse splits the number on hyphens and branches on the class token; it uses
 * parseGBsValid and parseDaysValid to turn size and period tokens into gigabytes and days, and
 * getOSProductType to map online storage letters to sizes first. Any exception during parsing
 * empties the result, so callers get either the item with its extras or nothing. The helpers hold
 * no state, and parseDaysValid is public so that order parsers can reuse it.
 */
package de.prinonor.powerfolder.server.shop.parse;

import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for parsing the article no from shopping cart into a "real"
 * article no, which is useful for generating a license key.
 * 
 */
public class ItemParser {

    /**
     * A month counts as 31 days and a year as 12 × 31 = 372, so 1Y equals 12M.
     */
    public static final int DAYS_PER_MONTH = 31;
    public static final int DAYS_PER_YEAR = 372;

    private ItemParser() {
    }

    /**
     * Parse article no into license relevant items.
     * 
     * @param item
     *            the item to parse
     * @return the list of parsed items, empty if the article no is invalid
     */
    public static final List<Item> parse(Item item) {
        // A blank article number throws before anything is built, whereas other bad numbers yield
        // an empty list.
        Reject.ifBlank(item.getArticleNo(), "Article number is blank");

        List<Item> items = new ArrayList<Item>();
        // The input item is first in the result and is modified in place.
        items.add(item);

        try {
            // E.g. SRV-100G-1Y gives the tokens SRV, 100G and 1Y; a number without a type token
            // throws and ends in an empty list.
            StringTokenizer nizer = new StringTokenizer(item.getArticleNo(),
                    "-");
            String productClass = nizer.nextToken();
            String productType = nizer.nextToken();
            String validityInfo = nizer.hasMoreTokens() ? nizer.nextToken()
                    : null;

            if (productClass.equals("WL")) {
                // WL defaults to one year without a validity token and bundles a free service item
                // with the same purchase count and currency, e.g. WL-X-2Y adds SVS-TST-2Y.
                int daysValid = DAYS_PER_YEAR;
                if (validityInfo != null) {
                    daysValid = parseDaysValid(validityInfo);
                }
                item.setLicenseType(LicenseKey.Type.SERVERCL);
                item.setNComputers(1);
                item.setDaysValid(daysValid);

                // Add remote installation service item
                Item rsItem = new Item();
                rsItem.setTargetUsername(item.getTargetUsername());
                rsItem.setNPurchases(item.getNPurchases());
                if (validityInfo != null) {
                    rsItem.setArticleNo("SVS-TST-" + validityInfo);
                } else {
                    rsItem.setArticleNo("SVS-TS");
                }
                rsItem
                        .setShortText("Remote Installation and Consulting (6 hours)");
                rsItem.setNComputers(0);
                rsItem.setDaysValid(-1);
                rsItem.setCurrencyCode(item.getCurrencyCode());
                rsItem.setPrice(BigDecimal.ZERO);
                items.add(rsItem);

            } else if (productClass.equals("ESI")) {
                // Additional server installation
                int daysValid = DAYS_PER_YEAR;
                if (validityInfo != null) {
                    daysValid = parseDaysValid(validityInfo);
                }
                item.setLicenseType(LicenseKey.Type.ENTSERVER);
                item.setNComputers(1);
                item.setDaysValid(daysValid);

            } else if (productClass.equals("CS")) {
                // Online storage only
                item.setNComputers(0);
                // Letter types map to sizes before the G suffix is added, e.g. CS-B-1Y gives 5 GB
                // for 372 days; a missing validity gives the 37-day default.
                productType = getOSProductType(productType);
                item.setOnlineStorageGB(parseGBsValid(productType + "G"));
                item.setDaysValid(parseDaysValid(validityInfo));

            } else if (productClass.equals("OS")) {
                // Online storage
                item.setNComputers(0);
                // As with CS, but more than 20 GB also adds a free five-computer P10-B item with
                // the same validity, e.g. OS-50-1Y adds P10-B-1Y, while OS-SE at exactly 20 GB
                // adds none.
                productType = getOSProductType(productType);
                item.setOnlineStorageGB(parseGBsValid(productType + "G"));
                item.setDaysValid(parseDaysValid(validityInfo));

                // Add Pro as well
                if (item.getOnlineStorageGB() > 20) {
                    Item licenseItem = new Item();
                    licenseItem.setTargetUsername(item.getTargetUsername());
                    licenseItem.setNPurchases(item.getNPurchases());
                    licenseItem.setArticleNo("P10-B-" + validityInfo);
                    licenseItem.setShortText("PowerFolder Pro (5 computer)");
                    licenseItem.setNComputers(5);
                    licenseItem.setCurrencyCode(item.getCurrencyCode());
                    licenseItem.setPrice(BigDecimal.ZERO);
                    licenseItem.setDaysValid(item.getDaysValid());
                    items.add(licenseItem);
                }
            } else if (productClass.equals("P10")) {
                // Single Pro license
                item.setLicenseType(LicenseKey.Type.PRO);
                item.setDaysValid(parseDaysValid(validityInfo));
                item.setStorageGB(-1); // unlimited for Pro's
                item.setNComputers(1);
                // Any type other than S or G keeps one computer and gets no online storage here.
                if ("S".equalsIgnoreCase(productType)) {
                    // Small
                    item.setNComputers(3);
                    item.setOnlineStorageGB(1);
                } else if ("G".equalsIgnoreCase(productType)) {
                    // Backup
                    item.setNComputers(5);
                    item.setOnlineStorageGB(100);
                }
            } else if (productClass.equals("PKG")) {
                // Pro package
                item.setLicenseType(LicenseKey.Type.PRO);
                item.setNComputers(5);
                item.setStorageGB(parseGBsValid(productType));
                item.setDaysValid(parseDaysValid(validityInfo));
                // Online storage is a fifth of the package storage, e.g. 100G gives 20 GB; a zero
                // size, such as an X trial, gives 50 GB instead.
                if (item.getStorageGB() > 0) {
                    item.setOnlineStorageGB(item.getStorageGB() / 5);
                } else {
                    item.setOnlineStorageGB(10 * 5);
                }

            } else if (productClass.equals("PKR")) {
                // Pro package renewal
                item.setLicenseType(LicenseKey.Type.PRO);
                item.setNComputers(5);
                item.setStorageGB(parseGBsValid(productType));
                item.setDaysValid(parseDaysValid(validityInfo));
                item.setOnlineStorageGB(0);

            } else if (productClass.equals("PRO")) {
                // Regular Pro
                item.setLicenseType(LicenseKey.Type.PRO);
                item.setDaysValid(parseDaysValid(validityInfo));
                // HOME types get five computers and 10 GB online; every other PRO type gets one
                // computer and none.
                if (productType.startsWith("HOME")) {
                    item.setNComputers(5);
                    item.setOnlineStorageGB(10);
                } else {
                    item.setNComputers(1);
                    // No online storage
                    item.setOnlineStorageGB(0);
                }
            } else if (productClass.equals("SRV")) {
                // Regular server clients
                item.setLicenseType(LicenseKey.Type.SERVERCL);
                item.setNComputers(1);
                // M500 is matched by name because parseGBsValid only accepts sizes ending in G or
                // X and would reject it.
                if (productType.equals("M500")) {
                    // Exception M500
                    item.setStorageGB(500);
                } else {
                    item.setStorageGB(parseGBsValid(productType));
                }
                item.setDaysValid(parseDaysValid(validityInfo));
            } else {
                // An unknown class keeps the item in the list but zeroes its validity, computers
                // and online storage.
                item.setDaysValid(0);
                item.setNComputers(0);
                item.setOnlineStorageGB(0);
                Logger.getAnonymousLogger().log(Level.WARNING,
                    "No number of license found for " + item.getArticleNo());
            }
        } catch (Exception e) {
            // Any failure, such as a missing token or a bad size or period, empties the list and
            // drops the input item too, although changes already made to it remain.
            Logger.getAnonymousLogger().log(Level.SEVERE,
                "No number of license found for " + item.getArticleNo(), e);
            System.err.println("No number of license found for "
                + item.getArticleNo());
            // Invalid article no: clear items
            items.clear();
        }
        return items;
    }

    /**
     * @param info
     *            the size info like 10G
     * @return Number of GB valid. 0 for trial GBs.
     */
    private static int parseGBsValid(String info) {
        if (StringUtils.isBlank(info)) {
            return 0;
        }
        // Strips G and parses the rest, e.g. 100G gives 100; X trial sizes give 0, and any other
        // suffix throws.
        if (info.endsWith("G")) {
            return Integer.parseInt(info.replace("G", ""));
        }
        if (info.endsWith("X")) {
            // Catch all trial GBs
            return 0;
        }
        throw new IllegalArgumentException("Unknow validity GB size '" + info
                + "'");
    }

    /**
     * 
     * @param addInfo
     *            the article info string like 6M, 1Y, etc.
     * @return the number of days valid parsed.
     */
    public static int parseDaysValid(String addInfo) {
        // A blank period falls back to 37 days, one month plus six.
        if (StringUtils.isBlank(addInfo)) {
            // Default
            return DAYS_PER_MONTH + 6;
        }
        // The suffix sets the unit: 14D is 14 days, 6M is 6 × 31 = 186, 2Y is 2 × 372 = 744. A Y
        // token without a valid number counts as one year, while a bad number before D or M throws
        // NumberFormatException.
        if (addInfo.endsWith("D")) {
            return Integer.parseInt(addInfo.replace("D", ""));
        }
        if (addInfo.endsWith("M")) {
            int month = Integer.parseInt(addInfo.replace("M", ""));
            return month * DAYS_PER_MONTH;
        }
        if (addInfo.endsWith("Y")) {

            int years;
            try {
                years = Integer.parseInt(addInfo.replace("Y", ""));
            } catch (Exception e) {
                years = 1;
            }
            return years * DAYS_PER_YEAR;
        }
        if (addInfo.endsWith("X")) {
            // Catch all trial periods
            return 0;
        }
        // Unknown suffixes throw IllegalArgumentException, which parse turns into an empty list.
        throw new IllegalArgumentException("Unknow validity period '" + addInfo
                + "'");
    }

    /**
     * Maps the online storage product type to its size in GB.
     * 
     * @param productType
     *            the product type like S, B, A or SE
     * @return the size in GB, or the product type itself if unknown
     */
    private static String getOSProductType(String productType) {
        if (productType.equals("S")) {
            // Small
            return "1";
        } else if (productType.equals("B")) {
            // Backup
            return "5";
        } else if (productType.equals("A")) {
            // Archive
            return "10";
        } else if (productType.equals("SE")) {
            // Secure
            return "20";
        }
        // Unknown types such as 50 pass through unchanged and are then read as a size in GB.
        return productType;
    }
}
