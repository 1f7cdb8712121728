package it.pixel.utils.library

import android.content.Context
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar shown upright inside a [VerticalSliderWrapper]: the wrapper lays it out along its
 * height and turns it by [rotationAngle] (270: maximum at the top, 90: maximum at the bottom).
 */
class VerticalSeekBar(context: Context?) : AppCompatSeekBar(context!!) {
    var rotationAngle = 90
        set(value) {
            field = value
            requestLayout()
        }
}
