/*
 * Serves HTTP API calls on single files and directories: delete, restore from the archive, purge
 * from the archive, existence check and listing of archived versions, plus delegated file listing
 * and subdirectory creation. Each public operation has a companion ...Allowed method that decides
 * whether the caller may run it, mostly through isLoggedInAndHasAccess. Delete and restore first
 * refuse files whose lock status is "edit". Restore runs a quota check before any work. That check
 * sizes the restore with the same version and timestamp selection the restore itself uses, so the
 * two paths must stay in step.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.web.api.file.RenameAction;
import de.prinonor.powerfolder.server.web.api.folder.GetFilesAction;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * API for {@link FileInfo} data. Supports
 * <ul>
 * <li>Restore a file to a previous version
 * <li>Delete the file
 * <li>Purge the file from the archive
 * <li>Get all versions of the file (with meta-data)
 * </ul>
 */
public class FilesAPIServlet extends AbstractAPIServlet {

	/**
	 * Translation key sent with METHOD_NOT_ALLOWED when a lock blocks delete or restore.
	 */
	private static final String API_NOT_ALLOWED = "api.not_allowed";

	public FilesAPIServlet(Controller controller) {
		super(controller);
		// Registers the rename action with the base servlet's action handling, which callAction
		// uses.
		addAction(new RenameAction(controller));
	}

	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException {
		// GET and POST are handled identically, so every operation answers to both methods.
		callAction(req, resp);
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException {
		callAction(req, resp);
	}

	public boolean getAllAllowed(HttpServletRequest req,
			HttpServletResponse resp) {
		// A fresh action is built per call, and the permission decision is left entirely to it.
		GetFilesAction action = new GetFilesAction(getController());
		return action.checkPermissions(req, resp);
	}

	public void getAll(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		GetFilesAction action = new GetFilesAction(getController());
		try {
			action.execute(req, resp);
		} catch (JSONException e) {
			// Wraps JSON failures so that callers only have to handle IOException.
			throw new IOException(e);
		}
	}

	public boolean createsubdirAllowed(HttpServletRequest req,
									 HttpServletResponse resp) {
		return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
	}

	public void createsubdir(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		// Builds a new FoldersAPIServlet on the same controller per request and lets it do the
		// work.
		FoldersAPIServlet foldersAPIServlet = new FoldersAPIServlet(getController());
		foldersAPIServlet.createSubdir(req, resp);
	}

	/**
	 * Returns null when the file has no lock. Returns "locked" when another, non-server node holds
	 * it, and "edit" when this node or any known server node holds it.
	 */
	private String getLockStatus(FileInfo fileInfo) {
		Lock lock = fileInfo.getLock(getController());

		String lStatus = null;
		if (lock != null) {
			lStatus = "locked";
			// Lock held by this node itself.
			if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
				lStatus = "edit";
			} else if (getController().getNodeManager().getNodesAsCollection().stream()
					.filter(Member::isServer).anyMatch(member -> member.getInfo().equals(lock.getMemberInfo()))) {

				// Lock held by a node in the node manager's collection that is a server.
				lStatus = "edit";
			}
		}

		return lStatus;
	}

	public boolean deleteAllowed(HttpServletRequest req,
			HttpServletResponse resp) {
		return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
	}

	/**
	 * Deletes locally on behalf of the current account, removes the file links, then re-reads the
	 * folder entry to report whether the delete really took effect.
	 */
	public void delete(HttpServletRequest req, HttpServletResponse resp)
		throws IOException {
		Account account = getAccount();
		FileInfo fileInfo = getFileInfo(req);
		if (fileInfo == null) {
			notFound(req, resp, "File");
			return;
		}
		Folder folder = fileInfo.getFolder(getController().getFolderRepository());

		// Only an "edit" lock blocks the delete; a plain "locked" status lets it proceed.
		if (fileInfo.isLocked(getController()) && "edit".equals(getLockStatus(fileInfo))) {
			sendMessageWithStatus(req, resp, t(req, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
			return;
		}

		// The local removal runs before the links are dropped; the links are removed whether or
		// not the removal succeeded.
		folder.removeFilesLocal(getAccount().createInfo(), fileInfo);
		// Remove all links aswell
		getDAOProvider().getFileLinkDAO().deleteInSubdir(fileInfo);

		// The folder's current entry is fetched again because the request's FileInfo does not show
		// the outcome. If the entry still exists and is not marked deleted, the answer is
		// CONFLICT.
		Folder sFolder = fileInfo.getFolder(getController().getFolderRepository());
		FileInfo sFileInfo = sFolder != null ? sFolder.getFile(fileInfo) : null;
		if (sFileInfo != null && !sFileInfo.isDeleted()) {
			logWarning("FilesAPI#delete - " + sFileInfo.toDetailString() +
					": NOT deleted, the row is unchanged. Requested by ["
					+ account + " @ " + req.getRemoteAddr() + "]");
			sendMessageWithStatus(req, resp, t(req, "api.not_deleted"),
				StatusCode.CONFLICT);
		} else {
			logInfo("FilesAPI#delete - " + fileInfo.toDetailString() +
					": File and its file links deleted by ["
					+ account + " @ " + req.getRemoteAddr() + "]");
			sendMessageWithStatus(req, resp, t(req, "api.data_deleted"),
				StatusCode.OK);
		}
	}

	public boolean restoreAllowed(HttpServletRequest req,
			HttpServletResponse resp) {
		return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
	}

	/**
	 * Restores one file version or a whole directory tree within an optional modification time
	 * window. It answers CREATED on success and NOT_FOUND when nothing suitable was restored.
	 */
	public void restore(HttpServletRequest req, HttpServletResponse resp)
		throws IOException {
		Account account = getAccount();
		FileInfo fileInfo = getFileInfo(req);
		if (fileInfo == null) {
			notFound(req, resp, "File");
			return;
		}

		if (fileInfo.isLocked(getController()) && "edit".equals(getLockStatus(fileInfo))) {
			sendMessageWithStatus(req, resp, t(req, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
			return;
		}

		// With neither parameter set, the window 0..Long.MAX_VALUE admits every timestamp. A
		// non-numeric value makes Long.parseLong throw NumberFormatException.
		long timestampFrom = 0;
		long timestampTo = Long.MAX_VALUE;
		String timestampFromString = req.getParameter("timestampFrom");
		String timestampToString = req.getParameter("timestampTo");
		if (timestampFromString != null) {
			timestampFrom = Long.parseLong(timestampFromString);
		}
		if (timestampToString != null) {
			timestampTo = Long.parseLong(timestampToString);
		}
		String overwriteStr = req.getParameter("overwrite");
		// Overwrite defaults to true; only the literal "false", in any case, disables it. For
		// example, "no" or a missing parameter both give true.
		boolean overwrite = !"false".equalsIgnoreCase(overwriteStr);

		// The version is used only for single files; directories restore each child's previous
		// version instead.
		long version = parseLongParameter(req, "version");
		Folder folder = fileInfo.getFolder(getController().getFolderRepository());
		// The quota check has already written its own error response when it returns false.
		if (!checkQuotaForRestore(folder, fileInfo, version,
						timestampFrom, timestampTo, overwrite, req, resp)) {
			return;
		}

		boolean success;
		if (fileInfo.isFile()) {
			success = restoreFile(fileInfo, folder, version,
							timestampFrom, timestampTo, overwrite);
		} else {
			// A directory counts as restored when restoreDirectory reports at least one item, and
			// the directory itself counts as one once it is scanned.
			success = restoreDirectory(fileInfo, folder,
							timestampFrom, timestampTo, overwrite) > 0;
		}
		logAPI("FilesAPI#restore - called by [Account : %s @ %s], File : %s, Version : %d",
			account.getDisplayName(), req.getRemoteAddr(), fileInfo, version);
		if (success) {
			sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.CREATED);
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.version_not_found"),
				StatusCode.NOT_FOUND);
		}
	}

	/**
	 * Returns true when the restore fits the folder owner's storage limit. Otherwise it writes an
	 * error response and returns false. Folders without an owner are not limited.
	 */
	private boolean checkQuotaForRestore(Folder folder, FileInfo fileInfo, long version,
						   long timestampFrom, long timestampTo, boolean overwrite,
						   HttpServletRequest request, HttpServletResponse response) throws IOException {
		Controller controller = getController();
		Account ownerOfFolder = getDAOProvider().getAccountDAO().findFolderOwner(folder.getInfo());
		if (ownerOfFolder == null) {
			return true;
		}

		// A disabled subscription refuses any restore with METHOD_FAILURE.
		if (ownerOfFolder.getOSSubscription().isDisabled()) {
			sendMessageWithStatus(request, response, t(request, "api.server_error"),
					StatusCode.METHOD_FAILURE);
			return false;
		}

		AccountDetails accountDetails = AccountDetailsUtil.collectAccountDetails(controller, ownerOfFolder);
		if (accountDetails == null) {
			sendMessageWithStatus(request, response, t(request, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
			return false;
		}

		// Archived data does not count against the limit. For example, 900 used with 200 archived
		// gives 700; a 400 restore totals 1100, which exceeds a 1000 limit and is refused.
		long storageSize = accountDetails.getSpaceUsed() - accountDetails.getArchiveSize();
		long limitStorageSize = ownerOfFolder.getOSSubscription().getStorageSize();
		long restoreStorageSize = calculateRestoreSize(folder, fileInfo, version,
						timestampFrom, timestampTo, overwrite);

		if (storageSize + restoreStorageSize > limitStorageSize) {
			sendMessageWithStatus(request, response, t(request, "api.server_error"),
					StatusCode.METHOD_FAILURE);
			return false;
		}
		return true;
	}

	private long calculateRestoreSize(Folder folder, FileInfo fileInfo, long version,
			long timestampFrom, long timestampTo, boolean overwrite) {
		// Files and directories are sized separately, mirroring the split in restore.
		if (fileInfo.isFile()) {
			return calculateRestoreSizeForFile(folder, fileInfo, version,
					timestampFrom, timestampTo, overwrite);
		} else {
			return calculateRestoreSizeForDirectory(folder, fileInfo,
					timestampFrom, timestampTo, overwrite);
		}
	}

	/**
	 * Returns the byte size restoreFile would bring back, or 0 where restoreFile would restore
	 * nothing.
	 */
	private long calculateRestoreSizeForFile(Folder folder, FileInfo fileInfo,
		long version, long timestampFrom, long timestampTo, boolean overwrite) {
		Collection<FileInfo> versions = folder.getFileArchiver().getArchivedFilesInfos(fileInfo);
		FileInfo oldVersion = null;
		// Skips versions below the requested one, keeps each version at or above it, and stops at
		// an exact match. With versions 1, 3, 4 in that order and version 2 requested, the loop
		// keeps 3 and then 4, so 4 is chosen.
		for (FileInfo fInfo : versions) {
			if (version > fInfo.getVersion()) {
				continue;
			} else {
				oldVersion = fInfo;
				if (version == fInfo.getVersion()) {
					break;
				}
			}
		}

		if (oldVersion == null) {
			/*
			 * No old version found which is restorable.
			 */
			return 0;
		} else {
			// Use the timestamp of the current entry only if it is deleted,
			// otherwise that of the archived version.
			FileInfo fileHistory = folder.getFile(fileInfo);
			// The current entry's date is used only when that entry is deleted; otherwise the
			// archived version's date decides.
			if (fileHistory == null || !fileHistory.isDeleted()) {
				fileHistory = oldVersion;
			}
			long fileTimeStamp = fileHistory.getModifiedDate().getTime();
			// Both bounds are exclusive here, so a timestamp equal to timestampFrom or timestampTo
			// is skipped.
			if (fileTimeStamp > timestampFrom
					&& fileTimeStamp < timestampTo) {
				Path targetFile = fileInfo.getDiskFile(getController().getFolderRepository());
				// An existing target that may not be overwritten adds nothing, matching
				// restoreFile's refusal.
				if (!overwrite && Files.exists(targetFile)) {
					return 0;
				}

				// Counts the full archived size, not its difference to the file currently on disk.
				return oldVersion.getSize();
			}
		}

		return 0;
	}

	/**
	 * Sums the restore sizes of the whole subtree, recursing through the direct-children listing
	 * of each directory.
	 */
	private long calculateRestoreSizeForDirectory(Folder folder, FileInfo fileInfo,
			long timestampFrom, long timestampTo, boolean overwrite) {
		long restoreSize = 0;

		// Direct children of the directory
		FileInfoCriteria criteria = new FileInfoCriteria();
		criteria.setRecursive(false);
		criteria.addMySelf(folder);
		criteria.setPath((DirectoryInfo) fileInfo);

		Collection<FileInfo> directoryContent = folder.getDAO().findFiles(criteria);
		for (FileInfo dirItem : directoryContent) {
			if (dirItem.isDiretory()) {
				restoreSize += calculateRestoreSizeForDirectory(folder, dirItem,
					timestampFrom, timestampTo, overwrite);
			} else {
				// Each child file is sized for its previous version; a child at version 5 is sized
				// as version 4.
				restoreSize += calculateRestoreSizeForFile(folder, dirItem,
						dirItem.getVersion() - 1, timestampFrom,
						timestampTo, overwrite);
			}
		}

		return restoreSize;
	}

	/**
	 * Recreates the directory on disk when its timestamp is in the window, rescans it, then
	 * restores its children recursively. Returns the number of items restored, counting each
	 * scanned directory.
	 */
	private int restoreDirectory(FileInfo fileInfo, Folder folder,
						   long timestampFrom, long timestampTo, boolean overwrite) throws IOException {
		int restored = 0;
		try {
			// Unlike files, a directory takes the current entry's date only when that entry exists
			// and is not deleted.
			Date modifiedDate = fileInfo.getModifiedDate();
			FileInfo fileHistory = folder.getFile(fileInfo);
			if (fileHistory != null && !fileHistory.isDeleted()) {
				modifiedDate = fileHistory.getModifiedDate();
			}
			if (modifiedDate != null) {
				long fileTimeStamp = modifiedDate.getTime();
				// Bounds are inclusive for directories, unlike the exclusive check used for files.
				if (fileTimeStamp >= timestampFrom && fileTimeStamp <= timestampTo) {
					Files.createDirectories(fileInfo.getDiskFile(getController().getFolderRepository()));
				}
			}

			// The directory is scanned and counted even when its timestamp is outside the window
			// or its date is null.
			folder.scanChangedFile(fileInfo);
			restored++;

			// Restore the direct children of the directory
			FileInfoCriteria criteria = new FileInfoCriteria();
			criteria.setRecursive(false);
			criteria.addMySelf(folder);
			criteria.setPath((DirectoryInfo) fileInfo);

			// Children come from the folder's database for this path, so entries that were deleted
			// are still listed and can be restored.
			Collection<FileInfo> directoryContent = folder.getDAO().findFiles(criteria);
			for (FileInfo dirItem : directoryContent) {
				if (dirItem.isDiretory()) {
					restored += restoreDirectory(dirItem, folder,
							timestampFrom, timestampTo, overwrite);
				} else if (restoreFile(dirItem, folder,
						dirItem.getVersion() - 1, timestampFrom, timestampTo, overwrite)) {
					restored++;
				}
			}

		} catch (RuntimeException e) {
			logWarning("Skipped: Failed to restore " + fileInfo.toDetailString()
					+ ". " + e, e);
		}

		logInfo("FilesAPI#restore - called by [" + getAccount().getDisplayName() +
						"]  restored directory :" + fileInfo.getFilenameOnly() +
				", restored items: " + restored);
		return restored;
	}

	/**
	 * Uses the same version selection and timestamp window as calculateRestoreSizeForFile. It
	 * returns true only when the archiver reports a successful restore.
	 */
	private boolean restoreFile(FileInfo fileInfo, Folder folder, long version,
			long timestampFrom, long timestampTo, boolean overwrite) throws IOException {
		try {
			Collection<FileInfo> versions = folder.getFileArchiver().getArchivedFilesInfos(fileInfo);
			FileInfo oldVersion = null;
			for (FileInfo fInfo : versions) {
				if (version > fInfo.getVersion()) {
					continue;
				} else {
					oldVersion = fInfo;
					if (version == fInfo.getVersion()) {
						break;
					}
				}
			}

			if (oldVersion == null) {
				/*
				 * No old version found which is restorable.
				 */
				logFine("Unable to restore file: " + fileInfo.toDetailString()
						+ ". No recent version found in archive.");
				return false;
			} else {
				// Use the timestamp of the current entry only if it is deleted,
				// otherwise that of the archived version.
				FileInfo fileHistory = folder.getFile(fileInfo);
				if (fileHistory == null || !fileHistory.isDeleted()) {
					fileHistory = oldVersion;
				}
				long fileTimeStamp = fileHistory.getModifiedDate().getTime();
				if (fileTimeStamp > timestampFrom
						&& fileTimeStamp < timestampTo) {
					Path targetFile = fileInfo.getDiskFile(getController().getFolderRepository());
					if (!overwrite && Files.exists(targetFile)) {
						logInfo("FilesAPI#restore - called by [" + getAccount().getDisplayName()
								+ "] not restoring, existing file found :" + fileInfo.getFilenameOnly());
						return false;
					}
					// The folder's current entry for the file is handed to the archiver together
					// with the chosen archived version.
					FileInfo myFileInfo = folder.getFile(fileInfo);
					if (folder.getFileArchiver().restore(oldVersion, myFileInfo, targetFile)) {
						// The file and all its parent directories are rescanned so the folder's
						// records pick up the restored file.
						folder.scanChangedFile(fileInfo);
						folder.scanAllParentDirectories(fileInfo);
						logInfo("FilesAPI#restore - called by [" + getAccount().getDisplayName()
								+ "] restored :" + fileInfo.toDetailString());
						return true;
					} else {
						logWarning(
								"FilesAPI#restore - called by [" + getAccount().getDisplayName()
								+ "] unable to restore file :" + fileInfo.getFilenameOnly());
						return false;
					}
				}
			}
		} catch (RuntimeException e) {
			logWarning("Skipped: Failed to restore " + fileInfo.toDetailString()
					+ ". " + e, e);
		}

		return false;
	}

	public boolean purgeAllowed(HttpServletRequest req,
			HttpServletResponse resp) {
		// Purging needs ADMIN access, more than delete or restore require.
		return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
	}

	public void purge(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		Account account = getAccount();
		FileInfo fileInfo = getFileInfo(req);
		if (fileInfo == null) {
			notFound(req, resp, "File");
			return;
		}

		logAPI("FilesAPI#purge - called by [Account : %s @ %s], File : %s",
			account.getDisplayName(), req.getRemoteAddr(), fileInfo.getFilenameOnly());

		try {
			// Purging is handed to the folder service for the file's folder; a failed remote call
			// answers INTERNAL_SERVER_ERROR.
			FolderService folderService = getFolderService(fileInfo.getFolderInfo());
			folderService.purgeFromArchive(fileInfo);
			sendMessageWithStatus(req, resp, t(req, "api.data_deleted"),
				StatusCode.OK);
		} catch (RemoteCallException e) {
			logAPI("Cannot purge File %s", fileInfo.getFilenameOnly());
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
				StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean existsAllowed(HttpServletRequest req,
			HttpServletResponse resp) {
		return isLoggedInAndHasAccess(req, AccessMode.READ);
	}

	/**
	 * Reports NOT_FOUND for a file known but marked deleted, and OK otherwise. An unknown file
	 * gets the generic not-found answer.
	 */
	public void exists(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		Account account = getAccount();
		FileInfo fileInfo = getFileInfo(req);
		if (fileInfo == null) {
			notFound(req, resp, "File");
			return;
		}
		logAPI("FilesAPI#exists - called by [Account : %s @ %s], File : %s",
			account.getDisplayName(), req.getRemoteAddr(), fileInfo);

		if (fileInfo.isDeleted()) {
			sendMessageWithStatus(req, resp, t(req, "api.file_not_found"),
				StatusCode.NOT_FOUND);
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
				StatusCode.OK);
		}
	}

	public boolean getVersionsAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
	}

	/**
	 * Lists the archived versions of a file as JSON, taken from this node or from a node chosen by
	 * the serverID parameter.
	 */
	public void getVersions(HttpServletRequest req, HttpServletResponse resp)	throws IOException {
		Account account = getAccount();
		FileInfo fileInfo = getFileInfo(req);
		if (fileInfo == null) {
			notFound(req, resp, "File");
			return;
		}
		// If a server id is specified, ask that server instead of this one.
		String serverId = req.getParameter("serverID");
		Member member = getController().getMySelf();
		if (StringUtils.isNotBlank(serverId)) {
			// An unknown id gives null, which the next check turns into NOT_FOUND.
			member = getController().getNodeManager().getNode(serverId);
		}

		// Only ask this node or a completely connected one.
		if (null == member || !(member.isMySelf() || member.isCompletelyConnected())) {
			sendMessageWithStatus(req, resp,
				t(req, "api.server_not_found"),
				StatusCode.NOT_FOUND);
			return;
		}

		// Besides the READ_WRITE folder check, the account also needs write permission on this
		// file; otherwise a SecurityException is thrown.
		if (!account.hasWritePermissions(fileInfo)) {
			throw new de.prinonor.powerfolder.security.SecurityException("Permission denied for "
					+ account.getUsername());
		}

		logAPI("FolderAPI#getVersions - called by [Account : %s @ %s], File : %s",
					account.getDisplayName(), req.getRemoteAddr(), fileInfo);
		Collection<FileInfo> versions = null;
		try {
			// The remote service is used even when the chosen member is this node.
			FolderService service = ServiceRegistry.getRemoteService(getController(), member, FolderService.class);
			 versions = service.getArchivedFilesInfos(fileInfo);
		} catch (RemoteCallException e) {
			logAPI("Cannot get versions for %s", fileInfo);
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
				StatusCode.INTERNAL_SERVER_ERROR);
			return;
		}
		try {
			FileInfoJSONConverter fileInfoJSONConverter = new FileInfoJSONConverter(getController());
			// Output shape is {"ResultSet":{"Result":[...]}}, with one converted entry per
			// archived version.
			JSONWriter jsonWriter = new JSONWriter(resp.getWriter())
				.object().key("ResultSet").object();
			jsonWriter.key("Result").array();
			for (FileInfo info : versions) {
				fileInfoJSONConverter.write(jsonWriter, info);
			}
			jsonWriter.endArray();
			jsonWriter.endObject();
			jsonWriter.endObject();
			resp.flushBuffer();
		} catch (JSONException e) {
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
				StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Resolves the target folder and checks the account's permission for the given mode on it.
	 * Returns false when nobody is logged in or no folder can be resolved.
	 */
	private boolean isLoggedInAndHasAccess(HttpServletRequest req,
			AccessMode accessMode) {
		Account account = getAccount();
		if (account == null) {
			return false;
		}
		Folder folder = RequestContext.forServletRequest(req).getPathFolder(true);

		// Resolution order: a subfolder from the request path, then the requested file's folder,
		// then any folder from the path, then the folder ID parameter.
		FolderInfo foInfo = folder != null && folder.getInfo().isSubFolder()
				? folder.getInfo() : null;
		if (foInfo == null) {
			FileInfo fileInfo = getFileInfo(req);
			foInfo = fileInfo != null ? fileInfo.getFolderInfo() : null;
		}
		if (foInfo == null) {
			foInfo = folder != null ? folder.getInfo() : null;
		}
		if (foInfo == null) {
			String folderId = getFolderID(req);
			foInfo = StringUtils.isNotBlank(folderId)
					? FolderInfoFactory.lookupInstance(folderId) : null;
		}
		if (foInfo == null) {
			return false;
		}
		// The permission is built for the resolved folder and the requested access mode.
		return account.hasPermission(FolderPermission.get(foInfo, accessMode));
	}

}
