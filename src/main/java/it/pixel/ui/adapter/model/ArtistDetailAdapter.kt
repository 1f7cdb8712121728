/*
 * Shows an artist's detail screen as one RecyclerView list: a header with shuffle and radio
 * buttons, a grid of the artist's albums, a header with the song count, then the artist's songs.
 * The album list comes from the constructor or setData, while the song list is loaded once from
 * the content resolver when the adapter is built. Every row type is derived from its position by
 * subtracting the leading header and the album count. Taps and popup-menu choices either post a
 * ServiceOperationEvent on the default EventBus or push a detail fragment into
 * R.id.fragment_container of the hosting activity. The currently playing song is highlighted from
 * playbackInfo.
 */
package it.pixel.ui.adapter.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.MediaStoreSignature
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics

import it.pixel.R
import it.pixel.events.ServiceOperationEvent
import it.pixel.music.core.manager.MusicLoader
import it.pixel.music.core.manager.MusicUtils
import it.pixel.music.core.podcast.PixelDAO
import it.pixel.music.core.service.PlaybackInfo
import it.pixel.music.model.Album
import it.pixel.music.model.audio.AudioSong
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.ui.activity.utils.ActivityHelper
import it.pixel.ui.dialog.CreatePlaylistDialog
import it.pixel.ui.fragment.detail.DetailAlbumSongsFragment
import it.pixel.ui.fragment.detail.DetailArtistFragment
import it.pixel.ui.fragment.detail.DetailRadioListFragment
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * context is cast to FragmentActivity or PixelMainActivity when navigating, so the adapter must be
 * created with an activity context or those clicks throw ClassCastException.
 */
class ArtistDetailAdapter(private var albumList: List<Album>?, internal val context: Context,
                          internal var widthGrid: Int, private val artistName: String?, private val artistId: Long, private var playbackInfo: PlaybackInfo?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only once, in init, by artistId; setData and refresh leave it unchanged, so the song
     * rows never change for the life of the adapter.
     */
    internal val songsList: List<AudioSong>
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; each must stay
     * distinct.
     */
    private val viewHeader: Int = 0
    private val viewHeaderSong: Int = 1
    private val viewAlbum: Int = 2
    private val viewSong: Int = 3
    /**
     * Read once at construction and used as the highlight background of the playing song.
     */
    private val primaryColor = Utils.getPrimaryColorAlpha(context)

    init {
        songsList = MusicLoader.getSongsByArtist(context.contentResolver, artistId)
    }

    /**
     * Null-safe album count used by the position arithmetic, so a null albumList counts as zero
     * albums.
     */
    private fun albumSize() = if (albumList != null && (!albumList!!.isEmpty())) albumList!!.size else 0


    /**
     * position is already shifted by onBindViewHolder to an index into albumList (adapter position
     * 1 becomes album 0).
     */
    private fun bindViewAlbum(holder: ArtistDetailAdapter.AlbumHolder, position: Int) {
        val album = albumList!![position]
        holder.itemView.setOnClickListener {
            val detailAlbumFragment = DetailAlbumSongsFragment()
            val extras = Bundle()
            extras.putString("albumName", album.name)
            extras.putLong("albumId", album.id)
            extras.putString("artistName", album.artist)
            extras.putString("albumKey", album.key)
            extras.putString("imageUrl", album.getAlbumPath(context))
            detailAlbumFragment.arguments = extras
            val fragmentManager = (context as FragmentActivity).supportFragmentManager

            val fragmentTransaction = fragmentManager.beginTransaction()
            // With an empty back stack the detail fragment is added on top of the container;
            // otherwise it replaces the current detail. Either way it is pushed on the back stack
            // so Back returns here.
            if (fragmentManager.backStackEntryCount == 0)
                fragmentTransaction.add(R.id.fragment_container, detailAlbumFragment)
            else fragmentTransaction.replace(R.id.fragment_container, detailAlbumFragment)
            fragmentTransaction.addToBackStack("FRAGMENT_DETAIL_ALBUM")
                    .commit()
        }

        holder.textView.text = album.name
        holder.secondaryTextView.text = album.artist
        // Makes the cover a square of widthGrid pixels, which setWidth changes before rebinding
        // every row.
        holder.imageView.layoutParams.height = widthGrid
        holder.imageView.layoutParams.width = widthGrid
        holder.optionsMore.setOnClickListener {
            val popupMenu = PopupMenu(context, holder.optionsMore)
            popupMenu.menuInflater.inflate(R.menu.popmenu_album, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                chooseOperation(position, "${item.titleCondensed}")
                true
            }
            popupMenu.show()
        }

        loadImage(holder.imageView, album)

    }

    private fun bindViewHeader(holder: SongsHeaderHolder) {
        // Overload picked by holder type, so the songs header shows the size of the list loaded in
        // init.
        holder.counter.text = songsList.size.toString()
    }

    private fun bindViewHeader(holder: HeaderHolder) {
        holder.radioBtn.setOnClickListener { startArtistRadioFragment() }
        holder.shuffleBtn.setOnClickListener {
            // Shuffles a list reloaded by artistName, not the artistId-based songsList shown in
            // the rows.
            ActivityHelper.shuffleAllSongs(MusicLoader.getSongsByArtist(artistName, context))
        }
    }

    /**
     * position is an index into songsList, already shifted past the headers and albums by
     * onBindViewHolder.
     */
    private fun bindViewSong(holder: SongHolder, position: Int) {
        val song = songsList[position]

        holder.itemView.setOnClickListener {
            val event = ServiceOperationEvent()
            // Hands the whole artist list plus the tapped index to the event subscriber under code
            // 10.
            event.songList = songsList
            event.position = position
            event.operation = 10
            EventBus.getDefault().post(event)
        }

        holder.itemView.setOnLongClickListener {
            val event = ServiceOperationEvent()
            // A long press sends only the pressed song under code 24 and confirms with a toast
            // built from R.string.next_song_play.
            event.songList = listOf(songsList[position])
            event.position = position
            event.operation = 24
            EventBus.getDefault().post(event)
            val playingNext = context.getResources().getString(R.string.next_song_play) + " " + song.name
            Toast.makeText(context, playingNext, Toast.LENGTH_SHORT).show()
            true
        }

        holder.textView.text = song.name
        holder.secondaryTextView.text = java.lang.String.format("%s (%s)", song.artist, Utils.milliSecondsToTimer(song.duration))

        holder.optionsMore.setOnClickListener {
            val popupMenu = PopupMenu(context, holder.optionsMore)
            popupMenu.menuInflater.inflate(R.menu.popmenu_song, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                chooseOperationSong("${item.titleCondensed}", position)
                true
            }
            popupMenu.show()
        }

        // The layout might lack the image view, in which case the holder field is null and artwork
        // is skipped.
        if (holder.imageView != null) {
            Glide.with(context)
                    .load(song.getImageUrl(context))
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder_music_note_small)
                    .signature(MediaStoreSignature("audio", song.lastEdit, 0))
                    .into(holder.imageView!!)
        }

        // Rows are recycled, so both branches must set background and animation visibility;
        // otherwise a reused row keeps the highlight of the playing song.
        if (playbackInfo != null && song.id == playbackInfo!!.currentIdSong) {
            holder.itemView.setBackgroundColor(primaryColor)
            holder.animation.visibility = View.VISIBLE
            holder.animationBackground.visibility = View.VISIBLE
            // Loops the Lottie animation forever while playing; when paused it is cancelled with
            // repeatCount 0 so it stays still.
            if (playbackInfo != null && playbackInfo!!.isPlaying) {
                holder.animation.playAnimation()
                holder.animation.repeatCount = LottieDrawable.INFINITE
            } else {
                holder.animation.cancelAnimation()
                holder.animation.repeatCount = 0
            }

        } else {
            holder.itemView.setBackgroundColor(Utils.backgroundColor)
            holder.animation.visibility = View.GONE
            holder.animationBackground.visibility = View.GONE
        }
    }

    /**
     * Queries the album's songs before choosing the action, so the lookup runs for every menu
     * choice; action must parse as an Int or toInt throws NumberFormatException.
     */
    private fun chooseOperation(position: Int, action: String) {
        val songsAlbum = MusicLoader.getSongsByAlbum(context.contentResolver, albumList!![position].key, albumList!![position].name)
        when (action.toInt()) {
            1 -> {
                val event = ServiceOperationEvent()
                event.songList = songsAlbum
                event.operation = 10
                EventBus.getDefault().post(event)
            }
            2 -> {
                CreatePlaylistDialog.show(context, songsAlbum)
            }
            3 -> {
                val event = ServiceOperationEvent()
                event.songList = songsAlbum
                event.operation = 11
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * Codes 1 to 7 come from the popmenu_song titles; an unmatched number does nothing.
     */
    private fun chooseOperationSong(action: String, position: Int) {
        when (action.toInt()) {
            1 -> {
                val event = ServiceOperationEvent()
                event.songList = listOf(songsList[position])
                event.position = position
                event.operation = 12
                EventBus.getDefault().post(event)
            }
            2 -> {
                CreatePlaylistDialog.show(context, listOf(songsList[position]))
            }
            3 -> {
                val event = ServiceOperationEvent()
                event.songList = listOf(songsList[position])
                event.operation = 11
                EventBus.getDefault().post(event)
            }
            4 -> {
                MusicUtils.setRingtone(songsList[position].id,context,songsList[position].name)
            }
            5 -> {
                // Deletion waits for the user to confirm; the closure receives this adapter and
                // the row's position for use after deletion.
                val builder = Utils.buildMaterialDialog(context)
                        .title(android.R.string.dialog_alert_title)
                        .content(R.string.delete_file_message)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .onPositive { _, _ ->
                            MusicUtils.deleteTracks(context, songsList[position].id,
                                    ArtistDetailAdapterSongDeletedClosure(this, position))
                        }
                Utils.show(builder)
            }
            6 -> MusicUtils.rename(context, songsList[position])
            7 -> {
                // Opens the detail screen of the song's artist with the same add-or-replace rule
                // as the album click, leaving Crashlytics breadcrumbs for each branch.
                val detailArtistFragment = DetailArtistFragment()
                val extras = Bundle()
                extras.putString("artistName", songsList[position].artist)
                extras.putLong("artistId", songsList[position].artistId)
                detailArtistFragment.arguments = extras
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                if (fragmentManager.backStackEntryCount == 0) {
                    FirebaseCrashlytics.getInstance().log("adding fragment from SongsAdapter")
                    fragmentTransaction.add(R.id.fragment_container, detailArtistFragment)
                } else {
                    FirebaseCrashlytics.getInstance().log("replacing fragment from SongsAdapter")
                    fragmentTransaction.replace(R.id.fragment_container, detailArtistFragment)
                }
                fragmentTransaction.addToBackStack("FRAGMENT_DETAIL_ARTIST")
                        .commit()
            }
        }
    }

    /**
     * Shows a plain white placeholder at once, then runs the fetch closure on the IO dispatcher,
     * so the image view may be updated later from off the main thread's call stack.
     */
    private fun fetchImage(imageView: ImageView, album: Album) {
        imageView.setImageDrawable(ColorDrawable(Color.WHITE))
        CoroutineScope(Dispatchers.IO).launch(block = ArtistDetailAdapterFetchImageClosure(album, this, imageView))
    }

    /**
     * Skips loading when the host is a destroyed PixelMainActivity. The application context ties
     * the Glide request to the app lifecycle rather than the activity's.
     */
    internal fun loadGlide(imageView: ImageView, album: Album) {
        if (context !is PixelMainActivity || !context.isDestroyed) {
            Glide.with(context.applicationContext)
                    .load(album.getAlbumPath(context))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder_music_note)
                    .into(imageView)
        }
    }

    private fun loadImage(imageView: ImageView, album: Album) {
        // On Android 10 and later, an album without a stored image from PixelDAO goes through
        // fetchImage first; older versions always load the album path straight with Glide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val image = PixelDAO.getAlbumImage(context, album.id)
            if (image == null)
                fetchImage(imageView, album)
            else loadGlide(imageView, album)
        } else {
            loadGlide(imageView, album)
        }
    }

    /**
     * Without a connection only a toast is shown; with one, the radio list for a non-empty
     * artistName always replaces the current fragment and is pushed on the back stack.
     */
    private fun startArtistRadioFragment() {
        if (!Utils.isConnectionAvailable(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        if (!TextUtils.isEmpty(artistName)) {
            val fragment = DetailRadioListFragment.newInstance(artistName, true, true, artistId)
            val fragmentManager = (context as PixelMainActivity).supportFragmentManager
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("DetailRadioListFragment").commit()

        }
        if (!Utils.isConnectionAvailable(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    // albums header, albums, songs header, songs
    override fun getItemCount(): Int {
        // A null albumList yields zero rows, so nothing, not even the headers, is shown until
        // setData supplies a list. Example: 3 albums and 5 songs give 1 + 3 + 5 + 1 = 10 rows.
        var itemCount = 0
        if (albumList != null) {
            itemCount += (1 + albumList!!.size + songsList.size + 1)
        }
        return itemCount
    }

    /**
     * With 3 albums, position 0 is the artist header, 1 to 3 give negative offsets (albums), 4
     * gives offset 0 (songs header), and 5 onward give positive offsets (songs).
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return viewHeader
        } else {
            return when (position - 1 - albumSize()) {
                0 -> viewHeaderSong
                else -> if (position - 1 - albumSize() < 0) viewAlbum else viewSong
            }
        }
    }

    /**
     * Dereferences albumList directly, so it throws if albumList is null. With 3 albums, position
     * 5 maps to 1.
     */
    fun getSongsPosition(position: Int) = position - 1 - albumList!!.size

    fun isAlbum(position: Int): Boolean {
        // Position 0 is the artist header; every other row is an album only while it lies before
        // the songs header.
        return if (position == 0) false else position - 1 - albumSize() < 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArtistDetailAdapter.AlbumHolder)
            // Subtracts the leading header: adapter position 1 binds albumList[0].
            bindViewAlbum(holder, position - 1)
        else if (holder is ArtistDetailAdapter.HeaderHolder) {
            bindViewHeader(holder)
        } else if (holder is ArtistDetailAdapter.SongsHeaderHolder) {
            bindViewHeader(holder)
        } else if (holder is ArtistDetailAdapter.SongHolder)
            // Subtracts both headers and the albums: with 3 albums, position 5 binds songsList[0].
            bindViewSong(holder, position - albumList!!.size - 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == viewAlbum -> {
                val view = inflater.inflate(R.layout.adapter_album, parent, false)
                AlbumHolder(view)
            }
            viewType == viewHeader -> {
                val view = inflater.inflate(R.layout.adapter_header_artist_album, parent, false)
                HeaderHolder(context, view)
            }
            viewType == viewHeaderSong -> {
                val view = inflater.inflate(R.layout.adapter_header_artist_songs, parent, false)
                SongsHeaderHolder(view)
            }
            viewType == viewSong -> {
                val view = inflater.inflate(R.layout.adapter_song_drag_less_margin, parent, false)
                ArtistDetailAdapter.SongHolder(view)
            }
            else -> throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }

    /**
     * Rebinds every row, for example after playbackInfo's current song or play state changes.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Replaces only the albums; songsList keeps the list loaded in init.
     */
    fun setData(albumList: List<Album>?) {
        this.albumList = albumList
        notifyDataSetChanged()
    }

    fun setWidth(width: Int) {
        this.widthGrid = width
        notifyDataSetChanged()
    }

    /**
     * Styles both buttons once when the holder is created, not on every bind.
     */
    private class HeaderHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shuffleBtn: MaterialButton = itemView.findViewById(R.id.shuffle_button)
        val radioBtn: MaterialButton = itemView.findViewById(R.id.radio_button)

        init {
            SkinLibrary.elevatedButton(shuffleBtn,context)
            SkinLibrary.elevatedButton(radioBtn,context)
        }

    }

    private class SongsHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val counter: TextView = itemView.findViewById(R.id.counter)
    }

    class SongHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.title)
        val secondaryTextView: TextView = itemView.findViewById(R.id.secondary_title)
        /**
         * Nullable because findViewById returns null when the inflated layout has no view with
         * this id.
         */
        val imageView: ImageView? = itemView.findViewById(R.id.image)
        val optionsMore: ImageView = itemView.findViewById(R.id.option_more)
        val animation: LottieAnimationView = itemView.findViewById(R.id.animation)
        val animationBackground: View = itemView.findViewById(R.id.animation_background)

    }

    class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.title)
        val secondaryTextView: TextView = itemView.findViewById(R.id.secondary_title)
        val imageView: ImageView = itemView.findViewById(R.id.image)
        /**
         * The whole bottom strip of the album cell, not just an icon, opens the album popup menu.
         */
        val optionsMore: View = itemView.findViewById(R.id.bottom_layout)
    }

}
