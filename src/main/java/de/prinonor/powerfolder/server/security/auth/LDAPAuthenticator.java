package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.AuthenticationFailedException;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.server.core.exception.TranslatableException;
import de.prinonor.powerfolder.server.auth.saml.Authenticator;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * LDAP based authenticator.
 */
public class LDAPAuthenticator extends PFComponent implements Authenticator {
    private LDAPConfiguration config;

    public LDAPAuthenticator(Controller controller, LDAPConfiguration config) {
        super(controller);
        this.config = config;
    }

    @Override
    public Account verify(String username,
                                Object credentials)
        throws SecurityException {
        ProfilingEntry pe = Profiling.start();
        try {
            String dn = null;
            try {
                boolean isKerberosTicket = credentials instanceof byte[];
                if (isKerberosTicket) {
                    String samaccountname = username;
                    if (username.contains("@")) {
                        samaccountname = username.split("@")[0].trim()
                            .toLowerCase();
                    }
                    dn = getDistinguishedName(samaccountname);
                } else {
                    dn = getDistinguishedName(username);
                }
            } catch (SecurityException e) {

                // Give it another try with admin accounts stored on
                // PowerFolder server.
                try {
                    Account a = new AccountDAOAuthenticator(
                        DAOProvider.getInstance(getController())
                            .getAccountDAO()).verify(username,
                        credentials);
                    boolean isAdmin = a.hasPermission(AdminPermission.INSTANCE)
                        && a.hasPermission(SystemSettingsPermission.INSTANCE);
                    if (isAdmin) {
                        return a;
                    }
                } catch (Exception e2) {
                    logInfo("Login failed for " + username + " (DN=" + dn
                        + " @ " + config.getServerURL() + "). " + e + " / "
                        + e2);
                    throw new SecurityException("Login failed for " + username);
                }
            }
            if (StringUtils.isBlank(dn)) {
                throw new SecurityException("Login failed for " + username
                    + ". DN not found in LDAP/AD");
            }

            logFine("Authenticating for username '" + username + "', DN='" + dn
                + "' @ '" + config.getServerURL() + "'");

            try {
                if (!LDAPUtils.isAccountEnabled(config, dn)) {
                    throw new SecurityException("Login failed for " + username
                        + ". Account is disabled.");
                }

                if (credentials instanceof char[]) {
                    connect(dn, new String((char[]) credentials));
                } else if (credentials instanceof byte[]) {
                    // Throws LoginException if kerberos auth not successful
                    byte[] serviceTicket = (byte[]) credentials;
                    synchronized (LDAPAuthenticator.class) {
                        confirmKerberos(username, serviceTicket);
                    }
                } else {
                    throw new IllegalArgumentException(
                        "Password in wrong format.");
                }

                Account a = new LDAPAccountSynchronizer(getController(), config)
                    .retrieveAccount(username, dn);
                if (a == null) {
                    throw new SecurityException("Login failed for " + username
                        + ". Unable to register account for service.");
                }
                return a;
            } catch (AuthenticationException e) {
                logInfo("Login failed for DN='" + dn + "' @\u00a0'"
                    + config.getServerURL() + "'. Authentication failed.");
                throw new AuthenticationFailedException("Login failed for "
                    + username);
            } catch (NamingException e) {
                logWarning("Login failed for DN='" + dn + "' @ '"
                    + config.getServerURL()
                    + "'. See cause for details." + e);
                throw new SecurityException("Login failed for " + username);
            } catch (TranslatableException te) {
                logWarning("Login failed for DN='" + dn + "' @\u00a0'"
                    + config.getServerURL()
                    + "'. Maximum number of accounts for license reached.");
                throw new SecurityException("Login failed for " + username);
            } catch (IOException | LoginException | PrivilegedActionException e) {
                logWarning("Kerberos SSO failed for " + username + ". " + e);
                throw new SecurityException("Kerberos SSO failed for "
                    + username);
            }
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public boolean matchesUsernameSuffix(String username) {
        if (StringUtils.isBlank(username)) {
            return false;
        }

        Set<String> suffixes = config.getUsernameSuffixes();
        for (String suffix : suffixes) {
            if (StringUtils.isNotBlank(suffix)
                && username.trim().toLowerCase()
                    .endsWith(suffix.trim().toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    private void confirmKerberos(String username, byte[] serviceTicket)
        throws IOException,
        LoginException, PrivilegedActionException
    {

        Reject.ifNull(serviceTicket, "No Service Ticket");

        Path outputFile = Controller.getMiscFilesLocation().resolve(
            "PowerFolder-Service.conf");

        InputStream configFile = Thread.currentThread()
            .getContextClassLoader()
            .getResourceAsStream("kerberos/service.conf");
        BufferedReader isr = new BufferedReader(new InputStreamReader(
            configFile));

        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(
            Files.newOutputStream(outputFile)));

        for (String line = isr.readLine(); line != null; line = isr.readLine())
        {

            if (line.contains("$")) {
                String servicePrincipalName = ConfigurationEntry.KERBEROS_SSO_SERVICE_NAME
                    .getValue(getController())
                    + "@"
                    + ConfigurationEntry.KERBEROS_SSO_REALM
                        .getValue(getController());

                String keytabLocation = Controller.getMiscFilesLocation()
                    .resolve("keytab").toAbsolutePath().toString();

                System.err.println(keytabLocation);
                // Escape single backslashes of Windows paths
                if (keytabLocation.contains("\\")
                    && !keytabLocation.contains("\\\\"))
                {
                    keytabLocation = keytabLocation.replaceAll(
                        "\\\\", "\\\\\\\\");
                }

                line = line.replace("$PRINCIPAL", servicePrincipalName).replace(
                    "$KEYTAB_LOCATION", keytabLocation);
            }
            os.write(line);
            os.write("\r\n");
        }

        os.flush();
        os.close();
        isr.close();

        // Load the login configuration file
        System.setProperty("java.security.auth.login.config",
            outputFile.toAbsolutePath().toString());

        // Set the realm to use

        System.setProperty("java.security.krb5.realm",
            ConfigurationEntry.KERBEROS_SSO_REALM.getValue(getController()));

        // Set the KDC to use
        String kdc = ConfigurationEntry.KERBEROS_SSO_KDC
            .getValue(getController());
        if (StringUtils.isBlank(kdc)) {
            kdc = config.getServerURL();
        }
        System.setProperty("java.security.krb5.kdc", kdc);

        // Create the PowerFolder service login context
        LoginContext service = new LoginContext("Service");

        // Login as PowerFolder
        service.login();

        // Servicing a service request...
        // Extract the subject which represents the logged in service
        Subject subject = service.getSubject();

        // Use an exception action to perform the service
        String ticketUsername = Subject.doAs(subject, new ServiceTicketDecoder(
            serviceTicket));

        if (!StringUtils.isEqual(username, ticketUsername)) {
            throw new LoginException("Usernames did not match. Expected "
                + username + " - Actual " + ticketUsername);
        }
    }

    /**
     * Helper class to decrypt Service Tickets using the service key tab
     */
    private class ServiceTicketDecoder implements
        PrivilegedExceptionAction<String>
    {

        private byte[] serviceTicket;

        public ServiceTicketDecoder(byte[] serviceTicket) {
            this.serviceTicket = serviceTicket;
        }

        @Override
        public String run() throws GSSException {
            // OID for the Kerberos Protocol
            Oid kerberos5Oid = new Oid("1.2.840.113554.1.2.2");

            GSSManager gssManager = GSSManager.getInstance();

            GSSName serviceName = gssManager.createName(
                ConfigurationEntry.KERBEROS_SSO_SERVICE_NAME
                    .getValue(getController())
                    + "@"
                    + ConfigurationEntry.KERBEROS_SSO_REALM
                        .getValue(getController()),
                GSSName.NT_USER_NAME);

            GSSCredential serviceCredentials = gssManager.createCredential(
                serviceName, GSSCredential.INDEFINITE_LIFETIME, kerberos5Oid,
                GSSCredential.ACCEPT_ONLY);

            GSSContext gssContext = gssManager.createContext(serviceCredentials);

            gssContext.acceptSecContext(serviceTicket, 0, serviceTicket.length);

            String clientName = gssContext.getSrcName().toString();

            gssContext.dispose();
            return clientName;
        }
    }

    /**
     * Checks if a user does exist in LDAP.
     */
    public boolean existsInLDAP(String username) {
        Reject.ifBlank(username, "Username");

        ProfilingEntry pe = Profiling.start();
        try {
            return getDistinguishedName(username) != null;
        } catch (Exception e) {
            return false;
        } finally {
            Profiling.end(pe);
        }
    }

    private void connect(String principal, String credentials)
        throws NamingException
    {
        DirContext ctx = null;
        try {
            ctx = LDAPUtils
                .getDirContext(config.getServerURL(), principal, credentials);
        } finally {
            if (ctx != null) {
                ctx.close();
            }
        }
    }

    /**
     * Generates the ParameterisedSearchQuery for the LDAP directory context
     *
     * @param username
     *            The username that replaces the string $username in the query
     *            string
     * @return A ParameterisedSearchQuery string for the LDAP directory context
     */
    private String getParameterisedSearchQuery(String username) {
        String searchQuery = config.getSearchExpression().trim();
        if (!searchQuery.startsWith("(") && !searchQuery.endsWith(")")) {
            searchQuery = "(" + searchQuery + ")";
        }
        // Escape filter special characters of the username
        StringBuilder escaped = new StringBuilder();
        for (char c : username.toCharArray()) {
            switch (c) {
                case '\\': escaped.append("\\5c"); break;
                case '*': escaped.append("\\2a"); break;
                case '(': escaped.append("\\28"); break;
                case ')': escaped.append("\\29"); break;
                case '\u0000': escaped.append("\\00"); break;
                default: escaped.append(c);
            }
        }
        return searchQuery.replace("$username", escaped.toString());
    }

    /**
     * Gets the DN of the directory user. Uses the searchUsername/searchPassword
     * to connect to the LDAP server and determine the DN to specified username.
     *
     * @param username
     *            the simple username.
     * @return the DN or null if no LDAP server is configured.
     * @throws SecurityException
     *             when user not found in LDAP
     */
    public String getDistinguishedName(String username)
        throws SecurityException
    {
        if (StringUtils.isBlank(config.getServerURL())) {
            logWarning("Unable to get distinguished name from LDAP. "
                + "Server host missing in LDAP config " + config.getName());
            return null;
        }

        String filter = getParameterisedSearchQuery(username);
        if (StringUtils.isBlank(config.getSearchUsername())
            || StringUtils.isBlank(config.getPasswordObf()))
        {
            throw new SecurityException(
                "Please specify the LDAP username and "
                    + "password in the preferences.");
        }

        try {
            String name = LDAPUtils.getDistinguishedName(config, filter);
            if (name == null) {
                throw new SecurityException("Distinguished name not found for '"
                    + filter + "' @ '" + config.getServerURL()
                    + "', search base '" + config.getSearchBase() + "'.");
            }
            return name;
        } catch (NamingException e) {
            throw new SecurityException("Distinguished name not found for '"
                + filter + "' @ '" + config.getServerURL() + "', search base '"
                + config.getSearchBase() + "': " + e, e);
        } catch (IllegalStateException e) {
            throw new SecurityException(
                "Found multiple distinguished names not found for '" + filter
                    + "' @ '" + config.getServerURL() + "', search base '"
                    + config.getSearchBase() + "'.", e);
        }
    }

    @Override
    public String toString() {
        return "LDAP(server=" + config.getServerURL() + ")";
    }
}
