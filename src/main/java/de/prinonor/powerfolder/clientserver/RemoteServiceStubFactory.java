/*
 * Turns a service interface into a dynamic proxy whose calls go to one remote node and block until
 * that node answers. Each call registers a PendingCall under its request id in a shared map, sends
 * the request and waits on that PendingCall. One ResponseListener per node manager, registered
 * when the first stub is made, finds the answer by request id and wakes the waiter. The waiter
 * then removes its entry and turns a missing answer or a returned exception into what the caller
 * sees.
 */
package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallRequest;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallResponse;
import de.prinonor.powerfolder.net.NodeManager;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Makes stubs of service interfaces whose calls run on a remote node: each call is sent as a
 * {@link RemoteMethodCallRequest} and waits for the {@link RemoteMethodCallResponse}.
 */
public class RemoteServiceStubFactory {

    private static final Logger LOG = Logger.getLogger(RemoteServiceStubFactory.class.getName());

    /**
     * How long a call waits for its answer.
     */
    static final long CALL_TIMEOUT_MS = 5L * 60 * 1000;

    /**
     * Calls waiting for their answer, by request id.
     */
    private static final Map<String, PendingCall> PENDING_CALLS = new ConcurrentHashMap<>();

    /**
     * Node managers that pass the answers to the waiting calls.
     */
    private static final Map<NodeManager, MessageListener> RESPONSE_LISTENERS =
        new WeakHashMap<>();

    private RemoteServiceStubFactory() {
    }

    /**
     * @param controller
     * @param serviceInterface
     *            the service interface
     * @param remoteNode
     *            the node that runs the service
     * @return the stub: every call of an interface method runs on the remote node.
     */
    public static <T> T createRemoteStub(Controller controller, Class<T> serviceInterface,
        Member remoteNode)
    {
        Reject.ifNull(controller, "Controller is null");
        Reject.ifNull(serviceInterface, "Service interface is null");
        Reject.ifNull(remoteNode, "Remote node is null");
        // java.lang.reflect.Proxy accepts only interfaces, so a class is refused here rather than
        // failing inside newProxyInstance.
        Reject.ifFalse(serviceInterface.isInterface(),
            "Not an interface: " + serviceInterface.getName());
        // Must happen before any call can be sent, or answers would arrive with no listener to
        // route them.
        registerResponseListener(controller.getNodeManager());
        return serviceInterface.cast(Proxy.newProxyInstance(serviceInterface.getClassLoader(),
            new Class<?>[]{serviceInterface},
            new RemoteInvocationHandler(serviceInterface, remoteNode)));
    }

    private static void registerResponseListener(NodeManager nodeManager) {
        // WeakHashMap is not thread-safe, and the lock makes check and put one step, so each node
        // manager gets exactly one listener.
        synchronized (RESPONSE_LISTENERS) {
            if (RESPONSE_LISTENERS.containsKey(nodeManager)) {
                return;
            }
            MessageListener listener = new ResponseListener();
            nodeManager.addMessageListenerToAllNodes(RemoteMethodCallResponse.class, listener);
            RESPONSE_LISTENERS.put(nodeManager, listener);
        }
    }

    /**
     * The listener thread sets response under this object's monitor, which the caller waits on;
     * node is the only node whose answer is accepted.
     */
    private static class PendingCall {
        private final Member node;
        private RemoteMethodCallResponse response;

        PendingCall(Member node) {
            this.node = node;
        }
    }

    private static class ResponseListener implements MessageListener {
        @Override
        public void handleMessage(Member source, Message message) {
            RemoteMethodCallResponse response = (RemoteMethodCallResponse) message;
            PendingCall call = PENDING_CALLS.get(response.getRequestId());
            // No entry means the call already gave up or the id is unknown; an answer from a node
            // other than the one asked is ignored too.
            if (call == null || !call.node.equals(source)) {
                LOG.fine("Answer to an unknown call from " + source + ": " + response);
                return;
            }
            synchronized (call) {
                // Set and notify under the lock so the waiter, which tests response in its loop,
                // cannot miss the wake-up.
                call.response = response;
                call.notifyAll();
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    private static class RemoteInvocationHandler implements InvocationHandler {
        private final Class<?> serviceInterface;
        private final Member remoteNode;

        RemoteInvocationHandler(Class<?> serviceInterface, Member remoteNode) {
            this.serviceInterface = serviceInterface;
            this.remoteNode = remoteNode;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Proxy routes equals, hashCode and toString here too; they are answered locally by
            // identity and never sent, so default covers toString.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals" :
                        return proxy == args[0];
                    case "hashCode" :
                        return System.identityHashCode(proxy);
                    default :
                        return "Remote stub of " + serviceInterface.getName() + " on "
                            + remoteNode.getNick();
                }
            }
            if (!remoteNode.isCompletelyConnected()) {
                throw new RemoteCallException("Not connected to " + remoteNode.getNick()
                    + ", unable to call " + serviceInterface.getSimpleName() + '.'
                    + method.getName());
            }
            RemoteMethodCallRequest request;
            try {
                request = new RemoteMethodCallRequest(serviceInterface.getName(), method, args);
            } catch (IOException e) {
                throw new RemoteCallException(e);
            }
            PendingCall call = new PendingCall(remoteNode);
            // Registered before sending, so an answer that arrives before the wait starts is still
            // matched.
            PENDING_CALLS.put(request.getRequestId(), call);
            try {
                remoteNode.sendMessageAsynchron(request);
                long until = System.currentTimeMillis() + CALL_TIMEOUT_MS;
                synchronized (call) {
                    while (call.response == null && remoteNode.isConnected()
                        && System.currentTimeMillis() < until)
                    {
                        // Waits at most 1000 ms so a disconnection is noticed within about a
                        // second without any notify; the lower bound of 1 keeps wait from getting
                        // 0, which waits without limit. Example: 250 ms left gives wait(250).
                        call.wait(Math.min(1000, Math.max(1, until - System.currentTimeMillis())));
                    }
                }
            } finally {
                // In finally so the entry is removed even when sending or waiting throws; after
                // that, the listener drops a late answer for this id.
                PENDING_CALLS.remove(request.getRequestId());
            }
            RemoteMethodCallResponse response = call.response;
            if (response == null) {
                // Null means no answer arrived; whether the node is still connected chooses
                // between the timeout message and the disconnection message.
                throw new RemoteCallException((remoteNode.isConnected()
                    ? "Timeout while waiting for "
                    : "Disconnected while waiting for ") + serviceInterface.getSimpleName()
                    + '.' + method.getName() + " on " + remoteNode.getNick());
            }
            if (response.isException()) {
                Throwable t = response.getException();
                // Unchecked throwables are rethrown as they came from the remote node.
                if (t instanceof RuntimeException || t instanceof Error) {
                    throw t;
                }
                // A checked exception is rethrown only if the interface method declares it, and
                // any other is wrapped, since a proxy throwing an undeclared checked exception
                // surfaces as UndeclaredThrowableException.
                for (Class<?> declared : method.getExceptionTypes()) {
                    if (declared.isInstance(t)) {
                        throw t;
                    }
                }
                throw new RemoteCallException(t);
            }
            return response.getResult();
        }
    }
}
