/*
 * Maps PlaylistAudio rows to the PLAYLIST_AUDIO table for greenDAO, keyed by the text KEY column.
 * Properties fixes twelve columns in order, and createTable, bindValues and readEntity must all
 * follow it: property ordinal n is bind position n + 1 and cursor column offset + n. Primitive
 * long fields are NOT NULL columns and are always bound, while strings may be NULL and are bound
 * only when set. The key always comes from the entity and is never generated from the rowid.
 */
package it.pixel.music.model.persist;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAYLIST_AUDIO", in the shape greenDAO's generator writes.
 */
public class PlaylistAudioDao extends AbstractDao<PlaylistAudio, String> {

    public static final String TABLENAME = "PLAYLIST_AUDIO";

    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property PlaylistId = new Property(2, long.class, "playlistId", false, "PLAYLIST_ID");
        /**
         * The column is named INDEX, which is an SQL keyword; the DDL quotes every name, which
         * keeps it a plain column.
         */
        public final static Property Index = new Property(3, long.class, "index", false, "INDEX");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Artist = new Property(5, String.class, "artist", false, "ARTIST");
        public final static Property ArtistId = new Property(6, long.class, "artistId", false, "ARTIST_ID");
        public final static Property Album = new Property(7, String.class, "album", false, "ALBUM");
        public final static Property AlbumId = new Property(8, long.class, "albumId", false, "ALBUM_ID");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Duration = new Property(10, long.class, "duration", false, "DURATION");
        public final static Property LastEdit = new Property(11, long.class, "lastEdit", false, "LAST_EDIT");
    }

    public PlaylistAudioDao(DaoConfig config) {
        super(config);
    }

    public PlaylistAudioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLIST_AUDIO\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ID\" INTEGER NOT NULL ," +
                "\"PLAYLIST_ID\" INTEGER NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"ARTIST\" TEXT," +
                "\"ARTIST_ID\" INTEGER NOT NULL ," +
                "\"ALBUM\" TEXT," +
                "\"ALBUM_ID\" INTEGER NOT NULL ," +
                "\"URL\" TEXT," +
                "\"DURATION\" INTEGER NOT NULL ," +
                "\"LAST_EDIT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLIST_AUDIO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaylistAudio entity) {
        // Clearing first matters because a compiled statement is reused: without it, a string left
        // null would keep the previous entity's value.
        stmt.clearBindings();
        String key = entity.getKey();
        // A null key leaves position 1 as NULL, which KEY's NOT NULL constraint rejects on insert.
        if (key != null) stmt.bindString(1, key);
        // The long fields are bound unconditionally: as primitives they default to 0 and are never
        // null, which matches their NOT NULL columns.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getPlaylistId());
        stmt.bindLong(4, entity.getIndex());
        String name = entity.getName();
        if (name != null) stmt.bindString(5, name);
        String artist = entity.getArtist();
        if (artist != null) stmt.bindString(6, artist);
        stmt.bindLong(7, entity.getArtistId());
        String album = entity.getAlbum();
        if (album != null) stmt.bindString(8, album);
        stmt.bindLong(9, entity.getAlbumId());
        String url = entity.getUrl();
        // Example: with offset 0, url (ordinal 9) is bound at position 10 here and read back from
        // cursor column 9 in readEntity.
        if (url != null) stmt.bindString(10, url);
        stmt.bindLong(11, entity.getDuration());
        stmt.bindLong(12, entity.getLastEdit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaylistAudio entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public PlaylistAudio readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so the column
        // reading lives in one place.
        PlaylistAudio entity = new PlaylistAudio();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlaylistAudio entity, int offset) {
        entity.setKey(cursor.isNull(offset) ? null : cursor.getString(offset));
        // These columns are NOT NULL in the schema, so they are read with no isNull check.
        entity.setId(cursor.getLong(offset + 1));
        entity.setPlaylistId(cursor.getLong(offset + 2));
        entity.setIndex(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArtist(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArtistId(cursor.getLong(offset + 6));
        entity.setAlbum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlbumId(cursor.getLong(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDuration(cursor.getLong(offset + 10));
        entity.setLastEdit(cursor.getLong(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(PlaylistAudio entity, long rowId) {
        // The rowid is ignored because the entity's key string is already its primary key.
        return entity.getKey();
    }

    @Override
    public String getKey(PlaylistAudio entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(PlaylistAudio entity) {
        // False until the key string has been set on the entity.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update an existing entry's row in place by its key.
        return true;
    }
}
