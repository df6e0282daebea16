/*
 * Disables sync for non-PRO accounts whose subscription has expired and mails a trial-end notice
 * once per account. The subscription's disabled-expiration date marks the notice as done. It is
 * set and stored only after the mail step, so later runs only disable sync again.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Check for trial expired
 *
 */
public class TrialExpirationCheck extends AbstractAccountCheck {

    private static final int DAYS_LEFT_FOR_WARNING = 3;

    public TrialExpirationCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account user) {
        return false;
    }

    @Override
    public boolean conditionReached(Account user) {
        // Ignore PRO users
        if (user.isProUser()) {
            return false;
        }

        return user.getOSSubscription().isExpired();
    }

    @Override
    protected void performConditionNear(Account account) {
        // Nothing to do
    }

    @Override
    protected void performConditionReached(Account account) {
        // Runs before the already-done test, so sync is disabled again on every run where the
        // condition holds, even after the notice went out.
        account.disableSync(getController());

        if (account.getOSSubscription().isDisabledExpiration()) {
            // Already done.
            return;
        }

        try {
            // Accounts that opt out of mail skip the send but still get the date set below, so
            // they are marked done without a message.
            if (account.isSendEmail()) {
                EmailTemplate template = EmailTemplate.TRIAL_END;
                VelocityContext c = createContext(account);
                c.put("language", account.getLanguage());
                // The translator is read from the context that createContext built, under the key
                // "t".
                Translator t = (Translator) c.get("t");
                MimeMessage warningMail = createMimeMessage(account, t
                    .get("mail.subject.trial_end"), template.render(
                    getController(), c, account));
                sendMessage(warningMail);

                logInfo("Account expired mail sent to " + account);
            }

            // Reached only if sending did not throw; on a mail exception the date is not stored,
            // and the next run tries the notice again.
            account.getOSSubscription().setDisabledExpirationDate(new Date());
            storeAccount(account);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logWarning("Unable to send mail", e);
        }
    }
}
