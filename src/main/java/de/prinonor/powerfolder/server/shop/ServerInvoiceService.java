/*
 * Generates monthly reseller invoices through Stripe, blocks the organizations of resellers with
 * overdue invoices, and bulk-deletes draft invoices. A batch run starts from
 * createAllInvoicesInternal, either on demand or from a timer that reschedules itself for the
 * start of each month. The batch feeds each reseller into createInvoiceInternal, which finds the
 * reseller's organizations, links the Stripe customer, checks due invoices, prices the
 * organizations via buildInvoice and buildInvoiceItems, and then pays, sends or leaves the
 * invoice. The shared currentReport is non-null only while a batch runs; it gathers counters from
 * parallel worker tasks and is then saved to the maintenance folder as lastReport. Most public
 * methods have a matching "Allowed" method that admits only accounts with the admin permission.
 */
package de.prinonor.powerfolder.server.shop;

import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.InvoiceCollection;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.billing.StripePortal;
import de.prinonor.powerfolder.server.billing.stripe.StripeCustomerLookup;
import de.prinonor.powerfolder.server.clientserver.AbstractServerService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.helpers.PrefixSuffixSplitter;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Pair;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Waiter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public class ServerInvoiceService extends AbstractServerService implements InvoiceService {

    /**
     * Upper bound on concurrently running invoice tasks; once reached, the dispatch loop runs the
     * next reseller on its own thread.
     */
    private static final int MAX_PARALLEL_CREATES = 12;
    /**
     * Path of the serialized report, relative to the maintenance folder; the JSON copy uses the
     * same name with a ".json" suffix.
     */
    private static final String REPORT_FILE = "license_keys/reports/InvoiceGenerationReport";

    /**
     * Price strings passed unchanged to InvoiceItems.add as the unit price of each line type.
     */
    public static final String PRICE_STARTER = "1250";
    public static final String PRICE_ADDITIONAL_TB = "2500";
    public static final String PRICE_ADDITIONAL_ACCOUNT = "625";
    private static final String PRICE_ACCOUNT_5_STEP = "525";
    private static final String PRICE_ACCOUNT_50_STEP = "425";
    /**
     * Accounts included in one starter package; buildInvoice subtracts them from each
     * organization's maxUsers.
     */
    private static final int INCLUDED_ACCOUNTS = 2;
    /**
     * Divisor that turns an organization's storage size in GB into whole TB for the
     * additional-storage line.
     */
    private static final int GB_PER_TB = 1024;


    /** Can be 'null' */
    private InvoiceGenerationReport currentReport;
    /**
     * Cached result of the last finished run, loaded lazily from disk by getLastReport when still
     * null.
     */
    private InvoiceGenerationReport lastReport;

    /** Actual deleting Task, 'null' if no active one */
    private Runnable deleteDraftsTask = null;

    /** The amount deleted so far */
    private final AtomicInteger deletedDraftCount = new AtomicInteger();

    /** The amount that shall be deleted */
    private final AtomicInteger draftCount = new AtomicInteger();

    /**
     * Scheduling here means every constructed instance arms the monthly automatic run right away.
     */
    public ServerInvoiceService(Controller controller) {
        super(controller);
        scheduleAutoCreateAll();
    }


    private InvoiceDAO invoiceDao() {
        return getDAOProvider().getStripeInvoiceDAO();
    }

    /**
     * Shared check behind all "Allowed" methods: false when no account is logged in or it lacks
     * AdminPermission.
     */
    private boolean isAdminAccess() {
        Account account = getAccount();
        return account != null && account.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Each "...Allowed" method pairs with the method of the same name and parameters, ignores
     * those parameters and only answers whether the caller is an admin.
     */
    public boolean getCurrentReportAllowed() {
        return isAdminAccess();
    }

    @Override
    public InvoiceGenerationReport getCurrentReport() {
        requiredAdminPermission();
        return currentReport;
    }

    public boolean getLastReportAllowed() {
        return isAdminAccess();
    }

    @Override
    public InvoiceGenerationReport getLastReport() {
        // Reads the report file only on the first call after startup; later calls return the
        // cached object, which finished runs replace directly.
        requiredAdminPermission();
        if (lastReport == null) {
            lastReport = loadLastReport();
        }
        return lastReport;
    }

    public boolean cancelCurrentRunAllowed(boolean cancel) {
        return isAdminAccess();
    }

    @Override
    public boolean cancelCurrentRun(boolean cancel) {
        requiredAdminPermission();
        // Copies the field locally so the null check and the flag write act on the same report
        // even if the run ends in between.
        InvoiceGenerationReport run = currentReport;
        if (run == null) {
            return false;
        }
        // The dispatch loop reads this flag before each reseller, so tasks already started still
        // finish; passing false clears a pending cancel.
        run.cancelled = cancel;
        return true;
    }





    public boolean createAllInvoicesAllowed(int oMonth, int oYear, int maxInvoices) {
        return isAdminAccess();
    }

    @Override
    public InvoiceGenerationReport createAllInvoices(int oMonth, int oYear, int maxInvoices) {
        requiredAdminPermission();
        return createAllInvoicesInternal(oYear, oMonth, maxInvoices);
    }

    /**
     * Synchronized together with the null check of currentReport so two callers cannot start
     * overlapping runs; the second one gets null. Returns the new report at once while the work
     * continues on an IO thread.
     */
    private synchronized InvoiceGenerationReport createAllInvoicesInternal(int year, int month,
                                                     int maxInvoices)
    {
        if (currentReport != null) {
            // Already running
            return null;
        }

        // Organizations whose subscription has expired are left out of the report's starting set,
        // so they never show up as uncharged.
        Collection<Organization> allOrganizations = new LinkedList<>();
        for (Organization organization : getDAOProvider()
            .getOrganizationDAO().getAll())
        {
            if (organization.getOSSubscription().isExpired()) {
                continue;
            }
            allOrganizations.add(organization);
        }

        InvoiceGenerationReport report =
                new InvoiceGenerationReport(allOrganizations);
        currentReport = report;
        currentReport.year = year;
        currentReport.month = month;
        currentReport.invoicesLimit = maxInvoices;

        // Resellers are the accounts holding the organization-create permission, processed in
        // ascending username order.
        AccountFilterModel filter = new AccountFilterModel();
        filter.setFilterByPermission(
                new String[]{OrganizationCreatePermission.INSTANCE.getId()});
        filter.setSortingProperty("username");
        filter.setSortingAscending(true);
        Collection<Account> allResellers =
                getDAOProvider().getAccountDAO().getAccounts(filter);
        currentReport.resellersTotal = allResellers.size();

        logInfo("Creating invoices for " + year + '-' + month
                + ". Found " + allResellers.size() + " resellers");

        // Counts tasks currently inside createInvoiceInternal; the wait loop below uses it to know
        // when all workers are done.
        AtomicInteger activeCount = new AtomicInteger();
        getController().getIOProvider().startIO(() -> {
            for (Account reseller : allResellers) {
                try {
                    if (currentReport.cancelled) {
                        logInfo("Stopping generation of invoices");
                        break;
                    }

                    Runnable task = () -> {
                        // Incremented inside the task rather than at dispatch, so a freshly
                        // started task may not be counted yet; the one-second sleep after the loop
                        // covers that gap.
                        activeCount.incrementAndGet();
                        try {

                            currentReport.resellersProcessed.incrementAndGet();
                            // Reads year and month from the report instead of the method
                            // parameters, which hold the same values.
                            Pair<Invoice, Collection<Organization>> result =
                                    createInvoiceInternal(reseller, currentReport.year,
                                            currentReport.month);
                            if (result != null) {
                                if (result.getFirst() != null) {
                                    currentReport.invoicesGenerated.incrementAndGet();
                                    // Stripe totals are in the currency's smallest unit; dividing
                                    // by 100 with two decimals turns e.g. 12345 into 123.45.
                                    BigDecimal amount = new BigDecimal(result.getFirst()
                                            .getTotal()
                                            .longValue())
                                            .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                                    currentReport.addAmount(amount);
                                    if (amount.compareTo(BigDecimal.ZERO) > 0) {
                                        currentReport.invoicesWithAmount.incrementAndGet();
                                    }
                                } else {
                                    // A Pair with a null invoice means an invoice for that month
                                    // already existed; a null result instead means no customer or
                                    // nothing billable and is counted nowhere.
                                    currentReport.invoicesSkipped.incrementAndGet();
                                }
                                if (result.getSecond() != null) {
                                    // Marks the reseller's organizations as handled so they drop
                                    // out of the report's remaining set.
                                    currentReport.processed(result.getSecond());
                                }
                            }
                        } finally {
                            activeCount.decrementAndGet();
                        }
                    };
                    // Below the limit the task gets its own IO thread; otherwise the loop thread
                    // runs it itself, which throttles dispatching until it returns.
                    if (activeCount.intValue() < MAX_PARALLEL_CREATES) {
                        getController().getIOProvider().startIO(task);
                    } else {
                        task.run();
                    }
                    // Compared against invoices finished so far, so tasks already dispatched may
                    // still raise the count past the limit.
                    if (currentReport.invoicesGenerated.intValue() >= currentReport.invoicesLimit) {
                        break;
                    }
                } catch (RuntimeException e) {
                    // A failure for one reseller is logged and the loop moves on to the next one.
                    logWarning(describe(reseller, null) + ": " + e.getMessage(), e);
                }
            }
            try {
                // Give Threads some time to run, prevent a race
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Wait for invoice generation to complete
            Waiter waiter = new Waiter(3600000);
            // Polls until every task has left or the waiter reports a timeout, whichever comes
            // first.
            while (activeCount.intValue() > 0 && !waiter.isTimeout()) {
                waiter.waitABit();
            }
            boolean limitReached = currentReport.invoicesGenerated.intValue() >= currentReport.invoicesLimit;
            // On a cancelled or limited run the remaining set would list organizations that were
            // simply never reached, so it is cleared and no uncharged warning is logged.
            if (currentReport.cancelled || limitReached) {
                logInfo("Create invoices stopped. " + currentReport);
                currentReport.remaining.clear();
            } else {
                logInfo("Create invoices completed. " + currentReport);
                if (currentReport.isInvoicesUnlimited() && !currentReport.remaining.isEmpty()) {
                    // Builds a comma-separated list of names, adding the separator only once the
                    // string is non-blank.
                    String names = "";
                    for (Organization org : currentReport.remaining) {
                        if (StringUtils.isNotBlank(names)) {
                            names += ", ";
                        }
                        names += org.getName();
                    }
                    logWarning("The following " + currentReport.remaining.size()
                            + " organizations remain uncharged: " + names);
                }
            }
            // Order matters: the report moves to lastReport before currentReport is cleared, so
            // getLastReport never misses it, and clearing currentReport lets a new run start.
            currentReport.finished = new Date();
            lastReport = currentReport;
            currentReport = null;
            storeReport(lastReport);
        });
        return report;
    }

    private InvoiceGenerationReport loadLastReport() {
        // Returns null both when no file exists yet and when deserializing fails, for example
        // after the report class changed incompatibly.
        Folder folder = getDAOProvider().getMaintenanceFolder().get();
        FileInfo fInfo =
                FileInfoFactory.lookupInstance(folder.getInfo(), REPORT_FILE);
        Path testFile = fInfo.getDiskFile(getController().getFolderRepository());
        if (Files.notExists(testFile)) {
            return null;
        }
        // Read
        try (ObjectInputStream in = new ObjectInputStream(
                new BufferedInputStream(Files.newInputStream(testFile))))
        {
            return (InvoiceGenerationReport) in.readObject();
        } catch (Exception e) {
            logWarning("Unable to load InvoiceGenerationReport from " + testFile
                    + ". " + e);
            return null;
        }
    }

    /**
     * Writes the report twice, as a Java-serialized object and as JSON; failures of either are
     * only logged.
     */
    private void storeReport(InvoiceGenerationReport report) {
        Folder folder = getDAOProvider().getMaintenanceFolder().get();
        FileInfo fInfo =
                FileInfoFactory.lookupInstance(folder.getInfo(), REPORT_FILE);
        Path testFile = fInfo.getDiskFile(getController().getFolderRepository());
        // The folder watcher ignores changes during the write and scanChangedFile registers the
        // new file explicitly; the finally block always re-enables the watcher.
        folder.getFolderWatcher().setIngoreAll(true);
        try {
            // Create Folder if not exists for the first time
            if (Files.notExists(testFile.getParent())) {
                Files.createDirectories(testFile.getParent());
            }
            try (ObjectOutputStream out = new ObjectOutputStream(
                    new BufferedOutputStream(Files.newOutputStream(testFile))))
            {
                out.writeObject(report);
                folder.scanChangedFile(fInfo);
            }
        } catch (Exception e) {
            logWarning("Unable to store InvoiceGenerationReport to " + testFile
                    + ". " + e);
        } finally {
            folder.getFolderWatcher().setIngoreAll(false);
        }

        // Also write report as JSON
        fInfo = FileInfoFactory.lookupInstance(folder.getInfo(),
                "license_keys/reports/InvoiceGenerationReport.json");
        testFile = fInfo.getDiskFile(getController().getFolderRepository());
        folder.getFolderWatcher().setIngoreAll(true);
        // Writes into the directory made by the first part; the JSON is produced by the report's
        // own writeJson.
        try (Writer writer = Files.newBufferedWriter(testFile)) {
            JSONWriter jsonWriter = new JSONWriter(writer);
            report.writeJson(jsonWriter);

            folder.scanChangedFile(fInfo);
        } catch (Exception e) {
            logWarning("Unable to store InvoiceGenerationReport in JSON format to " + testFile
                    + ". " + e);
        } finally {
            folder.getFolderWatcher().setIngoreAll(false);
        }
    }


    /**
     * Called from the constructor and again after each automatic run, so there is always one
     * pending run at the next month start.
     */
    public void scheduleAutoCreateAll() {
        long delay = millisUntilNextRun();
        getController().schedule(this::autoCreateAll, delay);
        logFine("Automatic invoice generation scheduled in "
                + (delay / 60000) + " minutes");
    }


    /**
     * Runs the batch for the previous month with no invoice limit; skips when disabled by config,
     * when no Stripe invoice DAO is available, or when this server is not the first alive cluster
     * node.
     */
    private void autoCreateAll() {
        try {
            if (!ConfigurationServerEntry.STRIPE_INVOICE_AUTO_CREATE_ENABLED
                    .getValueBoolean(getController()))
            {
                logFine("Automatic invoice generation is disabled by config");
                return;
            }
            if (invoiceDao() == null) {
                logFine("Automatic invoice generation skipped: Stripe is not configured");
                return;
            }
            // Only run on first cluster node
            if (!Server.getInstance(getController()).getClusterManager().iamFirstAliveServer()) {
                logFine("Automatic invoice generation skipped: not the first alive cluster server");
                return;
            }
            // minusMonths(1) picks the month just ended, since the run fires just after a month
            // starts.
            LocalDate date = LocalDate.now().minusMonths(1);
            logInfo("Automatic invoice generation: starting run for "
                    + date.getMonthValue() + '-' + date.getYear());
            InvoiceGenerationReport report = createAllInvoicesInternal(date.getYear(), date.getMonthValue(), Integer.MAX_VALUE);
            if (report == null) {
                logWarning("Automatic invoice generation: a generation run is already in progress");
            }
        } catch (RuntimeException e) {
            logSevere("Automatic invoice generation failed: " + e.getMessage(), e);
        } finally {
            // Rescheduling in finally keeps the monthly cycle going after skips and after
            // exceptions alike.
            scheduleAutoCreateAll();
        }
    }

    /**
     * @return the amount of millis until the next invoice generation should run
     * (start of the 1st day of the next month, plus one second).
     */
    private long millisUntilNextRun() {
        LocalDateTime now = LocalDateTime.now();
        // Start of the first day of the next month; e.g. at 10:00 on day 15 of a 30-day month this
        // is 15 days minus 10 hours ahead.
        LocalDateTime nextRun = now.toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay();
        // The added second makes the run start just past midnight, so LocalDate.now() in
        // autoCreateAll already falls in the new month.
        return Duration.between(now, nextRun).toMillis() + 1_000;
    }

    public boolean isDeletingDraftsAllowed() {
        return isAdminAccess();
    }

    @Override
    public boolean isDeletingDrafts() {
        requiredAdminPermission();
        return deleteDraftsTask != null;
    }

    public boolean getDeleteDraftsProgressAllowed() {
        return isAdminAccess();
    }

    @Override
    public String getDeleteDraftsProgress() {
        requiredAdminPermission();
        // Both counters are read without locking, so the text is a snapshot such as "3/10" while
        // deletion proceeds.
        return deletedDraftCount + "/" + draftCount;
    }

    public boolean deleteAllDraftsAllowed() {
        return isAdminAccess();
    }

    @Override
    public synchronized int deleteAllDrafts() {
        requiredAdminPermission();

        if (deleteDraftsTask != null) {
            return -1; // A task is running
        }

        InvoiceCollection invoices = invoiceDao().getAll();
        Collection<Invoice> drafts = new ArrayList<>();
        // autoPagingIterable walks through every page of the Stripe list, not only the first one
        // fetched.
        for (Invoice inv : invoices.autoPagingIterable()) {
            if (inv.getStatus().equals("draft")) {
                drafts.add(inv);
            }
        }

        deletedDraftCount.set(0);
        draftCount.set(drafts.size());

        logInfo("Deleting " + drafts.size() + " draft invoices");
        deleteDraftsTask = () -> {
            for (Invoice invoice : drafts) {
                // A failed delete is logged and skipped, so deletedDraftCount can end below
                // draftCount.
                try {
                    invoiceDao().delete(invoice);
                    deletedDraftCount.incrementAndGet();
                } catch (RuntimeException e) {
                    logWarning(invoice.getId() + ": Delete failed. " + e.getMessage(), e);
                }
            }
            // Clearing the field at the end of the task is what lets isDeletingDrafts report false
            // and allows a new deletion to start.
            deleteDraftsTask = null;
        };
        getController().getIOProvider().startIO(deleteDraftsTask);
        return drafts.size();
    }

    public boolean createInvoiceAllowed(Account reseller, int month, int year) {
        return isAdminAccess();
    }

    @Override
    public Pair<Invoice, Collection<Organization>> createInvoice(Account reseller, int month, int year) {
        requiredAdminPermission();
        return createInvoiceInternal(reseller, year, month);
    }

    /**
     * Returns null when no customer exists or nothing is billable, a Pair with a null invoice when
     * the month is already invoiced, else the new invoice with the organizations it covered.
     */
    private Pair<Invoice, Collection<Organization>> createInvoiceInternal(Account reseller, int year, int month) {
        Collection<Organization> organizations = findOrganizations(reseller, year, month);
        Customer customer = getDAOProvider().getCustomerDAO().findForAccount(reseller);
        if (customer == null) {
            logWarning(describe(reseller, null) + ": Customer not found");
            return null;
        }

        // Linking and the due-invoice check run before the duplicate check, so blocking and
        // warning mails happen even when no new invoice is made.
        linkCustomer(reseller, customer);

        checkDueInvoices(customer, reseller, organizations);

        // The duplicate check means a repeated run for the same month is skipped for this customer
        // instead of creating a second invoice.
        Invoice existing = invoiceDao().findForMonth(customer, month, year);
        if (existing != null) {
            logInfo(describe(reseller, customer) + ": Not creating duplicate invoice for "
                    + year + '-' + month + " - already existing");
            return new Pair<>(null, organizations);
        }

        Invoice invoice = buildInvoice(customer, year, month, organizations);
        if (invoice == null) {
            logInfo(describe(reseller, customer) + ": Did not create invoice for "
                    + year + '-' + month);
            return null;
        }

        // Total is converted from the smallest currency unit for the log line only, e.g. 4200
        // becomes 42.0.
        String result = describe(reseller, customer)
                + ": Created invoice for " + year + '-' + month
                + " total amount: "
                + ((double)invoice.getTotal().longValue()) / 100.0 + ' ' + invoice.getCurrency().toUpperCase();

        boolean chargeAutomatically = "charge_automatically".equalsIgnoreCase(invoice.getCollectionMethod());
        // True when StripeCustomerLookup.hasNoPaymentMethod returns false; only then is payment or
        // sending attempted.
        boolean noStripeCustomer = !StripeCustomerLookup.hasNoPaymentMethod(customer);

        try {
            boolean autoAdvance = invoice.getAutoAdvance() != null && invoice.getAutoAdvance();
            // Payment or sending is only triggered here when hasNoPaymentMethod(customer) is false. In the other
            // case the invoice is left as created.
            if (noStripeCustomer) {
                // Order of cases: automatic collection pays at once; otherwise a zero total is
                // sent directly; otherwise auto-advance leaves sending to Stripe; anything else
                // stays as created.
                if (chargeAutomatically) {
                    invoice.pay();
                    result += " -> Payment succeeded.";
                } else if (invoice.getTotal().longValue() == 0) {
                    invoice.sendInvoice();
                    result += " -> Invoice sent.";
                } else if (autoAdvance) {
                    result += " -> Invoice sending later.";
                } else {
                    result += " -> Invoice created.";
                }
            } else {
                result += " -> Invoice created.";
            }
        } catch (StripeException e) {
            // If automatic payment fails, the invoice is sent instead; only when sending fails too
            // are both errors added to the log line, and a successful fallback adds nothing.
            if (noStripeCustomer && chargeAutomatically) {
                try {
                    invoice.sendInvoice();
                } catch (StripeException e1) {
                    result += " -> Payment FAILED: " + e + " and " + e1;
                }
            } else {
                result += " -> Payment FAILED: " + e;
            }
        }
        logInfo(result);
        return new Pair<>(invoice, organizations);
    }

    /**
     * Partner packages for organizations with unlimited users; price goes into a single invoice
     * line and storage into its label.
     */
    private enum PartnerPlan {
        ONE_TB_FREE(0, 1024),
        FIFTY_GB_FREE(0, 50),
        ONE_TB_PAYED(1250, 1024);

        private final int price;
        private final int storageGb;

        PartnerPlan(int price, int storageGb) {
            this.price = price;
            this.storageGb = storageGb;
        }

        public int price() {
            return price;
        }

        public int storageGb() {
            return storageGb;
        }

        public long storageBytes() {
            // Widening to long before multiplying keeps large sizes correct: 1024 GB is 2^40
            // bytes, far beyond the int range.
            return (long) storageGb * 1024L * 1024L * 1024L;
        }

        public String storageLabel() {
            return Format.formatBytesShort(storageBytes());
        }
    }

    /**
     * Sums the billable units across the reseller's organizations and creates one Stripe invoice
     * for the month, or returns null when there is nothing to bill.
     */
    private Invoice buildInvoice(Customer customer, int oYear, int oMonth,
                                 Collection<Organization> organizations)
    {
        Reject.ifNull(organizations, "Organizations");
        PartnerPlan plan = null;
        int nStarter = 0;
        int nAdditionalTB = 0;
        int nAdditionalAccounts = 0;
        String endCustomers = "";

        for (Organization org : organizations) {
            // Organizations not serviced in the billed month, or serviced for less than a day, add
            // nothing to the invoice.
            if (!org.getOSSubscription().isServicedInMonth(oMonth, oYear)) {
                continue;
            }
            if (!org.getOSSubscription().isServicedMoreThanOneDay()) {
                logInfo(customer.getName() + ": " + org.getName()
                        + " not charged, was services less than 24 hours.");
                continue;
            }

            // Unlimited-user organizations only pick the plan: up to 50 GB assigned gives
            // FIFTY_GB_FREE, more gives ONE_TB_PAYED; with several such organizations the last one
            // seen decides.
            if (org.isUnlimitedUsers()) {
                long orgSize = getDAOProvider().getOrganizationDAO().countSpaceAssigned(org.getOID());
                if (orgSize <= PartnerPlan.FIFTY_GB_FREE.storageBytes()) {
                    plan = PartnerPlan.FIFTY_GB_FREE;
                } else {
                    plan = PartnerPlan.ONE_TB_PAYED;
                }
                // Ignore all other values
                continue;
            }

            // Each organization with at least two users yields one starter package; e.g. maxUsers
            // 5 gives one starter plus 3 additional accounts, maxUsers 1 gives no starter and 1
            // additional account.
            int maxUsers = org.getMaxUsers();
            if (maxUsers >= INCLUDED_ACCOUNTS) {
                nStarter++;
                maxUsers -= INCLUDED_ACCOUNTS;
            }
            nAdditionalAccounts += maxUsers;
            // Storage beyond the first TB in whole TB, integer division truncating toward zero:
            // 3072 GB gives 2, 1024 GB gives 0, 512 GB gives 0; buildInvoiceItems rejects a
            // negative sum.
            nAdditionalTB += (org.getOSSubscription().getStorageSizeGB() - GB_PER_TB) / GB_PER_TB;
            // Collects the name suffix of each charged organization, one per line, for the invoice
            // description.
            endCustomers += PrefixSuffixSplitter.getSuffix(org.getName()) + "\r\n";
        }
        // Any starter package switches to the free 1TB partner package
        if (nStarter > 0) {
            // Overrides any plan chosen by an unlimited-user organization.
            plan = PartnerPlan.ONE_TB_FREE;
        }
        InvoiceItems invoiceItems = buildInvoiceItems(plan, nStarter, nAdditionalTB, nAdditionalAccounts);
        // isEmpty() being true means no billable items, so no invoice is created.
        if (invoiceItems.isEmpty()) {
            return null;
        }
        if (StringUtils.isNotBlank(endCustomers)) {
            // The trimmed list removes the trailing line break of the last entry.
            invoiceItems.setDescription("Endkunden:\r\n" + endCustomers.trim());
        }
        return invoiceDao().createForMonth(customer, oMonth, oYear, invoiceItems);
    }

    /**
     * Turns the counts into priced line items; negative counts are rejected before anything is
     * added.
     */
    private InvoiceItems buildInvoiceItems(
            PartnerPlan plan, int nStarter, int nAdditionalTB, int nAdditionalAccounts)
    {
        Reject.ifFalse(nStarter >= 0, "illegal nStarter: " + nStarter);
        Reject.ifFalse(nAdditionalTB >= 0, "illegal nAdditionalTB: " + nAdditionalTB);
        Reject.ifFalse(nAdditionalAccounts >= 0,
                "illegal nAdditionalAccounts: " + nAdditionalAccounts);

        InvoiceItems items = new InvoiceItems();
        // A null plan adds no partner line, which happens when no organization had unlimited users
        // and none had a starter package.
        if (plan != null) {
            items.add(1, plan.price(), "Drive Partner Paket (interne Nutzerkonten, "
                            + plan.storageLabel() + " Speicher)");
        }
        if (nStarter > 0) {
            items.add(nStarter, PRICE_STARTER, "Drive Starter Paket (2 Nutzerkonten, 1TB Speicher)");
        }
        if (nAdditionalTB > 0) {
            items.add(nAdditionalTB, PRICE_ADDITIONAL_TB, "Drive 1TB zusätzlicher Speicher");
        }

        // Handle additional accounts (minus the 2 included).
        int totalAccounts = nAdditionalAccounts + 2;

        int accLess50 = 0, accLess5 = 0, acc50 = 0;

        // Worked tiers: 2 additional gives total 4 and 2 lines at full price; 10 additional gives
        // total 12, 2 at full price and 8 at the 5-step price; 60 additional gives total 62, 2
        // full, 45 at the 5-step price and 13 at the 50-step price.
        if (totalAccounts < 5) {
            // All additional accounts at full price
            acc50 = nAdditionalAccounts;
        } else if (totalAccounts < 50) {
            // 2 accounts at full price, rest at the 5-step price
            acc50 = INCLUDED_ACCOUNTS;
            accLess50 = nAdditionalAccounts - acc50;
        } else {
            // 2 accounts at full price, 45 at the 5-step price,
            // rest at the 50-step price
            acc50 = INCLUDED_ACCOUNTS;
            accLess50 = 45;
            accLess5 = nAdditionalAccounts - acc50 - accLess50;
        }
        // Each tier gets a line only when its count is positive, so an organization set with no
        // extra accounts adds no account lines.
        if (acc50 > 0) {
            items.add(acc50, PRICE_ADDITIONAL_ACCOUNT,
                    "Drive zusätzliches Nutzerkonto");
        }
        if (accLess50 > 0) {
            items.add(accLess50, PRICE_ACCOUNT_5_STEP,
                    "Drive zusätzliches Nutzerkonto (5er Staffel)");
        }
        if (accLess5 > 0) {
            items.add(accLess5, PRICE_ACCOUNT_50_STEP,
                    "Drive zusätzliches Nutzerkonto (50er Staffel)");
        }
        return items;
    }

    /**
     * Checks due invoices of a reseller customer. If there are any:
     * <ol>
     *     <li>Blocks the reseller's organizations
     *     <li>Sends a warning email to the reseller
     * </ol>
     */
    private void checkDueInvoices(Customer customer, Account reseller,
                                  Collection<Organization> organizations) {
        // All exceptions are caught and logged, so a failed check never stops invoice creation for
        // this reseller.
        try {
            // findDueInvoices(customer id, 45) returns the invoices considered overdue. An empty list means no
            // blocking and no warning email.
            List<Invoice> dueInvoices = invoiceDao()
                    .findDueInvoices(customer.getId(), 45);

            if (dueInvoices.isEmpty()) {
                logFine(describe(reseller, customer) + ": Reseller has no due invoices.");
                return;
            }

            // Log due invoices
            StringBuilder invoiceDetails = new StringBuilder();
            for (Invoice inv : dueInvoices) {
                if (invoiceDetails.length() > 0) {
                    invoiceDetails.append(", ");
                }
                invoiceDetails.append(inv.getNumber() != null ? inv.getNumber() : inv.getId())
                        .append(" (")
                        .append(inv.getAmountDue().longValue() / 100.0)
                        .append(" ")
                        .append(inv.getCurrency().toUpperCase())
                        .append(")");
            }
            logInfo(describe(reseller, customer) + ": Found " + dueInvoices.size()
                    + " due invoice(s): " + invoiceDetails);

            // Block organizations
            OrganizationDAO orgDao = getDAOProvider().getOrganizationDAO();
            Date now = new Date();

            // With more than one organization the reseller's own organizations are spared; with
            // only one it is blocked even when the reseller is its member.
            boolean isEmployedInFirmAsOwner = organizations.size() > 1;

            for (Organization org : organizations) {
                // With more than one organization, skip those the reseller is a member of
                if (org.isMember(reseller) && isEmployedInFirmAsOwner) {
                    continue;
                }
                Date validTill = org.getOSSubscription().getValidTill();
                // An organization whose validity already ended is left alone, so repeated runs do
                // not overwrite its end date or add duplicate notes.
                if (validTill != null && validTill.before(new Date())) {
                    // Already blocked (is expired)
                    continue;
                }
                // Blocking means ending the subscription now, adding a dated note and metadata,
                // then storing the organization.
                org.getOSSubscription().setValidTill(now);
                org.addNotesWithDate("Blocked. Missing payment by "
                        + customer.getName());
                addBlockingMetadata(org);
                orgDao.store(org);
                logInfo(describe(reseller, customer) + ": Blocked " + org.getName());

                // Only batch runs record blocks in the report; a single createInvoice call has no
                // current report unless a batch is running.
                if (currentReport != null) {
                    currentReport.blocked(org);
                }
            }

            // Send overdue warning email to reseller admin
            sendOverdueWarning(reseller, customer);

        } catch (Exception e) {
            logSevere(describe(reseller, customer)
                    + ": Failed to check due invoices. " + e.getMessage(), e);
        }
    }

    /**
     * Sends an email to the reseller warning about overdue invoices.
     */
    private void sendOverdueWarning(Account reseller, Customer customer) {
        // Renders the overdue template with a translator for the reseller's language, the display
        // name and a Stripe portal link.
        EmailTemplate template = EmailTemplate.OVERDUE_INVOICE_WARNING;
        VelocityContext context = new VelocityContext();
        Translator t = Translator.findOrCreate(null,
                getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), reseller);
        context.put("t", t);
        context.put("language", reseller.getLanguage());
        context.put("username", reseller.getDisplayName());

        // Generate Stripe customer portal URL
        String portalUrl = StripePortal.createPortalLink(reseller, customer, webBaseUrl());
        // Without a portal link no mail is sent; the organizations blocked by the caller stay
        // blocked.
        if (portalUrl == null) {
            logWarning("Could not generate Stripe portal URL for reseller: "
                    + reseller.getUsername());
            return;
        }
        context.put("portalUrl", portalUrl);

        EmailUtil mailService = EmailUtil.getInstance(getController());
        mailService.sendMessage(mailService.retrieveEmail(reseller), t.get("mail.invoice_due.subject"),
                template.render(getController(), context, reseller));

        logInfo(describe(reseller, customer) + ": Sent overdue invoice warning email");
    }

    private String webBaseUrl() {
        return ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
    }


    /**
     * Gathers the reseller's organizations from three queries into a HashSet so an organization
     * found twice counts once: those it administers, those it belongs to, and those sharing the
     * name prefix of the organization found by the reseller's OID.
     */
    private Collection<Organization> findOrganizations(Account reseller,
                                                      int oYear, int oMonth)
    {
        OrganizationDAO organizationDAO =
                getDAOProvider().getOrganizationDAO();
        Collection<Organization> orgs = new HashSet<>();

        // Search for Organizations the reseller is admin of
        OrganizationFilterModel filter = new OrganizationFilterModel();
        filter.setAdminAccountOID(reseller.getOID());
        orgs.addAll(organizationDAO.getAll(filter));
        logInfo(describe(reseller, null) + ": Admin of " + orgs);

        if (reseller.getOID() != null) {
            // Search for any organizations the admin is a member of
            filter = new OrganizationFilterModel();
            filter.setOrgOIDs(Collections.singletonList(reseller.getOID()));
            orgs.addAll(organizationDAO.getAll(filter));
            logInfo(describe(reseller, null) + ": Member of " + organizationDAO.getAll(filter));

            // Search for Organizations with same, trimmed name
            Organization org = organizationDAO.findByID(reseller.getOID());
            if (org != null) {
                String trimmed = PrefixSuffixSplitter.getPrefix(org.getName());
                // Only prefixes longer than 4 characters get a name filter.
                if (trimmed != null && trimmed.length() > 4) {
                    filter = new OrganizationFilterModel();
                    filter.setName(trimmed);
                }
                // Keep only organizations whose name starts with the prefix
                Collection<Organization> byPrefix = organizationDAO.getAll(filter)
                        .stream()
                        .filter(o -> o.getName().startsWith(trimmed))
                        .collect(Collectors.toList());
                orgs.addAll(byPrefix);
                logInfo(describe(reseller, null) + ": By prefix " + byPrefix);
            }
        }
        logInfo(describe(reseller, null) + ": Final orgs of reseller " + orgs);
        return orgs;
    }

    /**
     * Updates the Stripe customer only when its email or either link key is blank; a fully linked
     * customer with an email causes no call.
     */
    private void linkCustomer(Account reseller, Customer customer) {
        String crmCID = customer.getMetadata().get("accountOID");
        String crmOID = customer.getMetadata().get("organizationOID");

        if (StringUtils.isBlank(customer.getEmail())
                || StringUtils.isBlank(crmCID) || StringUtils.isBlank(crmOID)) {

            Map<String, Object> params = new HashMap<>();

            // Blank link keys get the full metadata from buildCustomerMetadata; when both keys
            // exist but the account OID differs, only a warning is logged and the link is kept.
            if (StringUtils.isBlank(crmCID) || StringUtils.isBlank(crmOID)) {
                // Not linked, link now
                params.put("metadata", buildCustomerMetadata(reseller));
                logInfo(describe(reseller, customer) + ": Linking customer (ID="
                        + customer.getId() + ") to reseller account (OID=" + reseller.getOID() + ")");
            } else if (!crmCID.equals(reseller.getOID())) {
                logWarning(describe(reseller, customer) + ": Mismatch of accountOID. Reseller account OID="
                        + reseller.getOID() + ". Customer accountOID=" + crmCID);
            }

            // Whenever the outer condition holds, either this branch or the metadata branch fills
            // params, so the update is never sent empty.
            if (StringUtils.isBlank(customer.getEmail())) {
                // Email missing, take it from the reseller account
                params.put("email", reseller.getEmail());
                logInfo(describe(reseller, customer) + ": Setting customer email");
            }

            getDAOProvider().getCustomerDAO().updateCustomer(customer.getId(), params);
        }
    }

    /**
     * The organization OID and the DebitorNr prefix are added only when the account belongs to an
     * organization that can be found.
     */
    private Map<String, String> buildCustomerMetadata(Account account) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put("accountOID", account.getOID());
        if (account.isMemberOfOrganization()) {
            Organization org = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
            if (org != null) {
                metadata.put("organizationOID", org.getOID());
                String debitorNr = PrefixSuffixSplitter.getPrefix(org.getName());
                if (StringUtils.isNotBlank(debitorNr)) {
                    metadata.put("DebitorNr", debitorNr);
                }
            }
        }
        return metadata;
    }

    /**
     * Builds a log label: with a customer its label plus the account email unless the label
     * already ends with it; without one the organization name and account email.
     */
    private String describe(Account account, Customer customer) {
        String name = "";
        if (customer != null) {
            name += customerLabel(customer);
            if (account != null && account.getEmail() != null && !name.endsWith(account.getEmail())) {
                name += "/" + account.getEmail();
            }
            return name;
        }
        Organization organization = null;
        if (account != null && account.isMemberOfOrganization()) {
            organization = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
        }
        if (organization != null) {
            name += organization.getName();
        }
        if (account != null) {
            name += "/" + account.getEmail();
        }
        return name;
    }

    private String customerLabel(Customer customer) {
        if (customer == null) {
            return null;
        }
        // Map.get yields null for a missing DebitorNr, which string concatenation prints as
        // "null".
        return customer.getMetadata().get("DebitorNr") + "-" + customer.getName()
                + "/" + customer.getEmail();
    }

    /**
     * A JSON failure is only logged; the caller still stores the organization with its new end
     * date and note.
     */
    private void addBlockingMetadata(Organization organization) {
        try {
            JSONObject metadata = organization.getJSONObject();
            metadata.put("blockedByInvoice", true);
            metadata.put("blockedByInvoiceDate", Format.formatDateShort(new Date()));
            organization.setJSONObject(metadata);
        } catch (JSONException e) {
            logWarning("Failed to add blocking metadata to organization "
                    + organization.getName() + ": " + e.getMessage(), e);
        }
    }
}
