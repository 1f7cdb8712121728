/*
 * Drives the radio home list inside PixelMainActivity against a local stub web server and checks
 * the result in the inherited PixelPlayerService. bindService is routed through the shadow
 * application to that service's binder, so the activity and the test see one instance. The list is
 * polled until its adapter has items. The row helper forces a layout so that view holders exist
 * for the rows the test clicks and inspects.
 */
package it.pixel.player.backend.services;

import android.content.ComponentName;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import it.pixel.R;
import it.pixel.stubs.StubWebServer;
import it.pixel.ui.activity.PixelMainActivity;
import it.pixel.ui.fragment.radio.pages.RadioHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A station tapped in the radio list plays in the bound service, and its row shows it. */
@RunWith(RobolectricTestRunner.class)
public class RadioTapPlaysTest extends PlayerTestBase {

    /**
     * RecyclerView creates view holders only during measure and layout. An exact 1000 by 5000
     * pixel size lays out rows 0 and 1. findViewHolderForAdapterPosition returns null for a row
     * that was not laid out, which makes itemView throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(5000, EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappedStationPlaysAndItsRowShowsPlaying() throws Exception {
        StubWebServer server = StubWebServer.start().pointAppAtMe();
        try {
            // Makes bindService for this component return the test's own service binder, so the
            // activity connects to the instance the assertions read.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PixelPlayerService.class),
                    service.onBind(null));
            PixelMainActivity activity = Robolectric.buildActivity(PixelMainActivity.class).setup().get();
            // Same object, not just an equal one: the activity is bound to the test's service.
            assertTrue(activity.getService() == service);
            Fragment radio = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            Fragment home = radio.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof RadioHomeFragment).findFirst().get();
            RecyclerView list = home.getView().findViewById(R.id.recycler_view);
            // Stations load asynchronously. This runs up to 150 rounds of a 20 ms real sleep plus
            // 20 ms of looper time, about three seconds in all, and stops as soon as the adapter
            // has items.
            for (int i = 0; i < 150 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(20);
                idle(20);
            }

            // Taps the second station row (adapter position 1).
            row(list, 1).performClick();
            idle(0);
            // A tap queues the whole station list and sets the queue position to the tapped row.
            assertEquals(list.getAdapter().getItemCount(), service.getQueueSize());
            assertEquals(1, service.getQueuePosition());
            assertEquals("KEXP 90.3", currentTitle());
            assertTrue(service.isPlaying());
            // The player's data source is the current track's path, the station's stream address.
            assertEquals(DataSource.toDataSource(service.getCurrentTrack().getPath()),
                    shadowOf(service.player.current).getDataSource());
            // Calling row again re-lays out the list to pick up the rebind. Only the playing row
            // shows its animation view.
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.animation).getVisibility());
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.animation).getVisibility());
        } finally {
            // Stopped in finally so that a failing assertion still shuts the server down.
            server.stop();
        }
    }
}
