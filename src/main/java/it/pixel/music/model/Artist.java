/*
 * Holds an artist of the media store as read-only values (id, name and album count), all set once
 * by the constructor and never changed afterwards.
 */
package it.pixel.music.model;

public class Artist {

    private final long id;
    private final String name;
    private final int numberOfAlbums;

    public Artist(long id, String name, int numberOfAlbums) {
        this.id = id;
        this.name = name;
        this.numberOfAlbums = numberOfAlbums;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfAlbums() {
        return numberOfAlbums;
    }
}
