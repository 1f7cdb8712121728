package it.pixel.ui.activity.utils

import android.view.View
import it.pixel.utils.library.Utils

object ViewUtil {
    /** Gives a placeholder view the height of the status bar, for screens drawn under it. */
    fun setStatusBarHeight(view: View) {
        val params = view.layoutParams
        params.height = Utils.getStatusBarHeight(view.context)
        view.layoutParams = params
    }
}
