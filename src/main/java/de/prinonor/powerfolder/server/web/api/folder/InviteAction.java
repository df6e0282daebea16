/*
 * Reuses SetPermissionAction unchanged, except that isInvite always returns true for every
 * instance.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;

public class InviteAction extends SetPermissionAction {

    public InviteAction(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean isInvite() {
        return true;
    }
}
