/*
 * Plain bean for one saved queue entry, one field per QUEUE_ITEM column, filled and read by
 * QueueItemDao.
 */
package it.pixel.music.model.persist;

/**
 * Entity of table "QUEUE_ITEM": one entry of the saved play queue, in queue order (queueId). id is
 * the audio's id; type tells songs (11) from radio stations (-77). Songs keep artist in author,
 * album in podcastTitle and DATE_MODIFIED in date; radio stations reuse the fields as RadioManager
 * describes.
 */
public class QueueItem {

    /**
     * The row key, stored in the _id column. It stays null until QueueItemDao inserts the item,
     * and then holds the new row id. Ascending queueId follows insertion order.
     */
    private Long queueId;
    /**
     * Stored in its own ID column, separate from the queueId key. The same audio can therefore
     * appear in the queue more than once.
     */
    private Long id;
    /**
     * A primitive int written to a NOT NULL column. An item whose type was never set is stored as
     * 0, which is neither of the two documented codes.
     */
    private int type;
    private String title;
    private String url;
    private String imageUrl;
    private String author;
    private String description;
    private String podcastTitle;
    private Long date;
    private Long albumId;
    private Long artistId;
    /**
     * Nullable, like date, albumId and artistId. A null is stored as SQL NULL and comes back as
     * null, not 0.
     */
    private Long duration;
    /**
     * Stored as 1 or 0 in a NOT NULL column; any non-zero value reads back as true.
     */
    private boolean spreaker;

    public Long getQueueId() {
        return queueId;
    }

    public void setQueueId(Long queueId) {
        this.queueId = queueId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPodcastTitle() {
        return podcastTitle;
    }

    public void setPodcastTitle(String podcastTitle) {
        this.podcastTitle = podcastTitle;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public Long getArtistId() {
        return artistId;
    }

    public void setArtistId(Long artistId) {
        this.artistId = artistId;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public boolean isSpreaker() {
        return spreaker;
    }

    public void setSpreaker(boolean spreaker) {
        this.spreaker = spreaker;
    }
}
