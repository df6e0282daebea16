package de.prinonor.powerfolder.disk;

import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Helpers for folders in encrypted storage. An encrypted folder's directory name ends with
 * {@link #ENCRYPTION_SUFFIX}; its files are reached through paths of an encrypted file system
 * (crypto paths) laid over that directory. This program has no encrypted file system provider:
 * while encrypted storage is off (the default) every path is a plain one, and switching it on
 * makes {@link #getEncryptedFileSystem(Controller, Path)} refuse.
 */
public final class EncryptedFileSystemUtils {

    public static final String ENCRYPTION_SUFFIX = ".crypto";

    private static final int PASSPHRASE_BYTES = 32;

    private EncryptedFileSystemUtils() {
    }

    /**
     * @return true if encrypted storage is switched on.
     */
    public static boolean isEncryptionActivated(Controller controller) {
        return Boolean.TRUE.equals(ConfigurationEntry.ENCRYPTED_STORAGE
            .getValueBoolean(controller));
    }

    /**
     * @return true if encrypted storage is on and new folders are encrypted by default.
     */
    public static boolean isEncryptionActivatedAndDefault(Controller controller) {
        return isEncryptionActivated(controller)
            && Boolean.TRUE.equals(ConfigurationEntry.ENCRYPTED_STORAGE_DEFAULT
                .getValueBoolean(controller));
    }

    /**
     * @return true if this Java supports 256 bit AES keys.
     */
    public static boolean checkJCEinstalled() throws NoSuchAlgorithmException {
        return Cipher.getMaxAllowedKeyLength("AES") >= 256;
    }

    /**
     * Generates a random passphrase for the encrypted storage and puts it into the config.
     */
    public static void setEncryptionPassphrase(Controller controller) {
        byte[] random = new byte[PASSPHRASE_BYTES];
        new SecureRandom().nextBytes(random);
        ConfigurationEntry.ENCRYPTED_STORAGE_PASSPHRASE.setValue(controller,
            Base64.getUrlEncoder().withoutPadding().encodeToString(random));
    }

    public static boolean endsWithEncryptionSuffix(String path) {
        return path != null && path.endsWith(ENCRYPTION_SUFFIX);
    }

    public static boolean endsWithEncryptionSuffix(Path path) {
        return path != null && path.getFileName() != null
            && endsWithEncryptionSuffix(path.getFileName().toString());
    }

    /**
     * @return true if the path belongs to an encrypted file system (not the default one).
     */
    public static boolean isCryptoInstance(Path path) {
        return path != null && path.getFileSystem() != FileSystems.getDefault();
    }

    /**
     * @return the place on the real disk where the path is stored: the path itself for a plain
     *         path.
     * @throws IllegalStateException
     *             for a crypto path, which this program cannot map
     */
    public static Path getPhysicalStorageLocation(Path path) {
        if (!isCryptoInstance(path)) {
            return path;
        }
        throw new IllegalStateException("No encrypted file system provider for " + path);
    }

    /**
     * @return the crypto path of an encrypted folder directory.
     * @throws IllegalStateException
     *             always: this program has no encrypted file system provider
     */
    public static Path getCryptoPath(Path encryptedDirectory) {
        throw new IllegalStateException(
            "No encrypted file system provider for " + encryptedDirectory);
    }

    /**
     * @return the root of the encrypted file system over the directory.
     * @throws IllegalStateException
     *             always: this program has no encrypted file system provider
     */
    public static Path getEncryptedFileSystem(Controller controller,
        Path encryptedDirectory)
    {
        throw new IllegalStateException("Encrypted storage is not available for "
            + encryptedDirectory + ": no encrypted file system provider");
    }
}
