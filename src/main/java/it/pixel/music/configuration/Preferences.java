package it.pixel.music.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import it.pixel.R;

/**
 * The user's library and look settings, held in memory; PixelApplication loads them from the
 * default preferences, each under the key of its field's name.
 */
public class Preferences {

    public static int PRIMARY_COLOR;
    /** 1 dark, 2 light, 3 the third theme. */
    public static int CURRENT_THEME = 2;
    public static boolean MERGE_ALBUMS;
    public static String ALBUM_ORDERBY = MediaStore.Audio.Albums.DEFAULT_SORT_ORDER;
    public static String ARTIST_ORDERBY = MediaStore.Audio.Artists.DEFAULT_SORT_ORDER;
    public static String SONG_ORDERBY = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;
    public static String GENRE_ORDERBY = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;
    public static boolean FOLDERS_FILTER = true;
    /** 0 by name, 1 by modified date (newest first). */
    public static int FOLDER_SORT;
    /** Only rows flagged as music (IS_MUSIC). */
    public static boolean FILTER_SONG = true;

    public static void load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        PRIMARY_COLOR = prefs.getInt("PRIMARY_COLOR", ContextCompat.getColor(context, R.color.primary));
        CURRENT_THEME = prefs.getInt("CURRENT_THEME", 2);
        MERGE_ALBUMS = prefs.getBoolean("MERGE_ALBUMS", false);
        ALBUM_ORDERBY = prefs.getString("ALBUM_ORDERBY", MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
        ARTIST_ORDERBY = prefs.getString("ARTIST_ORDERBY", MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
        SONG_ORDERBY = prefs.getString("SONG_ORDERBY", MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        GENRE_ORDERBY = prefs.getString("GENRE_ORDERBY", MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        FOLDERS_FILTER = prefs.getBoolean("FOLDERS_FILTER", true);
        FOLDER_SORT = prefs.getInt("FOLDER_SORT", 0);
        FILTER_SONG = prefs.getBoolean("FILTER_SONG", true);
    }
}
