package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;

/**
 * Authenticates accounts, keeps which node is logged in as which account and checks
 * permissions. The controller holds the one of the program ({@code getSecurityManager()}).
 */
public interface SecurityManager {

    /**
     * @return the account of the token secret, null if it is not valid.
     */
    Account authenticate(String tokenSecret);

    /**
     * @param credentials
     *            the password (char[] or String) or another credential the authenticators
     *            accept
     * @return the authenticated account, null if the login failed.
     */
    Account authenticate(String username, Object credentials);

    /**
     * Does what must follow a login through Shibboleth (e.g. store and sync the account).
     */
    void processAfterShibbolethLogin(Account account);

    /**
     * Logs out the caller of the current request.
     */
    void logout();

    /**
     * @return the account the node is logged in with, null if none.
     */
    AccountInfo getAccountInfo(Member node);

    /**
     * The account of the node changed (login, logout, account data).
     *
     * @param syncNode
     *            whether the node is to get the new state
     */
    void nodeAccountStateChanged(Member node, boolean syncNode);

    boolean hasPermission(MemberInfo node, Permission permission);

    boolean hasPermission(AccountInfo account, Permission permission);

    boolean hasPermission(Account account, Permission permission);

    void addListener(SecurityManagerListener listener);

    void removeListener(SecurityManagerListener listener);
}
