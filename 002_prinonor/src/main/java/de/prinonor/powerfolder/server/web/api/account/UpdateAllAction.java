/*
 * Lists accounts for server admins through a ServiceMigration object and can copy each listed
 * account with it. execute first asks the migrator whether its connection works, then builds an
 * AccountFilterModel from the query, organization, permission and paging parameters. It fetches
 * the matching accounts, copies them when store=true, and returns each as JSON enriched with role
 * flags, plus paging data. Accounts holding AdminPermission are skipped, so they are never copied
 * or listed.
 */
package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.AbstractAPIServlet;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.AccountJSONConverter;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAllAction extends AbstractAPIAction {

    /**
     * Source of the accounts and target of the copy; it also reports connection problems that stop
     * the request early.
     */
    private final ServiceMigration migrator;

    public UpdateAllAction(Controller controller, ServiceMigration migrator) {
        super(controller);
        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        // Only server admins may call this action.
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,HttpServletResponse response)  throws IOException, JSONException
    {
        if (!checkPermissions(request, response)) return;

        Account actor = getAccount();

        // A non-blank message means the migration connection is unusable; the request ends with
        // 412 and that message.
        String migrateErrorMessage = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(migrateErrorMessage)) {
            sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_PRECONDITION_FAILED,
                    migrateErrorMessage);
            return;
        }

        AccountFilterModel filterModel = new AccountFilterModel();

        // find query parameters
        String query = AbstractAPIServlet.getQuery(request);
        if (StringUtils.isNotBlank(query)) {
            filterModel.setQueryname(query);
        }
        String organizationID = request.getParameter("organizationID");

        // Without AdminPermission, an explicit organizationID limits the list to that
        // organization; otherwise the actor's own permissions set the scope: an organization
        // creator is marked as reseller, and each OrganizationAdminPermission adds its
        // organization to the allowed set.
        if (!actor.hasPermission(AdminPermission.INSTANCE)) {
            if (StringUtils.isBlank(organizationID)) {
                for (Permission permission : actor.getPermissions()) {
                    if (permission instanceof OrganizationCreatePermission) {
                        filterModel.setReseller(true);
                        // hack to show all the Accounts
                        filterModel.setMemberOfOrganizationOID("");
                    } else if (permission instanceof OrganizationAdminPermission) {
                        filterModel.addAdminOfOrganizationOIDs(
                                ((OrganizationAdminPermission) permission).getOrganizationOID());
                    }
                }
            } else {
                filterModel.setMemberOfOrganizationOID(organizationID);
            }
        } else {
            // Server admin: filter by organization only if one is given
            if (StringUtils.isNotBlank(organizationID)) {
                filterModel.setMemberOfOrganizationOID(organizationID);
            }
        }

        // Find permissions to filter
        String[] permission = request.getParameterValues("permission");
        // Repeated permission parameters take precedence; a single filterByPermission value is
        // used only when none are given. If neither is present, null is passed to the filter.
        if (permission == null || permission.length == 0) {
            String singlePermission = request.getParameter("filterByPermission");
            if (StringUtils.isNotBlank(singlePermission)) {
                permission = new String[] { singlePermission };
            }
        }
        filterModel.setFilterByPermission(permission);

        int pageSize = 50;
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric value, so
        // size=abc or no size at all keeps 50; zero or negative numbers are accepted as given.
        try {
            pageSize = Integer.parseInt(request.getParameter("size"));
        } catch (Exception e) {
            // keep the default value of 50
        }
        filterModel.setMaxResults(pageSize);
        int pageNr = 1;
        try {
            pageNr = Integer.parseInt(request.getParameter("page"));
        } catch (Exception e) {
            // keep the default value of 1
        }
        filterModel.setPageNumber(pageNr);

        logAPI(Level.INFO, String.format("AccountsAPI#updateAll - called by [Account: %s @ %s], Query : %s",
                    actor.getUsername(), request.getRemoteAddr(), query));

        // null signals a failure inside the migrator and is answered with 412; an empty list
        // yields an empty result set.
        List<Account> accounts = migrator.getAccounts(filterModel);
        if (accounts == null) {
            sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_PRECONDITION_FAILED,
                    "Failed please check server logs for more information");
            return;
        }

        // Only the text true, in any letter case, turns copying on; any other value, or none, just
        // lists.
        boolean migrate = "true".equalsIgnoreCase(request.getParameter("store"));
        JSONArray resultJSON = new JSONArray();
        for (Account account : accounts) {

            boolean isAdmin = account.hasPermission(AdminPermission.INSTANCE);
            if (isAdmin)
                continue;
            
            // Copying happens inside the listing loop, so only the accounts returned for this
            // filter and page are copied.
            if (migrate) {
                migrator.copyAccount(account);
            }

            AccountDetails acctInfo = AccountDetailsFactory.getAccountDetails(getController(), account);

            // A new converter is created for every account in the loop.
            AccountJSONConverter converter = new AccountJSONConverter(getController());
            JSONObject accountJSON = converter.write(acctInfo);
            accountJSON.put("nGroups", account.getGroups().size());
            accountJSON.put("organizationID", account.getOrganizationOID());
            boolean isOrgCreator = account.hasPermission(OrganizationCreatePermission.INSTANCE);
            // When ORGANIZATION_ADMIN_RESTRICT is off, both isRestrictedOrgAdmin and isReseller
            // come out false for every account.
            boolean orgAdminRestricted = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(getController());
            accountJSON.put("isOrgCreator", isOrgCreator);
            accountJSON.put("isAdmin", isAdmin);
            accountJSON.put("isRestrictedOrgAdmin", account.isAdminOfAnyOrganization()
                    && orgAdminRestricted && !isAdmin);
            accountJSON.put("isReseller", isOrgCreator
                    && orgAdminRestricted && !isAdmin);
            // An account counts as active once it has an activation date.
            accountJSON.put("isActive", account.getActivationDate() != null);
            accountJSON.put("isProxy", account.isFederatedAccount());
            accountJSON.put("authType", account.getAuthType());
            resultJSON.put(accountJSON);
        }

        // Ceiling division: if getMaxResults reports 120 with pageSize 50, this gives (120 + 49) /
        // 50 = 3 pages; a pageSize of 0 or below yields 1 instead of dividing by zero.
        int nPages = pageSize > 0 ? (filterModel.getMaxResults() + pageSize - 1) / pageSize : 1;

        AbstractPFServlet.sendResultSetWithPageable(request, response, resultJSON,
                pageNr, nPages, pageSize, filterModel.getMaxResults());
    }
}
