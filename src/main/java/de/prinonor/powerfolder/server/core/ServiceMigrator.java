/*
 * Copies organizations, groups and accounts from a remote source service, reached through the
 * controller's OS client, into local DAO storage, together with avatars, folders, file links,
 * invitations and tokens, and reports progress. Migration state lives inside each organization's
 * or account's JSON object as a Status name plus a timestamp, and copy refuses entities whose
 * local copy is already ACTIVE or FINISHED. copy(Organization) claims the organization OID in a
 * shared concurrent map, deletes local accounts that no longer exist on the source, then runs
 * copy(Account) for every remote member, which stores groups, placeholder organizations, the
 * account and optionally its folders. update refreshes an already copied account without touching
 * status or server, and getPercentage compares in-sync folder sizes of local and source servers.
 * Most steps that talk to the source first call ensureConnectionToRemoteService.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.server.alert.ServiceRegistry;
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
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.FileLink;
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
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.ThumbnailStore;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.Waiter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods for migration of organizations, accounts and folders from a remote source service
 */
public class ServiceMigrator extends PFComponent {
    /**
     * Keys used inside an entity's JSON object: the status key holds a Status constant name, and
     * the date key holds epoch milliseconds written by setStatus and read back by getDate.
     */
    public static final String JSON_MIGRATION_STATUS = "migrationStatus";
    public static final String JSON_MIGRATION_DATE = "migrationDate";
    public static final String JSON_MIGRATION_PERCENTAGE = "migrationPercentage";

    // key = organizationOID
    // value = organization
    private Map<String, Organization> currentlyMigrating;

    /**
     * A ConcurrentHashMap is used because copy(Organization) removes its claim in a finally block
     * outside the synchronized section, so that removal must be safe on its own.
     */
    public ServiceMigrator(Controller controller) {
        super(controller);
        currentlyMigrating = new ConcurrentHashMap<String, Organization>();
    }

    /**
     * Migration states kept in entity JSON. UNKNOWN is returned when no readable value is stored,
     * PLACEHOLDER is set on organizations stored only because a copied account references them,
     * and both copy methods refuse entities whose local copy is ACTIVE or FINISHED.
     */
    public static enum Status {
        UNKNOWN,
        PLACEHOLDER,
        STARTED,
        ACTIVE,
        FINISHED
    }

    /**
     * Returns false when the source server's identity is not yet known. Otherwise the result is
     * the negation of Util.compareVersions(version, sourceVersion), with the required version
     * passed first; update and copy(Account) use it to gate link copying at 17.2, invitations at
     * 17.3 and tokens at 18.0.102.
     */
    public boolean remoteServiceHasMinimumVersion(String version) {
        Identity identity = getController().getOSClient().getServer().getIdentity();
        if (identity == null) {
            return false;
        }
        String sourceVersion = identity.getProgramVersion();
        return !Util.compareVersions(version, sourceVersion);
    }

    /**
     * Only reads the OS client's connection flag; unlike ensureConnectionToRemoteService it
     * neither triggers reconnects nor checks each cluster node or the login.
     */
    public boolean isConnectedToRemoteService() {
        return getController().getOSClient().isConnected();
    }

    /**
     * Returns null when all cluster nodes of the source are completely connected and the client is
     * connected and logged in, otherwise a readable reason. Callers test the result with == null
     * and either feed it into their success flag or ignore it and only use the reconnect side
     * effect.
     */
    public String ensureConnectionToRemoteService() {
        boolean connectionOK = true;
        for (Member remoteServer : getController().getOSClient().getServersInCluster()) {
            if (!remoteServer.isCompletelyConnected()) {
                remoteServer.markForImmediateConnect();
                // Each disconnected node is marked for immediate connect and polled for at most 5
                // seconds (5 * 1000 ms). Nodes are handled one after another, so three
                // disconnected nodes can block for up to about 15 seconds.
                Waiter w = new Waiter(5 * 1000L);
                while (!w.isTimeout() && !remoteServer.isCompletelyConnected()) {
                    w.waitABit();
                }
            }
            // The &= keeps going through all nodes so every one gets a reconnect attempt, while a
            // single node that stays disconnected still fails the whole check.
            connectionOK &= remoteServer.isCompletelyConnected();
        }
        if (!connectionOK) {
            return "Not connected to all cluster nodes of remote source service: " + getController().getOSClient().getServerString();
        }
        if (!getController().getOSClient().isConnected()) {
            return "Not connected to all cluster nodes of remote source service: " + getController().getOSClient().getServerString();
        }
        if (!getController().getOSClient().isLoggedIn()) {
            return "Not logged into remote source service: " + getController().getOSClient().getServerString();
        }
        return null;
    }

    /**
     * Downloads the avatar served under /avatars/<oid> by the source web server into the local
     * ThumbnailStore. A FileNotFoundException is taken to mean the source has no avatar, so a
     * local avatar with a positive last-modified time is deleted to match; other IO errors are
     * only logged and a malformed URL is ignored.
     */
    public void copyAvatar(String oid) {
        String sourceURLStr = getController().getOSClient().getWebURL("/avatars/" + oid, false);
        ThumbnailStore store = ThumbnailStore.getInstance(getController());
        try {
            URL sourceURL = new URL(sourceURLStr);
            // The FileNotFoundException handler must stay ahead of the IOException one, because it
            // is a subclass and Java rejects a handler that the broader one would make
            // unreachable.
            store.storeAvatar(sourceURL, oid);
        } catch (MalformedURLException e) {
            // Not relevant
        } catch (FileNotFoundException e) {
            try {
                if (store.getLastModifiedForAvatar(oid) > 0) {
                    store.deleteAvatar(oid);
                }
            } catch (IOException e1) {
                // Ignore
            }
        } catch (IOException e) {
            logWarning(oid + ": Unable to retrieve avatar from " + sourceURLStr + ": " + e, e);
        }
    }

    /**
     * Lists matching organizations on the source and writes the number found back into the filter
     * as its max results. A RemoteCallException is logged and yields null rather than an empty
     * list, so callers must check for null.
     */
    public List<Organization> getAll(OrganizationFilterModel organizationFilterModel) {
        try {
            List<Organization> organizations = getController().getOSClient().getAccountService().getAll(organizationFilterModel);
            organizationFilterModel.setMaxResults(organizations.size());
            return organizations;
        } catch (RemoteCallException e) {
            logWarning("Organization getAll failed from " + getController().getOSClient().getServerString() + ": " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * A null organization yields UNKNOWN instead of an exception; otherwise the status is parsed
     * from its JSON object by the private overload.
     */
    public static Status getStatus(Organization organization) {
        if (organization == null) {
            return Status.UNKNOWN;
        }
        return getStatus(organization.getJSONObject());
    }

    /**
     * Unlike getStatus there is no null check on the organization; returns null when no date or an
     * unreadable date is stored.
     */
    public static Date getDate(Organization organization) {
        return getDate(organization.getJSONObject());
    }

    /**
     * Writes the status name and the current time in epoch milliseconds and sets the JSON object
     * back on the organization. Only the in-memory object changes; callers store it through the
     * organization DAO afterwards. A JSONException is only logged, leaving the previous status in
     * place.
     */
    public static void setStatus(Organization organization, Status status) {
        try {
            JSONObject orgJSON = organization.getJSONObject();
            orgJSON.put(JSON_MIGRATION_STATUS, status.name());
            orgJSON.put(JSON_MIGRATION_DATE, System.currentTimeMillis());
            organization.setJSONObject(orgJSON);
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigrator.class.getName()).warning(e.toString());
        }
    }

    /**
     * @param organization
     * @return the current percentage of the migration of all folders w/ this organizationOID
     */
    public double getPercentage(Organization organization) {
        return getPercentage(organization, false);
    }

    /**
     * Returns -1 for PLACEHOLDER organizations. Otherwise sums, over the organization's stored
     * folders, the bytes in sync on a local cluster server and on a source server, and returns
     * local as a percentage of remote rounded to two decimals, or 100 when no remote size was
     * counted. With logDiff set, each counted folder's differing files are logged.
     */
    public double getPercentage(Organization organization, boolean logDiff) {
        // The result is ignored; the call only gives disconnected source nodes a chance to
        // reconnect before remote folder services are queried.
        ensureConnectionToRemoteService();

        Status status = ServiceMigrator.getStatus(organization);
        if (status == Status.PLACEHOLDER) {
            return -1;
        }

        // Node identities of all local cluster servers, used to tell local members from source
        // members in each folder's in-sync sizes.
        Collection<MemberInfo> localServers = new HashSet<MemberInfo>();
        for (ServerInfo serverInfo : getDAOProvider().getServerInfoDAO().getClusterServers()) {
            localServers.add(serverInfo.getNode());
        }

        long localTotalSize = 0;
        long remoteTotalSize = 0;

        FolderSettingsFilterModel fsm = FolderSettingsFilterModel.storedOfOrganization(organization);
        Collection<FolderSettings> folderSettings = getDAOProvider().getFolderSettingsDAO().get(fsm);

        Collection<FolderInfo> folderInfos = new ArrayList<FolderInfo>(folderSettings.size());
        for (FolderSettings fs : folderSettings) {
            folderInfos.add(fs.getFolder());
        }

        FolderService folderService = ServiceRegistry.getService(getController(), FolderService.class);
        // The statistics map is keyed by folder, but only its values are iterated, and the folder
        // is taken from each statistic entry.
        Map<FolderInfo, FolderStatisticInfo> folderStatisticInfos = folderService.getCloudStatisticInfo(folderInfos);
        for (FolderStatisticInfo foStatInfo : folderStatisticInfos.values()) {
            MemberInfo localServer = null;
            MemberInfo remoteServer = null;
            final FolderInfo folderInfo = foStatInfo.getFolder();
            // Members that are local cluster nodes become localServer, and any other member whose
            // node is a server becomes remoteServer. When several match, the last one in the map's
            // iteration order wins.
            for (MemberInfo member : foStatInfo.getSizesInSync().keySet()) {
                if (localServers.contains(member)) {
                    localServer = member;
                    continue;
                }
                if (member.getNode(getController(), true).isServer()) {
                    remoteServer = member;
                }
            }
            // Folders without a local server are skipped and add nothing to either total.
            if (localServer == null) {
                logWarning(logPrefix(organization, null, folderInfo) + ": No local server found. Remote server: " + remoteServer);
                continue;
            }
            long localSize = foStatInfo.getSizesInSync().get(localServer);
            // With no source server among the members, a folder the source knows but neither hosts
            // nor has in federation is skipped, logged at info only before FINISHED. Otherwise a
            // warning is logged only while the status is neither ACTIVE nor FINISHED and the
            // folder is not federated, and the folder is skipped too. Neither case adds to the
            // totals.
            if (remoteServer == null) {
                FolderService folderServiceRemote = getController().getOSClient().getFolderService(folderInfo);
                if (folderServiceRemote != null && !folderServiceRemote.isHostedOnThisService(folderInfo) && !folderServiceRemote.isHostedInFederation(folderInfo)) {
                    if (status != Status.FINISHED) {
                        if (isInfo()) {
                            logInfo(logPrefix(organization, null, folderInfo) + ": Not stored on source system: " + getController().getOSClient().getServerString());
                        }
                    }
                    continue;
                }
                if (!(status == Status.ACTIVE || status == Status.FINISHED)) {
                    if (folderServiceRemote == null || !folderServiceRemote.isHostedInFederation(folderInfo)) {
                        logWarning(logPrefix(organization, null, folderInfo) + ": No remote server found. Local server: " + localServer.getNick() + ". Members: " + foStatInfo.getSizesInSync());
                    }
                }
                continue;
            }
            long remoteSize = foStatInfo.getSizesInSync().get(remoteServer);
            // Only folders with both a local and a source server reach this point and contribute
            // to the totals.
            localTotalSize += localSize;
            remoteTotalSize += remoteSize;
            // A local size above the source size is only logged and still counted, so the overall
            // percentage can come out above 100.
            if (localSize > remoteSize) {
                logWarning(logPrefix(organization, null, folderInfo) + ": Weird state: " + foStatInfo.getSyncPercentage(localServer) + "%, localSize=" + localSize + ", remoteSize=" + remoteSize + ": " + foStatInfo);
            }
            
            if (logDiff) {
                ServiceRegistry.getFolderService(getController(), folderInfo).logDiffFiles(folderInfo, localServer, remoteServer);
            }
        }

        // Example: local 999999 and remote 1000000 bytes give Math.round(9999.99) / 100.0 = 100.0,
        // which is lowered to 99.99 so that only a complete copy ever reports exactly 100.
        double percentage = 100;
        if (remoteTotalSize > 0) {
            percentage = Math.round(localTotalSize * 100.0 * 100.0 / remoteTotalSize) / 100.0;
            if (percentage == 100 && localTotalSize < remoteTotalSize) {
                percentage = 99.99;
            }
        }

        return percentage;
    }

    /**
     * Copies a remote organization and all its member accounts locally, with setActive choosing
     * ACTIVE over STARTED as the target status. Returns false when the same OID is already being
     * copied, when the local copy is ACTIVE or FINISHED, when the connection check or any account
     * copy fails, or when an exception is thrown.
     */
    public boolean copy(Organization organization, boolean setActive) {
        // Checking and claiming the OID under one lock keeps two concurrent calls for the same
        // organization from both proceeding. An early return here needs no cleanup because this
        // call has not claimed the OID.
        synchronized (currentlyMigrating) {
            if (currentlyMigrating.containsKey(organization.getOID())) {
                logInfo(organization.getName() + ": Not executing copy. Currently already running.");
                return false;
            } else {
                currentlyMigrating.put(organization.getOID(), organization);
            }
        }

        try {
            // Adds the source note only once; an organization whose notes are null gets no note at
            // all.
            if (organization.getNotes() != null && !organization.getNotes().contains(notesText())) {
                organization.addNotesWithDate(notesText());
            }

            Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(organization.getOID());

            // A new organization gets the target status. For an existing local copy the target
            // replaces PLACEHOLDER or STARTED, while an UNKNOWN local status is carried over
            // unchanged, unlike in copy(Account).
            Status newStatus = setActive ? Status.ACTIVE : Status.STARTED;
            Status status = newStatus;
            // An existing local copy keeps its subscription validity; a first copy starts with
            // validTill set to null.
            if (localOrganization != null) {
                // Keep existing data
                organization.getOSSubscription().setValidTill(localOrganization.getOSSubscription().getValidTill());

                status = getStatus(localOrganization);
                if (status == Status.ACTIVE || status == Status.FINISHED) {
                    logWarning(localOrganization.getName() + ": Not executing copy. Not allowed in current status: " + status);
                    return false;
                }
                if (status == Status.PLACEHOLDER || status == Status.STARTED) {
                    status = newStatus;
                }
            } else {
                // First copy of the org
                organization.getOSSubscription().setValidTill(null);
            }

            // LDAP DNs are kept unique locally: another local organization found with the same DN
            // is unlinked, given a note and stored before this organization is saved.
            if (organization.getLdapDN() != null) {
                Organization sameLDAPOrg = getDAOProvider().getOrganizationDAO().findByLDAPDN(organization.getLdapDN());
                if (sameLDAPOrg != null) {
                    sameLDAPOrg.setLdapDN(null);
                    sameLDAPOrg.addNotesWithDate("Unlinked from LDAP (" + organization.getLdapDN() + ")");
                    logInfo(sameLDAPOrg.getName() + ": Unlinked from LDAP (" + organization.getLdapDN() + ")");
                    getDAOProvider().getOrganizationDAO().store(sameLDAPOrg);
                }
            }

            // Status and date are stamped onto the remote organization object, which is then
            // stored locally and gets its avatar copied.
            setStatus(organization, status);
            getDAOProvider().getOrganizationDAO().store(organization);
            copyAvatar(organization.getOID());

            // A failed connection check makes the whole copy return false, even if all later steps
            // succeed.
            boolean ok = ensureConnectionToRemoteService() == null;

            // The same filter lists the organization's members both on the source and locally.
            AccountFilterModel afm = new AccountFilterModel();
            afm.setMemberOfOrganizationOID(organization.getOID());
            List<Account> accountsOfOrgRemote = getController().getOSClient().getAccountService().getAll(afm);

            List<Account> accountsOfOrgLocal = getDAOProvider().getAccountDAO().getAccounts(afm);
            // Local members missing from the remote list are looked up by username on the source.
            // Only when no account with that username exists there is the local account deleted,
            // along with every folder charged to it; otherwise the local account is left in place.
            for (Account accountLocal : accountsOfOrgLocal) {
                if (accountsOfOrgRemote.contains(accountLocal)) {
                    continue;
                }

                AccountFilterModel checkForRemoteExistance = new AccountFilterModel();
                checkForRemoteExistance.setUsername(accountLocal.getUsername());
                List<Account> accountsExistingRemote = getController().getOSClient().getAccountService().getAll(checkForRemoteExistance);
                if (accountsExistingRemote.isEmpty()) {
                    if (isInfo()) {
                        logInfo(logPrefix(null, accountLocal, null) + ": Deleting account here - was deleted on source system");
                    }

                    getDAOProvider().getAccountDAO().delete(accountLocal);

                    // Delete all folders charged to the deleted account
                    for (FolderInfo foInfo : accountLocal.getFoldersCharged()) {
                        // Folders for which no folder service is found are skipped during this
                        // removal.
                        FolderService folderService = ServiceRegistry.getFolderService(getController(), foInfo);
                        if (folderService != null) {
                            folderService.removeFolder(foInfo, true, true);
                        }
                    }
                }
            }

            // Every remote member is copied even after earlier failures; each failed account copy
            // clears ok, and the connection is rechecked before each one.
            for (Account account : accountsOfOrgRemote) {
                ensureConnectionToRemoteService();
                ok &= copy(account, setActive);
            }

            // With folder copying enabled, this only logs folders of each account that the source
            // hosts but this service does not, together with the account's access mode. Nothing is
            // changed, and it runs after the account copies, so it lists folders those copies did
            // not create.
            if (ConfigurationServerEntry.SERVICE_MIGRATION_COPY_FOLDERS_ENABLED.getValueBoolean(this.getController())) {
                for (Account account : accountsOfOrgRemote) {
                    FolderService remoteFolderService = getController().getOSClient().getFolderService();
                    FolderService localFolderService = ServiceRegistry.getService(getController(), FolderService.class);
                    for (FolderInfo folderInfo : account.getFolders()) {
                        if (!localFolderService.isHostedOnThisService(folderInfo) && remoteFolderService.isHostedOnThisService(folderInfo)) {
                            FolderPermission fp = account.getPermissionFor(folderInfo);
                            // An account without a permission for the folder is reported as
                            // NO_ACCESS.
                            AccessMode accessMode = (fp != null) ? fp.getMode() : AccessMode.NO_ACCESS;
                            logInfo(logPrefix(organization, account, folderInfo) + "/" + accessMode + ": Not stored/copied on this cloud (yet). Might be from another organization which has not been migrated yet.");
                        }
                    }
                }
            }

            if (ok) {
                if (isInfo()) {
                    logInfo(logPrefix(organization, null, null) + ": " + String.format("Successfully copied with %s accounts. Status: %s", accountsOfOrgRemote.size(), status));
                }
            } else {
                if (isWarning()) {
                    logWarning(logPrefix(organization, null, null) + ": " + String.format("FAILED to copy with %s accounts. Status: %s. Check logs for details", accountsOfOrgRemote.size(), status));
                }
            }

            return ok;
        } catch (Exception e) {
            logWarning(logPrefix(organization, null, null) + ": " + e, e);
            return false;
        } finally {
            // Always releases the OID claim, including on the early returns inside try, so the
            // organization can be copied again later.
            currentlyMigrating.remove(organization.getOID());
        }
    }

    /**
     * Same pattern as the organization listing: the count is written back as max results, and a
     * remote failure is logged and yields null.
     */
    public List<Group> getAll(GroupFilterModel groupFilterModel) {
        try {
            List<Group> groups = getController().getOSClient().getAccountService().getAll(groupFilterModel);
            groupFilterModel.setMaxResults(groups.size());
            return groups;
        } catch (RemoteCallException e) {
            logWarning("Group getAll failed from " + getController().getOSClient().getServerString() + ": " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Stores the given group locally and copies its avatar. Folders, its own organization and
     * organizations it administers that are not yet local only produce warnings, so a group can be
     * stored before those have been migrated.
     */
    public void copy(Group group) {
        if (group.getNotes() != null && !group.getNotes().contains(notesText())) {
            group.addNotesWithDate(notesText());
        }

        for (FolderInfo folderInfo : group.getFolders()) {
            if (!ServiceRegistry.getService(getController(), FolderService.class).isHostedOnThisService(folderInfo)) {
                logWarning(String.format("%s: folder not locally existing (yet) %s", group, folderInfo));
            }
        }

        if (group.getOrganizationOID() != null) {
            boolean orgExisting = getDAOProvider().getOrganizationDAO().findByID(group.getOrganizationOID()) != null;
            if (!orgExisting) {
                logWarning(String.format("%s: Organization not locally existing (yet) %s", group, group.getOrganizationOID()));
            }
        }

        for (OrganizationAdminPermission orgAdminPermission : group.getOrgAdminPermissions()) {
            boolean orgExisting = getDAOProvider().getOrganizationDAO().findByID(orgAdminPermission.getOrganizationOID()) != null;
            if (!orgExisting) {
                logWarning(String.format("%s: Organization the group is admin of not locally existing (yet) %s", group, orgAdminPermission.getOrganizationOID()));
            }
        }

        getDAOProvider().getGroupDAO().store(group);
        copyAvatar(group.getOID());
        logInfo(String.format("%s: Successfully copied", group));
    }

    /**
     * Same pattern as the other listings: the count is written back as max results, and a remote
     * failure is logged and yields null.
     */
    public List<Account> getAll(AccountFilterModel accountFilterModel) {
        try {
            List<Account> accounts = getController().getOSClient().getAccountService().getAll(accountFilterModel);
            accountFilterModel.setMaxResults(accounts.size());
            return accounts;
        } catch (RemoteCallException e) {
            logWarning("Account getAll failed from " + getController().getOSClient().getServerString() + ": " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Unlike the organization overload, a null account is rejected by Reject.ifNull instead of
     * yielding UNKNOWN.
     */
    public static Status getStatus(Account account) {
        Reject.ifNull(account, "Account");
        return getStatus(account.getJSONObject());
    }

    /**
     * No null check on the account; returns null when no date or an unreadable date is stored.
     */
    public static Date getDate(Account account) {
        return getDate(account.getJSONObject());
    }

    /**
     * Same as the organization variant: stamps the status name and current epoch milliseconds into
     * the account's JSON in memory, and callers store the account afterwards.
     */
    public static void setStatus(Account account, Status status) {
        try {
            JSONObject orgJSON = account.getJSONObject();
            orgJSON.put(JSON_MIGRATION_STATUS, status.name());
            orgJSON.put(JSON_MIGRATION_DATE, System.currentTimeMillis());
            account.setJSONObject(orgJSON);
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigrator.class.getName()).warning(e.toString());
        }
    }

    /**
     * Update an already copied account and leave server and subscription details alone
     *
     * @param accountRemote
     * @return true if the update succeeded
     */
    public boolean update(Account accountRemote) {
        // Unlike copy(Account), update never changes the migration status, always keeps the local
        // server, and syncs folders without setting sync profile or archive mode. The result of
        // the initial connection check counts toward the return value.
        boolean ok = ensureConnectionToRemoteService() == null;

        if (accountRemote.getNotes() != null && !accountRemote.getNotes().contains(notesText())) {
            accountRemote.addNotesWithDate(notesText());
        }

        // Without a local copy under the same OID nothing is stored and false is returned.
        Account accountLocal = getDAOProvider().getAccountDAO().findByID(accountRemote.getOID());
        if (accountLocal == null) {
            if (isInfo()) {
                logInfo(logPrefix(null, accountRemote, null) + ": Account not copied yet on here");
            }
            return false;
        }

        // No server updating here
        accountRemote.setServer(accountLocal.getServer());

        // Subscription
        accountRemote.getOSSubscription().setValidTill(accountLocal.getOSSubscription().getValidTill());

        // In case ownership switches
        for (FolderInfo localFolderInfo : accountLocal.getFoldersCharged()) {
            if (!accountRemote.hasOwnerPermission(localFolderInfo)) {
                // Folders charged locally but no longer owned by this account on the source are
                // removed with both flags set; folders without a local folder service are skipped.
                FolderService localFolderService = ServiceRegistry.getFolderService(getController(), localFolderInfo);
                if (localFolderService != null) {
                    localFolderService.removeFolder(localFolderInfo, true, true);
                }
            }
        }

        // Devices whose ID matches a local server entry are dropped from the account, and the
        // last-login node is cleared for the same reason, so this service's own server nodes are
        // not stored as the account's devices.
        for (MemberInfo node : accountRemote.getDevices()) {
            if (getDAOProvider().getServerInfoDAO().findByID(node.id) != null) {
                logFine(logPrefix(null, accountRemote, null) + ": Not coping server overriding device " + node);
                accountRemote.removeDevice(node);
            }
        }
        if (accountRemote.getLastLoginFrom() != null && getDAOProvider().getServerInfoDAO().findByID(accountRemote.getLastLoginFrom().id) != null) {
            logFine(logPrefix(null, accountRemote, null) + ": Not coping server overriding device " + accountRemote.getLastLoginFrom());
            accountRemote.setLastLoginFrom(null);
        }

        try {
            // localOrgs collects referenced organizations already stored here, while ofm collects
            // every referenced organization OID for a single remote lookup.
            Collection<Organization> localOrgs = new LinkedList<Organization>();
            OrganizationFilterModel ofm = new OrganizationFilterModel();

            for (Group group : accountRemote.getGroups()) {
                if (group.getOrganizationOID() != null) {
                    Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(group.getOrganizationOID());
                    if (localOrganization != null) {
                        localOrgs.add(localOrganization);
                    }
                    ofm.addOrgOID(group.getOrganizationOID());
                } else {
                    // Groups without organization get the organization of the account
                    group.setOrganizationOID(accountRemote.getOrganizationOID());
                }
            }

            // Groups are stored before the account, with any group lacking an organization given
            // the account's organization, and each group's avatar is copied.
            getDAOProvider().getGroupDAO().store(accountRemote.getGroups().toArray(new Group[0]));
            for (Group group : accountRemote.getGroups()) {
                copyAvatar(group.getOID());
            }

            if (accountRemote.getOrganizationOID() != null) {
                Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(accountRemote.getOrganizationOID());
                if (localOrganization != null) {
                    localOrgs.add(localOrganization);
                }
                ofm.addOrgOID(accountRemote.getOrganizationOID());
            }

            // Account is perhaps admin of other organizations. Now as accounts hold the permissions, all related organizations will have to be copied as placeholders
            for (Permission permission : accountRemote.getPermissions()) {
                if (permission instanceof OrganizationAdminPermission) {
                    String orgId = ((OrganizationAdminPermission) permission).getOrganizationOID();
                    Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(orgId);
                    if (localOrganization != null) {
                        localOrgs.add(localOrganization);
                    }
                    ofm.addOrgOID(orgId);
                }
            }

            // Referenced organizations returned by the source and not yet local are stored with
            // PLACEHOLDER status. getPercentage then returns -1 for them, and a later
            // copy(Organization) is still allowed because PLACEHOLDER does not block it.
            if (!ofm.isEmptyOrgOIDs()) {
                List<Organization> organizations = getController().getOSClient().getAccountService().getAll(ofm);
                for (Organization organization : organizations) {
                    if (!localOrgs.contains(organization)) {
                        ServiceMigrator.setStatus(organization, Status.PLACEHOLDER);
                        getDAOProvider().getOrganizationDAO().store(organization);
                        copyAvatar(organization.getOID());
                        if (isInfo()) {
                            logInfo(logPrefix(organization, accountRemote, null) + ": Copied (new) placeholder organization");
                        }
                    }
                }
            }

            // Tokens for federated services missing from the local server table are removed from
            // the account before it is stored.
            for (ServerInfo fedService : accountRemote.getTokens().keySet()) {
                if (getDAOProvider().getServerInfoDAO().findByID(fedService.getId()) == null) {
                    logInfo(logPrefix(null, accountRemote, null) + ": Removed access token for " + fedService);
                    accountRemote.removeToken(fedService);
                }
            }

            final Account localByUsername = getDAOProvider().getAccountDAO().findByUsername(accountRemote.getUsername());
            if (localByUsername != null && localByUsername.isFederatedAccount()) {
                // Nothing to do for federated proxy accounts
            }

            // A different local account with the same username makes update throw, and the catch
            // below turns that into false; unlike copy(Account) the other account is not replaced.
            if (localByUsername != null && !localByUsername.getOID().equals(accountRemote.getOID())) {
                throw new IllegalStateException("Not copied duplicate account with same username: " + accountRemote + ". Already got: " + localByUsername);
            }

            getDAOProvider().getAccountDAO().store(accountRemote);
            copyAvatar(accountRemote.getOID());

            // A folder sync failure clears ok, but file links, invitations and tokens are still
            // copied afterwards.
            ok &= updateFolders(accountRemote);

            if (remoteServiceHasMinimumVersion("17.2")) {
                copyFileLinks(accountRemote);
            } else {
                logWarning(logPrefix(null, accountRemote, null) + ": Coping links unsupported by source system. Requires Version 17.2 or higher");
            }

            if (remoteServiceHasMinimumVersion("17.3")) {
                copyInvitations(accountRemote);
            } else {
                logWarning(logPrefix(null, accountRemote, null) + ": Coping invitations unsupported by source system. Requires Version 17.3 or higher");
            }

            if (remoteServiceHasMinimumVersion("18.0.102")) {
                copyTokens(accountRemote);
            } else {
                logWarning(logPrefix(null, accountRemote, null) + ": Coping tokens unsupported by source system. Requires Version 18.0.102 or higher");
            }

            // accountLocal cannot be null here because of the earlier return, so updated is always
            // true and the logged status is the local one read before storing.
            Status existingStatus = getStatus(accountLocal);
            final boolean updated = accountLocal != null;
            if (isInfo()) {
                logInfo(logPrefix(null, accountRemote, null) + ": " + String.format("Copied %s with %s folders. Status: %s", (updated ? "(updated)" : "(new)"), accountRemote.getFoldersCharged().size(), existingStatus));
            }

        } catch (Throwable e) {
            // Catching Throwable, errors included, makes one failing account report false instead
            // of aborting the caller's loop over accounts.
            logWarning(logPrefix(null, accountRemote, null) + ": " + String.format("FAILED to copy: %s", e), e);
            ok = false;
        }

        return ok;
    }

    /**
     * Creates or refreshes the local copy of a remote account. On first copy it assigns a cluster
     * server; on later copies it keeps the local server, subscription validity, base path and
     * terms version. Returns true without copying for a federated proxy whose full account already
     * exists, and false when the local copy is ACTIVE or FINISHED, the connection check fails or a
     * later step throws.
     */
    public boolean copy(Account account, boolean setActive) {
        boolean ok = ensureConnectionToRemoteService() == null;

        // A federated proxy account is looked up locally by OID, then by username. If either
        // lookup finds a non-federated account, the proxy is not copied and true is returned.
        if (account.isFederatedAccount()) {
            // Do not copy federated proxy accounts if a full account is present locally
            Account localAccount = getDAOProvider().getAccountDAO().findByID(account.getOID());
            if (localAccount == null) {
                localAccount = getDAOProvider().getAccountDAO().findByUsername(account.getUsername());
            }
            if (localAccount != null) {
                if (!localAccount.isFederatedAccount()) {
                    // local account already full account
                    logInfo(logPrefix(null, account, null) + ": Not coping federated proxy account. Full account existing on this service already: " + localAccount);
                    return true;
                }
            }
        }

        if (account.getNotes() != null && !account.getNotes().contains(notesText())) {
            account.addNotesWithDate(notesText());
        }

        // A local federated account with the same OID hands its permissions to the incoming
        // account and is deleted, so the copy continues as a first copy.
        Account localAccount = getDAOProvider().getAccountDAO().findByID(account.getOID());
        if (localAccount != null && localAccount.isFederatedAccount()) {
            logInfo(logPrefix(null, localAccount, null) + ": Overwriting existing federated account. Found by same OID.");
            copyPermissionsFromFederatedAccount(account, localAccount);

            getDAOProvider().getAccountDAO().delete(localAccount);
            localAccount = null;
        }

        // Unlike copy(Organization), an UNKNOWN local status is also replaced by the target
        // status.
        final Status newStatus = setActive ? Status.ACTIVE : Status.STARTED;
        Status status = newStatus;

        if (localAccount == null) {
            // First copy of the account

            ServerInfo targetServer = null;
            // The target server is taken from the last non-federated account of the same
            // organization, in iteration order, that has one, so new members join a node their
            // organization already uses; otherwise the cluster service chooses a node.
            if (account.getOrganizationOID() != null) {
                // Find target node by copied accounts of the same org
                Collection<Account> orgAccounts = getDAOProvider().getAccountDAO().findByOrgID(account.getOrganizationOID());
                // The incoming account is removed from the organization list, relying on account
                // equality, so it cannot pick its own server.
                orgAccounts.remove(account);
                for (Account orgAccount : orgAccounts) {
                    if (!orgAccount.isFederatedAccount() && orgAccount.getServer() != null) {
                        targetServer = orgAccount.getServer();
                    }
                }
            }
            // Federated proxy accounts get no server assigned here.
            if (!account.isFederatedAccount()) {
                if (targetServer == null) {
                    targetServer = ServiceRegistry.getService(getController(), ClusterService.class).getNodeForNewAccounts(null);
                }
                account.setServer(targetServer);
            }

            // A first copy starts with no subscription end, no base path and terms version 0.
            account.getOSSubscription().setValidTill(null);
            account.setBasePath(null);
            account.setAgreedToSVersion(0);
        } else {
            status = getStatus(localAccount);
            if (status == Status.ACTIVE || status == Status.FINISHED) {
                logWarning(localAccount.getUsername() + ": Not executing copy. Not allowed in current status: " + status);
                return false;
            }
            if (status == Status.PLACEHOLDER || status == Status.STARTED || status == Status.UNKNOWN) {
                status = newStatus;
            }

            // No server updating here
            account.setServer(localAccount.getServer());

            // Keep existing local data
            account.getOSSubscription().setValidTill(localAccount.getOSSubscription().getValidTill());
            account.setBasePath(localAccount.getBasePath());
            account.setAgreedToSVersion(localAccount.getAgreedToSVersion());

            // In case ownership switches
            for (FolderInfo localFolderInfo : localAccount.getFoldersCharged()) {
                // Folders charged locally that the account no longer owns on the source are
                // removed from the local service that hosts them.
                if (!account.hasOwnerPermission(localFolderInfo)) {
                    FolderService localFolderService = ServiceRegistry.getFolderService(getController(), localFolderInfo);
                    if (localFolderService != null) {
                        localFolderService.removeFolder(localFolderInfo, true, true);
                    }
                }
            }
        }

        // Status is stamped before devices, groups and organizations are handled; it only becomes
        // persistent when the account is stored further down.
        setStatus(account, status);

        // Devices matching local server entries, and a last-login node that is a local server, are
        // dropped so this service's own nodes are not recorded as the account's devices.
        for (MemberInfo node : account.getDevices()) {
            if (getDAOProvider().getServerInfoDAO().findByID(node.id) != null) {
                if (isFine()) {
                    logFine(logPrefix(null, account, null) + ": Not coping server overriding device " + node);
                }
                account.removeDevice(node);
            }
        }
        if (account.getLastLoginFrom() != null && getDAOProvider().getServerInfoDAO().findByID(account.getLastLoginFrom().id) != null) {
            if (isFine()) {
                logFine(logPrefix(null, account, null) + ": Not coping server overriding device " + account.getLastLoginFrom());
            }
            account.setLastLoginFrom(null);
        }

        try {
            Collection<Organization> localOrgs = new LinkedList<Organization>();
            OrganizationFilterModel ofm = new OrganizationFilterModel();

            // Groups without an organization take the account's; groups with one add it to the
            // remote lookup below and to localOrgs when it is already stored.
            for (Group group : account.getGroups()) {
                if (group.getOrganizationOID() != null) {
                    Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(group.getOrganizationOID());
                    if (localOrganization != null) {
                        localOrgs.add(localOrganization);
                    }
                    ofm.addOrgOID(group.getOrganizationOID());
                } else {
                    // Groups without organization get the organization of the account
                    group.setOrganizationOID(account.getOrganizationOID());
                }
            }

            getDAOProvider().getGroupDAO().store(account.getGroups().toArray(new Group[0]));
            for (Group group : account.getGroups()) {
                copyAvatar(group.getOID());
            }

            if (account.getOrganizationOID() != null) {
                Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
                if (localOrganization != null) {
                    localOrgs.add(localOrganization);
                }
                ofm.addOrgOID(account.getOrganizationOID());
            }

            // Account is perhaps admin of other organizations. Now as accounts hold the permissions, all related organizations will have to be copied as placeholders
            for (Permission permission : account.getPermissions()) {
                if (permission instanceof OrganizationAdminPermission) {
                    String orgId = ((OrganizationAdminPermission) permission).getOrganizationOID();
                    Organization localOrganization = getDAOProvider().getOrganizationDAO().findByID(orgId);
                    if (localOrganization != null) {
                        localOrgs.add(localOrganization);
                    }
                    ofm.addOrgOID(orgId);
                }
            }

            // Referenced organizations that are not yet local are stored as PLACEHOLDER with their
            // avatars, so an account can be stored before its organizations are fully copied.
            if (!ofm.isEmptyOrgOIDs()) {
                List<Organization> organizations = getController().getOSClient().getAccountService().getAll(ofm);
                for (Organization organization : organizations) {
                    if (!localOrgs.contains(organization)) {
                        ServiceMigrator.setStatus(organization, Status.PLACEHOLDER);
                        getDAOProvider().getOrganizationDAO().store(organization);
                        copyAvatar(organization.getOID());
                        if (isInfo()) {
                            logInfo(logPrefix(organization, account, null) + ": Copied (new) placeholder organization");
                        }
                    }
                }
            }

            // A different local account with the same username is replaced. Its tokens for
            // services the incoming account lacks are carried over, its permissions are added too
            // when it is federated, and it is deleted before the new account is stored.
            final Account localByUsername = getDAOProvider().getAccountDAO().findByUsername(account.getUsername());

            if (localByUsername != null && !localByUsername.getOID().equals(account.getOID())) {
                logWarning(logPrefix(null, localByUsername, null) + ": Overwriting existing account. Found by same username. Taking over tokens:" + localByUsername.getTokens());
                for (ServerInfo fedService : localByUsername.getTokens().keySet()) {
                    if (account.getToken(fedService) == null) {
                        account.setToken(fedService, localByUsername.getToken(fedService));
                    }
                }
                if (localByUsername.isFederatedAccount()) {
                    copyPermissionsFromFederatedAccount(account, localByUsername);
                }

                getDAOProvider().getAccountDAO().delete(localByUsername);
            }

            // Runs after the token takeover, so carried-over tokens for services unknown to the
            // local server table are removed as well.
            for (ServerInfo fedService : account.getTokens().keySet()) {
                if (getDAOProvider().getServerInfoDAO().findByID(fedService.getId()) == null) {
                    logInfo(logPrefix(null, account, null) + ": Removed access token for " + fedService);
                    account.removeToken(fedService);
                }
            }

            getDAOProvider().getAccountDAO().store(account);
            copyAvatar(account.getOID());

            // Folders, file links and invitations are only copied when folder copying is enabled
            // in the server configuration; tokens are copied whenever the source is new enough.
            if (ConfigurationServerEntry.SERVICE_MIGRATION_COPY_FOLDERS_ENABLED.getValueBoolean(getController())) {
                ok &= copyFolders(account, setActive);

                if (remoteServiceHasMinimumVersion("17.2")) {
                    copyFileLinks(account);
                } else {
                    logWarning(logPrefix(null, account, null) + ": Coping links unsupported by source system. Requires Version 17.2 or higher");
                }

                if (remoteServiceHasMinimumVersion("17.3")) {
                    copyInvitations(account);
                } else {
                    logWarning(logPrefix(null, account, null) + ": Coping invitations unsupported by source system. Requires Version 17.3 or higher");
                }
            }

            if (remoteServiceHasMinimumVersion("18.0.102")) {
                copyTokens(account);
            } else {
                logWarning(logPrefix(null, account, null) + ": Coping tokens unsupported by source system. Requires Version 18.0.102 or higher");
            }

            // updated is false both for a first copy and after a federated local account was
            // replaced, because localAccount was reset to null in that case.
            final boolean updated = localAccount != null;
            if (isInfo()) {
                logInfo(logPrefix(null, account, null) + ": " + String.format("Copied %s with %s folders. Status: %s", (updated ? "(updated)" : "(new)"), account.getFoldersCharged().size(), status));
            }

        } catch (Throwable e) {
            logWarning(logPrefix(null, account, null) + ": " + String.format("FAILED to copy: %s", e), e);
            ok = false;
        }

        return ok;
    }

    /**
     * Grants the target each permission of the federated account that it does not already hold;
     * existing permissions of the target are left untouched.
     */
    private void copyPermissionsFromFederatedAccount(Account account, Account federatedAccount) {
        for (Permission permission : federatedAccount.getPermissions()) {
            if (!account.hasPermission(permission)) {
                account.grant(permission);
            }
        }
    }

    /**
     * Sends the service migration email only to local members of the organization that hold both
     * admin permission for it and the organization-create permission. The template context carries
     * default skin URLs, the escaped display name, a translator and the account language, falling
     * back to the configured default.
     */
    public void sendMailToReseller(Organization organization) {
        AccountFilterModel afm = new AccountFilterModel();
        afm.setMemberOfOrganizationOID(organization.getOID());
        List<Account> accountsOfOrg = getDAOProvider().getAccountDAO().getAccounts(afm);

        for (Account account : accountsOfOrg) {
            boolean isReseller = account.hasPermission(new OrganizationAdminPermission(organization)) && account.hasPermission(OrganizationCreatePermission.INSTANCE);
            if (!isReseller) {
                continue;
            }

            VelocityContext c = new VelocityContext();
            new SkinManager(getController()).addDefaultURLs(c, account);
            c.put("name", VelocityTools.escapeXSite(account.getDisplayName()));
            // Translations are loaded through the maintenance folder's resource classloader for
            // the account.
            ClassLoader cl = DAOProvider.getInstance(getController()).getMaintenanceFolder().getResourcesClassloaderloader();
            Translator t = Translator.findOrCreate(null, cl, account);
            c.put("t", t);
            // Set language
            if (account.getLanguage() != null) {
                c.put("language", account.getLanguage());
            } else {
                c.put("language", ConfigurationServerEntry.DEFAULT_LANGUAGE.getValue(getController()));
            }

            EmailUtil eu = EmailUtil.getInstance(getController());
            String email = eu.retrieveEmail(account);
            String bodyText = EmailTemplate.SERVICE_MIGRATION.render(getController(), c, account);
            MimeMessage msg = eu.createMimeMessage(email, t.get("mail.subject.service_migration"), bodyText);

            // A failure while setting the sender or saving changes is only logged; sending is
            // still attempted with the message as it stands.
            try {
                msg.setFrom(eu.getDefaultFrom());
                msg.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + email + ". " + e, e);
            }

            // The send result is logged per account, and a failure does not stop mails to the
            // remaining resellers.
            if (eu.sendMessage(msg)) {
                if (isInfo()) {
                    logInfo(logPrefix(organization, account, null) + ": Service migration email sent to " + email);
                }
            } else {
                logWarning(logPrefix(organization, account, null) + ": Failed to send email service migration welcome mail to " + email);
            }
        }
    }

    /**
     * Makes local hosting of each charged folder match the source: folders hosted only on the
     * source are created, folders hosted only locally are removed, and folders on both sides get
     * the upload form and archive versions. Each folder runs in its own try, so a failure clears
     * the result but later folders are still handled.
     */
    private boolean copyFolders(Account account, boolean setActive) {
        boolean success = true;
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            try {
                ensureConnectionToRemoteService();

                // Example: a folder named a/b becomes a-b; the rename happens before any hosting
                // check, so all lookups below use the new name.
                if (folderInfo.getName().contains("/")) {
                    // Replace slashes in the folder name
                    String newName = folderInfo.getName().replaceAll("/", "-");
                    if (isInfo()) {
                        logInfo(logPrefix(null, account, folderInfo) + ": Adjusted to new name: " + newName);
                    }
                    folderInfo = FolderInfoFactory.rename(folderInfo, newName);
                }

                // The local folder service is the one on the account's assigned server node, which
                // may be another cluster node, so creation and removal happen where the account
                // lives.
                Member serverNode = account.getServer().getNode().getNode(getController(), true);
                FolderService localFolderService = ServiceRegistry.getRemoteService(getController(), serverNode, FolderService.class);
                FolderService remoteFolderService = getController().getOSClient().getFolderService(folderInfo);

                boolean storedRemotely = remoteFolderService.isHostedOnThisService(folderInfo);
                boolean storedLocally = localFolderService.isHostedOnThisService(folderInfo);
                if (!storedLocally && storedRemotely) {
                    localFolderService.createFolder(folderInfo);
                    // New folders get automatic synchronization and archive mode 0; the archive
                    // mode is raised further down when setActive is true.
                    localFolderService.setSyncProfile(folderInfo, SyncProfile.AUTOMATIC_SYNCHRONIZATION);
                    localFolderService.setArchiveMode(folderInfo, 0);
                    storedLocally = true;
                } else if (storedLocally && !storedRemotely) {
                    localFolderService.removeFolder(folderInfo, true, true);
                    storedLocally = false;
                }

                if (storedLocally && storedRemotely) {
                    // When the registry finds a folder service for the folder, it replaces the
                    // node service for the settings steps that follow.
                    FolderService betterLocalFolderService = ServiceRegistry.getFolderService(getController(), folderInfo);
                    if (betterLocalFolderService != null) {
                        localFolderService = betterLocalFolderService;
                    }

                    // Migrate folder settings
                    remoteFolderService = getController().getOSClient().getFolderService(folderInfo);
                    // A failing upload form copy is only logged and does not mark the folder as
                    // failed.
                    try {
                        String jsonForm = remoteFolderService.getUploadForm(folderInfo);
                        localFolderService.storeUploadForm(folderInfo, jsonForm);
                    } catch (Exception e) {
                        logWarning(logPrefix(null, account, folderInfo) + ": Failed to copy upload form", e);
                    }

                    // Active migrations use the source's versions per file, falling back to
                    // DEFAULT_ARCHIVE_VERSIONS when the source throws a SecurityException;
                    // otherwise archiving stays at 0.
                    if (setActive) {
                        int versions;
                        try {
                            versions = remoteFolderService.getVersionsPerFile(folderInfo);
                        } catch (de.prinonor.powerfolder.security.SecurityException e) {
                            versions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController());
                            if (isInfo()) {
                                logInfo(logPrefix(null, account, folderInfo) + ": Unable to retrieve number of versions from remote system. Possibly encrypted folder - Using default (" + versions + ").");
                            }
                        }
                        localFolderService.setArchiveMode(folderInfo, versions);
                    } else {
                        localFolderService.setArchiveMode(folderInfo, 0);
                    }

                    // Missing read permission of the migration login on the source is only logged
                    // at fine level; the folder still counts as copied.
                    AccountInfo migrationAccountInfo = getController().getOSClient().getAccountInfo();
                    boolean readPermissionOnSource = getController().getOSClient().getSecurityService(folderInfo).hasPermission(migrationAccountInfo, FolderPermission.read(folderInfo));
                    if (!readPermissionOnSource) {
                        logFine(logPrefix(null, account, folderInfo) + ": No read permission on source system with " + migrationAccountInfo + ". Maybe encrypted on source?");
                    }
                }
            } catch (Throwable e) {
                logWarning(logPrefix(null, account, folderInfo) + ": " + String.format("FAILED to copy: %s", e), e);
                success = false;
            }
        }
        return success;
    }

    /**
     * Like copyFolders, but new folders get no sync profile or archive settings, the upload form
     * copy is not separately guarded, and the first failure returns false so later folders are not
     * processed.
     */
    private boolean updateFolders(Account account) {
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            try {
                ensureConnectionToRemoteService();

                if (folderInfo.getName().contains("/")) {
                    // Replace slashes in the folder name
                    String newName = folderInfo.getName().replaceAll("/", "-");
                    if (isInfo()) {
                        logInfo(logPrefix(null, account, folderInfo) + ": Adjusted to new name: " + newName);
                    }
                    folderInfo = FolderInfoFactory.rename(folderInfo, newName);
                }

                Member serverNode = account.getServer().getNode().getNode(getController(), true);
                FolderService localFolderService = ServiceRegistry.getRemoteService(getController(), serverNode, FolderService.class);
                FolderService remoteFolderService = getController().getOSClient().getFolderService(folderInfo);

                boolean storedRemotely = remoteFolderService.isHostedOnThisService(folderInfo);
                boolean storedLocally = localFolderService.isHostedOnThisService(folderInfo);
                if (!storedLocally && storedRemotely) {
                    localFolderService.createFolder(folderInfo);
                    storedLocally = true;
                } else if (storedLocally && !storedRemotely) {
                    localFolderService.removeFolder(folderInfo, true, true);
                    storedLocally = false;
                }

                if (storedLocally && storedRemotely) {
                    FolderService betterLocalFolderService = ServiceRegistry.getFolderService(getController(), folderInfo);
                    if (betterLocalFolderService != null) {
                        localFolderService = betterLocalFolderService;
                    }
                    String jsonForm = remoteFolderService.getUploadForm(folderInfo);
                    localFolderService.storeUploadForm(folderInfo, jsonForm);

                    AccountInfo migrationAccountInfo = getController().getOSClient().getAccountInfo();
                    boolean readPermissionOnSource = getController().getOSClient().getSecurityService(folderInfo).hasPermission(migrationAccountInfo, FolderPermission.read(folderInfo));
                    if (!readPermissionOnSource) {
                        logFine(logPrefix(null, account, folderInfo) + ": No read permission on source system with " + migrationAccountInfo + ". Maybe encrypted on source?");
                    }
                }
            } catch (Throwable e) {
                logWarning(logPrefix(null, account, folderInfo) + ": " + String.format("FAILED to copy: %s", e), e);
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the file links of all folders charged to the account in one source call; it is
     * skipped when the account has no charged folders, so an empty folder filter is never sent.
     */
    private void copyFileLinks(Account account) {
        FileLinkFilterModel fileLinkFilterModel = new FileLinkFilterModel();
        fileLinkFilterModel.setFolders(account.getFoldersCharged());
        if (!fileLinkFilterModel.getFolders().isEmpty()) {
            Collection<FileLink> fileLinks = getController().getOSClient().getFolderService().getAll(fileLinkFilterModel);
            getDAOProvider().getFileLinkDAO().store(fileLinks);
        }
    }

    /**
     * Stores the account's invitations from the source. Invitations naming a server not among
     * local server entries are skipped as federated, and the sender device and folder are stored
     * before each invitation.
     */
    private void copyInvitations(Account account) {
        Collection<Invitation> invitations = getController().getOSClient().getAccountService().getInvitationsFor(account.createInfo());
        for (Invitation invitation : invitations) {
            if (invitation.getServer() != null && getDAOProvider().getServerInfoDAO().findByID(invitation.getServer().getId()) == null) {
                logWarning(logPrefix(null, account, null) + ": Ignoring federated: " + invitation);
                continue;
            }
            if (invitation.getSenderDevice() != null) {
                getDAOProvider().getMemberInfoDAO().store(invitation.getSenderDevice());
            }
            getDAOProvider().getFolderInfoDAO().store(invitation.folder);
            getDAOProvider().getInvitationDAO().store(invitation);
        }
    }

    /**
     * Stores only valid tokens that carry no service info, storing a token's node before the token
     * itself.
     */
    private void copyTokens(Account account) {
        Collection<Token> tokens = getController().getOSClient().getAccountService().getTokensFor(account.createInfo());
        for (Token token : tokens) {
            if (!token.isValid()) {
                continue;
            }

            if (token.getServiceInfo() != null) {
                continue;
            }

            if (token.getNodeInfo() != null) {
                getDAOProvider().getMemberInfoDAO().store(token.getNodeInfo());
            }

            getDAOProvider().getTokenDAO().store(token);
        }
    }

    /**
     * Copy and update check notes with contains against this text, so each entity gets the note at
     * most once per source server string.
     */
    private String notesText() {
        return "Copied from " + getController().getOSClient().getServerString();
    }

    /**
     * Returns UNKNOWN for null JSON, a missing key or a value that cannot be read as a string;
     * Status.valueOf throws IllegalArgumentException, which is not caught here, for a name that is
     * not a constant.
     */
    private static Status getStatus(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.has(JSON_MIGRATION_STATUS)) {
            try {
                return Status.valueOf(jsonObject.getString(ServiceMigrator.JSON_MIGRATION_STATUS));
            } catch (JSONException e) {
                Logger.getLogger(ServiceMigrator.class.getName()).warning(e.toString());
                return Status.UNKNOWN;
            }
        }
        return Status.UNKNOWN;
    }

    /**
     * There is no null check on the JSON object; returns null when the key is missing or its value
     * cannot be read as a long.
     */
    private static Date getDate(JSONObject jsonObject) {
        if (!jsonObject.has(JSON_MIGRATION_DATE)) {
            return null;
        }
        try {
            return new Date(jsonObject.getLong(JSON_MIGRATION_DATE));
        } catch (JSONException e) {
            Logger.getLogger(ServiceMigrator.class.getName()).warning(e.toString());
            return null;
        }
    }

    private DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }

    /**
     * Builds an organization/user/folder prefix for log lines, filling gaps from the DAO: the
     * folder owner when no account is given, then the account's organization, then the
     * organization in the folder settings. Example: organization Org1, user user1 and no folder
     * give Org1/user1/, trimmed to Org1/user1.
     */
    private String logPrefix(Organization organization, Account account, FolderInfo folderInfo) {
        String accountStr = null;
        if (account == null) {
            if (folderInfo != null) {
                account = getDAOProvider().getAccountDAO().findFolderOwner(folderInfo);
                if (account != null) {
                    accountStr = account.getUsername();
                }
            }
        } else {
            accountStr = account.getUsername();
        }
        if (organization == null && account != null && account.getOrganizationOID() != null) {
            organization = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
        }
        if (organization == null && folderInfo != null) {
            FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO().findByID(folderInfo.getId());
            if (folderSettings != null && folderSettings.getOrganizationOID() != null) {
                organization = getDAOProvider().getOrganizationDAO().findByID(folderSettings.getOrganizationOID());
            }
        }
        String message = "";
        if (organization != null) {
            message += organization.getName();
            message += "/";
        }
        if (accountStr != null) {
            message += accountStr;
            message += "/";
        }
        if (folderInfo != null) {
            message += folderInfo;
        }
        // Only the single trailing slash is removed; an empty string means neither organization,
        // user nor folder was known.
        if (message.endsWith("/")) {
            message = message.substring(0, message.length() - 1);
        }
        return message;
    }
}
