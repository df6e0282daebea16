/*
 * Answers a client's account-info request in one of two modes, chosen by which IDs the request
 * carries. With neither an account ID nor a node ID, it gathers the logged-in account's details
 * from the security service and sends them in one AccountInfoReply. That reply holds the open
 * invitations, the avatar timestamp, the web-server host of each folder, storage figures, the
 * folder limit and the organization name. With both IDs, it only checks that the given node's
 * session belongs to the given account and replies OK or internal error. The base class supplies
 * validation, the request, DAO access and the send methods; createReply gives it this request's
 * reply type.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.message.clientserver.AccountInfoReply;
import de.prinonor.powerfolder.message.clientserver.AccountInfoRequest;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;

class AccountInfoHandler extends ClientServerRequestHandler {
    AccountInfoHandler(Controller controller, Member source,
            D2DRequestMessage req) {
        super(controller, source, req);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new AccountInfoReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {

        if (!validateRequest()) {
            return;
        }

        AccountInfoRequest req = (AccountInfoRequest) this.request;
        String accountOID = req.getAccountId();
        String nodeOID = req.getNodeId();

        // Only the case where both IDs are blank returns account data; if exactly one ID is set,
        // neither branch sends anything.
        if (StringUtils.isBlank(accountOID) && StringUtils.isBlank(nodeOID)) {
            AccountDetails accountDetails;
            var securityService = getSecurityService();
            // Without a security service the method returns without sending any reply.
            if (securityService == null) {
                return;
            }
            try {
                accountDetails = securityService.getAccountDetails();
            } catch (de.prinonor.powerfolder.security.SecurityException ee) {
                sendInternalError();
                return;
            }

            Collection openInvitationOIDs = securityService.getInvitations();
            AvatarThumbnails thumbnails = AvatarThumbnails.getInstance(getController());
            Path avatarFile = thumbnails.getAvatarFile(accountDetails.getAccount().getOID(), 256);
            // Stays 0 when the 256-pixel avatar file is missing or unreadable, so the reply then
            // carries 0 as the avatar's modification time.
            long lastModified = 0;
            try {
                lastModified = Files.getLastModifiedTime(avatarFile).toMillis();
            } catch (IOException e) {
                // Ignore.
            }

            String host;

            // A null invitation collection makes the whole request answer SERVICE_UNAVAILABLE
            // instead of data.
            if (openInvitationOIDs != null) {
                // Maps each folder ID to the host name only (no scheme or port) of the web URL of
                // the server holding that folder; folders whose settings, server or URL are null
                // map to an empty string.
                HashMap<String, String> folderIds_Webserver = new HashMap<>();
                for (Permission permission : accountDetails.getAccount()
                        .getPermissions()) {
                    if (permission instanceof FolderPermission) {
                        FolderPermission folderPermission = (FolderPermission) permission;
                        FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO()
                                .findByID(folderPermission.getFolder().getId());
                        try {
                            URL url = new URL(folderSettings.getServer()
                                    .getWebUrl());
                            host = url.getHost();
                            folderIds_Webserver.put(folderPermission.getFolder()
                                    .getId(), host);
                        } catch (MalformedURLException e) {
                            // A single malformed web URL aborts the whole reply with
                            // SERVICE_UNAVAILABLE, even if other folders resolved.
                            sendStatus(StatusCode.SERVICE_UNAVAILABLE);
                            return;
                        } catch (NullPointerException e) {
                            // No settings, server or web URL for this folder.
                            folderIds_Webserver.put(folderPermission.getFolder()
                                    .getId(), "");
                        }
                    }
                }

                // Folders reached through the account's groups go into the same map; a folder also
                // granted directly just has its entry overwritten by the same lookup, so each
                // folder ID appears once.
                for (Object groupObject : accountDetails.getAccount().getGroups()) {
                    Group group = (Group) groupObject;
                    for (Permission permission : group.getPermissions()) {
                        if (permission instanceof FolderPermission) {
                            FolderPermission folderPermission = (FolderPermission) permission;
                            FolderSettings folderSettings = getDAOProvider()
                                    .getFolderSettingsDAO()
                                    .findByID(folderPermission.getFolder()
                                            .getId());
                            try {
                                URL url = new URL(folderSettings.getServer()
                                        .getWebUrl());
                                host = url.getHost();
                                folderIds_Webserver.put(
                                        folderPermission.getFolder().getId(),
                                        host);
                            } catch (MalformedURLException e) {
                                sendStatus(StatusCode.SERVICE_UNAVAILABLE);
                                return;
                            } catch (NullPointerException e) {
                                // No settings, server or web URL for this folder.
                                folderIds_Webserver.put(
                                        folderPermission.getFolder().getId(),
                                        "");
                            }
                        }
                    }
                }

                // getSpaceUsed includes the archive, so the archive is subtracted here and
                // reported on its own; e.g. storage 10, total used 4, archive 1 gives spaceUsed 3,
                // archiveSize 1 and spaceLeft 10 - 3 - 1 = 6, which equals storage minus the
                // total.
                long spaceUsed = accountDetails.getSpaceUsed() -
                        accountDetails.getArchiveSize();
                long archiveSize = accountDetails.getArchiveSize();
                long spaceLeft = accountDetails
                    .getAccount().getOSSubscription().getStorageSize() - spaceUsed - archiveSize;

                Integer maxFolders = accountDetails.getAccount().getMaxFolders();
                if (maxFolders == null) {
                    // -1 is sent when the account has no folder limit set.
                    maxFolders = -1;
                }

                // Include the organization name
                String organizationOID = accountDetails.getAccount().getOrganizationOID();
                // Stays null when the account has no organization OID or no organization record is
                // found for it.
                String organizationName = null;
                if (organizationOID != null) {
                    Organization organization =
                            getDAOProvider().getOrganizationDAO().findByID(organizationOID);
                    if (organization != null) {
                        organizationName = organization.getName();
                    }
                }

                sendMessage(new AccountInfoReply(req.getRequestCode(), StatusCode.OK, accountDetails.getAccount(), openInvitationOIDs,
                        folderIds_Webserver, lastModified, spaceUsed, archiveSize, spaceLeft, maxFolders,
                        organizationName));

            } else {
                sendStatus(StatusCode.SERVICE_UNAVAILABLE);
            }
        } else {
            if (StringUtils.isNotBlank(accountOID) && StringUtils.isNotBlank(nodeOID)) {
                // The node ID is used as the session key; an unknown session is answered with an
                // internal error.
                Session session = getDAOProvider().getSessionDAO().findByID(nodeOID);
                if (session == null) {
                    sendInternalError();
                    return;
                }
                Member node = session.getNodeInfo().getNode(getController(), false);
                AccountInfo accountInfo = node.getAccountInfo();
                // Checks that the account logged in on that node is the one named in the request;
                // a mismatch gives an internal error rather than a separate status.
                if (!accountInfo.getOID().equals(accountOID)) {
                    sendInternalError();
                } else {
                    sendOk();
                }
            }
        }
    }
}
