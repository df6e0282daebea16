/*
 * Fills the template context for the pricing page, choosing an external template for anonymous
 * visitors and an internal one for logged-in accounts. A request carrying a session_id parameter
 * is first resolved as a Stripe Checkout session with its line items expanded. For a paid session
 * it records the amount, a derived expected subscription value and whether the account already
 * matches the purchased product's metadata. For logged-in organization members it then looks for
 * the first organization account holding OrganizationCreatePermission and exposes that account's
 * contact data, with non-blank Stripe customer fields taking precedence. Logged-in users always
 * get handledByReseller and tosEnabled set.
 */
package de.prinonor.powerfolder.server.web.core;

import com.stripe.model.Address;
import com.stripe.model.Customer;
import com.stripe.model.LineItem;
import com.stripe.model.Price;
import com.stripe.model.Product;
import com.stripe.model.Subscription;
import com.stripe.model.checkout.Session;
import com.stripe.param.checkout.SessionRetrieveParams;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PricingPage extends AbstractVeloServlet {

    public PricingPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        // The template depends only on whether an account is present, so the same servlet serves
        // both audiences.
        if (getAccount() == null) {
            return "picasso/pages/extern/pricing.vm";
        }
        return "picasso/pages/intern/pricing.vm";
    }

    @Override
    public void doRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Set provider_url_contact if it exists
        if (ConfigurationEntry.PROVIDER_CONTACT_URL.hasNonBlankValue(getController())) {
            // The key is left unset when the configured value is blank, so the template has to
            // handle its absence.
            getContext().put("provider_url_contact", ConfigurationEntry.PROVIDER_CONTACT_URL.getValue(getController()));
        }

        // Handle checkout session if present
        handleCheckoutSession(req);

        // Checkout handling has already run at this point, so anonymous visitors still get
        // purchase values, but webhookProcessed is false for them because hasMatchingPlan needs an
        // account.
        Account account = getAccount();
        if (account == null) {
            // Anonymous visitors get none of the reseller keys and neither handledByReseller nor
            // tosEnabled.
            return;
        }

        // Check if the user is a member of an organization
        boolean handledByReseller = false;
        if (account.isMemberOfOrganization()) {
            // A missing organization record skips the search and leaves handledByReseller false.
            Organization org = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
            if (org != null) {
                // Check if any account of the organization has the organization create permission
                for (Account orgAccount : getDAOProvider().getAccountDAO().findByOrgID(org.getOID())) {
                    // The first account in the DAO's result order that holds the permission wins;
                    // the break further down stops the search there.
                    if (orgAccount.hasPermission(OrganizationCreatePermission.INSTANCE)) {
                        handledByReseller = true;
                        String name = orgAccount.getDisplayName();
                        String email = orgAccount.getEmail();
                        String phone = orgAccount.getTelephone();
                        String address = null;

                        // Try to get Stripe Customer data
                        Customer customer = getDAOProvider().getCustomerDAO()
                                                               .findForAccount(orgAccount);
                        // The account's own name, email and phone are fallbacks; each Stripe field
                        // replaces its counterpart only when it is non-blank.
                        if (customer != null) {
                            // Use Stripe data if available
                            if (StringUtils.isNotBlank(customer.getName())) {
                                name = customer.getName();
                            }
                            if (StringUtils.isNotBlank(customer.getEmail())) {
                                email = customer.getEmail();
                            }
                            if (StringUtils.isNotBlank(customer.getPhone())) {
                                phone = customer.getPhone();
                            }
                            Address stripeAddress = customer.getAddress();
                            if (stripeAddress != null) {
                                // Example: line1 "Main St 1", no line2, postal code "12345", city
                                // "Berlin", country "DE" gives "Main St 1, 12345 Berlin, DE".
                                StringBuilder sb = new StringBuilder();
                                if (StringUtils.isNotBlank(stripeAddress.getLine1())) {
                                    sb.append(stripeAddress.getLine1());
                                }
                                if (StringUtils.isNotBlank(stripeAddress.getLine2())) {
                                    sb.append(", ").append(stripeAddress.getLine2());
                                }
                                if (StringUtils.isNotBlank(stripeAddress.getPostalCode()) || StringUtils.isNotBlank(stripeAddress.getCity())) {
                                    sb.append(", ");
                                    if (StringUtils.isNotBlank(stripeAddress.getPostalCode())) {
                                        sb.append(stripeAddress.getPostalCode()).append(" ");
                                    }
                                    if (StringUtils.isNotBlank(stripeAddress.getCity())) {
                                        sb.append(stripeAddress.getCity());
                                    }
                                }
                                if (StringUtils.isNotBlank(stripeAddress.getCountry())) {
                                    sb.append(", ").append(stripeAddress.getCountry());
                                }
                                // An address whose parts are all blank yields an empty string,
                                // which the check below filters out, so resellerAddress stays
                                // unset.
                                address = sb.toString();
                            }
                        }

                        getContext().put("resellerName", name);
                        getContext().put("resellerEmail", email);
                        getContext().put("resellerPhone", phone);
                        if (StringUtils.isNotBlank(address)) {
                            getContext().put("resellerAddress", address);
                        }
                        break;
                    }
                }
            }
        }
        // This is false for accounts with no organization, with a missing organization record, or
        // with no account holding the permission.
        getContext().put("handledByReseller", handledByReseller);
        // Terms of service count as enabled whenever a non-blank SERVER_TOS_VERSION is configured.
        boolean tosEnabled = ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(getController());
        getContext().put("tosEnabled", tosEnabled);
    }

    private void handleCheckoutSession(HttpServletRequest req) {
        // Without a non-empty session_id no purchase keys are set at all, not even
        // purchaseSuccess.
        String sessionId = req.getParameter("session_id");
        if (sessionId == null || sessionId.isEmpty()) {
            return;
        }

        try {
            // Expanding line_items here lets hasMatchingPlan read the line items without another
            // API call.
            Session session = Session.retrieve(
                sessionId,
                SessionRetrieveParams.builder()
                    .addExpand("line_items")
                    .build(),
                null);

            // Only the payment status "paid" counts as success; every other status sets
            // purchaseSuccess to false.
            if ("paid".equals(session.getPaymentStatus())) {
                getContext().put("purchaseSuccess", true);
                // Stripe amounts are in minor currency units, so 4999 becomes 49.99.
                getContext().put("purchaseValue", session.getAmountTotal() / 100.0);
                getContext().put("expectedSubscriptionValue", calculateExpectedValue(session));
                // Stripe returns lowercase currency codes, so "eur" becomes "EUR".
                getContext().put("purchaseCurrency", session.getCurrency().toUpperCase());
                getContext().put("transactionId", session.getId());
                
                // Check if webhook processed the purchase
                boolean webhookProcessed = hasMatchingPlan(session);

                // If calculateExpectedValue or another call above throws, the catch overwrites
                // purchaseSuccess with false, but values already put stay in the context.
                getContext().put("webhookProcessed", webhookProcessed);
            } else {
                getContext().put("purchaseSuccess", false);
            }
        } catch (Exception e) {
            // Any failure, including an unknown session id or a Stripe API error, is only logged,
            // and the page renders as an unsuccessful purchase.
            logWarning("Error retrieving Stripe Checkout session: " + e.getMessage());
            getContext().put("purchaseSuccess", false);
        }
    }

    /**
     * Without a subscription the one-time total is returned. Otherwise the first subscription
     * item's recurring price is normalised to a monthly amount and multiplied by 18. Example: a
     * yearly price of 120.00 with interval count 1 gives 120 / 12 * 18 = 180; a monthly price of
     * 10.00 every 3 months gives 10 / 3 * 18 = 60. Week and day intervals return the unit amount
     * unscaled.
     */
    private double calculateExpectedValue(Session session) throws Exception {
        if (session.getSubscription() == null) {
            return session.getAmountTotal() / 100.0;
        }

        // Retrieve subscription to get price details
        Subscription subscription = Subscription.retrieve(session.getSubscription());
        // This path needs a second Stripe call to load the subscription; no items, no price or a
        // non-recurring price all give 0.0.
        if (subscription.getItems() == null || subscription.getItems().getData().isEmpty()) {
            return 0.0;
        }

        // Only the first subscription item is considered.
        Price price = subscription.getItems().getData().get(0).getPrice();
        if (price == null) {
            return 0.0;
        }
        if (price.getRecurring() == null) {
            return 0.0;
        }

        // The unit amount is also in minor units, so it is divided by 100 like the session total.
        double priceAmount = price.getUnitAmount() / 100.0;
        String interval = price.getRecurring().getInterval();
        long intervalCount = price.getRecurring().getIntervalCount();

        // Calculate expected value
        if ("year".equals(interval)) {
            // Annual: amount / (12 * intervalCount)
            return (priceAmount / (12.0 * intervalCount)) * 18;
        } else if ("month".equals(interval)) {
            // Monthly: amount / intervalCount
            return (priceAmount / intervalCount) * 18;
        } else {
            // Other intervals: amount itself
            return priceAmount;
        }
    }

    /**
     * Compares the purchased product's metadata with the account's current state, and the result
     * is reported to the page as webhookProcessed. Any exception, including non-numeric metadata,
     * is logged and yields false.
     */
    private boolean hasMatchingPlan(Session session) {
        try {
            Account account = getAccount();
            if (account == null) {
                return false;
            }
            if (session.getLineItems() == null || session.getLineItems().getData().isEmpty()) {
                return false;
            }

            // Get product metadata
            String productId = ((LineItem) session.getLineItems().getData().get(0)).getPrice().getProduct();
            // The product id comes from the first line item only and is resolved through the local
            // product DAO rather than through Stripe.
            Product stripeProduct = getDAOProvider().getStripeProductDAO().findProduct(productId);
            if (stripeProduct == null || stripeProduct.getMetadata() == null) {
                return false;
            }

            Map<String, String> metadata = stripeProduct.getMetadata();
            // This value comes from getStorageSizeGB and is later compared with the storageGB
            // metadata entry.
            long currentStorageBytes = account.getOSSubscription().getStorageSizeGB();

            // Get user account count (seats in the organization)
            int currentAccountCount = 1;
            // The seat count stays at 1 unless the account administers its own organization, so
            // ordinary members are checked by storage instead.
            if (account.isMemberOfOrganization()) {
                if (account.isAdminOfOwnOrganization()) {
                    Organization org = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
                    if (org != null) {
                        currentAccountCount = org.getMaxUsers();
                    }
                }
            }

            // Example: an organization with max users 10 and metadata nAccounts "10" matches. With
            // more than one seat but no nAccounts key, the storage branch is not tried and the
            // result is false.
            if (currentAccountCount > 1 && metadata.containsKey("nAccounts")) {
                // A value that is not an integer throws NumberFormatException, which the catch
                // turns into false.
                int metaAccountCount = Integer.parseInt(metadata.get("nAccounts"));
                return metaAccountCount == currentAccountCount;
            } else if (currentAccountCount == 1 && metadata.containsKey("storageGB")) {
                // The stored value must equal the metadata exactly, e.g. storageGB "500" matches
                // 500.
                long storageBytesMeta = Long.parseLong(metadata.get("storageGB"));
                return storageBytesMeta == currentStorageBytes;
            }

            // This is also reached for a seat count below 1, for example an organization whose max
            // users is 0.
            return false;
        } catch (Exception e) {
            logWarning("Error checking purchased plan status: " + e.getMessage());
            return false;
        }
    }
}
