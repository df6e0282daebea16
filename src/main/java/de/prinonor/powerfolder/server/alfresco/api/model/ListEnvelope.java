/*
 * Generic holders that the Alfresco REST list JSON maps onto by property name: the top-level
 * "list" object holds the pagination block and the entries, each wrapped in its "entry" element.
 * The type parameter is the entry's model class.
 */
package de.prinonor.powerfolder.server.alfresco.api.model;

import java.util.List;

/**
 * A paged list answer of the Alfresco public REST API:
 * {"list":{"pagination":{...},"entries":[{"entry":{...}}]}}.
 */
public class ListEnvelope<T> {

    private Page<T> list;

    public Page<T> getList() {
        return list;
    }

    public void setList(Page<T> list) {
        this.list = list;
    }

    public static class Page<T> {

        private Paging pagination;
        private List<ListItem<T>> entries;

        /**
         * The getter is named after paging while the field and setter use pagination.
         */
        public Paging getPaging() {
            return pagination;
        }

        public void setPagination(Paging pagination) {
            this.pagination = pagination;
        }

        public List<ListItem<T>> getEntries() {
            return entries;
        }

        public void setEntries(List<ListItem<T>> entries) {
            this.entries = entries;
        }
    }
}
