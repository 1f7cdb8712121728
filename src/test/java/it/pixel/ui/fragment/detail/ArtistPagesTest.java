/*
 * Opens the artist page through the toolbar menu and drives its album grid, song rows, header
 * buttons and popup menus, checking the effects on the bound service's queue, on playlists in
 * PixelDAO and on songs in MusicLoader. Each test gets a fresh RunningApp in setUp, which tearDown
 * closes. The helpers lay lists out at a fixed size so view holders exist for the rows asked for.
 * Every click is followed by idling the main looper, so posted work and fragment transactions
 * finish before anything is asserted.
 */
package it.pixel.ui.fragment.detail;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import it.pixel.R;
import it.pixel.music.core.manager.MusicLoader;
import it.pixel.music.core.manager.PlaylistManager;
import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.audio.Audio;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.stubs.RunningApp;
import it.pixel.ui.activity.PixelMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The artist page (The Beatles of the MediaStore stand-in: albums Abbey Road, Abbey Road, Let It
 * Be; songs Let It Be, Come Together, Here Comes the Sun, Something), its album page and the song
 * and album menus, on the main screen bound to a running player service.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistPagesTest {
    private RunningApp app;
    private PixelMainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new RunningApp();
        activity = app.get();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the artist page the way a user does: the toolbar's Artists item, then The Beatles' row. */
    private RecyclerView openBeatles() {
        // Selects the toolbar item through the activity's shadow, as a user's tap on it would.
        shadowOf(activity).clickMenuItem(R.id.menus_artists);
        idle();
        RecyclerView artists = list();
        // Three artists are listed; The Beatles sit at position 2 with 3 albums.
        assertEquals(3, artists.getAdapter().getItemCount());
        View beatles = row(artists, 2);
        assertEquals("The Beatles", text(beatles, android.R.id.text1));
        assertEquals("3 albums", text(beatles, android.R.id.text2));
        beatles.performClick();
        idle();
        // Returns the list of the page that replaced the artists list, already laid out.
        return list();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView list() {
        RecyclerView list = page().requireView().findViewById(R.id.recycler_view);
        // A measure with zero specs followed by a fixed 1000 by 3000 layout makes RecyclerView
        // bind rows; without a layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Laid out again on every call, because a click may have changed the adapter. Only rows
        // that fit within the 3000-pixel height get holders; asking for a row beyond them fails
        // with a NullPointerException.
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * from is inclusive and to is exclusive, so titles(list, 5, 9) reads positions 5 to 8.
     */
    private static List<String> titles(RecyclerView list, int from, int to) {
        List<String> titles = new ArrayList<>();
        for (int i = from; i < to; i++) titles.add(text(row(list, i), R.id.title));
        return titles;
    }

    /** Opens the row's popup menu from the given view and picks the item with that title. */
    private void menu(View row, int anchorId, int title) {
        row.findViewById(anchorId).performClick();
        idle();
        // The application's latest popup window is taken to be the one the click just opened; its
        // content is a ListView whose items are MenuItems.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their localized title, not by id, and every match is clicked.
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().toString().equals(activity.getString(title))) {
                items.performItemClick(null, i, 0);
            }
        }
        idle();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the latest dialog's list. */
    private static void choose(int index) {
        // The dialog's list gets its own measure and 1000 by 1000 layout so the chosen row has a
        // holder to click.
        RecyclerView items = dialog().getRecyclerView();
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    private static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        idle();
    }

    private List<String> queue() {
        List<String> titles = new ArrayList<>();
        // Queue entries come back as plain objects and are cast to Audio to read their titles.
        for (Object track : app.service.get().getQueue()) titles.add(((Audio) track).getTitle());
        return titles;
    }

    private String current() {
        return ((Audio) app.service.get().getCurrentTrack()).getTitle();
    }

    @Test
    public void artistPageListsItsAlbumsInTwoColumnsThenItsSongs() {
        // The page layout is: position 0 is the header with the shuffle and radio buttons, 1 to 3
        // are albums, 4 is the song counter and 5 to 8 are songs, nine rows in all.
        RecyclerView list = openBeatles();
        DetailArtistFragment page = (DetailArtistFragment) page();
        assertEquals("The Beatles", text(page.requireView(), R.id.title));
        MaterialButton shuffle = row(list, 0).findViewById(R.id.shuffle_button);
        // The shuffle button's text colour must differ from its background tint in its current
        // drawable state.
        assertNotEquals(shuffle.getCurrentTextColor(), shuffle.getBackgroundTintList().getColorForState(shuffle.getDrawableState(), 0));
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Abbey Road", "Abbey Road", "Let It Be"), titles(list, 1, 4));
        // Albums 1 and 2 share a top, so they sit side by side in two columns; album 3 starts a
        // lower row.
        assertEquals(row(list, 1).getTop(), row(list, 2).getTop());
        assertTrue(row(list, 3).getTop() > row(list, 1).getTop());
        assertEquals("4", text(row(list, 4), R.id.counter));
        assertEquals(Arrays.asList("Let It Be", "Come Together", "Here Comes the Sun", "Something"), titles(list, 5, 9));
    }

    @Test
    public void albumOpensItsSongsWhichPlayFromTheTappedOne() {
        // Position 1 is the first Abbey Road album.
        row(openBeatles(), 1).performClick();
        idle();
        DetailAlbumSongsFragment page = (DetailAlbumSongsFragment) page();
        assertEquals("Abbey Road", text(page.requireView(), R.id.title));
        assertEquals("The Beatles", text(page.requireView(), R.id.subtitle));
        RecyclerView list = list();
        assertEquals(Arrays.asList("Come Together", "Something", "Here Comes the Sun"), titles(list, 0, 3));
        row(list, 1).performClick();
        idle();
        // Tapping the second song queues the album's three songs in album order and starts playing
        // at index 1.
        assertEquals(Arrays.asList("Come Together", "Something", "Here Comes the Sun"), queue());
        assertEquals("Something", current());

        // Go to artist from a song row replaces the album page with the artist page, whose
        // artistId argument is 10, and the page shows the same nine rows.
        menu(row(list, 0), R.id.option_more, R.string.artist_go_to_artist);
        DetailArtistFragment artist = (DetailArtistFragment) page();
        assertEquals(10, artist.requireArguments().getLong("artistId"));
        assertEquals("The Beatles", text(artist.requireView(), R.id.title));
        assertEquals(9, list().getAdapter().getItemCount());
    }

    @Test
    public void songRowsAndShuffleSendTheSongsToThePlayer() {
        RecyclerView list = openBeatles();
        // Position 6 is Come Together; tapping it queues all four artist songs in page order and
        // starts at index 1.
        row(list, 6).performClick();
        idle();
        assertEquals(Arrays.asList("Let It Be", "Come Together", "Here Comes the Sun", "Something"), queue());
        assertEquals("Come Together", current());

        // A long click on Something (position 8) inserts it right after the current track: the
        // queue grows from 4 to 5 with Something at index 2, and a toast names it.
        row(list, 8).performLongClick();
        idle();
        assertEquals(Arrays.asList("Let It Be", "Come Together", "Something", "Here Comes the Sun", "Something"), queue());
        assertEquals("Plays next Something", ShadowToast.getTextOfLatestToast());

        // Shuffle queues the same four songs in any order, so the check compares sets and then
        // expects playback at position 0.
        row(list, 0).findViewById(R.id.shuffle_button).performClick();
        idle();
        assertEquals(4, queue().size());
        assertEquals(new HashSet<>(Arrays.asList("Let It Be", "Come Together", "Here Comes the Sun", "Something")), new HashSet<>(queue()));
        assertEquals(0, app.service.get().getQueuePosition());
    }

    @Test
    public void menusPlayQueueAndAddToPlaylists() {
        RecyclerView list = openBeatles();
        // Position 3 is the album Let It Be; Play replaces the queue with its single song.
        menu(row(list, 3), R.id.bottom_layout, R.string.artist_play);
        assertEquals(Arrays.asList("Let It Be"), queue());
        // Add to queue on Abbey Road appends its three songs after Let It Be.
        menu(row(list, 1), R.id.bottom_layout, R.string.artist_add_to_queue);
        assertEquals(Arrays.asList("Let It Be", "Come Together", "Something", "Here Comes the Sun"), queue());
        // Something is appended at the end. Then Play next on Come Together inserts it right after
        // the current track at index 0, so the queue ends up with two Come Together entries at
        // indexes 1 and 2.
        menu(row(list, 8), R.id.option_more, R.string.artist_add_to_queue);
        menu(row(list, 6), R.id.option_more, R.string.artist_play_next);
        assertEquals(Arrays.asList("Let It Be", "Come Together", "Come Together", "Something", "Here Comes the Sun", "Something"), queue());

        // album to a new playlist, then one song to that playlist chosen from the list
        menu(row(list, 1), R.id.bottom_layout, R.string.artist_add_to_playlist);
        // Row 0 of the playlist chooser is expected to create a new playlist, which opens a name
        // dialog.
        choose(0);
        ((TextView) dialog().getCustomView().findViewById(R.id.edit_text)).setText("Trip");
        press(DialogAction.POSITIVE);
        // The new playlist is looked up by name to learn its id.
        long trip = PixelDAO.getPlaylist(activity, "Trip").getId();
        menu(row(list, 5), R.id.option_more, R.string.artist_add_to_playlist);
        List<String> names = new ArrayList<>();
        for (CharSequence item : dialog().getItems()) names.add(item.toString());
        // Trip is picked by its index among the dialog's item texts, so the test does not depend
        // on where it sorts. Let It Be is appended after the album's three songs.
        choose(names.indexOf("Trip"));
        List<String> saved = new ArrayList<>();
        for (AudioSong song : PixelDAO.getSongsByPlaylistId(activity, trip)) saved.add(song.getName());
        assertEquals(Arrays.asList("Come Together", "Something", "Here Comes the Sun", "Let It Be"), saved);
    }

    @Test
    public void ringtoneDeleteAndRenameWriteToTheMediaStore() {
        RecyclerView list = openBeatles();
        // Position 7 is Here Comes the Sun; the ringtone setting must point at its media URI,
        // whose id is 3.
        menu(row(list, 7), R.id.option_more, R.string.artist_set_ringtone);
        assertEquals(Uri.parse("content://media/external/audio/media/3"),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // Tapping Let It Be fills the queue with the four songs, so the deletion can be seen
        // removing one from it.
        row(list, 5).performClick();
        idle();
        menu(row(list, 6), R.id.option_more, R.string.artist_delete);
        // The negative button cancels, so all four songs stay queued.
        press(DialogAction.NEGATIVE);
        assertEquals(4, queue().size());
        menu(row(list, 6), R.id.option_more, R.string.artist_delete);
        press(DialogAction.POSITIVE);
        // Come Together has id 1. After the positive button it no longer loads and has left the
        // queue, leaving three songs.
        assertNull(MusicLoader.getSongsById(activity, 1L));
        assertEquals(Arrays.asList("Let It Be", "Here Comes the Sun", "Something"), queue());
        // Read again so the rows reflect the deletion: the counter shows 3 and the remaining songs
        // move up one position.
        list = list();
        assertEquals("3", text(row(list, 4), R.id.counter));
        assertEquals(Arrays.asList("Let It Be", "Here Comes the Sun", "Something"), titles(list, 5, 8));

        // Position 6 is now Here Comes the Sun; renaming it changes the song with id 3, and the
        // renamed row is expected last among the songs.
        menu(row(list, 6), R.id.option_more, R.string.artist_rename);
        ((TextView) dialog().getCustomView().findViewById(R.id.edit_track)).setText("Sun");
        press(DialogAction.POSITIVE);
        assertEquals("Sun", MusicLoader.getSongsById(activity, 3L).getName());
        assertEquals(Arrays.asList("Let It Be", "Something", "Sun"), titles(list(), 5, 8));
    }

    @Test
    public void artistRadioOpensTheArtistsStations() {
        // The header's radio button opens the station list with the artist's name passed as the
        // genre argument.
        row(openBeatles(), 0).findViewById(R.id.radio_button).performClick();
        idle();
        assertTrue(page() instanceof DetailRadioListFragment);
        assertEquals("The Beatles", page().requireArguments().getString("genre"));
    }

    @Test
    public void renamingAPlaylistRefusesATakenNameAndTheFavouritesName() {
        // Trip is renamed three times from a dialog prefilled with Trip. Evening is already taken
        // and the favourites name is refused, and both leave Trip unchanged with the same toast.
        // Morning is the only rename that is kept.
        long trip = PlaylistManager.createPlaylist(activity, "Trip");
        PlaylistManager.createPlaylist(activity, "Evening");
        for (String name : new String[]{"Evening", activity.getString(R.string.favorites), "Morning"}) {
            PlaylistManager.renamePlaylistPopup(activity, trip, "Trip");
            idle();
            TextView field = dialog().getCustomView().findViewById(R.id.edit_text);
            assertEquals("Trip", field.getText().toString());
            field.setText(name);
            press(DialogAction.POSITIVE);
            if (!name.equals("Morning")) {
                assertEquals("Trip", PixelDAO.getPlaylist(activity, trip).getName());
                assertEquals(activity.getString(R.string.playlist_already_exists), ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals("Morning", PixelDAO.getPlaylist(activity, trip).getName());
    }
}
