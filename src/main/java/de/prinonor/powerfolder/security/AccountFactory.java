package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Date;

/**
 * Performs some default actions required to register an account.
 * 
 */
public class AccountFactory {

    /**
     * Only static factory methods; not meant to be instantiated.
     */
    private AccountFactory() {
    }

    /**
     * Create an account, with default field values, suitable for Registration.
     * 
     * @param controller
     * @return an empty Account with general default values.
     */
    public static Account createAccountWithDefaults(Controller controller) {
        return createAccountWithDefaults(controller, null);
    }

    /**
     * Create an account, with default field values, suitable for Registration.
     * 
     * @param controller
     * @param language
     * @return an empty Account with general default values.
     */
    public static Account createAccountWithDefaults(Controller controller,
        String language)
    {
        // The cluster service comes directly from the server side when the server runs here,
        // otherwise through the client.
        Reject.ifNull(controller, "Controller is null");
        ClusterService clusterService;
        if (Server.isRunning(controller)) {
            clusterService = ServiceRegistry.getService(controller, ClusterService.class);
        } else {
            clusterService = controller.getOSClient().getService(ClusterService.class);
        }

        Account account = createAccountWithLanguage(controller, language);
        // With strict permissions, new accounts would lack folder create and remove rights unless
        // granted here.
        if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
            .getValueBoolean(controller))
        {
            // Grant permissions to create and remove folders!
            account.grant(FolderCreatePermission.INSTANCE);
            account.grant(FolderRemovePermission.INSTANCE);
        }

        // Set default values

        // Fail-safe: OS should have unlimited storage space.
        // Accounts created in the UI should ALWAYS have the maximum OS quota.
        account.getOSSubscription().setStorageSizeUnlimited();

        // Set register date to now
        account.setRegisterDate(new Date());

        // Assign a server.
        account.setServer(clusterService.getNodeForNewAccounts(null));

        // Assign a license based on input/config.
        account.setAutoRenew(ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
            .getValueInt(controller), null, isRegisterProAccount(controller));

        // Config can overwrite 0 folders for accounts.
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .hasNonBlankValue(controller)
            && !account.isProUser() && account.isMaxFoldersUnlimited())
        {
            account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                    .getValueInt(controller));
        } else if (account.isProUser()) {
            account.setMaxFoldersUnlimited();
        }

        // =====================================================================

        // Check OS settings, apply if configured.

        // Storage size
        Integer neededStorageMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
            .getValueInt(controller);

        // Storage validity
        Date validUntil = null;
        // Zero or negative days leave validUntil null, so the storage does not expire.
        Integer validDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
            .getValueInt(controller);
        if (validDays > 0) {
            // The long literal keeps the multiplication in long; e.g. 30 days gives 2,592,000,000
            // ms, beyond the int range.
            validUntil = new Date(System.currentTimeMillis() + 24 * 60 * 60
                * 1000L * validDays);
        }

        // Overrides the unlimited size set above; MB is converted to bytes, e.g. 5 MB gives
        // 5,242,880.
        account.getOSSubscription().setStorageSize(
            neededStorageMB * 1024L * 1024L);
        account.getOSSubscription().setValidTill(validUntil);

        return account;
    }

    /**
     * Create an account based on controller's config language
     * 
     * @param controller
     * @return an account.
     */
    public static Account createAccountWithLanguage(Controller controller) {
        Reject.ifNull(controller, "Controller");
        return createAccountWithLanguage(controller, null);
    }

    /**
     * Create an account based on specified language.
     * 
     * @param controller
     * @param language
     * @return an account.
     */
    public static Account createAccountWithLanguage(Controller controller,
        String language)
    {
        Reject.ifNull(controller, "Controller");

        Account account;
        // A blank or null language falls back to Account's default language, not the controller's.
        if (StringUtils.isNotBlank(language)) {
            // Use the specified language.
            account = new Account(language);
        } else {
            // Select default language, NOT controller's.
            account = new Account();
        }

        // Set register date to now
        account.setRegisterDate(new Date());
        return account;
    }

    /**
     * Builds a bare Account with the OID, a username and an optional permission; no register date
     * is set.
     */
    public static Account archivedCopy(String oid, String username,
        FolderPermission permission)
    {
        Account acc = new Account();
        acc.setOID(oid);
        acc.setUsername(username);
        if (permission != null) {
            acc.grant(permission);
        }
        return acc;
    }

    /**
     * used for acceptance test. Don't consume controller.
     * 
     * @return the account
     */
    public static Account createNewAccountForTest() {
        Account account = new Account();

        // Activate immediately:
        account.setActivationDate(new Date());

        return account;
    }

    /**
     * used for acceptance test. Don't consume controller.
     * 
     * @param language
     * @return the account
     */
    public static Account createNewAccountForTest(String language) {
        Account account = new Account(language);

        // Activate immediately:
        account.setActivationDate(new Date());
        return account;
    }

    /**
     * return true if the settings to register accounts look like the classical
     * pro settings.
     * 
     * @param con
     * @return
     */
    public static boolean isRegisterProAccount(Controller con) {
        // At least *some * quota?
        boolean license = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB
                .getValueInt(con) > 0;
        // Limited folder count configured?
        boolean folders = ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .hasNonBlankValue(con)
                && ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                        .getValueInt(con) >= 0;

        // Counts as pro only if neither a positive license size nor a non-negative folder limit is
        // configured.
        return !(license | folders);
    }
}
