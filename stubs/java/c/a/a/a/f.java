package c.a.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric SDK entry point (io.fabric.sdk.android.Fabric) under the shortened name
 * the player service calls; Fabric is not served. {@code a(context, kits)} is Fabric.with: it
 * starts the given kits, which here only log that they started.
 */
public class f {
    private static final String TAG = "Fabric";

    public static void a(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i(TAG, "kit started: " + kit.getClass().getName() + " for " + context.getPackageName());
        }
    }
}
