/*
 * Tells the client which servers host the folders in its request. A null folder array gives
 * NOT_FOUND, a NotAuthorizedException gives FORBIDDEN and a null result gives an internal error.
 * When folders were asked for but no server hosts them, each readable folder is mounted on this
 * server, and the reply still carries the empty server list.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.clientserver.FolderServerNodesReply;
import de.prinonor.powerfolder.message.clientserver.FolderServerNodesRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.server.core.Server;

import java.util.Arrays;
import java.util.Collection;

class FolderServerNodesHandler extends ClientServerRequestHandler {

    FolderServerNodesHandler(Controller controller, Member member,
                             D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new FolderServerNodesReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        FolderServerNodesRequest deLocationReq = (FolderServerNodesRequest) request;
        FolderInfo[] folders = deLocationReq.getFolderInfos();
        // A null array is treated as not found, while an empty array continues and yields an OK
        // reply with no servers.
        if (folders == null) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }

        Collection<MemberInfo> servers;
        try {
            servers = getFolderService().getHostingServers(folders);
        } catch (NotAuthorizedException e) {
            sendStatus(StatusCode.FORBIDDEN);
            return;
        }
        if (isFine()) {
            logFine(member.getNick() + ": Retrieved servers for "
                    + folders.length + " folders: " + servers);
        }
        if (servers == null) {
            sendInternalError();
            return;
        }
        // Example: three folders and an empty server collection mount those of the three that are
        // non-null and readable by the logged-in account. With no logged-in account, nothing is
        // mounted.
        if (folders.length > 0 && servers.isEmpty()) {
            logWarning(member.getNick() + ": Severs not found for folders of device: " +
                    Arrays.asList(folders) + ". Mounting here now.");
            Account account = getLoggedInAccount();
            for (FolderInfo folder : folders) {
                if (folder != null && account != null && account.hasReadPermissions(folder)) {
                    Server.getInstance(getController()).getFolderMounter().mountFolder(folder);
                }
            }
        }
        // The servers collection returned by getHostingServers is sent as an array.
        sendMessage(new FolderServerNodesReply(deLocationReq.getRequestCode(), StatusCode.OK, servers.toArray(new MemberInfo[0])));
    }
}
