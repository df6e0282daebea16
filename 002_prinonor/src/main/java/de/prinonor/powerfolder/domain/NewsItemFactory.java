/*
 * Builds a sorted feed of news items from the recently modified known files of a fixed set of
 * folders. The constructors pick that set once: either every repository folder the maintenance
 * filter does not match, or the account's own folders for accounts without admin permission.
 * getPosts walks each folder's files and skips excluded ones, migration reports when a CMIS URL is
 * set, and files dated outside the window. Each remaining file joins an item of the same folder
 * whose modifier matches or is null and whose date lies within the post time frame; otherwise it
 * starts a new item. A member-to-account cache, shared by getPosts and getModifier, is cleared at
 * the start and end of each scan.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Constructs news items from the folders an account has access to.
 * <p>
 * Only scans folders that are present in the folder repository - others are
 * skipped.
 * <p>
 * NEWS ITEM GROUPING is controlled by these criteria:
 * <ol>
 * <li>Same folder
 * <li>Modifier is equal, or one of them is null
 * <li>Modification date is within the post time frame
 * </ol>
 *
 */
public class NewsItemFactory extends PFComponent {

    /**
     * The default post frame, items are condensed that were made in the same
     * post frame, same modifier etc.
     */
    public static long DEFAULT_POST_TIME_FRAME_MS = 15 * 60 * 1000;


    /**
     * Number of days back to include in news items.
     */
    public static final int N_DAYS_DEFAULT_INCLUDE = 90;
    /**
     * Calendar days counted back from the current time. Files modified before that point are left
     * out of the feed.
     */
    private final int nDaysPast = N_DAYS_DEFAULT_INCLUDE;

    /**
     * Grouping distance in milliseconds, compared strictly. With the default 15 * 60 * 1000 =
     * 900000, a file 899999 ms from an item's date joins it, but one 900000 ms away does not.
     */
    private final long postTimeFrame;
    /**
     * Filled once in the constructor. getPosts reads it but never rebuilds it.
     */
    private final Collection<FolderInfo> folders;

    /** Cache for some items */
    private final Map<MemberInfo, AccountInfo> cache;

    /**
     * Uses the default 15-minute post time frame.
     */
    public NewsItemFactory(Controller controller) {
        this(controller, DEFAULT_POST_TIME_FRAME_MS);
    }

    /**
     * Always scans all server folders except maintenance folders, with no per-account restriction.
     */
    public NewsItemFactory(Controller controller,
                           long postTimeFrame) {
        super(controller);

        this.postTimeFrame = postTimeFrame;
        this.cache = new HashMap<>();
        this.folders = collectAllServerFolders();
    }

    /**
     * Admins get all non-maintenance server folders; other accounts get only their own folders.
     * The post time frame is always the default.
     */
    public NewsItemFactory(Controller controller,
                           Account account) {
        super(controller);

        this.postTimeFrame = DEFAULT_POST_TIME_FRAME_MS;
        this.cache = new HashMap<>();
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            this.folders = collectAllServerFolders();
        } else {
            this.folders = account.getFolders();
        }
    }

    /**
     * Copies the FolderInfo of each repository folder the maintenance filter does not match. The
     * list is presized to the repository's folder count.
     */
    private Collection<FolderInfo> collectAllServerFolders() {
        List<FolderInfo> serverFolders = new ArrayList<>(
            getController().getFolderRepository().getFolders().size());
        MaintenanceFolder filter = DAOProvider.getInstance(getController())
                                                 .getMaintenanceFolder();
        for (Folder folder : getController().getFolderRepository()
                                            .getFolders()) {
            if (filter.is(folder)) {
                continue;
            }
            serverFolders.add(folder.getInfo());
        }
        return serverFolders;
    }

    /**
     * Caps the result at 100 entries.
     */
    public synchronized Collection<NewsItem> getPosts() {
        return getPosts(100);
    }

    // Post condensing ********************************************************

    /**
     * Traverses the known files of the folders to extract {@link NewsItem}s.
     *
     * @param entryLimit
     *            limit the number of returned entries by this value.
     * @return the newsboard entries, sorted.
     */
    public synchronized Collection<NewsItem> getPosts(long entryLimit) {
        // Clears account lookups left from an earlier scan so they are not reused.
        synchronized (cache) {
            cache.clear();
        }
        // With no folders, returns an immutable empty list before any scanning.
        if (folders.isEmpty()) {
            return Collections.emptyList();
        }
        logFine("Scanning " + folders.size()
                + " folders for news items");

        long nowMs = System.currentTimeMillis();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -nDaysPast);
        long oldestMs = past.getTimeInMillis();
        // The order and uniqueness of items follow NewsItem's natural ordering.
        SortedSet<NewsItem> posts = new TreeSet<>();

        // Indexes items as folder, then modifier, then list, so matching only searches items of
        // the same folder. A null modifier is a valid key here.
        Map<FolderInfo, Map<AccountInfo, List<NewsItem>>> filenamesMap = new HashMap<>();
        
        // Migration reports are only excluded when CMIS is configured
        boolean isCloudServer = ConfigurationServerEntry.CMIS_URL
                .hasNonBlankValue(getController());

        for (FolderInfo fInfo : folders) {
            // Folders that do not resolve to a folder object are skipped.
            Folder serverFolder = fInfo.getFolder(getController());
            if (serverFolder == null) {
                continue;
            }
            Collection<FileInfo> filesInFolder = serverFolder.getKnownFiles();

            for (FileInfo fInfoInFolder : filesInFolder) {

                if (serverFolder.getDiskItemFilter()
                                .isExcluded(fInfoInFolder)) {
                    continue;
                }

                // Migration reports are filtered only when the CMIS URL is set; otherwise they
                // appear like any other file.
                if (isCloudServer && (
                        fInfoInFolder.getRelativeName()
                                 .startsWith("!Migrationsreport 2026!/") ||
                        fInfoInFolder.getRelativeName()
                                 .endsWith("Migration-Report.html"))) {
                    continue;
                }

                long timestampMs = fInfoInFolder.getModifiedDate()
                                                .getTime();
                // Future and past are not included in feed
                if (timestampMs > nowMs || timestampMs < oldestMs) {
                    continue;
                }

                // Can be null when neither the file nor its modifying member yields an account.
                AccountInfo modifier = getModifier(fInfoInFolder);
                NewsItem newNewsItem
                        = getMatchingEntry(filenamesMap, fInfoInFolder.getFolderInfo(),
                                           modifier, timestampMs);
                boolean newEntry = false;
                // A new item takes its date from the first file that opened it.
                if (newNewsItem == null) {
                    newNewsItem = new NewsItem(fInfoInFolder.getModifiedDate(),
                                               modifier,
                                               fInfoInFolder.getFolderInfo());
                    newEntry = true;
                } else {
                    // The set does not re-sort after setDate, so the item is taken out before
                    // its date changes and added back below.
                    posts.remove(newNewsItem);
                    // The item's date moves to this file's date, so later files are compared with
                    // the last file added. With a 15-minute frame, files at 0, 10 and 20 minutes
                    // all join one item: 10 is 10 minutes from 0, and 20 is 10 minutes from 10.
                    newNewsItem.setDate(fInfoInFolder.getModifiedDate());
                }
                newNewsItem.addFile(fInfoInFolder);
                // Re-inserts the merged item at its new sorted position, or inserts the new item.
                posts.add(newNewsItem);
                // Only new items go into the index; merged items are already in it.
                if (newEntry) {
                    List<NewsItem> f
                            = filenamesMap
                                    .computeIfAbsent(fInfoInFolder.getFolderInfo(),
                                                     folderInfo -> new HashMap<>())
                                    .computeIfAbsent(modifier,
                                                     accountInfo -> new ArrayList<>());
                    f.add(newNewsItem);
                }
            }
        }

        // Clears the cache again so its lookups do not outlive this scan.
        synchronized (cache) {
            cache.clear();
        }

        logFine("Found " + posts.size() + " news items in " + folders.size()
                + " folders");

        // An entryLimit of zero or less means no limit. Otherwise the first entryLimit items in
        // the set's order are kept in a new TreeSet with the same ordering.
        if (entryLimit > 0 && posts.size() > entryLimit) {
            return posts.stream()
                        .limit(entryLimit)
                        .collect(Collectors.toCollection(TreeSet::new));
        }
        return posts;
    }

    // Helper *****************************************************************

    private NewsItem getMatchingEntry(Map<FolderInfo, Map<AccountInfo, List<NewsItem>>> filenamesMap,
                                      FolderInfo fi, AccountInfo modifiedByAccount, long cmpModTimeMS) {
        // If the folder has no items yet, nothing can match.
        Map<AccountInfo, List<NewsItem>> folderFileInfos = filenamesMap.get(fi);
        if (folderFileInfos == null) {
            return null;
        }

        // A named modifier searches its own bucket first, then the bucket of items with a null
        // modifier.
        if (modifiedByAccount != null) {
            List<NewsItem> matching = folderFileInfos.get(modifiedByAccount);
            NewsItem match = findInBucket(matching, cmpModTimeMS);
            if (match != null) {
                return match;
            }
            // Try null modifier as well
            matching = folderFileInfos.get(null);
            return findInBucket(matching, cmpModTimeMS);
        }

        // Scan all modifiers of the folder
        for (List<NewsItem> matching : folderFileInfos.values()) {
            // A null modifier may match an item of any modifier. Buckets are visited in HashMap
            // order, and the first match wins.
            NewsItem match = findInBucket(matching, cmpModTimeMS);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    /**
     * Returns the first item in list order whose date is strictly within postTimeFrame of the
     * given time, on either side. Returns null for a missing bucket.
     */
    private NewsItem findInBucket(List<NewsItem> bucketEntry, long cmpModTimeMS) {
        if (bucketEntry == null) {
            return null;
        }
        for (NewsItem newsItem : bucketEntry) {
            long diff = newsItem.getDate().getTime() - cmpModTimeMS;
            if (diff < 0) {
                diff = -diff;
            }
            // Merge only within the post time frame
            if (diff < postTimeFrame) {
                return newsItem;
            }
        }
        return null;
    }

    /**
     * Prefers the account stored on the file. Otherwise it resolves the modifying member via
     * getNode with false, then the cache, then the member's own account info.
     */
    private AccountInfo getModifier(FileInfo fileInfo) {
        if (fileInfo.getModifiedByAccount() != null) {
            return fileInfo.getModifiedByAccount();
        }
        Member modifierLookup = fileInfo.getModifiedBy()
                                        .getNode(getController(), false);
        if (modifierLookup != null) {
            AccountInfo accountInfo;
            synchronized (cache) {
                accountInfo = cache.get(modifierLookup.getInfo());
            }
            // A cached null cannot be told apart from a missing entry, so null results are looked
            // up again and then stored.
            if (accountInfo == null) {
                accountInfo = modifierLookup.getAccountInfo();
            }
            synchronized (cache) {
                cache.put(modifierLookup.getInfo(), accountInfo);
            }
            return accountInfo;
        } else {
            return null;
        }
    }
}
