/*
 * Removes the folder named in the request and replies OK, then refreshes the account states of the
 * folder's owner when that owner is not the requesting account. An IllegalStateException during
 * the lookup or the removal is logged and answered with an internal error.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.FolderRemoveReply;
import de.prinonor.powerfolder.message.clientserver.FolderRemoveRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;

class FolderRemoveHandler extends ClientServerRequestHandler {

    FolderRemoveHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new FolderRemoveReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        FolderRemoveRequest folderRemoveRequest = (FolderRemoveRequest) request;
        // The owner is looked up before removeFolder runs, so it is still at hand for the state
        // update after the folder is gone.
        try {
            // Get folder owner, if exists
            final Account folderOwner = getDAOProvider().getAccountDAO()
                    .findFolderOwner(folderRemoveRequest.getFolderInfo());
            // Call remove
            getFolderService().removeFolder(folderRemoveRequest.getFolderInfo(), true, true);
            // Respond
            sendOk();
            // Update the account states of the folder owner, if it is not the
            // requesting account.
            var securityService = folderOwner != null ? getSecurityService() : null;
            // The security service is only fetched when an owner exists. Comparing OIDs skips the
            // update when the owner removed their own folder, and a folder without an owner gets
            // no update at all.
            if (securityService != null && !folderOwner.getOID().equals(
                    securityService.getAccountDetails().getAccount().getOID())) {
                new AccountStateNotifier(getController()).updateAccountStates(folderOwner);
            }
        } catch (IllegalStateException e) {
            logSevere(e.getClass().getSimpleName()
                    + " thrown during folder creation. Message: "
                    + e.getMessage(), e);
            sendInternalError();
        }
    }
}
