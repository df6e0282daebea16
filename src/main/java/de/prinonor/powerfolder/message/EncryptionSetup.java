/*
 * Carries a session key from one node to another in a form that needs the receiver's private key
 * to unwrap, together with a signature tying it to the sending node. The sender's constructor
 * encrypts the encoded key with its own private key, splits that result, encrypts each piece with
 * the receiver's public key, and signs the raw key bytes. The receiver calls decryptSessionKey
 * with its own private key and the sender's public key. That method removes the two layers in
 * reverse order, rebuilds the key and only then checks the signature.
 */
package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.pro.crypto.RsaCipherHelper;
import de.prinonor.powerfolder.pro.crypto.RsaException;
import de.prinonor.powerfolder.util.Util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Message send from remote node to complete the encryped handshake.
 */
public class EncryptionSetup extends Message {
    private static final long serialVersionUID = 102L;

    /** Constant to sign with RSA sha1 hash */
    private static final String SHA1_WITH_RSA = "SHA1withRSA";

    /**
     * The session key, encrypted with the local private key and the remote
     * public key
     */
    public List<byte[]> sessionKeyData;

    /** The signature of this node with the local keypair */
    public byte[] signature;

    /**
     * @param sessionKey
     * @param localPrivateKey
     * @param remotePublicKey
     * @throws RsaException
     */
    public EncryptionSetup(SecretKey sessionKey, PrivateKey localPrivateKey,
        PublicKey remotePublicKey) throws RsaException
    {
        try {
            Cipher cipher = RsaCipherHelper
                .createEncryptCipher(localPrivateKey);
            Cipher remoteCipher = RsaCipherHelper
                .createEncryptCipher(remotePublicKey);
            byte[] sampleKeyData = sessionKey.getEncoded();
            // The inner layer is a single doFinal over the whole encoded key, so the key must fit
            // one block of that cipher. Its output is then split with size 100 so each piece can
            // be encrypted under the receiver's public key.
            this.sessionKeyData = RsaCipherHelper.processBlocks(Util
                .splitArray(cipher.doFinal(sampleKeyData), 100), remoteCipher);

            // Sign
            Signature sig = Signature.getInstance(SHA1_WITH_RSA);
            sig.initSign(localPrivateKey);
            // The signature covers the plain encoded key, not the encrypted data, so
            // decryptSessionKey has to fully unwrap before it can verify.
            sig.update(sampleKeyData);
            this.signature = sig.sign();

        } catch (IllegalBlockSizeException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (BadPaddingException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (InvalidKeyException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (SignatureException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (NoSuchAlgorithmException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        }
    }

    /**
     * Decrypts the session key with the remote and local keys. Validates the
     * signature of the remote node.
     *
     * @param localPrivateKey
     * @param remotePublicKey
     * @return the resulting session key.
     * @throws RsaException
     */
    public SecretKey decryptSessionKey(PrivateKey localPrivateKey,
        PublicKey remotePublicKey) throws RsaException
    {
        try {
            // Decrypt session key
            Cipher localCipher = RsaCipherHelper
                .createDecryptCipher(localPrivateKey);
            Cipher remoteCipher = RsaCipherHelper
                .createDecryptCipher(remotePublicKey);
            // Layers come off in reverse order: each piece is decrypted with the receiver's
            // private key, the pieces are merged, then the sender's public key removes the inner
            // layer in one doFinal.
            byte[] sessionKeyBytes = remoteCipher.doFinal(Util
                .mergeArrayList(RsaCipherHelper.processBlocks(sessionKeyData,
                    localCipher)));
            // The bytes are always labelled AES, whatever algorithm the sender's key had.
            SecretKey sessionKey = new SecretKeySpec(sessionKeyBytes, "AES");

            // The key is built before this check but returned only after the signature verifies,
            // so a caller never receives a key that failed verification.
            if (signature == null) {
                throw new RsaException("Signature missing");
            }

            // Verify RSA signature
            Signature sig = Signature.getInstance(SHA1_WITH_RSA);
            sig.initVerify(remotePublicKey);
            sig.update(sessionKeyBytes);
            if (!sig.verify(signature)) {
                // Signature could not be verified!
                throw new RsaException("Unable to verify signature"
                    + " of session key");
            }

            return sessionKey;
        } catch (IllegalBlockSizeException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (BadPaddingException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (NoSuchAlgorithmException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (SignatureException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (InvalidKeyException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        }
    }
}
