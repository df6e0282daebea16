package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.db.NotificationDAO;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Base for checks that examine accounts and act when a condition is near or
 * reached.
 * 
 */
public abstract class AbstractAccountCheck extends PFComponent {

    /**
     * Used only by formatDate for display, for example 05-Mar-2024 style text with the month name
     * from the default locale.
     */
    private static final String DD_MMM_YYYY = "dd-MMM-yyyy";
    /**
     * Used only inside notification type ids, so a changed date also changes the id and counts as
     * a new notification.
     */
    private static final String YYYY_MM_DD = "yyyy-MM-dd";

    public AbstractAccountCheck(Controller controller) {
        super(controller);
    }

    private NotificationDAO getNotificationDAO() {
        return DAOProvider.getInstance(getController()).getNotificationDAO();
    }

    /**
     * Examines the account and performs the action for a reached or near
     * condition. Admin accounts are skipped.
     * 
     * @param account
     */
    public final void checkUser(Account account) {
        if (isFiner()) {
            logFiner("Checking user: " + account);
        }
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            logFiner("Skipping account check on admin user: " + account);
            return;
        }
        ProfilingEntry profilingEntry = Profiling.start();
        if (conditionReached(account)) {
            if (isFiner()) {
                logFiner("Condition reached: " + account);
            }
            performConditionReached(account);
        } else if (conditionNear(account)) {
            if (isFiner()) {
                logFiner("Condition near: " + account);
            }
            performConditionNear(account);
        } else {
            if (isFiner()) {
                logFiner("User is ok: " + account);
            }
        }
        Profiling.end(profilingEntry);
    }

    /**
     * @param account
     * @return true if the account is close to the suspension date
     */
    protected abstract boolean conditionNear(Account account);

    /**
     * Called if the account is close to its suspension date. The
     * implementation needs to perform the defined operations.
     * 
     * @param account
     */
    protected abstract void performConditionNear(Account account);

    /**
     * @param account
     * @return true if the account reached its suspension date.
     */
    protected abstract boolean conditionReached(Account account);

    /**
     * Called if the account reached its suspension date. The implementation
     * needs to perform the defined operations.
     * 
     * @param account
     */
    protected abstract void performConditionReached(Account account);

    /**
     * Creates the base Velocity context ready with acount quota and skin URLs
     * common to all templates.
     * 
     * @param account
     * @return the context
     */
    protected VelocityContext createContext(Account account) {
        // Every account given here must have an online storage subscription, because its size,
        // description and days left are read without a null check.
        Reject.ifNull(account, "Account is null");

        VelocityContext context = new VelocityContext();
        new SkinManager(getController()).addDefaultURLs(context, account);
        // The username is the only account-supplied text here and is escaped before it reaches the
        // template. The other values are formatted sizes, a description and day counts.
        context.put("username", VelocityTools.escapeXSite(account
            .getUsername()));
        context.put("accountType", account.getOSSubscription()
            .getDescription());
        context.put("spaceAllowed", Format.formatBytesShort(account
            .getOSSubscription().getStorageSize()));
        AccountDetails accountDetails = AccountDetailsUtil
            .collectAccountDetails(getController(), account);
        context.put("spaceUsed",
            Format.formatBytesShort(accountDetails.getSpaceUsed()));
        context.put("archiveSize",
            Format.formatBytesShort(accountDetails.getArchiveSize()));
        context.put("daysLeft", account.getOSSubscription().getDaysLeft());
        context.put("daysSinceRegistration",
            account.getDaysSinceRegistration());

        // The translator comes from the maintenance folder's resource class loader, so templates
        // find their texts there. Subclasses may put their own "t" over this entry.
        ClassLoader classLoader = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();
        context.put("t", Translator.findOrCreate(null, classLoader, account));

        return context;
    }

    /**
     * Gets email address from receiver and prepares package.
     * 
     * @param receiver
     * @param subject
     * @param bodyText
     * @return the message or null if no email address or message is available
     * @throws MessagingException
     * @throws UnsupportedEncodingException
     */
    protected final MimeMessage createMimeMessage(Account receiver,
        String subject, String bodyText) throws MessagingException,
        UnsupportedEncodingException
    {
        Reject.ifNull(receiver, "Receiver is blank");
        Reject.ifBlank(subject, "Subject is blank");
        Reject.ifBlank(bodyText, "BodyText is blank");
        final EmailUtil emailUtil = EmailUtil.getInstance(getController());
        final String email = emailUtil.retrieveEmail(receiver);
        // A missing email address, or a message that EmailUtil cannot build, is not an error: null
        // is returned and sendMessage then does nothing.
        if (email == null) {
            return null;
        }
        MimeMessage message = emailUtil.createMimeMessage(email, subject,
            bodyText);
        if (message == null) {
            return null;
        }
        // saveChanges brings the MIME headers up to date with the content before the message is
        // sent.
        message.saveChanges();
        return message;
    }

    protected final void sendMessage(MimeMessage message) {
        // Accepts null so the result of createMimeMessage can be passed in without a check.
        if (message == null) {
            return;
        }
        EmailUtil.getInstance(getController()).sendMessage(message);
    }

    protected final void storeAccount(Account account) {
        Reject.ifNull(account, "Account is null");
        DAOProvider.getInstance(getController())
            .getAccountDAO().store(account);
    }

    /**
     * Handling all the "expireable" list items.
     * <p>
     * - cloud space
     * <p>
     * - license keys
     * 
     * @param account
     * @param includeCloudSpace
     * @param includeLicenses
     * @param includeUpdateSupport
     * @return the expirable products
     */
    protected List<ExpirableProduct> getExpirableProducts(Account account,
        boolean includeCloudSpace, boolean includeLicenses,
        boolean includeUpdateSupport)
    {
        List<ExpirableProduct> expirableProducts = new ArrayList<ExpirableProduct>();

        // Cloud space counts only for pro users with an end date. The id holds size and end date,
        // for example "OS-100-" plus yyyy-MM-dd, so an upgrade or a renewal gives a new id and a
        // new reminder.
        if (includeCloudSpace && account.isProUser()
            && account.getOSSubscription().getValidTill() != null)
        {
            String typeId = "OS-"
                + account.getOSSubscription().getStorageSizeGB() + '-'
                + formatDateNumbersOnly(account.getOSSubscription()
                    .getValidTill());
            String description = account.getOSSubscription().getDescription()
                + " cloud space";
            expirableProducts.add(new ExpirableProduct(typeId, description,
                account.getOSSubscription().getValidTill()));
        }

        if (includeLicenses) {
            Collection<LicenseKey> licenses = getLicenses(account);
            if (!licenses.isEmpty()) {
                // Only if we have no server key we will allow
                // multiple desktop keys.
                boolean serverCustomer = false;
                // The first pass only finds out whether any server key exists. The second pass
                // needs that answer before it handles any desktop key.
                for (LicenseKey license : licenses) {
                    if (license.getType().isServerKey()) {
                        serverCustomer = true;
                    }
                }
                for (LicenseKey license : licenses) {
                    if (license.isTrial()) {
                        // Skip trial versions
                        continue;
                    }
                    // Device-bound keys on an account that renews by itself are left out.
                    if (license.isDeviceBound() && account.willAutoRenew()) {
                        // auto renew, skip
                        continue;
                    }
                    if (license.getValidTo() != null) {
                        // The order number makes the id unique for each license, so each license
                        // is reminded once.
                        String typeId = "LIC_"
                            + license.getOrderNumber();
                        // Found expireable license!
                        // Submit to license reminder
                        if (license.getType().isServerKey()) {
                            String addInfo = "";
                            if (license.isUserLimited()) {
                                addInfo = " (" + license.getnUsers() + " User)";
                            } else {
                                addInfo = " (" + license.getncomputers()
                                    + " Server)";
                            }
                            String description = "PowerFolder" + addInfo;
                            if (!license.getEmail()
                                .equals(account.getUsername()))
                            {
                                description += " for " + license.getEmail();
                            }
                            expirableProducts.add(new ExpirableProduct(typeId,
                                description, license.getValidTo()));
                        } else if (!serverCustomer) {
                            String addInfo = "";
                            // A device count is shown only from 1 to 998. A count of 0, or 999 and
                            // above, is shown without a number.
                            if (license.getncomputers() > 0
                                && license.getncomputers() < 999)
                            {
                                addInfo = " (" + license.getncomputers()
                                    + " devices)";
                            }
                            String description = "PowerFolder" + addInfo;
                            if (!license.getEmail()
                                .equals(account.getUsername()))
                            {
                                description += " for " + license.getEmail();
                            }
                            expirableProducts.add(new ExpirableProduct(typeId,
                                description, license.getValidTo()));
                        }
                    } else {
                        // Licenses without an end date are never listed. Only invalid ones among
                        // them are logged.
                        if (!license.isValid()) {
                            // This should not happen. Log it!
                            logSevere("Found invalid, non expirable license for "
                                + account + ". " + license.getOrderNumber());
                        }
                    }

                    // Update support is checked for every non-trial license that is not skipped
                    // above, even when it has no end date. Licenses with the same support end date
                    // get the same id.
                    if (includeUpdateSupport) {
                        // Check update service
                        Date updateServiceExpiredDate = updateServiceExpiredDate(license);
                        if (updateServiceExpiredDate != null) {
                            // Add license to reminder
                            String typeId = "UPSUP_"
                                + formatDateNumbersOnly(updateServiceExpiredDate);
                            expirableProducts.add(new ExpirableProduct(typeId,
                                "Software Updates and Support",
                                updateServiceExpiredDate));
                        }
                    }
                }
            }
        }
        return expirableProducts;
    }

    /**
     * Resolves the update service expiration date from the update service
     * username.
     * 
     * @param checker
     * @return the expiration date or null if there is no valid update service
     */
    private Date updateServiceExpiredDate(LicenseKey checker) {
        // Null means there is no update support to remind about, never an end date.
        if (checker.getUpdateServiceUsername() == null) {
            // No update service => expired
            return null;
        }

        // This prefix always maps to one fixed, already past date. Calendar.getInstance keeps the
        // current time of day.
        if (checker.getUpdateServiceUsername().startsWith("powerfolderpro")) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 2008);
            calendar.set(Calendar.MONTH, Calendar.MAY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTime();

        } else if (checker.getUpdateServiceUsername().startsWith("ppc200")) {
            try {
                // Parses "ppc" followed by yyyyMM to the first of that month. DateFormat.parse may
                // ignore trailing text. A year and a month are then added, so month 03 of year Y
                // ends at month 04 of year Y+1.
                Date purchasedAt = new SimpleDateFormat("'ppc'yyyyMM")
                    .parse(checker.getUpdateServiceUsername());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(purchasedAt);
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.MONTH, 1);
                return calendar.getTime();

            } catch (ParseException e) {
                logSevere(
                    "Unable to parse update service expiration date from update service username: "
                        + checker.getUpdateServiceUsername(), e);
                return null;
            }
        }
        // No valid update service => expired
        return null;
    }

    private Collection<LicenseKey> getLicenses(Account account) {
        LicenseKeyStore store = new LicenseKeyStore(getController());
        return store.getLicenses(account);
    }

    protected boolean osExpired(Account account) {
        OnlineStorageSubscription osSubscription = account.getOSSubscription();
        // A storage size of 0 means no cloud space, which is never reported as expired.
        if (osSubscription.getStorageSize() == 0) {
            return false;
        }
        return osSubscription.isExpired();
    }

    private String formatDateNumbersOnly(Date date) {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(YYYY_MM_DD);
        return dateFormat.format(date);
    }

    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DD_MMM_YYYY);
        return dateFormat.format(date);
    }

    /**
     * Returns true if this user was already notified about a product expiration
     * (OS, License or Update support)
     * 
     * @param account
     * @param typeIdPrefix
     * @param product
     * @return true if all matching notifications were sent by email
     */
    protected boolean wasNotified(Account account, String typeIdPrefix,
        ExpirableProduct product)
    {
        String typeId = getNotificationTypeId(typeIdPrefix, product);
        Collection<Notification> notifications = getNotificationDAO()
            .findByAccountOIDAndTypeId(account.getOID(), typeId);

        // Returns true only if at least one record exists and every record for this id has its
        // email sent. No record, or any unsent one, means the user still needs a notification.
        if (notifications.isEmpty()) {
            return false;
        }

        for (Notification notification : notifications) {
            if (!notification.isEmailSent()) {
                // Email not yet sent
                return false;
            }
        }

        return true;
    }

    private String getNotificationTypeId(String typeIdPrefix,
        ExpirableProduct product)
    {
        // For example, prefix "NEAR" and hint "LIC_42" give "NEAR_LIC_42". markNotified and
        // wasNotified must build the id the same way or they will not match.
        return typeIdPrefix + "_" + product.getNotificationTypeIdHint();
    }

    /**
     * Mark this alert as sent
     * 
     * @param account
     * @param typeIdPrefix
     * @param expirationNearProducts
     */
    protected void markNotified(Account account, String typeIdPrefix,
        List<ExpirableProduct> expirationNearProducts)
    {
        // Stores one new record per product, marked as sent now, without looking for an existing
        // one.
        for (ExpirableProduct product : expirationNearProducts) {
            Notification notification = new Notification(getNotificationTypeId(
                typeIdPrefix, product));
            notification.setAccountOID(account.getOID());
            notification.setEmailSentDate(new Date());
            getNotificationDAO().store(notification);
        }
    }

    /**
     * An item with an expiry date.
     * 
     */
    protected class ExpirableProduct {

        private Date expirationDate;
        private String description;
        private String notificationTypeIdHint;

        protected ExpirableProduct(String notificationTypeIdHint,
            String description, Date expirationDate)
        {
            this.expirationDate = expirationDate;
            this.description = description;
            this.notificationTypeIdHint = notificationTypeIdHint;
        }

        /**
         * A hint to distinguish the notification type, if multiple notification
         * runs for multiple factors. e.g. Should notify about expiration on a
         * per OS upgrades/renewal, On a per Update Support renewal, on per
         * license renweal basis.
         * 
         * @return the hint
         */
        public String getNotificationTypeIdHint() {
            return notificationTypeIdHint;
        }

        public boolean isExpired() {
            return new Date().after(expirationDate);
        }

        public Date getExpirationDate() {
            return expirationDate;
        }

        public boolean isExpirationNear(int daysBefore) {
            // Items that are already expired are never reported as near, so the expired and near
            // reminders stay separate.
            if (isExpired()) {
                // Do not report an expiration twice on already expired items.
                return false;
            }

            // With daysBefore 0, this is true only when less than one whole day is left.
            return getDaysLeft() <= daysBefore;
        }

        public int getDaysLeft() {
            long timeValid = expirationDate.getTime()
                - System.currentTimeMillis();
            if (timeValid > 0) {
                // Whole days, rounded down: 1.9 days left gives 1. The 24L keeps the product a
                // long. Past dates give 0.
                int daysLeft = (int) (timeValid / (1000 * 60 * 60 * 24L));
                return daysLeft;
            }
            return 0;
        }

        @Override
        public String toString() {
            if (isExpired()) {
                return description + " expired at "
                    + AbstractAccountCheck.this.formatDate(expirationDate);
            }
            return description + " in " + getDaysLeft() + " days";
        }
    }
}
