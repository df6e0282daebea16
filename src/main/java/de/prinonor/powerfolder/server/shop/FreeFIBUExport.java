/*
 * Books one euro invoice into the accounting system by rendering it as an EDI file and emailing it
 * as an attachment. send chooses a revenue account from the receiver's country and a counter
 * account from the payment method, derives the tax rate from the invoice totals, builds a booking
 * text and fills a Velocity template. The rendered text goes to a temporary file that is attached
 * and then always deleted. Invoices paid by invoice, by an unrecognized method, or arriving while
 * ENABLED is false are skipped and return false.
 */
package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.activation.DataSource;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

public class FreeFIBUExport extends PFComponent {

    private static final String FREE_FIBU_API_EMAIL = "bookkeeping-import@ledger.example";

    /**
     * Obtained once from the controller in the constructor and used for every send.
     */
    private EmailUtil emailUtil;

    /**
     * Public and mutable, so export can be switched off globally; checked only after the invoice
     * has been validated.
     */
    public static boolean ENABLED = true;

    public FreeFIBUExport(Controller controller) {
        super(controller);
        emailUtil = EmailUtil.getInstance(getController());
    }

    private static DateFormat EDI_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Upper-case codes compared against the trimmed, upper-cased receiver country.
     */
    private static Set<String> EU_COUNTRIES = new HashSet<String>();

    static {
        String[] eu = { "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES",
            "FI", "FR", "GB", "GR", "HU", "IE", "IT", "LT", "LU", "LV", "MT",
            "NL", "PL", "PT", "RO", "SE", "SI", "SK" };
        EU_COUNTRIES.addAll(Arrays.asList(eu));
    }

    /**
     * Sends the invoice to freefibu API.
     * 
     * @param invoice
     * @return true if sending was performed.
     */
    public boolean send(Invoice invoice) {
        // Validation comes before the ENABLED check, so null or non-euro invoices are rejected
        // even when export is off.
        Reject.ifNull(invoice, "Invoice");
        Reject.ifFalse(invoice.getCurrencyCode().equals("EUR"),
            "cannot handle non-Euro invoices");

        if (!ENABLED) {
            return false;
        }

        Path f = null;
        Writer w = null;
        try {
            VelocityContext context = new VelocityContext();

            // Decide income konto account
            Konto erloesKonto;
            // Example: "de " becomes "DE" and books to ERLOESE (4400), "FR" to LIEFERUNG_EU
            // (4125), and any non-listed country such as "US" to LIEFERUNG_DRITTLAND (4120).
            String cc = invoice.getReceiver().getCountryCode().trim()
                .toUpperCase();
            if ("DE".equals(cc)) {
                erloesKonto = Konto.ERLOESE;
            } else if (EU_COUNTRIES.contains(cc)) {
                erloesKonto = Konto.LIEFERUNG_EU;
            } else {
                erloesKonto = Konto.LIEFERUNG_DRITTLAND;
            }

            Konto konto;
            // Method and info are joined and lower-cased so a keyword in either field matches,
            // e.g. "PayPal:txn" selects PAYPAL_SALES.
            String pi = invoice.getPaymentMethod() + ":"
                + invoice.getPaymentInfo();
            pi = pi.toLowerCase();
            if (pi.contains("paypal")) {
                konto = Konto.PAYPAL_SALES;
            } else if (pi.contains("2checkout")) {
                konto = Konto.TWO_CHECKOUT;
            } else if (pi.contains("moneybookers") || pi.contains("skrill")) {
                konto = Konto.MONEYBOOKERS;
            } else if (pi.contains("invoice")) {
                // Invoice and avangate payments are skipped silently; only unknown methods are
                // logged.
                return false;
            } else if (pi.contains("avangate")) {
                return false;
            } else {
                logSevere("Unknown payment method: " + pi + " on " + invoice);
                return false;
            }

            CurrencyAmount a = new CurrencyAmount(invoice.getTotalAmount(),
                invoice.getCurrencyCode());
            BigDecimal betragEUR = a.getAmount();
            String buchungsart = "SOLL";
            // Stays zero when the invoice has no tax amount or a zero one.
            BigDecimal steursatz = BigDecimal.ZERO;
            BigDecimal steuer = invoice.getTaxAmount();
            if (steuer != null && steuer.compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal netTotal = invoice.getTotalAmount().subtract(
                    invoice.getTaxAmount());
                // (netTotal / 100) = (invoice.taxAmount / steursatz)
                // netTotal * steursatz = invoice.taxAmount * 100
                // steursatz = (invoice.taxAmount * 100) / netTotal
                steursatz = invoice.getTaxAmount()
                    .multiply(new BigDecimal("100"))
                    .divide(netTotal, RoundingMode.HALF_UP);
            }

            // A taxed EU sale is booked as domestic revenue instead of an EU delivery.
            if (steursatz.compareTo(BigDecimal.ZERO) != 0) {
                if (erloesKonto == Konto.LIEFERUNG_EU) {
                    // No Lieferung EU on Tax.
                    erloesKonto = Konto.ERLOESE;
                }
            }

            Date date = invoice.getDate();
            String no = invoice.getNumber();
            // Example: "R-1042" becomes "1042", giving a text such as "1042 Name DE".
            if (no.startsWith("R-")) {
                no = no.substring(2);
            }
            String text = no + " " + invoice.getReceiver().getName1() + " "
                + invoice.getReceiver().getCountryCode().toUpperCase();
            if (!invoice.getCurrencyCode().equals("EUR")) {
                BigDecimal kurs = a.getAmount().multiply(new BigDecimal("10000"))
                    .divide(betragEUR, RoundingMode.HALF_UP)
                    .divide(new BigDecimal("10000"));
                text += " (";
                text += a.getAmount().setScale(2, RoundingMode.HALF_UP)
                    .toString();
                text += " ";
                text += a.getCurrenceCode();
                text += " Kurs ";
                text += kurs.setScale(4, RoundingMode.HALF_UP).toString();
                text += ")";
            }

            // Line breaks from the receiver name are removed so the text stays one line in the
            // subject, the template and the file name.
            text = text.replace("\n", "");
            text = text.replace("\r", "");

            // The account keys are put as plain numbers; the template receives the date as
            // yyyy-MM-dd and the amount at two decimals.
            context.put("kontoSchluessel", konto.getKontoSchluessel());
            context.put("gegenkontoSchluessel",
                erloesKonto.getKontoSchluessel());
            context.put("betragEUR",
                betragEUR.setScale(2, RoundingMode.HALF_UP).toString());
            context.put("buchungsart", buchungsart);
            context.put("steuersatz", steursatz.setScale(0, RoundingMode.HALF_UP).toString());

            context.put("datum", EDI_FORMAT.format(date));

            context.put("text", text);

            String emailText = EmailTemplate.FREEFIBU_EDI.render(getController(),
                context);
            // Example subject: "1042 Name DE / ERLOESE an PAYPAL_SALES".
            String subject = text + " / " + erloesKonto.name() + " an "
                + konto.name();

            // The file is created only to serve as the attachment and is deleted in finally once
            // sending has finished.
            f = Files.createTempFile("FreeFIBU_Export", ".ffxml");
            w = Files.newBufferedWriter(f, Charset.forName("UTF-8"));
            w.write(emailText);
            // Content must be on disk before it is attached
            w.flush();
            // Spaces become underscores before invalid characters are removed, e.g. "1042 Name DE"
            // gives "1042_Name_DE.ffxml".
            String fn = PathUtils.removeInvalidFilenameChars(text.replace(" ",
                "_"))
                + ".ffxml";
            DataSource ds = EmailUtil.createFileDataSource(f, fn);
            MimeMessage email = emailUtil.createMimeMessage(
                FREE_FIBU_API_EMAIL, subject, subject, ds);
            // The result of sending is what the caller receives; any exception above is logged and
            // turned into false.
            return emailUtil.sendMessage(email);
        } catch (Exception e) {
            logSevere("Unable to send transaction: " + e, e);
            return false;
        } finally {
            // The writer is closed before deletion, and a failure to close is ignored so that
            // deletion is still attempted.
            if (w != null) {
                try {
                    w.close();
                } catch (IOException e) {
                }
            }
            if (f != null) {
                try {
                    Files.delete(f);
                } catch (IOException ioe) {
                    logWarning(ioe.getMessage());
                }
            }
        }
    }

    /**
     * Maps each booking account to its numeric key, which is the value placed into the template.
     */
    private static enum Konto {
        PAYPAL_SALES(1801),
        PAYPAL_PURCHASE(1804),
        TWO_CHECKOUT(1800),
        MONEYBOOKERS(1802),

        ERLOESE(4400),
        LIEFERUNG_DRITTLAND(4120),
        LIEFERUNG_EU(4125),

        KONTOFUEHRUNGSGEBUEHREN(6855);

        private int kontoSchluessel;

        private Konto(int kontoSchluessel) {
            this.kontoSchluessel = kontoSchluessel;
        }

        public int getKontoSchluessel() {
            return kontoSchluessel;
        }

        /**
         * Prints the numeric key, so an enum instance rendered directly shows its account number
         * rather than its name.
         */
        @Override
        public String toString() {
            return String.valueOf(kontoSchluessel);
        }
    }
}
