package de.prinonor.powerfolder.d2d;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.net.PlainSocketConnectionHandler;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A TCP connection that speaks the D2D protocol of the mobile and web clients: every message is
 * sent as a 4-byte length (most significant byte first) followed by a protobuf
 * {@link AnyMessage} that carries the message's {@link D2DObject#toD2D() protobuf form}. The
 * handshake is the same as on the node protocol (Identity, IdentityReply).
 */
public class D2DSocketConnectionHandler extends PlainSocketConnectionHandler {

    /**
     * Packages of the Java message classes a D2D message is turned into, by its class name.
     */
    private static final String[] MESSAGE_PACKAGES = {
        "de.prinonor.powerfolder.message.clientserver.", "de.prinonor.powerfolder.message."};

    /**
     * The real client IP of connections relayed through the web socket, keyed by the local port
     * of the relaying socket (which is the remote port seen here).
     */
    private static final Map<Integer, String> REAL_CLIENT_IPS = new ConcurrentHashMap<>();

    private final Socket socket;

    public D2DSocketConnectionHandler(Controller controller, Socket socket) {
        super(controller, socket);
        this.socket = socket;
    }

    /**
     * Registers the real IP of a client whose web socket is relayed to the D2D listener from the
     * local port.
     */
    public static void registerRealClientIp(int localPort, String clientIp) {
        REAL_CLIENT_IPS.put(localPort, clientIp);
    }

    public static void unregisterRealClientIp(int localPort) {
        REAL_CLIENT_IPS.remove(localPort);
    }

    @Override
    protected Identity createMyIdentity(String magicId) {
        return new Identity(getController(), getController().getMySelf().getInfo(), magicId,
            false, true, this);
    }

    /**
     * @return the address of the client; for a relayed web socket the real client IP.
     */
    @Override
    public InetSocketAddress getRemoteAddress() {
        InetSocketAddress address = super.getRemoteAddress();
        if (address == null) {
            return null;
        }
        String realIp = address.getAddress() != null
            && address.getAddress().equals(socket.getLocalAddress())
            ? REAL_CLIENT_IPS.get(socket.getPort()) : null;
        if (realIp != null) {
            return new InetSocketAddress(realIp, address.getPort());
        }
        return address;
    }

    @Override
    protected byte[] serialize(Message message) throws IOException {
        if (!(message instanceof D2DObject)) {
            throw new IOException("Not a D2D message: " + message);
        }
        return toAnyMessage((D2DObject) message).toByteArray();
    }

    @Override
    protected Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        return fromAnyMessage(AnyMessage.parseFrom(data));
    }

    /**
     * Wraps the protobuf form of the object into the envelope.
     */
    public static AnyMessage toAnyMessage(D2DObject object) throws IOException {
        AbstractMessage payload = object.toD2D();
        AnyMessage.Builder builder = AnyMessage.newBuilder();
        Descriptor payloadType = payload.getDescriptorForType();
        for (FieldDescriptor field : anyOneof().getFields()) {
            if (field.getMessageType().getFullName().equals(payloadType.getFullName())) {
                builder.setField(field, payload);
                builder.setClazzName(object.getClass().getSimpleName());
                return builder.build();
            }
        }
        throw new IOException("No D2D envelope field for " + payloadType.getFullName());
    }

    /**
     * @return the Java message the envelope carries.
     * @throws ClassNotFoundException
     *             if no message class is known for it
     */
    public static Object fromAnyMessage(AnyMessage any) throws ClassNotFoundException {
        FieldDescriptor field = any.getOneofFieldDescriptor(anyOneof());
        if (field == null) {
            throw new ClassNotFoundException("Empty D2D message: " + any.getClazzName());
        }
        AbstractMessage payload = (AbstractMessage) any.getField(field);
        String className = any.getClazzName();
        FieldDescriptor clazzNameField = payload.getDescriptorForType()
            .findFieldByName("clazzName");
        if (clazzNameField != null && !"".equals(payload.getField(clazzNameField))) {
            className = (String) payload.getField(clazzNameField);
        }
        if (className == null || className.isEmpty()) {
            className = field.getMessageType().getName();
        }
        Class<?> messageClass = findMessageClass(className);
        try {
            try {
                Constructor<?> c = messageClass.getConstructor(AbstractMessage.class);
                return c.newInstance(payload);
            } catch (NoSuchMethodException e) {
                Constructor<?> c = messageClass.getDeclaredConstructor();
                c.setAccessible(true);
                D2DObject object = (D2DObject) c.newInstance();
                object.initFromD2D(payload);
                return object;
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ClassNotFoundException("Unable to create " + className + " from D2D. "
                + e, e);
        }
    }

    private static Class<?> findMessageClass(String simpleName) throws ClassNotFoundException {
        for (String pkg : MESSAGE_PACKAGES) {
            try {
                Class<?> c = Class.forName(pkg + simpleName);
                if (D2DObject.class.isAssignableFrom(c)) {
                    return c;
                }
            } catch (ClassNotFoundException e) {
                // Try next package
            }
        }
        throw new ClassNotFoundException("No D2D message class " + simpleName);
    }

    private static OneofDescriptor anyOneof() {
        return AnyMessage.getDescriptor().getOneofs().get(0);
    }

    @Override
    public String toString() {
        return "D2D " + super.toString();
    }
}
