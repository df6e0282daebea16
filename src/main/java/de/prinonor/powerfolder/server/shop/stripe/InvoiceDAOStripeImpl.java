/*
 * Builds, looks up and deletes Stripe invoices, chiefly one invoice per customer and service
 * month. The Organization-based createForMonth counts packages from the organizations serviced
 * that month, and the count-based overload turns those counts into priced line-item maps with
 * tiered account prices. The private createForMonth then adds the collection method, custom
 * fields, a month-year metadata tag and the service period. After that, create() makes the draft
 * invoice and attaches the items. findForMonth searches that same metadata tag, so a month's
 * invoice can be found again. On a Stripe rate-limit error, the methods that catch it wait through
 * Waiter.waitRandom(1000) and call themselves again.
 */
package de.prinonor.powerfolder.server.shop.stripe;

import com.stripe.exception.RateLimitException;
import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.InvoiceCollection;
import com.stripe.model.InvoiceItem;
import com.stripe.model.InvoiceSearchResult;
import com.stripe.net.RequestOptions;
import com.stripe.param.InvoiceSearchParams;

import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.shop.InvoiceDAO;
import de.prinonor.powerfolder.server.shop.InvoiceItems;
import de.prinonor.powerfolder.server.util.WortmannUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Waiter;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * StripeApi Invoice DAO implementation.
 *
 */
public class InvoiceDAOStripeImpl extends Loggable implements InvoiceDAO {
    /**
     * Metadata key holding the month-year tag; the private createForMonth writes it and
     * findForMonth searches it.
     */
    private static final String METADATA_MONTH = "month";
    /**
     * Payment term for invoices sent to customers with no stored payment method.
     */
    private static final int DEFAULT_DAYS_UNTIL_DUE = 14;
    private static final long PRICE_STARTER = 1250l;  // in cents
    private static final long PRICE_ADDITIONAL_1TB_STORAGE = 2500l;  // in cents
    private static final long PRICE_ADDITIONAL_ACCOUNT = 625l;  // in cents
    private static final long PRICE_ADDITIONAL_ACCOUNT_FROM_5 = 525l;  // in cents
    private static final long PRICE_ADDITIONAL_ACCOUNT_FROM_50 = 425l;  // in cents
    /**
     * Accounts covered by each starter package; also the number of accounts billed at the normal
     * price before the tiers start.
     */
    private static final int INCLUDED_ACCOUNTS_STARTER = 2;
    /**
     * Storage included per package and also the size of one extra-storage unit.
     */
    private static final int INCLUDED_STORAGE_GB = 1024;  // in GB
    private final RequestOptions requestOptions;

    /**
     * C'tor
     *
     * @param apiSecretKey SECRET API key
     */
    public InvoiceDAOStripeImpl(String apiSecretKey) {
        requestOptions = RequestOptions.builder().setApiKey(apiSecretKey).build();
    }

    @Override
    public Invoice findByID(String id) {
        try {
            return Invoice.retrieve(id, requestOptions);
        } catch (RateLimitException e) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return findByID(id);
        } catch (StripeException e) {
            // Other Stripe errors are logged and give null.
            logWarning(id + ": findByID failed. " + e);
        }
        return null;
    }

    @Override
    public void store(Invoice object) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * Deletes the given invoice.
     *
     * @param invoice the stripe Invoice object
     */
    @Override
    public void delete(Invoice invoice) {
        Reject.ifNull(invoice, "Invoice");
        try {
            invoice.delete();
        } catch (RateLimitException e) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            // Retries after waiting; other errors are only logged, so the caller gets no
            // exception.
            delete(invoice);
        } catch (StripeException e) {
            logWarning(invoice.getId() + ": delete failed. " + e);
        }
    }

    /**
     * @return the first 100 invoices. Does NOT page correctly!
     */
    @Override
    public InvoiceCollection getAll() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 100);
        InvoiceCollection entities;
        try {
            entities = Invoice.list(params, requestOptions);
        } catch (RateLimitException e) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return getAll();
        } catch (StripeException e) {
            logWarning("getAll failed: " + e.getMessage(), e);
            // On failure an empty collection is returned instead of null, unlike
            // CustomerDAOStripeImpl.getAll.
            entities = new InvoiceCollection();
        }
        return entities;
    }

    /**
     * Tries to find the stripe invoice using metadata field "month" which contains
     * month-year.
     *
     * @param customer stripe customer
     * @return the stripe invoice or null.
     */
    @Override
    public Invoice findForMonth(Customer customer, int month, int year) {
        Reject.ifNull(customer, "customer");
        Reject.ifFalse(month >= 1 && month <= 12, "Illegal month: " + month);
        Reject.ifFalse(year >= 2020 && year <= 3000, "Illegal year: " + year);
        // The tag format is month-year without zero padding, e.g. month 3 gives "3-" followed by
        // the year. It must match the format written in the private createForMonth.
        String monthValue = month + "-" + year;
        InvoiceSearchParams params =
                InvoiceSearchParams
                        .builder()
                        .setQuery("metadata['" + METADATA_MONTH +  "']:'" + monthValue +
                                "' AND customer:'" + customer.getId() + "'")
                        .build();
        InvoiceSearchResult invoices;
        try {
            invoices = Invoice.search(params, requestOptions);
        } catch (RateLimitException e1) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return findForMonth(customer, month, year);
        } catch (StripeException e) {
            logWarning(e.getMessage(), e);
            return null;
        }
        if (invoices.getData().size() == 0) {
            return null;
        }
        // Several invoices for one month are logged, and the first is returned.
        if (invoices.getData().size() > 1) {
            logWarning(customer.getEmail() + ": Found " + invoices.getData().size() +
                    " already existing invoices for month " + monthValue);
        }
        return invoices.getData().get(0);
    }

    @Override
    public Invoice createForMonth(Customer customer, int month, int year,
                                  Collection<Organization> organizations) {
        Reject.ifNull(organizations, "Organizations");

        int nPartner = 0;
        int nStarter = 0;
        int nAdditionalTB = 0;
        int nAdditionalAccounts = 0;
        String description = "";
        for (Organization organization : organizations) {
            // Partner organizations serviced that month only raise nPartner. Their accounts and
            // storage are not billed, and they are not named in the description.
            if (organization.isUnlimitedUsers()
                    && organization.getOSSubscription().isServicedInMonth(month, year)) {
                nPartner++;
                continue;
            }
            // Organizations not serviced in the month are left out entirely.
            if (!organization.getOSSubscription().isServicedInMonth(month, year)) {
                continue;
            }
            // An organization with at least 2 users adds a starter package and has 2 fewer
            // accounts billed: maxUsers 5 gives one starter and 3 extra accounts; maxUsers 1 gives
            // no starter and 1 extra account.
            int thisAdditionalAccounts = organization.getMaxUsers();
            if (thisAdditionalAccounts >= INCLUDED_ACCOUNTS_STARTER) {
                nStarter++;

                // 2 included per starter package
                thisAdditionalAccounts -= INCLUDED_ACCOUNTS_STARTER;
            }
            nAdditionalAccounts += thisAdditionalAccounts;
            // Extra storage is counted in whole TB by integer division: 3000 GB gives
            // (3000-1024)/1024 = 1. Anything up to 2047 GB gives 0, including sizes below 1024,
            // since Java division truncates toward zero.
            int thisAdditionalStorageGB = organization.getOSSubscription().getStorageSizeGB() -
                    INCLUDED_STORAGE_GB;
            nAdditionalTB += thisAdditionalStorageGB / INCLUDED_STORAGE_GB;

            // Each billed organization's name, as returned by WortmannUtil.removeNumberPrefix,
            // becomes one CRLF-terminated line.
            String customerName = WortmannUtil.removeNumberPrefix(organization.getName());
            description += customerName + "\r\n";
        }
        if (StringUtils.isNotBlank(description)) {
            // trim drops the trailing CRLF. With no billed organizations the description stays
            // empty, and no description is set on the invoice.
            description = "Endkunden:\r\n" + description.trim();
        }

        return createForMonth(customer, month, year, nPartner, nStarter, nAdditionalTB,
                nAdditionalAccounts, description);
    }

    @Override
    public Invoice createForMonth(Customer customer, int month, int year, int nPartner,
                                  int nStarter, int nAdditionalTB, int nAdditionalAccounts,
                                  String description) {
        // Negative counts are rejected; all zeros pass here but yield no items and a null result
        // below.
        Reject.ifFalse(nPartner >= 0, "illegal nPartner: " + nPartner);
        Reject.ifFalse(nStarter >= 0, "illegal nStarter: " + nStarter);
        Reject.ifFalse(nAdditionalTB >= 0, "illegal nAdditionalTB: " + nAdditionalTB);
        Reject.ifFalse(nAdditionalAccounts >= 0, "illegal nAdditionalAccounts: " +
                nAdditionalAccounts);

        List<Map<String, Object>> items = new ArrayList<>();

        if (nPartner > 0) {
            Map<String, Object> partner = new HashMap<>();
            partner.put("quantity", nPartner);
            // Partner packages are listed at a unit amount of 0.
            partner.put("unit_amount", 0);
            partner.put("description", "Drive Partner Paket (interne Nutzerkonten, 1TB Speicher)");
            items.add(partner);
        }
        if (nStarter > 0) {
            Map<String, Object> starter = new HashMap<>();
            starter.put("quantity", nStarter);
            starter.put("unit_amount", PRICE_STARTER);
            starter.put("description", "Drive Starter Paket (2 Nutzerkonten, 1TB Speicher)");
            items.add(starter);
        }
        if (nAdditionalTB > 0) {
            Map<String, Object> storage = new HashMap<>();
            storage.put("quantity", nAdditionalTB);
            storage.put("unit_amount", PRICE_ADDITIONAL_1TB_STORAGE);
            storage.put("description", "Drive 1TB zusätzlicher Speicher");
            items.add(storage);
        }
        // Tiers are chosen by the total including the 2 starter accounts, with extra accounts
        // summed over all organizations. Extra 1 gives total 3: 1 normal. Extra 10 gives total 12:
        // 2 normal and 8 at the 5er price. Extra 60 gives total 62: 2 normal, 45 at the 5er price
        // and 13 at the 50er price.
        int nTotalAccounts = nAdditionalAccounts + INCLUDED_ACCOUNTS_STARTER;
        int nAdditionalAccountsNormal = 0;
        int nAdditionalAccountsFrom5 = 0;
        int nAdditionalAccountsFrom50 = 0;
        if (nTotalAccounts < 5) {
            nAdditionalAccountsNormal = nAdditionalAccounts;
        } else if (nTotalAccounts < 50) {
            nAdditionalAccountsNormal = INCLUDED_ACCOUNTS_STARTER;
            nAdditionalAccountsFrom5 = nAdditionalAccounts - nAdditionalAccountsNormal;
        } else {
            nAdditionalAccountsNormal = INCLUDED_ACCOUNTS_STARTER;
            nAdditionalAccountsFrom5 = 45;  // 5er Staffel from 5 to 49
            nAdditionalAccountsFrom50 = nAdditionalAccounts - nAdditionalAccountsNormal -
                    nAdditionalAccountsFrom5;
        }
        if (nAdditionalAccountsNormal > 0) {
            Map<String, Object> accounts = new HashMap<>();
            accounts.put("quantity", nAdditionalAccountsNormal);
            accounts.put("unit_amount", PRICE_ADDITIONAL_ACCOUNT);
            accounts.put("description", "Drive zusätzliches Nutzerkonto");
            items.add(accounts);
        }
        if (nAdditionalAccountsFrom5 > 0) {
            Map<String, Object> accounts = new HashMap<>();
            accounts.put("quantity", nAdditionalAccountsFrom5);
            accounts.put("unit_amount", PRICE_ADDITIONAL_ACCOUNT_FROM_5);
            accounts.put("description", "Drive zusätzliches Nutzerkonto (5er Staffel)");
            items.add(accounts);
        }
        if (nAdditionalAccountsFrom50 > 0) {
            Map<String, Object> accounts = new HashMap<>();
            accounts.put("quantity", nAdditionalAccountsFrom50);
            accounts.put("unit_amount", PRICE_ADDITIONAL_ACCOUNT_FROM_50);
            accounts.put("description", "Drive zusätzliches Nutzerkonto (50er Staffel)");
            items.add(accounts);
        }

        // Nothing to bill means no Stripe call and a null result.
        if (items.isEmpty()) {
            return null;
        }

        return createForMonth(customer, month, year, items, description);
    }

    @Override
    public Invoice createForMonth(Customer customer, int month, int year, InvoiceItems items) {
        Reject.ifNull(items, "Items");
        // Items and description come straight from InvoiceItems; the item maps are modified later,
        // so they must be mutable.
        return createForMonth(customer, month, year, items.getItems(), items.getDescription());
    }

    /**
     * @return the open invoices of the customer that are due (or, without due date, created) more
     *         than the given days ago.
     */
    @Override
    public List<Invoice> findDueInvoices(String customerId, int daysOverdue) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer", customerId);
        params.put("status", "open");
        // Cutoff in epoch seconds: daysOverdue 7 puts it 604800 seconds before now. The long
        // literal keeps the multiplication from overflowing int.
        long before = System.currentTimeMillis() / 1000L - daysOverdue * 86400L;
        List<Invoice> due = new ArrayList<>();
        try {
            for (Invoice invoice : Invoice.list(params, requestOptions).autoPagingIterable()) {
                // Invoices without a due date fall back to their creation time.
                Long dueDate = invoice.getDueDate() != null ? invoice.getDueDate() : invoice.getCreated();
                if (dueDate != null && dueDate < before) {
                    due.add(invoice);
                }
            }
        } catch (RateLimitException e) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            // A rate-limit retry starts the scan over with a new list, and the invoices collected
            // before the error are discarded.
            return findDueInvoices(customerId, daysOverdue);
        } catch (StripeException e) {
            // On other errors, the invoices found so far are still returned.
            logWarning(customerId + ": findDueInvoices failed. " + e);
        }
        return due;
    }

    /**
     * @return all invoices of the customer, whatever their status.
     */
    @Override
    public List<Invoice> listInvoices(String customerId) throws StripeException {
        Map<String, Object> params = new HashMap<>();
        params.put("customer", customerId);
        List<Invoice> invoices = new ArrayList<>();
        // Unlike the other lookups, this method does not catch Stripe errors, including rate
        // limits; they propagate to the caller.
        for (Invoice invoice : Invoice.list(params, requestOptions).autoPagingIterable()) {
            invoices.add(invoice);
        }
        return invoices;
    }

    private Invoice createForMonth(Customer customer, int monthValue, int year, List<Map<String, Object>> invoiceItems,
                                   String description) {

        Reject.ifNull(customer, "Customer");
        Reject.ifFalse(monthValue >= 1 && monthValue <= 12, "Illegal month: " + monthValue);
        Reject.ifFalse(year >= 2020 && year <= 3000, "Illegal year: " + year);

        Map<String, Object> params = new HashMap<>();
        params.put("customer", customer.getId());
        // With no default payment method and no default source, Stripe sends the invoice for
        // manual payment, due after 14 days; otherwise it charges automatically.
        if (customer.getInvoiceSettings().getDefaultPaymentMethod() == null &&
                customer.getDefaultSource() == null) {
            params.put("collection_method", "send_invoice");
            params.put("days_until_due", DEFAULT_DAYS_UNTIL_DUE);
        } else {
            params.put("collection_method", "charge_automatically");
        }
        if (StringUtils.isNotBlank(description)) {
            params.put("description", description);
        }
        params.put("automatic_tax", Collections.singletonMap("enabled", true));

        Month month = Month.of(monthValue);
        Locale locale;
        // The country code doubles as a language tag, so "DE" yields German month names, and a
        // blank country falls back to German. The customer must carry an address object here.
        if (StringUtils.isNotBlank(customer.getAddress().getCountry())) {
            locale = Locale.forLanguageTag(customer.getAddress().getCountry());
        } else {
            locale = Locale.forLanguageTag("de");
        }
        String monthName = month.getDisplayName(TextStyle.FULL, locale);

        List<Map<String, Object>> customFields = new ArrayList<>();
        Map<String, Object> cFLeistungsmonat = new HashMap<>();
        cFLeistungsmonat.put("name", "Leistungsmonat");
        cFLeistungsmonat.put("value", monthName + " " + year);
        customFields.add(cFLeistungsmonat);
        // The debitor number from customer metadata, if present, is shown as an extra custom
        // field.
        String debitorNr = customer.getMetadata().get("DebitorNr");
        if (StringUtils.isNotBlank(debitorNr)) {
            Map<String, Object> cFDebitorNr = new HashMap<>();
            cFDebitorNr.put("name", "Wortmann Nummer");
            cFDebitorNr.put("value", debitorNr);
            customFields.add(cFDebitorNr);
        }

        params.put("custom_fields", customFields);
        // Uses the same month-year format that findForMonth searches for.
        params.put("metadata", Collections.singletonMap(METADATA_MONTH, monthValue + "-" + year));

        YearMonth yearMonth = YearMonth.of(year, month);
        LocalDate startOfMonth = yearMonth.atDay(1);
        LocalDate endOfMonth = yearMonth.atEndOfMonth();

        Map<String, Object> period = new HashMap<>();
        // The period is given in epoch seconds at UTC midnight of the first and of the last day of
        // the month, so the end is the start of the last day rather than its close.
        period.put("start", startOfMonth.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
        period.put("end", endOfMonth.atStartOfDay().toEpochSecond(ZoneOffset.UTC));

        for (Map<String, Object> invoiceItem : invoiceItems) {
            // Values already present in an item map are kept; only a missing period or
            // tax_behavior is filled in.
            if (!invoiceItem.containsKey("period")) {
                invoiceItem.put("period", period);
            }
            if (!invoiceItem.containsKey("tax_behavior")) {
                // Prices exclude tax
                invoiceItem.put("tax_behavior", "exclusive");
            }
        }

        return create(params, invoiceItems);
    }

    /**
     * Create an invoice with the given items. The invoice is not finalized.
     *
     * @param params create parameters
     * @param invoiceItems items to add to the invoice, may be null
     * @return the created invoice or null if creation failed.
     */
    @Override
    public Invoice create(Map<String, Object> params, List<Map<String, Object>> invoiceItems) {
        Reject.ifNull(params, "Params");

        Invoice invoice = null;
        try {
            invoice = Invoice.create(params, requestOptions);

            if (invoice != null && invoiceItems != null) {
                for (Map<String, Object> invoiceItem : invoiceItems) {
                    // Each item is tied to the new invoice and its customer before creation, which
                    // changes the caller's maps.
                    invoiceItem.put("invoice", invoice.getId());
                    invoiceItem.put("customer", invoice.getCustomer());
                    InvoiceItem.create(invoiceItem);
                }

                // Reload so the returned invoice contains the items
                Invoice reloadedInvoice = findByID(invoice.getId());
                // If the reload fails, the invoice from create is returned without its items
                // loaded.
                if (reloadedInvoice != null) {
                    invoice = reloadedInvoice;
                }
            }

            return invoice;
        } catch (RateLimitException e1) {
            // Rate limit exceeded
            Waiter.waitRandom(1000);
            return create(params, invoiceItems);
        } catch (StripeException e) {
            // Delete "dead" draft if present
            try {
                // Only an invoice already created needs removing. A failed delete is ignored so
                // that the original error is still logged.
                if (invoice != null) {
                    invoice.delete();
                }
            } catch (StripeException e1) {
                // Ignore, just try to delete.
            }
            logWarning("create failed. " + e);
        }
        // Reached only after a logged Stripe error.
        return null;
    }
}
