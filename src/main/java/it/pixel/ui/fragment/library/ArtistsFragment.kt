/*
 * Lists the media library's artists, read from the content resolver each time the view is created.
 * Rows use a plain two-line adapter defined inline. Each row shows the artist's name and an album
 * count in the right plural form. Tapping a row opens DetailArtistFragment with that artist's name
 * and id.
 */
package it.pixel.ui.fragment.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pixel.R
import it.pixel.databinding.LayoutFragmentListBinding
import it.pixel.music.core.manager.MusicLoader
import it.pixel.ui.fragment.detail.DetailArtistFragment

/**
 * The media library's artists; a row opens the artist's page.
 */
class ArtistsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutFragmentListBinding.inflate(inflater, container, false)
        // Queried on the main thread in onCreateView, so the detach and attach in
        // reloadAllMusicInFragment picks up library changes.
        val artists = MusicLoader.getArtists(requireContext().contentResolver)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = artists.size

            // An anonymous holder is enough because views are looked up by id during binding.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    inflater.inflate(android.R.layout.simple_list_item_2, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val artist = artists[position]
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = artist.name
                // The count is passed twice: once to choose the plural form and once as the format
                // argument. For example, 1 selects the singular string.
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = resources.getQuantityString(
                        R.plurals.n_albums, artist.numberOfAlbums, artist.numberOfAlbums)
                holder.itemView.setOnClickListener { DetailArtistFragment.open(requireActivity(), artist.name, artist.id) }
            }
        }
        return binding.root
    }
}
