/*
 * Declares the persistence and lookup operations for payment-provider Customer records, built on
 * the generic DAO. Customers can be found by account, by any of several emails or by debitor
 * number, and created from a value map or directly from an account.
 */
package de.prinonor.powerfolder.server.shop;

import com.stripe.model.Customer;
import com.stripe.model.CustomerCollection;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public interface CustomerDAO extends GenericDAO<Customer> {

    /**
     * Lower-case two-letter country codes, 28 in all, including "ch", which the EU set in the
     * export class does not contain.
     */
    List<String> SUPPORTED_COUNTRIES = Arrays.asList("de", "ch", "nl", "at",
        "be", "bg", "dk", "ee", "fi", "fr", "gr", "ie", "it", "lt", "lu", "lv",
        "mt", "pl", "pt", "ro", "se", "si", "es", "sk", "cz", "hu", "gb", "cy");

    Customer findForAccount(Account account);

    /**
     * Takes several addresses so one lookup can match any of them.
     */
    Customer findByEmails(String... emails);

    Customer findByDebitorNr(String debitorNr);

    CustomerCollection getAll();

    Customer createCustomer(Map<String, Object> values);

    /** Creates the customer of the account, known by its OID, email and phone. */
    Customer createCustomer(Account account);

    Customer updateCustomer(String customerId, Map<String, Object> values);

}
