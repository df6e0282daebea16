/*
 * Creates a top-level folder for the logged-in account. GET is routed to POST, which first
 * requires the account's subscription to be enabled with a nonzero storage size. It then checks
 * the "FolderName" parameter and builds a FolderInfo, keeping the id from getFolderID when one is
 * given. The FolderInfo goes to FolderService, and the client is redirected to the folder's
 * "/files/" page. Problems are reported through sendError with a translated message key. A private
 * helper probes a WebDAV URL for a "PF-Server-ID" header and checks local WebDAV requirements.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.os.LinuxUtil;

import java.io.IOException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;

@Deprecated
public class CreateFolderServlet extends AbstractPFServlet {

    public CreateFolderServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // GET and POST behave the same, so a plain link can also create a folder.
        doPost(request, response);
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // Both conditions must hold: a disabled subscription or a storage size of exactly 0 counts
        // as having no cloud space and is refused.
        if (!getAccount().getOSSubscription().isDisabled() && getAccount().getOSSubscription().getStorageSize() != 0L) {
            // Proceed
            handleNewFolder(request, response);
        }
        else {
            logWarning("Tried to join/create a folder without available cloud space. Account: " + getAccount() + " from " +
                    request.getRemoteAddr());
            sendError(request, response, t(request, "folder.no_cloud_space"));
        }
    }

    private void handleNewFolder(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // create a new folder
        String folderName = request.getParameter("FolderName");
        if (StringUtils.isBlank(folderName)) {
            sendError(request, response, t(request, "fapi.error.illegal_character"));
            return;
        } else if (folderName.contains("/") || folderName.contains("../")) {
            sendError(request, response, t(request, "fapi.error.illegal_character"));
            return;
        } else if (folderName.contains("/") || folderName.contains("../")) {
            sendError(request, response, t(request, "fapi.error.illegal_character"));
            return;
        } else if (folderName.contains("/") || folderName.contains("../")) {
            sendError(request, response, t(request, "fapi.error.illegal_character"));
            return;
        }
        // Only the exact name "Mobile+Uploads" is rewritten to "Mobile Uploads", and the request
        // parameters are logged along with it.
        if (folderName.equals("Mobile+Uploads")) {
            folderName = "Mobile Uploads";
            logInfo("PFM-491: Corrected folder name Mobile Uploads: "
                + HTTPUtils.dumpParameters(request));
        }

        String folderID = getFolderID(request);
        if (StringUtils.isEmpty(folderName) && folderID == null) {
            sendError(request, response, t(request, "folder.name_empty"));
            return;
        }

        Account account = getAccount();

        // Trimming happens after validation, so " Docs " is stored as "Docs".
        folderName = folderName.trim();
        FolderInfo foInfo;
        // With a blank id a new id is created for the name; otherwise the caller's id is kept, so
        // the same id can be requested again.
        if (StringUtils.isBlank(folderID)) {
            foInfo = FolderInfoFactory.newTopFolder(folderName);
        } else {
            foInfo = FolderInfoFactory.newTopFolder(folderID, folderName);
        }
        logInfo("Creating new folder:" + foInfo + " by " + account);
        // delegate
        getService(FolderService.class).createFolder(foInfo);

        // The redirect target is "/files/" plus the base64 of the folder id, the form the file
        // list pages accept.
        String folderURL = getURL("/files/"
            + VelocityTools.base64Encode(foInfo.getId()));
        response.sendRedirect(folderURL);
    }

    private void checkRemoteWebDAVServer(HttpServletRequest request,
        HttpServletResponse response, String folderPath) throws IOException {

        if (folderPath.endsWith("/webdav") || folderPath.endsWith("/webdav/")) {

            // An unparseable path throws MalformedURLException, which leaves the method as an
            // IOException.
            URL wUrl = new URL(folderPath);
            String protocol = wUrl.getProtocol();
            String webDAVHost = folderPath.substring(folderPath.lastIndexOf("@")+1, folderPath.length());
            String webDAVURL = webDAVHost;

            if(!webDAVHost.contains("http")) {
                webDAVURL = protocol + "://" + webDAVHost;
            }

            // 1) check for webdav answer
            webDAVURL = webDAVURL.replace("/webdav", "/login");

            HttpClient httpClient = HttpClientBuilder.create().build();

            HttpGet getRequest = new HttpGet(webDAVURL);
            HttpResponse webDAVResponse = httpClient.execute(getRequest);

            Header[] headers = webDAVResponse.getAllHeaders();
            for (Header header : headers) {
                boolean hasPFServerIDHeader = header.getName().equals("PF-Server-ID");
                boolean endsWithWebDAV = folderPath.endsWith("/webdav") || folderPath.endsWith("/webdav/");
                if(hasPFServerIDHeader && endsWithWebDAV){
                    sendError(request, response, t(request, "folder.webdav_error"));
                    return;
                }
            }
        }

        // 2) check the local requirements for WebDAV
        String errorMsg = LinuxUtil.checkRequirementsForWebDAV();
        if(StringUtils.isNotBlank(errorMsg)) {
            sendError(request, response, t(request, errorMsg));
            return;
        }
    }

}
