/*
 * Keeps user playlists in the local store behind PixelDAO and PlaylistAudio, and converts between
 * the in-memory AudioSong and the persisted PlaylistAudio row. Adding tracks saves the rows and
 * then posts a ServiceOperationEvent on the default EventBus carrying only song ids and the
 * playlist id. Reordering reloads a playlist, moves one entry and rewrites every index from zero.
 * A one-time migration copies playlists read by MusicLoader into the local store, guarded by a
 * shared-preference flag. Renaming runs through a dialog that rejects duplicate names and always
 * posts a reload message.
 */
package it.pixel.music.core.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;

import it.pixel.R;
import it.pixel.events.MessageEvent;
import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.Playlist;
import it.pixel.music.model.audio.AudioDTO;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.music.model.persist.PlaylistAudio;
import it.pixel.utils.SkinLibrary;
import it.pixel.utils.library.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaylistManager {

    /**
     * Saves one song into whichever playlist PixelDAO.getFavoritePlaylist returns, then returns
     * true without checking the save.
     */
    public static boolean addTracksToFavoritesInternal(AudioSong mFavTrack, Context ctx) {
        PlaylistAudio.save(ctx, mFavTrack, PixelDAO.getFavoritePlaylist(ctx).getId());
        return true;
    }

    public static void addTracksToPlaylist(List<AudioSong> audioSongList, long mPlayListId, Context ctx) {
        // A null or empty list returns here, so nothing is saved and no event is posted.
        if (Utils.INSTANCE.isEmpty(audioSongList)) return;
        PlaylistAudio.save(ctx, audioSongList, mPlayListId);
        ServiceOperationEvent serviceOperationEvent = new ServiceOperationEvent();
        serviceOperationEvent.setOperation(21);
        // The event carries only song ids wrapped in AudioDTO, with the target playlist id in
        // value; listeners must look up any other metadata themselves.
        List<AudioDTO> audioDTOList = new ArrayList<>();
        for (AudioSong audioSong : audioSongList)
            audioDTOList.add(new AudioDTO(audioSong.getId()));
        serviceOperationEvent.setSongList(audioDTOList);
        serviceOperationEvent.setValue(mPlayListId);
        EventBus.getDefault().post(serviceOperationEvent);
    }

    /**
     * Copies only song metadata; the row's playlist id, index and key do not carry over to the
     * AudioSong.
     */
    public static AudioSong convert(PlaylistAudio audio) {
        AudioSong song = new AudioSong();
        song.setId(audio.getId());
        song.setAlbum(audio.getAlbum());
        song.setAlbumId(audio.getAlbumId());
        song.setArtist(audio.getArtist());
        song.setArtistId(audio.getArtistId());
        song.setDuration(audio.getDuration());
        song.setUrl(audio.getUrl());
        song.setLastEdit(audio.getLastEdit());
        song.setName(audio.getName());
        return song;
    }

    public static PlaylistAudio convert(AudioSong song, long playlistId, long index) {
        PlaylistAudio audio = new PlaylistAudio();
        // The key joins song id and playlist id, e.g. song 42 in playlist 7 gives "42_7", so the
        // same song added twice to one playlist yields the same key.
        audio.setKey(String.format("%s_%s", song.getId(), playlistId));
        audio.setId(song.getId());
        audio.setPlaylistId(playlistId);
        audio.setIndex(index);
        audio.setAlbum(song.getAlbum());
        audio.setAlbumId(song.getAlbumId());
        audio.setArtist(song.getArtist());
        audio.setArtistId(song.getArtistId());
        audio.setDuration(song.getDuration());
        audio.setUrl(song.getUrl());
        audio.setLastEdit(song.getLastEdit());
        audio.setName(song.getName());
        return audio;
    }

    /**
     * Indexes run consecutively from the given start: three songs from index 0 get 0, 1 and 2.
     * Incrementing the parameter does not affect the caller's value.
     */
    public static List<PlaylistAudio> convertList(List<AudioSong> list, long playlistId, long index) {
        List<PlaylistAudio> audioList = new ArrayList<>();
        for (AudioSong song : list) {
            audioList.add(convert(song, playlistId, index));
            index++;
        }
        return audioList;
    }

    /**
     * The returned id is whatever PixelDAO.savePlaylist gives; migratePlaylist treats -1 as a
     * failed creation.
     */
    public static long createPlaylist(Context ctx, String name) {
        return PixelDAO.savePlaylist(ctx, name);
    }

    public static void deletePlaylist(Long id, Context ctx) {
        PixelDAO.deletePlaylist(ctx, id);
    }

    /**
     * Without storage permission nothing happens and the flag stays true, so a later call can
     * still migrate. The flag is written false before any copying, so an exception partway through
     * does not cause a rerun on later calls.
     */
    public static void migratePlaylist(Context ctx) {
        if (Utils.isStoragePermissionGranted(ctx)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
            Boolean mustRunMigration = pref.getBoolean("RUN_MIGRATION", true);
            if (!mustRunMigration) {
                Log.e("MIGRATION", "MIGRATION ALREADY DONE !!!");
                return;
            }
            Log.e("MIGRATION", "RUNNING MIGRATION migratePlaylist !!!");
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("RUN_MIGRATION", false);
            editor.apply();
            try {
                Log.e("migration", "RUNNING MIGRATION migratePlaylist !!!");
                List<Playlist> playlistList = MusicLoader.getPlaylists(ctx.getContentResolver());
                if (Utils.isNotEmpty(playlistList))
                    for (Playlist playlist : playlistList) {
                        // Each playlist gets its own try, so one playlist that fails to read or
                        // save does not stop the rest.
                        try {
                            List<AudioSong> songList = MusicLoader.getSongsByPlaylistId(ctx, playlist.getId());
                            long mPlayListId = PlaylistManager.createPlaylist(ctx, playlist.getName());
                            if (mPlayListId != -1)
                                PlaylistManager.addTracksToPlaylist(songList, mPlayListId, ctx);
                        } catch (final Exception e) {
                            Log.e("migrate", "error during playlist parsing", e);
                        }
                    }
            } catch (final Exception e) {
                Log.e("migrate", "error", e);
            }
        }
    }

    /**
     * Removing first and then inserting shifts the later entries: [A,B,C,D] moving from 0 to 2
     * gives [B,C,A,D]. Both positions must be valid for the loaded list, or the list operation
     * throws.
     */
    public static void moveItem(Context ctx, long playlistId, int from, int to) {
        List<AudioSong> tracks = PixelDAO.getSongsByPlaylistId(ctx, playlistId);
        tracks.add(to, tracks.remove(from));
        saveIndexes(ctx, playlistId, tracks);
    }

    /**
     * The index is a position in the list from getPlaylistAudio, cast to int; that row's song id
     * is removed from the playlist and the DAO's result is returned.
     */
    public static boolean removePlaylistMember(long mPlayListId, long index, Context ctx) {
        return PixelDAO.removePlaylistAudio(ctx, PixelDAO.getPlaylistAudio(ctx, mPlayListId).get((int) index).getId(), mPlayListId);
    }

    /**
     * Shows an edit dialog prefilled with the current name; the rename happens only when OK is
     * pressed.
     */
    public static void renamePlaylistPopup(final Context ctx, final long playlistId,
                                           final String oldName) {

        final MaterialDialog.Builder dialog = Utils.buildMaterialDialog(ctx);
        dialog.title(R.string.new_playlist);
        View rowview = View.inflate(ctx, R.layout.dialog_text_edit, null);
        final AppCompatEditText newPlaylistName = rowview
                .findViewById(R.id.edit_text);
        newPlaylistName.setText(oldName);

        SkinLibrary.skinEditText(newPlaylistName, ctx);


        TextView messageView = rowview.findViewById(R.id.text_content);
        messageView.setText(R.string.new_playlist_message);
        dialog.customView(rowview, true);

        dialog.positiveText(android.R.string.ok);

        dialog.negativeText(android.R.string.no);

        dialog.onPositive((dialogOk, action) -> {

            String newName = newPlaylistName.getText().toString();
            it.pixel.music.model.persist.Playlist existingPlaylist = PixelDAO.getPlaylist(ctx, newName);
            String favorite = ctx.getResources()
                    .getString(R.string.favorites);
            // The name is rejected if a playlist with that exact name exists or if it equals the
            // localized favorites string; String.equals makes both checks case-sensitive.
            if (existingPlaylist != null || newName.equals(favorite)) {
                Toast.makeText(ctx, R.string.playlist_already_exists,
                        Toast.LENGTH_SHORT).show();
            } else {
                PixelDAO.renamePlaylist(playlistId, ctx, newName);

            }
            // Posted in both branches, so the playlist view reloads even when the rename was
            // refused.
            EventBus.getDefault().post(new MessageEvent("RELOAD_PLAYLIST"));
        });
        Utils.show(dialog);

    }

    /**
     * Rewrites every row with indexes 0 to n-1 in list order, which is how moveItem persists a new
     * order.
     */
    public static void saveIndexes(Context ctx, long playlistId, List<AudioSong> tracks) {
        PixelDAO.savePlaylistAudio(ctx, convertList(tracks, playlistId, 0));
    }


}
