package it.pixel.music.core.podcast;

import it.pixel.music.model.persist.DaoSession;
import it.pixel.music.model.persist.PlaylistAudio;

import java.util.List;

public class PixelDAO2 {

	/**
	 * Inserts the entries in one transaction, replacing those with the same key in place.
	 */
	public static void savePlaylist(DaoSession session, List<PlaylistAudio> playlistAudio) {
		session.getPlaylistAudioDao().insertOrReplaceInTx(playlistAudio);
	}
}
