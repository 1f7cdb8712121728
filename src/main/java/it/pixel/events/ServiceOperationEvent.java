package it.pixel.events;

import it.pixel.music.model.audio.Audio;

import java.util.List;

/**
 * A command for the player service (codes: 10 play a list from a position, 11 add to queue, 12 and
 * 24 play next, 13 play the item at position after the current one was removed, 14 current index
 * moved after a removal, 20 a track was deleted, 21 songs added to a playlist).
 */
public class ServiceOperationEvent {

    private int operation;
    private int position;
    private long value;
    private List<? extends Audio> songList;

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public List<? extends Audio> getSongList() {
        return songList;
    }

    public void setSongList(List<? extends Audio> songList) {
        this.songList = songList;
    }
}
