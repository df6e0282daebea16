/*
 * Removes the charged folders of accounts whose grace period has run out and records each removal
 * in a daily report file. conditionReached decides with accountTooOld, which sets a deletion point
 * 60 days after the subscription end, the disable date or the last activity.
 * performConditionReached passes the account to removeFolders. removeFolders removes each joined
 * folder from the repository and from disk, adds up the released size, and writes a summary
 * through appendToReport, which other classes can also call because it is public and static.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.logging.LoggingManager;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Periodically removes the folders of accounts that are no longer in use.
 */
public class FoldersRemoveCheck extends AbstractAccountCheck {

    /**
     * Days to preserve user folders after expiration.
     */
    private static int N_DAYS_TO_PRESERVE_FOLDERS = 60;

    /**
     * Static, so the static appendToReport can log without an instance.
     */
    private static final Logger LOG = Logger.getLogger(FoldersRemoveCheck.class.getName());
    public static final String REMOVE_REPORT_FILE_NAME = "ReportAccountsRemove";

    public FoldersRemoveCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account user) {
        return false;
    }

    @Override
    protected void performConditionNear(Account user) {

    }

    @Override
    public boolean conditionReached(Account account) {
        return accountTooOld(account);
    }

    @Override
    protected void performConditionReached(Account account) {
        removeFolders(account);
    }

    /**
     * Final, so subclasses can call it but cannot override it.
     */
    protected final void removeFolders(Account user) {

        int nRemoved = 0;
        long sizeReleased = 0;

        for (FolderInfo foInfo : user.getFoldersCharged()) {
            Folder folder = foInfo.getFolder(getController());
            // Folders not joined on this server are skipped and not counted.
            if (folder == null) {
                // Need to be joined for remove.
                if (isFiner()) {
                    logFiner("Folder not joined: " + foInfo + ", user: "
                            + user);
                }
                continue;
            }

            // A missing local base is only written to the report; the folder is neither removed
            // from the repository nor counted.
            if (Files.notExists(folder.getLocalBase())) {
                appendToReport(folder.getLocalBase() + " does not exist. No need to move to backup.");
                continue;
            }

            FolderRepository repo = getController().getFolderRepository();

            // The repository removal comes before the physical removal of the local base.
            repo.removeFolder(folder, true);
            ServerFolderService.removePhysical(getController(), foInfo, folder.getLocalBase());

            // The size is read from the folder's statistic after both removals.
            sizeReleased += folder.getStatistic().getSize(getController().getMySelf());

            nRemoved++;
        }

        // No summary is logged or reported unless something was counted.
        if (nRemoved > 0 || sizeReleased > 0) {
            String info = "Removed " + Format.formatBytesShort(sizeReleased) + " in "
                    + nRemoved + " folders of " + user.getUsername() + ", valid till "
                    + user.getOSSubscription().getValidTill() + ", disabled at "
                    + user.getOSSubscription().getDisabledUsageDate();
            logInfo(info);
            appendToReport(info);
        }
    }

    private boolean accountTooOld(Account account) {

        Date deleteFoldersDate = null;
        // The subscription end date is used first, even for pro users. The disable date is used
        // only for non-pro accounts. Otherwise active pro accounts are kept.
        if (account.getOSSubscription().getValidTill() != null) {

            // Grace period after the subscription ended.
            deleteFoldersDate = new Date(account.getOSSubscription().getValidTill().getTime() + 24L * 3600 * 1000 * N_DAYS_TO_PRESERVE_FOLDERS);
        } else if (account.getOSSubscription().getDisabledUsageDate() != null && !account.isProUser()) {

            // 24L makes the product long: 24 * 3600 * 1000 * 60 = 5,184,000,000 ms, which is more
            // than the int maximum of 2,147,483,647, so int arithmetic would overflow.
            deleteFoldersDate = new Date(account.getOSSubscription().getDisabledUsageDate().getTime() + 24L * 3600 * 1000 * N_DAYS_TO_PRESERVE_FOLDERS);
        } else {
            if (account.isProUser()) {
                // Don't remove folders of active pro accounts
                return false;
            }

            // Use the most recent of register and last login date
            Date lastUsedDate = account.getRegisterDate();
            // The later of the registration and last login dates is used; a last login is ignored
            // when there is no registration date.
            if (lastUsedDate != null
                    && account.getLastLoginDate() != null
                    && account.getLastLoginDate().after(lastUsedDate)) {
                lastUsedDate = account.getLastLoginDate();
            }
            // For example, a last use 61 days ago puts the deletion point 1 day in the past, so
            // the account is too old; 59 days ago puts it 1 day ahead, so it is not.
            if (lastUsedDate != null) {
                deleteFoldersDate = new Date(lastUsedDate.getTime() + 24L * 3600 * 1000 * N_DAYS_TO_PRESERVE_FOLDERS);
            } else {
                // Neither a registration date nor a last login: count from now
                deleteFoldersDate = new Date(System.currentTimeMillis() + 24L * 3600 * 1000 * N_DAYS_TO_PRESERVE_FOLDERS);
            }
        }
        // With neither date present, the deletion point lies 60 days after this call, so such an
        // account never counts as too old.
        return new Date().after(deleteFoldersDate);
    }

    // Appends to the report.
    public static synchronized void appendToReport(String info) {
        // Synchronized on the class so that concurrent calls do not mix their lines in the same
        // file. An IOException is rethrown as a RuntimeException, so a caller such as
        // removeFolders is stopped too.
        try {
            LOG.info(info);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // One file per day, named from the prefix and a yyyy-MM-dd date, in the logging debug
            // directory.
            String logFilename = REMOVE_REPORT_FILE_NAME + '-'
                    + sdf.format(new Date()) + "-log.txt";
            // CREATE together with APPEND creates the file on the day's first write and appends
            // after that.
            try (OutputStream out = Files.newOutputStream(LoggingManager.getDebugDir().resolve(logFilename),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    OutputStreamWriter w = new OutputStreamWriter(out)) {

                // Each line starts with a short timestamp; the writer uses the platform default
                // charset.
                w.append(Format.formatDateShort(new Date(), false)).append(' ')
                        .append(info).append('\n');
            }
        } catch (IOException e) {
            LOG.log(Level.SEVERE, "Unable to append to report file", e);
            throw new RuntimeException("Unable to append to report file. " + e, e);
        }
    }
}
