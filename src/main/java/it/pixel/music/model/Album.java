package it.pixel.music.model;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.persist.AlbumImage;

import java.util.Objects;

/**
 * An album of the media store. Two albums with the same name and artist are equal, so that with
 * merging on the rows the store splits (e.g. one album in two folders) show once.
 */
public class Album {

    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    private final long id;
    private final String key;
    private final String name;
    private final String albumArt;
    private final String artist;
    private Long numberOfSongs;

    public Album(long id, String albumKey, String name, String albumArt, String artist) {
        this.id = id;
        this.key = albumKey;
        this.name = name;
        this.albumArt = albumArt;
        this.artist = artist;
    }

    public Album(long id, String albumKey, String name, String albumArt, String artist, Long numberOfSongs) {
        this(id, albumKey, name, albumArt, artist);
        this.numberOfSongs = numberOfSongs;
    }

    /**
     * The cover saved for this album id, else the media store's album art uri.
     */
    public static String getAlbumPath(Context context, long albumId) {
        AlbumImage image = PixelDAO.getAlbumImage(context, albumId);
        return image != null ? image.getImagePath() : ContentUris.withAppendedId(ALBUM_ART_URI, albumId).toString();
    }

    public String getAlbumPath(Context context) {
        return getAlbumPath(context, id);
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    public String getArtist() {
        return artist;
    }

    public Long getNumberOfSongs() {
        return numberOfSongs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Album)) return false;
        Album album = (Album) o;
        return Objects.equals(name, album.name) && Objects.equals(artist, album.artist);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, artist);
    }
}
