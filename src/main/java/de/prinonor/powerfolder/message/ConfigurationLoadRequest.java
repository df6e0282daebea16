package de.prinonor.powerfolder.message;

/**
 * Asks a node to load configuration: either from a configuration URL or a single key and value.
 */
public class ConfigurationLoadRequest extends Message {

    private static final long serialVersionUID = 100L;

    private final String configURL;
    private final String key;
    private final String value;
    private final Boolean replaceExisting;
    private final boolean restartRequired;

    /**
     * @param configURL
     *            the URL to load the configuration from, null to only restart
     * @param replaceExisting
     *            true to replace values already set, null for the node's default
     * @param restartRequired
     *            true if the node should restart after loading
     */
    public ConfigurationLoadRequest(String configURL, Boolean replaceExisting,
        boolean restartRequired)
    {
        this.configURL = configURL;
        this.key = null;
        this.value = null;
        this.replaceExisting = replaceExisting;
        this.restartRequired = restartRequired;
    }

    /**
     * Sets a single value.
     */
    public ConfigurationLoadRequest(String key, String value, boolean replaceExisting,
        boolean restartRequired)
    {
        this.configURL = null;
        this.key = key;
        this.value = value;
        this.replaceExisting = replaceExisting;
        this.restartRequired = restartRequired;
    }

    @Override
    public String toString() {
        return "ConfigurationLoadRequest: " + (configURL != null ? configURL : key + "=" + value)
            + (restartRequired ? ", restart" : "");
    }
}
