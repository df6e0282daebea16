/*
 * Account check that trims file archives. When the configured cleanup-days value is positive, it
 * computes a cutoff that many days before now. It then asks the archiver of each charged folder
 * that resolves on this controller to drop archive files older than the cutoff. The near condition
 * is never signalled, so all work happens on the reached path.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.check.AbstractAccountCheck;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;

import java.util.Calendar;
import java.util.Date;

public class ArchiveCleanupTask extends AbstractAccountCheck {

    public ArchiveCleanupTask(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean conditionNear(Account acc) {
        return false;
    }

    @Override
    protected void performConditionNear(Account acc) {
    }

    @Override
    public boolean conditionReached(Account acc) {
        return ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS
                .getValueInt(getController()) > 0;
    }

    @Override
    protected void performConditionReached(Account acc) {
        int days = ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS
                .getValueInt(getController());
        // The value is read again here, so a zero or negative setting still turns cleanup off at
        // this point.
        if (days <= 0) {
            return;
        }

        // Clean up archived versions older than the configured number of days.
        Calendar calendar = Calendar.getInstance();
        // Example: days = 30 moves the current local time back 30 calendar days, and that instant
        // becomes the cutoff.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        Date before = calendar.getTime();
        for (FolderInfo folderInfo : acc.getFoldersCharged()) {
            Folder folder = folderInfo.getFolder(getController());
            // A folder that does not resolve to a local Folder is skipped.
            if (folder != null) {
                folder.getFileArchiver().cleanupOldArchiveFiles(before);
            }
        }
    }
}
