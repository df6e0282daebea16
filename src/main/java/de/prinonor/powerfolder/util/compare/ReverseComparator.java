/*
 * Swaps the arguments, so wrapping an ascending size comparator puts the largest element first.
 */
package de.prinonor.powerfolder.util.compare;

import java.util.Comparator;

/**
 * Reverses the order of another comparator.
 */
public class ReverseComparator<T> implements Comparator<T> {

    private final Comparator<T> comparator;

    public ReverseComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T o1, T o2) {
        return comparator.compare(o2, o1);
    }
}
