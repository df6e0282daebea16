/*
 * Delivers one parsed shop order by creating or upgrading user accounts, writing license key
 * files, an invoice PDF and a confirmation mail into a per-order directory of the maintenance
 * folder, and recording the sale in the CRM. processOrder drives everything: it parses and
 * validates the invoice, refuses an order whose directory already holds keys or invoices, then
 * walks the items and hands each to createLicenseKey or one of the deliver methods before storing
 * the accounts. The parsed invoice is kept in a field that getOrderBaseDir(), validateInvoice,
 * deliverCloudOrganization and createDeliveryMail read, so those need processOrder to have parsed
 * first. Listeners hear about cloud, organization and CMP deliveries through a proxy made by
 * ListenerSupportFactory.
 */
package de.prinonor.powerfolder.server.shop;

import com.lowagie.text.DocumentException;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.register.domain.Address;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.clientserver.ReferralService;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.shop.parse.OrderParser;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.PasswordGenerator;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * PowerFolder Pro order processor. Delivers one order to user accounts and
 * triggers sending of mail etc.
 *
 */
public class OrderProcessor extends PFComponent {

    /**
     * Account property key under which deliverCMP stores the CMP expiry date, written in canonical
     * date format.
     */
    public final static String ACCOUNT_CMP_EXPIRES = "cmpExpires";

    /**
     * Template for license key file names; %ORDERNO%, %NO% and %EMAIL% are filled in by
     * createLicenseKey before invalid filename characters are removed.
     */
    public static final String LICENSE_KEY_FILE = "PowerFolder_LicenseKey-%ORDERNO%-%NO%-%EMAIL%.key";
    /**
     * Date pattern for the day subdirectories under license_keys/used, giving year/month/day path
     * segments.
     */
    private static final String SUBDIR_PATTERN = "yyyy/MM/dd";

    /**
     * File where the email is stored, relative to the order path.
     */
    public static final String EMAIL_FILE = "Purchase.eml";

    /**
     * File where the invoice is stored, relative to the order path.
     */
    public static final String INVOICE_FILE = "Invoice-%NO%-%COUNTRYCODE%.pdf";

    /**
     * Share of a converted foreign-currency total booked in the CRM opportunity; a total converted
     * to 90 EUR is recorded as 85.5.
     */
    public static final BigDecimal CURRENCY_CONVERSION_REMAINS = new BigDecimal(
            "0.95");

    private DAOProvider daoProvider;
    private OrderParser orderParser;
    private Path invoiceFile;
    /**
     * Set at the start of each processOrder call by the parser and read by the helper methods; it
     * stays null until the first call.
     */
    private Invoice invoice;

    /**
     * Flags read by processOrder: validate turns on the master data checks, generateInvoice
     * controls the PDF and invoice record, forceNoVAT strips tax from the total before the invoice
     * is built.
     */
    private boolean validate;
    private boolean generateInvoice;
    private boolean forceNoVAT;

    /**
     * Proxy that forwards each delivery event to every listener registered through addListener.
     */
    private OrderProcessorListener listeners;

    public OrderProcessor(Controller controller, DAOProvider daoProvider,
        OrderParser orderParser) {
        super(controller);
        Reject.ifNull(daoProvider, "DAO Provider is null");
        Reject.ifNull(orderParser, "OrderParser is null");
        this.orderParser = orderParser;
        this.daoProvider = daoProvider;
        // Validation and invoice generation are on by default; forceNoVAT stays false.
        this.validate = true;
        this.generateInvoice = true;
        this.listeners = ListenerSupportFactory
            .createListenerSupport(OrderProcessorListener.class);
    }

    public boolean isValidate() {
        return validate;
    }

    /**
     * Enables article master data validation. Default is true.
     *
     * @param validate
     */
    public void setValidate(boolean validate) {
        // When false, processOrder skips validateInvoice, so prices, article numbers and computer
        // counts are not compared with the item master data.
        this.validate = validate;
    }

    public boolean isGenerateInvoice() {
        return generateInvoice;
    }

    /**
     * processOrder also switches this off for an order whose total is zero, and the flag then
     * stays off for later orders on this instance.
     */
    public void setGenerateInvoice(boolean generateInvoice) {
        this.generateInvoice = generateInvoice;
    }

    public boolean isForceNoVAT() {
        return forceNoVAT;
    }

    /**
     * Only has an effect while invoice generation is on and the invoice carries a tax amount.
     */
    public void setForceNoVAT(boolean forceNoVAT) {
        this.forceNoVAT = forceNoVAT;
    }

    /**
     * @return the location of the generated invoice or null if none was
     *         generated yet.
     */
    public Path getInvoiceFile() {
        return invoiceFile;
    }

    /**
     * Determine the basedir of an order, e.g.
     * license_keys/used/2013/01/01/O-PF-00012341
     *
     * @param folderDir
     *            the folder dir of the maintenance folder.
     * @param orderNumber
     * @param date
     *            the date to use. If null today is used as date
     * @return the order basedir.
     */
    public static Path getOrderBaseDir(Path folderDir, String orderNumber,
        Date date)
    {
        // A null date falls back to the current date, so the directory is built from the day of
        // the call.
        if (date == null) {
            // fall back to today
            date = new Date();
        }
        String subdir = new SimpleDateFormat(SUBDIR_PATTERN).format(date);
        // The result is folderDir/license_keys/used/<year>/<month>/<day>/<order number>.
        return folderDir.resolve("license_keys/used/" + subdir + '/'
            + orderNumber);
    }

    /**
     * Uses the order number and date of the invoice parsed by processOrder, so it can only be
     * called after processOrder has run.
     */
    public Path getOrderBaseDir() {
        return getOrderBaseDir(daoProvider.getMaintenanceFolder().get()
            .getLocalBase(), invoice.getOrderNumber(), invoice.getDate());
    }

    /**
     * Synchronized because one call stores the invoice in a field that the helpers read.
     * Validation failures, the already-processed check and the missing-address checks throw
     * unchecked exceptions to the caller; only I/O, PDF and mail errors are logged and turned into
     * a null result.
     */
    public synchronized Path processOrder() {
        try {

            // Parse order
            invoice = orderParser.parseOrder();

            // Runs before anything is written, so an order that does not match the master data
            // leaves no directory behind.
            if (validate) {
                validateInvoice();
            }

            // Prepare order path
            Path orderBaseDir = getOrderBaseDir();

            // The order counts as already processed when its directory holds a file ending in one
            // of the three suffixes the filter lists. Other files, such as the copy of the parsed
            // order, do not count, so a run that stopped before writing keys or an invoice can be
            // repeated.
            boolean alreadyProcessed = false;
            if (Files.exists(orderBaseDir) && Files.isDirectory(orderBaseDir)) {
                try (DirectoryStream<Path> stream = Files.newDirectoryStream(
                    orderBaseDir,
                    new DirectoryStream.Filter<Path>() {

                        @Override
                        public boolean accept(Path path) {
                            String filename = path.getFileName().toString()
                                .toLowerCase();
                            return filename.endsWith("pdf")
                                || filename.endsWith("key")
                                || filename.endsWith("avangate");
                        }
                    }))
                {
                    if (stream.iterator().hasNext()) {
                        alreadyProcessed = true;
                    }
                }
            }
            // AlreadyProcessedException is unchecked and is not caught below, so the caller
            // receives it.
            if (alreadyProcessed) {
                throw new AlreadyProcessedException(
                    "Order has already been processed. "
                        + invoice.getOrderNumber() + ". dir: " + orderBaseDir);
            }

            // A failure here is only logged; the writes that follow will then fail and end in the
            // IOException catch.
            try {
                Files.createDirectories(orderBaseDir);
            } catch (IOException ioe) {
                logWarning("Unable to create order base dir @ " + orderBaseDir
                    + ". " + ioe);
            }

            // Copy parsed file
            orderParser.writeOrder(orderBaseDir);

            // Prepare administrative/distribution of accounts
            if (invoice.getReceiver() == null
                || StringUtils.isBlank(invoice.getReceiver().getEmail()))
            {
                throw new IllegalStateException(
                    "No address / email found for invoice");
            }

            if (StringUtils.isBlank(invoice.getOrderNumber())) {
                throw new IllegalArgumentException(
                    "Order number of invoice is blank");
            }

            // Purchase account
            String purchaserPassword = PasswordGenerator.generate();
            String purchaserEmail = invoice.getReceiver().getEmail()
                .toLowerCase().trim();
            // An account is treated as new when none exists or the existing one is not yet a pro
            // user; this decides the mail wording and whether the CRM opportunity counts as
            // existing business.
            boolean accountNew = daoProvider.getAccountDAO().findByEmail(
                purchaserEmail) == null
                || !daoProvider.getAccountDAO().findByEmail(purchaserEmail)
                    .isProUser();
            // The purchaser account is created with a generated password or, if it already exists,
            // only gets its name, phone and order note updated.
            de.prinonor.powerfolder.security.Account purchaserAccount = createOrUpgradeAccount(
                purchaserEmail, invoice, purchaserPassword);
            // Stays true unless an item is delivered to a different account.
            boolean createOpp = true;
            // The password is dropped once createOrUpgradeAccount has used it, so
            // createDeliveryMail gets null for the password.
            purchaserPassword = null;

            // Generate license keys and assign to accounts
            boolean containsOS = false;
            // Counts license items only, starting at 1; it numbers the key files and the license
            // order numbers within this order.
            int licenseIndex = 1;
            for (Item item : invoice.getItems()) {
                de.prinonor.powerfolder.security.Account targetAccount;
                // A blank target, or one equal to the purchaser's username ignoring case, means
                // the item goes to the purchaser.
                if (StringUtils.isBlank(item.getTargetUsername())
                    || item.getTargetUsername().trim()
                        .equalsIgnoreCase(purchaserAccount.getUsername()))
                {
                    // Same target account
                    targetAccount = purchaserAccount;
                } else {
                    // Prepare / Upgrade targt user
                    String email = item.getTargetUsername().toLowerCase()
                        .trim();
                    targetAccount = daoProvider.getAccountDAO().findByEmail(
                        email);
                    // Only a newly created target account gets a generated password; it is stored
                    // on the item so the confirmation mail can list it.
                    if (targetAccount == null) {
                        // Generate password
                        item.setPassword(PasswordGenerator.generate());
                    }
                    boolean existingCustomer = false;
                    if (targetAccount != null) {
                        existingCustomer = targetAccount.isProUser();
                    }
                    // For an existing target the item password is null, and createOrUpgradeAccount
                    // then leaves the password alone because it only sets a password on new
                    // accounts.
                    targetAccount = createOrUpgradeAccount(
                        item.getTargetUsername(), invoice, item.getPassword());
                    // Each separate target is recorded in the CRM as well, with existingCustomer
                    // telling whether it already was a pro user.
                    updateCRM(invoice, item.getTargetUsername(), targetAccount,
                        true, existingCustomer);
                    createOpp = false;
                }

                // Accounts receiving items bought by someone else are set not to get mail; the
                // purchaser's own setting is left as it is.
                if (purchaserAccount != targetAccount) {
                    targetAccount.setSendEmail(false);
                }

                // License items need a key file first; the file is read back so the rest of this
                // branch uses the key exactly as it was written.
                if (item.isLicense()) {
                    Path licenseKeyFile = createLicenseKey(orderBaseDir,
                        invoice, item, licenseIndex, targetAccount.getUsername());
                    LicenseKey licKey = LicenseKeyFactory.getDefault()
                        .readFile(licenseKeyFile);
                    Folder maintFolder = daoProvider.getMaintenanceFolder()
                        .get();
                    FileInfo licFInfo = FileInfoFactory.lookupInstance(
                        maintFolder, licenseKeyFile);
                    LicenseKeyStore keyStore = new LicenseKeyStore(
                        getController());
                    // A new PRO key removes the target's trial keys and expiring PRO keys; a
                    // server key removes expiring keys of both server types.
                    if (licKey.getType() == LicenseKey.Type.PRO) {
                        keyStore.removeTrialLicenseKeys(targetAccount);
                        keyStore.removeExpiringLicenseKeys(targetAccount, 15,
                            LicenseKey.Type.PRO);
                    } else if (licKey.getType().isServerKey()) {
                        keyStore.removeExpiringLicenseKeys(targetAccount,
                            999999999, LicenseKey.Type.SERVERCL);
                        keyStore.removeExpiringLicenseKeys(targetAccount,
                            999999999, LicenseKey.Type.ENTSERVER);
                    }
                    // The key is referenced by its path relative to the maintenance folder, as
                    // resolved by FileInfoFactory.
                    targetAccount.addLicenseKeyFile(licFInfo.getRelativeName());
                    // User-limited keys also set auto-renew to the key end date, adjust the folder
                    // limit and make the cloud subscription end when the key ends.
                    if (licKey.isUserLimited()) {
                        targetAccount.setAutoRenew(999, licKey.getValidTo(),
                            !licKey.isTrial());
                        // A configured folder limit is applied only to non-pro accounts whose
                        // folders are still unlimited; pro accounts get unlimited folders instead.
                        // The same rule appears in deliverCloudOrganization and deliverCMP.
                        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                            .hasNonBlankValue(getController())
                            && !targetAccount.isProUser()
                            && targetAccount.isMaxFoldersUnlimited())
                        {
                            targetAccount
                                .setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                                    .getValueInt(getController()));
                        } else if (targetAccount.isProUser()) {
                            targetAccount.setMaxFoldersUnlimited();
                        }
                        targetAccount.getOSSubscription().setValidTill(
                            licKey.getValidTo());
                    }
                    logInfo("License added to " + targetAccount.getUsername()
                        + ": " + licKey);
                    // Also add license to purchase account
                    if (purchaserAccount != targetAccount) {
                        // The purchaser also keeps a reference to each key bought for someone
                        // else.
                        purchaserAccount.addLicenseKeyFile(licFInfo
                            .getRelativeName());
                        logInfo("License added to "
                            + purchaserAccount.getUsername() + ": " + licKey);
                    }
                    // Tells the maintenance folder about the new key file so it is picked up
                    // without waiting for a full scan.
                    maintFolder.scanChangedFile(licFInfo);

                    licenseIndex++;

                    // Also deliver cloud space if included
                    if (item.getOnlineStorageGB() > 0) {
                        // A license item may include cloud space, which is delivered to the same
                        // target account.
                        deliverCloudAccount(targetAccount, item);
                    }
                } else if (item.isCloudSpaceSingleUser()) {
                    // Cloud space
                    Reject.ifTrue(containsOS,
                        "Multi OS purchases not supported yet");
                    // Only one single-user cloud item per order is accepted; a second one makes
                    // Reject throw and ends the order partway through the loop.
                    containsOS = true;
                    deliverCloudAccount(targetAccount, item);
                } else if (item.isCloudSpaceOrganization()) {
                    // Cloud space for organization account
                    deliverCloudOrganization(targetAccount, item);
                } else if (item.isCMP()) {
                    deliverCMP(targetAccount, item);
                }

                // Each target is enabled and stored inside the loop, so items already handled stay
                // stored if a later item fails.
                targetAccount.enable(getController());

                daoProvider.getAccountDAO().store(targetAccount);
                // A separate target is recorded as referred by the purchaser.
                if (targetAccount != purchaserAccount) {
                    ServiceRegistry.getService(getController(),
                        ReferralService.class).referredBy(targetAccount,
                        purchaserAccount);
                }
            }
            // The purchaser is stored again after the loop because license references and other
            // changes may have been added while handling items for other targets.
            purchaserAccount.enable(getController());
            daoProvider.getAccountDAO().store(purchaserAccount);

            // No invoice for free orders
            if (generateInvoice
                && invoice.getTotalAmount().compareTo(BigDecimal.ZERO) == 0)
            {
                logInfo(
                    "Not generating invoice. Order amount is 0");
                // A zero total turns invoice generation off here, which also means no invoice
                // record is saved and no PDF is attached to the mail.
                generateInvoice = false;
            }

            if (generateInvoice) {
                // Removes tax from the total, for example a total of 119 with tax 19 becomes 100
                // with no tax amount.
                if (forceNoVAT && invoice.getTaxAmount() != null) {
                    // Subtract tax from total
                    invoice.setTotalAmount(invoice.getTotalAmount().subtract(
                        invoice.getTaxAmount()));
                    invoice.setTaxAmount(null);
                }

                // Derive invoice number from order number
                String iNo = invoice.getOrderNumber();
                // The invoice number is the part after the last "-ID" in the order number, for
                // example "X-ID42" gives "42"; without "-ID" the whole order number is used.
                int i = iNo.lastIndexOf("-ID");
                if (i >= 0) {
                    iNo = iNo.substring(i + 3, iNo.length());
                }

                // The number must be set before the invoice is saved and before the file name and
                // PDF are built from it.
                invoice.setNumber(iNo);
                daoProvider.getInvoiceDAO().save(invoice);

                // The file name gets the invoice number and the receiver's country code, for
                // example Invoice-42-DE.pdf.
                invoiceFile = orderBaseDir.resolve(INVOICE_FILE.replace("%NO%",
                    iNo).replace("%COUNTRYCODE%",
                    invoice.getReceiver().getCountryCode()));
                // The PDF is built fully in memory and then written in one call; invoiceFile is
                // set first, so it points to the expected path even if writing fails.
                byte[] pdfData = new InvoicePDFGenerator(invoice)
                    .generatePDF();
                OutputStream fOut = Files.newOutputStream(invoiceFile);
                fOut.write(pdfData);
                fOut.close();
            } else {
                logFine("Disabled generating invoice for order: " + invoice);
            }

            SyncProfile syncProfile = daoProvider.getMaintenanceFolder().get()
                .getSyncProfile();
            // A maintenance folder that neither syncs instantly nor periodically is only logged as
            // an error; processing still continues.
            if (!syncProfile.isInstantSync() && !syncProfile.isPeriodicSync())
            {
                logSevere("Order folder not on AUTO-DETECT changes!");
            }
            // Trigger folder repo
            daoProvider.getMaintenanceFolder().get()
                .recommendScanOnNextMaintenance();
            // Asks for a scan and triggers maintenance so the new key files and invoice in the
            // order directory are picked up.
            getController().getFolderRepository().triggerMaintenance();

            // Finally send email and store on harddisk
            MimeMessage mail = createDeliveryMail(purchaserAccount, accountNew,
                purchaserPassword, new ArrayList<>());
            // A null mail means the template could not be rendered; then no mail is stored or
            // sent, but the CRM is still updated.
            if (mail != null) {
                // The mail is stored before the BCC recipient is added, so the saved copy does not
                // list that recipient.
                Path f = orderBaseDir.resolve(EMAIL_FILE);
                OutputStream fOut = Files.newOutputStream(f);
                mail.writeTo(fOut);
                fOut.close();

                mail.addRecipient(Message.RecipientType.BCC, new InternetAddress(
                    "orders@shop.example"));
                sendEmail(mail);
            }

            // Update CRM
            updateCRM(invoice, purchaserEmail, purchaserAccount, createOpp,
                !accountNew);

            // Only this path returns the order directory; callers get null when an I/O, PDF or
            // mail error was logged.
            return orderBaseDir;
        } catch (IOException | DocumentException | MessagingException e) {
            logSevere(e);
        }
        return null;
    }

    /**
     * Generates the license key file for the item.
     *
     * @return the generated license key file.
     * @throws IOException
     */
    private Path createLicenseKey(Path orderBaseDir, Invoice invoice,
        Item item, int index, String licenseeEmail) throws IOException
    {
        // Generate license key
        Reject.ifTrue(item.getNComputers() <= 0,
            "Illegal number of computers (" + item.getNComputers()
                + ") on item " + item);
        // The computer count must be positive and the item must be a license, otherwise Reject
        // throws before any file is written.
        Reject.ifFalse(item.isLicense(), "Item is not a license: " + item);

        String filename = LICENSE_KEY_FILE.replace("%ORDERNO%",
            invoice.getOrderNumber());
        filename = filename.replace("%NO%", String.valueOf(index));
        filename = filename.replace("%EMAIL%", licenseeEmail);
        Path keyFile = orderBaseDir.resolve(PathUtils
            .removeInvalidFilenameChars(filename));

        LicenseKey licenseKey = new LicenseKey();
        licenseKey.setEmail(licenseeEmail);
        // Each key gets its own order number made of the order number and the index, for example
        // "X-1-2".
        licenseKey.setOrderNumber(invoice.getOrderNumber() + "-" + index);
        licenseKey.setType(item.getLicenseType());
        // Computer and user counts are multiplied by the quantity bought, so 5 computers bought
        // twice give a key for 10.
        licenseKey.setncomputers(item.getNComputers() * item.getNPurchases());
        licenseKey.setnSubDevices(item.getnSubDevices());
        licenseKey.setnUsers(item.getnUsers() * item.getNPurchases());
        if (item.getStorageGB() > 0) {
            licenseKey.setGbSpace(item.getStorageGB());
        }
        if (item.getDaysValid() > 0) {
            // Validity period, starting one day in the past
            licenseKey.setValidFrom(new Date(System.currentTimeMillis()
                - (24L * 60 * 60 * 1000)));
            // Validity starts one day in the past and ends daysValid days from now; items without
            // a positive daysValid get no validity dates.
            licenseKey.setValidTo(new Date(System.currentTimeMillis()
                + (24L * 60 * 60 * 1000 * item.getDaysValid())));
        }
        licenseKey.setTrial(item.isTrial());
        LicenseKeyFactory.getDefault().createFile(licenseKey, keyFile);

        // The file's existence is checked afterwards because createFile gives no other sign of
        // success here.
        Reject.ifFalse(Files.exists(keyFile),
            "Was not able to generate license key file " + keyFile
                + ". Generator: " + licenseKey);
        return keyFile;
    }

    /**
     * Sends through the controller's EmailUtil instance.
     */
    private void sendEmail(MimeMessage mimeMessage) {
        EmailUtil eu = EmailUtil.getInstance(getController());
        eu.sendMessage(mimeMessage);
    }

    /**
     * Looks up the account by the lower-cased, trimmed email and creates it if missing. In both
     * cases it fills in the name and phone, adds a note about the order and resets auto-renew.
     */
    private de.prinonor.powerfolder.security.Account createOrUpgradeAccount(String emailStr,
        Invoice invoice, String passwordCandidate)
    {
        String email = emailStr.toLowerCase().trim();
        de.prinonor.powerfolder.security.Account account = daoProvider.getAccountDAO()
            .findByEmail(email);
        // New accounts get a cluster node, a register and activation date, the given password
        // salted, a first login and the trial cloud storage taken from configuration.
        if (account == null) {
            // Create
            account = AccountFactory
                .createAccountWithLanguage(getController());
            ClusterService clusterService = ServiceRegistry.getService(
                getController(), ClusterService.class);
            // The node for the new account comes from the cluster service.
            account.setServer(clusterService.getNodeForNewAccounts(null));
            // A country code of "DE" or "Germany", ignoring case, sets the account language to
            // German; otherwise the language from AccountFactory is kept.
            boolean german = "DE".equalsIgnoreCase(invoice.getReceiver()
                .getCountryCode())
                || "Germany".equalsIgnoreCase(invoice.getReceiver()
                    .getCountryCode());
            if (german) {
                account.setLanguage("de");
            }
            account.setRegisterDate(new Date());
            account.setUsername(email);
            account.setPasswordSalted(passwordCandidate);
            account.setActivationDate(new Date());
            account.touchLogin();

            // Trial storage is configured in MB and stored in bytes, for example 500 MB gives
            // 524,288,000 bytes; zero or negative days mean no expiry date.
            Integer osMBTrial = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
                .getValueInt(getController());
            Integer osDaysValid = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
                .getValueInt(getController());
            Date osValidTill;
            if (osDaysValid > 0) {
                osValidTill = new Date(System.currentTimeMillis()
                    + (24L * 60 * 60 * 1000 * osDaysValid));
            } else {
                osValidTill = null;
            }
            account.getOSSubscription().setStorageSize(1024L * 1024 * osMBTrial);
            account.getOSSubscription().setValidTill(osValidTill);
            logInfo("Created new Account: " + account.getUsername());
        } else {
            // Upgrade
            logInfo("Upgrading account: " + account.getUsername());
        }

        // Update user data
        if (StringUtils.isBlank(account.getFirstname())
            && StringUtils.isBlank(account.getSurname()))
        {
            String name = invoice.getReceiver().getName1();
            if (StringUtils.isNotBlank(name)) {
                // The name is only filled in when both first name and surname are blank; "A B C"
                // gives first name "A" and surname "B C", and a single word becomes the first
                // name.
                if (name.contains(" ")) {
                    // First word is the first name, the rest the surname
                    account.setFirstname(name.substring(0, name.indexOf(" ")));
                    account.setSurname(name.substring(name.indexOf(" ")).trim());
                } else {
                    account.setFirstname(name);
                }
            }
        }
        if (StringUtils.isNotBlank(invoice.getReceiver().getPhone())) {
            account.setTelephone(invoice.getReceiver().getPhone());
        }

        // The shop order number shown in the note is the text after the last "ID" with dashes
        // removed and "#" added in front, for example "X-ID-4-2" gives "#42"; if "ID" is missing
        // or at the start, the full order number is used.
        String shopON = invoice.getOrderNumber();
        int i = shopON.lastIndexOf("ID");
        if (i > 0) {
            shopON = shopON.substring(i + 2);
            shopON = "#" + shopON.replace("-", "");
        }
        // The shop label depends on whether the order number contains "O-AVG-", and the note then
        // reads like "<label> order #42 (10.00 EUR)".
        String infoText = invoice.getOrderNumber().contains("O-AVG-") ? "2Checkout"
            : "Interspire";
        infoText += " order " + shopON;
        if (invoice.getTotalAmount() != null) {
            infoText += " (" + invoice.getTotalAmount() + ' '
                + invoice.getCurrencyCode() + ')';
        }
        // The note is added only if the account's notes do not already contain it, so processing
        // the same order twice does not add it twice.
        if (account.getNotes() == null
            || !account.getNotes().contains(infoText))
        {
            account.addNotesWithDate(infoText);
        }
        // Every account passing through here has auto-renew reset; the item handling in
        // processOrder may set it again afterwards.
        account.setAutoRenew(0, null, true);
        return account;
    }

    /**
     * Builds a CRM lead from the invoice address and items and, for paid orders, a closed
     * opportunity linked to it. The createOpp argument is not read here. Every exception is caught
     * and logged, so CRM problems never stop an order.
     */
    private void updateCRM(Invoice invoice, String email,
        de.prinonor.powerfolder.security.Account account, boolean createOpp, boolean existingCustomer)
    {
        try {
            SugarCRM crm = SugarCRM.newInstance(getController());
            if (crm.isSupported()) {
                Address a = invoice.getReceiver();
                String itemsText = "";
                String oppAmount = "";
                String status = null;
                // Builds a description such as "2x Pro Cloud" from the item short texts, prefixing
                // quantities above one and then removing the product name literal.
                for (Item item : invoice.getItems()) {
                    if (StringUtils.isNotBlank(item.getShortText())) {
                        itemsText += " ";
                        if (item.getNPurchases() > 1) {
                            itemsText += item.getNPurchases() + "x ";
                        }
                        itemsText += item.getShortText().trim();
                    }
                }
                itemsText = itemsText.replace("PowerFolder", "").trim();
                // A non-zero total makes the lead "Converted" with an amount like "100.00 EUR";
                // otherwise the amount text is taken from the item comments.
                if (invoice.getTotalAmount() != null
                    && invoice.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                {
                    // Real amount
                    oppAmount = invoice.getTotalAmount().toPlainString() + ' '
                        + invoice.getCurrencyCode();
                    status = "Converted";
                } else {
                    // Amount guessed from the item comments
                    for (Item item : invoice.getItems()) {
                        if (StringUtils.isNotBlank(item.getComment())) {
                            oppAmount += " ";
                            oppAmount += item.getComment().trim();
                        }
                    }
                    boolean hasName = StringUtils.isNotBlank(a.getFirstName())
                        || StringUtils.isNotBlank(a.getLastName());
                    // A free order is only marked "Assigned" when name, email, company and phone
                    // are all present.
                    boolean suspect = hasName
                        && StringUtils.isNotBlank(email)
                        && StringUtils.isNotBlank(a.getCompanyName())
                        && StringUtils.isNotBlank(a.getPhone());
                    if (suspect) {
                        status = "Assigned";
                    }
                }

                // A lead with no status yet and a free-mail address is marked "Dead".
                if (status == null && EmailUtil.isFreemailer(email)) {
                    status = "Dead";
                }

                String sourceDesc = null;
                String avgOrderNumber = null;
                // For order numbers with the "O-AVG-ID-" prefix, the remaining reference is kept
                // for the opportunity and put into the lead's source description.
                if (invoice.getOrderNumber() != null
                    && invoice.getOrderNumber().contains("O-AVG-ID-"))
                {
                    avgOrderNumber = invoice.getOrderNumber().replace(
                        "O-AVG-ID-", "");
                    sourceDesc = "https://secure.avangate.com/cpanel/order_info.php?refno="
                        + avgOrderNumber;
                }

                Lead lead = new Lead();
                // The lead id comes from the account's custom3 field and is written back after
                // storeLead, so later orders for this account reuse the same lead.
                lead.setId(account.getCustom3());
                if (account.getLastLoginDate() == null) {
                    lead.setLeadSource("Web Site");
                }

                if (StringUtils.isNotBlank(account.getCustom2())) {
                    lead.setCampaignID(account.getCustom2());
                }
                lead.setLeadSourceDescription(sourceDesc);

                lead.setEmail1(email);
                lead.guessFromEmail1(true);
                lead.setFirstName(a.getFirstName());
                lead.setLastName(a.getLastName());
                lead.setAccountName(a.getCompanyName());
                lead.setPhoneWork(a.getPhone());
                lead.setPrimaryAddressStreet(a.getStreetAll());
                lead.setPrimaryAddressPostalcode(a.getZip());
                lead.setPrimaryAddressCity(a.getCity());
                lead.setPrimaryAddressState(a.getState());
                lead.setPrimaryAddressCountry(a.getCountry());
                lead.setDescription(itemsText);
                lead.setOpportunityAmount(oppAmount.trim());
                lead.setStatus(status);
                lead.setLastLogin(account.getLastLoginDate());
                crm.storeLead(lead);
                account.setCustom3(lead.getId());

                // Only converted leads, which means only orders with a non-zero total, get an
                // opportunity.
                if ("Converted".equals(status)) {
                    Opportunity opp = new Opportunity();
                    opp.setName(itemsText);
                    opp.setLeadSource(lead.getLeadSource());
                    opp.setAvangateOrderReference(avgOrderNumber);
                    opp.setCampaignID(lead.getCampaignID());
                    if (existingCustomer) {
                        opp.setOpportunityType("Existing Business");
                    } else {
                        opp.setOpportunityType("New Business");
                    }

                    opp.setDateClosed(invoice.getDate());
                    opp.setDescription(sourceDesc);
                    opp.setSalesStage("Closed Won");
                    // Totals in EUR or without a currency are used as they are; other currencies
                    // are converted to EUR and scaled by CURRENCY_CONVERSION_REMAINS.
                    if ("EUR".equals(invoice.getCurrencyCode())
                        || StringUtils.isBlank(invoice.getCurrencyCode()))
                    {
                        opp.setAmount(invoice.getTotalAmount().toPlainString());
                    } else {
                        try {
                            // Convert currency
                            BigDecimal eurAmount = CurrencyAmount.convert(
                                invoice.getTotalAmount(),
                                invoice.getCurrencyCode(), "EUR");
                            // If conversion fails, the opportunity is still stored, just without
                            // an amount.
                            eurAmount = eurAmount
                                .multiply(CURRENCY_CONVERSION_REMAINS);
                            opp.setAmount(eurAmount.toPlainString());
                        } catch (Exception e) {
                            logWarning("Unable to convert total amount from currency "
                                + invoice.getCurrencyCode() + " to EUR. " + e);
                        }
                    }
                    // Without a company name, the opportunity is named after the buyer's first and
                    // last name.
                    if (StringUtils.isNotBlank(a.getCompanyName())) {
                        opp.setAccountName(a.getCompanyName());
                    } else {
                        opp.setAccountName(a.getFirstName() + ' '
                            + a.getLastName());
                    }
                    crm.storeOpportunity(opp);
                    crm.assign(lead, opp);
                }
            }
        } catch (Exception e) {
            logWarning("Unable to register lead in SugarCRM (" + e + ") "
                + invoice.getReceiver());
        }
    }

    /**
     * Gives the account cloud storage of the item size times quantity, but only when this improves
     * its current subscription, and then reports the delivery to the listeners.
     */
    private void deliverCloudAccount(de.prinonor.powerfolder.security.Account account, Item item) {
        // Items without a positive validity get 372 days, the value createDeliveryMail labels as
        // one year.
        int daysValid = item.getDaysValid() > 0 ? item.getDaysValid() : 372;
        // For example 10 GB bought 3 times gives 30 GB, compared below as 32,212,254,720 bytes.
        int sizeGB = item.getOnlineStorageGB() * item.getNPurchases();
        boolean sameSize = account.getOSSubscription().getStorageSize() == (1024L * 1024 * 1024) * sizeGB;
        boolean biggerSize = account.getOSSubscription().getStorageSize() < (1024L * 1024 * 1024) * sizeGB;
        boolean longerValid = daysValid > account.getOSSubscription()
                .getDaysLeft();

        // The subscription is replaced when it has expired, when the new size is larger, or when
        // the size is equal and the new term is longer; a smaller purchase only logs a warning.
        if (account.getOSSubscription().isExpired() || biggerSize
            || (sameSize && longerValid))
        {
            // Cloud might be a duplicate purchase.
            OrganizationDAO orgDAO = daoProvider.getOrganizationDAO();
            Organization org = null;
            if (account.getOrganizationOID() != null) {
                org = orgDAO.findByID(account.getOrganizationOID());
            }
            // Taking the personal subscription removes the account from its organization; the
            // organization is looked up first only so its name can be logged.
            account.setOrganizationOID(null);
            account.getOSSubscription().setStorageSizeGB(sizeGB);
            account.getOSSubscription().setValidTill(
                new Date(System.currentTimeMillis()
                    + (24L * 60 * 60 * 1000 * daysValid)));
            logInfo("Upgraded cloud space of " + account.getUsername()
                + " to " + sizeGB + " GB, valid till "
                + account.getOSSubscription().getValidTill() + " ("
                + account.getOSSubscription().getDaysLeft() + " days left)."
                + (org == null ? "" : " Removed account from Organization "
                    + org.getName()));
            // Auto-renew is tied to the new end date of the subscription.
            account.setAutoRenew(999, account.getOSSubscription()
                .getValidTill(), true);

            // Notify
            OrderProcessorEvent event = new OrderProcessorEvent(this, item,
                account);
            // Listeners are only told when the subscription was actually replaced.
            listeners.deliveredCloudAccount(event);
        } else {
            logWarning("Not upgrading cloud space of " + account.getUsername()
                + " to " + sizeGB + " GB. Already got better: "
                + account.getOSSubscription());
        }
    }

    /**
     * Creates or updates the organization of the account, sizes it from the item and makes the
     * account its admin. The account's storage and end date are then matched to the
     * organization's.
     */
    private void deliverCloudOrganization(de.prinonor.powerfolder.security.Account account, Item item) {
        OrganizationDAO orgDAO = daoProvider.getOrganizationDAO();
        Organization org;
        // A new organization is named after the receiver's second name line when present, else the
        // first.
        if (account.getOrganizationOID() == null) {
            org = new Organization();
            if (StringUtils.isNotBlank(invoice.getReceiver().getName2())) {
                org.setName(invoice.getReceiver().getName2());
            } else {
                org.setName(invoice.getReceiver().getName1());
            }
            logInfo("Creating new organization " + org.getName() + " for "
                + account.getUsername());

        } else {
            // Update organization
            org = orgDAO.findByID(account.getOrganizationOID());
            logInfo("Upgrading organization " + org.getName() + " of "
                + account.getUsername());

        }
        // User count and storage are multiplied by the quantity and replace the organization's
        // previous values instead of adding to them.
        org.setMaxUsers(item.getnUsers() * item.getNPurchases());
        int spaceGB = item.getOnlineStorageGB() * item.getNPurchases();
        org.getOSSubscription().setStorageSizeGB(spaceGB);

        // The end date uses the item's daysValid directly; unlike deliverCloudAccount there is no
        // 372-day default here.
        org.getOSSubscription().setValidTill(
            new Date(System.currentTimeMillis()
                + (24L * 60 * 60 * 1000 * item.getDaysValid())));
        orgDAO.store(org);

        // Let purchase account be admin
        account.setOrganizationOID(org.getOID());
        // The account is linked to the organization and gets admin permission for it, using the
        // OID the organization has after being stored.
        account.grant(new OrganizationAdminPermission(org.getOID()));
        account.setAutoRenew(999, null, !item.isTrial());
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
            .hasNonBlankValue(getController())
            && !account.isProUser() && account.isMaxFoldersUnlimited())
        {
            account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .getValueInt(getController()));
        } else if (account.isProUser()) {
            account.setMaxFoldersUnlimited();
        }
        // Personal storage larger than the organization's is reduced to the organization's size;
        // smaller storage is kept.
        if (account.getOSSubscription().getStorageSizeGB() > org
            .getOSSubscription().getStorageSizeGB())
        {
            account.getOSSubscription().setStorageSizeGB(
                org.getOSSubscription().getStorageSizeGB());
        }
        // The account's subscription always ends when the organization's does.
        account.getOSSubscription().setValidTill(
            org.getOSSubscription().getValidTill());
        account.addNotesWithDate("Set organization admin of " + org.getName());

        daoProvider.getAccountDAO().store(account);

        // Notify
        OrderProcessorEvent event = new OrderProcessorEvent(this, item,
            account, org);
        // Listeners receive both the account and the organization.
        listeners.deliveredCloudOrganization(event);

        logInfo("Set cloud space of organization " + org.getName() + " to "
            + spaceGB + " GB, valid till "
            + org.getOSSubscription().getValidTill() + " ("
            + org.getOSSubscription().getDaysLeft()
            + " days left). Organization admin: " + account.getUsername());
    }

    /**
     * Stores the CMP expiry, daysValid days from now, on the account, applies the folder limit
     * rule, stores the account and tells the listeners.
     */
    private void deliverCMP(de.prinonor.powerfolder.security.Account account, Item item) {
        long expires = System.currentTimeMillis()
            + (24L * 60 * 60 * 1000 * item.getDaysValid());
        account.put(ACCOUNT_CMP_EXPIRES, Format.formatDateCanonical(new Date(
            expires)));
        // Auto-renew is passed the account's pro status as its last argument.
        account.setAutoRenew(999, null, account.isProUser());
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
            .hasNonBlankValue(getController())
            && !account.isProUser() && account.isMaxFoldersUnlimited())
        {
            account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .getValueInt(getController()));
        } else if (account.isProUser()) {
            account.setMaxFoldersUnlimited();
        }
        daoProvider.getAccountDAO().store(account);

        // Notify
        OrderProcessorEvent event = new OrderProcessorEvent(this, item, account);
        listeners.deliveredCMP(event);

        logInfo("Enabled Cloud Malware Protect for "
            + account.getUsername() + " expires " + new Date(expires) + " ("
            + item.getDaysValid() + " days left)");

    }

    /**
     * Checks every item against the master record with the same article number and then the
     * invoice total against the sum of the items; the first mismatch throws
     * IllegalArgumentException.
     */
    private void validateInvoice() {
        for (Item item : invoice.getItems()) {
            Item dbItem = daoProvider.getItemDAO().findByArticleNo(
                item.getArticleNo());
            if (dbItem == null) {
                throw new IllegalArgumentException(
                    "Illegal purchase. Article '" + item.getArticleNo()
                        + "' not found in article.csv");
            }

            // Master prices must be in EUR so that the converted item price can be compared with
            // them.
            if (!dbItem.getCurrencyCode().equals("EUR")) {
                throw new IllegalArgumentException(
                    "Illegal purchase. Article '" + item.getArticleNo()
                        + "' has not EUR as currency: " + item);
            }
            // Item prices in another currency are converted to EUR before the comparison;
            // compareTo ignores scale, so 10.0 and 10.00 match.
            BigDecimal itemPriceEuro;
            if (item.getCurrencyCode().equalsIgnoreCase("EUR")) {
                itemPriceEuro = item.getPrice();
            } else {
                itemPriceEuro = CurrencyAmount.convert(item.getPrice(),
                    item.getCurrencyCode(), "EUR");
            }
            if (dbItem.getPrice().compareTo(itemPriceEuro) != 0) {
                throw new IllegalArgumentException(
                    "Illegal purchase. Article '" + item.getArticleNo()
                        + "' price mismatch. is " + item + ", should be "
                        + dbItem);
            }

            // The computer count must match the master record exactly, because createLicenseKey
            // uses it for the key.
            if (dbItem.getNComputers() != item.getNComputers()) {
                throw new IllegalArgumentException(
                    "Illegal purchase. Article '" + item.getArticleNo()
                        + "' # licenses mismatch. is " + item
                        + ", should be " + dbItem);
            }
        }
        // An invoice without a total skips the total check.
        if (invoice.getTotalAmount() != null) {
            boolean itemPricesMatchTotal = invoice.getTotalAmount().compareTo(
                invoice.calculateTotalAmount()) == 0;
            if (!itemPricesMatchTotal) {
                throw new IllegalArgumentException(
                    "Illegal purchase. Calculated total items price mismatches total amount of invoice. Calculated: "
                        + invoice.calculateTotalAmount()
                        + ", expected: "
                        + invoice.getTotalAmount());
            }
        }
    }

    /**
     * Renders the purchase confirmation template into a MIME message to the receiver, listing each
     * item and attaching the invoice and any license key files. It returns null when the template
     * renders nothing.
     */
    private MimeMessage createDeliveryMail(de.prinonor.powerfolder.security.Account purchaserAccount,
        boolean accountNew, String password, Collection<Path> licenseKeyZipFiles)
    {
        Reject.ifNull(invoice, "Invoice is null");
        String toEmail = invoice.getReceiver().getEmail();
        Reject.ifFalse(Util.isValidEmail(toEmail),
            "Invalid email for order confirmation email: '" + toEmail + "'");

        List<String> items = new ArrayList<>();
        List<DataSource> attachments = new ArrayList<>();
        for (Item item : invoice.getItems()) {
            String s = item.getNPurchases() + "x " + item.getShortText();
            // Some day counts get fixed labels (372, 744, 1116 and 31 days); any other positive
            // value is shown as a day count.
            if (item.getDaysValid() == 372) {
                s += " valid for 1 year";
            } else if (item.getDaysValid() == 744) {
                s += " valid for 2 years";
            } else if (item.getDaysValid() == 1116) {
                s += " valid for 3 years";
            } else if (item.getDaysValid() == 31) {
                s += " valid for 1 month";
            } else if (item.getDaysValid() > 0) {
                s += " valid for " + item.getDaysValid() + " days";
            }
            // Items for another account name that account, and a password generated for a new
            // target is shown in the line.
            if (item.getTargetUsername() != null
                && !item.getTargetUsername().equals(
                    purchaserAccount.getUsername()))
            {
                // Delivered to a different target account
                s += " for " + item.getTargetUsername();
            }
            if (item.getPassword() != null) {
                s += " (password: " + item.getPassword() + ")";
            }

            items.add(s);
        }
        // The invoice is attached whenever invoiceFile is set, including a file set by an earlier
        // order on this instance.
        if (invoiceFile != null) {
            attachments.add(EmailUtil.createFileDataSource(invoiceFile));
            items.add("Your invoice");
        }
        // processOrder passes an empty list, so no key files are attached from there.
        for (Path licZipFile : licenseKeyZipFiles) {
            attachments.add(EmailUtil.createFileDataSource(licZipFile));
            items.add("Your license key file");
        }

        VelocityContext context = new VelocityContext();
        new SkinManager(getController()).addDefaultURLs(context,
            purchaserAccount);
        // Account and receiver names go through escapeXSite before they reach the template.
        context.put("username",
            VelocityTools.escapeXSite(purchaserAccount.getUsername()));
        context.put("displayName",
            VelocityTools.escapeXSite(purchaserAccount.getDisplayName()));
        context.put("password", password);
        context.put("accountNew", accountNew);
        context.put("name",
            VelocityTools.escapeXSite(invoice.getReceiver().getName1()));
        context.put("items", items);
        context.put("language", purchaserAccount.getLanguage());
        // Translations are loaded from the maintenance folder's resources for the purchaser's
        // language, and the translator also supplies the subject line.
        ClassLoader cl = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, cl, purchaserAccount);
        context.put("t", t);

        // Purchase Completed Invoice
        EmailTemplate template = EmailTemplate.PURCHASE_COMPLETED_INVOICE_KEY;
        String bodyText = template.render(getController(), context,
            purchaserAccount);
        // A failed render is logged and returns null, which makes processOrder skip storing and
        // sending the mail.
        if (bodyText == null) {
            logSevere("Unable to render order delivery mail for Account: "
                + purchaserAccount.getUsername() + " new? " + accountNew);
            return null;
        }
        logFine("Rendered purchase email. Account: "
            + purchaserAccount.getUsername() + " new? " + accountNew);

        MimeMessage msg = EmailUtil.getInstance(getController())
            .createMimeMessage(
                toEmail,
                t.get("mail.subject.purchase_completed_invoice_key"), bodyText,
                attachments.toArray(new DataSource[0]));
        return msg;
    }

    /**
     * Unchecked, so it passes through processOrder's catch and reaches the caller when an order
     * directory already holds keys, invoices or the other listed files.
     */
    public static class AlreadyProcessedException extends IllegalStateException
    {
        private static final long serialVersionUID = 1L;

        public AlreadyProcessedException() {
            super();
        }

        public AlreadyProcessedException(String message, Throwable cause) {
            super(message, cause);
        }

        public AlreadyProcessedException(String s) {
            super(s);
        }

        public AlreadyProcessedException(Throwable cause) {
            super(cause);
        }

    }

    // Listener support *******************************************************

    public void addListener(OrderProcessorListener listener) {
        // Registered listeners are called through the listeners proxy by deliverCloudAccount,
        // deliverCloudOrganization and deliverCMP.
        ListenerSupportFactory.addListener(listeners, listener);
    }

    public void removeListener(OrderProcessorListener listener) {
        ListenerSupportFactory.removeListener(listeners, listener);
    }

}
