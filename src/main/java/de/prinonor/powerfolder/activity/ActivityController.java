package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.activity.db.ActivityItemDAO;
import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.ActivityItemFactory;
import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.net.NodeManager;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.security.WebSession;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Monitors user activity in folders.<BR>
 * <BR>
 * Registers to FolderRepositoryEvents.folderCreated and .folderRemoved and
 * installs and removes the FileActivityListener to that folder. Also listens
 * for invitations and permission changes and stores them as activities.
 */
public class ActivityController {
    private final ServerSecurityService serverSecurityService;

    private final FolderRepository folderRepository;

    private final NodeManager nodeManager;

    private MyFolderRepositoryListener folderRepositoryListener;
    private FileActivityListener fileActivityListener;

    private InvitationListener invitationActivityListener;

    private PermissionListener permissionActivityListener;

    private final ActivityItemDAO activityItemDAO;

    private final AccountDAO accountDAO;

    /** Fallback initiator if no other account could be found */
    private final Account admin;

    /**
     * The security stub is cast to ServerSecurityService, so construction fails if the local stub
     * is another implementation. The admin account is looked up once here and stays fixed for the
     * controller's lifetime.
     */
    public ActivityController(@NotNull DAOProvider daoProvider, @NotNull FolderRepository folderRepository, @NotNull NodeManager nodeManager, @NotNull ServiceRegistry serviceRegistry) {
        this.serverSecurityService = (ServerSecurityService) serviceRegistry.getService(SecurityService.class);
        this.folderRepository = folderRepository;
        this.nodeManager = nodeManager;
        this.activityItemDAO = daoProvider.getActivityItemDAO();
        this.accountDAO = daoProvider.getAccountDAO();
        this.admin = accountDAO.findByUsername("admin");
    }

    /**
     * Hooks file, invitation and permission events into activity storage. Each call creates new
     * invitation and permission listener instances, and stop removes only the ones from the latest
     * start.
     */
    public void start() {
        // handle creation and removal of folders
        addFileActivityListeners();

        // handle invitations being sent
        this.invitationActivityListener = new InvitationActivityListener(this);
        serverSecurityService.addInvitationListener(invitationActivityListener);

        // handle public, granted, revoked, changed folder permissions
        this.permissionActivityListener = new PermissionActivityListener(this);
        serverSecurityService.addPermissionListener(permissionActivityListener);
    }

    /**
     * Removes the same listener instances that start registered. Folder listeners come off every
     * folder currently in the repository.
     */
    public void stop() {
        removeFileActivityListeners();
        serverSecurityService.removeInvitationListener(invitationActivityListener);
        serverSecurityService.removePermissionListener(permissionActivityListener);
    }

    /**
     * Stores an activity of type file_created, file_deleted or file_modified
     * by the initiator in the folder specified by the fileinfo.
     *
     * @param type
     * @param initiator
     * @param fileInfo
     */
    void storeFileActivity(@NotNull ActivityType type, @Nullable AccountInfo initiator, @NotNull FileInfo fileInfo) {
        // Never null in the normal path: lookupAccount always ends with a fallback account.
        Account initiatorAccount = lookupAccount(initiator, fileInfo);

        ActivityItem activityItem = ActivityItemFactory.getActivityBuilder(type)
                .addFileInfo(fileInfo).addInitiator(initiatorAccount).build();

        activityItemDAO.store(activityItem);
    }

    /**
     * Resolves the initiator in this order, and each step runs only if the earlier ones found
     * nothing: the given AccountInfo by OID, the current web session, the account of the member
     * that last modified the file, then admin. If an initiator is given but its OID matches no
     * account, the web session is skipped and the lookup goes straight to the modifying member.
     */
    @NotNull
    private Account lookupAccount(@Nullable AccountInfo initiator, @NotNull FileInfo fileInfo) {
        Account initiatorAccount;
        if (initiator != null) {
            initiatorAccount = accountDAO.findByID(initiator.getOID());
        } else {
            // no initiator, assume the user is simply using the web client
            initiatorAccount = WebSession.get();
            if (initiatorAccount instanceof AnonymousAccount) {
                // The system account of a background task or a visitor: no database row
                initiatorAccount = null;
            }
        }

        if (initiatorAccount == null) {
            // user has no web session, this means most likely the file
            // was changed by a local client
            MemberInfo memberInfo = fileInfo.getModifiedBy();

            // Each link can be missing. The file may have no modifier, the node may not be known
            // to the NodeManager, or the member may have no account info. Any of these falls
            // through to admin.
            if (memberInfo != null) {
                Member member = nodeManager.getNode(memberInfo.getId());
                if (member != null) {
                    AccountInfo accountInfo = member.getAccountInfo();

                    if (accountInfo != null) {
                        initiatorAccount = accountDAO.findByID(accountInfo.getOID());
                    }
                }
            }
        }

        if (initiatorAccount == null) {
            // no initiator found at all, maybe the client was not
            // authenticated or created the file when he was not yet
            // logged in, but the account become authenticated later. Admin
            // is the holder of the data
            initiatorAccount = admin;
        }

        return initiatorAccount;
    }

    /**
     * Stores an activity of type invitation_received, invitation_accepted or
     * invitation_declined.
     *
     * @param type
     * @param initiator
     * @param invitation
     */
    void storeInvitationActivity(@NotNull ActivityType type, @NotNull Account initiator, @NotNull Invitation invitation) {
        // The recipient is found by the invitation's address. Unlike file activities there is no
        // fallback, so whatever findByEmail returns is stored as the recipient.
        Account recipient = accountDAO.findByEmail(invitation.getRecipient());

        ActivityItem activityItem =
                ActivityItemFactory.getActivityBuilder(type)
                .addInitiator(initiator)
                .addPermission(invitation.getPermission())
                .addRecipient(recipient).build();

        activityItemDAO.store(activityItem);
    }

    /**
     * Stores an activity of type permission_granted, permission_changed,
     * permission_revoked, permission_public.
     *
     * @param type
     * @param initiator
     * @param permission
     * @param recipient
     */
    void storePermissionActivity(@NotNull ActivityType type, @NotNull Account initiator, @Nullable FolderPermission permission, @NotNull Account recipient) {
        // permission is nullable and passed to the builder unchecked.
        ActivityItem activityItem = ActivityItemFactory.getActivityBuilder(type)
                .addInitiator(initiator)
                .addRecipient(recipient)
                .addPermission(permission)
                .build();

        activityItemDAO.store(activityItem);
    }

    /**
     * Returns all the activitys of the given initiator that took place
     * after a given date.
     *
     * @param initiator
     * @param since
     * @return
     */
    public List<ActivityItem> getActivitySince(Account initiator, Date since) {
        return activityItemDAO.findSince(initiator, since);
    }

    /**
     * Returns all the activitys of the given type of the initiator
     *
     * @param initiator
     * @param type
     * @return
     */
    public List<ActivityItem> getActivityByType(Account initiator, ActivityType... type) {
        // The varargs become an IN list on the type column. Only items of the given initiator are
        // matched.
        return activityItemDAO.findByType(initiator, type);
    }

    /**
     * returns all the activitys of the given initiator.
     *
     * @param initiator
     * @return
     */
    public List<ActivityItem> getActivityByInitiator(Account initiator) {
        return activityItemDAO.findByInitiator(initiator);
    }

    /**
     * Listener instances are created once and reused, so that removeFolderListener later gets the
     * same object that was added. Existing folders are wired before the repository listener is
     * registered; after that, new folders are wired through folderCreated.
     */
    private void addFileActivityListeners() {
        if (fileActivityListener == null) {
            fileActivityListener = new FileActivityListener(this);
        }
        if (folderRepositoryListener == null) {
            folderRepositoryListener = new MyFolderRepositoryListener();
        }
        for (Folder folder : folderRepository.getFolders()) {
            folder.addFolderListener(fileActivityListener);
        }
        folderRepository.addFolderRepositoryListener(folderRepositoryListener);
    }

    private void removeFileActivityListeners() {
        for (Folder folder : folderRepository.getFolders()) {
            folder.removeFolderListener(fileActivityListener);
        }
        folderRepository.removeFolderRepositoryListener(folderRepositoryListener);
    }

    // Inner classes **********************************************************

    private class MyFolderRepositoryListener extends FolderRepositoryAdapter {

        /**
         * Events are not handled in the EDT, as the DAO accesses the database.
         *
         * @return false
         */
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            e.getFolder().addFolderListener(fileActivityListener);
        }

        @Override
        public void folderMoved(FolderRepositoryEvent e) {
            // A moved folder gets the file listener attached just as a newly created one would.
            folderCreated(e);
        }

        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            e.getFolder().removeFolderListener(fileActivityListener);
        }
    }
}
