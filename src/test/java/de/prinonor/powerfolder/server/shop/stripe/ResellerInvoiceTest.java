package de.prinonor.powerfolder.server.shop.stripe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.stripe.Stripe;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.net.RequestOptions;

import de.prinonor.powerfolder.security.Organization;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.stripe.StripeStandIn;

/** The monthly invoice of a reseller for its customer organizations, created at Stripe. */
class ResellerInvoiceTest {

    private static final String KEY = "sk_test_reseller";

    private StripeStandIn stripe;
    private InvoiceDAOStripeImpl invoices;
    private Customer customer;

    @BeforeEach
    void start() throws Exception {
        stripe = StripeStandIn.start(0);
        Stripe.overrideApiBase(stripe.getBaseUrl());
        Stripe.apiKey = KEY;
        customer = Customer.create(Map.of("name", "Reseller GmbH", "email", "reseller@shop.example",
            "address", Map.of("country", "DE"), "metadata", Map.of("DebitorNr", "12345")),
            RequestOptions.builder().setApiKey(KEY).build());
        invoices = new InvoiceDAOStripeImpl(KEY);
    }

    @AfterEach
    void stop() {
        Stripe.overrideApiBase(Stripe.LIVE_API_BASE);
        Stripe.apiKey = null;
        stripe.stop();
    }

    private static Organization org(String name, int maxUsers, int storageGB) {
        Organization org = new Organization(name);
        org.setMaxUsers(maxUsers);
        org.getOSSubscription().setStorageSizeGB(storageGB);
        return org;
    }

    @Test
    void chargesPackagesStorageAndAccountTiersOfTheMonth() {
        Organization expired = org("12345-Old Customer", 5, 1024);
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.JANUARY, 31);
        expired.getOSSubscription().setValidTill(c.getTime());

        Invoice invoice = invoices.createForMonth(customer, 3, 2026,
            List.of(org("12345-Kunde Eins", 10, 3072), org("12345-Kunde Zwei", 3, 1024), expired));

        // 2 starters 2 x 12.50, 2 extra TB 2 x 25.00, 9 extra accounts: total 11 -> 2 x 6.25 + 7 x 5.25
        assertEquals(2500 + 5000 + 1250 + 3675, invoice.getTotal());
        assertEquals(4, invoice.getLines().getData().size());
        assertEquals("send_invoice", invoice.getCollectionMethod());
        assertEquals("Endkunden:\r\nKunde Eins\r\nKunde Zwei", invoice.getDescription());
        assertEquals("3-2026", invoice.getMetadata().get("month"));

        assertEquals(invoice.getId(), invoices.findForMonth(customer, 3, 2026).getId());
        assertNull(invoices.findForMonth(customer, 4, 2026));
        // Not yet sent, so nothing is due
        assertEquals(0, invoices.findDueInvoices(customer.getId(), 0).size());
    }
}
