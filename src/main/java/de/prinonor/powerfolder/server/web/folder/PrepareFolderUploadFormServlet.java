/*
 * Handles creating and deleting a folder's public upload form. The "create" parameter takes
 * precedence over "delete". Creation writes the heading, description, mails, upload URL and
 * optional expiration into "lp<folderId>.json" in the folder's system subdirectory. Deletion
 * removes every file link of the folder and then that JSON file. With neither parameter, only the
 * folder name and ID are put into the template context.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prepare a public available url to upload files in a specified folder.
 */
@Deprecated
public class PrepareFolderUploadFormServlet extends AbstractVeloServlet {

    public PrepareFolderUploadFormServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "folder/prepare_folder_upload_form.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException
    {
        // Only the presence of a parameter matters here; its value is ignored.
        if (request.getParameterMap().containsKey("create")) {
            createUploadForm(request, response);
        } else if (request.getParameterMap().containsKey("delete")) {
            deleteUploadForm(request, response);
        } else {
            Folder folder = getFolder(request);
            if (folder != null) {
                getContext().put("folderName", folder.getName());
                getContext().put("folderID", folder.getId());
            }

        }
    }

    private void createUploadForm(HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException
    {
        Folder folder = getFolder(request);

        // An unknown folder produces no error response; the method just returns.
        if (folder != null) {
            String heading = request.getParameter("heading");
            String description = request.getParameter("description");
            String mails = request.getParameter("mails");
            String expireDate = request.getParameter("expireDate");

            try {

                Date validTill;
                try {
                    // A blank expiry means the form never expires; an unparsable one ends the
                    // request with an error message.
                    if (StringUtils.isNotBlank(expireDate)) {
                        validTill = Format.parseDateCanonical(expireDate);
                    } else {
                        validTill = null;
                    }
                } catch (ParseException e) {
                    sendError(request, response,
                            t(request, "admin.unable_to_parse_till_date",
                                    e.getMessage()));
                    return;
                }

                Path uploadFormMetaData = folder.getSystemSubDir().resolve("lp"
                        + folder.getId() + ".json");

                String uploadURL = getURL(
                        "preparefilelink?folderID=" + folder.getId());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("folderID", folder.getId());
                jsonObject.put("heading", heading);
                jsonObject.put("description", description);
                jsonObject.put("url", uploadURL);
                // The expiration is stored as epoch milliseconds, or as an empty string when no
                // date is set.
                jsonObject.put("expiration_date",
                        validTill != null ? (Object) validTill.getTime() : "");
                jsonObject.put("mails", mails);

                // Writing the file replaces any earlier form for this folder, because the file
                // name depends only on the folder ID.
                Files.write(uploadFormMetaData, jsonObject
                        .toString().getBytes(StandardCharsets.UTF_8));

                getContext().put("uploadURL", uploadURL);
            } catch (IOException | JSONException ex) {
                logWarning("Failed to write JSON file for folder upload form. Folder: "
                                + folder.getName() + "/" + folder.getId() + ". "
                                + ex,
                        ex);
                sendError(request, response,
                        "Failed to create upload form for folder "
                                + folder.getName());
            }

        }
    }

    /**
     * Deleting removes all of the folder's file links, not only those created for the upload form.
     * The links are removed before the metadata file, so a failed file deletion still leaves them
     * deleted.
     */
    private void deleteUploadForm(HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException
    {
        Folder folder = getFolder(request);
        if (folder != null) {
            Path uploadFormMetaData = folder.getSystemSubDir().resolve("lp"
                    + folder.getId() + ".json");

            FileLinkDAO fileLinkDAO = getDAOProvider().getFileLinkDAO();
            Collection<FileLink> links = fileLinkDAO
                    .findWithFolder(folder.getInfo());
            for (FileLink link : links) {
                fileLinkDAO.delete(link);
            }
            logInfo("Successfully deleted " + links.size()
                    + " upload form file links.");

            try {
                // A metadata file that is already absent is not an error, so deleting twice still
                // reports success.
                Files.deleteIfExists(uploadFormMetaData);
                sendSuccess(request, response,
                        t(request, "folder.upload_form_delete"));
            } catch (IOException ex) {
                logWarning("Failed to delete upload form meta data file "
                        + uploadFormMetaData, ex);
                sendError(request, response,
                        "Failed to delete upload form for folder "
                                + folder.getName());
            }
        }
    }

}
