/*
 * Persists ServerInfo records, each either a server of this cluster or a federated service, and
 * derives filtered lists from a full load. getAll is the one query the list and lookup methods
 * build on; they filter on isFederatedService and isValidated in memory. store saves a server's
 * node before the server itself, and getLastUpTime reads a single column through HQL.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;

/**
 * The servers of this cluster and the federated services, with their nodes.
 */
public class ServerInfoDAOsqlImpl extends AbstractDAOsqlImpl<ServerInfo>
    implements ServerInfoDAO
{

    public ServerInfoDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(ServerInfo serverInfo) {
        return serverInfo.getId();
    }

    @Override
    public ServerInfo findByID(String id) {
        return super.findByID(id);
    }

    /**
     * The node of a server is stored first, so the server row can point at it.
     */
    @Override
    public void store(ServerInfo serverInfo) {
        // The node is stored between this method's getSession and its commit; a RuntimeException
        // from either store rolls back and is rethrown.
        Session s = sProvider.getSession();
        try {
            if (serverInfo.getNode() != null) {
                dProvider.getMemberInfoDAO().store(serverInfo.getNode());
            }
            super.store(serverInfo);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<ServerInfo> getAll() {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(ServerInfo.class);
            List<ServerInfo> all = findResults(crit);
            sProvider.releaseAndCommit(s);
            return all;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<ServerInfo> getClusterServers() {
        List<ServerInfo> servers = new ArrayList<>();
        // Each call loads all servers and filters in memory; a server counts as a cluster server
        // when isFederatedService is false.
        for (ServerInfo serverInfo : getAll()) {
            if (!serverInfo.isFederatedService()) {
                servers.add(serverInfo);
            }
        }
        return servers;
    }

    @Override
    public List<ServerInfo> getFederatedServices() {
        List<ServerInfo> services = new ArrayList<>();
        for (ServerInfo serverInfo : getAll()) {
            if (serverInfo.isFederatedService()) {
                services.add(serverInfo);
            }
        }
        return services;
    }

    @Override
    public List<ServerInfo> getValidatedFederatedServices() {
        List<ServerInfo> services = new ArrayList<>();
        // Validation is only checked among the federated services, so a validated cluster server
        // is never returned.
        for (ServerInfo serverInfo : getFederatedServices()) {
            if (serverInfo.isValidated()) {
                services.add(serverInfo);
            }
        }
        return services;
    }

    @Override
    public ServerInfo findFederatedServiceByWebURL(String webUrl) {
        // A blank URL answers null without loading anything.
        if (StringUtils.isBlank(webUrl)) {
            return null;
        }
        // Both sides are trimmed and lose one trailing slash, and the comparison ignores case. So
        // a stored "A/b/" matches a query for "a/B", while a stored URL ending in "//" keeps one
        // slash and does not match.
        String wanted = stripSlash(webUrl.trim());
        for (ServerInfo serverInfo : getFederatedServices()) {
            String url = serverInfo.getWebUrl();
            if (url != null && stripSlash(url.trim()).equalsIgnoreCase(wanted)) {
                return serverInfo;
            }
        }
        return null;
    }

    /**
     * Removes at most one trailing slash.
     */
    private static String stripSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Read from the database, not the node-local cache: the other servers of the cluster write
     * it.
     */
    @Override
    public Date getLastUpTime(String oid) {
        Session s = sProvider.getSession();
        try {
            // An HQL projection of the one column; uniqueResult gives null when no server has this
            // id.
            Date lastUpTime = (Date) s.createQuery(
                "select lastUpTime from ServerInfo where id = :id").setString("id", oid)
                .uniqueResult();
            sProvider.releaseAndCommit(s);
            return lastUpTime;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
