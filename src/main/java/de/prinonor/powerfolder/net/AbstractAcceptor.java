package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

/**
 * Accepts one incoming connection on an IO thread: builds its handler ({@link #accept()}) and
 * hands it to the node manager ({@link #acceptConnection(ConnectionHandler)}).
 */
public abstract class AbstractAcceptor extends PFComponent implements Runnable {

    protected AbstractAcceptor(Controller controller) {
        super(controller);
    }

    /**
     * @return a description of the remote side, for the log.
     */
    public abstract String getConnectionInfo();

    /**
     * Builds and initialises the handler of the connection and accepts it.
     */
    protected abstract void accept() throws ConnectionException;

    /**
     * Closes the raw connection after a failure.
     */
    protected abstract void shutdown();

    /**
     * Gives the initialised handler to the node manager, which binds it to its node.
     */
    protected void acceptConnection(ConnectionHandler handler) throws ConnectionException {
        getController().getNodeManager().acceptConnection(handler);
    }

    @Override
    public void run() {
        try {
            accept();
        } catch (ConnectionException e) {
            logFine("Unable to accept connection from " + getConnectionInfo() + ". " + e);
            shutdown();
        } catch (RuntimeException e) {
            logSevere("Exception while accepting connection from " + getConnectionInfo()
                + ". " + e, e);
            shutdown();
        }
    }
}
