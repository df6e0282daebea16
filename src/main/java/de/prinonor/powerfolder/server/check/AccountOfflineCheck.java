/*
 * Sends a reminder email to account owners who have not logged in for a configured number of days.
 * checkUser first asks conditionReached, which applies the configured limit, the last login date
 * and a per-account 24-hour throttle; the near condition is always false, so only the reached path
 * runs. performConditionReached builds the email from the ALERT_ACCOUNT_OFFLINE template and
 * records the send time in the static ALERTS_SENT map. Because that map is static, the throttle is
 * shared by all instances of this check.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Checks if accounts are offline for long. Sends out an email alert to the
 * account owners, at most once a day, if not active.
 * 
 */
public class AccountOfflineCheck extends AbstractAccountCheck {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int.
     */
    private final static long REPEAT_ALERTS_MS = 24 * 60 * 60 * 1000; // 1 days
    /**
     * Maps an account OID to the time of its last alert. It is only held in memory, and entries
     * are replaced but never removed.
     */
    private static Map<String, Date> ALERTS_SENT = new HashMap<String, Date>();

    public AccountOfflineCheck(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean conditionNear(Account account) {
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {
        // Not used
    }

    @Override
    protected boolean conditionReached(Account account) {
        // A value of zero or less turns the whole check off.
        long daysOffline = ConfigurationServerEntry.ALERT_ACCOUNT_OFFLINE
            .getValueInt(getController());
        if (daysOffline <= 0) {
            return false;
        }

        // If the account was alerted less than 24 hours ago, it is skipped even when it is still
        // offline.
        Date lastWarningDate = ALERTS_SENT.get(account.getOID());
        if (lastWarningDate != null) {
            boolean alreadyWarned = System.currentTimeMillis()
                - lastWarningDate.getTime() < REPEAT_ALERTS_MS;
            if (alreadyWarned) {
                return false;
            }
        }

        // An account that has never logged in is always due for an alert, unless the throttle
        // above blocked it.
        if (account.getLastLoginDate() == null) {
            return true;
        }

        long diffMS = System.currentTimeMillis()
            - account.getLastLoginDate().getTime();
        // daysOffline is a long, so the product is computed in long arithmetic: 30 days gives
        // 2,592,000,000 ms, which would overflow an int.
        long maxDiffMS = daysOffline * 24 * 60 * 60 * 1000;
        return diffMS > maxDiffMS;
    }

    @Override
    protected void performConditionReached(Account account) {
        try {
            EmailTemplate template = EmailTemplate.ALERT_ACCOUNT_OFFLINE;
            VelocityContext context = createContext(account);
            // -1 marks a missing last login date. In that case "daysOffline" is left out of the
            // template context, and the log uses the never-online wording.
            int daysOffline = -1;
            if (account.getLastLoginDate() != null) {
                long diffMS = System.currentTimeMillis()
                    - account.getLastLoginDate().getTime();
                // Integer division rounds down, so 47 hours offline counts as 1 day.
                daysOffline = (int) (diffMS / 1000 / 60 / 60 / 24);
                context.put("daysOffline", daysOffline);
            }

            ClassLoader classLoader = DAOProvider.getInstance(getController())
                .getMaintenanceFolder().getResourcesClassloaderloader();
            Translator translator = Translator.findOrCreate(null, classLoader,
                account);

            // This replaces the "t" entry that createContext put, using a translator found the
            // same way.
            context.put("t", translator);
            context.put("language", account.getLanguage());

            MimeMessage mail = createMimeMessage(account, translator
                .get("mail.subject.alert_account_offline"),
                template.render(getController(), context, account));
            // If createMimeMessage found no email address it returned null, and sendMessage then
            // does nothing.
            sendMessage(mail);
            if (isInfo()) {
                if (daysOffline < 0) {
                    logInfo("Account " + account.getUsername()
                        + " has never been online. "
                        + (mail != null ? "Reminder email sent." : ""));
                } else {
                    logInfo("Account " + account.getUsername()
                        + " offline for " + daysOffline + " days. "
                        + (mail != null ? "Reminder email sent." : ""));
                }
            }
            // The time is recorded even when no mail was built, so the account is throttled for a
            // day either way. If either exception below is thrown, this line is skipped and the
            // next run tries again.
            ALERTS_SENT.put(account.getOID(), new Date());
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }
}
