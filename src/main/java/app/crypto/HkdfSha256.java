package app.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HkdfSha256 {

    /**
     * Only one HMAC pass with the salt as key, then truncation; output is capped at 32 bytes.
     */
    public static final byte[] expand(final byte[] secret, final byte[] salt, final int outputLength) throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(salt, "HmacSHA256"));
        final byte[] fullHmac = mac.doFinal(secret);
        // Checked after the MAC is computed; a negative length makes the array allocation throw
        // instead.
        if (outputLength > 32) {
            throw new IllegalArgumentException("HMAC-SHA256 can only derive up to 32 bytes.".toString());
        }
        final byte[] result = new byte[outputLength];
        System.arraycopy(fullHmac, 0, result, 0, outputLength);
        return result;
    }
}
