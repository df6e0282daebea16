/*
 * Hooks one message listener into every node and turns client messages into replies. Each message
 * is first offered to RequestHandlerFactory, and a handler it builds runs at once on the
 * delivering thread. Only when no handler is built does a request of this listener's type go to
 * handleRequest on an IO thread, whose response is sent back asynchronously. registerListener must
 * run before unregisterListener, which removes the stored listener and forgets it.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.message.clientserver.Request;
import de.prinonor.powerfolder.message.clientserver.Response;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.Reject;

/**
 * Service which listens to request-messages and will automatically write the
 * response to the socket. See it as a simple command index for a client.
 *
 */
public abstract class ServerRequestListener<REQ extends Request, RES extends Response>
        extends PFComponent {

    /**
     * Holds the listener from the latest registerListener call; unregisterListener sets it back to
     * null.
     */
    private MessageListener messageListener;

    protected ServerRequestListener(Controller controller) {
        super(controller);
    }

    /**
     * @return the type of the request
     */
    protected abstract Class<REQ> getRequestType();

    /**
     * Handles the request sent from the client, returning it's response
     *
     * @param member
     * @param request
     * @return the response.
     */
    public abstract RES handleRequest(Member member, REQ request);

    public void registerListener() {
        messageListener = new RequestMessageListener();
        getController().getNodeManager().addMessageListenerToAllNodes(messageListener);
    }

    public void unregisterListener() {
        getController().getNodeManager().removeMessageListener(messageListener);
        messageListener = null;
    }

    // Inner class ***********************************************************

    /**
     * The listener that maps requests to the handler executes them
     */
    private class RequestMessageListener implements MessageListener {

        @Override
        public void handleMessage(Member member, Message message) {
            ClientServerRequestHandler handler = new RequestHandlerFactory(getController()).createHandler(member, message);
            if (handler != null) {
                // The current member is set for the handler's run and cleared in finally, even
                // when execute throws.
                ServiceRegistry.setCurrentMember(member);
                try {
                    handler.execute();
                } finally {
                    ServiceRegistry.setCurrentMember(null);
                }
                return;
            }
            // Messages that are not requests, and requests of another type, are dropped with no
            // reply.
            if (!(message instanceof Request)) {
                return;
            }

            if (!getRequestType().isInstance(message)) {
                return;
            }

            getController().getIOProvider().startIO(new Runnable() {
                @Override
                public void run()
                {
                    try {
                        Response response = handleRequest(member, (REQ) message);
                        // A null response becomes an exception here, which is caught below and
                        // logged, so nothing is sent for it.
                        Reject.ifNull(response, "Response is null");
                        if (isFiner()) {
                            logFiner("Executed request " + message + " of "
                                    + member.getNick());
                        }
                        member.sendMessagesAsynchron(response);
                    } catch (Exception e) {
                        logSevere("Exception while executing " + message
                                + " of " + member.getNick() + ". " + e, e);
                    }
                }
            });
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

}
