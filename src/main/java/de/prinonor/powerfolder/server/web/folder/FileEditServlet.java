/*
 * Serves the page that opens a file in the OnlyOffice web editor, and can first create a new
 * document from a bundled template. doRequest checks the login and the OnlyOffice configuration,
 * starts a license refresh through the IO provider, and resolves the target file from the request.
 * When both the name and type parameters are given, it creates the file inside the folder. It then
 * picks an edit or view session from the account's folder permissions, gets or creates the
 * OnlyOffice session, and puts the editor URLs, session data and file name into the context used
 * by file_edit.vm.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.OnlyOfficeLicenser;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Edit file in OnlyOffice connected web editor.
 */
@Deprecated
public class FileEditServlet extends AbstractVeloServlet {

    /**
     * Created once per servlet and reused for every request; doRequest hands its license-file
     * update to the controller's IO provider through startIO rather than calling it inline.
     */
    private OnlyOfficeLicenser onlyOfficeLicenser;

    public FileEditServlet(Controller controller) {
        super(controller);
        onlyOfficeLicenser = new OnlyOfficeLicenser(getController());
    }

    @Override
    public String getTemplateFilename() {
        // Velocity template filled from the values doRequest puts into getContext().
        return "picasso/pages/special/file_edit.vm";
    }

    @Override
    public void doRequest(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException
    {
        // Login and the OnlyOffice configuration are checked before any license update, file
        // creation or session is started; the configuration check throws ServletException when
        // OnlyOffice is disabled.
        requiresLogin();
        checkOnlyOfficeConfigured();
        Account account = getAccount();
        // The account is held in a local so the lambda works on the account of this request.
        getController().getIOProvider()
                .startIO(() -> onlyOfficeLicenser.updateOnlyOfficeLicenseFile(account));

        // Load file
        FileInfo fileInfo = RequestAnalyzer.get(req).getFileInfo();

        // Creating new, if necessary
        String newName = req.getParameter("name");
        String newType = req.getParameter("type");
        Folder folder = getFolder(req);
        // A new document is created only when both name and type are non-blank; otherwise the
        // request just opens fileInfo as given.
        if (StringUtils.isNotBlank(newName) && StringUtils.isNotBlank(newType))
        {
            if (folder != null) {
                // Creating requires read-write permission on the folder, and this is checked
                // before anything is touched on disk.
                if (!hasPermission(FolderPermission.readWrite(folder.getInfo()))) {
                    throw new de.prinonor.powerfolder.security.SecurityException("Access denied for " + getAccount());
                }
                // Without a file in the request, the new document goes into the folder's base
                // directory.
                if (fileInfo == null) {
                    fileInfo = folder.getBaseDirectoryInfo();
                }
                boolean isDir = Files.isDirectory(
                        fileInfo.getDiskFile(getController().getFolderRepository()));
                // The target must be an existing directory and both parameters must be single name
                // elements; anything else answers 500 without creating a file.
                if (isDir && isSingleNameElement(newName)
                        && isSingleNameElement(newType))
                {
                    // Builds the relative path: for example, "docs/" becomes "docs" and then
                    // "docs/", so name "report" and type "docx" give "docs/report.docx"; a blank
                    // relative name gives just "report.docx".
                    String subdir = Util.removeLastSlashFromURI(fileInfo.getRelativeName());
                    if (StringUtils.isNotBlank(subdir)) {
                        subdir += "/";
                    }
                    FileInfo dirInfo = FileInfoFactory.lookupInstance(folder.getInfo(),
                            subdir + newName + "." + newType);
                    Path file = dirInfo.getDiskFile(getController().getFolderRepository());
                    // Builds the FileInfo for the new file with this server and the current
                    // account as its creators, reusing the OID, hashes and tags of the looked-up
                    // instance.
                    fileInfo = FileInfoFactory.newFile(folder, file, dirInfo.getOID(),
                            getController().getMySelf().getInfo(),
                            getAccount().createInfo(),
                            dirInfo.getHashes(), false,
                            dirInfo.getTags());

                    try {
                        // An existing file is left untouched and simply opened, so repeating the
                        // request does not overwrite its content.
                        if (Files.notExists(file))
                        {
                            // The template name uses the lower-cased type, so type "DOCX" copies
                            // documents/new.docx; if the copy leaves no file, an empty one is
                            // created instead.
                            Util.copyResourceTo("documents/new." + newType.toLowerCase(),
                                    null, file, false, false);
                            if (!Files.exists(file)) {
                                Files.createFile(file);
                            }
                            // The new file gets the current time as its last-modified time before
                            // the folder scan below.
                            Files.setLastModifiedTime(file,
                                    FileTime.fromMillis(System.currentTimeMillis()));
                        }
                    } catch (IOException e) {
                        logWarning("Unable to create file at the desired location: "
                                + newName + ": " + file + ". " + e);
                        sendMessageWithStatus(req, resp,
                                "Unable to create file at the desired location: "
                                        + newName, 500);
                        return;
                    }

                    // Scans the new file into the folder before an editor session is created for
                    // it.
                    folder.scanChangedFile(fileInfo);
                } else {
                    sendMessageWithStatus(req, resp,
                            "Unable to create file at the desired location: "
                                    + newName, 500);
                    return;
                }
            }
        }

        // Load OnlyOffice editor for file
        OnlyOfficeSession.Type type = getAllowedSessionType(fileInfo);
        // Write permission yields a collaborative edit session and read permission yields a viewer
        // session; getOrCreateSession then fetches or creates the session for this account and
        // file.
        OnlyOfficeSession ooSession = getDAOProvider().getOnlyOfficeSessionDAO()
                .getOrCreateSession(type, getAccount(), fileInfo);
        resp.setContentType("text/html");
        getContext().put("jsessionid", req.getSession().getId());
        getContext().put("ooSessionId", ooSession.getId());
        getContext().put("ooSessionTimeout",
                OnlyOfficeUtils.getSessionTimeout(getController()));
        getContext().put("ooUrl", OnlyOfficeUtils.getURL(getController(), account));
        // The backend URL is baseURL + "/onlyoffice/" + the Base64 of the folder id + "/" + the
        // session id.
        getContext().put("ooBackendUrl", String.format("%s/onlyoffice/%s/%s",
                getContext().get("baseURL"), VelocityTools.base64Encode(folder.getId()),
                ooSession.getId()));
        getContext().put("ooEditorMode", ooSession.getType().toString());
        // fileEdit tells the template whether the account may write to the folder.
        getContext().put("fileEdit",
                hasPermission(FolderPermission.readWrite(folder.getInfo())));
        getContext().put("fileName", fileInfo.getFilenameOnly());
        // The extension is lower-cased before it is mapped to OnlyOffice's native extension.
        getContext().put("fileExt",
                OnlyOfficeUtils.getNativeExtension(fileInfo.getExtension().toLowerCase()));
    }

    /**
     * True when the name has no slash, backslash or NUL, so name plus type stay one file name
     * directly inside the chosen directory.
     */
    private static boolean isSingleNameElement(String name) {
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.indexOf('\0') < 0;
    }

    /**
     * Write permission wins over read; an account with neither gets a SecurityException instead of
     * a session.
     */
    private OnlyOfficeSession.Type getAllowedSessionType(FileInfo fi)
    {
        if (getAccount().hasWritePermissions(fi.getFolderInfo())) {
            return OnlyOfficeSession.Type.COLLABORATIVE_EDIT;
        } else if (getAccount().hasReadPermissions(fi.getFolderInfo())) {
            return OnlyOfficeSession.Type.USER_VIEW;
        }
        throw new de.prinonor.powerfolder.security.SecurityException("Access denied for " + getAccount());
    }

    /**
     * Throws with the name of the config key to set, so a disabled OnlyOffice stops the request
     * before any work is done.
     */
    private void checkOnlyOfficeConfigured() throws ServletException {
        if (!OnlyOfficeUtils.isEnabled(getController()))
        {
            throw new ServletException("ONLYOFFICE URL not set. Set it via "
                    + InlineViewProvider.ONLYOFFICE.getConfigKey(
                            InlineViewProvider.ConfigEntryType.URL));
        }
    }
}
