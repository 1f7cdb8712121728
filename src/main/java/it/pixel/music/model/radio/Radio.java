/*
 * A mutable station bean that Gson fills from radio-browser JSON, or that setters fill from
 * Shoutcast data. Its fields match RadioFavorite's, so one can be copied into the other field by
 * field. equals and hashCode use only the id, so hash-based collections treat two objects for the
 * same station as one entry.
 */
package it.pixel.music.model.radio;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A radio station as radio-browser's station JSON gives it (or as parsed from Shoutcast). Equal by
 * station id.
 */
public class Radio {

    /**
     * Filled from the JSON "stationuuid" key.
     */
    @SerializedName("stationuuid")
    private String id;
    private String name;
    /**
     * Gson accepts either "url_resolved" or "url" for this field.
     */
    @SerializedName(value = "url_resolved", alternate = "url")
    private String url;
    @SerializedName("favicon")
    private String imageUrl;
    private String tags;
    private String country;
    /**
     * Clicks and votes are Long, so they stay null when the JSON omits them.
     */
    @SerializedName("clickcount")
    private Long clicks;
    private Long votes;
    private boolean shoutcast;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getClicks() {
        return clicks;
    }

    public void setClicks(Long clicks) {
        this.clicks = clicks;
    }

    public Long getVotes() {
        return votes;
    }

    public void setVotes(Long votes) {
        this.votes = votes;
    }

    public boolean getShoutcast() {
        return shoutcast;
    }

    public void setShoutcast(boolean shoutcast) {
        this.shoutcast = shoutcast;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the id, so differing names or urls don't matter. Two stations whose ids
        // are both null count as equal.
        return o instanceof Radio && Objects.equals(id, ((Radio) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal stations give equal hashes.
        return Objects.hashCode(id);
    }
}
