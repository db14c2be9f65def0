package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of an event; each pair of has and get methods covers one kind of event payload.
 */
public interface EventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:Event)
        MessageLiteOrBuilder {

    /**
     * @return Whether the move field is set.
     */
    boolean hasMove();
    /**
     * @return The move.
     */
    MoveEvent getMove();

    /**
     * @return Whether the select field is set.
     */
    boolean hasSelect();
    /**
     * @return The select.
     */
    SelectEvent getSelect();

    /**
     * @return Whether the rollAgain field is set.
     */
    boolean hasRollAgain();
    /**
     * @return The rollAgain.
     */
    RollDiceAgainEvent getRollAgain();

    /**
     * @return Whether the gameStarted field is set.
     */
    boolean hasGameStarted();
    /**
     * @return The gameStarted.
     */
    GameStartedEvent getGameStarted();

    /**
     * @return Whether the nextTurn field is set.
     */
    boolean hasNextTurn();
    /**
     * @return The nextTurn.
     */
    NextTurnEvent getNextTurn();

    /**
     * @return Whether the gameOver field is set.
     */
    boolean hasGameOver();
    /**
     * @return The gameOver.
     */
    GameOverEvent getGameOver();

    /**
     * @return Whether the dcRequest field is set.
     */
    boolean hasDcRequest();
    /**
     * @return The dcRequest.
     */
    DcRequestEvent getDcRequest();

    /**
     * @return Whether the dcAccept field is set.
     */
    boolean hasDcAccept();
    /**
     * @return The dcAccept.
     */
    DcAcceptedEvent getDcAccept();

    /**
     * @return Whether the dcReject field is set.
     */
    boolean hasDcReject();
    /**
     * @return The dcReject.
     */
    DcRejectedEvent getDcReject();

    /**
     * @return Whether the clientDisconnected field is set.
     */
    boolean hasClientDisconnected();
    /**
     * @return The clientDisconnected.
     */
    ClientDisconnectedEvent getClientDisconnected();

    /**
     * @return Whether the dice field is set.
     */
    boolean hasDice();
    /**
     * @return The dice.
     */
    DiceEvent getDice();

    /**
     * @return Whether the playerReady field is set.
     */
    boolean hasPlayerReady();
    /**
     * @return The playerReady.
     */
    PlayerReadyEvent getPlayerReady();

    /**
     * Reports which single payload kind is set, so callers can switch on it instead of testing
     * every has method.
     */
    Event.EventTypeCase getEventTypeCase();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
