/*
 * Command-line import that reads a reseller CSV and creates a Stripe customer for each new, usable
 * row. Rows after a one-line header are cleaned through getValue. A row is skipped when it has
 * neither name nor debitor number, or when its debitor number or e-mail has already appeared.
 * Remaining rows are looked up through CustomerDAOStripeImpl by lower-cased e-mail, or by debitor
 * number when there is no e-mail. For rows without a match, buildStripeCustomer produces a
 * parameter map, inferring country, postal code format and locale, and the customer is created
 * when CREATE_NEW is set.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import au.com.bytecode.opencsv.CSVReader;

import com.stripe.model.Customer;

import de.prinonor.powerfolder.server.shop.CustomerDAO;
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

public class CustomerCSVImport {

	private static final String INPUT_CSV_FILE = "C:\\Users\\example-user\\PowerFolders\\PowerFolder Example Partner\\Migration\\Reseller Import.csv";
	/**
	 * When false, the run only looks customers up and counts rows, creating nothing.
	 */
	private static final boolean CREATE_NEW = true;
	/**
	 * Caps the rows that reach the lookup step; rows skipped earlier do not count.
	 */
	private static final int LIMIT = 5000;

	/**
	 * Treats the placeholders "NULL" and "-" in any case, and blank cells, as missing, so later
	 * null checks cover all three. Other values are trimmed.
	 */
	private static String getValue(String value) {
		if (value == null) {
			return null;
		}
		if (("NULL".equalsIgnoreCase(value) || "-".equalsIgnoreCase(value))
				|| value.isBlank()) {
			return null;
		}
		return value.trim();
	}

	public static void main(String... args) throws IOException {

		// The trailing 1 makes opencsv skip the header line; fields are comma-separated and quoted
		// with double quotes.
		CSVReader csvReader = new CSVReader(
				new InputStreamReader(new FileInputStream(INPUT_CSV_FILE),
						StandardCharsets.UTF_8), ',', '\"', 1);

		// The Stripe secret key is the only command-line argument and must be given.
		String secretKey = args[0];
		CustomerDAO customerDAO = new CustomerDAOStripeImpl(secretKey, null);

		String[] row;
		int n = 0, c = 0;
		Collection<String> debNrs = new HashSet<>();
		Collection<String> emails = new HashSet<>();
		while ((row = csvReader.readNext()) != null) {
			// Column 11 is read below, so a row needs at least 12 cells; column 0 is never used.
			if (row.length <= 11) {
				continue;
			}

			String WAG_Abr_DebitorNr = getValue(row[1]);
			String WAG_Abr_DebitorName = getValue(row[2]);
			String DebitorZweig = getValue(row[3]);
			String adresse = getValue(row[4]);
			String plz = getValue(row[5]);
			String ort = getValue(row[6]);
			String email = getValue(row[7]);
			String telefonnummer = getValue(row[8]);
			String country = getValue(row[9]);
			String ansprechPartner = getValue(row[10]);
			String alter = getValue(row[11]);

			// Skip?
			if (WAG_Abr_DebitorName == null && WAG_Abr_DebitorNr == null) {
				continue;
			}
			// A null debitor number is recorded as well, so only the first row that lacks one gets
			// past this point.
			if (debNrs.contains(WAG_Abr_DebitorNr)) {
				continue;
			}
			debNrs.add(WAG_Abr_DebitorNr);

			if (StringUtils.isNotBlank(email)) {
				if (emails.contains(email)) {
					System.err.print(".");
					continue;
				}
				emails.add(email);

				// Skip addresses of the partner's own domains
				if (email.endsWith("@partner-cloud.example")
						|| email.endsWith("@partner.example")) {
					System.err.print(".");
					continue;
				}
			}

			Customer customer = null;
			// E-mail is the preferred match key; the debitor number is used only when there is no
			// e-mail.
			if (StringUtils.isNotBlank(email)) {
				email = email.toLowerCase();
				customer = customerDAO.findByEmails(email);
			} else {
				customer = customerDAO.findByDebitorNr(WAG_Abr_DebitorNr);
			}

			if (customer == null) {
				Map<String, Object> customerMap = buildStripeCustomer(
						WAG_Abr_DebitorNr, email, telefonnummer,
						WAG_Abr_DebitorName, adresse, plz, ort, country,
						ansprechPartner);
				if (CREATE_NEW) {
					customerDAO.createCustomer(customerMap);
					c++;
				}
			}

			// Counts rows that got this far. The limit check comes before the progress output, so
			// the final row prints no dot.
			if (++n >= LIMIT) {
				break;
			}

			// Dots for rows without a match go to stdout and dots for existing customers go to
			// stderr, with a line break and the running count every 100 rows.
			if (customer == null) {
				System.out.print(".");
			} else {
				System.err.print(".");
			}

			if (n % 100 == 0) {
				System.out.println(".");
				System.out.println(n);
			}
		}

		System.err.println();
		System.out.println();
		// n is the number of rows processed and c the number of customers created.
		System.out.println("Gesamt: " + n + " Reseller - " + c
				+ " neu erstellt.");
	}

	private static Map<String, Object> buildStripeCustomer(
			String DebitorNr, String email, String telefonnummer, String name,
			String line1, String postal_code, String city,
			String country_from_import, String ansprechPartner) {
		// Builds Stripe customer parameters as nested maps: metadata, email, phone, name, address
		// and preferred_locales.
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, String> metadataParams = new HashMap<String, String>();
		// The debitor number is always put into metadata, even when it is null.
		metadataParams.put("DebitorNr", DebitorNr);
		if (StringUtils.isNotBlank(ansprechPartner)) {
			metadataParams.put("Ansprechpartner", ansprechPartner.trim());
		}

		params.put("metadata", metadataParams);

		if (StringUtils.isNotBlank(email)) {
			params.put("email", email);
		}
		if (StringUtils.isNotBlank(telefonnummer)) {
			// A number over 20 characters first loses its spaces; if it is still too long it is
			// reported on stderr but stored anyway.
			if (telefonnummer.length() > 20) {
				telefonnummer = telefonnummer.replaceAll(" ", "");
				if (telefonnummer.length() > 20) {
					System.err.println(DebitorNr + "-" + telefonnummer);
				}
			}
			params.put("phone", telefonnummer);
		}

		params.put("name", name);

		Map<String, String> addressParams = new HashMap<String, String>();
		addressParams.put("line1", line1);

		addressParams.put("city", city);

		// Guess the country from the e-mail TLD, then from the postal code
		if (email == null) {
			email = "";
		}
		int i = email.lastIndexOf(".");
		String tld = email.substring(i + 1).toUpperCase();
		if (tld.length() == 2 && !tld.equals("IT") && !tld.equals("EU")
				&& !tld.equals("EU") && !tld.equals("TV") && !tld.equals("IO")
				&& !tld.equals("CO") && !tld.equals("EC") && !tld.equals("WS")
				&& !tld.equals("CC") && !tld.equals("AG") && !tld.equals("UK")) {
			addressParams.put("country", tld);
		} else {
			// Four-digit codes are taken as Swiss and five-digit codes as German, so "8001" gives
			// CH and "10115" gives DE. The imported country is used only when neither length fits.
			if (postal_code != null && postal_code.length() == 4) {
				addressParams.put("country", "CH");
			} else if (postal_code != null && postal_code.length() == 5) {
				addressParams.put("country", "DE");
			} else if (StringUtils.isNotBlank(country_from_import)) {
				addressParams.put("country",
						country_from_import.trim().toUpperCase());
			}
		}

		String finalCounty = addressParams.get("country");
		addressParams.put("postal_code", postal_code);
		// Restores a dropped leading zero, so a ".de" address with postal code "1067" is stored as
		// "01067". This applies only when the TLD chose DE, because a four-digit code otherwise
		// yields CH.
		if ("DE".equalsIgnoreCase(finalCounty) && postal_code != null
				&& postal_code.length() == 4) {
			addressParams.put("postal_code", "0" + postal_code);
		}

		// Report countries outside the expected set
		if (!"DE".equalsIgnoreCase(finalCounty)
				&& !"CH".equalsIgnoreCase(finalCounty)
				&& !"AT".equalsIgnoreCase(finalCounty)
				&& !"NL".equalsIgnoreCase(finalCounty)
				&& !"FR".equalsIgnoreCase(finalCounty)
				&& !"LU".equalsIgnoreCase(finalCounty)
				&& !"PL".equalsIgnoreCase(finalCounty)
				&& !"DK".equalsIgnoreCase(finalCounty)
				&& !"ES".equalsIgnoreCase(finalCounty)
				&& !"EN".equalsIgnoreCase(finalCounty)) {
			// Any country outside this list, including no country at all, is printed to stderr
			// with the debitor number and name; the customer is still built.
			System.err.println(
					DebitorNr + " " + name + ": Country " + finalCounty);
		}

		params.put("address", addressParams);

		// Only for Germany, Austria and Switzerland
		if ("DE".equalsIgnoreCase(finalCounty)
				|| "AT".equalsIgnoreCase(finalCounty)
				|| "CH".equalsIgnoreCase(finalCounty)) {
			// Customers in DE, AT or CH get de-DE as their preferred Stripe locale; all others get
			// no locale.
			params.put("preferred_locales",
					Collections.singletonList("de-DE"));
		}

		return params;
	}
}
