/*
 * Static helpers over the app's database session for playlists, their entries, album and artist
 * images, and the playback queue. Playlist entries link an audio id to a playlist id through a key
 * "audioId_playlistId" and carry an index that sets their order; reads sort by that index, and
 * moves swap indexes. The favourites playlist has the fixed id 1 and is created on first request.
 * The queue is stored by wiping its table and rewriting it whole.
 */
package it.pixel.music.core.podcast;

import android.content.Context;
import android.util.Log;

import it.pixel.R;
import it.pixel.music.core.manager.MusicUtils;
import it.pixel.music.core.manager.PlaylistManager;
import it.pixel.music.model.audio.Audio;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.music.model.persist.AlbumImage;
import it.pixel.music.model.persist.AlbumImageDao;
import it.pixel.music.model.persist.ArtistImage;
import it.pixel.music.model.persist.ArtistImageDao;
import it.pixel.music.model.persist.DaoSession;
import it.pixel.music.model.persist.Playlist;
import it.pixel.music.model.persist.PlaylistAudio;
import it.pixel.music.model.persist.PlaylistAudioDao;
import it.pixel.music.model.persist.PlaylistDao;
import it.pixel.music.model.persist.QueueItem;
import it.pixel.utils.library.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PixelDAO {

	private static final String TAG = "PodcastDAO";
	/**
	 * Fixed id of the favourites playlist; savePlaylist maps the favourites name to it, and
	 * getFavoritePlaylist creates a row with it when none exists.
	 */
	public static final Long PLAYLIST_FAVORITE_ID = 1L;

	/**
	 * Removes the playlist row first, then loads its entries and deletes them in one transaction;
	 * the entry query matches only the playlist id, so it still finds them after the row is gone.
	 */
	public static void deletePlaylist(Context ctx, Long id) {
		DaoSession session = getDao(ctx);
		session.getPlaylistDao().deleteByKey(id);
		List<PlaylistAudio> list = getPlaylistAudio(ctx, id);
		session.getPlaylistAudioDao().deleteInTx(list);
	}

	public static AlbumImage getAlbumImage(Context ctx, Long albumId) {
		return getDao(ctx).getAlbumImageDao().queryBuilder().where(AlbumImageDao.Properties.Id.eq(albumId))
				.unique();
	}

	public static ArtistImage getArtistImage(Context ctx, String artistName) {
		DaoSession session = getDao(ctx);

		if (artistName != null) {
			return session.getArtistImageDao().queryBuilder().where(ArtistImageDao.Properties.Name.eq(artistName))
					.unique();
		}
		return null;
	}

	/**
	 * Every method fetches the session through the application context, so callers can pass any
	 * Context, such as an Activity.
	 */
	private static DaoSession getDao(Context ctx) {
		return Utils.getApplication(ctx.getApplicationContext()).getDaoSession();
	}

	public static Playlist getFavoritePlaylist(Context ctx) {
		DaoSession session = getDao(ctx);
		Playlist p = session.getPlaylistDao().queryBuilder().where(PlaylistDao.Properties.Id.eq(PLAYLIST_FAVORITE_ID))
				.unique();
		// On the first call, or after the row was deleted, the favourites playlist is recreated
		// with id 1 and the localized favorites title, so this method never returns null.
		if (p == null) {
			p = new Playlist(PLAYLIST_FAVORITE_ID, ctx.getString(R.string.favorites));
			session.getPlaylistDao().insertOrReplace(p);
		}
		return p;

	}

	public static Playlist getPlaylist(Context ctx, Long playlistId) {
		return getDao(ctx).getPlaylistDao().queryBuilder().where(PlaylistDao.Properties.Id.eq(playlistId)).unique();
	}

	public static Playlist getPlaylist(Context ctx, String playlistName) {
		return getDao(ctx).getPlaylistDao().queryBuilder().where(PlaylistDao.Properties.Name.eq(playlistName))
				.unique();
	}

	/**
	 * The key puts the audio id first, so audio 42 in playlist 7 is looked up as "42_7".
	 */
	public static PlaylistAudio getPlaylistAudio(Context ctx, Long playlistId, Long audioId) {
		return getDao(ctx).getPlaylistAudioDao().queryBuilder()
				.where(PlaylistAudioDao.Properties.Key.eq(String.format("%s_%s", audioId, playlistId))).unique();
	}

	public static List<PlaylistAudio> getPlaylistAudio(Context ctx, Long playlistId) {
		return getDao(ctx).getPlaylistAudioDao().queryBuilder().where(PlaylistAudioDao.Properties.PlaylistId
				.eq(playlistId)).orderAsc(PlaylistAudioDao.Properties.Index).list();

	}

	public static Long getPlaylistCount(Context ctx, Long playlistId) {
		// A null or 0 id returns 0 without a query; otherwise it counts the same rows as
		// getPlaylistSize, since the ordering has no effect on a count.
		if (playlistId != null && playlistId != 0) {
			return getDao(ctx).getPlaylistAudioDao().queryBuilder().where(PlaylistAudioDao.Properties.PlaylistId
					.eq(playlistId)).orderAsc(PlaylistAudioDao.Properties.Index).count();
		}
		return 0L;
	}

	public static long getPlaylistSize(Context ctx, Long playlistId) {
		return getDao(ctx).getPlaylistAudioDao().queryBuilder().where(PlaylistAudioDao.Properties.PlaylistId
				.eq(playlistId)).count();
	}

	public static List<Playlist> getPlaylists(Context ctx) {
		return getDao(ctx).getPlaylistDao().queryBuilder().list();
	}

	/**
	 * Loads every stored queue item, logs the load time, and converts only items whose type is 11,
	 * skipping the rest; an empty table gives an empty list, not null.
	 */
	public static List<Audio> getQueueList(Context ctx) {
		long start = System.currentTimeMillis();
		List<QueueItem> results = getDao(ctx).getQueueItemDao().queryBuilder().list();
		Log.d(TAG, "load queue in: " + (System.currentTimeMillis() - start));
		List<Audio> audio = new ArrayList<>();
		if (Utils.isNotEmpty(results)) {
			for (QueueItem o : results) {
				if (o.getType() == 11) {
					audio.add(MusicUtils.convertQueueItem(o));
				}
			}
		}
		return audio;
	}

	public static List<AudioSong> getSongsByPlaylistId(Context ctx, Long id) {
		List<PlaylistAudio> list = getPlaylistAudio(ctx, id);
		List<AudioSong> result = new ArrayList<>();
		// Entries arrive sorted by index, so the songs keep playlist order.
		if (Utils.isNotEmpty(list)) {
			for (PlaylistAudio e : list) {
				result.add(PlaylistManager.convert(e));
			}
		}
		return result;
	}

	/**
	 * The entry at fromIndex gets toIndex, and the entry that held toIndex takes fromIndex, so no
	 * two entries share an index.
	 */
	public static void movePlaylistItem(Context ctx, long playlistId, int fromIndex, int toIndex) {
		DaoSession session = getDao(ctx);
		PlaylistAudio pa = session.getPlaylistAudioDao().queryBuilder()
				.where(PlaylistAudioDao.Properties.PlaylistId.eq(playlistId),
						PlaylistAudioDao.Properties.Index.eq(fromIndex)).unique();
		PlaylistAudio other = session.getPlaylistAudioDao().queryBuilder()
				.where(PlaylistAudioDao.Properties.PlaylistId.eq(playlistId),
						PlaylistAudioDao.Properties.Index.eq(toIndex)).unique();
		// If no entry sits at fromIndex nothing changes; if none sits at toIndex, only the moved
		// entry is updated. Example: moving 0 to 2 in a playlist with indexes 0, 1 and 2 swaps the
		// entries at 0 and 2 and leaves 1 alone.
		if (pa != null) {
			if (other != null) {
				other.setIndex(fromIndex);
				session.getPlaylistAudioDao().insertOrReplace(other);
			}
			pa.setIndex(toIndex);
			session.getPlaylistAudioDao().insertOrReplace(pa);
		}
	}

	/**
	 * Builds the key as "audioId_playlistId", the same order used by getPlaylistAudio.
	 */
	public static boolean removePlaylistAudio(Context ctx, long audioId, long playlistId) {
		DaoSession session = getDao(ctx);
		PlaylistAudio pa = session.getPlaylistAudioDao().queryBuilder()
				.where(PlaylistAudioDao.Properties.Key.eq(String.format("%s_%s", audioId, playlistId)))
				.unique();
		// Returns false when no entry has the key, so callers can tell whether anything was
		// removed.
		if (pa != null) {
			session.getPlaylistAudioDao().delete(pa);
			return true;
		}
		return false;
	}

	public static void renamePlaylist(long playlistId, Context context, String newPlaylistName) {
		Playlist playlist = getPlaylist(context, playlistId);
		// getPlaylist returns null for an unknown id, so the id must exist before renaming.
		playlist.setName(newPlaylistName);
		getDao(context).getPlaylistDao().save(playlist);
	}

	public static void saveAlbumImage(Context ctx, Long albumId, String imagePath) {
		DaoSession session = getDao(ctx);
		Log.d("TESTARTWORK", "SAVING DB IMAGE... albumId: " + albumId + ", image: " + imagePath);
		AlbumImage albumImage = new AlbumImage(albumId, imagePath);
		session.getAlbumImageDao().insertOrReplace(albumImage);
	}

	public static void saveArtistImage(Context ctx, ArtistImage artistImage) {
		getDao(ctx).getArtistImageDao().insertOrReplace(artistImage);
	}

	/**
	 * Returns the id of an existing playlist with the same name instead of adding a duplicate. A
	 * name matching the favourites label, in any case, maps to id 1; other new ids are the current
	 * time in milliseconds, or the next free id when another playlist was made in the same one.
	 */
	public static Long savePlaylist(Context ctx, String playlistName) {
		Playlist playlist = getPlaylist(ctx, playlistName);
		if(playlist !=null){
			return playlist.getId();
		}
		// Example: with the label "Favorites", the name "favorites" gets id 1; "Rock" created at
		// time T gets T, or T+1 if a playlist with id T already exists. The loop is skipped for id
		// 1, so an existing row with that id is overwritten.
		long playlistId = ctx.getString(R.string.favorites).equalsIgnoreCase(playlistName) ? PLAYLIST_FAVORITE_ID : System
				.currentTimeMillis();
		while (playlistId != PLAYLIST_FAVORITE_ID && getDao(ctx).getPlaylistDao().load(playlistId) != null) {
			playlistId++;
		}
		// Returns the row id reported by insertOrReplace for the new playlist.
		return getDao(ctx).getPlaylistDao().insertOrReplace(new Playlist(playlistId, playlistName));
	}

	public static void savePlaylist(Context ctx, Playlist playlist) {
		getDao(ctx).getPlaylistDao().insertOrReplace(playlist);
	}

	public static void savePlaylistAudio(Context ctx, PlaylistAudio playlistAudio) {
		getDao(ctx).getPlaylistAudioDao().insertOrReplace(playlistAudio);
	}

	/**
	 * Inserts the entries in one transaction, replacing those with the same key in place.
	 */
	public static void savePlaylistAudio(Context ctx, List<PlaylistAudio> playlistAudio) {
		getDao(ctx).getPlaylistAudioDao().insertOrReplaceInTx(playlistAudio);
	}

	/**
	 * Null or empty input only clears the stored queue; otherwise just the AudioSong entries are
	 * converted, so other Audio kinds are dropped from the saved queue.
	 */
	public static void saveQueueItems(Context ctx, List<Audio> audio) {
		if (Utils.isNotEmpty(audio)) {
			long start = System.currentTimeMillis();
			Log.d(TAG, "starting save queue");
			Collection<QueueItem> queueItems = new ArrayList<>();
			for (Audio o : audio) {
				if (o instanceof AudioSong) {
					queueItems.add(MusicUtils.convertAudioSong((AudioSong) o));
				}
			}
			Log.d(TAG, "converted queue in: " + (System.currentTimeMillis() - start));
			DaoSession session = getDao(ctx);
			// Deleting all rows before the batch insert makes the table match the given list
			// exactly, with no items left over from an older, longer queue.
			session.getQueueItemDao().deleteAll();
			Log.d(TAG, "dumped queue in: " + (System.currentTimeMillis() - start));
			session.getQueueItemDao().insertInTx(queueItems);
			Log.d(TAG, "saved queue in: " + (System.currentTimeMillis() - start));
		} else
			getDao(ctx).getQueueItemDao().deleteAll();
	}

}
