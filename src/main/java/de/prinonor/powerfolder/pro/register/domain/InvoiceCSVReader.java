/*
 * Reads a comma-separated accounting export and groups its rows into one Invoice per customer
 * number, each row becoming one Item whose article number decides the user count and storage.
 * Invoice-level fields such as date, number, payment text and receiver are set again on every row
 * of a customer, and the rounded total and 19% tax are recomputed after each item. Once the file
 * is read, each invoice with a non-zero total is rendered to a PDF and adds to the fee sum. The
 * summed EUR revenue, invoice count and fees are then printed.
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
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Reads an accounting CSV export and writes one PDF invoice per customer.
 */
public class InvoiceCSVReader {

    /**
     * Normalizes one cell: null, blank or the literal "NULL" in any letter case becomes null, and
     * anything else is trimmed, so " 7000036 " becomes "7000036".
     */
    private static String getValue(String input) {
        if (input == null) {
            return null;
        }
        if ("NULL".equalsIgnoreCase(input) || input.isBlank()) {
            return null;
        }
        return input.trim();
    }

    public static void main(String... whatever) throws IOException {
        // The reader splits on commas, honours double-quoted cells and skips the first line of the
        // file, read as UTF-8 from the working directory.
        CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream("Drive-Datenexport_Accounting.csv"), StandardCharsets.UTF_8), ',', '"', 1);
        Set<String> products = new HashSet<>();
        String[] line;
        // TreeMap keeps customer numbers in string order, so "10" is processed before "9" in the
        // final loop.
        Map<String, Invoice> invoiceItemsPerCustomer = new TreeMap<>();
        BigDecimal monthlyRevenue = BigDecimal.ZERO;
        BigDecimal totalFees = BigDecimal.ZERO;
        while ((line = reader.readNext()) != null) {
            String customerType = getValue(line[0]);
            String customerNumber = getValue(line[1]);
            String customerName = getValue(line[2]);
            String downgradePlans = getValue(line[3]);
            String upgradePlans = getValue(line[4]);
            String comment = getValue(line[5]);
            String currentRenewalDate = getValue(line[6]);
            String renewalDate = getValue(line[7]);
            String serviceStart = getValue(line[8]);
            String serviceEnd = getValue(line[9]);
            String orderDate = getValue(line[10]);
            String articleId = getValue(line[11]);
            String articleName = getValue(line[12]);
            products.add(articleName);
            String planId = getValue(line[13]);
            String purchases = getValue(line[14]);
            String currency = getValue(line[15]);
            String price = getValue(line[16]);
            String price30365 = getValue(line[17]);
            String price30 = getValue(line[18]);
            String price90 = getValue(line[19]);
            String price456 = getValue(line[20]);
            String inputEuro = getValue(line[21]);

            // Rows for customer "0" are dropped before any invoice is created for them.
            if (customerNumber.equals("0")) {
                continue;
            }

            Invoice invoice = invoiceItemsPerCustomer.get(customerNumber);
            if (invoice == null) {
                invoice = new Invoice();
            }
            invoiceItemsPerCustomer.put(customerNumber, invoice);
            // Switch to customer-based Invoice instances
            boolean quirk = articleId.startsWith("CH");
            // --------------------------------------------------------

            // Data that will be shared by all invoices
            final Date invoiceDate = new Date();
            invoice.setDate(invoiceDate);
            // For customer 4711 the number reads year-4711-month, taken from the invoice date just
            // set.
            invoice.setNumber(new SimpleDateFormat("yyyy").format(invoice.getDate()) + "-" + customerNumber + "-" + new SimpleDateFormat("MM").format(invoice.getDate()));
            invoice.setPaymentMethod("SEPA Überweisung");
            // Must follow setNumber, because the payment text embeds the invoice number.
            invoice.setPaymentInfo("Bitte überweisen Sie den Rechnungsbetrag bis 15 Tage nach Rechnungsstellung unter Angabe der Rechnungsnummer " + invoice.getNumber() + "\n" +
                    "auf unser Bankkonto IBAN DE00 0000 0000 0000 0000 00");

            // This invoice receiver
            Address receiver = new Address();
            receiver.setName1(customerName);
            // Name2 holds the customer number, which later becomes the PDF file name.
            receiver.setName2(customerNumber);
            invoice.setReceiver(receiver);
            // --------------------------------------------------------

            // Add all items
            {
                // This particular item
                Item item = new Item();

                item.setNPurchases(Integer.valueOf(purchases));
                if (articleId.startsWith("CH")) {
                    // Removing the "CH" prefix lets both prefixed and plain article numbers reach
                    // the same switch cases, for example "CH7000036" becomes "7000036".
                    articleId = articleId.substring(2);
                }
                item.setArticleNo(articleId);

                String s = articleName.replaceAll("TERRA CLOUD ", "");
                if (s.startsWith("CH ")) {
                    s = s.substring(3);
                }
                // Drops the last four characters and trims, so "ABCDEFGH" becomes "ABCD"; a text
                // shorter than four characters throws StringIndexOutOfBoundsException.
                item.setShortText(s.substring(0, s.length() - 4).trim()); // So that only USER/TB remains.

                // Any plan other than "HEK_monthly" (case ignored) throws, and since nothing
                // catches it, the whole run stops with no PDFs written.
                if (!"HEK_monthly".equalsIgnoreCase(planId)) {
                    throw new IllegalArgumentException(planId);
                }
                item.setDaysValid(43);

                // Only "€" and "CHF" are accepted; any other symbol, or null from an empty cell,
                // stops the run.
                if ("€".equals(currency)) {
                    item.setCurrencyCode("EUR");
                } else if ("CHF".equals(currency)) {
                    item.setCurrencyCode("CHF");
                } else {
                    throw new IllegalArgumentException(currency);
                }
                item.setPrice(new BigDecimal(price));

                // Each known article fixes users and storage (1 * 1024 = 1024 GB). compareTo
                // ignores scale, so "19.0" matches "19.00". A mismatch is only printed and the
                // item is still added, and article 7000038 has no price check. Unknown articles
                // end the run.
                switch (item.getArticleNo()) {
                    case "7000036":
                        // USER/1TB/month
                        item.setnUsers(0);
                        item.setStorageGB(1 * 1024);
                        if (item.getPrice().compareTo(new BigDecimal("19.00")) != 0) {
                            System.err.println(customerNumber+": Price mismatch: "+item+" for "+item.getPrice()+" "+item.getCurrencyCode());
                        }
                        break;
                    case "7000037":
                        // USER/solo/month
                        item.setnUsers(1);
                        item.setStorageGB(0);
                        if (item.getPrice().compareTo(new BigDecimal("5.90")) != 0) {
                            System.err.println(customerNumber+": Price mismatch: "+item+" for "+item.getPrice()+" "+item.getCurrencyCode());
                        }
                        break;
                    case "7000038":
                        // USER/Unlimited/month
                        item.setnUsers(999999999);
                        item.setStorageGB(1 * 1024);
                        break;
                    case "7000039":
                        // USER/TB/month
                        item.setnUsers(2);
                        item.setStorageGB(1 * 1024);
                        if (item.getPrice().compareTo(new BigDecimal("9.90")) != 0) {
                            System.err.println(customerNumber+": Price mismatch: "+item+" for "+item.getPrice()+" "+item.getCurrencyCode());
                        }
                        break;
                    case "7000056":
                        // USER/TB/month
                        item.setnUsers(5);
                        item.setStorageGB(1 * 1024);
                        if (item.getPrice().compareTo(new BigDecimal("25.00")) != 0) {
                            System.err.println(customerNumber+": Price mismatch: "+item+" for "+item.getPrice()+" "+item.getCurrencyCode());
                        }
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + item.getArticleNo());
                }

                invoice.getItems().add(item);
                // Totals are recomputed after every item, so they always reflect all items added
                // so far. The tax of the previous item is dropped first, else it would count into
                // the new total.
                invoice.setTaxAmount(null);
                // Total is rounded HALF_UP to cents, and tax is 19% of it, so a total of 25.00
                // gives a tax of 4.75.
                invoice.setTotalAmount(invoice.calculateTotalAmount().setScale(2, RoundingMode.HALF_UP));
                invoice.setTaxAmount(invoice.getTotalAmount()
                        .multiply(new BigDecimal("0.19"))
                        .setScale(2, RoundingMode.HALF_UP));

                if (item.getCurrencyCode().equals("EUR")) {
                    // Only EUR items count, as price times purchases, so 9.90 times 3 adds 29.70;
                    // CHF amounts never enter this sum.
                    monthlyRevenue = monthlyRevenue.add(item.getPrice().multiply(new BigDecimal(item.getNPurchases())));
                }

                if (item.getPrice().compareTo(BigDecimal.ZERO) != 0) {
                }
            }

        }

        int nAccountings = 0;
        for (Invoice invoice : invoiceItemsPerCustomer.values()) {
            // The zero test uses a fresh calculateTotalAmount, while the printed figure is the
            // stored, rounded total.
            if (invoice.calculateTotalAmount().compareTo(BigDecimal.ZERO) != 0) {
                System.out.println(invoice.getTotalAmount()+" EUR " + invoice);
                nAccountings++;
                // When generation throws DocumentException, the stack trace is printed and this
                // empty array is still written, giving a zero-byte file.
                byte[] pdf = new byte[0];
                try {
                    pdf = new InvoicePDFGenerator(invoice).generatePDF();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }

                // Writes "invoices/<customer number> Rechnung.pdf" relative to the working
                // directory; if that folder is missing, the IOException ends the run.
                OutputStream out = Files.newOutputStream(Paths.get("invoices/"+invoice.getReceiver().getName2()+" Rechnung.pdf"));
                out.write(pdf);
                out.close();
                // Fee per invoice is 1.4% of the total plus a fixed 0.25, so a total of 100.00
                // adds 1.40 + 0.25 = 1.65.
                totalFees = totalFees.add(invoice.getTotalAmount().multiply(new BigDecimal("0.014")));
                totalFees = totalFees.add(new BigDecimal("0.25"));
            }
        }
        System.out.println();
        // Revenue covers all EUR items read, while the count and fees cover only invoices that
        // produced a PDF.
        System.out.println("Total monthly revenue: " + monthlyRevenue + " EUR in " + nAccountings + " non-zero invoices. "+totalFees+" EUR fees.");
    }

}
