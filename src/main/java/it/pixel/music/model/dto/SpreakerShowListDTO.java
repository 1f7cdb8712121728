/*
 * Gson target for a JSON body whose "response" object holds an "items" array of shows; the getter
 * requires "response" to be present, or it throws NullPointerException.
 */
package it.pixel.music.model.dto;

import com.google.gson.annotations.SerializedName;

import it.pixel.music.model.podcast.SpreakerShow;

import java.util.List;

public class SpreakerShowListDTO {

    private SpreakerShowListResponseDTO response;

    public List<SpreakerShow> getSpreakerShowList() {
        return response.spreakerShowList;
    }

    private class SpreakerShowListResponseDTO {

        @SerializedName("items")
        private List<SpreakerShow> spreakerShowList;
    }

}
