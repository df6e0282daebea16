/*
 * For pro accounts with no migration in the STARTED state, finds expirable products that expire
 * within WARN_DAYS_BEFORE_EXPIRATION days or have already expired, and notifies the account about
 * them. Both paths work the same way. They drop products already recorded under a prefix key,
 * record a status on a CRM lead in the background, and email the remaining products if the account
 * accepts mail. Once the mail is sent, they mark those products as notified. The expired path
 * first disables sync and stamps a disabled-expiration date when osExpired holds.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.shop.Lead;
import de.prinonor.powerfolder.server.shop.SugarCRM;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Check if product are due to expire or allready expired.
 */
public class ProductExpirationCheck extends AbstractAccountCheck {

    /**
     * Accounts recieve a reminder of the due date X days before the service
     * expires
     */
    public static final int WARN_DAYS_BEFORE_EXPIRATION = 10;

    /**
     * Keys passed to the inherited wasNotified/markNotified, so near and expired notices are
     * tracked separately per product; changing a value makes earlier records unrecognised and
     * mails go out again.
     */
    private final static String NOTIFICATION_TYPE_ID_EXPIRATION_NEAR_PREFIX = "SLS_EXPNEAR";
    private final static String NOTIFICATION_TYPE_ID_EXPIRED_PREFIX = "SLS_EXPIRED";

    public ProductExpirationCheck(Controller controller) {
        super(controller);
    }

    /**
     * Builds the near-expiry list only to test it for emptiness; performConditionNear builds its
     * own list again and does the per-product filtering there.
     */
    @Override
    protected boolean conditionNear(Account account) {
        // Just notify pro users.
        if (!account.isProUser()) {
            return false;
        }
        // Do not notify if migration is running.
        if (ServiceMigration.getMigrationStatus(account) == ServiceMigration.MigrationStatus.STARTED)
        {
            return false;
        }

        // Only if products exist that will expire in the remaining days
        return !getExpirationNearProducts(account).isEmpty();
    }

    @Override
    protected void performConditionNear(Account account) {
        // A fresh list on each call, so removing entries below does not touch any other caller's
        // copy.
        List<ExpirableProduct> expirationNearProducts = getExpirationNearProducts(account);
        // Filter already notified.
        for (Iterator<ExpirableProduct> it = expirationNearProducts.iterator(); it
            .hasNext();)
        {
            ExpirableProduct product = it.next();
            // A product already recorded under the near-expiry key is dropped, so the mail lists
            // only products not yet announced.
            if (wasNotified(account, NOTIFICATION_TYPE_ID_EXPIRATION_NEAR_PREFIX,
                product))
            {
                it.remove();
            }
        }

        if (expirationNearProducts.isEmpty()) {
            if (isFiner()) {
                logFiner("Not required to send notification again for due to expire products of "
                    + account.getUsername());
            }
            return;
        }

        // Runs even when the account takes no email. The text states 10 days as a literal, apart
        // from WARN_DAYS_BEFORE_EXPIRATION.
        updateCRM(account, "Licenses/Services will expire in 10 days");

        // Returning here skips markNotified, so the same products pass the filter again on later
        // runs.
        if (!account.isSendEmail()) {
            return;
        }

        try {
            EmailTemplate template = EmailTemplate.PRODUCTS_EXPIRATION_NEAR;
            VelocityContext c = createContext(account);
            c.put("products", expirationNearProducts);
            // Replaces the translator that createContext stores under "t" with one loaded through
            // the maintenance folder's resources class loader for this account.
            ClassLoader cl = DAOProvider.getInstance(getController())
                .getMaintenanceFolder().getResourcesClassloaderloader();
            Translator t = Translator.findOrCreate(null, cl, account);
            c.put("t", t);
            c.put("language", account.getLanguage());

            MimeMessage expiredMail = createMimeMessage(
                account,
                t.get("mail.subject.products_expiration_near"),
                template.render(getController(), c, account));
            sendMessage(expiredMail);
            logInfo("Products expiration near ("
                + expirationNearProducts.size() + ") mail sent to " + account);

            // Marking comes only after sendMessage returns. If sending throws, nothing is marked
            // and the products are offered again on the next run.
            markNotified(account, NOTIFICATION_TYPE_ID_EXPIRATION_NEAR_PREFIX,
                expirationNearProducts);

        } catch (UnsupportedEncodingException e) {
            // Failures are logged and not rethrown, so one bad mail does not stop the check for
            // other accounts.
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    @Override
    protected boolean conditionReached(Account account) {
        // Just notify pro users.
        if (!account.isProUser()) {
            return false;
        }
        // Do not notify if migration is running.
        if (ServiceMigration.getMigrationStatus(account) == ServiceMigration.MigrationStatus.STARTED)
        {
            return false;
        }
        // Return only true if expired products exist
        return !getExpiredProducts(account).isEmpty();
    }

    @Override
    protected void performConditionReached(Account account) {
        // Disabling sync happens before the notification filter, so it runs even when every
        // expired product was already announced.
        if (osExpired(account)) {
            account.disableSync(getController());
            // The date is set and the account stored only once; later runs see
            // isDisabledExpiration and keep the first date.
            if (!account.getOSSubscription().isDisabledExpiration()) {
                account.getOSSubscription().setDisabledExpirationDate(
                    new Date());
                storeAccount(account);
            }
        }
        // Same filter as the near path, but under the expired key, so a product announced as near
        // can still be announced as expired.
        List<ExpirableProduct> expiredProducts = getExpiredProducts(account);
        // Filter already notified.
        for (Iterator<ExpirableProduct> it = expiredProducts.iterator(); it
            .hasNext();)
        {
            ExpirableProduct product = it.next();
            if (wasNotified(account, NOTIFICATION_TYPE_ID_EXPIRED_PREFIX,
                product))
            {
                it.remove();
            }
        }

        if (expiredProducts.isEmpty()) {
            if (isFiner()) {
                logFiner("Not required to send notification again for expired products of "
                    + account.getUsername());
            }
            return;
        }

        updateCRM(account, "Licenses/Services expired");

        if (!account.isSendEmail()) {
            return;
        }

        try {
            EmailTemplate template = EmailTemplate.PRODUCTS_EXPIRED;
            VelocityContext c = createContext(account);
            c.put("products", expiredProducts);
            ClassLoader cl = DAOProvider.getInstance(getController())
                .getMaintenanceFolder().getResourcesClassloaderloader();
            Translator t = Translator.findOrCreate(null, cl, account);
            c.put("t", t);
            c.put("language", account.getLanguage());

            MimeMessage expiredMail = createMimeMessage(account,
                t.get("mail.subject.products_expired"),
                template.render(getController(), c, account));
            sendMessage(expiredMail);
            logInfo("Products expired (" + expiredProducts.size()
                + ") mail sent to " + account);

            markNotified(account, NOTIFICATION_TYPE_ID_EXPIRED_PREFIX,
                expiredProducts);

        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    /**
     * Keeps the products from getExpirableProducts that report isExpirationNear for a 10-day
     * window, returned in a new modifiable list.
     */
    protected List<ExpirableProduct> getExpirationNearProducts(Account account)
    {
        List<ExpirableProduct> expirationNearProducts = new ArrayList<ExpirableProduct>();
        for (ExpirableProduct prod : getExpirableProducts(account, true, true,
            true))
        {
            if (prod.isExpirationNear(WARN_DAYS_BEFORE_EXPIRATION)) {
                expirationNearProducts.add(prod);
            }
        }
        return expirationNearProducts;
    }

    /**
     * Keeps the products from getExpirableProducts that report isExpired, returned in a new
     * modifiable list; an empty list means conditionReached is false.
     */
    protected List<ExpirableProduct> getExpiredProducts(Account account) {
        List<ExpirableProduct> expiredProducts = new ArrayList<ExpirableProduct>();
        for (ExpirableProduct prod : getExpirableProducts(account, true, true,
            true))
        {
            if (prod.isExpired()) {
                expiredProducts.add(prod);
            }
        }
        return expiredProducts;
    }

    /**
     * Hands the CRM write to the controller's IO provider, so the caller does not wait on the
     * remote system. Any exception inside is logged as a warning and dropped.
     */
    private void updateCRM(final Account account, final String statusDescription) {
        Runnable updateExternalSystems = new Runnable() {
            public void run() {
                try {
                    SugarCRM crm = SugarCRM.newInstance(getController());

                    // The lead ID is read from the account's custom3 field; a blank value, or a
                    // CRM that reports no support, skips the update entirely.
                    String leadID = account.getCustom3();
                    if (crm.isSupported() && StringUtils.isNotBlank(leadID)) {

                        Lead l = new Lead();
                        l.setLeadSource("Renew");
                        if (statusDescription != null) {
                            l.setStatusDescription(statusDescription);
                        }
                        String email = EmailUtil.getInstance(getController())
                            .retrieveEmail(account);
                        l.setEmail1(email);
                        l.setId(leadID);
                        l.setLastLogin(account.getLastLoginDate());

                        crm.storeLead(l);
                    }
                } catch (Exception e) {
                    logWarning("Unable to update last login date SugarCRM ("
                        + e + ") " + account);
                }
            }
        };

        // The Runnable captures account and statusDescription; both are final so the background
        // task sees the values passed in.
        getController().getIOProvider().startIO(updateExternalSystems);
    }
}
