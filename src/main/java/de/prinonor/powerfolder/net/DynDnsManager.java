package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The address this node is reached at from the internet: the configured host
 * name, else the address a check-IP web page sees.
 */
public class DynDnsManager extends PFComponent {
    private static final Pattern IPV4 = Pattern
        .compile("\\b\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\b");

    public DynDnsManager(Controller controller) {
        super(controller);
    }

    /**
     * @return the host name set for this node, null if none.
     */
    public String getHost2Update() {
        String host = ConfigurationEntry.HOSTNAME.getValue(getController());
        return StringUtils.isBlank(host) ? null : host.trim();
    }

    /**
     * @return the external IP as {@link ConfigurationEntry#DYNDNS_CHECK_IP_URL}
     *         answers it, null if no such page is set or it does not answer.
     */
    public String getIPviaHTTPCheckIP() {
        String url = ConfigurationEntry.DYNDNS_CHECK_IP_URL.getValue(getController());
        if (StringUtils.isBlank(url)) {
            return null;
        }
        try (InputStream in = new URL(url.trim()).openStream()) {
            Matcher m = IPV4.matcher(new String(in.readNBytes(4096),
                StandardCharsets.UTF_8));
            return m.find() ? m.group() : null;
        } catch (IOException e) {
            logWarning("Unable to get external IP from " + url + ": " + e);
            return null;
        }
    }
}
