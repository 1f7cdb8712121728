/*
 * Shows a list of popular radio stations for the device's country, fetched with Retrofit from
 * Parameters.RADIO_BROWSER_HOST. onCreateView sets up the views and starts the first load.
 * Swipe-to-refresh and the retry button repeat that load through loadRadioByLocale. loadRadio
 * clears the list, shows the spinner and sends an asynchronous request, and every outcome of that
 * request ends in parseResponse. Between onStart and onStop the fragment listens on EventBus so it
 * can refresh the adapter when playback state changes.
 */
package it.pixel.ui.fragment.radio.pages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.pixel.R
import it.pixel.databinding.FragmentRadioFavoriteBinding
import it.pixel.events.MessageEvent
import it.pixel.music.configuration.Parameters
import it.pixel.music.core.ApiRadio
import it.pixel.music.model.radio.Radio
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class RadioHomeFragment : Fragment() {
    private var binding: FragmentRadioFavoriteBinding? = null
    private var radioAdapter: RadioMainAdapter? = null

    private fun initRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        radioAdapter = RadioMainAdapter(requireActivity())
        binding!!.recyclerView.adapter = radioAdapter
    }

    /**
     * A null locale is passed through to getByPopularity unchanged. The adapter is cleared before
     * the request, so a failed load normally leaves an empty list and parseResponse shows the
     * error label.
     */
    private fun loadRadio(locale: String? = null) {
        radioAdapter!!.clearData()
        Log.d("radio_check", "locale is $locale")
        binding!!.swiperefresh.isRefreshing = true
        // A new Retrofit instance and service are built on every load.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(Parameters.RADIO_BROWSER_HOST)
            .addConverterFactory(GsonConverterFactory.create()).build()

        val radioService = retrofit.create(
            ApiRadio::class.java
        )
        radioService.getByPopularity(
            locale,
            true,
            true,
            "clickcount",
            100
        ).enqueue(object : Callback<List<Radio?>?> {
            override fun onResponse(
                call: Call<List<Radio?>?>,
                response: Response<List<Radio?>?>
            ) {
                // Retrofit gives a null body for unsuccessful responses, so that case reaches
                // parseResponse as a null list with an error message. Any exception thrown while
                // handling the response is reported to Crashlytics and then treated the same as a
                // failed download.
                try {
                    parseResponse(response.body(), if (response.isSuccessful) null else "error during radio download")
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    parseResponse(null, "error during radio download")
                }
            }

            override fun onFailure(call: Call<List<Radio?>?>, t: Throwable) {
                parseResponse(null, "error during radio download")
            }
        })
    }

    private fun loadRadioByLocale() {
        loadRadio(Locale.getDefault().country)
    }

    private fun parseResponse(radioList: List<Radio?>?, message: String?) {
        // The callback can arrive after the fragment has been detached, when getString and the
        // view work below would fail, so late results are dropped.
        if (!isAdded) {
            return
        }
        binding!!.swiperefresh.isRefreshing = false
        if (Utils.isNotEmpty(message)) {
            // The error view appears only when the list is empty. If the adapter still holds, say,
            // 3 items, the error falls through: the labels are hidden and setData receives the
            // null list.
            if (radioAdapter!!.itemCount == 0) {
                binding!!.errorLabel.text = String.format(
                    "%s. %s.", getString(R.string.error),
                    getString(R.string.no_internet_connection)
                )
                binding!!.retryButton.visibility = View.VISIBLE
                binding!!.errorLabel.visibility = View.VISIBLE
                return
            }
        }
        binding!!.retryButton.visibility = View.GONE
        binding!!.errorLabel.visibility = View.GONE
        // Null entries from the response are dropped, and a null list is passed on as null.
        radioAdapter!!.setData(radioList?.filterNotNull())
    }

    private fun setUpSwipe() {
        binding!!.swiperefresh.setColorSchemeColors(SkinLibrary.getPrimaryColor(requireContext()))
        binding!!.swiperefresh.setProgressBackgroundColorSchemeColor(Utils.backgroundThemeColor)
        binding!!.swiperefresh.setOnRefreshListener { loadRadioByLocale() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRadioFavoriteBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        SkinLibrary.skin(binding!!.retryButton, requireContext())
        setUpSwipe()
        initRecyclerView()
        binding!!.retryButton.setOnClickListener { loadRadioByLocale() }
        loadRadioByLocale()
        return binding!!.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MessageEvent) {
        // Only the "SONG_PLAYED_STATE_CHANGED" message is handled, and only while the fragment is
        // attached.
        if ("SONG_PLAYED_STATE_CHANGED" == event.message && isAdded) {
            radioAdapter?.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events are delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
