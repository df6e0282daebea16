package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A store of license keys with convenience methods to assign new and retrieve existing keys. Currently reads keys from
 * a folder.
 */
public class LicenseKeyStore extends PFComponent {

    /** The naming convention for license subdirectories when enabled */
    public static final String SUBDIR_PATTERN = "yyyy/MM/dd";

    /** Date pattern used in order numbers */
    private static final String ORDER_DIR_DATE_PREFIX = "yyyy-MM-dd";

    /** Filename of .key files to create (when needed) */
    private static final String LICENSE_KEY_FILE = "LicenseKey-$email-$id.key";

    /** Maximum number of used keys to load */
    private static final int ACTIVE_LICENSES_MAX_RESULTS = 500;

    /** folder containing .key files */
    private Folder maintenanceFolder;

    /**
     * True if unreadable license files should be warned about. Set if the installed license is not user limited or
     * could not be determined.
     */
    private boolean warnUnreadableFiles;

    public LicenseKeyStore(Controller controller) {
        super(controller);
        // Resolved once here. Every public lookup below checks this field for null before use.
        maintenanceFolder = DAOProvider.getInstance(controller).getMaintenanceFolder().get();

        try {
            // Any exception while reading the server key leaves warnUnreadableFiles true. A null
            // key sets it false.
            LicenseKey serverKey = ProLoader.getInstance(getController()).getLicenseKey();
            // Only warn if the installed license is not user limited
            warnUnreadableFiles = serverKey != null && !serverKey.isUserLimited();
        } catch (Exception e) {
            warnUnreadableFiles = true;
        }
    }

    /**
     * Create a LicenseKey from a file that was assigned to an account. The filename is a relative path within
     * the maintenance folder already in the license file naming format.
     *
     * @param licenseFileName
     * @return
     */
    public LicenseKey getLicenseKey(String licenseFileName) {
        Reject.ifBlank(licenseFileName, "licenseFileName is blank");

        // Returns null rather than throwing, so callers must handle null.
        if (maintenanceFolder == null) {
            logSevere("Unable to get license key. License key folder is null");
            return null;
        }

        // check for license file
        FileInfo licFile = FileInfoFactory.lookupInstance(maintenanceFolder.getInfo(), licenseFileName);
        // A null disk path is treated as a missing file.
        Path f = licFile.getDiskFile(getController().getFolderRepository());
        if (f == null) {
            logFine("License key file (" + licenseFileName + ") not found: " + licFile);
            return null;
        }

        // read the license file
        LicenseKey checker = LicenseKeyFactory.getDefault().readFile(f);
        // A key without contents counts as unreadable, the same as a null key.
        if (checker == null || checker.getLicenseKeyContents() == null) {
            if (warnUnreadableFiles) {
                logFine("License key file (" + licenseFileName + ") not readable: " + licFile);
            } else {
                logFine("License key file (" + licenseFileName + ") not readable: " + licFile);
            }
            return null;
        }

        // log the state of the key
        if (checker.isExpired() && isFiner()) {
            logFiner("License key expired (" + licenseFileName + "): " + checker);
        }
        if (checker.isValid()) {
            if (isFiner()) {
                logFiner("Found valid license key (" + licenseFileName + "): " + checker);
            }
        } else {
            if (isFiner()) {
                logFiner("License key invalid (" + licenseFileName + "): " + checker);
            }
        }
        return checker;
    }

    /**
     * Check an account to see whether that account has at least one license - either trial or paid.
     *
     * @param account
     * @return
     */
    public boolean hasValidLicense(Account account) {
        // Returns true at the first valid key. An empty list, including one caused by a missing
        // maintenance folder, gives false.
        for (LicenseKey licKey : getLicenses(account)) {
            if (licKey.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrieve all LicenseKeys from an account.
     *
     * @param account
     * @return
     */
    public List<LicenseKey> getLicenses(Account account) {

        if (maintenanceFolder == null) {
            logSevere("Unable to get license key. License key/maint folder is null");
            return Collections.emptyList();
        }

        List<String> keyContents = getLicenseKeyContents(account);
        if (keyContents.isEmpty()) {
            if (isFiner()) {
                logFiner("No license key files found for: " + account);
            }
            return Collections.emptyList();
        }
        List<LicenseKey> keyCheckers = new ArrayList<LicenseKey>();
        // Contents that fail to parse are logged and skipped, so the result can be shorter than
        // keyContents.
        for (String licContents : keyContents) {
            try {
                LicenseKey key = LicenseKeyFactory.getDefault().readContents(licContents);
                keyCheckers.add(key);
            } catch (Exception e) {
                logWarning("Unable to read license: " + licContents + ". " + e, e);
            }
        }
        return keyCheckers;
    }

    /**
     * Retrieve used, valid LicenseKeys. Stops loading once more than ACTIVE_LICENSES_MAX_RESULTS keys were collected.
     *
     * @param filter return only licence keys of type filter. If null all.
     *
     * @return
     */
    public Collection<LicenseKey> getUsedLicenses(LicenseKey.Type filter)
    {
        // These are key filenames taken from all accounts, not from one account.
        Collection<String> keyFilenames = DAOProvider.getInstance(getController()).getAccountDAO().getLicenseKeyFiles();

        // HashSet drops duplicate keys
        final Set<LicenseKey> keys = new HashSet<LicenseKey>(keyFilenames.size());

        int i = 0;
        for(String keyFilename : keyFilenames) {
            LicenseKey key = getLicenseKey(keyFilename);

            // use only type filter or all
            if (key != null && key.isValid() && (filter == null || key.getType() == filter)) {
                keys.add(key);
                // i counts every matching key, including duplicates that the set drops. The loop
                // stops after the 501st match, so at most 501 distinct keys are returned.
                if (++i > ACTIVE_LICENSES_MAX_RESULTS) {
                    break;
                }
            }
        }

        return keys;
    }

    /**
     * Retrieve all LicenseKey files for an account.
     *
     * @param account
     * @return
     */
    public List<String> getLicenseKeyContents(Account account) {

        // A null account is rejected. A missing maintenance folder only yields an empty list.
        Reject.ifNull(account, "Account is null");

        if (maintenanceFolder == null) {
            logSevere("Unable to get license key. License key folder is null");
            return Collections.emptyList();
        }

        Collection<String> keyFiles = account.getLicenseKeyFiles();
        List<String> keys = new ArrayList<String>();

        for (String licFileName : keyFiles) {
            // Blank entries in the account's key list are skipped rather than looked up.
            if (StringUtils.isBlank(licFileName)) {
                continue;
            }

            FileInfo licFile = FileInfoFactory.lookupInstance(maintenanceFolder.getInfo(), licFileName);
            Path f = licFile.getDiskFile(getController().getFolderRepository());
            if (f == null) {
                logFine("License key file for " + account.getUsername() + " not found: "
                    + licFile.getRelativeName());
                continue;
            }
            // A runtime failure on one file is logged and skipped, so the remaining files are
            // still read.
            try {
            LicenseKey key = LicenseKeyFactory.getDefault().readFile(f);
            if (key == null || key.getLicenseKeyContents() == null) {
                if (warnUnreadableFiles) {
                    logFine("License key of " + account.getUsername() + " not readable: "
                            + licFile.getRelativeName());
                } else {
                    logFine("License key of " + account.getUsername() + " not readable: "
                            + licFile.getRelativeName());
                }
                continue;
            }
            if (key.isExpired() && isFiner()) {
                logFiner("License key of " + account.getUsername() + " expired: " + licFile.getRelativeName());
            }
            if (key.isValid()) {
                if (isFiner()) {
                    logFiner("Found valid license key for " + account.getUsername() + ": " + key);
                }
            } else {
                if (isFiner()) {
                    logFiner("License key for " + account.getUsername() + " invalid: " + licFile.getRelativeName());
                }
            }
            // The contents are added whether the key is valid or not; only unreadable keys are
            // left out.
            keys.add(key.getLicenseKeyContents());
            } catch (RuntimeException e) {
                logWarning(account +": Problem reading license " + licFileName +". " + e.getMessage(), e);
            }
        }

        return keys;
    }

    /**
     * Adds a .key file to the "license_keys" directory of the maintenance folder. It may be prefixed with a folder
     * name, e.g. "trials/filename" or "paid/filename" to properly place the key file in an appropriate subfolder. A
     * leading slash is removed.
     *
     * @param account
     * @param key
     * @param theFilename
     * @return the path of the newly created file or null if the file was not created.
     */
    public Path addLicenseFile(Account account, LicenseKey key, String theFilename) {
        // The key and filename are required. The account may be null, and then the file is written
        // without being recorded on any account.
        Reject.ifNull(key, "License key");
        Reject.ifBlank(theFilename, "Filename");

        String filename = theFilename;
        // Only one leading slash is removed, so the name stays relative below license_keys. For
        // example, "/trials/a.key" becomes "license_keys/trials/a.key".
        if (filename.startsWith("/")) {
            filename = filename.substring(1);
        }
        FileInfo licFInfo = FileInfoFactory.lookupInstance(maintenanceFolder.getInfo(), "license_keys/" + filename);
        Path licenseKeyFile = licFInfo.getDiskFile(maintenanceFolder.getController().getFolderRepository());

        try {
            // Subdirectories such as the date or trials directories may not exist yet.
            Files.createDirectories(licenseKeyFile.getParent());
            // A valid key with existing contents is written verbatim as UTF-8. Any other key is
            // encoded by the factory.
            if (key.isValid() && !StringUtils.isBlank(key.getLicenseKeyContents())) {
                // Key already has its string representation of the .KEY file. Store that.
                OutputStream fout = Files.newOutputStream(licenseKeyFile);
                OutputStreamWriter writer = new OutputStreamWriter(fout, "UTF-8");
                writer.write(key.getLicenseKeyContents());
                writer.close();
                fout.close();
            } else {
                // Key has no string contents. Let the factory create the .KEY file
                LicenseKeyFactory.getDefault().createFile(key, licenseKeyFile);
            }
            // The account is left unchanged when no file exists after writing.
            if (Files.notExists(licenseKeyFile)) {
                logFine("Unable to store key for " + account + ". File " + licenseKeyFile.toAbsolutePath() + ". Key: "
                    + key);
                return null;
            }

            // verify it again
            LicenseKey newKey = LicenseKeyFactory.getDefault().readFile(licenseKeyFile);
            // An invalid key is still kept and added to the account; only the log message differs.
            if (!newKey.isValid()) {
                logFine("INVALID license key for " + account + ": " + newKey + " to " + licFInfo);
            } else {
                logFine("Storing license key to " + account + ": " + newKey + " to " + licFInfo);
            }
            if (account != null) {
                // Add relative path from maintenance folder since maybe we are in a subdir
                account.addLicenseKeyFile(licFInfo.getRelativeName());
            }
            // Scans the new file so the maintenance folder registers it.
            maintenanceFolder.scanChangedFile(licFInfo);
            return licenseKeyFile;

        } catch (IOException e) {
            // The account is only updated after a successful write, so a failure here leaves it
            // without the new entry.
            logSevere("Unable to create license key file: " + key + ". " + e, e);
            return null;
        }
    }

    /**
     * Adds a legacy license key for an account based on the register account configuration. It will also be stored
     * to the account.
     *
     * @param account
     * @param nDevicesUsed number of devices already in use, subtracted from the auto renew devices
     * @return path of new license key or null if the license key was not created
     */
    public Path addLegacyLicenseKey(Account account, int nDevicesUsed) {

        // REGISTER ACCOUNT licensing
        // Set to less than 1024 to disable trial licenses
        int gbLicense = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB.getValueInt(getController()) / 1024;
        // Integer division, so 1536 MB gives 1 GB and anything below 1024 MB gives 0, which means
        // no trial.
        boolean trial = gbLicense > 0;
        int days = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_DAYS.getValueInt(getController());

        // Pro users get a key without space limit
        if (account.isProUser() && trial) {
            // -1 is not above zero, so the created key becomes non-trial with 0 GB space and lasts
            // 31 days.
            gbLicense = -1;
            days = 31;
        }

        int nComputers = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS.getValueInt(getController());

        // If auto renewal of devices is configured, give the remaining devices
        if (account.isProUser() && account.getAutoRenewDevices() > 0 && account.willAutoRenew()) {
            // For example, 5 auto-renew devices with 2 already in use gives 3. The result can be
            // zero or negative, and then no key is made.
            nComputers = account.getAutoRenewDevices() - nDevicesUsed;
        }

        // A configured value of 999 is reduced to one computer.
        if (nComputers == 999) {
            nComputers = 1;
        }

        // Returns null when no computers remain; no key is created.
        if (nComputers <= 0) {
            return null;
        }

        return addLegacyLicenseKey0(account, account.getUsername(), gbLicense, days, nComputers);
    }

    /**
     * Create a legacy style license with the given parameters. It will also be stored to the account.
     *
     * @param account
     * @param licenseeEmail
     * @param gbLicense
     * @param days
     * @param nComputers
     * @return
     */
    private Path addLegacyLicenseKey0(Account account, String licenseeEmail, int gbLicense,
                                                    int days, int nComputers)
    {
        // Returns null when the factory cannot create keys, and nothing is written.
        if (!LicenseKeyFactory.getDefault().supportsLicenseKeyCreation()) {
            logFine("License key creation not supported. " + account);
            return null;
        }

        // Repeats the caller's check on computers for any other call path.
        if (nComputers <= 0) {
            logFine("License key creation for new user not enabled. " + account);
            return null;
        }

        LicenseKey licKey = new LicenseKey();

        // create order number
        String id = IdGenerator.makeId();
        if (licKey.isTrial()){
            id += "TRIAL";
        }
        // The order number has the form "O-CS-<yyyy-MM-dd>-DEF-<id>".
        licKey.setOrderNumber(getOrderNumber("DEF", id));

        // Only a positive GB value makes a trial. Zero or negative values give a non-trial key
        // with 0 GB space.
        licKey.setTrial(gbLicense > 0);
        licKey.setncomputers(nComputers);
        licKey.setEmail(account.getUsername());
        licKey.setType(LicenseKey.Type.PRO);
        if (gbLicense > 0) {
            licKey.setGbSpace(gbLicense);
        } else {
            licKey.setGbSpace(0);
        }
        if (days > 0) {
            // The key is valid from one day before now until days after now, so days = 31 gives a
            // window of 32 days. The long literal keeps the multiplication from overflowing int.
            // When days <= 0, the key has no validity bounds.
            licKey.setValidFrom(new Date(System.currentTimeMillis() - 86400000L));
            Date validTill = new Date(System.currentTimeMillis() + 86400000L * days);
            licKey.setValidTo(validTill);
        } else {
            licKey.setValidFrom(null);
            licKey.setValidTo(null);
        }

        // The same id goes into both the order number and the filename.
        String keyFilename = getRecommendedFilename(licKey, id);
        return addLicenseFile(account, licKey, keyFilename);
    }

    /**
     * Add a device license key for an account. Order number prefixed with "N$ID-".
     *
     * @param account
     * @param nodeID
     * @return
     */
    public Path addDeviceLicenseKey(Account account, String nodeID) {
        // Same space and days rules as addLegacyLicenseKey, but the device count is not taken from
        // configuration.
        int gbLicense = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB.getValueInt(getController()) / 1024;
        boolean defaultTrial = gbLicense > 0;
        int days = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_DAYS.getValueInt(getController());

        // Pro users get a key without space limit
        if (account.isProUser() && defaultTrial) {
            gbLicense = -1;
            days = 31;
        }

        // The node ID serves as the id for both the order number and the filename.
        return addDeviceLicenseKey0(account, nodeID, gbLicense, days);
    }


    /**
     * Create a device license key.
     *
     * @param id Order number will be based on the ID provided.
     * @param account
     * @param gbLicense
     * @param days
     * @return
     */
    public Path addDeviceLicenseKey0(Account account, String id, int gbLicense, int days) {
        if (!LicenseKeyFactory.getDefault().supportsLicenseKeyCreation()) {
            logFine("License key creation not supported. " + account);
            return null;
        }

        // A device key always covers exactly one computer.
        int nComputers = 1;
        LicenseKey licKey = new LicenseKey();
        // The order number is built from the given id with the "N$ID-" prefix.
        licKey.setOrderNumber(getOrderNumberDevice(id));
        licKey.setTrial(gbLicense > 0);
        licKey.setncomputers(nComputers);
        licKey.setEmail(account.getUsername());
        licKey.setType(LicenseKey.Type.PRO);
        if (gbLicense > 0) {
            licKey.setGbSpace(gbLicense);
        } else {
            licKey.setGbSpace(0);
        }
        if (days > 0) {
            licKey.setValidFrom(new Date(System.currentTimeMillis() - 86400000L));
            Date validTill = new Date(System.currentTimeMillis() + 86400000L * days);
            licKey.setValidTo(validTill);
        } else {
            licKey.setValidFrom(null);
            licKey.setValidTo(null);
        }

        String keyFilename = getRecommendedFilename(licKey, id);
        return addLicenseFile(account, licKey, keyFilename);
    }

    /**
     * Delete all trial licenses of an account.
     *
     * @param account
     */
    public void removeTrialLicenseKeys(Account account) {
        // Iterates over a copy because entries are removed from the account's own collection
        // during the loop. Only the entry on the account is removed; the file stays on disk.
        for (String licenseFileName : new ArrayList<String>(account.getLicenseKeyFiles())) {
            LicenseKey key = getLicenseKey(licenseFileName);
            // Unreadable keys are kept as well as non-trial ones.
            if (key == null || !key.isTrial()) {
                continue; // Only remove trials
            }
            account.getLicenseKeyFiles().remove(licenseFileName);
            logInfo(account.getUsername() +": removed trial license key " + key);
        }
    }

    public boolean removeDeviceLicenseKeys(Account account, MemberInfo nodeInfo) {

        boolean removed = false;

        // Iterates over a copy for the same reason as in removeTrialLicenseKeys.
        for (String licenseFileName : new ArrayList<String>(account.getLicenseKeyFiles())) {

            LicenseKey key = getLicenseKey(licenseFileName);
            if (key == null) {
                continue;
            }
            // Keys without an order number are never matched to a device.
            if (key.getOrderNumber() == null) {
                continue;
            }
            if (!key.isForDevice(nodeInfo.getId())) {
                continue;
            }

            removed = account.getLicenseKeyFiles().remove(licenseFileName);
        }

        return removed;
    }



    /**
     * Delete licenses of the given type from an account that expire in these many days (days or less).
     *
     * @param account
     */
    public void removeExpiringLicenseKeys(Account account, int daysToExpire, LicenseKey.Type type) {
        for (String licenseFileName : new ArrayList<String>(account.getLicenseKeyFiles())) {
            LicenseKey key = getLicenseKey(licenseFileName);
            // Keys with negative days left are kept, as are unreadable keys.
            if (key == null || key.getDaysLeft() < 0) {
                continue; // Skip keys with negative days left
            }
            // A null type matches keys of any type.
            if (type != null && type != key.getType()) {
                continue;
            }
            // Keys with daysLeft <= daysToExpire are removed. With daysToExpire = 7, keys with 0
            // to 7 days left are removed.
            if (key.getDaysLeft() > daysToExpire) {
                continue; //skip if not expring yet
            }

            logInfo(account.getUsername() + ": removed expiring (" + key.getDaysLeft() +") license key " + key);
            account.getLicenseKeyFiles().remove(licenseFileName);
        }
    }

    /**
     * Order number of a device license key. Removes "+", "/" and "\" from the node ID.
     *
     * @param nodeID
     * @return
     */
    public static String getOrderNumberDevice(String nodeID) {
        // nodeID must not be null. For example, "ab+c/d" gives "N$ID-abcd".
        return "N$ID-" + nodeID.replace("+","").replace("/","").replace("\\","");
    }

    public static String getOrderNumber(String modifier, String id) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        return "O-CS-" + new SimpleDateFormat(ORDER_DIR_DATE_PREFIX).format(new Date())
            + "-" + modifier + "-"
            + id.replace("+","").replace("/","").replace("\\","");
    }

    /**
     * Suggest a filename for a license key file.
     *
     * @param key
     * @param id
     * @return a filename to use
     */
    public String getRecommendedFilename(LicenseKey key, String id) {
        String filename = LICENSE_KEY_FILE;
        filename = filename.replace("$email", key.getEmail()).replace("$id", id);
        // Removing slashes and backslashes keeps the email or id from adding path segments.
        filename = PathUtils.removeInvalidFilenameChars(filename)
            .replace("+","").replace("/","").replace("\\","")
            .replace("#","");
        // When date subdirectories are disabled, trial keys are not put under trials/ either.
        if (!ConfigurationServerEntry.LICENSE_FILES_SUBDIRS_BY_DATE.getValueBoolean(getController())) {
            return filename;
        }
        String subdir = new SimpleDateFormat(SUBDIR_PATTERN).format(new Date());
        if (key.isTrial()) {
            filename = "trials/" + filename;
        }
        // The result has the form "used/yyyy/MM/dd/trials/<name>" for trials; addLicenseFile then
        // adds the "license_keys/" prefix.
        return "used/" + subdir + "/" + filename;
    }
}
