/*
 * Contract for finding, storing and deleting objects of one type by string ID.
 */
package de.prinonor.powerfolder.util.db;

public interface GenericDAO<T> {

    T findByID(String id);

    void store(T t);

    void delete(T t);
}
