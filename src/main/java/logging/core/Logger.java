/*
 * Both methods write at debug level under the tag "Pixel"; the second formats with String.format
 * first.
 */
package logging.core;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {
    private static final String TAG = "Pixel";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
