/*
 * Tests the play queue sheet end to end: each test gets a fresh app, starts a queue through
 * MenusTestApp.playSongs, opens the sheet from the main menu, then clicks or drags rows.
 * Assertions check both what the sheet shows and the queue, position and current track of the
 * PixelPlayerService. Every click is followed by MenusTestApp.idle, so the work it posts has run
 * before anything is read.
 */
package it.pixel.ui.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import it.pixel.R;
import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.audio.Audio;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.player.backend.services.PixelPlayerService;
import it.pixel.ui.adapter.model.QueueAdapter;
import it.pixel.utils.SkinLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class QueueSheetTest {
    private MenusTestApp app;
    private PixelPlayerService service;

    @Before
    public void setUp() throws Exception {
        app = new MenusTestApp();
        // Held so that assertions can read the queue state straight from the service instead of
        // from the sheet's views.
        service = app.service.get();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Goes through the main menu sheet, then idles so the queue sheet is added and laid out before
     * the tag lookup; if no fragment has that tag, sheet is null and the next line throws.
     */
    private RecyclerView openQueue() {
        app.openMainMenu().findViewById(R.id.queue_layout).performClick();
        MenusTestApp.idle();
        QueueSheet sheet = (QueueSheet) app.get().getSupportFragmentManager().findFragmentByTag("QueueSheet");
        return sheet.requireView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view, so
        // this throws for a row that is not on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    private void remove(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.remove).performClick();
        // Idles after the click, so the removal's posted work has run before the next row lookup
        // or assertion.
        MenusTestApp.idle();
    }

    private List<String> queueTitles() {
        List<String> titles = new ArrayList<>();
        // The titles' list form is what the tests compare, for example "[Song 0, Song 2]".
        for (Object track : service.getQueue()) titles.add(((Audio) track).getTitle());
        return titles;
    }

    @Test
    public void rowsShowTheQueueWithTheCurrentOneMarked() {
        // Four songs, Song 0 to Song 3, with index 2 current.
        MenusTestApp.playSongs(4, 2);
        RecyclerView list = openQueue();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Song 0", title(list, 0));
        // The current row's title is drawn in the skin's primary colour, and row 1 checks that
        // other rows are not.
        int marked = SkinLibrary.getPrimaryColor(app.get());
        assertEquals(marked, ((TextView) row(list, 2).findViewById(R.id.title)).getCurrentTextColor());
        assertNotEquals(marked, ((TextView) row(list, 1).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void removingBeforeAtAndAfterTheCurrentItemKeepsTheServiceIndexOnTrack() {
        // Six songs with Song 3 current at index 3; by song number, the removals take the queue
        // from [0,1,2,3,4,5] to [0,2,3,4,5], [0,2,3,4], [0,2,4], [0,2], [2] and then to empty.
        MenusTestApp.playSongs(6, 3);
        RecyclerView list = openQueue();
        TextView count = app.get().getSupportFragmentManager().findFragmentByTag("QueueSheet").requireView().findViewById(R.id.queue_number_episodes);

        remove(list, 1); // before: "Song 3" stays current at index 2
        assertEquals(2, service.getQueuePosition());
        assertEquals("Song 3", ((Audio) service.getCurrentTrack()).getTitle());
        assertEquals("5 songs", count.getText().toString());

        remove(list, 4); // after: unchanged
        assertEquals(2, service.getQueuePosition());
        assertEquals("[Song 0, Song 2, Song 3, Song 4]", queueTitles().toString());

        remove(list, 2); // at: the next one becomes current
        assertEquals(2, service.getQueuePosition());
        assertEquals("Song 4", ((Audio) service.getCurrentTrack()).getTitle());
        // The adapter's marked position follows the service's, so the highlighted row is Song 4.
        assertEquals(2, ((QueueAdapter) list.getAdapter()).getPosition());

        remove(list, 2); // at, the last one: wraps to the first
        assertEquals(0, service.getQueuePosition());
        assertEquals("[Song 0, Song 2]", queueTitles().toString());
        assertEquals("2 songs", count.getText().toString());

        // Row 0 is Song 0, which leaves Song 2 alone at index 0.
        remove(list, 0);
        remove(list, 0); // the queue is empty: the sheet closes
        assertEquals(0, service.getQueueSize());
        assertNull(app.get().getSupportFragmentManager().findFragmentByTag("QueueSheet"));
    }

    @Test
    public void dragMovesTheItemInTheServiceQueue() {
        MenusTestApp.playSongs(4, 1);
        RecyclerView list = openQueue();
        QueueAdapter adapter = (QueueAdapter) list.getAdapter();
        // Calls the drag callback's onMove directly, moving row 0 to position 2 without touch
        // events; the current Song 1 shifts from index 1 to 0 in both the service and the adapter.
        adapter.getSimpleItemTouchCallback().onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        assertEquals("[Song 1, Song 2, Song 0, Song 3]", queueTitles().toString());
        assertEquals(0, service.getQueuePosition());
        assertEquals(0, adapter.getPosition());
        // Idles so that the list is laid out in the new order before the view holders for the next
        // move are looked up.
        MenusTestApp.idle();
        // Row 0 is now the current Song 1 itself, so the service position follows the dragged item
        // to the end.
        adapter.getSimpleItemTouchCallback().onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(3));
        assertEquals("[Song 2, Song 0, Song 3, Song 1]", queueTitles().toString());
        assertEquals(3, service.getQueuePosition());
    }

    @Test
    public void playlistFromTheQueueHoldsItsSongs() {
        List<AudioSong> songs = MenusTestApp.playSongs(3, 0);
        RecyclerView list = openQueue();
        ((View) list.getParent()).findViewById(R.id.button).performClick();
        MenusTestApp.idle();
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        choose.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        MenusTestApp.idle();
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) name.getCustomView().findViewById(R.id.edit_text)).setText("From the queue");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        MenusTestApp.idle();
        // Reads the saved playlist back by its name and checks its songs, in order, by id against
        // those played.
        List<AudioSong> saved = PixelDAO.getSongsByPlaylistId(app.get(), PixelDAO.getPlaylist(app.get(), "From the queue").getId());
        assertEquals(3, saved.size());
        for (int i = 0; i < 3; i++) assertEquals(songs.get(i).getId(), saved.get(i).getId());
    }
}
