package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /changelang?lang=<xx>}: stores the language of the web interface in the logged-in
 * account (the {@link Translator} takes the account language first) and goes back to the page
 * the request came from. Without login the language is handed on as the {@code lang} parameter.
 */
public class ChangeLangServlet extends AbstractPFServlet {

    public ChangeLangServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        String lang = request.getParameter("lang");
        if (StringUtils.isBlank(lang) || !Translator.isSupported(lang)) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unsupported language");
            return;
        }
        String target = getLocalReferer(request);
        Account account = getAccount();
        if (account != null) {
            account.setLanguage(lang);
            getDAOProvider().getAccountDAO().store(account);
        } else {
            target += (target.contains("?") ? "&" : "?") + "lang=" + lang;
        }
        response.sendRedirect(target);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        doGet(request, response);
    }

    /**
     * @return the path of the referring page of this server, "/" if there is none.
     */
    private static String getLocalReferer(HttpServletRequest request) {
        String referer = request.getHeader("Referer");
        if (StringUtils.isBlank(referer)) {
            return "/";
        }
        try {
            java.net.URI uri = new java.net.URI(referer);
            if (uri.getHost() != null && !uri.getHost().equalsIgnoreCase(request.getServerName())) {
                return "/";
            }
            String path = StringUtils.isBlank(uri.getRawPath()) ? "/" : uri.getRawPath();
            return uri.getRawQuery() != null ? path + "?" + uri.getRawQuery() : path;
        } catch (java.net.URISyntaxException e) {
            return "/";
        }
    }
}
