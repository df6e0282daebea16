package de.prinonor.powerfolder;

import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.FileChunk;
import de.prinonor.powerfolder.message.FileList;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.Problem;
import de.prinonor.powerfolder.message.RequestDownload;
import de.prinonor.powerfolder.message.StopUpload;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.SecurityManager;
import de.prinonor.powerfolder.util.Reject;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Date;

/**
 * A node of the network (a desktop client, a mobile device or a server) as this node sees it:
 * its {@link MemberInfo} and, while connected, the connection to it. Nodes are ordered by id.
 */
public class Member extends PFComponent implements Comparable<Member> {

    private final MemberInfo info;
    private volatile ConnectionHandler peer;
    private volatile boolean completelyConnected;
    private volatile boolean server;
    private volatile boolean friend;
    private volatile Date lastConnectTime;
    private volatile Date lastNetworkConnectTime;
    private volatile FolderList lastFolderList;
    private volatile Problem lastProblem;

    public Member(Controller controller, MemberInfo info) {
        super(controller);
        Reject.ifNull(info, "Member info is null");
        this.info = info;
    }

    // Identity ***************************************************************

    public MemberInfo getInfo() {
        return info;
    }

    public String getId() {
        return info.id;
    }

    public String getNick() {
        return info.nick;
    }

    /**
     * @return true if this is the local node.
     */
    public boolean isMySelf() {
        return this == getController().getMySelf();
    }

    public boolean isServer() {
        return server;
    }

    public void setServer(boolean server) {
        this.server = server;
    }

    /**
     * @return true for a server: servers are the supernodes of the network.
     */
    public boolean isSupernode() {
        return server;
    }

    /**
     * @return true for the devices of the iOS app.
     */
    public boolean isIOS() {
        return info.isIOS();
    }

    /**
     * @return true if the node is a server of the cluster this node belongs to.
     */
    public boolean isServerOfOwnCluster(Controller controller) {
        ServerClient client = controller.getOSClient();
        return isServer() && client != null && client.getServersInCluster().contains(this);
    }

    public boolean isFriend() {
        return friend;
    }

    /**
     * @param friend
     * @param message
     *            the note for the change, for the log
     */
    public void setFriend(boolean friend, String message) {
        this.friend = friend;
        logFine((friend ? "Friend added: " : "Friend removed: ") + getNick()
            + (message != null && !message.isEmpty() ? ". " + message : ""));
    }

    /**
     * Takes the newer nick and address of the info.
     *
     * @param newInfo
     * @param updateAddress
     *            true to take the connect address too
     */
    public void updateInfo(MemberInfo newInfo, boolean updateAddress) {
        Reject.ifNull(newInfo, "Member info is null");
        if (newInfo.nick != null) {
            info.nick = newInfo.nick;
        }
        if (newInfo.networkId != null) {
            info.networkId = newInfo.networkId;
        }
        if (updateAddress && newInfo.getConnectAddress() != null) {
            info.setConnectAddress(newInfo.getConnectAddress());
        }
    }

    /**
     * @return the account logged in from this node, null if none.
     */
    public AccountInfo getAccountInfo() {
        return getController().getSecurityManager().getAccountInfo(this);
    }

    /**
     * @return the identity the node sent on its current connection, null if not connected.
     */
    public Identity getIdentity() {
        ConnectionHandler p = peer;
        return p != null ? p.getIdentity() : null;
    }

    // Address ****************************************************************

    /**
     * @return the address the node can be reached at, null if unknown.
     */
    public InetSocketAddress getReconnectAddress() {
        return info.getConnectAddress();
    }

    /**
     * @return the IP address of the node, null if unknown.
     */
    public String getIP() {
        InetSocketAddress address = getRemoteAddress();
        return address != null && address.getAddress() != null
            ? address.getAddress().getHostAddress()
            : null;
    }

    /**
     * @return the host name of the node, null if unknown.
     */
    public String getHostName() {
        InetSocketAddress address = getRemoteAddress();
        return address != null ? address.getHostString() : null;
    }

    /**
     * @return the port the node listens on, -1 if unknown.
     */
    public int getPort() {
        InetSocketAddress address = info.getConnectAddress();
        return address != null ? address.getPort() : -1;
    }

    private InetSocketAddress getRemoteAddress() {
        ConnectionHandler p = peer;
        if (p != null && p.getRemoteAddress() != null) {
            return p.getRemoteAddress();
        }
        return info.getConnectAddress();
    }

    // Connection *************************************************************

    public ConnectionHandler getPeer() {
        return peer;
    }

    public boolean isConnected() {
        ConnectionHandler p = peer;
        return p != null && p.isConnected();
    }

    /**
     * @return true if connected and done with the handshake.
     */
    public boolean isCompletelyConnected() {
        return completelyConnected && isConnected();
    }

    public Date getLastConnectTime() {
        return lastConnectTime;
    }

    public Date getLastNetworkConnectTime() {
        return lastNetworkConnectTime;
    }

    /**
     * Binds the connection to this node and completes the handshake. An older connection is
     * closed.
     *
     * @return true if the handshake completed
     */
    public boolean setPeer(ConnectionHandler newPeer) {
        Reject.ifNull(newPeer, "Peer is null");
        if (isMySelf()) {
            return false;
        }
        ConnectionHandler oldPeer = peer;
        if (oldPeer != null && oldPeer != newPeer) {
            completelyConnected = false;
            peer = null;
            oldPeer.shutdown();
        }
        Identity identity = newPeer.getIdentity();
        if (identity != null) {
            updateInfo(identity.getMemberInfo(), false);
            InetSocketAddress announced = identity.getMemberInfo().getConnectAddress();
            InetSocketAddress remote = newPeer.getRemoteAddress();
            if (announced != null && announced.getPort() > 0 && remote != null
                && (announced.getAddress() == null
                    || announced.getAddress().isAnyLocalAddress()))
            {
                // Listens on all addresses: reachable where the connection came from.
                info.setConnectAddress(new InetSocketAddress(remote.getAddress(),
                    announced.getPort()));
            } else if (announced != null) {
                info.setConnectAddress(announced);
            }
        }
        lastNetworkConnectTime = new Date();
        if (!newPeer.acceptIdentity(this)) {
            return false;
        }
        peer = newPeer;
        completelyConnected = true;
        lastConnectTime = new Date();
        info.setLastConnectTime(lastConnectTime);
        logFine("Connected to " + getNick() + " at " + newPeer.getRemoteAddress());
        getController().getNodeManager().fireNodeConnected(this);
        return true;
    }

    /**
     * Opens a connection to the node now, on an IO thread, if it is not connected and its address
     * is known.
     */
    public void markForImmediateConnect() {
        if (isConnected() || isMySelf() || info.getConnectAddress() == null) {
            return;
        }
        getController().getIOProvider().startIO(() -> {
            try {
                getController().getNodeManager().acceptConnection(getController()
                    .getIOProvider().getConnectionHandlerFactory().tryToConnect(info));
            } catch (ConnectionException e) {
                logFine("Unable to connect to " + getNick() + ". " + e);
            }
        });
    }

    /**
     * Closes the connection to the node.
     */
    public void shutdown() {
        ConnectionHandler p = peer;
        boolean wasConnected = completelyConnected;
        peer = null;
        completelyConnected = false;
        if (p != null) {
            p.shutdown();
        }
        if (wasConnected) {
            logFine("Disconnected from " + getNick());
            getController().getNodeManager().fireNodeDisconnected(this);
        }
    }

    // Messages ***************************************************************

    public void sendMessageAsynchron(Message message) {
        ConnectionHandler p = peer;
        if (p == null || !p.isConnected()) {
            logFine("Not connected, unable to send to " + getNick() + ": " + message);
            return;
        }
        p.sendMessage(message);
    }

    public void sendMessagesAsynchron(Message... messages) {
        for (Message message : messages) {
            sendMessageAsynchron(message);
        }
    }

    /**
     * Handles a message that came from this node over the connection.
     */
    public void handleMessage(Message message, ConnectionHandler fromPeer) {
        if (message == null) {
            return;
        }
        if (fromPeer != null && peer != null && fromPeer != peer) {
            logFine("Ignoring message from an old connection of " + getNick() + ": " + message);
            return;
        }
        if (message instanceof FolderList) {
            lastFolderList = (FolderList) message;
        } else if (message instanceof FileList) {
            // The files the node has of a folder
            FileList fileList = (FileList) message;
            Folder folder = getController().getFolderRepository().getFolder(fileList.folder);
            SecurityManager securityManager = getController().getSecurityManager();
            if (folder != null && (securityManager == null || securityManager.hasPermission(info,
                FolderPermission.read(folder.getInfo()))))
            {
                folder.getDAO().store(getId(), Arrays.asList(fileList.files));
                getController().getFolderRepository().getFileRequestor()
                    .triggerFileRequesting(folder.getInfo());
            }
        } else if (message instanceof RequestDownload) {
            getController().getTransferManager().uploadRequested(this,
                (RequestDownload) message);
        } else if (message instanceof FileChunk) {
            getController().getTransferManager().chunkReceived(this, (FileChunk) message);
        } else if (message instanceof StopUpload) {
            getController().getTransferManager().uploadStopped(this, (StopUpload) message);
        } else if (message instanceof Invitation) {
            getController().invitationReceived((Invitation) message, this);
        } else if (message instanceof Problem) {
            lastProblem = (Problem) message;
            logWarning("Problem received from " + getNick() + ": " + lastProblem.message);
            if (lastProblem.fatal) {
                shutdown();
                return;
            }
        }
        getController().getNodeManager().fireMessage(this, message);
    }

    /**
     * Joins the node to every folder it may read now and removes it from the others.
     */
    public void synchronizeFolderMemberships() {
        if (isMySelf() || !isCompletelyConnected()) {
            return;
        }
        SecurityManager securityManager = getController().getSecurityManager();
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            if (securityManager.hasPermission(info, FolderPermission.read(folder.getInfo()))) {
                folder.join(this);
            } else {
                folder.remove(this);
            }
        }
    }

    /**
     * @return the list of folders the node announced last, null if none.
     */
    public FolderList getLastFolderList() {
        return lastFolderList;
    }

    /**
     * @return the last problem the node reported, null if none.
     */
    public Problem getLastProblem() {
        return lastProblem;
    }

    /**
     * Orders nodes by their id.
     */
    @Override
    public int compareTo(Member other) {
        return getId().compareTo(other.getId());
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Member && info.equals(((Member) obj).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return "Member '" + getNick() + "' (" + (isConnected() ? "connected" : "not connected")
            + ")";
    }
}
