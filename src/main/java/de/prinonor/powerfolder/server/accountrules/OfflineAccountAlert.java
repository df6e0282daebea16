/*
 * Sends reminder mails to accounts whose last login lies further back than the configured number
 * of days, or that have no recorded login at all. isConditionReached weighs the threshold, the
 * last login date and the time of the last alert to the account. onConditionReached renders and
 * sends the offline mail, then stores the send time. That time is kept in a static in-memory map
 * keyed by account OID and shared by all instances, which limits alerts to one per account per
 * day. The near condition is never signalled.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.helpers.MailTemplate;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Translator;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

public class OfflineAccountAlert extends AbstractAccountChecker {

    /**
     * Minimum gap between two alerts to the same account.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;
    /**
     * Maps account OID to the time of its last alert. It is written only after sendEmail returned
     * without a mail exception, so a failed send is tried again on the next check.
     */
    private static Map<String, Date> lastAlertSent =
            new HashMap<String, Date>();

    public OfflineAccountAlert(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean isConditionNear(Account acc) {
        return false;
    }

    @Override
    protected void onConditionNear(Account acc) {
    }

    @Override
    protected boolean isConditionReached(Account acc) {
        long thresholdDays = ConfigurationServerEntry.ALERT_ACCOUNT_OFFLINE
            .getValueInt(getController());
        // A zero or negative threshold turns the alert off.
        if (thresholdDays <= 0L) {
            return false;
        }

        Date lastSent = lastAlertSent.get(acc.getOID());
        if (lastSent != null
            && System.currentTimeMillis() - lastSent.getTime() < ONE_DAY_MILLIS)
        {
            return false;
        }
        if (acc.getLastLoginDate() == null) {
            // Treat null last-login-date as offline the whole time.
            return true;
        }
        long offlineMillis = System.currentTimeMillis()
            - acc.getLastLoginDate().getTime();
        // The threshold is a long, so the millisecond product cannot overflow int. Example:
        // threshold 7 gives 604,800,000 ms. An account last seen 8 days ago qualifies, while one
        // seen exactly 7 days ago does not, because the test is strictly greater.
        return offlineMillis >  thresholdDays * 24L * 60L * 60L * 1000L;
    }

    @Override
    protected void onConditionReached(Account acc) {
            try {
                MailTemplate template = MailTemplate.ALERT_ACCOUNT_OFFLINE;
                VelocityContext context = createVelocityContext(acc);
                // -1 marks an account with no login date. In that case daysOffline is left out of
                // the template context and the log line takes the never-online form.
                int daysOffline = -1;
                if (acc.getLastLoginDate() != null) {
                    // Integer division truncates, so an account offline for 7.9 days is reported
                    // as 7 days.
                    daysOffline = (int) ((System.currentTimeMillis() - acc
                            .getLastLoginDate().getTime()) / 1000 / 60 / 60 / 24);
                    context.put("daysOffline", daysOffline);
                }
                Translator t = Translator.findOrCreate(null, DAOProvider
                        .getInstance(getController()).getTranslationDao().getTranslations(), acc);
                context.put("t", t);
                context.put("language", acc.getLanguage());
                MimeMessage msg = createEmailMessage(acc,
                        t.get("mail.subject.alert_account_offline"), template.render(
                                getController(), context, acc));
                sendEmail(msg);

                if (isInfo()) {
                    if (daysOffline < 0) {
                        logInfo("Account " + acc.getUsername() + " has never"
                            + " been online. "
                            + (msg != null ? "Reminder email sent." : ""));
                    } else {
                        logInfo("Account " + acc.getUsername() + " offline for "
                            + daysOffline + " days. "
                            + (msg != null ? "Reminder email sent." : ""));
                    }
                }
                // Stored only after a send, so the one-day gap in isConditionReached counts from
                // the last successful mail.
                lastAlertSent.put(acc.getOID(), new Date());
            } catch (UnsupportedEncodingException e) {
                logSevere("Unable to send mail", e);
            } catch (MessagingException e) {
                logSevere("Unable to send mail", e);
            }
    }
}
