/*
 * Turns an Avangate order notification into an Invoice with a receiver address and line items, and
 * can save the raw parameters to disk; the notification arrives as a map from parameter names to
 * value arrays. parseOrder reads the order fields and then calls parseAddress and parseItems. All
 * of them read values through getString, which takes the value at an index and falls back to the
 * same key with a _D suffix when that value is blank. parseItems builds one main item and walks
 * the indexed product options, each of which either adjusts that item or adds a separate add-on
 * item. The parameter map is only read, so parseOrder and writeOrder can be called in any order.
 */
package de.prinonor.powerfolder.server.shop.parse;

import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.register.domain.Address;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.util.PropertiesUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Avangate shop order from customer
 */
public class AvangateOrder implements OrderParser {

    public static final String ORDER_NUMBER_PREFIX = "O-AVG-ID-";
    private static final int GB_PER_SMALL_USER = 200; // For single user
    private static final int GB_PER_USER = 1024; // 1TB
    private static final String SALEDATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Option VALUE and TEXT arrays are read at matching indexes, so one option's code and
     * description sit at the same position in the two arrays.
     */
    private Map<String, String[]> parameters;

    public AvangateOrder(Map<String, String[]> parameters) {
        // A null or empty map is rejected here, so every later lookup can assume a populated map.
        Reject.ifNull(parameters, "Parameters");
        Reject.ifTrue(parameters.isEmpty(), "Parameters empty");
        this.parameters = parameters;
    }

    @Override
    public Invoice parseOrder() {
        Invoice invoice = new Invoice();
        // REFNO becomes the order number behind the prefix, e.g. REFNO 12345 gives O-AVG-ID-12345.
        invoice.setOrderNumber(getOrderNumber(getString("REFNO")));
        try {
            // A SALEDATE that does not match the pattern aborts parsing with an
            // IllegalArgumentException carrying the raw value.
            invoice.setDate(new SimpleDateFormat(SALEDATE_FORMAT)
                .parse(getString("SALEDATE")));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Saledate not parsable: "
                + getString("SALEDATE"));
        }
        invoice.setLicenseReference(getString("IPN_LICENSE_REF[]"));
        invoice.setPaymentMethod(getString("PAYMETHOD"));
        invoice.setPaymentInfo("Payment handled by Avangate");

        // Any failure reading IPN_TOTAL[], whether the value is missing or non-numeric, is
        // swallowed, so the invoice is still returned without a total set here.
        try {
            invoice.setTotalAmount(new BigDecimal(getString("IPN_TOTAL[]")));
        } catch (Exception e) {
            // ignore
        }

        invoice.setReceiver(parseAddress());
        invoice.getItems().addAll(parseItems());
        return invoice;
    }

    private Collection<Item> parseItems() {
        List<Item> items = new ArrayList<Item>();
        Item item = new Item();
        item.setCurrencyCode(getString("CURRENCY"));

        // A blank quantity counts as one purchase, while a non-numeric quantity throws
        // NumberFormatException out of parseOrder.
        String qtyStr = getString("IPN_QTY[]");
        if (StringUtils.isNotBlank(qtyStr)) {
            item.setNPurchases(Integer.valueOf(qtyStr));
        } else {
            item.setNPurchases(1);
        }
        String pCode = getString("IPN_PCODE[]");
        // A message with no product code but with LICENSE_CODE is a license code notification
        // rather than an order, and this parser refuses it.
        if (StringUtils.isBlank(pCode)
            && StringUtils.isNotBlank(getString("LICENSE_CODE")))
        {
            // Found license code notification
            throw new UnsupportedOperationException(
                "Processing of License key notifcation (LCN) not supported yet");
        }
        item.setArticleNo(pCode);
        item.setNComputers(1);
        // Article numbers starting with T mark a trial, which gets two computers instead of one.
        if (item.getArticleNo().startsWith("T")) {
            item.setTrial(true);
            item.setNComputers(2);
        }
        item.setnUsers(1);
        String prodName = getString("IPN_PNAME[]");
        String userDesc = "";
        // Product options
        String pid = getString("IPN_PID[]", 0);
        String ipnPOValue = "IPN_PRODUCT_OPTIONS_" + pid + "_VALUE[]";
        String ipnPOText = "IPN_PRODUCT_OPTIONS_" + pid + "_TEXT[]";
        // Custom field for comment
        String ipnCustomKey = "IPN_CUSTOM_" + pid + "_VALUE[]";
        String customValue = getString(ipnCustomKey);
        if (StringUtils.isNotBlank(customValue)) {
            item.setComment(customValue);
        }

        String optionSKU = null;
        Item haItem = null;
        Item wlItem = null;
        Item cmpItem = null;
        int optionIndex = 0;
        // Walks the option values by index and stops at the first missing one. Prefix checks come
        // before the Y/M suffix check, so e.g. WL-1Y becomes a WL add-on rather than a validity
        // period.
        do {
            optionSKU = getString(ipnPOValue, optionIndex);
            if (optionSKU == null) {
                break;
            }
            String optionDesc = getString(ipnPOText, optionIndex);
            if (optionSKU.startsWith("HA-")) {
                // HA- options raise the main item's computer count and also add their own item,
                // e.g. HA-2 on a trial raises computers from 2 to 4.
                int addServers = Integer.valueOf(optionSKU.replace("HA-", ""));
                item.setNComputers(item.getNComputers() + addServers);
                haItem = new Item();
                haItem.setNPurchases(1);
                haItem.setArticleNo(optionSKU);
                haItem.setShortText(optionDesc);
                items.add(haItem);
            } else if (optionSKU.startsWith("WL-")) {
                wlItem = new Item();
                wlItem.setNPurchases(1);
                wlItem.setArticleNo(optionSKU);
                wlItem.setShortText(optionDesc);
                items.add(wlItem);
            } else if (optionSKU.startsWith("CMP")) {
                cmpItem = new Item();
                cmpItem.setnUsers(1);
                cmpItem.setNPurchases(1);
                cmpItem.setArticleNo(optionSKU);
                cmpItem.setShortText(optionDesc);
                items.add(cmpItem);
            } else if (optionSKU.startsWith("SVS-")) {
                Item srvItem = new Item();
                srvItem.setNPurchases(1);
                srvItem.setArticleNo(optionSKU);
                srvItem.setShortText(optionDesc);
                items.add(srvItem);
            } else if (optionSKU.endsWith("Y") || optionSKU.endsWith("M")) {
                // Duration options set the main item's validity through ItemParser, e.g. 1Y gives
                // 372 days and 6M gives 186.
                int daysValid = ItemParser.parseDaysValid(optionSKU);
                item.setDaysValid(daysValid);
            } else if (optionSKU.startsWith("cu=") || optionSKU.startsWith("CU=")) {
                // Strips the cu= prefix in either case, e.g. CU=10 sets 10 users.
                String nUsersStr = optionSKU.replace("cu=", "").replace("CU=",
                    "");
                int nUsers = Integer.valueOf(nUsersStr);
                item.setnUsers(nUsers);
            } else {
                // Any other option is taken as a user count; when it is not a plain number, the
                // last character is dropped and parsing is retried, e.g. 25U gives 25 users.
                int nUser;
                try {
                    nUser = Integer.valueOf(optionSKU);
                } catch (Exception e) {
                    optionSKU = optionSKU.substring(0, optionSKU.length() - 1);
                    nUser = Integer.valueOf(optionSKU);
                }
                item.setnUsers(nUser);
                userDesc = optionDesc;
            }
            optionIndex++;
        } while (StringUtils.isNotBlank(optionSKU));

        // Add-on validity and the CMP user count are copied only after the loop, because the
        // duration or user option may come after the add-on option.
        if (haItem != null) {
            haItem.setDaysValid(item.getDaysValid());
        }
        if (wlItem != null) {
            wlItem.setDaysValid(item.getDaysValid());
        }
        if (cmpItem != null) {
            cmpItem.setDaysValid(item.getDaysValid());
            cmpItem.setnUsers(item.getnUsers());
        }

        // Single users get 200 GB for BCU-S articles and 1024 GB otherwise; organizations get 1024
        // GB per user, e.g. 5 users give 5120 GB.
        if (item.isCloudSpaceSingleUser()) {
            if (item.getArticleNo().contains("BCU-S")) {
                item.setOnlineStorageGB(GB_PER_SMALL_USER);
            } else {
                item.setOnlineStorageGB(GB_PER_USER);
            }

        } else if (item.isCloudSpaceOrganization()) {
            item.setOnlineStorageGB(item.getnUsers() * GB_PER_USER);
        } else if (item.isCMP()) {
            // CMP: at least 1 user
            if (item.getnUsers() == 0) {
                item.setnUsers(1);
            }
        } else {
            // Regular server clients
            item.setLicenseType(LicenseKey.Type.SERVERCL);
            // A trial also gets a TCU cloud item with 1024 GB that shares the main item's users
            // and validity, e.g. 3 users give the text 1024 GB Company Cloud Space with 3 users.
            if (item.isTrial()) {
                // Trial includes a cloud user account
                Item cloudTrial = new Item();
                cloudTrial.setArticleNo("TCU");
                cloudTrial.setTrial(true);
                cloudTrial.setnUsers(item.getnUsers());
                cloudTrial.setDaysValid(item.getDaysValid());
                cloudTrial.setOnlineStorageGB(GB_PER_USER);
                cloudTrial.setShortText(cloudTrial.getOnlineStorageGB()
                    + " GB Company Cloud Space with " + item.getnUsers()
                    + " users");
                items.add(cloudTrial);
            }
        }

        // Joins the product name with the text of the user-count option; with no such option the
        // text ends in a bare slash.
        item.setShortText(prodName + " / " + userDesc);
        // Inserting at index 0 puts the main item ahead of the add-ons already collected.
        items.add(0, item);
        return items;
    }

    private Address parseAddress() {
        Address address = new Address();
        address.setName1(getString("FIRSTNAME") + " " + getString("LASTNAME"));
        address.setName2(getString("COMPANY"));
        address.setStreet1(getString("ADDRESS1"));
        address.setStreet2(getString("ADDRESS2"));
        address.setZip(getString("ZIPCODE"));
        address.setCity(getString("CITY"));
        address.setState(getString("STATE"));
        address.setCountry(getString("COUNTRY"));
        address.setCountryCode(getString("COUNTRY_CODE"));
        address.setPhone(getString("PHONE"));
        address.setEmail(getString("CUSTOMEREMAIL"));
        return address;
    }

    private String getString(String key) {
        return getString(key, 0);
    }

    /**
     * Falls back to key_D at the same index when the key's value is blank or absent; if key_D has
     * nothing there either, the original blank value or null is returned.
     */
    private String getString(String key, int index) {
        String value = null;
        String[] values = parameters.get(key);
        if (values != null && values.length > index) {
            value = values[index];
        }
        if (StringUtils.isNotBlank(value)) {
            return value;
        }
        String altKey = key + "_D";
        values = parameters.get(altKey);
        if (values != null && values.length > index) {
            value = values[index];
        }
        return value;
    }

    private static String getOrderNumber(String id) {
        return ORDER_NUMBER_PREFIX + id;
    }

    @Override
    public boolean writeOrder(Path orderBaseFir) {
        // Saves every parameter to Order.avangate in the given folder, with each value array
        // flattened to list text such as [a, b]; any exception is logged and reported as false.
        Path orderFile = orderBaseFir.resolve("Order.avangate");
        Properties props = new Properties();
        for (String key : parameters.keySet()) {
            String[] vals = parameters.get(key);
            props.put(key, Arrays.asList(vals).toString());
        }
        try {
            PropertiesUtil.saveConfig(orderFile, props, "Avangate shop order");
            return true;
        } catch (Exception e) {
            Logger.getLogger(AvangateOrder.class.getName()).log(Level.SEVERE,
                "Unable to write order file to " + orderFile.toAbsolutePath(), e);
        }
        return false;
    }
}
