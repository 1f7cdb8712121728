/*
 * Collects stateless helpers used across the music player: theme-dependent colors read from
 * Preferences.CURRENT_THEME and SkinLibrary, color arithmetic on ARGB ints, time and date
 * formatting, dialog construction, intents for sharing, mail and store pages, runtime permission
 * requests and screen measurements. Many color getters branch on isLight, so they return new
 * values as soon as the theme preference changes, with nothing cached. Dialog helpers chain
 * together: buildMaterialDialog produces a themed builder, and show displays it and swaps in a
 * rounded background. Many methods take a nullable Context but unwrap it with !!, so a null
 * context throws a NullPointerException.
 */
package it.pixel.utils.library

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.renderscript.RSRuntimeException
import android.text.Html
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.afollestad.materialdialogs.color.ColorChooserDialog
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.pixel.PixelApplication
import it.pixel.R
import it.pixel.music.configuration.Parameters
import it.pixel.music.configuration.Preferences
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.utils.SkinLibrary
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import jp.wasabeef.glide.transformations.internal.FastBlur
import jp.wasabeef.glide.transformations.internal.RSBlur
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object Utils {
    private const val D = false
    @JvmStatic
    fun getBasePath(): String {
        return Environment.getExternalStorageDirectory().toString() + "/.Pixel/"
    }

    /**
     * Opens a color chooser limited to the library's preset palette, with no custom or alpha
     * input, and preselects the stored primary color; the "PRIMARY" tag identifies this chooser
     * when the activity's selection callback fires.
     */
    fun getPrimaryPicker(activity: FragmentActivity): ColorChooserDialog {
        return ColorChooserDialog.Builder(activity, R.string.application_primary_color_title)
            .titleSub(R.string.application_primary_color_message)
            .accentMode(false)
            .tag(
                "PRIMARY"
            )
            .theme(if (isLight) Theme.LIGHT else Theme.DARK)
            .doneButton(android.R.string.ok)
            .cancelButton(android.R.string.cancel)
            .backButton(android.R.string.cancel)
            .preselect(Preferences.PRIMARY_COLOR)
            .allowUserColorInput(false)
            .allowUserColorInputAlpha(false)
            .show(activity)
    }

    /**
     * Builds but does not show the dialog, so the caller must show it. A null message throws at
     * the !!. The positive button routes to openStoreLink, while the neutral button has no
     * callback attached.
     */
    fun createProDialog(context: Context, message: String?): MaterialDialog {
        val builder = buildMaterialDialog(context)
        return builder.content(message!!)
            .onPositive { _, _ ->
               openStoreLink(context)
            }
            .positiveText(android.R.string.ok)
            .neutralText(android.R.string.no)
            .build()
    }

    /**
     * Picks the light or dark icon tint resource according to isLight; the context must not be
     * null.
     */
    fun getTintColor(context: Context?): Int {
        return if (isLight) ContextCompat.getColor(
            context!!,
            R.color.icon_tint_light
        ) else ContextCompat.getColor(
            context!!,
            R.color.icon_tint_dark
        )
    }
    /**
     * Same light and dark split as getTintColor, but taken from fixed ARGB constants, so it needs
     * no Context.
     */
    val iconTintColor: Int
        get() = if (isLight) -0xc9c9ca else -0x363637

    @JvmStatic
	fun getPrimaryTextColor(context: Context?): Int {
        return if (isLight) ContextCompat.getColor(context!!, R.color.text_primary_color_light) else ContextCompat.getColor(
            context!!,
            R.color.text_primary_color_dark
        )
    }

	fun getSecondaryTextColor(context: Context?): Int {
        return if (isLight) ContextCompat.getColor(
            context!!,
            R.color.text_secondary_color_light
        ) else ContextCompat.getColor(
            context!!,
            R.color.text_secondary_color_dark
        )
    }

	/**
	 * Passes 0.3 to addAlpha, which turns it into a multiplier of 1 - 0.9, so the primary color
	 * keeps roughly a tenth of its alpha, about 25 of 255 for an opaque color.
	 */
	fun getPrimaryColorAlpha(context: Context): Int {
        return addAlpha(SkinLibrary.getPrimaryColor(context), 0.3f)
    }

    /**
     * Uses the system display metrics rather than the app's resources and rounds to whole pixels;
     * for example, 24dp at 480 dpi gives 24 × 3 = 72.
     */
    fun convertDpToPixel(dp: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        return (dp * (metrics.densityDpi / 160f)).roundToInt()
            .toFloat()
    }

	/**
	 * Theme value 2 selects the light artwork background, and every other value uses the default
	 * one.
	 */
	val artworkColorBackground: Int
        get() = if (Preferences.CURRENT_THEME == 2) Parameters.DEFAULT_ARTWORK_BACKGROUND_COLOR_LIGHT else Parameters.DEFAULT_ARTWORK_BACKGROUND_COLOR
    /**
     * Theme value 2 is the only one this object treats as light.
     */
    val isLight: Boolean
        get() = Preferences.CURRENT_THEME == 2

    val backgroundColor: Int get() {
        return if (isLight) Color.WHITE else -0xededee
    }

    /**
     * Theme values 1 and 2 have their own constants, and any other value falls through to white.
     */
    val backgroundDefaultPlayer: Int
        get() {
            return when (Preferences.CURRENT_THEME) {
                1 -> -0xd8d8d9
                2 -> -0x575758
                else -> Color.WHITE
            }
        }

    /**
     * With Material 3 active, reads colorPrimaryContainer from the context's theme, resolving
     * references, in place of the stored color; otherwise it returns Preferences.PRIMARY_COLOR
     * unchanged.
     */
    @JvmStatic
	fun getPrimaryColorContainer(context: Context): Int {
        var primaryColor = Preferences.PRIMARY_COLOR
        val material3 = SkinLibrary.isMaterial3(context)
        if (material3) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                R.attr.colorPrimaryContainer,
                typedValue,
                true
            )
            primaryColor = typedValue.data
        }
        return primaryColor
    }
    /**
     * Only theme values 1, 2 and 3 are mapped; any other value throws RuntimeException, so the
     * preference must hold one of these before this getter is read.
     */
    val backgroundThemeColor: Int
        get() {
            return when (Preferences.CURRENT_THEME) {
                3 -> -0xbfaaa1
                2 -> Color.WHITE
                1 -> -0xf6f6f7
                else -> throw RuntimeException("Error")
            }
        }

    /**
     * Asks the platform for its own status_bar_height dimen by name; a missing context or id
     * yields 0 here, which triggers the fallback below.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resourceId =
            context?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
        var height = if ((
                    context != null
						&& resourceId > 0
                    )
        ) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
        // Fall back to the app dimension, or to 24dp without a context
        if (height <= 0) {
            height = (
                    if ((
                                context != null
									&& context.resources != null
                                )
                    ) context.resources.getDimension(R.dimen.status_bar_height_view)
                    else convertDpToPixel(
                        24f
                    )
                    ).toInt()
        }
        return height
    }

	/**
	 * Inverse of isEmpty, so a string containing only whitespace counts as not empty.
	 */
	fun isNotEmpty(value: String?): Boolean {
        return !isEmpty(value)
    }

    fun getDefaultColors(context: Context?): Int {
        return if (isLight) ContextCompat.getColor(
            context!!,
            R.color.placeholder_icon_light_darker
        ) else ContextCompat.getColor(context!!, R.color.placeholder_icon_dark)
    }

    /**
     * The rounded background goes onto the window of the dialog that show returns, resolved
     * through the dialog's own context, so no separate Context argument is needed.
     */
    @JvmStatic
	fun show(dialogBuilder: MaterialDialog.Builder): MaterialDialog {
        val dialog = dialogBuilder.show()
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                dialog.context,
                R.drawable.dialog_background_corner
            )
        )
        return dialog
    }

    fun isEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    @JvmStatic
	fun getVolumeName(context: Context?): String {
        return if (isQ()) "external_primary" else "external"
    }
    /**
     * On API 23 and later this marks PendingIntents immutable; older versions have no
     * FLAG_IMMUTABLE and get FLAG_UPDATE_CURRENT instead.
     */
    val immutablePendingIntentFlag: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    /**
     * Combines immutability with replacing the extras of an existing matching PendingIntent;
     * before API 23 only the update flag applies.
     */
    @JvmStatic
    val immutableUpdatePendingIntentFlag: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * Formats as M:SS, or as H:MM:SS from one hour up, and minutes stay unpadded when there are no
     * hours. For example, 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "1:02:05", while 65,000 ms
     * gives "1:05".
     */
    fun milliSecondsToTimer(milliseconds: Long): String {
        var finalTimerString = ""
        val secondsString: String

        // Convert total duration into time
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        // The remainder is below 3,600,000, so narrowing it to Int before dividing cannot
        // overflow.
        val minutes =
            (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds =
            (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        var minutesString = "" + minutes
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
            // Prepending 0 to minutes when hours are shown
            if (minutes < 10) {
                minutesString = "0$minutes"
            }
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = finalTimerString + minutesString + ":" + secondsString

        // return timer string
        return finalTimerString
    }

    /**
     * Formats like milliSecondsToTimer, except that exactly 0 returns null, which callers must
     * handle instead of receiving "0:00".
     */
    fun totalMilliSecondsToTimer(milliseconds: Long): String? {
        if (milliseconds == 0L) {
            return null
        }
        var finalTimerString = ""
        val secondsString: String

        // Convert total duration into time
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes =
            (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds =
            (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        var minutesString = "" + minutes
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
            // Prepending 0 to minutes when hours are shown
            if (minutes < 10) {
                minutesString = "0$minutes"
            }
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = finalTimerString + minutesString + ":" + secondsString

        // return timer string
        return finalTimerString
    }

    /**
     * Works in whole seconds, truncating both durations before dividing; for example, 60,500 ms of
     * 240,000 ms gives 60 / 240 × 100 = 25.
     */
    fun getProgressPercentage(currentDuration: Long, totalDuration: Long): Int {
        return if (totalDuration == 0L) {
            currentDuration.toInt() / 1000
        } else {
            ((currentDuration / 1000).toInt()
                .toDouble() / (totalDuration / 1000).toInt()
                .toLong() * 100).toInt()
        }
    }

    /**
     * Inverse of getProgressPercentage. Int times Long is computed in Long before the division, so
     * 50 percent of 240,000 ms gives 120,000.
     */
    fun progressToTimer(progress: Int, totalDuration: Long): Long {
        return progress * totalDuration / 100
    }

    /**
     * Scales a single 0–255 channel by (1 - fraction) and clamps at 0, so a fraction above 1 gives
     * 0 rather than a negative value.
     */
    private fun darkenColor(color: Int, fraction: Double): Int {
        return Math.max(color - color * fraction, 0.0).toInt()
    }

    /**
     * Darkens each RGB channel separately and keeps the original alpha; a fraction of 0.2 turns a
     * red channel of 200 into 160.
     */
    @JvmStatic
	fun darken(color: Int, fraction: Double): Int {
        val red = darkenColor(Color.red(color), fraction)
        val green = darkenColor(Color.green(color), fraction)
        val blue = darkenColor(Color.blue(color), fraction)
        return Color.argb(Color.alpha(color), red, green, blue)
    }

    /**
     * Adds the same absolute amount, 255 × fraction, to every channel and clamps at 255. Alpha is
     * dropped because Color.rgb returns an opaque color. A fraction of 0.1 adds 26 (25.5 rounded),
     * and a zero or negative fraction becomes 1, which yields white.
     */
    fun lightenColor(color: Int, fraction: Float): Int {
        val newFraction = if (fraction > 0) fraction else 1f
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val redIncrease = red + (255 * newFraction).roundToInt()
        val greenIncrease = green + (255 * newFraction).roundToInt()
        val blueIncrease = blue + (255 * newFraction).roundToInt()
        return Color.rgb(
            if (redIncrease > 0xFF) 255 else redIncrease,
            if (greenIncrease > 0xFF) 255 else greenIncrease,
            if (blueIncrease > 0xFF) 255 else blueIncrease
        )
    }

    /**
     * Plain cast: a context that is not a PixelApplication throws ClassCastException, while null
     * returns null.
     */
    @JvmStatic
    fun getApplication(applicationContext: Context?): PixelApplication? {
        return applicationContext as PixelApplication?
    }

    /**
     * Multiplies only the alpha by factor and leaves RGB unchanged; for example, alpha 200 with
     * factor 0.5 becomes 100.
     */
    @JvmStatic
	fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

	/**
	 * Non-null cast: any context that is not a PixelMainActivity, null included, throws.
	 */
	fun getActivity(activity: Context?): PixelMainActivity {
        return activity as PixelMainActivity
    }

    /**
     * Infers the navigation bar from the gap between the full display size and the size available
     * to the app. A width gap means the bar is at the side, and the result is (gap, usable
     * height). Otherwise a height gap gives (usable width, gap), and no gap returns (0, 0).
     */
    fun getNavigationBarSize(context: Context): Point {
        val appUsableSize = getAppUsableScreenSize(context)
        val realScreenSize = getRealScreenSize(context)

        // navigation bar on the right
        return if (appUsableSize.x < realScreenSize.x) {
            Point(realScreenSize.x - appUsableSize.x, appUsableSize.y)
        } else if (appUsableSize.y < realScreenSize.y) {
            Point(appUsableSize.x, realScreenSize.y - appUsableSize.y)
        } else {
            Point()
        }
    }

    /**
     * Draws the source scaled down by sampling into a smaller bitmap and blurs that copy; for
     * example, 1000×800 with sampling 4 blurs a 250×200 bitmap, and the result keeps that reduced
     * size.
     */
    fun blurBitmap(
        context: Context?,
        resource: Bitmap,
        radius: Int,
        sampling: Int
    ): Bitmap {
        System.currentTimeMillis()
        val width = resource.width
        val height = resource.height
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling
        // Taking the target from Glide's bitmap pool avoids allocating a new bitmap for every
        // blur.
        val bitmapPool = Glide.get(context!!).bitmapPool
        val bitmap =
            bitmapPool[scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(bitmap)
        // Scaling the canvas rather than the bitmap lets a single filtered drawBitmap call shrink
        // the source.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(resource, 0f, 0f, paint)
        // Tries the RenderScript blur first; on RSRuntimeException the Java FastBlur processes the
        // same bitmap, and true lets it reuse that bitmap.
        return try {
            RSBlur.blur(context, bitmap, radius)
        } catch (e: RSRuntimeException) {
            FastBlur.blur(bitmap, radius, true)
        }
    }

    /**
     * Uppercases only the first character, using the default locale; null or empty input returns
     * "".
     */
    fun capitalizeFirstLetter(original: String?): String {
        return if (original == null || original.isEmpty()) {
            ""
        } else original.substring(0, 1).uppercase(Locale.getDefault()) + original.substring(1)
    }

    /**
     * Builds a new 150dp square bitmap on every access, filled with one fixed color.
     */
    val imageWhite: Bitmap
        get() {
            val backgroundDrawable =
                ColorDrawable(-0x50506)
            val width = convertDpToPixel(150f).toInt()
            val bitmap =
                Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            backgroundDrawable.setBounds(0, 0, canvas.width, canvas.height)
            backgroundDrawable.draw(canvas)
            return bitmap
        }

    /**
     * Loads the bundled licenses asset page into a WebView and shows it in a dialog set to the
     * light theme, which overrides the theme chosen by buildMaterialDialog.
     */
    fun createOpenSourceDialog(context: Context?) {
        val webView = WebView(context!!)
        webView.loadUrl("file:///android_asset/licenses.html")
        val builder = buildMaterialDialog(context)
            .title(R.string.licenses_title)
            .customView(webView, true)
            .theme(Theme.LIGHT)
            .positiveText(android.R.string.ok)
        show(builder)
    }

    /**
     * Parses HTML and returns plain text, so tags are removed and entities decoded; on API 24 and
     * later the legacy mode flag is passed explicitly.
     */
    fun fromHtml(value: String?): String {
        @Suppress("DEPRECATION") val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(value)
        }
        return spanned.toString()
    }

    /**
     * Timestamps from today show as 24-hour HH:mm; others show as a date with an abbreviated
     * month, formatted for the device locale.
     */
    @JvmStatic
	fun getTimeOrDateLabel(context: Context, millis: Long): String {
        return if (DateUtils.isToday(millis)) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(millis)
        } else {
            DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_ABBREV_MONTH)
        }
    }

    /**
     * Joins the locale's medium date with a time format that follows the user's 12 or 24 hour
     * setting, separated by a space.
     */
    @JvmStatic
	fun getDateAndTimeLabel(context: Context, millis: Long?): String {
        val mediumDateFormat = DateFormat.getMediumDateFormat(context)
        val timeFormat = DateFormat.getTimeFormat(context)
        return String.format("%s %s", mediumDateFormat.format(millis), timeFormat.format(millis))
    }

    /**
     * The store is chosen by a substring of the application's package name, so the package id of
     * the build decides which store path runs.
     */
    fun openStoreLink(context: Context) {
        val packageName = context.packageName
        if (packageName.contains("amazon")) {
            // Amazon build
            openAmazonStoreLink(context)
        } else {
            openPlayStoreLink(context)
        }
    }

    fun openAmazonStoreLink(context: Context) {
        // TODO: insert amazon logic
        Toast.makeText(context, "Implement amazon store link", Toast.LENGTH_LONG).show()
    }

    /**
     * Tries the store app's URI scheme first. When no app handles it, ActivityNotFoundException
     * leads to opening the store's web page plus a toast. FLAG_ACTIVITY_NEW_TASK lets the first
     * intent start from a non-activity context.
     */
    private fun openPlayStoreLink(context: Context) {
        val appStoreUrl =
            "market://details?id=com.example.musicapp"
        val storeWeb = "https://play.google.com/store/apps/details?id=com.example.musicapp"
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeWeb)))
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Base builder for the dialogs here: buttons and widgets take the skin's primary color, items
     * and content use the theme's text colors, and theme value 2 selects the light dialog theme.
     */
    @JvmStatic
    fun buildMaterialDialog(context: Context?): MaterialDialog.Builder {
        val primaryColor = SkinLibrary.getPrimaryColor(context)
        return MaterialDialog.Builder(context!!)
            .positiveColor(primaryColor)
            .negativeColor(primaryColor)
            .itemsColor(getPrimaryTextColor(context))
            .contentColor(
                getSecondaryTextColor(context)
            )
            .neutralColor(primaryColor)
            .theme(if (Preferences.CURRENT_THEME == 2) Theme.LIGHT else Theme.DARK)
            .widgetColor(primaryColor)
    }

    /**
     * Turns factorValue into a multiplier of 1 - 3 × factorValue, clamped at 0, so any value of
     * 1/3 or more makes the color fully transparent; for example, 0.1 keeps about 70 percent of
     * the alpha.
     */
    @JvmStatic
    fun addAlpha(color: Int, factorValue: Float): Int {
        var factor = factorValue
        factor = 1 - factor * 3
        if (factor < 0.0f) factor = 0.0f
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; with no active network it returns false.
     */
    @JvmStatic
    fun isConnectionAvailable(context: Context): Boolean {
        val connectivity =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetworkInfo != null
            ) {
            if (connectivity.activeNetworkInfo!!.isConnected
                && connectivity.activeNetworkInfo!!.isAvailable
                ) {
                return true
            }
        }
        return false
    }

    /**
     * Null-safe comparison: two nulls count as equal, and exactly one null counts as not equal.
     */
    @JvmStatic
	fun equals(value: String?, toCompare: String?): Boolean {
        return value == null && toCompare == null || value != null && toCompare != null && value == toCompare
    }

    /**
     * Points to an "album" folder inside app-private internal storage; the folder is not created
     * here.
     */
    @JvmStatic
	fun getBaseAlbumPath(context: Context): File {
        return File(context.filesDir, "album/")
    }

    /**
     * Shares the audio at path together with a line naming song and artist, through a chooser. Any
     * exception, such as a null path or no receiving app, is recorded in Crashlytics and not
     * rethrown.
     */
    fun shareCurrentSong(context: Context, artist: String, song: String, path: String?) {
        try {
            val uri = Uri.parse(path)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "audio/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Now listening to: '" + song + " - " + artist + "' with #Pixel# !!"
            )
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The mailto URI limits the SENDTO intent to email apps; when none is installed, a short toast
     * is shown instead.
     */
    fun sendEmail(context: Context, emailAddress: String?, title: String?) {
        val intent =
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, "")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Null counts as empty, so this returns true only for a non-null collection with at least one
     * element.
     */
    @JvmStatic
	fun isNotEmpty(collection: Collection<*>?): Boolean {
        return !isEmpty(collection)
    }

    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with request code 888.
     */
    fun askMediaPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, getAskingPermission(), 888)
    }

    /**
     * From API 33 this asks for audio media access together with the storage write permission;
     * earlier versions ask for storage only.
     */
    private fun getAskingPermission(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * This is the single permission that isStoragePermissionGranted checks; on API 33 and later it
     * is the audio media permission alone.
     */
    @JvmStatic
    fun getPermissionType(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    /**
     * Request code 999 tells this microphone request apart from the media request (888) in the
     * result callback.
     */
    fun askRecordPermission(activity: Activity?) {
        ActivityCompat.requestPermissions(
            activity!!,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            999
        )
    }

    @JvmStatic
	fun isStoragePermissionGranted(context: Context?): Boolean {
        return (ContextCompat.checkSelfPermission(
            context!!,
            getPermissionType()
        )
                == PackageManager.PERMISSION_GRANTED
                )
    }

    /**
     * Only theme value 1 selects the dark style, and every other value, 3 included, gets the light
     * style; isLight, by contrast, tests for 2.
     */
    fun getCurrentThemeResource(): Int {
        return if (Preferences.CURRENT_THEME == 1) R.style.PixelPlayerDark else R.style.PixelPlayerLight
    }

	fun isQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Theme value 2 picks the light notification icon, and all other values pick the dark one.
     */
    fun getNotificationArtwork(): Int {
        return if (Preferences.CURRENT_THEME == 2
        ) R.drawable.ic_notification_music_note_light else R.drawable.ic_notification_music_note_dark
    }

    /**
     * Works like show(builder), but resolves the background drawable from the given context, which
     * must not be null.
     */
    fun show(dialogBuilder: MaterialDialog.Builder, context: Context?): MaterialDialog {
        val dialog = dialogBuilder.show()
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.dialog_background_corner
            )
        )
        return dialog
    }

    /**
     * getRealSize reports the whole display, system decorations included.
     */
    private fun getRealScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return size
    }

    /**
     * getSize reports the area available to the app, which can be smaller than the real size when
     * system bars are left out.
     */
    private fun getAppUsableScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }
}
