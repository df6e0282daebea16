/*
 * Watches the subscription items of pro accounts and sends notices when they are about to expire
 * or have expired. The near path collects items expiring within EXPIRY_WARNING_DAYS, and the
 * reached path collects items already expired; both skip accounts whose service migration has
 * started. On the reached path, an account whose storage has expired also has sync disabled, its
 * disable date stored once and, if configured, its charged folders blocked and unmounted. Each
 * path drops items already marked under its own mark key and updates the CRM lead on an IO thread.
 * It mails only accounts that accept email and records the marks after a successful send.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.crm.CrmLead;
import de.prinonor.powerfolder.server.crm.CrmService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.helpers.MailTemplate;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.dao.FolderSettingsDao;
import de.prinonor.powerfolder.server.web.core.WebUrlBuilder;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

public class ProductExpirationNotifier extends AbstractAccountChecker {

    /**
     * Number of days before expiry at which an item counts as expiring soon. It is also quoted in
     * the CRM description text.
     */
    public final static int EXPIRY_WARNING_DAYS = 10;

    /**
     * Passed to isNotificationSent and recordNotifications so that near-expiry marks and expired
     * marks are kept apart.
     */
    private static final String NEAR_EXPIRY_MARK_KEY = "SLS_EXPNEAR";
    private static final String EXPIRED_MARK_KEY = "SLS_EXPIRED";

    public ProductExpirationNotifier(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean isConditionNear(Account acc) {
        if (!acc.isProUser()) {
            return false;
        }

        // Accounts in the middle of a service migration get no near-expiry handling.
        if (ServiceMigration.getMigrationStatus(acc)
                == ServiceMigration.MigrationStatus.STARTED) {
            return false;
        }
        // The same list is built again in onConditionNear, where items that were already notified
        // are filtered out.
        List<ExpiryNotice> expiryNotices = getProductsExpiringSoon(acc);
        return !expiryNotices.isEmpty();
    }

    @Override
    protected void onConditionNear(Account acc) {
        // Check that we didn't already send the notification(s)
        List<ExpiryNotice> expiryNotices = getProductsExpiringSoon(acc);
        for (Iterator<ExpiryNotice> iter = expiryNotices.iterator();
             iter.hasNext();) {
            ExpiryNotice notice = iter.next();
            // Removing through the iterator filters the list in place without a
            // ConcurrentModificationException.
            if (isNotificationSent(acc, NEAR_EXPIRY_MARK_KEY, notice)) {
                iter.remove();
            }
        }
        if (expiryNotices.isEmpty()) {
            if (isFiner()) {
                logFiner("Not required to send notification again for due to " +
                         "expire products of " + acc.getUsername());
            }
            return;
        }

        // Ready to send the mail and update CRM
        updateCrmLastLogin(acc, "Licenses/Services will expire in " + EXPIRY_WARNING_DAYS + " days");
        // Opted-out accounts get no mail and no marks. Their items therefore stay unmarked, and
        // the CRM update repeats on each later check.
        if (!acc.isSendEmail()) {
            return;
        }

        try {
            MailTemplate template = MailTemplate.PRODUCTS_EXPIRATION_NEAR;
            VelocityContext context = createVelocityContext(acc);
            context.put("products", expiryNotices);
            context.put("buyNowURL", getBuyUrl());
            String buyURL = ConfigurationEntry.PROVIDER_BUY_URL.getValue(getController());
            // Only a buy URL starting with "http:" or "https:" is used as it is. Any other value
            // is wrapped as the originalURI of a login page on this server.
            if (buyURL.toLowerCase().startsWith("http:")
                    || buyURL.toLowerCase().startsWith("https:")) {
                context.put("url_buynow", buyURL);
            } else {
                // Example: a configured value of "/shop" becomes the absolute form of
                // "/login?originalURI=/shop".
                String toWebBuyNow = "/login?originalURI=" + buyURL;
                String toWebBuyNowAbs = WebUrlBuilder.toAbsoluteUrl(getController(), toWebBuyNow);
                context.put("url_buynow", toWebBuyNowAbs);
            }
            Translator t = Translator.findOrCreate(null, DAOProvider
                    .getInstance(getController()).getTranslationDao().getTranslations(), acc);
            context.put("t", t);
            context.put("language", acc.getLanguage());
            MimeMessage msg = createEmailMessage(acc,
                         t.get("mail.subject.products_expiration_near"),
                        template.render(getController(), context, acc));
            sendEmail(msg);
            logInfo("Products expiration near (" + expiryNotices.size() + ") " +
                    "mail sent to " + acc);
            // Marks are recorded only after sendEmail returned. On a mail exception nothing is
            // marked, and the same items are tried again on the next check.
            recordNotifications(acc, NEAR_EXPIRY_MARK_KEY, expiryNotices);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    @Override
    protected boolean isConditionReached(Account acc) {
        if (!acc.isProUser()) {
            return false;
        }

        if (ServiceMigration.getMigrationStatus(acc)
                == ServiceMigration.MigrationStatus.STARTED) {
            return false;
        }

        // Like the near path, the reached path reports only pro accounts that are not migrating.
        List<ExpiryNotice> expiryNotices = getExpiredProducts(acc);
        return !expiryNotices.isEmpty();
    }

    @Override
    protected void onConditionReached(Account acc) {
        // Storage expiry is handled before the notification filtering and does not depend on it.
        // While storage stays expired, sync is disabled on every reached call, even when no new
        // mail is due.
        if (isStorageExpired(acc)) {
            acc.disableSync(getController());
            // remember when the account was disabled, if not already done
            if (!acc.getOSSubscription().isDisabledExpiration()) {
                acc.getOSSubscription().setDisabledExpirationDate(new Date());
                saveAccount(acc);
            }
            // Blocking is opt-in through server configuration; without it the folders stay
            // accessible, and only sync is disabled.
            boolean blockExpired = ConfigurationServerEntry
                    .ACCOUNT_BLOCK_FOLDERS_ON_EXPIRATION
                    .getValueBoolean(getController());
            if (blockExpired) {
                blockExpiredFolders(acc);
            }
        }

        List<ExpiryNotice> expiryNotices = getExpiredProducts(acc);
        // Check that we didn't already send the notification(s)
        for (Iterator<ExpiryNotice> iter = expiryNotices.iterator();
             iter.hasNext();) {
            ExpiryNotice notice = iter.next();
            if (isNotificationSent(acc, EXPIRED_MARK_KEY, notice)) {
                iter.remove();
            }
        }
        // When every expired item was already reported, neither the CRM nor the mail is touched.
        if (expiryNotices.isEmpty()) {
            if (isFiner()) {
                logFiner("Not required to send notification again for " +
                         "expired products of " + acc.getUsername());
            }
            return;
        }

        // Ready to send the mail and update CRM
        updateCrmLastLogin(acc, "Licenses/Services expired");
        if (!acc.isSendEmail()) {
            return;
        }

        try {
            MailTemplate template = MailTemplate.PRODUCTS_EXPIRED;
            VelocityContext context = createVelocityContext(acc);
            context.put("products", expiryNotices);
            context.put("buyNowURL", getBuyUrl());
            Translator t = Translator.findOrCreate(null, DAOProvider
                    .getInstance(getController()).getTranslationDao().getTranslations(), acc);
            context.put("t", t);
            context.put("language", acc.getLanguage());
            MimeMessage msg = createEmailMessage(acc,
                        t.get("mail.subject.products_expired"),
                        template.render(getController(), context, acc));
            sendEmail(msg);
            logInfo("Products expired (" + expiryNotices.size() + ") " +
                    "mail sent to " + acc);
            // Marks are stored under the expired key, separate from any near-expiry mark for the
            // same item.
            recordNotifications(acc, EXPIRED_MARK_KEY, expiryNotices);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    /**
     * @return the list of expiring subscription items for the account
     */
    protected List<ExpiryNotice> getProductsExpiringSoon(Account acc) {
        // Builds every subscription item of the account with the same flags that
        // getExpiredProducts uses, then keeps those whose expiry falls within EXPIRY_WARNING_DAYS.
        List<ExpiryNotice> rv = new ArrayList<ExpiryNotice>();
        Collection<ExpiryNotice> all = buildSubscriptionItems(acc, true,
                                                              true, true);
        for (ExpiryNotice notice : all) {
            if (notice.expiresWithin(EXPIRY_WARNING_DAYS)) {
                rv.add(notice);
            }
        }
        return rv;
    }

    /**
     * @return the list of expired subscription items for the account
     */
    protected List<ExpiryNotice> getExpiredProducts(Account acc) {
        // Builds the same item set as getProductsExpiringSoon and keeps only the items that report
        // themselves as expired.
        List<ExpiryNotice> rv = new ArrayList<>();
        Collection<ExpiryNotice> all =
                buildSubscriptionItems(acc, true, true, true);
        for (ExpiryNotice notice : all) {
            if (notice.isExpired()) {
                rv.add(notice);
            }
        }
        return rv;
    }

    /**
     * Blocks each charged folder that has stored settings and is not blocked yet, persists the
     * block and unmounts the folder if it is loaded here. Folders without settings, or already
     * blocked, are left alone, so repeated runs neither store nor unmount them again.
     */
    private void blockExpiredFolders(Account acc) {
        FolderSettingsDao folderSettingsDao =
                DAOProvider.getInstance(getController()).getFolderSettingsDAO();
        for (FolderInfo foInfo : acc.getFoldersCharged()) {
            FolderSettings setting =
                    folderSettingsDao.findByID(foInfo.getId());
            if (setting == null) {
                continue;
            }
            if (!setting.isBlocked()) {
                setting.block();
                folderSettingsDao.store(setting);
                Folder folder = foInfo.getFolder(getController());
                if (folder != null) {
                    Server.getInstance(getController()).getFolderMounter()
                            .unmount(folder);
                }
                logInfo(acc + ": Blocked access to " + setting.getFolder() +
                        " (account expired)");
            }
        }
    }
    /**
     * Pushes a lead with status Renew, the given description, the account's mail address and its
     * last login date to the CRM. The work runs through the IO provider, so the caller returns
     * without waiting for it. Nothing is sent when the CRM is disabled or the account has a blank
     * CRM id in custom3. Any exception is logged as a warning and goes no further.
     */
    private void updateCrmLastLogin(final Account acc, final String description) {
        Runnable crmUpdate = new Runnable() {
            @Override
            public void run() {
                try {
                    CrmService crmService = CrmService.getInstance(getController());
                    String crmId = acc.getCustom3();
                    if (crmService.isEnabled() &&
                            StringUtils.isNotBlank(crmId)) {
                        CrmLead crmLead = new CrmLead();
                        crmLead.setStatus("Renew");
                        // A null description leaves the lead's description unset.
                        if (description != null) {
                            crmLead.setDescription(description);
                        }
                        crmLead.setEmail(MailService.getInstance(getController()).getEmailAddress(acc));
                        crmLead.setId(crmId);
                        crmLead.setLastLoginDate(acc.getLastLoginDate());
                        crmService.update(crmLead);
                    }
                } catch (Exception e) {
                    logWarning("Unable to update last login date SugarCRM " +
                            "(" + e + ") " + acc);
                }
            }
        };
        getController().getIOProvider().startIO(crmUpdate);
    }
}
