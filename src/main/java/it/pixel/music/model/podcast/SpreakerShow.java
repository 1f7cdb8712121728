/*
 * Holds one show as Gson fills it from Spreaker JSON, with only the fields listed here and getters
 * only.
 */
package it.pixel.music.model.podcast;

import com.google.gson.annotations.SerializedName;

/**
 * A Spreaker show, as the Spreaker API's JSON gives it.
 */
public class SpreakerShow {

    /**
     * A primitive long, so a missing show_id reads as 0.
     */
    @SerializedName("show_id")
    private long showId;
    private String title;
    private String description;
    @SerializedName("image_url")
    private String imageUrl;

    public long getShowId() {
        return showId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
