/*
 * Runs a server API for monthly reseller invoicing on top of the Stripe-backed InvoiceService. A
 * reseller is any account with OrganizationCreatePermission, and its organizations are found by
 * admin, member and name-prefix lookups. createAll starts a background run that creates, charges
 * or sends one invoice per reseller in parallel, blocks organizations whose reseller has due
 * invoices, and tracks progress in a shared InvoiceGenerationReport; getReport reads that report,
 * and the finished report is stored as a serialized file plus a JSON copy. create does the same
 * for one reseller found by createAllowed, and deleteAllDrafts removes every draft invoice in the
 * background. The fields currentReport, lastReport, deleter, current and total are shared between
 * request threads and these background tasks, and each action method has a matching ...Allowed
 * check.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;
import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.InvoiceCollection;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.billing.stripe.PaymentUtils;
import de.prinonor.powerfolder.server.billing.stripe.StripeInvoiceService;
import de.prinonor.powerfolder.server.billing.stripe.StripeCustomerLookup;
import de.prinonor.powerfolder.server.billing.InvoiceService;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.helpers.MailTemplate;
import de.prinonor.powerfolder.server.helpers.PrefixSuffixSplitter;
import de.prinonor.powerfolder.server.dao.OrganizationDAO;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Pair;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.Waiter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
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

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * Each public action has a boolean companion named with an "Allowed" suffix, and that companion
 * either approves the call or writes the error response itself.
 */
public class InvoicesAPIServlet extends AbstractAPIServlet {

    /**
     * Integer.MAX_VALUE stands for "no limit": isInvoicesUnlimited compares against this same
     * value, so a run started without a limit parameter reports as unlimited.
     */
    private static final int DEFAULT_LIMIT = Integer.MAX_VALUE;
    /**
     * Caps how many per-reseller tasks createAll hands to the IO provider at once; past the cap, a
     * task runs inline on the loop thread, which slows the loop down until workers finish.
     */
    private static final int MAX_THREADS = 12;

    /**
     * Relative path inside the system folder; storeReport writes the serialized report here and a
     * JSON rendering to the same path with ".json" appended.
     */
    private static final String LAST_REPORT_FILE =
        "license_keys/reports/InvoiceGenerationReport";

    /**
     * Stays null when payments are disabled for the controller; stripeEnabled checks this before
     * every action, so action bodies can call it without a null check.
     */
    private InvoiceService invoiceDAO;
    /**
     * Non-null only while a createAll run is in progress: createAll sets it, and the background
     * task moves it to lastReport and clears it when done, so it also works as the "already
     * running" flag.
     */
    private InvoiceGenerationReport currentReport;
    /**
     * Filled lazily from disk on the first getReport call, and replaced by the background task
     * whenever a run ends.
     */
    private InvoiceGenerationReport lastReport;
    /**
     * Non-null while a draft deletion is running; the deletion task sets it back to null at its
     * end, so it works as the busy flag for deleteAllDrafts.
     */
    private Runnable deleter = null;
    /**
     * Progress counters for draft deletion, reported in the "Already running" message; current
     * counts only successful deletes.
     */
    private AtomicInteger current = new AtomicInteger();
    private AtomicInteger total = new AtomicInteger();

    public InvoicesAPIServlet(Controller controller) {
        super(controller);
        // Without payments enabled, invoiceDAO stays null and every action is refused by
        // stripeEnabled.
        if (PaymentUtils.isEnabled(controller)) {
            invoiceDAO = new StripeInvoiceService(controller);
        }
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        // GET and POST are handled the same way, so every action can be called with either method.
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        callAction(req, resp);
    }

    public boolean getReportAllowed(HttpServletRequest req,
                                    HttpServletResponse resp)
        throws IOException
    {
        // stripeEnabled writes its own error response when it fails, and the short-circuit means
        // the permission check is skipped in that case.
        return stripeEnabled(req, resp) && hasServerAdminPermission();
    }

    /**
     * Writes one JSON object with a "last" key, a "current" key or both; it answers not found only
     * when no report exists in memory or on disk.
     */
    public void getReport(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {

        // When no stored file exists, loadReport returns null, so the disk lookup is repeated on
        // every call until a run has finished.
        if (lastReport == null) {
            lastReport = loadReport();
        }
        if (lastReport == null && currentReport == null) {
            notFound(req, resp, "Last and current report");
            return;
        }

        JSONWriter writer = new JSONWriter(resp.getWriter());
        try {
            writer.object();

            if (lastReport != null) {
                writer.key("last");
                writeReport(writer, lastReport);
            }
            if (currentReport != null) {
                writer.key("current");
                writeReport(writer, currentReport);
            }
            writer.endObject();
        } catch (JSONException e) {
            logWarning("Failed to report: " + e.getMessage(), e);
            // The exception text is passed through AntiXSS before it goes into the response.
            sendMessageWithStatus(req, resp,
                "Failed to produce output. " +
                    AntiXSS.removeScriptTags(e.getMessage()),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Status is chosen by precedence: CANCELLED, then RUNNING (no finish date), then
     * UNCHARGED_REMAINING, then PARTIAL_FINISHED when any reseller was skipped for an existing
     * invoice, then FINISHED.
     */
    private static void writeReport(JSONWriter writer,
                                    InvoiceGenerationReport r)
        throws JSONException
    {
        writer.object();
        writer.key("object").value("InvoiceGenerationReport");
        if (r.cancelled) {
            writer.key("status").value("CANCELLED");
        } else if (r.finished == null) {
            writer.key("status").value("RUNNING");
            // Integer percentage of resellers started, not completed; for example, 3 of 12 gives
            // 3*100/12 = 25.
            writer.key("progress").value(r.resellersProcessed.intValue() * 100
                / r.resellersTotal);
        } else if (!r.remaining.isEmpty()) {
            // Only reachable after a finished, uncancelled run, because a stopped run clears
            // remaining before it sets finished.
            writer.key("status").value("UNCHARGED_REMAINING");
        } else if (r.invoicesSkipped.intValue() > 0) {
            writer.key("status").value("PARTIAL_FINISHED");
        } else {
            writer.key("status").value("FINISHED");
        }
        writer.key("month").value(r.month);
        writer.key("year").value(r.year);
        writer.key("started").value(Format.formatDateShort(r.start, false));
        if (r.finished != null) {
            writer.key("finished")
                .value(Format.formatDateShort(r.finished, false));
        }
        writer.key("invoicesGenerated").value(r.invoicesGenerated);
        writer.key("invoicesSkipped").value(r.invoicesSkipped);
        writer.key("invoicesWithAmount").value(r.invoicesWithAmount);
        writer.key("totalAmount").value(r.totalAmount);
        writer.key("resellersProcessed").value(r.resellersProcessed);
        writer.key("resellersTotal").value(r.resellersTotal);
        // processed plus remaining make up organizationsTotal, so organizations added during the
        // run raise the total above the starting count.
        writer.key("organizationsProcessed").value(r.processed.size());
        writer.key("organizationsTotal").value(r.totalOrganizations());
        writer.key("organizationsRemaining").value(r.remaining.size());
        writer.key("organizationsBlocked").value(r.blocked.size());

        // Name lists appear only after the run has finished; while it runs, only the counts are
        // written.
        if (!r.remaining.isEmpty() && r.finished != null) {
            writer.key("organizationsRemainingList");
            writer.array();
            for (Organization organization : r.remaining) {
                writer.object();
                writer.key("name").value(organization.getName());
                writer.endObject();
            }
            writer.endArray();
        }

        if (!r.blocked.isEmpty() && r.finished != null) {
            writer.key("organizationsBlockedList");
            writer.array();
            for (Organization organization : r.blocked) {
                writer.object();
                writer.key("name").value(organization.getName());
                writer.endObject();
            }
            writer.endArray();
        }

        writer.endObject();
    }

    public boolean createAllAllowed(HttpServletRequest req,
                                    HttpServletResponse resp)
        throws IOException
    {
        return stripeEnabled(req, resp) && hasServerAdminPermission();
    }

    /**
     * Works in one of two modes: with a "cancel" parameter it only flags the running report, and
     * otherwise it starts a new run in the background and answers at once.
     */
    public void createAll(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        // Any value of "cancel" takes this path, and the flag is set to the parsed value, so
        // cancel=false clears an earlier cancel instead of starting a run.
        if (getParameterBoolean(req, "cancel") != null) {
            if (currentReport != null) {
                currentReport.cancelled = getParameterBoolean(req, "cancel");
                sendMessageWithStatus(req, resp,
                    "Cancelled generation of invoices. " + currentReport,
                    StatusCode.OK);
                return;
            } else {
                sendMessageWithStatus(req, resp,
                    "Generation of invoices currently not running",
                    StatusCode.PRECONDITION_FAILED);
                return;
            }
        }

        // Allows only one generation run at a time; a second request gets TOO_MANY_REQUESTS
        // together with the running report's summary.
        if (currentReport != null) {
            sendMessageWithStatus(req, resp,
                "Already running. Try again later or cancel current run. " +
                    currentReport, StatusCode.TOO_MANY_REQUESTS);
            return;
        }

        // Collect all organizations with a non-expired subscription
        Collection<Organization> organizations = new LinkedList<>();
        // Organizations with an expired subscription are left out, so they never count as
        // remaining and never trigger the uncharged warning.
        for (Organization organization : getDAOProvider().getOrganizationDAO()
            .findAllOrganizations())
        {
            if (organization.getOSSubscription().isExpired()) {
                continue;
            }
            organizations.add(organization);
        }

        // The report starts with every collected organization as remaining; resellers' results
        // then move organizations into processed.
        currentReport = new InvoiceGenerationReport(organizations);

        // By default the previous calendar month is billed, and a run in January bills month 12 of
        // the prior year. Both "month" and "year" must be given to override this; one of them
        // alone is ignored.
        LocalDate minusOneMonth = LocalDate.now().minusMonths(1);
        int month = minusOneMonth.getMonthValue();
        int year = minusOneMonth.getYear();
        if (getParameterInt(req, "month") != null &&
            getParameterInt(req, "year") != null)
        {
            month = getParameterInt(req, "month");
            year = getParameterInt(req, "year");
        }
        currentReport.month = month;
        currentReport.year = year;
        currentReport.invoicesLimit = getParameterInt(req, "limit") != null ?
            getParameterInt(req, "limit") : DEFAULT_LIMIT;

        // Resellers are the accounts holding OrganizationCreatePermission, processed in ascending
        // username order.
        AccountFilterModel filter = new AccountFilterModel();
        filter.setFilterByPermission(new String[]{
            OrganizationCreatePermission.INSTANCE.getId()});
        filter.setSortingProperty("username");
        filter.setSortingAscending(true);

        Collection<Account> accounts = getDAOProvider().getAccountDAO()
            .findFiltered(filter);

        // Replaces the report's default of 1; this count is the divisor for progress.
        currentReport.resellersTotal = accounts.size();

        logInfo("Creating invoices for " + month + "-" + year + ". Found " +
            accounts.size() + " resellers");

        // Counts per-reseller tasks that are running; it is incremented inside each task, not by
        // the dispatcher.
        final AtomicInteger activeThreads = new AtomicInteger();

        // The outer task loops over the resellers on an IO thread, so the HTTP response below goes
        // out before any invoice is created.
        getController().getIOProvider().startIO(() -> {
            for (Account account : accounts) {
                try {
                    // Cancellation is checked only before each reseller is dispatched; tasks
                    // already started still finish.
                    if (currentReport.cancelled) {
                        logInfo("Stopping generation of invoices");
                        break;
                    }

                    Runnable runnable = () -> {
                        activeThreads.incrementAndGet();
                        try {
                            // Counted when a task starts, so progress reaches 100% before the last
                            // invoices are done.
                            currentReport.resellersProcessed.incrementAndGet();
                            // The result drives the counters: null counts neither as generated nor
                            // as skipped, a null invoice counts as skipped for an existing
                            // invoice, and anything else counts as generated.
                            Pair<Invoice, Collection<Organization>> p =
                                createInvoice(account, currentReport.month,
                                    currentReport.year);
                            if (p != null) {
                                if (p.getFirst() != null) {
                                    currentReport.invoicesGenerated
                                        .incrementAndGet();
                                    BigDecimal totalAmount = new BigDecimal(
                                        p.getFirst().getTotal().longValue())
                                        .divide(new BigDecimal(100),
                                            RoundingMode.HALF_UP);
                                    currentReport.addAmount(totalAmount);
                                    // Invoices whose converted total is zero still count as
                                    // generated, but not as "with amount".
                                    if (totalAmount.compareTo(
                                        BigDecimal.ZERO) > 0)
                                    {
                                        currentReport.invoicesWithAmount
                                            .incrementAndGet();
                                    }
                                } else {
                                    currentReport.invoicesSkipped
                                        .incrementAndGet();
                                }
                                // The reseller's organizations move to processed even when the
                                // invoice was skipped as a duplicate, so an existing invoice still
                                // counts as charged.
                                if (p.getSecond() != null) {
                                    currentReport.processed(p.getSecond());
                                }
                            }
                        } finally {
                            // Running in finally keeps the active count right when createInvoice
                            // throws, so the wait loop below can reach zero.
                            activeThreads.decrementAndGet();
                        }
                    };

                    // Below the cap, the task runs on another IO thread; at the cap, it runs here,
                    // which blocks the loop until that reseller is done.
                    if (activeThreads.intValue() < MAX_THREADS) {
                        getController().getIOProvider().startIO(runnable);
                    } else {
                        runnable.run();
                    }

                    // Stop once the invoice limit is reached
                    if (currentReport.invoicesGenerated.intValue() >=
                        currentReport.invoicesLimit)
                    {
                        break;
                    }
                } catch (RuntimeException re) {
                    logWarning(logPrefix(account, null) + ": " +
                        re.getMessage(), re);
                }
            }

            try {
                // A task only increments activeThreads once it runs, so this pause gives freshly
                // started tasks time to register before the wait loop checks for zero.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Waits at most 60*60*1000 ms, one hour, for running tasks; after that the report is
            // closed even if some are still active.
            Waiter maxWaiter = new Waiter(60L * 60L * 1000L);
            while (activeThreads.intValue() > 0 && !maxWaiter.isTimeout()) {
                maxWaiter.waitABit();
            }

            boolean invoiceLimitReached =
                currentReport.invoicesGenerated.intValue() >=
                    currentReport.invoicesLimit;
            // Only a complete run keeps its remaining list. A cancelled or limited run clears it,
            // so unbilled organizations are not shown as uncharged.
            if (!currentReport.cancelled && !invoiceLimitReached) {
                logInfo("Create invoices completed. " +
                    currentReport);
                // The warning is written only for unlimited runs; a limited run that reached this
                // branch did not reach its limit.
                if (currentReport.isInvoicesUnlimited() &&
                    !currentReport.remaining.isEmpty())
                {
                    String s = "";
                    for (Organization organization : currentReport.remaining) {
                        if (StringUtils.isNotBlank(s)) {
                            s += ", ";
                        }
                        s += organization.getName();
                    }
                    logWarning("The following " +
                        currentReport.remaining.size() +
                        " organizations remain uncharged: " + s);
                }
            } else {
                logInfo("Create invoices stopped. " + currentReport);
                currentReport.remaining.clear();
            }
            // Order matters here: finished is set first so the report reads as ended, then
            // lastReport is set and currentReport cleared, which allows a new run before the
            // report is written to disk.
            currentReport.finished = new Date();
            lastReport = currentReport;
            currentReport = null;
            storeReport(lastReport);
        });

        // Shows the report's state as it is at this moment, which is usually just after the start.
        sendMessageWithStatus(req, resp,
            "Creating new invoices. " + currentReport, StatusCode.OK);
    }

    /**
     * Reads the report with Java deserialization from the system folder; a missing file, an
     * unreadable file or a class mismatch all give null after a logged warning.
     */
    private InvoiceGenerationReport loadReport() {
        Path path = FileInfoFactory.lookupInstance(getDAOProvider()
            .getSystemSettings().getSystemFolder()
            .getInfo(), LAST_REPORT_FILE).getDiskFile(
            getController().getFolderRepository());
        if (Files.notExists(path)) {
            return null;
        }
        try (ObjectInputStream oin = new ObjectInputStream(
            new BufferedInputStream(Files.newInputStream(path))))
        {
            return (InvoiceGenerationReport) oin.readObject();
        } catch (Exception e) {
            logWarning("Unable to load InvoiceGenerationReport from " +
                path + ". " + e);
        }
        return null;
    }

    /**
     * Writes the report twice, first serialized for loadReport and then as JSON. For each write it
     * switches the folder watcher to ignore-all and reports the change with scanChangedFile
     * itself.
     */
    private void storeReport(InvoiceGenerationReport report) {
        Folder folder = getDAOProvider().getSystemSettings().getSystemFolder();
        FileInfo fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(),
            LAST_REPORT_FILE);
        Path path = fileInfo.getDiskFile(
            getController().getFolderRepository());

        folder.getFolderWatcher().setIngoreAll(true);
        try {
            // Only this first write creates the reports directory, and the JSON write below
            // depends on it having run first.
            if (Files.notExists(path.getParent())) {
                Files.createDirectories(path.getParent());
            }
            try (ObjectOutputStream oos = new ObjectOutputStream(
                new BufferedOutputStream(Files.newOutputStream(path))))
            {
                oos.writeObject(report);
                folder.scanChangedFile(fileInfo);
            }
        } catch (Exception e) {
            logWarning("Unable to store InvoiceGenerationReport to " +
                path + ". " + e);
        } finally {
            // Re-enabled in finally, so a failed write does not leave the system folder's watcher
            // ignoring everything.
            folder.getFolderWatcher().setIngoreAll(false);
        }

        fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(),
            LAST_REPORT_FILE + ".json");
        path = fileInfo.getDiskFile(getController().getFolderRepository());
        // A failure here is only logged; the serialized copy written above stays in place.
        folder.getFolderWatcher().setIngoreAll(true);
        try (Writer w = Files.newBufferedWriter(path)) {
            JSONWriter writer = new JSONWriter(w);
            writeReport(writer, report);
            folder.scanChangedFile(fileInfo);
        } catch (Exception e) {
            logWarning("Unable to store InvoiceGenerationReport in JSON " +
                "format to " + path + ". " + e);
        } finally {
            folder.getFolderWatcher().setIngoreAll(false);
        }

    }

    /**
     * Finds the reseller for create: first by the trimmed, lower-cased username, then by the email
     * as given. It hands the account to create through the request attribute "account".
     */
    public boolean createAllowed(HttpServletRequest req,
                                 HttpServletResponse resp)
        throws IOException
    {
        if (!stripeEnabled(req, resp)) {
            return false;
        }
        requiredAdminPermission();
        String email = req.getParameter("email");
        if (StringUtils.isBlank(email)) {
            missingParameter(req, resp, "email");
            return false;
        }
        Account account = getDAOProvider().getAccountDAO()
            .findByUsername(email.trim().toLowerCase());
        if (account == null) {
            account = getDAOProvider().getAccountDAO().findByEmail(email);
        }
        // An account that exists but lacks the permission or does not administer its own
        // organization gets the same not-found answer as an unknown one.
        if (account == null || !account.hasPermission(
            OrganizationCreatePermission.INSTANCE) ||
            !account.isAdminOfOwnOrganization())
        {
            sendMessageWithStatus(req, resp,
                t(req, "api.account_not_found"), StatusCode.NOT_FOUND);
            return false;
        }
        req.setAttribute("account", account);
        return true;
    }

    public void create(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        // Relies on createAllowed having stored the account in the request first.
        Account account = (Account) req.getAttribute("account");

        LocalDate minusOneMonth = LocalDate.now().minusMonths(1);
        int month = minusOneMonth.getMonthValue();
        int year = minusOneMonth.getYear();

        if (getParameterInt(req, "month") != null &&
            getParameterInt(req, "year") != null)
        {
            month = getParameterInt(req, "month");
            year = getParameterInt(req, "year");
        }

        Pair<Invoice, Collection<Organization>> p =
            createInvoice(account, month, year);
        // A null result means either that no Stripe customer was found or that the service created
        // no invoice; both answer CONFLICT.
        if (p == null) {
            sendMessageWithStatus(req, resp,
                "Problem creating invoice for " +
                    AntiXSS.removeScriptTags(account.getUsername()),
                StatusCode.CONFLICT);
            return;
        }
        if (p.getFirst() == null) {
            sendMessageWithStatus(req, resp, "Invoice " + month + "-" + year +
                " already exists for " +
                AntiXSS.removeScriptTags(account.getUsername()),
                StatusCode.CONFLICT);
            return;
        }

        Invoice invoice = p.getFirst();
        sendMessageWithStatus(req, resp,
            "Created invoice " + month + "-" + year + " for " +
                account.getUsername() + " with total amount of " +
                invoice.getTotal().longValue() / 100.0 + " " +
                invoice.getCurrency().toUpperCase(),
            StatusCode.CREATED);
    }

    public boolean deleteAllDraftsAllowed(HttpServletRequest req,
                                          HttpServletResponse resp)
        throws IOException
    {
        return stripeEnabled(req, resp) && hasServerAdminPermission();
    }

    /**
     * Collects every draft invoice on the request thread, then deletes them one by one on an IO
     * thread and answers with the count right away.
     */
    public void deleteAllDrafts(HttpServletRequest req,
                                HttpServletResponse resp)
        throws IOException
    {

        if (deleter != null) {
            sendMessageWithStatus(req, resp,
                "Already running. Progress " + current + "/" + total +
                    ". Try again later", StatusCode.TOO_MANY_REQUESTS);
            return;
        }
        InvoiceCollection invoiceCollection = invoiceDAO.listInvoices();
        Collection<Invoice> drafts = new ArrayList<>();
        // autoPagingIterable goes through all pages of the invoice list, so this can take long
        // with many invoices.
        for (Invoice invoice : invoiceCollection.autoPagingIterable()) {
            if (invoice.getStatus().equals("draft")) {
                drafts.add(invoice);
            }
        }
        // Checked again after the slow listing, in case another request started a deletion in the
        // meantime.
        if (deleter != null) {
            sendMessageWithStatus(req, resp,
                "Already running. Progress " + current + "/" + total +
                    ". Try again later", StatusCode.TOO_MANY_REQUESTS);
            return;
        }
        // Progress is reset before the task starts, so a status request sees 0 of the new total.
        current.set(0);
        total.set(drafts.size());
        logInfo("Deleting " + drafts.size() + " draft invoices");
        deleter = () -> {
            for (Invoice invoice : drafts) {
                try {
                    invoiceDAO.delete(invoice);
                    // Only successful deletes are counted; a failed one is logged and skipped, so
                    // current can end below total.
                    current.incrementAndGet();
                } catch (RuntimeException re) {
                    logWarning(invoice.getId() + ": Delete failed. " +
                        re.getMessage(), re);
                }
            }
            // Clearing the field marks the end of the deletion and lets the next request start
            // one.
            deleter = null;
        };
        getController().getIOProvider().startIO(deleter);

        sendMessageWithStatus(req, resp,
            "Deleting " + drafts.size() + " draft invoices",
            StatusCode.OK);

    }

    /**
     * Returns null when no customer exists or the service created nothing, a pair with a null
     * invoice when one already exists for month and year, and otherwise the new invoice with the
     * organizations. Customer metadata update and due-invoice blocking run before the duplicate
     * check, so they also happen for resellers that are already invoiced.
     */
    private Pair<Invoice, Collection<Organization>> createInvoice(
        Account account, int month, int year)
    {
        Collection<Organization> organizations =
            retrieveOrganizationsOfReseller(account, month, year);

        // Just to make sure a customer does exist
        Customer customer = getDAOProvider().getCustomerDAO()
            .findCustomer(account);
        if (customer == null) {
            logWarning(logPrefix(account, null) + ": Customer not found");
            return null;
        }
        updateCustomerIfRequired(account, customer);

        // Check due invoices and block corresponding organizations
        checkAndBlockDueInvoices(customer, account, organizations);

        // Already existing for that reseller account/customer?
        if (invoiceDAO.findInvoice(customer, month, year) != null) {
            logInfo(logPrefix(account, customer) + ": Not creating " +
                "duplicate invoice for " + month + "-" + year +
                " - already existing");
            return new Pair<>(null, organizations);
        }

        Invoice invoice = invoiceDAO
            .createInvoice(customer, month, year, organizations);
        if (invoice == null) {
            logInfo(logPrefix(account, customer) + ": Did not create invoice "
                + "for " + month + "-" + year);
            return null;
        } else {
            String msg =
                logPrefix(account, customer) + ": Created invoice for " +
                    month + "-" + year +
                    " total amount: " + invoice.getTotal().longValue() / 100.0 +
                    " " + invoice.getCurrency().toUpperCase();

            // Payment handling depends on the collection method and a stored payment method.
            // Automatic collection with a payment method is paid now. Otherwise a zero total with
            // a payment method is sent, an auto-advancing invoice is left for later sending, and
            // the rest stay only created.
            boolean autoCharge = "charge_automatically"
                .equalsIgnoreCase(invoice.getCollectionMethod());
            boolean hasPaimentMethod =
                !StripeCustomerLookup.hasNoPaymentMethod(customer);

            try {
                // A missing auto-advance value counts as false.
                boolean autoAdvance = invoice.getAutoAdvance() != null &&
                    invoice.getAutoAdvance();
                if (hasPaimentMethod) {
                    if (autoCharge) {
                        invoice.pay();
                        msg += " -> Payment succeeded.";
                    } else {
                        if (invoice.getTotal().longValue() == 0) {
                            invoice.sendInvoice();
                            msg += " -> Invoice sent.";
                        } else if (autoAdvance) {
                            msg += " -> Invoice sending later.";
                        } else {
                            msg += " -> Invoice created.";
                        }
                    }
                } else {
                    // Payment method not given
                    msg += " -> Invoice created.";
                }
            } catch (StripeException e) {
                // When an automatic payment fails, the invoice is sent instead, and the message
                // gets the FAILED note only if sending fails too.
                if (hasPaimentMethod && autoCharge) {
                    try {
                        invoice.sendInvoice();
                    } catch (StripeException e1) {
                        msg +=
                            " -> Payment FAILED: " + e + " and " + e1;
                    }
                } else {
                    msg += " -> Payment FAILED: " + e;
                }
            }

            logInfo(msg);
        }
        return new Pair<>(invoice, organizations);
    }

    /**
     * Blocks the reseller's organizations when the service reports due invoices, then mails the
     * reseller once. Every failure in here is only logged, so invoice creation for the reseller
     * goes on.
     */
    private void checkAndBlockDueInvoices(Customer customer, Account account,
                                          Collection<Organization> organizations)
    {
        try {
            @SuppressWarnings("MagicNumber")
            List<Invoice> dueInvoices =
                invoiceDAO.findDueInvoices(customer.getId(), 45);

            if (dueInvoices.isEmpty()) {
                logFine(logPrefix(account, customer) + ": Reseller has no due invoices.");
                return;
            }

            // Log what we found
            StringBuilder invoiceList = new StringBuilder();
            for (Invoice invoice : dueInvoices) {
                if (invoiceList.length() > 0) {
                    invoiceList.append(", ");
                }
                // Uses the invoice number when one exists and falls back to the Stripe id, showing
                // the amount due in major units.
                invoiceList.append(invoice.getNumber() != null ?
                        invoice.getNumber() : invoice.getId())
                    .append(" (").append(invoice.getAmountDue().longValue() / 100.0).append(" ")
                    .append(invoice.getCurrency().toUpperCase()).append(")");
            }

            logInfo(logPrefix(account, customer) + ": Found " + dueInvoices.size() +
                " due invoice(s): " + invoiceList);

            OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();

            Date blockDate = new Date();
            // With more than one organization, those the reseller is a member of are spared. A
            // reseller with a single organization gets that one blocked too.
            boolean hasResellerOrg = organizations.size() > 1;

            for (Organization org : organizations) {
                // With several organizations, skip those the reseller is a member of
                if (org.isMember(account) && hasResellerOrg) {
                    continue;
                }

                // Skip if already blocked (validTill is in the past)
                Date currentValidTill = org.getOSSubscription().getValidTill();
                // A validTill already in the past counts as blocked, so such organizations get no
                // second note or metadata and are not added to the report.
                if (currentValidTill != null && currentValidTill.before(new Date())) {
                    continue;
                }
                // Blocking sets validTill to now, so later checks treat the organization as
                // already blocked.
                org.getOSSubscription().setValidTill(blockDate);
                org.addNotesWithDate("Blocked. Missing payment by " + customer.getName());
                addBlockingMetadata(org);
                organizationDAO.store(org);
                logInfo(logPrefix(account, customer) + ": Blocked " + org.getName());
                // Only a running createAll has a report; a single create blocks without recording
                // it.
                if (currentReport != null) {
                    currentReport.blocked(org);
                }
            }

            // Send notification email for overdue invoices
            notifyResellerInvoiceOverdue(account, customer);
        } catch (Exception e) {
            logSevere(logPrefix(account, customer) + ": Failed to check due invoices. " + e.getMessage(), e);
        }
    }

    /**
     * Send email notification to reseller about overdue invoices.
     */
    public void notifyResellerInvoiceOverdue(Account account, Customer customer) {
        MailTemplate template = MailTemplate.OVERDUE_INVOICE_WARNING;
        VelocityContext context = new VelocityContext();

        Translator translator = Translator.findOrCreate(null,
            getDAOProvider().getSystemSettings().getTranslationSource(), account);
        context.put("t", translator);
        context.put("language", account.getLanguage());
        context.put("username", VelocityTools.escapeXSite(account.getDisplayName()));

        // Payment portal URL
        String baseUrl = getBaseUrlValue();
        String portalUrl = PaymentUtils.createPortalUrl(account, customer, baseUrl);
        if (portalUrl == null) {
            logWarning("Could not generate Stripe portal URL for reseller: " + account.getUsername());
            return;
        }
        context.put("portalUrl", portalUrl);

        // Mail about non-payment
        MailService mailService = MailService.getInstance(getController());
        mailService.sendMail(mailService.getRecipient(
            account), translator.get("mail.invoice_due.subject"),
            template.render(getController(), context, account));

        logInfo(logPrefix(account, customer) + ": Sent overdue invoice warning email");
    }

    private String getBaseUrlValue() {
        return ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
    }


    /**
     * Merges three sets into a HashSet, so duplicates collapse: organizations the account
     * administers, those matched by the account OID filter, and those whose name starts with the
     * prefix of the reseller's organization name. For example, a prefix "ABCDEF" of six characters
     * passes the length test, and every organization whose name starts with it is added.
     */
    private Collection<Organization> retrieveOrganizationsOfReseller(
        Account account, int month, int year)
    {
        OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();

        // Check for owned organizations
        Collection<Organization> organizations = new HashSet<>();
        OrganizationFilterModel filter = new OrganizationFilterModel();
        filter.setAdminAccountOID(account.getOID());
        organizations.addAll(organizationDAO.findFiltered(filter));
        logInfo(logPrefix(account, null) + ": Admin of " + organizations);

        // Check for member organizations
        if (account.getOID() != null) {
            filter = new OrganizationFilterModel();
            filter.setOrgOIDs(Collections.singletonList(account.getOID()));
            organizations.addAll(organizationDAO.findFiltered(filter));
            // Runs the same query a second time only to log its result.
            logInfo(logPrefix(account, null) + ": Member of " +
                organizationDAO.findFiltered(filter));

            Organization orgOfReseller =
                organizationDAO.findByID(account.getOID());
            // Which initials has the reseller organization?
            if (orgOfReseller != null) {
                String initials =
                    PrefixSuffixSplitter.getPrefix(orgOfReseller.getName());
                // If reseller name has initials,
                // try to find other orgs from reseller with the same initials.
                // The initials must be longer than four characters.
                if (initials != null && initials.length() > 4) {
                    filter = new OrganizationFilterModel();
                    filter.setName(initials);
                }

                final String initialsFinal = initials;
                Collection<Organization> relatedOrganizations =
                    organizationDAO.findFiltered(filter)
                        .stream().filter(
                        organization -> organization.getName()
                            .startsWith(initialsFinal))
                        .collect(Collectors.toList());
                organizations.addAll(
                    relatedOrganizations);
                logInfo(logPrefix(account, null) +
                    ": By prefix " + relatedOrganizations);
            }
        }
        logInfo(logPrefix(account, null) +
            ": Final orgs of reseller " + organizations);
        return organizations;
    }

    /**
     * Update customer account if necessary.
     */
    private void updateCustomerIfRequired(Account account, Customer customer) {
        // Customer metadata links the customer back to the account ("accountOID") and its
        // organization ("organizationOID").
        String accountId = customer.getMetadata().get("accountOID");
        String organizationId = customer.getMetadata().get("organizationOID");
        // Nothing is sent unless the email or one of the two ids is blank, so customers that are
        // already complete need no update call.
        if (StringUtils.isBlank(customer.getEmail()) ||
            StringUtils.isBlank(accountId) || StringUtils.isBlank(organizationId))
        {
            Map<String, Object> map = new HashMap<>();
            if (StringUtils.isBlank(accountId) || StringUtils.isBlank(organizationId)) {
                // If either id is missing, the metadata is rebuilt from the account as a whole.
                map.put("metadata", extractMetaData(account));
                logInfo(logPrefix(account, customer) +
                    ": Linking customer (ID=" + customer.getId() +
                    ") to reseller account (OID=" + account.getOID() + ")");
            } else {
                // This branch is reached only when both ids are present, so the update was caused
                // by a blank email; a mismatch is logged but left unchanged.
                if (!accountId.equals(account.getOID())) {
                    logWarning(logPrefix(account, customer) +
                        ": Mismatch of accountOID. Reseller account OID=" +
                        account.getOID() + ". Customer accountOID=" + accountId);
                }
            }
            if (StringUtils.isBlank(customer.getEmail())) {
                map.put("email", account.getEmail());
                logInfo(logPrefix(account, customer) + ": Setting customer email");
            }
            getDAOProvider().getCustomerDAO().updateCustomer(customer.getId(), map);
        }
    }

    /**
     * accountOID is always set; organizationOID and DebitorNr are added only when the account's
     * organization is found, and DebitorNr only when its name prefix is not blank.
     */
    private Map<String, String> extractMetaData(Account account) {
        Map<String, String> result = new HashMap<>();
        result.put("accountOID", account.getOID());
        if (account.isMemberOfOrganization()) {
            Organization organization = getDAOProvider().getOrganizationDAO()
                .findByOID(account.getOrganizationOID());
            if (organization != null) {
                result.put("organizationOID", organization.getOID());
                String initials =
                    PrefixSuffixSplitter.getPrefix(organization.getName());
                if (StringUtils.isNotBlank(initials)) {
                    result.put("DebitorNr", initials);
                }
            }
        }
        return result;
    }

    private boolean stripeEnabled(HttpServletRequest req,
                                  HttpServletResponse resp)
        throws IOException
    {
        // Answers PRECONDITION_FAILED itself, so callers just return false.
        if (invoiceDAO == null) {
            sendMessageWithStatus(req, resp, t(req, "api.configuration_not_found"),
                StatusCode.PRECONDITION_FAILED);
            return false;
        }
        return true;
    }

    /**
     * With a customer, the prefix is the customer's text form, plus "/email" unless it already
     * ends with the account email; since toString ends with the customer's email, a matching email
     * is not repeated. Without a customer, it is the organization name, if found, followed by "/"
     * and the email.
     */
    private String logPrefix(Account account, Customer customer) {
        String s = "";
        if (customer != null) {
            s += toString(customer);
            if (account != null && account.getEmail() != null &&
                !s.endsWith(account.getEmail()))
            {
                s += "/";
                s += account.getEmail();
            }
            return s;
        }

        Organization organization = null;
        if (account != null && account.isMemberOfOrganization()) {
            organization = getDAOProvider().getOrganizationDAO().findByID(
                account.getOrganizationOID());
        }
        if (organization != null) {
            s += organization.getName();
        }
        if (account != null) {
            s += "/";
            s += account.getEmail();
        }
        return s;
    }

    /**
     * Forms "DebitorNr-name/email"; a missing DebitorNr appears as the text "null".
     */
    private String toString(Customer customer) {
        if (customer == null) {
            return null;
        }
        String nr = customer.getMetadata().get("DebitorNr");
        return nr + '-' + customer.getName() + '/' + customer.getEmail();
    }

    /**
     * Marks the organization's JSON with a block flag and date. A JSON failure is only logged, and
     * the caller still stores the organization as blocked.
     */
    private void addBlockingMetadata(Organization organization) {
        try {
            JSONObject json = organization.getJSONObject();
            json.put("blockedByInvoice", true);
            json.put("blockedByInvoiceDate", Format.formatDateShort(new Date()));
            organization.setJSONObject(json);
        } catch (JSONException e) {
            logWarning("Failed to add blocking metadata to organization " + organization.getName() + ": " + e.getMessage(), e);
        }
    }

    /**
     * Shared by the loop thread and all reseller tasks: counters are atomics, collections are
     * synchronized, and the BigDecimal total changes only through a synchronized method. The whole
     * object is also serialized to disk by storeReport.
     */
    private static class InvoiceGenerationReport
        implements Serializable
    {
        /**
         * Must stay unchanged for loadReport to read stored reports; a mismatch makes loading fail
         * and return null.
         */
        private static final long serialVersionUID = 100L;

        /**
         * Set through a createAll cancel request and read before each reseller is dispatched.
         */
        private boolean cancelled = false;
        private Date start;
        private Date finished;
        private int month;
        private int year;
        private AtomicInteger invoicesGenerated = new AtomicInteger();
        private AtomicInteger invoicesSkipped = new AtomicInteger();
        private AtomicInteger invoicesWithAmount = new AtomicInteger();
        private int invoicesLimit;
        private BigDecimal totalAmount = BigDecimal.ZERO;
        private AtomicInteger resellersProcessed = new AtomicInteger();
        /**
         * Starts at 1 and is replaced by createAll with the reseller count; it is the divisor for
         * every progress figure.
         */
        private int resellersTotal = 1;
        private Collection<Organization> processed;
        private Collection<Organization> remaining;
        private Collection<Organization> blocked;

        public InvoiceGenerationReport(Collection<Organization> organizations) {
            // Keeps its own copy, so later changes to the caller's collection do not affect the
            // report.
            this.remaining = Collections.synchronizedCollection(
                new LinkedList<>(organizations));
            this.processed = Collections.synchronizedCollection(
                new LinkedList<>());
            this.blocked = Collections.synchronizedCollection(
                new LinkedList<>());
            this.start = new Date();
        }

        private boolean isInvoicesUnlimited() {
            // True only for the DEFAULT_LIMIT value, so an explicit limit of Integer.MAX_VALUE
            // also counts as unlimited.
            return invoicesLimit == Integer.MAX_VALUE;
        }

        private synchronized void addAmount(BigDecimal amount) {
            // BigDecimal is immutable, so the read-add-assign must be done under the lock to avoid
            // losing amounts added by parallel tasks.
            totalAmount = totalAmount.add(amount);
        }

        private synchronized void processed(
            Collection<Organization> organizations)
        {
            // Organizations outside the starting set still land in processed and raise the total.
            // For example, 10 remaining and a reseller with 3 organizations, one of them outside
            // the set, give 8 remaining, 3 processed and a total of 11. An organization reached by
            // two resellers is listed twice in processed.
            processed.addAll(organizations);
            remaining.removeAll(organizations);
        }

        private synchronized void blocked(Organization organization) {
            blocked.add(organization);
        }

        private int totalOrganizations() {
            // Derived at call time rather than stored, so it shifts as processed grows.
            return processed.size() + remaining.size();
        }

        @Override
        public String toString() {
            @SuppressWarnings("MagicNumber")
            int progress = resellersProcessed.intValue() * 100 / resellersTotal;
            return "InvoiceGenerationReport{" +
                (cancelled ? "CANCELLED" :
                finished == null ? "RUNNING" :
                    "FINISHED at " + Format.formatDateShort(finished)) +
                ", " + month + "-" + year + ", " + progress + "%, " +
                resellersProcessed +
                "/" + resellersTotal + " reseller, " +
                processed.size() + "/" + totalOrganizations() +
                " organizations, " +
                invoicesGenerated + (isInvoicesUnlimited() ?
                "" : "/" + invoicesLimit) +
                " invoices, " + totalAmount + " EUR}";
        }
    }
}
