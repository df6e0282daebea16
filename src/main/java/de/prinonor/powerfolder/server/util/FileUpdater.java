/*
 * Checks a folder owner's storage quota and then installs an uploaded temporary file as a new file
 * or as the next version of a file in that folder. The constructor finds the folder's owner
 * through the account DAO and loads the space used and the subscription's storage size. Each
 * update adds the file's size to a running total kept by the instance, so several updates on one
 * instance count against the same quota. After the quota check, update finds or dynamically mounts
 * the folder, builds the new file info, lets the folder scan in the temporary file, and then
 * reruns the owner's usage check.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderException;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

/**
 * Class to perform quota checks and update a file in a remoted Folder.
 * 
 */
public class FileUpdater {

    private final Controller controller;

    private final FolderInfo target;

    /**
     * Space already used by the owner plus the size of every upload this instance has accepted; it
     * starts at 0 when the folder has no owner.
     */
    private long quotaUsed;

    /**
     * Set by getAccountDetails during construction; null when no owner is found, which also skips
     * the usage check after an upload.
     */
    private Account owner;
    /**
     * Storage size of the owner's subscription, or Long.MAX_VALUE without an owner so no real
     * limit applies.
     */
    private long quotaLimit;

    /**
     * Constructs a updater for a FolderInfo.
     * 
     * @param controller
     * @param target
     *            the folder fo file info to update.
     * @throws AccountException
     *             is the person responsible for the target folder can not be
     *             found or inspected.
     */
    public FileUpdater(Controller controller, FolderInfo target)
        throws AccountException
    {
        Reject.ifNull(controller, "controller must not be null");
        Reject.ifNull(target, "target must not be null");
        this.controller = controller;
        this.target = target;
        // Also assigns owner as a side effect; a null result means the folder has no owner.
        AccountDetails ad = getAccountDetails(controller, target);
        quotaUsed = ad == null ? 0 : ad.getSpaceUsed();
        quotaLimit = ad == null ? Long.MAX_VALUE
            : ad.getAccount().getOSSubscription().getStorageSize();
    }

    /**
     * Convenience for a single upload: a fresh updater reloads the owner's quota figures on each
     * call, so nothing accumulates between calls.
     */
    public static void singleUpdate(Controller controller, FileInfo file,
        AccountInfo modByAccount, Path tempFile) throws IOException,
        FolderException, AccountException
    {
        FileUpdater fileUpdater = new FileUpdater(controller,
            file.getFolderInfo());
        fileUpdater.update(file, modByAccount, tempFile);
    }

    /**
     * Updates the given file in the target folder with the contents of the
     * temporary file, after checking the owner's quota.
     * 
     * @param file
     * @param modByAccount
     * @param tempFile
     * @throws IOException
     * @throws AccountException.QuotaExceededException
     * @throws FolderException
     */
    public void update(FileInfo file, AccountInfo modByAccount, Path tempFile)
        throws IOException, AccountException.QuotaExceededException,
        FolderException
    {
        // An updater is bound to one folder's owner and quota, so files of any other folder are
        // refused.
        if (!target.equals(file.getFolderInfo())) {
            throw new IllegalArgumentException(
                String
                    .format(
                        "%s for folder %s cannot be used to update a file in folder %s",
                        getClass(), target, file.getFolderInfo()));
        }

        long size = Files.size(tempFile);
        // The size is added before the check. With 900 used, a limit of 1000 and a 200 byte file,
        // the total of 1100 exceeds the limit, is rolled back to 900 and the upload is refused.
        quotaUsed += size;

        if (quotaUsed > quotaLimit) {
            quotaUsed -= size;
            throw AccountException.quotaExceeded(owner);
        }

        String folderID = file.getFolderInfo().getId();
        Folder folder = getFolderByID(folderID);
        // Dynamic mounting is tried only when the folder is not loaded, the server setting allows
        // it and the ID is not blank; the folder is looked up again only if mounting reports
        // success.
        if (folder == null
            && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(controller)
            && StringUtils.isNotBlank(folderID))
        {
            // Force mounting the requested folder,
            if (Server.getInstance(controller).getFolderMounter()
                .mountFolder(FolderInfoFactory.lookupInstance(folderID)))
            {
                folder = getFolderByID(folderID);
            }
        }
        if (folder == null) {
            throw new FolderException(target, "not found");
        }

        int version = file.getVersion();
        String oid = null;
        String hashes = null;
        String tags = null;

        // Determine if this upload replaces an existing one.
        FileInfo existingFile = folder.getFile(file);
        // A replacement keeps the existing object ID and tags and takes the next version number,
        // so existing version 3 gives 4; a new file keeps the version it arrived with.
        if (existingFile != null) {
            file = existingFile;
            version = existingFile.getVersion() + 1;
            oid = existingFile.getOID();
            hashes = null;
            tags = existingFile.getTags();
        }

        // Read before file is rebuilt, so a re-upload of a deleted file is flagged on the new
        // info.
        boolean wasDeletedBefore = file.isDeleted();
        // The modifier member is this server itself, the date is now, and the size comes from the
        // temporary file.
        file = FileInfoFactory.unmarshallExistingFile(folder.getInfo(),
            file.getRelativeName(), oid, size,
            controller.getMySelf().getInfo(), modByAccount, new Date(),
            version, hashes, false, tags);
        file.setReupload(wasDeletedBefore);

        // A failed scan becomes an IOException naming the file; the quota total has already been
        // raised by then.
        if (!folder.scanDownloadFile(file, tempFile)) {
            throw new IOException("Problem uploading file. Unable to scan "
                + file.toDetailString());
        }
        // Runs only after a successful scan, so the owner's usage includes the new file.
        if (owner != null) {
            new UsageCheck(controller).checkUser(owner);
        }
    }

    private AccountDetails getAccountDetails(Controller controller,
        FolderInfo target) throws AccountException.AccountDisabledException,
        AccountException.UnableToRetrieveQuotaException
    {
        owner = DAOProvider.getInstance(controller).getAccountDAO()
            .findFolderOwner(target);
        if (owner == null) {
            return null;
        }
        // A disabled subscription makes construction fail, so no updater exists for that folder.
        if (owner.getOSSubscription().isDisabled()) {
            throw AccountException.disabled(owner);
        }

        AccountDetails ad = AccountDetailsUtil.collectAccountDetails(
            controller, owner);
        // Once an owner exists, missing details are an error instead of meaning no quota.
        if (ad == null) {
            throw AccountException.unableToRetrieveQuota(owner);
        }
        return ad;

    }

    private Folder getFolderByID(String folderID) {
        return controller.getFolderRepository().getFolder(folderID);
    }
}
