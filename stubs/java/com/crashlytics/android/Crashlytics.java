package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics kit; Crashlytics is not served. {@code log} and
 * {@code logException} write to android.util.Log.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logged exception", throwable);
    }
}
