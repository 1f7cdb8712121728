package it.pixel.music.model.persist;

/**
 * Entity of table "PLAYLIST": a playlist of the app; id 1 is the favourites.
 */
public class Playlist {

    private Long id;
    private String name;

    public Playlist() {
    }

    public Playlist(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
