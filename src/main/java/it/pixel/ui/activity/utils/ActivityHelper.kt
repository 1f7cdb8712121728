package it.pixel.ui.activity.utils

import it.pixel.events.ServiceOperationEvent
import it.pixel.music.model.audio.AudioSong
import org.greenrobot.eventbus.EventBus

object ActivityHelper {

    /**
     * Sends the songs in a random order to the player, which plays them from the first one.
     */
    fun shuffleAllSongs(songsList: List<AudioSong>) {
        val event = ServiceOperationEvent()
        event.songList = songsList.shuffled()
        event.position = 0
        event.operation = 10
        EventBus.getDefault().post(event)
    }
}
