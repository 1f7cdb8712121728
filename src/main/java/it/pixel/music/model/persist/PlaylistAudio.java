/*
 * Stores one song of an app playlist as a row that copies the song's data, with its position kept
 * in index. The static save methods append: they read the playlist's current entries through
 * PixelDAO, take one past the last entry's index as the start, let PlaylistManager turn the songs
 * into entries from that start, and save them. Since the start comes from the last entry returned,
 * the code relies on getPlaylistAudio listing the entries in index order.
 */
package it.pixel.music.model.persist;

import android.content.Context;

import it.pixel.music.core.manager.PlaylistManager;
import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.audio.AudioSong;

import java.util.List;

/**
 * Entity of table "PLAYLIST_AUDIO": a song in a playlist at an index, keyed "songId_playlistId".
 */
public class PlaylistAudio {

    /**
     * This is the text primary key of the row; the other fields are plain columns.
     */
    private String key;
    /**
     * The song's media-store id, as distinct from the row key.
     */
    private long id;
    private long playlistId;
    /**
     * Position within the playlist. Gaps can remain after removals, so entries are placed by this
     * value and not by counting them.
     */
    private long index;
    private String name;
    private String artist;
    private long artistId;
    private String album;
    private long albumId;
    private String url;
    private long duration;
    private long lastEdit;

    /**
     * Appends the song at the end of the playlist.
     */
    public static void save(Context ctx, AudioSong song, Long playlistId) {
        // playlistId is a boxed Long here and is unboxed for nextIndex, so passing null throws a
        // NullPointerException before anything is saved.
        PixelDAO.savePlaylistAudio(ctx, PlaylistManager.convert(song, playlistId, nextIndex(ctx, playlistId)));
    }

    /**
     * Appends the songs, in order, at the end of the playlist.
     */
    public static void save(Context ctx, List<AudioSong> songs, long playlistId) {
        PixelDAO.savePlaylistAudio(ctx, PlaylistManager.convertList(songs, playlistId, nextIndex(ctx, playlistId)));
    }

    /**
     * One past the last index of the playlist (indexes may have gaps after removals).
     */
    private static long nextIndex(Context ctx, long playlistId) {
        // Example: entries at indexes 0, 1 and 4 give 5, and an empty playlist gives 0.
        List<PlaylistAudio> entries = PixelDAO.getPlaylistAudio(ctx, playlistId);
        return entries.isEmpty() ? 0 : entries.get(entries.size() - 1).getIndex() + 1;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
