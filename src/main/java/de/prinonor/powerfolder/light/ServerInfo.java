package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Util;

import java.io.Serializable;
import java.net.URI;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * A server of this service: a cluster server (id = its node id) or a federated service (id = its
 * web URL). Accounts and folder settings point at the server they live on.
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class ServerInfo implements Serializable {

    private static final long serialVersionUID = 100L;

    @Id
    private String id;
    @ManyToOne
    @JoinColumn(name = "node_id")
    private MemberInfo node;
    private String webUrl;
    private String httpTunnelUrl;
    private String federationVersion;
    private String validationCode;
    private Date validationSend;
    private Date validationReceived;
    private Date lastUpTime;
    private boolean federated;
    private boolean cluster;

    protected ServerInfo() {
    }

    private ServerInfo(String id, MemberInfo node, String webUrl, String httpTunnelUrl,
        boolean federated)
    {
        this.id = Objects.requireNonNull(id, "Server id is null");
        this.node = node;
        this.webUrl = webUrl;
        this.httpTunnelUrl = httpTunnelUrl;
        this.federated = federated;
        this.cluster = !federated;
    }

    /**
     * @return a server of the own cluster, identified by its node.
     */
    public static ServerInfo newClusterServer(MemberInfo node, String webUrl,
        String httpTunnelUrl)
    {
        Objects.requireNonNull(node, "Node is null");
        return new ServerInfo(node.id, node, webUrl, httpTunnelUrl, false);
    }

    /**
     * @return a federated service, identified by its web URL.
     */
    public static ServerInfo newFederatedService(String webUrl, String httpTunnelUrl) {
        Objects.requireNonNull(webUrl, "Service URL is null");
        return new ServerInfo(webUrl, null, webUrl, httpTunnelUrl, true);
    }

    public String getId() {
        return id;
    }

    /**
     * A cluster server's id is its node id. Entries stored under another id get it here.
     */
    public void migrateId() {
        if (cluster && node != null && !node.id.equals(id)) {
            id = node.id;
        }
    }

    /**
     * @return the nick of a cluster server's node, the host of a federated service.
     */
    public String getName() {
        if (node != null && node.nick != null) {
            return node.nick;
        }
        if (webUrl != null) {
            try {
                String host = URI.create(webUrl).getHost();
                if (host != null) {
                    return host;
                }
            } catch (IllegalArgumentException e) {
                // Not a URI: fall back to the id
            }
        }
        return id;
    }

    public MemberInfo getNode() {
        return node;
    }

    public void setNode(MemberInfo node) {
        this.node = node;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getHTTPTunnelUrl() {
        return httpTunnelUrl;
    }

    public void setHTTPTunnelUrl(String httpTunnelUrl) {
        this.httpTunnelUrl = httpTunnelUrl;
    }

    /**
     * @return the URI on this server's web interface, the URI itself if it has no web URL.
     */
    public String getURL(String uri) {
        if (webUrl == null || webUrl.isBlank()) {
            return uri;
        }
        String base = webUrl.endsWith("/") ? webUrl.substring(0, webUrl.length() - 1) : webUrl;
        if (uri == null || uri.isEmpty()) {
            return base;
        }
        return base + (uri.startsWith("/") ? uri : "/" + uri);
    }

    /**
     * @return the URL of the folder's file view on this server: /files/ and the folder id,
     *         Base64 without padding, URL encoded.
     */
    public String getURL(FolderInfo folder) {
        String snippet = Base64.encode4URL(folder.getId());
        while (snippet.endsWith("=")) {
            snippet = snippet.substring(0, snippet.length() - 1);
        }
        return getURL("/files/" + Util.encodeForURL(snippet));
    }

    public boolean isFederatedService() {
        return federated;
    }

    public boolean isClusterServer() {
        return cluster;
    }

    public String getFederationVersion() {
        return federationVersion;
    }

    public void setFederationVersion(String federationVersion) {
        this.federationVersion = federationVersion;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public Date getValidationSend() {
        return validationSend;
    }

    public void setValidationSend(Date validationSend) {
        this.validationSend = validationSend;
    }

    public Date getValidationReceived() {
        return validationReceived;
    }

    public void setValidationReceived(Date validationReceived) {
        this.validationReceived = validationReceived;
    }

    /**
     * @return true once both sides of a federation have sent and received the validation.
     */
    public boolean isValidated() {
        return validationSend != null && validationReceived != null;
    }

    public Date getLastUpTime() {
        return lastUpTime;
    }

    public void setLastUpTime(Date lastUpTime) {
        this.lastUpTime = lastUpTime;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
            || obj instanceof ServerInfo && id.equals(((ServerInfo) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return (federated ? "Federated service " : "Server ") + getName() + " (" + id + ")";
    }
}
