/*
 * Serves as the base for server-side service implementations, giving them the controller's
 * security manager, the DAO provider and registered services, plus login and permission guards.
 * The account for a call comes from the session bound to the current context, and the calling
 * member comes from ServiceRegistry's current-member lookup. requiresLogin, requiresPermission and
 * requiredAdminPermission return the account on success and throw on failure, so a service method
 * can call one as its first step and then use the returned account.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.NotLoggedInException;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.SecurityManager;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstract base class for server service implementations.
 */
public abstract class AbstractServerService extends PFComponent {
    public AbstractServerService(Controller controller) {
        super(controller);
    }

    /**
     * @return the member of the current call, or null if there is none
     */
    protected Member getCallSource() {
        return ServiceRegistry.getCurrentMember();
    }

    /**
     * Checks if the current call comes from a server node.
     * @return true if the current call is a server node.
     */
    protected boolean callFromServerNode() {
        Member node = getCallSource();
        // A null call source, meaning no current member for this call, counts as not coming from a
        // server node.
        return node != null && node.isServer();
    }

    protected static boolean isPrivileged(@NotNull Account account) {
        // Either admin or organization-create permission is enough, and the account must be
        // non-null.
        return account.hasPermission(AdminPermission.INSTANCE) || account.hasPermission(OrganizationCreatePermission.INSTANCE);
    }

    protected SecurityManager getSecurityManager() {
        return getController().getSecurityManager();
    }
    protected DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }
    protected <T> T getService(Class<T> type) {
        return ServiceRegistry.getService(getController(), type);
    }
    @Nullable
    public Account getAccount() {
        // Null means no session account was found for the current context.
        return SecurityManagerServer.getContextSessionAccount(getController());
    }
    @NotNull
    public Account requiresLogin() throws SecurityException {
        Account account = getAccount();
        if (account == null) {
            throw new NotLoggedInException();
        }
        return account;
    }

    @NotNull
    public Account requiresPermission(Permission permission) throws SecurityException {
        Account account = requiresLogin();
        // The check goes through the security manager rather than through the account directly,
        // unlike requiredAdminPermission below.
        if (!getSecurityManager().hasPermission(account, permission)) {
            throw new SecurityException("Permission denied to " + account.getUsername() + ". " + permission);
        }
        return account;
    }

    @NotNull
    public Account requiredAdminPermission() throws SecurityException {
        Account account = requiresLogin();
        // Admin permission is checked on the account itself, so an account with only
        // organization-create permission is refused here even though isPrivileged accepts it.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            throw new SecurityException("Permission denied for " + account.getUsername());
        }
        return account;
    }
}
