package it.pixel.player.backend.model;

import java.io.Serializable;

/**
 * An element of the player service's queue. The queue is written with Java serialization, so a
 * Track must be Serializable. Audio (songs and radio stations) implements it.
 */
public interface Track extends Serializable {

    long getId();

    /**
     * The file path or stream url; null means the track cannot be opened.
     */
    String getPath();

    Long getAlbumId();

    String getTitle();

    String getArtist();

    String getAlbum();
}
