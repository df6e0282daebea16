/*
 * Writes an accounting export CSV into a temporary directory, runs InvoiceCSVReader against it as
 * a separate tool run, and checks its printed summary and the PDFs it leaves in the invoices
 * subdirectory. Five item rows for four customer numbers go in, and only customers 10001 (two
 * items in euros) and 20002 (one item in francs) are expected to get a PDF. Customer 0 and the
 * customer whose only price is 0.00 get none. Each PDF's text is checked in its raw page content
 * stream.
 */
package de.prinonor.powerfolder.pro.register.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import de.prinonor.powerfolder.cli.ToolRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InvoiceCSVReaderTest {

    @TempDir
    Path dir;

    @Test
    void writesOnePdfInvoicePerCustomerWithCharges() throws Exception {
        // The eight cells from Down to Bestellt, shared by every row. Three leading cells, these
        // eight, six item cells and the five of prices make the header's 22 cells.
        String cells = "\"NULL\",\"NULL\",\"NULL\",\"2026-12-01\",\"2027-01-01\",\"2026-11-01\","
            + "\"2026-11-30\",\"2026-10-15\",";
        // Starts with a comma because the item cells end at Preis without one. It fills the five
        // cells from P30365 to Euro.
        String prices = ",\"NULL\",\"NULL\",\"NULL\",\"NULL\",\"0\"";
        Files.write(dir.resolve("Drive-Datenexport_Accounting.csv"), List.of(
            "\"Typ\",\"Nr\",\"Name\",\"Down\",\"Up\",\"Kommentar\",\"Aktuell\",\"Verl\",\"Start\","
                + "\"Ende\",\"Bestellt\",\"Artikel\",\"Artikelname\",\"Plan\",\"Anzahl\","
                + "\"Waehrung\",\"Preis\",\"P30365\",\"P30\",\"P90\",\"P456\",\"Euro\"",
            "\"R\",\"10001\",\"Muster GmbH\"," + cells
                + "\"7000039\",\"TERRA CLOUD Drive USER/TB mtl.\",\"HEK_monthly\",\"3\",\"€\",\"9.90\""
                + prices,
            "\"R\",\"10001\",\"Muster GmbH\"," + cells
                + "\"7000036\",\"TERRA CLOUD Drive 1TB mtl.\",\"HEK_monthly\",\"2\",\"€\",\"19.00\""
                + prices,
            "\"R\",\"20002\",\"Beispiel AG\"," + cells
                + "\"CH7000056\",\"CH TERRA CLOUD Drive 5 USER/TB mtl.\",\"HEK_monthly\",\"1\",\"CHF\",\"25.00\""
                + prices,
            "\"R\",\"0\",\"Intern\"," + cells
                + "\"7000037\",\"TERRA CLOUD Drive USER/solo mtl.\",\"HEK_monthly\",\"1\",\"€\",\"5.90\""
                + prices,
            "\"R\",\"30003\",\"Nulltarif KG\"," + cells
                + "\"7000038\",\"TERRA CLOUD Drive USER/Unlimited mtl.\",\"HEK_monthly\",\"1\",\"€\",\"0.00\""
                + prices), StandardCharsets.UTF_8);
        Files.createDirectory(dir.resolve("invoices"));

        // The run takes no arguments; its exitCode, out and err are read below.
        ToolRun run = ToolRun.java(dir, List.of(), InvoiceCSVReader.class);

        assertEquals(0, run.exitCode, run.err);
        // 67.70 is the sum of customer 10001's two items: 3 x 9.90 = 29.70 plus 2 x 19.00 = 38.00.
        assertTrue(run.out.contains("Total monthly revenue: 67.70 EUR in 2 non-zero invoices."),
            run.out);
        try (Stream<Path> files = Files.list(dir.resolve("invoices"))) {
            // Sorted so the comparison does not depend on the order in which Files.list returns
            // the files.
            assertEquals(List.of("10001 Rechnung.pdf", "20002 Rechnung.pdf"), files
                .map(f -> f.getFileName().toString()).sorted().collect(Collectors.toList()));
        }
        String page = pageText(dir.resolve("invoices/10001 Rechnung.pdf"));
        Date now = new Date();
        // The invoice number is built from the year, the customer number and the month of the
        // current date, so the expected text is built from the current date the same way.
        assertTrue(page.contains("(Invoice No. " + new SimpleDateFormat("yyyy").format(now)
            + "-10001-" + new SimpleDateFormat("MM").format(now) + ")"), page);
        assertTrue(page.contains("(3x  7000039)") && page.contains("(29.70 EUR)")
            && page.contains("(38.00 EUR)"), page);
        // 19 % tax of the items' total, and the total of the items alone.
        assertTrue(page.contains("(12.86 EUR)") && page.contains("(67.70 EUR)"), page);
        assertTrue(pageText(dir.resolve("invoices/20002 Rechnung.pdf")).contains("(25.00 CHF)"));
    }

    /**
     * Requires exactly one page and returns its undecoded content stream. PDF string literals
     * appear there in parentheses, which is why every expected text is wrapped in them.
     */
    private static String pageText(Path pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.toString());
        try {
            assertEquals(1, reader.getNumberOfPages());
            // ISO-8859-1 maps each byte to one char, so any byte sequence reads back without loss.
            return new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
        } finally {
            reader.close();
        }
    }
}
