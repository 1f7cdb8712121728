/*
 * An immutable genre title that implements Parcelable, so it can be passed between Android
 * components.
 */
package it.pixel.music.model.radio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-genre row of the radio genre list.
 */
public class RadioGenre implements Parcelable {

    /**
     * Rebuilds a genre from its parcel. It must read the same values in the same order that
     * writeToParcel writes them, and here that is the single title string.
     */
    public static final Creator<RadioGenre> CREATOR = new Creator<RadioGenre>() {
        @Override
        public RadioGenre createFromParcel(Parcel in) {
            return new RadioGenre(in.readString());
        }

        @Override
        public RadioGenre[] newArray(int size) {
            return new RadioGenre[size];
        }
    };

    private final String title;

    public RadioGenre(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
