/*
 * Builds an album page from its arguments: title, artist and cover at the top, with the album's
 * songs below. The songs are read from the media store by album key and name. The rows reuse
 * ArtistDetailAdapter.SongHolder. Tapping a row posts a ServiceOperationEvent with the whole album
 * and the tapped index. Each popup-menu item either posts an event for one song or calls a
 * MusicUtils, dialog or navigation helper.
 */
package it.pixel.ui.fragment.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.pixel.R
import it.pixel.databinding.LayoutFragmentDetailAlbumBinding
import it.pixel.events.ServiceOperationEvent
import it.pixel.music.core.manager.MusicLoader
import it.pixel.music.core.manager.MusicUtils
import it.pixel.music.model.audio.AudioSong
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.ui.adapter.model.ArtistDetailAdapter
import it.pixel.ui.dialog.CreatePlaylistDialog
import it.pixel.utils.library.Utils
import org.greenrobot.eventbus.EventBus

/**
 * The album page: the album's songs under its cover. Arguments: albumName, albumId, artistName,
 * albumKey, imageUrl.
 */
class DetailAlbumSongsFragment : Fragment() {

    private var binding: LayoutFragmentDetailAlbumBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutFragmentDetailAlbumBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding!!.appbar.title.text = args.getString("albumName")
        binding!!.appbar.subtitle.text = args.getString("artistName")
        Glide.with(this).load(args.getString("imageUrl")).centerCrop()
                .placeholder(R.drawable.ic_placeholder_music_note).into(binding!!.appbar.backdrop)
        // Runs on the main thread while the view is created. A missing argument passes null
        // through to the loader.
        val songs = MusicLoader.getSongsByAlbum(requireContext().contentResolver, args.getString("albumKey"), args.getString("albumName"))
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter keeps the activity for popup menus, dialogs and navigation.
        binding!!.recyclerView.adapter = AlbumSongsAdapter(requireActivity(), songs)
        return binding!!.root
    }

    /**
     * The artist page's song rows: a tap plays the album from that song, the menu acts on one song.
     */
    private class AlbumSongsAdapter(private val context: FragmentActivity, private val songs: List<AudioSong>)
        : RecyclerView.Adapter<ArtistDetailAdapter.SongHolder>() {

        override fun getItemCount() = songs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArtistDetailAdapter.SongHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_song_drag_less_margin, parent, false))

        override fun onBindViewHolder(holder: ArtistDetailAdapter.SongHolder, position: Int) {
            val song = songs[position]
            holder.textView.text = song.name
            holder.secondaryTextView.text = String.format("%s (%s)", song.artist, Utils.milliSecondsToTimer(song.duration))
            // Operation 10, the same one shuffleAllSongs uses, plays the list starting at the
            // given index. Here that is the whole album starting from the tapped row.
            holder.itemView.setOnClickListener { post(10, songs, position, 0) }
            holder.optionsMore.setOnClickListener {
                val popupMenu = PopupMenu(context, holder.optionsMore)
                popupMenu.menuInflater.inflate(R.menu.popmenu_song, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    chooseOperationSong("${item.titleCondensed}".toInt(), song)
                    true
                }
                popupMenu.show()
            }
        }

        /**
         * Builds and posts one ServiceOperationEvent. value carries a song id where an operation
         * needs one and is 0 otherwise.
         */
        private fun post(operation: Int, list: List<AudioSong>?, position: Int, value: Long) {
            val event = ServiceOperationEvent()
            event.songList = list
            event.position = position
            event.value = value
            event.operation = operation
            EventBus.getDefault().post(event)
        }

        /** The numbers are the titleCondensed of popmenu_song, as in ArtistDetailAdapter. */
        private fun chooseOperationSong(action: Int, song: AudioSong) {
            // Action numbers not listed here do nothing.
            when (action) {
                // Operations 12 and 11 each send a one-song list at index 0.
                1 -> post(12, listOf(song), 0, 0)
                2 -> CreatePlaylistDialog.show(context, listOf(song))
                3 -> post(11, listOf(song), 0, 0)
                4 -> MusicUtils.setRingtone(song.id, context, song.name)
                // The file is deleted only after the user confirms.
                5 -> Utils.show(Utils.buildMaterialDialog(context)
                        .title(android.R.string.dialog_alert_title)
                        .content(R.string.delete_file_message)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .onPositive { _, _ ->
                            MusicUtils.deleteTracks(context, song.id) {
                                // After deletion, operation 20 carries the song id as value and no
                                // list, as ArtistDetailAdapterSongDeletedClosure does. The screen
                                // is then rebuilt. The cast throws if the host is not
                                // PixelMainActivity.
                                post(20, null, 0, song.id)
                                (context as PixelMainActivity).reloadAllMusicInFragment()
                            }
                        })
                6 -> MusicUtils.rename(context, song)
                // Opens the artist's page on the back stack.
                7 -> DetailArtistFragment.open(context, song.artist, song.artistId)
            }
        }
    }
}
