/*
 * Holds one video as immutable values set once by the constructor: id, duration, resolution text,
 * file path, display name and the time it was taken.
 */
package it.pixel.music.model;

public class Video {

    private final long id;
    private final long duration;
    private final String resolution;
    private final String path;
    private final String displayName;
    private final long dateTaken;

    /**
     * Argument order matters here: id, duration and dateTaken are all longs, so swapping two of
     * them still compiles and silently stores wrong values.
     */
    public Video(long id, long duration, String resolution, String path, String displayName, long dateTaken) {
        this.id = id;
        this.duration = duration;
        this.resolution = resolution;
        this.path = path;
        this.displayName = displayName;
        this.dateTaken = dateTaken;
    }

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public String getResolution() {
        return resolution;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDateTaken() {
        return dateTaken;
    }
}
