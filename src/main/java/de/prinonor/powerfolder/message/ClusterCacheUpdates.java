/*
 * Bundles a batch of cache changes into one message, and each change names a region, an operation
 * and an optional key. The sender fills a collection of Update entries and passes it to the
 * constructor, and receivers walk getUpdates and act on each entry. Update equality and hashing
 * both use all three fields, so equal entries collapse to one in hash-based sets.
 */
package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.util.Reject;

import java.io.Serializable;
import java.util.Collection;

public class ClusterCacheUpdates extends Message {

    private static final long serialVersionUID = 100L;

    private Collection<Update> updates;

    /**
     * The collection is stored by reference, not copied, so later changes the caller makes to it
     * show up in getUpdates. A null collection is refused because toString calls size on it.
     */
    public ClusterCacheUpdates(Collection<Update> updates) {
        Reject.ifNull(updates, "Updates");
        this.updates = updates;
    }

    public Collection<Update> getUpdates() {
        return updates;
    }

    @Override
    public String toString() {
        return "ClusterCacheUpdate [" + updates.size() + " updates]";
    }

    public static class Update implements Serializable {

        private static final long serialVersionUID = 100L;

        public enum Operation {
            PUT, UPDATE, REMOVE, CLEAR;

            private static final long serialVersionUID = 100L;
        }

        private String regionName;
        private Operation operation;
        /**
         * May be null; equals and hashCode treat a null key as equal only to another null key and
         * hash it as 0.
         */
        private Object key;

        public Update(String regionName, Operation operation, Object key) {
            this.regionName = regionName;
            this.operation = operation;
            this.key = key;
        }

        public String getRegionName() {
            return regionName;
        }

        public Operation getOperation() {
            return operation;
        }

        public Object getKey() {
            return key;
        }

        @Override
        public int hashCode() {
            // Folds the key, operation and region hashes in that order with multiplier 31. With
            // all three null the result is 1*31*31*31 = 29791.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((key == null) ? 0 : key.hashCode());
            result = prime * result
                + ((operation == null) ? 0 : operation.hashCode());
            result = prime * result
                + ((regionName == null) ? 0 : regionName.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Comparing exact classes rather than using instanceof keeps equals symmetric, so a
            // subclass instance never equals a plain Update.
            if (getClass() != obj.getClass())
                return false;
            final Update other = (Update) obj;
            if (key == null) {
                if (other.key != null)
                    return false;
            } else if (!key.equals(other.key))
                return false;
            if (operation == null) {
                if (other.operation != null)
                    return false;
            } else if (!operation.equals(other.operation))
                return false;
            if (regionName == null) {
                if (other.regionName != null)
                    return false;
            } else if (!regionName.equals(other.regionName))
                return false;
            return true;
        }

        @Override
        public String toString() {
            return "Update [operation=" + operation + ", key=" + key
                + ", regionName=" + regionName + "]";
        }
    }
}
