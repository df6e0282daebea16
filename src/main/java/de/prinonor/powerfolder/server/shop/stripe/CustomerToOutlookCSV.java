/*
 * Command-line tool that prints Stripe customers as CSV with Outlook contact column names to
 * standard output. It builds a CustomerDAOStripeImpl without an OrganizationDAO and fetches a
 * customer list through getAll. It then writes one quoted line per customer, taking names from the
 * Ansprechpartner metadata when present and address fields from the customer's address.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import com.stripe.Stripe;
import com.stripe.model.Customer;
import com.stripe.model.CustomerCollection;

import de.prinonor.powerfolder.server.shop.CustomerDAO;

import java.io.IOException;

public class CustomerToOutlookCSV {

    /**
     * Arg[0] Must be the secret API key.
     */
    public static void main(String... args) throws IOException {
        String secretKey = args[0];

        // Also sets the library-wide key, so Stripe calls made without explicit request options
        // are authenticated too.
        Stripe.apiKey = secretKey;
        CustomerDAO customerDAO = new CustomerDAOStripeImpl(secretKey, null);
        CustomerCollection customerCollection = customerDAO.getAll();
        String header = "E-mail Address"
                + ",First Name"
                + ",Middle Name"
                + ",Last Name"
                + ",Company"
                + ",Business Phone"
                + ",Business Street"
                + ",Business City"
                + ",Business Postal Code"
                + ",Business Country/Region"
                + ",DebitorNr";
        System.out.println(header);
        // autoPagingIterable requests further pages from Stripe as the loop advances.
        for (Customer customer : customerCollection.autoPagingIterable()) {
            String country = customer.getAddress() != null && customer.getAddress().getCountry() != null ?
                    customer.getAddress().getCountry().toUpperCase() : "";
            String debitorNr = customer.getMetadata().get("DebitorNr");
            String ansprechPartner =
                    customer.getMetadata().get("Ansprechpartner");
            // Without Ansprechpartner metadata, the customer name serves as the first name and the
            // last name stays empty.
            String firstname = customer.getName();
            String lastname = "";
            if (ansprechPartner != null) {
                // The contact is split on single spaces and only the first two words are used:
                // "Anna Maria Schmidt" gives first name Anna and last name Maria.
                String[] split = ansprechPartner.split(" ");
                firstname = split[0];
                if (split.length > 1) {
                    lastname = split[1];
                }
            }
            String line = "\"";
            line += nullToEmpty(customer.getEmail());
            line += "\",\"";
            line += nullToEmpty(firstname);
            line += "\",\"";
            line += nullToEmpty(debitorNr);
            line += "\",\"";
            line += nullToEmpty(lastname);
            line += "\",\"";
            line += nullToEmpty(customer.getName());
            line += "\",\"";
            line += nullToEmpty(customer.getPhone());
            line += "\",\"";
            line += nullToEmpty(customer.getAddress() != null ? customer.getAddress().getLine1() : null);
            line += "\",\"";
            line += nullToEmpty(customer.getAddress() != null ? customer.getAddress().getCity() : null);
            line += "\",\"";
            line += nullToEmpty(customer.getAddress() != null ? customer.getAddress().getPostalCode() : null);
            line += "\",\"";
            line += nullToEmpty(country);
            line += "\",\"";
            line += nullToEmpty(debitorNr);
            line += "\"";
            System.out.println(line);
        }
    }

    private static final String nullToEmpty(String s) {
        // Null becomes an empty string, and embedded double quotes are doubled as CSV quoting
        // requires, e.g. Say "hi" becomes Say ""hi"".
        return s != null ? s.replace("\"", "\"\"") : "";
    }
}
