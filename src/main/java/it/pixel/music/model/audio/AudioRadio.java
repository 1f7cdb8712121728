/*
 * Extends the queue item with the data of an internet radio station: image url, station id, tags,
 * country, click and vote counts and a shoutcast flag. Every field starts empty and is filled
 * through setters; as a queue item the station keeps the base class's album id 0 and null artist
 * and album.
 */
package it.pixel.music.model.audio;

/**
 * A radio station in the queue: url is the stream, stationId the station's own id.
 */
public class AudioRadio extends Audio {

    private static final long serialVersionUID = 1L;

    private String imageUrl;
    private String stationId;
    private String tags;
    private String country;
    /**
     * Clicks and votes are boxed, so they stay null until set, and unboxing them into a long
     * before they are set throws.
     */
    private Long clicks;
    private Long votes;
    private boolean shoutcast;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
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

    /**
     * Named getShoutcast rather than isShoutcast; the flag is false until set.
     */
    public boolean getShoutcast() {
        return shoutcast;
    }

    public void setShoutcast(boolean shoutcast) {
        this.shoutcast = shoutcast;
    }
}
