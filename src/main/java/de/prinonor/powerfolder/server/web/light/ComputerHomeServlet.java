/*
 * Renders the computer home page from the action and NodeID parameters. When the action is Remove,
 * the named node is dropped from the friend list. The node ID, the node itself if the node manager
 * knows it, and a fixed admin flag are then put into the template context.
 */
package de.prinonor.powerfolder.server.web.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class ComputerHomeServlet extends AbstractVeloServlet {

    public ComputerHomeServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "computerhome.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        String action = request.getParameter("action");
        String nodeID = request.getParameter("NodeID");
        // The node is looked up before any removal, so after a Remove request the page still
        // receives the node object if it was known.
        Member node = getController().getNodeManager().getNode(nodeID);
        // The action is compared ignoring case, so "remove" also triggers removal. Any other or
        // missing action only renders the page.
        if ("Remove".equalsIgnoreCase(action)) {
            removeComputer(nodeID);
        }

        getContext().put("nodeID", nodeID);
        if (node != null) {
            getContext().put("node", node);
        }

        getContext().put("admin", false);
    }

    /**
     * Scans every friend and unfriends each one whose ID equals nodeID. A missing NodeID matches
     * no friend and only logs a warning.
     */
    private void removeComputer(String nodeID) {
        boolean removed = false;
        for (Member node : getController().getNodeManager().getFriends()) {
            if (node.getId().equals(nodeID)) {
                node.setFriend(false, "");
                removed = true;
                logFine("Removed computer " + node + " from connection list");
            }
        }
        if (!removed) {
            logWarning("Computer with not found: " + nodeID);
        }
    }
}
