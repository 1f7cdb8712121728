package it.pixel.ui.fragment.radio;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import it.pixel.R;
import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.core.manager.RadioManager;
import it.pixel.music.model.audio.AudioRadio;
import it.pixel.player.backend.services.PixelPlayerService;
import it.pixel.stubs.MediaStoreProvider;
import it.pixel.stubs.StubWebServer;
import it.pixel.ui.activity.PixelMainActivity;
import it.pixel.ui.fragment.detail.DetailRadioListFragment;
import it.pixel.ui.fragment.radio.pages.RadioFavoriteFragment;
import it.pixel.ui.fragment.radio.pages.RadioHomeFragment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The radio section as PixelMainActivity shows it, against the stand-in radio-browser server. */
@RunWith(RobolectricTestRunner.class)
public class RadioFragmentTest {
    private StubWebServer server;
    private PixelMainActivity activity;
    private ServiceController<PixelPlayerService> player;

    /**
     * EventBus subscriber that records each ServiceOperationEvent in arrival order; the class and
     * method are public so EventBus can register and call them.
     */
    public static class Catcher {
        final List<ServiceOperationEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ServiceOperationEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubWebServer.start().pointAppAtMe();
        MediaStoreProvider.register();
        // The activity binds the player service, as on a device; streams play under the shadowed MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        player = Robolectric.buildService(PixelPlayerService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // Every bindService call for PixelPlayerService gets this service's binder, so the
        // activity and the test share one player.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PixelPlayerService.class),
                player.get().onBind(new Intent(app, PixelPlayerService.class)));
    }

    @After
    public void tearDown() {
        server.stop();
        player.destroy();
    }

    @Test
    public void topStationsOfTheDeviceCountryAndTapPostsPlay() {
        activity = Robolectric.buildActivity(PixelMainActivity.class).setup().get();
        RecyclerView top = list(page(RadioHomeFragment.class));
        waitUntil(() -> top.getAdapter().getItemCount() > 0);
        // US stations, most clicked first; the broken one (most clicks of all) is hidden.
        assertEquals("US", Locale.getDefault().getCountry());
        assertEquals(Arrays.asList("SomaFM Groove Salad", "KEXP 90.3", "Jazz24", "WNYC FM", "Classic Rock Florida",
                "Late Night Jazz Talk"), titles(top));
        // The second row's secondary title shows the station's tags joined with commas.
        assertEquals("Indie, Alternative, Rock", text(row(top, 1), R.id.secondary_title));

        Catcher catcher = new Catcher();
        // Registered only around the click, so the catcher sees only events posted while the click
        // runs.
        EventBus.getDefault().register(catcher);
        row(top, 1).performClick();
        EventBus.getDefault().unregister(catcher);
        ServiceOperationEvent event = catcher.events.get(0);
        assertEquals(10, event.getOperation());
        // The event carries the tapped position and the whole list of six shown stations, so the
        // player can move through them.
        assertEquals(1, event.getPosition());
        assertEquals(6, event.getSongList().size());
        AudioRadio kexp = (AudioRadio) event.getSongList().get(1);
        assertEquals("KEXP 90.3", kexp.getName());
        assertEquals(Long.valueOf(1200), kexp.getClicks());
        // The player plays it and the row is marked as the playing one.
        waitUntil(() -> kexp.getUrl().equals(activity.getPlaybackInfo().getCurrentAudioUrl()));
        waitUntil(() -> row(top, 1).findViewById(R.id.animation).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(top, 0).findViewById(R.id.animation).getVisibility());
    }

    @Test
    public void favouriteToggleFillsAndEmptiesTheFavouritesTab() {
        activity = Robolectric.buildActivity(PixelMainActivity.class).setup().get();
        RecyclerView top = list(page(RadioHomeFragment.class));
        RecyclerView favourites = list(page(RadioFavoriteFragment.class));
        waitUntil(() -> top.getAdapter().getItemCount() > 0);
        assertEquals(0, favourites.getAdapter().getItemCount());

        // Row 2 is Jazz24; its favourite button must update both the favourites tab and the
        // favourites stored by RadioManager.
        row(top, 2).findViewById(R.id.button_favorite).performClick();
        idle();
        assertEquals(Arrays.asList("Jazz24"), titles(favourites));
        assertEquals("Jazz24", RadioManager.getFavoritesList(activity).get(0).getName());

        // Pressing the button again, this time from the favourites tab, removes the station from
        // the tab and from storage.
        row(favourites, 0).findViewById(R.id.button_favorite).performClick();
        idle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertTrue(RadioManager.getFavoritesList(activity).isEmpty());
    }

    @Test
    public void genreOpensItsStationsOrTheNoResultsText() {
        activity = Robolectric.buildActivity(PixelMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.tab_view_pager)).setCurrentItem(2);
        idle();
        RecyclerView genres = list(page(RadioFragment.GenresPage.class));
        List<String> names = titles(genres);
        // The genre rows must match RadioManager's main genre list, in the same order.
        assertEquals(RadioManager.getMainGenreList(activity), names);

        // A genre without subgenres opens its stations at once: radio-browser's by-name and by-tag answers, merged.
        View detail = openGenre(genres, names.indexOf("Jazz"));
        assertEquals(Arrays.asList("FIP", "Jazz24", "Jazz FM", "Jazzradio Berlin", "Late Night Jazz Talk"),
                titles(detail.findViewById(R.id.recycler_view)));
        assertEquals(View.GONE, detail.findViewById(R.id.text_radio_no_results).getVisibility());

        // Pops back to the radio section before opening the second genre, reusing the genres list
        // found above.
        activity.getSupportFragmentManager().popBackStackImmediate();
        detail = openGenre(genres, names.indexOf("Anime"));
        // Anime returns no stations, so the no-results text shows over an empty list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_radio_no_results).getVisibility());
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void errorLabelAndRetryWhileTheServerIsDown() throws Exception {
        // The server is stopped before the activity starts, so the first load of top stations
        // fails.
        server.stop();
        activity = Robolectric.buildActivity(PixelMainActivity.class).setup().get();
        View home = page(RadioHomeFragment.class).getView();
        waitUntil(() -> home.findViewById(R.id.retry_button).getVisibility() == View.VISIBLE);
        assertEquals("Error. No internet connection.", text(home, R.id.error_label));
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_label).getVisibility());

        // A new server is started and pointed at before Retry, so the retry can load the six
        // stations and hide the error views.
        server = StubWebServer.start().pointAppAtMe();
        home.findViewById(R.id.retry_button).performClick();
        RecyclerView top = list(page(RadioHomeFragment.class));
        waitUntil(() -> top.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, home.findViewById(R.id.retry_button).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.error_label).getVisibility());
    }

    /**
     * Opens the genre at that position, checks that a station list page replaced the genres, and
     * waits for its progress view to go away before returning its view.
     */
    private View openGenre(RecyclerView genres, int position) {
        row(genres, position).performClick();
        idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof DetailRadioListFragment);
        waitUntil(() -> detail.getView().findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return detail.getView();
    }

    /**
     * Searches the radio section's child fragments for the first one of the given type and fails
     * the test if there is none.
     */
    private Fragment page(Class<?> type) {
        Fragment radio = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment fragment : radio.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the whole list out and returns its row titles. */
    private static List<String> titles(RecyclerView list) {
        // An exact 1000 by 10000 layout gives every row a holder, so every title in the adapter
        // can be read.
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(10000, EXACTLY));
        list.layout(0, 0, 1000, 10000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.title));
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the whole list out through titles so the requested holder exists.
        titles(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        try {
            // The short sleep gives work off the main thread time to post results before the
            // looper is drained.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // 500 tries with at least 20 ms of sleep each allow about ten seconds before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) return;
            idle();
        }
        fail("timed out");
    }
}
