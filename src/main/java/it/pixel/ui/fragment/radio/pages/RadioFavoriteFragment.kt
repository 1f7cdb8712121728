package it.pixel.ui.fragment.radio.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import it.pixel.databinding.FragmentRadioFavoriteBinding
import it.pixel.events.RadioNotifyMessage
import it.pixel.music.core.manager.RadioManager
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragmento que muestra las emisoras de radio marcadas como favoritas.
 *
 * Contiene su propio adaptador y RecyclerView dentro de un
 * SwipeRefreshLayout para permitir recarga manual.
 *
 * Se registra en EventBus para reaccionar a los eventos de [RadioNotifyMessage]
 * que indican cambios en la lista de favoritos.
 */
class RadioFavoriteFragment : Fragment() {

    private var binding: FragmentRadioFavoriteBinding? = null
    private var radioAdapter: RadioMainAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRadioFavoriteBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        SkinLibrary.skin(binding!!.retryButton)
        setUpSwipe()
        initRecyclerView()
        // The list is filled before the view is returned, so favorites appear without a manual
        // refresh.
        loadRadio()
        return binding!!.root
    }

    /**
     * Inicializa el RecyclerView con su adaptador y LayoutManager.
     */
    private fun initRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        radioAdapter = RadioMainAdapter(requireActivity(), true)
        binding!!.recyclerView.adapter = radioAdapter
    }

    /**
     * Carga la lista de emisoras favoritas y se la pasa al adaptador.
     */
    private fun loadRadio() {
        val radioList = RadioManager.getFavoritesList(activity)
        radioAdapter!!.setData(radioList)
        // The favorites load completes synchronously, so the refresh spinner can be stopped right
        // after the data is set. Without this, a swipe refresh would keep spinning.
        binding!!.swiperefresh.isRefreshing = false
    }

    /**
     * Configura el SwipeRefreshLayout para permitir recarga manual mediante deslizamiento.
     */
    private fun setUpSwipe() {
        binding!!.swiperefresh.setColorSchemeColors(SkinLibrary.getPrimaryColor(requireContext()))
        binding!!.swiperefresh.setProgressBackgroundColorSchemeColor(
            Utils.backgroundThemeColor
        )
        binding!!.swiperefresh.setOnRefreshListener {
            loadRadio()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so events are only received while the
        // fragment is started. Each register must be matched by the unregister below, or EventBus
        // rejects a second registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Maneja los mensajes de eventos de tipo [RadioNotifyMessage].
     * Si la operación de la notificación es 3 y el fragmento sigue visible,
     * recarga la lista de emisoras favoritas.
     *
     * @param event Evento recibido por EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RadioNotifyMessage) {
        // Reloads only on operation 3, and only while the fragment is visible; events for other
        // operations, or those arriving while it is hidden, are dropped.
        if (isVisible && event.operation == 3) {
            loadRadio()
        }
    }
}
