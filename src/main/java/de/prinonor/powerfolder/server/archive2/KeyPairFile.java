/*
 * Reads a Java-serialized KeyPair from the path given as the first argument and writes its public
 * key, also Java-serialized, next to it with the suffix .public_key. writePublicKey logs a write
 * failure, and exportPublicKey turns that failure into an IOException.
 */
package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility to export public key from KeyPair object file.
 */
public class KeyPairFile {

    public static void exportPublicKey(String... args)
            throws IOException, ClassNotFoundException
    {

        // Read the KeyPair
        Path inputFile = Paths.get(args[0]);
        KeyPair keyPair;
        try (InputStream fileIn = Files.newInputStream(inputFile);
                ObjectInputStream in = new ObjectInputStream(fileIn)) {
            // The cast throws ClassCastException if the file holds another serialized type; a
            // class unknown to the runtime gives ClassNotFoundException.
            keyPair = (KeyPair) in.readObject();
        }

        // Write the key to disk
        Path outputFile = Paths.get(args[0] + ".public_key");
        // Write failures are logged inside writePublicKey and reported to the caller.
        if (!writePublicKey(outputFile, keyPair.getPublic())) {
            throw new IOException("Unable to save key to " + outputFile.toAbsolutePath());
        }
    }

    /**
     * Logs IO errors at severe level and reports them as false instead of throwing; the output
     * file is created or overwritten.
     */
    private static boolean writePublicKey(Path outputFile, PublicKey publicKey) {
        Reject.ifNull(publicKey, "KeyPair is null");
        Reject.ifNull(outputFile, "output file is null");

        // Write the public key as object.
        try (ObjectOutputStream out = new ObjectOutputStream(Files
                .newOutputStream(outputFile))) {
            out.writeObject(publicKey);
            return true;
        } catch (IOException e) {
            Logger.getAnonymousLogger().log(Level.SEVERE,
                    "Unable to save my key to " + outputFile.toAbsolutePath(), e);
            return false;
        }
    }
}
