/*
 * Shows a list dialog whose first entry means a new playlist and whose other entries are the saved
 * playlists, then adds the given songs to the one chosen. Choosing the first entry opens a second
 * dialog that asks for the name, then creates the playlist and adds the songs. Both dialogs are
 * built with Utils.buildMaterialDialog.
 */
package it.pixel.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import it.pixel.R
import it.pixel.databinding.DialogTextEditBinding
import it.pixel.music.core.manager.PlaylistManager
import it.pixel.music.core.podcast.PixelDAO
import it.pixel.music.model.audio.AudioSong
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils

/**
 * Adds songs to a playlist: the first row creates a new playlist, the others are the saved ones.
 */
object CreatePlaylistDialog {

    @JvmStatic
    fun show(context: Context, songs: List<AudioSong>) {
        // Read once. The item callback later indexes into this same list.
        val playlists = PixelDAO.getPlaylists(context)
        // Row 0 is the new-playlist entry, so saved playlist i sits at row i+1 and the callback
        // subtracts one. For example, which = 2 selects playlists[1].
        val names = listOf(context.getString(R.string.new_playlist)) + playlists.map { it.name }
        Utils.show(Utils.buildMaterialDialog(context)
                .title(R.string.artist_add_to_playlist)
                .items(names)
                .itemsCallback { _, _, which, _ ->
                    if (which == 0) askName(context, songs)
                    else PlaylistManager.addTracksToPlaylist(songs, playlists[which - 1].id, context)
                })
    }

    private fun askName(context: Context, songs: List<AudioSong>) {
        val binding = DialogTextEditBinding.inflate(LayoutInflater.from(context))
        binding.textContent.setText(R.string.new_playlist_message)
        SkinLibrary.skinEditText(binding.editText, context)
        Utils.show(Utils.buildMaterialDialog(context)
                .title(R.string.new_playlist)
                .customView(binding.root, true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive { _, _ ->
                    // An existing name gives that playlist's id, so the songs join it.
                    val playlistId = PlaylistManager.createPlaylist(context, binding.editText.text.toString())
                    // Runs only on the positive button. The typed text is passed as it is, without
                    // trimming.
                    PlaylistManager.addTracksToPlaylist(songs, playlistId, context)
                })
    }
}
