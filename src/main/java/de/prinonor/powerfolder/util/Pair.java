/*
 * Holds two values of independent types, set once by the constructor and read back unchanged.
 */
package de.prinonor.powerfolder.util;

/**
 * Two values.
 */
public class Pair<F, S> {

    private final F first;
    private final S second;

    /**
     * Either argument may be null, since neither is checked.
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
