/*
 * Re-enables an account on each reachable cluster server once its cloud subscription has storage,
 * has days left, and usage within quota. checkUser uses only the reached path, because
 * conditionNear always returns false. The enable call is made with the web session switched to the
 * system account, and the previous session is restored afterwards.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.web.security.WebSession;

public class EnablingCheck extends AbstractAccountCheck {

    public EnablingCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account account) {
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {
        // Not used
    }

    @Override
    public boolean conditionReached(Account account) {
        if (account.getOSSubscription().getStorageSize() == 0) {
            // No cloud
            return false;
        }
        // Zero days left counts as expired, so the account is not re-enabled.
        if (account.getOSSubscription().getDaysLeft() == 0) {
            // Expired
            return false;
        }
        AccountDetails accountDetails = AccountDetailsUtil
            .collectAccountDetails(getController(), account);
        long used = accountDetails.getSpaceUsed();
        long allowed = account.getOSSubscription().getStorageSize();
        // Usage equal to the quota still counts as within it: 10 GB used of 10 GB returns true.
        return used <= allowed;
    }

    @Override
    protected void performConditionReached(Account account) {
        // The details are collected once, and the same object is sent to every server.
        AccountDetails accountDetails = AccountDetailsUtil
            .collectAccountDetails(getController(), account);

        for (ServerInfo serverInfo : DAOProvider.getInstance(getController())
            .getServerInfoDAO().getClusterServers())
        {
            Member serverNode = serverInfo.getNode().getNode(getController(),
                true);
            // The local node passes this test even when it does not report as completely
            // connected.
            if (!serverNode.isCompletelyConnected() && !serverNode.isMySelf()) {
                // Not responding
                continue;
            }

            AccountService accountService = ServiceRegistry.getRemoteService(
                getController(), serverNode, AccountService.class);
            // The caller's session is kept so the finally block can put it back after the call
            // runs as the system account.
            Account previousAccount = WebSession.get();
            try {
                WebSession.destroy();
                WebSession.set(SecurityManagerServer.getInstance(getController())
                    .getSystemAccount(), false);

                accountService.enableAccount(accountDetails);
            } catch (RemoteCallException e) {
                if (e.getCause() instanceof ConnectionException) {
                    logFine(serverNode + " disconnected while enabling account. "
                        + e);
                    // The finally block still restores the session before the loop moves on to the
                    // next server.
                    continue;
                }
                // Other remote failures are only logged, and the remaining servers are still
                // tried.
                logWarning(serverNode + " exception while enabling account "
                   + accountDetails + ": " + e, e);
            } finally {
                WebSession.destroy();
                WebSession.set(previousAccount, false);
            }
        }
    }
}
