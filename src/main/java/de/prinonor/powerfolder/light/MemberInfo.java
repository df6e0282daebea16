package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.net.NodeManager;
import de.prinonor.powerfolder.protocol.NodeInfoProto;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

import com.google.protobuf.AbstractMessage;

/**
 * The light, serializable reference to a node (device or server): id, nick and network id. The
 * live connection to it is a {@link Member}, see {@link #getNode(Controller, boolean)}.
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class MemberInfo implements Serializable, D2DObject {

    private static final long serialVersionUID = 100L;

    /** Id suffix of the iOS host app; its share extension and file provider get "_SE"/"_FP". */
    private static final String IOS_HOST_APP_SUFFIX = "_HA";
    private static final String[] IOS_SUFFIXES = {IOS_HOST_APP_SUFFIX, "_SE", "_FP"};

    @Id
    public String id;
    public String nick;
    public String networkId;

    @Column(length = 1024)
    private InetSocketAddress connectAddress;
    @Transient
    private Date lastConnectTime;
    /** The port of the node's D2D listener, 0 if it has none. Travels with the serialized info. */
    @Transient
    private int d2dPort;

    protected MemberInfo() {
    }

    public MemberInfo(String nick, String id, String networkId) {
        this.nick = nick;
        this.id = Objects.requireNonNull(id, "Node id is null");
        this.networkId = networkId;
    }

    /**
     * The node info a D2D message carries.
     */
    public MemberInfo(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof NodeInfoProto.NodeInfo) {
            NodeInfoProto.NodeInfo m = (NodeInfoProto.NodeInfo) message;
            id = m.getId();
            nick = m.getNick();
            networkId = m.getNetworkId().isEmpty() ? null : m.getNetworkId();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        NodeInfoProto.NodeInfo.Builder builder = NodeInfoProto.NodeInfo.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        builder.setId(id);
        if (nick != null) {
            builder.setNick(nick);
        }
        if (networkId != null) {
            builder.setNetworkId(networkId);
        }
        return builder.build();
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getNetworkId() {
        return networkId;
    }

    /**
     * @return the address the node was last reached at, null if unknown.
     */
    public InetSocketAddress getConnectAddress() {
        return connectAddress;
    }

    public void setConnectAddress(InetSocketAddress connectAddress) {
        this.connectAddress = connectAddress;
    }

    public Date getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(Date lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public int getD2dPort() {
        return d2dPort;
    }

    public void setD2dPort(int d2dPort) {
        this.d2dPort = d2dPort;
    }

    /**
     * @return true for the devices of the iOS app (host app, share extension, file provider).
     */
    public boolean isIOS() {
        for (String suffix : IOS_SUFFIXES) {
            if (id.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public boolean isIOSHostApp() {
        return id.endsWith(IOS_HOST_APP_SUFFIX);
    }

    /**
     * @param controller
     * @param create
     *            whether the node manager should add the node if it does not know it yet.
     * @return the node of this info, null if unknown and not created.
     */
    public Member getNode(Controller controller, boolean create) {
        NodeManager nodeManager = controller.getNodeManager();
        Member node = nodeManager.getNode(id);
        if (node == null && create) {
            node = nodeManager.addNode(this);
        }
        return node;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
            || obj instanceof MemberInfo && id.equals(((MemberInfo) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Member '" + nick + "' (" + id + ")";
    }
}
