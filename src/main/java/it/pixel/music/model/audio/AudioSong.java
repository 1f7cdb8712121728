/*
 * Represents a media-store song as a queue item, adding artist, album, their ids, duration and
 * last edit to the base id, name and url. Its artist, album and album id override the base class's
 * nulls and 0, so the player sees real values, and its image url comes from the album cover lookup
 * by album id.
 */
package it.pixel.music.model.audio;

import android.content.Context;

import it.pixel.music.model.Album;

/**
 * A song of the media store; url is the file path (DATA), lastEdit its DATE_MODIFIED.
 */
public class AudioSong extends Audio {

    private static final long serialVersionUID = 1L;

    private String artist;
    private long artistId;
    private String album;
    private long albumId;
    private long duration;
    private long lastEdit;

    /**
     * Leaves every field at its default (null strings and zero numbers), so until it is set
     * getAlbumId answers 0, as the base class does.
     */
    public AudioSong() {
    }

    public AudioSong(long id, String name, String artist, long artistId, String album, String url, long albumId,
                     long duration, long lastEdit) {
        setId(id);
        setName(name);
        setUrl(url);
        this.artist = artist;
        this.artistId = artistId;
        this.album = album;
        this.albumId = albumId;
        this.duration = duration;
        this.lastEdit = lastEdit;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getArtistId() {
        return artistId;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    @Override
    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Boxes the primitive field, so the result is never null, even before the album id is set.
     */
    @Override
    public Long getAlbumId() {
        return albumId;
    }

    /**
     * Takes a boxed Long but stores it in a long, so passing null throws a NullPointerException
     * when it is unboxed.
     */
    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(long lastEdit) {
        this.lastEdit = lastEdit;
    }

    /**
     * The cover of the song's album, as Album.getAlbumPath gives it.
     */
    public String getImageUrl(Context context) {
        return Album.getAlbumPath(context, albumId);
    }
}
