package app.crypto;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;

/**
 * Encrypts and decrypts data with AES in CBC mode, and protects its integrity with HMAC-SHA256.
 *
 * Encrypted data format:
 * [IV (16 byte)] + [Ciphertext] + [HMAC (32 byte)]
 */
public abstract class AesHmacCipher {

    /**
     * Encrypts the data with AES/CBC/PKCS5Padding and appends an HMAC-SHA256.
     *
     * @param plaintext  the data to encrypt
     * @param aesKey     the AES key
     * @param hmacKey    the HMAC key
     * @return           the encrypted data with its IV and HMAC
     */
    public static byte[] encrypt(byte[] plaintext, byte[] aesKey, byte[] hmacKey) {
        // Every Throwable, checked or not, is rethrown unchanged by sneakyThrow, so callers see
        // the original exception without a throws clause.
        try {
            Objects.requireNonNull(plaintext, "plaintext");
            Objects.requireNonNull(aesKey, "aesKey");
            Objects.requireNonNull(hmacKey, "hmacKey");

            // A fresh 16-byte random IV per call matches the AES block size; the same input
            // therefore encrypts differently each time.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // aesKey must be 16, 24 or 32 bytes or init throws InvalidKeyException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] ciphertext = cipher.doFinal(plaintext);

            byte[] ivAndCiphertext = ArraysKt.plus(iv, ciphertext);
            // The MAC covers the IV as well as the ciphertext, so tampering with either fails
            // verification in decrypt.
            byte[] hmac = hmacSha256(ivAndCiphertext, hmacKey);
            // Output length is 16 + padded ciphertext + 32; for a 20-byte plaintext that is 16 +
            // 32 + 32 = 80 bytes.
            return ArraysKt.plus(ivAndCiphertext, hmac);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Checks the HMAC, decrypts the data and returns the original message.
     *
     * @param encryptedData the encrypted packet (IV + ciphertext + HMAC)
     * @param aesKey        the AES key
     * @param hmacKey       the HMAC key
     * @return              the decrypted message
     */
    public static byte[] decrypt(byte[] encryptedData, byte[] aesKey, byte[] hmacKey) {
        try {
            Objects.requireNonNull(encryptedData, "encryptedData");
            Objects.requireNonNull(aesKey, "aesKey");
            Objects.requireNonNull(hmacKey, "hmacKey");

            // Layout must match encrypt: IV first, HMAC in the last 32 bytes. Input shorter than
            // 48 bytes makes copyOfRange throw.
            byte[] iv = ArraysKt.copyOfRange(encryptedData, 0, 16);
            byte[] ciphertext = ArraysKt.copyOfRange(encryptedData, 16, encryptedData.length - 32);
            byte[] receivedHmac = ArraysKt.copyOfRange(encryptedData, encryptedData.length - 32, encryptedData.length);

            // The HMAC is checked before any decryption, so altered data never reaches the cipher.
            byte[] expectedHmac = hmacSha256(ArraysKt.plus(iv, ciphertext), hmacKey);
            // MessageDigest.isEqual takes the same time whichever byte differs, so the time taken
            // tells nothing of how many leading bytes match.
            if (!MessageDigest.isEqual(expectedHmac, receivedHmac)) {
                throw new SecurityException("Invalid HMAC");
            }

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Wrong keys with a valid HMAC still surface as a padding exception from doFinal.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(ciphertext);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Computes the HMAC-SHA256 of {@code data} with {@code key}.
     *
     * @param data  the data to hash
     * @param key   the secret HMAC key
     * @return      the HMAC (32 bytes)
     */
    public static byte[] hmacSha256(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        Objects.requireNonNull(data, "data");
        Objects.requireNonNull(key, "key");

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    // Throws a checked exception without declaring it in throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
