package de.prinonor.powerfolder.util;

/**
 * Visits the elements of a collection one by one.
 *
 * @param <T>
 *            element
 */
public interface Visitor<T> {

    /**
     * @return true to continue with the next element, false to stop
     */
    boolean visit(T object);
}
