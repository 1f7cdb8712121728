/*
 * Runs RadioManager's station searches and conversions against StubWebServer, which setUp starts
 * and points the app at and tearDown stops, so each test gets its own server. Both fetches are
 * also tried with the server stopped: fetchBySearch throws IOException while fetchRadios returns
 * null, so callers must handle both styles. fetchBySearch merges name and tag results into one
 * list ordered by clicks, so the expected order is part of the check. A Radio passes through
 * convertRadio to an AudioRadio and from there into RadioDAO's favourites. convertToQueue and
 * convertToAudioRadio form the round trip for queue rows.
 */
package it.pixel.music.core.manager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.pixel.music.core.podcast.RadioDAO;
import it.pixel.music.model.audio.AudioRadio;
import it.pixel.music.model.radio.Radio;
import it.pixel.stubs.StubWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** RadioManager's searches against the stand-in radio-browser and Shoutcast servers. */
@RunWith(RobolectricTestRunner.class)
public class RadioManagerTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        // pointAppAtMe returns the server, so starting and redirecting chain in one expression.
        server = StubWebServer.start().pointAppAtMe();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Keeps the returned order, so the assertions compare ordering as well as content.
     */
    private static List<String> names(List<Radio> radios) {
        List<String> names = new ArrayList<>();
        for (Radio radio : radios) names.add(radio.getName());
        return names;
    }

    @Test
    public void fetchBySearchMergesNameAndTagMatchesByClicksAndThrowsWhenDown() throws Exception {
        // "rock": one station found both by name and by tag, once; the broken one left out.
        assertEquals(Arrays.asList("KEXP 90.3", "Virgin Radio Italia", "Classic Rock Florida", "Radio Caroline"),
                names(RadioManager.fetchBySearch("rock")));
        server.stop();
        try {
            RadioManager.fetchBySearch("rock");
            // Reached only if no exception is thrown; a stopped server must surface as
            // IOException, not as an empty list.
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void fetchRadiosReadsShoutcastStationsAndGivesNullWhenDown() {
        List<Radio> jazz = RadioManager.fetchRadios("jazz");
        assertEquals(Arrays.asList("FIP", "Jazz24", "Jazz FM", "Jazzradio Berlin", "Late Night Jazz Talk"), names(jazz));
        Radio fip = jazz.get(0);
        assertTrue(fip.getShoutcast());
        // The Shoutcast id serves both as the station id and as the id parameter of the tune-in
        // URL built on the server's base URL.
        assertEquals("99016", fip.getId());
        assertEquals(server.getBaseUrl() + "sbin/tunein-station.m3u?id=99016", fip.getUrl());
        assertEquals("jazz,eclectic", fip.getTags());
        // Played, then kept as a favourite, the station stays a Shoutcast one.
        AudioRadio played = RadioManager.convertRadio(fip);
        // convertRadio carries the Shoutcast flag into the AudioRadio it builds.
        assertTrue(played.getShoutcast());
        RadioManager.manageFavorite(RuntimeEnvironment.getApplication(), played);
        // The favourite is read back by the same id, 99016, and still has the flag.
        assertTrue(RadioDAO.getFavorite(RuntimeEnvironment.getApplication(), "99016").getShoutcast());
        // A genre with no stations gives an empty list; null is reserved for a failed request, as
        // the last line shows.
        assertTrue(RadioManager.fetchRadios("polka").isEmpty());
        server.stop();
        assertNull(RadioManager.fetchRadios("jazz"));
    }

    @Test
    public void queueRowKeepsTheStationClicks() {
        AudioRadio radio = new AudioRadio();
        radio.setStationId("5e7c0a16");
        radio.setClicks(1100L);
        // Clicks set to 1100 come back as the boxed Long 1100, so the queue row stores clicks
        // along with the station id.
        AudioRadio back = RadioManager.convertToAudioRadio(RadioManager.convertToQueue(radio));
        assertEquals(Long.valueOf(1100), back.getClicks());
        assertEquals(radio.getStationId(), back.getStationId());
    }
}
