package de.prinonor.powerfolder.server.shop.parse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** An Avangate payment notification (IPN) parsed into the invoice the order processor works on. */
class AvangateOrderTest {

    private static Map<String, String[]> notification() {
        Map<String, String[]> p = new HashMap<>();
        p.put("REFNO", new String[] {"4711"});
        p.put("SALEDATE", new String[] {"2026-12-18 14:00:00"});
        p.put("PAYMETHOD", new String[] {"Visa/MasterCard"});
        p.put("IPN_TOTAL[]", new String[] {"238.00"});
        p.put("CURRENCY", new String[] {"EUR"});
        p.put("IPN_PCODE[]", new String[] {"BCU"});
        p.put("IPN_PNAME[]", new String[] {"Cloud Space"});
        p.put("IPN_PID[]", new String[] {"77"});
        p.put("IPN_PRODUCT_OPTIONS_77_VALUE[]", new String[] {"cu=5", "1Y", "HA-2"});
        p.put("IPN_PRODUCT_OPTIONS_77_TEXT[]", new String[] {"5 users", "1 year", "2 HA servers"});
        p.put("FIRSTNAME", new String[] {"Erika"});
        p.put("LASTNAME", new String[] {"Musterfrau"});
        p.put("COMPANY", new String[] {""});
        p.put("COMPANY_D", new String[] {"Muster GmbH"});
        p.put("COUNTRY_CODE", new String[] {"DE"});
        p.put("CUSTOMEREMAIL", new String[] {"erika@shop.example"});
        return p;
    }

    @Test
    void parsesOrderReceiverAndItems() {
        Invoice invoice = new AvangateOrder(notification()).parseOrder();

        assertEquals("O-AVG-ID-4711", invoice.getOrderNumber());
        assertEquals(0, new BigDecimal("238.00").compareTo(invoice.getTotalAmount()));
        assertEquals("erika@shop.example", invoice.getReceiver().getEmail());
        // A blank value falls back to the "_D" parameter
        assertEquals("Muster GmbH", invoice.getReceiver().getName2());

        assertEquals(2, invoice.getItems().size());
        Item cloud = invoice.getItems().get(0);
        assertEquals("BCU", cloud.getArticleNo());
        assertEquals(5, cloud.getnUsers());
        assertEquals(372, cloud.getDaysValid());
        assertTrue(cloud.isCloudSpaceOrganization());
        assertEquals(5 * 1024, cloud.getOnlineStorageGB());
        assertEquals(3, cloud.getNComputers());
        Item ha = invoice.getItems().get(1);
        assertEquals("HA-2", ha.getArticleNo());
        assertEquals(372, ha.getDaysValid());
    }

    @Test
    void refusesUnparsableSaleDate() {
        Map<String, String[]> p = notification();
        p.put("SALEDATE", new String[] {"18.12.2026"});
        assertThrows(IllegalArgumentException.class, () -> new AvangateOrder(p).parseOrder());
    }
}
