/*
 * Read-only accessors for a state protobuf message: scalar flags and numbers, a name string,
 * repeated integer checkers and dice values, repeated players and an optional last event, each
 * repeated field readable by index, count or whole list.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StateOrBuilder extends MessageLiteOrBuilder {
    boolean getAutoDice();

    /**
     * The index must lie between 0 and getCheckersCount() minus one; getCheckersList() holds the
     * same values.
     */
    int getCheckers(int i);

    int getCheckersCount();

    List<Integer> getCheckersList();

    int getDc();

    boolean getDcDialog();

    int getDcSide();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getDiceValues(int i);

    int getDiceValuesCount();

    List<Integer> getDiceValuesList();

    boolean getGameFinishedDialog();

    boolean getGameStarted();

    Event getLastEvent();

    int getMaxScore();

    String getName();

    ByteString getNameBytes();

    Player getPlayers(int i);

    int getPlayersCount();

    List<Player> getPlayersList();

    boolean getReversed();

    int getSelectedPoint();

    int getSeqId();

    boolean getShowHighlights();

    int getTurn();

    int getWinner();

    /**
     * Tells whether lastEvent was set, since getLastEvent returns a default Event when it is
     * unset.
     */
    boolean hasLastEvent();

    boolean isInitialized();
}
