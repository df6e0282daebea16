/*
 * Declares the data access contract for Stripe invoices: listing them, finding or creating a
 * customer's invoice for a month, creating one from raw value and item maps, and finding overdue
 * ones.
 */
package de.prinonor.powerfolder.server.shop;

import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.InvoiceCollection;

import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface InvoiceDAO extends GenericDAO<Invoice> {

    /**
     * Values for the Stripe invoice status and collection method fields, used as plain strings.
     */
    String INVOICE_STATUS_DRAFT = "draft";
    String INVOICE_CHARGE_AUTOMATICALLY = "charge_automatically";
    String INVOICE_SEND_INVOICE = "send_invoice";

    InvoiceCollection getAll();

    Invoice findForMonth(Customer customer, int year, int month);

    Invoice createForMonth(Customer customer, int year, int month,
        Collection<Organization> orgs);
    
    Invoice createForMonth(Customer customer, int year, int month, int startDay, int endDay,  int perOrg, int perGB, String description);

    Invoice create(Map<String, Object> values, List<Map<String, Object>> items);

    /**
     * Takes month before year, unlike the other createForMonth overloads, so callers must pass the
     * arguments in this order.
     */
    Invoice createForMonth(Customer customer, int month, int year, InvoiceItems items);

    List<Invoice> findDueInvoices(String customerId, int daysOverdue);

    /**
     * Only this method declares the checked StripeException, so callers must catch or rethrow it.
     */
    List<Invoice> listInvoices(String customerId) throws StripeException;

}
