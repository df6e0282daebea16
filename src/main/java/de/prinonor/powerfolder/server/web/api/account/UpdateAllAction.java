/*
 * Lists accounts for a server admin through the service migration, filtered by query,
 * organization, permission and page, and copies each listed account when store=true. A connection
 * problem reported by the migrator ends the request early with 412. Otherwise the request
 * parameters fill an AccountFilterModel, which getAccounts uses to fetch the accounts. Each
 * account without AdminPermission is converted to JSON with extra role flags and sent back as a
 * pageable result set.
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
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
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
     * Supplies the connection check, the account query and the copy step; execute calls them in
     * that order.
     */
    private final ServiceMigration migrator;

    public UpdateAllAction(Controller controller, ServiceMigration migrator) {
        super(controller);
        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)){
            return;
        }

        Account loginAccount = getAccount();

        // Check for connection problems
        String connectionProblem = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(connectionProblem)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, connectionProblem);
            return;
        }
        
        // Query filter model
        AccountFilterModel afm = new AccountFilterModel();

        // Prepare the param
        String queryName = AbstractAPIServlet.getQuery(request);

        if (StringUtils.isNotBlank(queryName)) {
            afm.setQueryname(queryName);
        }

        String organizationID = request.getParameter("organizationID");

        // Without AdminPermission and with a blank organizationID, the filter is built from the
        // requestor's own permissions. An OrganizationCreatePermission turns on the reseller
        // filter, and each OrganizationAdminPermission adds its organization OID, so an account
        // that administers two organizations contributes both OIDs. A given organizationID
        // replaces all of this with a member filter for that organization.
        if (!loginAccount.hasPermission(AdminPermission.INSTANCE)) {
            // Do only list orgs and stuff visible to the requestor

            if (StringUtils.isBlank(organizationID)) {
                // No organization prefilter, select all relevant (admin ->
                // manageable, Reseller -> member and creating user
                for (Permission permission : loginAccount.getPermissions()) {
                    if (permission instanceof OrganizationCreatePermission){
                        afm.setReseller(true);
                        // Force isMember with filter
                        afm.setMemberOfOrganizationOID("");
                    } else if (permission instanceof OrganizationAdminPermission) {
                        String targetOID = ((OrganizationAdminPermission) permission).getOrganizationOID();
                        afm.addAdminOfOrganizationOIDs(targetOID);
                    }
                }
            } else { // config filter
                afm.setMemberOfOrganizationOID(organizationID);
            }


        } else {
            // Do list everything
            if (StringUtils.isNotBlank(organizationID)) {
                afm.setMemberOfOrganizationOID(organizationID);
            }
        }

        // check for permission filter
        String[] pArr = request.getParameterValues("permission");
        String p = null;
        // Repeated permission parameters take precedence; filterByPermission is read only when
        // none are sent, so permission=a&filterByPermission=b filters by a alone. With neither,
        // the value the request returned is passed on unchanged.
        if (pArr == null || pArr.length == 0) {
            // Attempt fallback to param
            p = request.getParameter("filterByPermission");
            if (StringUtils.isNotBlank(p)) {
                pArr = new String[]{p};
            }
        }
        afm.setFilterByPermission(pArr);

        // Search result page size
        int size = 50;
        // A missing or non-numeric size makes parseInt throw, which keeps the default of 50; any
        // parsed integer, including 0 or a negative one, is passed on as given.
        try {
            size = Integer.parseInt(request.getParameter("size"));

        } catch (Exception ignore) {
        }
        afm.setMaxResults(size);
        // Page number (start at 1)
        int pageParam = 1;
        try {
            // Same fallback as size: a missing or non-numeric page keeps 1.
            pageParam = Integer.parseInt(request.getParameter("page"));
        } catch (Exception ignore) {
        }
        afm.setPageNumber(pageParam);

        logAPI(Level.INFO,
                String.format("AccountsAPI#updateAll - called by [Account: %s @ %s], Query : %s",
                        loginAccount.getUsername(), request.getRemoteAddr(), queryName));
        
        // Fetch Data
        List<Account> accounts = migrator.getAccounts(afm);
        // A null list ends the request with 412 and a fixed message; an empty list carries on and
        // produces an empty result set.
        if (accounts == null) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, "Failed please check server logs for more information");
            return;
        }
        
        // Only the text true, in any letter case, turns copying on; a missing parameter or any
        // other value lists the accounts without copying them.
        boolean store = "true".equalsIgnoreCase(request.getParameter("store"));

        JSONArray users = new JSONArray();
        for (Account account : accounts) {
            boolean isAdmin = account.hasPermission(AdminPermission.INSTANCE);

            // Accounts holding AdminPermission are skipped before the copy step, so they are
            // neither copied nor listed.
            if (isAdmin)
                continue;
            
            // Copying happens inside the listing loop, one account at a time, before that account
            // is serialized.
            if (store) {
                migrator.copyAccount(account);
            }
            
            AccountDetails details = AccountDetailsFactory.getAccountDetails(getController(), account);
            AccountJSONConverter converter = new AccountJSONConverter(getController());
            JSONObject user = converter.write(details);
            user.put("nGroups", account.getGroups().size());
            user.put("organizationID", account.getOrganizationOID());

            boolean isOrgCreator = account.hasPermission(OrganizationCreatePermission.INSTANCE);
            boolean isRestricted = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(getController());
            user.put("isOrgCreator", isOrgCreator);
            user.put("isAdmin", isAdmin);
            // Both restricted flags depend on the ORGANIZATION_ADMIN_RESTRICT setting. For
            // example, an organization admin who is not a server admin gets isRestrictedOrgAdmin
            // true only while that setting is on, and an organization creator gets isReseller true
            // under the same condition.
            user.put("isRestrictedOrgAdmin", account.isAdminOfAnyOrganization() && isRestricted && !isAdmin);
            user.put("isReseller", isOrgCreator && isRestricted && !isAdmin);
            // An account counts as active once it has an activation date.
            user.put("isActive", account.getActivationDate() != null);
            user.put("isProxy", account.isFederatedAccount());
            user.put("authType", account.getAuthType());

            users.put(user);
        }

        // Ceiling division: for example, 120 results at size 50 gives (120 + 49) / 50 = 3 pages. A
        // size of 0 or less loads all accounts, so they make one page.
        int pages = size > 0 ? (afm.getMaxResults() + size - 1) / size : 1;

        AbstractPFServlet.sendResultSetWithPageable(request, response, users, pageParam, pages, size, afm.getMaxResults());

    }
}
