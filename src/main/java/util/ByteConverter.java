package util;

/** Four-byte big-endian form of an int, as message ids travel in acks. */
public final class ByteConverter {
    private ByteConverter() {}

    public static byte[] toBytes(int value) {
        // For example, 258 becomes 00 00 01 02.
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static int fromBytes(byte[] bytes) {
        // & 0xff stops each byte's sign extension, so fromBytes(toBytes(v)) == v for any int. At
        // least 4 bytes are needed.
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | (bytes[3] & 0xff);
    }
}
