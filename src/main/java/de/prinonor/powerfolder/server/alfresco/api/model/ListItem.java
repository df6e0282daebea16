package de.prinonor.powerfolder.server.alfresco.api.model;

/**
 * One element of a paged list answer of the Alfresco public REST API: {"entry":{...}}.
 */
public class ListItem<T> {

    private T entry;

    public T getEntry() {
        return entry;
    }

    public void setEntry(T entry) {
        this.entry = entry;
    }
}
