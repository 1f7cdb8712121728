/*
 * Holds one DAO per table for a single greenDAO session, each built from its own copy of the
 * master's configuration with the chosen identity scope. The constructor first builds every DAO
 * and then registers each one under its entity class, so that the session's entity-level methods
 * find the matching DAO. The getters hand out those same instances for as long as the session
 * lives.
 */
package it.pixel.music.model.persist;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the app's database holding one DAO per entity, in the shape greenDAO's generator
 * writes.
 */
public class DaoSession extends AbstractDaoSession {

    private final AlbumImageDao albumImageDao;
    private final ArtistImageDao artistImageDao;
    private final PlaylistDao playlistDao;
    private final PlaylistAudioDao playlistAudioDao;
    private final QueueItemDao queueItemDao;
    private final RadioFavoriteDao radioFavoriteDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Each DAO gets this session as well, which is how entities it loads are tied back to the
        // session.
        albumImageDao = new AlbumImageDao(config(daoConfigMap, AlbumImageDao.class, type), this);
        artistImageDao = new ArtistImageDao(config(daoConfigMap, ArtistImageDao.class, type), this);
        playlistDao = new PlaylistDao(config(daoConfigMap, PlaylistDao.class, type), this);
        playlistAudioDao = new PlaylistAudioDao(config(daoConfigMap, PlaylistAudioDao.class, type), this);
        queueItemDao = new QueueItemDao(config(daoConfigMap, QueueItemDao.class, type), this);
        radioFavoriteDao = new RadioFavoriteDao(config(daoConfigMap, RadioFavoriteDao.class, type), this);

        registerDao(AlbumImage.class, albumImageDao);
        registerDao(ArtistImage.class, artistImageDao);
        // Playlist here is the persist entity of this package, not the media-store Playlist of the
        // model package.
        registerDao(Playlist.class, playlistDao);
        registerDao(PlaylistAudio.class, playlistAudioDao);
        registerDao(QueueItem.class, queueItemDao);
        registerDao(RadioFavorite.class, radioFavoriteDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's shared configuration untouched, so each session has its own
        // identity scope; a DAO class missing from the map makes get return null and the clone
        // call throw.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Sets up the cache of loaded entities on the clone according to the session's scope type.
        config.initIdentityScope(type);
        return config;
    }

    public AlbumImageDao getAlbumImageDao() {
        return albumImageDao;
    }

    public ArtistImageDao getArtistImageDao() {
        return artistImageDao;
    }

    public PlaylistDao getPlaylistDao() {
        return playlistDao;
    }

    public PlaylistAudioDao getPlaylistAudioDao() {
        return playlistAudioDao;
    }

    public QueueItemDao getQueueItemDao() {
        return queueItemDao;
    }

    public RadioFavoriteDao getRadioFavoriteDao() {
        return radioFavoriteDao;
    }
}
