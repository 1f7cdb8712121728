/*
 * Moves songs between the AudioSong model and saved QueueItem rows, and changes the media store
 * entry behind a song: ringtone, delete and rename. Every store action addresses the row by the id
 * appended to the external audio content uri through songUri. deleteTracks reports back through
 * its callback, and rename through a list reload.
 */
package it.pixel.music.core.manager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import it.pixel.R;
import it.pixel.databinding.DialogRenameTrackBinding;
import it.pixel.music.model.audio.Audio;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.music.model.persist.QueueItem;
import it.pixel.ui.activity.PixelMainActivity;
import it.pixel.utils.library.Utils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Song helpers: queue conversions and the song actions that write to the media store.
 */
public class MusicUtils {

    private static final String TAG = "MusicUtils";
    /**
     * Queue row type marking a local song; convertAudioSong stamps it.
     */
    private static final int TYPE_SONG = 11;

    /**
     * A saved queue row back to the song it was made from (see convertAudioSong).
     */
    public static Audio convertQueueItem(QueueItem item) {
        // Reads the fields back from the slots convertAudioSong put them in: author as artist,
        // podcastTitle as album, date as last edit; the row type is not checked.
        return new AudioSong(item.getId(), item.getTitle(), item.getAuthor(), item.getArtistId(), item.getPodcastTitle(),
                item.getUrl(), item.getAlbumId(), item.getDuration(), item.getDate());
    }

    /**
     * A song as a queue row of type 11: artist in author, album in podcastTitle, DATE_MODIFIED in date.
     */
    public static QueueItem convertAudioSong(AudioSong song) {
        QueueItem item = new QueueItem();
        // The row keeps the media store id, so a restored song still addresses the same store
        // entry.
        item.setId(song.getId());
        item.setType(TYPE_SONG);
        item.setTitle(song.getName());
        item.setUrl(song.getUrl());
        item.setAuthor(song.getArtist());
        item.setArtistId(song.getArtistId());
        item.setPodcastTitle(song.getAlbum());
        item.setAlbumId(song.getAlbumId());
        item.setDuration(song.getDuration());
        item.setDate(song.getLastEdit());
        return item;
    }

    /**
     * Makes the song the phone's ringtone (the system ringtone setting).
     */
    public static void setRingtone(long id, Context context, String name) {
        // Writes the system ringtone setting, which needs the app to be allowed to change system
        // settings.
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, songUri(id));
        Toast.makeText(context, context.getString(R.string.data_ringtone_set, name), Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the song from the media store and its file from the device, then calls onDeleted.
     */
    public static void deleteTracks(Context context, long id, Function0<Unit> onDeleted) {
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        // The file path is read before the row is deleted, since afterwards the query would find
        // nothing. A null cursor or no row leaves path null, and only the row is deleted.
        Cursor cursor = resolver.query(songUri(id), new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        resolver.delete(songUri(id), null, null);
        // A missing file or one that cannot be removed only logs a warning; onDeleted still runs.
        if (path != null && new File(path).exists() && !new File(path).delete()) {
            Log.w(TAG, "could not delete " + path);
        }
        onDeleted.invoke();
    }

    /**
     * Asks for a new title and writes it to the media store.
     */
    public static void rename(Context context, AudioSong song) {
        DialogRenameTrackBinding binding = DialogRenameTrackBinding.inflate(LayoutInflater.from(context));
        binding.editTrack.setText(song.getName());
        binding.editAlbum.setText(song.getAlbum());
        binding.editArtist.setText(song.getArtist());
        // Nothing is written until the positive button is pressed; cancelling leaves the store and
        // the song untouched.
        Utils.show(Utils.buildMaterialDialog(context)
                .title(R.string.data_rename_track)
                .customView(binding.getRoot(), true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> {
                    String title = String.valueOf(binding.editTrack.getText());
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Audio.Media.TITLE, title);
                    // Only TITLE is written. The in-memory song is updated too so it shows the new
                    // name, and the main activity, when it is the context, reloads its lists.
                    context.getContentResolver().update(songUri(song.getId()), values, null, null);
                    song.setName(title);
                    if (context instanceof PixelMainActivity) {
                        ((PixelMainActivity) context).reloadAllMusicInFragment();
                    }
                }));
    }

    private static Uri songUri(long id) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }
}
