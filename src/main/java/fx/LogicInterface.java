/*
 * Byte-array hooks MultiplayerGame calls to send states and query move rules.
 */
package fx;

public interface LogicInterface
{
    void send(byte[] data);
    byte[] callMoveCheckerToPoint(byte[] data);
    byte[] callGetCheckersToMove(byte[] data);
}
