/*
 * Reads an accounting CSV export row by row and groups the rows into one Invoice per reseller
 * debtor number. For every invoice with a non-zero total, it writes a PDF under the invoices
 * directory. Each row becomes one Item whose article number, short text, currency, price and user
 * and storage figures come from fixed columns. An unknown payment type, currency or article number
 * aborts the run with an exception. Running sums of EUR revenue and per-invoice fees are printed
 * at the end.
 */
package de.prinonor.powerfolder.pro.register.domain;

import au.com.bytecode.opencsv.CSVReader;

import com.lowagie.text.DocumentException;

import de.prinonor.powerfolder.server.shop.InvoicePDFGenerator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class InvoiceCSVReader {
    /**
     * Normalises one CSV cell. Null, blank or the literal text NULL in any letter case all become
     * null; otherwise the trimmed text is returned, so " 5 " gives "5".
     */
    private static String getValue(String value) {
        if (value == null) {
            return null;
        }
        if ("NULL".equalsIgnoreCase(value) || value.isBlank()) {
            return null;
        }
        return value.trim();
    }

    public static void main(String... args) throws IOException {

        // Reads the UTF-8 file from the working directory with a comma separator and double-quote
        // quoting; the final 1 skips the first line, the header row.
        CSVReader csvReader = new CSVReader(new InputStreamReader(new FileInputStream("Drive-Datenexport_Accounting.csv"), StandardCharsets.UTF_8), ',', '"', 1);

        Set<String> Artikelbezeichnungen = new HashSet<>();

        String[] values = null;
        // A TreeMap keyed by debtor number: every row of one debtor lands on the same invoice, and
        // invoices are later printed and written in the string order of that number.
        final Map<String, Invoice> resellerInvoices = new TreeMap<>();
        BigDecimal monthlyRevenue = BigDecimal.ZERO;
        BigDecimal monthlyFees = BigDecimal.ZERO;

        // Columns are read by fixed position 0 to 21, so each row needs at least 22 columns or the
        // array access throws.
        while ((values = csvReader.readNext()) != null) {
            final var invoiceNumber = getValue(values[0]);
            final var WAG_Abr_DebitorNr = getValue(values[1]);
            final var WAG_Abr_DebitorName = getValue(values[2]);
            final var DebitorenLand = getValue(values[3]);
            final var DebitorenPostleitzahl = getValue(values[4]);
            final var DebitorenStadt = getValue(values[5]);
            final var DebitorenStrasse = getValue(values[6]);
            final var Hauptansprechpartner = getValue(values[7]);
            final var Ansprechpartnermail = getValue(values[8]);
            final var LicenceKey = getValue(values[9]);
            final var erpcontractItemID = getValue(values[10]);
            final var ArtikelNrNAV = getValue(values[11]);
            final var Artikelbezeichnung = getValue(values[12]);
            Artikelbezeichnungen.add(Artikelbezeichnung);
            final var Zahlungstyp = getValue(values[13]);
            final var Anzahl = getValue(values[14]);
            final var CurrencyName = getValue(values[15]);
            final var Einzelpreis = getValue(values[16]);
            final var ItemID = getValue(values[17]);
            final var MonthlyOrderDate = getValue(values[18]);
            final var InvoiceDate = getValue(values[19]);
            final var ExpireDate = getValue(values[20]);
            final var BillingDays = getValue(values[21]);

            // Rows whose debtor number is "0" are skipped entirely and add to no invoice or sum.
            if (WAG_Abr_DebitorNr.equals("0")) {
                continue;
            }
            var invoice = resellerInvoices.get(WAG_Abr_DebitorNr);
            if (invoice == null) {
                invoice = new Invoice();
            }
            resellerInvoices.put(WAG_Abr_DebitorNr, invoice);

            final var ArtikelGES = ArtikelNrNAV.startsWith("CH");


            // These header fields are reset on every row of the debtor, so the values from its
            // last row remain. The number is current year, debtor number and current month joined
            // by dashes, e.g. debtor 4711 gives "yyyy-4711-MM" filled with the current year and
            // month.
            invoice.setDate(new Date());
            invoice.setNumber((new SimpleDateFormat("yyyy").format(invoice.getDate())) + "-" + WAG_Abr_DebitorNr + "-" + new SimpleDateFormat("MM").format(invoice.getDate()));
            invoice.setPaymentMethod("SEPA Überweisung");
            invoice.setPaymentInfo("Bitte überweisen Sie den Rechnungsbetrag bis 15 Tage nach Rechnungsstellung unter Angabe der Rechnungsnummer " + invoice.getNumber() +
                    "\nauf unser Bankkonto IBAN DE00 0000 0000 0000 0000 00");

            // The receiver carries only the debtor name and, in name2, the debtor number, which
            // later also names the PDF file.
            var reseller = new Address();
            reseller.setName1(WAG_Abr_DebitorName);
            reseller.setName2(WAG_Abr_DebitorNr);
            invoice.setReceiver(reseller);


            var item = new Item();
            // Anzahl must be integer text; null or a decimal like "1.5" makes Integer.valueOf
            // throw and stops the run.
            item.setNPurchases(
                    Integer.valueOf(Anzahl)
            );

            // A leading "CH" is stripped from the article number, so "CH7000037" and "7000037"
            // fall into the same case of the switch below.
            if (ArtikelNrNAV.startsWith("CH")) {
                item.setArticleNo(ArtikelNrNAV.substring(2));
            } else {
                item.setArticleNo(ArtikelNrNAV);
            }

            // A fixed product prefix is removed wherever it occurs, then a leading "CH " and the
            // last four characters. For example, "CH Pro Plan 1234" becomes "Pro Plan". Text
            // shorter than four characters at that point makes substring throw.
            String shortText = Artikelbezeichnung;
            shortText = shortText.replaceAll("TERRA CLOUD ", "");
            if (shortText.startsWith("CH ")) {
                shortText = shortText.substring("CH ".length());
            }
            shortText = shortText.substring(0, shortText.length() - 4); // Drop the trailing four characters
            item.setShortText(shortText.trim());

            // Only monthly billing rows are accepted; any other payment type aborts with the type
            // as the message.
            if (!("HEK_monthly".equalsIgnoreCase(Zahlungstyp))) {
                throw new IllegalArgumentException(Zahlungstyp);
            }
            item.setDaysValid(43);

            // The currency column is mapped to an ISO code; any other value aborts, so a new
            // currency needs its own branch here.
            if ("€".equals(CurrencyName)) {
                item.setCurrencyCode("EUR");
            } else if ("CHF".equals(CurrencyName)) {
                item.setCurrencyCode("CHF");
            } else {
                throw new IllegalArgumentException(CurrencyName);
            }

            // Einzelpreis must be plain decimal text with a dot, such as "5.90"; a comma decimal
            // makes the BigDecimal constructor throw.
            item.setPrice(new BigDecimal(Einzelpreis));

            // Each known article sets users and storage and checks the unit price with compareTo,
            // so "5.9" and "5.90" count as equal. A mismatch is only reported on stderr and the
            // row is still billed. 7000038 has no price check, and unknown articles abort.
            switch (item.getArticleNo()) {
                case "7000036" -> {
                    item.setnUsers(0);
                    item.setStorageGB(1024);
                    if (item.getPrice().compareTo(new BigDecimal("19.00")) != 0) {
                        System.err.println(WAG_Abr_DebitorNr + ": Price mismatch: " + item + " for " + item.getPrice() + " " + item.getCurrencyCode());
                    }
                }
                case "7000037" -> {
                    item.setnUsers(1);
                    item.setStorageGB(0);
                    if (item.getPrice().compareTo(new BigDecimal("5.90")) != 0) {
                        System.err.println(WAG_Abr_DebitorNr + ": Price mismatch: " + item + " for " + item.getPrice() + " " + item.getCurrencyCode());
                    }
                }

                case "7000056" -> {
                    item.setnUsers(5);
                    item.setStorageGB(1024);
                    if (item.getPrice().compareTo(new BigDecimal("25.00")) != 0) {
                        System.err.println(WAG_Abr_DebitorNr + ": Price mismatch: " + item + " for " + item.getPrice() + " " + item.getCurrencyCode());
                    }
                }

                case "7000038" -> {
                    item.setnUsers(999999999);
                    item.setStorageGB(1024);
                }
                case "7000039" -> {
                    item.setnUsers(2);
                    item.setStorageGB(1024);
                    if (item.getPrice().compareTo(new BigDecimal("9.90")) != 0) {
                        System.err.println(WAG_Abr_DebitorNr + ": Price mismatch: " + item + " for " + item.getPrice() + " " + item.getCurrencyCode());
                    }
                }
                default -> {
                    throw new IllegalStateException("Unexpected value: " + item.getArticleNo());
                }

            }

            invoice.getItems().add(item);

            // Totals are recomputed after every added item and rounded half-up to cents, and the
            // tax is 19 percent of that total. For example, a first item of 25.00 gives a total of
            // 25.00 and a tax of 4.75.
            invoice.setTotalAmount(invoice.calculateTotalAmount().setScale(2, RoundingMode.HALF_UP));
            invoice.setTaxAmount(invoice.getTotalAmount().multiply(new BigDecimal("0.19")).setScale(2, RoundingMode.HALF_UP));

            // Revenue sums only EUR items, as unit price times count; e.g. 3 at 5.90 adds 17.70.
            // CHF rows are left out.
            if (item.getCurrencyCode().equals("EUR")) {
                monthlyRevenue = monthlyRevenue.add(
                        item.getPrice().multiply(new BigDecimal(item.getNPurchases()))
                );
            }

            if (item.getPrice().compareTo(BigDecimal.ZERO) != 0) {
            }
        }
        int nonZero = 0;
        // Invoices whose recalculated total is zero get no printout, no PDF and no fee.
        for (var invoice : resellerInvoices.values()) {
            if (invoice.calculateTotalAmount().compareTo(BigDecimal.ZERO) != 0) {
                System.out.println(invoice.getTotalAmount() + " EUR " + invoice);
                nonZero++;
                // If PDF generation throws DocumentException, the trace is printed and the empty
                // array is still written, giving an empty file.
                byte[] pdfData = new byte[0];
                try {
                    pdfData = new InvoicePDFGenerator(invoice).generatePDF();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }

                // The file name uses the debtor number from name2. The invoices directory must
                // already exist or newOutputStream throws, and an existing file of the same name
                // is overwritten.
                OutputStream fOut = Files.newOutputStream(Paths.get("invoices/" + invoice.getReceiver().getName2() + " Rechnung" + ".pdf"));
                fOut.write(pdfData);
                fOut.close();



                // The fee per written invoice is 1.4 percent of its stored total plus a flat 0.25;
                // e.g. a total of 100.00 adds 1.40 + 0.25 = 1.65.
                monthlyFees = monthlyFees.add(invoice.getTotalAmount().multiply(new BigDecimal("0.014")));
                monthlyFees = monthlyFees.add(new BigDecimal("0.25"));
            }
        }

        System.out.println();

        System.out.println("Total monthly revenue: " + monthlyRevenue + " EUR in " + nonZero + " non-zero invoices. " + monthlyFees + " EUR fees.");
    }
}
