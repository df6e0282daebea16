package de.prinonor.powerfolder.message.clientserver;

import de.prinonor.powerfolder.net.PlainSocketConnectionHandler;
import de.prinonor.powerfolder.util.Reject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Calls a method of a service that the remote node registered (see
 * {@code server.alert.ServiceRegistry}). The arguments travel serialized on their own, so the
 * request can be read even where an argument's class is unknown.
 */
public class RemoteMethodCallRequest extends Request {

    private static final long serialVersionUID = 100L;

    private static final Map<String, Class<?>> PRIMITIVES = Map.of("boolean", boolean.class,
        "byte", byte.class, "char", char.class, "short", short.class, "int", int.class, "long",
        long.class, "float", float.class, "double", double.class);

    private final String serviceId;
    private final String methodName;
    private final String[] argsTypes;
    private final byte[] args;

    /**
     * @param serviceId
     *            the fully qualified name of the service interface
     * @param method
     *            the interface method to call
     * @param args
     *            the arguments, null for none
     * @throws IOException
     *             if an argument can't be serialized
     */
    public RemoteMethodCallRequest(String serviceId, Method method, Object[] args)
        throws IOException
    {
        Reject.ifBlank(serviceId, "Service id is blank");
        Reject.ifNull(method, "Method is null");
        this.serviceId = serviceId;
        this.methodName = method.getName();
        Class<?>[] types = method.getParameterTypes();
        this.argsTypes = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            argsTypes[i] = types[i].getName();
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try (ObjectOutputStream oout = new ObjectOutputStream(bout)) {
            oout.writeObject(args != null ? args : new Object[0]);
        }
        this.args = bout.toByteArray();
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @return the class names of the parameter types.
     */
    public String[] getArgsTypes() {
        return argsTypes;
    }

    /**
     * @return the arguments.
     */
    public Object[] getArgs() throws IOException, ClassNotFoundException {
        try (ObjectInputStream oin = new ObjectInputStream(new ByteArrayInputStream(args))) {
            oin.setObjectInputFilter(PlainSocketConnectionHandler.MESSAGE_FILTER);
            return (Object[]) oin.readObject();
        }
    }

    /**
     * @param serviceClass
     *            the service interface
     * @return the method of the interface this request calls.
     */
    public Method getMethod(Class<?> serviceClass)
        throws NoSuchMethodException, ClassNotFoundException
    {
        Class<?>[] types = new Class<?>[argsTypes.length];
        ClassLoader loader = serviceClass.getClassLoader();
        for (int i = 0; i < argsTypes.length; i++) {
            Class<?> primitive = PRIMITIVES.get(argsTypes[i]);
            types[i] = primitive != null ? primitive : Class.forName(argsTypes[i], false, loader);
        }
        return serviceClass.getMethod(methodName, types);
    }

    @Override
    public String toString() {
        return "RemoteMethodCallRequest (" + getRequestId() + "): " + serviceId + '.'
            + methodName;
    }
}
