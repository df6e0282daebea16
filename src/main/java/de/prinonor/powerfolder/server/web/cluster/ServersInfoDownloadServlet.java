/*
 * Builds, on each GET, the list of nodes of the cluster servers read from the server info DAO, and
 * sends it as a downloadable attachment holding one Java-serialized object.
 */
package de.prinonor.powerfolder.server.web.cluster;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /client_deployment/server.nodes}: the nodes of the servers of this cluster, for the
 * deployment of the clients, as a Java-serialized {@code ArrayList<MemberInfo>}.
 */
public class ServersInfoDownloadServlet extends AbstractPFServlet {

    public ServersInfoDownloadServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        ArrayList<MemberInfo> nodes = new ArrayList<>();
        for (ServerInfo server : getDAOProvider().getServerInfoDAO().getClusterServers()) {
            // Servers without a node are left out rather than written as null entries. If no
            // server has a node, the attachment holds an empty list.
            if (server.getNode() != null) {
                nodes.add(server.getNode());
            }
        }
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment; filename=server.nodes");
        // Closing the object stream in try-with-resources flushes the serialized bytes and also
        // closes the response output stream.
        try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
            out.writeObject(nodes);
        }
    }
}
