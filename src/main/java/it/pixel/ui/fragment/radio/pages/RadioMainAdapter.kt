/*
 * Shows radio stations in a RecyclerView, one row each with name, tags, artwork and a favorite
 * button. Tapping a row, when a connection is available, converts the whole list into AudioRadio
 * items and posts a ServiceOperationEvent with the tapped position over EventBus. Favorite taps go
 * through RadioManager, re-read the favorite ids, and post MusicMetaEvent and
 * RadioNotifyMessage(3). The row whose url equals the player's current audio url gets the primary
 * color and a Lottie animation that loops only while playing. setData, clearData and refresh
 * replace the list or the favorite ids and redraw every row.
 */
package it.pixel.ui.fragment.radio.pages

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.pixel.R
import it.pixel.events.MusicMetaEvent
import it.pixel.events.RadioNotifyMessage
import it.pixel.events.ServiceOperationEvent
import it.pixel.music.core.manager.RadioManager
import it.pixel.music.core.service.PlaybackInfo
import it.pixel.music.model.audio.Audio
import it.pixel.music.model.audio.AudioRadio
import it.pixel.music.model.radio.Radio
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils
import org.greenrobot.eventbus.EventBus

/**
 * When isFavorite is true, every row's button shows a close icon, and a tap reloads the list from
 * RadioManager's favorites.
 */
class RadioMainAdapter(context: Context,
                       var isFavorite: Boolean = false,
                       private var radioList: List<Radio>? = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context
    /**
     * Snapshot of favorite station ids from RadioManager, read in init, after each favorite tap
     * and in refresh.
     */
    private var favoriteIds: Set<String>
    private val primaryColor: Int
    // Read on each bind: the player service may bind after the adapter is made.
    val playbackInfo: PlaybackInfo?
        get() = Utils.getActivity(context).service?.playbackInfo

    init {
        primaryColor = Utils.getPrimaryColorAlpha(context)
        // the list starts empty; items are supplied through setData
        radioList = ArrayList()
        this.context = context
        favoriteIds = RadioManager.getFavoritesIdsList(context)
    }

    private fun bindViewItem(holder: ViewItem, position: Int) {
        // The click listeners capture this position and read radioList when tapped, so they use
        // the list current at tap time.
        val radio = radioList!![position]
        holder.itemView.setOnClickListener {
            if (Utils.isConnectionAvailable(context)) {
                val event = ServiceOperationEvent()
                // The player receives every station as a queue plus the tapped index; with no
                // connection the tap does nothing.
                event.songList = toAudioRadio(radioList!!)
                event.position = position
                event.operation = 10
                EventBus.getDefault().post(event)
            }
        }
        setFavoriteIcon(holder.buttonFavorite, favoriteIds.contains(radio.id))
        holder.buttonFavorite.setOnClickListener {
            RadioManager.manageFavorite(context, radio)
            // Re-read after the toggle so this row's icon shows the new state; other rows change
            // only when bound again.
            favoriteIds = RadioManager.getFavoritesIdsList(context)
            setFavoriteIcon(holder.buttonFavorite, favoriteIds.contains(radio.id))
            val radioEvent = MusicMetaEvent()
            radioEvent.setChangedMeta(true)
            EventBus.getDefault().post(radioEvent)
            // In favorites mode the list is reloaded, so a station taken out of favorites leaves
            // the list.
            if (isFavorite) {
                loadData()
            }
            EventBus.getDefault().post(RadioNotifyMessage(3))
        }
        holder.textView.text = radio.name
        holder.secondaryTextView.text = formatRadioTags(radio.tags)
        if (holder.imageView != null) {
            val radioArtOptions = RequestOptions().centerCrop()
            Glide.with(context)
                    .load(radio.imageUrl)
                    .apply(radioArtOptions)
                    .placeholder(R.drawable.ic_placeholder_music_note_small)
                    .into(holder.imageView!!)
        }
        // Rows are recycled, so both branches set background and animation visibility; otherwise a
        // reused row would keep an old highlight.
        if (radio.url == playbackInfo?.currentAudioUrl) {
            holder.itemView.setBackgroundColor(primaryColor)
            holder.animation.visibility = View.VISIBLE
            holder.animationBackground.visibility = View.VISIBLE
            if (playbackInfo?.isPlaying == true) {
                holder.animation.playAnimation()
                // Loops forever while playing; when paused the animation is cancelled and left
                // visible but still.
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
     * Splits on commas, runs each piece through Utils.capitalizeFirstLetter and joins with ", ";
     * for "rock, pop" the second piece keeps its leading space before capitalizing.
     */
    private fun formatRadioTags(tags: String): String {
        var value = tags
        if (Utils.isNotEmpty(tags)) {
            val tag = value.split(",".toRegex()).toTypedArray()
            for (i in tag.indices) {
                tag[i] = Utils.capitalizeFirstLetter(tag[i])
            }
            value = TextUtils.join(", ", tag)
        }
        return value
    }

    private fun loadData() {
        radioList = RadioManager.getFavoritesList(context)
        notifyDataSetChanged()
    }

    private fun setFavoriteIcon(favoriteIcon: AppCompatImageButton, isLiked: Boolean) {
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.ic_round_close_24)
            favoriteIcon.setColorFilter(Utils.getTintColor(context))
        } else {
            if (isLiked) {
                favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24)
                favoriteIcon.setColorFilter(SkinLibrary.getPrimaryColor(context))
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_round_favorite_border_24)
                favoriteIcon.setColorFilter(Utils.getTintColor(context))
            }
        }
    }

    /**
     * The id comes from the clock, so each conversion gives new ids, and stations converted in the
     * same millisecond share one id; the station's own id goes to stationId.
     */
    private fun toAudioRadio(radio: Radio): AudioRadio {
        val audioRadio = AudioRadio()
        audioRadio.name = radio.name
        audioRadio.url = radio.url
        audioRadio.imageUrl = radio.imageUrl
        audioRadio.id = System.currentTimeMillis()
        audioRadio.stationId = radio.id
        audioRadio.tags = radio.tags
        audioRadio.country = radio.country
        audioRadio.clicks = radio.clicks
        audioRadio.votes = radio.votes
        audioRadio.shoutcast = radio.shoutcast
        return audioRadio
    }

    /**
     * Keeps the input order, so the tapped position indexes the same station in the returned list.
     */
    private fun toAudioRadio(radioList: List<Radio>): List<Audio> {
        val audioRadioList: MutableList<Audio> = ArrayList()
        for (radio in radioList) {
            audioRadioList.add(toAudioRadio(radio))
        }
        return audioRadioList
    }

    /**
     * Notifies only when there was something to clear.
     */
    fun clearData() {
        if (Utils.isNotEmpty(radioList)) {
            radioList = emptyList()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 unless Utils.isNotEmpty accepts the list.
        return if (Utils.isNotEmpty(radioList)) radioList!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ViewItem.
        bindViewItem(holder as ViewItem, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_radio_item, parent, false)
        return ViewItem(view)
    }

    /**
     * Picks up favorite changes made elsewhere and rebinds every row.
     */
    fun refresh() {
        favoriteIds = RadioManager.getFavoritesIdsList(context)
        notifyDataSetChanged()
    }

    /**
     * The list is stored as given, and the adapter does not copy it.
     */
    fun setData(radioList: List<Radio>?) {
        this.radioList = radioList
        notifyDataSetChanged()
    }

    internal class ViewItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        var secondaryTextView: TextView
        /**
         * Nullable so that bindViewItem loads artwork only when the view was found.
         */
        var imageView: ImageView?
        var buttonFavorite: AppCompatImageButton
        val animation: LottieAnimationView
        val animationBackground: View

        init {
            textView = itemView.findViewById(R.id.title)
            secondaryTextView = itemView.findViewById(R.id.secondary_title)
            imageView = itemView.findViewById(R.id.image)
            buttonFavorite = itemView.findViewById(R.id.button_favorite)
            animation = itemView.findViewById(R.id.animation)
            animationBackground = itemView.findViewById(R.id.animation_background)
        }
    }

    companion object {
        private const val TAG = "RadioAdapter"
    }
}
