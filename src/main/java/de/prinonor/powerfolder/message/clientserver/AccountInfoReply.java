/*
 * Carries the server's answer to an account lookup: a reply code, a status code and, when there is
 * one, the account as an AccountInfo protobuf message. The large constructor reads a security
 * Account and the usage numbers once and builds that message, so toD2D only wraps it. initFromD2D
 * takes the received message as is. On both sides the account stays in protobuf form and is never
 * turned back into an Account.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.AccountInfoProto;
import de.prinonor.powerfolder.protocol.AccountInfoReplyProto;
import de.prinonor.powerfolder.protocol.GroupInfoProto;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Permission;

/**
 * Reply to an {@link AccountInfoRequest}: the status and the account as the client shows it: names,
 * e-mail addresses, its folder permissions and groups, the web server of each folder, avatar date,
 * the quota used by folders and by the archive, the space left and the folder limit.
 */
public class AccountInfoReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Null when the reply carries only a status, either because it was made with the two-code
     * constructor or because it was received without an account.
     */
    private AccountInfoProto.AccountInfo accountInfo;

    public AccountInfoReply() {
    }

    public AccountInfoReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    /**
     * @param openInvitations
     *            the open invitations of the account; they are not part of the account message
     * @param folderMapping
     *            folder id to the web URL of the server that hosts the folder
     * @param organizationName
     *            shown instead of the organization id when known
     */
    public AccountInfoReply(String replyCode, StatusCode replyStatusCode, Account account,
        Collection<?> openInvitations, Map<String, String> folderMapping, long avatarLastModifiedDate,
        long usedQuota, long backupQuota, long freeQuota, int maxFolders, String organizationName)
    {
        this(replyCode, replyStatusCode);
        AccountInfoProto.AccountInfo.Builder builder = AccountInfoProto.AccountInfo.newBuilder();
        builder.setClazzName("AccountInfo");
        // Id, username and ToS version are set unconditionally, while the other account strings
        // are checked for null first because builder setters reject it.
        builder.setId(account.getOID());
        builder.setUsername(account.getUsername());
        if (account.getDisplayName() != null) {
            builder.setDisplayName(account.getDisplayName());
        }
        builder.setTosVersion(account.getAgreedToSVersion());
        if (account.getFirstname() != null) {
            builder.setFirstname(account.getFirstname());
        }
        if (account.getSurname() != null) {
            builder.setSurname(account.getSurname());
        }
        if (account.getTelephone() != null) {
            builder.setTelephone(account.getTelephone());
        }
        builder.addAllEmails(account.getEmails());
        // A given organization name wins over the account's organization OID. With no name and OID
        // org-1, organizationId becomes org-1; with neither, the field is left out.
        String organization = organizationName != null ? organizationName : account.getOrganizationOID();
        if (organization != null) {
            builder.setOrganizationId(organization);
        }
        // Only folder permissions go into the message and other kinds of permission are skipped;
        // each is converted with no extra D2D objects attached.
        for (Permission permission : account.getPermissions()) {
            if (permission instanceof FolderPermission) {
                builder.addPermissionInfos(InvitationCreateRequest.toPermissionInfo("PermissionInfo",
                    Collections.<D2DObject> emptyList(), (FolderPermission) permission));
            }
        }
        for (Group group : account.getGroups()) {
            // The group's info object converts itself, and the result is cast to GroupInfo as the
            // builder expects.
            builder.addGroupInfos((GroupInfoProto.GroupInfo) group.createInfo().toD2D());
        }
        // Copied in whole as folder id to the web URL of the server hosting that folder.
        builder.putAllFolderMapping(folderMapping);
        builder.setAvatarLastModifiedDate(avatarLastModifiedDate);
        // Used, backup and free quota and the folder limit pass through unchanged from the caller.
        builder.setUsedQuota(usedQuota);
        builder.setBackupQuota(backupQuota);
        builder.setFreeQuota(freeQuota);
        builder.setMaxFolders(maxFolders);
        accountInfo = builder.build();
    }

    public AccountInfoReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AccountInfoReplyProto.AccountInfoReply) {
            AccountInfoReplyProto.AccountInfoReply m = (AccountInfoReplyProto.AccountInfoReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // Checked with hasAccountInfo because the getter would return an empty default message
            // instead of null; this keeps a status-only reply without an account.
            accountInfo = m.hasAccountInfo() ? m.getAccountInfo() : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountInfoReplyProto.AccountInfoReply.Builder builder = AccountInfoReplyProto.AccountInfoReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status code is always written, so one must be set before toD2D; the account is added
        // only when present.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (accountInfo != null) {
            builder.setAccountInfo(accountInfo);
        }
        return builder.build();
    }
}
