/*
 * Shows the playing queue in a bottom sheet dialog that opens fully expanded and lets the user
 * reorder, remove or save its items as a playlist. The queue comes in through show(playbackInfo,
 * ...), which has to run before the view is created, since onViewCreated builds the whole list
 * from it and does nothing when it is null. The binding is inflated in onCreateView and every
 * later view method reads it. Each removal updates the PlaybackInfo and the adapter's current
 * position, posts a ServiceOperationEvent on the default EventBus, and then recounts the label.
 */
package it.pixel.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.pixel.R
import it.pixel.databinding.SheetQueueBinding
import it.pixel.events.ServiceOperationEvent
import it.pixel.music.core.service.PlaybackInfo
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.ui.adapter.model.QueueAdapter
import org.greenrobot.eventbus.EventBus

class QueueSheet : BottomSheetDialogFragment() {
    /**
     * Holds the queue and current index that the remove listener edits; set only by show().
     */
    private var playbackInfo: PlaybackInfo? = null
    private var binding: SheetQueueBinding? = null

    private fun scrollToPosition() {
        // Targets the item just before the current one, clamped at 0: index 5 scrolls to 4, and
        // index 0 stays at 0.
        val scroll = if (playbackInfo!!.currentIndex > 0) playbackInfo!!.currentIndex - 1 else 0
        Log.d("CASTMXX", "scrolling position to $scroll")
        binding!!.recyclerView.scrollToPosition(scroll)
    }

    private fun setUpViews() {
        playbackInfo?.let { info ->
            setupQueueLabel()
            binding!!.recyclerView.setHasFixedSize(true)
            binding!!.recyclerView.layoutManager = LinearLayoutManager(
                    activity)
            binding!!.button.setOnClickListener { 
                (context as PixelMainActivity?)!!.createPlaylistFromQueue() 
            }
            val adapter = QueueAdapter(requireContext(), info)
            binding!!.recyclerView.adapter = adapter
            scrollToPosition()
            // simpleItemTouchCallback is nullable in the adapter, so this throws if the adapter
            // has none.
            val helper = ItemTouchHelper(adapter.simpleItemTouchCallback!!)
            helper.attachToRecyclerView(binding!!.recyclerView)
            // The adapter requests drags through this listener because only the helper created
            // here can start them.
            adapter.setDragListener(object : QueueAdapter.StartDragListener {
                override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
                    helper.startDrag(viewHolder)
                }
            })
            // Keeps the playback index and the service in sync after an item is removed
            adapter.setOnRemoveListener(object : QueueAdapter.RemoveListener {
                override fun remove(positionToRemove: Int, currentPosition: Int) {
                    // Removing an item before the current one shifts the current item down by one.
                    // With current 3 and removal of 1, the new index is 2, which goes to the
                    // adapter, to info and out as operation 14.
                    if (positionToRemove < currentPosition) {
                        info.removeItemAt(positionToRemove)
                        var position = currentPosition
                        adapter.position = --position
                        val event = ServiceOperationEvent()
                        event.setOperation(14)
                        event.setPosition(position)
                        info.currentIndex = position
                        EventBus.getDefault().post(event)
                    } else if (positionToRemove == adapter.position) {
                        var position = currentPosition
                        info.removeItemAt(position)
                        val queue = info.playingQueue
                        if (queue!!.isEmpty()) {
                            this@QueueSheet.dismiss()
                        } else {
                            // Removing the last item leaves the index past the end, so it wraps to
                            // 0. With 5 items and index 4 removed, 4 items remain and 4 becomes 0.
                            if (position >= adapter.list.size) position = 0
                            adapter.position = position
                            info.currentIndex = position
                            val event = ServiceOperationEvent()
                            event.setPosition(position)
                            event.setOperation(13)
                            EventBus.getDefault().post(event)
                        }
                    } else {
                        // Removing an item after the current one leaves the index unchanged, but
                        // it is still posted as operation 14.
                        info.removeItemAt(positionToRemove)
                        val event = ServiceOperationEvent()
                        event.setOperation(14)
                        event.setPosition(currentPosition)
                        EventBus.getDefault().post(event)
                        info.currentIndex = currentPosition
                    }
                    // Refreshes the whole list because both the items and the highlighted position
                    // may have changed.
                    adapter.notifyDataSetChanged()
                    setupQueueLabel()
                }
            })
        }
    }

    internal fun setupQueueLabel() {
        // Hides the count when there is no info or the queue is null or empty.
        if (playbackInfo?.playingQueue.isNullOrEmpty()) {
            binding!!.queueNumberEpisodes.visibility = View.GONE
        } else {
            binding!!.queueNumberEpisodes.visibility = View.VISIBLE
            // The size is passed twice: once to pick the plural form and once as the format
            // argument.
            binding!!.queueNumberEpisodes.text = requireContext().resources.getQuantityString(
                R.plurals.n_songs, 
                playbackInfo!!.playingQueue!!.size, 
                playbackInfo!!.playingQueue!!.size
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            // With skipCollapsed, dragging the sheet down dismisses it instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SheetQueueBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Use this instead of the plain show() so that playbackInfo is set before onViewCreated reads
     * it.
     */
    fun show(playbackInfo: PlaybackInfo, parentFragmentManager: FragmentManager, tag: String) {
        this.playbackInfo = playbackInfo
        show(parentFragmentManager, tag)
    }

}
