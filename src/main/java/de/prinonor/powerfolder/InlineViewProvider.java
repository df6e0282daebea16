/*
 * Lists the ways a file can be shown inline, each with the file extensions it can handle and the
 * configuration entries it accepts. Settings live in the controller's configuration properties
 * under keys built from a common prefix, the lowercased constant name and the entry type's key
 * part. A read falls back to the entry's default when no property is set. isUsed and
 * handlesExtension combine the fixed extension list with the configured EXTENSIONS value, used as
 * a regular expression. Static helpers build a config map for all providers and a map from each
 * document type to the providers that can show it.
 */
package de.prinonor.powerfolder;

import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.WOPIUtils;
import de.prinonor.powerfolder.util.collection.CompositeCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public enum InlineViewProvider {
    /**
     * Each entry list passes through configuration(), which appends a further EXTENSIONS entry
     * with a null default; where a constant declares EXTENSIONS itself, getConfigEntry finds that
     * explicit entry first.
     */
    ONLYOFFICE(OnlyOfficeUtils.getSupportedExtensions(), configuration(
            new ConfigEntry(ConfigEntryType.URL, "https://office.example", true),
            new ConfigEntry(ConfigEntryType.URL_FREE, "", true),
            new ConfigEntry(ConfigEntryType.SESSION_TIMEOUT_SECONDS, "86400", true),
            new ConfigEntry(ConfigEntryType.EXTENSIONS, "odt|ods|odp|docx|epub|rtf|xps|xlsx|csv|pptx|txt|md", true),
            new ConfigEntry(ConfigEntryType.READ_ONLY, "false", false)
    )),

    /**
     * The configured extensions default to all supported WOPI extensions joined with |, so each
     * plain extension in that list matches the default pattern.
     */
    WOPI(WOPIUtils.getSupportedExtensions(), configuration(
            new ConfigEntry(ConfigEntryType.URL, "", true),
            new ConfigEntry(ConfigEntryType.SESSION_TIMEOUT_SECONDS, "86400", true),
            new ConfigEntry(ConfigEntryType.EXTENSIONS, WOPIUtils.getSupportedExtensions().stream().collect(Collectors.joining("|")), true),
            new ConfigEntry(ConfigEntryType.READ_ONLY, "false", false)
    )),

    BROWSER(extensions("txt", "pdf", "md"), configuration(
            new ConfigEntry(ConfigEntryType.EXTENSIONS, "txt|pdf|md", true)
    )),

    GALLERY(DocumentType.IMAGE.getExtensions(), configuration(
            new ConfigEntry(ConfigEntryType.EXTENSIONS, DocumentType.IMAGE.toRegExp(), true)
    )),

    PLAYER(new CompositeCollection<>(DocumentType.VIDEO.getExtensions(), DocumentType.AUDIO.getExtensions()),
            configuration(
            new ConfigEntry(ConfigEntryType.EXTENSIONS, DocumentType.VIDEO.toRegExp() + "|" + DocumentType.AUDIO.toRegExp(), true)
    )),

    MS_OFFICE(extensions("doc", "docx", "xls", "xlsx", "ppt", "pptx"), configuration(
            new ConfigEntry(ConfigEntryType.URL, "https://view.officeapps.live.com/op/embed.aspx?src=%URL%", true)
    )),

    GOOGLE_DOCS(extensions("docx", "xlsx", "pptx", "odt", "ods", "odp", "pages", "ai", "psd", "tif", "tiff", "eps", "ps", "svg"), configuration(
            new ConfigEntry(ConfigEntryType.URL, "https://docs.google.com/viewer?url=%URL%&embedded=true", true)
    )),

    /**
     * MULTIPLE and DOWNLOAD have no supported extensions, so isUsed and handlesExtension always
     * return false for them whatever is configured.
     */
    MULTIPLE(extensions(), configuration()),

    DOWNLOAD(extensions(), configuration());

    /**
     * Prefix for all inline view configuration entries.
     */
    public static final String WEB_INLINE_VIEW_CONFIG_PREFIX = "web.inline_view";

    /**
     * Whitelisted extensions for displaying in browser
     */
    public static final String WEB_INLINE_VIEW_BROWSER_WHITELIST = "txt|pdf|png|jpg|jpeg|gif|md";

    private static final Logger LOG = Logger.getLogger(ConfigurationServerEntry.class.getName());

    private Collection<String> supportedExtensions;
    private Collection<ConfigEntry> supportedConfigEntries;

    InlineViewProvider(Collection<String> supportedExtensions, Collection<ConfigEntry> supportedConfigEntries) {
        this.supportedExtensions = supportedExtensions;
        this.supportedConfigEntries = supportedConfigEntries;
    }

    public Collection<String> getSupportedExtensions() {
        return supportedExtensions;
    }

    /**
     * Joins the prefix, the lowercased constant name and the entry's key part with dots; for WOPI
     * and URL the parts are web.inline_view, wopi and url.
     */
    public String getConfigKey(ConfigEntryType entryType) {
        return StringUtils.join(".", WEB_INLINE_VIEW_CONFIG_PREFIX, name().toLowerCase(), entryType.getConfigKeyPart());
    }

    public String getConfigValue(Controller controller, ConfigEntryType entryType) {
        // Throws IllegalArgumentException for an entry type this provider does not declare, before
        // the configuration is read.
        ConfigEntry configEntry = getConfigEntry(entryType);

        String value = controller.getConfig().getProperty(getConfigKey(entryType));
        // A property set to an empty string is returned as it is; only a missing property falls
        // back to the default, which is null for the appended EXTENSIONS entry.
        return value != null ? value : configEntry.getDefaultValue();
    }

    public boolean getConfigValueBoolean(Controller controller, ConfigEntryType entryType) {
        // Boolean.valueOf gives true only for true in any letter case; null or any other value
        // gives false.
        return Boolean.valueOf(getConfigValue(controller, entryType));
    }

    public int getConfigValueInt(Controller controller, ConfigEntryType entryType) {
        String value = getConfigValue(controller, entryType);
        // Null only when there is neither a property nor a default.
        if (value == null) {
            return 0;
        }

        try {
            // Trims first, so 86400 with surrounding spaces parses to 86400; a non-number such as
            // abc logs a warning and yields 30000, not the entry's default.
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            LOG.log(Level.WARNING, "Unable to parse configuration entry '" + getConfigKey(entryType) + "' to int. Value: " + value, e);
            return 30000;
        }
    }

    public void setConfigValue(Controller controller, ConfigEntryType entryType, String value) {
        // Throws if the entry type is not supported by this provider
        getConfigEntry(entryType);

        Properties properties = controller.getConfig();
        String prop = getConfigKey(entryType);
        // A blank value is stored as an empty string rather than removed, so getConfigValue then
        // returns the empty string instead of the default; removeConfigValue restores the default.
        if (StringUtils.isNotBlank(value)) {
            properties.setProperty(prop, value);
        } else {
            properties.setProperty(prop, "");
        }
    }

    public void removeConfigValue(Controller controller, ConfigEntryType entryType) {
        // Throws if the entry type is not supported by this provider
        getConfigEntry(entryType);

        Properties properties = controller.getConfig();
        // With the property gone, getConfigValue falls back to the entry's default again.
        properties.remove(getConfigKey(entryType));
    }

    /**
     * @return A map containing all providers as keys and their configuration entries as values and current configuration
     * values as value map for those entries. 
     */
    public static Map<String, Map<String, String>> getConfigMap(Controller controller) {
        Map<String, Map<String, String>> providerConfigMap = new HashMap<>();

        for (InlineViewProvider provider : values()) {
            Map<String, String> configMap = new HashMap<>();

            // For providers that declare EXTENSIONS, the loop meets that type twice; both puts
            // store the same value, because getConfigValue resolves through the first matching
            // entry.
            for (ConfigEntry configEntry : provider.supportedConfigEntries) {
                configMap.put(configEntry.getType().getConfigKeyPart(), provider.getConfigValue(controller, configEntry.getType()));
            }

            // Keyed by constant name, for example WOPI, with inner keys such as url and
            // session.timeout.seconds.
            providerConfigMap.put(provider.name(), Collections.unmodifiableMap(configMap));
        }

        return Collections.unmodifiableMap(providerConfigMap);
    }

    public Collection<ConfigEntryType> getConfigEntries() {
        // Follows declaration order and includes the appended EXTENSIONS entry, so EXTENSIONS can
        // appear twice.
        List<ConfigEntryType> configEntries = new ArrayList<>();
        for (ConfigEntry configEntry : supportedConfigEntries) {
            configEntries.add(configEntry.getType());
        }

        return configEntries;
    }

    public Collection<ConfigEntryType> getRequiredEntries() {
        List<ConfigEntryType> requiredEntries = new ArrayList<>();

        // The appended EXTENSIONS entry is not required, so it adds no second EXTENSIONS here.
        Iterator<ConfigEntry> iterator = supportedConfigEntries.iterator();
        while (iterator.hasNext()) {
            ConfigEntry entry = iterator.next();
            if (entry.isRequired()) {
                requiredEntries.add(entry.getType());
            }
        }

        return requiredEntries;
    }

    /**
     * @param controller The controller to use.
     * @return {@code true} if the online preview provider is used, false otherwise.
     */
    public boolean isUsed(Controller controller) {
        String extensionValue = getConfigValue(controller, ConfigEntryType.EXTENSIONS);
        if (StringUtils.isBlank(extensionValue)) {
            return false;
        }

        for (String supportedExt : supportedExtensions) {
            // String.matches needs the whole extension to match the configured pattern; with
            // txt|pdf|md, pdf matches but pdfx does not.
            if (supportedExt.matches(extensionValue)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param extensionToTest The extension to test if it is supported by this provider.
     * @param controller The controller to use.
     * @return {@code true} if the extension is supported by this provider, {@code false} otherwise.
     */
    public boolean handlesExtension(String extensionToTest, Controller controller) {
        String extensionValue = getConfigValue(controller, ConfigEntryType.EXTENSIONS);
        if (StringUtils.isBlank(extensionValue)) {
            return false;
        }

        // Lowercased before both checks, so with the BROWSER defaults PDF becomes pdf, is in the
        // supported list and matches txt|pdf|md.
        extensionToTest = extensionToTest.toLowerCase();

        return supportedExtensions.contains(extensionToTest) && extensionToTest.matches(extensionValue);
    }

    /**
     * @return A mapping of {@link DocumentType}s and the {@link de.prinonor.powerfolder.InlineViewProvider}s which
     * support the extensions in that type.
     */
    public static Map<DocumentType, List<InlineViewProvider>> getSupportedDocTypeMap() {
        Map<DocumentType, List<InlineViewProvider>> supportedDocTypes = new HashMap<>();

        for (DocumentType docType : DocumentType.values()) {
            Collection<String> extensions = docType.getExtensions();
            List<InlineViewProvider> specialViewProviders = new ArrayList<>();
            // Providers are collected in enum declaration order, and the contains check keeps each
            // provider once even when several extensions of the type match it. A type that no
            // provider supports maps to an empty list.
            for (String extension : extensions) {
                for (InlineViewProvider inlineViewProvider : InlineViewProvider.values()) {
                    if (!specialViewProviders.contains(inlineViewProvider) && inlineViewProvider.getSupportedExtensions().contains(extension)) {
                        specialViewProviders.add(inlineViewProvider);
                    }
                }
            }
            supportedDocTypes.put(docType, specialViewProviders);
        }

        return supportedDocTypes;
    }

    private static Collection<String> extensions(String... extensions) {
        // A fixed-size, unmodifiable view of the given array; with no arguments it is empty.
        return Collections.unmodifiableCollection(Arrays.asList(extensions));
    }

    private static Collection<ConfigEntry> configuration(ConfigEntry... configEntry) {
        // Copies into an array one slot longer and fills the last slot with a non-required
        // EXTENSIONS entry, so every provider supports EXTENSIONS; with no arguments that entry is
        // the only one.
        configEntry = Arrays.copyOf(configEntry, configEntry.length + 1);
        configEntry[configEntry.length - 1] = new ConfigEntry(ConfigEntryType.EXTENSIONS, null, false);
        return Collections.unmodifiableCollection(Arrays.asList(configEntry));
    }

    private ConfigEntry getConfigEntry(ConfigEntryType entryType) {
        for (ConfigEntry configEntry : supportedConfigEntries) {
            if (configEntry.getType().equals(entryType)) {
                return  configEntry;
            }
        }

        // Reached when no declared entry has the type; setConfigValue and removeConfigValue call
        // getConfigEntry only for this check.
        throw new IllegalArgumentException(getClass() + "." + name() + " does not support configuration entry " + entryType);
    }

    /**
     * Each constant carries the key part that is appended to a provider's config key.
     */
    public enum ConfigEntryType {
        EXTENSIONS("extensions"),
        URL("url"),
        URL_FREE("free_url"),
        SESSION_TIMEOUT_SECONDS("session.timeout.seconds"),
        READ_ONLY("readonly");

        private String name;

        ConfigEntryType(String name) {
            this.name = name;
        }

        public String getConfigKeyPart() {
            return name;
        }
    }

    /**
     * Pairs an entry type with its default value and whether the entry is required; only code
     * inside this enum can create one, through the private constructor.
     */
    public static class ConfigEntry implements Comparable<ConfigEntry> {
        private ConfigEntryType type;
        private String defaultValue;
        private boolean required;

        private ConfigEntry(ConfigEntryType type, String defaultValue, boolean required) {
            this.type = type;
            this.defaultValue = defaultValue;
            this.required = required;
        }

        public ConfigEntryType getType() {
            return type;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public boolean isRequired() {
            return required;
        }

        @Override
        public int compareTo(ConfigEntry o) {
            // Orders entries by the declaration order of their ConfigEntryType.
            return type.compareTo(o.type);
        }
    }
}
