package it.pixel.music.model.persist;

/**
 * Entity of table "ARTIST_IMAGE": the image saved for an artist, by name.
 */
public class ArtistImage {

    private String name;
    private String imagePath;

    public ArtistImage() {
    }

    public ArtistImage(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
