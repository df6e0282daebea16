/*
 * Renders the public upload form page for a folder. It reads the form's stored metadata: heading,
 * description, optional password and optional expiration date. It then sets template flags for
 * password protection, password correctness and expiry. The heading is escaped, and the
 * description has script-like fragments removed by stripJs. If the metadata is missing or
 * unreadable, the page responds with a 404.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.server.web.api.FileLinkAPIServlet;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.text.ParseException;
import java.util.Date;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepareFileLinkServlet extends AbstractVeloServlet {

    private static final String EXPIRATION_DATE = "expiration_date";

    /**
     * The patterns are applied in array order by stripJs. Each match is deleted outright, not
     * escaped.
     */
    private static Pattern[] patterns = new Pattern[]{
        // Script fragments
        Pattern.compile("<script>(.*?)</script>", Pattern.CASE_INSENSITIVE),
        // lonely script end
        Pattern.compile("</script>", Pattern.CASE_INSENSITIVE),
        // lonely script start
        Pattern.compile("<script(.*?)>", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL),
        // eval(99)
        Pattern.compile("eval\\((.*?)\\)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL),
        // expression(null)
        Pattern.compile("expression\\((.*?)\\)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL),
        // javascript:...
        Pattern.compile("javascript:", Pattern.CASE_INSENSITIVE),
        // vbscript:...
        Pattern.compile("vbscript:", Pattern.CASE_INSENSITIVE),
        // onload="..."
        Pattern.compile("onload(.*?)=", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL),
        // any other on...="..." event handler
        Pattern.compile("\\bon\\w+\\s*=", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL),};


    public PrepareFileLinkServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/extern/uploadForm.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException
    {

        Folder folder = getFolder(request);
        if (folder == null) {
            response.sendError(404);
            return;
        }

        String folderID = getFolderID(request);
        getContext().put("folderID", folderID);
        getContext().put("hasUploadForm", true);

        try {
            JSONObject jsonObject = FileLinkAPIServlet.getUploadFormMetaData(folder);
            String heading = jsonObject.get("heading").toString();
            String description = jsonObject.get("description").toString();
            String formPassword = jsonObject.optString("password");

            // Any non-blank stored password marks the form as protected, whether or not the
            // visitor has submitted one yet.
            if (formPassword != null && StringUtils.isNotBlank(formPassword)) {
                getContext().put("isPasswordProtected", Boolean.TRUE);
            }

            String password = request.getParameter("password");
            // A password is compared only when one is submitted. A wrong password is logged with
            // the remote address and delays the response by one second. An interrupt simply ends
            // the wait early.
            if (password != null && StringUtils.isNotBlank(password)) {
                boolean passwordCorrect = password.equals(formPassword);
                if (!passwordCorrect) {
                    logInfo("Authentication failed from " + request.getRemoteAddr() + " for upload form on " + folder);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
                getContext().put("isPasswordCorrect", passwordCorrect);
            }
            getContext().put("heading", VelocityTools.escapeXSite(heading));
            getContext().put("uploadFormDescription", stripJs(description));
            // The expiry accepts either the canonical date format or a JSON date. A value that
            // fails to parse is ignored, so neither the expiration date nor isExpired is set and
            // the form is treated as not expiring.
            if (jsonObject.has(EXPIRATION_DATE)) {
                Date now = new Date(System.currentTimeMillis());
                Date expirationDate = null;
                try {
                    String date = jsonObject.get(EXPIRATION_DATE).toString();
                    if (Format.isCanonicalDate(date)) {
                        expirationDate = Format.parseDateCanonical(date);
                    } else {
                        expirationDate = Format.parseJsonDate(date);
                    }
                } catch (JSONException | ParseException e) {
                }

                if (null != expirationDate) {
                    getContext().put(EXPIRATION_DATE, Format.formatDateCanonical(expirationDate));
                    boolean isExpired = now.after(expirationDate);
                    getContext().put("isExpired", isExpired);
                }
            }
        } catch (JSONException | NoSuchFileException e) {
            // Both a missing metadata file and malformed JSON end in a 404. Context values set
            // before the failure remain in place.
            response.sendError(404);
        }

    }

    /**
     * Removes NUL characters first, so they cannot split a keyword, and then deletes every match
     * of each pattern in turn. For example, "hi <script>x()</script>" becomes "hi ". Null input is
     * returned unchanged.
     */
    private String stripJs(String value) {
        if (value != null) {
            // Remove null characters
            value = value.replaceAll("\0", "");

            // For each pattern...
            for (Pattern scriptPattern : patterns) {
                // Remove completely
                value = scriptPattern.matcher(value).replaceAll("");
            }
        }
        return value;
    }

}
