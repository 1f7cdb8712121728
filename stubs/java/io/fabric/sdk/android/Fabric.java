package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric SDK entry point; Fabric is not served. {@code with} starts the given
 * kits, which here only log that they started.
 */
public class Fabric {
    private static final String TAG = "Fabric";

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i(TAG, "kit started: " + kit.getClass().getName() + " for " + context.getPackageName());
        }
    }
}
