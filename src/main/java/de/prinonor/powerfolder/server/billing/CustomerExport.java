/*
 * Prints every Stripe customer as a quoted CSV line on standard output, after a fixed header row.
 * The first argument is used both as the global Stripe API key and as the key passed to
 * CustomerClient, whose customer list is walked page by page. When a contact person is stored in
 * the metadata, it replaces the customer name as the source of the first and last name fields.
 */
package de.prinonor.powerfolder.server.billing;

import com.stripe.Stripe;
import com.stripe.model.Customer;
import com.stripe.model.CustomerCollection;

import java.io.IOException;

public class CustomerExport {

    public static void exportCustomers(String... args) throws IOException {
        // args[0] must be present; an empty argument array throws ArrayIndexOutOfBoundsException
        // before any output is printed.
        String stripeEnv = args[0];
        Stripe.apiKey = stripeEnv;

        // Stripe CLient instanzieren und mit API-Key authentifizieren
        CustomerCollection customers = new CustomerClient(stripeEnv, null).listCustomers();
        
        System.out.println("E-mail Address,First Name,Middle Name,Last Name,Company,Business Phone,Business Street,Business City,Business Postal Code,Business Country/Region,DebitorNr");

        // autoPagingIterable fetches further pages from Stripe as the loop advances, so the loop
        // covers all customers, not only the first page.
        for (Customer customer : customers.autoPagingIterable()) {
            // Country codes are uppercased; a missing address or country gives an empty field.
            String countryIso2 = customer.getAddress() != null ? orEmpty(customer.getAddress().getCountry()).toUpperCase() : "";
            // Missing metadata keys give null, which orEmpty later turns into an empty field.
            String debitorNr = customer.getMetadata().get("DebitorNr");
            String ansprech = customer.getMetadata().get("Ansprechpartner");


            String firstName = customer.getName();
            String lastName = "";
            // The value is split on single spaces. A two-word contact gives the first word as the
            // first name and the second as the last name. A one-word contact leaves the last name
            // empty, and the customer name is no longer used for the first name.
            if (ansprech != null) {
                String[] split = ansprech.split(" ");
                firstName = split[0];
                if (split.length > 1) {
                    lastName = split[1];
                }
            }
            
            
            // Each value is wrapped in double quotes and the values are joined with "," so a comma
            // inside a value stays within its field.
            StringBuilder line = new StringBuilder();
            line.append("\"").append(orEmpty(customer.getEmail()));
            line.append("\",\"").append(orEmpty(firstName));
            line.append("\",\"").append(orEmpty(debitorNr));
            line.append("\",\"").append(orEmpty(lastName));
            line.append("\",\"").append(orEmpty(customer.getName()));
            line.append("\",\"").append(orEmpty(customer.getPhone()));
            line.append("\",\"").append(customer.getAddress() != null ? orEmpty(customer.getAddress().getLine1()) : "");
            line.append("\",\"").append(customer.getAddress() != null ? orEmpty(customer.getAddress().getCity()) : "");
            line.append("\",\"").append(customer.getAddress() != null ? orEmpty(customer.getAddress().getPostalCode()) : "");
            line.append("\",\"").append(orEmpty(countryIso2));
            line.append("\",\"").append(orEmpty(debitorNr));
            line.append("\"");
        
            System.out.println(line.toString());
        }
    }
    
    /**
     * Maps null to an empty string so that no field prints the text "null".
     */
    private static final String orEmpty(String value) {
        return value != null ? value : "";
    }  
}
