/*
 * Maps ArtistImage objects to the ARTIST_IMAGE table for greenDAO, keyed by the artist name as a
 * text primary key. The static methods create and drop the table; the overrides bind the name and
 * image path to statement positions 1 and 2 and read them back from cursor columns offset and
 * offset + 1. Because the key is text, the rowid SQLite makes on insert never becomes the entity's
 * key.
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
 * DAO for table "ARTIST_IMAGE", in the shape greenDAO's generator writes.
 */
public class ArtistImageDao extends AbstractDao<ArtistImage, String> {

    public static final String TABLENAME = "ARTIST_IMAGE";

    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property ImagePath = new Property(1, String.class, "imagePath", false, "IMAGE_PATH");
    }

    public ArtistImageDao(DaoConfig config) {
        super(config);
    }

    public ArtistImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is NOT NULL, so inserting an entity with a null name fails with a constraint error
        // instead of receiving a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTIST_IMAGE\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," +
                "\"IMAGE_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTIST_IMAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArtistImage entity) {
        stmt.clearBindings();
        String name = entity.getName();
        // A null name stays unbound after clearBindings and so reaches SQLite as NULL, which the
        // key column rejects.
        if (name != null) stmt.bindString(1, name);
        String imagePath = entity.getImagePath();
        if (imagePath != null) stmt.bindString(2, imagePath);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArtistImage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text column at offset; a NULL there is returned as null, not as an empty
        // string.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public ArtistImage readEntity(Cursor cursor, int offset) {
        return new ArtistImage(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, ArtistImage entity, int offset) {
        entity.setName(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ArtistImage entity, long rowId) {
        // The rowid from the insert is ignored because the name the caller set is already the key.
        return entity.getName();
    }

    @Override
    public String getKey(ArtistImage entity) {
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(ArtistImage entity) {
        // An entity counts as keyed only once its name has been set.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO rewrite the image path of an existing name in place.
        return true;
    }
}
