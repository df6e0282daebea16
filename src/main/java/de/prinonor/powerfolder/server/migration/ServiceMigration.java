/*
 * Copies organizations, groups and accounts, with their folders, avatars, file links, invitations
 * and tokens, from a remote source service into this service's DAOs. The source is reached through
 * the controller's OS client, and progress is tracked per organization and account. A migration
 * status and a timestamp are kept in each entity's JSON object, and the status only moves up in
 * enum order, so a repeated copy never lowers it and entities already ACTIVE or FINISHED are
 * refused. Copy methods call getConnectionProblem first and then again and again, because it
 * connects cluster nodes and logs in, and its null result feeds their success flag. A shared set
 * of OIDs in progress blocks a second concurrent copy of the same organization or account, and a
 * visited set ends the recursion through related accounts.
 */
package de.prinonor.powerfolder.server.migration;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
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
import de.prinonor.powerfolder.message.Problem;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.LoginUtil;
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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies accounts, organizations and groups from another service.
 */
public class ServiceMigration extends PFComponent {
    /**
     * The copy methods compare ordinals to keep the higher of a stored and a requested status, so
     * the declared order UNKNOWN < PLACEHOLDER < STARTED < ACTIVE < FINISHED is part of the logic.
     * Reordering these constants changes which status wins and which entities are refused as
     * already ACTIVE or FINISHED.
     */
    public enum MigrationStatus {
        /** Unknown status, likely not migrated/copied yet */
        UNKNOWN, 
        /** Not migrated/copied, only placeholder for related account */
        PLACEHOLDER, 
        /** Copy/Migrate active/running now */
        STARTED, 
        /** Copied and set active */
        ACTIVE,
        /** Migration finished */
        FINISHED;
    }
    /**
     * Key under which setMigrationStatus stores the status name in an organization's or account's
     * JSON object; parseMigrationStatus reads it back through MigrationStatus.valueOf.
     */
    public static final String STATUS_KEY = "migrationStatus";
    /**
     * Key holding the epoch milliseconds written together with the status on every
     * setMigrationStatus call, so it always dates the last status change.
     */
    public static final String DATE_KEY = "migrationDate";

    public static final String PERCENTAGE_KEY = "migrationPercentage";
    
    // Entries for migrating accounts/organizations in-progress
    private final Set<String> migratingOids = ConcurrentHashMap.newKeySet();
    
    public ServiceMigration(Controller controller) {
        super(controller);
    }

    /**
     * @param version
     * @return true if the version of the remote server is supported by this
     *         server in terms of service migration
     */
    public boolean isRemoteVersionSupported(String version) {
        // The identity belongs to the remote source server and carries its program version; the
        // required version passed in is a minimum such as "17.2" for file links or "18.0.102" for
        // tokens.
        Identity identity = getServerClient().getServer().getIdentity();
        if (identity == null) {
            // probably not logged in yet
            return false;
        }
        // Support is the negation of Util.compareVersions applied to the required version and the
        // remote program version, so the ordering rule is whatever that utility defines.
        return !Util.compareVersions(version, identity.getProgramVersion());
    }

    /**
     * @return if connected for service migration
     */
    public boolean isConnected2() {
        // Reports only the client's own connection flag; unlike getConnectionProblem it neither
        // waits for cluster nodes, nor logs in, nor checks the configuration switches.
        return getServerClient().isConnected();
    }

    /**
     * Run getConnectionProblem() and print WARN/ERROR. If there is something
     * wrong.
     * 
     * @return the reason string above similar to getConnectionProblem or null
     *         if all is fine
     */
    public String reportConnectionProblem() {
        // Calling getConnectionProblem here also runs its side effects, marking unreachable nodes
        // for connect and logging in when needed, before the result is logged.
        String problem = getConnectionProblem();
        if (!StringUtils.isBlank(problem)) {
            logWarning(problem);
        }
        return problem;
    }

    /**
     * Test if connected
     * 
     * @return the connection problem string or null if connected
     */
    public String getConnectionProblem() {
        // Checks run in a fixed order and the first failing one returns its message: connect
        // switch, every cluster node connected, client connected, logged in, federated merge off.
        // Null means all passed. Many callers ignore the returned text and call this only for its
        // side effects, which keep nodes connected and the client logged in during long copies.
        if (!ConfigurationEntry.SERVER_CONNECT
            .getValueBoolean(getController()))
        {
            return "Not setup to connect to remote service. Please set in config "
                + ConfigurationEntry.SERVER_CONNECT.getConfigKey()
                + "=true";
        }
        boolean connectedToAll = true;
        StringBuilder notConnectedTo = new StringBuilder();
        // Each node not completely connected is marked for an immediate connect and polled until a
        // Waiter built with 5000 times out, so one call can block for that long per unreachable
        // node. Nodes still unreachable are joined into one comma separated list, each followed by
        // the message of its last problem when there is one.
        for (Member server : getServerClient().getServersInCluster()) {
            if (!server.isCompletelyConnected()) {
                server.markForImmediateConnect();
                Waiter waiter = new Waiter(5000);
                while (!waiter.isTimeout() && !server.isCompletelyConnected()) {
                    waiter.waitABit();
                }
                if (!server.isCompletelyConnected()) {
                    connectedToAll = false;
                    if (notConnectedTo.length() > 0) {
                        notConnectedTo.append(", ");
                    }
                    notConnectedTo.append(server.toString());
                    Problem reason = server.getLastProblem();
                    if (reason != null) {
                        notConnectedTo.append(": ");
                        notConnectedTo.append(reason.message);
                    }
                }
            }
        }
        if (!connectedToAll) {
            return "Not connected to all cluster nodes of remote source service: "
                + getServerClient().getServerString()
                + ". Not connected: "
                + notConnectedTo
                + ". See server log (WARN) for the detailed connection failure reason.";
        }
        // Reached when every listed node was connected but the client as a whole still reports not
        // connected, for example when the cluster list is empty and the loop found nothing to
        // check.
        if (!getServerClient().isConnected()) {
            return "Not connected to all cluster nodes of remote source service: "
                + getServerClient().getServerString();
        }
        if (!getServerClient().isLoggedIn()) {
            // The server's own client logs in with the account of the licence service
            getServerClient().login(ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getValue(getController()),
                LoginUtil.deobfuscate(ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF.getValue(getController())));
        }
        // The login call above does not report its outcome here, so the login state is checked a
        // second time; a failed login gives the not-logged-in message.
        if (!getServerClient().isLoggedIn()) {
            return "Not logged into remote source service: "
                + getServerClient().getServerString();
        }
        // Federated merge blocks migration only while connected, which the checks above have
        // already established at this point.
        if (isConnected2() && ConfigurationEntry.SERVER_FEDERATED_MERGE
            .getValueBoolean(getController()))
        {
            return "Service migration disabled, not supported when merge in federation is enabled. Please set in config "
                + ConfigurationEntry.SERVER_FEDERATED_MERGE.getConfigKey()
                + "=false";
        }
        return null;
    }

    /**
     * Copies the avatar from the source service. Removes the local one if it
     * is gone on the source.
     * 
     * @param oid
     */
    public void copyAvatar(String oid) {
        // Builds the source's avatar URL with the OID URL-encoded as UTF-8, so OIDs with reserved
        // characters still form one path segment; the false flag is passed to getWebURL as given.
        String url = getServerClient().getWebURL(
            "/avatars/" + URLEncoder.encode(oid, StandardCharsets.UTF_8),
            false);
        // A non-blank WebDAV token is appended as the Token query parameter, which lets the
        // download run with the client's authorization on the source.
        String token = getServerClient().getWebDAVToken();
        if (StringUtils.isNotBlank(token)) {
            url += "?Token=" + token;
        }
        // Loads from other origin
        ThumbnailCache thumbnailCache = ThumbnailCache
            .getInstance(getController());
        try {
            // Downloads into the local thumbnail cache under the same OID, so the copied
            // organization, group or account shows the same avatar here.
            thumbnailCache.downloadThumbnails(new URL(url), oid);
        } catch (MalformedURLException e) {
            // should not happen
        } catch (FileNotFoundException e) {
            // A FileNotFoundException means the source has no avatar for this OID. A local copy,
            // recognized by a positive last-modified time, is deleted so both sides match; when
            // none exists the lookup failure is ignored.
            try {
                long lastModified = thumbnailCache
                    .getThumbnailLastModified(oid);
                if (lastModified > 0) {
                    // existed locally before, but not anymore on remote:
                    thumbnailCache.deleteThumbnails(oid);
                }
            } catch (IOException e2) {
                // do nothing, probably never existed
            }
        } catch (IOException e) {
            // Other I/O failures only log a warning; the caller's copy of the owning entity
            // continues and its success is not affected.
            logWarning(oid + ": Unable to retrieve avatar from " + url + ": "
                + e, e);
        }
    }

    // Organization *******************************************************************************

    /**
     * @param filterModel
     * @return organizations from remote
     */
    public List<Organization> getOrganizations(OrganizationFilterModel filterModel) {
        // Adjust the limit to count all, determines loaded accounts
        try {
            // The source's account service returns the organizations matching the filter; the
            // filter type selects the entity kind.
            List<Organization> organizations = getServerClient()
                .getAccountService().getAll(filterModel);
            // Setting maxResults to the number returned turns the filter into a record of how many
            // were loaded, which a paging caller can read back as the total.
            filterModel.setMaxResults(organizations.size());
            return organizations;
        } catch (RemoteCallException e) {
            logWarning("Organization getAll failed from "
                + getServerClient().getServerString() + ": " + e.getMessage(),
                e);
            // Null, not an empty list, signals that the remote call failed, so callers must check
            // for null before iterating.
            return null;
        }
    }

    /**
     * 
     * @param organization
     * @return the stored status
     */
    public static MigrationStatus getMigrationStatus(Organization organization) {
        // A null organization reads as UNKNOWN, the same as one whose JSON holds no status.
        if (organization == null) {
            return MigrationStatus.UNKNOWN;
        }
        return parseMigrationStatus(organization.getJSONObject());
    }

    /**
     * 
     * @param organization
     * @return date of last migration update
     */
    public static Date getMigrationDate(Organization organization) {
        // Returns null when no date was ever stored; the organization itself must not be null
        // because its JSON object is read directly.
        return parseMigrationDate(organization.getJSONObject());
    }

    /**
     * Update migration status of an organization. Only stored in json
     * 
     * @param organization
     * @param status
     */
    public static void setMigrationStatus(Organization organization,
        MigrationStatus status)
    {
        try {
            // The status name and the current time are written together. The change stays in
            // memory until the caller stores the organization through the DAO; on a JSONException
            // the warning is logged and the previous status remains.
            JSONObject json = organization.getJSONObject();
            json.put(STATUS_KEY, status.name());
            json.put(DATE_KEY, System.currentTimeMillis());
            organization.setJSONObject(json);
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigration.class.getName())
                .warning(e.toString());
        }
    }

    /**
     * @param organization
     * @return the calculated percentage between -1 and 100. If no migration
     *         process of the given organization - returns -1. If success returns
     *         100.
     */
    public double getOrganizationMigrationPercentage(Organization organization) {
        // Same computation as computeOrganizationPercentage without writing diff files.
        return computeOrganizationPercentage(organization, false);
    }

    /**
     * @param organization
     * @param logDiff if additional diff file as CSV should be generated (referenced file
     *                names will be local, compare manually)
     * @return the calculated percentage between -1 and 100. If no migration
     *         process of the given organization - returns -1. If success returns
     *         100.
     */
    public double computeOrganizationPercentage(Organization organization,
        boolean logDiff) {
        // Init
        getConnectionProblem();
        // The status mainly chooses which skipped folders get logged; the only early exit is
        // PLACEHOLDER, since such organizations are stored only as references for accounts and
        // have no folder data to compare.
        MigrationStatus status = getMigrationStatus(organization);
        
        if (status == MigrationStatus.PLACEHOLDER) {
            // not applicable
            return -1;
        }
        
        // Node identities of this service's cluster. A folder member found in this set is taken as
        // the local copy; any other member whose node is a server counts as the source copy.
        Collection<MemberInfo> localServerNodes = new HashSet<>();
        for (ServerInfo nodeInfo : getServerContext().getServerInfoDAO().getClusterServers())
        {
            localServerNodes.add(nodeInfo.getNode());
        }
        // Count
        long localSize = 0, remoteSize = 0;

        // Only folders whose settings are stored for this organization take part; folders of its
        // members stored elsewhere are not counted here.
        FolderSettingsFilterModel filter = FolderSettingsFilterModel.storedOfOrganization(organization);
        Collection<FolderSettings> foldersSettings = getServerContext()
            .getFolderSettingsDAO().get(filter);
        Collection<FolderInfo> folders = new ArrayList<>(
            foldersSettings.size());
        for (FolderSettings folderSettings : foldersSettings) {
            folders.add(folderSettings.getFolder());
        }
        FolderService folderService = ServiceRegistry
            .getService(getController(), FolderService.class);
        // One statistic per folder, each mapping members to their in-sync size; the values are
        // summed into the two totals below.
        Collection<FolderStatisticInfo> statistics = folderService
            .getCloudStatisticInfo(folders).values();
        for (FolderStatisticInfo statistic : statistics) {
            MemberInfo localServerNode = null; // not found yet
            MemberInfo remoteServerNode = null; // not found yet
            FolderInfo folder = statistic.getFolder();
            // -> Determine reference remote server node info to compare against
            for (MemberInfo member : statistic.getSizesInSync().keySet()) {
                if (localServerNodes.contains(member)) {
                    localServerNode = member;
                } else if (member.getNode(getController(), true).isServer()) {
                    remoteServerNode = member;
                }
            }
            // Without a local node nothing has been copied for this folder yet, so it is left out
            // of both totals instead of adding 0 against the remote size.
            if (localServerNode == null) {
                logWarning(describeMigrationItem(organization, null, folder)
                    + ": No local server found. Remote server: "
                    + remoteServerNode);
                continue;
            }
            long localSizeInSync = statistic.getSizesInSync()
                .get(localServerNode);
            // No remote server node: either the folder is not stored on the source at all (info
            // log, skipped) or it has no source node in the statistic. Warnings appear only while
            // the status is below ACTIVE and the folder is not hosted in the federation. Both
            // cases leave the totals unchanged.
            if (remoteServerNode == null) {
                // Maybe a mirror folder which is not migrated and only stored
                // at the source service
                FolderService remoteFolderService = getServerClient()
                    .getFolderService(folder);
                if (remoteFolderService != null
                    && !remoteFolderService.isHostedOnThisService(folder)
                    && !remoteFolderService.isHostedInFederation(folder))
                {
                    if (status != MigrationStatus.FINISHED && isInfo()) {
                        logInfo(describeMigrationItem(organization, null,
                            folder)
                            + ": Not stored on source system: "
                            + getServerClient().getServerString());
                    }
                    continue;
                }
                if ((status != MigrationStatus.ACTIVE && status != MigrationStatus.FINISHED)
                    && (remoteFolderService == null || !remoteFolderService.isHostedInFederation(folder)))
                {
                    logWarning(describeMigrationItem(organization, null, folder)
                        + ": No remote server found. Local server: "
                        + localServerNode.getNick() + ". Members: "
                        + statistic.getSizesInSync());
                }
                // Can safely ignore this is has only source data locally
                continue;
            }
            // Sizes are added only when both nodes exist, so folders skipped above never move the
            // percentage.
            long remoteSizeInSync = statistic.getSizesInSync()
                .get(remoteServerNode);
            localSize += localSizeInSync;
            remoteSize += remoteSizeInSync;
            // A local copy bigger than the source is logged with the statistic's own sync
            // percentage, but both sizes are still added to the totals.
            if (localSizeInSync > remoteSizeInSync) {
                logWarning(describeMigrationItem(organization, null, folder)
                    + ": Weird state: " + statistic.getSyncPercentage(localServerNode)
                    + "%, localSize=" + localSizeInSync
                    + ", remoteSize=" + remoteSizeInSync + ": " + statistic);
            }
            // Diff output is produced by the folder service currently hosting the folder on this
            // service, comparing the two chosen nodes.
            if (logDiff) {
                FolderService localFolderService = ServiceRegistry.getFolderService(getController(), folder);
                localFolderService.logDiffFiles(folder, localServerNode, remoteServerNode);
            }
        }
        // Two decimals are kept by scaling by 100 twice and dividing by 100 after rounding: local
        // 750 and remote 1000 give round(750 × 10000 / 1000) / 100 = 75.0. With no remote data at
        // all the result stays 100.
        double percentage = 100;
        if (remoteSize > 0L) {
            percentage = Math.round(localSize * 100.0d * 100.0d / remoteSize)
                / 100.0d;
            // Rounding can reach 100 while data is still missing: 999999 of 1000000 gives
            // round(9999.99) / 100 = 100.0, so it is set to 99.99 to keep 100 meaning fully
            // copied.
            if (percentage == 100 && localSize < remoteSize) {
                percentage = 99.99d;
            }
        }
        return percentage;
    }

    /**
     * @param remoteOrg
     * @param active
     * @return if successfully migrated
     */
    public boolean copyOrganization(Organization remoteOrg, boolean active) {
        // Records whether this call added the OID, so the finally block never releases an entry
        // owned by another copy that is still running.
        boolean guardHeld = false;
        try {
            // The add doubles as a lock per OID: a second concurrent copy of the same organization
            // sees false and backs out. The finally block below removes the entry only when
            // this call added it.
            if (!migratingOids.add(remoteOrg.getOID())) {
                logInfo(remoteOrg.getName()
                        + ": Not executing copy. Migration already running.");
                return false;
            }
            guardHeld = true;
            // The note naming the source is added once; a repeated copy finds it already present.
            // Organizations whose notes are null get no note at all.
            if (remoteOrg.getNotes() != null 
                    && !remoteOrg.getNotes().contains(getCopiedFromNote()))
            {
                remoteOrg.addNotesWithDate(getCopiedFromNote());
            }
            // Already have by the same OID?
            Organization existingOrg = getServerContext().getOrganizationDAO()
                .findByID(remoteOrg.getOID());
            // Initial status before onward run
            MigrationStatus status = active ? MigrationStatus.ACTIVE : MigrationStatus.STARTED;
            // Use the higher one
            MigrationStatus tmpStatus = status;
            // A local organization with the same OID decides the outcome: ACTIVE or FINISHED ones
            // are never overwritten and the call returns false, otherwise the stored status is
            // compared with the requested one.
            if (existingOrg != null) {
                tmpStatus = getMigrationStatus(existingOrg);
                if (tmpStatus == MigrationStatus.ACTIVE
                    || tmpStatus == MigrationStatus.FINISHED)
                {
                    logWarning(existingOrg.getName()
                        + ": Not executing copy. Not allowed in current status: "
                        + tmpStatus);
                    return false;
                }
                // The higher ordinal wins. Stored PLACEHOLDER with active false becomes STARTED;
                // stored STARTED with active true becomes ACTIVE; stored STARTED with active false
                // stays STARTED.
                if (tmpStatus.ordinal() < status.ordinal()) {
                    tmpStatus = status;
                }
            }

            // Check by LDAP DN
            if (remoteOrg.getLdapDN() != null) {
                // A local organization linked to the same LDAP DN is unlinked, noted and stored
                // before the copy, so afterwards the DN belongs only to the copied organization.
                Organization orgByLdap = getServerContext()
                    .getOrganizationDAO().findByLDAPDN(remoteOrg.getLdapDN());
                if (orgByLdap != null) {
                    orgByLdap.setLdapDN(null);
                    orgByLdap.addNotesWithDate(
                        "Unlinked from LDAP (" + remoteOrg.getLdapDN() + ")");
                    logInfo(orgByLdap.getName() + ": Unlinked from LDAP ("
                        + remoteOrg.getLdapDN() + ")");
                    // Store unlinked organization
                    getServerContext().getOrganizationDAO().store(orgByLdap);
                }
            }

            // Set migration status
            setMigrationStatus(remoteOrg, tmpStatus);

            // Store
            getServerContext().getOrganizationDAO().store(remoteOrg);
            // The avatar follows the store; its failures are only logged and do not affect the
            // result.
            copyAvatar(remoteOrg.getOID());

            // Connection state determines the result
            boolean success = getConnectionProblem() == null;

            // Retrieve the entire loginlist in any case
            AccountFilterModel filter = new AccountFilterModel();
            // All members of the organization on the source, unpaged; the same filter then selects
            // the local members for the cleanup below.
            filter.setMemberOfOrganizationOID(remoteOrg.getOID());
            List<Account> remoteAccounts = getServerClient()
                .getAccountService().getAll(filter);

            // Remove any leftover local accounts already deleted on source
            // system
            for (Account localOrgAccount : getServerContext().getAccountDAO()
                .getAccounts(filter))
            {
                // An account missing from the source member list is looked up again on the source
                // by username. Only if that finds nothing is it deleted here with the folders it
                // is charged for, so an account that moved to another organization on the source
                // is kept.
                if (!remoteAccounts.contains(localOrgAccount)) {
                    AccountFilterModel queryFilter = new AccountFilterModel();
                    queryFilter.setUsername(localOrgAccount.getUsername());
                    Collection<Account> remoteAccount = getServerClient()
                        .getAccountService().getAll(queryFilter);
                    if (remoteAccount.isEmpty()) {
                        if (isInfo()) {
                            logInfo(describeMigrationItem(null, localOrgAccount, null)
                                + ": Deleting account here - was deleted on source system");
                        }
                        getServerContext().getAccountDAO().delete(localOrgAccount);
                        // The charged folders are read from the deleted account's in-memory
                        // object; each is removed through the folder service hosting it and
                        // skipped when no service hosts it.
                        for (FolderInfo fi : localOrgAccount.getFoldersCharged()) {
                            FolderService localFolderService = ServiceRegistry.getFolderService(getController(), fi);
                            if (localFolderService != null) {
                                localFolderService.removeFolder(fi, true, true);
                            }
                        }
                    }
                }
            }
            // Copy each account
            for (Account remoteOrgAccount : remoteAccounts) {
                // Connection check
                getConnectionProblem();
                // Migrate the account next
                success &= copyAccountAndRelated(remoteOrgAccount, active);
            }
            // Informative only: for each member it lists folders that exist on the source but not
            // here, with the member's access mode or NO_ACCESS when no permission is found.
            if (ConfigurationServerEntry.SERVICE_MIGRATION_COPY_FOLDERS_ENABLED
                .getValueBoolean(getController()))
            {
                // Report folders which were not copied
                for (Account remoteOrgAccount : remoteAccounts) {
                    // Here the variable named local holds the source's folder service and the one
                    // named remote this service's registry entry. The check skips folders already
                    // hosted here and folders not hosted on the source.
                    FolderService localFolderService = getServerClient().getFolderService();
                    FolderService remoteFolderService = ServiceRegistry.getService(getController(), FolderService.class);
                    for (FolderInfo newFolder : remoteOrgAccount.getFolders()) {
                        if (remoteFolderService.isHostedOnThisService(newFolder)
                            || !localFolderService.isHostedOnThisService(newFolder))
                        {
                            // OK. Already has this folder or totally missing on source cloud
                            continue;
                        }
                        FolderPermission permission = remoteOrgAccount.getPermissionFor(newFolder);
                        AccessMode mode = permission != null ? permission.getMode() : AccessMode.NO_ACCESS;
                        logInfo(describeMigrationItem(remoteOrg, remoteOrgAccount, newFolder) + "/" + mode + ": Not stored/copied on this cloud (yet). Might be from another organization which has not been migrated yet.");
                    }
                }
            }
            // Done
            if (success) {
                // The result combines the connection check made after storing with every account
                // copy; any failure makes it false, yet every account is still attempted.
                if (isInfo()) {
                    logInfo(describeMigrationItem(remoteOrg, null, null)
                        + ": "
                        + String.format(
                            "Successfully copied with %s accounts. Status: %s",
                            remoteAccounts.size(), tmpStatus));
                }
            } else {
                if (isWarning()) {
                    logWarning(describeMigrationItem(remoteOrg, null, null)
                        + ": "
                        + String.format(
                            "FAILED to copy with %s accounts. Status: %s. Check logs for details", 
                            remoteAccounts.size(), tmpStatus));
                }
            }
            return success;
        } catch (Exception e) {
            // Any exception, including a failed remote listing of the members, ends the copy with
            // false; the finally block still releases the OID.
            logWarning(describeMigrationItem(remoteOrg, null, null)
                + ": " + e, e);
            return false;
        } finally {
            // Release the OID when held by this call, whether the copy succeeded, failed or returned early.
            if (guardHeld) {
                migratingOids.remove(remoteOrg.getOID());
            }
        }
    }

    // Groups *************************************************************************************

    public List<Group> getGroups(GroupFilterModel filterModel) {
        // Adjust the limit to count all, determines loaded accounts
        try {
            // Same pattern as getOrganizations: maxResults becomes the count returned and null
            // signals a failed remote call.
            List<Group> groups = getServerClient().getAccountService()
                .getAll(filterModel);
            filterModel.setMaxResults(groups.size());
            return groups;
        } catch (RemoteCallException e) {
            logWarning("Group getAll failed from "
                + getServerClient().getServerString() + ": " + e.getMessage(),
                e);
            return null;
        }
    }

    /**
     * Copies a group as it is. Warns about referenced folders and
     * organizations not existing locally yet.
     * 
     * @param remoteGroup
     */
    public void copyGroup(Group remoteGroup) {
        // The source note is added once and skipped when the group's notes are null.
        if (remoteGroup.getNotes() != null 
            && !remoteGroup.getNotes().contains(getCopiedFromNote()))
        {
            remoteGroup.addNotesWithDate(getCopiedFromNote());
        }
        // Validate linked references
        for (FolderInfo remoteFolder : remoteGroup.getFolders()) {
            // Missing folders and organizations are only warned about; the group is stored anyway
            // and its references start to resolve once those entities are copied later.
            if (!ServiceRegistry.getService(getController(), FolderService.class).isHostedOnThisService(
                remoteFolder))
            {
                logWarning(String.format("%s: folder not locally existing (yet) %s",
                    remoteGroup, remoteFolder));
            }
        }
        if (remoteGroup.getOrganizationOID() != null) {
            Organization orgOfGroup = getServerContext().getOrganizationDAO()
                .findByID(remoteGroup.getOrganizationOID());
            if (orgOfGroup == null) {
                logWarning(String.format("%s: Organization not locally existing (yet) %s",
                    remoteGroup, remoteGroup.getOrganizationOID()));
            }
        }
        // Each organization the group administers is checked as well, with a separate warning text
        // so the two kinds of missing reference can be told apart in the log.
        for (OrganizationAdminPermission adminPerm : remoteGroup.getOrgAdminPermissions()) {
            Organization orgOfGroup = getServerContext().getOrganizationDAO()
                .findByID(adminPerm.getOrganizationOID());
            if (orgOfGroup == null) {
                logWarning(String.format("%s: Organization the group is admin of not locally existing (yet) %s",
                    remoteGroup, adminPerm.getOrganizationOID()));
            }
        }

        // Now copy as it is
        getServerContext().getGroupDAO().store(remoteGroup);
        // The avatar is fetched after storing, under the group's OID, with failures only logged.
        copyAvatar(remoteGroup.getOID());
        logInfo(String.format("%s: Successfully copied",
            remoteGroup));
    }

    // Accounts ***********************************************************************************

    public List<Account> getAccounts(AccountFilterModel filterModel) {
        // Adjust the limit to count all, determines loaded accounts
        try {
            // Same pattern as getOrganizations: maxResults becomes the count returned and null
            // signals a failed remote call.
            List<Account> accounts = getServerClient().getAccountService()
                .getAll(filterModel);
            filterModel.setMaxResults(accounts.size());
            return accounts;
        } catch (RemoteCallException e) {
            logWarning("Account getAll failed from "
                + getServerClient().getServerString() + ": " + e.getMessage(),
                e);
            return null;
        }
    }

    /**
     * 
     * @param account
     * @return the stored status in account. That is for phase one, when
     *         copying.
     */
    public static MigrationStatus getMigrationStatus(Account account) {
        // Null accounts and accounts without a stored status both read as UNKNOWN.
        if (account == null) {
            return MigrationStatus.UNKNOWN;
        }
        return parseMigrationStatus(account.getJSONObject());
    }

    /**
     * @param account
     * @return the calculated percentage between -1 and 100. If no migration
     *         process of the given account - returns -1
     */
    public double getAccountMigrationPercentage(Account account) {
        return computeAccountPercentage(account, false);
    }

    /**
     * @param account
     * @param logDiff if additional diff file as CSV should be generated (referenced file
     *                names will be local, compare manually)
     * @return the calculated percentage between -1 and 100. If no migration
     *         process of the given account - returns -1
     */
    public double computeAccountPercentage(Account account, boolean logDiff) {
        // Unlike the organization variant, a null account is rejected up front instead of reading
        // as UNKNOWN.
        Reject.ifNull(account, "Account");

        // Init
        getConnectionProblem();
        MigrationStatus status = getMigrationStatus(account);
        
        if (status == MigrationStatus.PLACEHOLDER) {
            // not applicable
            return -1;
        }
        
        Collection<MemberInfo> localServerNodes = new HashSet<>();
        for (ServerInfo nodeInfo : getServerContext().getServerInfoDAO().getClusterServers())
        {
            localServerNodes.add(nodeInfo.getNode());
        }
        // Count
        long localSize = 0;
        long remoteSize = 0;

        // An account charged for no folders has nothing left to copy and returns 100 before any
        // statistics are fetched; a PLACEHOLDER account still returns -1 first.
        Collection<FolderInfo> folderInfos = account.getFoldersCharged();
        if (folderInfos == null || folderInfos.isEmpty()) {
            return 100.0d;
        }
        FolderService folderService = ServiceRegistry
            .getService(getController(), FolderService.class);
        Collection<FolderStatisticInfo> statistics = folderService
            .getCloudStatisticInfo(folderInfos).values();
        // Per folder the logic matches computeOrganizationPercentage: find the local and remote
        // server nodes, skip folders missing either one, and add sizes only when both exist.
        for (FolderStatisticInfo statistic : statistics) {
            MemberInfo localServerNode = null; // not found yet
            MemberInfo remoteServerNode = null; // not found yet
            // -> Determine reference remote server node info to compare against
            FolderInfo folderInfo = statistic.getFolder();
            for (MemberInfo member : statistic.getSizesInSync().keySet()) {
                if (localServerNodes.contains(member)) {
                    localServerNode = member;
                } else if (member.getNode(getController(), true).isServer()) {
                    remoteServerNode = member;
                }
            }
            if (localServerNode == null) {
                logWarning(describeMigrationItem(null, account, folderInfo) 
                    + ": No local server found. Members: "
                    + statistic.getSizesInSync());
                continue;
            }
            long localSizeInSync = statistic.getSizesInSync().get(
                localServerNode);
            if (remoteServerNode == null) {
                FolderService remoteFolderService = getServerClient()
                    .getFolderService(folderInfo);
                // Maybe a mirror folder which is not migrated and only stored
                // at the source service
                if (remoteFolderService != null
                    && !remoteFolderService.isHostedOnThisService(folderInfo)
                    && !remoteFolderService.isHostedInFederation(folderInfo))
                {
                    if (status != MigrationStatus.FINISHED && isInfo()) {
                        logInfo(describeMigrationItem(null, account, folderInfo)
                            + ": Not stored on source system");
                    }
                    continue;
                }
                if ((status != MigrationStatus.ACTIVE && status != MigrationStatus.FINISHED)
                    && (remoteFolderService == null || !remoteFolderService.isHostedInFederation(folderInfo)))
                {
                    logWarning(describeMigrationItem(null, account, folderInfo)
                        + ": No remote server found. Local server: "
                        + localServerNode.getNick() + ". Members: "
                        + statistic.getSizesInSync());
                }
                // Can safely ignore this is has only source data locally
                continue;
            }
            long remoteSizeInSync = statistic.getSizesInSync().get(
                remoteServerNode);
            localSize += localSizeInSync;
            remoteSize += remoteSizeInSync;
            if (localSizeInSync > remoteSizeInSync) {
                logWarning(describeMigrationItem(null, account, folderInfo)
                    + ": Weird state: " + statistic.getSyncPercentage(localServerNode)
                    + "%, localSize=" + localSizeInSync
                    + ", remoteSize=" + remoteSizeInSync);
            }
            if (logDiff) {
                FolderService localFolderService = ServiceRegistry.getFolderService(getController(), folderInfo);
                localFolderService.logDiffFiles(folderInfo, localServerNode, remoteServerNode);
            }
        }
        // Same rounding as for organizations: 1 of 3 gives round(1 × 10000 / 3) / 100 =
        // round(3333.33) / 100 = 33.33.
        double percentage = 100;
        if (remoteSize > 0L) {
            percentage = Math.round(localSize * 100.0d * 100.0d / remoteSize)
                / 100.0d;
            if (percentage == 100 && localSize < remoteSize) {
                percentage = 99.99d;
            }
        }
        return percentage;
    }

    /**
     * 
     * @param account
     * @return date of last migration update
     */
    public static Date getMigrationDate(Account account) {
        // Null when no date was stored; the account must not be null.
        return parseMigrationDate(account.getJSONObject());
    }

    /**
     * Update migration status of an account. Only stored in json
     * 
     * @param account
     * @param status
     */
    public static void setMigrationStatus(Account account,
        MigrationStatus status)
    {
        try {
            // Same as the organization variant; the change persists only when the caller stores
            // the account.
            JSONObject json = account.getJSONObject();
            json.put(STATUS_KEY, status.name());
            json.put(DATE_KEY, System.currentTimeMillis());
            account.setJSONObject(json);
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigration.class.getName())
                .warning(e.toString());
        }
    }

    /**
     * Copies an account
     * 
     * @param remoteOrgAccount
     */
    public boolean copyAccount(final Account remoteOrgAccount) {
        // The connection state is captured once at the start and combined with the folder result
        // at the end.
        boolean success = getConnectionProblem() == null; 
        if (remoteOrgAccount.getNotes() != null 
            && !remoteOrgAccount.getNotes().contains(getCopiedFromNote()))
        {
            remoteOrgAccount.addNotesWithDate(getCopiedFromNote());
        }
        // Already have by the same OID?
        Account existingAccount = getServerContext().getAccountDAO()
            .findByID(remoteOrgAccount.getOID());
        // Only accounts already copied are updated: without a local account of the same OID
        // nothing is written and false is returned.
        if (existingAccount == null) {
            if (isInfo()) {
                logInfo(describeMigrationItem(null, remoteOrgAccount, null)
                    + ": Account not copied yet on here");
            }
            return false;
        }
        // The local server assignment is kept, so the update stays on the node that already holds
        // the account's data.
        remoteOrgAccount.setServer(existingAccount.getServer());
        // Remove local folders not owned by the remote account
        for (FolderInfo fi : existingAccount.getFoldersCharged()) {
            // Local folders that the source account no longer owns are removed through whichever
            // service hosts them.
            if (!remoteOrgAccount.hasOwnerPermission(fi)) {
                FolderService localFolderService = ServiceRegistry.getFolderService(getController(), fi);
                if (localFolderService != null) {
                    localFolderService.removeFolder(fi, true, true);
                }
            }
        }
        // Local devices have priority here
        for (MemberInfo device : remoteOrgAccount.getDevices()) {
            // Devices whose ID matches a server known to this service are dropped from the copy,
            // and the last-login device below gets the same rule, so source data never overrides
            // local server entries.
            if (getServerContext().getServerInfoDAO().findByID(device.id) != null) {
                logFine(describeMigrationItem(null, remoteOrgAccount, null)
                    + ": Not coping server overriding device " + device);
                remoteOrgAccount.removeDevice(device);
            }
        }
        if (remoteOrgAccount.getLastLoginFrom() != null
            && getServerContext().getServerInfoDAO().findByID(
                remoteOrgAccount.getLastLoginFrom().id) != null)
        {
            logFine(describeMigrationItem(null, remoteOrgAccount, null)
                + ": Not coping server overriding device "
                + remoteOrgAccount.getLastLoginFrom());
            remoteOrgAccount.setLastLoginFrom(null);
        }
        
        boolean copyFoldersSuccess = true;
        try {
            // Recreate relationships (groups & orgs first)
            Collection<Organization> linkedOrganizations = new LinkedList<>();
            OrganizationFilterModel orgFilter = new OrganizationFilterModel();
            // Groups naming an organization record it for lookup; groups without one get the
            // account's organization before all groups are stored.
            for (Group remoteGroup : remoteOrgAccount.getGroups()) {
                // test if org is correct
                if (remoteGroup.getOrganizationOID() != null) {
                    Organization remoteOrg = getServerContext()
                        .getOrganizationDAO().findByID(
                            remoteGroup.getOrganizationOID());
                    if (remoteOrg != null) {
                        linkedOrganizations.add(remoteOrg);
                    }
                    // Every referenced organization OID goes into the filter, even one found
                    // locally; found ones are remembered in linkedOrganizations so they are not
                    // overwritten below.
                    orgFilter.addOrgOID(remoteGroup.getOrganizationOID());
                } else {
                    remoteGroup.setOrganizationOID(remoteOrgAccount
                        .getOrganizationOID());
                }
            }
            // Copy the groups as they are
            getServerContext().getGroupDAO().store(
                remoteOrgAccount.getGroups().toArray(new Group[0]));
            for (Group remoteGroup : remoteOrgAccount.getGroups()) {
                copyAvatar(remoteGroup.getOID());
            }
            // test if org is correct of account
            if (remoteOrgAccount.isMemberOfOrganization()) {
                Organization remoteOrg = getServerContext()
                    .getOrganizationDAO().findByID(
                        remoteOrgAccount.getOrganizationOID());
                if (remoteOrg != null) {
                    linkedOrganizations.add(remoteOrg);
                }
                orgFilter.addOrgOID(remoteOrgAccount
                    .getOrganizationOID());
            }
            // Copy all organization admins as placeholder
            for (Permission perm : remoteOrgAccount.getPermissions()) {
                if (perm instanceof OrganizationAdminPermission) {
                    String orgOID = ((OrganizationAdminPermission) perm)
                        .getOrganizationOID();
                    Organization remoteOrg = getServerContext()
                        .getOrganizationDAO().findByID(orgOID);
                    if (remoteOrg != null) {
                        linkedOrganizations.add(remoteOrg);
                    }
                    orgFilter.addOrgOID(orgOID);
                }
            }
            // Referenced organizations missing here are fetched from the source and stored as
            // PLACEHOLDER, so group and admin references resolve without starting their migration.
            // Organizations already present are left untouched.
            if (!orgFilter.isEmptyOrgOIDs()) {
                for (Organization org : getServerClient().getAccountService()
                    .getAll(orgFilter))
                {
                    if (!linkedOrganizations.contains(org)) {
                        // Save in any case
                        setMigrationStatus(org,
                            MigrationStatus.PLACEHOLDER);
                        getServerContext().getOrganizationDAO().store(org);
                        copyAvatar(org.getOID());
                        if (isInfo()) {
                            logInfo(describeMigrationItem(org, remoteOrgAccount, null)
                                + ": Copied (new) placeholder organization");
                        }
                    }
                }
            }
            // Tokens for services not known to this service are removed from the copy before it is
            // stored.
            for (ServerInfo serviceInfo : remoteOrgAccount.getTokens().keySet())
            {
                if (getServerContext().getServerInfoDAO().findByID(
                    serviceInfo.getId()) == null)
                {
                    // not here anymore
                    logInfo(describeMigrationItem(null, remoteOrgAccount, null) 
                        + ": Removed access token for " + serviceInfo);
                    remoteOrgAccount.removeToken(serviceInfo);
                }
            }
            Account localAccount = getServerContext().getAccountDAO()
                .findByUsername(remoteOrgAccount.getUsername());
            if (localAccount != null && localAccount.isFederatedAccount()) {
            }
            // A different local account with the same username makes this throw, which the catch
            // turns into false; this path never replaces such an account.
            if (localAccount != null
                && !localAccount.getOID().equals(remoteOrgAccount.getOID()))
            {
                throw new IllegalStateException("Not copied duplicate account with same username: " + 
                    remoteOrgAccount + ". Already got: " + localAccount);
            }
            // Finally store account
            getServerContext().getAccountDAO().store(remoteOrgAccount);
            // Folders are resumed with copyFoldersBasic, which stops at the first failing folder
            // and reports false.
            copyAvatar(remoteOrgAccount.getOID());
            // Resume folders
            copyFoldersSuccess = copyFoldersBasic(remoteOrgAccount);
            // Copy links
            if (this.isRemoteVersionSupported("17.2")) {
                // Links, invitations and tokens each need a minimum source version; with an older
                // source they are skipped with a warning and do not change the result.
                copyFileLinks(remoteOrgAccount);
            } else {
                logWarning(describeMigrationItem(null, remoteOrgAccount, null) 
                    + ": Coping links unsupported by source system. Requires Version 17.2 or higher");
            }
            if (this.isRemoteVersionSupported("17.3")) {
                copyInvitations(remoteOrgAccount);
            } else {
                logWarning(describeMigrationItem(null, remoteOrgAccount, null) 
                    + ": Coping invitations unsupported by source system. Requires Version 17.3 or higher");
            }
            if (this.isRemoteVersionSupported("18.0.102")) {
                copyTokens(remoteOrgAccount);
            } else {
                logWarning(describeMigrationItem(null, remoteOrgAccount, null) 
                    + ": Coping tokens unsupported by source system. Requires Version 18.0.102 or higher");
            }
            
            // Done
            boolean isUpdatedAccount = existingAccount != null;
            if (isInfo()) {
                logInfo(describeMigrationItem(null, remoteOrgAccount, null)
                    + ": "
                    + String.format(
                        "Copied %s with %s folders. Status: %s",
                            isUpdatedAccount ? "(updated)" : "(new)",
                        remoteOrgAccount.getFoldersCharged().size(), getMigrationStatus(existingAccount)));
            }
        } catch (Exception e) {
            logWarning(describeMigrationItem(null, remoteOrgAccount, null)
                + ": " + String.format("FAILED to copy: %s", e), e);
            return false;
        }

        // Both the initial connection check and the folder copy must have succeeded.
        return success && copyFoldersSuccess;
    }

    /**
     * Copies account and related account recursively. Used when no org is
     * involved
     * 
     * @param account
     * @param active
     * @return if successfully copied
     */
    public boolean copyAccountAndRelated(Account account, boolean active) {
        // Starts a run with an empty thread-safe visited set that collects every account reached
        // through related-account recursion.
        return copyAccountRecursive(account, ConcurrentHashMap.newKeySet(), active);
    }

    /**
     * Migrates an account. May recurse when a related account is member of
     * another organization and that needs to be migrated too.
     * 
     * @param remoteAccount
     * @param migratedAccounts {@link Account}s which are already migrated. Ensure no
     *                        infinite loop
     * @param active copying is ready, do not expect any further incoming data, revoke
     *               trust settings
     * @return if successfully copied
     */
    private boolean copyAccountRecursive(Account remoteAccount,
        Collection<AccountInfo> migratedAccounts, boolean active)
    {
        boolean copyFoldersSuccess = true;
        // No connection -> result is false
        boolean success = getConnectionProblem() == null;
        
        // Refused up front: the account the client uses to log in at the source, any admin or
        // system-settings account, and the account logged into the current web session, matched by
        // equality or case-insensitive username.
        if (remoteAccount.equals(getController().getOSClient().getAccount())) {
            logWarning(describeMigrationItem(null, remoteAccount, null)
                + ": Not migrating account used for migration login at remote service");
            return false;
        }
        // Never migrate *any* admin accounts
        if (remoteAccount.hasPermission(AdminPermission.INSTANCE)
                || remoteAccount.hasPermission(SystemSettingsPermission.INSTANCE))
        {
            logWarning(describeMigrationItem(null, remoteAccount, null)
                + ": Not migrating admin account");
            return false;
        }
        
        Account loggedIn = WebSession.get();
        if (remoteAccount.equals(loggedIn) || (loggedIn != null && loggedIn.getUsername().equalsIgnoreCase(remoteAccount.getUsername()))) {
        	logWarning(describeMigrationItem(null, remoteAccount, null)
                + ": Not migrating account which is currently logged in");
            return false;
        }

        // Set only after this call adds the OID, so the early returns above never release an entry
        // held by someone else.
        boolean guardHeld = false;
        try {
            // Have another check while being member of an org.
            if (active && remoteAccount.isMemberOfOrganization()) {
                // Setting an account ACTIVE requires its local organization to be ACTIVE or
                // FINISHED already; a missing organization reads as UNKNOWN and is refused too.
                Organization org = getServerContext()
                    .getOrganizationDAO().findByID(remoteAccount.getOrganizationOID());
                MigrationStatus orgStatus = getMigrationStatus(org);
                if (orgStatus != MigrationStatus.ACTIVE
                    && orgStatus != MigrationStatus.FINISHED)
                {
                    logWarning(describeMigrationItem(org, remoteAccount, null)
                        + ": Refusing to set account ACTIVE because organization is " + orgStatus);
                    return false;
                }
            }
            // Same per-OID guard as for organizations, shared in one set so an account and an
            // organization OID never collide only if their OIDs differ. The entry is released in
            // the finally block, but only when this call added it.
            if (!migratingOids.add(remoteAccount.getOID())) {
                logInfo(describeMigrationItem(null, remoteAccount, null)
                        + ": Not executing copy. Migration already running.");
                return false;
            }
            guardHeld = true;
            // A federated proxy account from the source is skipped, reported as success, when this
            // service already holds a full account with that OID or, failing that, that username.
            if (remoteAccount.isFederatedAccount()) {
                Account localAccount = getServerContext()
                    .getAccountDAO().findByID(remoteAccount.getOID());
                if (localAccount == null) {
                    localAccount = getServerContext()
                        .getAccountDAO().findByUsername(remoteAccount.getUsername());
                }
                if (localAccount != null && !localAccount.isFederatedAccount())
                {
                    logInfo(describeMigrationItem(null, remoteAccount, null)
                        + ": Not coping federated proxy account. Full account existing on this service already: " + localAccount);
                    return true;
                }
            }
            if (remoteAccount.getNotes() != null 
                && !remoteAccount.getNotes().contains(getCopiedFromNote()))
            {
                remoteAccount.addNotesWithDate(getCopiedFromNote());
            }
            // Already have by the same OID?
            Account existingAccount = getServerContext().getAccountDAO()
                .findByID(remoteAccount.getOID());
            // A local federated account with the same OID is replaced: its permissions are merged
            // into the copy first, then it is deleted and the copy is handled as new.
            if (existingAccount != null && existingAccount.isFederatedAccount()) {
                logInfo(describeMigrationItem(null, existingAccount, null)
                    + ": Overwriting existing federated account. Found by same OID.");
                copyPermissions(remoteAccount, existingAccount);
                getServerContext().getAccountDAO().delete(existingAccount);
                existingAccount = null;
            }
            
            // Initial status before onward run
            MigrationStatus status = active ? MigrationStatus.ACTIVE : MigrationStatus.STARTED;
            // Use the higher one
            MigrationStatus tmpStatus = status;
            
            if (existingAccount == null) {
                // Determine server node for new account
                ServerInfo nodeForNewAccount = null;
                // For a new organization member, the server of a non-federated local member of the
                // same organization is chosen so the organization stays on one node; with several
                // such members the last one iterated wins.
                if (remoteAccount.isMemberOfOrganization()) {
                    Collection<Account> orgMembers = getServerContext()
                        .getAccountDAO().findByOrgID(
                            remoteAccount.getOrganizationOID());
                    orgMembers.remove(remoteAccount);
                    for (Account orgMember : orgMembers) {
                        if (orgMember.isFederatedAccount()) {
                            continue;
                        }
                        // Keep org on same server
                        if (orgMember.getServer() != null) {
                            nodeForNewAccount = orgMember.getServer();
                        }
                    }
                }
                // That choice is applied only when the account's own server is null or unknown
                // here; a valid source assignment is kept. Without any candidate, the cluster
                // service picks a node for new accounts.
                boolean invalidServerAssigned = remoteAccount.getServer() == null
                    || getServerContext().getServerInfoDAO().findByID(
                        remoteAccount.getServer().getId()) == null;
                if (invalidServerAssigned) {
                    if (nodeForNewAccount == null) {
                        nodeForNewAccount = ServiceRegistry.getService(
                            getController(), ClusterService.class).getNodeForNewAccounts(null);
                    }
                    remoteAccount.setServer(nodeForNewAccount);
                }
                // New copies start without a base path and with the agreed version reset to 0, so
                // neither value is taken from the source.
                remoteAccount.setBasePath(null);
                remoteAccount.setAgreedToSVersion(0);
            } else {
                // Same status rules as for organizations: ACTIVE or FINISHED refuse the copy,
                // otherwise the higher ordinal of stored and requested status wins.
                tmpStatus = getMigrationStatus(existingAccount);
                if (tmpStatus == MigrationStatus.ACTIVE
                    || tmpStatus == MigrationStatus.FINISHED)
                {
                    logWarning(existingAccount.getUsername()
                        + ": Not executing copy. Not allowed in current status: "
                        + tmpStatus);
                    return false;
                }
                if (tmpStatus.ordinal() < status.ordinal()) {
                    tmpStatus = status;
                }
                // But keep local server assignment
                remoteAccount.setServer(existingAccount.getServer());
                // Server, base path and agreed version of the existing local account are kept, so
                // an update never moves the account's data to another node.
                remoteAccount.setBasePath(existingAccount.getBasePath());
                remoteAccount
                    .setAgreedToSVersion(existingAccount.getAgreedToSVersion());
                // Remove local folders not owned by the remote account
                for (FolderInfo fi : existingAccount.getFoldersCharged()) {
                    if (!remoteAccount.hasOwnerPermission(fi)) {
                        FolderService localFolderService = ServiceRegistry.getFolderService(getController(), fi);
                        if (localFolderService != null) {
                            localFolderService.removeFolder(fi, true, true);
                        }
                    }
                }
            }
            // Set migration status
            setMigrationStatus(remoteAccount, tmpStatus);
            // Local devices have priority here
            for (MemberInfo device : remoteAccount.getDevices()) {
                // Devices matching a server known here are dropped from the copy, and the
                // last-login device gets the same rule below.
                if (getServerContext().getServerInfoDAO().findByID(device.id) != null) {
                    if (isFine()) {
                        logFine(describeMigrationItem(null, remoteAccount, null)
                                + ": Not coping server overriding device " + device);
                    }
                    remoteAccount.removeDevice(device);
                }
            }
            if (remoteAccount.getLastLoginFrom() != null
                && getServerContext().getServerInfoDAO().findByID(
                    remoteAccount.getLastLoginFrom().id) != null)
            {
                if (isFine()) {
                    logFine(describeMigrationItem(null, remoteAccount, null)
                            + ": Not coping server overriding device "
                            + remoteAccount.getLastLoginFrom());
                }
                remoteAccount.setLastLoginFrom(null);
            }
            // Recreate relationships (groups & orgs first)
            Collection<Organization> linkedOrganizations = new LinkedList<>();
            OrganizationFilterModel orgFilter = new OrganizationFilterModel();
            // Group and organization handling matches copyAccount: referenced organizations not
            // present here become PLACEHOLDER entries.
            for (Group remoteGroup : remoteAccount.getGroups()) {
                // test if org is correct
                if (remoteGroup.getOrganizationOID() != null) {
                    Organization remoteOrg = getServerContext()
                        .getOrganizationDAO().findByID(
                            remoteGroup.getOrganizationOID());
                    if (remoteOrg != null) {
                        linkedOrganizations.add(remoteOrg);
                    }
                    orgFilter.addOrgOID(remoteGroup.getOrganizationOID());
                } else {
                    remoteGroup.setOrganizationOID(remoteAccount
                        .getOrganizationOID());
                }
            }
            // Copy the groups as they are
            getServerContext().getGroupDAO().store(
                remoteAccount.getGroups().toArray(new Group[0]));
            for (Group remoteGroup : remoteAccount.getGroups()) {
                copyAvatar(remoteGroup.getOID());
            }
            // test if org is correct of account
            if (remoteAccount.isMemberOfOrganization()) {
                Organization remoteOrg = getServerContext()
                    .getOrganizationDAO().findByID(
                        remoteAccount.getOrganizationOID());
                if (remoteOrg != null) {
                    linkedOrganizations.add(remoteOrg);
                }
                orgFilter.addOrgOID(remoteAccount
                    .getOrganizationOID());
            }
            // Copy all organization admins as placeholder
            for (Permission perm : remoteAccount.getPermissions()) {
                if (perm instanceof OrganizationAdminPermission) {
                    String orgOID = ((OrganizationAdminPermission) perm)
                        .getOrganizationOID();
                    Organization remoteOrg = getServerContext()
                        .getOrganizationDAO().findByID(orgOID);
                    if (remoteOrg != null) {
                        linkedOrganizations.add(remoteOrg);
                    }
                    orgFilter.addOrgOID(orgOID);
                }
            }
            if (!orgFilter.isEmptyOrgOIDs()) {
                for (Organization org : getServerClient().getAccountService()
                    .getAll(orgFilter))
                {
                    if (!linkedOrganizations.contains(org)) {
                        setMigrationStatus(org, MigrationStatus.PLACEHOLDER);
                        // Save in any case
                        getServerContext().getOrganizationDAO().store(org);
                        copyAvatar(org.getOID());
                        if (isInfo()) {
                            logInfo(describeMigrationItem(org, remoteAccount, null)
                                + ": Copied (new) placeholder organization");
                        }
                    }
                }
            }
            // Local account with same username but other OID gets replaced
            Account localAccount = getServerContext().getAccountDAO()
                .findByUsername(remoteAccount.getUsername());
            // A different local account with the same username is replaced here instead of
            // refused. Tokens the copy lacks are taken over, a federated one also passes on its
            // permissions, and then it is deleted before the copy is stored.
            if (localAccount != null
                && !localAccount.getOID().equals(remoteAccount.getOID()))
            {
                logWarning(describeMigrationItem(null, localAccount, null)
                    + ": Overwriting existing account. Found by same username. Taking over tokens:" + localAccount.getTokens());
                // Take over tokens missing on the remote account
                for (ServerInfo serviceInfo : localAccount.getTokens().keySet())
                {
                    if (remoteAccount.getToken(serviceInfo) == null) {
                        remoteAccount.setToken(serviceInfo, localAccount.getToken(serviceInfo));
                    }
                }
                if (localAccount.isFederatedAccount()) {
                    copyPermissions(remoteAccount, localAccount);
                }
                getServerContext().getAccountDAO().delete(localAccount);
            }

            // Remove tokens of services not present here
            for (ServerInfo serviceInfo : remoteAccount.getTokens().keySet())
            {
                // Tokens for services unknown here are dropped after the takeover, so taken-over
                // tokens are filtered too.
                if (getServerContext().getServerInfoDAO().findByID(
                    serviceInfo.getId()) == null)
                {
                    // not here anymore
                    logInfo(describeMigrationItem(null, remoteAccount, null)
                        + ": Removed access token for " + serviceInfo);
                    remoteAccount.removeToken(serviceInfo);
                }
            }
            // Finally store account
            getServerContext().getAccountDAO().store(remoteAccount);
            copyAvatar(remoteAccount.getOID());
            // Resume folders
            if (ConfigurationServerEntry.SERVICE_MIGRATION_COPY_FOLDERS_ENABLED
                    .getValueBoolean(getController()))
            {
                // Folders, links and invitations depend on the folder copy switch; tokens below
                // are copied whenever the source version allows.
                copyFoldersSuccess = copyFolders(remoteAccount, active);
                // Copy depending links and invitations
                if (this.isRemoteVersionSupported("17.2")) {
                    copyFileLinks(remoteAccount);
                } else {
                    logWarning(describeMigrationItem(null, remoteAccount, null) 
                        + ": Coping links unsupported by source system. Requires Version 17.2 or higher");
                }
                if (this.isRemoteVersionSupported("17.3")) {
                    copyInvitations(remoteAccount);
                } else {
                    logWarning(describeMigrationItem(null, remoteAccount, null) 
                        + ": Coping invitations unsupported by source system. Requires Version 17.3 or higher");
                }
            }
            if (this.isRemoteVersionSupported("18.0.102")) {
                copyTokens(remoteAccount);
            } else {
                logWarning(describeMigrationItem(null, remoteAccount, null) 
                    + ": Coping tokens unsupported by source system. Requires Version 18.0.102 or higher");
            }
            // OK, done
            boolean isUpdatedAccount = existingAccount != null;
            if (isInfo()) {
                logInfo(describeMigrationItem(null, remoteAccount, null)
                    + ": "
                    + String
                        .format(
                            "Copied %s with %s folders. Status: %s",
                            isUpdatedAccount ? "(updated)" : "(new)",
                            remoteAccount.getFoldersCharged().size(), tmpStatus));
            }
            // Only accounts outside any organization recurse into related accounts, passing the
            // shared visited set along.
            if (!remoteAccount.isMemberOfOrganization()) {
                success &= copyRelatedAccounts(remoteAccount,
                    migratedAccounts, active);
            }
        } catch (Exception e) {
            logWarning(describeMigrationItem(null, remoteAccount, null)
                + ": " + String.format("FAILED to copy: %s", e), e);
            return false;
        } finally {
            if (guardHeld) {
                migratingOids.remove(remoteAccount.getOID());
            }
        }
        // The connection check, the folder copy and every related-account copy must all have
        // succeeded.
        return success && copyFoldersSuccess;
    }

    private boolean copyRelatedAccounts(Account remoteAccount,
        Collection<AccountInfo> migratedAccounts, boolean active)
    {
        // Adding to the visited set first makes the recursion end: an account already present
        // returns true at once, so cycles through shared folders stop at the second visit.
        if (!migratedAccounts.add(remoteAccount.createInfo())) {
            // already in
            return true;
        }
        // Find all members of all folders I got permissions on
        Collection<AccountInfo> related = new HashSet<>();
        Collection<Account> relatedAccounts = new HashSet<>();
        // Related accounts are all holders of any permission on this account's folders and on its
        // groups' folders, as reported by the source's security service.
        for (FolderInfo folderInfo : remoteAccount.getFolders()) {
            related.addAll(getServerClient().getSecurityService()
                .getFolderPermissions(folderInfo).keySet());
        }
        // Find members of all groups
        for (Group group : remoteAccount.getGroups()) {
            for (FolderInfo folderInfo : group.getFolders()) {
                related.addAll(getServerClient().getSecurityService()
                    .getFolderPermissions(folderInfo).keySet());
            }
        }
        // Migrate accounts, but only if not already
        for (AccountInfo relatedAccInfo : related) {
            if (!migratedAccounts.contains(relatedAccInfo)) {
                AccountFilterModel filter = new AccountFilterModel();
                // Each related account is looked up on the source with its OID as query name; all
                // matches are collected into one set.
                filter.setQueryname(relatedAccInfo.getOID());
                Collection<Account> relatedCandidates = getServerClient()
                    .getAccountService().getAll(filter);
                relatedAccounts.addAll(relatedCandidates);
            }
        }
        boolean success = true;
        for (Account relatedAccount : relatedAccounts) {
            // Accounts already visited are skipped; members of an organization are only logged, so
            // the recursion spans accounts outside organizations.
            if (!migratedAccounts.contains(relatedAccount.createInfo())) {
                // Avoid infinite loop here
                if (relatedAccount.isMemberOfOrganization()) {
                    // Only recurse on accounts w/o organization
                    logInfo(describeMigrationItem(null, relatedAccount, null) + ": Related account is member of an organization. <- " + remoteAccount);
                    continue;
                }
                logInfo(describeMigrationItem(null, relatedAccount, null) + ": Copying related account of " + remoteAccount);
                // The shared visited set is passed down, so each account is visited at most once
                // in the whole run.
                success &= copyAccountRecursive(relatedAccount, migratedAccounts, active);
            }
        }
        return success;
    }

    /**
     * Grants the permissions of "existingPermissions" which "toAccount" does
     * not have yet
     * 
     * @param toAccount
     * @param existingPermissions
     */
    private void copyPermissions(Account toAccount,
        Account existingPermissions)
    {
        // Merges one way: permissions the target already has stay, missing ones are granted, and
        // nothing is revoked.
        for (Permission permission : existingPermissions.getPermissions()) {
            if (!toAccount.hasPermission(permission)) {
                toAccount.grant(permission);
            }
        }
    }

    /**
     * Mails go only to members of the organization on this service, read from the local DAO, so
     * the organization's accounts must be copied before calling this.
     */
    public void sendMigrationEmails(Organization remoteOrg) {
        // Get all accounts of the organization
        AccountFilterModel accountFilter = new AccountFilterModel();
        accountFilter.setMemberOfOrganizationOID(remoteOrg.getOID());
        List<Account> accounts = getServerContext().getAccountDAO().getAccounts(
            accountFilter);
        
        boolean orgAdminRestriction = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
            .getValueBoolean(getController());
        // Send notifications to org. admins
        for (Account account : accounts) {
            // A mail is sent only when the organization admin restriction is enabled and the
            // member both administers this organization and may create organizations; with the
            // restriction off nobody is mailed.
            boolean relevantAccount = orgAdminRestriction
                && account.hasPermission(
                    new OrganizationAdminPermission(remoteOrg))
                && account.hasPermission(OrganizationCreatePermission.INSTANCE);
            if (relevantAccount) {
                VelocityContext context = new VelocityContext();
                new SkinManager(getController()).addDefaultURLs(context, account);
                String userName = account.getDisplayName();
                // The display name is escaped before it enters the template context, as it is
                // user-supplied text.
                String userNameEscaped = VelocityTools.escapeXSite(userName);
                context.put("name", userNameEscaped);
                // One translator per account supplies both the subject and the texts the template
                // reads through "t".
                Translator t = Translator.findOrCreate(null, DAOProvider.getInstance(getController())
                    .getMaintenanceFolder().getResourcesClassloaderloader(), account);
                context.put("t", t);
                // The account's language is used when set, otherwise the configured default
                // language.
                if (account.getLanguage() != null) {
                    context.put("language", account.getLanguage());
                } else {
                    context.put("language", ConfigurationServerEntry.DEFAULT_LANGUAGE
                        .getValue(getController()));
                }
                EmailUtil instance = EmailUtil.getInstance(getController());
                String emailAddress = instance.retrieveEmail(account);
                String content = EmailTemplate.SERVICE_MIGRATION.render(
                    getController(), context, account);
                MimeMessage message = instance.createMimeMessage(emailAddress,
                    t.get("mail.subject.service_migration"), content);
                // A failure setting the sender or saving changes is only logged; sending is still
                // attempted and its own result is logged separately.
                try {
                    message.setFrom(instance.getDefaultFrom());
                    message.saveChanges();
                } catch (Exception e) {
                    logWarning("Failed to send email to " + emailAddress + ". "
                        + e, e);
                }
                boolean sent = instance.sendMessage(message);
                if (!sent) {
                    logWarning(describeMigrationItem(remoteOrg, account, null)
                        + ": Failed to send email service migration welcome mail to "
                        + emailAddress);
                } else if (isInfo()) {
                    logInfo(describeMigrationItem(remoteOrg, account, null)
                        + ": Service migration email sent to "
                        + emailAddress);
                }
            }
        }
    }

    /**
     * Creates a folder uniquely by name. This enables to create folders on the
     * local cloud having same names on remote cloud.
     * 
     * @param account
     * @param service
     * @param localFolderInfo
     * @throws IllegalStateException
     *             if folder could not be created even after renaming it
     *             repeatedly
     * @return the folder created.
     */
    private FolderInfo createFolderUniquely(Account account,
        FolderService service, FolderInfo localFolderInfo)
        throws IllegalStateException
    {
        // Renames always build on the first name: a clash for "Docs" tries "Docs (2)", then "Docs
        // (3)", never "Docs (2) (3)". Any IllegalStateException from createFolder is handled as a
        // name clash.
        String basePathName = localFolderInfo.getName();
        int n = 2;
        while (true) {
            try {
                service.createFolder(localFolderInfo);
                // Succeeded!
                break;
            } catch (IllegalStateException e) {
                String newPath = basePathName + " (" + n + ")";
                logInfo(describeMigrationItem(null, account, localFolderInfo) 
                    + ": Duplicate folder name. Renaming to " + newPath);
                localFolderInfo = FolderInfoFactory.rename(localFolderInfo,
                    newPath);
                n++;
                // The rename to "(100)" is followed straight by the rethrow, so the original and
                // "(2)" to "(99)" are the names tried before giving up.
                if (n > 100) {
                    // Something is wrong at this point, give up & throw
                    throw e;
                }
            }
        }
        // The returned info may carry a new name, and callers must use it for every later call on
        // that folder.
        return localFolderInfo;
    }

    private boolean copyFolders(Account remoteAccount, boolean active) {
        // A failing folder sets the result to false, but the loop continues with the remaining
        // folders.
        boolean success = true;
        for (FolderInfo remoteFolderInfo : remoteAccount.getFoldersCharged()) {
            try {
                // Per folder connection check
                getConnectionProblem();

                // Adjust naming scheme /->-
                if (remoteFolderInfo.getName().contains("/")) {
                    // Slashes are replaced by dashes, e.g. "a/b" becomes "a-b"; the renamed info
                    // is used for both the source and local lookups from here on.
                    String newName = remoteFolderInfo.getName()
                        .replaceAll("/", "-");
                    if (isInfo()) {
                        logInfo(describeMigrationItem(null, remoteAccount, remoteFolderInfo) 
                            + ": Adjusted to new name: " + newName);
                    }
                    remoteFolderInfo = FolderInfoFactory.rename(remoteFolderInfo,
                        newName);
                }

                // The local service is the folder service on the node this account is assigned to
                // here, reached through the registry; the remote one is the source's.
                Member accountNode = remoteAccount.getServer().getNode()
                    .getNode(getController(), true);
                FolderService localFolderService = ServiceRegistry.getRemoteService(
                    getController(), accountNode, FolderService.class);
                FolderService remoteFolderService = getServerClient()
                    .getFolderService(remoteFolderInfo);

                // Folder already existing?
                boolean remotePresent = remoteFolderService
                    .isHostedOnThisService(remoteFolderInfo);
                boolean localPresent = localFolderService
                    .isHostedOnThisService(remoteFolderInfo);
                // Four cases: only on the source, it is created here; only here, it is removed; on
                // both, settings are synced below; on neither, nothing happens.
                if (!localPresent && remotePresent) {
                    // Create the folder with a unique name
                    remoteFolderInfo = createFolderUniquely(remoteAccount,
                        localFolderService, remoteFolderInfo);
                    // Initialize as default
                    localFolderService.setSyncProfile(remoteFolderInfo,
                        SyncProfile.getDefault(getController()));

                    int versions;
                    try {
                        // Archive versions come from the source; a SecurityException, which
                        // encrypted folders can cause, falls back to the configured default.
                        versions = remoteFolderService.getVersionsPerFile(remoteFolderInfo);
                    } catch (de.prinonor.powerfolder.security.SecurityException e) {
                        // Use default number
                        versions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                            .getValueInt(getController());
                        if (isInfo()) {
                            logInfo(describeMigrationItem(null, remoteAccount, remoteFolderInfo)
                                + ": Unable to retrieve number of versions from remote system. Possibly encrypted folder - Using default (" + versions + ").");
                        }
                    }

                    // Set correct archive mode
                    localFolderService.setArchiveMode(remoteFolderInfo,
                        versions);
                    // Marked present so the settings block below also runs for a newly created
                    // folder.
                    localPresent = true;
                } else if (localPresent && !remotePresent) {
                    localFolderService.removeFolder(remoteFolderInfo, true,
                        true);
                    localPresent = false;
                }

                if (localPresent && remotePresent) {
                    // The service currently hosting the folder is preferred, falling back to the
                    // account's node.
                    FolderService hostingFolderService = ServiceRegistry
                        .getFolderService(getController(), remoteFolderInfo);
                    if (hostingFolderService != null) {
                        localFolderService = hostingFolderService;
                    }
                    // Source service of the possibly renamed folder
                    FolderService sourceFolderService = getServerClient()
                        .getFolderService(remoteFolderInfo);
                    // Copy upload form
                    try {
                        // A failing upload form copy is only logged and does not fail the folder.
                        localFolderService.storeUploadForm(remoteFolderInfo,
                            sourceFolderService.getUploadForm(remoteFolderInfo));
                    } catch (Exception e) {
                        logWarning(describeMigrationItem(null, remoteAccount, remoteFolderInfo) 
                            + ": Failed to copy upload form", e);
                    }

                    // Adjust archive settings
                    if (active) {
                        // Determine number of archive versions
                        int versions;
                        // Archive versions are taken again only when activating, so the final
                        // setting matches the source at that moment.
                        try {
                            versions = sourceFolderService
                                .getVersionsPerFile(remoteFolderInfo);
                        } catch (de.prinonor.powerfolder.security.SecurityException e) {
                            // Use default number
                            versions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                                .getValueInt(getController());
                            if (isInfo()) {
                                logInfo(describeMigrationItem(null, remoteAccount, remoteFolderInfo)
                                    + ": Unable to retrieve number of versions from remote system. Possibly encrypted folder - Using default (" + versions + ").");
                            }
                        }

                        // Set correct archive mode
                        localFolderService.setArchiveMode(remoteFolderInfo,
                            versions);
                    }

                    // A missing read permission on the source for the login account is logged at
                    // fine level only; the folder still counts as copied.
                    AccountInfo remoteAccountInfo = getServerClient().getAccountInfo();
                    if (!getServerClient().getSecurityService(remoteFolderInfo).hasPermission(remoteAccountInfo, FolderPermission.read(remoteFolderInfo))) {
                        logFine(describeMigrationItem(null, remoteAccount, remoteFolderInfo) 
                                + ": No read permission on source system with " + remoteAccountInfo 
                                + ". Maybe encrypted on source?");
                    }
                }
            } catch (Exception e) {
                logWarning(describeMigrationItem(null, remoteAccount, remoteFolderInfo)
                    + ": " + String.format("FAILED to copy: %s", e), e);
                success = false;
            }
        }
        return success;
    }

    private boolean copyFoldersBasic(Account remoteAccount) {
        // Unlike copyFolders, this stops at the first failure with false, creates folders under
        // their source name without retry, and sets no sync profile or archive mode.
        for (FolderInfo remoteFolderInfo : remoteAccount.getFoldersCharged()) {
            try {
                // Per folder connection check
                getConnectionProblem();

                // Adjust naming scheme /->-
                if (remoteFolderInfo.getName().contains("/")) {
                    String newName = remoteFolderInfo.getName()
                        .replaceAll("/", "-");
                    if (isInfo()) {
                        logInfo(describeMigrationItem(null, remoteAccount, remoteFolderInfo) 
                            + ": Adjusted to new name: " + newName);
                    }
                    remoteFolderInfo = FolderInfoFactory.rename(remoteFolderInfo,
                        newName);
                }

                Member accountNode = remoteAccount.getServer().getNode()
                    .getNode(getController(), true);
                FolderService localFolderService = ServiceRegistry.getRemoteService(
                    getController(), accountNode, FolderService.class);
                FolderService remoteFolderService = getServerClient()
                    .getFolderService(remoteFolderInfo);

                // Folder already existing?
                boolean remotePresent = remoteFolderService
                    .isHostedOnThisService(remoteFolderInfo);
                boolean localPresent = localFolderService
                    .isHostedOnThisService(remoteFolderInfo);
                // Creation throws on a name clash here, which ends the loop with false.
                if (!localPresent && remotePresent) {
                    // Create the folder
                    localFolderService.createFolder(remoteFolderInfo);
                    localPresent = true;
                } else if (localPresent && !remotePresent) {
                    localFolderService.removeFolder(remoteFolderInfo, true,
                        true);
                    localPresent = false;
                }

                if (localPresent && remotePresent) {
                    // The hosting service is preferred when the registry knows one; an upload form
                    // failure is not caught separately and ends the loop with false.
                    localFolderService = ServiceRegistry.getFolderService(
                        getController(), remoteFolderInfo) != null ? ServiceRegistry
                        .getFolderService(getController(), remoteFolderInfo)
                        : localFolderService;
                    // Copy upload form
                    localFolderService.storeUploadForm(remoteFolderInfo,
                        remoteFolderService.getUploadForm(remoteFolderInfo));

                    AccountInfo remoteAccountInfo = getServerClient().getAccountInfo();
                    if (!getServerClient().getSecurityService(remoteFolderInfo).hasPermission(remoteAccountInfo, FolderPermission.read(remoteFolderInfo))) {
                        logFine(describeMigrationItem(null, remoteAccount, remoteFolderInfo) 
                                + ": No read permission on source system with " + remoteAccountInfo 
                                + ". Maybe encrypted on source?");
                    }
                }
            } catch (Exception e) {
                logWarning(describeMigrationItem(null, remoteAccount, remoteFolderInfo)
                    + ": " + String.format("FAILED to copy: %s", e), e);
                return false;
            }
        }
        return true;
    }

    /**
     * Links are fetched from the source's folder service for all folders the account is charged
     * for and stored as received; nothing is fetched for an account without folders.
     */
    private void copyFileLinks(Account remoteAccount) {
        FileLinkFilterModel filter = new FileLinkFilterModel();
        filter.setFolders(remoteAccount.getFoldersCharged());
        if (!filter.getFolders().isEmpty()) {
            List fileLinks = getServerClient().getFolderService().getAll(filter);
            getServerContext().getFileLinkDAO().store(fileLinks);
        }
    }
    
    private void copyInvitations(Account remoteAccount) {
        // Invitations naming a server unknown here are skipped as federated; the rest are stored
        // with their sender device and folder saved ahead of the invitation.
        for (Invitation invited : getServerClient().getAccountService().getInvitationsFor(remoteAccount.createInfo())) {
            if (invited.getServer() != null && this.getServerContext().getServerInfoDAO().findByID(invited.getServer().getId()) == null) {
                 logWarning(describeMigrationItem(null, remoteAccount, null) 
                    + ": Ignoring federated: " + invited);
            } else {
                if (invited.getSenderDevice() != null) {
                    getServerContext().getMemberInfoDAO().store(invited.getSenderDevice());
                }
                getServerContext().getFolderInfoDAO().store(invited.folder);
                getServerContext().getInvitationDAO().store(invited);
            }
        }
    }

    private void copyTokens(final Account remoteAccount) {
        // Only valid tokens without a service info are copied; the node info, when present, is
        // stored ahead of the token.
        for (Token token : getServerClient().getAccountService().getTokensFor(remoteAccount.createInfo())) {
            if (token.isValid() && token.getServiceInfo() == null) {
                if (token.getNodeInfo() != null) {
                    getServerContext().getMemberInfoDAO().store(token.getNodeInfo());
                }
                getServerContext().getTokenDAO().store(token);
            }
        }
    }

    /**
     * The note embeds the source server string, so the contains checks add it once per source.
     */
    private String getCopiedFromNote() {
        return "Copied from " + getServerClient().getServerString();
    }
    
    private static MigrationStatus parseMigrationStatus(JSONObject json) {
        // A missing JSON object, a missing key or an unreadable value all give UNKNOWN.
        if (json != null && json.has(STATUS_KEY)) {
            try {
                return MigrationStatus.valueOf(json
                    .getString(STATUS_KEY));
                
            } catch (JSONException e) {
                Logger.getLogger(ServiceMigration.class.getName())
                    .warning(e.toString());
                return MigrationStatus.UNKNOWN;
            }
        }
        // No status stored
        return MigrationStatus.UNKNOWN;
    }
    
    private static Date parseMigrationDate(JSONObject json) {
        // Null when no date key is present; a stored value is read as the epoch milliseconds
        // written by setMigrationStatus.
        if (!json.has(DATE_KEY)) {
            return null;
        }
        try {
            return new Date(json.getLong(DATE_KEY));
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigration.class.getName()).warning(
                e.toString());
            return null;
        }
    }

    /**
     * The OS client is the connection to the source service used for every remote call in this
     * class.
     */
    private ServerClient getServerClient() {
        return getController().getOSClient();
    }
    
    /**
     * DAOs of this service; every local read and write here goes through them.
     */
    private DAOProvider getServerContext() {
        return DAOProvider.getInstance(getController());
    }

    /**
     * @param organization
     * @param account
     * @param folderInfo
     * @return a description for migration entities
     */
    private String describeMigrationItem(Organization organization, 
        Account account, FolderInfo folderInfo)
    {
        // The username comes from the given account or, when none is given, from the folder's
        // owner on this service.
        String username = null;
        if (account == null) {
            if (folderInfo != null) {
                account = getServerContext().getAccountDAO().findFolderOwner(
                    folderInfo);
                if (account != null) {
                    username = account.getUsername();
                }
            }
        } else {
            username = account.getUsername();
        }
        // Find org of account, if none given explicitly
        if (organization == null && account != null
            && account.isMemberOfOrganization())
        {
            // The organization is resolved in order: explicit argument, then the account's
            // organization, then the organization in the folder's settings.
            organization = getServerContext()
                .getOrganizationDAO()
                .findByID(account.getOrganizationOID());
        }
        // Find org of folder, if none given explicitly or by account
        if (organization == null && folderInfo != null) {
            FolderSettings settings = getServerContext()
                .getFolderSettingsDAO().findByID(folderInfo.getId());
            if (settings != null && settings.getOrganizationOID() != null) {
                organization = getServerContext()
                    .getOrganizationDAO().findByID(settings.getOrganizationOID());
            }
        }
        // Parts are joined with "/" and a trailing slash is cut: organization "OrgA" with user
        // "user1" and no folder gives "OrgA/user1/", trimmed to "OrgA/user1". With nothing found
        // the result is empty.
        String ret = "";
        if (organization != null) {
            ret += organization.getName() + "/";
        }
        if (username != null) {
            ret += username + "/";
        }
        if (folderInfo != null) {
            ret += folderInfo;
        }
        if (ret.endsWith("/")) {
            ret = ret.substring(0, ret.length() - 1);
        }
        return ret;
    }
}
