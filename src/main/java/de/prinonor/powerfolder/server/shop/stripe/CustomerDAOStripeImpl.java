/*
 * Looks up, creates and updates Stripe customers for PowerFolder accounts through the Stripe Java
 * library, using the secret key held in requestOptions. findForAccount tries three searches in
 * turn: the account OID stored in customer metadata, then the account's emails and username, then
 * a debitor number cut from the front of the organization name. Every search asks Stripe to expand
 * tax_ids, so a returned customer carries its VAT IDs. On a rate-limit error each method that
 * catches it waits through Waiter.waitRandom(1000) and calls itself again. Other Stripe errors are
 * logged and turned into null.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import com.stripe.Stripe;
import com.stripe.exception.RateLimitException;
import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.CustomerCollection;
import com.stripe.model.CustomerSearchResult;
import com.stripe.model.TaxId;
import com.stripe.net.RequestOptions;
import com.stripe.param.CustomerRetrieveParams;
import com.stripe.param.CustomerSearchParams;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.shop.CustomerDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Waiter;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * <p>
 * DAO stripe customer implementation.
 *
 */
public class CustomerDAOStripeImpl extends Loggable implements CustomerDAO {

    /**
     * Metadata key under which a customer's PowerFolder account OID is stored;
     * createCustomer(Account) writes it and findByAccountOID searches on it.
     */
    public static final String METADATA_ACCOOUNT_OID = "accountOID";
    /**
     * Metadata key for the debitor number searched by findByDebitorNr; CustomerToOutlookCSV and
     * InvoiceDAOStripeImpl read the same key by its literal text.
     */
    public static final String METADATA_DEBITOR_NR = "DebitorNr";
    public static final String METADATA_ANSPRECHPARTNER = "Ansprechpartner";
    public static final String METADATA_INVOICE_DRAFTS = "invoiceDrafts";

    /**
     * May be null, in which case findForAccount skips the debitor-number step.
     */
    private final OrganizationDAO organizationDAO;
    /**
     * Carries the secret key for the Stripe calls in this class that take request options as an
     * argument.
     */
    private final RequestOptions requestOptions;

    /**
     * C'tor
     *
     * @param apiSecretKey SECRET API key
     * @param organizationDAO used to lookup organization
     */
    public CustomerDAOStripeImpl(String apiSecretKey, OrganizationDAO organizationDAO) {
        requestOptions = RequestOptions.builder().setApiKey(apiSecretKey).build();
        this.organizationDAO = organizationDAO;
        // -Dstripe.api.base points the customer lookups at another Stripe API host.
        if (System.getProperty("stripe.api.base") != null) {
            // overrideApiBase sets a static library value, so it redirects every Stripe call in
            // the process, not only those made by this instance.
            Stripe.overrideApiBase(System.getProperty("stripe.api.base"));
        }
    }

    @Override
    public Customer findByID(String id) {
        // Lookup by Stripe ID is not supported here: every call throws.
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * Tries to find the stripe customer for the related PowerFolder account.
     * First tries to find a stripe customer by powerfolder account OID stored
     * in the 'metadata' field.
     * Then tries to find a stripe customer by using account email.
     * Then tries to find a stripe customer by using DebitorNr.
     * May return null if none found.
     *
     * @param account
     * @return the stripe customer or null.
     */
    @Override
    public Customer findForAccount(Account account) {
        // A null account is rejected before any Stripe request is made.
        Reject.ifNull(account, "Account");

        // First step: an exact match on the account OID stored in metadata.
        Customer customer = findByAccountOID(account.getOID());
        if (customer != null) {
            return customer;
        }

        // Second step: a single OR query over the account's emails plus its username.
        customer = findByEmails(getEmails(account));
        if (customer != null) {
            return customer;
        }

        if (StringUtils.isNotBlank(account.getOrganizationOID())
                && organizationDAO != null) {
            Organization organization = organizationDAO.findByID(account.getOrganizationOID());
            if (organization != null) {
                // The debitor number is the organization name's text before the first '-', e.g.
                // "12345-Acme" gives "12345". A name with no dash (i = -1) or one starting with a
                // dash (i = 0) skips this step.
                int i = organization.getName().indexOf('-');
                if (i > 0) {
                    String debitorenNr = organization.getName().substring(0, i);
                    customer = findByDebitorNr(debitorenNr);
                    if (customer != null) {
                        return customer;
                    }
                }
            }
        }

        // Null means all three searches found nothing or failed.
        return null;
    }

    private Customer findByAccountOID(String accountOID) {
        try {
            // The query has the form metadata['accountOID']:'<oid>', with the OID escaped so that
            // a quote inside it cannot end the term.
            CustomerSearchParams params =
                    CustomerSearchParams
                            .builder()
                            .setQuery("metadata['" + METADATA_ACCOOUNT_OID +  "']:'" + escapeQueryValue(accountOID) +
                                    "'")
                            .addExpand("data.tax_ids") // VAT-ID
                            .build();
            CustomerSearchResult customers = Customer.search(params, requestOptions);
            // Several customers with the same OID are only logged; the first one in Stripe's
            // result order is used.
            if (customers.getData().size() > 1) {
                logWarning("Found multiple entries for accountOID=" + accountOID +
                        ": " + customers.getData());
            }
            if (customers.getData().size() <= 0) {
                return null;
            } else {
                return customers.getData().get(0);
            }
        } catch (RateLimitException e1) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            // Repeats the identical search after the wait.
            return findByAccountOID(accountOID);
        } catch (StripeException e) {
            logWarning(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Tries to find the stripe customer by any of the given emails.
     *
     * @param emails
     * @return the stripe customer or null.
     */
    @Override
    public Customer findByEmails(String... emails) {
        Reject.ifNull(emails, "EMails");
        // An empty array returns null without a request, because buildQuery would otherwise
        // produce an empty query.
        if (emails.length == 0) {
            return null;
        }
        CustomerSearchResult customers;
        try {
            CustomerSearchParams params =
                    CustomerSearchParams
                            .builder()
                            .setQuery(buildQuery(emails))
                            .addExpand("data.tax_ids") // VAT-ID
                            .build();
            customers = Customer.search(params, requestOptions);
        } catch (RateLimitException e1) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return findByEmails(emails);
        } catch (StripeException e) {
            logWarning(e.getMessage(), e);
            return null;
        }
        // Several matches are logged, and the first one is returned.
        if (customers.getData().size() > 1) {
            logWarning("Found multiple entries for emails=" +
                    Arrays.asList(emails) + ": " + customers.getData());
        }
        if (customers.getData().size() > 0) {
            return customers.getData().get(0);
        }
        return null;
    }

    private String[] getEmails(Account account) {
        List<String> emails = new ArrayList<>();
        emails.addAll(account.getEmails());
        // The username is appended as one more email candidate. Duplicates are not removed; they
        // only repeat an OR term.
        emails.add(account.getUsername());
        return emails.toArray(new String[0]);
    }

    private String buildQuery(String[] emails) {
        List<String> operands = Stream.of(emails)
                .map(email -> "email:'" + escapeQueryValue(email) + "'")
                .collect(Collectors.toList());
        return String.join(" OR ", operands);
    }

    /**
     * Escapes a value for use inside a single quoted search query term.
     */
    private static String escapeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, because the reverse order would
        // double the backslash just added for each quote. Example: O'Neil becomes O\'Neil.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Tries to find the stripe customer using metadata field "DebitorNr".
     *
     * @param debitorNr
     * @return the stripe customer or null.
     */
    @Override
    public Customer findByDebitorNr(String debitorNr) {
        // Blank numbers are rejected before any query is built.
        Reject.ifBlank(debitorNr, "debitorNr");
        CustomerSearchParams params =
                CustomerSearchParams
                        .builder()
                        .setQuery("metadata['" + METADATA_DEBITOR_NR +  "']:'" + escapeQueryValue(debitorNr) + "'")
                        .addExpand("data.tax_ids")
                        .build();
        CustomerSearchResult customers;
        try {
            customers = Customer.search(params, requestOptions);
        } catch (RateLimitException e1) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return findByDebitorNr(debitorNr);
        } catch (StripeException e) {
            logWarning(e.getMessage(), e);
            return null;
        }
        // An empty result gives null; with several matches, a warning is logged and the first
        // match is returned.
        if (customers.getData().size() == 0) {
            return null;
        }
        if (customers.getData().size() > 1) {
            logWarning("Found multiple entries for DebitorNr=" + debitorNr + ": " +
                    customers.getData());
        }
        return customers.getData().get(0);
    }

    @Override
    public void store(Customer object) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void delete(Customer object) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * @return the first 100 customers. Does NOT page correctly!
     */
    @Override
    public CustomerCollection getAll() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The single list request fetches one page of at most 100 customers.
        params.put("limit", 100);
        try {
            return Customer.list(params, requestOptions);
        } catch (RateLimitException e) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return getAll();
        } catch (StripeException e) {
            logWarning("getAll failed: " + e.getMessage(), e);
        }
        // Reached only after a non-rate-limit error, so callers must handle null.
        return null;
    }

    /**
     * Creates a new customer.
     *
     * @param params stripe customer parameters
     * @return created customer or null on error.
     */
    @Override
    public Customer createCustomer(Account account) {
        Map<String, Object> params = new HashMap<>();
        // The account OID goes into metadata so that findByAccountOID can find this customer
        // later.
        params.put("metadata", Map.of(METADATA_ACCOOUNT_OID, account.getOID()));
        params.put("email", account.getEmail());
        params.put("phone", account.getTelephone());
        // A mutable HashMap is passed because createCustomer(Map) removes the vatId key from it.
        return createCustomer(params);
    }

    @Override
    public Customer createCustomer(Map<String, Object> params) {
        // Defaults to an empty map, so the isEmpty checks below work when no vatId is given.
        Map<String, Object> vatId = new HashMap<>();
        Customer customer = null;
        try {
            if (params.containsKey("vatId")) {
                // vatId must be a map of tax-ID parameters. It is this DAO's own key rather than a
                // customer field, so it is removed before Customer.create and added afterwards as
                // a separate tax ID.
                vatId = (Map<String, Object>) params.get("vatId");
                params.remove("vatId");
            }
            customer = Customer.create(params, requestOptions);
            if (vatId.isEmpty()) {
                return customer;
            }
            CustomerRetrieveParams customerParams =
                            CustomerRetrieveParams.builder()
                                    .addExpand("tax_ids")
                                    .build();
            // The customer is reloaded with tax_ids expanded, so that getTaxIds() returns a
            // collection on which the VAT ID can be created.
            customer = Customer.retrieve(customer.getId(), customerParams, requestOptions);
            customer.getTaxIds().create(vatId);
            return customer;
        } catch (RateLimitException e1) {
            // Rate limit exceeded. A customer already created only gets its VAT ID added; else the
            // create is retried with the VAT ID.
            Waiter.waitRandom(1000);
            // If Customer.create already succeeded, repeating it would make a second customer, so
            // only the VAT ID is added through updateCustomer. The map is copied into a HashMap
            // because updateCustomer removes the vatId key.
            if (customer != null) {
                return updateCustomer(customer.getId(), new HashMap<>(Map.of("vatId", vatId)));
            }
            if (!vatId.isEmpty()) {
                // vatId was removed from params above; it is put back so the retried call sees the
                // same input.
                params.put("vatId", vatId);
            }
            return createCustomer(params);
        } catch (StripeException e) {
            logWarning("createCustomer failed: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Updates an existing customer.
     *
     * @param id stripeCustomerID
     * @param params stripe customer parameters
     * @return updated customer or null on error.
     */
    @Override
    public Customer updateCustomer(String id, Map<String, Object> params) {
        try {
            CustomerRetrieveParams customerParams =
                    CustomerRetrieveParams.builder()
                            .addExpand("tax_ids")
                            .build();
            Customer customer = Customer.retrieve(id, customerParams, requestOptions);

            // A vatId replaces every existing tax ID of the customer (see updateTaxIds) and is
            // then removed before the plain update.
            if (params.containsKey("vatId")) {
                updateTaxIds(customer, (Map<String, Object>) params.get("vatId"));
                params.remove("vatId");
            }

            // The remaining params go to an ordinary customer update once the tax IDs are handled.
            return customer.update(params, requestOptions);
        } catch (RateLimitException e1) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return updateCustomer(id, params);
        } catch (StripeException e) {
            logWarning("updateCustomer failed: " + e.getMessage(), e);
        }
        return null;
    }

    private void updateTaxIds(Customer customer, Map<String, Object> taxParams)
            throws StripeException {
        // This replaces rather than adds: all current tax IDs are deleted, then one is created
        // from taxParams. It requires a customer fetched with tax_ids expanded.
        for (TaxId taxId : customer.getTaxIds().getData()) {
            taxId.delete();
        }
        customer.getTaxIds().create(taxParams);
    }
}
