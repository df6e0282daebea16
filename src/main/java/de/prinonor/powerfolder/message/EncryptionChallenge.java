/*
 * Proves to a peer that the sender holds the private key matching the public key it ships. The
 * constructor encrypts the UTF-8 magic id with that private key and signs the same bytes. The
 * receiver then calls validateIdentity with its own copy of the id, which decrypts, compares and
 * verifies. Both sides must use the same magic id and the same SHA1withRSA algorithm, or
 * validation fails with an RsaException.
 */
package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.EncryptionPolicy;
import de.prinonor.powerfolder.pro.crypto.RsaCipherHelper;
import de.prinonor.powerfolder.pro.crypto.RsaException;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Message send to remote peer after "handshake" to initiate encryption between
 * this (initiating !) node.
 */
public class EncryptionChallenge extends Message {
    private static final long serialVersionUID = 101L;

    /** Constant to sign with RSA sha1 hash */
    private static final String SHA1_WITH_RSA = "SHA1withRSA";

    /**
     * The encryption policy to apply
     */
    public EncryptionPolicy policy;

    /**
     * Sent along so the receiver can decrypt checkBytes and verify signature without knowing this
     * key beforehand.
     */
    public PublicKey publicKey;

    /**
     * The magic id's UTF-8 bytes, split with size 100, with each piece encrypted under the
     * sender's private key.
     */
    public List<byte[]> checkBytes;
    public byte[] signature;

    /**
     * @param policy
     * @param rsaKeyPair
     * @param magicId
     * @throws RsaException
     */
    public EncryptionChallenge(EncryptionPolicy policy, KeyPair rsaKeyPair,
        String magicId) throws RsaException
    {
        super();
        Reject.ifNull(policy, "Policy is null");
        Reject.ifNull(rsaKeyPair, "Keypair is null");

        this.policy = policy;
        this.publicKey = rsaKeyPair.getPublic();

        try {
            Cipher encryptCipher = RsaCipherHelper
                .createEncryptCipher(rsaKeyPair.getPrivate());
            // A null magicId throws here, and the catch below turns that into an RsaException,
            // like every other failure in this constructor.
            byte[] idBytes = magicId.getBytes("UTF-8");
            final List<byte[]> chunks = Util.splitArray(idBytes, 100);
            this.checkBytes = RsaCipherHelper.processBlocks(chunks,
                encryptCipher);

            // Sign
            Signature sig = Signature.getInstance(SHA1_WITH_RSA);
            sig.initSign(rsaKeyPair.getPrivate());
            // The signature covers the whole id byte array, not the encrypted pieces.
            sig.update(idBytes);
            this.signature = sig.sign();

        } catch (Exception e) {
            throw new RsaException(
                "Problem while generating encryption challenge", e);
        }
    }

    /**
     * Validates the encypted identity application magic id AND the RSA
     * signature of the host node
     *
     * @param magicId
     * @throws RsaException
     */
    public void validateIdentity(String magicId) throws RsaException {
        try {
            Cipher decryptCipher = RsaCipherHelper
                .createDecryptCipher(publicKey);
            // The decrypted pieces are merged back into one array before decoding, which reverses
            // the split done in the constructor.
            byte[] idBytes = Util.mergeArrayList(RsaCipherHelper
                .processBlocks(checkBytes, decryptCipher));
            String idCheck = new String(idBytes, "UTF-8");
            // The id comparison runs before the signature check, so a wrong id fails with the
            // mismatch message even when the signature would verify.
            if (!idCheck.equals(magicId)) {
                // IDs don't match
                throw new RsaException(
                    "Problem while validating identity: magic id mismatch");
            }
            if (signature == null) {
                throw new RsaException("Signature missing");
            }

            // Verify RSA signature
            Signature sig = Signature.getInstance(SHA1_WITH_RSA);
            sig.initVerify(publicKey);
            // The signature is checked against the decrypted bytes, so it passes only when
            // checkBytes and signature came from the same private key and id.
            sig.update(idBytes);
            if (!sig.verify(signature)) {
                // Signature could not be verified!
                throw new RsaException("Unable to verify signature");
            }
        } catch (InvalidKeyException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (SignatureException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (IllegalBlockSizeException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (BadPaddingException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (UnsupportedEncodingException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        } catch (NoSuchAlgorithmException e) {
            throw new RsaException(
                "Problem while checking encryption challenge", e);
        }
    }
}
