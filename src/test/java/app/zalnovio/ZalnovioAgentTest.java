/*
 * Builds a State with a fixed checker layout and a roll of 6 and 5, and gives the agent the same
 * board in its own layout. The test checks that the source the agent picks is among the rules'
 * movable points, and that its destination is among the rules' targets for that source.
 */
package app.zalnovio;

import static org.junit.Assert.assertTrue;

import ir.lorlevio.zalnovio.proto.Player;
import ir.lorlevio.zalnovio.proto.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import zalnovio.rules.ZalnovioRules;

public class ZalnovioAgentTest {

    @Test
    public void picksLegalSourceAndTargetForRoll() {
        int[] points = {-2, 0, 0, 0, 0, 5, 0, 3, 0, 0, 0, -5, 5, 0, 0, 0, -3, 0, -5, 0, 0, 0, 0, 2, 0, 0, 0, 0};
        int[] dice = {6, 5, 0, 0};
        State.Builder state = State.newBuilder().setTurn(0)
                .addPlayers(Player.newBuilder().setColor(0)).addPlayers(Player.newBuilder().setColor(1));
        for (int c : points) state.addCheckers(c);
        for (int d : dice) state.addDiceValues(d);
        // the agent's view: own bar at 0, point p at p + 1, own checkers positive
        int[] view = new int[28];
        // Only the first 24 values are copied; slot 0 and slots 25 to 27 stay 0.
        System.arraycopy(points, 0, view, 1, 24);

        ZalnovioAgent agent = new ZalnovioAgent();
        agent.setBoard(view);
        agent.setDice(dice);

        // The sets are sorted, so the agent sees its candidates in ascending order.
        List<Integer> sources = sorted(ZalnovioRules.getMovablePoints(state));
        int source = agent.chooseSource(sources);
        assertTrue(source + " not in " + sources, sources.contains(source));

        List<Integer> targets = sorted(ZalnovioRules.getTargetPoints(state, source, true));
        int target = agent.chooseDestination(targets);
        assertTrue(target + " not in " + targets, targets.contains(target));
    }

    private static List<Integer> sorted(java.util.Set<?> set) {
        List<Integer> list = new ArrayList<>();
        for (Object o : set) list.add((Integer) o);
        Collections.sort(list);
        return list;
    }
}
