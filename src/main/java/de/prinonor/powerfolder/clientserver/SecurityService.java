package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Permission;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Remote service for logins, tokens, invitations, join requests and folder permissions.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface SecurityService {

    /**
     * What happens to the permissions below a sub-folder that stops inheriting them.
     */
    enum InheritanceInterruptMode {
        /** The inherited permissions are dropped. */
        DISCARD,
        /** The permissions kept from an earlier interruption come back. */
        RESTORE_ARCHIVED,
        /** The inherited permissions are copied onto the sub-folder. */
        ADOPT_SNAPSHOT
    }

    boolean login(String username, char[] password);

    boolean login(String username, byte[] password);

    boolean login(String username);

    void logout();

    boolean isLoggedIn();

    AccountDetails getAccountDetails();

    String requestOTP();

    String requestToken();

    Map<String, String> requestTokensIOS();

    String requestWebDAVToken();

    Map<MemberInfo, AccountInfo> getAccountInfos(Collection<MemberInfo> infos);

    Collection<MemberInfo> searchNodes(String query);

    boolean hasPermission(AccountInfo who, Permission permission);

    List<Boolean> hasPermissions(AccountInfo who, List<Permission> permissions);

    Map<AccountInfo, FolderPermission> getFolderPermissions(FolderInfo folderInfo);

    Map<Serializable, FolderPermission> getAllFolderPermissions(FolderInfo folderInfo);

    FolderPermission obtainFolderPermission(FolderInfo folder);

    Collection<FolderPermission> getInvitations();

    Map<AccountInfo, FolderPermission> getInvitations(FolderInfo folder);

    void acceptInvitation(Invitation invitation);

    void declineInvitation(Invitation invitation);

    void requestJoin(Invitation invitation);

    boolean approveJoinRequest(Invitation invitation, Collection<String> groupNames, String comment,
        boolean permission);

    boolean declineJoinRequest(Invitation invitation, String comment);

    void setFolderPermission(AccountInfo who, FolderInfo folderInfo, FolderPermission permission);

    void interruptInheritance(FolderInfo subFolderInfo, InheritanceInterruptMode mode);

    void restoreInheritance(FolderInfo subFolderInfo);

    ServerInfo getHostingService(String accountName);

    void notifyAccountStateChanged(Account... accounts);

    /**
     * @return the permission an account gets on the folder when it has no access of its own.
     */
    FolderPermission getDefaultPermission(FolderInfo folderInfo);

    /**
     * @return the permission the public (web, without login) has on the folder, null if none.
     */
    FolderPermission getWebPermission(FolderInfo folderInfo);

    void setWebPermission(FolderInfo folderInfo, FolderPermission permission);
}
