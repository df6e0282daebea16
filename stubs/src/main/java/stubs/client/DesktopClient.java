// Stand-in for the desktop client (a host program, not rebuilt): tries a running server by hand.
package stubs.client;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.protocol.IdentityProto;
import de.prinonor.powerfolder.protocol.IdentityReplyProto;
import de.prinonor.powerfolder.protocol.LoginRequestProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Stand-in for the desktop client (a host program of its own, not part of this project): plays
 * its part against a running server over loopback. Node protocol: connect, identity, login and
 * one remote call (account details) through {@link ServerClient}. D2D: identity handshake and a
 * login request on the server's D2D port, as the mobile client sends them.
 *
 * <pre>java -cp ... stubs.client.DesktopClient &lt;server host:port&gt; &lt;d2d port&gt; &lt;user&gt; &lt;password&gt;</pre>
 */
public class DesktopClient {

    public static void main(String[] args) throws Exception {
        Path home = Files.createTempDirectory("desktop-client");
        System.setProperty("user.home", home.toString());
        Properties config = new Properties();
        config.setProperty(ConfigurationEntry.NET_PORT.getConfigKey(), "0");
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), "");
        config.setProperty(ConfigurationEntry.SERVER_HOST.getConfigKey(), args[0]);
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("client.config"))) {
            config.store(out, null);
        }
        Controller controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "client"}));
        try {
            ServerClient client = new ServerClient(controller);
            boolean ok = client.login(args[2], args[3].toCharArray());
            System.out.println("node login: " + (ok ? "OK" : "REFUSED"));
            AccountDetails details = client.getAccountDetails();
            System.out.println("remote call getAccountDetails: "
                + (details != null ? details.getAccount().getUsername() : null));
        } finally {
            controller.shutdown();
        }

        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(args[1]))) {
            socket.setSoTimeout(20000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            System.out.println("d2d server identity: "
                + read(in).getIdentity().getNodeInfo().getId());
            write(out, AnyMessage.newBuilder().setClazzName("Identity").setIdentity(
                IdentityProto.Identity.newBuilder().setClazzName("Identity").setNodeInfo(
                    NodeInfoProto.NodeInfo.newBuilder().setClazzName("NodeInfo")
                        .setId("desktop-client-d2d").setNick("Desktop client")))
                .build());
            IdentityReplyProto.IdentityReply reply = read(in).getIdentityreply();
            System.out.println("d2d identity accepted: " + reply.getAccepted()
                + (reply.getAccepted() ? "" : " (" + reply.getMessage() + ")"));
            if (!reply.getAccepted()) {
                return;
            }
            write(out, AnyMessage.newBuilder().setClazzName("IdentityReply").setIdentityreply(
                IdentityReplyProto.IdentityReply.newBuilder().setClazzName("IdentityReply")
                    .setAccepted(true)).build());
            write(out, AnyMessage.newBuilder().setClazzName("LoginRequest").setLoginrequest(
                LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                    .setRequestCode("login-1").setUsername(args[2]).setPassword(args[3]))
                .build());
            AnyMessage answer = read(in);
            while (answer.getAnyCase() != AnyMessage.AnyCase.LOGINREPLY) {
                answer = read(in);
            }
            System.out.println("d2d login reply: " + answer.getLoginreply().getReplyStatusCode());
        } catch (EOFException e) {
            System.out.println("d2d: REFUSED (the server closed the connection)");
        }
    }

    private static AnyMessage read(DataInputStream in) throws Exception {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return AnyMessage.parseFrom(data);
    }

    private static void write(DataOutputStream out, AnyMessage message) throws Exception {
        byte[] data = message.toByteArray();
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }
}
