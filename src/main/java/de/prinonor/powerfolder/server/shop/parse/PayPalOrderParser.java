/*
 * Builds an Invoice from a PayPal IPN parameter map and can save that map as a properties file.
 * parseOrder takes the order number from txn_id, uses the current time as the date, reads the
 * address, and expands each cart line through ItemParser. It then lets the invoice compute its
 * total from those items. Cart lines are read as an unnumbered item followed by numbered ones.
 */
package de.prinonor.powerfolder.server.shop.parse;

import de.prinonor.powerfolder.pro.register.domain.Address;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.util.PropertiesUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.file.Path;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

public class PayPalOrderParser extends Loggable implements OrderParser {

    public static final DateFormat ORDER_DIR_DATE_PREFIX = new SimpleDateFormat(
        "yyyy-MM-dd");

    private Map<String, String> parameterMap;

    public PayPalOrderParser(Map<String, String> parameterMap) {
        // Only null is rejected; an empty map gives an invoice with no items.
        Reject.ifNull(parameterMap, "Parameter map is null");
        this.parameterMap = parameterMap;
    }

    /**
     * Writes the order properties file, logs details of failure internally
     * 
     * @return true if written, false if failed
     */
    @Override
    public boolean writeOrder(Path orderBaseFir) {
        Path orderFile = orderBaseFir.resolve("Order_PayPal.properties");
        Properties props = new Properties();
        // Every IPN parameter is stored verbatim, and only IOException is caught, so other
        // failures propagate to the caller.
        props.putAll(parameterMap);
        try {
            PropertiesUtil.saveConfig(orderFile, props,
                "PayPal order received by IPN");
            return true;
        } catch (IOException e) {
            logSevere("Unable to write order file to "
                + orderFile.toAbsolutePath(), e);

        }
        return false;
    }

    @Override
    public Invoice parseOrder() {
        Invoice invoice = new Invoice();
        invoice.setOrderNumber(getOrderNumber(parameterMap.get("txn_id")));
        invoice.setPaymentMethod("PayPal");
        invoice.setPaymentInfo("Payment with PayPal");
        invoice.setDate(new Date());
        invoice.setReceiver(parseAddress(parameterMap));
        invoice.getItems().addAll(parseItems(parameterMap));
        // The total is computed only after the items are added, since it is derived from them.
        invoice.setTotalAmount(invoice.calculateTotalAmount());
        return invoice;
    }

    public static String getOrderNumber(String tx) {
        // E.g. txn_id ABC gives O-PP-ABC.
        return "O-PP-" + tx;
    }

    // Static helper ***********************************************************

    private static Address parseAddress(Map<String, String> parameters) {
        Address address = new Address();
        address.setName1(parameters.get("address_name"));
        address.setStreet1(parameters.get("address_street"));
        address.setZip(parameters.get("address_zip"));
        address.setCity(parameters.get("address_city"));
        address.setState(parameters.get("address_state"));
        address.setCountry(parameters.get("address_country"));
        // Custom field takes precedence over the payer e-mail
        if (!StringUtils.isBlank(parameters.get("custom"))) {
            address.setEmail(parameters.get("custom"));
        } else {
            address.setEmail(parameters.get("payer_email"));
        }
        return address;
    }

    /**
     * Parses the PayPal order. Many items possible in one PayPal TX.
     */
    private Collection<Item> parseItems(Map<String, String> parameters) {
        Collection<Item> items = new ArrayList<Item>();
        if (parameters.containsKey("item_name")) {
            items.addAll(parseItem(parameters, ""));
        }
        // Numbered lines start at 1 and stop at the first missing number, e.g. with item_name1,
        // item_name2 and item_name4, the fourth is never read.
        int itemNumber = 1;
        while (parameters.containsKey("item_name" + itemNumber)) {
            items.addAll(parseItem(parameters, "" + itemNumber));
            itemNumber++;
        }
        return items;
    }

    private Collection<Item> parseItem(Map<String, String> parameters,
        String suffix) {
        Item item = new Item();
        try {
            // A missing or non-numeric quantity is logged and treated as one purchase.
            item.setNPurchases(Integer.valueOf(parameters.get("quantity"
                + suffix)));
        } catch (Exception e) {
            logSevere("Failed to parse quantity: "
                + parameters.get("quantity" + suffix));
            item.setNPurchases(1);
        }
        item.setShortText(parameters.get("item_name" + suffix));
        item.setArticleNo(parameters.get("item_number" + suffix));
        // Gross is looked up as mc_gross plus the suffix, then with an underscore, e.g. mc_gross1
        // and then mc_gross_1.
        String grossStr = parameters.get("mc_gross" + suffix);
        if (grossStr == null) {
            grossStr = parameters.get("mc_gross_" + suffix);
        }
        BigDecimal totalGrossAmount = new BigDecimal(grossStr);
        // The unit price is the line gross divided by the quantity at 34-digit precision, e.g.
        // 30.00 over 3 gives 10.00.
        BigDecimal itemGrossAmount = totalGrossAmount
            .divide(new BigDecimal(item.getNPurchases()), MathContext.DECIMAL128);
        item.setPrice(itemGrossAmount);
        item.setCurrencyCode(parameters.get("mc_currency"));
        // ItemParser may add bundled items, or return an empty list for an invalid article number,
        // which drops the line.
        return ItemParser.parse(item);
    }
}
