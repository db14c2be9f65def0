/*
 * Checks that State and Action messages come back unchanged from their byte form: negative checker
 * counts, nested players, and which one-of event or action field is set.
 */
package ir.lorlevio.zalnovio.proto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void stateSurvivesBytes() throws Exception {
        State state = State.newBuilder()
                .addCheckers(2).addCheckers(-5).addCheckers(0)
                .addPlayers(Player.newBuilder().setIndex(0).setName("Host").setScore(3).setConnected(true))
                .addPlayers(Player.newBuilder().setIndex(1).setColor(1).setName("Guest"))
                .setTurn(1).setDc(4).setDcSide(-1).setSeqId(7)
                .setLastEvent(Event.newBuilder().setMove(MoveEvent.newBuilder().setFrom(5).setTo(2)))
                .build();

        State back = State.parseFrom(state.toByteArray());

        // Equality covers every field at once; the asserts after it pin single values.
        assertEquals(state, back);
        assertEquals(-5, back.getCheckers(1));
        assertEquals("Guest", back.getPlayers(1).getName());
        assertEquals(Event.EventTypeCase.MOVE, back.getLastEvent().getEventTypeCase());
        assertEquals(2, back.getLastEvent().getMove().getTo());
    }

    @Test
    public void actionKeepsItsCase() throws Exception {
        Action action = Action.newBuilder().setUid("u1").setStateId(9)
                .setMove(MoveAction.newBuilder().setFrom(24).setTo(20)).build();

        Action back = Action.parseFrom(action.toByteArray());

        // The case enum reports which one-of field came back set: MOVE, since only setMove was
        // called.
        assertEquals(Action.ActionTypeCase.MOVE, back.getActionTypeCase());
        assertEquals(20, back.getMove().getTo());
        assertEquals("u1", back.getUid());
    }
}
