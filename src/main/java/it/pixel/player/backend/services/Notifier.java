/*
 * Builds the player notification from the service's queue, queuePosition and playing fields each
 * time update is called, and keeps the artwork between calls so that only a track change or a
 * missing bitmap reloads it. Both layouts are rebuilt in full on every call. Each button's
 * broadcast PendingIntent has its own request code. The playing flag decides between
 * startForeground and stopForeground(false) plus notify, and cancel and destroy remove the
 * notification.
 */
package it.pixel.player.backend.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import it.pixel.R;
import it.pixel.player.backend.helpers.ArtworkLoader;
import it.pixel.player.backend.model.Track;
import it.pixel.ui.activity.PixelMainActivity;

/**
 * The player notification (notification_base, and notification_expanded when expanded) with the
 * current track and the play, next, previous and close buttons. While playing it keeps the service
 * in the foreground. The buttons broadcast ACTION_PLAYER commands, which the service's
 * HeadsetReceiver hands on.
 */
public class Notifier {

    /**
     * The same id is used by startForeground, notify and cancel, so each call replaces or removes
     * this one notification.
     */
    static final int NOTIFICATION_ID = 1;
    /**
     * The constructor creates this channel only on Android O and later, and the builder names it
     * on every build.
     */
    private static final String CHANNEL_ID = "player";

    private final PixelPlayerService service;
    private final NotificationManager manager;
    /**
     * Null before the first update and after destroy, which makes the next update reload it.
     */
    private Bitmap artwork;

    public Notifier(PixelPlayerService service) {
        this.service = service;
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. IMPORTANCE_LOW keeps the notification from making
        // a sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.player_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Shows the current track; trackChanged reloads its artwork.
     */
    public void update(boolean trackChanged) {
        // Leaves the notification untouched when the position is outside the queue, for example
        // position 5 in a queue of 5 tracks.
        if (service.queue == null || service.queuePosition < 0 || service.queuePosition >= service.queue.size()) {
            return;
        }
        final Track track = (Track) service.queue.get(service.queuePosition);
        // Play and pause updates reuse the cached bitmap. Only a track change, or having no bitmap
        // yet, loads it again.
        if (trackChanged || artwork == null) {
            artwork = loadArtwork(service, track);
        }
        final int playIcon = service.playing ? R.drawable.ic_player_pause : R.drawable.ic_player_play;

        final RemoteViews base = new RemoteViews(service.getPackageName(), R.layout.notification_base);
        base.setTextViewText(R.id.notification_base_line_one, track.getTitle());
        base.setTextViewText(R.id.notification_base_line_two, track.getArtist());
        base.setImageViewBitmap(R.id.notification_base_image, artwork);
        base.setImageViewResource(R.id.notification_base_play, playIcon);
        // Request codes 1 to 4 differ because PendingIntent matching ignores extras. With one
        // shared code, FLAG_UPDATE_CURRENT would give every button the last command set. The
        // expanded layout reuses the same codes, and so the same PendingIntents.
        base.setOnClickPendingIntent(R.id.notification_base_play, command(PixelPlayerService.ACTION_TOGGLE_PAUSE, 1));
        base.setOnClickPendingIntent(R.id.notification_base_next, command(PixelPlayerService.ACTION_NEXT, 2));
        base.setOnClickPendingIntent(R.id.notification_base_previous, command(PixelPlayerService.ACTION_PREVIOUS, 3));
        base.setOnClickPendingIntent(R.id.notification_base_collapse, command(PixelPlayerService.ACTION_CLOSE, 4));

        final RemoteViews expanded = new RemoteViews(service.getPackageName(), R.layout.notification_expanded);
        expanded.setTextViewText(R.id.notification_expanded_base_line_one, track.getTitle());
        expanded.setTextViewText(R.id.notification_expanded_base_line_two, track.getArtist());
        expanded.setTextViewText(R.id.notification_expanded_base_line_three, track.getAlbum());
        expanded.setImageViewBitmap(R.id.notification_expanded_base_image, artwork);
        expanded.setImageViewResource(R.id.notification_expanded_base_play, playIcon);
        expanded.setImageViewResource(R.id.notification_expanded_base_favorite, service.isFavorite(track.getId())
                ? R.drawable.ic_round_favorite_24 : R.drawable.ic_round_favorite_border_24);
        expanded.setOnClickPendingIntent(R.id.notification_expanded_base_play, command(PixelPlayerService.ACTION_TOGGLE_PAUSE, 1));
        expanded.setOnClickPendingIntent(R.id.notification_expanded_base_next, command(PixelPlayerService.ACTION_NEXT, 2));
        expanded.setOnClickPendingIntent(R.id.notification_expanded_base_previous, command(PixelPlayerService.ACTION_PREVIOUS, 3));
        expanded.setOnClickPendingIntent(R.id.notification_expanded_base_collapse, command(PixelPlayerService.ACTION_CLOSE, 4));

        final Intent open = new Intent(service, PixelMainActivity.class);
        // Android 12 and later require a mutability flag such as FLAG_IMMUTABLE. setOngoing
        // follows playing, so a paused notification can be swiped away.
        final Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_music_note_light)
                .setContentTitle(track.getTitle())
                .setContentText(track.getArtist())
                .setCustomContentView(base)
                .setCustomBigContentView(expanded)
                .setContentIntent(PendingIntent.getActivity(service, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(service.playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
        // While playing, startForeground posts the notification and keeps the service in the
        // foreground. While paused, stopForeground(false) leaves the notification shown and notify
        // replaces it with the paused version.
        if (service.playing) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            service.stopForeground(false);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Scales the album art to player_artwork_size. It falls back to the default art when the track
     * has no album id or the loader returns null.
     */
    static Bitmap loadArtwork(Context context, Track track) {
        final int size = context.getResources().getDimensionPixelSize(R.dimen.player_artwork_size);
        final Long albumId = track.getAlbumId();
        final Bitmap bitmap = albumId == null ? null : ArtworkLoader.getAlbumArt(context, albumId, size);
        return bitmap != null ? bitmap : ArtworkLoader.getDefaultArt(context, size);
    }

    /**
     * setPackage keeps the broadcast inside this app, and the command travels in the COMMAND
     * extra. HeadsetReceiver passes every broadcast that is not a headset plug on to handleIntent.
     */
    private PendingIntent command(String command, int requestCode) {
        final Intent intent = new Intent(PixelPlayerService.ACTION_PLAYER);
        intent.setPackage(service.getPackageName());
        intent.putExtra(PixelPlayerService.COMMAND, command);
        return PendingIntent.getBroadcast(service, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * stopForeground(true) removes a foreground notification. The cancel call also removes one
     * that was posted with notify while paused.
     */
    public void cancel() {
        service.stopForeground(true);
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Also drops the cached artwork, so a later update would load it again.
     */
    public void destroy() {
        cancel();
        artwork = null;
    }
}
