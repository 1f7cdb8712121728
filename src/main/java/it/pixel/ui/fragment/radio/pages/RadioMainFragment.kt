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
import it.pixel.music.configuration.Parameters
import it.pixel.music.core.ApiRadio
import it.pixel.music.model.radio.Radio
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

/**
 * Fragmento principal que muestra las estaciones de radio más populares.
 *
 * Carga la lista desde un endpoint remoto
 * (radio-browser.info) usando Retrofit y la muestra en un RecyclerView.
 * Si la API falla, muestra una etiqueta de error y un botón "Reintentar".
 */
class RadioMainFragment : Fragment() {

    private var binding: FragmentRadioFavoriteBinding? = null
    private var radioAdapter: RadioMainAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRadioFavoriteBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        SkinLibrary.skin(binding!!.retryButton)
        setUpSwipe()
        initRecyclerView()
        // Retry, swipe refresh and the first load all reload through the device's default country.
        binding!!.retryButton.setOnClickListener { loadRadioByLocale() }
        loadRadioByLocale()
        return binding!!.root
    }

    /**
     * Inicializa el RecyclerView y su adaptador.
     */
    private fun initRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        radioAdapter = RadioMainAdapter(requireActivity())
        binding!!.recyclerView.adapter = radioAdapter
    }

    /**
     * Carga las emisoras más populares desde la API remota.
     *
     * @param locale Código de país o región para filtrar (ej. "US", "ES").
     */
    private fun loadRadio(locale: String? = null) {
        // Clearing first leaves the adapter empty while the request runs. A failure then finds
        // itemCount 0 and shows the error label with the retry button.
        radioAdapter!!.clearData()
        Log.d("radio_check", "locale is $locale")
        binding!!.swiperefresh.isRefreshing = true
        val retrofit = Retrofit.Builder()
                .baseUrl(Parameters.RADIO_BROWSER_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(ApiRadio::class.java)
        // Asks for at most 100 stations for the given country code, ordered by "clickcount". A
        // null locale is passed through unchanged to the API call.
        val call = service.getByPopularity(locale, true, true, "clickcount", 100)
        // The callbacks can run after the user has left this screen, so parseResponse checks
        // isAdded before touching the views.
        call.enqueue(object : Callback<List<Radio?>?> {
            override fun onFailure(call: Call<List<Radio?>?>, t: Throwable) {
                parseResponse(null, "error during radio download")
            }

            override fun onResponse(call: Call<List<Radio?>?>, response: Response<List<Radio?>?>) {
                try {
                    // Any exception thrown while reading the body is reported to Crashlytics and
                    // treated like a network failure.
                    val radioList = response.body() as List<Radio>?
                    parseResponse(radioList, if (response.isSuccessful) null else "error during radio download")
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    parseResponse(null, "error during radio download")
                }
            }
        })
    }

    /**
     * Carga emisoras filtradas por el país/locale predeterminado del dispositivo.
     */
    private fun loadRadioByLocale() {
        // Uses only the region part of the default locale; for example, "es_ES" gives "ES".
        loadRadio(Locale.getDefault().country)
    }

    /**
     * Procesa la respuesta de la API: muestra resultados o mensaje de error.
     *
     * @param radioList Lista de emisoras parseadas o null.
     * @param message   Mensaje de error o null.
     */
    private fun parseResponse(radioList: List<Radio>? = null, message: String? = null) {
        // Once the fragment is detached, getString and the view updates below can no longer be
        // used, so late responses are ignored.
        if (isAdded) {
            binding!!.swiperefresh.isRefreshing = false
            // The error label and retry button are shown only when there is a message and the list
            // is empty.
            if (Utils.isNotEmpty(message)) {
                if (radioAdapter!!.itemCount == 0) {
                    binding!!.errorLabel.text = String.format("%s. %s.", getString(R.string.error), getString(R.string.no_internet_connection))
                    binding!!.retryButton.visibility = View.VISIBLE
                    binding!!.errorLabel.visibility = View.VISIBLE
                    return
                }
            }
            // A successful response hides any earlier error UI before the new data is shown.
            binding!!.retryButton.visibility = View.GONE
            binding!!.errorLabel.visibility = View.GONE
            radioAdapter!!.setData(radioList)
        }
    }

    /**
     * Configura el SwipeRefreshLayout para permitir recarga manual.
     */
    private fun setUpSwipe() {
        binding!!.swiperefresh.setColorSchemeColors(SkinLibrary.getPrimaryColor(requireContext()))
        binding!!.swiperefresh.setProgressBackgroundColorSchemeColor(Utils.backgroundThemeColor)
        binding!!.swiperefresh.setOnRefreshListener {
            loadRadioByLocale()
        }
    }
}
