/*
 * Handles the license service username and password settings through the base handler; a newly
 * posted password is converted with LoginUtil before the base save stores it.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * The account at the license service. The password is kept obfuscated.
 */
public class ConfigurationLicenseHandler extends AbstractConfigurationHandler {

    public ConfigurationLicenseHandler(Controller controller) {
        super(controller, ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getConfigKey(),
            ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF.getConfigKey());
    }

    @Override
    public StatusCode save(String configKey, String value) {
        // get() shows the stored, converted password, so posting it back unchanged must skip
        // conversion to avoid converting it twice; blank values reach the base save, which turns
        // them into null.
        if (ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF.getConfigKey().equals(configKey)
            && StringUtils.isNotBlank(value)
            && !value.equals(ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF
                .getValue(getController())))
        {
            value = LoginUtil.obfuscate(value.toCharArray());
        }
        return super.save(configKey, value);
    }
}
