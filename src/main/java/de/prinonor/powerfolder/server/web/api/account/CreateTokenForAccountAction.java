package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues an access token for another account; only server admins may call it, and the secret is
 * returned once in the response body.
 */
public class CreateTokenForAccountAction extends AbstractAccountAPIAction {
    private static final String PARAM_VALIDITY_SECONDS = "validitySeconds";
    private static final String PARAM_NOTES = "notes";

    public CreateTokenForAccountAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException {
        if (!checkPermissions(req, res)) return;

        Account reqTargetAccount = getTargetAccount(req);
        if (Objects.isNull(reqTargetAccount)) {
            notFound(req, res, "account");
            return;
        }

        if (!reqTargetAccount.isValid()) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_BAD_REQUEST, "Account is not valid");
            return;
        }

        // read parameters 'validitySeconds' - the duration in seconds for which the token should be valid
        final String reqValiditySeconds = req.getParameter(PARAM_VALIDITY_SECONDS);
        if (StringUtils.isBlank(reqValiditySeconds)) {
            missingParameters(req, res, PARAM_VALIDITY_SECONDS);
            return;
        }

        // validity seconds must be a valid number
        long validitySeconds = -1;
        try {
            // Any non-numeric value, including decimals such as "1.5", is rejected with 400.
            validitySeconds = Long.parseLong(reqValiditySeconds);
        } catch (NumberFormatException e) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_BAD_REQUEST, "Parameter '" + PARAM_VALIDITY_SECONDS + "' must be a number");
            return;
        }
        // validity seconds must be a valid number greater than 0
        if (validitySeconds <= 0) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_BAD_REQUEST, "Parameter '" + PARAM_VALIDITY_SECONDS + "' must be positive");
            return;
        }
        // validity in milliseconds, counted from now, must still fit into a date
        if (validitySeconds > (Long.MAX_VALUE - System.currentTimeMillis()) / 1000) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_BAD_REQUEST, "Parameter '" + PARAM_VALIDITY_SECONDS + "' is too large");
            return;
        }
        // given validitySeconds are above 0 but could also be (practically) infinite
        // - the only limit is that the end of validity must still be representable

        // create token with proposed validity
        Token token = Token.newAccessToken(validitySeconds * 1000, reqTargetAccount.createInfo());
        // The secret is generated before store, so the stored token already carries it.
        String tokenValue = token.generateSecret();

        String reqNotes = req.getParameter(PARAM_NOTES);
        if (StringUtils.isNotBlank(reqNotes)) {
            token.setNotes(reqNotes);
        }

        // store token
        getDAOProvider().getTokenDAO().store(token);

        logAPI("AccountsAPI#createTokenForAccount - token created for [%s] by [%s @ %s], validity: %d seconds", reqTargetAccount.getDisplayName(), getAccount().getDisplayName(), req.getRemoteAddr(), validitySeconds);

        // send msg to token requestor
        JSONObject result = new JSONObject();
        result.put("token", tokenValue);
        result.put("username", reqTargetAccount.getUsername());
        result.put("accountId", reqTargetAccount.getOID());
        result.put("validitySeconds", validitySeconds);
        result.put("validTo", token.getValidTo().getTime());
        // No-cache headers keep the secret out of caches along the response path.
        ClientRequests.setJsonResponseHeaders(res);
        res.setStatus(HttpServletResponse.SC_OK);

        result.write(res.getWriter());
        res.flushBuffer();
    }
}
