/*
 * Maps QueueItem objects to the QUEUE_ITEM table for greenDAO, one column per field. The _id key
 * holds queueId, and the audio's own id goes in a separate ID column. bindValues fills a statement
 * when an item is written, and updateKeyAfterInsert copies the new row id into queueId. readKey
 * and readEntity rebuild items from a cursor, starting at a given offset. The Properties ordinals,
 * the bind indexes (ordinal + 1) and the cursor offsets must all keep the same column order.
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
 * DAO for table "QUEUE_ITEM", in the shape greenDAO's generator writes.
 */
public class QueueItemDao extends AbstractDao<QueueItem, Long> {

    public static final String TABLENAME = "QUEUE_ITEM";

    public static class Properties {
        /**
         * QueueId is the primary key and maps to "_id". Id maps to the plain "ID" column, and the
         * two are easy to confuse in queries.
         */
        public final static Property QueueId = new Property(0, Long.class, "queueId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        /**
         * Type and Spreaker are primitives, and their columns are NOT NULL. bindValues always
         * writes them and readEntity reads them with no null check.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property PodcastTitle = new Property(8, String.class, "podcastTitle", false, "PODCAST_TITLE");
        public final static Property Date = new Property(9, Long.class, "date", false, "DATE");
        public final static Property AlbumId = new Property(10, Long.class, "albumId", false, "ALBUM_ID");
        public final static Property ArtistId = new Property(11, Long.class, "artistId", false, "ARTIST_ID");
        public final static Property Duration = new Property(12, Long.class, "duration", false, "DURATION");
        public final static Property Spreaker = new Property(13, boolean.class, "spreaker", false, "SPREAKER");
    }

    public QueueItemDao(DaoConfig config) {
        super(config);
    }

    public QueueItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps row ids strictly rising and never hands out a deleted id again.
        // Items inserted later always get a larger queueId, even after the queue is cleared.
        db.execSQL("CREATE TABLE " + constraint + "\"QUEUE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" INTEGER ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT ," +
                "\"URL\" TEXT ," +
                "\"IMAGE_URL\" TEXT ," +
                "\"AUTHOR\" TEXT ," +
                "\"DESCRIPTION\" TEXT ," +
                "\"PODCAST_TITLE\" TEXT ," +
                "\"DATE\" INTEGER ," +
                "\"ALBUM_ID\" INTEGER ," +
                "\"ARTIST_ID\" INTEGER ," +
                "\"DURATION\" INTEGER ," +
                "\"SPREAKER\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUEUE_ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueueItem entity) {
        // The statement is reused, so bindings are cleared first. Each nullable field that is null
        // then leaves its slot as NULL instead of the previous item's value.
        stmt.clearBindings();
        Long queueId = entity.getQueueId();
        if (queueId != null) stmt.bindLong(1, queueId);
        Long id = entity.getId();
        if (id != null) stmt.bindLong(2, id);
        // Bound with no null test, because getType returns an int.
        stmt.bindLong(3, entity.getType());
        String title = entity.getTitle();
        if (title != null) stmt.bindString(4, title);
        String url = entity.getUrl();
        if (url != null) stmt.bindString(5, url);
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) stmt.bindString(6, imageUrl);
        String author = entity.getAuthor();
        if (author != null) stmt.bindString(7, author);
        String description = entity.getDescription();
        if (description != null) stmt.bindString(8, description);
        String podcastTitle = entity.getPodcastTitle();
        if (podcastTitle != null) stmt.bindString(9, podcastTitle);
        Long date = entity.getDate();
        if (date != null) stmt.bindLong(10, date);
        Long albumId = entity.getAlbumId();
        if (albumId != null) stmt.bindLong(11, albumId);
        Long artistId = entity.getArtistId();
        if (artistId != null) stmt.bindLong(12, artistId);
        Long duration = entity.getDuration();
        if (duration != null) stmt.bindLong(13, duration);
        // The boolean becomes 1L or 0L, since SQLite has no boolean type.
        stmt.bindLong(14, entity.isSpreaker() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QueueItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QueueItem readEntity(Cursor cursor, int offset) {
        // Creates an empty item and fills it through the overload below. The column mapping
        // therefore lives in one place.
        QueueItem entity = new QueueItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QueueItem entity, int offset) {
        // Offsets run from offset to offset + 13 in Properties order. For example, at offset 0 the
        // title comes from column 3 and duration from column 12.
        entity.setQueueId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Read with no isNull check, which relies on TYPE being NOT NULL.
        entity.setType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPodcastTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAlbumId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setArtistId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDuration(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        // Reads the 0/1 column back as a boolean; any non-zero value means true.
        entity.setSpreaker(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(QueueItem entity, long rowId) {
        // Writes the row id SQLite chose into queueId, not into id. The audio id in id is left as
        // it was.
        entity.setQueueId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QueueItem entity) {
        // Returns null for a null entity. hasKey below calls getQueueId directly, so it needs a
        // non-null item.
        return entity != null ? entity.getQueueId() : null;
    }

    @Override
    public boolean hasKey(QueueItem entity) {
        return entity.getQueueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
