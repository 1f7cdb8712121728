/*
 * Exercises radio favourites through RadioManager and RadioDAO, and the saved play queue through
 * PixelDAO, all in the Robolectric application's database. The radio helper fixes name, URL, tags
 * and votes, so only the id and clicks vary between stations. manageFavorite toggles a favourite,
 * and getFavoritesList and getFavoritesIdsList read the favourites back. saveQueueItems writes the
 * whole queue, replacing what was stored, and getQueueList reads it back.
 */
package it.pixel.music.core.podcast;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.pixel.music.core.manager.RadioManager;
import it.pixel.music.model.audio.Audio;
import it.pixel.music.model.audio.AudioRadio;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.music.model.radio.Radio;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the app keeps in its database besides playlists: radio favourites and the play queue.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioDAOTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every station gets the tags jazz,blues and 7 votes, so the stored copies can be checked for
     * those fields.
     */
    private static Radio radio(String id, long clicks) {
        Radio radio = new Radio();
        radio.setId(id);
        radio.setName("Station " + id);
        radio.setUrl("http://127.0.0.1/" + id);
        radio.setTags("jazz,blues");
        radio.setClicks(clicks);
        radio.setVotes(7L);
        return radio;
    }

    @Test
    public void radioFavouriteAddAndRemove() {
        // manageFavorite returns true when it adds the station.
        assertTrue(RadioManager.manageFavorite(context, radio("a", 5)));
        assertTrue(RadioManager.manageFavorite(context, radio("b", 50)));
        assertTrue(RadioDAO.isFavorite(context, "a"));
        List<Radio> favorites = RadioManager.getFavoritesList(context);
        // The expected entries are built with 0 clicks yet still match the stored ones. b, saved
        // with 50 clicks, comes ahead of a with 5.
        assertEquals(asList(radio("b", 0), radio("a", 0)), favorites); // most clicked first
        assertEquals("jazz,blues", favorites.get(1).getTags());
        assertEquals(Long.valueOf(7), favorites.get(1).getVotes());

        // A second call for a saved id removes it and returns false, so the return value tells
        // whether the station is a favourite afterwards.
        assertFalse(RadioManager.manageFavorite(context, radio("a", 5)));
        assertFalse(RadioDAO.isFavorite(context, "a"));
        assertEquals(asList("b"), new ArrayList<>(RadioManager.getFavoritesIdsList(context)));
        // Removing an id that was never saved still reports true.
        assertTrue(RadioDAO.removeFavorite(context, "unknown"));
    }

    @Test
    public void queueSavedAndLoaded() {
        // Constructor arguments map to id, name, artist, artist id, album, url, album id, duration
        // and last edit, as the getter checks below confirm.
        AudioSong first = new AudioSong(4, "Let It Be", "The Beatles", 10, "Let It Be", "/m/let.flac", 102, 243000, 1600000400);
        AudioSong second = new AudioSong(1, "Come Together", "The Beatles", 10, "Abbey Road", "/m/come.mp3", 100, 259000, 1600000100);
        AudioRadio station = new AudioRadio();
        station.setName("Station");
        // A radio station sits between songs, and the first song is repeated at the end.
        List<Audio> queue = asList(first, station, second, first);
        PixelDAO.saveQueueItems(context, queue);

        List<Audio> loaded = PixelDAO.getQueueList(context);
        // songs come back in queue order, duplicates kept; radio stations are not kept
        assertEquals(3, loaded.size());
        // From [first, station, second, first], the station is dropped, leaving ids 4, 1, 4.
        assertEquals(asList(4L, 1L, 4L), asList(loaded.get(0).getId(), loaded.get(1).getId(), loaded.get(2).getId()));
        AudioSong song = (AudioSong) loaded.get(1);
        assertEquals(asList("Come Together", "The Beatles", "Abbey Road", "/m/come.mp3"),
                asList(song.getName(), song.getArtist(), song.getAlbum(), song.getUrl()));
        assertEquals(asList(10L, 100L, 259000L, 1600000100L),
                asList(song.getArtistId(), song.getAlbumId(), song.getDuration(), song.getLastEdit()));

        // Saving again replaces the earlier queue rather than appending to it.
        PixelDAO.saveQueueItems(context, asList(second));
        assertEquals(1, PixelDAO.getQueueList(context).size());
        // A null list clears the stored queue.
        PixelDAO.saveQueueItems(context, null);
        assertTrue(PixelDAO.getQueueList(context).isEmpty());
    }
}
