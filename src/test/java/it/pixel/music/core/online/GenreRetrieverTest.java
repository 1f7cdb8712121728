/*
 * Checks how GenreRetriever.genreRetrivier picks a genre from an artist's top tags served by
 * StubWebServer, given an optional blacklist and a boolean flag. With the flag true, only the top
 * tag counts, and null comes back when that tag is blacklisted. With false, the result is drawn
 * from more than one tag and blacklisted tags are skipped. An unknown artist or an unreachable
 * service yields null.
 */
package it.pixel.music.core.online;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import it.pixel.music.configuration.Parameters;
import it.pixel.stubs.StubWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GenreRetrieverTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = StubWebServer.start();
        server.pointAppAtMe();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void genreComesFromTheArtistsTopTags() {
        assertEquals("jazz", GenreRetriever.genreRetrivier("Miles Davis", null, true));
        Set<String> seen = new HashSet<>();
        // Thirty calls are enough here to see both tags the false flag can return. The set must
        // equal exactly these two, so no other tag may appear.
        for (int i = 0; i < 30; i++) {
            seen.add(GenreRetriever.genreRetrivier("Miles Davis", null, false));
        }
        assertEquals(new HashSet<>(Arrays.asList("jazz", "trumpet")), seen);
    }

    @Test
    public void blacklistedTagsAreDropped() {
        Set<String> blacklist = new HashSet<>(Arrays.asList("seen live"));
        assertNull(GenreRetriever.genreRetrivier("Adele", blacklist, true));
        assertEquals("soul", GenreRetriever.genreRetrivier("Adele", blacklist, false));
    }

    @Test
    public void unknownArtistOrFailingServerGivesNull() {
        assertNull(GenreRetriever.genreRetrivier("Nobody Known", null, false));
        // LASTFM_HOST is a static field; pointing it at a path the server does not serve makes the
        // lookup fail.
        Parameters.LASTFM_HOST = server.getBaseUrl() + "no-such-service/";
        assertNull(GenreRetriever.genreRetrivier("Nirvana", null, false));
    }
}
