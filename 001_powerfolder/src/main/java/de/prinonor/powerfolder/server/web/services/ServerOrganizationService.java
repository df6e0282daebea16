/*
 * Creates organizations with a default user limit, storage size and a subscription starting today,
 * and lets organization admins end or restart that subscription. Each public method first calls
 * requiresPermission, which also yields the caller's account, then loads or builds the
 * organization and stores it through the organization DAO. Creation also grants the caller admin
 * permission on the new organization and stores that account.
 */
package de.prinonor.powerfolder.server.web.services;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.clientserver.AbstractServerService;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.WortmannUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class ServerOrganizationService extends AbstractServerService implements OrganizationService {

    private final OrganizationDAO organizationDAO;
    private final AccountDAO accountDAO;
    /**
     * Defaults applied by createOrganization: this storage size goes on the subscription and
     * DEFAULT_MAX_USER becomes the user limit.
     */
    private static final long DEFAULT_STORAGE = 1099511627776L;
    private static final int DEFAULT_MAX_USER = 2;

    public ServerOrganizationService(Controller controller) {
        super(controller);
        this.organizationDAO = getDAOProvider().getOrganizationDAO();
        this.accountDAO = getDAOProvider().getAccountDAO();
    }

    @Override
    public Organization simplifiedCreate(String name) {
        Account account = requiresPermission(OrganizationCreatePermission.INSTANCE);
        // When the caller belongs to an organization that can still be found, the new name gets
        // that organization's number prefix and a hyphen; for prefix P and name Acme the stored
        // name is P-Acme. Otherwise the name is used unchanged.
        if(account.getOrganizationOID() != null) {
            // prefix the reseller's number automatically
            Organization resellerOrganization = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
            if(resellerOrganization != null) {
                String numberPrefix = WortmannUtil.getNumberPrefix(resellerOrganization.getName());
                name = numberPrefix + "-" + name;
            }
        }
        Organization organization = createOrganization(name);
        organizationDAO.store(organization);
        // Granting runs after store, so the admin permission names an organization that is already
        // persisted; the account is then stored so the grant is kept.
        grantAdminPermissionToCreator(organization);
        return organization;
    }

    @Override
    public void cancelSubscription(String organizationId) {
        requiresPermission(OrganizationAdminPermission.of(organizationId));

        Organization organization = organizationDAO.findByID(organizationId);
        // Ends the subscription by setting its end date to the start of the current day; the start
        // date is left as it was.
        organization.getOSSubscription().setValidTill(getTodayDateAtMidnight());

        organizationDAO.store(organization);
    }

    @Override
    public void renewSubscription(String organizationId) {
        requiresPermission(OrganizationAdminPermission.of(organizationId));

        Organization organization = organizationDAO.findByID(organizationId);
        // Restarts the subscription from the start of today and clears the end date that
        // cancelSubscription would have set.
        organization.getOSSubscription().setValidFrom(getTodayDateAtMidnight());
        organization.getOSSubscription().setValidTill(null);

        organizationDAO.store(organization);
    }

    private void grantAdminPermissionToCreator(Organization organization) {
        Account caller = getAccount();
        caller.grant(OrganizationAdminPermission.of(organization.getOID()));
        accountDAO.store(caller);
    }

    private Organization createOrganization(String name) {
        Organization organization = new Organization();
        organization.setName(name);
        organization.setMaxUsers(DEFAULT_MAX_USER);
        organization.getOSSubscription().setStorageSize(DEFAULT_STORAGE);
        organization.getOSSubscription().setValidFrom(getTodayDateAtMidnight());
        return organization;
    }

    /**
     * Start of the current day in the JVM's default time zone, as a Date.
     */
    private static Date getTodayDateAtMidnight() {
        return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());

    }
}
