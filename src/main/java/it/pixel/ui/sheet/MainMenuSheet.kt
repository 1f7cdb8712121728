/*
 * Each of the four rows first closes the sheet and then acts on the hosting activity. That
 * activity must be a PixelMainActivity, or the cast in onCreateView throws.
 */
package it.pixel.ui.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.pixel.R
import it.pixel.databinding.SheetMainMenuBinding
import it.pixel.player.frontend.activity.SettingsActivity
import it.pixel.ui.activity.PixelMainActivity
import it.pixel.ui.fragment.EqualizerFragment
import it.pixel.utils.library.Utils

/** The main menu opened from the toolbar: equalizer, queue, settings and remove ads. */
class MainMenuSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SheetMainMenuBinding.inflate(inflater, container, false)
        // Captured once here; every handler below uses this activity for its fragment manager,
        // service or dialog.
        val activity = requireActivity() as PixelMainActivity
        binding.equalizerLayout.setOnClickListener {
            dismiss()
            // Puts the equalizer in the activity's fragment container and adds it to the back
            // stack, so Back returns to the previous screen.
            activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, EqualizerFragment())
                    .addToBackStack(null)
                    .commit()
        }
        binding.queueLayout.setOnClickListener {
            dismiss()
            // Without a bound service there is no queue to show.
            activity.service?.let { QueueSheet().show(it.playbackInfo, activity.supportFragmentManager, "QueueSheet") }
        }
        binding.settingsLayout.setOnClickListener {
            dismiss()
            // Starts settings from the sheet itself, with the activity only as the intent's
            // context.
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        binding.removeAdsLayout.setOnClickListener {
            dismiss()
            Utils.createProDialog(activity, getString(R.string.menus_remove_ads_message)).show()
        }
        return binding.root
    }
}
