/*
 * Serves the OAuth consent page and handles its outcome, answering 503 before anything else when
 * OAuth is disabled. A code-type request must carry non-blank client_id, state and redirect_uri
 * and name a known client, and it needs an existing HTTP session. Those three values are then
 * stored in that session, and the redirect host is put into the template context as OAuthClient. A
 * later request with an allow parameter is handed to OAuthHandler.authorize, and the browser is
 * redirected to the URI it returns. A decline parameter ends the session and redirects to the
 * login page.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.auth.saml.OAuthHandler;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public class OAuthAllowServlet extends AbstractVeloServlet {

	/**
	 * Translation keys resolved through t() for the messages passed to sendError.
	 */
	private static final String NOT_SUPPORTED = "api.oauth.not_supported";
	private static final String PARAMETER_MISSING_OR_INVALID = "api.oauth.parameter_missing_or_invalid";
	private static final String SESSION_EXPIRED = "api.oauth.session_expired";
	private static final String DECLINE = "decline";
	private static final String LOGIN = "login";
	private static final String WEB_PREFIX = "www.";
	private static final String ALLOW = "allow";

	public OAuthAllowServlet(Controller controller) {
		super(controller);
	}

	@Override
	public String getTemplateFilename() {
		return "picasso/pages/intern/oauth_allow.vm";
	}

	@Override
	public void doRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		boolean validID;
		HttpSession session;
		String redirectURI;

		OAuthHandler oAuthAuthenticator = new OAuthHandler(
				getController());
		if (!oAuthAuthenticator.isOAuthEnabled()) {
			sendError(request, response,
					t(request, NOT_SUPPORTED),
					HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			return;
		}

		try {
			// We know that we got redirected here so display the allow/deny
			// options and wait for the user to click on one of them
			if (oAuthAuthenticator.isCodeResponseType(request)) {
				// Extract target from request
				String clientID = request.getParameter("client_id");
				String state = request.getParameter("state");
				String redirectURI2 = request
						.getParameter("redirect_uri");

				if (StringUtils.isBlank(clientID) || StringUtils.isBlank(state)
						|| StringUtils.isBlank(redirectURI2)) {
					sendError(request, response,
							t(request, PARAMETER_MISSING_OR_INVALID),
							HttpServletResponse.SC_UNAUTHORIZED);
					return;
				}

				// Check if client exists
				validID = getDAOProvider().getOAuthDAO()
						.existsWithID(clientID);

				if (!validID) {
					sendError(request, response,
							t(request, PARAMETER_MISSING_OR_INVALID),
							HttpServletResponse.SC_UNAUTHORIZED);
					return;
				}

				// getSession(false) never creates a session, so a caller without one gets
				// SESSION_EXPIRED rather than a fresh, empty session.
				session = request.getSession(false);
				if (Objects.isNull(session)) {
					sendError(request, response, t(request, SESSION_EXPIRED),
							HttpServletResponse.SC_UNAUTHORIZED);
					return;
				}

				// Stored under the same names as the request parameters they came from.
				session.setAttribute("state", state);
				session.setAttribute("redirect_uri", redirectURI2);
				session.setAttribute("client_id", clientID);

				String domain = getDomainName(redirectURI2);
				getContext().put("OAuthClient", domain);

				logInfo("Incoming OAuth auth code request from " + domain + '/'
						+ clientID + ". Waiting for user "
						+ getAccount() + " to allow/decline the request...");
			} else if (request.getParameterMap()
					.containsKey(ALLOW)) {
				// User allows the OAuth request
				redirectURI = oAuthAuthenticator.authorize(request, response);

				// A blank result ends the request here, with no redirect and no error sent by this
				// servlet.
				if (StringUtils.isBlank(redirectURI)) {
					// No redirect target
					return;
				}

				logInfo("Sending auth code to OAuth client "
						+ getDomainName(redirectURI));
				response.sendRedirect(redirectURI);
			} else if (request.getParameterMap()
					.containsKey(DECLINE)) {
				// Invalidate the OAuth session and return to login page
				session = request.getSession(false);
				if (session != null) {
					session.invalidate();
				}
				response.sendRedirect(getURL(LOGIN));
			}
		} catch (OAuthSystemException | URISyntaxException | IOException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Get the domain name from URI
	 * 
	 * @param url
	 * @return The domain name without www. subdomain
	 * @throws URISyntaxException
	 */
	private static String getDomainName(String url)
			throws URISyntaxException {
		URI uri = new URI(url);
		String domain = uri.getHost();
		return domain != null && domain.startsWith(WEB_PREFIX)
				? domain.substring(4)
				: (domain != null ? domain : url);
	}
}
