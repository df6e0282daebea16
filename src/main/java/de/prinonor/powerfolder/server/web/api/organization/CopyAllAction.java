/*
 * Lists organizations that still count as migration candidates, for server admins only, as a paged
 * JSON result set. A non-blank connection problem from the migrator, or a null batch from it, ends
 * the request with status 412. retrieveOrganizations asks the migrator for batches of up to 500
 * organizations and keeps those whose locally stored migration status is PLACEHOLDER or UNKNOWN,
 * until it has enough to fill the requested page. Pageable then cuts out that page, and each
 * organization is written with its migration status and a fixed migrationPercentage of -1.
 */
package de.prinonor.powerfolder.server.web.api.organization;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.migration.ServiceMigration.MigrationStatus;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.AbstractAPIServlet;
import de.prinonor.powerfolder.server.web.api.OrganizationsAPIServlet;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copy all action.
 */
public class CopyAllAction extends AbstractAPIAction {

    /**
     * Serves as the page size when the request gives none, a non-positive or a default one, and as
     * the batch size for each migrator request.
     */
    private static final int MAX_SIZE = 500;
    private static final int MIGRATOR_BATCH_SIZE = MAX_SIZE;

    /**
     * Source of both the connection state and the organization batches; set once in the
     * constructor.
     */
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
        if (!checkPermissions(req, res)) {
            return;
        }

        Account account = getAccount();

        // Checked before anything else is queried, so an unreachable migrator costs only this one
        // call.
        String connectionProblem = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(connectionProblem)) {
            sendMessageWithStatus(req, res, 412, connectionProblem);
            return;
        }

        logAPI(Level.INFO, "OrganizationAPI#copyAll - called by [Account : %s @ %s ]", account.getDisplayName(), req.getRemoteAddr());
        List<Organization> organizations = retrieveOrganizations(req);
        // Null means a migrator batch came back null; an empty list is a valid, empty result.
        if (organizations == null) {
            sendMessageWithStatus(req, res, 412,
                    "Failed please check server logs for more information");
            return;
        }
        // Now paginate
        Pageable<Organization> paginator = new Pageable<>(organizations);
        paginator.initFromRequest(req.getParameter("page"), req.getParameter("size"));
        // Any request whose page size ends up equal to Pageable's default, whether given or not,
        // is served with 500 entries per page.
        if (paginator.getPageSize() == Pageable.PAGE_SIZE_DEFAULT) {
            // elevate page size to somewhat reasonable range.
            paginator.setPageSize(MAX_SIZE);
        }

        // Transform into JSON
        JSONArray fullOrgList = new JSONArray();
        for (Organization org : paginator.getListForCurrentPage()) {
            // The status comes from the locally stored organization looked up by OID; a blank OID
            // gives null without a DAO call.
            MigrationStatus migrationStatus = ServiceMigration.getMigrationStatus(getOrganization(org.getOID()));
            JSONObject json = OrganizationsAPIServlet.organizationToJSON(org, getDAOProvider().getOrganizationDAO());
            json.put("migrationPercentage", -1);
            json.put("migrationStatus", migrationStatus.name());
            fullOrgList.put(json);
        }

        AbstractPFServlet.sendResultSetWithPageable(req, res, fullOrgList, paginator);
    }

    /**
     * Calls the migrator page by page until the requested number of migration candidates
     * was collected or no further organizations are returned.
     *
     * @return the migration candidates or null on a migrator error
     */
    private List<Organization> retrieveOrganizations(HttpServletRequest req) {
        // Missing, non-numeric, zero and negative sizes all end up as 500.
        int size = getIntParameter(req, "size", MAX_SIZE);
        if (size <= 0) {
            size = MAX_SIZE;
        }
        // Collect enough candidates to fill every page up to the requested one.
        int page = Math.max(getIntParameter(req, "page", 1), 1);
        // Enough candidates are collected to fill every page up to the requested one, e.g. size 50
        // and page 3 give a limit of 150. The product is taken in long and clamped, so size 65536
        // and page 65536 give Integer.MAX_VALUE instead of a negative overflowed int.
        int limit = (int) Math.min((long) size * page, Integer.MAX_VALUE);
        OrganizationFilterModel filterModel = new OrganizationFilterModel();
        String query = AbstractAPIServlet.getQuery(req);
        if (StringUtils.isNotBlank(query)) {
            filterModel.setName(query.trim());
        }
        filterModel.setMaxResults(MIGRATOR_BATCH_SIZE);

        List<Organization> resultConstraint = new ArrayList<>(size);

        // Migrator pages are counted from 1, one per pass of the loop, independent of the client's
        // page.
        int pageNumber = 1;
        List<Organization> buffer = null;
        while (resultConstraint.size() < limit) {
            // next page
            filterModel.setPageNumber(pageNumber ++);

            List<Organization> iteratorBuffer = migrator.getOrganizations(filterModel);

            // no more results or same result as before - endless loop protection!
            if (iteratorBuffer == null) {
                // error on server
                return null;
            }
            // Stops on an empty batch, or on a batch equal to the previous one, so a migrator that
            // keeps returning the same page cannot loop forever.
            if (iteratorBuffer.isEmpty() || (buffer != null && iteratorBuffer.equals(buffer))) {
                break;
            }
            buffer = iteratorBuffer;

            // apply constraint
            for (Organization organization : buffer) {
                if (isMigrationCandidate(organization)) {
                    resultConstraint.add(organization);
                    // Stops inside the page once the limit is reached, so the result never holds
                    // more than limit entries.
                    if (resultConstraint.size() >= limit) {
                        break;
                    }
                }
            }
        }

        return resultConstraint;
    }

    /**
     * Re-reads the organization from the DAO by OID, so the decision rests on the local record and
     * not on the migrator's copy.
     */
    private boolean isMigrationCandidate(Organization o) {
        Organization organization = getDAOProvider().getOrganizationDAO().findByID(o.getOID());
        MigrationStatus migrationStatus = ServiceMigration.getMigrationStatus(organization);
        return migrationStatus == MigrationStatus.PLACEHOLDER || migrationStatus == MigrationStatus.UNKNOWN;
    }

    /**
     * Returns the default for a missing or non-integer value; negative numbers pass through
     * unchanged, e.g. "-3" yields -3 while "abc" yields the default.
     */
    protected int getIntParameter(HttpServletRequest req, String name, int defaultValue) {
        int result;
        try {
            String parameter = req.getParameter(name);
            if (parameter == null) {
                return defaultValue;
            }
            result = Integer.parseInt(parameter);
        } catch (NumberFormatException e) {
            result = defaultValue;
        }
        return result;
    }

    private Organization getOrganization(String oid) {
        Organization organization = null;
        if (StringUtils.isNotBlank(oid)) {
            organization = getDAOProvider().getOrganizationDAO().findByID(oid);
        }
        return organization;
    }
}
