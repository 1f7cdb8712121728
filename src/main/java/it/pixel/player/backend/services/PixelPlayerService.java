package it.pixel.player.backend.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

import it.pixel.R;
import it.pixel.events.MessageEvent;
import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.core.service.PlaybackInfo;
import it.pixel.player.backend.helpers.ArtworkLoader;
import it.pixel.player.backend.helpers.PlaylistStore;
import it.pixel.player.backend.model.Track;
import it.pixel.player.frontend.widget.AppWidgetLarge;
import it.pixel.player.frontend.widget.AppWidgetLargeAlternate;
import it.pixel.player.frontend.widget.AppWidgetLargeMixed;
import it.pixel.player.utilities.config.Settings;
import it.pixel.player.utilities.library.Versions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns the play queue, the player and the remote control, notification and widget state, and is
 * both bound and started. After the last client leaves it stays alive until a 60 second alarm
 * finds it idle.
 */
public class PixelPlayerService extends Service {

    private static final String TAG = "PixelPlayerService";

    /**
     * Created with the service, so posted runnables run on the service's main thread.
     */
    Handler handler = new Handler();

    private String currentPath;
    AudioPlayer player;
    /**
     * Index into queue. Removing the only track can leave it at -1, which ACTION_PLAY resets to 0.
     */
    int queuePosition;
    /**
     * Raw list of Track. It is persisted with Java serialization, so every element must be
     * Serializable.
     */
    ArrayList queue;
    boolean playing;
    private boolean shuffleEnabled;
    /**
     * 0 no repeat, 1 repeat the queue, 2 repeat the current track. Only mode 2 makes the player
     * loop.
     */
    private int repeatMode;
    /**
     * Queue index last handed to the player as its next data source, or -1 when there is none.
     */
    private int pendingPosition;
    /**
     * Set by setNextTrack and consumed by the next skipToNext, which then steps forward by one
     * even with shuffle on.
     */
    private boolean nextOverride = false;
    private long playlistId;
    private TreeSet favoriteIds;
    private Shuffler shuffler;

    private AudioManager audioManager;
    private ComponentName mediaButtonReceiver;
    private RemoteControlClient remoteClient;
    private Bitmap artwork;
    Notifier notifier;
    private Equalizer equalizer;
    private AlarmManager alarmManager;
    private PendingIntent shutdownIntent;
    private boolean shutdownScheduled;
    Point screenSize;

    /**
     * While true, stopIfIdle does not stop the service.
     */
    boolean stopRequested = false;

    private PowerManager.WakeLock wakeLock;

    final AppWidgetLarge widgetLarge = AppWidgetLarge.getInstance();
    final AppWidgetLargeAlternate widgetAlternate = AppWidgetLargeAlternate.getInstance();
    final AppWidgetLargeMixed widgetMixed = AppWidgetLargeMixed.getInstance();


    /**
     * Also keeps stopIfIdle from stopping the service. setBusy(true) hides the notification.
     */
    boolean busy = false;  // while set, state changes are not posted to the UI runnables
    /**
     * Debugging flag.
     */
    public boolean debug = false;

    /**
     * Passed to stopSelf, so a stop is ignored if a newer start command has arrived since.
     */
    private int lastStartId = -1;

    private final IBinder binder = new PlayerBinder(this);

    private final PlaybackInfo playbackInfo = new PlaybackInfo(this);

    private final BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    public static final String ACTION_PLAYER = "it.pixelplayer.backend.services.PixelPlayerService";

    // actions for internal communication
    public static final String ACTION_TOGGLE_PAUSE = "it.pixelplayer.togglepause";
    public static final String ACTION_PLAY = "it.pixelplayer.play";
    public static final String ACTION_PAUSE = "it.pixelplayer.pause";
    public static final String ACTION_RESUME = "it.pixelplayer.resume";
    public static final String ACTION_NEXT = "it.pixelplayer.next";
    public static final String ACTION_PREVIOUS = "it.pixelplayer.previous";
    public static final String ACTION_REPEAT = "it.pixelplayer.repeat";
    public static final String ACTION_SHUFFLE = "it.pixelplayer.shuffle";
    public static final String ACTION_CLOSE = "it.pixelplayer.close";
    public static final String ACTION_TRACK_ENDED = "it.pixelplayer.trackended";
    private static final String ACTION_SHUTDOWN = "it.pixelplayer.shutdown";
    public static final String ACTION_RELEASE_WAKELOCK = "it.pixelplayer.releaskewakeloc";
    public static final String ACTION_TRACKWENTTONEXT = "it.pixelplayer.trackwenttonext";

    public static final String ACTION_LOADQUEUE = "it.pixelplayer.loadqueue";
    public static final String ACTION_REFRESHQUEUE = "it.pixelplayer.refreshqueue";

    public static final String ACTION_POSITION_CHANGED = "it.pixelplayer.positionchanged";
    public static final String ACTION_META_CHANGED = "it.pixelplayer.metachanged";
    public static final String ACTION_PLAY_STATE_CHANGED = "it.pixelplayer.playstatechanged";
    public static final String ACTION_QUEUE_CHANGED = "it.pixelplayer.queuechanged";

    public static final String FOR_MAINACTIVITY = "it.pixel.player.frontend.activity.MainActivity";

    public static final String FOR_MUSICPLAYERFRAGMENT = "it.pixel.player.frontend.fragments.MusicPlayerFragment";

    public static final String FROM_MEDIA_BUTTON = "it.pixelplayer.frommediabutton";

    // data sent with intents
    public static final String COMMAND = "it.pixelplayer.command";

    private Runnable stateRunnable = new StateRunnable(this);

    Runnable trackRunnable = new TrackRunnable(this);

    @Override
    public IBinder onBind(Intent intent) {
        if (debug) Log.d(TAG, "Service bound, intent = " + intent);
        // A bound client keeps the service up, so any pending idle shutdown is dropped.
        cancelShutdown();
        return binder;
    }

    private void cancelShutdown() {
        if (debug) Log.d(TAG, "Cancelling delayed shutdown, scheduled = " + shutdownScheduled);
        if (shutdownScheduled) {
            alarmManager.cancel(shutdownIntent);
            shutdownScheduled = false;
        }
    }

    /**
     * Returning true makes later binds go through onRebind. busy is cleared so a departed client
     * cannot keep the service from stopping.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (debug) Log.d(TAG, "Service unbound");
        busy = false;
        saveState();
        if (!playing) {
            scheduleShutdown();
        }
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        cancelShutdown();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the crash reporting kit before anything else
        Fabric.with(this, new Crashlytics());

        // Need to receive media button events
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);

        // Needs mediaButtonReceiver, which is set just above.
        registerRemoteClient();

        playlistId = PlaylistStore.getPlaylistId(this);
        if (playlistId != -1) {
            favoriteIds = PlaylistStore.getTrackIds(this, playlistId);
        } else {
            favoriteIds = new TreeSet();

        }
        // The player must exist before loadState, which sets looping on it. It must also exist
        // before restoreEqualizer, which reads its audio session.
        player = new AudioPlayer(this);
        long loadedPosition = loadState();
        notifier = new Notifier(this);

        // register receivers for actions coming from the notification
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PLAYER);
        intentFilter.addAction(Intent.ACTION_VIEW);
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);

        registerReceiver(headsetReceiver, intentFilter);

        final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // Not reference counted, so one release undoes any number of acquires.
        wakeLock.setReferenceCounted(false);

        restoreEqualizer();

        Intent i = new Intent(this, PixelPlayerService.class);
        i.setAction(ACTION_SHUTDOWN);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Fires back into onStartCommand with ACTION_SHUTDOWN.
        shutdownIntent = PendingIntent.getService(this, 0, i, 0);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenSize = new Point();
        // Only the height is used, to size remote control artwork.
        display.getSize(screenSize);


        // Clamps a restored index that no longer fits the queue. For example, index 7 with a 5
        // track queue becomes 0.
        if (queuePosition < 0 || queue == null || queuePosition >= queue.size()) {
            queuePosition = 0;
        }

        // An empty or unreadable stored queue starts from an empty list.
        if (queue == null || queue.isEmpty()) {

            queue = new ArrayList();


        } else if (queuePosition < queue.size()) {


            openCurrentFile();

            // open the current media file and seek to the loaded position
            player.seekTo(loadedPosition);

        } else {
            queue = new ArrayList();
            player.stop();

        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (debug) Log.d(TAG, "Destroying service");
        EventBus.getDefault().unregister(this);
        // The session id is read from the player, so the effect session must be closed before the
        // player is released.
        super.onDestroy();

        final Intent audioEffectsIntent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(audioEffectsIntent);

        alarmManager.cancel(shutdownIntent);

        saveState();
        releaseEqualizer();
        player.release();
        player = null;
        audioManager.abandonAudioFocus(audioFocusListener);
        audioManager.unregisterRemoteControlClient(remoteClient);
        unregisterReceiver(headsetReceiver);
        notifier.destroy();
        wakeLock.release();
    }

    /**
     * Any start other than the shutdown alarm, including a null intent from a sticky restart,
     * pushes the idle shutdown 60 seconds ahead.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (debug) Log.d(TAG, "Got new intent " + intent + ", startId = " + startId);
        lastStartId = startId;

        if (intent != null) {
            // The alarm fired. It only stops the service if stopIfIdle finds it idle, and it
            // re-arms nothing.
            if (ACTION_SHUTDOWN.equals(intent.getAction())) {
                shutdownScheduled = false;
                stopIfIdle();
                return START_NOT_STICKY;
            }

            handleIntent(intent);
        }

        scheduleShutdown();
        // Media buttons are dispatched after the intent itself has been handled.
        if (intent != null && intent.getBooleanExtra(FROM_MEDIA_BUTTON, false)) {
            MediaButtonIntentReceiver.completeMediaButtonCommand(intent);
        }

        return START_STICKY;
    }

    /**
     * A command arrives either as the intent action or as the COMMAND extra of ACTION_PLAYER.
     * Returns false without doing anything while the player is not initialized.
     */
    protected boolean handleIntent(Intent intent) {
        boolean handled = false;
        boolean success = true;
        String action = intent.getAction();
        String command = action;
        if (ACTION_PLAYER.equals(action)) {
            command = intent.getStringExtra(COMMAND);
        }

        if (debug) Log.d(TAG, "current action= :" + action);

        // This includes ACTION_CLOSE and the wake lock release, which are also ignored until the
        // player is initialized.
        if (player.isInitialized() && command != null) {
            switch (command) {
                case ACTION_PAUSE:
                case ACTION_RESUME:
                    // The media keys that only pause or only play toggle when the state differs.
                    if (playing != ACTION_PAUSE.equals(command)) return true;
                case ACTION_TOGGLE_PAUSE:
                    if (!playing) {
                        handled = play();

                    } else {
                        pause();
                        handled = true;

                    }

                    if (!busy) handler.post(stateRunnable);

                    return handled;

                case ACTION_PLAY:

                    // Reopens the current track from the start. If opening fails, the UI is not
                    // told about a track change.
                    if (!queue.isEmpty()) {
                        //set the position of playing
                        if (queuePosition == -1) {
                            queuePosition = 0;
                        }
                        // open the current file and start from the beginning
                        if (openCurrentFile()) {
                            play();

                        } else {
                            success = false;

                        }

                        if (!busy && success) handler.post(trackRunnable);
                        break;

                    } else
                        // queue is empty toast
                        Toast.makeText(this, R.string.errorPlaying, Toast.LENGTH_LONG).show();

                    break;

                case ACTION_NEXT:
                    skipToNext();

                    if (!busy) handler.post(trackRunnable);

                    break;

                case ACTION_PREVIOUS:
                    skipToPrevious();

                    if (!busy) handler.post(trackRunnable);

                    break;

                case ACTION_REPEAT:
                    // Cycles 0 to 1 to 2 and back to 0.
                    switch (repeatMode) {
                        case 0:
                            repeatMode = 1;
                            player.setLooping(false);
                            shuffler.setRepeatMode(repeatMode);
                            break;
                        case 1:
                            repeatMode = 2;
                            player.setLooping(true);
                            shuffler.setRepeatMode(repeatMode);
                            break;
                        case 2:
                            repeatMode = 0;
                            player.setLooping(false);
                            shuffler.setRepeatMode(repeatMode);
                            break;
                    }

                    // need to disable or re enable the next song
                    prepareNextTrack();

                    if (!busy) handler.post(stateRunnable);

                    break;

                case ACTION_SHUFFLE:
                    shuffleEnabled = !shuffleEnabled;

                    // Only enabling shuffle reshuffles. Disabling it leaves the shuffler as is,
                    // and computeNextPosition then ignores it.
                    if (shuffleEnabled) {
                        // delegate to the shuffler, starting from the current position
                        shuffler.shuffle(queuePosition);
                    }

                    // need to disable or re enable the next song
                    prepareNextTrack();

                    if (!busy) handler.post(stateRunnable);

                    break;

                // Clears stopRequested and busy first so stopIfIdle below can actually stop the
                // service.
                case ACTION_CLOSE:
                    if (playing) {
                        player.pause();
                    }
                    playing = false;
                    stopRequested = false;
                    busy = false;
                    updateRemoteState(ACTION_PLAY_STATE_CHANGED);
                    EventBus.getDefault().post(new MessageEvent("SONG_PLAYED_STATE_CHANGED"));
                    // The following broadcastIntent is for the MusicPlayerFragment
                    Intent bcIntent;
                    bcIntent = new Intent(FOR_MUSICPLAYERFRAGMENT);
                    bcIntent.putExtra(COMMAND, ACTION_PLAY_STATE_CHANGED);
                    sendBroadcast(bcIntent);

                    // The following is for immediately updating the notification and widget
                    // with the latest changes made at the app
                    notifier.update(false);
                    widgetLarge.notifyChange(this, ACTION_PLAY_STATE_CHANGED);
                    widgetAlternate.notifyChange(this, ACTION_PLAY_STATE_CHANGED);
                    widgetMixed.notifyChange(this, ACTION_PLAY_STATE_CHANGED);
                    stopIfIdle();
                    break;

                case ACTION_TRACK_ENDED:
                    // with repeat mode 1 playback continues with the next track,
                    // otherwise playback stops here

                    if (repeatMode == 1) {

                        handleIntent(new Intent(ACTION_NEXT));

                        if (!busy) handler.post(trackRunnable);

                        bcIntent = new Intent(FOR_MUSICPLAYERFRAGMENT);
                        bcIntent.putExtra(COMMAND, ACTION_META_CHANGED);
                        sendBroadcast(bcIntent);
                        Intent bcrefreshqueueIntent;
                        bcrefreshqueueIntent = new Intent(FOR_MAINACTIVITY);
                        bcrefreshqueueIntent.putExtra(COMMAND, ACTION_REFRESHQUEUE);
                        sendBroadcast(bcrefreshqueueIntent);

                        return handled;

                    } else if (repeatMode == 2) {
                        // repeating the current track is done by the player's looping
                    }

                    // Modes 0 and 2 both end up here and mark playback stopped.
                    if (!busy) handler.post(stateRunnable);

                    playing = false;
                    scheduleShutdown();
                    bcIntent = new Intent(FOR_MUSICPLAYERFRAGMENT);
                    bcIntent.putExtra(COMMAND, ACTION_PLAY_STATE_CHANGED);
                    sendBroadcast(bcIntent);
                    break;

                // The player has already switched to the pending source, so the queue position
                // follows it. An index that no longer fits is treated as the end of the track.
                case ACTION_TRACKWENTTONEXT:

                    if (pendingPosition >= 0 && pendingPosition < queue.size()) {
                        // Must change before prepareNextTrack below, so the following track is
                        // computed from the new position.
                        queuePosition = pendingPosition;
                    } else {
                        // we don't have a next track in the queue, handle it as the end of the track
                        handleIntent(new Intent(ACTION_TRACK_ENDED));
                        return handled;
                    }
                    if (!busy) handler.post(trackRunnable);
                    // the next track has been opened and started, notify the change
                    shuffler.commitNext();
                    // update the next file
                    prepareNextTrack();
                    Crashlytics.log("ServiceConnector.setQueueAndStartMusic() - index : " + queuePosition +
                            "list size: " + queue.size());
                    Intent metaChangedIntent = new Intent(FOR_MUSICPLAYERFRAGMENT);
                    metaChangedIntent.putExtra(COMMAND, ACTION_META_CHANGED);
                    sendBroadcast(metaChangedIntent);
                    Intent bcrefreshqueueIntent;
                    bcrefreshqueueIntent = new Intent(FOR_MAINACTIVITY);
                    bcrefreshqueueIntent.putExtra(COMMAND, ACTION_REFRESHQUEUE);
                    sendBroadcast(bcrefreshqueueIntent);

                    break;

                case ACTION_RELEASE_WAKELOCK:
                    // Because the lock is not reference counted, this single release fully frees
                    // it.
                    wakeLock.release();
                    break;

                default:
                    break;
            }

            handled = success;
        }


        return handled;
    }

    /**
     * Computes and sets which track should be played as next.
     * It is either given by the shuffler or by the queue position.
     */
    private void prepareNextTrack() {
        // -1 when nothing follows, which clears the next source below.
        pendingPosition = computeNextPosition();

        if (debug) Log.d(TAG, "setNextTrack: next play position = " + pendingPosition);

        if (pendingPosition >= 0 && pendingPosition < queue.size()) {
            final long id = ((Track) queue.get(pendingPosition)).getId();
            player.setNextDataSource(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + id);

        } else {
            // we've reached the end and repeat is disabled, so this should be the last track

            player.setNextDataSource(null);

        }


    }

    /**
     * Used for jumping to a specific position in the queue. The normal way to set the next
     * track is through calling prepareNextTrack().
     *
     * @param position the queue index of the track that should be played next.
     */
    protected void setNextTrack(int position) {
        pendingPosition = position;
        nextOverride = true;
        if (debug) Log.d(TAG, "setNextTrack: next play position = " + pendingPosition);

        if (pendingPosition >= 0 && pendingPosition < queue.size()) {
            final long id = ((Track) queue.get(pendingPosition)).getId();
            player.setNextDataSource(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + id);

        } else {
            // we've reached the end and repeat is disabled, so this should be the last track

            player.setNextDataSource(null);

        }

    }

    /**
     * Stops the service when nothing is playing and no client is busy.
     */
    private void stopIfIdle() {
        if (!isPlaying() && !stopRequested && !busy) {
            if (debug) Log.d(TAG, "Nothing is playing anymore, releasing notification");

            playing = false;
            stopRequested = false;
            busy = false;
            notifier.cancel();
            cancelShutdown();

            final Intent audioEffectsIntent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
            audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
            audioEffectsIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
            sendBroadcast(audioEffectsIntent);

            audioManager.abandonAudioFocus(audioFocusListener);
            saveState();
            stopSelf(lastStartId);
        }
    }

    /**
     * The wakeup variant fires even while the device sleeps. Setting the same PendingIntent again
     * replaces the earlier alarm, so each call moves the deadline to 60 seconds from now.
     */
    private void scheduleShutdown() {
        if (debug) Log.v(TAG, "Scheduling shutdown in " + 60000 + " ms");
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000, shutdownIntent);
        shutdownScheduled = true;
    }

    /**
     * With true it schedules a shutdown and clears playing. With false it only hides the
     * notification and leaves playing unchanged.
     */
    private void stopPlayback(boolean stopPlaying) {
        if (debug) Log.d(TAG, "Stopping playback, goToIdle = " + stopPlaying);
        if (player.isInitialized()) {
            player.stop();
        }

        currentPath = null;

        if (stopPlaying) {
            scheduleShutdown();
            playing = false;
        } else {
            notifier.cancel();
        }
    }

    public int getAudioSessionId() {
        // Same lock as openCurrentFile and pause.
        synchronized (this) {
            return player.getAudioSessionId();
        }
    }

    /**
     * When the queue is not empty, queuePosition must be a valid index. A track with a null path
     * fails without touching the player. A file the player cannot initialize stops playback and
     * arms the shutdown.
     */
    public boolean openCurrentFile() {
        boolean success;
        if (debug) Log.d(TAG, "current index = " + queuePosition);

        if (queue != null && !queue.isEmpty()) {
            final String path = ((Track) queue.get(queuePosition)).getPath();

            if (debug) Log.d(TAG, "openFile: path = " + path);


            synchronized (this) {
                if (path == null) {
                    success = false;
                } else {
                    currentPath = path;

                    player.setDataSource(currentPath);
                    if (!player.isInitialized()) {
                        stopPlayback(true);
                        success = false;
                    } else {
                        success = true;
                    }
                }
            }
        } else {
            success = false;
        }


        return success;
    }

    /**
     * Does nothing when not playing. Otherwise it arms the idle shutdown.
     */
    public void pause() {
        if (debug) Log.d(TAG, "Pausing playback");
        synchronized (this) {
            if (playing) {
                player.pause();
                scheduleShutdown();
                playing = false;
            }
        }
    }

    /**
     * Nothing starts without audio focus, and false is returned then. An uninitialized player with
     * a non-empty queue also returns false.
     */
    public boolean play() {
        boolean success = false;
        final int status = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if (debug) Log.d(TAG, "Starting playback: audio focus request status = " + status);

        if (status != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return success;
        }

        // Registered again on every play so this app stays the media button target.
        audioManager.registerMediaButtonEventReceiver(new ComponentName(getPackageName(),
                MediaButtonIntentReceiver.class.getName()));

        if (player.isInitialized()) {
            player.start();

            if (!playing) {
                playing = true;
            }

            // need to set the next track
            prepareNextTrack();
            cancelShutdown();


            success = true;

        } else if (queue.isEmpty()) {
            // nothing queued: load all tracks and start from the first one
            queue = PlaylistStore.getAllTracks(getBaseContext());
            setQueuePosition(0);
            // A fresh, unshuffled order over the newly loaded tracks.
            setShuffler(new Shuffler(queue.size(), false, 0));
            openCurrentFile();

            if (player.isInitialized()) {
                player.start();
            }

            playing = player.isInitialized();
            success = playing;
        }

        return success;
    }

    /**
     * Returns the next position to be played, considering the state of the service.
     *
     * @return the generated position
     */
    public int computeNextPosition() {
        int pos = -1;

        if (shuffleEnabled) {
            // ask to the shuffler for the next track
            pos = shuffler.peekNext();

        } else {
            // the next is the current position + 1, except if we're on the last track
            if (queuePosition < queue.size() - 1) {
                pos = queuePosition + 1;
            } else if (repeatMode > 0) {
            }
        }

        return pos;
    }

    /**
     * Goes to the next track and starts playing it immediately.
     */

    public void skipToNext() {
        if (nextOverride) {   // a track was explicitly set as next
            nextOverride = false; // overridetrack has been played
            if (queuePosition < queue.size() - 1) {
                queuePosition = queuePosition + 1;
                // open the file and start playing
                openCurrentFile();
                play();
            } else {
                handleIntent(new Intent(ACTION_TRACK_ENDED));
            }

        } else if (shuffleEnabled) {
            final int nextPosition = shuffler.next(queuePosition);
            if ((nextPosition != -1) && (nextPosition < queue.size())) {
                queuePosition = nextPosition;
                openCurrentFile();
                play();
            } else {
                // The shuffler gave no usable index, so the current track is reopened.
                Crashlytics.log("IOOB Crash saved, index is=" + nextPosition);
                // open the file and start playing
                openCurrentFile();
                play();
            }

        } else {
            // use the repeat mode to decide where to go
            if (queuePosition < queue.size() - 1) {
                // With size 5 at position 4, repeat goes back to 0. With no repeat it stays on 4
                // and replays it.
                queuePosition = queuePosition + 1;

            } else if (repeatMode > 0) {
                queuePosition = 0;

            } else {
                // at the end of the queue and not set to repeat, stay at the last track
                queuePosition = queue.size() - 1;
            }

            // open the file and start playing
            openCurrentFile();
            play();
        }
    }


    /**
     * Returns to the previous track if possible.
     */
    public void skipToPrevious() {
        if (shuffleEnabled) {
            // get previous position from shuffler
            final int prevPosition = shuffler.previous(queuePosition);
            if (prevPosition != -1) {
                queuePosition = prevPosition;
            } // else stay on the current track
        } else {
            if (queuePosition > 0) {
                queuePosition = queuePosition - 1;
            } else if (repeatMode > 0) {
                queuePosition = queue.size() - 1;
            } // else queue can be empty or just at the first track, in which case we do nothing
        }

        // open the file and start playing
        openCurrentFile();
        play();

    }


    /**
     * Restores the last known playback state from the stored queue and the shared preferences.
     * This method should only be called once, when the service is created.
     */
    private long loadState() {
        long position = 0;
        File filePlayer = new File(getDir("data", Context.MODE_PRIVATE), "player");
        if (filePlayer.exists()) { // the file doesn't exists on first run
            try (ObjectInputStream objIn = new ObjectInputStream(new FileInputStream(filePlayer))) {
                Log.i("getStoredData()", "reading Queue");
                queue = (ArrayList) objIn.readObject();

            }

            catch (Exception ex) {
                Log.e("", "error loading data");
            }


            final SharedPreferences preferences = getSharedPreferences("pixelplayer", Context.MODE_PRIVATE);
            position = preferences.getLong("currentPosition", 0);
            queuePosition = preferences.getInt("currentSongIndex", 0);
            repeatMode = preferences.getInt("repeat", 0);
            if (repeatMode == 2) {
                player.setLooping(true);
            } else {
                player.setLooping(false);
            }

            shuffleEnabled = preferences.getBoolean("shuffle", false);

            if (queue == null || queue.isEmpty()) {
                queuePosition = 0;
                shuffler = new Shuffler(0, false, queuePosition);

            } else {
                shuffler = new Shuffler(queue.size(), false, queuePosition);

            }

            shuffler.setRepeatMode(repeatMode);
        }
        return position;
    }

    /**
     * Stores the current playback state to the application's shared preferences.
     */
    protected void saveState() {

        final SharedPreferences preferences = getSharedPreferences("pixelplayer", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        if (!queue.isEmpty()) {
            File filePlayer = new File(getDir("data", Context.MODE_PRIVATE), "player");
            try (ObjectOutputStream objOut = new ObjectOutputStream(new FileOutputStream(filePlayer))) {

                objOut.writeObject(queue);
                objOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (player != null)
                editor.putLong("currentPosition", player.getPosition());
            editor.putInt("currentSongIndex", queuePosition);
        }
        editor.putInt("repeat", repeatMode);
        editor.putBoolean("shuffle", shuffleEnabled);
        editor.commit();

        saveEqualizer();

    }

    /**
     * Marks the remote control client as stopped, unless forced.
     */
    public void updateRemoteClient(boolean force) {
        if (!force) {
            remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
        }

    }

    private void updateRemoteState(String what) {
        if (Settings.remoteClientEnabled) {
            int state = playing ? RemoteControlClient.PLAYSTATE_PLAYING : RemoteControlClient.PLAYSTATE_PAUSED;

            if (Versions.isKitKat() &&
                    (what.equals(ACTION_PLAY_STATE_CHANGED) || what.equals(ACTION_POSITION_CHANGED))) {
                remoteClient.setPlaybackState(state, player.getPosition(), 1.0f);
            } else if (what.equals(ACTION_PLAY_STATE_CHANGED)) {
                remoteClient.setPlaybackState(state);
            } else if (what.equals(ACTION_META_CHANGED) || what.equals(ACTION_QUEUE_CHANGED)) {
                if (artwork != null) {
                    try {
                        // The old bitmap is recycled before a new one replaces it, so nothing else
                        // may keep using it.
                        artwork.recycle();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    artwork = null;
                }
                // Artwork is sized to half the screen height. For example, 1920 gives 960.
                artwork = ArtworkLoader.getAlbumArt(getBaseContext(), getCurrentAlbumId(), screenSize.y / 2);
                if (artwork == null) {
                    // fall back to the default artwork
                    artwork = ArtworkLoader.getDefaultArt(getBaseContext(), screenSize.y / 2);
                }

                if (artwork != null) {
                    // Update the current metadata
                    remoteClient.editMetadata(true).
                            putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, this.getCurrentArtist()).
                            putString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, this.getCurrentArtist()).
                            putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, this.getQueuePosition()
                                    + 1 + "/" + queue.size()).
                            putString(MediaMetadataRetriever.METADATA_KEY_TITLE, this.getCurrentTitle()).
                            putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, player.getDuration()).
                            putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, artwork).apply();
                    // Update the remote controls
                    if (Versions.isKitKat())
                        remoteClient.setPlaybackState(state, player.getPosition(), 1.0f);
                }
            }
        }
    }

    /**
     * Registers remote clients and their intent receivers for different devices.
     */
    private void registerRemoteClient() {
        final Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiver);
        final PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create a new RemoteControlClient object and registers it
        remoteClient = new RemoteControlClient(mediaPendingIntent);
        audioManager.registerRemoteControlClient(remoteClient);

        // Flags for the media transport control that this client supports.
        int flags = RemoteControlClient.FLAG_KEY_MEDIA_NEXT |
                RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
                RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
                RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
                RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
                RemoteControlClient.FLAG_KEY_MEDIA_STOP;

        if (Versions.isKitKat()) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_POSITION_UPDATE;

            remoteClient.setOnGetPlaybackPositionListener(new PlaybackPositionListener(this));
            remoteClient.setPlaybackPositionUpdateListener(new PlaybackPositionUpdateListener(this));
        }

        // Update the remote controls
        remoteClient.setTransportControlFlags(flags);
    }

    protected PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    /**
     * Returns the album id of the album the currently selected track belongs to.
     */
    public Long getCurrentAlbumId() {
        return ((Track) queue.get(queuePosition)).getAlbumId();
    }

    public String getCurrentTitle() {
        return ((Track) queue.get(queuePosition)).getTitle();
    }

    public String getCurrentArtist() {
        return ((Track) queue.get(queuePosition)).getArtist();
    }

    public String getCurrentAlbum() {
        return ((Track) queue.get(queuePosition)).getAlbum();
    }

    /**
     * Get the current playback state.
     *
     * @return true if a track is playing, false if it's paused or stopped.
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns the current queue position of the playback.
     *
     * @return the position
     */
    public int getQueuePosition() {
        return queuePosition;
    }

    /**
     * Returns the current play queue size.
     *
     * @return the size of the play queue.
     */
    public int getQueueSize() {
        return queue == null ? 0 : queue.size();
    }


    /**
     * Returns whether the shuffle mode is enabled or not.
     *
     * @return true if enabled, false otherwise.
     */
    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    /**
     * Gets the current repeat mode.
     *
     * @return 0 if no repeat, 1 repeat all tracks in queue, 2 repeat the current track.
     */
    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * Setting it hides the notification. Clearing it refreshes the UI, notification and widgets
     * and re-arms the idle shutdown.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        if (busy) {
            notifier.cancel();
        } else {
            if (!queue.isEmpty() && playing) handler.post(trackRunnable);
            else {
                widgetLarge.notifyChange(this, ACTION_PLAY_STATE_CHANGED);
                widgetAlternate.notifyChange(this, ACTION_PLAY_STATE_CHANGED);
                widgetMixed.notifyChange(this, ACTION_PLAY_STATE_CHANGED);
                updateRemoteState(ACTION_PLAY_STATE_CHANGED);
                notifier.update(false);
            }

            scheduleShutdown();
        }
    }

    /**
     * Sets the new position into the queue.
     *
     * @param queuePosition the position in the queue
     */
    public void setQueuePosition(int queuePosition) {
        if (queuePosition <= queue.size()) this.queuePosition = queuePosition;
    }

    /**
     * Returns a reference to the track that is currently selected by the internal play queue.
     *
     * @return The information on this track.
     */
    public Track getCurrentTrack() {
        return (Track) queue.get(queuePosition);
    }

    /**
     * Replaces the current track in the queue.
     *
     * @param newTrackInfo the track that should replace the current one in the queue.
     */
    public void setCurrentTrack(Track newTrackInfo) {
        queue.set(queuePosition, newTrackInfo);
    }

    public void clearQueue() {
        queue.clear();
        queuePosition = 0;
    }

    public void addTrack(Track trackInfo) {
        queue.add(trackInfo);
    }

    public boolean isQueueEmpty() {
        return queue == null ? true : queue.isEmpty();
    }

    public long getCurrentTrackId() {
        return ((Track) queue.get(queuePosition)).getId();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList getQueue() {
        return queue;
    }

    /*
     * Returns the track duration of the current song.
     */
    protected long getDuration() {
        long result = 0;

        // Returns 0 once the player has been released and nulled.
        try {
            result = player.getDuration();
        } catch (NullPointerException e) {
        }

        return result;
    }

    /*
     * Returns the current playback position in milliseconds.
     */
    protected long getPosition() {
        return player.getPosition();

    }

    /*
     * Moves this to a given position in the current track.
     */
    protected void seekTo(long pos) {
        player.seekTo(pos);
    }

    /**
     * Resets the current play queue.
     *
     * @param queue the new queue to be used
     */
    public void setQueue(ArrayList queue) {
        if (this.queue == null) {
            this.queue = new ArrayList();
        }

        this.queue.clear();
        this.queue = (ArrayList) queue.clone();
    }

    /**
     * Sets the shuffle mode.
     *
     * @param shuffle true for enabling, false to disable it.
     */
    public void setShuffleEnabled(boolean shuffle) {
        this.shuffleEnabled = shuffle;
    }

    /**
     * Check if the service has a player instance created for playback purposes.
     *
     * @return true if the player exists, false otherwise.
     */
    public boolean hasPlayer() {
        return player != null;
    }

    /**
     * Checks if the player exists and is initialized.
     *
     * @return true if the player is initialized
     */
    public boolean isPlayerActive() {
        return player != null && player.isInitialized();
    }

    /**
     * Set Shuffler
     *
     * @param s shuffler to set
     */
    public void setShuffler(Shuffler s) {
        shuffler = s;
        s.setRepeatMode(repeatMode);
    }

    /**
     * Adjust the queue position on track removals before or at the current index; removing the
     * current first track leaves the position on the track that follows it.
     */
    private void adjustPositionAfterRemoval(int index) {
        if (index < queuePosition || (index == queuePosition && index > 0)) {
            queuePosition--;
        }

        if (queuePosition >= queue.size()) {
            queuePosition = queue.size() - 1;
        }
    }

    public void removeTrackAt(int index) {
        final boolean removedFromShuffler = shuffler.removePosition(queue.size() - 1);
        queue.remove(index);

        if (debug) Log.d(TAG, "removed from shuffler ? " + removedFromShuffler);
        adjustPositionAfterRemoval(index);


    }

    /**
     * Removes the first track with the given id from the queue.
     */
    protected void removeTrackById(long id) {
        // find which index has the given song id, call removeTrackAt()
        for (int i = 0; i < queue.size(); i++) {
            if (((Track) queue.get(i)).getId() == id) {
                removeTrackAt(i);
                break;
            }
        }
    }

    /**
     * Appends a copy of list. A null queue or empty list does nothing, and the position is never
     * moved. MainActivity is told to load the queue when it was empty before, and to refresh it
     * otherwise.
     */
    public void enqueue(ArrayList list) {
        if (queue != null && !list.isEmpty()) {
            Intent bcrefreshqueueIntent;
            bcrefreshqueueIntent = new Intent(FOR_MAINACTIVITY);
            if (queue.isEmpty()) {
                bcrefreshqueueIntent.putExtra(COMMAND, ACTION_LOADQUEUE);
            } else {
                bcrefreshqueueIntent.putExtra(COMMAND, ACTION_REFRESHQUEUE);
            }


            if (!queue.isEmpty()) {
                queue.addAll((Collection) list.clone());
                // The shuffler grows by the new count, or is rebuilt below when the queue was
                // empty.
                shuffler.extend(list.size());
            } else {
                queue = (ArrayList) list.clone();
                shuffler = new Shuffler(list.size(), false, 0);
            }

            sendBroadcast(bcrefreshqueueIntent);
        }
    }

    /**
     * The id is boxed to Long for the lookup.
     */
    public boolean isFavorite(long id) {
        return favoriteIds.contains(id);
    }

    public void addFavorite(long id) {
        favoriteIds.add(id);
    }

    public void removeFavorite(long id) {
        favoriteIds.remove(id);
    }

    public long getPlaylistId() {
        return playlistId;
    }

    /**
     * Favorites are cleared but not reloaded for the new playlist here.
     */
    public void setPlaylistId(long id) {
        playlistId = id;
        // The number of favorites need to be re-calculated too.
        favoriteIds.clear();
    }

    public boolean isEqualizerAvailable() {
        return equalizer.isAvailable();
    }

    /**
     * Restores android equalizer using info stored in shared preferences
     */
    public void restoreEqualizer() {
        final SharedPreferences preferences = getSharedPreferences("pixelplayer", Context.MODE_PRIVATE);
        final int lastPreset = preferences.getInt("equalizerPreset", 0);
        final boolean equalizerOn = preferences.getBoolean("equalizerActivated", false);

        applyEqualizer(equalizerOn, lastPreset);
    }

    /**
     * Applies the given preset using the Android Equalizer
     *
     * @return true if the Equalizer was enabled
     */
    public boolean applyEqualizer(boolean activated, int equalizerPreset) {
        boolean result = false;

        Log.i("", "equalizer starting ");

        releaseEqualizer();
        equalizer = new Equalizer(getAudioSessionId(), activated);

        if (equalizer.isAvailable()) {
            if (activated) {
                equalizer.setEnabled(activated);
                equalizer.changeEqualizerPreset(this, equalizerPreset);

                result = true;
            }
        }
        return result;
    }

    /**
     * Returns the buffered Equalizer object that is being used
     *
     * @return the Equalizer that is being used
     */
    public Equalizer getEqualizer() {
        return equalizer;
    }

    /**
     * Saves the Equalizer parameters in the application shared preferences
     */
    public void saveEqualizer() {
        if (equalizer != null) {
            if (equalizer.isAvailable()) {
                final SharedPreferences preferences = getSharedPreferences("pixelplayer", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("equalizerPreset", equalizer.getPreset());
                editor.putBoolean("equalizerActivated", equalizer.isEnabled());
                editor.commit();
            }
        }
    }

    /**
     * Frees the Equalizer resources
     */
    public void releaseEqualizer() {
        if (equalizer != null) {
            equalizer.release();
        }
    }

    public PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }

    /**
     * Moves a track in the queue; the current index follows the current track.
     */
    public void moveTrack(int from, int to) {
        queue.add(to, queue.remove(from));
        shuffler.swap(from, to);
        if (queuePosition == from) {
            queuePosition = to;
        } else if (from < queuePosition && to >= queuePosition) {
            queuePosition--;
        } else if (from > queuePosition && to <= queuePosition) {
            queuePosition++;
        }
        if (player.isInitialized()) prepareNextTrack();
    }

    /**
     * Commands from the app's screens: 10 play songList from position, 11 add songList to the
     * queue, 12 and 24 play songList next, 13 play the item at position (the current one was
     * removed), 14 the current index is position after a removal, 20 the track with id value was
     * deleted, 21 songList was added to the playlist with id value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceOperationEvent(ServiceOperationEvent event) {
        final ArrayList list = event.getSongList() == null ? new ArrayList() : new ArrayList(event.getSongList());
        switch (event.getOperation()) {
            case 10:
                if (list.isEmpty()) break;
                setQueue(list);
                queuePosition = event.getPosition();
                setShuffler(new Shuffler(queue.size(), false, queuePosition));
                playCurrentTrack();
                break;
            case 11:
                enqueue(list);
                break;
            case 12:
            case 24:
                if (queue.isEmpty()) {
                    enqueue(list);
                } else {
                    queue.addAll(queuePosition + 1, list);
                    shuffler.extend(list.size());
                    setNextTrack(queuePosition + 1);
                }
                break;
            case 13:
                queuePosition = event.getPosition();
                playCurrentTrack();
                break;
            case 14:
                queuePosition = event.getPosition();
                if (player.isInitialized()) prepareNextTrack();
                break;
            case 20:
                removeTrackById(event.getValue());
                if (player.isInitialized() && !queue.isEmpty()) prepareNextTrack();
                break;
            case 21:
                if (event.getValue() == playlistId) {
                    for (Object track : list) addFavorite(((Track) track).getId());
                }
                break;
        }
    }

    private void playCurrentTrack() {
        if (openCurrentFile()) play();
        if (!busy) handler.post(trackRunnable);
    }
}
