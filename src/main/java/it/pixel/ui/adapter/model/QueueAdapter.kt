/*
 * Feeds the service's play queue into RecyclerView rows, reading PlaybackInfo on every access
 * instead of keeping a copy. The position field caches the current index, and that row is drawn
 * bold in the primary colour. A drag can start only from a row's handle: the touch listener asks
 * StartDragListener to begin it. onMove in simpleItemTouchCallback then writes each step into the
 * queue and reads the index back. Removal is handed to RemoveListener together with the row and
 * the current index.
 */
package it.pixel.ui.adapter.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import it.pixel.R
import it.pixel.music.core.service.PlaybackInfo
import it.pixel.player.backend.model.Track
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils

/**
 * The rows of the play queue, read live from the service's [PlaybackInfo]; the current row is
 * marked. Rows move by dragging their handle and leave through their remove button.
 */
class QueueAdapter(private val context: Context, private val playbackInfo: PlaybackInfo) :
        RecyclerView.Adapter<QueueAdapter.ViewHolder>() {

    interface StartDragListener {
        fun requestDrag(viewHolder: RecyclerView.ViewHolder)
    }

    interface RemoveListener {
        fun remove(positionToRemove: Int, currentPosition: Int)
    }

    /** The marked row: the service's current index. */
    var position: Int = playbackInfo.currentIndex

    /**
     * Read again on each access. A null queue reads as empty, so getItemCount returns 0.
     */
    val list: List<*>
        get() = playbackInfo.playingQueue ?: emptyList<Any>()

    private var dragListener: StartDragListener? = null
    private var removeListener: RemoveListener? = null

    /** Moves rows up and down; a move goes to the service's queue, whose index follows its track. */
    var simpleItemTouchCallback: ItemTouchHelper.Callback? =
            object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                // Turned off so that drags start only through requestDrag from the handle.
                override fun isLongPressDragEnabled() = false

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                                    target: RecyclerView.ViewHolder): Boolean {
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition
                    // The service's queue changes first. position is then reread from the service,
                    // so the marked row matches the queue before notifyItemMoved animates the
                    // move.
                    playbackInfo.moveItem(from, to)
                    position = playbackInfo.currentIndex
                    notifyItemMoved(from, to)
                    return true
                }

                // Swipe directions are 0 in the constructor, so this is never called.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            }

    fun setDragListener(listener: StartDragListener) {
        dragListener = listener
    }

    fun setOnRemoveListener(listener: RemoveListener) {
        removeListener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_queue_row, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast throws if a queue entry is not a Track.
        val track = list[position] as Track
        holder.title.text = track.title
        holder.secondaryTitle.text = track.artist
        // The parameter position hides the field, so this.position is the current index.
        val current = position == this.position
        holder.title.setTextColor(if (current) SkinLibrary.getPrimaryColor(context) else Utils.getPrimaryTextColor(context))
        holder.title.setTypeface(null, if (current) Typeface.BOLD else Typeface.NORMAL)
        holder.secondaryTitle.setTextColor(Utils.getSecondaryTextColor(context))
        holder.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragListener?.requestDrag(holder)
            // Returns false so the touch is not consumed. Only ACTION_DOWN asks for a drag.
            false
        }
        holder.remove.setOnClickListener {
            // adapterPosition is read at click time rather than bind time, so it stays correct
            // after rows move. It is NO_POSITION (-1) while the row is being removed.
            removeListener?.remove(holder.adapterPosition, this.position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val secondaryTitle: TextView = view.findViewById(R.id.secondary_title)
        val dragHandle: ImageView = view.findViewById(R.id.drag_handle)
        val remove: ImageView = view.findViewById(R.id.remove)
    }
}
