/*
 * Parses sample Spreaker API JSON with a plain Gson into the show list, single show, episode list
 * and category DTOs. It checks that snake_case keys such as show_id, image_url and playback_url
 * reach their getters. Each DTO expects its payload inside a response object, with items or show
 * beneath it. Gson accepts a body without response and leaves that field null, so the
 * NullPointerException comes from the list getter, not from parsing.
 */
package it.pixel.music.model.dto;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * The Spreaker DTOs reading the Spreaker API's JSON.
 */
public class SpreakerDTOTest {

    private final Gson gson = new Gson();

    @Test
    public void dtosReadSpreakerJson() {
        // The second show has no image_url or description; Gson leaves those fields unset, so
        // optional keys parse without error.
        SpreakerShowListDTO shows = gson.fromJson("{\"response\":{\"items\":[{\"show_id\":1060718,\"title\":\"Daily Tech\","
                + "\"image_url\":\"https://img/1.jpg\",\"description\":\"News\"},{\"show_id\":2,\"title\":\"Other\"}]}}", SpreakerShowListDTO.class);
        assertEquals(2, shows.getSpreakerShowList().size());
        assertEquals(1060718, shows.getSpreakerShowList().get(0).getShowId());
        assertEquals("https://img/1.jpg", shows.getSpreakerShowList().get(0).getImageUrl());

        SpreakerShowDTO show = gson.fromJson("{\"response\":{\"show\":{\"show_id\":5,\"title\":\"One\"}}}", SpreakerShowDTO.class);
        assertEquals("One", show.getSpreakerShow().getTitle());

        SpreakerEpisodeListDTO episodes = gson.fromJson("{\"response\":{\"items\":[{\"episode_id\":42,\"show_id\":5,\"title\":\"Ep 1\","
                + "\"duration\":1223420,\"published_at\":\"2020-01-02 10:00:00\",\"playback_url\":\"https://api/42/play\"}]}}", SpreakerEpisodeListDTO.class);
        assertEquals(42, episodes.getSpreakerEpisodeList().get(0).getEpisodeId());
        // Duration comes through as given, 1223420, with no unit conversion in the DTO.
        assertEquals(1223420, episodes.getSpreakerEpisodeList().get(0).getDuration());
        assertEquals("https://api/42/play", episodes.getSpreakerEpisodeList().get(0).getPlaybackUrl());

        SpreakerCategoryDTO categories = gson.fromJson("{\"response\":{\"items\":[{\"category_id\":3,\"name\":\"Arts\",\"permalink\":\"arts\"}]}}", SpreakerCategoryDTO.class);
        assertEquals("Arts", categories.getSpreakerCategoryList().get(0).getName());

        // an answer without "response" (an error body) fails on reading
        assertThrows(NullPointerException.class, () -> gson.fromJson("{\"error\":{}}", SpreakerShowListDTO.class).getSpreakerShowList());
    }
}
