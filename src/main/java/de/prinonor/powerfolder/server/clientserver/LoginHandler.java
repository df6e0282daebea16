/*
 * Answers a login request with a username and password. After the request passes validation, the
 * credentials go to the security service, and its result picks the reply status: OK when it
 * returns true, UNAUTHORIZED when it returns false, and an internal error when it throws. The
 * handler reports that it needs no prior login, and its replies are built as LoginReply.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.LoginReply;
import de.prinonor.powerfolder.message.clientserver.LoginRequest;

/**
 * Logs the node in with a username and password. The security service binds the account to the
 * node that sent the request (the current member while the handler runs).
 */
class LoginHandler extends ClientServerRequestHandler {

    LoginHandler(Controller controller, Member node, D2DRequestMessage request) {
        super(controller, node, request);
    }

    @Override
    boolean requiresNoLogin() {
        return true;
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new LoginReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        LoginRequest loginRequest = (LoginRequest) request;
        try {
            // The password string is handed over as a char array, and the boolean result decides
            // between OK and UNAUTHORIZED.
            if (getSecurityService().login(loginRequest.getUsername(),
                loginRequest.getPassword().toCharArray()))
            {
                sendStatus(StatusCode.OK);
            } else {
                sendStatus(StatusCode.UNAUTHORIZED);
            }
        } catch (RuntimeException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during login. Message: "
                + e.getMessage(), e);
            sendInternalError();
        }
    }
}
