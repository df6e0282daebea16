package de.prinonor.powerfolder.server.helpers;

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

public class PublicKeyExporter {
    /**
     * Extract the public key from a KeyPair
     *
     * @param args
     *            args[0] is the source key pair file; the public key is
     *            written next to it with the suffix ".public_key"
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static void exportPublicKey(String... args)
            throws IOException, ClassNotFoundException {
        Path keyPairFile = Paths.get(args[0]);
        // The stream is closed even if readObject throws.
        KeyPair keyPair;
        try (InputStream in = Files.newInputStream(keyPairFile);
                ObjectInputStream ois = new ObjectInputStream(in)) {
            keyPair = (KeyPair) ois.readObject();
        }

        PublicKey publicServerKey = keyPair.getPublic();

        Path outputFile = Paths.get(args[0] + ".public_key");

        // A write failure is logged and reported to the caller.
        if (!writePublicKey(outputFile, publicServerKey)) {
            throw new IOException("Unable to save key to " + outputFile.toAbsolutePath());
        }
    }

    /**
     * Write public Key to disk
     *
     * @param file
     *            the output file
     * @param key
     *            the public key to write
     * @return true if successful
     */
    private static boolean writePublicKey(Path file, PublicKey key) {
        Reject.ifNull(key, "KeyPair is null");
        Reject.ifNull(file, "output file is null");

        try {
            // Write keys to file
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(key);
            }
        } catch (IOException e) {
            Logger.getAnonymousLogger().log(Level.SEVERE,
                    "Unable to save my key to " + file.toAbsolutePath(), e);
            return false;
        }

        return true;
    }

}
