/*
 * Pushes account-state-change notices to the nodes where an account has a session, and to the
 * account's cluster server, whenever accounts are added or stored. Events from both listener
 * interfaces, and the public varargs method, all lead into one private loop; the remaining
 * callbacks do nothing. For each account, that loop marks every session node in the security
 * manager. It then broadcasts a notice (code 1) when the node is this one, or sends one (code 2)
 * straight to a connected remote node. Last, it calls the cluster server's SecurityService
 * remotely.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.message.clientserver.AccountStateChanged;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.auth.AccountListener;
import de.prinonor.powerfolder.server.security.AccountDAOListener;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;

import java.util.Arrays;
import java.util.Collection;

public class AccountStateNotifier extends PFComponent implements AccountListener, AccountDAOListener {
    public AccountStateNotifier(Controller controller) {
        super(controller);
    }

    @Override
    public void onAccountsAdded(Account... accounts) {
        updateAccountStates(Arrays.asList(accounts));
    }

    @Override
    public void onAccountRemoved(Account account) {
        // Not used.
    }

    @Override
    public void onAccountsUpdated(Account... accounts) {
        // Not used.
    }

    @Override
    public void stored(Account... accounts) {
        updateAccountStates(Arrays.asList(accounts));
    }

    @Override
    public void updatedLastLogin(Account account) {
        // Not used.
    }

    @Override
    public void deleted(Account... accounts) {
        // Not used.
    }

    public void updateAccountStates(Account... accounts) {
        updateAccountStates(Arrays.asList(accounts));
    }

    /**
     * Does nothing when SecurityManagerServer.getInstance yields null. Accounts reported before
     * that instance exists are dropped, not queued for later.
     */
    private void updateAccountStates(Collection<Account> accounts) {
        SecurityManagerServer securityManager = SecurityManagerServer.getInstance(getController());
        if (securityManager == null) {
            return;
        }

        ProfilingEntry debug = Profiling.start();
        // Each account is handled on its own. A cluster server that is unreachable or fails only
        // costs a log line, and the loop goes on to the next account.
        for (Account account : accounts) {
            // Send message to all logged in client members.
            Collection<Member> loggedInMembers = securityManager.findSessionNodes(account);
            // An account with nobody logged in is skipped, unless its cluster server still needs
            // the notice below.
            if (loggedInMembers.isEmpty()
                && (account.getServer() == null || !account.getServer().isClusterServer())) {
                continue;
            }

            for (Member member : loggedInMembers) {
                getController().getSecurityManager().nodeAccountStateChanged(member, true);
                // For this node itself, the notice is broadcast through the node manager instead
                // of being sent to the member. Both paths call nodeAccountStateChanged first.
                if (member.isMySelf()) {
                    getController().getNodeManager().broadcastMessage(new AccountStateChanged(member.getInfo(), 1));
                } else {
                    // A remote session node that is not connected is skipped without a retry,
                    // though it was already marked changed above.
                    if (member.isConnected()) {
                        member.sendMessagesAsynchron(new AccountStateChanged(member.getInfo(), 2));
                    }
                }
            }

            // Notify the cluster server of the account.
            if (account.getServer() != null && account.getServer().isClusterServer()) {
                Member remoteServerSelf = account.getServer().getNode().getNode(getController(), false);
                // The remote call happens only when the cluster server resolves to another node
                // that is completely connected. If the account's cluster server is this node,
                // nothing is sent.
                if (remoteServerSelf != null && !remoteServerSelf.isMySelf() && remoteServerSelf.isCompletelyConnected()) {
                    SecurityService securityService = ServiceRegistry.getRemoteService(getController(), remoteServerSelf, SecurityService.class);
                    try {
                        securityService.notifyAccountStateChanged(account);
                    } catch (RemoteCallException e) {
                        // Only RemoteCallException is caught here, and it is logged with the
                        // username.
                        logWarning(account.getUsername() + ": " + e.getMessage());
                    }
                }
            }
        }

        Profiling.end(debug);
    }

    @Override
    public boolean fireInEventDispatchThread() {
        // Listener callbacks run off the event dispatch thread, so the remote calls above do not
        // block the UI thread.
        return false;
    }

}
