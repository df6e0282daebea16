/*
 * Checks whether a non-PRO account holds at least one expired product, with the near condition
 * always off. The reached test takes the products from getExpirableProducts, inherited from
 * AbstractAccountCheck, and keeps those whose isExpired holds. getExpirationNearProducts filters
 * the same products with a three-day window. The near and reached action methods have empty
 * bodies.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Check for trial expired
 *
 */
public class ServerTrialExpirationCheck extends AbstractAccountCheck {

    /**
     * Days-left threshold passed to isExpirationNear in getExpirationNearProducts.
     */
    private static final int DAYS_LEFT_FOR_WARNING = 3;
    private static final String NOTIFICATION_TYPE_ID_EXPIRATION_NEAR_PREFIX = "SLS_EXPNEAR";
    private static final String NOTIFICATION_TYPE_ID_EXPIRED_PREFIX = "SLS_EXPIRED";

    private static final Date IGNORE_BEFORE = new Date(1343749355L);

    public ServerTrialExpirationCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account account) {
        // No near checks
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {
    }

    @Override
    public boolean conditionReached(Account account) {
        // Ignore PRO users
        if (account.isProUser()) {
            return false;
        }

        // One expired product is enough to reach the condition; an account with no expirable
        // products gives an empty list and so false.
        if (getExpiredProducts(account).isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected void performConditionReached(Account account) {
    }

//
//  Checks
//

    protected List<ExpirableProduct> getExpirationNearProducts(
        Account account)
    {
        List<ExpirableProduct> expirationNearProducts = new ArrayList<>();
        // Uses the same flag arguments as getExpiredProducts, so both lists filter the same set of
        // products.
        for (ExpirableProduct prod : getExpirableProducts(account, false, true, false)) {
            if (prod.isExpirationNear(DAYS_LEFT_FOR_WARNING)) {
                expirationNearProducts.add(prod);
            }
        }
        return expirationNearProducts;
    }

    protected List<ExpirableProduct> getExpiredProducts(
        Account account)
    {
        List<ExpirableProduct> expiredProducts = new ArrayList<>();
        for (ExpirableProduct prod : getExpirableProducts(account, false, true, false)) {
            if (prod.isExpired()) {
                expiredProducts.add(prod);
            }
        }
        return expiredProducts;
    }
}
