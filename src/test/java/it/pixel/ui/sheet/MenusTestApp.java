package it.pixel.ui.sheet;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import it.pixel.R;
import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.player.backend.services.PixelPlayerService;
import it.pixel.stubs.MediaStoreProvider;
import it.pixel.stubs.StubWebServer;
import it.pixel.ui.activity.PixelMainActivity;

import static org.robolectric.Shadows.shadowOf;

/** The main screen bound to a real player service, for the menu, equalizer and queue tests. */
public class MenusTestApp {
    public final StubWebServer server;
    public final ServiceController<PixelPlayerService> service;
    public final ActivityController<PixelMainActivity> activity;

    public MenusTestApp() throws Exception {
        server = StubWebServer.start().pointAppAtMe();
        MediaStoreProvider.register();
        service = Robolectric.buildService(PixelPlayerService.class).create();
        {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), PixelPlayerService.class),
                    service.get().onBind(new Intent()));
        }
        activity = Robolectric.buildActivity(PixelMainActivity.class).setup();
        idle();
    }

    public PixelMainActivity get() {
        return activity.get();
    }

    /** Runs what is due, and the next frames' layout, as a device would before the next touch. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the toolbar menu's sheet and returns its view. */
    public View openMainMenu() {
        shadowOf(get()).clickMenuItem(R.id.menus_open_main_menu);
        idle();
        return ((DialogFragment) get().getSupportFragmentManager().findFragmentByTag("MainMenuSheet")).requireView();
    }

    /** Plays songs "Song 0".."Song n-1" from the given index, through the event the screens post. */
    public static List<AudioSong> playSongs(int count, int index) {
        List<AudioSong> songs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            songs.add(new AudioSong(100 + i, "Song " + i, "Artist", 1, "Album", "/music/" + i + ".mp3", 1, 1000, 0));
        }
        ServiceOperationEvent event = new ServiceOperationEvent();
        event.setOperation(10);
        event.setSongList(songs);
        event.setPosition(index);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        idle();
        return songs;
    }

    public void close() {
        activity.pause().stop().destroy();
        service.destroy();
        server.stop();
    }
}
