/*
 * Sets up each test with the MediaStore provider registered, a shadowed MediaPlayer whose media
 * info comes from a fixed provider, the song list read back through MusicLoader, and a freshly
 * created PixelPlayerService. Subclasses drive the service either through post, which puts a
 * ServiceOperationEvent on the default EventBus, or through command, which calls onStartCommand
 * directly. Both then run the main looper so that queued work finishes before assertions. The test
 * instance stays subscribed to the EventBus from setUp to tearDown, so MessageEvents raised in
 * that time collect in messages.
 */
package it.pixel.player.backend.services;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import it.pixel.events.MessageEvent;
import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.core.manager.MusicLoader;
import it.pixel.music.model.audio.Audio;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.stubs.MediaStoreProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the player service over the MediaStore stand-in's songs; every data source plays for one
 * second under the shadowed MediaPlayer.
 */
public abstract class PlayerTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onMessage in arrival order and never cleared here, so it also holds messages from
     * before a restart.
     */
    final List<String> messages = new ArrayList<>();
    ServiceController<PixelPlayerService> controller;
    PixelPlayerService service;
    List<AudioSong> songs;

    @Before
    public void startService() {
        // Registered before MusicLoader reads the content resolver, so getSongs finds the
        // provider's rows.
        MediaStoreProvider.register();
        // MediaInfo takes a duration in milliseconds and a preparation delay, so prepare completes
        // at once and idle(1000) carries playback to the end of a track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        songs = MusicLoader.getSongs(app.getContentResolver());
        // Subscribing before restart means messages posted while the service is created are also
        // caught.
        EventBus.getDefault().register(this);
        restart();
    }

    @After
    public void stopService() {
        EventBus.getDefault().unregister(this);
        // Destroys whichever service instance restart created last.
        controller.destroy();
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        messages.add(event.getMessage());
    }

    /**
     * Destroys any previous instance before building a new one, so a test can restart the service;
     * the service field then refers to the new instance.
     */
    void restart() {
        if (controller != null) controller.destroy();
        controller = Robolectric.buildService(PixelPlayerService.class).create();
        service = controller.get();
    }

    void post(int operation, int position, long value, List<? extends Audio> list) {
        ServiceOperationEvent event = new ServiceOperationEvent();
        event.setOperation(operation);
        event.setPosition(position);
        event.setValue(value);
        event.setSongList(list);
        EventBus.getDefault().post(event);
        // A zero-length looper run executes what the handler queued on the main thread without
        // advancing simulated playback time.
        idle(0);
    }

    void command(String command) {
        // Skips startService and calls onStartCommand on the live instance with flags 0 and start
        // id 1.
        service.onStartCommand(new Intent(PixelPlayerService.ACTION_PLAYER).putExtra(PixelPlayerService.COMMAND, command), 0, 1);
        idle(0);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due in that span; with
        // one-second tracks, idle(1000) lets one track finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the player has the song open, by its path or (as the gapless next track) its media store uri. */
    boolean playerHas(AudioSong song) {
        // The shadow of the MediaPlayer now in use reports the last data source that was set on
        // it.
        DataSource source = shadowOf(service.player.current).getDataSource();
        return source.equals(DataSource.toDataSource(song.getUrl())) || source.equals(DataSource.toDataSource(app,
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId())));
    }

    String currentTitle() {
        return service.getCurrentTitle();
    }
}
