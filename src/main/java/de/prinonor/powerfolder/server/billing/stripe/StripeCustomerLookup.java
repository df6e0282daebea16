package de.prinonor.powerfolder.server.billing.stripe;

import com.stripe.model.Customer;

/**
 * What a Stripe customer has on file for paying.
 */
public class StripeCustomerLookup {

    private StripeCustomerLookup() {
    }

    /**
     * @return true if the customer has neither a default payment method for invoices nor a default
     *         source, i.e. invoices must be sent to be paid by hand.
     */
    public static boolean hasNoPaymentMethod(Customer customer) {
        return (customer.getInvoiceSettings() == null
            || customer.getInvoiceSettings().getDefaultPaymentMethod() == null)
            && customer.getDefaultSource() == null;
    }
}
