/*
 * Lists organizations that the migrator reports and that are still waiting to be migrated, as a
 * paged JSON result set that only server admins may request. execute first checks permission and
 * the migrator's connection. retrieveOrganizations then pulls the migrator's organizations in
 * batches and keeps those whose locally stored record has PLACEHOLDER or UNKNOWN migration status,
 * until it has the requested number or the source runs out. The collected list is wrapped in a
 * Pageable, and each organization on the current page is turned into JSON together with its
 * status, read again from the local DAO. The shown code only reads and reports; it starts no copy.
 */
package de.prinonor.powerfolder.server.web.api.organization;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.util.Pageable;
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

public class CopyAllAction extends AbstractAPIAction {
    /**
     * Passed as maxResults, so each migrator call returns at most 500 organizations.
     */
    private static final int MIGRATOR_BATCH_SIZE = 500;
    /**
     * Default and fallback for the total "size" to collect, and the page size that replaces a page
     * size of 50.
     */
    private static final int MAX_SIZE = 500;
    private final ServiceMigration migrator;

    public CopyAllAction(Controller controller, ServiceMigration migrator) {
        super(controller);
        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        // A non-blank message means the migrator cannot be used. The request ends with 412 and
        // that message before any organization is fetched.
        String disabledMsg = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(disabledMsg)) {
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                disabledMsg);
            return;
        }

        logAPI(Level.INFO, "OrganizationAPI#copyAll - called by [Account : %s @ %s ]", account.getDisplayName(), request.getRemoteAddr());

        // Null means a migrator call failed, and whatever was collected before that is dropped. An
        // empty list is not a failure and produces an empty page.
        List<Organization> organizations = retrieveOrganizations(request);
        if (organizations == null) {
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                "Failed please check server logs for more information");
            return;
        }

        // The "size" parameter has two uses: it caps how many candidates retrieveOrganizations
        // collects, and it also sets the page size here.
        Pageable pager = new Pageable(organizations);
        String pageNumber = request.getParameter("page");
        String pageSize = request.getParameter("size");
        pager.initFromRequest(pageNumber, pageSize);

        // A page size of exactly 50, whether it came from the request or from initFromRequest, is
        // widened to MAX_SIZE, so size=50 gives pages of 500.
        if (pager.getPageSize() == 50) {
            pager.setPageSize(MAX_SIZE);
        }

        JSONArray array = new JSONArray();

        // Only return the asked page
        for (Organization organization : (List<Organization>) pager.getListForCurrentPage()) {
            // The status comes from the locally stored organization found by OID, not from the
            // object the migrator returned.
            ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(getOrganization(organization.getOID()));
            JSONObject o = OrganizationsAPIServlet.organizationToJSON(organization, getDAOProvider().getOrganizationDAO());
            // The percentage is not computed in this listing and is always reported as -1.
            o.put("migrationPercentage", -1);
            o.put("migrationStatus", status.name());
            array.put(o);
        }

        AbstractPFServlet.sendResultSetWithPageable(request, response, array, pager);
    }

    /**
     * Retrieve List of organizations whose migration status is PLACEHOLDER
     * or UNKNOWN (c.f. ServiceMigration.getMigrationStatus())
     *
     * @param request incoming request for optional size parameter
     * @return null if operation failed. List of orgs ready to migrate (size
     * might be less than full pull)
     */
    private List<Organization> retrieveOrganizations(HttpServletRequest request) {
        // Missing or non-numeric input gives 500. Zero or negative input is also forced to 500, so
        // size=-3 becomes 500.
        int size = this.getIntParameter(request, "size", MAX_SIZE);
        if (size <= 0) {
            size = MAX_SIZE;
        }

        OrganizationFilterModel filter = new OrganizationFilterModel();
        String query = AbstractAPIServlet.getQuery(request);
        if (StringUtils.isNotBlank(query)) {
            filter.setName(query.trim());
        }

        filter.setMaxResults(MIGRATOR_BATCH_SIZE);

        // Sized for the cap. The list may still end up shorter than size.
        List<Organization> result = new ArrayList<>(size);

        int pageNumber = 1;
        List<Organization> previous = null;

        // Batches are requested as pages 1, 2, 3 and so on. For example, with size 500, a first
        // batch of 500 that yields 120 candidates leads to a request for page 2, and so on until
        // 500 candidates are found or a stop condition hits.
        while (result.size() < size) {
            filter.setPageNumber(pageNumber++);

            List<Organization> orgList = migrator.getOrganizations(filter);
            if (orgList == null) {
                return null;
            }
            if (orgList.isEmpty()) {
                break;
            }
            // Stops when the migrator hands back the same batch again, so a source that ignores
            // the page number cannot loop forever.
            if (previous != null && orgList.equals(previous)) {
                // reached end of list
                break;
            }
            previous = orgList;

            for (Organization org : orgList) {
                if (isMigrationCandidate(org)) {
                    result.add(org);
                    // This break only leaves the inner loop. The while condition then ends the
                    // outer loop.
                    if (result.size() >= size) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Checks whether the organization's migration status is PLACEHOLDER or
     * UNKNOWN (c.f. ServiceMigration.getMigrationStatus())
     *
     * @param org Organization to check
     * @return TRUE if organisation is a candidate for migration
     */
    private boolean isMigrationCandidate(Organization org) {
        // Costs one DAO lookup per organization in every batch, because the status is taken from
        // the full local record.
        Organization fullOrg = getDAOProvider().getOrganizationDAO().findByID(org.getOID());
        ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(fullOrg);
        return status == ServiceMigration.MigrationStatus.PLACEHOLDER || status == ServiceMigration.MigrationStatus.UNKNOWN;
    }

    /**
     * Returns the default when the parameter is absent or unparseable, for example "x". Negative
     * numbers pass through unchanged, for example "-3" gives -3.
     */
    protected int getIntParameter(HttpServletRequest request, String key,
                                  int defaultValue) {
        try {
            String value = request.getParameter(key);
            if (value == null) {
                return defaultValue;
            }
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Ignore
        }
        return defaultValue;
    }

    private Organization getOrganization(String oid) {
        Organization organization = null;
        // A blank or null OID returns null without touching the DAO.
        if (StringUtils.isNotBlank(oid)) {
            organization = getDAOProvider().getOrganizationDAO().findByID(oid);
        }
        return organization;
    }
}
