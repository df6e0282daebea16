/*
 * Gives server-side services shared access to the controller's security manager, DAO provider and
 * service registry. It also adds guard methods that check the caller's session account before a
 * service does any work. The calling node comes from the service registry, and the account comes
 * from the session context kept by the server security manager. requiresPermission and
 * requiredAdminPermission both begin with requiresLogin, so a missing session raises
 * NotLoggedInException before any permission is checked.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.NotLoggedInException;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.SecurityManager;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.db.DAOProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base helper methods
 */
public abstract class AbstractServerService extends PFComponent {
    /**
     * @param controller
     *            the controller.
     */
    public AbstractServerService(Controller controller) {
        super(controller);
    }

    protected Member getCallSource() {
        return ServiceRegistry.getCurrentMember();
    }

    /**
     * True only when a call source is known and that member reports itself as a server; a null
     * source gives false.
     */
    protected boolean callFromServerNode() {
        Member source = getCallSource();
        return source != null && source.isServer();
    }

    protected SecurityManager getSecurityManager() {
        return getController().getSecurityManager();
    }

    protected DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }

    protected <T> T getService(Class<T> clazz) {
        // The lookup is keyed by both this component's controller and the requested class.
        return ServiceRegistry.getService(
            getController(), clazz);
    }

    /**
     * @return the account, or null.
     */
    @Nullable
    public Account getAccount() {
        // Null means no account is bound to the current session context; the guards below turn
        // that null into an exception.
        return SecurityManagerServer.getContextSessionAccount(getController());
    }

    /**
     * Requires a logged in user.
     *
     * @return the account.
     * @throws de.prinonor.powerfolder.security.SecurityException
     */
    @NotNull
    public Account requiresLogin() throws SecurityException {
        final Account account = getAccount();
        if (account == null) {
            throw new NotLoggedInException();
        }
        return account;
    }

    /**
     * Requires a certain permission to execute method.
     *
     * @param perm
     * @return the account if permission granted.
     * @throws de.prinonor.powerfolder.security.SecurityException
     */
    @NotNull
    public Account requiresPermission(Permission perm)
        throws SecurityException
    {
        Account account = requiresLogin();
        // The permission is checked through the controller's security manager, not by asking the
        // account object as requiredAdminPermission does.
        if (!getSecurityManager().hasPermission(account, perm)) {
            throw new SecurityException(
                "Permission denied to " + account.getUsername() + ". " + perm);
        }
        return account;
    }

    /**
     * Requires a logged in user with full admin permission.
     *
     * @return the account of the admin.
     * @throws SecurityException
     */
    @NotNull
    public Account requiredAdminPermission() throws SecurityException {
        Account account = requiresLogin();
        // Asks the account object itself for AdminPermission instead of going through the security
        // manager used in requiresPermission.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            throw new SecurityException(
                "Permission denied for " + account.getUsername());
        }
        return account;
    }
}
