/*
 * Deletes every folder charged to an account once the account counts as expired, and writes each
 * deletion to the log and to a daily report file. isExpired picks a reference date and adds 182
 * days to it. The reference is the subscription end if set, else the usage-disable date of a
 * non-PRO account, else the later of registration and last login. PRO accounts without a
 * subscription end are never expired. appendReport is static and synchronized, so all instances
 * share one writer lock.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.logging.LoggingManager;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Removes the charged folders of an account half a year after its
 * subscription ended or, without subscription, after its last login.
 * 
 */
public class ExpiredAccountRemover extends AbstractAccountChecker {
    /**
     * Multiplied out with long factors: 182 * 24 * 60 * 60 * 1000 = 15,724,800,000 ms, which would
     * overflow an int.
     */
    private static final int HALF_YEAR_DAYS = 182;
    private static final Logger LOG = Logger
        .getLogger(ExpiredAccountRemover.class.getName());
    /**
     * The report file is named ReportAccountsRemove-<yyyy-MM-dd>-log.txt in the debug directory.
     */
    public static final String REPORT_PREFIX = "ReportAccountsRemove";

    public ExpiredAccountRemover(Controller controller) {
        super(controller);
    }

    @Override
    public boolean isConditionNear(Account account) {
        return false;
    }

    @Override
    protected void onConditionNear(Account account) {

    }

    @Override
    public boolean isConditionReached(Account account) {
        return isExpired(account);
    }

    @Override
    protected void onConditionReached(Account account) {
        removeFolders(account);
    }

    /**
     * Removes each charged folder through the registered FolderService. A report line is written
     * only when at least one folder was removed, so an account with no charged folders leaves no
     * trace.
     */
    protected final void removeFolders(Account account) {
        int folderCount = 0;
        for (FolderInfo fi : account.getFoldersCharged()) {
            ServiceRegistry.getService(getController(), FolderService.class)
                    .removeFolder(fi, true, true);
            folderCount++;
        }
        if (folderCount > 0) {
            // The subscription dates are read again here and print as "null" when unset.
            String msg = "Removed " + folderCount + " folders of "
                    + account.getUsername() + ", valid till "
                    + account.getOSSubscription().getValidTill()
                    + ", disabled at "
                    + account.getOSSubscription().getDisabledUsageDate();
            logInfo(msg);
            appendReport(msg);
        }
    }

    /**
     * Expired means the current time is after validTill. Example: a subscription ending on day 0
     * gives validTill at day 182, and the account expires from then on.
     */
    private boolean isExpired(Account account) {
        Date validTill = null;
        // A set subscription end decides the result even for PRO accounts.
        if (account.getOSSubscription().getValidTill() != null) {
            validTill = new Date(account.getOSSubscription()
                    .getValidTill().getTime()
                    + HALF_YEAR_DAYS * 24L * 60L * 60L * 1000L);
        } else if (account.getOSSubscription().getDisabledUsageDate() != null
                && !account.isProUser()) {
            validTill = new Date(account.getOSSubscription()
                    .getDisabledUsageDate().getTime()
                    + HALF_YEAR_DAYS * 24L * 60L * 60L * 1000L);
        } else if (account.isProUser()) {
            // Not expired if PRO
            return false;
        } else {
            Date date = account.getRegisterDate();
            // A last login replaces the registration date only when it lies after registration.
            if (date != null && account.getLastLoginDate() != null
                    && account.getLastLoginDate().after(date)) {
                date = account.getLastLoginDate();
            }
            if (date != null) {
                validTill = new Date(date.getTime()
                        + HALF_YEAR_DAYS * 24L * 60L * 60L * 1000L);
            } else {
                // With no date at all, validTill is half a year from now, so the final check is
                // false on this run.
                validTill = new Date(System.currentTimeMillis()
                        + HALF_YEAR_DAYS * 24L * 60L * 60L * 1000L);
            }
        }
        return new Date().after(validTill);
    }

    /**
     * The day in the file name starts a new file each day. CREATE together with APPEND adds to an
     * existing file or makes a new one.
     */
    public static synchronized void appendReport(final String msg) {
        try {
            LOG.info(msg);
            String reportFilename = REPORT_PREFIX + "-"
                    + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                    + "-log.txt";
            Path reportFile = LoggingManager.getDebugDir().resolve(
                reportFilename);
            OutputStream fOut = Files.newOutputStream(reportFile,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            // Append
            Writer out = new OutputStreamWriter(fOut);
            try {
                // Each line holds a short timestamp, a space, the message and a newline.
                out.append(Format.formatDateShort(new Date(), false));
                out.append(' ');
                out.append(msg);
                out.append('\n');
            } finally {
                // Closing the writer flushes its buffered text before the stream is closed.
                out.close();
                fOut.close();
            }
        } catch (IOException e) {
            LOG.log(Level.SEVERE,
                "Unable to append to report file", e);
            // An IO failure is logged and rethrown unchecked. In removeFolders this happens after
            // the folders are already removed.
            throw new RuntimeException("Unable to append to report file. " + e, e);
        }
    }
}
