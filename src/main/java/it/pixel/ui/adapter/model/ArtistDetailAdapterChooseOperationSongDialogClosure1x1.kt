package it.pixel.ui.adapter.model

import it.pixel.events.ServiceOperationEvent
import it.pixel.music.model.audio.AudioSong
import it.pixel.ui.activity.PixelMainActivity

import org.greenrobot.eventbus.EventBus

internal class ArtistDetailAdapterChooseOperationSongDialogClosure1x1(private val adapter: ArtistDetailAdapter, private val position: Int) : () -> Unit {
    override fun invoke() {
        val mEvent = ServiceOperationEvent()
        mEvent.operation = 20
        // The cast throws if the item at this position is not an AudioSong, so the list must hold
        // songs here.
        mEvent.value = (adapter.songsList[position] as AudioSong).id
        EventBus.getDefault().post(mEvent)
        // The reload is skipped when the adapter's context is any other activity.
        if (adapter.context is PixelMainActivity) {
            (adapter.context as PixelMainActivity).reloadAllMusicInFragment()
        }
    }

}
