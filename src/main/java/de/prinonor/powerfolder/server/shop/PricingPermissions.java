package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.billing.StripePortal;

/**
 * Who may see the price list.
 */
public final class PricingPermissions {

    private PricingPermissions() {
    }

    /**
     * @return true if this server sells through Stripe, i.e. a Stripe key is configured; the
     *         prices come from there.
     */
    public static boolean isAllowed(Controller controller) {
        return StripePortal.isConfigured(controller);
    }
}
