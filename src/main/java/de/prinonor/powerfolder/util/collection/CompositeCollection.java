/*
 * Iterates the parts in the order given and moves to the next part when the current one runs out.
 * size adds up the parts' sizes on every call.
 */
package de.prinonor.powerfolder.util.collection;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only view of several collections as one. Changes of the parts show through.
 */
public class CompositeCollection<E> extends AbstractCollection<E> {

    private final List<Collection<? extends E>> parts;

    @SafeVarargs
    public CompositeCollection(Collection<? extends E>... parts) {
        // Copies only the list of parts, so later writes to the caller's array have no effect
        // here.
        this.parts = Collections.unmodifiableList(new ArrayList<>(Arrays
            .asList(parts)));
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int part;
            private Iterator<? extends E> current = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                // Loops past empty parts until it finds an element or runs out of parts.
                while (!current.hasNext() && part < parts.size()) {
                    current = parts.get(part++).iterator();
                }
                return current.hasNext();
            }

            @Override
            public E next() {
                // Advances to the next non-empty part first; when every part is exhausted,
                // current.next throws NoSuchElementException.
                hasNext();
                return current.next();
            }
        };
    }

    @Override
    public int size() {
        int size = 0;
        for (Collection<? extends E> c : parts) {
            size += c.size();
        }
        return size;
    }
}
