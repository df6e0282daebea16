/*
 * Makes an account's subscription expire immediately by setting its valid-till date to the current
 * time and storing the account. Server admins may do this for any account; anyone else only if
 * isOrgAdminOfTargetAccount accepts them for the target.
 */
package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetExpiredAction extends AbstractAccountAPIAction {

    public SetExpiredAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
                                    HttpServletResponse response) {
        if (hasServerAdminPermission()) {
            return true;
        }

        Account actor = getAccount();
        Account target = getTargetAccount(request);
        
        // For non-admins the decision rests on isOrgAdminOfTargetAccount, which receives the
        // target even when it is null.
        return isOrgAdminOfTargetAccount(actor, target);
    }

    @Override
    public void execute(HttpServletRequest request,HttpServletResponse response)  throws IOException
    {
        if (!checkPermissions(request, response)) return;

        Account target = getTargetAccount(request);

        if (target == null) {
            notFound(request, response, "Account");
            return;
        }

        // new Date() is the moment of the request, so the subscription counts as expired from now
        // on.
        target.getOSSubscription().setValidTill(new Date());
        getDAOProvider().getAccountDAO().store(target);
        logAPI(Level.INFO, "AccountAPI#setExpired - called by [ %s @ %s ] %s.",
                getAccount().getDisplayName(), request.getRemoteAddr(), target);

        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "api.data_created");
    }
}
