/*
 * Lists radio stations for the query in the genre argument. load shows the progress view, runs the
 * fetch on the IO dispatcher and, back on the main thread, hides the progress, shows the
 * no-results text for a null or empty list, and hands the list to the adapter. The coroutine's job
 * is cancelled and binding is cleared in onDestroyView, and the coroutine checks binding before
 * touching views. While started, EventBus state changes refresh the adapter. newInstance packs the
 * arguments.
 */
package it.pixel.ui.fragment.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import it.pixel.databinding.LayoutFragmentDetailRadioBinding
import it.pixel.events.MessageEvent
import it.pixel.music.core.manager.RadioManager
import it.pixel.music.model.radio.Radio
import it.pixel.ui.fragment.radio.pages.RadioMainAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The stations of a genre or of an artist: RadioManager.fetchBySearch on the query, run off the main
 * thread, with a progress circle meanwhile and a no-results text when nothing (or an error) comes back.
 * Arguments: genre (the query), isArtist, isSearch, artistId.
 */
class DetailRadioListFragment : Fragment() {

    private var binding: LayoutFragmentDetailRadioBinding? = null
    private var radioAdapter: RadioMainAdapter? = null
    private var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutFragmentDetailRadioBinding.inflate(inflater, container, false)
        val genre = requireArguments().getString(GENRE)
        binding!!.toolbar.title = genre
        // The toolbar's back arrow pops this page off the parent's back stack.
        binding!!.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        radioAdapter = RadioMainAdapter(requireActivity())
        binding!!.recyclerView.adapter = radioAdapter
        load(genre)
        return binding!!.root
    }

    private fun load(query: String?) {
        binding!!.progressView.visibility = View.VISIBLE
        binding!!.textRadioNoResults.visibility = View.GONE
        // A standalone Main scope that is not tied to the lifecycle. The job is kept so that
        // onDestroyView can cancel it.
        job = CoroutineScope(Dispatchers.Main).launch {
            val list: List<Radio>? = withContext(Dispatchers.IO) {
                try {
                    RadioManager.fetchBySearch(query)
                } catch (e: Exception) {
                    Log.e("DetailRadioList", "search failed", e)
                    null
                }
            }
            // Returns without touching views if onDestroyView has already cleared binding.
            if (binding == null) return@launch
            binding!!.progressView.visibility = View.GONE
            binding!!.textRadioNoResults.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Receives null when the fetch failed.
            radioAdapter!!.setData(list)
        }
    }

    override fun onDestroyView() {
        // Cancelled before binding is cleared, so the coroutine stops instead of writing to a
        // destroyed view.
        job?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MessageEvent) {
        // Moves the playing mark when the player changes station or state.
        if (event.message == "SONG_PLAYED_STATE_CHANGED") radioAdapter?.refresh()
    }

    companion object {
        /**
         * One key shared by newInstance when writing and onCreateView when reading.
         */
        private const val GENRE = "genre"

        @JvmOverloads
        fun newInstance(genre: String?, isArtist: Boolean = false, isSearch: Boolean = false, artistId: Long = 0L): Fragment {
            val fragment = DetailRadioListFragment()
            val args = Bundle()
            args.putString(GENRE, genre)
            args.putBoolean("isArtist", isArtist)
            args.putBoolean("isSearch", isSearch)
            args.putLong("artistId", artistId)
            fragment.arguments = args
            return fragment
        }
    }
}
