package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Query for news items
 * 
 */
public class NewsItemFactory extends PFComponent {

	/**
	 * The time frame to post to. Actually its that many ms to the FileInfo
	 * modify date
	 */
	public static long DEFAULT_POST_TIME_FRAME_MS = 15 * 60 * 1000;// 15 min

	/**
	 * The maximum count of days in the past to include
	 */
	public static final int N_DAYS_DEFAULT_INCLUDE = 90;

	public static final int N_DAYS_LONGER_INCLUDE = 365;

	/** The previous days to include in results */
	private int nDaysPast = N_DAYS_DEFAULT_INCLUDE;

	/**
	 * @see #DEFAULT_POST_TIME_FRAME_MS
	 */
	private long postTimeFrame;

	// Filter

	/**
	 * The account to filter for.
	 */
	private AccountInfo account;

	/**
	 * The folders to filter for.
	 */
	private Collection<FolderInfo> folders;

	/**
	 * The account whose read access at each file's path filters the files, null for none.
	 */
	private Account reader;

	/**
	 * Cache for {@link #getModifier(FileInfo)}
	 */
	private Map<MemberInfo, AccountInfo> cache;

	/**
	 * Initializes the factory
	 * 
	 * @param controller
	 */
	public NewsItemFactory(Controller controller) {
		// Covers every repository folder except the maintenance folder, grouped in 15-minute
		// windows.
		this(controller, DEFAULT_POST_TIME_FRAME_MS);
	}

	/**
	 * Initializes the factory
	 * 
	 * @param controller
	 */
	public NewsItemFactory(Controller controller, Account account) {
		super(controller);
		// Filters to the account's folders and the files it may read there. The account filter
		// field itself stays null.
		this.folders = account.getFolders();
		this.reader = account;
		this.postTimeFrame = DEFAULT_POST_TIME_FRAME_MS;
		this.cache = new HashMap<>();
	}

	/**
	 * 
	 * @param controller
	 *            the controller to use
	 * @param postTimeFrame
	 *            the time frame in milliseconds to group changes into one post.
	 */
	public NewsItemFactory(Controller controller, long postTimeFrame) {
		super(controller);
		this.postTimeFrame = postTimeFrame;
		this.cache = new HashMap<>();
		// Sized to the repository count. The maintenance folder is skipped below.
		this.folders = new ArrayList<>(getController().getFolderRepository()
				.getFolders().size());
		MaintenanceFolder mainFolder = DAOProvider.getInstance(getController())
				.getMaintenanceFolder();
		for (Folder folder : getController().getFolderRepository().getFolders())
		{
			if (mainFolder.is(folder)) {
				continue;
			}
			folders.add(folder.getInfo());
		}
	}

	public void setnDaysPast(int nDaysPast) {
		this.nDaysPast = nDaysPast;
	}

	public AccountInfo getAccount() {
		return account;
	}

	/**
	 * @param account
	 *            the account to filter for.
	 */
	public void setAccount(AccountInfo account) {
		this.account = account;
	}

	/**
	 * @param folders
	 *            the folders to filter for.
	 */
	public void setFolders(Collection<FolderInfo> folders) {
		// The given collection is copied, so later changes by the caller do not affect the filter.
		this.folders = null;
		if (folders != null) {
			this.folders = new ArrayList<FolderInfo>(folders);
		}
	}

	/**
	 * @return all post candidates.
	 */
	public synchronized Collection<NewsItem> getPosts() {
		// Default limit of 25 items.
		return getPosts(25L);
	}

	/**
	 * @return all post candidates.
	 */
	public synchronized Collection<NewsItem> getPosts(long maxResults) {

		// The modifier cache lives only for one run. It is cleared before and after, so account
		// lookups reflect current node state.
		synchronized (cache) {
			cache.clear();
		}

		if (folders == null || folders.isEmpty()) {
			return Collections.emptyList();
		}

		SortedSet<NewsItem> newsItems = new TreeSet<>();

		// Group the recently modified files of all folders into news items
		for (FolderInfo folderInfo : folders) {

			Folder folder = folderInfo.getFolder(getController());
			if (folder == null) {
				continue;
			}
			for (FileInfo fileInfo : folder.getKnownFiles()) {

				if (!matches(folders, account, fileInfo)) {
					continue;
				}
				// Files the reader can't read at their path (below an interrupted sub-folder) go.
				if (reader != null && !reader.hasReadPermissions(fileInfo.getFolderInfo(),
						fileInfo.getRelativeName())) {
					continue;
				}
				// Exclude files from future
				Calendar cal = Calendar.getInstance();
				cal.setTime(new Date());
				if (fileInfo.getModifiedDate().after(cal.getTime())) {
					continue;
				}

				// The window runs back nDaysPast calendar days. Example: with 90, only files
				// modified in the last 90 days up to now are kept.
				cal.add(Calendar.DAY_OF_MONTH, -nDaysPast);
				if (fileInfo.getModifiedDate().before(cal.getTime())) {
					continue;
				}
				// A file joins the first existing item with the same folder and changer within
				// postTimeFrame. Otherwise it starts a new item.
				NewsItem newsItem = getMatchingEntry(newsItems, fileInfo);
				boolean newPost;
				if (newsItem == null) {
					newPost = true;
					AccountInfo changer = getModifier(fileInfo);
					newsItem = new NewsItem(fileInfo.getModifiedDate(), changer,
							fileInfo.getFolderInfo());
				} else {
					newPost = false;
					// The item's date moves to this file's date, so later files are matched
					// against it. The set does not re-sort, so the item goes out and back in.
					newsItems.remove(newsItem);
					newsItem.setDate(fileInfo.getModifiedDate());
					newsItems.add(newsItem);
				}

				newsItem.addFile(fileInfo);

				if (newPost) {
					newsItems.add(newsItem);
				}
			}
		}
		synchronized (cache) {
			cache.clear();
		}

		// Keeps the first maxResults items in sort order. Example: with 30 items and a limit of
		// 25, the loop stops at the 26th item, and subSet, which excludes its upper bound, returns
		// items 1 to 25. The result is a view of the full set.
		if (maxResults > 0 && newsItems.size() > 0
				&& newsItems.size() > maxResults) {
			int i = 0;
			NewsItem lastNewsItem = newsItems.last();
			for (NewsItem newsItem : newsItems) {
				i++;
				if (i > maxResults) {
					lastNewsItem = newsItem;
					break;
				}
			}

			newsItems = newsItems.subSet(newsItems.first(), lastNewsItem);
			return newsItems;
		}

		return newsItems;
	}

	/**
	 * @param newsItems
	 * @param fileInfo
	 * @return the entry where this file info could have been posted to.
	 *         <code>null</code> if no entry is available.
	 */
	private NewsItem getMatchingEntry(Collection<NewsItem> newsItems,
			FileInfo fileInfo)
	{
		for (NewsItem newsItem : newsItems) {
			if (matches(newsItem.getFolder(), newsItem.getAccount(), fileInfo)) {
				// The absolute difference is used, so files both before and after the item date
				// can join. Example: with 15 minutes, 10:14 joins an item at 10:00, but 10:15 does
				// not.
				long diff = newsItem.getDate().getTime()
						- fileInfo.getModifiedDate().getTime();
				if (diff < 0L) {
					diff = -diff;
				}
				if (diff < postTimeFrame) {
					return newsItem;
				}
			}
		}
		return null;
	}

	/**
	 * @param folder
	 * @param account
	 * @param fileInfo
	 * @return true if the file matches the given folder and account
	 */
	private boolean matches(FolderInfo folder, AccountInfo account,
			FileInfo fileInfo)
	{
		return matches(Collections.singleton(folder), account, fileInfo);
	}

	/**
	 * @return true if the file is in one of the folders and was not changed by
	 *         another account.
	 */
	private boolean matches(Collection<FolderInfo> folders,
			AccountInfo account, FileInfo fileInfo)
	{
		if (!folders.contains(fileInfo.getFolderInfo())) {
			return false;
		}
		// A null account matches any changer. A file with no resolvable changer also matches.
		if (account != null) {
			AccountInfo changer = getModifier(fileInfo);
			if (changer != null && !account.equals(changer)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param fInfo
	 * @return the changer account info of this file info.
	 */
	private AccountInfo getModifier(FileInfo fInfo) {
		// An explicitly recorded account takes precedence over the node lookup.
		if (fInfo.getModifiedByAccount() != null) {
			return fInfo.getModifiedByAccount();
		}

		Member node = fInfo.getModifiedBy().getNode(getController(), false);
		if (node != null) {
			AccountInfo changer;
			synchronized (cache) {
				changer = cache.get(node.getInfo());
			}
			// On a cache miss the account is fetched from the node. A null result is stored too,
			// but it is fetched again next time.
			if (changer == null) {
				changer = node.getAccountInfo();
			}
			synchronized (cache) {
				cache.put(node.getInfo(), changer);
			}
			return changer;
		}

		return null;
	}
}
