package com.a.a;

import android.util.Log;

/**
 * Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics) under the shortened name
 * the player service calls; Crashlytics is not served. {@code a(String)} is log and
 * {@code a(Throwable)} is logException: both write to android.util.Log.
 */
public class a_2 {
    private static final String TAG = "Crashlytics";

    public static void a(String message) {
        Log.i(TAG, message);
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "logged exception", throwable);
    }
}
