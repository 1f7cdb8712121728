/*
 * Hosts the app's screens in R.id.fragment_container and starts on the radio section. It binds
 * PixelPlayerService so that other screens can read playback state through service and
 * playbackInfo. service is filled when the connection arrives and cleared on disconnect, so
 * playbackInfo works only in between. A ReloadEvent from EventBus is held until the next resume,
 * and then the current screen is detached and attached again. The options menu opens either the
 * main menu sheet or the artists list.
 */
package it.pixel.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.MaterialToolbar
import it.pixel.R
import it.pixel.events.ReloadEvent
import it.pixel.music.core.manager.PlaylistManager
import it.pixel.music.core.service.PlaybackInfo
import it.pixel.music.model.audio.AudioSong
import it.pixel.player.backend.services.PixelPlayerService
import it.pixel.player.backend.services.PlayerBinder
import it.pixel.ui.dialog.CreatePlaylistDialog
import it.pixel.ui.fragment.library.ArtistsFragment
import it.pixel.ui.fragment.radio.RadioFragment
import it.pixel.ui.sheet.MainMenuSheet
import it.pixel.utils.library.InternalLicenseCheck
import it.pixel.utils.library.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The app's start: hosts every screen in R.id.fragment_container and binds the player service.
 */
class PixelMainActivity : AppCompatActivity() {
    var service: PixelPlayerService? = null
    /**
     * Throws NullPointerException while service is null, that is, before onServiceConnected or
     * after a disconnect. Callers such as createPlaylistFromQueue rely on the connection having
     * arrived.
     */
    val playbackInfo: PlaybackInfo
        get() = service!!.playbackInfo

    /**
     * Main-thread handler passed to the license check.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast expects the service to return a PlayerBinder. Any other binder type throws
            // ClassCastException here.
            service = (binder as PlayerBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, so that the inflated views take the
        // theme's attributes.
        setTheme(Utils.getCurrentThemeResource())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        InternalLicenseCheck.checkLicense(this, handler)
        PlaylistManager.migratePlaylist(this)
        // Without storage permission the intro is started on top of this activity. The rest of the
        // setup still runs underneath it.
        if (!Utils.isStoragePermissionGranted(this)) {
            startActivity(Intent(this, PixelIntroActivity::class.java))
        }
        // Only on a fresh start. After recreation the fragment manager restores the previous
        // screen, and replacing it would discard where the user was.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, RadioFragment()).commit()
        }
        // BIND_AUTO_CREATE creates the service if it is not running. Binding is asynchronous, so
        // service stays null until onServiceConnected.
        bindService(Intent(this, PixelPlayerService::class.java), connection, BIND_AUTO_CREATE)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Undoes the registration and binding made in onCreate. Without this, EventBus and the
        // service connection would keep holding the destroyed activity.
        EventBus.getDefault().unregister(this)
        unbindService(connection)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true to end dispatch. Other ids fall through to the
        // superclass.
        if (item.itemId == R.id.menus_open_main_menu) {
            MainMenuSheet().show(supportFragmentManager, "MainMenuSheet")
            return true
        }
        if (item.itemId == R.id.menus_artists) {
            // Added to the back stack, so Back returns to the previous screen.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ArtistsFragment())
                    .addToBackStack("FRAGMENT_ARTISTS").commit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The intro posts this (colour chosen, permission granted) while it covers this activity: reload once resumed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadEvent(event: ReloadEvent) {
        // The lifecycle replays missed events to a new observer. If the activity is already
        // resumed, ON_RESUME arrives at once and the reload runs immediately; otherwise it waits
        // for the next resume.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                if (e != Lifecycle.Event.ON_RESUME) return
                // The observer is removed before reloading, so each event causes exactly one
                // reload instead of one on every later resume.
                source.lifecycle.removeObserver(this)
                reloadAllMusicInFragment()
            }
        })
    }

    /** Re-creates the screen in fragment_container, so that it loads the media library again. */
    fun reloadAllMusicInFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) ?: return
        // commitNow makes each step run synchronously, so the detach finishes before the attach.
        // The detach destroys the fragment's view, and the attach makes it call onCreateView
        // again, which reloads its data.
        supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    fun createPlaylistFromQueue() {
        // Needs a bound service and a non-null queue. Queue entries that are not AudioSong are
        // dropped before the dialog opens.
        CreatePlaylistDialog.show(this, playbackInfo.playingQueue!!.filterIsInstance<AudioSong>())
    }
}
