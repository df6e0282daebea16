package de.prinonor.powerfolder.message;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.protocol.PongProto;

/**
 * Keep-alive message: sent on an idle connection so the remote side sees it alive.
 */
public class Pong extends Message implements D2DObject {

    private static final long serialVersionUID = 100L;

    public Pong() {
    }

    public Pong(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A keep-alive carries nothing
    }

    @Override
    public AbstractMessage toD2D() {
        return PongProto.Pong.newBuilder().setClazzName("Pong").build();
    }

    @Override
    public String toString() {
        return "Pong";
    }
}
