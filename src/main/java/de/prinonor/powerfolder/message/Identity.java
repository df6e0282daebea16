/*
 * Describes the connecting node: its member info, the encryption and tunnel flags, the protocol
 * and program versions, the operating system and the configured config URL. The native constructor
 * fills these from this program and the controller's configuration. The D2D path keeps only the
 * node info and its connect address, marks the identity tunneled and clears the version, system
 * and config fields. The conversion to D2D nests a NodeInfo message inside an Identity message and
 * writes the address as host:port, the form the parsing side expects.
 */
package de.prinonor.powerfolder.message;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.protocol.IdentityProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;
import de.prinonor.powerfolder.util.Reject;

import java.net.InetSocketAddress;

/**
 * First message on every connection: tells the remote side who is connecting.
 */
public class Identity extends Message implements D2DObject {

    private static final long serialVersionUID = 101L;

    /**
     * Version of the node protocol spoken by this program.
     */
    public static final int PROTOCOL_VERSION = 120;

    /**
     * Version of this program, as the web API reports it.
     */
    private static final String PROGRAM_VERSION = "20.2.103";

    private MemberInfo member;
    private String magicId;
    private boolean supportsEncryption;
    private boolean tunneled;
    /**
     * The initializer runs before either constructor body, so an identity built from a D2D message
     * also reports this program's protocol version.
     */
    private int protocolVersion = PROTOCOL_VERSION;
    private String programVersion;
    private String operatingSystem;
    private String configURL;

    public Identity(Controller controller, MemberInfo member, String magicId,
        boolean supportsEncryption, boolean tunneled, ConnectionHandler handler)
    {
        Reject.ifNull(member, "Member is null");
        this.member = member;
        this.magicId = magicId;
        this.supportsEncryption = supportsEncryption;
        this.tunneled = tunneled;
        this.programVersion = PROGRAM_VERSION;
        // Taken from the standard "os.name" system property of the local JVM.
        this.operatingSystem = System.getProperty("os.name");
        this.configURL = ConfigurationEntry.CONFIG_URL.getValue(controller);
    }

    /**
     * The identity a D2D client sent.
     */
    public Identity(AbstractMessage message) {
        initFromD2D(message);
    }

    public MemberInfo getMemberInfo() {
        return member;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getProgramVersion() {
        return programVersion;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getConfigURL() {
        return configURL;
    }

    @Override
    public String toString() {
        return "Identity: " + member + " v" + programVersion;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof IdentityProto.Identity) {
            NodeInfoProto.NodeInfo node = ((IdentityProto.Identity) message).getNodeInfo();
            member = new MemberInfo(node.getNick(), node.getId(), node.getNetworkId());
            // The address is split at the last colon, so a host part containing colons stays
            // whole; for example "example.org:7777" gives host "example.org" and port 7777. A
            // colon at index 0 (empty host) or no colon leaves the address unset.
            String address = node.getConnectAddress();
            int colon = address.lastIndexOf(':');
            if (colon > 0) {
                try {
                    // Built unresolved, so no DNS lookup happens while reading the message. A
                    // non-numeric port throws NumberFormatException and a port outside 0-65535,
                    // such as 99999, throws IllegalArgumentException; both are caught below.
                    member.setConnectAddress(InetSocketAddress.createUnresolved(
                        address.substring(0, colon),
                        Integer.parseInt(address.substring(colon + 1))));
                } catch (IllegalArgumentException e) {
                    // No usable address
                }
            }
            // Marked tunneled, and the fields the D2D message does not carry are cleared.
            tunneled = true;
            programVersion = null;
            operatingSystem = null;
            configURL = null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        NodeInfoProto.NodeInfo.Builder node = NodeInfoProto.NodeInfo.newBuilder();
        node.setClazzName("NodeInfo");
        node.setId(member.id);
        if (member.nick != null) {
            node.setNick(member.nick);
        }
        if (member.networkId != null) {
            node.setNetworkId(member.networkId);
        }
        InetSocketAddress address = member.getConnectAddress();
        if (address != null) {
            // getHostString returns the name or literal without a reverse lookup, so the written
            // form matches what initFromD2D splits at the last colon.
            node.setConnectAddress(address.getHostString() + ':' + address.getPort());
        }
        return IdentityProto.Identity.newBuilder().setClazzName("Identity").setNodeInfo(node)
            .build();
    }
}
