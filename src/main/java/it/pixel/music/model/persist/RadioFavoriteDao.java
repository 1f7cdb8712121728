/*
 * Maps RadioFavorite objects to the RADIO_FAVORITE table for greenDAO, keyed by the station's text
 * id. The table has no row-id key, so inserts never change the entity's key. bindValues writes the
 * nine fields into a statement, and readEntity reads them back from a cursor starting at an
 * offset. The Properties ordinals, the bind indexes (ordinal + 1) and the cursor offsets must
 * follow the same column order.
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
 * DAO for table "RADIO_FAVORITE", in the shape greenDAO's generator writes.
 */
public class RadioFavoriteDao extends AbstractDao<RadioFavorite, String> {

    public static final String TABLENAME = "RADIO_FAVORITE";

    public static class Properties {
        /**
         * The key column is "ID", not "_id", and holds text.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Tags = new Property(4, String.class, "tags", false, "TAGS");
        public final static Property Country = new Property(5, String.class, "country", false, "COUNTRY");
        public final static Property Clicks = new Property(6, Long.class, "clicks", false, "CLICKS");
        public final static Property Votes = new Property(7, Long.class, "votes", false, "VOTES");
        public final static Property Shoutcast = new Property(8, boolean.class, "shoutcast", false, "SHOUTCAST");
    }

    public RadioFavoriteDao(DaoConfig config) {
        super(config);
    }

    public RadioFavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is a TEXT PRIMARY KEY NOT NULL. An insert with a null id is therefore refused, and a
        // second insert with an existing id conflicts with the stored row.
        db.execSQL("CREATE TABLE " + constraint + "\"RADIO_FAVORITE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"URL\" TEXT," +
                "\"IMAGE_URL\" TEXT," +
                "\"TAGS\" TEXT," +
                "\"COUNTRY\" TEXT," +
                "\"CLICKS\" INTEGER," +
                "\"VOTES\" INTEGER," +
                "\"SHOUTCAST\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RADIO_FAVORITE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RadioFavorite entity) {
        // Clears the reused statement, so a null field is stored as NULL rather than the previous
        // favourite's value.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves slot 1 unbound. The NOT NULL constraint then rejects the row.
        if (id != null) stmt.bindString(1, id);
        String name = entity.getName();
        if (name != null) stmt.bindString(2, name);
        String url = entity.getUrl();
        if (url != null) stmt.bindString(3, url);
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) stmt.bindString(4, imageUrl);
        String tags = entity.getTags();
        if (tags != null) stmt.bindString(5, tags);
        String country = entity.getCountry();
        if (country != null) stmt.bindString(6, country);
        Long clicks = entity.getClicks();
        if (clicks != null) stmt.bindLong(7, clicks);
        Long votes = entity.getVotes();
        if (votes != null) stmt.bindLong(8, votes);
        // The boolean is stored as 1L or 0L, and always bound because it is a primitive.
        stmt.bindLong(9, entity.getShoutcast() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RadioFavorite entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key, or null if the column is NULL.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public RadioFavorite readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the overload below.
        RadioFavorite entity = new RadioFavorite();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RadioFavorite entity, int offset) {
        // Offsets run from offset to offset + 8 in Properties order. For example, at offset 0 the
        // tags come from column 4 and the votes from column 7.
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTags(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountry(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClicks(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVotes(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // Any non-zero value in the SHOUTCAST column reads as true.
        entity.setShoutcast(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(RadioFavorite entity, long rowId) {
        // Ignores rowId, because the key is the station id the entity already holds.
        return entity.getId();
    }

    @Override
    public String getKey(RadioFavorite entity) {
        // Null-safe here, but hasKey below needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RadioFavorite entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
