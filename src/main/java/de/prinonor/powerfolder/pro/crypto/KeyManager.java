package de.prinonor.powerfolder.pro.crypto;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Public keys of nodes, one Java-serialized key per node in the key
 * directory, named {@code <node id>.public_key} (the format the public key
 * export writes).
 */
public class KeyManager {

    private static final Logger LOG = Logger.getLogger(KeyManager.class.getName());
    private static final String SUFFIX = ".public_key";

    private final Path keyDir;

    KeyManager(Path keyDir) {
        this.keyDir = keyDir;
    }

    private Path keyFile(MemberInfo node) {
        Reject.ifNull(node, "Node is null");
        return keyDir.resolve(node.getId().replaceAll("[^A-Za-z0-9_.-]", "_")
            + SUFFIX);
    }

    /**
     * @return the public key of the node or null if none is known.
     */
    public PublicKey getPublicKey(MemberInfo node) {
        Path file = keyFile(node);
        if (!Files.isRegularFile(file)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
            Files.newInputStream(file)))
        {
            return (PublicKey) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            LOG.log(Level.WARNING, "Unable to read key of " + node + " from "
                + file + ": " + e);
            return null;
        }
    }

    /**
     * Forgets the public key of the node.
     */
    public void removeKey(MemberInfo node) {
        try {
            Files.deleteIfExists(keyFile(node));
        } catch (IOException e) {
            LOG.log(Level.WARNING, "Unable to remove key of " + node + ": " + e);
        }
    }
}
