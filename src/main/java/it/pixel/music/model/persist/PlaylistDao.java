/*
 * Maps Playlist objects to rows of the PLAYLIST table for greenDAO, with an _id key and a NAME
 * column. createTable and dropTable run the DDL, and the other methods are callbacks that
 * AbstractDao uses. On a write, bindValues fills an insert or update statement and
 * updateKeyAfterInsert copies the new row id into the entity. On a read, readKey and the
 * readEntity overloads take the columns from a cursor, starting at an offset. The ordinals in
 * Properties, the statement bind indexes (starting at 1) and the cursor offsets must all follow
 * the same column order.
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
 * DAO for table "PLAYLIST", in the shape greenDAO's generator writes.
 */
public class PlaylistDao extends AbstractDao<Playlist, Long> {

    public static final String TABLENAME = "PLAYLIST";

    /**
     * Each ordinal here is the column's position relative to the cursor offset: Id is offset + 0
     * and Name is offset + 1. A new column needs a matching ordinal, bind index and read offset.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public PlaylistDao(DaoConfig config) {
        super(config);
    }

    public PlaylistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * _id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns a row id when the
     * bound id is null. A row id freed by a delete may be given out again.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLIST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Playlist entity) {
        // The statement is reused from row to row, so old values are cleared first. A null field
        // then leaves its slot unbound and is stored as NULL, rather than keeping the value from
        // the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String name = entity.getName();
        if (name != null) stmt.bindString(2, name);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Playlist entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Playlist readEntity(Cursor cursor, int offset) {
        // Builds the entity through its constructor, with no setters. A NULL column becomes a null
        // field; for example, a row (5, NULL) gives id 5 and name null.
        return new Playlist(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Playlist entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Playlist entity, long rowId) {
        // After an insert, the row id SQLite chose becomes the entity's id. Later updates and
        // deletes of the same object then find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Playlist entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Playlist entity) {
        // The entity must not be null, since getId is called on it directly. An entity that has
        // never been inserted has a null id and so reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
