/*
 * Works as a java.io.FileFilter. Hidden or unreadable entries are rejected first, and folders then
 * pass only when the constructor flag is set. Files pass by the text after their last dot.
 */
package it.pixel.utils.utility;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Accepts readable, not hidden audio files by extension, and folders when asked to.
 */
public class AudioFileFilter implements FileFilter {

    private static final Set<String> EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "aac", "flac", "ogg", "oga", "opus", "wav", "wma", "mid", "midi", "amr", "mka", "3gp"));

    private final boolean acceptFolders;

    public AudioFileFilter(boolean acceptFolders) {
        this.acceptFolders = acceptFolders;
    }

    @Override
    public boolean accept(File file) {
        if (file.isHidden() || !file.canRead()) return false;
        if (file.isDirectory()) return acceptFolders;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 rejects names with no dot or starting with one, so ".mp3" fails; "Song.MP3" is
        // lowercased and passes.
        return dot > 0 && EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
