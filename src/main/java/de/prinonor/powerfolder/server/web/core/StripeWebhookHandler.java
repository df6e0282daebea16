/*
 * Receives Stripe webhook POSTs, verifies each payload against the Stripe-Signature header with
 * the configured endpoint secret, and hands the event to a private handler chosen by its type.
 * Subscription events look up the Stripe customer, find the local account by the customer's email
 * and then apply the plan (validity, storage and, for multi-account plans, an organization), pause
 * the account, or reset it to the configured free tier. Invoice events ask the InvoiceDAO field
 * for overdue invoices and then block or unblock the organizations the account administers,
 * recording a block both as a jsonData flag and as note text. Expired checkout sessions delete
 * Stripe customers that have no subscriptions or invoices. Handlers catch and log the exceptions
 * from their Stripe and database work; the subscription and checkout handlers also mail a failure
 * report to the admin when configuration allows.
 */
package de.prinonor.powerfolder.server.web.core;

import com.stripe.exception.SignatureVerificationException;
import com.stripe.model.Customer;
import com.stripe.model.Event;
import com.stripe.model.EventDataObjectDeserializer;
import com.stripe.model.Invoice;
import com.stripe.model.Plan;
import com.stripe.model.Price;
import com.stripe.model.Product;
import com.stripe.model.Subscription;
import com.stripe.model.SubscriptionItem;
import com.stripe.model.checkout.Session;
import com.stripe.net.ApiResource;
import com.stripe.net.Webhook;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.billing.StripePortal;
import de.prinonor.powerfolder.server.billing.stripe.StripeCustomerLookup;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.shop.InvoiceDAO;
import de.prinonor.powerfolder.server.shop.stripe.InvoiceDAOStripeImpl;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;

public class StripeWebhookHandler extends AbstractPFServlet {
    /**
     * Stays null when the constructor finds Stripe unconfigured; handleCheckoutExpired tests for
     * null before using it.
     */
    private InvoiceDAO invoiceService;

    public StripeWebhookHandler(Controller controller) {
        super(controller);
        // Initialize invoice service if Stripe is configured
        if (StripePortal.isConfigured(controller)) {
            // The secret key is read once here and passed as a value, so a later configuration
            // change does not reach this DAO instance.
            this.invoiceService = new InvoiceDAOStripeImpl(
                ConfigurationServerEntry.STRIPE_API_SECRET_KEY.getValue(controller));
        }
    }

    /**
     * Declared synchronized, so one servlet instance handles one webhook at a time, and events for
     * the same customer (such as subscription.created quickly followed by subscription.updated)
     * cannot interleave their account reads and writes. Answers 400 for a missing body or header
     * or a failed signature check, and 200 once a verified event's handler returns.
     */
    @Override
    protected synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The body is kept as the exact raw string because constructEvent checks the signature
        // over these bytes; parsing and re-serializing it first would make verification fail.
        String payload = ClientRequests.readBody(request);
        String sigHeader = request.getHeader("Stripe-Signature");

        logInfo("Stripe Webhook received: payload=" + payload);

        // With either part missing the request cannot be verified, so it is rejected before the
        // endpoint secret is read or anything is parsed.
        if (payload == null || sigHeader == null) {
            logWarning("Missing payload or Stripe signature!");
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        Event event;

        try {
            // constructEvent both checks the signature against the endpoint secret and parses the
            // JSON into an Event; only SignatureVerificationException is caught here.
            event = Webhook.constructEvent(payload, sigHeader,
                    ConfigurationServerEntry.STRIPE_WEBHOOK_ENDPOINT_SECRET.getValue(getController()));
        } catch (SignatureVerificationException e) {
            logWarning("Stripe signature verification failed: " + e.getMessage());
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        String eventType = event.getType();
        logInfo("Received Stripe event: " + eventType + ", id: " + event.getId());

        switch (eventType) {
            // Order matters: handleSubscriptionCreated registers an account for an unknown email
            // and cancels the customer's other active subscriptions before
            // processSubscriptionUpdate looks the account up by email and applies the plan;
            // reversed, a first-time customer would have no account yet and nothing would be
            // applied.
            case "customer.subscription.created":
                handleSubscriptionCreated(event);
                processSubscriptionUpdate(event, false);
                break;
            case "customer.subscription.updated":
            // A resumed subscription takes the same path as an update, so it is applied only if
            // its status field reads active.
            case "customer.subscription.resumed":
                processSubscriptionUpdate(event, false);
                break;
            case "customer.subscription.paused":
                // Passing true pauses the account whatever status the subscription object reports.
                processSubscriptionUpdate(event, true);
                break;
            case "customer.subscription.deleted":
                // Deletion skips processSubscriptionUpdate; handleSubscriptionDeleted decides on
                // its own whether to downgrade.
                handleSubscriptionDeleted(event);
                break;
            case "checkout.session.expired":
                handleCheckoutExpired(event);
                break;
            case "invoice.paid":
            // Both types share one handler, so one paid invoice can run it twice; the second run
            // finds no expired, flagged organization left and only logs.
            case "invoice.payment_succeeded":
                handleInvoicePaid(event);
                break;
            case "invoice.payment_failed":
                handleInvoicePaymentFailed(event);
                break;
            default:
                // Unknown types are only logged and still answered with 200.
                logWarning("Unhandled event type: " + eventType);
                break;
        }

        // Reached for every verified event whose handler returns normally, including handlers that
        // caught and reported an error themselves.
        response.setStatus(HttpServletResponse.SC_OK);
    }

    /**
     * Applies a subscription's current state to the local account matched by the Stripe customer's
     * email. A blank email or unknown account ends processing with a warning only, while errors
     * from the Stripe calls or from applying the plan are logged and mailed to the admin. The
     * pause flag comes from the event type, the status from the subscription object itself.
     */
    private void processSubscriptionUpdate(Event event, boolean pause) {
        Subscription subscription = extractSubscription(event);
        if (subscription == null) {
            logWarning("Subscription deserialization returned null. Event ID: " + event.getId());
            return;
        }

        logInfo("Processing subscription: ID=" + subscription.getId() + ", status=" + subscription.getStatus());

        String customerId = subscription.getCustomer();
        String subscriptionStatus = subscription.getStatus();
        String customerEmail = null;

        try {
            Customer customer = Customer.retrieve(customerId);
            customerEmail = customer.getEmail();
            logInfo("Retrieved customer: ID=" + customerId + ", email=" + customerEmail);

            // An empty string is rejected like null, so no account lookup runs with a blank email.
            if (customerEmail == null || customerEmail.isEmpty()) {
                logWarning("Customer email is null or empty for ID: " + customerId);
                return;
            }

            Account x = getDAOProvider().getAccountDAO().findByEmail(customerEmail);
            if (x == null) {
                logWarning("No account found for email: " + customerEmail);
                return;
            }

            logInfo("Account found for email: " + customerEmail);

            // Either the caller's pause flag or a status of paused leads to pausing; only active
            // applies the plan, and every other status, for example past_due or canceled, leaves
            // the account unchanged.
            if (pause || "paused".equalsIgnoreCase(subscriptionStatus)) {
                logInfo("Pausing account for email: " + customerEmail);
                pauseAccount(x);
            } else if ("active".equalsIgnoreCase(subscriptionStatus)) {
                logInfo("Applying subscription to account with email: " + customerEmail);
                applySubscription(x, subscription, customer);
            } else {
                logInfo("No changes applied for status: " + subscriptionStatus);
            }
        } catch (Exception e) {
            logWarning("Stripe Webhook: Failed to process subscription event.", e);
            // subscription cannot be null here because of the early return above, so its ID goes
            // into the report; customerEmail is still null if the failure came from
            // Customer.retrieve.
            sendFailureEmail(event.getType(), event.getId(), customerEmail,
                subscription.getId(), e);
        }
    }

    /**
     * Makes sure an account exists for the customer's email and cancels the customer's other
     * active subscriptions so that the new one replaces them. It changes no plan data itself; that
     * is left to processSubscriptionUpdate, which doPost calls right after this.
     */
    private void handleSubscriptionCreated(Event event) {
        Subscription subscription = extractSubscription(event);
        if (subscription == null) {
            logWarning("Failed to extract new subscription for event ID: " + event.getId());
            return;
        }

        String customerId = subscription.getCustomer();
        String newSubId = subscription.getId();
        String customerEmail = null;

        try {
            Customer customer = Customer.retrieve(customerId);
            customerEmail = customer.getEmail();
            if (customerEmail == null || customerEmail.isEmpty()) {
                logWarning("Customer email is null or empty for new subscription creation.");
                return;
            }

            logInfo("Handling new subscription for customer: " + customerEmail);

            Account x = getDAOProvider().getAccountDAO().findByEmail(customerEmail);
            if (x == null) {
                logInfo("No existing account found for email: " + customerEmail + ". Creating a new one.");
                // The auto-registered account is used directly for the tracking call below;
                // processSubscriptionUpdate later finds it again by the same email.
                x = registerAutoAccount(customerEmail);
                logInfo("New account created: " + x.getEmail());
            }

            // Cancel all other active subscriptions of the customer
            Map<String, Object> params = Map.of("customer", customerId, "status", "active");
            // The query filters by customer and active status, and the new subscription may
            // already be among the results, hence the ID comparison that spares it.
            for (Subscription activeSub : Subscription.list(params).getData()) {
                if (!activeSub.getId().equals(newSubId)) {
                    // cancel() ends the old subscription at once instead of at period end; each
                    // such cancellation arrives later as its own customer.subscription.deleted
                    // event, which handleSubscriptionDeleted ignores while the new subscription is
                    // active.
                    activeSub.cancel(); // Cancel immediately
                    logInfo("Canceled previous active subscription: " + activeSub.getId());
                }
            }
            // Track subscription creation in Amplitude
            AmplitudeTracker.getInstance().track(x, "subscription_created");
        } catch (Exception e) {
            logWarning("Failed to handle subscription.created event", e);
            sendFailureEmail(event.getType(), event.getId(), customerEmail,
                newSubId, e);
        }
    }

    /**
     * Registers through AccountService with the customer email, a note recording the webhook
     * origin and the remaining arguments fixed as shown; the result is returned without a second
     * lookup.
     */
    private Account registerAutoAccount(String email) {
        return getService(AccountService.class).register(email, Util.toString(null), false, null,
                "Auto created by Stripe webhook", true);
    }

    /**
     * Resets the customer's account to the configured free tier when a subscription ends, unless
     * the customer still has another active subscription, as happens after
     * handleSubscriptionCreated cancels an older plan. An organization linked to the account is
     * expired first, then the account itself is reset, stored and rechecked.
     */
    private void handleSubscriptionDeleted(Event event) {
        Subscription subscription = extractSubscription(event);
        if (subscription == null) {
            logWarning("Failed to extract deleted subscription for event ID: " + event.getId());
            return;
        }

        String customerId = subscription.getCustomer();
        String customerEmail = null;

        try {
            Customer customer = Customer.retrieve(customerId);
            customerEmail = customer.getEmail();
            // Unlike the other handlers this only warns and carries on, so the active-subscription
            // check below still runs for the customer ID.
            if (customerEmail == null || customerEmail.isEmpty()) {
                logWarning("Customer email is null or empty for deleted subscription.");
            }

            // Check for existing active subscription
            Map<String, Object> activeParams = Map.of("customer", customerId, "status", "active");
            var list = Subscription.list(activeParams).getData();
            // A remaining active subscription means another plan is still in force, so the account
            // is left as it is.
            if (!list.isEmpty()) {
                logInfo(customerEmail + " still has active subscription no need to reset to free account");
                return;
            }

            Account x = getDAOProvider().getAccountDAO().findByEmail(customerEmail);
            if (x == null) {
                logWarning("No account found for email: " + customerEmail);
                return;
            }

            logInfo(x + ": Subscription cancelled. Downgrading account.");

            // Expire the organization subscription immediately
            if (x.getOrganizationOID() != null) {
                OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();
                Organization organization = organizationDAO.findByID(x.getOrganizationOID());
                // The linked organization's validTill becomes the current time, so it counts as
                // expired from this moment on.
                organization.getOSSubscription().setValidTill(new Date());
                organizationDAO.store(organization);
            }

            // Revert to free tier
            Account x2 = getDAOProvider().getAccountDAO().findByEmail(customerEmail);
            // The account is loaded again by email into a second variable, and all free-tier
            // changes go to that copy, which is the one stored below. The configured size is in MB
            // and becomes bytes; the 1024L literal keeps the multiplication in long arithmetic, so
            // 5000 MB gives 5000 * 1,048,576 = 5,242,880,000 bytes without int overflow.
            long freeStorageSize = 1024L * 1024L
                * ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.getValueInt(getController());
            x2.getOSSubscription().setStorageSize(freeStorageSize);
            Integer registerAccountOsDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS.getValueInt(getController());
            // A positive day count gives an expiry that many days from now, e.g. 30 days adds 1000
            // * 3600 * 24 * 30 = 2,592,000,000 ms, with the long literal again preventing
            // overflow; zero or less leaves validTill null.
            Date freeValidTill = registerAccountOsDays > 0 ? new Date(System.currentTimeMillis() + 1000L * 3600 * 24 * registerAccountOsDays) : null;
            x2.getOSSubscription().setValidTill(freeValidTill);
            // Auto-renew is reset with the pro flag taken from the registration settings, the same
            // call shape applySubscription uses with its paying flag.
            x2.setAutoRenew(999, null, AccountFactory.isRegisterProAccount(getController()));

            // Reset max folders to default
            if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.hasNonBlankValue(getController()) && !x2.isProUser() && x2.isMaxFoldersUnlimited()) {
                // Same folder rule as in applySubscription: a non-pro account that currently has
                // unlimited folders gets the configured default limit when one is set, a pro
                // account is made unlimited, and any other account keeps its current limit.
                x2.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.getValueInt(getController()));
            } else if (x2.isProUser()) {
                x2.setMaxFoldersUnlimited();
            }

            // Stored before propagateAccountChanges so the checks see the downgraded values.
            getDAOProvider().getAccountDAO().store(x2);
            propagateAccountChanges(x2);
        } catch (Exception e) {
            logWarning("Failed to handle subscription.deleted event", e);
            sendFailureEmail(event.getType(), event.getId(), customerEmail,
                subscription.getId(), e);
        }
    }

    /**
     * Returns the event's Subscription, or null when neither the SDK deserializer nor the manual
     * parse yields one; each subscription handler stops on null. The manual path runs the SDK's
     * own Gson instance over the raw data object, so field naming matches the SDK model.
     */
    private Subscription extractSubscription(Event event) {
        EventDataObjectDeserializer deserializer = event.getDataObjectDeserializer();

        // The deserializer gives an empty Optional when it cannot bind the object to the SDK
        // model, for example when the event's API version differs from the library's; the cast
        // assumes a subscription event.
        if (deserializer.getObject().isPresent()) {
            return (Subscription) deserializer.getObject().get();
        }

        // fallback using GSON
        try {
            String rawJson = event.getData().getObject().toString();
            logWarning("Deserializer empty. Attempting manual parse for event: " + event.getId());
            return ApiResource.GSON.fromJson(rawJson, Subscription.class);
        } catch (Exception e) {
            logWarning("Manual deserialization failed for event: " + event.getId(), e);
            return null;
        }
    }

    /**
     * Expires the account's subscription at the current instant and turns off auto-renew, then
     * stores it and reruns the account checks; storage size and folder limits stay as they were.
     */
    private void pauseAccount(Account x) {
        x.getOSSubscription().setValidTill(Calendar.getInstance().getTime());
        x.setAutoRenew(0, null, false);
        getDAOProvider().getAccountDAO().store(x);
        logInfo("Account paused and stored: " + x.getEmail());
        propagateAccountChanges(x);
    }

    /**
     * Derives the plan from the first subscription item and its product metadata, then writes
     * validity, storage, auto-renew, folder limit and, for paid multi-account plans, an
     * organization onto the account. The account is stored, a receipt is mailed and the checks are
     * rerun, in that order. Exceptions from the Stripe retrieve call or from persistence propagate
     * to processSubscriptionUpdate, which reports them.
     */
    private void applySubscription(Account x, Subscription subscription, Customer customer) throws Exception {
        // Take firstname/surname from the Stripe customer if the account has none
        if (StringUtils.isBlank(x.getFirstname()) && StringUtils.isBlank(x.getSurname())) {
            applyCustomerName(x, customer);
        }

        List<SubscriptionItem> items = subscription.getItems().getData();
        if (items.isEmpty()) {
            logWarning("No subscription items found for subscription: " + subscription.getId());
            return;
        }

        // Only the first item is read; further items in the subscription affect neither storage,
        // quantity nor price here.
        SubscriptionItem item = items.get(0);
        Plan plan = item.getPlan();
        Price price = item.getPrice();
        if (plan == null || price == null) {
            logWarning("Missing plan or price on subscription item.");
            return;
        }

        // Defaults that stay in force when the product has no or unparsable metadata: 0 GB of
        // storage and a single account.
        int storageGB = 0;
        int numberOfAccounts = 1;
        Product product = Product.retrieve(plan.getProduct());
        if (product != null) {
            Map<String, String> metadata = product.getMetadata();
            logInfo(x + ": " + String.format("Product metadata for %s (product ID: %s): %s",
                    product.getName(), product.getId(), metadata));
            // A value that is present but not an integer, such as "1.5", is logged and the default
            // kept, rather than failing the whole update.
            if (metadata.containsKey("storageGB") && StringUtils.isNotBlank(metadata.get("storageGB"))) {
                try {
                    storageGB = Integer.parseInt(metadata.get("storageGB"));
                } catch (NumberFormatException e) {
                    logWarning(x + ": Invalid storageGB value: " + metadata.get("storageGB") + " for " + product, e);
                }
            }
            if (metadata.containsKey("nAccounts") && StringUtils.isNotBlank(metadata.get("nAccounts"))) {
                try {
                    numberOfAccounts = Integer.parseInt(metadata.get("nAccounts"));
                } catch (NumberFormatException e) {
                    logWarning(x + ": Invalid nAccounts value: " + metadata.get("nAccounts") + " for " + product, e);
                }
            }
        }

        // Computed once and shared by the account and, below, the organization, so both expire at
        // the same moment.
        Calendar validTill = calculateValidTill(price);

        // Any non-zero unit amount counts as paying; a zero-priced plan gets a null validTill, the
        // same value the free-tier reset produces when no day count is configured, and auto-renew
        // is passed false.
        boolean paying = price.getUnitAmount() != 0;
        if (paying) {
            x.getOSSubscription().setValidTill(validTill.getTime());
            logInfo("Subscription valid till set to: " + validTill.getTime());
        } else
            x.getOSSubscription().setValidTill(null);

        x.getOSSubscription().setStorageSizeGB(storageGB);
        x.setAutoRenew(999, null, paying);
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.hasNonBlankValue(getController()) && !x.isProUser() && x.isMaxFoldersUnlimited()) {
            x.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.getValueInt(getController()));
        } else if (x.isProUser()) {
            x.setMaxFoldersUnlimited();
        }

        // Quantity is honoured only for paying plans, so a free plan with quantity 5 still counts
        // as one.
        int quantity = 1;
        if (item.getQuantity() != null && paying) {
            quantity = item.getQuantity().intValue();
        }

        // For example a product with nAccounts=5 bought with quantity 2 yields 10 accounts.
        int totalAccounts = numberOfAccounts * quantity;
        // The unit amount is in the currency's smallest unit, so 999 times quantity 3 gives 2997,
        // and movePointLeft(2) turns that into "29.97".
        String formattedAmount = price.getUnitAmountDecimal().multiply(new BigDecimal(quantity)).movePointLeft(2).toPlainString();
        String interval = price.getRecurring().getInterval();

        // With quantity 3, a product named "Team", amount 29.97 in EUR and a monthly price this
        // reads "3x Team for 29.97 EUR for one month"; without a product the storage GB number
        // takes the name's place.
        String auditLog = String.format("%sx %s for %s %s for one %s",
                quantity,
                product != null ? product.getName() : storageGB,
                formattedAmount,
                price.getCurrency().toUpperCase(),
                interval);

        // Only paid plans covering more than one account create or update an organization.
        if (totalAccounts > 1 && paying) {
            // Organization handling
            OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();

            Organization organization;
            // An account already linked to an organization reuses it, so repeated update events
            // resize the same organization instead of creating new ones.
            if (x.getOrganizationOID() != null) {
                organization = organizationDAO.findByID(x.getOrganizationOID());
            } else {
                // The new organization's OID is read right after construction to link the account
                // and grant it admin permission; the name comes from the Stripe customer, or from
                // the account's display name when the customer has none.
                organization = new Organization();
                organization.setName(Optional.ofNullable(customer.getName())
                    .orElse(x.getDisplayName()));
                x.setOrganizationOID(organization.getOID());
                x.grant(OrganizationAdminPermission.of(organization.getOID()));
            }

            // Example: storageGB 100, quantity 2 and 10 total accounts give the organization 200
            // GB, and the buyer's own storage becomes the organization's byte size divided by 10,
            // i.e. 20 GB, replacing the per-account size set above.
            organization.setMaxUsers(totalAccounts);
            organization.getOSSubscription().setStorageSizeGB(storageGB * quantity);
            organization.getOSSubscription().setValidTill(validTill.getTime());
            organization.addNotesWithDate(auditLog);
            x.getOSSubscription().setStorageSize(organization.getOSSubscription().getStorageSize() / totalAccounts);

            organizationDAO.store(organization);
            logInfo("Created and assigned organization: " + organization.getName() + " for account: " + x.getEmail());
        } else if (!paying && x.isMemberOfOrganization()) {
            // Since free now we leave organization
            x.revoke(new OrganizationAdminPermission(x.getOrganizationOID()));
            // When a plan turns free the account loses its admin permission and organization link;
            // the organization itself is neither changed nor stored here.
            x.setOrganizationOID(null);
        }

        // The audit note goes onto the account on every path that reaches this point, and the
        // store happens before the receipt mail, so a mail failure cannot undo the upgrade.
        x.addNotesWithDate(auditLog);
        getDAOProvider().getAccountDAO().store(x);

        // Send payment receipt to user
        sendUpgradeEmail(x, quantity, product);

        propagateAccountChanges(x);
        logInfo(String.format("%s upgraded to %sx %s. Charged %s %s for one %s",
                x.getEmail(),
                quantity,
                product != null ? product.getName() : storageGB,
                formattedAmount,
                price.getCurrency().toUpperCase(),
                 interval));
    }

    /**
     * Set the account's firstname and surname from the Stripe customer name if not set yet.
     *
     * @param x        the account
     * @param customer the Stripe customer
     */
    private void applyCustomerName(Account x, Customer customer) {
        // Splits the trimmed customer name at the first run of whitespace, so "First Middle Last"
        // gives firstname "First" and surname "Middle Last", while a single word sets only the
        // firstname. Each field is filled only while still blank, and the account is stored only
        // when something changed.
        String customerName = customer.getName();
        if (customerName != null && !customerName.trim().isEmpty()) {
            String[] parts = customerName.trim().split("\\s+", 2);
            boolean updated = false;
            if (StringUtils.isBlank(x.getFirstname()) && parts.length > 0) {
                x.setFirstname(parts[0]);
                logInfo(x + ": Set firstname from Stripe customer: " + parts[0]);
                updated = true;
            }
            if (StringUtils.isBlank(x.getSurname()) && parts.length > 1) {
                x.setSurname(parts[1]);
                logInfo(x + ": Set surname from Stripe customer: " + parts[1]);
                updated = true;
            }
            if (updated) {
                getDAOProvider().getAccountDAO().store(x);
            }
        }
    }

    /**
     * Send a receipt email to the user after successful payment.
     */
    private void sendUpgradeEmail(Account x, int quantity, Product product) {
        try {
            // The first stored email is preferred, falling back to the username; if the result is
            // not a valid address no mail is sent and nothing is logged.
            String recipient = x.getEmails().isEmpty() ? x.getUsername() : x.getEmails().get(0);
            boolean sendMail = EmailUtil.isValidEmail(recipient);
            if (sendMail) {
                VelocityContext vc = new VelocityContext();
                new SkinManager(getController()).addDefaultURLs(vc, x);
                // Username and display name pass through escapeXSite before entering the template
                // context.
                vc.put("username", VelocityTools.escapeXSite(x.getUsername()));
                vc.put("displayName", VelocityTools.escapeXSite(x.getDisplayName()));
                vc.put("accountNew", false);
                vc.put("language", x.getLanguage());

                // Without a product the line item uses a fixed name, e.g. "3x CloudSync" for
                // quantity 3.
                String itemName = product != null ? product.getName() : "CloudSync";
                List<String> items = new ArrayList<>();
                items.add(String.format("%sx %s", quantity, itemName));
                vc.put("items", items);

                // The translator is built from the maintenance folder's resource class loader for
                // this account and supplies both the template's texts and the subject.
                var language = DAOProvider.getInstance(getController()).getMaintenanceFolder().getResourcesClassloaderloader();
                var t = Translator.findOrCreate(null, language, x);
                vc.put("t", t);

                EmailTemplate invoiceTemplate = EmailTemplate.PURCHASE_COMPLETED_INVOICE_KEY;
                String letter = invoiceTemplate.render(getController(), vc, x);

                // A null render result skips sending without any log entry.
                if (letter != null) {
                    String subject = t.get("mail.subject.purchase_completed_invoice_key");
                    MimeMessage msg = EmailUtil.getInstance(getController()).createMimeMessage(recipient, subject, letter);
                    // A fixed blind-copy recipient is added to every receipt sent from here.
                    msg.addRecipient(Message.RecipientType.BCC, new InternetAddress("orders@vendor.example"));
                    EmailUtil.getInstance(getController()).sendMessage(msg);
                    logInfo(x + ": Sent upgrade completed email to: " + recipient);
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so a mail problem does not reach processSubscriptionUpdate
            // and trigger an admin failure report for an upgrade that was already stored.
            logWarning(x + ": Failed to send upgrade completed email", e);
        }
    }

    /**
     * Called after the account's subscription data is stored, so the enabling and usage checks
     * evaluate the new values.
     */
    private void propagateAccountChanges(Account x) {
        new EnablingCheck(getController()).checkUser(x);
        new UsageCheck(getController()).checkUser(x);
    }

    /**
     * Gives now plus one calendar month or year plus 12 days; e.g. a monthly price started in a
     * 30-day month yields about 42 days. Any other interval, such as week or day, or missing
     * recurring data leaves the result at the current time.
     */
    private static Calendar calculateValidTill(Price price) {
        Price.Recurring recurring = price.getRecurring();

        Calendar validTill = Calendar.getInstance();
        if (recurring != null && recurring.getInterval() != null) {
            if ("month".equalsIgnoreCase(recurring.getInterval())) {
                validTill.add(Calendar.MONTH, 1);
                // Plus 12 extra days
                validTill.add(Calendar.DAY_OF_YEAR, 12);
            } else if ("year".equalsIgnoreCase(recurring.getInterval())) {
                validTill.add(Calendar.YEAR, 1);
                // Plus 12 extra days
                validTill.add(Calendar.DAY_OF_YEAR, 12);
            }
        }
        return validTill;
    }

    /**
     * Handle abandoned/expired checkout sessions by deleting the customer
     * if no subscriptions or invoices exist.
     */
    private void handleCheckoutExpired(Event event) {
        // Deletes the session's Stripe customer, but only when Stripe lists no subscription for
        // that customer and, where the invoice DAO exists, no invoice either. Sessions without a
        // customer ID and customers already marked deleted are skipped. customerEmail is filled
        // only just before the delete, so a failure report carries it only for errors from that
        // point on.
        Session session = null;
        String customerEmail = null;
        try {
            EventDataObjectDeserializer deserializer = event.getDataObjectDeserializer();
            // Same two-step extraction as extractSubscription, written inline without its own
            // catch, so a parse failure lands in this handler's catch and produces a failure
            // report.
            if (deserializer.getObject().isPresent()) {
                session = (Session) deserializer.getObject().get();
            } else {
                String rawJson = event.getData().getObject().toString();
                session = ApiResource.GSON.fromJson(rawJson, Session.class);
            }

            if (session == null) {
                logWarning("Failed to deserialize session for checkout.session.expired event: " + event.getId());
                return;
            }

            String customerId = session.getCustomer();
            if (customerId == null || customerId.isEmpty()) {
                logWarning("No customer ID in expired checkout session: " + session.getId());
                return;
            }

            logInfo("Handling expired checkout session. Customer ID: " + customerId);

            // Check for any subscriptions
            var subscriptions = Subscription.list(Map.of("customer", customerId)).getData();
            // The list is filtered by customer only, with no status parameter, so it is not
            // limited to active subscriptions.
            if (!subscriptions.isEmpty()) {
                logInfo("Customer " + customerId + " has subscriptions. Skipping deletion.");
                return;
            }

            // Check for any invoices
            if (invoiceService != null) {
                List<Invoice> invoices = invoiceService.listInvoices(customerId);
                if (!invoices.isEmpty()) {
                    logInfo("Customer " + customerId + " has invoices. Skipping deletion.");
                    return;
                }
            }

            // Retrieve and delete customer
            Customer customer = Customer.retrieve(customerId);
            // getDeleted returns a Boolean that can be null for a live customer, hence the null
            // check before unboxing.
            if (customer.getDeleted() != null && customer.getDeleted()) {
                logInfo("Customer " + customerId + " already deleted. Skipping.");
                return;
            }
            customerEmail = customer.getEmail();
            // Deletes the customer object in Stripe itself; no local account is touched.
            customer.delete();
            logInfo("Deleted Stripe customer " + customerId + " due to abandoned checkout session.");
        } catch (Exception e) {
            logWarning("Failed to handle checkout.session.expired", e);
            sendFailureEmail(event.getType(), event.getId(), customerEmail,
                null, e);
        }
    }

    /**
     * Send failure notification email to admins.
     * Only sends if STRIPE_WEBHOOK_FAILURE_EMAIL_ENABLED is true.
     */
    private void sendFailureEmail(String eventType, String eventId, String customerEmail,
                                   String subscriptionId, Exception exception) {
        // Mails the admin a report with event type and ID, the optional customer email and
        // subscription ID, and the exception's class, message and stack trace. When disabled by
        // configuration it returns after a fine-level log; any error while building or sending is
        // logged as severe and swallowed, so it cannot escape from inside a handler's catch block.
        if (!ConfigurationServerEntry.STRIPE_WEBHOOK_FAILURE_EMAIL_ENABLED.getValueBoolean(getController())) {
            logFine("Stripe webhook failure email disabled by configuration.");
            return;
        }

        try {
            EmailUtil mailService = EmailUtil.getInstance(getController());

            // Build template context
            VelocityContext vc = new VelocityContext();
            var language = DAOProvider.getInstance(getController()).getMaintenanceFolder().getResourcesClassloaderloader();
            // No account is passed, so the translator is created without account context.
            var t = Translator.findOrCreate(null, language, null);
            vc.put("t", t);

            // Set email template variables
            vc.put("eventType", eventType);
            vc.put("eventId", eventId);
            // Optional values are added only when non-empty, so the template sees them as absent
            // instead of blank.
            if (customerEmail != null && !customerEmail.isEmpty()) {
                vc.put("customerEmail", customerEmail);
            }
            if (subscriptionId != null && !subscriptionId.isEmpty()) {
                vc.put("subscriptionId", subscriptionId);
            }
            vc.put("exceptionType", exception.getClass().getName());
            // A null message becomes an empty string, so the template gets a string in every case.
            vc.put("errorMessage", exception.getMessage() != null ? exception.getMessage() : "");

            // Capture stack trace
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // printStackTrace into a StringWriter captures the whole trace, causes included, as
            // text for the mail body.
            exception.printStackTrace(pw);
            vc.put("stackTrace", sw.toString());

            // Render template
            EmailTemplate template = EmailTemplate.SHOP_ORDER_FAILED;
            String letter = template.render(getController(), vc);
            if (letter == null) {
                logWarning("Failed to render email template for event: " + eventId);
                return;
            }

            // The subject is plain text, not translated, e.g. "Failed Shop Order -
            // customer.subscription.created" followed by the event ID in parentheses.
            String subject = "Failed Shop Order - " + eventType + " (" + eventId + ")";

            MimeMessage msg = mailService.createMimeMessage(mailService.getAdminEmail(),
                subject, letter);
            // A message that could not be created and one that was not sent are both logged as
            // warnings.
            if (msg != null) {
                boolean sent = mailService.sendMessage(msg);
                if (sent) {
                    logInfo("Failure notification email sent to admin notification email for event: " + eventId);
                } else {
                    logWarning("Failed to send notification email for event: " + eventId);
                }
            } else {
                logWarning("Failed to create notification email for event: " + eventId);
            }
        } catch (Exception ex) {
            logSevere("Error sending failure notification email: " + ex.getMessage(), ex);
        }
    }

    /**
     * Handle invoice.paid and invoice.payment_succeeded events.
     * This unblocks organizations disabled due to overdue invoices when no invoices are overdue anymore.
     */
    private void handleInvoicePaid(Event event) {
        // Finds the local account for a paid invoice's customer and, if no invoice is overdue any
        // more, re-enables the organizations it administers. Unlike the subscription handlers,
        // failures here are only logged and no failure email is sent.
        Invoice invoice = extractInvoice(event);
        if (invoice == null) {
            logWarning("Failed to extract invoice for event ID: " + event.getId());
            return;
        }

        String customerId = invoice.getCustomer();
        logInfo("Processing invoice.paid event for invoice: " + invoice.getId() + ", customer: " + customerId);

        try {
            Customer customer = Customer.retrieve(customerId);

            // Try to find account by metadata first, fall back to email
            String accountOID = StripeCustomerLookup.getAccountOID(customer);
            // The account OID stored on the Stripe customer is tried first; the email lookup runs
            // only when that yields no account, and a blank email then ends processing.
            String customerEmail = customer.getEmail();
            Account account = null;

            if (accountOID != null) {
                account = getDAOProvider().getAccountDAO().findByID(accountOID);
            }

            if (account == null) {
                if (customerEmail == null || customerEmail.isEmpty()) {
                    logWarning("Customer email is null or empty for paid invoice. Customer ID: " + customerId);
                    return;
                }
                account = getDAOProvider().getAccountDAO().findByEmail(customerEmail);
            }

            if (account == null) {
                logInfo(customerEmail + ": No account found: " + customer);
                return;
            }

            // From here checkInvoicesSettled decides whether anything is unblocked.
            checkInvoicesSettled(account, customer);
        } catch (Exception e) {
            logWarning("Stripe Webhook: Failed to process invoice.paid event. " + e.getMessage(), e);
        }
    }

    private void checkInvoicesSettled(Account x, Customer customer) {
        logInfo(x + ": Invoice paid. Checking if all invoices are settled.");

        // The same 45 passed to findDueInvoices in blockOrganizations, so blocking and unblocking
        // judge overdue invoices alike; an empty result unblocks, otherwise the remaining invoices
        // are listed in the log and nothing changes.
        List<Invoice> overdueInvoices = invoiceService.findDueInvoices(customer.getId(),
                45);

        if (overdueInvoices.isEmpty()) {
            logInfo(x + ": All invoices paid. Unblocking organizations.");
            unblockOrganizations(x, customer);
        } else {
            logInfo(x + ": Invoice paid but " + overdueInvoices.size() +
                " invoice(s) still overdue: " + formatInvoiceList(overdueInvoices) +
                ". Organizations remain blocked.");
        }
    }

    /**
     * Handle invoice.payment_failed events.
     * This blocks organizations when ANY invoice is more than 45 days overdue.
     */
    private void handleInvoicePaymentFailed(Event event) {
        // Same account lookup as handleInvoicePaid, then blockOrganizations; a failed payment
        // blocks nothing unless some invoice of the customer is already past the 45-day threshold.
        Invoice invoice = extractInvoice(event);
        if (invoice == null) {
            logWarning("Failed to extract invoice for event ID: " + event.getId());
            return;
        }

        String customerId = invoice.getCustomer();
        logInfo("Processing invoice.payment_failed event for invoice: " + invoice.getId() + ", customer: " + customerId);

        try {
            Customer customer = Customer.retrieve(customerId);

            // Try to find account by metadata first, fall back to email
            String accountOID = StripeCustomerLookup.getAccountOID(customer);
            String customerEmail = customer.getEmail();
            Account account = null;

            if (accountOID != null) {
                account = getDAOProvider().getAccountDAO().findByID(accountOID);
            }

            if (account == null) {
                if (customerEmail == null || customerEmail.isEmpty()) {
                    logWarning("Customer email is null or empty for failed invoice. Customer ID: " + customerId);
                    return;
                }
                account = getDAOProvider().getAccountDAO().findByEmail(customerEmail);
            }

            if (account == null) {
                logInfo(customerEmail + ": No account found for failed invoice: " + customer);
                return;
            }

            blockOrganizations(account, customer);
        } catch (Exception e) {
            logWarning("Stripe Webhook: Failed to process invoice.payment_failed event. " + e.getMessage(), e);
        }
    }

    /**
     * Blocks each organization the account administers that is not yet expired and does not count
     * the account as a member: validTill is set to now, a "Disabled. Missing payment by" note and
     * the jsonData flag are added, and the organization is stored. The warning mail goes out only
     * when at least one organization was newly blocked, so repeated failure events do not resend
     * it.
     */
    private void blockOrganizations(Account x, Customer customer) {
        // Check for any overdue invoices before blocking
        List<Invoice> overdueInvoices = invoiceService.findDueInvoices(customer.getId(),
                45);

        if (overdueInvoices.isEmpty()) {
            logInfo(x + ": Payment failed but no invoices are overdue yet (within 45 day threshold).");
            return;
        }

        logInfo(x + ": Payment failed and " + overdueInvoices.size() +
            " invoice(s) are overdue: " + formatInvoiceList(overdueInvoices) +
            ". Blocking organizations.");

        OrganizationFilterModel filterModel = new OrganizationFilterModel();
        filterModel.setAdminAccountOID(x.getOID());
        Collection<Organization> organizations = getDAOProvider().getOrganizationDAO().getAll(filterModel);
        OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();

        Date now = new Date();
        List<Organization> blocked = new ArrayList<>();

        for (Organization o : organizations) {
            // Skip organizations where x is a member (not just admin)
            if (o.isMember(x)) {
                // Organizations that also count the account as a member are skipped and stay
                // enabled.
                continue;
            }

            Date validDate = o.getOSSubscription().getValidTill();
            // An organization already past its validTill is not touched again, which keeps its
            // original note and flag and avoids duplicate entries.
            if (validDate != null && validDate.before(now)) {
                // Already blocked
                continue;
            }

            // unblockOrganizations later treats this past validTill as expired, and the note text
            // must stay identical to the string isOrganizationBlocked searches for.
            o.getOSSubscription().setValidTill(now);
            o.addNotesWithDate("Disabled. Missing payment by " + customer.getName());
            markOrganizationBlocked(o);
            organizationDAO.store(o);
            logInfo(x + ": Disabled organization " + o.getName() + " due to overdue invoices");
            blocked.add(o);
        }

        // Send warning email to user
        if (!blocked.isEmpty()) {
            // Sent once per event, however many organizations were blocked.
            sendOverdueWarning(x, customer);
        }
    }

    /**
     * Needs a Stripe billing portal link for the mail; if none can be created the warning is only
     * logged, not sent. The recipient comes from EmailUtil.retrieveEmail rather than the
     * first-email rule used for receipts.
     */
    private void sendOverdueWarning(Account x, Customer customer) {
        EmailTemplate template = EmailTemplate.OVERDUE_INVOICE_WARNING;
        VelocityContext vc = new VelocityContext();

        var t = Translator.findOrCreate(null,
            getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), x);
        vc.put("t", t);
        vc.put("language", x.getLanguage());
        vc.put("username", VelocityTools.escapeXSite(x.getDisplayName()));

        String portalUrl = StripePortal.createPortalLink(x, customer, getWebBaseUrl());
        if (portalUrl == null) {
            logWarning(x + ": Could not generate Stripe portal URL for overdue invoice notification");
            return;
        }
        vc.put("portalUrl", portalUrl);

        EmailUtil mailService = EmailUtil.getInstance(getController());
        String recipient = mailService.retrieveEmail(x);
        String subject = t.get("mail.invoice_due.subject");
        String content = template.render(getController(), vc, x);
        mailService.sendMessage(recipient, subject, content);

        logInfo(x + ": Sent overdue invoice warning email due to payment failure");
    }

    /**
     * Invoice counterpart of extractSubscription, with the same SDK-then-Gson fallback and null on
     * failure.
     */
    private Invoice extractInvoice(Event event) {
        EventDataObjectDeserializer deserializer = event.getDataObjectDeserializer();
        if (deserializer.getObject().isPresent()) {
            return (Invoice) deserializer.getObject().get();
        }

        // Fallback using manual parse
        try {
            String rawJson = event.getData().getObject().toString();
            logWarning("Invoice deserializer empty. Attempting manual parse for event: " + event.getId());
            return ApiResource.GSON.fromJson(rawJson, Invoice.class);
        } catch (Exception e) {
            logWarning("Manual deserialization failed for invoice event: " + event.getId(), e);
            return null;
        }
    }

    /**
     * Joins invoices as their number (or ID when unnumbered) plus the amount due converted from
     * the smallest unit, e.g. numbers A-1 with 1250 and B-2 with 400 in eur give "A-1 (12.5 EUR),
     * B-2 (4.0 EUR)".
     */
    private String formatInvoiceList(List<Invoice> invoices) {
        StringBuilder sb = new StringBuilder();
        for (Invoice inv : invoices) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(inv.getNumber() != null ? inv.getNumber() : inv.getId());
            sb.append(" (").append(inv.getAmountDue() / 100.0).append(" ").append(inv.getCurrency().toUpperCase()).append(")");
        }
        return sb.toString();
    }

    /**
     * Re-enables the account's administered organizations that are expired and recognised as
     * blocked for an overdue invoice: validTill is cleared, the flag removed and a "Re-enabled.
     * Payment received from" note added. Organizations that expired for other reasons stay
     * expired.
     */
    private void unblockOrganizations(Account x, Customer customer) {
        OrganizationFilterModel filterModel = new OrganizationFilterModel();
        filterModel.setAdminAccountOID(x.getOID());
        Collection<Organization> organizations = getDAOProvider().getOrganizationDAO().getAll(filterModel);
        OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();

        List<Organization> unblocked = new ArrayList<>();

        for (Organization organization : organizations) {
            // Only unblock organizations that have expired dates (disabled by invoice payment failure)
            Date validDate = organization.getOSSubscription().getValidTill();
            // A null or future validTill means the organization is running, so there is nothing to
            // undo.
            if (validDate == null || validDate.after(new Date())) {
                continue;
            }

            // Only unblock if we have metadata confirming we blocked this one
            if (!isOrganizationBlocked(organization)) {
                // An expired organization without the flag or the note trail was disabled some
                // other way, e.g. by handleSubscriptionDeleted, and stays expired.
                continue;
            }

            // Unblock
            organization.getOSSubscription().setValidTill(null);
            // This note text is what isOrganizationBlocked compares against the latest disable
            // note, so a later notes-only check sees the organization as no longer blocked.
            organization.addNotesWithDate("Re-enabled. Payment received from " + customer.getName());

            // Remove metadata
            markOrganizationUnblocked(organization);

            organizationDAO.store(organization);
            logInfo(organization + ": Re-enabled");
            unblocked.add(organization);
        }

        // The notification goes out only when something was actually unblocked.
        if (!unblocked.isEmpty()) {
            logInfo(x + ": Unblocked " + unblocked.size() + " organization(s)");
            sendUnblockedNotification(x, customer, unblocked);
        } else {
            logInfo(x + ": All invoices paid but no blocked organizations found to unblock");
        }
    }

    /**
     * Check if an organization was blocked due to overdue invoices by checking jsonData metadata.
     * Falls back to checking admin notes.
     */
    private boolean isOrganizationBlocked(Organization org) {
        // Check jsonData metadata first
        try {
            JSONObject json = org.getJSONObject();
            // A key present with a value that is not a boolean makes getBoolean throw
            // JSONException, which is caught below and leads to the notes check.
            if (json.has("blockedByInvoice") && json.getBoolean("blockedByInvoice")) {
                return true;
            }
        } catch (JSONException e) {
            // Ignore JSON parsing errors, fall back to notes check
            logFine("Failed to parse jsonData for organization " + org.getName() + ": " + e.getMessage());
        }

        // Fallback: check admin notes for blocking entries
        String notes = org.getNotes();
        if (StringUtils.isNotBlank(notes)) {
            // lastIndexOf compares the newest entry of each kind: a disable note at position 120
            // and a re-enable note at 40 count as blocked, while a re-enable note after the latest
            // disable note clears it.
            int disabledIndex = notes.lastIndexOf("Disabled. Missing payment by");
            int enabledIndex = notes.lastIndexOf("Re-enabled. Payment received");
            // It's blocked if there's a "Disabled" entry and no "Re-enabled" entry after it
            if (disabledIndex != -1 && (enabledIndex == -1 || enabledIndex < disabledIndex)) {
                // Add the missing blocking metadata
                markOrganizationBlocked(org);
                // The flag was only written to the in-memory JSON; it reaches the database only if
                // the caller stores the organization.
                return true;
            }
        }

        return false;
    }

    /**
     * Mark an organization as blocked by adding metadata to jsonData.
     */
    private void markOrganizationBlocked(Organization org) {
        // Stores the flag and the blocking date in short format in jsonData; a JSON error is
        // logged and the block goes ahead without the flag, leaving the notes as its only record.
        try {
            JSONObject json = org.getJSONObject();
            json.put("blockedByInvoice", true);
            json.put("blockedByInvoiceDate", Format.formatDateShort(new Date()));
            org.setJSONObject(json);
        } catch (JSONException e) {
            logWarning("Failed to add blocking metadata to organization " + org.getName() + ": " + e.getMessage(), e);
        }
    }

    /**
     * Remove blocking metadata from jsonData when unblocking an organization.
     */
    private void markOrganizationUnblocked(Organization org) {
        // Removing a key that is absent does nothing in org.json, so organizations recognised only
        // through their notes are handled the same way.
        JSONObject json = org.getJSONObject();
        json.remove("blockedByInvoice");
        json.remove("blockedByInvoiceDate");
        org.setJSONObject(json);
    }

    /**
     * Unlike the overdue warning, this mail is sent even without a portal link, in which case
     * portalUrl is simply absent from the context. The template also receives the list of
     * unblocked organizations itself.
     */
    private void sendUnblockedNotification(Account x, Customer customer, List<Organization> unblocked) {
        EmailTemplate template = EmailTemplate.INVOICE_PAID_ORGANIZATIONS_UNBLOCKED;
        VelocityContext vc = new VelocityContext();

        var t = Translator.findOrCreate(null,
            getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), x);
        vc.put("t", t);
        vc.put("language", x.getLanguage());
        vc.put("username", VelocityTools.escapeXSite(x.getDisplayName()));
        vc.put("unblockedOrganizations", unblocked);

        String portalUrl = StripePortal.createPortalLink(x, customer, getWebBaseUrl());
        if (portalUrl != null) {
            vc.put("portalUrl", portalUrl);
        }

        EmailUtil mailService = EmailUtil.getInstance(getController());
        String recipient = mailService.retrieveEmail(x);
        String subject = t.get("mail.invoice_paid.subject");
        String content = template.render(getController(), vc, x);
        mailService.sendMessage(recipient, subject, content);

        logInfo(x.getUsername() + ": Sent unblocking notification email for " +
            unblocked.size() + " organization(s)");
    }

    /**
     * Read from configuration on each call, so a changed base URL applies to the next portal link.
     */
    private String getWebBaseUrl() {
        return ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
    }
}
