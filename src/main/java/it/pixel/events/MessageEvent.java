package it.pixel.events;

/**
 * A named notice, e.g. "SONG_PLAYED_STATE_CHANGED" or "RELOAD_PLAYLIST".
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
