package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.web.admin.preferences.SpecialConfiguration;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A _Special_ handler which manages Mail based configurations
 *
 */
public class ConfigurationMailHandler extends AbstractConfigurationHandler implements SpecialConfiguration {

    /**
     * This key is never stored itself. Its value picks one of the three modes below, which map
     * onto two boolean entries.
     */
    public static final String MAIL_SECURITY_CONFIGURATION_KEY = "mail.security";

    private static final String MAIL_SECURITY_TLS = "TLS";
    private static final String MAIL_SECURITY_SSL = "SSL";
    private static final String MAIL_SECURITY_NONE = "disable";


    public ConfigurationMailHandler(Controller controller) {
        super(controller);
    }

    @Override
    public StatusCode save(JSONObject jsonObject) {
        // Starts as OK and becomes CREATED once any key's save returns CREATED. NOT_FOUND is only
        // logged, and other codes are dropped.
        StatusCode responseCode = StatusCode.OK;
        Iterator entries = jsonObject.keys();
        while (entries.hasNext()) {
            StatusCode statusCode = StatusCode.OK;
            try {
                String configKey = (String) entries.next();
                String configValue = jsonObject.getString(configKey).trim();

                if (MAIL_SECURITY_CONFIGURATION_KEY.equalsIgnoreCase(configKey)) {
                    // fix fields according to selected security level
                    if (configValue.equalsIgnoreCase(MAIL_SECURITY_TLS)) {
                        save(ConfigurationServerEntry.MAIL_SMTP_STARTTLS_ENABLED, Boolean.TRUE.toString());
                        // Only the status of the SSL write is kept, so whether CREATED is reported
                        // depends on that entry alone. Security values other than the three names
                        // change nothing and leave OK.
                        statusCode = save(ConfigurationServerEntry.MAIL_SMTP_SSL_ENABLED, Boolean.FALSE.toString());
                    } else if (configValue.equalsIgnoreCase(MAIL_SECURITY_SSL)) {
                        save(ConfigurationServerEntry.MAIL_SMTP_STARTTLS_ENABLED, Boolean.FALSE.toString());
                        statusCode = save(ConfigurationServerEntry.MAIL_SMTP_SSL_ENABLED, Boolean.TRUE.toString());
                    } else if (configValue.equalsIgnoreCase(MAIL_SECURITY_NONE)) {
                        save(ConfigurationServerEntry.MAIL_SMTP_STARTTLS_ENABLED, Boolean.FALSE.toString());
                        statusCode = save(ConfigurationServerEntry.MAIL_SMTP_SSL_ENABLED, Boolean.FALSE.toString());
                    }
                } else if (configKey.equalsIgnoreCase(ConfigurationServerEntry.MAIL_SMTP_PASSWORD.getConfigKey())) {
                    // if blank; remove password and remove obfuscated password
                    if (StringUtils.isBlank(configValue)) {
                        ConfigurationServerEntry.MAIL_SMTP_PASSWORD.removeValue(getController());
                        // Blank input clears both stored forms of the password: the plain entry is
                        // removed and the MAIL_SMTP_PASSWORD_OBF entry is saved as null.
                        statusCode = save(ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF, null);
                    } else if (!configValue.equals(ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF.getValue(getController()))) {
                        // This is reached only when the posted value differs from the stored
                        // MAIL_SMTP_PASSWORD_OBF value. When the form sends back the value it was
                        // given, nothing is rewritten.
                        String newPassword = LoginUtil.obfuscate(Util.toCharArray(configValue));

                        // remove old un obfuscated type of password
                        ConfigurationServerEntry.MAIL_SMTP_PASSWORD.removeValue(getController());

                        statusCode = save(ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF, newPassword);
                    }
                } else {
                    // For an unknown key the inherited save is expected to return NOT_FOUND, which
                    // is logged below.
                    statusCode = save(configKey, configValue);
                }

                if (statusCode == StatusCode.NOT_FOUND) {
                    logWarning("Failed to save config entry " + configKey + ". Reason: Config key not found.");
                }

                if (statusCode == StatusCode.CREATED) {
                    responseCode = statusCode;
                }
            } catch (JSONException e) {
                logWarning("Failed to parse JSON file while saving mail configuration: " + e.getMessage());
                // Ends the whole save at the first bad entry, and keys processed before it stay
                // saved.
                return StatusCode.BAD_REQUEST;
            }
        }

        return responseCode;
    }

    @Override
    public JSONObject get(JSONObject jsonObject){
        // Callers receive null rather than the object they passed in.
        return null;
    }

}
