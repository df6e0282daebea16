/*
 * Keeps all of SetChildGroupsAction's behavior except namesChanges, which returns true.
 * CHANGE_PARAMETERS lists this variant's add-by-ID, add-by-name and remove-by-ID array parameters.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;

/**
 * Add/remove-based variant of the child groups API.
 *
 * @see SetChildGroupsAction
 */
public class ChangeChildGroupsAction extends SetChildGroupsAction {
    static final String[] CHANGE_PARAMETERS = { PARAM_ADD_CHILD_GROUP_ID_ARRAY,
        PARAM_ADD_CHILD_GROUP_NAME_ARRAY, PARAM_REMOVE_CHILD_GROUP_ID_ARRAY };

    public ChangeChildGroupsAction(Controller controller) {
        super(controller);
    }

    @Override
    boolean namesChanges() {
        return true;
    }
}
