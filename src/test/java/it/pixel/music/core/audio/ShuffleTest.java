package it.pixel.music.core.audio;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * Shuffle's order of play: every track once per round, going back, and the repeat modes.
 */
public class ShuffleTest {

    @Test
    public void nextPreviousAndRepeatRules() {
        Shuffle shuffle = new Shuffle(4, 2);
        int peek = shuffle.getNextIndexNoCommit(2, 0);
        int a = shuffle.getNextIndex(2, 0);
        assertEquals(peek, a);
        int b = shuffle.getNextIndex(a, 0);
        int c = shuffle.getNextIndex(b, 0);
        // the start track is not played again in the round
        assertEquals(new HashSet<>(asList(0, 1, 3)), new HashSet<>(asList(a, b, c)));

        // repeat off: the end of the round stays on the last track
        assertEquals(c, shuffle.getNextIndexNoCommit(c, 0));
        assertEquals(c, shuffle.getNextIndex(c, 0));

        // previous goes back one and puts the track back to play
        assertEquals(b, shuffle.getPreviousIndex(c));
        assertEquals(c, shuffle.getNextIndex(b, 0));

        // repeat all: a new round over every track
        Set<Integer> round = new HashSet<>();
        for (int i = 0; i < 4; i++) round.add(shuffle.getNextIndex(c, 1));
        assertEquals(new HashSet<>(asList(0, 1, 2, 3)), round);

        // at the first track there is nothing to go back to
        Shuffle fresh = new Shuffle(3, 1);
        assertEquals(1, fresh.getPreviousIndex(1));
    }

    @Test
    public void tracksTradingPlacesKeepWhetherTheyPlayed() {
        Shuffle shuffle = new Shuffle(3, 0);
        // the played track 0 moves to 1, and the unplayed one at 1 to 0
        shuffle.updateSwappedIndex(0, 1);
        assertEquals(new HashSet<>(asList(0, 2)), new HashSet<>(asList(shuffle.getNextIndex(1, 0), shuffle.getNextIndex(1, 0))));
    }
}
