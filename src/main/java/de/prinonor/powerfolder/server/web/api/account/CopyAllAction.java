package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.AbstractAPIServlet;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.AccountJSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists non-organization accounts whose stored migration status is PLACEHOLDER or UNKNOWN, paged,
 * for server admins only.
 */
public class CopyAllAction extends AbstractAPIAction {
    private static final int MAX_SIZE = 500;
    private static final int MIGRATOR_BATCH_SIZE = 500;
    private final ServiceMigration migrator;

    public CopyAllAction(Controller controller, ServiceMigration migrator) {
        super(controller);

        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException {
        if (!checkPermissions(req, res)) return;

        Account account = getAccount();

        // A non-blank report from the migrator aborts with 412 before any account is fetched.
        String connectionError = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(connectionError)) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, connectionError);
            return;
        }

        logAPI("AccountAPI#copyAll - called by [Account : %s @ %s ]", account.getDisplayName(), req.getRemoteAddr());

        List<Account> accounts = retrieveAccounts(req);
        if (accounts == null) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, "Failed please check server logs for more information");
            return;
        }

        Pageable<Account> pageable = new Pageable<>(accounts);
        pageable.initFromRequest(req.getParameter("page"), req.getParameter("size"));

        // default page size was not overridden by the request
        if (pageable.getPageSize() == Pageable.PAGE_SIZE_DEFAULT) {
            pageable.setPageSize(MAX_SIZE);
        }

        // Build the result set
        final JSONArray resultSet = new JSONArray();

        // Convert the page to return
        AccountJSONConverter converter = new AccountJSONConverter(getController());
        for (Account acc : pageable.getListForCurrentPage()) {
            ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(acc);
            JSONObject json = converter.write(new AccountDetails(acc, 0, 0, false));
            // Percentage is always -1 here; no progress is computed for this listing.
            json.put("migrationPercentage", -1);
            json.put("migrationStatus", status.name());
            resultSet.put(json);
        }

        AbstractPFServlet.sendResultSetWithPageable(req, res, resultSet, pageable);
    }

    private List<Account> retrieveAccounts(HttpServletRequest req) {
        // Missing, unparsable, zero or negative sizes all fall back to MAX_SIZE. Enough candidates
        // are collected to cover every page up to and including the requested one.
        int requestSize = getIntParameter(req, "size", MAX_SIZE);
        if (requestSize <= 0) {
            requestSize = MAX_SIZE;
        }
        int requestPage = getIntParameter(req, "page", 0);
        long target = (long) requestSize * Math.max(requestPage, 1);
        AccountFilterModel model = new AccountFilterModel();
        String queryname = AbstractAPIServlet.getQuery(req);
        if (StringUtils.isNotBlank(queryname)) {
            model.applyFromQuery(queryname);
        }

        model.setMaxResults(MIGRATOR_BATCH_SIZE);
        List<Account> retrieved = new ArrayList<>(requestSize);
        int page = 1;
        List<Account> last = null;
        // Pulls batches of 500 until enough candidates are collected; filtered accounts do not
        // count, so this can take many pages. The result may exceed requestSize by up to one
        // batch.
        while (retrieved.size() < target) {
            model.setPageNumber(page++);
            List<Account> foundMigratees = migrator.getAccounts(model);
            // Stops on an empty page or when a page repeats the previous one, which guards against
            // a source that ignores the page number and would loop forever.
            if (foundMigratees == null || foundMigratees.isEmpty() || (last != null && foundMigratees.equals(last))) {
                break;
            }

            last = foundMigratees;
            for (Account foundMigratee : foundMigratees) {
                if (!isMigrationCandidate(foundMigratee)) {
                    continue;
                }
                retrieved.add(foundMigratee);
            }
        }
        return retrieved;
    }

    private boolean isMigrationCandidate(Account account) {
        if (account.isMemberOfOrganization()) {
            // don't copy org accounts
            return false;
        }
        // Status is read from the local account store by OID rather than from the migrator's copy
        // of the account.
        Account accountDB = getDAOProvider().getAccountDAO().findByID(account.getOID());
        ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(accountDB);
        return status == ServiceMigration.MigrationStatus.PLACEHOLDER || status == ServiceMigration.MigrationStatus.UNKNOWN;
    }

    /**
     * Returns defaultValue when the parameter is absent or not an integer; negative and zero
     * values pass through unchanged.
     */
    protected int getIntParameter(HttpServletRequest req, String parameter, int defaultValue) {
        try {
            String reqParameter = req.getParameter(parameter);
            if (reqParameter == null) {
                return defaultValue;
            }
            return Integer.parseInt(reqParameter);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
