package it.pixel.events;

/**
 * Asks for a reload: "UI_LIBRARY_MUSIC_RELOAD" or "LIBRARY_MUSIC_SCAN_RELOAD".
 */
public class ReloadEvent {

    private final String message;

    public ReloadEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
