package it.pixel.music.model.persist;

/**
 * Entity of table "ALBUM_IMAGE": the cover image saved for an album id.
 */
public class AlbumImage {

    private Long id;
    private String imagePath;

    public AlbumImage() {
    }

    public AlbumImage(Long id, String imagePath) {
        this.id = id;
        this.imagePath = imagePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
