/*
 * Reads the stored check time and the subscribed show ids, downloads each show and its episode
 * list as JSON, and counts episodes published after that time. Only after every show has been read
 * does it save the time taken at the start. When the total is above zero, it then posts one
 * notification naming the shows with new episodes. The result is that total, or null when any step
 * throws.
 */
package it.pixel.ui.fragment.task;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import it.pixel.R;
import it.pixel.music.configuration.Parameters;
import it.pixel.music.core.online.OnlineUtils;
import it.pixel.music.model.dto.SpreakerEpisodeListDTO;
import it.pixel.music.model.dto.SpreakerShowDTO;
import it.pixel.music.model.podcast.SpreakerEpisode;
import it.pixel.ui.activity.PixelMainActivity;
import logging.core.Logger;

/**
 * The podcast check: for each subscribed Spreaker show (default preferences, string set
 * PODCAST_SUBSCRIBED_SHOWS of show ids) it fetches the show's episodes and posts one notification
 * when some were published after the last check (PODCAST_LAST_CHECK, epoch millis). A failed
 * fetch leaves the last check as it was, so the next run looks again.
 */
public class PodcastCheckTask extends AsyncTask<Void, Void, Integer> {
    public static final String SUBSCRIBED_SHOWS = "PODCAST_SUBSCRIBED_SHOWS";
    public static final String LAST_CHECK = "PODCAST_LAST_CHECK";
    /**
     * A fixed id, so each run's notification replaces the one posted before instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID = 4242;
    private static final String CHANNEL_ID = "podcast_episodes";

    private final Context context;

    public PodcastCheckTask(Context context) {
        // Keeps the application context rather than the caller's, so a running task holds no
        // reference to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value the last check is 0, so the first run counts every episode.
        long lastCheck = prefs.getLong(LAST_CHECK, 0);
        // Taken before any download, so an episode published while the shows are fetched is still
        // counted by the next run.
        long now = System.currentTimeMillis();
        Set<String> shows = prefs.getStringSet(SUBSCRIBED_SHOWS, Collections.emptySet());
        List<String> showTitles = new ArrayList<>();
        int newEpisodes = 0;
        // Any exception, including an unparsable date, ends the run: counts already made are
        // dropped and the check time is not saved.
        try {
            Gson gson = new Gson();
            for (String showId : shows) {
                String base = Parameters.SPREAKER_HOST + "v2/shows/" + showId;
                // Two requests per show: the show, used only for its title, then its episodes.
                SpreakerShowDTO show = gson.fromJson(OnlineUtils.downloadUrl(base), SpreakerShowDTO.class);
                SpreakerEpisodeListDTO episodes = gson.fromJson(OnlineUtils.downloadUrl(base + "/episodes"), SpreakerEpisodeListDTO.class);
                int count = 0;
                for (SpreakerEpisode episode : episodes.getSpreakerEpisodeList()) {
                    if (publishedMillis(episode.getPublishedAt()) > lastCheck) {
                        count++;
                    }
                }
                if (count > 0) {
                    newEpisodes += count;
                    showTitles.add(show.getSpreakerShow().getTitle());
                }
            }
        } catch (Exception e) {
            Logger.log("Podcast check failed: %s", e);
            return null;
        }
        prefs.edit().putLong(LAST_CHECK, now).apply();
        if (newEpisodes > 0) {
            notifyNewEpisodes(newEpisodes, showTitles);
        }
        return newEpisodes;
    }

    /** Spreaker dates are UTC, "yyyy-MM-dd HH:mm:ss". */
    private static long publishedMillis(String publishedAt) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // UTC and a fixed US locale keep the millis independent of the device's zone and language.
        return format.parse(publishedAt).getTime();
    }

    private void notifyNewEpisodes(int count, List<String> showTitles) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; this one is created on each notification.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.podcast_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping the notification opens the main activity, and setAutoCancel then removes it.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, PixelMainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The count both picks the plural form and fills in its number, and the text joins the
        // show titles with commas.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.podcast_icon)
                .setContentTitle(context.getResources().getQuantityString(R.plurals.new_podcast_episodes, count, count))
                .setContentText(String.join(", ", showTitles))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
