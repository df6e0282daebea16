/*
 * Exposes invoice administration through the shared callAction dispatch for both GET and POST.
 * Each action method is paired with an ...Allowed method that checks the preconditions: a Stripe
 * configuration must exist, and the caller needs server-admin rights, or for create, an account
 * qualified to receive an invoice. The actions themselves work through the L service obtained by
 * getService: reading the last and current E reports, starting or cancelling a bulk invoice run,
 * creating one account's invoice, and deleting drafts. create depends on createAllowed having
 * stored the resolved Account as the "account" request attribute on the same request.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;
import com.stripe.model.Invoice;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.shop.InvoiceGenerationReport;
import de.prinonor.powerfolder.server.shop.InvoiceService;
import de.prinonor.powerfolder.util.Pair;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.time.LocalDate;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class InvoicesAPIServlet extends AbstractAPIServlet {

    public InvoicesAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {

        callAction(req, res);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {
        callAction(req, res);
    }

    private InvoiceService getInvoiceService() {
        return getService(InvoiceService.class);
    }

    public boolean getReportAllowed(HttpServletRequest req, HttpServletResponse res)
            throws IOException {

        // stripeEnabled runs first and already sends a 412 when it fails. Because of the
        // short-circuit, the admin check is then skipped.
        return stripeEnabled(req, res) && hasServerAdminPermission();
    }

    public void getReport(HttpServletRequest req, HttpServletResponse res)
        throws IOException
    {
        InvoiceGenerationReport last = getInvoiceService().getLastReport();
        InvoiceGenerationReport current = getInvoiceService().getCurrentReport();
        // A 404 is sent only when both reports are missing. Otherwise the output object has "last"
        // and/or "current" keys, each present only when its report exists.
        if (last == null && current == null) {
            notFound(req, res, "Last and current report");
            return;
        }
        JSONWriter wr = new JSONWriter(res.getWriter());
        try {
            wr.object();
            if (last != null) {
                wr.key("last");
                last.writeJson(wr);
            }
            if (current != null) {
                wr.key("current");
                current.writeJson(wr);
            }
            wr.endObject();
        } catch (JSONException e) {
            logWarning("Failed to report: " + e.getMessage(), e);
            // The exception message is stripped of script tags before being echoed into the
            // response.
            sendMessageWithStatus(req, res, "Failed to produce output. " +
                AntiXSS.removeScriptTags(e.getMessage()), StatusCode.INTERNAL_SERVER_ERROR
            );
        }
    }

    public boolean createAllAllowed(HttpServletRequest req, HttpServletResponse res)
            throws IOException {

        return stripeEnabled(req, res) && hasServerAdminPermission();
    }

    public void createAll(HttpServletRequest req, HttpServletResponse res)
        throws IOException
    {
        // Any value for "cancel" turns this call into a cancel request and never starts a run. The
        // boolean is passed on to cancelCurrentRun, and a false return from it means no run was
        // active.
        if (getParameterBoolean(req, "cancel") != null) {
            if (getInvoiceService().cancelCurrentRun(getParameterBoolean(req, "cancel"))) {
                sendMessageWithStatus(req, res, "Cancelled generation of invoices. " +
                    getInvoiceService().getCurrentReport(), StatusCode.OK
                );
            } else {
                sendMessageWithStatus(req, res, "Generation of invoices currently not running",
                    StatusCode.PRECONDITION_FAILED
                );
            }
            return;
        }
        // An existing current report counts as a run in progress, so a new bulk run is refused
        // with 429.
        if (getInvoiceService().getCurrentReport() != null) {
            sendMessageWithStatus(req, res, "Already running. Try again later or " +
                "cancel current run. " + getInvoiceService().getCurrentReport(),
                StatusCode.TOO_MANY_REQUESTS
            );
            return;
        }

        // The default is the previous calendar month, and the year rolls back with it. Run in
        // January, this gives month 12 of the previous year.
        LocalDate prev = LocalDate.now().minusMonths(1);
        int month = prev.getMonthValue();
        int year = prev.getYear();

        // The override applies only when both month and year are given. A single one is ignored
        // and the defaults stay.
        if (getParameterInt(req, "month") != null && getParameterInt(req, "year") != null) {
            month = getParameterInt(req, "month");
            year = getParameterInt(req, "year");
        }

        // Without a limit, Integer.MAX_VALUE is passed, so in practice the number of invoices is
        // not capped.
        int limit = getParameterInt(req, "limit") != null ?
            getParameterInt(req, "limit") : Integer.MAX_VALUE;

        InvoiceGenerationReport report = getInvoiceService().createAllInvoices(month, year, limit);
        // A null report from the service gets the same 429 reply as the check above. This covers a
        // run that started between that check and this call.
        if (report == null) {
            sendMessageWithStatus(req, res, "Already running. Try again later or " +
                "cancel current run. " + getInvoiceService().getCurrentReport(),
                StatusCode.TOO_MANY_REQUESTS
            );
            return;
        }
        sendMessageWithStatus(req, res, "Creating new invoices. " +
            report, StatusCode.OK
        );
    }

    public boolean createAllowed(HttpServletRequest req, HttpServletResponse res)
            throws IOException {

        if (!stripeEnabled(req, res)) {
            return false;
        }
        // Called only after the Stripe check, so without a Stripe configuration this is never
        // reached.
        requiredAdminPermission();

        String email = req.getParameter("email");
        if (StringUtils.isBlank(email)) {
            missingParameter(req, res, "email");
            return false;
        }

        // Look up the account by the trimmed, lower-cased parameter first
        Account acc = getDAOProvider().getAccountDAO().findByUsername(
        		email.trim().toLowerCase());

        if (acc == null) {
            // Fall back to the parameter as passed
            acc = getDAOProvider().getAccountDAO().findByUsername(email);
        }

        // A missing account and an account without organization-create permission, or one that is
        // not admin of its own organization, both get the same not-found reply.
        if (acc != null && acc.hasPermission(OrganizationCreatePermission.INSTANCE) &&
                acc.isAdminOfOwnOrganization()) {
            // Hands the resolved account to create, which reads it back from this attribute
            // instead of repeating the lookup.
            req.setAttribute("account", acc);
            return true;
        }
        sendMessageWithStatus(req, res, t(req, "api.account_not_found"),
            StatusCode.NOT_FOUND);
        return false;
    }

    public void create(HttpServletRequest req, HttpServletResponse res)
        throws IOException
    {
        Account acc = (Account) req.getAttribute("account");

        LocalDate prev = LocalDate.now().minusMonths(1);
        int month = prev.getMonthValue();
        int year = prev.getYear();

        // Same month defaulting as createAll: both parameters are needed to override the previous
        // month.
        if (getParameterInt(req, "month") != null && getParameterInt(req, "year") != null) {
            month = getParameterInt(req, "month");
            year = getParameterInt(req, "year");
        }

        Pair p = getInvoiceService().createInvoice(acc,
            month, year);

        // A null pair means creation failed. A pair with a null first element means the invoice
        // for that month already exists. Both cases answer 409.
        if (p == null) {
            sendMessageWithStatus(req, res, "Problem creating invoice for " +
                AntiXSS.removeScriptTags(acc.getUsername()), StatusCode.CONFLICT
            );
        } else if (p.getFirst() == null) {
            sendMessageWithStatus(req, res, "Invoice " + month + "-" + year +
                " already exists for " + AntiXSS.removeScriptTags(acc.getUsername()),
                StatusCode.CONFLICT
            );
        } else {
            Invoice invoice = (Invoice) p.getFirst();
            // Stripe totals are in the smallest currency unit, so dividing by 100 gives the main
            // unit, for example 1999 becoming 19.99 before the upper-cased currency code.
            sendMessageWithStatus(req, res, "Created invoice " + month + "-" + year +
                " for " + AntiXSS.removeScriptTags(acc.getUsername()) + " with total amount of " +
                (invoice.getTotal() / 100d) + " " + invoice.getCurrency().toUpperCase(),
                StatusCode.CREATED
            );
        }
    }

    public boolean deleteAllDraftsAllowed(HttpServletRequest req, HttpServletResponse res)
            throws IOException {

        return stripeEnabled(req, res) && hasServerAdminPermission();
    }

    public void deleteAllDrafts(HttpServletRequest req, HttpServletResponse res)
        throws IOException
    {
        // While a deletion is running, its progress is reported with 429 instead of starting
        // another.
        if (getInvoiceService().isDeletingDrafts()) {
            sendMessageWithStatus(req, res, "Already running. Progress " +
                getInvoiceService().getDeleteDraftsProgress() + ". Try again later",
                StatusCode.TOO_MANY_REQUESTS
            );
            return;
        }
        int total = getInvoiceService().deleteAllDrafts();
        // A negative count from the service is treated as an already running deletion, which
        // covers a run that started after the check above.
        if (total < 0) {
            sendMessageWithStatus(req, res, "Already running. Progress " +
                getInvoiceService().getDeleteDraftsProgress() + ". Try again later",
                StatusCode.TOO_MANY_REQUESTS
            );
            return;
        }
        sendMessageWithStatus(req, res, "Deleting " + total + " draft invoices",
            StatusCode.OK);
    }

    private boolean stripeEnabled(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // A missing Stripe configuration is answered with a translated 412. Callers must stop when
        // this returns false, since the response has already been sent.
        if (getDAOProvider().getCustomerDAO() == null) {
            sendMessageWithStatus(req, res, t(req, "api.configuration_not_found"),
                    StatusCode.PRECONDITION_FAILED);
            return false;
        }
        return true;
    }
}
