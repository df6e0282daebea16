package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Takes a download password and forwards it to the download URL.
 */
public class DownloadPasswordServlet extends AbstractVeloServlet {

    public DownloadPasswordServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "core/download_with_pw.vm";
    }


    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        String action = request.getParameter("action");
        // Only the "sendPW" action is handled here. Other actions leave the response untouched.
        if("sendPW".equals(action)) {
            String password = request.getParameter("password");
            if (StringUtils.isNotBlank(password)) {
                // Redirects to the same URI with its start changed to "/dl". A correct password goes
                // on as the link's token in "fileLinkToken" (as GetLinkPage does), never the password
                // itself; a wrong one as an empty "token", which DownloadServlet refuses.
                String linkToken = RequestAnalyzer.get(request).getFileLink() != null
                    ? RequestAnalyzer.get(request).getFileLink().getToken(password) : null;
                if (linkToken == null) {
                    // The redirect tells a wrong password at once, so it costs the one second
                    // pause that DownloadServlet takes for it.
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        // We don't care.
                    }
                }
                response.sendRedirect(getURL(changeURIStart(request, "/dl")) + (linkToken != null
                    ? "?fileLinkToken=" + HTTPUtils.encodeParameter(linkToken) : "?token="));

                return;
            }

            sendError(request, response, "No password was sent!");
        }
    }

}
