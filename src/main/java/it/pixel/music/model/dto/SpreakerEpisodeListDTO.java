/*
 * Gson target for a JSON body whose "response" object holds an "items" array of episodes; the
 * getter requires "response" to be present, or it throws NullPointerException.
 */
package it.pixel.music.model.dto;

import com.google.gson.annotations.SerializedName;

import it.pixel.music.model.podcast.SpreakerEpisode;

import java.util.List;

public class SpreakerEpisodeListDTO {

    private SpreakerResponseDTO response;

    public List<SpreakerEpisode> getSpreakerEpisodeList() {
        return response.spreakerEpisodeList;
    }

    private class SpreakerResponseDTO {

        @SerializedName("items")
        private List<SpreakerEpisode> spreakerEpisodeList;
    }

}
