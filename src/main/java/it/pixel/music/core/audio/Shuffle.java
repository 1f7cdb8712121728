/*
 * Keeps a random play order over track positions: indexList is the queue still to play and
 * indexPlayed the history, and each committed step moves the queue's head to the end of the
 * history. getNextIndex commits a step, getNextIndexNoCommit only peeks, getPreviousIndex undoes a
 * step by putting the track back in the queue, and updateSwappedIndex keeps both lists in step
 * when two positions trade places.
 */
package it.pixel.music.core.audio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Shuffle {

    private List<Integer> indexList;
    private List<Integer> indexPlayed;
    public Shuffle(int trackCount) {
        indexPlayed = new ArrayList<>();
        initShuffleIndexList(trackCount);
    }
    /**
     * The starting index goes straight into the history, so it is not drawn from the queue before
     * a refill.
     */
    public Shuffle(int trackCount, int index) {
        indexPlayed = new ArrayList<>();
        initShuffleIndexList(trackCount, index);
        indexPlayed.add(index);
    }
    private void initShuffleIndexList(int trackCount){

        indexList = new ArrayList<>();

        for (int i = 0; i < trackCount; i++)
            indexList.add(i);

        Collections.shuffle(indexList);

        indexPlayed.clear();
    }
    private void initShuffleIndexList(int trackCount, int index){
        initShuffleIndexList(trackCount);
        // Boxing makes remove(Object) drop the value index; with an int it would remove by
        // position instead.
        Integer integ = index;
        indexList.remove(integ);
    }
    private boolean isShuffleActive() {
        //Shuffle state is active if some indexes are still to be played or some were already played
        return !indexList.isEmpty() || !indexPlayed.isEmpty();
    }
    public void addIndexes(int startIndex, int endIndex) {

        // endIndex is exclusive, and the whole queue is reshuffled, not only the added part.
        for (int i = startIndex; i < endIndex; i++)
            indexList.add(i);

        Collections.shuffle(indexList);
    }
    public int getNextIndex(int currentIndex, int repeatMode) {

        int nextIndex = currentIndex;

        // With mode 0 an empty queue stops advancing and the current index comes back.
        if (indexList.isEmpty() && repeatMode == 0) {
            return nextIndex;
        }

        if (repeatMode != 2 || isShuffleActive()) {

            // The refill clears the history, so afterwards it holds only the index picked below.
            if (indexList.isEmpty()) {

                //Reset shuffle list with all already-played-indexes, in random shape

                initShuffleIndexList(indexPlayed.size());
            }

            nextIndex = indexList.remove(0);
            indexPlayed.add(nextIndex);
        }
        return nextIndex;
    }
    public int getNextIndexNoCommit(int currentIndex, int repeatMode) {

        int nextIndex = currentIndex;

        if (!indexList.isEmpty()) {

            // Reads the head without removing it, so the next committed call returns this same
            // value.
            nextIndex = indexList.get(0);
        } else if (!indexPlayed.isEmpty() && repeatMode == 1) {

            nextIndex = indexPlayed.get(0);
        }
        return nextIndex;
    }
    public int getPreviousIndex(int currentIndex) {

        int prevIndex = currentIndex;

        if (!indexPlayed.isEmpty()) {

            // A single history entry is the current track, so there is nothing to step back to and
            // currentIndex comes back.
            if (indexPlayed.size() > 1) {

                prevIndex = indexPlayed.remove(indexPlayed.size() - 1);

                // For example, history [3,7] and queue [1]: 7 goes in at position 0 to give [7,1],
                // and 3 is returned.
                if (!indexList.isEmpty())
                    indexList.add(new Random().nextInt(indexList.size()), prevIndex);
                else
                    indexList.add(prevIndex);

                if (!indexPlayed.isEmpty())
                    prevIndex = indexPlayed.get(indexPlayed.size() - 1);
            }
        }
        return prevIndex;
    }
    public void updateSwappedIndex(int indexFrom, int indexTo) {

        if (indexFrom != indexTo) {

            // The two indexes trade places wherever they stand, in the history or in the queue.
            for (List<Integer> list : Arrays.asList(indexPlayed, indexList))
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i) == indexFrom) list.set(i, indexTo);
                    else if (list.get(i) == indexTo) list.set(i, indexFrom);
        }
    }
}
