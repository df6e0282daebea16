/*
 * Handles admin requests about license key files: uploading key files, generating new keys,
 * storing pasted key text and reporting license counts. doPost is the single entry point and picks
 * a handler from the request type and the "action" parameter. The generate and assign handlers
 * store the key through LicenseKeyStore, re-read the written file and answer with a JSON array of
 * fileName/info objects. Uploads are written under the maintenance folder's license_keys/used
 * tree. getActiveLicenses merges keys from the activation model with keys already in use locally
 * and reports both sets with a computer count.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet handling upload, generation and listing of license key files
 * 
 */
public class LicenseServlet extends AbstractPFServlet {

    // For Old client
    private static final String GET_PRO_LICENSES_ACTION = "getProLicenses";
    /**
     * Both legacy actions are answered by getLegacyCredits, so old clients see the same reply for
     * either.
     */
    private static final String GET_MICRO_CREDITS_ACTION = "getMicroCredits";

    // For backward compatibility
    private static final String GET_ACTIVE_LICENSES_ACTION = "getActiveLicenses";

    public LicenseServlet(Controller controller) {
        super(controller);
    }

    /**
     * Delegating to doPost makes every action, including uploads and key generation, reachable
     * over GET as well, behind the same admin check.
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doPost(request, response);
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // The admin check runs before any parameter or request body is read.
        requiredAdminPermission();

        // The multipart test comes before the action test, so a multipart request is always
        // treated as an upload, whatever its action parameter says.
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        String action = request.getParameter("action");
        if (isMultipart) {
            handleFileUpload(request, response);
        } else if ("generateKey".equalsIgnoreCase(action)) {
            handleGenerateKey(request, response);
        } else if ("assignKeyContent".equalsIgnoreCase(action)) {
            assignKeyContent(request, response);
        } else if (GET_PRO_LICENSES_ACTION.equalsIgnoreCase(action)) {
            getLegacyCredits(request, response);
        } else if (GET_MICRO_CREDITS_ACTION.equalsIgnoreCase(action)) {
            getLegacyCredits(request, response);
        } else if (GET_ACTIVE_LICENSES_ACTION.equalsIgnoreCase(action)
            || "getValidLicenses".equalsIgnoreCase(action))
        {
            getActiveLicenses(request, response);
        } else {
            // A missing or unknown action gets the plain text ERROR with the default status code.
            response.getWriter().write("ERROR");
            response.getWriter().flush();
            response.flushBuffer();
        }
    }

    /**
     * Stores license text sent in the licenseContent parameter as a key file, optionally bound to
     * the account named by accountOID. A blank or missing accountOID leaves the account null.
     */
    private void assignKeyContent(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        String accountOID = request.getParameter("accountOID");
        Account account = StringUtils.isNotBlank(accountOID) ? getDAOProvider()
            .getAccountDAO().findByID(accountOID) : null;
        LicenseKey key = LicenseKeyFactory.getDefault().readContents(
            request.getParameter("licenseContent"));
        // Text that does not parse, or parses to an invalid key, is refused with 400 before
        // anything is stored.
        if (key == null || !key.isValid()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Unable to add license key. Invalid key.");
            return;
        }
        LicenseKeyStore keyStore = new LicenseKeyStore(getController());
        // The file name is derived from the key's own order number, whereas generated keys use a
        // fresh id.
        String filename = keyStore.getRecommendedFilename(key,
            key.getOrderNumber());
        Path f = keyStore.addLicenseFile(account, key, filename);
        // A null path means the store declined the key; the client gets 400 and no account is
        // saved.
        if (f == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Unable to add license key. Check logs for more information.");
            return;
        }
        // The account is persisted only after the file was written, so a failed store leaves it
        // unchanged.
        if (account != null) {
            getDAOProvider().getAccountDAO().store(account);
        }
        FileInfo fInfo = FileInfoFactory.lookupInstance(
            getDAOProvider().getMaintenanceFolder().get(), f);

        // The key is re-read from the written file, so the reply describes the file as stored
        // rather than the submitted text.
        key = LicenseKeyFactory.getDefault().readFile(f);

        try {
            HTTPUtils.setupJSONResponse(response);
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("fileName", fInfo.getRelativeName());
            object.put("info", key.toString());
            array.put(object);
            response.getWriter().write(array.toString());
            logInfo("License key file stored: " + key + " to "
                + fInfo.toDetailString());
            response.flushBuffer();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to add license key. " + e,
                e);
        }
    }

    private void handleGenerateKey(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Generation is refused only when both conditions hold: no license service username is
        // configured and the key factory cannot create keys itself.
        if (StringUtils
            .isBlank(ConfigurationProEntry.LICENSE_SERVICE_USERNAME
                .getValue(getController()))
            && !LicenseKeyFactory.getDefault().supportsLicenseKeyCreation())
        {
            throw new IllegalStateException(
                "License credit system not setup. Go to Preferences / Licenses");
        }
        String accountOID = request.getParameter("accountOID");
        Account account = StringUtils.isNotBlank(accountOID) ? getDAOProvider()
            .getAccountDAO().findByID(accountOID) : null;
        // Trial mode depends only on whether the parameter is present; any value, even an empty
        // one, selects it.
        boolean trial = request.getParameter("trial") != null;

        LicenseKey key = new LicenseKey();
        key.setEmail(request.getParameter("email"));
        // The id is stripped of characters that are invalid in file names because it becomes part
        // of both the order number and the file name.
        String id = PathUtils.removeInvalidFilenameChars(IdGenerator.makeId());
        if (trial) {
            key.setOrderNumber(LicenseKeyStore.getOrderNumber("MAN", id));
            key.setTrial(true);
            key.setncomputers(999);
            key.setType(LicenseKey.Type.PRO);
            // A trial runs 372 days, which is 1000·60·60·24·372 = 32,140,800,000 ms. The long
            // literals keep this product from overflowing int arithmetic.
            long validityTime = 1000L * 60L * 60L * 24L * 372L;
            key.setGbSpace(5); // Default 5 GB is enough to test.
            Date validTill = new Date(System.currentTimeMillis() + validityTime);
            // Both branches start validity 86,400,000 ms (24 hours) before now, so the key is
            // already in effect when created.
            key.setValidFrom(new Date(System.currentTimeMillis() - 86400000L));
            key.setValidTo(validTill);
        } else {
            // A missing or non-numeric proLicenses value throws NumberFormatException here, before
            // anything is stored.
            int proLicenses = Integer.valueOf(request
                .getParameter("proLicenses"));
            key.setOrderNumber(LicenseKeyStore.getOrderNumber("MAN", id));
            key.setncomputers(proLicenses);
            key.setType(LicenseKey.Type.PRO);
            int daysValid = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_DAYS
                .getValueInt(getController());
            // A configured value of zero or less falls back to 372 days. For example, 30 days
            // gives 30·86,400,000 = 2,592,000,000 ms.
            if (daysValid <= 0) {
                daysValid = 372;
            }
            long validityTime = 1000L * 60L * 60L * 24L * daysValid;
            Date validTill = new Date(System.currentTimeMillis() + validityTime);
            key.setValidFrom(new Date(System.currentTimeMillis() - 86400000L));
            key.setValidTo(validTill);
        }

        LicenseKeyStore keyStore = new LicenseKeyStore(getController());
        // The name comes from the generated id, so every generated key gets its own file name.
        String filename = keyStore.getRecommendedFilename(key, id);
        Path f = keyStore.addLicenseFile(account, key, filename);
        // As the message suggests, a null path here can come from a lack of license credits as
        // well as from other store failures.
        if (f == null) {
            response
                .sendError(
                    HttpServletResponse.SC_BAD_REQUEST,
                    "Unable to add license key. Please check license credits or choose different option.");
            return;
        }
        if (account != null) {
            getDAOProvider().getAccountDAO().store(account);
        }
        FileInfo fInfo = FileInfoFactory.lookupInstance(
            getDAOProvider().getMaintenanceFolder().get(), f);

        // Same re-read and JSON reply as in assignKeyContent; only the log text differs.
        key = LicenseKeyFactory.getDefault().readFile(f);

        try {
            HTTPUtils.setupJSONResponse(response);
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("fileName", fInfo.getRelativeName());
            object.put("info", key.toString());
            array.put(object);
            response.getWriter().write(array.toString());
            logInfo("License key file generated: " + key + " to "
                + fInfo.toDetailString());
            response.flushBuffer();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to add license key. " + e,
                e);
        }
    }

    /**
     * Handle upload of license file. Copy license file to local license files
     * dir. Rejects a file if a different file with the same name already
     * exists there.
     * 
     * @param request
     * @param response
     * @throws IOException
     */
    private void handleFileUpload(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Becomes true only after at least one file has been written; if it stays false, the
        // request fails at the end of the loop.
        boolean ok = false;
        // Create a factory for disk-based file items
        FileItemFactory factory = new DiskFileItemFactory();

        // Create a new file upload handler
        ServletFileUpload upload = new ServletFileUpload(factory);

        Folder maintFolder = getDAOProvider().getMaintenanceFolder().get();

        // Parse the request
        try {
            List<FileItem> items = upload.parseRequest(request);
            Iterator<FileItem> iter = items.iterator();
            JSONArray array = new JSONArray();
            while (iter.hasNext()) {
                FileItem item = iter.next();

                // Ordinary form fields and empty file parts are skipped without any error.
                if (item.isFormField() || item.getSize() <= 0) {
                    continue;
                }

                byte[] uploadedFile = StreamUtils.readIntoByteArray(item
                    .getInputStream());
                // The bytes are decoded as ASCII only for parsing; the original bytes are what
                // gets compared and written later.
                String licContents = new String(uploadedFile, "ASCII");
                LicenseKey licKey = LicenseKeyFactory.getDefault()
                    .readContents(licContents);
                // The key this server runs with may not be uploaded as a used license. An unlicensed
                // server takes no license key files.
                LicenseKey ownKey = ProLoader.getInstance(getController()).getLicenseKey();
                // The server's own key is the same on every pass, so a null key stops the request
                // at the first file part, before anything is written.
                if (ownKey == null) {
                    response.sendError(HttpServletResponse.SC_FORBIDDEN, "No valid license found");
                    return;
                }
                // Uploading the key the server itself runs with is rejected. The exception ends
                // the whole request and is wrapped as an IOException below.
                if (Util.equals(ownKey.getLicenseKeyContents(), licKey.getLicenseKeyContents()))
                {
                    throw new IllegalArgumentException(
                        "Not allowed to upload own server license key");

                }

                // Write the file out to
                // maintfolder/license_keys/used/date/uploaded dir

                String filename = item.getName();
                // A part without a file name is skipped even though it was already read and
                // parsed.
                if (StringUtils.isBlank(filename)) {
                    continue;
                }

                // Strip uploaded path if given
                int lastSlash = Math.max(filename.lastIndexOf('/'),
                    filename.lastIndexOf('\\'));
                // Only the last path segment is kept, for either separator: "C:\keys\a.lic" and
                // "x/y/a.lic" both become "a.lic".
                if (lastSlash >= 0) {
                    filename = filename.substring(lastSlash + 1,
                        filename.length());
                }

                // The subfolders follow the current date as year/month/day, so uploads on the same
                // day share one folder.
                String subdir = new SimpleDateFormat("yyyy/MM/dd")
                    .format(new Date());

                Path licDir = maintFolder.getLocalBase().resolve(
                    "license_keys/used/" + subdir + "/uploaded");
                // A failure to create the folders is only logged; the write below then fails and
                // aborts the request.
                try {
                    Files.createDirectories(licDir);
                } catch (IOException ioe) {
                    logInfo(ioe.getMessage());
                }

                Path licFile = licDir.resolve(filename);
                // An existing file with identical bytes is accepted and rewritten; different bytes
                // under the same name abort the request, leaving files from earlier parts in
                // place.
                if (Files.exists(licFile)) {
                    byte[] existingFile;
                    try (InputStream fIn = Files.newInputStream(licFile)) {
                        existingFile = StreamUtils.readIntoByteArray(fIn);
                        if (!Arrays.equals(uploadedFile, existingFile)) {
                            throw new IllegalArgumentException("License file "
                                + filename
                                + " already existing. Please rename the file.");
                        }
                    }
                }

                try (OutputStream out = Files.newOutputStream(licFile)) {
                    out.write(uploadedFile);
                }
                FileInfo licFileInfo = FileInfoFactory.lookupInstance(
                    maintFolder, licFile);
                // Rescanning the written file lets the maintenance folder register it. The
                // FileInfo from that lookup also provides the relative name in the reply.
                maintFolder.scanChangedFile(licFileInfo);

                JSONObject object = new JSONObject();
                object.put("fileName", licFileInfo.getRelativeName());
                object.put("info", licKey.toString());
                array.put(object);
                ok = true;
                logInfo("License key file upload: " + licKey + " to "
                    + licFileInfo.toDetailString());
            }
            if (!ok) {
                throw new IllegalArgumentException(
                    "Problem while uploading license file");
            }
            HTTPUtils.setupJSONResponse(response);
            response.getWriter().write(array.toString());
            response.getWriter().flush();
            return;
        } catch (Exception e) {
            // Every failure, including rejections, reaches the container as an IOException; files
            // already written by earlier parts remain.
            throw new IOException(e);
        }
    }

    /**
     * Called when old client asks server for pro license. Server is allowed to
     * give as many as possible since client needs to throw out same pro license
     * when forced to show pro ui again
     * 
     * @param request
     * @param response
     * @throws IOException
     */
    private void getLegacyCredits(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Always return 999999999
        response.getWriter().write(999999999 + "");
        // The buffer is flushed only when the writer reports no error, and a failure during the
        // flush is ignored.
        if (!response.getWriter().checkError()) {
            try {
                response.flushBuffer();
            } catch (Exception e) {
                // Nothing serious
            }
        }
    }

    /**
     * Called from server admin ui. Calld server key manager to get active key
     * list if available.
     * 
     * @param request
     * @param response
     * @throws IOException
     */
    private void getActiveLicenses(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Credentials for the activation model come from the request. If the username is blank,
        // both username and password are taken from the controller's OS client, replacing any
        // password that was sent.
        String username = request.getParameter("licenseServiceUser");
        String password = request.getParameter("licenseServicePassword");
        String typeStr = request.getParameter("type");
        if (StringUtils.isBlank(username)) {
            username = getController().getOSClient().getUsername();
            password = getController().getOSClient().getPasswordClearText();
        }
        // A null type means no filtering. An unparsable type string is logged and also treated as
        // no filter.
        LicenseKey.Type type = null;
        if (StringUtils.isNotBlank(typeStr)) {
            try {
                type = LicenseKey.Type.valueOf(typeStr.toUpperCase());
            } catch (Exception e) {
                logWarning("Unable to parse type string: " + typeStr);
            }
        }

        List<LicenseKey> unusedKeys = new LinkedList<LicenseKey>();
        int nComputers = 0;
        List<String> keyContents = ProLoader.getInstance(getController())
            .getActivationModel().getLicenseKeyContents(username, password);
        if (keyContents != null) {
            // The returned list is reversed in place, so keys are listed in the opposite order to
            // the activation model's.
            Collections.reverse(keyContents);
            for (String keyContent : keyContents) {
                LicenseKey key = LicenseKeyFactory.getDefault().readContents(
                    keyContent);
                // Only valid keys that are not device-bound and match the requested type, if one
                // was given, become candidates.
                if (key != null && key.isValid()) {
                    if (!key.isDeviceBound()
                        && (type == null || type == key.getType()))
                    {
                        unusedKeys.add(key);
                    }
                }
            }
        }

        // Used keys are always fetched for type PRO, regardless of the type parameter.
        Collection<LicenseKey> usedKeys = new LicenseKeyStore(getController())
            .getUsedLicenses(LicenseKey.Type.PRO);
        // Any candidate that equals a used key, per LicenseKey.equals, is dropped, so the two
        // lists do not overlap.
        unusedKeys.removeAll(usedKeys);
        // The total counts computers from both lists. For example, used keys for 5 and 10
        // computers plus an unused key for 20 give nValidLicenses = 35.
        for (LicenseKey licenseKey : usedKeys) {
            nComputers += licenseKey.getncomputers();
        }
        for (LicenseKey licenseKey : unusedKeys) {
            nComputers += licenseKey.getncomputers();
        }
        try {
            JSONObject object = new JSONObject();
            object.put("nValidLicenses", nComputers);

            JSONArray unusedKeysArray = new JSONArray();
            for (LicenseKey key : unusedKeys) {
                JSONObject jsonKey = new JSONObject();
                jsonKey.put("info", key.toString());
                jsonKey.put("contents", key.getLicenseKeyContents());
                unusedKeysArray.put(jsonKey);
            }
            object.put("unused", unusedKeysArray);

            JSONArray usedKeysArray = new JSONArray();
            for (LicenseKey key : usedKeys) {
                JSONObject jsonKey = new JSONObject();
                jsonKey.put("info", key.toString());
                jsonKey.put("contents", key.getLicenseKeyContents());
                usedKeysArray.put(jsonKey);
            }
            object.put("used", usedKeysArray);

            // The JSON object holds nValidLicenses, plus unused and used arrays of info/contents
            // pairs.
            HTTPUtils.setupJSONResponse(response);
            response.getWriter().write(object.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }

        // As in getLegacyCredits, the flush happens only when the writer has no error, and a flush
        // failure is ignored.
        if (!response.getWriter().checkError()) {
            try {
                response.flushBuffer();
            } catch (Exception e) {
                // Nothing serious
            }
        }
    }
}
