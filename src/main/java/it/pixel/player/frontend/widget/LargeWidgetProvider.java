/*
 * Each subclass gives a layout and its view ids. build turns them, plus the service's state, into
 * one RemoteViews pushed to every placed widget of that class. onUpdate builds without a service,
 * so it shows the fallback content. notifyChange, called with the service, shows the current
 * track. The buttons start PixelPlayerService directly.
 */
package it.pixel.player.frontend.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import it.pixel.R;
import it.pixel.player.backend.helpers.ArtworkLoader;
import it.pixel.player.backend.model.Track;
import it.pixel.player.backend.services.PixelPlayerService;

/**
 * What the three large home-screen widgets share: the current track's title, artist, album and
 * artwork, the play state, and buttons that start the player service with its commands. A widget
 * placed while nothing is known shows the app's name.
 */
abstract class LargeWidgetProvider extends AppWidgetProvider {

    /** The widget's layout and its views: image, lines one to three, previous, play, next, shuffle. */
    abstract int[] views();

    /** The repeat button, or 0 for a layout without it. */
    int repeatView() {
        // build checks for zero before touching a repeat view, so a layout without one needs no
        // id.
        return 0;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetIds, build(context, null));
    }

    /**
     * Shows the service's current state on every placed widget of this kind.
     */
    public void notifyChange(PixelPlayerService service, String what) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(service);
        // Ids are looked up by the runtime class, so each subclass updates only its own widgets.
        // With none placed, the build and its artwork loading are skipped.
        final int[] ids = manager.getAppWidgetIds(new ComponentName(service, getClass()));
        if (ids.length > 0) {
            manager.updateAppWidget(ids, build(service, service));
        }
    }

    private RemoteViews build(Context context, PixelPlayerService service) {
        final int[] v = views();
        final RemoteViews views = new RemoteViews(context.getPackageName(), v[0]);
        final int size = context.getResources().getDimensionPixelSize(R.dimen.player_artwork_size);
        // A track is shown only for a position inside the queue, for example 0 to 4 in a queue of
        // five. Otherwise the fallback branch runs.
        if (service != null && service.getQueuePosition() >= 0 && service.getQueuePosition() < service.getQueueSize()) {
            final Track track = service.getCurrentTrack();
            views.setTextViewText(v[2], track.getTitle());
            views.setTextViewText(v[3], track.getArtist());
            views.setTextViewText(v[4], track.getAlbum());
            final Long albumId = track.getAlbumId();
            final Bitmap art = albumId == null ? null : ArtworkLoader.getAlbumArt(context, albumId, size);
            views.setImageViewBitmap(v[1], art != null ? art : ArtworkLoader.getDefaultArt(context, size));
            views.setImageViewResource(v[6], service.isPlaying() ? R.drawable.ic_player_pause : R.drawable.ic_player_play);
            // Shown by alpha: 255 when on and 90 when off. Repeat counts as on for any mode above
            // 0.
            views.setInt(v[8], "setImageAlpha", service.isShuffleEnabled() ? 255 : 90);
            if (repeatView() != 0) views.setInt(repeatView(), "setImageAlpha", service.getRepeatMode() > 0 ? 255 : 90);
        } else {
            views.setTextViewText(v[2], context.getString(R.string.app_name));
            views.setImageViewBitmap(v[1], ArtworkLoader.getDefaultArt(context, size));
        }
        // Click intents are set in both branches, so the buttons of a newly placed widget still
        // reach the service.
        views.setOnClickPendingIntent(v[5], command(context, PixelPlayerService.ACTION_PREVIOUS, 3));
        views.setOnClickPendingIntent(v[6], command(context, PixelPlayerService.ACTION_TOGGLE_PAUSE, 1));
        views.setOnClickPendingIntent(v[7], command(context, PixelPlayerService.ACTION_NEXT, 2));
        views.setOnClickPendingIntent(v[8], command(context, PixelPlayerService.ACTION_SHUFFLE, 5));
        if (repeatView() != 0) {
            views.setOnClickPendingIntent(repeatView(), command(context, PixelPlayerService.ACTION_REPEAT, 6));
        }
        return views;
    }

    /**
     * Request codes 1 to 6 keep each command's PendingIntent distinct, because matching ignores
     * extras.
     */
    private static PendingIntent command(Context context, String command, int requestCode) {
        final Intent intent = new Intent(context, PixelPlayerService.class);
        intent.setAction(PixelPlayerService.ACTION_PLAYER);
        intent.putExtra(PixelPlayerService.COMMAND, command);
        return PendingIntent.getService(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
