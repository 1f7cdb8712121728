/*
 * Sets up the radio section as three tabs over a ViewPager whose pages are child fragments: top
 * stations, favourites and genres. The titles array sets both the tab labels and the page count.
 * GenresPage lists the main genres from RadioManager, each wrapped with an empty subgenre list,
 * and hands group clicks back to its adapter.
 */
package it.pixel.ui.fragment.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import it.pixel.R
import it.pixel.databinding.FragmentMainRadioBinding
import it.pixel.databinding.LayoutFragmentListBinding
import it.pixel.music.core.manager.RadioManager
import it.pixel.music.model.radio.MainRadioGenre
import it.pixel.ui.adapter.model.RadioGenresAdapter
import it.pixel.ui.fragment.radio.pages.RadioFavoriteFragment
import it.pixel.ui.fragment.radio.pages.RadioHomeFragment

/**
 * The radio section: tabs with the top stations of the device's country, the favourites and the
 * genres.
 */
class RadioFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainRadioBinding.inflate(inflater, container, false)
        val titles = intArrayOf(R.string.radio_tab_top, R.string.favorites, R.string.radio_tab_genres)
        // A limit of 2 keeps all three pages alive once created, so switching tabs does not
        // rebuild them.
        binding.tabViewPager.offscreenPageLimit = 2
        // childFragmentManager ties the pages to this fragment. With this behaviour, only the
        // visible page reaches RESUMED.
        binding.tabViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = getString(titles[position])
            // getCount limits positions to 0..2, so else covers only position 2.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> RadioHomeFragment()
                1 -> RadioFavoriteFragment()
                else -> GenresPage()
            }
        }
        binding.tabLayout.setupWithViewPager(binding.tabViewPager)
        return binding.root
    }

    /** The genres tab: each main genre opens its stations, or shows its subgenres. */
    class GenresPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = LayoutFragmentListBinding.inflate(inflater, container, false)
            // Every genre starts with an empty subgenre list.
            val groups = RadioManager.getMainGenreList(requireContext()).map { MainRadioGenre(it, emptyList()) }
            val adapter = RadioGenresAdapter(groups, requireActivity())
            // A group click is passed back to the adapter's checkExpandLayout.
            adapter.setOnGroupClickListener { adapter.checkExpandLayout(it) }
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.adapter = adapter
            return binding.root
        }
    }
}
