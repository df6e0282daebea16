package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * The HTTP proxy of the node, as the config sets it ({@code http.proxy.host}).
 */
public class HTTPProxySettings {

    private HTTPProxySettings() {
    }

    /**
     * @return true if connections go through an HTTP proxy.
     */
    public static boolean useProxy(Controller controller) {
        return StringUtils.isNotBlank(ConfigurationEntry.HTTP_PROXY_HOST.getValue(controller));
    }
}
