package de.prinonor.powerfolder.server.alfresco.api.model;

/**
 * The "pagination" block of a paged list answer of the Alfresco public REST API.
 */
public class Paging {

    private boolean hasMoreItems;

    public boolean hasMoreItems() {
        return hasMoreItems;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }
}
