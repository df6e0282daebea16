/*
 * Fills the Velocity context for the shop page. For a valid logged-in account, it adds the total
 * computers across valid license keys, the storage used and archive sizes, and the subscription's
 * size and expiry. It then always adds the configured PayPal receiver and the product list,
 * limited to one product when a known articleNo is requested.
 */
package de.prinonor.powerfolder.server.web.ecommerce;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The page is rendered from getTemplateFilename, using the context values set in doRequest.
 */
public class ShopServlet extends AbstractVeloServlet {

    public ShopServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {

        Account account = getAccount();
        getContext().put("account", account);

        // Anonymous or invalid accounts skip every usage and license entry. The template then
        // receives only the account, the PayPal receiver and the products.
        if (account != null && account.isValid()) {
            int nComputers = 0;
            LicenseKeyStore keyStore = new LicenseKeyStore(getController());
            List<LicenseKey> keys = keyStore.getLicenses(account);
            for (LicenseKey licenseKey : keys) {
                if (licenseKey.isValid()) {
                    // Only valid keys count toward the total. For example, valid keys for 3 and 2
                    // computers plus an invalid one for 5 give 5.
                    nComputers += licenseKey.getncomputers();
                }
            }
            getContext().put("licenseTotalComputers", nComputers);

            UsageCheck check = new UsageCheck(getController());
            AccountDetails ad = AccountDetailsUtil.collectAccountDetails(
                    getController(), account);
            long total = ad.getSpaceUsed();
            long inArchive = ad.getArchiveSize();

            String space = VelocityTools.spaceToNbsp(account.getOSSubscription()
                    .getDescription());
            // When the usage check condition is reached, the space description is wrapped in red
            // HTML with an upgrade hint.
            if (check.conditionReached(account)) {
                space = "<font color=\"red\">" + space
                        + " (exceeded, please upgrade)</font>";
            }
            getContext().put("space", space);
            getContext().put("used", Format.formatBytesShort(total));
            getContext().put("archive", Format.formatBytesShort(inArchive));

            // An expired subscription, or one whose expiration is disabled, shows as expired with
            // both active size values set to 0.
            if (account.getOSSubscription().isDisabledExpiration()
                    || account.getOSSubscription().isExpired())
            {
                getContext().put("expires", "<font color=\"red\">expired, please upgrade!</font>");
                getContext().put("activeOSsizeGB", 0);
                getContext().put("activeOSsize", 0);
            } else {
                int daysLeft = account.getOSSubscription().getDaysLeft();
                // A negative days-left value results in an empty expiry text rather than a count.
                if (daysLeft >= 0) {
                    getContext().put("expires", daysLeft + " day(s) left");
                } else {
                    getContext().put("expires", "");
                }
                getContext().put("activeOSsize",
                        account.getOSSubscription().getStorageSize());
                getContext().put("activeOSsizeGB",
                        account.getOSSubscription().getStorageSizeGB());
            }
        }

        // PayPal
        getContext().put("server_paypal_email",
            ConfigurationServerEntry.ECOMMERCE_PAYPAL_RECEIVER.getValue(getController()));

        Collection<Product> products = null;
        // A known article number shows only that product and sets showAllLink. An unknown or blank
        // one falls back to all visible products.
        String articleNo = request.getParameter("articleNo");
        if (StringUtils.isNotBlank(articleNo)) {
            Product p = getDAOProvider().getProductDAO().findByArticleNo(articleNo);
            if (p != null) {
                products = Collections.singleton(p);
                getContext().put("showAllLink", true);
            }
        }
        if (products == null) {
            products = getDAOProvider().getProductDAO().getVisibleProducts();
        }
        getContext().put("products", products);
    }

    @Override
    public String getTemplateFilename() {
        return "ecommerce/shop.vm";
    }


}
