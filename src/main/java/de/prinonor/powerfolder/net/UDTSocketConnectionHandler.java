package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.net.UDTSocket;

import java.io.IOException;

/**
 * A connection to another node over a UDT socket: the node protocol of
 * {@link PlainSocketConnectionHandler} on the socket's streams.
 */
public class UDTSocketConnectionHandler extends PlainSocketConnectionHandler {

    public UDTSocketConnectionHandler(Controller controller, UDTSocket socket)
        throws IOException
    {
        super(controller, socket.asSocket());
    }
}
