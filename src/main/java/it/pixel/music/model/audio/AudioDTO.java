package it.pixel.music.model.audio;

/**
 * Carries only a song id, for events that name songs without their data.
 */
public class AudioDTO extends Audio {

    public AudioDTO(long id) {
        setId(id);
    }
}
