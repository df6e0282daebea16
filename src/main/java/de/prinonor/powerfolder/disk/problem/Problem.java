package de.prinonor.powerfolder.disk.problem;

import java.util.Date;

/**
 * A problem of a folder, kept in the folder's problem list until it is removed.
 */
public abstract class Problem {

    private final Date created = new Date();

    /**
     * @return when the problem was found.
     */
    public Date getCreated() {
        return created;
    }

    /**
     * @return a text for the user that says what is wrong.
     */
    public abstract String getDescription();

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + getDescription();
    }
}
