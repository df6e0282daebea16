package de.prinonor.powerfolder.server.web.api.server;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.auth.TokenDAO;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Action to log out all web sessions on the cluster and revoke the web login
 * tokens of all server admins.
 */
public class LogoutAllSessionsAction extends AbstractAPIAction {

    /**
     * Constructor
     *
     * @param controller
     */
    public LogoutAllSessionsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException, JSONException
    {
        if (!checkPermissions(request, response)) {
            return;
        }

        // The account is used only for log lines naming who triggered the logout.
        Account account = getAccount();
        int sessions;
        try {
            // A database failure here sends an error before any token is touched.
            sessions = Server.getInstance(getController()).getWebinterface()
                .logoutAllSessions();
        } catch (SQLException e) {
            logSevere(account.getUsername() + ": Unable to log out all web sessions. " + e, e);
            sendMessageWithStatus(request, response, StatusCode.INTERNAL_SERVER_ERROR.getCode(),
                "Unable to log out all web sessions");
            return;
        }

        int tokens;
        try {
            // Sessions are already logged out when token revocation runs; a failure there reports
            // the session count alongside the error.
            tokens = revokeAdminWebTokens(getDAOProvider().getTokenDAO(), getDAOProvider().getAccountDAO());
        } catch (RuntimeException e) {
            logSevere(account.getUsername() + ": Unable to revoke the web login tokens of "
                + "server admins. " + e, e);
            sendMessageWithStatus(request, response, StatusCode.INTERNAL_SERVER_ERROR.getCode(),
                "Logged out " + sessions + " web session(s), but unable to revoke the"
                + " web login tokens of server admins");
            return;
        }
        // Logged as a warning with the caller's address because this logs out every web session of
        // the cluster.
        logWarning(account.getUsername() + ": Logged out all web sessions of the cluster from "
            + request.getRemoteAddr() + " - " + sessions + " session(s), "
            + tokens + " admin web token(s) revoked");
        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
            "Logged out " + sessions + " web session(s), revoked "
            + tokens + " web login token(s) of server admins");
    }

    /**
     * Deletes the web login tokens of all server admins and returns the number of removed tokens.
     *
     * @param tokenDAO
     *            the token DAO
     * @param accountDAO
     *            the account DAO
     * @return number of deleted tokens
     */
    static int revokeAdminWebTokens(TokenDAO tokenDAO, AccountDAO accountDAO) {
        int deleted = 0;
        // Only accounts holding AdminPermission are scanned; tokens of other users are kept.
        for (Account admin : accountDAO.findWithPermission(AdminPermission.INSTANCE)) {
            for (Token token : tokenDAO.findByAccount(admin.getOID())) {
                // Node, service, Android and WebDAV tokens survive, so devices and clients of
                // admins stay logged in.
                if (isWebLoginToken(token)) {
                    tokenDAO.delete(token);
                    // Each removed token is counted individually, so an admin with three web
                    // tokens adds 3.
                    deleted++;
                }
            }
        }
        return deleted;
    }

    /**
     * Whether a token is a plain web login token. Tokens bound to a node or a
     * service, Android tokens and WebDAV tokens are not.
     *
     * @param token
     * @return true if this a plain web login token
     */
    static boolean isWebLoginToken(Token token) {
        // All four conditions must hold; a token bound to any node or service is never revoked.
        return token.getNodeInfo() == null && token.getServiceInfo() == null
            && !token.isAndroid() && !token.isWebDAV();
    }
}
