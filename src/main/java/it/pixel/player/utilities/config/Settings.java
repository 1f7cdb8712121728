package it.pixel.player.utilities.config;

/**
 * Player configuration switches.
 */
public class Settings {
    /**
     * Whether the service keeps the lock-screen remote control client up to date.
     */
    public static boolean remoteClientEnabled = true;
}
