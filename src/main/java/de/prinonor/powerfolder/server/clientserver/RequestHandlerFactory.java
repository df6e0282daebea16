/*
 * Maps an incoming client message to the handler that will process it. Only D2DRequestMessage
 * instances are considered, and the handler is chosen by the message's simple class name. Each
 * handler receives the same controller, the remote member and the request. A null result means the
 * message is not a D2D request or its class name has no case, so callers must check for null
 * before using it.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.Message;

class RequestHandlerFactory extends PFComponent {

    RequestHandlerFactory(Controller controller) {
        super(controller);
    }

    /**
     * Builds a new handler on each call, so every request gets its own handler instance and state.
     */
    ClientServerRequestHandler createHandler(Member remoteMember, Message request) {
        // Stays null unless a case below matches; it is returned as null for non-D2D messages and
        // for unknown names.
        ClientServerRequestHandler result = null;
        if (request instanceof D2DRequestMessage) {
            // The cast is done once before the switch, so every handler receives the request
            // already typed as D2DRequestMessage.
            var d2dRequest = (D2DRequestMessage) request;
            // Matching is on the simple class name, not on the type. A request class with one of
            // these names in any package selects that handler, while a subclass with a different
            // name matches no case and yields null. Adding a request type means adding its exact
            // simple name here.
            switch(request.getClass().getSimpleName()) {
                case "FolderServerNodesRequest":
                    result = new FolderServerNodesHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "AccountSearchRequest":
                    result = new AccountSearchHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "AvatarRequest":
                    result = new AvatarHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ThumbnailRequest":
                    result = new ThumbnailHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ActivityListRequest":
                    result = new ActivityListHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "CertificateSigningRequest":
                    result = new CertificateSigningHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "AccountInfoRequest":
                    result = new AccountInfoHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ShareLinkChangeRequest":
                    result = new ShareLinkChangeHandler(getController(), remoteMember, d2dRequest);
                    break;
                // AccountChangeHandler casts the request to AccountChangeRequest, so the class
                // matched by this name must be that type; a same-named class from another package
                // would fail that cast.
                case "AccountChangeRequest":
                    result = new AccountChangeHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "FolderRenameRequest":
                    result = new FolderRenameHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "InvitationCreateRequest":
                    result = new InvitationCreateHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "LoginRequest":
                    result = new LoginHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "FolderCreateRequest":
                    result = new FolderCreateHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "FileSearchRequest":
                    result = new FileSearchHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "CreateAccountRequest":
                    result = new CreateAccountHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ShareLinkInfoRequest":
                    result = new ShareLinkInfoHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "InvitationAcceptRequest":
                    result = new InvitationAcceptHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "GroupSearchRequest":
                    result = new GroupSearchHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ShareLinkCreateRequest":
                    result = new ShareLinkCreateHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "PermissionRemoveRequest":
                    result = new PermissionRemoveHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "PermissionInfoRequest":
                    result = new PermissionInfoHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "FolderRemoveRequest":
                    result = new FolderRemoveHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "PermissionListRequest":
                    result = new PermissionListHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "PermissionChangeRequest":
                    result = new PermissionChangeHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ShareLinkListRequest":
                    result = new ShareLinkListHandler(getController(), remoteMember, d2dRequest);
                    break;
                case "ShareLinkRemoveRequest":
                    result = new ShareLinkRemoveHandler(getController(), remoteMember, d2dRequest);
                    break;
            }
        }
        return result;
    }
}
