/*
 * Serves activity news (NewsItem lists) to authenticated accounts, either from this server alone
 * or merged with the results of the other cluster nodes that serve the account. Per-account
 * results are held in two caches: one holds the list and one holds the startIndex it was built
 * for, and a cached list is reused only when both entries are valid and the index matches.
 * Listeners registered in the constructor on folders, the folder repository and the account DAO
 * drop cached lists when folder content changes or accounts are stored or deleted. Cluster-wide
 * queries run asynchronously on the IO executor, wait at most 30 seconds, and merge whatever
 * finished into one sorted set.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.ActivityService;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.NewsItem;
import de.prinonor.powerfolder.domain.NewsItemFactory;
import de.prinonor.powerfolder.event.FolderAdapter;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.AccountDAOListener;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class ServerActivityService extends AbstractServerService
        implements ActivityService {

    /**
     * Duration in minutes handed to both SimpleCaches; getValidEntry returns only entries still
     * within it.
     */
    private static final int CACHE_MINUTES = 15;

    /**
     * Filled only by getNewsFromLocalServer, keyed by the AccountInfo of the account the news was
     * built for, and pruned by the listeners below.
     */
    private final SimpleCache<AccountInfo, List<NewsItem>> newsCache
            = new SimpleCache<>(CACHE_MINUTES, TimeUnit.MINUTES);

    /**
     * The startIndex each cached news list was built for.
     */
    private final SimpleCache<AccountInfo, Long> newsStartIndexCache
            = new SimpleCache<>(CACHE_MINUTES, TimeUnit.MINUTES);

    /**
     * Kept in fields so the same instance can be removed from a folder later, as
     * folderRepositoryListener does.
     */
    private final FolderAdapter folderListener;
    private final FolderRepositoryAdapter folderRepositoryListener;
    private final AccountDAOListener accountListener;

    public ServerActivityService(Controller controller) {
        super(controller);

        // Any file change or deletion in a folder drops every cached list that shows news from
        // that folder.
        folderListener = new FolderAdapter() {
            @Override
            public boolean fireInEventDispatchThread() {
                // Do not use EDT.
                return false;
            }

            @Override
            public void fileChanged(FolderEvent folderEvent) {
                invalidateCachedNewsFor(folderEvent.getFolder().getInfo());
            }

            @Override
            public void filesDeleted(FolderEvent folderEvent) {
                invalidateCachedNewsFor(folderEvent.getFolder().getInfo());
            }

            @Override
            public void scanResultCommitted(final FolderEvent folderEvent) {
                // Scans that found no change leave the cache alone, so periodic rescans do not
                // throw away cached news.
                if (folderEvent.getScanResult().isChangeDetected()) {
                    invalidateCachedNewsFor(folderEvent.getFolder().getInfo());
                }
            }
        };

        // Keeps folderListener attached as folders are created and removed after construction.
        folderRepositoryListener = new FolderRepositoryAdapter() {
            @Override
            public boolean fireInEventDispatchThread() {
                // Do not use EDT.
                return false;
            }

            @Override
            public void folderCreated(FolderRepositoryEvent e) {
                e.getFolder().addFolderListener(folderListener);
            }

            @Override
            public void folderRemoved(FolderRepositoryEvent e) {
                e.getFolder().removeFolderListener(folderListener);
            }
        };

        // The repository listener is added before registering on existing folders, so a folder
        // created in between still gets the folder listener.
        getController().getFolderRepository().addFolderRepositoryListener(
                folderRepositoryListener);
        // Attaches folderListener to each folder that already exists when the service starts.
        for (Folder folder : getController().getFolderRepository()
                .getFolders(true)) {
            folder.addFolderListener(folderListener);
        }

        // Storing or deleting an account drops its cached list; the matching startIndex entry can
        // stay, since a hit also needs a valid list.
        accountListener = new AccountDAOListener() {
            @Override
            public boolean fireInEventDispatchThread() {
                // Do not use EDT.
                return false;
            }

            @Override
            public void stored(Account... accounts) {
                for (Account account : accounts) {
                    newsCache.invalidate(account.createInfo());
                }
            }

            // Last-login updates leave cached news untouched.
            @Override
            public void updatedLastLogin(Account removedAccount) {
            }

            @Override
            public void deleted(Account... accounts) {
                for (Account account : accounts) {
                    newsCache.invalidate(account.createInfo());
                }
            }
        };

        getDAOProvider().getAccountDAO().addListener(accountListener);
    }

    /**
     * Caching is refused only for admin accounts while FOLDERS_MOUNT_DYNAMICALLY is on; a
     * non-admin is always cached, and an admin is cached when the setting is false.
     */
    private boolean mayCacheNews(Account account) {
        return !account.hasPermission(AdminPermission.INSTANCE)
                || !ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController());
    }

    /**
     * Permission check for getNewsFromLocalServer: a call from a server of the cluster is always
     * allowed; otherwise the caller must be logged in, must not be the system account, and may
     * only ask for its own news or pass null.
     */
    public boolean getNewsFromLocalServerAllowed(AccountInfo forAccount,
                                                 long startIndex) {
        Member source = getCallSource();
        if (source != null && Server.getInstance(getController()).getClusterManager().isServerOfCluster(source)) {
            return true;
        }
        Account operator = getAccount();
        if (operator == null || isServerOwnerAccount(operator)) {
            return false;
        }
        return forAccount == null || operator.getOID().equals(forAccount.getOID());
    }

    private boolean isServerOwnerAccount(Account acc) {
        Account ownerAcc = SecurityManagerServer.getInstance(getController())
            .getSystemAccount();
        return ownerAcc != null && acc.equals(ownerAcc);
    }

    /**
     * Gets the latest news for a specified account.
     *
     * @param forAccount
     * @return the newsletters
     */
    @Override
    public Collection<NewsItem> getNewsFromLocalServer(AccountInfo forAccount, long startIndex) {
        // The system account may read news on behalf of forAccount, which must then exist; any
        // other caller gets its own news and forAccount is ignored.
        Account acc = getAccount();
        Reject.ifNull(acc, "Not authenticated");
        Account ownerAcc = SecurityManagerServer.getInstance(getController())
            .getSystemAccount();
        if (ownerAcc != null && acc.equals(ownerAcc)) {
            Reject.ifNull(forAccount, "forAccount is null");
            acc = getDAOProvider().getAccountDAO().findByID(forAccount.getOID());
            Reject.ifNull(acc, "Account not found: " + forAccount);
        }
        AccountInfo key = acc.createInfo();
		// A cached list is returned only when it was built for the same startIndex.
		List<NewsItem> newsList = newsCache.getValidEntry(key);
		// Example: a list cached for startIndex 20 is not reused by a call with startIndex 40;
		// that call reloads, and the new list replaces the cached one.
		if (newsList != null
				&& Long.valueOf(startIndex).equals(newsStartIndexCache.getValidEntry(key))) {
			return newsList;
		}
        newsList = loadNewsItems(acc, startIndex);
        // Empty results are never cached, so the next call reloads them; the index entry is
        // written before the list it belongs to.
        if (!newsList.isEmpty() && mayCacheNews(acc)) {
            newsStartIndexCache.put(key, startIndex);
            newsCache.put(key, newsList);
        }
        return newsList;
    }

    public boolean getNewsFromAllClusterNodesAllowed(long startIndex) {
        // Any authenticated account may retrieve its own news.
        return getAccount() != null;
    }

    @Override
    public Collection<NewsItem> getNewsFromAllClusterNodes(long startIndex) {
        Account account = getAccount();
        Reject.ifNull(account, "Not authenticated");
        AccountInfo forAccount = account.createInfo();

        // Cluster service NOT required

        ClusterService cs = ServiceRegistry.getService(getController(), ClusterService.class);
        // Without a cluster service or a real cluster the local result is returned as it is,
        // without the size cap applied further down.
        boolean oneNodeOnly = cs == null || !cs.isCluster();
        if (oneNodeOnly) {
            return getNewsFromLocalServer(forAccount, startIndex);
        }

        // TreeSet orders items by NewsItem's natural ordering and keeps one of any items that
        // compare equal, so the same item reported by several nodes appears once.
        SortedSet<NewsItem> result = new TreeSet<>(getNewsFromLocalServer(forAccount, startIndex));

        // Empty when the account has no folders or no node other than this one hosts them; then
        // only local news is returned.
        Collection<MemberInfo> clusterNodes = getClusterNodesFor(account);
        if (!clusterNodes.isEmpty()) {
            // Query the cluster nodes in parallel
            List<CompletableFuture<Collection<NewsItem>>> futures = new ArrayList<>(clusterNodes.size());

            for (MemberInfo clusterNodeInfo : clusterNodes) {
                // Each node is queried on the IO executor; a missing or not completely connected
                // node, or any exception, yields an empty list so one bad node cannot fail the
                // whole call.
                futures.add(CompletableFuture.supplyAsync(() -> {
                    try {
                        Member clusterNode = clusterNodeInfo.getNode(getController(), true);
                        if (clusterNode == null || !clusterNode.isCompletelyConnected()) {
                            return Collections.<NewsItem>emptyList();
                        }
                        ActivityService activityService = ServiceRegistry.getRemoteService(getController(), clusterNode, ActivityService.class);
                        return activityService.getNewsFromLocalServer(forAccount, startIndex);
                    } catch (Exception e) {
                        logWarning("Failed to retrieve activity from cluster node " + clusterNodeInfo + ": " + e);
                        return Collections.<NewsItem>emptyList();
                    }
                }, getController().getIOProvider()::startIO)); // <- use existing IO executor
            }

            // The 30-second limit covers all nodes together; on timeout the call goes on and uses
            // only the futures that have finished.
            try {
                // Wait for all the cluster calls to finish
                CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).get(30, TimeUnit.SECONDS);
            } catch (Exception e) {
                logWarning("Timeout or error waiting for cluster nodes, returning partial results: " + e);
            }

            // Collect the results of the successfully completed calls
            for (CompletableFuture<Collection<NewsItem>> future : futures) {
                // Futures still running or completed exceptionally are skipped; getNow does not
                // block here.
                if (future.isDone() && !future.isCompletedExceptionally()) {
                    try {
                        result.addAll(future.getNow(Collections.emptyList()));
                    } catch (Exception ignore) {}
                }
            }
        }

        List<NewsItem> sortedList = new ArrayList<>(result);
        // On this path startIndex also caps the merged size: 50 merged items with startIndex 20
        // give the first 20 in sort order, while 0 or less returns all.
        boolean limited = startIndex > 0 && sortedList.size() > startIndex;
        if (limited) {
            sortedList = sortedList.subList(0, (int) startIndex);
        }
        return sortedList;
    }

    /**
     * Admins get every cluster server, since news may come from folders they cannot currently
     * reach; others get only the servers hosting their folders. Both cases leave out this server,
     * whose news is already in the result.
     */
    private Collection<MemberInfo> getClusterNodesFor(Account account) {
        String myId = getController().getMySelf().getId();
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // If a user has the AdminPermission, compute cluster nodes for all
            // servers, since the user may have currently no access to some folders.
            List<MemberInfo> activeServers = new ArrayList<>();
            for (ServerInfo si : getDAOProvider().getServerInfoDAO().getClusterServers()) {
                if (!myId.equals(si.getId())) {
                    activeServers.add(si.getNode());
                }
            }
            return activeServers;
        }
        FolderInfo[] permissions = account.getFolders().toArray(new FolderInfo[0]);
        if (permissions.length == 0) {
            return Collections.emptyList();
        }
        FolderService foS = ServiceRegistry.getService(getController(), FolderService.class);
        if (foS == null) {
            return Collections.emptyList();
        }
        Collection<MemberInfo> result = new ArrayList<>(foS.getHostingServers(permissions));
        // Nodes are matched by id against this server's own id.
        result.removeIf(member -> myId.equals(member.id));
        return result;
    }

    /**
     * The factory is built per call for the given account; the result is copied into a separate
     * ArrayList, which is what gets cached.
     */
    private List<NewsItem> loadNewsItems(Account acc, long startIndex) {
        NewsItemFactory factory = new NewsItemFactory(getController(), acc);
        return new ArrayList<>(factory.getPosts(startIndex));
    }

    /**
     * Drops each cached list that is empty or contains an item of the given folder; lists from
     * other folders stay cached.
     */
    private void invalidateCachedNewsFor(FolderInfo folderInfo) {
        newsCache.invalidateEntry(items -> items.isEmpty()
                || items.stream().anyMatch(x -> folderInfo.equals(x.getFolder())));
    }
}
