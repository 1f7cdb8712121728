package it.pixel.music.model.podcast;

import com.google.gson.annotations.SerializedName;

/**
 * A Spreaker show category, as the Spreaker API's JSON gives it.
 */
public class SpreakerCategory {

    @SerializedName("category_id")
    private int categoryId;
    private String name;
    private String permalink;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getPermalink() {
        return permalink;
    }
}
