package it.pixel.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Stands in for the Android MediaStore (authority "media", which Robolectric does not provide): an
 * in-memory SQLite data set from stubs/data/mediastore.sql answering the media store uris the app
 * queries (audio media, albums, artists and their albums, genres and their members, playlists and
 * their members, video media), with the caller's projection, selection, arguments and sort order.
 * Songs can be updated and deleted. The song files are created, empty, under the shared storage
 * root, so that folder listings find them.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers the provider for authority "media" in the running Robolectric test. */
    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** The folder that the song paths start from. */
    public static File storageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        try (InputStream in = MediaStoreProvider.class.getResourceAsStream("/mediastore.sql")) {
            String script = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            for (String statement : script.replaceAll("(?m)^--.*$", "").split(";")) {
                if (!statement.trim().isEmpty()) db.execSQL(statement);
            }
            String root = storageRoot().getAbsolutePath() + "/";
            db.execSQL("UPDATE audio SET _data = ? || _data", new Object[]{root});
            db.execSQL("UPDATE videos SET _data = ? || _data", new Object[]{root});
            try (Cursor c = db.rawQuery("SELECT _data FROM audio", null)) {
                while (c.moveToNext()) {
                    File file = new File(c.getString(0));
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /**
     * The table or view a uri reads, plus the condition and argument its path adds:
     * VOLUME/audio/media[/ID], VOLUME/audio/albums[/ID], VOLUME/audio/artists[/ID/albums],
     * VOLUME/audio/genres[/ID/members], VOLUME/audio/playlists[/ID/members], VOLUME/video/media[/ID].
     */
    private String[] source(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() >= 3 ? path.get(1) + "/" + path.get(2) : "";
        String id = path.size() >= 4 ? path.get(3) : null;
        boolean members = path.size() == 5;
        switch (kind) {
            case "audio/media":
                return new String[]{"songs", id == null ? null : "_id = ?", id};
            case "audio/albums":
                return new String[]{"albums", id == null ? null : "_id = ?", id};
            case "audio/artists":
                return members ? new String[]{"albums", "album_id IN (SELECT album_id FROM audio WHERE artist_id = ?)", id}
                        : new String[]{"artists", id == null ? null : "_id = ?", id};
            case "audio/genres":
                return members ? new String[]{"genre_songs", "genre_id = ?", id} : new String[]{"genres", null, null};
            case "audio/playlists":
                return members ? new String[]{"playlist_songs", "playlist_id = ?", id} : new String[]{"playlists", null, null};
            case "video/media":
                return new String[]{"videos", id == null ? null : "_id = ?", id};
            default:
                throw new IllegalArgumentException("unknown media uri " + uri);
        }
    }

    private static String where(String[] source, String selection) {
        if (source[1] == null) return selection;
        return selection == null ? source[1] : source[1] + " AND (" + selection + ")";
    }

    private static String[] args(String[] source, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (source[2] != null) args.add(source[2]);
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] source = source(uri);
        return db.query(source[0], projection, where(source, selection), args(source, selectionArgs), null, null, sortOrder);
    }

    /** Updates songs (the audio table); other uris are read-only. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] source = source(uri);
        if (!"songs".equals(source[0])) throw new UnsupportedOperationException("read-only: " + uri);
        return db.update("audio", values, where(source, selection), args(source, selectionArgs));
    }

    /** Deletes songs (the audio table); other uris are read-only. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] source = source(uri);
        if (!"songs".equals(source[0])) throw new UnsupportedOperationException("read-only: " + uri);
        return db.delete("audio", where(source, selection), args(source, selectionArgs));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
