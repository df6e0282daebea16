package de.prinonor.powerfolder.server.billing.stripe;

import com.stripe.model.Customer;

import de.prinonor.powerfolder.server.shop.stripe.CustomerDAOStripeImpl;
import de.prinonor.powerfolder.util.StringUtils;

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

    /**
     * @return the OID of the account the customer was created for (its metadata "accountOID"), or
     *         null if it has none.
     */
    public static String getAccountOID(Customer customer) {
        String oid = customer.getMetadata() == null ? null
            : customer.getMetadata().get(CustomerDAOStripeImpl.METADATA_ACCOOUNT_OID);
        return StringUtils.isBlank(oid) ? null : oid;
    }
}
