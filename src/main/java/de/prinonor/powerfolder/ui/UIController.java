package de.prinonor.powerfolder.ui;

/**
 * The desktop user interface of this node. A server runs without one: then
 * Controller.getUIController() is null.
 */
public class UIController {
}
