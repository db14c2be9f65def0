/*
 * Read-only view that both Action and its Builder implement, so code can read uid, stateId and the
 * single set member of the actionType oneof from either.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActionOrBuilder extends MessageLiteOrBuilder {
    /**
     * Names which has method returns true; getters for unset members return that type's default
     * instance, never null.
     */
    Action.ActionTypeCase getActionTypeCase();

    DcAcceptedAction getDcAccepted();

    DcRejectedAction getDcRejected();

    DcRequestAction getDcRequest();

    MessageLite getDefaultInstanceForType();

    DiceRequestAction getDice();

    MoveAction getMove();

    ReadyAction getReady();

    SelectAction getSelect();

    int getStateId();

    String getUid();

    ByteString getUidBytes();

    boolean hasDcAccepted();

    boolean hasDcRejected();

    boolean hasDcRequest();

    boolean hasDice();

    boolean hasMove();

    boolean hasReady();

    boolean hasSelect();

    boolean isInitialized();
}
