/*
 * Builds RSA ciphers in ECB mode with PKCS#1 padding, for encryption or decryption, and runs one
 * over a list of blocks. Both factory methods share create, which keeps the checked exceptions to
 * two types. processBlocks encrypts or decrypts each block on its own and returns the results in
 * input order.
 */
package de.prinonor.powerfolder.pro.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA ciphers for the encryption handshake. RSA takes small blocks only: the
 * callers split their data into chunks of 100 bytes and process them one by
 * one.
 */
public class RsaCipherHelper {
    private static final String RSA = "RSA/ECB/PKCS1Padding";

    private RsaCipherHelper() {
    }

    public static Cipher createEncryptCipher(Key key)
        throws NoSuchAlgorithmException, InvalidKeyException
    {
        return create(Cipher.ENCRYPT_MODE, key);
    }

    public static Cipher createDecryptCipher(Key key)
        throws NoSuchAlgorithmException, InvalidKeyException
    {
        return create(Cipher.DECRYPT_MODE, key);
    }

    private static Cipher create(int mode, Key key)
        throws NoSuchAlgorithmException, InvalidKeyException
    {
        try {
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(mode, key);
            return cipher;
        } catch (NoSuchPaddingException e) {
            // A missing padding scheme is turned into NoSuchAlgorithmException, so callers handle
            // one exception for an unusable transformation.
            throw new NoSuchAlgorithmException(RSA + ": " + e.getMessage(), e);
        }
    }

    public static List<byte[]> processBlocks(List<byte[]> blocks, Cipher cipher)
        throws IllegalBlockSizeException, BadPaddingException
    {
        List<byte[]> result = new ArrayList<>(blocks.size());
        for (byte[] block : blocks) {
            // doFinal resets the cipher to its initialized state, so the same cipher can process
            // the next block. An empty list gives an empty result.
            result.add(cipher.doFinal(block));
        }
        return result;
    }
}
