/*
 * Reads the device media store through a ContentResolver and turns cursor rows into the app's
 * model objects: albums, artists, genres, playlists, songs, videos and folder entries. Most
 * methods follow one shape: build a projection, selection and sort order, query, walk the cursor
 * from moveToFirst, then close it, so a null cursor or no rows gives an empty list, null or zero.
 * Song queries share one column order, so cursorToSong can read any of them by position. Several
 * methods read static Preferences values (sort orders, album merging, folder and music filters) at
 * call time. The class keeps no state between calls.
 */
package it.pixel.music.core.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pixel.music.configuration.Preferences;
import it.pixel.music.model.Album;
import it.pixel.music.model.Artist;
import it.pixel.music.model.FileMusic;
import it.pixel.music.model.Genre;
import it.pixel.music.model.Playlist;
import it.pixel.music.model.Video;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.utils.library.Utils;
import it.pixel.utils.utility.AudioFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class MusicLoader {

    /**
     * Read by getPlaylists as position 0 = id and 1 = name.
     */
    private static final String[] PLAYLIST_COLUMNS = {
            MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME};
    private static final String[] GENRES_COLUMNS = {MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME};
    /**
     * getArtists reads these by position: id, artist name, and the album count read with
     * getInt(2).
     */
    private static final String[] ARTIST_COLUMNS = {MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS};
    /**
     * Position matters: the Album constructors read columns 0 to 4, and getAlbumsByArtist also
     * reads the song count at index 5.
     */
    private static final String[] ALBUM_COLUMNS = {MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM_KEY,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ALBUM_ART,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS};
    /**
     * Same layout as ALBUM_COLUMNS except that column 0 is ALBUM_ID instead of _ID; getAlbums and
     * getAlbumsByArtist pick it when Utils.INSTANCE.isQ() is true, and either way index 0 goes
     * into the Album's first constructor argument.
     */
    private static final String[] ALBUM_COLUMNS_Q = {MediaStore.Audio.Albums.ALBUM_ID,
            MediaStore.Audio.Albums.ALBUM_KEY,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ALBUM_ART,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS};
    /**
     * The order must match the indices in cursorToSong (0 id to 8 date modified); reordering or
     * inserting a column here shifts every field of every song query.
     */
    private static final String[] SONG_COLUMNS = {MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_MODIFIED};
    /**
     * Mirrors SONG_COLUMNS slot by slot, with the member AUDIO_ID in slot 0, so cursorToSong can
     * read playlist member rows unchanged.
     */
    private static final String projectionPlaylistSong[] = {
            MediaStore.Audio.Playlists.Members.AUDIO_ID,
            MediaStore.Audio.Playlists.Members.TITLE,
            MediaStore.Audio.Playlists.Members.ARTIST,
            MediaStore.Audio.Playlists.Members.ARTIST_ID,
            MediaStore.Audio.Playlists.Members.ALBUM,
            MediaStore.Audio.Playlists.Members.DATA,
            MediaStore.Audio.Playlists.Members.ALBUM_ID,
            MediaStore.Audio.Playlists.Members.DURATION,
            MediaStore.Audio.Playlists.Members.DATE_MODIFIED};

    /**
     * Reads the current row by position only, so the caller must have moved the cursor onto a
     * valid row and used a projection in SONG_COLUMNS order. Slots go to id, title, artist, artist
     * id, album, data path, album id, duration and date modified.
     */
    private static AudioSong cursorToSong(Cursor cursor) {
        return new AudioSong(
                cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getLong(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getLong(6),
                cursor.getLong(7),
                cursor.getLong(8)
        );
    }

    /**
     * Looks up one album by _ID and builds it from the first row's first five columns; returns
     * null when the cursor is null or no row matches. It uses ALBUM_COLUMNS whatever isQ() says,
     * and the five-argument Album carries no song count.
     */
    public static Album getAlbumById(Context context, Long id) {
        Album album = null;
        String selection = MediaStore.Audio.Albums._ID + " = ? ";
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, ALBUM_COLUMNS, selection, new String[]{id.toString()}, null);
        if (cursor != null && cursor.moveToFirst()) {
            album = new Album(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)
            );
        }
        if (cursor != null)
            cursor.close();
        return album;
    }

    /**
     * Lists every album in the order given by Preferences.ALBUM_ORDERBY. With MERGE_ALBUMS on, a
     * row equal to one already collected is dropped, so only the first occurrence survives.
     */
    public static List<Album> getAlbums(final ContentResolver contentResolver) {
        List<Album> albums = new ArrayList<>();
        boolean mergeAlbums = Preferences.MERGE_ALBUMS;
        String sortOrder = Preferences.ALBUM_ORDERBY;
        Cursor cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, Utils.INSTANCE.isQ() ? ALBUM_COLUMNS_Q : ALBUM_COLUMNS, null, null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Album album = new Album(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4)
                );
                // Equality comes from Album.equals. Example: rows A, B, A2 where A2 equals A give
                // [A, B] when merging and [A, B, A2] when not. The contains scan walks the whole
                // list for each row, so the cost grows with the square of the album count.
                if (!albums.contains(album) || !mergeAlbums) {
                    albums.add(album);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        return albums;
    }

    /**
     * Reads the albums of one artist through the artist's albums sub-URI, sorted by the media
     * store's default album order, and unlike getAlbumById it also fills the song count from index
     * 5.
     */
    public static ArrayList<Album> getAlbumsByArtist(Long artistId,
                                                     ContentResolver resolver) {
        ArrayList<Album> albumList = new ArrayList<>();
        // Example: artistId 42 gives the Artists external content URI followed by /42/albums.
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI.buildUpon().appendPath(artistId.toString())
                .appendPath("albums").build();
        Cursor albumCursor = resolver.query(uri, Utils.INSTANCE.isQ() ? ALBUM_COLUMNS_Q : ALBUM_COLUMNS, null, null, MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
        if (albumCursor != null && albumCursor.moveToFirst()) {
            do {
                Album album = new Album(
                        albumCursor.getLong(0),
                        albumCursor.getString(1),
                        albumCursor.getString(2),
                        albumCursor.getString(3),
                        albumCursor.getString(4),
                        albumCursor.getLong(5)
                );
                albumList.add(album);
            } while (albumCursor.moveToNext());
        }
        if (albumCursor != null)
            albumCursor.close();
        return albumList;
    }

    /**
     * Returns null when the query yields no row, either because the cursor is null or because
     * every artist is excluded.
     */
    public static String getArtistByMostTracksNumber(final ContentResolver contentResolver, final Set<String> excludeArtists) {
        // picks randomly among the (at most) 7 artists with the most tracks
        List<String> artistsCache = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Audio.Artists.ARTIST,
                MediaStore.Audio.Artists.NUMBER_OF_TRACKS
        };
        String selection = null;
        String[] selectionValue = null;
        // An empty set leaves selection and arguments null, so no artist is filtered out.
        if (!excludeArtists.isEmpty()) {
            // One "artist != ?" per excluded name, joined by AND. Example: three names give three
            // clauses and a three-element argument array in the set's iteration order, so
            // placeholders and values always match in count.
            selection = MediaStore.Audio.Artists.ARTIST + " != ?";
            for (int i = 1; i < excludeArtists.size(); i++) {
                selection = selection + " AND "
                        + MediaStore.Audio.Artists.ARTIST + " != ?";
            }
            selectionValue = excludeArtists.toArray(new String[excludeArtists.size()]);
        }
        // Sorting by track count descending puts the biggest artists first, so stopping after a
        // few rows keeps only the top ones.
        Cursor cursor = contentResolver.query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionValue,
                MediaStore.Audio.Artists.NUMBER_OF_TRACKS + " DESC");

        if (cursor != null && cursor.moveToFirst()) {
            // cont is raised before each add and checked only after moveToNext, so the loop stops
            // right after the seventh name: rows 1 to 7 are added, then cont < 7 fails. Fewer rows
            // simply end the loop earlier.
            int cont = 0;
            do {
                cont++;
                artistsCache.add(cursor.getString(0));
            } while (cursor.moveToNext() && cont < 7);
        }
        if (cursor != null)
            cursor.close();
        if (artistsCache.isEmpty())
            return null;
        else
            return artistsCache.get(new Random().nextInt(artistsCache.size()));
    }

    /**
     * Sort order comes from Preferences.ARTIST_ORDERBY.
     */
    public static List<Artist> getArtists(final ContentResolver contentResolver) {
        List<Artist> artists = new ArrayList<>();
        String sortOrder = Preferences.ARTIST_ORDERBY;
        Cursor cursor = contentResolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, ARTIST_COLUMNS, null, null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                artists.add(new Artist(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getInt(2)
                ));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return artists;
    }

    /**
     * Genres come back sorted by name.
     */
    public static List<Genre> getGenres(final ContentResolver contentResolver) {
        List<Genre> genres = new ArrayList<>();
        String sortOrder = MediaStore.Audio.Genres.NAME;
        Uri uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(uri, GENRES_COLUMNS, null, null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Genre genre = new Genre(
                        cursor.getLong(0),
                        cursor.getString(1)
                );
                genres.add(genre);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return genres;
    }

    /**
     * Counts how often each artist appears among the given song ids, skips excluded names, and
     * returns the one with the most rows, or null if none remain.
     */
    public static String getMostPlayedArtistByIds(String[] ids, Set<String> excludeArtists, final ContentResolver contentResolver) {
        String result = null;
        List<String> artistsCache = new ArrayList<>();
        String selection = null;
        String[] projection = new String[]{
                MediaStore.Audio.Media.ARTIST
        };
        // no selection If no file selected
        if (ids.length > 0) {
            // One "_id = ?" per id, joined by OR, with ids itself as the argument array, so the
            // counts match. When ids is empty, both selection and arguments stay empty, so the
            // whole audio table is counted.
            selection = MediaStore.Audio.Media._ID + " = ?";
            for (int i = 1; i < ids.length; i++) {
                selection = selection + " OR "
                        + MediaStore.Audio.Media._ID + " = ?";
            }
        }

        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, ids, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (!excludeArtists.contains(cursor.getString(0))) {
                    artistsCache.add(cursor.getString(0));
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        if (artistsCache.isEmpty())
            result = null;
        else
            result = Collections.max(artistsCache, Comparator.comparingInt(artist -> Collections.frequency(artistsCache, artist)));
        return result;
    }

    /**
     * Lists the children of path that pass AudioFileFilter, optionally narrows them to entries the
     * media store has audio under, and returns them sorted by sortFoldersList.
     */
    public static List<FileMusic> getMusicFolderList(final ContentResolver contentResolver, final File path) {
        List<FileMusic> list = new ArrayList<>();
        AudioFileFilter mFilter = new AudioFileFilter(true);
        boolean filtered = Preferences.FOLDERS_FILTER;
        File[] allFiles = path.listFiles(mFilter);
        // listFiles returns null when path is not a directory or cannot be read. The result is
        // then just the path itself, and it is not sorted.
        if (allFiles == null) {
            list.add(new FileMusic(path));
            return list;
        }
        if (filtered) {
            try {
                // pathContainsMusic returns a set with no order; sortFoldersList below puts one
                // back. Any exception from the query is logged to Crashlytics, and the code falls
                // back to the unfiltered children.
                Set<FileMusic> folderData = MusicLoader.pathContainsMusic(contentResolver, allFiles);
                list.addAll(folderData);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                for (File song : allFiles) {
                    list.add(new FileMusic(song));
                }
            }
        } else
            for (File song : allFiles) {
                list.add(new FileMusic(song));
            }

        return sortFoldersList(list);
    }

    /**
     * Playlists come back sorted by name.
     */
    public static List<Playlist> getPlaylists(final ContentResolver contentResolver) {
        List<Playlist> playlists = new ArrayList<>();
        String sortOrder = MediaStore.Audio.Playlists.NAME;
        Cursor cursor = contentResolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, PLAYLIST_COLUMNS, null, null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Playlist playlist = new Playlist(
                        cursor.getLong(0),
                        cursor.getString(1)
                );
                playlists.add(playlist);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return playlists;
    }

    /**
     * Every song, limited to music rows when FILTER_SONG is set, in Preferences.SONG_ORDERBY
     * order.
     */
    public static ArrayList<AudioSong> getSongs(ContentResolver resolver) {
        ArrayList<AudioSong> audioList = new ArrayList<>();
        String sortOrder = Preferences.SONG_ORDERBY;
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, musicOnlySelection()
                , null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                audioList.add(cursorToSong(cursor));

            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return audioList;
    }

    /**
     * Matches by album key when one is given and falls back to an exact album-name match only when
     * albumKey is null. Matching by name joins different albums that share a name. Both branches
     * sort by track number ascending.
     */
    public static List<AudioSong> getSongsByAlbum(final ContentResolver contentResolver, String albumKey, String albumName) {
        List<AudioSong> songsList = new ArrayList<>();
        Cursor cursor;
        if (albumKey != null) {
            String selection = MediaStore.Audio.Media.ALBUM_KEY + " = ? ";
            String trackOrder = MediaStore.Audio.Media.TRACK + " ASC";
            cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, selection, new String[]{albumKey}, trackOrder);
        } else {
            String selection = MediaStore.Audio.Media.ALBUM + " = ? ";
            String trackOrder = MediaStore.Audio.Media.TRACK + " ASC";
            cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, selection, new String[]{albumName}, trackOrder);
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    /**
     * Matches the artist string exactly; the result is ordered by album descending, then title
     * ascending.
     */
    public static ArrayList<AudioSong> getSongsByArtist(String artistName, Context context) {
        ArrayList<AudioSong> songsList = new ArrayList<>();
        String artistOrder;
        artistOrder = MediaStore.Audio.Media.ALBUM + " DESC"
                + ", " + MediaStore.Audio.Media.TITLE + " ASC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, MediaStore.Audio.Media.ARTIST + " = ?",
                new String[]{artistName}, artistOrder);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    /**
     * Same ordering as the name-based overload, but filtered on ARTIST_ID, so artists that share a
     * display name stay apart.
     */
    public static List<AudioSong> getSongsByArtist(ContentResolver contentResolver, Long artistId) {
        List<AudioSong> songsList = new ArrayList<>();
        String sortOrder = MediaStore.Audio.Media.ALBUM + " DESC"
                + ", " + MediaStore.Audio.Media.TITLE + " ASC";
        String selection = MediaStore.Audio.Media.ARTIST_ID + " = ?";
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, selection, new String[]{artistId.toString()}, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    /**
     * The pattern wraps folderPath in % on both sides, so it matches the path anywhere in the data
     * column. Example: "/Music" matches "/a/Music/x.mp3", "/a/Music/Live/y.mp3" and
     * "/b/MusicOld/z.mp3". Any % or _ inside folderPath also act as wildcards. Results are sorted
     * by path.
     */
    public static ArrayList<AudioSong> getSongsByFolderPath(Context context, String folderPath) {
        String sortOrder = MediaStore.Audio.Media.DATA;
        ArrayList<AudioSong> audioList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, MediaStore.Audio.Media.DATA + " like ? ", new String[]{"%" + folderPath + "%"}, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                audioList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return audioList;
    }

    /**
     * Each string in the set is used as a LIKE pattern exactly as given, with no wildcard added
     * here. How deep the match reaches depends on the patterns the caller builds. An empty set
     * returns an empty list without querying.
     */
    public static ArrayList<AudioSong> getSongsByFolderPathNotDeeper(Context context, Set<String> folderPath) {
        ArrayList<AudioSong> audioList = new ArrayList<>();
        if (!Utils.INSTANCE.isEmpty(folderPath)) {
            StringBuilder where = null;
            for (String path : folderPath) {
                // Each clause ends with a space, so the next "OR" joins cleanly. Example: two
                // paths give "_data LIKE ? OR _data LIKE ? " with a two-element argument array.
                if (where == null) {
                    where = new StringBuilder(MediaStore.Audio.Media.DATA + " LIKE ? ");
                } else {
                    where.append("OR " + MediaStore.Audio.Media.DATA + " LIKE ? ");
                }
            }
            String[] selectionValue = folderPath.toArray(new String[folderPath.size()]);
            // FOLDER_SORT 1 queries by date modified ascending, and the list is reversed
            // afterwards so the newest comes first; any other value sorts by path.
            String sortOrder = Preferences.FOLDER_SORT == 1 ? MediaStore.Audio.Media.DATE_MODIFIED : MediaStore.Audio.Media.DATA;
            Cursor cursor;
            // If the filtered query throws, the exception is logged and the query is rerun with no
            // selection, so the list then holds every song in the media store.
            try {
                cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, where.toString(), selectionValue, sortOrder);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, null, null, sortOrder);
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    audioList.add(cursorToSong(cursor));
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
            if (Preferences.FOLDER_SORT == 1)
                Collections.reverse(audioList);
        }
        return audioList;
    }

    /**
     * Queries the genre's members table on the volume named by Utils.getVolumeName, projecting
     * SONG_COLUMNS so cursorToSong can read the rows, ordered by Preferences.GENRE_ORDERBY.
     */
    public static List<AudioSong> getSongsByGenreId(Context context, long genreId) {
        List<AudioSong> songsList = new ArrayList<>();
        String sortOrder = Preferences.GENRE_ORDERBY;
        Uri uri = MediaStore.Audio.Genres.Members.getContentUri(Utils.getVolumeName(context), genreId);
        Cursor cursor = context.getContentResolver().query(uri, SONG_COLUMNS, null, null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    public static int getSongsByGenreIdCount(Context context, long genreId) {
        String sortOrder = Preferences.GENRE_ORDERBY;
        Uri uri = MediaStore.Audio.Genres.Members.getContentUri(Utils.getVolumeName(context), genreId);
        Cursor cursor = context.getContentResolver().query(uri, SONG_COLUMNS, null, null, sortOrder);
        int count = 0;
        // A null cursor makes getCount throw, which is swallowed here, so the method returns 0.
        try {
            count = cursor.getCount();
            cursor.close();
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Returns the first row matching the id, or null when there is none.
     */
    public static AudioSong getSongsById(Context context, Long songId) {

        List<AudioSong> audioList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, MediaStore.Audio.Media._ID + " = ? ", new String[]{songId.toString()}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                audioList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return !audioList.isEmpty() ? audioList.get(0) : null;

    }

    /**
     * Exact match on the stored data path; used by getSongsByOpenableUri once a path is known.
     */
    public static List<AudioSong> getSongsByPath(Context context, String songPath) {
        List<AudioSong> songsList = new ArrayList<>();
        String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, MediaStore.Audio.Media.DATA + " = ? ", new String[]{songPath}, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    /**
     * Reads the playlist's member table with projectionPlaylistSong, so slot 0 is the member's
     * audio id, in the members' default order.
     */
    public static List<AudioSong> getSongsByPlaylistId(Context context, long playlistId) {
        List<AudioSong> songsList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri(Utils.getVolumeName(context), playlistId);
        Cursor cursor = contentResolver.query(uri, projectionPlaylistSong, null, null, MediaStore.Audio.Playlists.Members.DEFAULT_SORT_ORDER);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        return songsList;
    }

    public static int getSongsByPlaylistIdCount(Context context, long playlistId) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri(Utils.getVolumeName(context), playlistId);
        Cursor cursor = context.getContentResolver().query(uri, projectionPlaylistSong, null, null, null);

        int count = 0;
        // Same rule as the genre count: a null cursor yields 0.
        try {
            count = cursor.getCount();
            cursor.close();
        } catch (Exception ignored) {
        }
        return count;
    }

    @Deprecated
    public static List<AudioSong> getSongsByUri(Context context, Uri uri) {
        List<AudioSong> songsList = new ArrayList<>();
        // The given uri must expose every column of SONG_COLUMNS, because cursorToSong reads them
        // by position.
        Cursor cursor = context.getContentResolver().query(uri, SONG_COLUMNS, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    /**
     * Turns a uri into media store songs. It reads the display name and size from the uri's first
     * row, finds an audio row with the same name and size, then loads songs by that row's data
     * path. No match at either step leaves the list empty.
     */
    public static List<AudioSong> getSongsByOpenableUri(Context context, Uri uri) {
        List<AudioSong> songsList = new ArrayList<>();
        // query file nome e size
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            String size = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE));
            Log.i("TEST", "Display Name: " + displayName + " and " + "Size: " + size);

            // Only the first matching row is used, so when two files share name and size, the one
            // the provider lists first wins.
            Cursor cursor2 = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.DISPLAY_NAME + "= ? AND " + MediaStore.Audio.Media.SIZE + "= ? ", new String[]{displayName, size}, null);
            if (cursor2 != null && cursor2.moveToFirst()) {
                songsList = MusicLoader.getSongsByPath(context, cursor2.getString(cursor2.getColumnIndex(MediaStore.Audio.Media.DATA)));
            }
            if (cursor2 != null)
                cursor2.close();
        }
        if (cursor != null)
            cursor.close();
        return songsList;
    }

    /**
     * Newest added first, with the same music-only filter as getSongs.
     */
    public static ArrayList<AudioSong> getSongsOrderByAddedDate(Context context) {
        ArrayList<AudioSong> audioList = new ArrayList<>();
        String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, musicOnlySelection(), null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                audioList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return audioList;
    }

    /**
     * Counts the rows getSongsOrderByAddedDate would return. A null cursor yields 0.
     */
    public static Integer getSongsOrderByAddedDateCount(Context context) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, musicOnlySelection(), null, null);
        int count = 0;
        try {
            count = cursor.getCount();
            cursor.close();
        } catch (Exception ignored) {
        }
        return count;
    }

    public static List<Video> getVideoList(ContentResolver resolver) {
        List<Video> mVideoList = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_TAKEN};
        String sortOder = MediaStore.Video.Media.DATA;
        // Starting from before the first row, moveToNext visits every row, so an empty cursor adds
        // nothing. Columns go to Video by position in projection order, sorted by path.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mVideoList.add(new Video(cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getLong(5)));
            }
            cursor.close();
        }
        return mVideoList;
    }

    /**
     * Returns null, meaning no filter, unless FILTER_SONG is set; then it keeps only rows whose
     * IS_MUSIC is non-zero.
     */
    private static String musicOnlySelection() {
        String where = null;
        if (Preferences.FILTER_SONG) {
            where = MediaStore.Audio.Media.IS_MUSIC + " != 0 ";
        }
        return where;
    }

    /**
     * Finds which of the given paths have at least one audio row under them. It ORs one "_data
     * LIKE ?" per path with value absolutePath + "%", then checks each returned data path against
     * every candidate.
     */
    private static Set<FileMusic> pathContainsMusic(final ContentResolver contentResolver, File[] paths) {
        Set<FileMusic> musicFolderPath = new HashSet<>();
        // Null or empty input returns an empty set without a query.
        if (paths == null || paths.length == 0) {
            return musicFolderPath;
        }
        String selection = null;
        Set<String> selectionVal = new HashSet<>();
        for (int i = 0; i < paths.length; i++) {
            if (selection == null)
                selection = MediaStore.Audio.Media.DATA + " LIKE ? ";
            else
                selection = selection + " OR "
                        + MediaStore.Audio.Media.DATA + " LIKE ? ";
            selectionVal.add(paths[i].getAbsolutePath() + "%");
        }
        String projection[] = {
                MediaStore.Audio.Media.DATA};
        String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
        String[] selectionValue = selectionVal.toArray(new String[selectionVal.size()]);
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionValue, sortOrder);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String data = cursor.getString(0);
                    for (File path : paths) {
                        // Matching is by substring of the absolute path. Example: with candidates
                        // /m/A and /m/B, the row /m/A/x.mp3 adds /m/A. The row /m/AB/y.mp3 also
                        // adds /m/A, because LIKE "/m/A%" and contains both accept it. Duplicates
                        // collapse only as far as FileMusic's equals and hashCode allow.
                        if (data.contains(path.getAbsolutePath())) {
                            musicFolderPath.add(new FileMusic(path));
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return musicFolderPath;
    }

    /**
     * Sorts the list in place and returns the same object. Entries whose isFile() is false always
     * come before files. FOLDER_SORT 0 orders each group by lower-cased name, ascending; any other
     * value orders each group by last-modified time, newest first.
     */
    public static List<FileMusic> sortFoldersList(List<FileMusic> list) {
        int type = Preferences.FOLDER_SORT;
        if (type == 0)
            Collections.sort(list, new Comparator<FileMusic>() {
                @Override
                public int compare(FileMusic object1, FileMusic object2) {
                    if (!object1.isFile() && !object2.isFile()) {
                        // Example: folders "beta" and "Alpha" compare as "alpha" < "beta", so
                        // "Alpha" comes first; toLowerCase uses the default locale.
                        return object1.getName().toLowerCase().compareTo(object2.getName().toLowerCase());
                    } else if (!object1.isFile()) {
                        return -1;
                    } else if (!object2.isFile()) {
                        return 1;
                    } else {
                        return object1.getName().toLowerCase().compareTo(object2.getName().toLowerCase());
                    }
                }
            });
        else
            Collections.sort(list, new Comparator<FileMusic>() {
                @Override
                public int compare(FileMusic object1, FileMusic object2) {
                    if (!object1.isFile() && !object2.isFile()) {
                        // Comparing object2 against object1 reverses the natural order. Example:
                        // times 200 and 100 put the 200 entry first.
                        return Long.valueOf(object2.getLastModified()).compareTo(object1.getLastModified());
                    } else if (!object1.isFile()) {
                        return -1;
                    } else if (!object2.isFile()) {
                        return 1;
                    } else {
                        return Long.valueOf(object2.getLastModified()).compareTo(object1.getLastModified());
                    }
                }
            });
        return list;
    }
}
