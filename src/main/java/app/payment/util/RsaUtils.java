/*
 * Encrypts a string with RSA using PKCS#1 padding and returns the result as Base64 without line
 * breaks. encrypt parses a fixed Base64 X.509 public key, passes it to encryptBytes, and turns a
 * null result into a PublicKeyException. A bad key is reported by parsePublicKey through the same
 * exception type.
 */
package app.payment.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import payment.sdk.core.exception.PublicKeyException;

public class RsaUtils {

    public static String algorithm = "RSA";
    public static String transformation = "RSA/ECB/PKCS1Padding";

    public static String encrypt(final String payload) throws PublicKeyException {
        final byte[] encryptedBytes = encryptBytes(payload,
                parsePublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANIsL+RHqfkBiKGn/D1y1QnNrMkKzxWP2wkeSokw2OJrCI+d6YGJPrHHx+nmb/Qn885/R01Gw6d7M824qofmCvkCAwEAAQ==")); //supply the public key
        if (encryptedBytes == null) {
            throw new PublicKeyException("Encryption with public key failed");
        }
        // NO_WRAP keeps the output on one line.
        return new String(Base64.encode(encryptedBytes, Base64.NO_WRAP));
    }

    public static byte[] encryptBytes(final String payload, final PublicKey publicKey) {
        // Stays null if anything in the cipher setup or encryption throws, because the exception
        // is only printed; callers must check for null.
        byte[] encryptedBytes = null;
        try {
            final Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset to turn the payload into bytes.
            encryptedBytes = cipher.doFinal(payload.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return encryptedBytes;
    }

    public static PublicKey parsePublicKey(final String base64Key) throws PublicKeyException {
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            final byte[] binaryKey = Base64.decode(base64Key, Base64.NO_WRAP);
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(binaryKey);
            return keyFactory.generatePublic(keySpec);
        } catch (final InvalidKeySpecException | NoSuchAlgorithmException e) {
            // Both key errors are wrapped in PublicKeyException with the cause's message.
            throw new PublicKeyException("Invalid public key: " + e.getMessage());
        }
    }
}
