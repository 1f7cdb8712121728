package it.pixel.music.model.audio;

import it.pixel.player.backend.model.Track;

/**
 * Base of everything the player queues: songs, radio stations and id-only references. As a Track
 * the url is the path and the name the title; an item without an album answers album id 0.
 */
public class Audio implements Track {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String url;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getPath() {
        return url;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public Long getAlbumId() {
        return 0L;
    }

    @Override
    public String getArtist() {
        return null;
    }

    @Override
    public String getAlbum() {
        return null;
    }
}
