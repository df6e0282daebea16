package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.admin.preferences.SpecialConfiguration;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationMessageHandler extends AbstractConfigurationHandler implements SpecialConfiguration {

    /**
     * Field initializers run after super(controller) returns, so getController() is already set
     * here.
     */
    private final Folder maintenanceFolder = DAOProvider.getInstance(getController()).getMaintenanceFolder().get();


    public ConfigurationMessageHandler(Controller controller) {
        super(controller);
    }

    /**
     * All three message keys are required. A missing key stops the method with NOT_FOUND, and
     * messages written before it remain changed. The result of write is not checked.
     */
    @Override
    public StatusCode save(JSONObject jsonObject) {
        try {
            // login message
            String loginMessage = jsonObject.getString(ConfigurationServerEntry.LOGIN_MESSAGE.getConfigKey());
            write(loginMessage, "client_deployment/login_message.html");

            // register message
            String registerMessage = jsonObject.getString(ConfigurationServerEntry.REGISTER_MESSAGE.getConfigKey());
            write(registerMessage, "client_deployment/register_message.html");

            // Pop up login message
            String loginPopUp = jsonObject.getString(ConfigurationServerEntry.LOGIN_POPUP_MESSAGE.getConfigKey());
            write(loginPopUp, "client_deployment/login_popup_message.html");
        } catch (JSONException e) {
            logWarning("Failed to parse JSON file Reason: " + e.getMessage());
            return StatusCode.NOT_FOUND;
        }
        return StatusCode.OK;
    }

    /**
     * method for writing whatever is provided from the webpage to the appropriate file
     *
     * @param message
     * @param fileLocation the file path relative to the maintenance folder (for example client_deployment/login_message.html)
     * @return if success write
     */
    private boolean write(String message, String fileLocation) {
        // Only files already known to the maintenance folder and not marked deleted are written.
        // Unlike getFileContentAsString, this method never creates the file.
        FileInfo fileInfo = maintenanceFolder.getFile(FileInfoFactory.lookupInstance(maintenanceFolder.getInfo(), fileLocation));
        // does it exist?
        if (fileInfo != null && !fileInfo.isDeleted()) {
            Path messageDiskFile = fileInfo.getDiskFile(getController().getFolderRepository());
            // FileWriter replaces the whole file content and uses the platform default charset.
            try (FileWriter writer = new FileWriter(String.valueOf(messageDiskFile));
                 BufferedWriter bw = new BufferedWriter(writer)) {
                bw.write(message);
            } catch (IOException e) {
                return false;
            } finally {
                // The file is rescanned even after a failed write, so the folder records whatever
                // reached the disk.
                maintenanceFolder.scanChangedFile(fileInfo);
            }
        } else {
            logWarning(" No File found for " + fileLocation);
            return false;
        }
        return true;
    }


    /**
     * insert into the jsonObject the login, register and login pop up messages
     */
    @Override
    public JSONObject get(JSONObject jsonObject) {
        try {
            jsonObject.put(ConfigurationServerEntry.LOGIN_MESSAGE.getConfigKey(),
                    getFileContentAsString("client_deployment/login_message.html"));
            jsonObject.put(ConfigurationServerEntry.REGISTER_MESSAGE.getConfigKey(),
                    getFileContentAsString("client_deployment/register_message.html"));
            jsonObject.put(ConfigurationServerEntry.LOGIN_POPUP_MESSAGE.getConfigKey(),
                    getFileContentAsString("client_deployment/login_popup_message.html"));
        } catch (JSONException e) {
            logWarning("Failed to write JSON object while fetching Authentication messages Reason: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * For returning specific messages
     * @param configKey the configEntry for the message
     * @return String message
     */
    public String getMessage(String configKey) {
        // Re-reads all three message files on each call. Returns null if configKey is not one of
        // the three message keys.
        JSONObject messages = get(new JSONObject());
        String message = null;
        try {
            message = replacePlaceholders(messages.getString(configKey));
        } catch (JSONException e) {
            // message not found
            logWarning(e);
        }
        return message;
    }

    /**
     * Utility method for extracting the content of fileInfo and returning as a string object
     *
     * @param fileLocation general path to file do not add separator or base dir directories.
     * @return String
     */
    private String getFileContentAsString(String fileLocation) {
        FileInfo message = maintenanceFolder.getFile(FileInfoFactory.lookupInstance(maintenanceFolder.getInfo(), fileLocation));
        Path messageDiskFile;

        if (message != null && !message.isDeleted()) {
            messageDiskFile = message.getDiskFile(getController().getFolderRepository());
        } else {
            if (isFine()) {
                // log message as fine to not bother anyone
                logFine("No Message found for " + fileLocation);
            }

            // create file
            messageDiskFile = maintenanceFolder.getLocalBase().resolve(fileLocation);

            try {
                messageDiskFile.toFile().createNewFile();
            } catch (IOException e) {
                logWarning("There was an error creating the file " + fileLocation + ". " + e);
            }
        }

        StringBuilder messageContent = new StringBuilder();
        try (BufferedReader br = Files.newBufferedReader(messageDiskFile)) {
            String line;
            while ((line = br.readLine()) != null) {
                // Every line, including the last, gets a "\n". Windows line endings therefore come
                // back as "\n", and an empty file gives "".
                messageContent.append(line);
                messageContent.append("\n");
            }
        } catch (IOException e) {
            logWarning("There was an error parsing the message please check the file " + fileLocation + ". " + e);
        }
        return messageContent.toString();
    }

    /**
     * Utility method for placing specific placeholders in the message.
     *
     * @param message
     * @return message
     */
    private static String replacePlaceholders(String message) {
        if (StringUtils.isEmpty(message)) {
            return message;
        }
        // replaceAll takes a regex, so the dollar sign must be escaped to match literally. The
        // replacement text contains no "$" or "\\" that would be read as group references.
        return message.replaceAll("\\$programVersion", "20.2.103");
    }
}
