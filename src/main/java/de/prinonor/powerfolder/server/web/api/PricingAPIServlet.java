/*
 * Serves two actions through the inherited callAction for both GET and POST, and each action
 * method has a matching method of the same name plus "Allowed". getAll loads Stripe products and
 * sorts them by their storageGB metadata. It works out the caller's plan size, used space and
 * organization seats, then emits only cloud-category products with current, disabled and
 * highlighted flags plus monthly and yearly price blocks. createCheckout checks the priceId and
 * sends anonymous callers who picked the free plan to registration. Otherwise it builds a Stripe
 * Checkout subscription session and returns its URL.
 */
package de.prinonor.powerfolder.server.web.api;

import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.Price;
import com.stripe.model.Product;
import com.stripe.model.checkout.Session;
import com.stripe.param.checkout.SessionCreateParams;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.shop.CustomerDAO;
import de.prinonor.powerfolder.server.shop.PricingPermissions;
import de.prinonor.powerfolder.server.shop.StripeProductDAO;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API for Stripe pricing / product data.
 * <p>
 * Provides a filtered view of Stripe Products, excluding those with non
 * {@code "cloud"} category metadata.  Returns pricing information for two
 * terms: "month" and "year".
 */
public class PricingAPIServlet extends AbstractAPIServlet {

    /**
     * Public metadata keys, also read by the static isCloudProduct and by the plan-matching
     * helpers.
     */
    public static final String METADATA_N_ACCOUNTS_KEY = "nAccounts";
    public static final String METADATA_STORAGE_GB_KEY = "storageGB";

    // The metadata key to determine the category of the product
    private static final String METADATA_CATEGORY_KEY = "category";
    // Only products with this metadata are returned.
    private static final String METADATA_CATEGORY_CLOUD = "cloud";

    // The metadata key to determine which plans should be highlighted.
    private static final String METADATA_HIGHLIGHT_KEY = "highlight";

    public PricingAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
            throws ServletException, IOException {
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {
        callAction(request, response);
    }

    public boolean getAllAllowed(HttpServletRequest request,
                                 HttpServletResponse response) {
        // Whether pricing is listed at all depends on PricingPermissions for this controller.
        return PricingPermissions.isAllowed(getController());
    }

    public void getAll(HttpServletRequest request,
                       HttpServletResponse response)
            throws IOException, JSONException {
        try {
            Account account = getAccount();
            StripeProductDAO productDao = getDAOProvider()
                    .getStripeProductDAO();

            List<Product> products = productDao.findAllProducts();

            // Sort so that plans are ordered based on storage size
            products.sort(Comparator.comparingLong(this::getStorageSizeFromMetadata));

            // Anonymous callers keep these defaults. No plan is then marked too small, and only a
            // product with storageGB "0" can count as the current plan.
            long planCopies = 0;
            int nAccounts = 1;
            float spaceUsedGB = 0;
            if (account != null) {
                planCopies = account
                        .getOSSubscription()
                        .getStorageSizeGB();

                // Converts bytes to GiB, for example 5368709120 / 1073741824 = 5.0.
                spaceUsedGB = collectAccountDetails(account).getSpaceUsed()
                        / (float) (1024 * 1024 * 1024);

                // For an organization admin with a stored organization, the seat count replaces 1.
                // isIsCurrentPlan then matches on nAccounts instead of storageGB.
                if (account.isMemberOfOrganization()
                        && account.isAdminOfOwnOrganization()) {
                    Organization organization = getDAOProvider()
                            .getOrganizationDAO()
                            .findByID(account.getOrganizationOID());
                    if (organization != null) {
                        nAccounts = organization.getMaxUsers();
                    }
                }
            }

            JSONArray productJsonArray = new JSONArray();
            for (Product product : products) {
                // Products whose metadata is missing or not in the "cloud" category are left out
                // entirely.
                if (!isCloudProduct(product)) {
                    continue;
                }

                JSONObject productJson = new JSONObject();
                productJson.put("name", product.getName());

                // Add product images
                if (product.getImages() != null
                        && !product.getImages().isEmpty()) {
                    JSONArray images = new JSONArray();
                    for (String img : product.getImages()) {
                        images.put(img);
                    }
                    productJson.put("images", images);
                }

                // Add marketing features
                if (product.getMarketingFeatures() != null
                        && !product.getMarketingFeatures().isEmpty()) {
                    JSONArray features = new JSONArray();
                    for (Product.MarketingFeature feature : product.getMarketingFeatures()) {
                        // Features that are null or have no name are skipped, so the array can be
                        // shorter than the product's feature list.
                        if (feature != null && feature.getName() != null) {
                            features.put(feature.getName());
                        }
                    }
                    productJson.put("marketingFeatures", features);
                }

                boolean isCurrentPlan = isIsCurrentPlan(
                        product, planCopies, nAccounts);

                boolean isPlanTooSmall = isPlanTooSmall(product, spaceUsedGB);

                boolean isHighlight = isHighlightedProduct(product);
                productJson.put("isCurrentPlan", isCurrentPlan);
                productJson.put("isDisabled", isPlanTooSmall);
                productJson.put("isHighlighted", isHighlight);

                // Prices are fetched once per listed product, and both terms are built from this
                // one list.
                List<Price> prices = productDao.findPricesForProduct(
                        product.getId());

                JSONObject monthly = buildPriceJson(
                        prices, "month", product);
                JSONObject yearly = buildPriceJson(
                        prices, "year", product);

                productJson.put("monthly", monthly);
                productJson.put("yearly", yearly);

                productJsonArray.put(productJson);
            }

            sendResultSet(request, response, productJsonArray);

        } catch (StripeException e) {
            sendMessageWithStatus(
                    request,
                    response,
                    "Stripe error: " + e.getMessage(),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean createCheckoutAllowed(HttpServletRequest request,
                                         HttpServletResponse response) {
        // Checkout is open to every caller, including anonymous ones.
        return true;
    }

    public void createCheckout(HttpServletRequest request,
                               HttpServletResponse response)
            throws IOException {
        Account account = getAccount();
        String priceId = request.getParameter("priceId");
        if (StringUtils.isBlank(priceId)) {
            sendMessageWithStatus(
                    request,
                    response,
                    "Missing priceId",
                    StatusCode.BAD_REQUEST);
            return;
        }

        // check if this price is for FREE registration product
        try {
            // The free-plan redirect applies only to callers without an account. Any failure in
            // this check is logged and the normal checkout continues.
            if (account == null) {
                StripeProductDAO productDao =
                        getDAOProvider().getStripeProductDAO();
                Price price = productDao.findPrice(priceId);
                if (price != null) {
                    Product product =
                            productDao.findProduct(price.getProduct());
                    if (product != null && isFreeRegistrationProduct(product)) {
                        // if so, redirect for JIT registration
                        JSONObject resp = new JSONObject();
                        // Returns a registration redirect instead of a checkout session.
                        resp.put("redirectUrl", getURL("/register"));
                        sendJSONObject(request, response, resp);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            logWarning("redirect check failed: " + e.getMessage(), e);
        }

        // Builds a subscription checkout with one line item whose quantity starts at 1 and can be
        // changed between 1 and 100. Stripe fills the {CHECKOUT_SESSION_ID} placeholder in the
        // success URL. The session requires a billing address, enables automatic tax and tax ID
        // collection, and accepts promotion codes.
        SessionCreateParams.Builder sessionParamsBuilder =
                SessionCreateParams.builder()
                        .setMode(SessionCreateParams.Mode.SUBSCRIPTION)
                        .addLineItem(
                                // Each session has only one line item for the subscription
                                SessionCreateParams.LineItem.builder()
                                        .setPrice(priceId)
                                        .setQuantity(1L)
                                        .setAdjustableQuantity(
                                                SessionCreateParams.LineItem.AdjustableQuantity.builder()
                                                        .setEnabled(true)
                                                        .setMinimum(1L)
                                                        .setMaximum(100L)
                                                        .build()
                                        ).build()
                        )
                        // Redirects on the frontend that can be used to clear
                        // session_id
                        .setSuccessUrl(getURL("/pricing?session_id={CHECKOUT_SESSION_ID}"))
                        .setCancelUrl(getURL("/pricing?canceled=true"))
                        .setBillingAddressCollection(
                                SessionCreateParams.BillingAddressCollection.REQUIRED)
                        // Automatic tax calculation and collection of the
                        // customer's ID
                        .setAutomaticTax(
                                SessionCreateParams.AutomaticTax.builder()
                                        .setEnabled(true)
                                        .build()
                        )
                        .setTaxIdCollection(
                                SessionCreateParams.TaxIdCollection.builder()
                                        .setEnabled(true)
                                        .build()
                        )
                        .setAllowPromotionCodes(true);

        // IMPORTANT: Stripe must have access to these payment method types
        addDefaultPaymentMethodTypes(sessionParamsBuilder);

        // If user is logged-in, create Customer to prepopulate billing info.
        if (account != null && !account.hasPermission(AdminPermission.INSTANCE)) {
            CustomerDAO customerDao =
                    getDAOProvider().getCustomerDAO();
            Customer customer = customerDao.findForAccount(account);
            if (customer == null) {
                customer = customerDao.createCustomer(account);
            }

            // Set up customer billing settings to auto-save both billing
            // address and tax information.
            sessionParamsBuilder.setCustomer(customer.getId())
                    .setCustomerUpdate(
                            // Automatically synchronize the customer's
                            // address and name to the Stripe customer object.
                            SessionCreateParams.CustomerUpdate
                                    .builder()
                                    .setAddress(
                                            SessionCreateParams.CustomerUpdate
                                                    .Address.AUTO)
                                    .setName(
                                            SessionCreateParams.CustomerUpdate
                                                    .Name.AUTO)
                                    .build()
                    );
        }

        // Builds and creates the Stripe session and returns its URL as "sessionUrl"; Stripe and
        // JSON failures each become a 500 message.
        try {
            Session session =
                    Session.create(sessionParamsBuilder.build());
            JSONObject resp = new JSONObject();
            resp.put("sessionUrl", session.getUrl());
            sendJSONObject(request, response, resp);

        } catch (StripeException e) {
            sendMessageWithStatus(
                    request,
                    response,
                    "Stripe error: " + e.getMessage(),
                    StatusCode.INTERNAL_SERVER_ERROR);
        } catch (JSONException e) {
            sendMessageWithStatus(
                    request,
                    response,
                    "JSON error: " + e.getMessage(),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }

        // Track started checkout
        AmplitudeTracker.getInstance().track(getAccount(), "checkout_started");
    }

    // ========================== HELPERS ==========================

    // IMPORTANT: All PaymentMethodTypes must be enabled at Stripe
    private void addDefaultPaymentMethodTypes(
            SessionCreateParams.Builder sessionParamsBuilder) {
        // Each configured entry is trimmed and upper-cased into the enum name, so "card,
        // sepa_debit" adds CARD and SEPA_DEBIT. An unknown name is logged and skipped while the
        // rest are still added.
        for (String method : getDefaultPaymentTypes()) {
            try {
                sessionParamsBuilder.addPaymentMethodType(
                        SessionCreateParams
                                .PaymentMethodType
                                .valueOf(method.trim().toUpperCase()));
            } catch (Exception e) {
                logWarning("Unable to parse payment method type: " +
                        method + ". from " +
                        ConfigurationServerEntry
                                .STRIPE_DEFAULT_PAYMENT_TYPES
                                .getValue(getController()));
            }
        }
    }

    /**
     * Case-insensitive match on "cloud". Missing metadata or a missing key gives false, since
     * equalsIgnoreCase(null) is false.
     */
    public static boolean isCloudProduct(Product product) {
        Map<String, String> metadata = product.getMetadata();
        return metadata != null && METADATA_CATEGORY_CLOUD.equalsIgnoreCase(
                metadata.get(METADATA_CATEGORY_KEY));
    }

    /**
     * With more than one seat, only the nAccounts metadata is compared. With exactly one seat,
     * only storageGB is compared against the subscription size. Values below 1 never match. For
     * example, a single user with a 50 GB subscription matches storageGB "50", and an admin with
     * 10 seats matches nAccounts "10" whatever the storage. Non-numeric metadata never matches.
     */
    private static boolean isIsCurrentPlan(Product product, long planCopies,
                                           int nAccounts) {
        Map<String, String> metadata = product.getMetadata();

        if (metadata == null) {
            return false;
        }

        boolean matchFound = false;
        if (nAccounts > 1 && metadata.containsKey(METADATA_N_ACCOUNTS_KEY)) {
            try {
                String nAccountMetaData = metadata.get(METADATA_N_ACCOUNTS_KEY);
                int numberOfAccounts = Integer.parseInt(nAccountMetaData);
                if (numberOfAccounts == nAccounts) {
                    matchFound = true;
                }
            } catch (NumberFormatException e) {
                // Invalid number in metadata, no match
            }
        }
        if (nAccounts == 1 && metadata.containsKey(METADATA_STORAGE_GB_KEY)) {
            try {
                String storageMetaData = metadata.get(METADATA_STORAGE_GB_KEY);
                long storageGb = Long.parseLong(storageMetaData);
                if (storageGb == planCopies) {
                    matchFound = true;
                }
            } catch (NumberFormatException e) {
                // Invalid number in metadata, no match
            }
        }

        return matchFound;
    }

    /**
     * A product counts as the free registration plan when it is cloud-category, has a default
     * price of zero or no amount, and has a storageGB equal to the configured registration size in
     * whole GB. Any exception gives false.
     */
    private boolean isFreeRegistrationProduct(Product product) {
        try {
            if (product == null || !isCloudProduct(product)) {
                return false;
            }

            Price defaultPrice = getDAOProvider().getStripeProductDAO()
                    .findPrice(product.getDefaultPrice());
            if (defaultPrice == null) {
                return false;
            }

            double amount = 0.0;
            if (defaultPrice.getUnitAmount() != null) {
                // Converts the amount from minor units, for example 999 becomes 9.99, and a null
                // amount counts as 0.
                amount = defaultPrice.getUnitAmount() / 100.0;
            }
            if (amount != 0.0) {
                return false;
            }

            Map<String, String> metadata = product.getMetadata();
            if (metadata == null || !metadata.containsKey(METADATA_STORAGE_GB_KEY)) {
                return false;
            }

            // Integer division of MB by 1024, so 5120 gives 5 and 1000 gives 0. A result of 9999
            // never matches any product.
            long configuredFreeGB = ConfigurationServerEntry
                    .REGISTER_ACCOUNT_OS_MB
                    .getValueInt(getController()) / 1024;
            if (configuredFreeGB == 9999) {
                return false;
            }
            long storageGb = Long.parseLong(metadata.get(METADATA_STORAGE_GB_KEY));
            return storageGb == configuredFreeGB;
        } catch (Exception e) {
            logWarning("isFreeRegistrationProduct check failed: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Flags plans smaller than the space already used, for example 100 GB against 120.5 GB used.
     * Missing or non-numeric storageGB never disables a plan.
     */
    private boolean isPlanTooSmall(Product product, float spaceUsedGB) {
        Map<String, String> metadata = product.getMetadata();

        if (metadata != null && metadata.containsKey(METADATA_STORAGE_GB_KEY)) {
            try {
                String storageGbMetadata = metadata.get(METADATA_STORAGE_GB_KEY);
                long planSizeGb = Long.parseLong(storageGbMetadata);

                // Return true if plan storage is too small.
                return planSizeGb < spaceUsedGB;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a JSON object for "month" or "year" prices from the given price
     * list.  Includes description, metadata, price and Stripe price id.
     * <p>
     * Note: Regardless of which term gets passed in, the description and
     * metadata of the product are always returned.
     *
     * @param prices
     *            The prices to filter.
     * @param term
     *            The term ("month" or "year").
     * @param product
     *            The Stripe product.
     * @return The JSON object with product/price details.
     * @throws JSONException
     *             If there's an error when adding attributes to the JSON
     *             object.
     */
    private JSONObject buildPriceJson(List<Price> prices, String term,
                                      Product product) throws JSONException {
        // If no price matches the term, the block still appears with price 0.0, a null priceId and
        // currency EUR.
        String priceId = null;
        double priceAmount = 0.0;
        String currency = "EUR";

        // Non-recurring prices are ignored. If several prices share the interval, the last one in
        // the list wins.
        for (Price price : prices) {
            if (price.getRecurring() == null) {
                continue;
            }
            if (!term.equalsIgnoreCase(price.getRecurring().getInterval())) {
                continue;
            }
            priceAmount = (price.getUnitAmount() != null)
                    ? price.getUnitAmount() / 100.0
                    : 0.0;
            priceId = price.getId();
            if (price.getCurrency() != null) {
                currency = price.getCurrency().toUpperCase();
            }
        }

        JSONObject node = new JSONObject();
        node.put("price", priceAmount);
        node.put("desc", product.getDescription());
        node.put("metadata", product.getMetadata());
        node.put("priceId", priceId);
        node.put("currency", currency);
        // True only when the selected price is the product's default. It is false when no price
        // matched, because equals(null) is false.
        node.put("priceIsDefault",
                product.getDefaultPrice() != null &&
                        product.getDefaultPrice().equals(priceId));
        return node;
    }

    /**
     * Retrieves the "storageGB" value from Stripe product metadata.
     * <p>
     * If the key doesn't exist or is invalid, the product is treated as having
     * an infinite storage size, so it will be placed at the end of the list.
     *
     * @param product
     *            The Stripe product.
     * @return The stored storage size in GB (long).
     */
    private long getStorageSizeFromMetadata(Product product) {
        Map<String, String> metadata = product.getMetadata();
        if (metadata != null && metadata.containsKey(METADATA_STORAGE_GB_KEY)) {
            try {
                return Long.parseLong(metadata.get(METADATA_STORAGE_GB_KEY));
            } catch (NumberFormatException e) {
                // Invalid number, treat it as infinite
            }
        }
        // Long.MAX_VALUE makes products without a parsable storageGB sort after all others.
        return Long.MAX_VALUE; // Default: Treat as infinite size
    }

    private String[] getDefaultPaymentTypes() {
        String s = ConfigurationServerEntry
                .STRIPE_DEFAULT_PAYMENT_TYPES
                .getValue(getController());
        // Splits on commas followed by optional whitespace; leading spaces are removed later by
        // trim.
        return s.split(",\\s*");
    }

    /**
     * Only the integer value 1 counts as highlighted. "true", other numbers and unparsable values
     * give false.
     */
    private boolean isHighlightedProduct(Product product) {
        Map<String, String> metadata = product.getMetadata();
        if (metadata != null && metadata.containsKey(METADATA_HIGHLIGHT_KEY)) {
            try {
                int isHighlight = Integer.parseInt(
                        metadata.get(METADATA_HIGHLIGHT_KEY));
                return (isHighlight == 1);
            } catch (NumberFormatException e) {
                return false;  // Invalid number in metadata
            }
        }
        return false;
    }
}
