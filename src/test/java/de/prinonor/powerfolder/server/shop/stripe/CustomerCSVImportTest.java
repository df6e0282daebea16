/*
 * Writes a reseller CSV at the import tool's fixed input path and runs the tool twice, each time
 * in its own JVM with the JVM options from stripeApiBase. It then reads the resulting customers
 * back through the Stripe client. The second run checks that resellers already created are found
 * and not created again.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.stripe.model.Customer;
import com.stripe.net.RequestOptions;

import de.prinonor.powerfolder.cli.ToolRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CustomerCSVImportTest extends StripeStandInTestBase {

    /**
     * Passed to the tool as its only argument and used again by the test's own list call.
     */
    private static final String KEY = "sk_test_import";
    /** The tool's fixed input path; off Windows it names one file in the working directory. */
    private static final String INPUT = "C:\\Users\\example-user\\PowerFolders\\"
        + "PowerFolder Example Partner\\Migration\\Reseller Import.csv";

    @Test
    void createsEachNewResellerOnce() throws Exception {
        // Of five data rows the tool counts two resellers. Row 3 repeats row 1's DebitorNr and its
        // e-mail in other case, row 4 is not counted either, and row 5 has only four columns.
        Files.write(dir.resolve(INPUT), List.of(
            "\"Nr\",\"DebitorNr\",\"Name\",\"Zweig\",\"Adresse\",\"PLZ\",\"Ort\",\"Email\",\"Telefon\",\"Land\",\"Ansprechpartner\",\"Alter\"",
            "\"1\",\"40001\",\"Alpha IT GmbH\",\"H\",\"Hauptstr. 1\",\"10115\",\"Berlin\",\"Info@Alpha-IT.de\",\"+49 30 123456\",\"DE\",\"Anna Alpha\",\"3\"",
            "\"2\",\"40002\",\"Beta Systeme AG\",\"H\",\"Bahnhofstr. 2\",\"8001\",\"Zürich\",\"NULL\",\"-\",\"CH\",\"NULL\",\"5\"",
            "\"3\",\"40001\",\"Alpha IT GmbH (2)\",\"H\",\"Hauptstr. 1\",\"10115\",\"Berlin\",\"info@alpha-it.de\",\"\",\"DE\",\"\",\"3\"",
            "\"4\",\"40004\",\"Eigene Firma\",\"H\",\"Weg 4\",\"12345\",\"Ort\",\"support@partner.example\",\"\",\"DE\",\"\",\"2\"",
            "\"5\",\"40005\",\"Kurz\",\"H\""), StandardCharsets.UTF_8);
        List<String> jvm = stripeApiBase();

        ToolRun first = ToolRun.java(dir, jvm, CustomerCSVImport.class, KEY);
        ToolRun second = ToolRun.java(dir, jvm, CustomerCSVImport.class, KEY);

        assertEquals(0, first.exitCode, first.err);
        assertTrue(first.out.contains("Gesamt: 2 Reseller - 2 neu erstellt."), first.out);
        assertTrue(second.out.contains("Gesamt: 2 Reseller - 0 neu erstellt."), second.out);
        Map<String, Object> params = new HashMap<>();
        params.put("limit", 100);
        List<Customer> customers = Customer.list(params,
            RequestOptions.builder().setApiKey(KEY).build()).getData();
        assertEquals(2, customers.size());
        // Stripe lists newest first, so the reseller created second comes first; its NULL e-mail
        // became no e-mail at all.
        Customer beta = customers.get(0);
        assertEquals("Beta Systeme AG", beta.getName());
        assertEquals(null, beta.getEmail());
        assertEquals("40002", beta.getMetadata().get("DebitorNr"));
        assertEquals("CH", beta.getAddress().getCountry());
        Customer alpha = customers.get(1);
        // The e-mail is stored in lower case, and the country DE goes with the de-DE locale.
        assertEquals("info@alpha-it.de", alpha.getEmail());
        assertEquals("+49 30 123456", alpha.getPhone());
        assertEquals("Anna Alpha", alpha.getMetadata().get("Ansprechpartner"));
        assertEquals("DE", alpha.getAddress().getCountry());
        assertEquals("10115", alpha.getAddress().getPostalCode());
        assertEquals(List.of("de-DE"), alpha.getPreferredLocales());
    }
}
