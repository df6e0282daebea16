/*
 * Redirects signed-in users to /tos until their agreed Terms of Service version reaches the
 * configured one. It reads the account from WebSession and the AuthFilter.isSecuredURI request
 * attribute, so it depends on earlier processing having set both. Admins, invalid and federated
 * accounts, /rpc, paths under /tos, unsecured URIs and requests from a federated service pass
 * through unchanged. A RuntimeException during the check also lets the request through.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Redirects users to the Terms of Service page until they agreed to the
 * current version.
 */
public class ToSFilter extends PFComponent implements Filter {

    public ToSFilter(Controller controller) {
        super(controller);
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException
    {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;

        // Each path through this method calls chain.doFilter once, unless a redirect is sent.
        if (httpRequest.getRequestURI() != null && !httpRequest.getRequestURI().equals("/rpc"))
        {
            Account account = WebSession.get();

            // ToS does not apply to federated service account
            if (account != null && !account.isFederatedAccount()) {
                // Requested Resource is protected by PowerFolder authentication?
                // Exceptions for the users to not get stuck:
                // 1. Admins are never redirected
                // 2. Requests to the ToS page itself are not redirected again
                boolean isAdmin = account.hasPermission(SystemSettingsPermission.INSTANCE);
                boolean isActiveAccount = account.isValid();

                // Boolean.TRUE.equals treats a missing attribute the same as an unsecured URI.
                if (!isAdmin && isActiveAccount && //
                        Boolean.TRUE.equals(httpRequest.getAttribute("AuthFilter.isSecuredURI")) &&
                        !httpRequest.getRequestURI().startsWith("/tos")) {
                    try {
                        boolean tosConfigured = ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(getController());
                        boolean requiresAgreeTOS = true;
                        // When skipping for LDAP is enabled, LDAP-authenticated users never have
                        // to agree.
                        if (ConfigurationServerEntry.SERVER_TOS_SKIP_LDAP.getValueBoolean(getController())) {
                            requiresAgreeTOS = !account.authByLDAP();
                        }

                        // Example: configured version 3 and agreed version 2 gives 2 < 3, so the
                        // user is redirected if the file exists; agreed version 3 lets the user
                        // pass.
                        Integer version = ConfigurationServerEntry.SERVER_TOS_VERSION.getValueInt(getController());
                        int tosVersion = -1;
                        if (version != null) {
                            tosVersion = version.intValue();
                        }
                        boolean federatedRequest = new FederationServiceHandler(getController()).getFederatedService(httpRequest) != null;
                        // tos.html must exist, not deleted, under client_deployment in the
                        // maintenance folder; otherwise there is no redirect and a warning is
                        // logged below.
                        Folder maint = DAOProvider.getInstance(getController()).getMaintenanceFolder().get();
                        FileInfo tosFInfo = maint.getFile(FileInfoFactory.lookupInstance(maint.getInfo(), "client_deployment/tos.html"));
                        boolean redirectToTOS = tosConfigured && requiresAgreeTOS
                                && account.getAgreedToSVersion() < tosVersion
                                && tosFInfo != null && !tosFInfo.isDeleted()
                                && !federatedRequest;

                        if (redirectToTOS) {
                            // User has not yet agreed to the current ToS version - we want to show it.
                            String tosURI = "/tos";
                            String originalURI = httpRequest.getRequestURI();
                            // Pass the original URI along to continue there afterwards
                            if (!originalURI.startsWith(tosURI)) {
                                tosURI = tosURI + "?originalURI=" + HTTPUtils.encodeParameter(originalURI);
                            }
                            httpResponse.sendRedirect(WebInterfaceJetty.getURL(getController(), tosURI));
                            return;
                        }

                        if (tosConfigured && (tosFInfo == null || tosFInfo.isDeleted())) {
                            // No file specified
                            logWarning("You entered a Terms of Service Version Number, but did not add the tos.html file " +
                                    "to server_maintenance/client_deployment!");
                        }
                    } catch (RuntimeException re) {
                        logWarning("Error while checking for the version of the Terms of Service. " + re);
                        // Allow access to the page anyway
                    }
                }
            }

            // Apply next filter in chain.
            chain.doFilter(request, response);
            return;
        }
        
        // Apply next filter in chain.
        chain.doFilter(request, response);
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void destroy() {
    }
}
