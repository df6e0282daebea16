/*
 * Imports reseller rows from a fixed CSV file into Stripe as customers, creating only those not
 * already present. Each row is cleaned by blankToNull and filtered for repeated OIDs, repeated
 * e-mails and two excluded domains. It is then looked up by e-mail or, when there is none, by OID
 * as DebitorNr. Customers that are not found are built by buildCustomerParams and created through
 * the BillingProvider. Processing stops after MAX_IMPORT_COUNT counted rows. Progress dots go to
 * standard output for new customers and to standard error for existing or skipped ones.
 */
package de.prinonor.powerfolder.server.billing;

import au.com.bytecode.opencsv.CSVReader;

import com.stripe.model.Customer;

import de.prinonor.powerfolder.server.commerce.BillingProvider;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ResellerImport {

    private static final String IMPORT_FILE = "C:\\Users\\user\\Documents\\Migration\\Reseller Import.csv";
    
    private static final boolean IMPORT_ENABLED = true;
    private static final int MAX_IMPORT_COUNT = 5000;
    
    /**
     * Normalises a CSV cell: null, blank, "NULL" or "-" (in any case) become null, and other
     * values are trimmed, e.g. " 8001 " gives "8001".
     */
    private static String blankToNull(String value) {
        if (value == null) {
            return null;
        }
        if ("NULL".equalsIgnoreCase(value) || "-".equalsIgnoreCase(value) || value.isBlank()) {
            return null; 
        }
        return value.trim();
    }
    
    public static void importResellers(String... args) throws IOException {
        // The last constructor argument skips the first line of the file, the header row. Cells
        // are comma separated, may be double quoted and are decoded as UTF-8.
        CSVReader csvReader = new CSVReader(new InputStreamReader(new FileInputStream(IMPORT_FILE), StandardCharsets.UTF_8), ',', '"', 1);
        
        String stripeApiKey = args[0];

        BillingProvider billingProvider = new CustomerClient(stripeApiKey, null); 

        String[] line;
        int count = 0;
        int created = 0;
        Collection<String> oidsProcessed = new HashSet<>();
        Collection<String> emailsProcessed = new HashSet<>();
        while ((line = csvReader.readNext()) != null) {
            // Index 11 is read below, so rows with 11 or fewer cells are dropped without a
            // message.
            if (line.length <= 11) {
                continue;
            }
            
            String oid = blankToNull(line[1]);
            String kunde = blankToNull(line[2]);
            String vertvkgf = blankToNull(line[3]);
            String str = blankToNull(line[4]);
            String plz = blankToNull(line[5]);
            String ort = blankToNull(line[6]);
            String email = blankToNull(line[7]);
            String tel = blankToNull(line[8]);
            String landtxt = blankToNull(line[9]);
            String ansprech = blankToNull(line[10]);
            String lang = blankToNull(line[11]);

            
            // A row needs at least a customer name or an OID to be imported.
            if (kunde == null && oid == null) {
                continue;    
            }
            // The OID is recorded before any further check, so a repeated OID is skipped even if
            // its first row was skipped later. Null OIDs all share one key, so only the first row
            // without an OID gets past this point.
            if (oidsProcessed.contains(oid)) {
                continue;
            }
            oidsProcessed.add(oid);

            // E-mail duplicates are checked on the trimmed value before lowercasing, so addresses
            // that differ only in case pass as distinct. Rows with the two excluded domains are
            // skipped after their address has been recorded.
            if (StringUtils.isNotBlank(email)) {
                if (emailsProcessed.contains(email)) {
                    System.err.print(".");
                    continue;
                }
                emailsProcessed.add(email);
                if (email.endsWith("@cloud-partner.example") || email.endsWith("@vendor.example")) {
                    System.err.print(".");
                    continue;
                }
            }

            Customer customer = null;
            // Lookup prefers the lowercased e-mail; rows without an e-mail are matched on the OID
            // as DebitorNr.
            if (StringUtils.isNotBlank(email)) {
                email = email.toLowerCase();
                customer = billingProvider.findCustomerByEmail(email);
            } else {
                customer = billingProvider.findCustomerByDebitorNr(oid);
            }

            // Only customers that were not found are created; existing ones are left unchanged.
            if (customer == null) {
                Map<String, Object> customerParams = 
                        buildCustomerParams(oid, email, tel, kunde, str, plz, ort, landtxt, ansprech);
                billingProvider.createCustomer(customerParams, null);
                created++;
            }
            
            // count includes both created and existing customers. The limit check runs before the
            // progress dot, so the row that reaches the limit prints none.
            count++;
            if (count >= MAX_IMPORT_COUNT) {
                break;
            }
            if (customer == null) {
                System.out.print(".");
            } else {
                System.err.print(".");
            }
            // Every 100 counted rows, a newline and the running count go to standard output.
            if (count % 100 == 0) {
                System.out.println(".");
                System.out.println(count);
            }
        }
        
        System.err.println();
        System.out.println();
        System.out.println("Gesamt: " + count + " Reseller - " + created + " neu erstellt.");
    }
    
    /**
     * Builds the Stripe customer-create parameters: metadata, e-mail, phone, name, an address with
     * a derived country, and a German locale for DE, AT and CH.
     */
    private static  Map<String, Object> buildCustomerParams(String oid, String email, String tel, String kunde, String str, String plz,
            String ort, String landtxt, String ansprech) {

        Map<String, Object> params = new HashMap<>();

        // ---------------------------------------------------------
        // 1. METADATA
        // ---------------------------------------------------------
        Map<String, String> metadata = new HashMap<>();
        // DebitorNr is always put, even when oid is null.
        metadata.put("DebitorNr", oid);

        if (StringUtils.isNotBlank(ansprech)) {
            metadata.put("Ansprechpartner", ansprech.trim());
        }

        params.put("metadata", metadata);

        // ---------------------------------------------------------
        // 2. EMAIL
        // ---------------------------------------------------------
        if (StringUtils.isNotBlank(email)) {
            params.put("email", email);
        }

        // ---------------------------------------------------------
        // 3. PHONE (normalize invalid free-text)
        // ---------------------------------------------------------
        if (StringUtils.isNotBlank(tel)) {
            // Phone numbers longer than 20 characters have their spaces removed. If the result is
            // still too long it is reported on standard error, but it is stored anyway.
            if (tel.length() > 20) {
                tel = tel.replaceAll(" ", "");
                if (tel.length() > 20) {
                    System.err.println(oid + "-" + tel);
                }
            }
            params.put("phone", tel);
        }

        // ---------------------------------------------------------
        // 4. NAME
        // ---------------------------------------------------------
        params.put("name", kunde);

        // ---------------------------------------------------------
        // 5. ADDRESS (Country Code always uppercase)
        // ---------------------------------------------------------
        Map<String, Object> address = new HashMap<>();
        address.put("line1", str);
        address.put("city", ort);

        // Without an e-mail the TLD is empty: lastIndexOf returns -1, so substring(0) returns the
        // whole empty string, and the postal-code rules decide the country.
        if (email == null) {
            email = "";
        }
        // Country code determination
        String tld = email.substring(email.lastIndexOf(".") + 1).toUpperCase();

        if (tld.length() == 2 && !tld.equals("IT") && !tld.equals("EU") && !tld.equals("EU") && !tld.equals("TV") && !tld.equals("IO")
                && !tld.equals("CO") && !tld.equals("EC") && !tld.equals("WS") && !tld.equals("CC") && !tld.equals("AG") && !tld.equals("UK")) {
            address.put("country", tld);
        } else if (plz != null && plz.length() == 4) {
            address.put("country", "CH");
        } else if (plz != null && plz.length() == 5) {
            address.put("country", "DE");
        } else if (StringUtils.isNotBlank(landtxt)) {
            address.put("country", landtxt.trim().toUpperCase());
        }
        
        String country = (String) address.get("country");

        // PLZ hinzufügen
        address.put("postal_code", plz);
        // A four-digit PLZ reaches this branch with DE only through a ".de" TLD; it is padded with
        // a leading zero, e.g. "1067" becomes "01067".
        if ("DE".equalsIgnoreCase(country) && plz != null && plz.length() == 4) {
            address.put("postal_code", "0" + plz);
        }

        // Countries outside this list, including a missing one, are only reported on standard
        // error; the customer is still created.
        if (!("DE".equalsIgnoreCase(country) 
                || "CH".equalsIgnoreCase(country)
                || "AT".equalsIgnoreCase(country)
                || "NL".equalsIgnoreCase(country)
                || "FR".equalsIgnoreCase(country)
                || "LU".equalsIgnoreCase(country)
                || "PL".equalsIgnoreCase(country)
                || "DK".equalsIgnoreCase(country)
                || "ES".equalsIgnoreCase(country)
                || "EN".equalsIgnoreCase(country))) {
            System.err.println(oid + " " + kunde + ": Country " + country);
        }
        

        params.put("address", address);

        // ---------------------------------------------------------
        // 6. PREFERRED LANGUAGE
        // ---------------------------------------------------------
        if ("DE".equalsIgnoreCase(country) 
                || "AT".equalsIgnoreCase(country) 
                || "CH".equalsIgnoreCase(country)) {
            // The preferred locale is set only for DE, AT and CH; other customers get none.
            params.put("preferred_locales", Collections.singletonList("de-DE"));
        }

        return params;
    }
}
