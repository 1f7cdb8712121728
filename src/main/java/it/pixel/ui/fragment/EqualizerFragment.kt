/*
 * Builds an audio-effect screen on top of the PixelAudioEffect held in the host
 * PixelMainActivity's playback info. The screen has a master switch, a preset spinner, bass-boost
 * and virtualizer sliders, a save button and one vertical seek bar per equalizer band.
 * onCreateView inflates the binding and resolves the effect, then wires each control in turn; it
 * posts the band-bar build to the bars container so that step runs after the container has a
 * measured height. The fields pixelAudioEffect, eqPresets, bands, barsEqualizer and barsTextView
 * are shared by every helper, and they stay null or zero until setup fills them. Slider and bar
 * listeners write straight into the effect, and the save button persists it through
 * ServiceUtility.
 */
package it.pixel.ui.fragment

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

import it.pixel.R
import it.pixel.databinding.LayoutFragmentAudioEffectBinding
import it.pixel.music.core.audio.PixelAudioEffect
import it.pixel.music.core.service.ServiceUtility
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.ui.activity.utils.ViewUtil
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils
import it.pixel.utils.library.VerticalSeekBar
import it.pixel.utils.library.VerticalSliderWrapper

class EqualizerFragment : Fragment() {
    /**
     * Set in onCreateView and dereferenced with !! by every helper, so no helper may run before
     * inflation.
     */
    private var binding: LayoutFragmentAudioEffectBinding? = null
    /**
     * Preset names from the effect, with the custom entry appended last; a spinner position
     * indexes this list directly.
     */
    private var eqPresets: MutableList<String>? = null
    /**
     * Spinner position of the active preset, seeded from the effect and updated on each accepted
     * selection.
     */
    private var currentPreset = 0
    private var pixelAudioEffect: PixelAudioEffect? = null
    /**
     * One slot per band, indexed by band number; stays null until the posted setupEqualizerFxAndUI
     * runs.
     */
    private var barsEqualizer: Array<VerticalSeekBar?>? = null
    private var barsTextView: Array<TextView?>? = null
    /**
     * Stays zero until the bars are built, which turns disableEnableBar into a no-op before then.
     */
    private var bands: Short = 0
    private var alertDialog: MaterialDialog? = null

    /**
     * Sets the enabled state of bass boost, the virtualizer and each band bar together; before the
     * bars exist it changes none of them, not even the two sliders.
     */
    private fun disableEnableBar(enable: Boolean) {
        //disabilito le barre
        if (barsEqualizer != null && bands > 0) {
            binding!!.bassBoost.isEnabled = enable
            binding!!.virtualizer.isEnabled = enable
            for (i in 0 until bands) {
                if (barsEqualizer!![i] != null) {
                    barsEqualizer!![i]!!.isEnabled = enable
                }
            }
        }
    }

    /**
     * The bar's progress is an offset from bandLevelLow, so the level sent is progress + low: with
     * low -1500 and progress 2000 the band gets 500. The level is then read back and divided by
     * 100 with integer division, giving the label "+5 dB" (250 would give "+2 dB"). Nothing is
     * written unless the equalizer is valid and enabled, so in that case the bar moves but the
     * sound and label do not change.
     */
    private fun manageEqualizerBand(band: Int, progress: Int) {
        if (pixelAudioEffect!!.isEqualizerValid && pixelAudioEffect!!.isEnabled) {
            try {
                pixelAudioEffect!!.setBandLevel(band, progress + pixelAudioEffect!!.bandLevelLow)
                var currentLevel = pixelAudioEffect!!.getBandLevel(band) / 100
                var progressString = currentLevel.toString()
                if (currentLevel > 0) progressString = "+$progressString"
                barsTextView!![band]!!.text = String.format("%s dB", progressString)
            } catch (e: Exception) {
                Toast.makeText(activity, R.string.equalizer_already_running, Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Re-skins all band bars and both sliders after the enabled state changes;
     * setEqualizerBarsTheme needs barsEqualizer to be built already.
     */
    private fun refreshThumbColor() {
        setEqualizerBarsTheme()
        setBassBarTheme()
        setVirtualizerBarTheme()
    }

    /**
     * The last preset index is the custom entry that setUpEqualizerAndData appends. The spinner
     * and the effect both point at it before the data is saved, so the stored preset refers to the
     * custom slot.
     */
    private fun saveCustomAudioEffectValues() {
        //la preset deve essere l'ultima
        val newPreset = eqPresets!!.size - 1
        binding!!.spinner.setSelection(newPreset)
        pixelAudioEffect!!.currentPreset = newPreset
        ServiceUtility.saveEqualizerData(pixelAudioEffect, activity)
    }

    private fun setBassBarTheme() {
        //bass boost color
        SkinLibrary.skinEqualizer(binding!!.bassBoost, requireContext())
        binding!!.bassBoost.setLabelFormatter { value -> value.toInt().toString() + "%" }
    }

    private fun setBassBarUI() {
        try {
            setBassBarTheme()
            if (pixelAudioEffect != null) {
                // The bass strength is shown divided by 10 with integer division: 500 becomes 50,
                // and 505 also becomes 50. The listener multiplies by 10 on the way back.
                binding!!.bassBoost.value = (pixelAudioEffect!!.bassBoostStrength / 10).toFloat()
                // The fromUser check makes only drags write to the effect; values set from code
                // later are not pushed back.
                binding!!.bassBoost.addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        try {
                            pixelAudioEffect!!.setBassBoostStrength(value.toInt() * 10)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log("errore nell'utlizzo del virtualizer")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            } else {
                // Without an effect the slider is disabled and gets no listener.
                binding!!.bassBoost.isEnabled = false
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("error setting up bass pixelAudioEffect band")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setEqualizerBarsTheme() {
        // Dereferences barsEqualizer with !!, so callers must run after the bars have been built.
        for (bar in barsEqualizer!!) {
            SkinLibrary.skinEqualizer(bar, requireContext())
        }
    }

    /**
     * Moves every bar to the effect's current level, using the same low-offset mapping as
     * construction. The dB labels are updated only through the bar listener, which does not filter
     * on fromUser.
     */
    private fun setRefreshFlat() {
        if (pixelAudioEffect != null) {
            for (i in 0 until bands) {
                try {
                    val progress = pixelAudioEffect!!.getBandLevel(i) - pixelAudioEffect!!.bandLevelLow
                    barsEqualizer!![i]!!.progress = progress
                } catch (e: Exception) {
                    // On a failed read, progress 0 puts the bar at the bandLevelLow end.
                    barsEqualizer!![i]!!.progress = 0
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each spinner position maps to eqPresets. A selection is applied only while the equalizer is
     * valid and enabled; if changeEqualizerPreset reports failure, a toast is shown and the bars
     * keep their positions.
     */
    private fun setSpinner() {
        if (eqPresets != null) {
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, eqPresets!!)
            binding!!.spinner.adapter = adapter
            binding!!.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (pixelAudioEffect!!.isEqualizerValid && pixelAudioEffect!!.isEnabled) {
                        currentPreset = position
                        if (!pixelAudioEffect!!.changeEqualizerPreset(requireContext(), position)) {
                            Toast.makeText(activity, R.string.error_playing_music, Toast.LENGTH_LONG).show()
                        } else {
                            setRefreshFlat()
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // The bars are not built yet here, so the posted bar setup sets their state again.
            disableEnableBar(pixelAudioEffect!!.isEnabled)
            // The stored preset is restored in the spinner only while the effect is enabled.
            if (pixelAudioEffect!!.isEnabled) {
                binding!!.spinner.setSelection(currentPreset)
            }
        } else {
            // A null eqPresets means setUpEqualizerAndData found no usable effect, so the spinner
            // stays disabled.
            binding!!.spinner.isEnabled = false
        }
    }

    /**
     * Needs the activity to be a PixelMainActivity with a service, an effect and a non-null
     * equalizer. Otherwise it shows a dialog whose OK pops the back stack, and pixelAudioEffect
     * and eqPresets stay null, which the later setup steps check for.
     */
    private fun setUpEqualizerAndData() {
        val activity = activity as PixelMainActivity?
        if (activity != null && activity.service != null && activity.playbackInfo.pixelAudioEffect != null && activity.playbackInfo.pixelAudioEffect.equalizer != null) {
            pixelAudioEffect = activity.playbackInfo.pixelAudioEffect
            //ottengo tutte le varie preset
            currentPreset = pixelAudioEffect!!.currentPreset
            eqPresets = pixelAudioEffect!!.getPresets() as MutableList<String>
            val saved = getString(R.string.custom_equalizer_preset)
            // The contains check keeps the custom entry from appearing twice in the list.
            if (!eqPresets!!.contains(saved)) eqPresets!!.add(saved)
            binding!!.spinner.isEnabled = pixelAudioEffect!!.isEnabled
            binding!!.enabled.isChecked = pixelAudioEffect!!.isEnabled
        } else {
            val builder = Utils.buildMaterialDialog(activity)
                    .content(getString(R.string.error_starting_equalizer))
                    .positiveText(android.R.string.ok)
                    .onPositive { _, _ -> activity!!.supportFragmentManager.popBackStack() }
            Utils.show(builder)
        }
    }

    private fun setUpSaveButton() {
        // The save button starts enabled whenever an effect exists; the master switch then enables
        // or disables it to match its own state.
        binding!!.audioEffectSave.isEnabled = pixelAudioEffect != null
        binding!!.audioEffectSave.setOnClickListener { saveCustomAudioEffectValues() }
    }

    private fun setVirtualizerBarTheme() {
        SkinLibrary.skinEqualizer(binding!!.virtualizer, requireContext())
        binding!!.virtualizer.setLabelFormatter { value -> value.toInt().toString() + "%" }
    }

    private fun setVirtualizerUI() {
        try {
            setVirtualizerBarTheme()
            if (pixelAudioEffect != null) {
                // Unlike the bass slider, this divides as a float, so a strength of 1005 becomes
                // 100.5. Drags write only while both the effect and the virtualizer are enabled.
                binding!!.virtualizer.value = pixelAudioEffect!!.virtualizerStrength.toFloat() / 10
                binding!!.virtualizer.addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        try {
                            if (pixelAudioEffect!!.isEnabled && pixelAudioEffect!!.isVirtualizerEnabled) {
                                pixelAudioEffect!!.setVirtualizerStrength(value.toInt() * 10)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log("errore nell'utlizzo del virtualizer")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            } else {
                binding!!.virtualizer.isEnabled = false
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("error setting up bass pixelAudioEffect band")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Runs from the post in onCreateView, so the container height read here is the measured one.
     * Each band gets a vertical column holding its dB label, a wrapped seek bar and its
     * centre-frequency label. The bars are themed and their enabled state is applied before the
     * row is attached. An exception at any point is recorded, and the row is then never added.
     */
    private fun setupEqualizerFxAndUI() {
        if (pixelAudioEffect != null) {
            try {
                // Containers taller than 280 dp are capped at 280 dp; shorter ones keep their
                // height.
                if (binding!!.barsContainer.height > Utils.convertDpToPixel(280f)) {
                    val lp = binding!!.barsContainer.layoutParams
                    lp.height = Utils.convertDpToPixel(280f).toInt()
                    binding!!.barsContainer.layoutParams = lp
                }
                val primaryTextColor = Utils.getPrimaryTextColor(requireContext())
                //LinearLayout parsContainer
                val weightedParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                weightedParams.weight = 1f
                val barsContainerLayout = LinearLayout(activity)
                barsContainerLayout.layoutParams = weightedParams
                barsContainerLayout.orientation = LinearLayout.HORIZONTAL
                barsContainerLayout.gravity = Gravity.CENTER
                //Numero delle barre
                bands = pixelAudioEffect!!.numberOfBands.toShort()
                barsEqualizer = arrayOfNulls(bands.toInt())
                barsTextView = arrayOfNulls(bands.toInt())
                // band is captured by the listener so each bar writes to its own band.
                for (i in 0 until bands) {
                    val band = i.toShort()
                    val barLayout = LinearLayout(activity)
                    barLayout.orientation = LinearLayout.VERTICAL
                    barLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    //dB level text
                    val textLevel = TextView(activity)
                    textLevel.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    textLevel.gravity = Gravity.CENTER
                    textLevel.setTypeface(textLevel.typeface, Typeface.BOLD)
                    textLevel.setTextColor(primaryTextColor)
                    // This uses the same integer-division label formula as manageEqualizerBand, so
                    // labels match after a drag.
                    var currentLevel = pixelAudioEffect!!.getBandLevel(band.toInt()) / 100
                    var progress = currentLevel.toString()
                    if (currentLevel > 0) progress = "+$progress"
                    textLevel.text = String.format("%s dB", progress)
                    textLevel.setSingleLine()
                    barsTextView!![band.toInt()] = textLevel

                    //frequency text
                    val textFrequency = TextView(activity)
                    // getCenterFreq is divided by 1000 before labelling, so the "Hz" label holds
                    // that quotient. With a result of 14000, centerFreq is over 999 and the label
                    // is "14.0 kHz"; 60 gives "60.0 Hz".
                    val centerFreq = (pixelAudioEffect!!.getCenterFreq(band) / 1000).toFloat()
                    val textToSet: String = if (centerFreq > 999) {
                        (centerFreq / 1000).toString() + " kHz"
                    } else {
                        centerFreq.toString() + " Hz"
                    }
                    textFrequency.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    textFrequency.text = textToSet
                    textFrequency.gravity = Gravity.CENTER
                    textFrequency.setTextColor(Utils.getSecondaryTextColor(requireContext()))
                    textFrequency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textFrequency.setTypeface(textLevel.typeface, Typeface.BOLD)


                    //bar Layout
                    val paramBar = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                    val paramEq = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    paramBar.gravity = Gravity.CENTER

                    //VerticalSlider per bar
                    val verticalSliderWrapper = VerticalSliderWrapper(activity)
                    verticalSliderWrapper.layoutParams = paramBar
                    //EqualizerBar
                    val bar = VerticalSeekBar(activity)
                    bar.layoutParams = paramEq
                    // The 270° rotation turns the seek bar vertical.
                    bar.rotationAngle = 270
                    // The range is high minus low: with -1500..1500 the max is 3000, and a level
                    // of 0 sits at progress 1500.
                    bar.max = (pixelAudioEffect!!.bandLevelHigh - pixelAudioEffect!!
                            .bandLevelLow).toInt()
                    //set progress
                    bar.progress = pixelAudioEffect!!.getBandLevel(band.toInt()) - pixelAudioEffect!!
                            .bandLevelLow
                    bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            manageEqualizerBand(band.toInt(), progress)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })
                    barsEqualizer!![band.toInt()] = bar
                    //add seekbar to slider
                    verticalSliderWrapper.addView(bar)
                    //add all to main layout
                    barLayout.addView(textLevel)
                    barLayout.addView(verticalSliderWrapper)
                    barLayout.addView(textFrequency)
                    verticalSliderWrapper.requestLayout()
                    bar.requestLayout()
                    barLayout.requestLayout()
                    barsContainerLayout.addView(barLayout, weightedParams)
                }
                setEqualizerBarsTheme()
                disableEnableBar(pixelAudioEffect!!.isEnabled)
                // The row is attached only after every band is built, so a failure part-way leaves
                // the container empty.
                binding!!.barsContainer.addView(barsContainerLayout)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Turning the switch on enables the equalizer first and then checks that it is valid and
     * enabled. If that check fails, the method returns before touching bass boost, the virtualizer
     * or the other controls, and they keep their previous state. Turning it off always proceeds to
     * disable all of them.
     */
    private fun setupToggle() {
        //tinta lo switch
        tintSwitch()
        if (pixelAudioEffect == null) {
            // Without an effect the switch is greyed out and unchecked.
            binding!!.enabled.isEnabled = false
            binding!!.enabled.isChecked = false
        }
        binding!!.enabled.setOnCheckedChangeListener { _, isChecked ->
            try {
                pixelAudioEffect!!.setEqualizerEnabled(isChecked)
                if (isChecked) {
                    if (!pixelAudioEffect!!.isEqualizerValid || !pixelAudioEffect!!.isEnabled) {
                        Toast.makeText(activity, R.string.equalizer_already_running, Toast.LENGTH_LONG).show()
                        return@setOnCheckedChangeListener
                    }
                }
                pixelAudioEffect!!.setBassBoostEnabled(isChecked)
                pixelAudioEffect!!.setVirtualizerEnabled(isChecked)
                binding!!.audioEffectSave.isEnabled = isChecked
                binding!!.spinner.isEnabled = isChecked
                disableEnableBar(isChecked)
                refreshThumbColor()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * ColorStateList takes the first state set that matches, so the checked entry comes first.
     * Checked shows the accent thumb and the accent at 20% alpha on the track; unchecked shows a
     * lightened grey thumb and a darkened grey track.
     */
    private fun tintSwitch() {
        val accentColor = SkinLibrary.getPrimaryColor(requireContext())

        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val thumbColors = intArrayOf(
                accentColor,
                Utils.lightenColor(Color.LTGRAY, 0.15f)
        )
        val trackColor = intArrayOf(Utils.addAlpha(accentColor, 0.2f), Utils.darken(Color.LTGRAY, 0.1))
        val thumbStateList = ColorStateList(states, thumbColors)
        val trackStateList = ColorStateList(states, trackColor)
        binding!!.enabled.thumbTintList = thumbStateList
        binding!!.enabled.trackTintList = trackStateList
    }

    /**
     * Detaching and re-attaching the fragment destroys and recreates its view, so onCreateView
     * rebuilds every control for the new configuration. commitAllowingStateLoss lets these commits
     * go through even after state has been saved. The pro dialog is created again here but not
     * shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        requireActivity().supportFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        super.onConfigurationChanged(newConfig)
        try {
            requireActivity().supportFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
            alertDialog = Utils.createProDialog(requireContext(), getString(R.string.equalizer_pro_version_message))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The order matters: setUpEqualizerAndData must run first, because the toggle, sliders, save
     * button and spinner all read pixelAudioEffect and eqPresets. The band bars come last through
     * the post.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutFragmentAudioEffectBinding.inflate(inflater, container, false)

        val parentActivity = activity as PixelMainActivity?
        ViewUtil.setStatusBarHeight(binding!!.statusBarView)

        // The !! on parentActivity means this fragment must be hosted by a PixelMainActivity.
        parentActivity!!.setSupportActionBar(binding!!.toolbar)
        val actionBar = parentActivity.supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        // Wrapping and mutating before tinting gives the toolbar its own drawable instance, so the
        // tint does not spread to other users of the same icon.
        binding!!.toolbar.navigationIcon?.let { upArrow ->
            DrawableCompat.wrap(upArrow).also {
                DrawableCompat.setTint(it.mutate(), Utils.getPrimaryTextColor(requireContext()))
                binding!!.toolbar.navigationIcon = it
            }
        }
        binding!!.toolbar.overflowIcon?.let { overflowIcon ->
            DrawableCompat.wrap(overflowIcon).also {
                DrawableCompat.setTint(it.mutate(), Utils.getPrimaryTextColor(requireContext()))
                binding!!.toolbar.overflowIcon = it
            }
        }

        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        //setup UI
        setUpEqualizerAndData()
        setupToggle()
        setBassBarUI()
        setVirtualizerUI()
        setUpSaveButton()
        setSpinner()
        //bar
        binding!!.barsContainer.post {
            setupEqualizerFxAndUI()
        }
        // Creates the pro-version dialog and keeps it in alertDialog without showing it.
        alertDialog = Utils.createProDialog(requireContext(), getString(R.string.equalizer_pro_version_message))
        return binding!!.root
    }

}
