/*
 * Builds the app's greenDAO database. Static methods create or drop the six tables; the
 * constructor registers one DAO class per table so that sessions can get its configuration;
 * OpenHelper creates the tables when the database file is new. Callers open a database through
 * OpenHelper, wrap it in a DaoMaster and call newSession to get the DAOs.
 */
package it.pixel.music.model.persist;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database schema, in the shape greenDAO's generator writes: creates the
 * tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to OpenHelper as the database version, which the platform compares with the version
     * stored in the file when it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AlbumImageDao.createTable(db, ifNotExists);
        ArtistImageDao.createTable(db, ifNotExists);
        PlaylistDao.createTable(db, ifNotExists);
        PlaylistAudioDao.createTable(db, ifNotExists);
        QueueItemDao.createTable(db, ifNotExists);
        RadioFavoriteDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AlbumImageDao.dropTable(db, ifExists);
        ArtistImageDao.dropTable(db, ifExists);
        PlaylistDao.dropTable(db, ifExists);
        PlaylistAudioDao.dropTable(db, ifExists);
        QueueItemDao.dropTable(db, ifExists);
        RadioFavoriteDao.dropTable(db, ifExists);
    }

    /**
     * Every DAO class must be registered here before newSession is called, because DaoSession
     * looks each one up in daoConfigMap; a class left out would make that lookup return null.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlbumImageDao.class);
        registerDaoClass(ArtistImageDao.class);
        registerDaoClass(PlaylistDao.class);
        registerDaoClass(PlaylistAudioDao.class);
        registerDaoClass(QueueItemDao.class);
        registerDaoClass(RadioFavoriteDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses a session identity scope, so within one session a row loaded
        // twice gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables in a new database file.
     */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a new database, where no table can exist
            // yet.
            createAllTables(db, false);
        }
    }
}
