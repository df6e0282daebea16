/*
 * Compares an account's used space with its subscription's storage size. At 90 percent it sends a
 * one-time warning. At or above 100 percent it disables sync and sends a one-time exceeded notice.
 * The warned-usage and disabled-usage dates on the subscription record which step is done; each is
 * stored before its mail. Accounts in a started service migration, or whose usage details are null
 * or unknown, are not measured.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Checks for usage
 *
 */
public class UsageCheck extends AbstractAccountCheck {

    /**
     * Warning threshold in percent of the subscription's storage size, compared with >=.
     */
    public static final int WARN_USAGE_PERCENT = 90;

    public UsageCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account account) {
        // An account that was already warned never triggers the near condition again.
        if (account.getOSSubscription().isWarnedUsage()) {
            return false;
        }

        // While a migration is started, usage is not measured, so neither a warning nor a disable
        // follows from it.
        if (ServiceMigration.getMigrationStatus(account) == ServiceMigration.MigrationStatus.STARTED) {
            return false;
        }

        AccountDetails ad = AccountDetailsUtil.collectAccountDetails(
            getController(), account);
        if (ad == null) {
            return false;
        }
        if (ad.isUnknown()) {
            return false;
        }
        long used = ad.getSpaceUsed();
        long allowed = account.getOSSubscription().getStorageSize();
        // Multiplying by 100d makes this double arithmetic, so no integer truncation occurs: used
        // 899 of allowed 1000 gives 89.9, below 90, while 900 of 1000 gives exactly 90 and
        // triggers.
        double useagePercentage = used * 100d / allowed;
        return useagePercentage >= WARN_USAGE_PERCENT;
    }

    @Override
    protected void performConditionNear(Account account) {
        // Repeats the guard so a direct call on an already warned account sends nothing.
        if (account.getOSSubscription().isWarnedUsage()) {
            return;
        }

        try {
            // The date is stored before sending, so a failed send is not retried. The warning also
            // counts as done when mail is off or the storage size is zero.
            account.getOSSubscription().setWarnedUsageDate(new Date());
            storeAccount(account);
            // Mail goes out only to accounts that accept mail and have a positive storage size.
            if (account.isSendEmail()
                && account.getOSSubscription().getStorageSize() > 0)
            {
                EmailTemplate template = EmailTemplate.OS_USAGE_WARNING;
                VelocityContext c = createContext(account);
                // The translator is built from the maintenance folder's resource class loader and
                // overwrites the "t" entry of the context before rendering.
                ClassLoader cl = DAOProvider.getInstance(getController())
                    .getMaintenanceFolder().getResourcesClassloaderloader();
                Translator t = Translator.findOrCreate(null, cl, account);
                c.put("t", t);
                c.put("language", account.getLanguage());
                MimeMessage warningMail = createMimeMessage(account, t
                    .get("mail.subject.os_usage_warning"), template.render(
                    getController(), c, account));
                sendMessage(warningMail);

                logInfo("High usage warning sent to " + account);
            }
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    @Override
    public boolean conditionReached(Account account) {
        // An account already disabled for usage returns true without being measured, so lower
        // usage does not clear the condition here.
        if (account.getOSSubscription().isDisabledUsage()) {
            return true;
        }
        
        if (ServiceMigration.getMigrationStatus(account) == ServiceMigration.MigrationStatus.STARTED) {
            return false;
        }

        AccountDetails ad = AccountDetailsUtil.collectAccountDetails(
            getController(), account);
        if (ad == null) {
            return false;
        }
        if (ad.isUnknown()) {
            return false;
        }
        long used = ad.getSpaceUsed();
        long allowed = account.getOSSubscription().getStorageSize();
        // Equal counts as exceeded: used 1000 with allowed 1000 reaches the condition, and 999
        // does not.
        return used >= allowed;
    }

    @Override
    protected void performConditionReached(Account account) {
        // Runs before the already-done test, so sync is disabled on every run where the condition
        // holds.
        account.disableSync(getController());

        if (account.getOSSubscription().isDisabledUsage()) {
            // Already done.
            return;
        }

        try {
            // The date is set and stored before the mail, so the exceeded notice is attempted at
            // most once, even if sending then fails.
            account.getOSSubscription().setDisabledUsageDate(new Date());
            storeAccount(account);
            if (account.isSendEmail()
                && account.getOSSubscription().getStorageSize() > 0)
            {
                EmailTemplate template = EmailTemplate.OS_USAGE_EXCEEDED;
                VelocityContext c = createContext(account);
                ClassLoader cl = DAOProvider.getInstance(getController())
                    .getMaintenanceFolder().getResourcesClassloaderloader();
                Translator t = Translator.findOrCreate(null, cl, account);
                c.put("t", t);
                c.put("language", account.getLanguage());
                MimeMessage disabledMail = createMimeMessage(account, t
                    .get("mail.subject.os_usage_exceeded"), template.render(
                    getController(), c, account));
                sendMessage(disabledMail);

                logInfo("Exceeded usage info sent to " + account);
            }
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }
}
