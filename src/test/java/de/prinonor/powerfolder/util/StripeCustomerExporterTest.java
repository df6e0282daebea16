package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import au.com.bytecode.opencsv.CSVReader;

import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.InvoiceItem;
import com.stripe.model.PaymentMethod;
import com.stripe.net.RequestOptions;

import de.prinonor.powerfolder.cli.ToolRun;
import de.prinonor.powerfolder.server.shop.stripe.StripeStandInTestBase;

import java.io.FileReader;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StripeCustomerExporterTest extends StripeStandInTestBase {

    private static final String KEY = "sk_test_exporter";
    /**
     * Passed with every SDK call so all objects are made under the key the exporter gets.
     */
    private static final RequestOptions OPTIONS = RequestOptions.builder().setApiKey(KEY).build();

    @Test
    void exportsCustomersWithPaidRevenueAndLastInvoice() throws Exception {
        // Has full contact data and one unpaid invoice of 1990 cents.
        Customer open = Customer.create(Map.of("name", "Muster GmbH", "email", "info@muster.example",
            "phone", "+49301234", "address", Map.of("city", "Berlin", "postal_code", "10115",
                "country", "DE")), OPTIONS);
        invoice(open, 1990);

        Customer paying = Customer.create(Map.of("name", "Beispiel AG"), OPTIONS);
        // Only this customer gets a SEPA method attached, and payments are made to succeed before
        // its two invoices are paid.
        PaymentMethod.create(Map.of("type", "sepa_debit",
            "sepa_debit", Map.of("iban", "DE89370400440532013000")), OPTIONS)
            .attach(Map.of("customer", paying.getId()), OPTIONS);
        stripe.setPaymentsSucceed(true);
        invoice(paying, 5000).pay(OPTIONS);
        invoice(paying, 1200).pay(OPTIONS);

        ToolRun run = ToolRun.java(dir, stripeApiBase(),
            StripeCustomerExporter.class, KEY);

        assertEquals(0, run.exitCode, run.err);
        assertEquals("", run.err);
        List<String[]> rows;
        try (CSVReader csv = new CSVReader(new FileReader(
            dir.resolve("customers_with_revenue.csv").toFile())))
        {
            rows = csv.readAll();
        }
        // Three rows in all; Beispiel AG has no contact data (N/A), paid 5000 + 1200 = 6200 cents,
        // so 62.00, with 12.00 as last invoice; Muster GmbH paid nothing, 0.00, its last invoice
        // 19.90, its phone as a tel link.
        assertEquals(3, rows.size());
        assertArrayEquals(new String[]{"", "Beispiel AG",
            "=HYPERLINK(\"https://dashboard.stripe.com/customers/" + paying.getId()
                + "\", \"Stripe Link\")", "N/A", "N/A", "N/A", "N/A", "62.00", "12.00", ""},
            rows.get(1));
        assertArrayEquals(new String[]{"", "Muster GmbH",
            "=HYPERLINK(\"https://dashboard.stripe.com/customers/" + open.getId()
                + "\", \"Stripe Link\")", "=HYPERLINK(\"tel:+49301234\", \"+49301234\")",
            "info@muster.example", "10115", "Berlin", "0.00", "19.90", ""}, rows.get(2));
    }

    /**
     * Creates the invoice, adds an item to it and retrieves it again, so the invoice returned
     * holds the item's amount.
     */
    private static Invoice invoice(Customer customer, long cents) throws Exception {
        Invoice invoice = Invoice.create(Map.of("customer", customer.getId()), OPTIONS);
        InvoiceItem.create(Map.of("customer", customer.getId(), "invoice", invoice.getId(),
            "amount", cents, "currency", "eur"), OPTIONS);
        return Invoice.retrieve(invoice.getId(), OPTIONS);
    }
}
