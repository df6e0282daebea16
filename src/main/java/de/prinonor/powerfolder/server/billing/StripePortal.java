package de.prinonor.powerfolder.server.billing;

import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.billingportal.Session;
import com.stripe.param.billingportal.SessionCreateParams;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for Stripe Customer Portal integration.
 * <p>
 * This class provides methods to create Stripe Customer Portal sessions.
 */
public class StripePortal {

    private static final Logger LOG = Logger.getLogger(StripePortal.class.getName());

    /**
     * Stripe Files API URL.
     */
    public static final String STRIPE_FILES_URL = "https://files.stripe.com";

    private StripePortal() {
        // Utility class - no instantiation
    }

    /**
     * Check if Stripe integration is configured.
     *
     * @param controller the controller
     * @return true if Stripe API key is configured and not blank
     */
    public static boolean isConfigured(Controller controller) {
        // Stripe counts as configured as soon as the secret key has a non-blank value.
        return ConfigurationServerEntry.STRIPE_API_SECRET_KEY.hasNonBlankValue(controller);
    }

    /**
     * Create a Stripe Customer Portal session for the given account.
     *
     * @param account the account
     * @param customer the Stripe customer object
     * @param returnUrl the URL to return to after portal session ends
     * @return the portal session URL, or null if creation fails
     */
    public static String createPortalLink(Account account, Customer customer, String returnUrl) {
        // With a null account or customer, no Stripe call is made.
        if (account == null || customer == null) {
            LOG.warning("Cannot create Stripe portal link: account or customer is null");
            return null;
        }

        try {
            // Locale from the account language, e.g. "de-DE" -> DE_DE; AUTO otherwise
            var locale = SessionCreateParams.Locale.AUTO;
            if (StringUtils.isNotBlank(account.getLanguage())) {
                try {
                    // valueOf throws IllegalArgumentException when no Locale constant has that
                    // name. The locale then falls back to AUTO.
                    locale = SessionCreateParams.Locale.valueOf(
                            account.getLanguage().replace("-", "_").toUpperCase());
                } catch (IllegalArgumentException e) {
                    LOG.log(Level.FINE, "Invalid locale for account " + account.getUsername() + ": " + account.getLanguage() + ", using AUTO", e);
                    locale = SessionCreateParams.Locale.AUTO;
                }
            }

            var sessionParams = SessionCreateParams.builder()
                .setCustomer(customer.getId())
                .setLocale(locale)
                .setReturnUrl(returnUrl)
                .build();

            // Network call to Stripe. Any StripeException ends in null, just like null inputs, so
            // callers only see "no link".
            var session = Session.create(sessionParams);
            return session.getUrl();
        } catch (StripeException e) {
            LOG.log(Level.WARNING, "Failed to create Stripe portal link for account " + account.getUsername() + ": " + e.getMessage(), e);
            return null;
        }
    }
}
