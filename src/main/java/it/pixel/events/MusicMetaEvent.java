package it.pixel.events;

/**
 * Tells that the metadata shown for the playing item changed.
 */
public class MusicMetaEvent {

    private boolean changedMeta;

    public boolean isChangedMeta() {
        return changedMeta;
    }

    public void setChangedMeta(boolean changedMeta) {
        this.changedMeta = changedMeta;
    }
}
