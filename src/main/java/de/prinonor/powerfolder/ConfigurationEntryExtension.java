package de.prinonor.powerfolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of an indexed configuration (e.g. {@link LDAPConfiguration}) that is stored
 * under the key {@code <prefix>.<index>.<name>}. {@link ConfigurationEntryExtensionMapper} maps
 * the extension names (new and old) to the fields.
 * <p>
 * A value found under {@link #oldName()} with the type {@link #oldType()} (other than
 * {@code Object}) is handed to the method {@link #migrationMethodName()} of the configuration,
 * which takes one parameter of the old type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigurationEntryExtension {

    /**
     * @return the extension of the config key, e.g. "ldap_url" in "ldap.0.ldap_url".
     */
    String name();

    /**
     * @return the former extension of the key, migrated to {@link #name()}. Empty if none.
     */
    String oldName() default "";

    /**
     * @return the type of the value under the old name. Object if the type did not change.
     */
    Class<?> oldType() default Object.class;

    /**
     * @return the method that converts a value of the old type.
     */
    String migrationMethodName() default "";
}
