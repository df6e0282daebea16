/*
 * Provides the shared lifecycle for handlers that each answer one client-server request from one
 * member. A caller runs execute, which checks for a logged-in session, then calls the subclass's
 * executeRequest and turns thrown security and runtime exceptions into FORBIDDEN or
 * INTERNAL_SERVER_ERROR replies. Subclasses build replies through createReply and use the send
 * helpers, permission checks and service getters here. The checks and getters send the error reply
 * themselves and return false or null, so a subclass only has to return. The session account is
 * looked up once per handler and cached.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.core.GroupController;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.PathUtils;

/**
 * Base class for client-server server-side message handling
 */
abstract class ClientServerRequestHandler extends PFComponent {
    protected Member member;
    private Account account;
    /**
     * This flag is kept separate from account so that a lookup which found no session is cached
     * too, instead of being repeated on each call.
     */
    private boolean accountResolved;
    protected D2DRequestMessage request;

    ClientServerRequestHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller);
        this.member = member;
        this.request = request;
    }

    protected DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }

    protected Account getLoggedInAccount() {
        if (!accountResolved) {
            SecurityManagerServer ssm = SecurityManagerServer.getInstance(getController());
            // The account stays null if there is no SecurityManagerServer or no member.
            account = ssm != null && member != null ? ssm.getSessionAccount(member) : null;
            accountResolved = true;
        }
        return account;
    }

    /**
     * A subclass returns true here to let execute run executeRequest without a logged-in session.
     */
    boolean requiresNoLogin() {
        return false;
    }

    final void execute() {
        if (!requiresNoLogin() && getLoggedInAccount() == null) {
            if (isFine()) {
                logFine(member.getNick() + ": " + request.getClass().getSimpleName() + " refused, not logged in");
            }
            // Requests without a request code get no reply on refusal, here and in the catch
            // blocks below.
            if (request.getRequestCode() != null) {
                sendStatus(StatusCode.UNAUTHORIZED);
            }
            return;
        }
        try {
            executeRequest();
        }
        catch (SecurityException | de.prinonor.powerfolder.security.SecurityException e) {
            refuseWithMessage(StatusCode.FORBIDDEN, e.getMessage());
        }
        catch (RuntimeException e) {
            logWarning(member.getNick() + ": " + request.getClass().getSimpleName() + " failed. " + e, e);
            if (request.getRequestCode() != null) {
                sendInternalError();
            }
        }
    }

    protected void refuseWithMessage(StatusCode statusCode, String message) {
        Account account = getLoggedInAccount();
        logWarning(member.getNick() + (account != null ? " (" + account.getUsername() + ")" : "")
                + ": " + request.getClass().getSimpleName() + " refused, " + message);
        if (request.getRequestCode() != null) {
            sendStatus(statusCode);
        }
    }

    protected boolean hasFolderAdminPermission(Account account, FileLink fileLink) {
        return account != null && fileLink.getFolderInfo() != null && account.hasAdminPermission(fileLink.getFolderInfo());
    }

    protected boolean isAutoCompleteInputLongEnough(String input) {
        int autoCompleteMinimumLength = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH
                .getValueInt(getController());
        // A negative configured minimum is treated as 0. With a minimum of 3, " ab " trims to
        // length 2 and fails, and null always fails.
        int minimumInputLength = Math.max(autoCompleteMinimumLength, 0);
        return input != null && input.trim().length() >= minimumInputLength;
    }
    protected static String escapeLikePattern(String s) {
        // Each % and _ gets a leading backslash, so "a_b%" becomes "a\_b\%". Backslashes already
        // in s are left as they are.
        return s.replaceAll("%", "\\\\%").replaceAll("_", "\\\\_");
    }
    protected static boolean isSystemSubDir(String path) {
        return PathUtils.isInSystemSubDir(path);
    }

    protected boolean requiresAdminPermission(FolderInfo folderInfo) {
        Account account = getLoggedInAccount();
        // A null folder is refused the same way as a missing permission: the refusal is logged and
        // FORBIDDEN is sent before returning false.
        if (account == null || folderInfo == null || !account.hasAdminPermission(folderInfo)) {
            refuseWithMessage(StatusCode.FORBIDDEN, "no admin permission on " + folderInfo);
            return false;
        }
        return true;
    }

    protected boolean requiresReadPermission(FolderInfo folderInfo) {
        return checkReadPermission(folderInfo, "");
    }

    /**
     * detail only appears after a slash in the logged refusal message and does not affect the
     * check.
     */
    protected boolean checkReadPermission(FolderInfo folderInfo, String detail) {
        Account account = getLoggedInAccount();
        if (account == null || folderInfo == null || !account.hasReadPermissions(folderInfo)) {
            refuseWithMessage(StatusCode.FORBIDDEN, "no read permission on " + folderInfo + "/" + detail);
            return false;
        }
        return true;
    }

    /**
     * Like the other service getters below, on a missing service this has already logged and sent
     * INTERNAL_SERVER_ERROR, so callers must return on null without replying again.
     */
    protected AccountService getAccountService() {
        AccountService ret = ServiceRegistry.getService(getController(), AccountService.class);
        if (ret == null) {
            logSevere("Cannot get account service");
            sendInternalError();
        }
        return ret;
    }

    protected FolderService getFolderService() {
        FolderService ret = ServiceRegistry.getService(getController(), FolderService.class);
        if (ret == null) {
            logSevere("Cannot get folder service");
            sendInternalError();
        }
        return ret;
    }

    protected FolderService getFolderService(FolderInfo folderInfo) {
        // Looks up the service responsible for the given folder, unlike the no-argument overload,
        // which takes the general FolderService.
        FolderService ret = ServiceRegistry.getServiceForFolder(getController(), folderInfo, FolderService.class);
        if (ret == null) {
            logSevere("Cannot get folder service");
            sendInternalError();
        }
        return ret;
    }

    protected GroupController getGroupController() {
        Server server = getServer();
        if (server == null) {
            // getServer has already logged and sent INTERNAL_SERVER_ERROR, so no second error is
            // sent.
            return null;
        }
        GroupController ret = server.getGroupController();
        if (ret == null) {
            logSevere("Cannot get group controller");
            sendInternalError();
        }
        return ret;
    }

    protected SecurityService getSecurityService() {
        SecurityService ret = ServiceRegistry.getService(getController(), SecurityService.class);
        if (ret == null) {
            logSevere("Cannot get security service");
            sendInternalError();
        }
        return ret;
    }

    protected Server getServer() {
        Server ret = Server.getInstance(getController());
        if (ret == null) {
            logSevere("Cannot get server");
            sendInternalError();
        }
        return ret;
    }

    /**
     * Builds a status-only reply of the request's own reply type. sendOk, sendStatus and
     * sendInternalError all go through it with the request's code.
     */
    abstract D2DReplyMessage createReply(String requestCode, StatusCode status);

    abstract void executeRequest();

    // send helper methods

    protected void sendMessage(Message message) {
        // Sending is asynchronous, so the helpers return before the message is delivered.
        member.sendMessagesAsynchron(message);
    }

    protected void sendOk() {
        sendMessage(createReply(request.getRequestCode(), StatusCode.OK));
    }

    protected void sendInternalError() {
        sendMessage(createReply(request.getRequestCode(), StatusCode.INTERNAL_SERVER_ERROR));
    }

    protected void sendStatus(StatusCode statusCode) {
        sendMessage(createReply(request.getRequestCode(), statusCode));
    }

    /**
     * @return true if the request is {@link D2DRequestMessage#isValid() valid},
     * otherwise send {@link StatusCode#BAD_REQUEST} if the request has a request code and return false.
     */
    protected boolean validateRequest() {
        if (!request.isValid()) {
            if (request.getRequestCode() != null) {
                sendStatus(StatusCode.BAD_REQUEST);
            }
            return false;
        }
        return true;
    }
}
