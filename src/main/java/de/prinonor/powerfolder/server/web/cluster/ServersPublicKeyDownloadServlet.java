package de.prinonor.powerfolder.server.web.cluster;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.PublicKeyService;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /client_deployment/server.public_keys}: the public keys of the servers of this cluster,
 * for the deployment of the clients, as a Java-serialized {@code HashMap<node id, PublicKey>}
 * (keys as the PublicKeyService knows them; servers without a known key are left out).
 */
public class ServersPublicKeyDownloadServlet extends AbstractPFServlet {

    public ServersPublicKeyDownloadServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        PublicKeyService keys = getService(PublicKeyService.class);
        HashMap<String, PublicKey> result = new HashMap<>();
        for (ServerInfo server : getDAOProvider().getServerInfoDAO().getClusterServers()) {
            if (server.getNode() == null || keys == null) {
                continue;
            }
            PublicKey key = keys.getPublicKey(server.getNode());
            if (key != null) {
                result.put(server.getNode().getId(), key);
            }
        }
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment; filename=server.public_keys");
        try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
            out.writeObject(result);
        }
    }
}
