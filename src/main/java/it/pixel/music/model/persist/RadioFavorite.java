/*
 * Plain bean for one row of RADIO_FAVORITE, with fields matching the columns that RadioFavoriteDao
 * maps.
 */
package it.pixel.music.model.persist;

/**
 * Entity of table "RADIO_FAVORITE": a favourite radio station, keyed by the station id.
 */
public class RadioFavorite {

    /**
     * The primary key, stored as text. It is not generated on insert, so it must be set before the
     * favourite is saved.
     */
    private String id;
    private String name;
    private String url;
    private String imageUrl;
    private String tags;
    private String country;
    /**
     * Nullable, like votes. A null is stored as SQL NULL rather than 0.
     */
    private Long clicks;
    private Long votes;
    /**
     * Stored as 1 or 0 in a NOT NULL column.
     */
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

    /**
     * Named get rather than is, and RadioFavoriteDao calls it under this name.
     */
    public boolean getShoutcast() {
        return shoutcast;
    }

    public void setShoutcast(boolean shoutcast) {
        this.shoutcast = shoutcast;
    }
}
