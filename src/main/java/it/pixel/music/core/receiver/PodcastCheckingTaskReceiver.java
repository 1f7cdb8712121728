package it.pixel.music.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.pixel.ui.fragment.task.PodcastCheckTask;

/**
 * Target of the repeating podcast alarm that BootCompletedReceiver schedules: runs the check.
 */
public class PodcastCheckingTaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new PodcastCheckTask(context).execute();
    }
}
