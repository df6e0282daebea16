/*
 * Creates customers through the Stripe client and runs the export tool in its own JVM, checking
 * line by line the CSV it prints on standard output. The first test needs the tool to follow
 * pagination; the second needs a partly filled address to print.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.stripe.model.Customer;
import com.stripe.net.RequestOptions;

import de.prinonor.powerfolder.cli.ToolRun;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CustomerToOutlookCSVTest extends StripeStandInTestBase {

    private static final String KEY = "sk_test_outlook";

    @Test
    void printsEveryCustomerAsOutlookCsvAcrossPages() throws Exception {
        RequestOptions options = RequestOptions.builder().setApiKey(KEY).build();
        Customer.create(Map.of("name", "Alpha IT GmbH", "email", "info@alpha-it.de",
            "phone", "+49 30 123456", "metadata", Map.of("DebitorNr", "40001",
                "Ansprechpartner", "Anna Alpha"), "address", Map.of("line1", "Hauptstr. 1",
                "city", "Berlin", "postal_code", "10115", "country", "de")), options);
        // More than one page of 100.
        for (int i = 0; i < 100; i++) {
            Customer.create(Map.of("name", "Kunde " + i), options);
        }

        ToolRun run = ToolRun.java(dir, stripeApiBase(),
            CustomerToOutlookCSV.class, KEY);

        assertEquals(0, run.exitCode, run.err);
        List<String> lines = run.out.lines().toList();
        // 101 customers plus the header line; fewer lines would mean the tool stopped after the
        // first page.
        assertEquals(102, lines.size());
        assertEquals("E-mail Address,First Name,Middle Name,Last Name,Company,Business Phone,"
            + "Business Street,Business City,Business Postal Code,Business Country/Region,"
            + "DebitorNr", lines.get(0));
        // Newest first, so the last customer of the loop leads; with no contact person, the name
        // fills both First Name and Company.
        assertEquals("\"\",\"Kunde 99\",\"\",\"\",\"Kunde 99\",\"\",\"\",\"\",\"\",\"\",\"\"",
            lines.get(1));
        // The customer created first comes last. Its contact person is split into first and last
        // name, and the country given as lowercase de is printed as DE.
        assertEquals("\"info@alpha-it.de\",\"Anna\",\"40001\",\"Alpha\",\"Alpha IT GmbH\","
            + "\"+49 30 123456\",\"Hauptstr. 1\",\"Berlin\",\"10115\",\"DE\",\"40001\"",
            lines.get(101));
    }

    @Test
    void aCustomerWithAnAddressButNoCountryIsPrinted() throws Exception {
        RequestOptions options = RequestOptions.builder().setApiKey(KEY).build();
        Customer.create(Map.of("name", "Beta AG", "address", Map.of("city", "Bern")), options);

        ToolRun run = ToolRun.java(dir, stripeApiBase(),
            CustomerToOutlookCSV.class, KEY);

        assertEquals(0, run.exitCode, run.err);
        // The address has only a city, so every other address column stays an empty quoted field.
        assertEquals("\"\",\"Beta AG\",\"\",\"\",\"Beta AG\",\"\",\"\",\"Bern\",\"\",\"\",\"\"",
            run.out.lines().toList().get(1));
    }
}
