package de.prinonor.powerfolder.d2d;

import com.google.protobuf.AbstractMessage;

/**
 * An object that travels over the D2D (device-to-device) protocol: it converts itself into its
 * protobuf message ({@code de.prinonor.powerfolder.protocol}) and takes its state back from one.
 */
public interface D2DObject {

    /**
     * Takes over the fields of the given protobuf message. A message of another type leaves the
     * object unchanged.
     */
    void initFromD2D(AbstractMessage message);

    /**
     * @return the protobuf message holding this object's state
     */
    AbstractMessage toD2D();
}
