package de.prinonor.powerfolder.server.web.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation to identify a method as a action.
 * <p>
 * Specify this at the top of a method to indicate that it is a action
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Deprecated
public @interface ServletAction {
    /**
     * The name that is used as value of request parameter to access it
     */
    String value();

    /**
     * Indicates that references without a specific action given are mapped to
     * this action
     */
    boolean isDefault() default false;
}
