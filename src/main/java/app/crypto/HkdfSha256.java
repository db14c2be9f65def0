package app.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HkdfSha256 {

    /**
     * HKDF-Extract (RFC 5869) truncated: one HMAC pass over the secret with the salt as key, then
     * truncation; output is capped at 32 bytes.
     */
    public static byte[] extract(byte[] secret, byte[] salt, int outputLength) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(salt, "HmacSHA256"));
        byte[] fullHmac = mac.doFinal(secret);
        // Checked after the MAC is computed; a negative length makes the array allocation throw
        // instead.
        if (outputLength > 32) {
            throw new IllegalArgumentException("HMAC-SHA256 can only derive up to 32 bytes.");
        }
        byte[] result = new byte[outputLength];
        System.arraycopy(fullHmac, 0, result, 0, outputLength);
        return result;
    }
}
