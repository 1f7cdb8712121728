/*
 * Gson target for a JSON body whose "response" object holds an "items" array of categories; the
 * getter requires "response" to be present, or it throws NullPointerException.
 */
package it.pixel.music.model.dto;

import com.google.gson.annotations.SerializedName;

import it.pixel.music.model.podcast.SpreakerCategory;

import java.util.List;

public class SpreakerCategoryDTO {

    private SpreakerCategoryResponseDTO response;

    public List<SpreakerCategory> getSpreakerCategoryList() {
        return response.spreakerCategoryList;
    }

    private class SpreakerCategoryResponseDTO {

        @SerializedName("items")
        private List<SpreakerCategory> spreakerCategoryList;
    }

}
