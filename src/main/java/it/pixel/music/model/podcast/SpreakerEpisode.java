/*
 * Holds one episode as Gson fills it from Spreaker JSON, with snake_case keys mapped by
 * @SerializedName. It has getters only, so its values come from parsing.
 */
package it.pixel.music.model.podcast;

import com.google.gson.annotations.SerializedName;

/**
 * A Spreaker episode, as the Spreaker API's JSON gives it; duration is in milliseconds.
 */
public class SpreakerEpisode {

    /**
     * The id fields and duration are primitives, so a key missing from the JSON leaves them at 0
     * instead of null.
     */
    @SerializedName("episode_id")
    private long episodeId;
    @SerializedName("show_id")
    private long showId;
    private String title;
    private long duration;
    /**
     * Kept as the raw string from the JSON, with no date parsing here.
     */
    @SerializedName("published_at")
    private String publishedAt;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("playback_url")
    private String playbackUrl;

    public long getEpisodeId() {
        return episodeId;
    }

    public long getShowId() {
        return showId;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }
}
