package secrets;

/**
 * Fixed salt for deriving the link key from the ECDH secret; host and client share it.
 */
public final class KeyMaterial {

    private static final byte[] SALT = {
            0x3a, 0x71, 0x0c, (byte) 0xe5, 0x52, 0x19, (byte) 0x8b, 0x27,
            0x64, (byte) 0xd0, 0x4e, 0x13, (byte) 0xa9, 0x38, 0x7f, 0x06
    };

    private KeyMaterial() {}

    public static byte[] derivationSalt() {
        // Returns a copy, so no caller can change the shared salt.
        return SALT.clone();
    }
}
