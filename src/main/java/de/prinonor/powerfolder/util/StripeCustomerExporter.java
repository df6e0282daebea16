/*
 * Command-line export that pages through Stripe customers and writes the first 40 to
 * customers_with_revenue.csv. The API key comes from the first argument when one is given, and the
 * stripe.api.base system property can redirect the calls. Each row holds contact data, a
 * spreadsheet HYPERLINK formula to the customer's dashboard page, the sum of succeeded payment
 * intents and the total of the invoice Stripe lists first, both converted from cents. A Stripe or
 * file error is printed to standard error and ends the export, and the writer is closed in
 * finally.
 */
package de.prinonor.powerfolder.util;

import au.com.bytecode.opencsv.CSVWriter;

import com.stripe.Stripe;
import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.PaymentIntent;
import com.stripe.param.CustomerListParams;
import com.stripe.param.InvoiceListParams;
import com.stripe.param.PaymentIntentListParams;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class StripeCustomerExporter {

    public static void main(String[] args) {

        if (args.length > 0 && args[0] != null && !args[0].isEmpty()) {
            Stripe.apiKey = args[0];
        } else {
            Stripe.apiKey = "YOUR_STRIPE_API_KEY";
        }
        // -Dstripe.api.base points the export at another Stripe API host.
        if (System.getProperty("stripe.api.base") != null) {
            Stripe.overrideApiBase(System.getProperty("stripe.api.base"));
        }

        // Caps the export: both the customer loop and the page loop stop once this many rows are
        // written.
        int maxCustomers = 40;
        String fileName = "customers_with_revenue.csv";

        CSVWriter csvWriter = null;

        try {
            csvWriter = new CSVWriter(new FileWriter(fileName));

                    // Kopfzeile der CSV
                    String[] header = {
                            "Status",
                    "Name",
                    "Link zum Kunden in Stripe",
                    "Telefonnummer",
                    "Email",
                    "PLZ",
                    "Stadt",
                    "Total Revenue (EUR)",
                    "Last Transaction (EUR)",
                    "Notizen"
            };
            csvWriter.writeNext(header);

            String startingAfter = null;
            int customerCount = 0;

            // Cursor pagination: each request asks for up to 100 customers after the last ID of
            // the previous page. With a cap of 40, a first page of at least 40 customers is
            // enough. The loop also ends on an empty page.
            while (true) {
                CustomerListParams params = CustomerListParams.builder()
                        .setLimit(100L)
                        .setStartingAfter(startingAfter)
                        .build();

                List<Customer> customers = Customer.list(params).getData();

                for (Customer customer : customers) {
                    if (customerCount >= maxCustomers) {
                        break;
                    }

                    // Name and email go through neutralizeFormula, so a leading formula character
                    // is shown as text.
                    String customerName = (customer.getName() != null) ? neutralizeFormula(customer.getName()) : "N/A";
                    // Written as a formula so spreadsheets show a clickable "Stripe Link" label.
                    String stripeLink = "=HYPERLINK(\"https://dashboard.stripe.com/customers/" + customer.getId() + "\", \"Stripe Link\")";
                    // Double quotes in the number are doubled because it sits inside formula
                    // string literals; e.g. +49 123 becomes =HYPERLINK("tel:+49 123", "+49 123").
                    String phoneNumber = (customer.getPhone() != null) ? "=HYPERLINK(\"tel:" + customer.getPhone().replace("\"", "\"\"") + "\", \"" + customer.getPhone().replace("\"", "\"\"") + "\")" : "N/A";
                    String email = (customer.getEmail() != null) ? neutralizeFormula(customer.getEmail()) : "N/A";
                    String postalCode = (customer.getAddress() != null && customer.getAddress().getPostalCode() != null)
                            ? customer.getAddress().getPostalCode() : "N/A";
                    String city = (customer.getAddress() != null && customer.getAddress().getCity() != null)
                            ? customer.getAddress().getCity() : "N/A";

                    // Gesamtumsatz abrufen
                    long totalRevenue = calculateTotalRevenue(customer.getId());

                    // Letzten Umsatz abrufen
                    String lastTransactionAmount = getLastTransaction(customer.getId());

                    // Status and notes are left empty. Amounts are in cents, so 12345 becomes
                    // "123.45"; Locale.US keeps the decimal point whatever the JVM locale is.
                    String[] data = {
                            "",
                            customerName,
                            stripeLink,
                            phoneNumber,
                            email,
                            postalCode,
                            city,
                            String.format(Locale.US, "%.2f", totalRevenue / 100.0),
                            lastTransactionAmount.equals("N/A") ? "0.00" : String.format(Locale.US, "%.2f", Double.parseDouble(lastTransactionAmount) / 100.0),
                            ""
                    };
                    csvWriter.writeNext(data);
                    customerCount++;
                }

                if (customers.isEmpty() || customerCount >= maxCustomers) {
                    break;
                }

                // The last customer's ID is the cursor for the next page.
                startingAfter = customers.get(customers.size() - 1).getId();
            }

            System.out.println("Kundendaten erfolgreich in " + fileName + " exportiert.");

        } catch (StripeException e) {
            System.err.println("Fehler beim Abrufen der Kundenliste: " + e.getMessage());
        } catch (IOException e) {
            System.err.println("Fehler beim Schreiben der CSV-Datei: " + e.getMessage());
        } finally {
            if (csvWriter != null) {
                try {
                    csvWriter.close();
                } catch (IOException e) {
                    System.err.println("Fehler beim Schließen des CSV-Writers: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Sums amountReceived, in cents, over the customer's succeeded payment intents, reading only
     * the first list page of up to 100. If the list call fails, it prints the error and returns 0.
     */
    private static long calculateTotalRevenue(String customerId) {
        long totalRevenue = 0L;
        try {
            PaymentIntentListParams params = PaymentIntentListParams.builder()
                    .setCustomer(customerId)
                    .setLimit(100L)
                    .build();
            for (PaymentIntent paymentIntent : PaymentIntent.list(params).getData()) {
                if (paymentIntent.getAmountReceived() != null && "succeeded".equals(paymentIntent.getStatus())) {
                    totalRevenue += paymentIntent.getAmountReceived();
                }
            }
        } catch (StripeException e) {
            System.err.println("Fehler beim Abrufen des Gesamtumsatzes für Kunde " + customerId + ": " + e.getMessage());
        }
        return totalRevenue;
    }

    /**
     * Returns the total, in cents, of the single invoice on the first list page (limit 1), as a
     * string. It returns "N/A" when the customer has no invoice or the call fails, and main writes
     * that as 0.00.
     */
    private static String getLastTransaction(String customerId) {
        try {
            InvoiceListParams invoiceParams = InvoiceListParams.builder()
                    .setCustomer(customerId)
                    .setLimit(1L)
                    .build();
            List<Invoice> invoices = Invoice.list(invoiceParams).getData();
            return invoices.isEmpty() ? "N/A" : String.valueOf(invoices.get(0).getTotal());
        } catch (StripeException e) {
            System.err.println("Fehler beim Abrufen des letzten Umsatzes für Kunde " + customerId + ": " + e.getMessage());
            return "N/A";
        }
    }

    /**
     * Prefixes a single quote when the value starts with =, +, -, @, tab or carriage return, so a
     * spreadsheet shows it as text, not a formula; e.g. "=SUM(A1)" becomes "'=SUM(A1)". Empty
     * strings pass unchanged.
     */
    private static String neutralizeFormula(String value) {
        if (!value.isEmpty() && "=+-@\t\r".indexOf(value.charAt(0)) >= 0) {
            return "'" + value;
        }
        return value;
    }
}
