package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.search.LuceneIndexManager;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.TagUtil;
import de.prinonor.powerfolder.util.compare.FolderInfoIdComparator;
import de.prinonor.powerfolder.util.compare.FolderInfoNameComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import javax.servlet.http.HttpServletRequest;

public class GlobalFileSearch extends PFComponent {

    /**
     * Cap on hits a remote node returns for a file search; recentFiles uses it for remote nodes as
     * well.
     */
    private static final int MAX_RESULTS_PER_NODE = 1_000;

    private static final int MAX_DIRECTORIES_PER_NODE = 100;

    private final FolderSettingsDAO fsDAO;

    /**
     * Cluster wait budget: the configured search timeout plus five seconds. A setting of 30 means
     * waiting 35 s for all nodes together, not per node.
     */
    private int peerTimeoutSeconds(){
        return ConfigurationEntry.SEARCH_TIMEOUT_SECONDS.getValueInt(getController()) + 5;
    }

    public GlobalFileSearch(Controller controller) {
        super(controller);
        fsDAO = DAOProvider.getInstance(controller).getFolderSettingsDAO();
    }

    private boolean isVisible(Account account, FolderInfo folderInfo) {
        return FolderView.isVisible(getController(), account, folderInfo);
    }

    public List<FileInfo> search(Account account, String q, HttpServletRequest req) {
        Comparator<FileInfo> comparator = ClientRequests.hasFileInfoSortOrder(req) ? ClientRequests.getFileInfoComparator(req) : null;
        return search(account, FileInfoCriteriaFactory.global(q), comparator, 0, MAX_RESULTS_PER_NODE);
    }

    /**
     * Directories matching {@code q}, searched over the cluster like {@link #search}. Files are
     * filtered out by the criteria, so only directories come back.
     */
    public List<FileInfo> searchDirectories(Account account, String q) {
        FileInfoCriteria criteria = FileInfoCriteriaFactory.global(q);
        // The criteria filter out files, so only directories come back.
        criteria.setType(FileInfoCriteria.Type.DIRECTORIES_ONLY);
        return search(account, criteria, null, MAX_DIRECTORIES_PER_NODE, MAX_DIRECTORIES_PER_NODE);
    }

    private List<FileInfo> search(Account account, FileInfoCriteria criteria,
            Comparator<FileInfo> comparator, int maxResultsPerNodeForCluster,
            int maxResultsPerNode) {
        AccountInfo accountInfo = account.createInfo();
        List<FileInfo> result = new ArrayList<>();
        // The local node is asked with maxResultsPerNodeForCluster and every other node with
        // maxResultsPerNode. For search() the local node gets 0 and remote nodes 1000. For
        // searchDirectories both are 100.
        List<List<FileInfo>> askedClusterNodes = askHostingNodes(account,
                (fs, node) -> fs.searchFilesOnLocalServer(accountInfo, criteria,
                        node.isMySelf() ? maxResultsPerNodeForCluster : maxResultsPerNode));
        for (List<FileInfo> files : askedClusterNodes) {
            result.addAll(files);
        }

        // Answers arrive in whatever order the nodes finished. Sorting after the merge makes the
        // result order independent of timing.
        result.sort(searchOrder(criteria, comparator));

        return result;
    }

    /**
     * Order of search results. A sort field in the criteria wins, then a requested comparator;
     * both get their ties broken by folder and path. Otherwise directories come first, then the
     * matches by relevance of the keywords.
     */
    public static Comparator<FileInfo> searchOrder(FileInfoCriteria criteria,
            Comparator<FileInfo> requested) {
        if (criteria.getSortField() != null) {
            // The criteria's own sort field takes precedence over any comparator from the request.
            return totally(ClientRequests.getFileInfoComparator(null, criteria));
        }
        if (requested != null) {
            return totally(requested);
        }

        List<String> terms = keywordsOf(criteria);
        if (terms.isEmpty()) {
            return totally(ClientRequests.getFileInfoComparator((HttpServletRequest)null, (FileInfoCriteria)null));
        }
        // Directories first, then by how well the keywords match.
        return Comparator
                .<FileInfo> comparingInt(fi -> fi.isDiretory() ? 0 : 1)
                .thenComparingInt(fi -> relevanceTier(fi, terms));
    }

    /** Breaks any remaining ties by folder id and relative name, so the order never depends on who answered. */
    private static Comparator<FileInfo> totally(Comparator<FileInfo> relevant) {
        // Ties are broken by folder id and then relative name, so equal-ranking files from
        // different nodes always come out in the same order.
        return relevant.thenComparing(fi -> fi.getFolderInfo().getId())
                .thenComparing(FileInfo::getRelativeName);
    }

    /**
     * Orders folders by how well their name or path match the keywords, then by name.
     */
    public static Comparator<FolderInfo> folderOrder(FileInfoCriteria criteria) {
        List<String> terms = keywordsOf(criteria);
        return Comparator
                .<FolderInfo> comparingInt(fi -> folderRelevanceTier(fi, terms))
                .thenComparing(FolderInfoNameComparator.INSTANCE);
    }

    /** 0 if the name matches all terms, 1 if the display path does, 2 the rest. */
    private static int folderRelevanceTier(FolderInfo info, List<String> terms) {
        // With no terms every folder is tier 0, so the order falls back to the name alone.
        if (terms.isEmpty()) {
            return 0;
        }
        String name = info.getLocalizedName();
        if (name != null && containsAll(name.toLowerCase(Locale.ROOT), terms)) {
            return 0;
        }
        String path = info.getDisplayPath();
        if (path != null && containsAll(path.toLowerCase(Locale.ROOT), terms)) {
            return 1;
        }
        return 2;
    }

    private static boolean containsAll(String text, List<String> terms) {
        for (String term : terms) {
            if (!matches(text, term)) {
                return false;
            }
        }
        return true;
    }

    /** The typed terms in lower case, without quotes. */
    private static List<String> keywordsOf(FileInfoCriteria criteria) {
        List<String> terms = new ArrayList<>();
        for (String keyword : criteria.getKeyWords()) {
            String term = unquoted(keyword);
            // Terms that are blank after unquoting are dropped, so a query of only quotes yields
            // no terms and the neutral ordering.
            if (StringUtils.isNotBlank(term)) {
                terms.add(term.toLowerCase(Locale.ROOT));
            }
        }
        return terms;
    }

    private static String unquoted(String keyword) {
        if (keyword == null) {
            return "";
        }
        // Quotes become blanks and runs of whitespace collapse. For example, "\"annual  report\""
        // becomes "annual report". Null gives an empty string, which callers skip.
        return keyword.replace("\"", " ").replaceAll("\\s+", " ").trim();
    }

    /**
     * Search the server's own hosted folders instead of fanning out over the cluster.
     */
    public List<FileInfo> searchHostedFiles(Account account, FileInfoCriteria criteria) {
        boolean includeServerAdminFolders =
                ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                        .getValueBoolean(getController());
        boolean includeOrgAdminFolders =
                ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
                        .getValueBoolean(getController());
        List<Folder> folders = searchableFolders(account, includeServerAdminFolders,
                includeOrgAdminFolders);
        List<FileInfo> result = new ArrayList<>();
        Collection<FileInfo> found =
                getController().getFolderRepository().searchFiles(folders, criteria);
        for (FileInfo file : found) {
            // Deleted entries returned by the repository search are dropped before sorting, and
            // so are those at a place the account can't read (below an interrupted sub-folder)
            // and a top folder's copies of what an interrupted sub-folder's own hits hold.
            FolderInfo holder = FolderInfo.findEnclosingInterruptedSubFolder(
                    file.getFolderInfo(), file.getRelativeName());
            if (!file.isDeleted()
                    && account.hasReadPermissions(file.getFolderInfo(), file.getRelativeName())
                    && (holder == null || holder.equals(file.getFolderInfo())
                            || !found.contains(FileInfoFactory.lookupInstance(holder,
                                    FolderInfo.relativeNameIn(holder, file.getFolderInfo(),
                                            file.getRelativeName()))))) {
                result.add(file);
            }
        }
        result.sort(searchOrder(criteria, null));
        return result;
    }

    /**
     * Collect term suggestions from every hosting node and sum the counts.
     */
    public Map<String, Integer> suggestValues(Account account, String field,
            String prefix, int limit) {
        AccountInfo accountInfo = account.createInfo();
        Map<String, Integer> result = new HashMap<>();
        List<Map<String, Integer>> askedClusterNodes = askHostingNodes(account,
                (fs, node) -> fs.suggestValuesOnLocalServer(accountInfo, field, prefix, limit));
        for (Map<String, Integer> askedClusterNode : askedClusterNodes) {
            for (Map.Entry<String, Integer> entry : askedClusterNode.entrySet()) {
                result.merge(entry.getKey(), entry.getValue(), Integer::sum);
            }
        }
        return result;
    }

    /**
     * Term suggestions over the hosted folders' own search indexes, scanned one at a time and
     * stopped once enough candidates were found.
     */
    public Map<String, Integer> suggestValuesOfHostedFolders(Account account, String field,
            String prefix, int limit) {
        boolean includeServerAdminFolders =
                ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                        .getValueBoolean(getController());
        boolean includeOrgAdminFolders =
                ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
                        .getValueBoolean(getController());
        Map<String, Integer> result = new HashMap<>();
        List<Folder> folders = searchableFolders(account, includeServerAdminFolders,
                includeOrgAdminFolders);
        int scanned = 0;
        for (Folder folder : folders) {
            LuceneIndexManager searchIndexManager = folder.getSearchIndexManager();
            if (searchIndexManager == null) {
                continue;
            }
            // Counts only folders that have a search index, for the log line below.
            scanned++;
            for (Map.Entry<String, Integer> entry :
                    searchIndexManager.suggestTerms(field, prefix).entrySet()) {
                result.merge(entry.getKey(), entry.getValue(), Integer::sum);
            }
            // The limit is checked only after a whole folder's terms are merged, so the result can
            // exceed limit. For example, limit 10 plus a folder adding 7 new terms to 8 gives 15.
            if (result.size() >= limit) {
                logInfo("Suggestions for '" + field + "' capped after " + scanned + " of "
                        + folders.size() + " folders, prefix '" + prefix + "'");
                break;
            }
        }
        return result;
    }

    /**
     * Run {@code fn} once per node from {@link #nodesToAsk}, concurrently, and wait for all of
     * them at most the search timeout plus five seconds. Nodes that did not answer in time or
     * failed are left out; the local node is always waited for.
     */
    private <T> List<T> askHostingNodes(Account account, BiFunction<FolderService, Member, T> fn) {
        // The fetch for the local node, found by comparing node ids. It is the one future joined
        // without a time limit.
        CompletableFuture<T> self = null;
        List<CompletableFuture<T>> pending = new ArrayList<>();
        for (MemberInfo node : nodesToAsk(account)) {
            CompletableFuture<T> fetch = CompletableFuture.supplyAsync(() -> {
                // supplyAsync runs on a pool thread, so set and clear the account for this node.
                AuthSupport.setCurrentAccount(account);
                try {
                    Member member = node.getNode(getController(), true);
                    if (member != null && (member.isMySelf() || member.isCompletelyConnected())) {
                        FolderService fs = ServiceRegistry.getRemoteService(getController(), member,
                                FolderService.class);
                        // A missing service or a node that is not connected yields null. Null
                        // answers are dropped when the results are collected.
                        return fs != null ? fn.apply(fs, member) : null;
                    }
                } catch (Exception e) {
                    // One node failing does not fail the whole search.
                    logWarning(node + ": the cluster node did not answer: " + e);
                } finally {
                    AuthSupport.setCurrentAccount((Account) null);
                }
                return null;
            }, getController().getIOProvider()::startIO);
            pending.add(fetch);
            if (getController().getMySelf().getId().equals(node.id)) {
                self = fetch;
            }
        }

        // Read once, so the wait and the log message use the same value.
        int peerTimeoutSeconds = peerTimeoutSeconds();
        try {
            // Started together and bounded as a whole, so a slow peer does not hold the others up.
            CompletableFuture
                    .allOf(pending.toArray(new CompletableFuture[0]))
                    .get(peerTimeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Answer with the nodes that responded.
            final CompletableFuture<T> ownSearch = self;
            // The local fetch is excluded from the count. It is joined below anyway, so only
            // remote stragglers count as missing.
            long missing = pending.stream().filter(p -> p != ownSearch && !p.isDone()).count();
            if (missing > 0) {
                logWarning(missing + " of " + pending.size() + " cluster node(s) did not answer"
                        + " within " + peerTimeoutSeconds + "s, answering with what came back: "
                        + e);
            } else if (isFine()) {
                // Only the local node is missing; it is waited for below.
                logFine("This node was still searching after " + peerTimeoutSeconds + "s,"
                        + " waiting for it: " + e);
            }
        }

        // The local node is always waited for; of the others only the finished fetches are read.
        if (self != null) {
            // Blocks without a timeout until the local search ends. Failures inside the task are
            // caught and turn into null, so join returns rather than throws in that case.
            self.join();
        }

        List<T> result = new ArrayList<>();
        for (CompletableFuture<T> fetch : pending) {
            // Fetches still running after the timeout are not cancelled, only ignored.
            // getNow(null) never blocks here because isDone was checked first.
            if (fetch.isDone() && !fetch.isCompletedExceptionally()) {
                T response = fetch.getNow(null);
                if (response != null) {
                    result.add(response);
                }
            }
        }
        return result;
    }

    /**
     * The nodes to fan out to. A server admin asks all cluster nodes; anyone else only the nodes
     * hosting one of their folders, or none if they have no folders. Without a cluster there is
     * only the local node.
     */
    private Collection<MemberInfo> nodesToAsk(Account account) {
        // Linked set: the local node stays first, and a node reported more than once is asked only
        // once.
        Collection<MemberInfo> nodes = new LinkedHashSet<>();
        nodes.add(getController().getMySelf().getInfo());
        ClusterService cs = ServiceRegistry.getService(getController(), ClusterService.class);
        if (cs == null || !cs.isCluster()) {
            return nodes;
        }
        String mySelfId = getController().getMySelf().getId();
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            for (ServerInfo serverInfo : DAOProvider
                    .getInstance(getController()).getServerInfoDAO().getClusterServers()) {
                // Only cluster servers other than this node are added; the local node was added
                // first.
                if (!serverInfo.isClusterServer() || mySelfId.equals(serverInfo.getId())) {
                    continue;
                }
                nodes.add(serverInfo.getNode());
            }
            return nodes;
        }
        FolderInfo[] folders = account.getFolders().toArray(new FolderInfo[0]);
        if (folders.length == 0) {
            // A non-admin without folders gets an empty collection, so not even the local node is
            // searched and the answer is empty.
            return Collections.emptyList();
        }
        FolderService anyFs = ServiceRegistry.getService(getController(), FolderService.class);
        if (anyFs == null) {
            return Collections.emptyList();
        }
        for (MemberInfo node : anyFs.getHostingServers(folders)) {
            // The local node is already in the set. Null entries from the hosting lookup are
            // skipped.
            if (node != null && !mySelfId.equals(node.id)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Relevance tiers for ranking matches - lower is better. A match in the file or folder name
     * itself ranks best, then a tag, then anywhere in the relative name. An empty term list is
     * neutral.
     */
    private static int relevanceTier(FileInfo info, List<String> terms) {
        // An empty term list ranks every file equally.
        if (terms.isEmpty()) {
            return 0;
        }
        String name = info.getFilenameOnly().toLowerCase(Locale.ROOT);
        // The checks run in tier order. The first tier that any term hits decides, so one term in
        // the file name beats all terms in the path.
        for (String term : terms) {
            if (matches(name, term)) {
                return 0;
            }
        }
        for (String term : terms) {
            for (String tag : info.getTagsList()) {
                if (matches(tag.toLowerCase(Locale.ROOT), term)) {
                    return 1;
                }
            }
        }
        // The relative name carries the path, so the directory part is part of what matches here.
        String path = info.getRelativeName().toLowerCase(Locale.ROOT);
        for (String term : terms) {
            if (matches(path, term)) {
                return 2;
            }
        }
        return 3;
    }

    /** The word matching of {@link FileInfoCriteria}, so the ranking agrees with the search. */
    private static boolean matches(String text, String term) {
        return de.prinonor.powerfolder.disk.dao.FileInfoCriteria.nameWordMatches(text, term);
    }

    /**
     * The most recent files across all hosting nodes, newest first. Files being edited right now
     * lead.
     */
    public List<FileInfo> recentFiles(Account account, int max) {
        AccountInfo accountInfo = account.createInfo();
        FileInfoCriteria criteria = recentCriteria();

        List<FileInfo> result = new ArrayList<>();
        // The local node is asked with a limit of 0, remote nodes with MAX_RESULTS_PER_NODE. The
        // caller's max is only applied after merging.
        for (List<FileInfo> askedClusterNode : askHostingNodes(account,
                (fs, node) -> fs.searchFilesOnLocalServer(accountInfo, criteria,
                        node.isMySelf() ? 0 : MAX_RESULTS_PER_NODE))) {
            // Skip deleted files and directories.
            for (FileInfo info : askedClusterNode) {
                if (!info.isDeleted() && !info.isDiretory()) {
                    result.add(info);
                }
            }
        }

        // The lock state is computed once per entry before sorting. The comparator then sees a
        // fixed value instead of querying locks on every comparison. The map is keyed by identity,
        // so two equal FileInfos from different nodes each keep their own flag.
        Map<FileInfo, Boolean> locked = new IdentityHashMap<>();
        for (FileInfo info : result) {
            locked.put(info, isBeingEdited(info));
        }
        // Sort order: locked files first, then newest modified date (missing dates last), then
        // folder id and path as tie breakers.
        result.sort(Comparator
                .comparing((FileInfo info) -> locked.get(info) ? 0 : 1)
                .thenComparing(FileInfo::getModifiedDate, Comparator.nullsLast(Comparator.reverseOrder()))
                .thenComparing(info -> info.getFolderInfo().getId())
                .thenComparing(FileInfo::getRelativeName));

        // The caller's limit is applied here, over the whole merged result.
        if (max > 0 && result.size() > max) {
            // Copied into a new list so the caller does not hold a view onto the full merged list.
            return new ArrayList<>(result.subList(0, max));
        }
        return result;
    }

    /**
     * Criteria for recent files, newest first.
     */
    private static FileInfoCriteria recentCriteria() {
        FileInfoCriteria criteria = FileInfoCriteriaFactory.recent();
        criteria.setSortField(FileInfoCriteria.SortField.DATE);
        criteria.setSortDescending(true);
        return criteria;
    }

    /**
     * Whether the file is locked by this node or by a known server, as far as this node knows.
     */
    private boolean isBeingEdited(FileInfo info) {
        if (!getController().getFolderRepository().getLocking().knowsLocksOf(info)) {
            return false;
        }
        if (!info.isLocked(getController())) {
            return false;
        }
        Lock lock = info.getLock(getController());
        if (lock == null) {
            return false;
        }
        if (getMySelf().getInfo().equals(lock.getMemberInfo())) {
            return true;
        }
        for (Member member : getController().getNodeManager().getNodesAsCollection()) {
            if (member.isServer() && member.getInfo().equals(lock.getMemberInfo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Search the folders the account may list by the query's keywords, file name words and tags.
     * With a blank query every listable folder is returned.
     */
    public Set<FolderInfo> searchFolders(Account account, String query,
            boolean evenWithoutReadPermission, boolean includeOrgAdminFolders,
            boolean deletedOnly, Collection<FolderInfo> additionalFolders) {
        // A blank query restricts admin listings to top folders. With keywords, sub folders are
        // listed too so they can match by name.
        Set<FolderInfo> found = listableFolders(account, evenWithoutReadPermission,
                includeOrgAdminFolders, deletedOnly, StringUtils.isBlank(query));
        if (additionalFolders != null) {
            // Extra folders join before the filters below, so they must pass the same keyword,
            // name and tag checks.
            found.addAll(additionalFolders);
        }

        FileInfoCriteria criteria = FileInfoCriteriaFactory.global(query);
        if (criteria.describesFilesOnly()) {
            // The query only describes files, so no folder can match.
            return new TreeSet<>(FolderInfoIdComparator.INSTANCE);
        }

        // Every keyword must match the folder name as a word, be part of its id or match one of
        // its tags.
        for (String term : criteria.getKeyWords()) {
            if (StringUtils.isBlank(term)) {
                continue;
            }
            String needle = unquoted(term).toLowerCase(Locale.ROOT);
            if (needle.isEmpty()) {
                continue;
            }
            // A folder stays only if every keyword hits its name as a word, its id as a substring,
            // or one of its tags.
            found.removeIf(folder ->
                !FileInfoCriteria.nameWordMatches(
                    folder.getName().toLowerCase(Locale.ROOT), needle)
                && !folder.getId().contains(needle)
                && !anyTagContains(tagsOf(folder), needle));
        }

        // Every word the query named the file by must be in the folder's name.
        List<String> nameWords = FileInfoCriteria.nameWords(criteria.getFileName());
        if (!nameWords.isEmpty()) {
            found.removeIf(folder -> !nameContainsAll(folder, nameWords));
        }

        // Every tag given must be on the folder.
        Set<String> requestedTags = criteria.getTags();
        if (!requestedTags.isEmpty()) {
            found.removeIf(folder -> !containsAllTags(tagsOf(folder), requestedTags));
        }
        return found;
    }

    /**
     * All folders the account may list, optionally only those with deleted contents.
     */
    private Set<FolderInfo> listableFolders(Account account,
            boolean evenWithoutReadPermission, boolean includeOrgAdminFolders,
            boolean deletedOnly, boolean withoutKeyword) {
        Set<FolderInfo> folders = new TreeSet<>(FolderInfoIdComparator.INSTANCE);

        // As an admin of all FOs folders
        if (account.hasPermission(AdminPermission.INSTANCE)
                && evenWithoutReadPermission
                || account.isAdminOfAnyOrganization()
                && includeOrgAdminFolders) {
            FolderSettingsFilterModel filtersModel =
                    buildFolderSettingsFilter(account, null);
            filtersModel.setTopFoldersOnly(withoutKeyword);
            Collection<FolderSettings> fSettings = fsDAO.get(filtersModel);
            for (FolderSettings folderSettings : fSettings) {
                // Do not lose FolderInfo on SubFolders, hence use from folderSettings.
                FolderInfo folderInfo = folderSettings.getFolder();
                if (!isVisible(account, folderInfo)) {
                    continue;
                }
                if (deletedOnly && !hasDeletedContents(folderInfo)) {
                    continue;
                }
                folders.add(folderInfo);
            }
        }

        // Found folders via permissions.
        if (!ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController())
            || account.getOSSubscription().isValid()) {
            if (deletedOnly) {
                for (FolderInfo folderInfo : account.getFolders()) {
                    // With deletedOnly, only folders the account may read and write are kept.
                    if (!account.hasPermission(FolderPermission.readWrite(folderInfo))) {
                        continue;
                    }
                    if (hasDeletedContents(folderInfo)) {
                        folders.add(folderInfo);
                    }
                }
            } else {
                folders.addAll(account.getFolders());
            }
        }

        // Add global permission info
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // Server admins also get the global folder, which searchableFolders always leaves out.
            folders.add(
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getInfo());
        }
        return folders;
    }

    /**
     * @return true if the server hosting the folder reports deleted contents in it.
     */
    private boolean hasDeletedContents(FolderInfo folderInfo) {
        FolderService fs = ServiceRegistry.getFolderService(getController(), folderInfo);
        if (fs == null) {
            // If no service is found for the folder's host, the generic folder service is asked
            // instead.
            fs = ServiceRegistry.getService(getController(), FolderService.class);
        }
        return fs.hasDeletedContents(folderInfo);
    }

    private static boolean nameContainsAll(FolderInfo folder, List<String> words) {
        String name = folder.getName().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!FileInfoCriteria.nameWordMatches(name, word)) {
                return false;
            }
        }
        return true;
    }

    private List<String> tagsOf(FolderInfo folder) {
        return TagUtil.tagsOf(folder, getController().getFolderRepository());
    }

    private static boolean anyTagContains(List<String> tags, String term) {
        String lowerTerm = term.toLowerCase(Locale.ROOT);
        return tags.stream().anyMatch(tag -> FileInfoCriteria.nameWordMatches(tag.toLowerCase(Locale.ROOT), lowerTerm));
    }

    /** True when the folder carries every requested tag, exact (case-insensitive). */
    private static boolean containsAllTags(List<String> folderTags, Collection<String> requestedTags) {
        for (String tag : requestedTags) {
            if (StringUtils.isNotBlank(tag)
                    && folderTags.stream().noneMatch(held -> held.equalsIgnoreCase(tag.trim()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The free text keywords of a query, joined by blanks.
     */
    public static String freeText(String query) {
        return String.join(" ", FileInfoCriteriaFactory.global(query).getKeyWords());
    }

    /**
     * Hosted folders the account may search, excluding the global folder and folders that are
     * not visible to the account.
     */
    public List<Folder> searchableFolders(Account account, boolean evenWithoutReadPermission,
                                          boolean evenWithoutReadPermissionOrgAdmin) {
        FolderInfo hiddenFilesFolder =
                DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getInfo();
        // Sorted by id so duplicates collapse and folders are searched in a stable order.
        Set<FolderInfo> folderInfos = new TreeSet<>(FolderInfoIdComparator.INSTANCE);
        folderInfos.addAll(collectSearchableFolders(account, evenWithoutReadPermission,
                evenWithoutReadPermissionOrgAdmin));
        List<Folder> folders = new ArrayList<>();
        for (FolderInfo folderInfo : folderInfos) {
            // The global folder is never searched, even for admins.
            if (folderInfo.equals(hiddenFilesFolder)) {
                continue;
            }
            if (!isVisible(account, folderInfo)) {
                continue;
            }
            Folder folder = getController().getFolderRepository().getFolder(folderInfo);
            if (folder != null) {
                folders.add(folder);
            }
        }
        return folders;
    }

    /** The folders the account may search, without sub folders covered by their top folder. */
    private Set<FolderInfo> collectSearchableFolders(Account account,
            boolean evenWithoutReadPermission, boolean evenWithoutReadPermissionOrgAdmin) {
        Set<FolderInfo> folderInfos = new HashSet<>();
        // As an admin of all FOs folders
        if (account.hasPermission(AdminPermission.INSTANCE)
                && evenWithoutReadPermission
                || account.isAdminOfAnyOrganization()
                && evenWithoutReadPermissionOrgAdmin) {
            FolderSettingsFilterModel filtersModel =
                    buildFolderSettingsFilter(account, null);
            Collection<FolderSettings> fSettings = fsDAO.get(filtersModel);
            for (FolderSettings folderSettings : fSettings) {
                // Do not lose FolderInfo on SubFolders, hence use from folderSettings.
                FolderInfo folderInfo = folderSettings.getFolder();
                // Even on the admin path, folders without read permission are left out here,
                // unlike in listableFolders.
                if (!account.hasReadPermissions(folderInfo)) {
                    continue;
                }
                folderInfos.add(folderInfo);
            }
        }

        // Permission info.
        if (!ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController())
            || account.getOSSubscription().isValid()) {
            folderInfos.addAll(account.getFolders());
        }

        // Remove sub folders that inherit permissions from a top folder already in the set.
        folderInfos.removeIf(folderInfo -> folderInfo.isSubFolder()
            && folderInfo.inheritsPermissions()
            && folderInfos.contains(folderInfo.getTopFolder()));
        return folderInfos;
    }

    static FolderSettingsFilterModel buildFolderSettingsFilter(Account account,
                                                               String keywords) {
        FolderSettingsFilterModel filtersModel = StringUtils.isNotBlank(keywords)
                ? FolderSettingsFilterModel.byKeyword(keywords, 0)
                : FolderSettingsFilterModel.all(0);
        // Only an organization admin who is not a server admin gets the filter narrowed to their
        // organizations; server admins see everything.
        if (!account.hasPermission(AdminPermission.INSTANCE)
                && account.isAdminOfAnyOrganization()) {
            // Only org member
            if (account.isMemberOfOrganization()) {
                filtersModel.setMemberOfOrganizationOID(account.getOrganizationOID());
            }

            // And organization permissions
            for (Permission orgPermission : account.getPermissions()) {
                if (orgPermission instanceof OrganizationAdminPermission) {
                    OrganizationAdminPermission oAPerm = (OrganizationAdminPermission) orgPermission;
                    filtersModel.addAdminOfOrganizationOIDs(oAPerm.getOrganizationOID());
                }
                // If the account holds no organization admin permission, an empty OID is added so
                // the OID list is never null.
                if (filtersModel.getAdminOfOrganizationOIDs() == null) {
                    filtersModel.addAdminOfOrganizationOIDs("");
                }
            }
        }
        return filtersModel;
    }
}
