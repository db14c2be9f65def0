package fx;

/**
 * Methods pass opaque byte arrays; their encoding is decided by the caller and implementer.
 */
public interface LogicInterface
{
    void send(byte[] a);
    byte[] callMoveCheckerToPoint(byte[] a);
    byte[] callGetCheckersToMove(byte[] a);
}
