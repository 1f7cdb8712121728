package it.pixel.utils.library

import android.content.Context
import android.widget.FrameLayout

/**
 * Holds one [VerticalSeekBar]: measures it with width and height swapped, then turns it upright, so
 * the bar runs along the wrapper's height. Touches reach the bar through the view's rotation.
 */
class VerticalSliderWrapper(context: Context?) : FrameLayout(context!!) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        child.measure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(resolveSize(child.measuredHeight, widthMeasureSpec),
                resolveSize(child.measuredWidth, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val width = right - left
        val height = bottom - top
        val thickness = minOf(child.measuredHeight, width)
        child.layout(0, 0, height, thickness)
        child.pivotX = 0f
        child.pivotY = 0f
        val offset = ((width - thickness) / 2).toFloat()
        if ((child as? VerticalSeekBar)?.rotationAngle == 270) {
            child.rotation = 270f
            child.translationX = offset
            child.translationY = height.toFloat()
        } else {
            child.rotation = 90f
            child.translationX = offset + thickness
            child.translationY = 0f
        }
    }
}
