package it.pixel.music.model;

/**
 * A playlist of the media store (the app's own playlists are persist.Playlist).
 */
public class Playlist {

    private final long id;
    private final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
