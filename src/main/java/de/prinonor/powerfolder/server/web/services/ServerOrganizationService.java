/*
 * Manages organizations on the server: it sets up a trial organization for a newly registered
 * account, creates reseller organizations, and cancels, renews or resizes existing ones. The
 * organization and account DAOs and the reseller notifier are built once in the constructor and
 * shared by all methods, while the acting account is fetched from getAccount() on each call. Every
 * reseller operation runs in the same order: check permission, load or build the Organization,
 * change its subscription or limits, store it, notify the reseller notifier, then send a tracking
 * event with a money amount. createTrial differs in that it checks eligibility through
 * createTrialAllowed and updates the requesting account instead of notifying a reseller.
 */
package de.prinonor.powerfolder.server.web.services;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.helpers.NameUtils;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.ResellerOrderNotifier;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.clientserver.AbstractServerService;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

public class ServerOrganizationService extends AbstractServerService implements
    OrganizationService
{
    private final OrganizationDAO organizationDAO;
    private final AccountDAO accountDAO;
    private final ResellerOrderNotifier resellerNotifier;

    /**
     * The DAOs are fetched from the DAO provider once here, so every method writes through the
     * same organization and account DAO instances.
     */
    public ServerOrganizationService(Controller controller) {
        super(controller);
        organizationDAO = getDAOProvider().getOrganizationDAO();
        accountDAO = getDAOProvider().getAccountDAO();
        resellerNotifier = new ResellerOrderNotifier(controller);
    }

    /**
     * Creates a 6-user trial organization for a brand-new account and makes that account its
     * admin.
     */
    @Override
    public Organization createTrial(final String login,
                                    final Account accountWantsTrial)
    {
        // A null account is rejected up front, before the eligibility check, which on its own
        // would only return false.
        Reject.ifNull(accountWantsTrial, "Creator account");

        // When eligibility fails, NotAuthorizedException is thrown, so the caller never gets an
        // organization back.
        if (!createTrialAllowed(login, accountWantsTrial)) {
            throw new NotAuthorizedException();
        }

        // Create organization and assign to account.
        Organization organization = createTrialOrganization(login);
        organizationDAO.store(organization);
        // The account gets an equal share of the organization's storage: 6 TB divided among 6
        // users is 1 TB each.
        accountWantsTrial.getOSSubscription().setStorageSize(organization.getOSSubscription().getStorageSize() / organization.getMaxUsers());
        // The account's subscription ends on the same date as the trial organization's, 31 days
        // after today.
        accountWantsTrial.getOSSubscription().setValidTill(
                organization.getOSSubscription().getValidTill());
        // The account is linked to the new organization by OID and also made its admin; both
        // changes are saved by the single accountDAO.store below.
        accountWantsTrial.setOrganizationOID(organization.getOID());
        accountWantsTrial.grant(OrganizationAdminPermission.of(organization
                .getOID()));
        accountDAO.store(accountWantsTrial);

        logInfo(organization + ": Created trial organization for "
                + accountWantsTrial);

        AmplitudeTracker.getInstance().track(accountWantsTrial, "register_demo_organization");

        return organization;
    }

    /**
     * A trial is only allowed for an account that is in no organization, has never logged in, and
     * registered no more than TRIAL_WINDOW_MILLIS (5 minutes) ago. A null register date denies the
     * trial.
     */
    public boolean createTrialAllowed(String login, Account accountWantsTrial) {
        if (accountWantsTrial == null) {
            return false;
        }
        // An account that already belongs to any organization, as member or as admin, cannot start
        // a trial.
        if (accountWantsTrial.isMemberOfOrganization()
            || accountWantsTrial.isAdminOfAnyOrganization())
        {
            return false;
        }
        // Any recorded login means the account is not new, so no trial is allowed.
        if (accountWantsTrial.getLastLoginDate() != null) {
            return false;
        }
        Date accountRegisterDate = accountWantsTrial.getRegisterDate();
        if (accountRegisterDate == null) {
            return false;
        }
        // For example, with registration at 12:00:00, a call at 12:04:59 gives 299,000 ms and is
        // allowed, while one at 12:05:01 gives 301,000 ms, which is over the 300,000 ms window,
        // and is denied.
        long timeSinceAccountRegistrationMillis = System
            .currentTimeMillis() - accountRegisterDate.getTime();
        return timeSinceAccountRegistrationMillis <= TRIAL_WINDOW_MILLIS;
    }

    /**
     * Always false; simplifiedCreate never calls it and relies on requiresPermission instead.
     */
    public boolean simplifiedCreateAllowed(String login)
    {
        return false;
    }

    @Override
    public Organization simplifiedCreate(String login)
    {
        // The create permission is checked before the account is read or anything is stored.
        requiresPermission(OrganizationCreatePermission.INSTANCE);
        Account account = getAccount();

        // For a member of an existing organization, the new name is prefixed with that
        // organization's sanitized name, for example "acme-" plus the sanitized login.
        if (account != null && account.isMemberOfOrganization()) {
            //  Resellers. The organization prefix is used.
            Organization oldOrg = getDAOProvider().getOrganizationDAO()
                    .findByID(account.getOrganizationOID());
            // If the old organization is not found, or its sanitized name is blank, the login is
            // used unchanged as the new name.
            if (oldOrg != null) {
                String prefix = NameUtils.sanitizePrefix(oldOrg.getName());
                if (StringUtils.isNotBlank(prefix)) {
                    login = prefix + "-" + NameUtils.sanitizeSuffix(login);
                }
            }
        }

        // Reseller organizations start today with RESELLER_MAX_USERS users and STORAGE_1TB of
        // storage.
        Organization organization = createResellerOrganization(login);
        organizationDAO.store(organization);
        // grantAdminPermission calls getAccount() again and skips the grant when it is null, so
        // the organization is stored even when no admin is assigned.
        grantAdminPermission(organization);

        // The notification is sent with the account as returned by getAccount(), which may be
        // null.
        resellerNotifier.notifyNewCustomer(account, organization);

        // Tracked value: 1250 / 100 = 12.5.
        Double amountValue = Double.valueOf("1250") / 100;
        AmplitudeTracker.getInstance().track(account,
                "reseller_order_new_customer", amountValue);

        return organization;
    }

    /**
     * Always false; cancelSubscription does its own OrganizationAdminPermission check and never
     * calls this.
     */
    public boolean cancelSubscriptionAllowed(String orgOID) {
        return false;
    }

    @Override
    public void cancelSubscription(String orgOID) {
        // Admin permission on this specific organization is required before any lookup or change.
        requiresPermission(OrganizationAdminPermission.of(orgOID));
        Account account = getAccount();

        // The result is used without a null check, so orgOID must identify a stored organization.
        Organization organization = organizationDAO.findByID(orgOID);

        // Cancelling ends validity at the start of today rather than deleting the organization.
        organization.getOSSubscription().setValidTill(today());
        organization
                .addNotesWithDate("Cancelled");
        organizationDAO.store(organization);
        resellerNotifier.notifyCancellation(organization, account);

        // The revenue is tracked negatively: 625 / 100 = 6.25 per user, so 4 users give -25.0.
        Double amount = Double.valueOf("625") / 100 * organization.getMaxUsers();
        AmplitudeTracker.getInstance().track(account,
                "reseller_order_cancellation", amount * -1);
    }

    public boolean renewSubscriptionAllowed(String orgOID) {
        return false;
    }

    @Override
    public void renewSubscription(String orgOID) {
        requiresPermission(OrganizationAdminPermission.of(orgOID));
        Account account = getAccount();

        Organization organization = organizationDAO.findByID(orgOID);

        // Renewal restarts validity at the start of today and replaces any earlier start date.
        organization.getOSSubscription().setValidFrom(today());
        // A null validTill leaves the renewed subscription without an end date.
        organization.getOSSubscription().setValidTill(null);
        organization
                .addNotesWithDate("Reactivated");
        organizationDAO.store(organization);
        resellerNotifier.notifyReactivation(organization, account);

        // Tracked as a positive amount at 6.25 per user, so an organization with 2 users gives
        // 12.5, the mirror of the cancellation amount.
        Double amountValue = Double.valueOf("625") / 100 * organization.getMaxUsers();
        AmplitudeTracker.getInstance().track(account,
                "reseller_order_reactivation", amountValue);
    }

    public boolean changeMaxUsersAllowed(String orgOID, int oldLimit,
                                         int newLimit) {
        return false;
    }

    @Override
    public void changeMaxUsers(String orgOID, int oldLimit, int newLimit) {
        requiresPermission(OrganizationAdminPermission.of(orgOID));
        Account account = getAccount();

        Organization organization = organizationDAO.findByID(orgOID);
        // The new limit is stored as given; oldLimit comes from the caller and is used only for
        // the note, the notifier and the amount, never compared with the stored value.
        organization.setMaxUsers(newLimit);
        organization.addNotesWithDate("Accounts changed from " + oldLimit + " to "
                + newLimit);
        organizationDAO.store(organization);
        resellerNotifier.notifyMaxUsersChanged(account, organization, oldLimit);

        // newLimit - oldLimit for upgrades
        Double amountValue = Double.valueOf("625") * (newLimit - oldLimit) / 100;
        // Downgrades are tracked as negative values: going from 4 to 2 users gives 625 * -2 / 100
        // = -12.5.
        AmplitudeTracker.getInstance().track(account,
                "reseller_order_change_max_user", amountValue);
    }

    public boolean changeSpaceAllowedAllowed(String orgOID, long oldStorage,
                                         long newStorage) {
        return false;
    }

    @Override
    public void changeSpaceAllowed(String orgOID, long oldStorage, long newStorage) {
        requiresPermission(OrganizationAdminPermission.of(orgOID));
        Account account = getAccount();

        Organization organization = organizationDAO.findByID(orgOID);

        // The note is built from the caller's old and new byte counts, and oldStorage is not
        // checked against the stored size.
        organization.addNotesWithDate("Space changed from " + Format.formatBytesShort(oldStorage) + " to "
                + Format.formatBytesShort(newStorage));

        organization.getOSSubscription().setStorageSize(newStorage);
        organizationDAO.store(organization);
        resellerNotifier.notifySpaceChanged(account, organization, oldStorage);

        // The byte difference is converted to TiB at 25 per TiB: adding 1 TiB (2^40 bytes) gives
        // 25.0.
        Double amountValue = Double.valueOf("2500") * (newStorage - oldStorage) / 100 / 1024 / 1024 / 1024 / 1024;
        AmplitudeTracker.getInstance().track(account,
                "reseller_order_change_space", amountValue);
    }

    /**
     * Only the current account is granted admin; when there is no account, nothing is granted or
     * stored.
     */
    private void grantAdminPermission(Organization organization) {
        Account account = getAccount();
        if (account != null) {
            account.grant(OrganizationAdminPermission.of(organization.getOID()));
            accountDAO.store(account);
        }
    }

    /**
     * The name is the possibly prefixed login from simplifiedCreate; only a start date is set
     * here, no valid-till date.
     */
    private Organization createResellerOrganization(String name) {
        Organization organization = new Organization();
        organization.setName(name);
        organization.setMaxUsers(RESELLER_MAX_USERS);
        organization.getOSSubscription().setStorageSize(STORAGE_1TB);
        organization.getOSSubscription().setValidFrom(today());

        return organization;
    }

    private Organization createTrialOrganization(String name) {
        Organization organization = new Organization();
        organization.setName(name);
        organization.setMaxUsers(6);
        // 6 * 1024 GB is 6 TB in total, which createTrial splits evenly across the 6 users.
        organization.getOSSubscription().setStorageSizeGB(6 * 1024);
        // Both trial dates come from today(), so validity starts at midnight rather than at the
        // current time.
        Date now = today();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // A trial runs from the start of today to 31 calendar days later.
        calendar.add(Calendar.DATE, 31);
        Date future = calendar.getTime();
        organization.getOSSubscription().setValidFrom(now);
        organization.getOSSubscription().setValidTill(future);
        return organization;
    }

    /**
     * Midnight at the start of the current day in the JVM's default time zone.
     */
    private static Date today() {
        LocalDate now = LocalDate.now();
        return Date.from(now.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 1 TiB in bytes, that is 1,099,511,627,776.
     */
    private static final long STORAGE_1TB = 1024L * 1024L * 1024L * 1024L;
    /**
     * User limit given to each organization created through simplifiedCreate.
     */
    private static final int RESELLER_MAX_USERS = 2;
    /**
     * Five minutes in milliseconds (300,000), the longest time between registration and a trial
     * request that createTrialAllowed accepts.
     */
    private static final long TRIAL_WINDOW_MILLIS = 1000L * 60L * 5L;
}
