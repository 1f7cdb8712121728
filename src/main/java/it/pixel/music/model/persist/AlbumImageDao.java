/*
 * Maps AlbumImage objects to the ALBUM_IMAGE table for greenDAO: static methods create and drop
 * the table, and the overrides bind an entity's fields to statement positions and read them back
 * from cursor columns. Column order comes from Properties and must stay the same in createTable,
 * bindValues and readEntity. The _id column is INTEGER PRIMARY KEY, so SQLite uses it as the rowid
 * and assigns one when an entity is inserted with a null id.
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
 * DAO for table "ALBUM_IMAGE", in the shape greenDAO's generator writes.
 */
public class AlbumImageDao extends AbstractDao<AlbumImage, Long> {

    public static final String TABLENAME = "ALBUM_IMAGE";

    public static class Properties {
        /**
         * Ordinal 0 maps id to column _id and marks it as the primary key; ordinal 1 maps
         * imagePath to IMAGE_PATH.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagePath = new Property(1, String.class, "imagePath", false, "IMAGE_PATH");
    }

    public AlbumImageDao(DaoConfig config) {
        super(config);
    }

    public AlbumImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_IMAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"IMAGE_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_IMAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumImage entity) {
        // Bindings are cleared first so that a field left unbound below stores NULL and not a
        // value from an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Bind positions start at 1. A null id stays unbound, so on insert SQLite picks the next
        // rowid.
        if (id != null) stmt.bindLong(1, id);
        String imagePath = entity.getImagePath();
        if (imagePath != null) stmt.bindString(2, imagePath);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumImage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor column of the first property: id sits at offset and imagePath
        // at offset + 1.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AlbumImage readEntity(Cursor cursor, int offset) {
        return new AlbumImage(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, AlbumImage entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlbumImage entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so a later update or delete
        // finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumImage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AlbumImage entity) {
        // False while the id is still null, which is the state before the entity's first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this table as well as insert and delete them.
        return true;
    }
}
