/*
 * The skin methods tint views with getPrimaryColor, which ignores its context argument and returns
 * Preferences.PRIMARY_COLOR, so every widget gets the same colour whatever context is passed.
 * Buttons and edit texts get a background tint, sliders and seek bars a thumb and progress tint.
 */
package it.pixel.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import it.pixel.R
import it.pixel.music.configuration.Preferences
import it.pixel.utils.library.VerticalSeekBar

/**
 * Tints widgets with the user's primary colour.
 */
object SkinLibrary {

    @JvmStatic
    fun getPrimaryColor(context: Context?): Int {
        return Preferences.PRIMARY_COLOR
    }

    /** True when the context's theme is a Material 3 theme. */
    @JvmStatic
    fun isMaterial3(context: Context): Boolean {
        val typedValue = TypedValue()
        // False when the attribute is missing from the theme or resolves to 0; any nonzero value
        // counts as true.
        return context.theme.resolveAttribute(R.attr.isMaterial3Theme, typedValue, true) && typedValue.data != 0
    }

    @JvmStatic
    fun skin(button: AppCompatButton) {
        // ColorStateList.valueOf gives one colour for every state, so pressed and disabled buttons
        // share it.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(getPrimaryColor(button.context)))
    }

    @JvmStatic
    fun skin(button: AppCompatButton, context: Context) {
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(getPrimaryColor(context)))
    }

    @JvmStatic
    fun skinEditText(editText: AppCompatEditText, context: Context) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(getPrimaryColor(context)))
    }

    /** An elevated button: a light surface with stroke, text and icon in the primary colour. */
    @JvmStatic
    fun elevatedButton(button: MaterialButton, context: Context) {
        val color = ColorStateList.valueOf(getPrimaryColor(context))
        button.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        button.strokeColor = color
        button.iconTint = color
        button.setTextColor(color)
    }

    @JvmStatic
    fun skinEqualizer(slider: Slider, context: Context) {
        val color = ColorStateList.valueOf(getPrimaryColor(context))
        slider.thumbTintList = color
        // Only the active part of the track is tinted; the inactive part keeps its own colour.
        slider.trackActiveTintList = color
    }

    @JvmStatic
    fun skinEqualizer(seekBar: VerticalSeekBar?, context: Context) {
        val color = ColorStateList.valueOf(getPrimaryColor(context))
        // A null seek bar is skipped without error.
        seekBar?.progressTintList = color
        seekBar?.thumbTintList = color
    }
}
