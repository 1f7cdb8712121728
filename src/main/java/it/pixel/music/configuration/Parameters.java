package it.pixel.music.configuration;

/**
 * Fixed values of the app. The web service hosts are settings: each defaults to the real host and
 * can be pointed elsewhere with a Java system property (the tests and the start runner point them at
 * the stand-in server in stubs/).
 */
public class Parameters {
    public static int DEFAULT_ARTWORK_BACKGROUND_COLOR = 0xFF424242;
    public static int DEFAULT_ARTWORK_BACKGROUND_COLOR_LIGHT = 0xFFE0E0E0;

    /** radio-browser API, with the trailing slash Retrofit's base URL needs. */
    public static String RADIO_BROWSER_HOST = System.getProperty("pixel.host.radiobrowser", "https://all.api.radio-browser.info/");
    /** Shoutcast station search and tune-in host. */
    public static String SHOUTCAST_HOST = System.getProperty("pixel.host.shoutcast", "http://api.shoutcast.com/");
    public static String SHOUTCAST_TUNEIN_HOST = System.getProperty("pixel.host.shoutcast.tunein", "http://yp.shoutcast.com/");
    /** Last.fm web service. */
    public static String LASTFM_HOST = System.getProperty("pixel.host.lastfm", "http://ws.audioscrobbler.com/");
    /** Spreaker API. */
    public static String SPREAKER_HOST = System.getProperty("pixel.host.spreaker", "https://api.spreaker.com/");
}
