/*
 * Shows the Terms of Service text stored in the maintenance folder and records that an account
 * accepted it. GET reads the file from disk and, for a logged-in account, appends a form that
 * posts accept=true together with the original URI. POST stores the configured version in the
 * account and redirects back. Both the form and the redirect take originalURI through
 * getOriginalURI, which reduces it to a local path on this server.
 */
package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Terms of Service page ({@code /tos?originalURI=...}), where the ToSFilter sends accounts that
 * have not agreed to the current version {@link ConfigurationServerEntry#SERVER_TOS_VERSION}.
 * GET shows {@code client_deployment/tos.html} of the maintenance folder with an accept button;
 * POST {@code accept=true} stores the version in the account and goes on to the original URI.
 */
public class ToSServlet extends AbstractPFServlet {

    /**
     * The path is relative to the local base of the maintenance folder and is used both for the
     * folder lookup and for reading from disk.
     */
    static final String TOS_FILE = "client_deployment/tos.html";

    public ToSServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Folder maint = getDAOProvider().getMaintenanceFolder().get();
        FileInfo tos = maint.getFile(FileInfoFactory.lookupInstance(maint.getInfo(), TOS_FILE));
        Path file = maint.getLocalBase().resolve(TOS_FILE);
        // The page needs both a non-deleted entry in the folder and the file on disk. If either is
        // missing, the answer is 404.
        if (tos == null || tos.isDeleted() || Files.notExists(file)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        PrintWriter out = response.getWriter();
        // The file content is written unescaped, so tos.html supplies its own markup. The whole
        // file is read into memory first.
        out.write(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        // Visitors who are not logged in see the text without the accept form, since there is no
        // account to store an agreement in.
        if (getAccount() != null) {
            String originalURI = getOriginalURI(request);
            // The URI is escaped for use inside the attribute value. '&' is replaced first so that
            // the entities added after it are not escaped a second time.
            out.write("\n<form method=\"post\" action=\"" + getURL("/tos") + "\">"
                + "<input type=\"hidden\" name=\"accept\" value=\"true\">"
                + "<input type=\"hidden\" name=\"originalURI\" value=\""
                + originalURI.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
                + "\"><button type=\"submit\">OK</button></form>\n");
        }
        out.flush();
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        // Acceptance is only possible for a logged-in account, so other visitors are sent to the
        // login page.
        if (account == null) {
            response.sendRedirect(getURL("/login"));
            return;
        }
        // Any value other than "true" (case-insensitive) just shows the page again and stores
        // nothing.
        if (!Boolean.parseBoolean(request.getParameter("accept"))) {
            doGet(request, response);
            return;
        }
        Integer version = ConfigurationServerEntry.SERVER_TOS_VERSION.getValueInt(getController());
        // Without a configured version nothing is stored, but the redirect below still happens.
        if (version != null) {
            account.setAgreedToSVersion(version);
            getDAOProvider().getAccountDAO().store(account);
        }
        // Goes back through getOriginalURI, so a missing or foreign target ends at "/".
        response.sendRedirect(getURL(getOriginalURI(request)));
    }

    /**
     * @return the local path the ToS page was shown for, "/" if none.
     */
    private static String getOriginalURI(HttpServletRequest request) {
        String uri = request.getParameter("originalURI");
        if (StringUtils.isBlank(uri) || !uri.startsWith("/") || uri.startsWith("//")) {
            return "/";
        }
        return uri;
    }
}
