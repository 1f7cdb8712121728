/*
 * Wraps a java.io.File for the folder view, so the name, the file or folder check and the
 * modification time are read from the file system on every call and not cached.
 */
package it.pixel.music.model;

import java.io.File;

/**
 * A file or folder of the folder view; equal by path.
 */
public class FileMusic {

    private final File file;

    public FileMusic(File file) {
        this.file = file;
    }

    public boolean isFile() {
        return file.isFile();
    }

    public String getName() {
        return file.getName();
    }

    public long getLastModified() {
        return file.lastModified();
    }

    /**
     * Equality and hash both rest on the absolute path, which keeps them consistent with each
     * other; null or any other type is unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FileMusic && file.getAbsolutePath().equals(((FileMusic) o).file.getAbsolutePath());
    }

    @Override
    public int hashCode() {
        return file.getAbsolutePath().hashCode();
    }
}
