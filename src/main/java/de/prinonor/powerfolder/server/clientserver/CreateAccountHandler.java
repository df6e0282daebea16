/*
 * Registers a new account from the username and password in the request. The reply is CREATED on
 * success, CONFLICT when registration returns null, FORBIDDEN when server registration is switched
 * off, or an internal error on a runtime exception.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.CreateAccountReply;
import de.prinonor.powerfolder.message.clientserver.CreateAccountRequest;

class CreateAccountHandler extends ClientServerRequestHandler {

    CreateAccountHandler(Controller controller, Member node, D2DRequestMessage request) {
        super(controller, node, request);
    }

    /**
     * No logged-in account is required, so a client can reach this handler before it has an
     * account.
     */
    @Override
    boolean requiresNoLogin() {
        return true;
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new CreateAccountReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        // The switch is checked on every request, after validation and before any registration
        // attempt.
        if (!ConfigurationEntry.SERVER_REGISTER_ENABLED.getValueBoolean(getController())) {
            sendStatus(StatusCode.FORBIDDEN);
            return;
        }
        CreateAccountRequest createRequest = (CreateAccountRequest) request;

        try {
            // register returns null if the account could not be created
            var acc = getAccountService().register(createRequest.getUsername(), createRequest.getPassword(), false, null, true);
            if (acc != null) {
                sendStatus(StatusCode.CREATED);
            } else {
                sendStatus(StatusCode.CONFLICT);
            }
        } catch (RuntimeException e) {
            logSevere(e.getClass().getSimpleName()
                    + " thrown during login. Message: " + e.getMessage(), e);
            sendInternalError();
        }
    }
}
