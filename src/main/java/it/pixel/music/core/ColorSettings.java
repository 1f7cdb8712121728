package it.pixel.music.core;

/**
 * Colours picked in the intro.
 */
public class ColorSettings {

    public static int accentColor;
    public static int primaryColor;
}
