package it.pixel.player.backend.helpers;

import android.content.Context;

import it.pixel.music.core.manager.MusicLoader;
import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.persist.PlaylistAudio;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The player's view of the library: all songs of the media store, and the favourites playlist with
 * the ids of its songs.
 */
public class PlaylistStore {

    /**
     * The id of the favourites playlist, which is created on first use.
     */
    public static long getPlaylistId(Context context) {
        return PixelDAO.getFavoritePlaylist(context).getId();
    }

    public static TreeSet<Long> getTrackIds(Context context, long playlistId) {
        TreeSet<Long> ids = new TreeSet<>();
        for (PlaylistAudio audio : PixelDAO.getPlaylistAudio(context, playlistId)) {
            ids.add(audio.getId());
        }
        return ids;
    }

    public static ArrayList getAllTracks(Context context) {
        return MusicLoader.getSongs(context.getContentResolver());
    }
}
