/*
 * Creates elliptic-curve key pairs on the secp256r1 curve and turns one side's private key plus
 * the peer's encoded public key into a 32-byte key. The raw ECDH secret is never returned; it goes
 * through HkdfSha256.extract, a single HMAC-SHA256 pass keyed with the salt from KeyMaterial.
 */
package app.crypto;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

import javax.crypto.KeyAgreement;

import secrets.KeyMaterial;

public abstract class EcdhKeys {

    public static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * publicKey must be X.509-encoded, as PublicKey.getEncoded() gives for keys from
     * generateKeyPair; other bytes make generatePublic throw InvalidKeySpecException.
     */
    public static byte[] deriveSharedSecret(PrivateKey privateKey, byte[] publicKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        Objects.requireNonNull(privateKey, "privateKey");
        Objects.requireNonNull(publicKey, "publicKey");
        KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
        keyAgreement.init(privateKey);
        PublicKey publicKeyFromBytes = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey));
        keyAgreement.doPhase(publicKeyFromBytes, true);
        byte[] sharedSecretRaw = keyAgreement.generateSecret();
        // 32 is the full HMAC-SHA256 length, so nothing is cut off; a value above 32 would throw.
        return HkdfSha256.extract(sharedSecretRaw, KeyMaterial.derivationSalt(), 32);
    }

    // Throws a checked exception without declaring it in throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
