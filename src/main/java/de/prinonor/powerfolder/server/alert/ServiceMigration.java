/*
 * Copies organizations, groups and accounts from a remote source service into the local store,
 * reaching the source through the controller's client connection and local data through a DAO
 * provider. Copies also bring over folders, file links, invitations, tokens and avatars, and the
 * class reports how far folder data has synced. Migration progress is kept as a status name and a
 * timestamp inside each organization's or account's JSON settings, and status values are compared
 * by their enum declaration order. Copies of one organization or account are kept from overlapping
 * by a shared concurrent set of OIDs: a call claims an OID before it works and releases it in a
 * finally block. Many copy steps first call findMigrationProblem, which prompts disconnected
 * cluster nodes to connect and reports config or login problems.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FileLinkFilterModel;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;
import de.prinonor.powerfolder.server.archive2.EmailTemplate;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.template.VelocityContextPopulator;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.Waiter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its only state is the set of running copies. Every remote call goes through getRemoteClient and
 * every local read or write through getLocalServer, and both are looked up from the controller on
 * each call.
 */
public class ServiceMigration extends PFComponent {

    /**
     * Keys under which the status name and the epoch-millisecond time of the last status change
     * are written into an organization's or account's JSON settings; parseMigrationStatus and
     * parseMigrationDate read them back.
     */
    public static final String MIGRATION_STATUS_KEY = "migrationStatus";
    public static final String MIGRATION_DATE_KEY = "migrationDate";
    public static final String MIGRATION_PERCENTAGE_KEY = "migrationPercentage";

    /**
     * Holds the OIDs of organizations and accounts whose copy is in progress, and both kinds share
     * the one set. Adding to this concurrent set is the claim: when add returns false, another
     * call already holds the OID and the new call backs out without copying.
     */
    private final Set<String> activeMigrations = ConcurrentHashMap.newKeySet();

    public ServiceMigration(Controller controller) {
        super(controller);
    }

    /**
     * Returns false while the remote server has sent no identity, so version-gated copy steps are
     * skipped with a warning. Otherwise it returns the negated result of Util.compareVersions
     * called with the required version and the remote program version.
     */
    public boolean isRemoteVersionAtLeast(String minVersion) {
        Identity remote = getRemoteClient().getServer().getIdentity();
        if (remote == null) {
            return false;
        }
        return !Util.compareVersions(minVersion, remote.getProgramVersion());
    }

    public boolean isRemoteConnected() {
        return getRemoteClient().isConnected();
    }

    /**
     * Runs the same check as findMigrationProblem and also writes any problem it finds to the
     * warning log. It returns null when nothing blocks migration.
     */
    public String reportConnectionProblem() {
        String problem = findMigrationProblem();
        if (!StringUtils.isBlank(problem)) {
            logWarning(problem);
        }
        return problem;
    }

    /**
     * Runs its checks in a fixed order, and the first one that fails decides the message: connect
     * setting off, a cluster node still not connected after waiting, client not connected, not
     * logged in, federated merge on. A null result means migration may proceed. Several callers
     * ignore the result and call it only so that it prompts connections.
     */
    public String findMigrationProblem() {
        if (!ConfigurationEntry.SERVER_CONNECT.getValueBoolean(getController())) {
            return "Not setup to connect to remote service. Please set in config "
                + ConfigurationEntry.SERVER_CONNECT.getConfigKey() + "=true";
        }

        boolean remoteOK = true;
        // Each remote cluster node that is not fully connected is asked to connect at once and is
        // then polled until it connects or its Waiter times out. A node still unconnected
        // afterwards makes remoteOK false, but the loop goes on to the remaining nodes.
        for (Member remoteServer : getRemoteClient().getServersInCluster()) {
            if (!remoteServer.isCompletelyConnected()) {
                remoteServer.markForImmediateConnect();
                Waiter w = new Waiter(5000);
                while (!w.isTimeout() && !remoteServer.isCompletelyConnected()) {
                    w.waitABit();
                }
                remoteOK &= remoteServer.isCompletelyConnected();
            }
        }

        if (!remoteOK) {
            return "Not connected to all cluster nodes of remote source service: " + getRemoteClient().getServerString();
        }

        if (!getRemoteClient().isConnected()) {
            return "Not connected to all cluster nodes of remote source service: " + getRemoteClient().getServerString();
        }

        if (!getRemoteClient().isLoggedIn()) {
            return "Not logged into remote source service: " + getRemoteClient().getServerString();
        }

        // This check comes last, after connection and login, so a connected and logged-in client
        // still refuses migration while federated merge is switched on in the config.
        if (isRemoteConnected() && ConfigurationEntry.SERVER_FEDERATED_MERGE.getValueBoolean(getController())) {
            return "Service migration disabled, not supported when merge in federation is enabled. Please set in config "
                + ConfigurationEntry.SERVER_FEDERATED_MERGE.getConfigKey() + "=false";
        }
        return null;
    }

    /**
     * Mirrors the remote avatar for the given OID into local avatar storage. The OID is
     * URL-encoded into the path, and the WebDAV token, when there is one, is passed as a query
     * parameter.
     */
    public void copyAvatar(String oid) {
        String url = getRemoteClient().getWebURL("/avatars/" + URLEncoder.encode(oid, StandardCharsets.UTF_8), false);
        String token = getRemoteClient().getWebDAVToken();
        if (StringUtils.isNotBlank(token)) {
            url += "?Token=" + token;
        }
        AvatarThumbnails avatars = AvatarThumbnails.getInstance(getController());
        try {
            avatars.saveAvatarFromUrl(new URL(url), oid);
        } catch (MalformedURLException e) {
            // ignore
        } catch (FileNotFoundException notFound) {
            // A missing avatar on the source means none should remain here either, so a local copy
            // with a last-modified time above zero is deleted. Errors while deleting it are
            // ignored.
            try {
                if (avatars.getAvatarLastModified(oid) > 0) {
                    avatars.deleteAvatar(oid);
                }
            } catch (IOException ee) {
                // ignore
            }
        } catch (IOException e) {
            // Any other read error leaves the existing local avatar in place and is only logged.
            logWarning(oid + ": Unable to retrieve avatar from " + url + ": " + e, e);
        }
    }

    /**
     * Fetches the organizations matching the filter from the source. The caller's filter is
     * changed in place, with its max results set to the number returned. On a remote failure it
     * returns null rather than an empty list, so callers must check for null.
     */
    public List<Organization> fetchOrganizations(OrganizationFilterModel preFilter) {
        try {
            List<Organization> orgs = getRemoteClient().getAccountService().getAll(preFilter);
            preFilter.setMaxResults(orgs.size());
            return orgs;

        } catch (RemoteCallException e) {
            logWarning("Organization getAll failed from " + getRemoteClient().getServerString() + ": " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * A null organization, such as the result of a failed local lookup, gives UNKNOWN instead of
     * an exception.
     */
    public static MigrationStatus getMigrationStatus(Organization org) {
        if (org == null) {
            return MigrationStatus.UNKNOWN;
        }
        return parseMigrationStatus(org.getJSONObject());
    }

    public static Date getMigrationDate(Organization org) {
        return parseMigrationDate(org.getJSONObject());
    }

    /**
     * Writes the status name and the current time into the settings and hands them back to the
     * organization. It changes only the object in memory, so callers store it through the
     * organization DAO afterwards. On a JSONException the error is logged and setJSONObject is not
     * called.
     */
    public static void setOrganizationMigration(Organization org, MigrationStatus status) {
        try {
            JSONObject settings = org.getJSONObject();
            settings.put(MIGRATION_STATUS_KEY, status.name());
            settings.put(MIGRATION_DATE_KEY, System.currentTimeMillis());
            org.setJSONObject(settings);
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigration.class.getName()).warning(e.toString());
        }
    }

    /**
     * Works like computeCopyPercentage with logging of per-file differences turned off.
     */
    public double getCopyPercentage(Organization org) {
        return computeCopyPercentage(org, false);
    }

    /**
     * Compares, folder by folder, how much of each organization folder the local cluster holds
     * with what a remote server holds. It returns the ratio as a percentage rounded to two
     * decimals. A PLACEHOLDER organization returns -1, and folders that lack a local or a remote
     * side are left out of both totals.
     */
    public double computeCopyPercentage(Organization org, boolean logDiffs) {
        // Called only so that it prompts remote cluster connections; the problem text it returns
        // is ignored here.
        findMigrationProblem();
        MigrationStatus status = getMigrationStatus(org);
        if (status == MigrationStatus.PLACEHOLDER) {
            return -1d;
        }

        // These are the nodes of this service's own cluster. Any member in a folder's statistics
        // that is one of them counts as the local side.
        Set<MemberInfo> myDevices = new HashSet<>();
        for (ServerInfo si : getLocalServer().getServerDAO().getClusterServers()) {
            myDevices.add(si.getNode());
        }

        long totalSyncSize = 0;
        long totalFolderSize = 0;

        // The folder list comes from folder settings stored locally for the organization, so
        // folders not yet created here are not counted.
        FolderSettingsFilterModel fsFilter = FolderSettingsFilterModel.storedOfOrganization(org);
        Collection<FolderSettings> folderSettings = getLocalServer().getFolderSettingsDAO().find(fsFilter);
        Collection<FolderInfo> folders = new ArrayList<>(folderSettings.size());
        for (FolderSettings fs : folderSettings) {
            folders.add(fs.getFolder());
        }
        Map<FolderInfo, FolderStatisticInfo> folderStatistics = ServiceRegistry.getService(getController(), FolderService.class).getCloudStatisticInfo(folders);
        for (FolderStatisticInfo si : folderStatistics.values()) {
            MemberInfo localServer = null;
            MemberInfo remoteServer = null;
            FolderInfo folderInfo = si.getFolder();
            // Each member is sorted as local or remote. A member of this cluster is local, and any
            // other member whose node is a server is remote. When there are several of either
            // kind, the last one seen in the map is used.
            for (MemberInfo m : si.getSizesInSync().keySet()) {
                if (myDevices.contains(m)) {
                    localServer = m;
                } else if (m.getNode(getController(), true).isServer()) {
                    remoteServer = m;
                }
            }
            // A folder with no local member has no local size to compare, so it adds nothing to
            // either total.
            if (localServer == null) {
                logWarning(describeContext(org, null, folderInfo) + ": No local server found. Remote server: " + remoteServer);
                continue;
            }
            long localSyncSize = si.getSizesInSync().get(localServer);

            // With no remote server in the statistics, the source is asked where the folder is
            // hosted only to choose the log message. The folder is skipped in every branch.
            if (remoteServer == null) {
                FolderService remoteFolderService = getRemoteClient().getFolderService(folderInfo);
                try {
                    if (remoteFolderService != null
                        && !remoteFolderService.isHostedOnThisService(folderInfo)
                        && !remoteFolderService.isHostedInFederation(folderInfo)) {
                        // If migration is already finished this is perfectly fine and expected
                        if (status != MigrationStatus.FINISHED && isInfo()) {
                            logInfo(describeContext(org, null, folderInfo) + ": Not stored on source system: " + getRemoteClient().getServerString());
                        }
                        continue;
                    }
                    // The folder exists on the source, but no remote size is known for it. During
                    // ACTIVE or FINISHED this gives no warning, and neither does a folder hosted
                    // in the federation.
                    if (status != MigrationStatus.ACTIVE && status != MigrationStatus.FINISHED
                        && !(remoteFolderService != null && remoteFolderService.isHostedInFederation(folderInfo))) {
                        logWarning(describeContext(org, null, folderInfo) + ": No remote server found. Local server: " + localServer.getNick()
                            + ". Members: " + si.getSizesInSync());
                    }

                    continue;
                } catch (NotAuthorizedException e) {
                    // The source refused to say where the folder is hosted. This is logged, and
                    // the folder is skipped like the other cases that have no remote side.
                    logNotPermitted(describeContext(org, null, folderInfo));
                    continue;
                }
            }

            long remoteSyncSize = si.getSizesInSync().get(remoteServer);

            // The local size in sync is summed as the copied amount and the remote server's size
            // as the full amount, so the ratio measures the local copy against the source.
            totalSyncSize += localSyncSize;
            totalFolderSize += remoteSyncSize;

            // A local copy larger than the source's is logged but still counted, so the totals can
            // give a result above 100.
            if (localSyncSize > remoteSyncSize) {
                logWarning(describeContext(org, null, folderInfo) + ": Weird state: " + si.getSyncPercentage(localServer)
                    + "%, localSize=" + (localSyncSize) + ", remoteSize=" + remoteSyncSize + ": " + si);
            }

            // When logDiffs is set, the folder's service is asked to log the files that differ
            // between the two sides; getCopyPercentage never sets it.
            if (logDiffs) {
                ServiceRegistry.getFolderService(getController(), folderInfo).logDiffFiles(folderInfo, localServer, remoteServer);
            }
        }

        // When no remote bytes were counted, including when every folder was skipped, the result
        // is 100.
        double percentage = 100.0;
        if (totalFolderSize > 0) {
            // Scaling by 10000 before Math.round keeps two decimals. For example, 2999 of 3000
            // bytes gives 9996.67, which rounds to 9997 and divides back to 99.97.
            percentage = Math.round(totalSyncSize * 100.0 * 100.0 / totalFolderSize) / 100.0;
            // Rounding can reach 100 while bytes are still missing: 99999 of 100000 gives 9999.9,
            // which rounds to 10000. The result is then set to 99.99, so a shortfall never shows
            // as 100.
            if (percentage == 100.0 && totalSyncSize < totalFolderSize) {
                percentage = 99.99;
            }
        }
        return percentage;
    }

    /**
     * Copies one organization and then each of its accounts from the source. It returns true only
     * when no migration problem was found at the start and every account copy succeeded, and any
     * exception ends the copy with false. organizationActive requests ACTIVE instead of STARTED
     * for the organization and is passed on to every account copy.
     */
    public boolean copyOrganization(Organization remoteOrg, boolean organizationActive) {
        boolean claimed = false;
        try {
            // Claims the organization OID. A second concurrent call for the same organization
            // returns false without touching anything, and its claimed flag stays false, so its
            // finally block does not release the first call's claim.
            if (!activeMigrations.add(remoteOrg.getOID())) {
                logInfo(remoteOrg.getName() + ": Not executing copy. Migration already running.");
                return false;
            }
            claimed = true;
            // The copy note is added only when the notes do not already contain it, so repeated
            // copies add it once. Organizations with null notes get no note.
            if (remoteOrg.getNotes() != null) {
                if (!remoteOrg.getNotes().contains(getCopyNote())) {
                    remoteOrg.addNotesWithDate(getCopyNote());
                }
            }
            Organization localOrg = getLocalServer().getOrganizationDAO().findByID(remoteOrg.getOID());
            MigrationStatus status = organizationActive ? MigrationStatus.ACTIVE : MigrationStatus.STARTED;
            // A local organization that has already reached ACTIVE or FINISHED is never copied
            // again, and the call returns false.
            if (localOrg != null) {
                MigrationStatus currentStatus = getMigrationStatus(localOrg);
                if (currentStatus == MigrationStatus.ACTIVE || currentStatus == MigrationStatus.FINISHED) {
                    logWarning(localOrg.getName() + ": Not executing copy. Not allowed in current status: " + currentStatus);
                    return false;
                }
                if (currentStatus.ordinal() < status.ordinal()) {
                    status = status;
                } else {
                    status = currentStatus;
                }
            }

            // The source organization's LDAP DN is taken away from any local organization that
            // already has it. That organization gets a note and is stored before the source
            // organization is saved with the DN.
            if (remoteOrg.getLdapDN() != null) {
                Organization conflict = getLocalServer().getOrganizationDAO().findByLdapDN(remoteOrg.getLdapDN());
                if (conflict != null) {
                    conflict.setLdapDN(null);
                    conflict.addNotesWithDate("Unlinked from LDAP (" + remoteOrg.getLdapDN() + ")");
                    logInfo(conflict.getName() + ": Unlinked from LDAP (" + remoteOrg.getLdapDN() + ")");
                    getLocalServer().getOrganizationDAO().store(conflict);
                }
            }

            // The status and date are written into the settings before the single store, so the
            // saved organization carries the new status.
            setOrganizationMigration(remoteOrg, status);
            getLocalServer().getOrganizationDAO().store(remoteOrg);
            copyAvatar(remoteOrg.getOID());
            // A problem found here does not stop the copy; it only makes the overall result false.
            String problem = findMigrationProblem();
            boolean ok = problem == null;

            // The same filter selects this organization's accounts both from the source and from
            // the local store.
            AccountFilterModel preFilter = new AccountFilterModel();
            preFilter.setMemberOfOrganizationOID(remoteOrg.getOID());
            List<Account> remoteAccounts = getRemoteClient().getAccountService().getAll(preFilter);
            Collection<Account> localAccounts = getLocalServer().getAccountDAO().find(preFilter);

            // Local accounts no longer existing on source
            for (Account localAccount : localAccounts) {
                // Local accounts that still appear in the source list are handled by the copy loop
                // below.
                if (remoteAccounts.contains(localAccount)) {
                    continue;
                }
                // An account missing from the organization list may still exist elsewhere on the
                // source. It is deleted here only when no source account with its username exists
                // at all, and its charged folders are then removed as well.
                AccountFilterModel afm = new AccountFilterModel();
                afm.setUsername(localAccount.getUsername());
                List<Account> remoteAccountsByUsername = getRemoteClient().getAccountService().getAll(afm);
                if (remoteAccountsByUsername.isEmpty()) {
                    if (isInfo()) {
                        logInfo(describeContext(null, localAccount, null) + ": Deleting account here - was deleted on source system");
                    }
                    getLocalServer().getAccountDAO().delete(localAccount);
                    for (FolderInfo folderCharged : localAccount.getFoldersCharged()) {
                        FolderService fs = ServiceRegistry.getFolderService(getController(), folderCharged);
                        if (fs != null) {
                            fs.removeFolder(folderCharged, true, true);
                        }
                    }
                }
            }

            // Every account is copied even after earlier failures, and ok combines the results
            // with a logical AND.
            for (Account remoteAccount : remoteAccounts) {
                findMigrationProblem();
                ok &= copyAccount(remoteAccount, organizationActive);
            }

            // With folder copying enabled, this only reports folders that are on the source but
            // not yet on this service; each account copy above already handled its own charged
            // folders.
            if (ConfigurationServerEntry.SERVICE_MIGRATION_COPY_FOLDERS_ENABLED.getValueBoolean(getController())) {
                for (Account remoteAccount : remoteAccounts) {
                    FolderService remoteFolderService = getRemoteClient().getFolderService();
                    for (FolderInfo remoteFolderInfo : remoteAccount.getFolders()) {

                        try {
                            if (!ServerFolderService.hostedOnThisService(getController(), remoteFolderInfo)
                                && remoteFolderService.isHostedOnThisService(remoteFolderInfo)) {
                                FolderPermission fp = remoteAccount.getPermissionFor(remoteFolderInfo);
                                AccessMode mode = fp == null ? AccessMode.NO_ACCESS : fp.getMode();
                                logInfo(describeContext(remoteOrg, remoteAccount, remoteFolderInfo) + "/" + mode
                                    + ": Not stored/copied on this cloud (yet). Might be from another organization which has not been migrated yet.");
                            }
                        } catch (NotAuthorizedException e) {
                            logNotPermitted(describeContext(remoteOrg, remoteAccount, remoteFolderInfo));
                        }
                    }
                }
            }

            if (ok) {
                if (isInfo()) {
                    logInfo(describeContext(remoteOrg, null, null) + ": "
                        + String.format("Successfully copied with %s accounts. Status: %s",
                        remoteAccounts.size(), status));
                }
            } else if (isWarning()) {
                logWarning(describeContext(remoteOrg, null, null) + ": "
                    + String.format("FAILED to copy with %s accounts. Status: %s. Check logs for details",
                    remoteAccounts.size(), status));
            }

            return ok;
        } catch (Exception e) {
            // Any exception, including a failed remote call, is logged and makes the result false;
            // the claim is still released below.
            logWarning(describeContext(remoteOrg, null, null) + ": " + e, e);
            return false;
        } finally {
            // Releases the claim on every exit path, including exceptions, but only when this
            // call took it.
            if (claimed) {
                activeMigrations.remove(remoteOrg.getOID());
            }
        }
    }

    /**
     * Works like fetchOrganizations: it sets the caller's filter to the size of the result and
     * returns null when the remote call fails.
     */
    public List<Group> fetchGroups(GroupFilterModel preFilter) {
        try {
            List<Group> groups = getRemoteClient().getAccountService().getAll(preFilter);
            preFilter.setMaxResults(groups.size());
            return groups;
        } catch (RemoteCallException e) {
            logWarning("Group getAll failed from " + getRemoteClient().getServerString() + ": " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Stores the source group locally as it is. Folders and organizations it refers to that do not
     * exist here yet only produce warnings, so the group is stored whether or not they have been
     * copied.
     */
    public void copyGroup(Group remoteGroup) {
        if (remoteGroup.getNotes() != null) {
            if (!remoteGroup.getNotes().contains(getCopyNote())) {
                remoteGroup.addNotesWithDate(getCopyNote());
            }
        }

        for (FolderInfo fi : remoteGroup.getFolders()) {
            if (!ServerFolderService.hostedOnThisService(getController(), fi)) {
                logWarning(String.format("%s: folder not locally existing (yet) %s", remoteGroup, fi));
            }
        }

        if (remoteGroup.getOrganizationOID() != null) {
            if (getLocalServer().getOrganizationDAO().findByID(remoteGroup.getOrganizationOID()) == null) {
                logWarning(String.format("%s: Organization not locally existing (yet) %s", remoteGroup, remoteGroup.getOrganizationOID()));
            }
        }
        for (OrganizationAdminPermission orgAdmin : remoteGroup.getOrgAdminPermissions()) {
            if (getLocalServer().getOrganizationDAO().findByID(orgAdmin.getOrganizationOID()) == null) {
                logWarning(String.format("%s: Organization the group is admin of not locally existing (yet) %s", remoteGroup, orgAdmin.getOrganizationOID()));
            }
        }

        getLocalServer().getGroupDAO().store(remoteGroup);
        copyAvatar(remoteGroup.getOID());
        logInfo(String.format("%s: Successfully copied", remoteGroup));
    }

    /**
     * Works like fetchOrganizations: it sets the caller's filter to the size of the result and
     * returns null when the remote call fails.
     */
    public List<Account> fetchAccounts(AccountFilterModel preFilter) {
        try {
            List<Account> accounts = getRemoteClient().getAccountService().getAll(preFilter);
            preFilter.setMaxResults(accounts.size());
            return accounts;
        } catch (RemoteCallException e) {
            logWarning("Account getAll failed from " + getRemoteClient().getServerString() + ": " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * A null account gives UNKNOWN, so a failed lookup reads as not migrated.
     */
    public static MigrationStatus getMigrationStatus(Account account) {
        if (account == null) {
            return MigrationStatus.UNKNOWN;
        }
        return parseMigrationStatus(account.getJSONObject());
    }

    public double getCopyPercentage(Account account) {
        return computeCopyPercentage(account, false);
    }

    /**
     * Works like the organization version, but over the folders the account is charged for. A null
     * account is rejected, PLACEHOLDER returns -1, and an account with no charged folders counts
     * as fully copied at 100.
     */
    public double computeCopyPercentage(Account account, boolean logDiffs) {
        Reject.ifNull(account, "Account");
        findMigrationProblem();
        MigrationStatus status = getMigrationStatus(account);
        if (status == MigrationStatus.PLACEHOLDER) {
            return -1d;
        }

        Set<MemberInfo> myDevices = new HashSet<>();
        for (ServerInfo si : getLocalServer().getServerDAO().getClusterServers()) {
            myDevices.add(si.getNode());
        }

        long totalSyncSize = 0;
        long totalFolderSize = 0;

        // Null or empty charged folders end the method with 100 in the else branch, without asking
        // for statistics.
        Collection<FolderInfo> folderInfos = account.getFoldersCharged();
        if (folderInfos != null && !folderInfos.isEmpty()) {
            Map<FolderInfo, FolderStatisticInfo> folderStatistics = ServiceRegistry.getService(getController(), FolderService.class).getCloudStatisticInfo(folderInfos);
            for (FolderStatisticInfo fsi : folderStatistics.values()) {
                MemberInfo localServer = null;
                MemberInfo remoteServer = null;
                FolderInfo folderInfo = fsi.getFolder();

                for (MemberInfo m : fsi.getSizesInSync().keySet()) {
                    if (myDevices.contains(m)) {
                        localServer = m;
                    } else if (m.getNode(getController(), true).isServer()) {
                        remoteServer = m;
                    }
                }
                // As in the organization version, a folder with no local member is skipped, and
                // the warning lists every member with its size.
                if (localServer == null) {
                    logWarning(describeContext(null, account, folderInfo) + ": No local server found. Members: " + fsi.getSizesInSync());
                    continue;
                }
                long localSyncSize = fsi.getSizesInSync().get(localServer);

                // With no remote size, the source is asked where the folder is hosted only to
                // choose the log message. The folder never counts toward the totals.
                if (remoteServer == null) {
                    FolderService remoteFolderService = getRemoteClient().getFolderService(folderInfo);
                    try {
                        if (remoteFolderService != null
                            && !remoteFolderService.isHostedOnThisService(folderInfo)
                            && !remoteFolderService.isHostedInFederation(folderInfo)) {
                            // If migration is already finished this is perfectly fine and expected
                            if (status != MigrationStatus.FINISHED && isInfo()) {
                                logInfo(describeContext(null, account, folderInfo) + ": Not stored on source system");
                            }
                            continue;
                        }
                        if (status != MigrationStatus.ACTIVE && status != MigrationStatus.FINISHED
                            && !(remoteFolderService != null && remoteFolderService.isHostedInFederation(folderInfo))) {
                            logWarning(describeContext(null, account, folderInfo)
                                + ": No remote server found. Local server: " + localServer.getNick() + ". Members: " + fsi.getSizesInSync());
                        }
                        continue;
                    } catch (NotAuthorizedException e) {
                        logNotPermitted(describeContext(null, account, folderInfo));
                        continue;
                    }
                }

                long remoteSyncSize = fsi.getSizesInSync().get(remoteServer);

                // The local bytes in sync are the copied amount and the remote server's bytes are
                // the full amount.
                totalSyncSize += localSyncSize;
                totalFolderSize += remoteSyncSize;

                if (localSyncSize > remoteSyncSize) {
                    logWarning(describeContext(null, account, folderInfo) + ": Weird state: " + fsi.getSyncPercentage(localServer)
                        + "%, localSize=" + (localSyncSize) + ", remoteSize=" + remoteSyncSize);
                }

                if (logDiffs) {
                    ServiceRegistry.getFolderService(getController(), folderInfo).logDiffFiles(folderInfo, localServer, remoteServer);
                }
            }
        } else {
            return 100.0d;
        }

        // Rounding works as it does for organizations: 1 of 3 bytes gives 3333.33, which rounds to
        // 3333 and gives 33.33.
        double percentage = 100.0;
        if (totalFolderSize > 0) {
            percentage = Math.round(totalSyncSize * 100.0 * 100.0 / totalFolderSize) / 100.0;
            if (percentage == 100.0 && totalSyncSize < totalFolderSize) {
                percentage = 99.99;
            }
        }
        return percentage;
    }

    /**
     * Returns null when no migration date was ever written for the account.
     */
    public static Date getMigrationDate(Account account) {
        return parseMigrationDate(account.getJSONObject());
    }

    /**
     * Only updates the account object. The change reaches storage when the account is stored
     * later, as copyAccountInternal does after setting the status.
     */
    public static void setAccountMigration(Account account, MigrationStatus status) {
        try {
            JSONObject settings = account.getJSONObject();
            settings.put(MIGRATION_STATUS_KEY, status.name());
            settings.put(MIGRATION_DATE_KEY, System.currentTimeMillis());
            account.setJSONObject(settings);
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigration.class.getName()).warning(e.toString());
        }
    }

    /**
     * Refreshes an account that was copied before with the source's current data and keeps its
     * local server assignment. Unlike copyAccountInternal, it takes no claim, makes no status
     * checks, writes no migration status of its own, and copies folders through copyFolders. It
     * returns false when the account was never copied here, when a migration problem exists, or
     * when a step inside its try block throws.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean updateExistingAccount(Account fromSource) {
        boolean ok;

        String problem = findMigrationProblem();
        ok = problem == null;

        if (fromSource.getNotes() != null && !fromSource.getNotes().contains(getCopyNote())) {
            fromSource.addNotesWithDate(getCopyNote());
        }

        // With no local copy there is nothing to update, so the method returns false.
        Account localAccount = getLocalServer().getAccountDAO().findByID(fromSource.getOID());
        if (localAccount == null) {
            if (isInfo()) {
                logInfo(describeContext(null, fromSource, null) + ": Account not copied yet on here");
            }
            return false;
        }

        // The account stays on the server it was assigned to here, not the source's server.
        fromSource.setServer(localAccount.getServer());

        // Cleanup of lost folders
        for (FolderInfo candidate : localAccount.getFoldersCharged()) {
            // A charged folder that the source account no longer owns is removed through that
            // folder's service, when one is found.
            if (!fromSource.hasOwnerPermission(candidate)) {
                FolderService fs = ServiceRegistry.getFolderService(getController(), candidate);
                if (fs != null) {
                    fs.removeFolder(candidate, true, true);
                }
            }
        }

        // Devices that are servers of this service are not copied
        for (MemberInfo device : fromSource.getDevices()) {
            if (getLocalServer().getServerDAO().findByID(device.id) != null) {
                logFine(describeContext(null, fromSource, null) + ": Not coping server overriding device " + device);
                fromSource.removeDevice(device);
            }
        }
        // The last-login device is cleared when it is one of this service's servers.
        if (fromSource.getLastLoginFrom() != null && getLocalServer().getServerDAO().findByID(fromSource.getLastLoginFrom().id) != null) {
            logFine(describeContext(null, fromSource, null) + ": Not coping server overriding device " + fromSource.getLastLoginFrom());
            fromSource.setLastLoginFrom(null);
        }

        try {
            Collection<Organization> copiedOrganizations = new LinkedList<>();
            OrganizationFilterModel copiedOrgFilter = new OrganizationFilterModel();
            // Groups tied to an organization record that organization for the placeholder check.
            // Groups with no organization are given the account's own organization, which may be
            // null.
            for (Group group : fromSource.getGroups()) {
                if (group.getOrganizationOID() != null) {
                    Organization copiedOrg = getLocalServer().getOrganizationDAO().findByID(group.getOrganizationOID());
                    if (copiedOrg != null) {
                        copiedOrganizations.add(copiedOrg);
                    }
                    copiedOrgFilter.addOrgOID(group.getOrganizationOID());
                } else {
                    group.setOrganizationOID(fromSource.getOrganizationOID());
                }
            }
            // Groups are stored, and their avatars mirrored, before the account itself.
            getLocalServer().getGroupDAO().store(fromSource.getGroups().toArray(new Group[0]));
            for (Group group : fromSource.getGroups()) {
                copyAvatar(group.getOID());
            }

            // The account's own organization and every organization it administers are collected
            // in the same way as group organizations.
            if (fromSource.isMemberOfOrganization()) {
                Organization copiedOrganization = getLocalServer().getOrganizationDAO().findByID(fromSource.getOrganizationOID());
                if (copiedOrganization != null) {
                    copiedOrganizations.add(copiedOrganization);
                }
                copiedOrgFilter.addOrgOID(fromSource.getOrganizationOID());
            }
            for (Permission permission : fromSource.getPermissions()) {
                if (permission instanceof OrganizationAdminPermission) {
                    String orgOID = ((OrganizationAdminPermission) permission).getOrganizationOID();
                    Organization copiedOrganization = getLocalServer().getOrganizationDAO().findByID(orgOID);
                    if (copiedOrganization != null) {
                        copiedOrganizations.add(copiedOrganization);
                    }
                    copiedOrgFilter.addOrgOID(orgOID);
                }
            }

            // Referenced organizations that are not yet here are fetched from the source and
            // stored as PLACEHOLDER, which computeCopyPercentage reports as -1. Organizations
            // already found locally are left as they are.
            if (!copiedOrgFilter.isEmptyOrgOIDs()) {
                List<Organization> orgList = getRemoteClient().getAccountService().getAll(copiedOrgFilter);
                for (Organization orgInfo : orgList) {
                    if (!copiedOrganizations.contains(orgInfo)) {
                        setOrganizationMigration(orgInfo, MigrationStatus.PLACEHOLDER);
                        getLocalServer().getOrganizationDAO().store(orgInfo);
                        copyAvatar(orgInfo.getOID());
                        if (isInfo()) {
                            logInfo(describeContext(orgInfo, fromSource, null) + ": Copied (new) placeholder organization");
                        }
                    }
                }
            }

            // Tokens bound to servers that this service does not know are dropped before the
            // account is stored.
            for (ServerInfo si : fromSource.getTokens().keySet()) {
                if (getLocalServer().getServerDAO().findByID(si.getId()) == null) {
                    logInfo(describeContext(null, fromSource, null) + ": Removed access token for " + si);
                    fromSource.removeToken(si);
                }
            }

            Account alreadyCopiedBySameUsername = getLocalServer().getAccountDAO().findByUsername(fromSource.getUsername());
            if (alreadyCopiedBySameUsername != null && alreadyCopiedBySameUsername.isFederatedAccount()) {
            }
            // A different local account with the same username blocks the update. The exception is
            // caught below and makes the result false.
            if (alreadyCopiedBySameUsername != null && !alreadyCopiedBySameUsername.getOID().equals(fromSource.getOID())) {
                throw new IllegalStateException("Not copied duplicate account with same username: " + fromSource + ". Already got: " + alreadyCopiedBySameUsername);
            }

            // The account is stored before its folders, links, invitations and tokens are copied.
            getLocalServer().getAccountDAO().store(fromSource);
            copyAvatar(fromSource.getOID());

            // copyFolders stops at the first folder that fails, and that failure makes the result
            // false. Links, invitations and tokens do not affect the result.
            ok &= copyFolders(fromSource);
            // Each of these steps needs a minimum source version. A source that is older, or that
            // has sent no identity, skips the step with a warning.
            if (isRemoteVersionAtLeast("17.2")) {
                copyFileLinks(fromSource);
            } else {
                logWarning(describeContext(null, fromSource, null) + ": Coping links unsupported by source system. Requires Version 17.2 or higher");
            }
            if (isRemoteVersionAtLeast("17.3")) {
                copyInvitations(fromSource);
            } else {
                logWarning(describeContext(null, fromSource, null) + ": Coping invitations unsupported by source system. Requires Version 17.3 or higher");
            }
            if (isRemoteVersionAtLeast("18.0.102")) {
                copyTokens(fromSource);
            } else {
                logWarning(describeContext(null, fromSource, null) + ": Coping tokens unsupported by source system. Requires Version 18.0.102 or higher");
            }
            boolean hadExisting = localAccount != null;
            if (isInfo()) {
                logInfo(describeContext(null, fromSource, null) + ": " + String.format("Copied %s with %s folders. Status: %s",
                    hadExisting ? "(updated)" : "(new)",
                    fromSource.getFoldersCharged().size(),
                    getMigrationStatus(localAccount)));
            }
        } catch (Exception e) {
            logWarning(describeContext(null, fromSource, null) + ": " + String.format("FAILED to copy: %s", e), e);
            ok = false;
        }
        return ok;
    }

    /**
     * Entry point for copying one account. Each call starts a fresh set of visited accounts for
     * the walk over related accounts, and active requests ACTIVE instead of STARTED.
     */
    public boolean copyAccount(Account account, boolean active) {
        return copyAccountInternal(account, ConcurrentHashMap.newKeySet(), active);
    }

    /**
     * Copies one source account with its groups, organization placeholders and tokens, and, when
     * enabled, its folders, links and invitations. It then follows accounts that share its
     * folders, and fetchedOIDs records the accounts already visited in this walk. It returns false
     * on refusal, claim conflict, migration problem or exception, and true otherwise, including
     * when a federated proxy is skipped.
     */
    private boolean copyAccountInternal(Account fromSource, Collection<AccountInfo> fetchedOIDs, boolean active) {
        String problem = findMigrationProblem();
        boolean ok = problem == null;

        // Three kinds of account are never migrated: the account the client used to log into the
        // source, accounts with admin or system settings permission, and the account of the
        // current web session, matched by equality or by username ignoring case.
        if (fromSource.equals(getController().getOSClient().getAccount())) {
            logWarning(describeContext(null, fromSource, null) + ": Not migrating account used for migration login at remote service");
            return false;
        }
        if (fromSource.hasPermission(AdminPermission.INSTANCE)
            || fromSource.hasPermission(SystemSettingsPermission.INSTANCE)) {
            logWarning(describeContext(null, fromSource, null) + ": Not migrating admin account");
            return false;
        }
        Account loggedIn = AuthSupport.getCurrentAccount();
        if (fromSource.equals(loggedIn) || (loggedIn != null && loggedIn.getUsername().equalsIgnoreCase(fromSource.getUsername()))) {
            logWarning(describeContext(null, fromSource, null) + ": Not migrating account which is currently logged in");
            return false;
        }
        boolean claimed = false;
        try {
            // Requesting ACTIVE for an organization member requires the local organization to be
            // ACTIVE or FINISHED already. A missing organization reads as UNKNOWN and is refused
            // as well. This check runs before the claim, so returning here leaves the claim set
            // untouched.
            if (active && fromSource.isMemberOfOrganization()) {
                Organization org = getLocalServer().getOrganizationDAO().findByID(fromSource.getOrganizationOID());
                MigrationStatus status = ServiceMigration.getMigrationStatus(org);
                if (status != MigrationStatus.ACTIVE && status != MigrationStatus.FINISHED) {
                    logWarning(describeContext(org, fromSource, null) + ": Refusing to set account ACTIVE because organization is " + status);
                    return false;
                }
            }
            // Claims the account OID. While it is held, any other copy of the same account returns
            // false, including one reached through related accounts.
            if (!activeMigrations.add(fromSource.getOID())) {
                logInfo(describeContext(null, fromSource, null) + ": Not executing copy. Migration already running.");
                return false;
            }
            claimed = true;

            // A federated source account is not copied when this service already has a
            // non-federated account with its OID or, failing that, its username. The call then
            // counts as successful.
            if (fromSource.isFederatedAccount()) {
                Account alreadyCopiedOrSameAccount = getLocalServer().getAccountDAO().findByID(fromSource.getOID());
                if (alreadyCopiedOrSameAccount == null) {
                    alreadyCopiedOrSameAccount = getLocalServer().getAccountDAO().findByUsername(fromSource.getUsername());
                }
                if (alreadyCopiedOrSameAccount != null && !alreadyCopiedOrSameAccount.isFederatedAccount()) {
                    // Do NOT take over accounts already using this service
                    logInfo(describeContext(null, fromSource, null) + ": Not coping federated proxy account. Full account existing on this service already: "
                        + alreadyCopiedOrSameAccount);
                    return true;
                }
            }

            if (fromSource.getNotes() != null && !fromSource.getNotes().contains(getCopyNote())) {
                fromSource.addNotesWithDate(getCopyNote());
            }

            // A local federated account with the same OID is replaced. Its permissions are merged
            // into the source account, it is deleted, and the copy continues as for a new account.
            Account localAccount = getLocalServer().getAccountDAO().findByID(fromSource.getOID());
            if (localAccount != null && localAccount.isFederatedAccount()) {
                logInfo(describeContext(null, localAccount, null) + ": Overwriting existing federated account. Found by same OID.");
                copyPermissions(fromSource, localAccount);
                getLocalServer().getAccountDAO().delete(localAccount);
                localAccount = null;
            }

            MigrationStatus requestedStatus = active ? MigrationStatus.ACTIVE : MigrationStatus.STARTED;
            MigrationStatus status = requestedStatus;
            // On a first copy, the account keeps its source server only when that server is known
            // here. Otherwise it goes to the server of a non-federated account in the same
            // organization, or else to the node the cluster service picks for new accounts.
            if (localAccount == null) {
                ServerInfo localServer = null;
                if (fromSource.isMemberOfOrganization()) {
                    Collection<Account> existingOrgAccounts = getLocalServer().getAccountDAO().findByOrganizationOID(fromSource.getOrganizationOID());
                    existingOrgAccounts.remove(fromSource);
                    // When several organization accounts qualify, the last one iterated decides
                    // the server.
                    for (Account existingOrgAccount : existingOrgAccounts) {
                        if (!existingOrgAccount.isFederatedAccount()) {
                            if (existingOrgAccount.getServer() != null) {
                                localServer = existingOrgAccount.getServer();
                            }
                        }
                    }
                }
                if (fromSource.getServer() == null
                    || getLocalServer().getServerDAO().findByID(fromSource.getServer().getId()) == null) {
                    if (localServer == null) {
                        localServer = ServiceRegistry.getService(getController(), ClusterService.class).getNodeForNewAccounts(null);
                    }
                    fromSource.setServer(localServer);
                }

                // A new copy starts with no base path and with agreed terms version 0.
                fromSource.setBasePath(null);
                fromSource.setAgreedToSVersion(0);
            } else {
                // On a re-copy, ACTIVE or FINISHED accounts are left alone. Otherwise the status
                // can only move up in enum order: a local STARTED with ACTIVE requested becomes
                // ACTIVE, and a local PLACEHOLDER with STARTED requested becomes STARTED.
                status = getMigrationStatus(localAccount);
                if (status == MigrationStatus.ACTIVE || status == MigrationStatus.FINISHED) {
                    logWarning(localAccount.getUsername() + ": Not executing copy. Not allowed in current status: " + status);
                    return false;
                }
                if (status.ordinal() < requestedStatus.ordinal()) {
                    status = requestedStatus;
                }

                // The server, base path and terms version are kept from the local copy, so a
                // re-copy does not move the account or reset them.
                fromSource.setServer(localAccount.getServer());
                fromSource.setBasePath(localAccount.getBasePath());
                fromSource.setAgreedToSVersion(localAccount.getAgreedToSVersion());

                // Cleanup of lost folders
                for (FolderInfo candidate : localAccount.getFoldersCharged()) {
                    if (!fromSource.hasOwnerPermission(candidate)) {
                        FolderService fs = ServiceRegistry.getFolderService(getController(), candidate);
                        if (fs != null) {
                            fs.removeFolder(candidate, true, true);
                        }
                    }
                }
            }
            // Update status after status is known
            setAccountMigration(fromSource, status);

            // Devices that are servers of this service are not copied
            for (MemberInfo device : fromSource.getDevices()) {
                if (getLocalServer().getServerDAO().findByID(device.id) != null) {
                    if (isFine()) {
                        logFine(describeContext(null, fromSource, null) + ": Not coping server overriding device " + device);
                    }
                    fromSource.removeDevice(device);
                }
            }
            // As for devices, a last-login device that is a server here is cleared.
            if (fromSource.getLastLoginFrom() != null && getLocalServer().getServerDAO().findByID(fromSource.getLastLoginFrom().id) != null) {
                if (isFine()) {
                    logFine(describeContext(null, fromSource, null) + ": Not coping server overriding device " + fromSource.getLastLoginFrom());
                }
                fromSource.setLastLoginFrom(null);
            }

            // Organization references are gathered from groups, membership and org-admin
            // permissions, as in updateExistingAccount. Missing ones become PLACEHOLDER
            // organizations.
            Collection<Organization> copiedOrganizations = new LinkedList<>();
            OrganizationFilterModel copiedOrgFilter = new OrganizationFilterModel();
            for (Group group : fromSource.getGroups()) {
                if (group.getOrganizationOID() != null) {
                    Organization copiedOrg = getLocalServer().getOrganizationDAO().findByID(group.getOrganizationOID());
                    if (copiedOrg != null) {
                        copiedOrganizations.add(copiedOrg);
                    }
                    copiedOrgFilter.addOrgOID(group.getOrganizationOID());
                } else {
                    group.setOrganizationOID(fromSource.getOrganizationOID());
                }
            }
            getLocalServer().getGroupDAO().store(fromSource.getGroups().toArray(new Group[0]));
            for (Group group : fromSource.getGroups()) {
                copyAvatar(group.getOID());
            }

            if (fromSource.isMemberOfOrganization()) {
                Organization copiedOrganization = getLocalServer().getOrganizationDAO().findByID(fromSource.getOrganizationOID());
                if (copiedOrganization != null) {
                    copiedOrganizations.add(copiedOrganization);
                }
                copiedOrgFilter.addOrgOID(fromSource.getOrganizationOID());
            }
            for (Permission permission : fromSource.getPermissions()) {
                if (permission instanceof OrganizationAdminPermission) {
                    String orgOID = ((OrganizationAdminPermission) permission).getOrganizationOID();
                    Organization copiedOrganization = getLocalServer().getOrganizationDAO().findByID(orgOID);
                    if (copiedOrganization != null) {
                        copiedOrganizations.add(copiedOrganization);
                    }
                    copiedOrgFilter.addOrgOID(orgOID);
                }
            }

            if (!copiedOrgFilter.isEmptyOrgOIDs()) {
                List<Organization> copiedOrgList = getRemoteClient().getAccountService().getAll(copiedOrgFilter);
                for (Organization copiedOrgInfo : copiedOrgList) {
                    if (!copiedOrganizations.contains(copiedOrgInfo)) {
                        setOrganizationMigration(copiedOrgInfo, MigrationStatus.PLACEHOLDER);
                        getLocalServer().getOrganizationDAO().store(copiedOrgInfo);
                        copyAvatar(copiedOrgInfo.getOID());
                        if (isInfo()) {
                            logInfo(describeContext(copiedOrgInfo, fromSource, null) + ": Copied (new) placeholder organization");
                        }
                    }
                }
            }

            // A different local account with the same username is replaced by this one. It hands
            // over its tokens for servers where the source account has none, merges its
            // permissions only if it was federated, and is deleted before the new account is
            // stored.
            Account prevAccount = getLocalServer().getAccountDAO().findByUsername(fromSource.getUsername());
            if (prevAccount != null && !prevAccount.getOID().equals(fromSource.getOID())) {
                logWarning(describeContext(null, prevAccount, null) + ": Overwriting existing account. Found by same username. Taking over tokens:" + prevAccount.getTokens());
                for (ServerInfo si : prevAccount.getTokens().keySet()) {
                    if (fromSource.getToken(si) == null) {
                        fromSource.setToken(si, prevAccount.getToken(si));
                    }
                }
                if (prevAccount.isFederatedAccount()) {
                    copyPermissions(fromSource, prevAccount);
                }
                getLocalServer().getAccountDAO().delete(prevAccount);
            }

            // This runs after the token takeover, so taken-over tokens for servers unknown here
            // are dropped as well.
            for (ServerInfo si : fromSource.getTokens().keySet()) {
                if (getLocalServer().getServerDAO().findByID(si.getId()) == null) {
                    logInfo(describeContext(null, fromSource, null) + ": Removed access token for " + si);
                    fromSource.removeToken(si);
                }
            }

            // The account is stored, and its avatar mirrored, before folders, links and
            // invitations are copied.
            getLocalServer().getAccountDAO().store(fromSource);
            copyAvatar(fromSource.getOID());

            // Folder, link and invitation copying depend on this config switch. Token copying
            // below depends only on the source version.
            if (ConfigurationServerEntry.SERVICE_MIGRATION_COPY_FOLDERS_ENABLED.getValueBoolean(getController())) {
                ok &= copyFoldersAndArchive(fromSource, active);
                if (isRemoteVersionAtLeast("17.2")) {
                    copyFileLinks(fromSource);
                } else {
                    logWarning(describeContext(null, fromSource, null) + ": Coping links unsupported by source system. Requires Version 17.2 or higher");
                }
                if (isRemoteVersionAtLeast("17.3")) {
                    copyInvitations(fromSource);
                } else {
                    logWarning(describeContext(null, fromSource, null) + ": Coping invitations unsupported by source system. Requires Version 17.3 or higher");
                }
            }
            if (isRemoteVersionAtLeast("18.0.102")) {
                copyTokens(fromSource);
            } else {
                logWarning(describeContext(null, fromSource, null) + ": Coping tokens unsupported by source system. Requires Version 18.0.102 or higher");
            }
            boolean hadExisting = localAccount != null;
            if (isInfo()) {
                logInfo(describeContext(null, fromSource, null) + ": " + String.format("Copied %s with %s folders. Status: %s",
                    hadExisting ? "(updated)" : "(new)",
                    fromSource.getFoldersCharged().size(),
                    status));
            }
            // Related accounts are only copied for accounts outside of organizations
            if (!fromSource.isMemberOfOrganization()) {
                // ok also takes in the results of every related account copy.
                ok &= copyRelatedAccounts(fromSource, fetchedOIDs, active);
            }
        } catch (Exception e) {
            logWarning(describeContext(null, fromSource, null) + ": " + String.format("FAILED to copy: %s", e), e);
            ok = false;
        } finally {
            // Only the call that took the claim releases it.
            if (claimed) {
                activeMigrations.remove(fromSource.getOID());
            }
        }

        return ok;
    }

    /**
     * Visits the accounts that hold permissions on this account's folders or on its groups'
     * folders, and copies those outside organizations through copyAccountInternal, which can call
     * back here. The account is added to fetchedOIDs first so it is never visited twice, which
     * ends cycles of shared folders.
     */
    private boolean copyRelatedAccounts(Account fromSource, Collection<AccountInfo> fetchedOIDs, boolean active) {

        if (!fetchedOIDs.add(fromSource.createInfo())) {
            return true;
        }

        Collection<AccountInfo> remoteRelatedAccountInfos = new HashSet<>();
        Collection<Account> remoteRelatedAccounts = new HashSet<>();

        for (FolderInfo remoteFolderInfo : fromSource.getFolders()) {
            // The holders of folder permissions are asked from the source's security service, and
            // only their account infos are kept.
            remoteRelatedAccountInfos.addAll(getRemoteClient().getSecurityService().getFolderPermissions(remoteFolderInfo).keySet());
        }
        for (Group remoteGroup : fromSource.getGroups()) {
            for (FolderInfo remoteFolderInfo : remoteGroup.getFolders()) {
                remoteRelatedAccountInfos.addAll(getRemoteClient().getSecurityService().getFolderPermissions(remoteFolderInfo).keySet());
            }
        }

        for (AccountInfo remoteRelatedAccountInfo : remoteRelatedAccountInfos) {
            if (!fetchedOIDs.contains(remoteRelatedAccountInfo)) {
                AccountFilterModel afm = new AccountFilterModel();
                // Each related account not yet visited is looked up on the source, using its OID
                // as the query name.
                afm.setQueryname(remoteRelatedAccountInfo.getOID());
                List<Account> remoteRelatedAccountsByName = getRemoteClient().getAccountService().getAll(afm);
                remoteRelatedAccounts.addAll(remoteRelatedAccountsByName);
            }
        }

        boolean ok = true;
        for (Account remoteRelatedAccount : remoteRelatedAccounts) {
            // Accounts visited in the meantime are skipped, and organization members are only
            // logged, not copied.
            if (fetchedOIDs.contains(remoteRelatedAccount.createInfo())) {
                continue;
            } else if (remoteRelatedAccount.isMemberOfOrganization()) {
                logInfo(describeContext(null, remoteRelatedAccount, null) + ": Related account is member of an organization. <- " + fromSource);
                continue;
            }
            logInfo(describeContext(null, remoteRelatedAccount, null) + ": Copying related account of " + fromSource);
            ok &= copyAccountInternal(remoteRelatedAccount, fetchedOIDs, active);
        }
        return ok;
    }

    /**
     * Adds to the source account every permission that the existing account has and it lacks.
     * Permissions the source account already has are never removed.
     */
    private void copyPermissions(Account fromSource, Account existing) {
        for (Permission permanentPerm : existing.getPermissions()) {
            if (!fromSource.hasPermission(permanentPerm)) {
                fromSource.grant(permanentPerm);
            }
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void sendMigrationEmails(Organization organization) {
        AccountFilterModel preFilter = new AccountFilterModel();
        preFilter.setMemberOfOrganizationOID(organization.getOID());
        List<Account> mailAccounts = getLocalServer().getAccountDAO().find(preFilter);
        boolean ADMIN_RESTRICT = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(getController());
        for (Account account : mailAccounts) {
            if (!(ADMIN_RESTRICT
                && account.hasPermission(new OrganizationAdminPermission(organization))
                && account.hasPermission(OrganizationCreatePermission.INSTANCE))) {
                continue;
            }
            VelocityContext sharedContext = new VelocityContext();
            new VelocityContextPopulator(getController()).populate(sharedContext, account);

            // The display name is escaped before it goes into the template context.
            sharedContext.put("name", VelocityTools.escapeXSite(account.getDisplayName()));
            Translator translator = Translator.findOrCreate(null, getLocalServer().getTranslationDAO().getTranslationProvider(), account);
            sharedContext.put("t", translator);
            if (account.getLanguage() != null) {
                sharedContext.put("language", account.getLanguage());
            } else {
                sharedContext.put("language", ConfigurationServerEntry.DEFAULT_LANGUAGE.getValue(getController()));
            }

            AdminNotifier adminNotifier = AdminNotifier.getInstance(getController());
            String email = adminNotifier.getEmailAddress(account);
            String body = EmailTemplate.SERVICE_MIGRATION.render(getController(), sharedContext, account);
            // The subject comes from the account's translator under the service migration key, and
            // the body from the SERVICE_MIGRATION template rendered with the shared context.
            MimeMessage msg = adminNotifier.createMessage(email, translator.get("mail.subject.service_migration"), body);
            try {
                msg.setFrom(adminNotifier.getSenderAddress());
                msg.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + email + ". " + e, e);
            }

            if (!adminNotifier.send(msg)) {
                logWarning(describeContext(organization, account, null) + ": Failed to send email service migration welcome mail to " + email);
            } else {
                if (isInfo()) {
                    logInfo(describeContext(organization, account, null) + ": Service migration email sent to " + email);
                }
            }
        }
    }

    /**
     * Creates the folder, and each time the folder service rejects it with IllegalStateException,
     * retries with a counter in brackets after the original name: X, then X (2), X (3) and so on.
     * After 99 failed attempts, the last of which is X (99), the exception is rethrown. It returns
     * the folder info under the name that was created.
     */
    private FolderInfo createFolderWithUniqueName(Account fromSource, FolderService fs, FolderInfo folderInfo) {
        String name = folderInfo.getName();
        String rename = name;
        int i = 2;
        while (true) {
            try {
                fs.createFolder(folderInfo);
                break;
            } catch (IllegalStateException e) {
                rename = name + " (" + i + ")";
                logInfo(describeContext(null, fromSource, folderInfo) + ": Duplicate folder name. Renaming to " + rename);
                folderInfo = FolderInfoFactory.rename(folderInfo, rename);
                i++;
                if (i > 100) {
                    throw e;
                }
            }
        }
        return folderInfo;
    }

    /**
     * Copies or cleans up each charged folder, depending on where it lives. A folder on the source
     * but not here is created with a unique name, the default sync profile and the source's
     * versions per file. A folder here but gone from the source is removed, and a folder on both
     * gets its upload form copied and, when active, its archive versions refreshed. A failing
     * folder is logged and makes the result false, and the loop moves on.
     */
    private boolean copyFoldersAndArchive(Account fromSource, boolean active) {
        boolean ok = true;
        for (FolderInfo folderInfo : fromSource.getFoldersCharged()) {
            try {
                findMigrationProblem();
                // A folder name containing a slash is renamed before any lookup, so a/b becomes
                // a-b, and the renamed info is used for every later call.
                if (folderInfo.getName().contains("/")) {
                    String replace = folderInfo.getName().replaceAll("/", "-");
                    if (isInfo()) {
                        logInfo(describeContext(null, fromSource, folderInfo) + ": Adjusted to new name: " + replace);
                    }
                    folderInfo = FolderInfoFactory.rename(folderInfo, replace);
                }
                // Uses the folder service of the node the account is assigned to. The account's
                // server must be set, which copyAccountInternal does before this runs.
                Member server = fromSource.getServer().getNode().getNode(getController(), true);
                FolderService fs = ServiceRegistry.getRemoteService(getController(), server, FolderService.class);
                FolderService remoteFolderService = getRemoteClient().getFolderService(folderInfo);
                boolean foderOnRemoteSide = remoteFolderService.isHostedOnThisService(folderInfo);

                // On this node the hosting check is made locally; on another cluster node it is
                // asked remotely.
                boolean hostedOnThisService = server.isMySelf() ? ServerFolderService.hostedOnThisService(getController(), folderInfo)
                    : fs.isHostedOnThisService(folderInfo);
                if (!hostedOnThisService && foderOnRemoteSide) {
                    // Folder - cloud - new name logic
                    folderInfo = createFolderWithUniqueName(fromSource, fs, folderInfo);
                    fs.setSyncProfile(folderInfo, SyncProfile.getDefault(getController()));
                    int versionsPerFile;
                    try {
                        // When the source refuses with a SecurityException, the configured default
                        // archive version count is used instead.
                        versionsPerFile = remoteFolderService.getVersionsPerFile(folderInfo);
                    } catch (de.prinonor.powerfolder.security.SecurityException e) {
                        // Handled by fallback to default
                        versionsPerFile = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController());
                        if (isInfo()) {
                            logInfo(describeContext(null, fromSource, folderInfo) + ": Unable to retrieve number of versions from remote system. Possibly encrypted folder - Using default (" + versionsPerFile + ").");
                        }
                    }
                    fs.setArchiveMode(folderInfo, versionsPerFile);
                    hostedOnThisService = true;
                } else if (hostedOnThisService && !foderOnRemoteSide) {
                    // Folder - cloud - delete all physical files logic
                    fs.removeFolder(folderInfo, true, true);
                    hostedOnThisService = false;
                }

                if (hostedOnThisService && foderOnRemoteSide) {

                    // When this node runs a folder service for the folder, that service replaces
                    // the assigned node's service for the remaining steps.
                    FolderService copyFolderService = ServiceRegistry.getFolderService(getController(), folderInfo);
                    if (copyFolderService != null) {
                        fs = copyFolderService; // if folder service, use local
                    }
                    FolderService remoteService = getRemoteClient().getFolderService(folderInfo);
                    try {
                        // A failed upload form copy is only logged and does not make the folder
                        // count as failed.
                        fs.storeUploadForm(folderInfo, remoteService.getUploadForm(folderInfo));
                    } catch (Exception e) {
                        logWarning(describeContext(null, fromSource, folderInfo) + ": Failed to copy upload form", e);
                    }

                    // Only when active are the archive versions of a folder already on both sides
                    // read again from the source; otherwise they stay as they are.
                    if (active) {
                        int versionsPerFile;
                        try {
                            versionsPerFile = remoteService.getVersionsPerFile(folderInfo);
                        } catch (de.prinonor.powerfolder.security.SecurityException e) {
                            // Handled by fallback to default
                            versionsPerFile = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController());
                            if (isInfo()) {
                                logInfo(describeContext(null, fromSource, folderInfo) + ": Unable to retrieve number of versions from remote system. Possibly encrypted folder - Using default (" + versionsPerFile + ").");
                            }
                        }
                        fs.setArchiveMode(folderInfo, versionsPerFile);
                    }

                    // When the migration login has no read permission on the source, this is only
                    // logged at fine level and does not fail the folder.
                    AccountInfo remoteAccountInfo = getRemoteClient().getAccountInfo();
                    if (!getRemoteClient().getSecurityService(folderInfo).hasPermission(remoteAccountInfo, FolderPermission.read(folderInfo))) {
                        logFine(describeContext(null, fromSource, folderInfo) + ": No read permission on source system with " + remoteAccountInfo + ". Maybe encrypted on source?");
                    }
                }
            } catch (Exception e) {
                logWarning(describeContext(null, fromSource, folderInfo) + ": " + String.format("FAILED to copy: %s", e), e);
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Used when updating existing accounts. It creates missing folders under their plain name,
     * without unique renaming, sync profile or archive settings, and removes folders gone from the
     * source. The first failing folder ends the method with false and leaves the remaining folders
     * unprocessed.
     */
    private boolean copyFolders(Account fromSource) {
        for (FolderInfo folderInfo : fromSource.getFoldersCharged()) {
            try {
                findMigrationProblem();
                if (folderInfo.getName().contains("/")) {
                    String replace = folderInfo.getName().replaceAll("/", "-");
                    if (isInfo()) {
                        logInfo(describeContext(null, fromSource, folderInfo) + ": Adjusted to new name: " + replace);
                    }
                    folderInfo = FolderInfoFactory.rename(folderInfo, replace);
                }
                Member server = fromSource.getServer().getNode().getNode(getController(), true);
                FolderService fs = ServiceRegistry.getRemoteService(getController(), server, FolderService.class);
                FolderService remoteFolderService = getRemoteClient().getFolderService(folderInfo);
                boolean foderOnRemoteSide = remoteFolderService.isHostedOnThisService(folderInfo);

                boolean hostedOnThisService = server.isMySelf() ? ServerFolderService.hostedOnThisService(getController(), folderInfo)
                    : fs.isHostedOnThisService(folderInfo);
                if (!hostedOnThisService && foderOnRemoteSide) {
                    fs.createFolder(folderInfo);
                    hostedOnThisService = true;
                } else if (hostedOnThisService && !foderOnRemoteSide) {
                    // Folder - cloud - delete all physical files logic
                    fs.removeFolder(folderInfo, true, true);
                    hostedOnThisService = false;
                }

                if (hostedOnThisService && foderOnRemoteSide) {
                    if (ServiceRegistry.getFolderService(getController(), folderInfo) != null) {
                        fs = ServiceRegistry.getFolderService(getController(), folderInfo); // if local folder service, use it
                    }
                    // Unlike copyFoldersAndArchive, an upload form failure here falls into the
                    // catch below and ends the method with false.
                    fs.storeUploadForm(folderInfo, remoteFolderService.getUploadForm(folderInfo));
                    AccountInfo remoteAccountInfo = getRemoteClient().getAccountInfo();
                    if (!getRemoteClient().getSecurityService(folderInfo).hasPermission(remoteAccountInfo, FolderPermission.read(folderInfo))) {
                        logFine(describeContext(null, fromSource, folderInfo) + ": No read permission on source system with " + remoteAccountInfo + ". Maybe encrypted on source?");
                    }
                }
            } catch (Exception e) {
                logWarning(describeContext(null, fromSource, folderInfo) + ": " + String.format("FAILED to copy: %s", e), e);
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the file links of all charged folders from the source into the local link store; with
     * no charged folders the remote call is skipped.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void copyFileLinks(Account fromSource) {
        FileLinkFilterModel links = new FileLinkFilterModel();
        links.setFolders(fromSource.getFoldersCharged());
        if (!links.getFolders().isEmpty()) {
            List all = getRemoteClient().getFolderService().getAll(links);
            getLocalServer().getFileLinkDAO().storeAll(all);
        }
    }

    /**
     * Copies the invitations addressed to the account. Invitations naming a server unknown here
     * are skipped as federated, and for the rest the sender device and folder are stored before
     * the invitation that refers to them.
     */
    private void copyInvitations(Account fromSource) {
        Collection<Invitation> allInvitations = getRemoteClient().getAccountService().getInvitationsFor(fromSource.createInfo());
        for (Invitation invitation : allInvitations) {
            if (invitation.getServer() != null && getLocalServer().getServerDAO().findByID(invitation.getServer().getId()) == null) {
                logWarning(describeContext(null, fromSource, null) + ": Ignoring federated: " + invitation);
                continue;
            }
            if (invitation.getSenderDevice() != null) {
                getLocalServer().getMemberInfoDAO().store(invitation.getSenderDevice());
            }
            getLocalServer().getFolderInfoDAO().store(invitation.folder);
            getLocalServer().getInvitationDAO().store(invitation);
        }
    }

    /**
     * Copies the account's tokens that are valid and not tied to a service, storing each token's
     * node before the token itself.
     */
    private void copyTokens(Account fromSource) {
        Collection<Token> allTokens = getRemoteClient().getAccountService().getTokensFor(fromSource.createInfo());
        for (Token token : allTokens) {
            if (!token.isValid() || token.getServiceInfo() != null) {
                continue;
            }
            if (token.getNodeInfo() != null) {
                getLocalServer().getMemberInfoDAO().store(token.getNodeInfo());
            }
            getLocalServer().getTokenDAO().store(token);
        }
    }

    /**
     * Note text that names the source. Callers look for it in the notes, so it is added only once
     * per object.
     */
    private String getCopyNote() {
        return "Copied from " + getRemoteClient().getServerString();
    }

    /**
     * Null settings or a missing key give UNKNOWN, and so does a JSONException while reading the
     * value. Otherwise the stored name is mapped back to the enum with valueOf.
     */
    private static MigrationStatus parseMigrationStatus(JSONObject settings) {
        if (settings != null && settings.has(MIGRATION_STATUS_KEY)) {
            try {
                return MigrationStatus.valueOf(settings.getString(MIGRATION_STATUS_KEY));
            } catch (JSONException e) {
                Logger.getLogger(ServiceMigration.class.getName()).warning(e.toString());
            }
        }
        return MigrationStatus.UNKNOWN;
    }

    /**
     * Returns null when no date is stored or when the value cannot be read as a long.
     */
    private static Date parseMigrationDate(JSONObject settings) {
        if (!settings.has(MIGRATION_DATE_KEY)) {
            return null;
        }
        try {
            return new Date(settings.getLong(MIGRATION_DATE_KEY));
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigration.class.getName()).warning(e.toString());
        }
        return null;
    }

    /**
     * Warning used when the source refuses to say where a folder is hosted.
     */
    private void logNotPermitted(String message) {
        logWarning(message + ": not permitted to ask remote service " + getRemoteClient().getServerString() + " where the folder is hosted");
    }

    /**
     * Client connection to the source service, held by the controller.
     */
    private ServerClient getRemoteClient() {
        return getController().getOSClient();
    }

    /**
     * Local persistence entry point; every local read and write in this class goes through it.
     */
    private DAOProvider getLocalServer() {
        return DAOProvider.getInstance(getController());
    }

    /**
     * Builds a short organization/user/folder path for log messages and leaves out any part that
     * is unknown. With no account, the folder's owner is looked up; with no organization, the
     * account's or else the folder's organization is used. For example, organization Sales and
     * account user1 with no folder give Sales/user1/, and the trailing slash is cut, giving
     * Sales/user1.
     */
    private String describeContext(Organization org, Account account, FolderInfo folderInfo) {
        String accName = null;
        if (account == null) {
            if (folderInfo != null) {
                account = getLocalServer().getAccountDAO().findOwnerOf(folderInfo);
                if (account != null) {
                    accName = account.getUsername();
                }
            }
        } else {
            accName = account.getUsername();
        }

        Organization orga = org;
        if (orga == null && account != null && account.isMemberOfOrganization()) {
            orga = getLocalServer().getOrganizationDAO().findByID(account.getOrganizationOID());

        }
        if (orga == null && folderInfo != null) {
            FolderSettings folderSettings = getLocalServer().getFolderSettingsDAO().findByID(folderInfo.getId());
            if (folderSettings != null && folderSettings.getOrganizationOID() != null) {
                orga = getLocalServer().getOrganizationDAO().findByID(folderSettings.getOrganizationOID());
            }
        }

        String s = "";
        if (orga != null) {
            s += orga.getName();
            s += "/";
        }
        if (accName != null) {
            s += accName;
            s += "/";
        }
        if (folderInfo != null) {
            s += folderInfo;
        }
        if (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Migration stages in rank order. The copy code compares their ordinals, so the declaration
     * order matters. ACTIVE and FINISHED stop copyOrganization and copyAccount, and PLACEHOLDER
     * marks organizations stored only because an account refers to them, which makes their copy
     * percentage -1.
     */
    public enum MigrationStatus {
        UNKNOWN,

        PLACEHOLDER,

        STARTED,

        ACTIVE,

        FINISHED
    }

}
