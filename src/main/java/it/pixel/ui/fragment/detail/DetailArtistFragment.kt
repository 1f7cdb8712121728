/*
 * Builds an artist's page from artistName and artistId. It loads the artist's albums, shows the
 * first album's art as the backdrop, and passes albums, name, id and any playback info to
 * ArtistDetailAdapter. A two-column grid pairs the albums, while every other row spans both
 * columns. Between onStart and onStop it listens on EventBus and refreshes the adapter when
 * playback changes. The companion's open() packs the arguments and shows the page.
 */
package it.pixel.ui.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import it.pixel.R
import it.pixel.databinding.LayoutFragmentDetailArtistBinding
import it.pixel.events.MessageEvent
import it.pixel.music.core.manager.MusicLoader
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.ui.adapter.model.ArtistDetailAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The artist page: its albums in a two-column grid, then its songs. Arguments: artistName,
 * artistId.
 */
class DetailArtistFragment : Fragment() {

    private var binding: LayoutFragmentDetailArtistBinding? = null
    private var adapter: ArtistDetailAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutFragmentDetailArtistBinding.inflate(inflater, container, false)
        val artistName = requireArguments().getString("artistName")
        // getLong returns 0 when the argument is missing.
        val artistId = requireArguments().getLong("artistId")
        // The cast throws if the host is any other activity. This page needs PixelMainActivity for
        // its service.
        val activity = requireActivity() as PixelMainActivity
        val albums = MusicLoader.getAlbumsByArtist(artistId, activity.contentResolver)
        binding!!.appbar.title.text = artistName
        // With no albums the backdrop is left as the layout defines it.
        if (albums.isNotEmpty()) {
            Glide.with(this).load(albums[0].getAlbumPath(activity)).centerCrop()
                    .placeholder(R.drawable.ic_placeholder_music_note).into(binding!!.appbar.backdrop)
        }
        // Half the screen width is passed as the tile size, to match the two-column grid.
        // playbackInfo is null while the service is not yet bound.
        adapter = ArtistDetailAdapter(albums, activity, resources.displayMetrics.widthPixels / 2,
                artistName, artistId, activity.service?.playbackInfo)
        val layoutManager = GridLayoutManager(activity, 2)
        // Albums share a row two by two; headers and songs take the whole width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, an album at some position takes 1 of the 2 spans, so two albums share a
            // row, while a song or header takes both spans.
            override fun getSpanSize(position: Int) = if (adapter!!.isAlbum(position)) 1 else 2
        }
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so a stopped page receives no events. It must pair with
        // the unregister in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MessageEvent) {
        // Moves the playing highlight when the player changes track or state.
        if (event.message == "SONG_PLAYED_STATE_CHANGED") adapter?.refresh()
    }

    companion object {
        /** Opens the artist's page in fragment_container, on the back stack ("go to artist"). */
        fun open(activity: FragmentActivity, artistName: String?, artistId: Long) {
            val fragment = DetailArtistFragment()
            val extras = Bundle()
            extras.putString("artistName", artistName)
            extras.putLong("artistId", artistId)
            fragment.arguments = extras
            activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                    .addToBackStack("FRAGMENT_DETAIL_ARTIST").commit()
        }
    }
}
