package de.prinonor.powerfolder.disk.problem;

import de.prinonor.powerfolder.event.CoreListener;

/**
 * Listens to problems added to and removed from a folder.
 */
public interface ProblemListener extends CoreListener {

    void problemAdded(Problem problem);

    void problemRemoved(Problem problem);
}
