/*
 * Base for handlers that act on a member and controller through handle, with Loggable's logging.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.util.logging.Loggable;

abstract class HandlerBase extends Loggable {

    abstract void handle(Member member, Controller controller);

}
