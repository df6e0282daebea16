/*
 * Sends up to two follow-up mails to non-pro accounts whose subscription has not expired. The
 * first goes once the account has been registered for at least two days, the second at five days.
 * Each send stores a Notification with its type ID through the NotificationDAO fetched in the
 * constructor. wasNotified reads those records to keep each mail from being repeated. The second
 * follow-up does not check whether the first was sent. For example, at four days since
 * registration conditionNear can hold while conditionReached fails because 4 is less than 5.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.NotificationDAO;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Date;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Check of new accounts needing a follow up mail two and five days after
 * registration.
 */
public class RegistrationFollowupCheck extends AbstractAccountCheck {

    private static final int DAYS_AFTER_REG_FOR_FOLLOWUP_1 = 2;
    private static final int DAYS_AFTER_REG_FOR_FOLLOWUP_2 = 5;
    private static final String NOTIFICATION_TYPE_ID_FOLLOW_UP_1 = "SLS_REGFLWUP1";
    private static final String NOTIFICATION_TYPE_ID_FOLLOW_UP_2 = "SLS_REGFLWUP2";

    /**
     * Looked up once at construction and shared by markNotified and wasNotified.
     */
    private NotificationDAO notDao;

    public RegistrationFollowupCheck(Controller controller) {
        super(controller);
        notDao = DAOProvider.getInstance(getController())
            .getNotificationDAO();
    }

    @Override
    protected boolean conditionReached(Account account) {
        // Do this check only for non pro users.
        if (account.isProUser()) {
            return false;
        }
        // Skip accounts with an expired subscription.
        if (account.getOSSubscription().isExpired()) {
            return false;
        }
        // Do not re-send follow up #2.
        if (wasNotified(account, NOTIFICATION_TYPE_ID_FOLLOW_UP_2)) {
            return false;
        }
        // And: Has been registered >= 5 days ago
        if (account.getDaysSinceRegistration() < DAYS_AFTER_REG_FOR_FOLLOWUP_2)
        {
            return false;
        }
        return true;
    }

    @Override
    protected void performConditionReached(Account account) {
        try {
            EmailTemplate template = EmailTemplate.REGISTATION_FOLLOWUP2;
            VelocityContext c = createContext(account);
            c.put("language", account.getLanguage());
            // Reuses the translator that createContext placed under "t"; the cast assumes that key
            // holds a Translator.
            Translator t = (Translator) c.get("t");

            MimeMessage mail = createMimeMessage(account,
                t.get("mail.subject.registration.followup2"),
                template.render(getController(), c, account));
            sendMessage(mail);
            logInfo("Second registration follow up email sent to " + account);

            // Recorded only after sendMessage returns, so a failed send leaves no record and the
            // mail is tried again later.
            markNotified(account, NOTIFICATION_TYPE_ID_FOLLOW_UP_2);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    @Override
    protected boolean conditionNear(Account account) {
        // Do this check only for non pro users.
        if (account.isProUser()) {
            return false;
        }
        // Skip accounts with an expired subscription.
        if (account.getOSSubscription().isExpired()) {
            return false;
        }
        // Do not re-send follow up #1.
        if (wasNotified(account, NOTIFICATION_TYPE_ID_FOLLOW_UP_1)) {
            return false;
        }
        // And: Has been registered >= 2 days ago
        if (account.getDaysSinceRegistration() < DAYS_AFTER_REG_FOR_FOLLOWUP_1)
        {
            return false;
        }
        return true;
    }

    @Override
    protected void performConditionNear(Account account) {
        try {
            EmailTemplate template = EmailTemplate.REGISTATION_FOLLOWUP1;
            VelocityContext c = createContext(account);
            c.put("language", account.getLanguage());
            Translator t = (Translator) c.get("t");

            MimeMessage mail = createMimeMessage(account,
                t.get("mail.subject.registration.followup1"),
                template.render(getController(), c, account));
            sendMessage(mail);
            logInfo("First registration follow up email sent to " + account);

            // Same ordering as the second follow-up: no record unless the mail went out.
            markNotified(account, NOTIFICATION_TYPE_ID_FOLLOW_UP_1);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    /**
     * Marks a user as notified by a notification type.
     * 
     * @param account
     * @param notificationType
     */
    private void markNotified(Account account, String notificationType) {
        // Stores one record with the current time as the email-sent date; each successful send
        // adds another record rather than updating one.
        Notification n = new Notification(notificationType);
        n.setAccountOID(account.getOID());
        n.setEmailSentDate(new Date());
        notDao.store(n);
    }

    /**
     * @param account
     * @param notificationType
     * @return true if the account was notified with the given notification type
     */
    private boolean wasNotified(Account account, String notificationType) {
        // Returns true only when at least one record exists and every record reports isEmailSent.
        // A single record that is not marked sent makes the account eligible again.
        Collection<Notification> ns = notDao.findByAccountOIDAndTypeId(account
            .getOID(), notificationType);
        if (ns.isEmpty()) {
            return false;
        }
        for (Notification n : ns) {
            if (!n.isEmailSent()) {
                return false;
            }
        }
        return true;
    }
}
