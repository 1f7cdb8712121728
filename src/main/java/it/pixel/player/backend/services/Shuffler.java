package it.pixel.player.backend.services;

import it.pixel.music.core.audio.Shuffle;

/**
 * The service's shuffle order, kept by Shuffle. Shuffle cannot drop or renumber indexes, so a
 * removal shrinks the queue size here and indexes past the end are passed over.
 */
public class Shuffler {

    private Shuffle shuffle;
    private int size;
    private int repeatMode;
    private int current;

    /**
     * An order over size tracks in which startPosition counts as played; repeat sets repeat mode
     * 1 (the queue) from the start.
     */
    public Shuffler(int size, boolean repeat, int startPosition) {
        this.size = size;
        this.repeatMode = repeat ? 1 : 0;
        this.current = startPosition;
        shuffle = new Shuffle(size, startPosition);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * A new order from the current track on.
     */
    public void shuffle(int current) {
        this.current = current;
        shuffle = new Shuffle(size, current);
    }

    /**
     * The next position without taking it, or -1 when there is none.
     */
    public int peekNext() {
        if (size == 0) return -1;
        int next = shuffle.getNextIndexNoCommit(current, repeatMode);
        while (next >= size && next != current) {
            shuffle.getNextIndex(current, repeatMode);
            next = shuffle.getNextIndexNoCommit(current, repeatMode);
        }
        return next == current || next >= size ? -1 : next;
    }

    /**
     * Takes the position peekNext gave.
     */
    public void commitNext() {
        next(current);
    }

    /**
     * Takes the next position, or returns -1 when there is none.
     */
    public int next(int current) {
        if (size == 0) return -1;
        int next = shuffle.getNextIndex(current, repeatMode);
        while (next >= size && next != current) {
            next = shuffle.getNextIndex(current, repeatMode);
        }
        if (next == current || next >= size) return -1;
        this.current = next;
        return next;
    }

    /**
     * Steps back to the position played before, or returns -1 when there is none.
     */
    public int previous(int current) {
        int previous = shuffle.getPreviousIndex(current);
        if (previous == current || previous >= size) return -1;
        this.current = previous;
        return previous;
    }

    public void extend(int addedCount) {
        shuffle.addIndexes(size, size + addedCount);
        size += addedCount;
    }

    /**
     * Shrinks the order by one track; false when the position is not in it.
     */
    public boolean removePosition(Integer position) {
        if (position < 0 || position >= size) return false;
        size--;
        return true;
    }

    /**
     * Follows two tracks trading places in the queue.
     */
    public void swap(int from, int to) {
        shuffle.updateSwappedIndex(from, to);
    }
}
