/*
 * Creates two customers through the Stripe client and runs the InvoiceDAOTest tool twice in
 * separate JVMs. The first run comes before a SEPA debit payment method is attached to the shop
 * test customer, the second after. Each run prints a one-line message saying which state it saw.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.stripe.model.Customer;
import com.stripe.model.PaymentMethod;
import com.stripe.net.RequestOptions;

import de.prinonor.powerfolder.cli.ToolRun;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The InvoiceDAOTest tool: does the shop's test customer have a payment method? */
class InvoiceDAOTestRunTest extends StripeStandInTestBase {

    private static final String KEY = "sk_test_paymethods";

    @Test
    void tellsWhetherTheTestCustomerHasAPaymentMethod() throws Exception {
        RequestOptions options = RequestOptions.builder().setApiKey(KEY).build();
        Customer.create(Map.of("name", "Other", "email", "other@shop.example"), options);
        Customer customer = Customer.create(Map.of("name", "Shop Test",
            "email", "test@shop.example"), options);
        List<String> jvm = stripeApiBase();

        ToolRun without = ToolRun.java(dir, jvm, InvoiceDAOTest.class, KEY);
        // Attached between the two runs, so only the second run can see it; the other customer
        // never gets one.
        PaymentMethod.create(Map.of("type", "sepa_debit",
            "sepa_debit", Map.of("iban", "DE89370400440532013000")), options)
            .attach(Map.of("customer", customer.getId()), options);
        ToolRun with = ToolRun.java(dir, jvm, InvoiceDAOTest.class, KEY);

        assertEquals(0, without.exitCode, without.err);
        // Carriage returns are removed so the comparison holds with either line ending.
        assertEquals("The customer does not have a bank transfer as a funding source.\n",
            without.out.replace("\r", ""));
        assertEquals("The customer has bank transfer as a funding source.\n",
            with.out.replace("\r", ""));
    }
}
