/*
 * Reports whether the device runs Android KitKat (API 19) or later.
 */
package it.pixel.player.utilities.library;

import android.os.Build;

/**
 * Platform version checks.
 */
public class Versions {
    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
