package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.auth.saml.Authenticator;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The authentication methods of {@link ConfigurationServerEntry#AUTHENTICATOR_CHAIN}
 * (comma separated, in the order they are asked; the database alone when
 * blank, as the security manager then logs in). Asks the authenticators of the
 * chain in that order: the first that accepts the user decides; one that does
 * not know the user or refuses the password hands on to the next.
 * Authenticators that claim the username by its suffix are asked first.
 */
public class AuthenticatorChain extends PFComponent implements Authenticator {

    public enum AuthenticationMethods {
        /** The accounts of the database. */
        DATABASE("Database"),
        /** The configured LDAP / AD servers. */
        LDAP1("LDAP / Active Directory"),
        /** Single sign-on via Shibboleth / SAML (web login, no password). */
        SHIBBOLETH("Shibboleth");

        private final String longName;

        AuthenticationMethods(String longName) {
            this.longName = longName;
        }

        public String getLongName() {
            return longName;
        }

        /**
         * @return the method of the short (the enum name) or long name, null if
         *         unknown.
         */
        public static AuthenticationMethods parse(String name) {
            if (StringUtils.isBlank(name)) {
                return null;
            }
            for (AuthenticationMethods method : values()) {
                if (method.name().equalsIgnoreCase(name.trim())
                    || method.longName.equalsIgnoreCase(name.trim()))
                {
                    return method;
                }
            }
            return null;
        }
    }

    private final List<Authenticator> authenticators = new ArrayList<>();

    public AuthenticatorChain(Controller controller) {
        super(controller);
        Server server = Server.getInstance(controller);
        for (AuthenticationMethods method : getAuthOrder(controller)) {
            switch (method) {
                case DATABASE :
                    if (server != null && server.getDAOProvider() != null) {
                        authenticators.add(new AccountDAOAuthenticator(server
                            .getDAOProvider().getAccountDAO()));
                    }
                    break;
                case LDAP1 :
                    if (server != null) {
                        for (LDAPConfiguration config : server.getLDAPServers()) {
                            if (StringUtils.isNotBlank(config.getServerURL())) {
                                authenticators.add(new LDAPAuthenticator(
                                    controller, config));
                            }
                        }
                    }
                    break;
                case SHIBBOLETH :
                    // Web single sign-on: no password to check here.
                    break;
            }
        }
    }

    /**
     * @return if the chain has at least one authenticator that checks passwords.
     */
    public boolean isOK() {
        return !authenticators.isEmpty();
    }

    @Override
    public Account verify(String username, Object credentials) {
        List<Authenticator> asked = new ArrayList<>();
        for (Authenticator authenticator : authenticators) {
            if (authenticator.matchesUsernameSuffix(username)) {
                asked.add(authenticator);
            }
        }
        for (Authenticator authenticator : authenticators) {
            if (!asked.contains(authenticator)) {
                asked.add(authenticator);
            }
        }
        SecurityException failure = null;
        for (Authenticator authenticator : asked) {
            try {
                Account account = authenticator.verify(username, credentials);
                if (account != null) {
                    return account;
                }
            } catch (SecurityException e) {
                logFine("Login of " + username + " failed at " + authenticator
                    + ": " + e.getMessage());
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
        return null;
    }

    private static List<AuthenticationMethods> getAuthOrder(
        Controller controller)
    {
        List<AuthenticationMethods> order = new ArrayList<>();
        String value = ConfigurationServerEntry.AUTHENTICATOR_CHAIN
            .getValue(controller);
        if (StringUtils.isBlank(value)) {
            order.add(AuthenticationMethods.DATABASE);
            return order;
        }
        for (String name : value.split(",")) {
            AuthenticationMethods method = AuthenticationMethods.parse(name);
            if (method != null && !order.contains(method)) {
                order.add(method);
            }
        }
        return order;
    }

    private static void setAuthOrder(Controller controller,
        List<AuthenticationMethods> order)
    {
        StringBuilder value = new StringBuilder();
        for (AuthenticationMethods method : order) {
            if (value.length() > 0) {
                value.append(',');
            }
            value.append(method.name());
        }
        ConfigurationServerEntry.AUTHENTICATOR_CHAIN.setValue(controller,
            value.toString());
    }

    public static boolean isInAuthOrder(Controller controller,
        AuthenticationMethods method)
    {
        return getAuthOrder(controller).contains(method);
    }

    /**
     * Adds the method at the end of the chain, if not in it yet.
     */
    public static void appendToAuthOrder(Controller controller,
        AuthenticationMethods method)
    {
        List<AuthenticationMethods> order = getAuthOrder(controller);
        if (!order.contains(method)) {
            order.add(method);
            setAuthOrder(controller, order);
        }
    }

    public static void removeFromAuthOrder(Controller controller,
        AuthenticationMethods method)
    {
        List<AuthenticationMethods> order = getAuthOrder(controller);
        if (order.remove(method)) {
            setAuthOrder(controller, order);
        }
    }

    @Override
    public String toString() {
        return "AuthenticatorChain" + authenticators;
    }
}
