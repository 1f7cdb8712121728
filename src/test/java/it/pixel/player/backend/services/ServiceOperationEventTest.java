package it.pixel.player.backend.services;

import it.pixel.music.core.service.PlaybackInfo;
import it.pixel.music.model.audio.AudioDTO;
import it.pixel.player.backend.helpers.PlaylistStore;
import it.pixel.player.backend.model.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The operations the app's screens post to the service, as QueueSheet, PlaylistManager and the adapters send them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOperationEventTest extends PlayerTestBase {

    private List<String> queueTitles() {
        List<String> titles = new ArrayList<>();
        for (Object track : service.getQueue()) titles.add(((Track) track).getTitle());
        return titles;
    }

    @Test
    public void operationsChangeTheQueue() {
        post(10, 1, 0, songs.subList(0, 3));
        post(11, 0, 0, songs.subList(3, 5));
        assertEq("Blue in Green, Come Together, Here Comes the Sun, Let It Be, So What", 1);

        // Play next: one song, with its row in the full list as position.
        post(24, 5, 0, Collections.singletonList(songs.get(5)));
        assertEq("Blue in Green, Come Together, Something, Here Comes the Sun, Let It Be, So What", 1);
        idle(1000);
        assertEquals("Something", currentTitle());
        assertTrue(playerHas(songs.get(5)));

        // QueueSheet removes a row before the current one, then the current one.
        PlaybackInfo info = service.getPlaybackInfo();
        info.removeItemAt(0);
        post(14, 1, 0, null);
        assertEq("Come Together, Something, Here Comes the Sun, Let It Be, So What", 1);
        assertEquals("Something", currentTitle());
        info.removeItemAt(1);
        post(13, 1, 0, null);
        assertEq("Come Together, Here Comes the Sun, Let It Be, So What", 1);
        assertTrue(playerHas(songs.get(2)));
        assertTrue(service.isPlaying());
        idle(1000);
        assertEquals("Let It Be", currentTitle());

        // Moving the current row: the index follows it.
        info.moveItem(2, 0);
        assertEq("Let It Be, Come Together, Here Comes the Sun, So What", 0);

        // A deleted song leaves the queue.
        post(20, 0, songs.get(4).getId(), null);
        assertEq("Let It Be, Come Together, Here Comes the Sun", 0);
        // Deleting the current first song leaves the index on the song after it.
        post(20, 0, songs.get(3).getId(), null);
        assertEq("Come Together, Here Comes the Sun", 0);

        // Songs added to the favourites playlist become favourites; other playlists don't count.
        long favourites = PlaylistStore.getPlaylistId(app);
        post(21, 0, favourites, Collections.singletonList(new AudioDTO(songs.get(3).getId())));
        post(21, 0, favourites + 1, Collections.singletonList(new AudioDTO(songs.get(1).getId())));
        assertTrue(service.isFavorite(songs.get(3).getId()));
        assertFalse(service.isFavorite(songs.get(1).getId()));
    }

    private void assertEq(String titles, int position) {
        assertEquals(titles, String.join(", ", queueTitles()));
        assertEquals(position, service.getQueuePosition());
    }
}
