/*
 * Builds a dynamic proxy for a listener interface whose handler keeps a list of listeners and
 * replays every interface call on each of them. addListener and removeListener reach that list by
 * unwrapping the proxy's invocation handler, so they accept only objects made by
 * createListenerSupport. The proxy returns null from every listener method, so it fits interfaces
 * whose event methods return void.
 */
package de.prinonor.powerfolder.event;

import java.awt.EventQueue;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Makes listener supports: an object of a listener interface that passes each call on to all
 * listeners added to it. A listener whose fireInEventDispatchThread() is true gets the call in the
 * event dispatch thread, the others in the calling thread. A failing listener is logged and does
 * not keep the others from their call.
 */
public class ListenerSupportFactory {

    private static final Logger LOG = Logger.getLogger(ListenerSupportFactory.class.getName());

    private ListenerSupportFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends CoreListener> T createListenerSupport(Class<T> listenerInterface) {
        // Each proxy gets its own handler, so every listener support keeps an independent list.
        return (T) Proxy.newProxyInstance(listenerInterface.getClassLoader(),
            new Class<?>[]{listenerInterface}, new ListenerSupport());
    }

    public static void addListener(CoreListener listenerSupport, CoreListener listener) {
        // A null listener is ignored instead of being added and failing later during dispatch.
        if (listener == null) {
            return;
        }
        // Duplicates are not checked: adding the same listener twice makes it receive each event
        // twice.
        getSupport(listenerSupport).listeners.add(listener);
    }

    public static void removeListener(CoreListener listenerSupport, CoreListener listener) {
        // Removes the first equal entry; removing a listener that was never added does nothing.
        getSupport(listenerSupport).listeners.remove(listener);
    }

    private static ListenerSupport getSupport(CoreListener listenerSupport) {
        // Anything that is not a proxy backed by a ListenerSupport, including null, throws
        // IllegalArgumentException.
        if (listenerSupport == null || !Proxy.isProxyClass(listenerSupport.getClass())
            || !(Proxy.getInvocationHandler(listenerSupport) instanceof ListenerSupport))
        {
            throw new IllegalArgumentException("Not a listener support: " + listenerSupport);
        }
        return (ListenerSupport) Proxy.getInvocationHandler(listenerSupport);
    }

    private static class ListenerSupport implements InvocationHandler {

        /**
         * Copy-on-write: dispatch iterates a snapshot, so listeners may be added or removed, even
         * from inside a callback, without a ConcurrentModificationException.
         */
        private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // equals, hashCode and toString also pass through the handler; answering them here
            // keeps them from being forwarded to listeners, and equality is proxy identity.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals" :
                        return proxy == args[0];
                    case "hashCode" :
                        return System.identityHashCode(proxy);
                    default :
                        return "ListenerSupport" + listeners;
                }
            }
            // The proxy itself answers false, so the fire call runs in the caller's thread and the
            // loop below decides per listener.
            if (method.getName().equals("fireInEventDispatchThread")
                && method.getParameterCount() == 0)
            {
                return false;
            }
            for (CoreListener listener : listeners) {
                if (listener.fireInEventDispatchThread()) {
                    // Queued on the AWT event queue: this listener runs later and the caller does
                    // not wait for it, while the others may already have run.
                    EventQueue.invokeLater(() -> call(listener, method, args));
                } else {
                    call(listener, method, args);
                }
            }
            return null;
        }

        /**
         * Both exceptions are logged and swallowed so the loop goes on to the remaining listeners;
         * InvocationTargetException wraps what the listener threw, so its cause is logged.
         */
        private static void call(CoreListener listener, Method method, Object[] args) {
            try {
                method.invoke(listener, args);
            } catch (InvocationTargetException e) {
                LOG.log(Level.SEVERE, "Listener " + listener + " failed on "
                    + method.getName() + ": " + e.getCause(), e.getCause());
            } catch (IllegalAccessException e) {
                LOG.log(Level.SEVERE, "Unable to call listener " + listener, e);
            }
        }
    }
}
