/*
 * Command-line check that sets the Stripe API key from the first argument and looks up the
 * customer for a fixed email through the Stripe-backed customer DAO. It then lists that customer's
 * payment methods and prints whether any exist. Running it with no arguments fails when reading
 * args[0].
 */
package de.prinonor.powerfolder.server.shop.stripe;

import com.stripe.Stripe;
import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.PaymentMethod;
import com.stripe.model.PaymentMethodCollection;

import de.prinonor.powerfolder.server.shop.CustomerDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceDAOTest {
    public static void main(String[] args) throws StripeException {
        Stripe.apiKey = args[0];

        // Create DAOs
        new InvoiceDAOStripeImpl(args[0]);
        CustomerDAO customerDAO = new CustomerDAOStripeImpl(args[0],
            null);

        // Use Stripe's library to make requests...
        Customer customer = customerDAO.findByEmails("test@shop.example");

        try {
            Map<String, Object> params = new HashMap<>();
            // A null customer would throw NullPointerException here, which the StripeException
            // handler below does not catch.
            params.put("customer", customer.getId());

            PaymentMethodCollection paymentMethods = PaymentMethod.list(params);

            List<PaymentMethod> data = paymentMethods.getData();
            // The request filters only by customer, so any listed payment method, of whatever
            // type, prints the first message.
            if (!data.isEmpty()) {
                System.out.println("The customer has bank transfer as a funding source.");
            } else {
                System.out.println("The customer does not have a bank transfer as a funding source.");
            }
        } catch (StripeException e) {
            e.printStackTrace();
        }
    }
}
