package de.prinonor.powerfolder;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import de.prinonor.powerfolder.util.StringUtils;

/**
 * Maps the extension names of the {@link ConfigurationEntryExtension} fields of a class to the
 * fields. Both the current and the old name of a field map to it.
 */
public class ConfigurationEntryExtensionMapper {

    /**
     * Extension name (current and old) -> field.
     */
    public final Map<String, Field> fieldMapping;

    public ConfigurationEntryExtensionMapper(Class<?> configurationClass) {
        Map<String, Field> mapping = new HashMap<>();
        for (Field field : configurationClass.getDeclaredFields()) {
            ConfigurationEntryExtension cee = field
                .getAnnotation(ConfigurationEntryExtension.class);
            if (cee == null) {
                continue;
            }
            mapping.put(cee.name(), field);
            if (StringUtils.isNotBlank(cee.oldName())) {
                mapping.put(cee.oldName(), field);
            }
        }
        fieldMapping = Collections.unmodifiableMap(mapping);
    }
}
