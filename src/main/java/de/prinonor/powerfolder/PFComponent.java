package de.prinonor.powerfolder;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

/**
 * Base of every part of the program that belongs to one Controller: it holds the controller and
 * logs through Loggable.
 */
public abstract class PFComponent extends Loggable {

    private final Controller controller;

    protected PFComponent(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        this.controller = controller;
    }

    /**
     * A component without a controller (SessionProvider built from a given Hibernate
     * configuration).
     */
    protected PFComponent() {
        this.controller = null;
    }

    public Controller getController() {
        return controller;
    }

    /**
     * @return the member of this node.
     */
    protected Member getMySelf() {
        return controller.getMySelf();
    }
}
