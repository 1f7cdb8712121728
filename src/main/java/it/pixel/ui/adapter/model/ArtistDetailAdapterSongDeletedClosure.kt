/*
 * Posts operation 20 with the deleted song's id, which removes that song from the service's queue,
 * then reloads the music lists when the adapter's context is the main activity.
 */
package it.pixel.ui.adapter.model

import it.pixel.events.ServiceOperationEvent
import it.pixel.music.model.audio.AudioSong
import it.pixel.ui.activity.PixelMainActivity

import org.greenrobot.eventbus.EventBus

internal class ArtistDetailAdapterSongDeletedClosure(private val adapter: ArtistDetailAdapter, private val position: Int) : () -> Unit {
    override fun invoke() {
        val event = ServiceOperationEvent()
        event.operation = 20
        event.value = (adapter.songsList[position] as AudioSong).id
        EventBus.getDefault().post(event)
        if (adapter.context is PixelMainActivity) {
            adapter.context.reloadAllMusicInFragment()
        }
    }

}
