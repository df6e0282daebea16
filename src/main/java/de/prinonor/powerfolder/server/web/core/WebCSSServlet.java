/*
 * Serves the web stylesheet, with a per-organization branded version when one applies. The
 * organization is looked up in this order: the folderID query parameter of the Referer when it
 * points at the upload-link page, then the folder id of the request, then the logged-in account's
 * organization. It counts only if it exists and has branding. A branded request renders a Velocity
 * template with that organization's colours and a wallpaper path. Any other request falls through
 * to the inherited folder-file handling. getLastModified and doPost run the same lookup, so
 * caching and content stay consistent.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.web.security.AntiXSSHandler;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.jetbrains.annotations.Nullable;

public class WebCSSServlet extends FolderFileServlet {

    /**
     * The Velocity template rendered for branded requests.
     */
    private static final String WEB_CSS_VM =
            "web-resources/templates/picasso/layout/web.vm";

    /**
     * A Referer containing this substring is treated as coming from the upload-link page. The
     * folder id is then read from the Referer's query string.
     */
    private static final String UPLOAD_FOLDER_URL = "preparefilelink";
    public static final String REFERER = "Referer";
    public static final String FOLDER_ID = "folderID";

    public WebCSSServlet(Controller controller, Folder maintenanceFolder,
                         String basePath, boolean sendNoContentOnError)
    {
        super(controller, maintenanceFolder, basePath, sendNoContentOnError);
    }

    @Override
    protected long getLastModified(HttpServletRequest httpRequest) {
        Organization org = getBrandedOrganization(httpRequest);
        if (org == null) {
            return super.getLastModified(httpRequest);
        }

        // Returning -1 means the modification time is unknown. No Last-Modified header is sent and
        // branded CSS is regenerated on every request, not served from a conditional cache.
        return -1;
    }

    @Override
    protected void doPost(HttpServletRequest httpRequest, HttpServletResponse response) throws ServletException, IOException {

        Organization org = getBrandedOrganization(httpRequest);
        if (org == null) {
            super.doPost(httpRequest, response);
            return;
        }

        // The wallpaper is chosen by trying branding/wallpaper.png, .jpg and .jpeg under the
        // folder base plus subPath, in that order. If none exists it falls back to
        // images/wallpaper.jpeg, which is not itself checked for existence.
        String wallpaper = "branding/wallpaper.png";
        Path basePaths = folder.getLocalBase().resolve(subPath);
        if (Files.notExists(basePaths.resolve(wallpaper))) {
            wallpaper = "branding/wallpaper.jpg";
        }
        if (Files.notExists(basePaths.resolve(wallpaper))) {
            wallpaper = "branding/wallpaper.jpeg";
        }
        if (Files.notExists(basePaths.resolve(wallpaper))) {
            wallpaper = "images/wallpaper.jpeg";
        }

        // These keys are the variables the template reads. AntiXSSHandler.register adds its own
        // entries to the same context before merging.
        VelocityContext context = new VelocityContext();
        context.put("oid", org.getOID());
        context.put("color1", org.getColor1());
        context.put("color2", org.getColor2());
        context.put("color3", org.getColor3());
        context.put("wallpaper", wallpaper);
        AntiXSSHandler.register(getController(), context);

        Velocity.mergeTemplate(
                WEB_CSS_VM, StandardCharsets.UTF_8.name(),
                context, response.getWriter());
        // The writer is closed right after the merge, so nothing can be appended to the response
        // afterwards.
        response.getWriter().close();
    }

    private Organization getBrandedOrganization(HttpServletRequest httpRequest) {
        String organizationId = null;
        final String referer = httpRequest.getHeader(REFERER);
        if (referer != null && referer.contains(UPLOAD_FOLDER_URL)) {
            try {
                // The Referer's query parameters are collected into a map. A repeated name keeps
                // its first value, and a name with no value maps to "". Example:
                // ...preparefilelink?folderID=a&folderID=b gives folderID=a.
                Map<String, String> params = URLEncodedUtils.parse(new URI(httpRequest.getHeader(REFERER)),
                        StandardCharsets.UTF_8)
                        .stream()
                        .collect(Collectors.toMap(NameValuePair::getName,
                                p -> p.getValue() == null ? "" : p.getValue(), (a, b) -> a));
                String folderId = params.get(FOLDER_ID);
                organizationId = getOrganizationOID(folderId);
            } catch (URISyntaxException e) {
                // A malformed Referer leaves organizationId null, so the account fallback in the
                // overload below decides.
                logFine("Failed to parse upload form Url ");
            }
        } else {
            // Without an upload-link Referer, the folder id comes from the request itself, and a
            // blank id is not looked up.
            String folderId = RequestAnalyzer.get(httpRequest).getFolderID();
            if (StringUtils.isNotBlank(folderId)) {
                organizationId = getOrganizationOID(folderId);
            }
        }
        return getBrandedOrganization(organizationId);
    }

    @Nullable
    private Organization getBrandedOrganization(String organizationId) {
        if (StringUtils.isBlank(organizationId)) {
            Account account = getAccount();
            if (account != null && account.isValid() && account.getOrganizationOID() != null) {
                organizationId = account.getOrganizationOID();
            }
        }
        if (StringUtils.isNotBlank(organizationId)) {
            Organization org = getDAOProvider().getOrganizationDAO().findByID(organizationId);
            if (org != null && org.hasBranding()) {
                return org;
            }
        }
        return null;
    }

    /**
     * Resolves folder id to FolderInfo, then to the folder's owner account, then to that account's
     * organization OID. It returns null when no owner is found.
     */
    private String getOrganizationOID(String folderId) {
        FolderInfo folderInfo = getDAOProvider().getFolderInfoDAO().findByID(folderId);
        Account owner = getDAOProvider().getAccountDAO().findFolderOwner(folderInfo);
        return owner != null ? owner.getOrganizationOID() : null;
    }
}
