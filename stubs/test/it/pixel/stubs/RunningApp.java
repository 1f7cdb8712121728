package it.pixel.stubs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import it.pixel.player.backend.services.PixelPlayerService;
import it.pixel.ui.activity.PixelMainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone around the app, for the tests and the start runner: the stand-in web server and media
 * store started and pointed at, the player service created and handed to bindService (Robolectric
 * binds nothing by itself), streams given a duration for the shadowed MediaPlayer, and
 * PixelMainActivity started.
 */
public class RunningApp {
    public final StubWebServer server;
    public final ServiceController<PixelPlayerService> service;
    public final ActivityController<PixelMainActivity> activity;

    public RunningApp() throws Exception {
        server = StubWebServer.start().pointAppAtMe();
        MediaStoreProvider.register();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.buildService(PixelPlayerService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PixelPlayerService.class),
                service.get().onBind(new Intent(app, PixelPlayerService.class)));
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

    public void close() {
        activity.pause().stop().destroy();
        service.destroy();
        server.stop();
    }
}
